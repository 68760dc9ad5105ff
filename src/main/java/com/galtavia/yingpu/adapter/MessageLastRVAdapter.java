/*
 * Displays MessageLastBean items from item_message_last as rows with content text and a creation
 * time. Tapping a row's message_last_ll container opens MessageFuWuActivity with no extras, so
 * every row leads to the same screen whatever its data. Unlike the other adapters, this one takes
 * no item click listener and wires the click during binding.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.MessageFuWuActivity;
import com.galtavia.yingpu.bean.myMessageBean.MessageLastBean;

import java.util.List;

public class MessageLastRVAdapter extends RecyclerView.Adapter<MessageLastRVAdapter.MessageLastRVViewHolder> {

    private Context mContext;
    private List<MessageLastBean> mData;

    public MessageLastRVAdapter(Context mContext,
                                List<MessageLastBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public MessageLastRVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_last, parent, false);
        MessageLastRVViewHolder holder = new MessageLastRVViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageLastRVViewHolder holder, int position) {
        // Joining with "" turns any value into text, and a null value shows as the word null.
        holder.message_last_title.setText("" + mData.get(position).getContent());
        holder.message_last_time.setText("" + mData.get(position).getCreate_time());
        // The handler ignores position, so it is rebuilt on each bind but behaves the same for all
        // rows.
        holder.message_last_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MessageFuWuActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list given to the constructor must be non-null.
        return mData.size();
    }

    public class MessageLastRVViewHolder extends RecyclerView.ViewHolder {

        private ImageView message_last_iv;
        private TextView message_last_title;
        private TextView message_last_time;
        private LinearLayout message_last_ll;

        public MessageLastRVViewHolder(View view) {
            super(view);
            // Each cast assumes the view with that id in the layout has that type; otherwise a
            // ClassCastException is thrown.
            message_last_iv = (ImageView) view.findViewById(R.id.message_last_iv);
            message_last_time = (TextView) view.findViewById(R.id.message_last_time);
            message_last_title = (TextView) view.findViewById(R.id.message_last_title);
            message_last_ll = (LinearLayout) view.findViewById(R.id.message_last_ll);
        }
    }
}
