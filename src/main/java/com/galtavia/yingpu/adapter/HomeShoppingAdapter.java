/*
 * Binds ShoppingBean items to rows of item_home_shopping, loading each item's image with a
 * rounded-corner crop and showing its goods name and its price with a "¥" prefix.
 * onCreateViewHolder inflates a row and sizes its image from the screen width before any binding,
 * so every row's image has the same size. onBindViewHolder then fills the views by position. An
 * optional item click listener is attached as each holder is built, so it has to be set before the
 * first rows are created.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.ShoppingBean;
import com.galtavia.yingpu.utils.CenterCropRoundCornerTransform;

import java.util.List;

public class HomeShoppingAdapter  extends RecyclerView.Adapter<HomeShoppingAdapter.MyViewHolder> {
    private Context mContext;
    private List<ShoppingBean> mDatas;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener =null;

    public HomeShoppingAdapter(Context context, List<ShoppingBean> datas) {
            mContext = context;
            mDatas = datas;
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener){
        this.onRecyclerViewItemClickListener = itemClickListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_shopping,parent,false);
        MyViewHolder holder = new MyViewHolder(v);
        // 图片宽为屏幕宽度的40%，高按固定比例计算
        int width = mContext.getResources().getDisplayMetrics().widthPixels*40/100;
        // Integer math truncates: on a 1080-pixel-wide screen, width is 1080*40/100 = 432 and
        // height is 432*12907/10000 = 557.
        int height = width*12907/10000;
        // The size is set once per holder here rather than on every bind, because recycled holders
        // keep their layout params.
        ViewGroup.LayoutParams layoutParams = holder.item_shopping_iv.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        holder.item_shopping_iv.setLayoutParams(layoutParams);
        return holder;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Same image rules as the other shopping list: a placeholder during loading and on error,
        // then the rounded-corner crop transform given 10.
        RequestOptions options = new RequestOptions();
        options
                .placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list)
                .transform(new CenterCropRoundCornerTransform(10));

        Glide.with(mContext)
                .setDefaultRequestOptions(options)
                .load(mDatas.get(position).getOriginal_img())
                .into(holder.item_shopping_iv);

        holder.item_shopping_title1.setText(mDatas.get(position).getGoods_name());
        holder.item_shopping_price.setText("¥"+mDatas.get(position).getShop_price());
    }
    @Override
    public int getItemCount() {
             return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView item_shopping_iv;
        TextView item_shopping_title1,item_shopping_title2,item_shopping_price;
        public MyViewHolder(View itemView) {
            super(itemView);
            item_shopping_iv = (ImageView) itemView.findViewById(R.id.item_shopping_iv);
            item_shopping_title1 = (TextView) itemView.findViewById(R.id.item_shopping_title1);
            item_shopping_title2 = (TextView) itemView.findViewById(R.id.item_shopping_title2);
            item_shopping_price = (TextView) itemView.findViewById(R.id.item_shopping_price);
            // Read at construction, so holders created before setOnItemClickListener is called
            // stay without a click handler.
            if(onRecyclerViewItemClickListener != null){
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerViewItemClickListener.onItemClick(v,getPosition());
                    }
                });
            }
        }
    }
}
