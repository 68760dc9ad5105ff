/*
 * Renders a post's comments: avatar, name, text, a like checkbox showing the like count, and a VIP
 * badge. addData appends comments and redraws all rows. Tapping an avatar opens
 * CommunityPersonInfoActivity with the commenter's id as the uid extra. Toggling a like sends the
 * comment id to ItemThumbsListener, which must be set beforehand, and recomputes the shown count
 * from the comment's stored values.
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
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.view.CommunityPersonInfoActivity;
import com.galtavia.yingpu.bean.communityBean.PostDetailResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityCommentAdapter extends RecyclerView.Adapter<CommunityCommentAdapter.ViewHolder> {

    private Context mContext;
    private List<PostDetailResult.DataBean.Comment> comments;
    private ItemThumbsListener mListener;

    public CommunityCommentAdapter(Context context) {
        mContext = context;
        comments = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_community_comment_layout, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void setListener(ItemThumbsListener listener){
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final PostDetailResult.DataBean.Comment comment = comments.get(i);
        viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommunityPersonInfoActivity.class);
                // The commenter's user id is passed under the key uid.
                intent.putExtra("uid", comment.getUserId());
                mContext.startActivity(intent);
            }
        });
        Glide.with(mContext)
                .load(comment.getUserHead())
                .into(viewHolder.mImageView);
        viewHolder.tvName.setText(comment.getUserName());
        viewHolder.tvComment.setText(comment.getContent());
        // The like count is kept as a string; it is shown directly here and parsed in getZanText.
        viewHolder.thumbs.setText(comment.getZanCount());
        // 复用的 holder 先移除旧监听，避免 setChecked 触发上一项的回调
        viewHolder.thumbs.setOnCheckedChangeListener(null);
        // Only isZan 1 shows as liked.
        viewHolder.thumbs.setChecked(comment.getIsZan() == 1);
        viewHolder.thumbs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the comment id is reported, not the new checked state. For example, with
                // isZan 0 and count "3", checking shows 4 and unchecking shows 3 again, because
                // the comment itself is not changed.
                mListener.onThubms(comment.getCommentid());
                viewHolder.thumbs.setText(getZanText(comment.getIsZan(),comment.getZanCount(),b));
            }
        });
        // vip 2 shows SVIP and vip 1 shows VIP, while 0 hides the badge. Any other value leaves
        // the badge's visibility unchanged and its text empty.
        int vip = comment.getVip();
        String svip = "";
        switch (vip){
            case 2:
                viewHolder.tvSvip.setVisibility(View.VISIBLE);
                svip = "SVIP";
                break;
            case 1:
                viewHolder.tvSvip.setVisibility(View.VISIBLE);
                svip = "VIP";
                break;
            case 0:
                viewHolder.tvSvip.setVisibility(View.GONE);
                break;
        }
        viewHolder.tvSvip.setText(svip);
    }

    public void addData(List<PostDetailResult.DataBean.Comment> list) {
        comments.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView mImageView;
        private TextView tvName;
        private TextView tvComment;
        private CheckBox thumbs;
        private TextView tvSvip;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.civ_portrait);
            tvName = itemView.findViewById(R.id.tv_name);
            tvComment = itemView.findViewById(R.id.tv_comment);
            tvSvip = itemView.findViewById(R.id.tv_svip);
            thumbs = itemView.findViewById(R.id.cb_thumbs);
        }
    }

    /**
     * The count changes only when the checked state differs from the stored isZan: liked with "7",
     * unchecking gives "6"; not liked with "7", checking gives "8". A non-numeric count throws
     * NumberFormatException.
     */
    private String getZanText(int isZan,String numStr, boolean isChecked){
        int num = Integer.parseInt(numStr);
        if (isZan == 1) {
            if (!isChecked) {
                num--;
            }
        } else {
            if (isChecked) {
                num++;
            }
        }
        return ""+num;
    }

    /**
     * Receives the comment id each time its like box is toggled in either direction.
     */
    public interface ItemThumbsListener{
        void onThubms(String commentId);
    }
}
