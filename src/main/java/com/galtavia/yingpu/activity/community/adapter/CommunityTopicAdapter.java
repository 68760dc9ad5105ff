/*
 * Shows hot topics. Each row loads the topic's short image and formats its post count, view count,
 * title and intro into text views. addData appends topics and rebinds every row. A row tap passes
 * the topic's id, not its position, to the shared ItemClickListener from the event package.
 */
package com.galtavia.yingpu.activity.community.adapter;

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
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.ItemClickListener;
import com.galtavia.yingpu.bean.communityBean.CommunityTopicResult;

import java.util.ArrayList;
import java.util.List;

public class CommunityTopicAdapter extends RecyclerView.Adapter<CommunityTopicAdapter.ViewHolder> {


    private Context mContext;

    /**
     * Backing list; the constructor sets an empty one, so a new adapter reports no rows.
     */
    private List<CommunityTopicResult.TopicInfo.Topic>mList;

    private ItemClickListener mListener;

    public CommunityTopicAdapter(Context context){
        this.mContext=context;
        mList=new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_community_hot_toppic_layout,parent,false);
        return new ViewHolder(view);
    }

    /**
     * topics must not be null, because addAll on null throws NullPointerException. Items are
     * appended and every row rebinds.
     */
    public void addData(List<CommunityTopicResult.TopicInfo.Topic> topics){
        mList.addAll(topics);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final CommunityTopicResult.TopicInfo.Topic topic=mList.get(i);
        // One default drawable serves as both placeholder and error image, so a missing or failed
        // image still fills the view.
        RequestOptions options=new RequestOptions().
                error(R.mipmap.module_commuinty_topic_default).
                placeholder(R.mipmap.module_commuinty_topic_default);
        Glide.with(mContext).load(topic.getShortImg()).apply(options).
                into(viewHolder.mIvPortrait);
        // The counts and title are passed into string resources that supply the text around them.
        viewHolder.mTextView.setText(mContext.getString(R.string.community_topic_post,topic.getPostCount()));
        viewHolder.mTextView2.setText(mContext.getString(R.string.community_topic_num,topic.getViewCount()));
        viewHolder.mTopicName.setText(mContext.getString(R.string.community_topic_name,topic.getTitle()));
        viewHolder.mTvContent.setText(topic.getIntro());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the id of the bean captured in this bind. setListener must be called
                // first, because mListener is used without a null check.
                mListener.onClick(topic.getTId());
            }
        });
    }

    @Override
    public int getItemCount() {
   
        if (mList == null){
            return 0;

        }else {
            return mList.size();
        }

    }

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView mTextView;
        private TextView mTextView2;
        private ImageView mIvPortrait;
        private TextView mTopicName;
        private TextView mTvContent;


        public ViewHolder(View itemView) {
            super(itemView);

            mTextView=itemView.findViewById(R.id.tv_num1);
            mTextView2=itemView.findViewById(R.id.tv_num2);
            mIvPortrait=itemView.findViewById(R.id.iv_portrait);
            mTopicName=itemView.findViewById(R.id.tv_topic_name);
            mTvContent=itemView.findViewById(R.id.tv_content);
        }
    }
}
