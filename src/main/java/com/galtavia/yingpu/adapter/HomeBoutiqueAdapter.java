/*
 * Shows each TeacherListBean in the supplied list as a card with a price, a rounded cover image
 * loaded through Glide, a title and two counts. The caller passes the context and the list, and
 * the adapter keeps that list rather than a copy of it. A click listener has to be registered with
 * setOnItemClickListener before the RecyclerView creates its holders, because each MyViewHolder
 * checks for it only once, in its constructor. From then on, taps are forwarded with the holder's
 * position.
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
import com.galtavia.yingpu.bean.TeacherListBean;
import com.galtavia.yingpu.utils.CenterCropRoundCornerTransform;

import java.util.List;

public class HomeBoutiqueAdapter extends RecyclerView.Adapter<HomeBoutiqueAdapter.MyViewHolder> {

    private Context mContext;
    private List<TeacherListBean> mDatas;
    /**
     * Stays null until setOnItemClickListener is called, and it is read only while a MyViewHolder
     * is being built, so holders created earlier never get a click handler.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    /**
     * @doc item监听
     * @param onRecyclerViewItemClickListener
     */
    public void setOnItemClickListener(
            OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }



    public  HomeBoutiqueAdapter(Context context, List<TeacherListBean> datas){
        mContext = context;
        mDatas = datas;
    }

    @Override
    public HomeBoutiqueAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // attachToRoot is false, so the RecyclerView adds the view itself while the parent's layout
       // params still size it.
       View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_boutique_main, parent, false);

        MyViewHolder holder = new HomeBoutiqueAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeBoutiqueAdapter.MyViewHolder holder, int position) {
        // The price view is forced visible on every bind, because holders are reused between
        // positions.
        holder.item_boutique_price.setVisibility(View.VISIBLE);
        holder.item_boutique_price.setText("¥"+mDatas.get(position).getBuy_price());
        // The placeholder shows while the image loads, and the error image replaces it if the load
        // fails. Each image is center-cropped with rounded corners, using the value 10.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.loading_list)
                .error(R.mipmap.fjydicon)
                .transform(new CenterCropRoundCornerTransform(10));
        Glide.with(mContext).setDefaultRequestOptions(requestOptions)
                .load(mDatas.get(position).getA_pic())
                .into(holder.item_boutique_iv);
        holder.item_boutique_title1.setText(mDatas.get(position).getA_title());
        holder.item_boutique_look.setText(mDatas.get(position).getRead_num());
        holder.item_boutique_collection.setText(mDatas.get(position).getShoucang_num());
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list passed to the constructor must not be null. An empty
        // list simply gives zero rows.
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView item_boutique_title1,item_boutique_title2,item_boutique_look,item_boutique_collection,item_boutique_price;
        ImageView item_boutique_iv;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.item_boutique_title1 = itemView.findViewById(R.id.item_boutique_title1);
            this.item_boutique_title2 = itemView.findViewById(R.id.item_boutique_title2);
            this.item_boutique_look = itemView.findViewById(R.id.item_boutique_look);
            this.item_boutique_collection = itemView.findViewById(R.id.item_boutique_collection);
            this.item_boutique_iv = itemView.findViewById(R.id.item_boutique_iv);
            this.item_boutique_price = itemView.findViewById(R.id.item_boutique_price);
            // This check runs once per holder; a listener set later is not attached to holders
            // that already exist.
            if (onRecyclerViewItemClickListener != null) {// 为ItemView设置监听器
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, so a reused holder reports
                        // the row it currently shows.
                        onRecyclerViewItemClickListener.onItemClick(v, MyViewHolder.this.getPosition());
                    }
                });
            }
        }
    }
}
