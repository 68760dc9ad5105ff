/*
 * Binds VideoListInfo course entries into item_live_list_new_vertical rows. Each row shows a
 * dotted index, a title and a duration in minutes, and the first row can also show a try tag
 * controlled by isShowTryTag. The selected row is tracked by the position field, which starts at 0
 * and is moved with setDefSelect. It gets the community_green title color, while the other rows
 * use text_dark_1. Clicks reach the listener through each holder, which wires its handler only if
 * the listener was already set when the holder was built.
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

public class LiveListVerticalNewAdapter extends RecyclerView.Adapter<LiveListVerticalNewAdapter.MyViewHolder> {

    private Context context;
    private List<VideoListInfo.DataBean.KechengListBean> data;
    /**
     * Selected index; rows at any other index are drawn unselected.
     */
    private int position = 0;
    private boolean isShowTryTag;

    public LiveListVerticalNewAdapter(Context mContext, List<VideoListInfo.DataBean.KechengListBean> mData, boolean mIsShowTryTag) {
        context = mContext;
        data = mData;
        isShowTryTag = mIsShowTryTag;
    }

    /**
     * Only stores the flag, so the tag changes on screen only at the next rebind.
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
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_list_new_vertical, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position2) {
        if (position == position2) {
            holder.item_live_list_title.setTextColor(context.getResources().getColor(R.color.community_green));
        } else {
            holder.item_live_list_title.setTextColor(context.getResources().getColor(R.color.text_dark_1));
        }
        // Index 0 displays as "1." and index 4 as "5.".
        holder.item_live_list_num.setText((position2 + 1) + ".");
        holder.item_live_list_title.setText(data.get(position2).getKc_title());
        if (position2 == 0) {
            if (!isShowTryTag) {
                holder.item_live_list_shikan.setVisibility(View.GONE);
            } else {
                holder.item_live_list_shikan.setVisibility(View.VISIBLE);
            }
        } else {
            // Resetting the tag to GONE on every other row keeps recycled views from carrying it
            // over from row 0.
            holder.item_live_list_shikan.setVisibility(View.GONE);
        }
        // The duration from the bean is placed in front of the minutes suffix as it is, with no
        // conversion.
        holder.item_live_list_time.setText(data.get(position2).getKc_shichang() + "分钟");
    }

    public void setDefSelect(int position) {
        this.position = position;
        // Rebinds all rows so both the previously selected row and the newly selected row update
        // their color.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list rather than an exception.
        return data != null ? data.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_live_list_shikan, item_live_list_title, item_live_list_num, item_live_list_time;

        public MyViewHolder(View view) {
            super(view);
            item_live_list_title = view.findViewById(R.id.item_live_list_title);
            item_live_list_num = view.findViewById(R.id.item_live_list_num);
            item_live_list_shikan = view.findViewById(R.id.item_live_list_shikan);
            item_live_list_time = view.findViewById(R.id.item_live_list_time);
            // Holders built before a listener is set never get this handler.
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
