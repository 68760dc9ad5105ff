/*
 * Shows a playlist as numbered rows, one per lesson entry, with one row highlighted in green and
 * an optional tag view on the first row. The lesson list supplies only the row count, and each
 * label is position plus one. setDefSelect moves the highlight and redraws all rows, while
 * setIsShowTryTag only updates the flag used at the next bind. Taps are forwarded to the listener
 * set through setOnItemClickListener, which must be set before holders are created to have any
 * effect.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.video.VideoListInfo;

import java.util.List;

/**
 * Desc 播放列表 adapter
 */
public class LiveListHeardNewAdapter extends RecyclerView.Adapter<LiveListHeardNewAdapter.MyViewHolder> {
    private Context context;
    private List<VideoListInfo.DataBean.KechengListBean> data;
    private boolean isShowTryTag; // Live详情提示试看标记
    /**
     * Highlighted row index, starting at 0; values outside the list range simply highlight
     * nothing.
     */
    private int n = 0;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public LiveListHeardNewAdapter(Context context, List<VideoListInfo.DataBean.KechengListBean> data,
            boolean isShowTryTag) {
        this.context = context;
        this.data = data;
        this.isShowTryTag = isShowTryTag;
    }

    public void setIsShowTryTag(boolean isShowTryTag) {
        this.isShowTryTag = isShowTryTag;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_music_detail, viewGroup, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Recomputed on each bind: with n = 1, row 1 is green and all other rows use the dark text
        // colour.
        if (n == position) {
            holder.item_music_detail_tv.setTextColor(context.getResources().getColor(R.color.community_green));
        } else {
            holder.item_music_detail_tv.setTextColor(context.getResources().getColor(R.color.text_dark_2));
        }
        // Position 0 is labelled "1", position 9 "10".
        holder.item_music_detail_tv.setText("" + (position + 1));

        // Only row 0 can show the tag, and only while isShowTryTag is true; every other row sets
        // it to GONE so reused holders are reset.
        if (position == 0) {
            if (!isShowTryTag) {
                holder.item_music_detail_shikan.setVisibility(View.GONE);
            } else {
                holder.item_music_detail_shikan.setVisibility(View.VISIBLE);
            }
        } else {
            holder.item_music_detail_shikan.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Changing the index rebinds every row so both the old and the new highlighted rows are
     * recoloured.
     */
    public void setDefSelect(int position) {
        this.n = position;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_music_detail_tv;
        TextView item_music_detail_shikan;

        public MyViewHolder(View view) {
            super(view);
            item_music_detail_tv = (TextView) view.findViewById(R.id.item_music_detail_tv);
            item_music_detail_shikan = (TextView) view.findViewById(R.id.item_music_detail_shikan);
            // Checked only at construction; a listener registered afterwards is not attached to
            // holders that already exist.
            if (onRecyclerViewItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the holder's position at the moment of the tap.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }

        }
    }
}
