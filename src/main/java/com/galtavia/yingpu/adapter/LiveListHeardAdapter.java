/*
 * Renders one numbered row per course entry, highlights one chosen row and can mark the first row
 * with a tag view. The list is used only for its size, and each row's label is its position plus
 * one. The highlighted index starts at 0 and is moved by setDefSelect, which redraws every row.
 * setIsShowTryTag does not redraw anything, so a change shows only when rows are next bound. Row
 * taps reach the registered listener, but only for holders created after setOnItemClickListener
 * was called.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.CourseListBean;

import java.util.List;

public class LiveListHeardAdapter extends RecyclerView.Adapter<LiveListHeardAdapter.MyViewHolder> {
    private Context context;
    private List<CourseListBean> data;
    private boolean isShowTryTag; // Live详情提示试看标记
    /**
     * Index of the highlighted row, 0 by default so the first row is highlighted until
     * setDefSelect runs; there is no range check, and a value outside 0..size-1 leaves every row
     * in the normal colour.
     */
    private int n = 0;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public LiveListHeardAdapter(Context context, List<CourseListBean> data, boolean isShowTryTag) {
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
        // Colour is set on every bind so recycled holders are recoloured; e.g. with n = 2, row 2
        // is light blue and every other row dark.
        if (n == position) {
            holder.item_music_detail_tv.setTextColor(context.getResources().getColor(R.color.text_light_blue));
        } else {
            holder.item_music_detail_tv.setTextColor(context.getResources().getColor(R.color.text_dark_2));
        }
        // Label is 1-based: position 0 shows "1", position 4 shows "5".
        holder.item_music_detail_tv.setText("" + (position + 1));
        Log.i("LiveSynopsisFragment", "adapter中isShowTryTag=" + isShowTryTag);
        // The tag is visible only on row 0 and only when isShowTryTag is true; all other rows hide
        // it explicitly so a recycled holder does not keep a visible tag.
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
     * Stores the new index and rebinds all rows, which also clears the colour of the previously
     * highlighted row.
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
            // The listener field is read once, when the holder is built, so holders created before
            // setOnItemClickListener keep no click handler.
            if (onRecyclerViewItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the holder's position at tap time, not the position it had when
                        // bound.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }

        }
    }
}
