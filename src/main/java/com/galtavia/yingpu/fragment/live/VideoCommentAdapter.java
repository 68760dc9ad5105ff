/*
 * Adapter that shows video comments as rows with an avatar, name, text, time, a membership badge
 * and an optional reply block. Rows come from an internal list that grows through addData, and
 * each call to addData redraws the whole list. onBindViewHolder fills each row from its
 * VideoComment.DataBean, loading the avatar with Glide and showing or hiding the reply block by
 * is_reply.
 */
package com.galtavia.yingpu.fragment.live;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.video.VideoComment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.ViewHolder> {

    private Context mContext;
    private List<VideoComment.DataBean> comments;
    private ItemThumbsListener mListener;

    public VideoCommentAdapter(Context mContext) {
        this.mContext = mContext;
        comments = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_comment_layout, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(ItemThumbsListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoComment.DataBean dataBean = comments.get(position);
        RequestOptions options = new RequestOptions();
        // The default head image is used both while the avatar loads and when loading fails.
        options.error(R.mipmap.default_head_image);
        options.placeholder(R.mipmap.default_head_image);
        Glide.with(mContext).load(dataBean.getUser_head()).apply(options).into(holder.mImageView);
        holder.tvName.setText(dataBean.getUser_name());
        holder.tvComment.setText(dataBean.getContent());

        // Rows are recycled, so both branches are needed: is_reply 1 shows the reply block and its
        // text, and any other value hides them in case an earlier row had shown them.
        if (dataBean.getIs_reply() == 1) {
            setVisiable(holder);
        } else {
            setGone(holder);
        }

        // Reply name and text are set even when hidden, so a recycled row never keeps another
        // comment's reply.
        holder.replyName.setText(dataBean.getReply_name());
        holder.replyContent.setText(dataBean.getReply());
        holder.tvTime.setText(dataBean.getCreatetime());
        // tag starts empty so that a hidden badge gets blank text. A value of 0 hides the badge, 1
        // shows "VIP" and 2 shows "SVIP". Any other value sets empty text and leaves the badge's
        // visibility as the recycled view had it.
        String tag = "";
        switch (dataBean.getIs_svip()) {
            case 0:
                holder.tvSvip.setVisibility(View.GONE);
                break;
            case 1:
                tag = "VIP";
                holder.tvSvip.setVisibility(View.VISIBLE);
                break;
            case 2:
                tag = "SVIP";
                holder.tvSvip.setVisibility(View.VISIBLE);
                break;
        }
        holder.tvSvip.setText(tag);
    }

    private void setVisiable(ViewHolder holder) {
        holder.reply.setVisibility(View.VISIBLE);
        holder.replyContent.setVisibility(View.VISIBLE);
    }

    private void setGone(ViewHolder holder) {
        holder.reply.setVisibility(View.GONE);
        holder.replyContent.setVisibility(View.GONE);
    }

    /**
     * Appends without clearing or removing duplicates, then redraws every row; a null list would
     * throw in addAll.
     */
    public void addData(List<VideoComment.DataBean> dataBeans) {
        comments.addAll(dataBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Looks up every row view once per holder, so binding only has to set values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView mImageView;
        private TextView tvName;
        private TextView tvComment;
        private TextView tvTime;
        private TextView tvSvip;
        private LinearLayout reply;
        private TextView replyName;
        private TextView replyContent;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = (CircleImageView) itemView.findViewById(R.id.civ_portrait);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            tvSvip = (TextView) itemView.findViewById(R.id.tv_svip);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            reply = (LinearLayout) itemView.findViewById(R.id.ll_reply);
            replyName = (TextView) itemView.findViewById(R.id.tv_reply_name);
            replyContent = (TextView) itemView.findViewById(R.id.tv_reply_content);
        }
    }

    /**
     * The listener type accepted by setListener; its single method takes a string id.
     */
    public interface ItemThumbsListener {
        void onThubms(String id);
    }
}
