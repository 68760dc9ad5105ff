/*
 * Binds a list of ShoppingBean items to rows of item_home_love, showing each item's image, its
 * shop price with a "¥" prefix and its goods name. The caller supplies the list and may register
 * an item click listener. RecyclerView then calls onCreateViewHolder to inflate rows and
 * onBindViewHolder to fill them by position. The listener is read only when a holder is built, so
 * setOnItemClickListener must be called before the list creates its first rows.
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

public class HomeLoveAdapter extends RecyclerView.Adapter<HomeLoveAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The caller's list, stored as passed rather than copied; getItemCount and binding read it
     * directly.
     */
    private List<ShoppingBean> mDatas;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener =null;

    public HomeLoveAdapter(Context context, List<ShoppingBean> datas) {
        mContext = context;
        mDatas = datas;
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener){
        this.onRecyclerViewItemClickListener = itemClickListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_love,parent,false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }
    @Override
    public void onBindViewHolder(HomeLoveAdapter.MyViewHolder holder, int position) {
        // The placeholder image shows while loading and also replaces a failed load; the loaded
        // bitmap goes through the rounded-corner crop transform, which is given 10.
        RequestOptions options = new RequestOptions();
        options
                .placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list)
                .transform(new CenterCropRoundCornerTransform(10));

        Glide.with(mContext)
                .setDefaultRequestOptions(options)
                .load(mDatas.get(position).getOriginal_img())
                .into(holder.item_love_iv);
        holder.item_love_name.setText("¥"+mDatas.get(position).getShop_price());
        holder.item_love_title1.setText(mDatas.get(position).getGoods_name());
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_love_name;
        TextView item_love_title1;
        ImageView item_love_iv;
        public MyViewHolder(View itemView) {
            super(itemView);
            item_love_name = (TextView) itemView.findViewById(R.id.item_love_name);
            item_love_title1 = (TextView) itemView.findViewById(R.id.item_love_title1);
            item_love_iv = (ImageView) itemView.findViewById(R.id.item_love_iv);
            // Checked once, when the holder is constructed: holders made while the listener is
            // still null never get a click handler, even if one is set later.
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
