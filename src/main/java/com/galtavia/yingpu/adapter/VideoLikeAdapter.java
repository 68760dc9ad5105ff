/*
 * Shows HomeLikeBean items in a RecyclerView. Each row is inflated from item_home_like and gets a
 * Glide-loaded picture, a title and a description. The click listener is wired only inside the
 * view holder constructor. So setOnItemClickListener must be called before the RecyclerView
 * creates its holders, and holders made earlier never report clicks.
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
import com.galtavia.yingpu.bean.HomeLikeBean;

import java.util.List;

public class VideoLikeAdapter extends RecyclerView.Adapter<VideoLikeAdapter.MyViewHolder>  {

    private Context context;
    private List<HomeLikeBean> data;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public VideoLikeAdapter(Context context, List<HomeLikeBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_like, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.fjydicon);
        // Glide shows loading_list while the picture loads and fjydicon if the load fails. Loading
        // into the same ImageView of a recycled holder replaces the request made for its earlier
        // row.
        Glide.with(context).setDefaultRequestOptions(options).load(data.get(position).getA_pic()).into(holder.item_home_like_iv);
        holder.item_home_like_title.setText(data.get(position).getA_title());
        holder.item_home_like_about.setText(data.get(position).getDescription());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. onBindViewHolder reads data without a null check, and
        // this keeps it from ever being called in that case.
        return data != null ? data.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView item_home_like_iv;
        TextView item_home_like_title,item_home_like_about;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_home_like_iv = (ImageView) itemView.findViewById(R.id.item_home_like_iv);
            item_home_like_title = (TextView) itemView.findViewById(R.id.item_home_like_title);
            item_home_like_about=(TextView)itemView.findViewById(R.id.item_home_like_about);
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position the holder occupies at the moment of the click,
                        // read then rather than captured when the row was bound.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
