/*
 * Shows one text row per list element, converting each element with toString. The list is raw, so
 * elements of any type are accepted.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.R;

import java.util.List;

/**
 * 消息详情：每个元素是一段消息内容文字
 */
public class MessageDetailsAdapter extends RecyclerView.Adapter<MessageDetailsAdapter.MyViewHolder> {
    private Context context;
    private List data;

    public MessageDetailsAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Object content = data.get(position);
        // A null element shows an empty row rather than throwing.
        holder.content_tv.setText(content == null ? "" : content.toString());
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView content_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            content_tv = itemView.findViewById(R.id.item_message_details_content);
        }
    }
}
