/*
 * Lists circles in one of two modes fixed at construction. In visible mode it shows home-page
 * circles with a fan count and a follow checkbox. In hidden mode it shows topic circles with only
 * the second image and name. Only the list for the chosen mode is created, so addData belongs to
 * visible mode and addCircle/addCircles belong to hidden mode. A row tap passes the circle id to
 * ItemClickListener. A checkbox toggle changes the shown count locally and reports the position
 * and new state to CircleListener.
 */
package com.galtavia.yingpu.activity.community.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.ItemClickListener;
import com.galtavia.yingpu.bean.communityBean.CommunityHomeResult;
import com.galtavia.yingpu.bean.communityBean.PersonHomeResult;
import com.galtavia.yingpu.bean.communityBean.TopicDetailResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommunityCircleAdapter extends RecyclerView.Adapter<CommunityCircleAdapter.ViewHolder> {

    private Context mContext;
    /**
     * true selects the follow style with a fan count; false selects the plain topic style.
     */
    private boolean isVisible = true;
    List<CommunityHomeResult.DataBean.CircleBean> mCircleBeanList;
    List<TopicDetailResult.TopicDetail.Topic.Circle> circles;
    private ItemClickListener mListener;
    private CircleListener mCircleListener;
    private static final String TAG = "CommunityCircleAdapter";

    public CommunityCircleAdapter(Context context) {
        mContext = context;
        mCircleBeanList = new ArrayList<>();
    }

    /**
     * Only the list for the chosen mode is allocated, so the other mode's field stays null and its
     * add method would throw a NullPointerException.
     */
    public CommunityCircleAdapter(Context context, boolean isVisible) {
        mContext = context;
        this.isVisible = isVisible;
        if (!isVisible) {
            circles = new ArrayList<>();
        } else {
            mCircleBeanList = new ArrayList<>();
        }
    }

    public void addData(List<CommunityHomeResult.DataBean.CircleBean> list) {
        mCircleBeanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so a caller's edits show on the next bind.
     */
    public List<CommunityHomeResult.DataBean.CircleBean> getList() {
        return mCircleBeanList;
    }

    /**
     * Hidden mode only; it appends to circles and redraws all rows.
     */
    public void addCircle(List<TopicDetailResult.TopicDetail.Topic.Circle> circleList) {
        circles.addAll(circleList);
        Log.e(TAG, "addCircle: " + circleList.size());
        notifyDataSetChanged();
    }
    public void addCircles(List<PersonHomeResult.DataBean.Info.PersonCircle> circleList) {
        // A person's circle has the topic circle's fields, so it is copied into one through JSON.
        circles.addAll(Arrays.asList(new Gson().fromJson(new Gson().toJson(circleList), TopicDetailResult.TopicDetail.Topic.Circle[].class)));
        Log.e(TAG, "addCircle: " + circles.size());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_community_circle_layout, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        Log.e(TAG, "onBindViewHolder: " + i);
        // These defaults remain in hidden mode, where isKeep stays 0 and the hidden checkbox is
        // unchecked.
        String cid = "";
        int isKeep = 0;
        if (!isVisible) {//话题中的圈子样式，不显示关注
            TopicDetailResult.TopicDetail.Topic.Circle circle = circles.get(i);
            viewHolder.mCheckBox.setVisibility(View.GONE);
            viewHolder.mNum.setVisibility(View.GONE);
            viewHolder.mCircleImageView.setVisibility(View.GONE);
            viewHolder.mCircleImageView2.setVisibility(View.VISIBLE);
            viewHolder.mName.setVisibility(View.GONE);
            viewHolder.mName2.setVisibility(View.VISIBLE);
            Log.e(TAG, "onBindViewHolder: " + circle.getImg());
            Glide.with(mContext)
                    .load(circle.getImg())
                    .apply(new RequestOptions().error(R.mipmap.module_commuinty_circle_default).
                            placeholder(R.mipmap.module_commuinty_circle_default))
                    .into(viewHolder.mCircleImageView2);
            viewHolder.mName2.setText(circle.getTitle());
            cid = circle.getCId();
            isKeep = 0;
        } else {//带关注人数和关注按钮的样式
            CommunityHomeResult.DataBean.CircleBean circleBean = mCircleBeanList.get(i);
            viewHolder.mCircleImageView2.setVisibility(View.GONE);
            viewHolder.mCircleImageView.setVisibility(View.VISIBLE);
            viewHolder.mName2.setVisibility(View.GONE);
            viewHolder.mName.setVisibility(View.VISIBLE);
            num = circleBean.getFans() + "";
            isFollow = circleBean.getIsKeep();
            Glide.with(mContext).load(circleBean.getImg())
                    .apply(new RequestOptions().error(R.mipmap.module_commuinty_circle_default).
                            placeholder(R.mipmap.module_commuinty_circle_default))
                    .into(viewHolder.mCircleImageView);
            Log.e(TAG, "onBindViewHolder: " + circleBean.getImg());
            viewHolder.mName.setText(circleBean.getTitle());
            // The follow text is formatted from the fan count through a string resource.
            viewHolder.mNum.setText(mContext.getString(R.string.community_circle_follow, circleBean.getFans()));
            isKeep = circleBean.getIsKeep();
            cid = circleBean.getCId();
        }
        // The anonymous listener can only capture a final variable, and cid is assigned in two
        // branches, so it is copied here.
        final String finalCid = cid;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mListener must be set through setListener before rows can be tapped.
                mListener.onClick(finalCid);
            }
        });
        // 每一项记住自己的关注状态和人数
        final int followState = isFollow;
        final String followNum = num;
        // 复用的 holder 先移除旧监听，避免 setChecked 触发上一项的回调
        viewHolder.mCheckBox.setOnCheckedChangeListener(null);
        // Only isKeep 1 checks the box; any other value leaves it unchecked.
        if (isKeep == 1) {
            viewHolder.mCheckBox.setChecked(true);
        } else {
            viewHolder.mCheckBox.setChecked(false);
        }
        viewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The count is worked out from the values captured at bind time, not from the last
                // toggle. For example, with fans "10" and isFollow 1, unchecking shows 9 and
                // checking again shows 10. The bound data is not changed here, so a rebind shows
                // the stored value again. The callback gets the position captured at bind.
                viewHolder.mNum.setText(mContext.getString(R.string.community_circle_follow, Integer.parseInt(getFollowNum(followState, followNum, b))));
                mCircleListener.onFollow(i, b);
            }
        });
    }

    /**
     * Scratch values written during a visible-mode bind and captured per row right after.
     */
    String num;
    int isFollow;

    @Override
    public int getItemCount() {
        // The count comes from the current mode's list, and a null list counts as zero.
        if(isVisible){
            Log.e(TAG, "mCircleBeanList: " + (mCircleBeanList==null?0:mCircleBeanList.size()));
            return mCircleBeanList != null ? mCircleBeanList.size() : 0;
        }else {
            Log.e(TAG, "circles: " + (circles==null?0:circles.size()));
            return circles != null ? circles.size() : 0;
        }
    }

    /**
     * The row layout holds two image/name pairs, and each bind sets which pair is visible.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView mCircleImageView;
        private CircleImageView mCircleImageView2;
        private TextView mName;
        private TextView mName2;
        private TextView mNum;
        private CheckBox mCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            mNum = itemView.findViewById(R.id.tv_num);
            mCheckBox = itemView.findViewById(R.id.cb_follow);
            mCircleImageView = itemView.findViewById(R.id.cv_portrait);
            mCircleImageView2 = itemView.findViewById(R.id.cv_portrait2);
            mName = itemView.findViewById(R.id.tv_name);
            mName2 = itemView.findViewById(R.id.tv_name2);
        }
    }


    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public void setCircleListener(CircleListener listener) {
        this.mCircleListener = listener;
    }

    /**
     * The count changes only when the checked state differs from the starting state. Starting
     * unfollowed with "5", checking gives "6" and unchecking gives "5". Starting followed with
     * "5", unchecking gives "4". A non-numeric numStr throws NumberFormatException.
     */
    private String getFollowNum(int isFollow, String numStr, boolean isChecked) {
        int num = Integer.parseInt(numStr);
        if (isFollow == 1) {
            if(!isChecked){
                num--;
            }
        } else {
            if (isChecked) {
                num++;
            }
        }
        return num + "";
    }

    public interface CircleListener {
        void onFollow(int i, boolean isFollow);
    }
}
