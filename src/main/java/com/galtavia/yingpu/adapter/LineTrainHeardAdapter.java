/*
 * Lays out category tiles from a ListHeardBean list. onCreateViewHolder inflates
 * item_international_heard and sizes each tile to the given width, with a height of nine tenths of
 * it. onBindViewHolder fills the title and loads the picture with Glide, showing a placeholder
 * meanwhile.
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
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.ListHeardBean;

import java.util.List;

/**
 * 线下培训头部分类格子，每格宽 width、高 width*0.9（同 EuropeCourseHeardAdapter）
 */
public class LineTrainHeardAdapter extends RecyclerView.Adapter<LineTrainHeardAdapter.MyVH> {
    private Context mContext;
    private List<ListHeardBean> mData;
    /**
     * Tile width in pixels, fixed at construction. Every tile's height is derived from it.
     */
    private int width;

    public LineTrainHeardAdapter(Context mContext, List<ListHeardBean> mData, int width) {
        this.mContext = mContext;
        this.mData = mData;
        this.width = width;
    }

    @Override
    public MyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        MyVH holder = new MyVH(LayoutInflater.from(mContext).inflate(R.layout.item_international_heard, parent, false));
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The cast truncates, so a width of 250 gives a height of 225, and 333 gives 299 (from
        // 299.7).
        params.height = (int) (width * 0.9);
        params.width = width;
        // Sizing once at creation holds for every rebinding, because recycled holders keep these
        // params.
        holder.itemView.setLayoutParams(params);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyVH holder, int position) {
        holder.tv_title.setText(mData.get(position).getClass_title());
        // One image serves as the placeholder while loading and as the error image when loading
        // fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.loading_circle)
                .error(R.mipmap.loading_circle);
        // Loading into a recycled tile's ImageView makes Glide cancel that view's earlier request,
        // so an old picture is not shown over the new one.
        Glide.with(mContext).setDefaultRequestOptions(options).load(mData.get(position).getClass_pic()).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        // A null list gives no tiles.
        return mData == null ? 0 : mData.size();
    }

    class MyVH extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView icon;

        public MyVH(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.item_international_head_tv);
            icon = itemView.findViewById(R.id.item_international_head_iv);
        }
    }
}
