/*
 * Binds SelectedProjectListBean items to rows showing a cover image, title, class title, read
 * count and creation time, and forwards row taps to an optional listener. Each ViewHolder installs
 * one click handler when it is created. That handler reads the listener field at tap time, so
 * setOnItemClickListener may be called before or after rows exist.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.galtavia.yingpu.bean.SelectedProjectListBean;

import java.util.List;

/**
 * 精选项目列表（也用于项目搜索结果）。点击回调的位置就是 mDatas 的下标，没有头部。
 */
public class SelectedProjectAdapter extends RecyclerView.Adapter<SelectedProjectAdapter.MyViewHolder> {
    private Context mContext;
    private List<SelectedProjectListBean> mDatas;
    /**
     * Stays null until setOnItemClickListener is called; until then, taps do nothing.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public SelectedProjectAdapter(Context mContext, List<SelectedProjectListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_selected_project, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SelectedProjectListBean bean = mDatas.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        // Loads the a_pic value into the row image. The loading_list image shows while loading and
        // again if the load fails.
        Glide.with(mContext).setDefaultRequestOptions(options).load(bean.getA_pic()).into(holder.iv);
        holder.title_tv.setText(bean.getA_title());
        holder.class_tv.setText(bean.getClass_title());
        // The count is concatenated as text: a read_num of "12" shows as "12人看过".
        holder.num_tv.setText(bean.getRead_num() + "人看过");
        holder.time_tv.setText(bean.getCreatetime());
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView title_tv, class_tv, num_tv, time_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_selected_project_iv);
            title_tv = itemView.findViewById(R.id.item_selected_project_title);
            class_tv = itemView.findViewById(R.id.item_selected_project_class);
            num_tv = itemView.findViewById(R.id.item_selected_project_num);
            time_tv = itemView.findViewById(R.id.item_selected_project_time);
            // The handler is registered once per holder, not on every bind, so a recycled row
            // keeps one handler that reports that holder's current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerViewItemClickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the
                        // holder is detached or a layout update is pending, so listeners should
                        // check for it before indexing the list.
                        onRecyclerViewItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
