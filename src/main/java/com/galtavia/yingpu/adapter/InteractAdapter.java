/*
 * Lists comments, each showing the poster's avatar loaded with Glide, a name, a time and the
 * comment text. A null list is reported as zero items, so nothing is ever bound from it. Click
 * handling follows the same pattern as the other adapters: a listener is attached only when it is
 * set before a holder is built.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.CommentListBean;
import com.galtavia.yingpu.view.MyImageView;

import java.util.List;

public class InteractAdapter extends RecyclerView.Adapter<InteractAdapter.MyViewHolder> {
    private Context context;
    private List<CommentListBean> data;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public InteractAdapter(Context context, List<CommentListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Call before holders are created; the listener is read only in the MyViewHolder constructor.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public InteractAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_interact, parent, false);
        InteractAdapter.MyViewHolder viewHolder = new InteractAdapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(InteractAdapter.MyViewHolder holder, int position) {
        // While loading, a round placeholder is shown; on failure, a different image is used, so a
        // broken avatar looks different from one still loading.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.loading_circle)
                .error(R.mipmap.zbindexbanner);

        Glide.with(context)
                .setDefaultRequestOptions(requestOptions) //占位图、加载失败图设置
                .load(data.get(position).getUser_head())
                .into(holder.item_interact_heard);

        holder.item_interact_name.setText(data.get(position).getUser_name());
        holder.item_interact_date.setText(data.get(position).getCreatetime());
        holder.item_interact_content.setText(data.get(position).getContent());
    }

    @Override
    public int getItemCount() {
       // Returning 0 for a null list means onBindViewHolder never runs against it, so the
       // unguarded data.get calls there are not reached.
       return data != null ? data.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        MyImageView item_interact_heard;
        TextView item_interact_name,item_interact_date,item_interact_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The layout's avatar view must be a MyImageView, or this cast fails when the holder
            // is created.
            item_interact_heard = (MyImageView) itemView.findViewById(R.id.item_interact_heard);
            item_interact_name = (TextView) itemView.findViewById(R.id.item_interact_name);
            item_interact_date = (TextView) itemView.findViewById(R.id.item_interact_date);
            item_interact_content = (TextView) itemView.findViewById(R.id.item_interact_content);
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is looked up at click time, so it follows item moves made
                        // after binding.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }

        }
    }
}
