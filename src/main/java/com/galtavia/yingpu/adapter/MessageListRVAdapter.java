/*
 * Shows a list of messages, each row holding an icon chosen from the message's style code, a
 * title, a creation time and a body. The constructor keeps the caller's list, and getItemCount and
 * onBindViewHolder read that list directly, so the caller changes it and notifies the adapter
 * itself. onCreateViewHolder inflates item_message_list, and the holder looks up its five views
 * once; onBindViewHolder then fills them for each position. A click listener given to
 * setOnItemClickListener is attached during binding, so it reaches only rows bound after it is
 * set.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.myMessageBean.MessageListBean;
import com.galtavia.yingpu.data.MessageFuWuStyle;

import java.util.List;

/**
 * 我的消息
 */
public class MessageListRVAdapter extends RecyclerView.Adapter<MessageListRVAdapter.MessageListRVViewHolder> {

    /**
     * Used both to inflate rows and to load the icon drawables.
     */
    private Context mContext;
    private List<MessageListBean> mData;
    private final String TAG = "MessageListRVAdapter";
    /**
     * Stays null until setOnItemClickListener runs; while it is null, binding attaches no click
     * handler.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    /**
     * 传入数据
     */
    public MessageListRVAdapter(Context mContext, List<MessageListBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * 自定义一个回调接口来实现Click事件
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MessageListRVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_message_list, parent, false);
        MessageListRVViewHolder holder = new MessageListRVViewHolder(itemView);
        //返回View
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageListRVViewHolder holder, final int position) {
        // The style is matched as a string, against MessageFuWuStyle constants and the literals
        // "2" and "4"; the last two constant cases load the same drawable. A style that matches no
        // case leaves the icon view unchanged.
        switch (mData.get(position).getStyle()) {
            case MessageFuWuStyle.XunZhang:
                holder.message_list_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.message_xunzhang_1));
                break;
            case "2":
                //充值优惠
                holder.message_list_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.message_chongzhi_2));
                break;
            case MessageFuWuStyle.HuoDong:
                //最新
                holder.message_list_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.message_zuixin_3));
                break;
            case "4":
                //SVIP
                holder.message_list_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.message_svip_4));
                break;
            case MessageFuWuStyle.FaHuo:
                //发货提醒
                holder.message_list_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.message_fahuo_5));
                break;
            case MessageFuWuStyle.KeChengTips:
                //课程通知
                holder.message_list_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.message_kc_6));
                break;
            case MessageFuWuStyle.ShiXunXueYuan:
                //课程通知
                holder.message_list_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.message_kecheng_78));
                break;
            case MessageFuWuStyle.Live:
                //课程通知
                holder.message_list_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.message_kecheng_78));
                break;
        }
        // Appending "" turns each value into text, so a null value shows as "null".
        holder.message_list_title.setText(mData.get(position).getTitle() + "");
        holder.message_list_time.setText(mData.get(position).getCreate_time() + "");
        holder.message_list_content.setText(mData.get(position).getContent() + "");

        if (onRecyclerViewItemClickListener != null) {
            // The handler is set on the row's LinearLayout rather than on the whole item view, and
            // it is replaced on every bind, so a recycled holder reports its newest position.
            holder.message_list_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the final parameter captured at bind time, so the index reported
                    // is the one this row was last bound with.
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                    Log.i(TAG, "p" + position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, since size() is called on it directly.
        return mData.size();
    }

    /**
     * Caches the row's views so that binding does not search the layout again.
     */
    public class MessageListRVViewHolder extends RecyclerView.ViewHolder {

        private ImageView message_list_iv;
        private TextView message_list_title;
        private TextView message_list_time;
        private TextView message_list_content;
        private LinearLayout message_list_ll;

        public MessageListRVViewHolder(View itemView) {
            super(itemView);
            message_list_iv = itemView.findViewById(R.id.message_list_iv);
            message_list_time = itemView.findViewById(R.id.message_list_time);
            message_list_title = itemView.findViewById(R.id.message_list_title);
            message_list_content = itemView.findViewById(R.id.message_list_content);
            message_list_ll = itemView.findViewById(R.id.message_list_ll);

        }
    }
}
