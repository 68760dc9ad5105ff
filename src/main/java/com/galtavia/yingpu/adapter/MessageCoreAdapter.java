/*
 * Binds MessageCoreBean entries into item_message_core rows that show a title, a creation time and
 * the content as plain text. onCreateViewHolder creates the holders and onBindViewHolder fills
 * them. Each holder attaches the row click handler only if a listener was set before it was built,
 * and it passes the holder's position at tap time.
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
import com.galtavia.yingpu.bean.MessageCoreBean;

import java.util.List;

public class MessageCoreAdapter extends RecyclerView.Adapter<MessageCoreAdapter.MyViewHolder> {

    private Context context;
    private List<MessageCoreBean> data;

    public MessageCoreAdapter(Context mContext, List<MessageCoreBean> mData) {
        context = mContext;
        data = mData;
    }

    /**
     * Must be set before the first layout for row clicks to be delivered.
     */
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
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_message_core, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each bind overwrites all three texts, so recycled rows show no stale values.
        holder.item_message_core_time.setText(data.get(position).getCreatetime());
        holder.item_message_core_text.setText(data.get(position).getContent());
        holder.item_message_core_title.setText(data.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // The list is not checked for null, so the constructor must receive a non-null list.
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_message_core_title, item_message_core_time, item_message_core_text;

        public MyViewHolder(View view) {
            super(view);
            item_message_core_title = view.findViewById(R.id.item_message_core_title);
            item_message_core_time = view.findViewById(R.id.item_message_core_time);
            item_message_core_text = view.findViewById(R.id.item_message_core_text);
            // Holders created before a listener is set stay without a click handler.
            if (onRecyclerViewItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition is read when the tap happens, so it follows the holder's
                        // current row.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
