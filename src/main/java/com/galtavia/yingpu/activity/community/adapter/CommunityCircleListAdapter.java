/*
 * Shows rows of circles from CircleResult, each with an image, a title and a follow checkbox.
 * addData appends rows. Tapping a row reports its position and circle id to the nested
 * ItemClickListener. Toggling the checkbox reports the position and new state to FollowListener,
 * and both listeners must be set before the user interacts. setVisiable with any non-zero value
 * hides the checkbox on every row from the next bind.
 */
package com.galtavia.yingpu.activity.community.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.communityBean.CircleResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityCircleListAdapter extends RecyclerView.Adapter<CommunityCircleListAdapter.ViewHolder> {

    private Context mContext;
    private List<CircleResult.DataBean.Circle> mCircleList;
    private ItemClickListener mListener;
    /**
     * 0 shows the follow box and any other value hides it; the value is read during each bind.
     */
    private int isVisiable = 0;
    private FollowListener mFollowListener;

    public CommunityCircleListAdapter(Context context) {
        mContext = context;
        mCircleList = new ArrayList<>();
    }

    public void addData(List<CircleResult.DataBean.Circle> list) {
        mCircleList.addAll(list);
        notifyDataSetChanged();
    }

    public void setVisiable(int visiable) {
        this.isVisiable = visiable;
    }

    public void setFollowListener(FollowListener listener) {
        this.mFollowListener = listener;
    }

    /**
     * Returns the adapter's own list, so a caller can update a circle's follow state and have it
     * show on the next bind.
     */
    public List<CircleResult.DataBean.Circle> getCircleList() {
        return mCircleList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_community_circle_layout2, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        final CircleResult.DataBean.Circle circle = mCircleList.get(i);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(i, circle.getCId());
            }
        });
        // The same drawable is used for loading and for failure.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.loading_circle)
                .error(R.mipmap.loading_circle);
        // The options are set as defaults on the request manager returned for this context, not on
        // this single request.
        Glide.with(mContext)
                .setDefaultRequestOptions(requestOptions)
                .load(circle.getImg())
                .into(viewHolder.mImageView);
        viewHolder.name.setText(circle.getTitle());
        // 复用的 holder 先移除旧监听，避免 setChecked 触发上一项的回调
        viewHolder.follow.setOnCheckedChangeListener(null);
        // Only isKeep 1 checks the box.
        if (circle.getIsKeep() == 1) {
            viewHolder.follow.setChecked(true);
        } else {
            viewHolder.follow.setChecked(false);
        }
        viewHolder.follow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // This only reports the change; the circle's isKeep is not updated here, so a
                // rebind restores the stored state unless the caller updates the list.
                mFollowListener.onFollow(i, b);
            }
        });
        // Visibility is set on every bind, so a reused row always follows the current isVisiable.
        viewHolder.follow.setVisibility(isVisiable == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mCircleList.size();
    }

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView mImageView;
        private TextView name;
        private CheckBox follow;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.civ_portrait);
            name = itemView.findViewById(R.id.tv_name);
            follow = itemView.findViewById(R.id.cb_follow);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int i, String circleId);
    }

    public interface FollowListener {
        void onFollow(int position, boolean isFollow);
    }
}
