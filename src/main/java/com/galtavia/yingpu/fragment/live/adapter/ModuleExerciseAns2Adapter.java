/*
 * Shows the answers under one exercise in a nested list. Each row has an avatar, a name, the text,
 * comment and like counts, the time and an SVIP badge. The adapter works on the list handed to its
 * constructor, not a copy. Like toggles written into its beans therefore stay in the caller's
 * objects and show again when a new adapter is built over the same list. Each toggle recolors the
 * check box, recomputes the count, stores the count and state in the bean, and reports the id.
 * Tapping the comment count or the row reports the id through comment.
 */
package com.galtavia.yingpu.fragment.live.adapter;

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
import com.galtavia.yingpu.fragment.live.bean.ModuleExerciseListInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ModuleExerciseAns2Adapter extends RecyclerView.Adapter<ModuleExerciseAns2Adapter.ViewHolder> {

    /**
     * Either the caller's list itself or, when that is null, a new empty one. Nothing here adds or
     * removes items.
     */
    private List<ModuleExerciseListInfo.DataBean.AnswerBean.AnswerArrBean> mList;
    private Context mContext;
    /**
     * Fixed at construction and called directly by each handler, so it has to be non-null.
     */
    private ItemEventListener mListener;

    public ModuleExerciseAns2Adapter(Context context, List<ModuleExerciseListInfo.DataBean.AnswerBean.AnswerArrBean> data, ItemEventListener listener) {
        mContext = context;
        if (data != null) {
            mList = data;
        } else {
            mList = new ArrayList<>();
        }
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_exercese_ans2_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ModuleExerciseListInfo.DataBean.AnswerBean.AnswerArrBean bean = mList.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.module_commuinty_partical_default)
                .error(R.mipmap.module_commuinty_partical_default);
        Glide.with(mContext).load(bean.getUserHead()).apply(options).into(holder.portrait);
        holder.content.setText(bean.getContent());
        holder.name.setText(bean.getUserName());
        holder.comment.setText(bean.getCommentNum());
        // zanNum is a String, since setStatue parses it, so it is shown as text.
        holder.follow.setText(bean.getZanNum());
        holder.time.setText(bean.getCreate_time());
        // Drop the listener of a recycled view so restoring the state does not report a follow
        holder.follow.setOnCheckedChangeListener(null);
        holder.follow.setChecked(bean.getIf_zan() == 1);
        // Red for a liked answer and dark text otherwise, the same colors the handler applies on a
        // toggle.
        holder.follow.setTextColor(mContext.getResources().getColor(bean.getIf_zan() == 1 ? R.color.community_red : R.color.text_dark_more));
        setVip(holder.vip, bean.getIsSvip());
        holder.follow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.follow.setTextColor(mContext.getResources().getColor(R.color.community_red));
                } else {
                    holder.follow.setTextColor(mContext.getResources().getColor(R.color.text_dark_more));
                }
                // Runs before setIf_zan because it compares against the old state. zanNum 3 with
                // if_zan 0 shows 4 on checking. Had if_zan already been 1, it would show 3.
                setStatue(holder.follow, bean, isChecked);
                // Kept in the bean, so the row shows this state again when it is bound anew.
                bean.setZanNum(holder.follow.getText().toString());
                bean.setIf_zan(isChecked ? 1 : 0);
                // Reports only the id. The listener gets the same call for liking and for
                // unliking.
                mListener.onFollow(bean.getId());
            }
        });
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.comment(bean.getId());
            }
        });
        // The whole row also reports through comment, so a tap on a part of the row without its
        // own click handler acts like tapping the comment count.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.comment(bean.getId());
            }
        });

    }

    /**
     * 0 hides the badge and 1 shows SVIP. Other values leave it as it was.
     */
    private void setVip(TextView textView, int svip) {
       switch (svip) {
           case 0:
               textView.setVisibility(View.GONE);
               break;
           case 1:
               textView.setVisibility(View.VISIBLE);
               textView.setText("SVIP");
               break;
       }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * follow is the like check box, and its label is the count.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView content;
        private TextView time;
        private TextView comment;
        private TextView vip;
        private CircleImageView portrait;
        private CheckBox follow;

        public ViewHolder(View itemView) {
            super(itemView);
            portrait = (CircleImageView) itemView.findViewById(R.id.civ_portrait);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            comment = (TextView) itemView.findViewById(R.id.tv_comment);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            follow = (CheckBox) itemView.findViewById(R.id.cb_follow);
            vip = (TextView) itemView.findViewById(R.id.tv_svip);

        }
    }

    /**
     * Derives the count from the bean (the server's snapshot, updated after each tap), so toggling
     * never drifts. For zanNum "3" and if_zan 0, checking shows 4 and unchecking shows 3. For
     * if_zan 1, unchecking shows 2. zanNum must parse as an int.
     */
    private void setStatue(CheckBox follow, ModuleExerciseListInfo.DataBean.AnswerBean.AnswerArrBean bean, boolean isChecked) {
        int num = Integer.parseInt(bean.getZanNum());
        if (isChecked) {
            int result = bean.getIf_zan() == 0 ? num + 1 : num;
            follow.setText(result + "");
        } else {
            int result = bean.getIf_zan() == 1 ? num - 1 : num;
            follow.setText(result + "");
        }
    }

    /**
     * Both calls carry only the answer id. ModuleExerciseAnsAdapter forwards them to its own
     * listener.
     */
    public interface ItemEventListener {
        void onFollow(String id);
        void comment(String id);
    }
}
