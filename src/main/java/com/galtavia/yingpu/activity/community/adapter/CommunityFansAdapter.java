/*
 * Shows a list of users as rows with an avatar, a name and a follow control, and reports follow
 * toggles and row taps to a FollowListener. Rows arrive through addDatas, which appends to mUsers
 * and redraws the whole list. onBindViewHolder reads each user's isKeep code to choose between the
 * checkbox and the mFollow text, then attaches the listeners. The constructor's position value
 * selects which visibility rules run after a toggle, and isSelf adjusts those rules.
 * setFollowListener has to run before any row is toggled or tapped, because every listener calls
 * mFollowListener directly.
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
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.communityBean.CommunityFansFollowResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityFansAdapter extends RecyclerView.Adapter<CommunityFansAdapter.ViewHolder> {
    private FollowListener mFollowListener;
    private List<CommunityFansFollowResult.DataBean.User> mUsers;
    private Context mContext;
    /**
     * Compared against mPosition after each toggle. Any other mPosition value still reports
     * onFollow but changes no visibility.
     */
    private final int INTENT_FANS = 3;
    private final int INTENT_FOLLOW = 4;
    /**
     * Only the value 1 is tested. With 1, checking a row in fans mode swaps the checkbox for
     * mFollow.
     */
    private int isSelf;
    private int mPosition;

    public CommunityFansAdapter(Context context, int position, int isSelf) {
        mPosition = position;
        mContext = context;
        this.isSelf = isSelf;
        mUsers = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_community_fans_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommunityFansFollowResult.DataBean.User user = mUsers.get(position);
        Glide.with(mContext).load(user.getUserHead()).into(holder.mCircleImageView);
        holder.mName.setText(user.getUserName());
        // 复用的 holder 上还挂着上一条数据的监听，先移除，避免设置状态时误触发
        holder.mCheckBox.setOnCheckedChangeListener(null);
        // isKeep codes: 0 shows an unchecked checkbox, 1 shows a checked checkbox, 2 hides a
        // checked checkbox and shows mFollow. Any other value leaves the recycled holder's
        // previous state as it was.
        switch (user.getIsKeep()) {
            case 0:
                holder.mCheckBox.setChecked(false);
                holder.mCheckBox.setVisibility(View.VISIBLE);
                holder.mFollow.setVisibility(View.GONE);
                break;
            case 1:
                holder.mCheckBox.setChecked(true);
                holder.mCheckBox.setVisibility(View.VISIBLE);
                holder.mFollow.setVisibility(View.GONE);
                break;
            case 2:

                // The box is checked even while hidden, so the uncheck in mFollow's click handler
                // is a real change and fires the listener.
                holder.mCheckBox.setChecked(true);
                holder.mCheckBox.setVisibility(View.GONE);
                holder.mFollow.setVisibility(View.VISIBLE);
                break;
        }
        // A row for the user's own account hides the checkbox whatever isKeep says. mFollow keeps
        // the visibility the switch gave it.
        if (user.getIsSelf() == 1) {
            holder.mCheckBox.setVisibility(View.GONE);
        }
        // The listener is attached only after the state above is set, so those setChecked calls
        // never report onFollow.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new checked state is reported before any visibility change, together with
                // the bound user's id.
                mFollowListener.onFollow(user.getUserId(), isChecked);
                // Fans mode (3) with isSelf 1: checking shows mFollow and unchecking restores the
                // checkbox. Follow mode (4) with isSelf 1: checking restores the layout for the
                // loaded isKeep, so 1 gives the checkbox, 2 gives mFollow and 0 changes nothing.
                // This adapter never updates isKeep.
                switch (mPosition) {
                    case INTENT_FANS:
                        if (isChecked) {
                            if (isSelf == 1) {
                                holder.mFollow.setVisibility(View.VISIBLE);
                                holder.mCheckBox.setVisibility(View.GONE);
                            }
                        } else {
                            holder.mCheckBox.setVisibility(View.VISIBLE);
                            holder.mFollow.setVisibility(View.GONE);
                        }
                        break;
                    case INTENT_FOLLOW:
                        if (isChecked) {
                            if (isSelf == 1) {
                                if (user.getIsKeep() == 1) {
                                    holder.mCheckBox.setVisibility(View.VISIBLE);
                                    holder.mFollow.setVisibility(View.GONE);
                                } else if (user.getIsKeep() == 2) {
                                    holder.mCheckBox.setVisibility(View.GONE);
                                    holder.mFollow.setVisibility(View.VISIBLE);
                                }
                            }else {
                                holder.mCheckBox.setVisibility(View.VISIBLE);
                                holder.mFollow.setVisibility(View.GONE);
                            }
                        } else {
                            holder.mCheckBox.setVisibility(View.VISIBLE);
                            holder.mFollow.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });

        holder.mFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking fires the listener above with false, so onFollow(userId, false) runs
                // and both modes show the checkbox again.
                holder.mCheckBox.setChecked(false);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFollowListener.onItemClick(user.getUserId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    public void setFollowListener(FollowListener followListener) {
        mFollowListener = followListener;
    }

    /**
     * Existing rows are kept and new ones follow them. A null list adds nothing but still triggers
     * a full redraw.
     */
    public void addDatas(List<CommunityFansFollowResult.DataBean.User> list) {
        if (list != null) {
            mUsers.addAll(list);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox mCheckBox;
        private CircleImageView mCircleImageView;
        private TextView mName;
        private TextView mFollow;

        public ViewHolder(View itemView) {
            super(itemView);
            mCircleImageView = (CircleImageView) itemView.findViewById(R.id.civ_portrait);
            mName = (TextView) itemView.findViewById(R.id.tv_name);
            mFollow = (TextView) itemView.findViewById(R.id.tv_follow);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.cb_follow);
        }
    }

    /**
     * onFollow's isKeep is the checkbox's new checked state, and onItemClick gets only the tapped
     * user's id.
     */
    public interface FollowListener {
        /**
         * @param userId 用户id
         * @param isKeep 是否关注
         */
        void onFollow(String userId, boolean isKeep);

        void onItemClick(String userId);

    }

}
