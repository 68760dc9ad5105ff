/*
 * Shows a list of selectable topics, each labelled with its title through the
 * community_publish_post_topic format string. addData replaces the whole list. getTopics exposes
 * the live list, so a caller can map a clicked position back to its Topic. A tap reports the row
 * position through ItemClickListener.
 */
package com.galtavia.yingpu.activity.community.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.communityBean.PostTopicResult;

import java.util.ArrayList;
import java.util.List;

public class CommunityPostTopicAdapter extends RecyclerView.Adapter<CommunityPostTopicAdapter.ViewHolder> {

    private Context mContext;

    private List<PostTopicResult.Data.Topic> topics;

    private ItemClickListener mListener;

    public CommunityPostTopicAdapter(Context context){
        this.mContext=context;
        topics=new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_community_topic_name_layout,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Clears first, so each call replaces the list rather than appending to it. A null list leaves
     * the current rows as they are.
     */
    public void addData(List<PostTopicResult.Data.Topic> list){
        if (list==null)return;
        topics.clear();
        topics.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list. Changes made through it reach the screen only after a notify
     * call.
     */
    public List<PostTopicResult.Data.Topic> getTopics(){
        return topics;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        viewHolder.mName.setText(mContext.getString(R.string.community_publish_post_topic, topics.get(i).getTitle()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mListener is called without a null check, so setListener must be called before a
                // row can be tapped.
                mListener.onItemClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public void setListener(ItemClickListener listener) {
        this.mListener=listener;
    }

    /**
     * 点击事件
     */
    public interface ItemClickListener {

        void onItemClick(int position);

    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView mName;

        public ViewHolder(View itemView) {
            super(itemView);
            mName=itemView.findViewById(R.id.tv_name);
        }
    }
}
