/*
 * Shows a numbered vertical list of CourseListBean titles from item_live_list_vertical, coloring
 * one selected row light blue and the rest dark. The selected index is kept in the position field,
 * starts at 0 and is changed through setDefSelect, which rebinds every row so the previous
 * highlight is cleared. Only the first row can show the item_live_list_shikan tag, and only while
 * isShowTryTag is true.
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
import com.galtavia.yingpu.bean.CourseListBean;

import java.util.List;

public class LiveListVerticalAdapter extends RecyclerView.Adapter<LiveListVerticalAdapter.MyViewHolder> {

    private Context context;
    private List<CourseListBean> data;
    /**
     * Index of the highlighted row, compared against each bound index in onBindViewHolder.
     */
    private int position = 0;
    private boolean isShowTryTag;

    public LiveListVerticalAdapter(Context mContext, List<CourseListBean> mData, boolean mIsShowTryTag) {
        context = mContext;
        data = mData;
        isShowTryTag = mIsShowTryTag;
    }

    /**
     * Does not refresh the list, so the new flag appears only after rows are rebound, for example
     * through setDefSelect.
     */
    public void setIsShowTryTag(boolean mIsShowTryTag) {
        isShowTryTag = mIsShowTryTag;
    }

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    /**
     * 设置ITEM点击监听
     *
     * @param onRecyclerViewItemClickListener 点击监听事件
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_list_vertical, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position2) {
        // position2 is the index being bound, kept separate from the selected-index field
        // position.
        if (position == position2) {
            holder.item_live_list_title.setTextColor(context.getResources().getColor(R.color.text_light_blue));
        } else {
            holder.item_live_list_title.setTextColor(context.getResources().getColor(R.color.text_dark_1));
        }
        // The addition runs before the string join, so index 2 displays as 3.
        holder.item_live_list_num.setText(position2 + 1 + "");
        holder.item_live_list_title.setText(data.get(position2).getKc_title());
        // Every other row hides the tag explicitly, so a recycled first-row view does not keep it
        // visible.
        if (position2 == 0) {
            if (!isShowTryTag) {
                holder.item_live_list_shikan.setVisibility(View.GONE);
            } else {
                holder.item_live_list_shikan.setVisibility(View.VISIBLE);
            }
        } else {
            holder.item_live_list_shikan.setVisibility(View.GONE);
        }
    }

    public void setDefSelect(int position) {
        this.position = position;
        // A full refresh is used because both the old and the new highlighted rows need rebinding.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_live_list_shikan, item_live_list_title, item_live_list_num;

        public MyViewHolder(View view) {
            super(view);
            item_live_list_shikan = view.findViewById(R.id.item_live_list_shikan);
            item_live_list_title = view.findViewById(R.id.item_live_list_title);
            item_live_list_num = view.findViewById(R.id.item_live_list_num);
            // Checked once at construction, so setOnItemClickListener must be called before the
            // list is first laid out.
            if (onRecyclerViewItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
