/*
 * Shows a user's shared posts in a RecyclerView list. addData appends a page of Share beans, and
 * onBindViewHolder fills one row from a bean and wires two taps. Tapping the avatar opens
 * CommunityPersonInfoActivity with the user id as "uid". Tapping the row opens
 * CommunityPostDetailActivity with the post id as "pId", unless the bean's isDelete flag is 1, in
 * which case only a toast is shown.
 */
package com.galtavia.yingpu.activity.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.view.CommunityPersonInfoActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPostDetailActivity;
import com.galtavia.yingpu.bean.communityBean.PersonShareResult;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityPersonShareAdapter  extends RecyclerView.Adapter<CommunityPersonShareAdapter.ViewHolder> {

    private Context mContext;
    private ItemThumbsListener mListener;

    /**
     * Rows in display order. The list starts empty and only grows through addData, so getItemCount
     * is 0 until the first non-null page arrives.
     */
    private List<PersonShareResult.DataBean.Share> mShares;

    public CommunityPersonShareAdapter(Context mContext){
        this.mContext=mContext;
        mShares=new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(mContext).
                inflate(R.layout.item_cmmuinty_person_share_layout,parent,false);
        return new CommunityPersonShareAdapter.ViewHolder(v);
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setListener(ItemThumbsListener listener) {
        this.mListener=listener;
    }

    /**
     *点赞监听
     */
    public interface ItemThumbsListener{
        void onThubms(String id);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the click listeners created below read the bean of this bind and not
        // of a later one when the holder is reused.
        final PersonShareResult.DataBean.Share share=mShares.get(position);
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(mContext, CommunityPersonInfoActivity.class);
                i.putExtra("uid",share.getUserId());
                mContext.startActivity(i);
            }
        });
        // The same default drawable is shown while the avatar loads and again if loading fails, so
        // the view is never left empty.
        RequestOptions options=new RequestOptions().
                error(R.mipmap.module_commuinty_partical_default).
                placeholder(R.mipmap.module_commuinty_partical_default);
        Glide.with(mContext).
                setDefaultRequestOptions(options).
                load(share.getUserHead()).into(holder.mImageView);

        holder.tvName.setText(share.getUserName());
        holder.tvComment.setText(share.getContent());
        holder.mTime.setText(share.getCreateTime());
        // The sharer's name is prefixed with "@", so a name "abc" shows as "@abc".
        holder.mName.setText("@"+share.getShareUserName());
        holder.mContent.setText(share.getContent());
        holder.tvComment.setText("分享帖子");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An isDelete of 1 marks a removed post. The method returns after the toast, so
                // the detail screen is never opened for it.
                if (share.getIsDelete()==1){
                    ToastUtil.showToast(mContext,"该帖子已被删除");
                    return;
                }
                Intent intent=new Intent(mContext, CommunityPostDetailActivity.class);
                intent.putExtra("pId",share.getPId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Appends rather than replaces, which suits paged loading. A null page is ignored, and
     * notifyDataSetChanged rebinds every row.
     */
    public void addData(List<PersonShareResult.DataBean.Share> shares){
        if (shares==null)return;
        mShares.addAll(shares);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mShares.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private CircleImageView mImageView;
        private TextView tvName;
        private TextView tvComment;
        private TextView mTime;
        private TextView mName;
        private TextView mContent;

        public ViewHolder(View itemView) {
            super(itemView);

            mImageView=itemView.findViewById(R.id.civ_portrait);
            tvName=itemView.findViewById(R.id.tv_name);
            tvComment=itemView.findViewById(R.id.tv_comment);
            mTime=itemView.findViewById(R.id.tv_time);
            mName=itemView.findViewById(R.id.tv_report_name);
            mContent=itemView.findViewById(R.id.tv_report_content);
            // The time view is forced visible here, whatever visibility the item layout gives it.
            mTime.setVisibility(View.VISIBLE);

        }
    }
}
