/*
 * Displays comments as rows with the commenter's avatar, name, text and creation time. addData
 * appends to comments and redraws. onBindViewHolder fills each row and makes the avatar open
 * CommunityPersonInfoActivity for the commenter. getComments returns the backing list itself, so a
 * caller's changes alter getItemCount at once but appear on screen only after a notify call.
 */
package com.galtavia.yingpu.activity.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.view.CommunityPersonInfoActivity;
import com.galtavia.yingpu.bean.communityBean.CommentResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityPersonCommentAdapter extends RecyclerView.Adapter<CommunityPersonCommentAdapter.ViewHolder> {
    private Context mContext;
    private ItemThumbsListener mListener;
    private List<CommentResult.DataBean.Comment> comments;

    public CommunityPersonCommentAdapter(Context context) {
        mContext = context;
        comments = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_community_comment_layout, parent, false);

        return new ViewHolder(view);
    }

    public void setListener(ItemThumbsListener listener) {
        mListener = listener;
    }

    public List<CommentResult.DataBean.Comment> getComments() {
        return comments;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommentResult.DataBean.Comment comment = comments.get(position);
        // mContext must be an Activity context, since no new-task flag is added to the intent.
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommunityPersonInfoActivity.class);
                // The commenter's id travels under the "uid" extra.
                intent.putExtra("uid", comment.getUseId());
                mContext.startActivity(intent);
            }
        });

        // The placeholder shows while the avatar loads, and the same image stays if the load
        // fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.module_commuinty_partical_default)
                .placeholder(R.mipmap.module_commuinty_partical_default);

        Glide.with(mContext)
                .setDefaultRequestOptions(options)
                .load(comment.getUserHead())
                .into(holder.mImageView);

        holder.tvName.setText(comment.getUserName());
        holder.tvComment.setText(comment.getContent());
        holder.mTime.setText(comment.getCreateTime());

    }

    /**
     * c must be non-null, because addAll throws on null. New comments go after existing ones and
     * the whole list redraws.
     */
    public void addData(List<CommentResult.DataBean.Comment> c) {
        comments.addAll(c);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView mImageView;
        private TextView tvName;
        private TextView tvSvip;
        private TextView tvComment;
        private CheckBox thumbs;
        private TextView mTime;

        /**
         * Visibility is fixed once per inflated row: time shown, thumbs checkbox and svip tag
         * hidden. Bind never changes these, so recycled rows keep them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = (CircleImageView) itemView.findViewById(R.id.civ_portrait);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            tvSvip = (TextView) itemView.findViewById(R.id.tv_svip);
            thumbs = (CheckBox) itemView.findViewById(R.id.cb_thumbs);
            mTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTime.setVisibility(View.VISIBLE);
            thumbs.setVisibility(View.GONE);
            tvSvip.setVisibility(View.GONE);
        }
    }

    /**
     * @param type 为 1 时按原本已赞计算，否则按未赞计算
     * @param num  点赞数
     * @param add  是否增加
     */
    private String getZanText(int type, String num, boolean add) {
        int temp = Integer.parseInt(num);
        if (type == 1) {
            if (!add) {
                temp--;
            }
        } else {
            if (add) {
                temp++;
            }
        }
        return temp + "";
    }

    /**
     * onThubms receives an id string for the comment to like.
     */
    public interface ItemThumbsListener {
        //点赞
        void onThubms(String id);

    }
}
