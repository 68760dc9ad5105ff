/*
 * Shows answers in a RecyclerView that grows page by page, each row with an avatar, a name, the
 * text, the time, a comment count, a like count and an SVIP badge. A check box lets the user like
 * or unlike each row. A toggle recolors the box, recomputes the count from the bean, writes the
 * new count and state back into the bean, and then reports the answer's id to the
 * ItemEventListener. A tap on the comment count also reports the id. Because the bean holds the
 * row's current state, a later bind shows that state again.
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
import com.galtavia.yingpu.fragment.live.bean.ModuleAnsList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ModuleAnsListAdapter extends RecyclerView.Adapter<ModuleAnsListAdapter.ViewHolder> {

    /**
     * Rows in display order. addData only appends to it, and the toggle handler edits its beans in
     * place.
     */
    private List<ModuleAnsList.DataBean> mList;
    private Context mContext;
    /**
     * Set through setListener. Both handlers call it directly, so it must be set before any row is
     * tapped.
     */
    private ItemEventListener mListener;

    public ModuleAnsListAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }


    @NonNull
    @Override
    public ModuleAnsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_exercese_ans2_view, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Appends the page and redraws all rows. list must not be null, since addAll is called on it
     * directly.
     */
    public void addData(List<ModuleAnsList.DataBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ModuleAnsListAdapter.ViewHolder holder, int position) {
        final ModuleAnsList.DataBean bean = mList.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.module_commuinty_partical_default)
                .error(R.mipmap.module_commuinty_partical_default);
        Glide.with(mContext).load(bean.getUser_head()).apply(options).into(holder.portrait);
        holder.content.setText(bean.getContent());
        holder.name.setText(bean.getUser_name());
        holder.time.setText(bean.getCreate_time());
        holder.comment.setText(bean.getComment_num());
        // zan_num is a String, since setStatue parses it, so it is shown as text and not looked up
        // as a resource id.
        holder.follow.setText(bean.getZan_num());
        // Drop the listener of a recycled view so restoring the state does not report a follow
        holder.follow.setOnCheckedChangeListener(null);
        holder.follow.setChecked(bean.getIf_zan() == 1);
        // The color follows the stored state, red when liked and dark text otherwise, the same
        // colors the handler sets on a toggle.
        holder.follow.setTextColor(mContext.getResources().getColor(
                bean.getIf_zan() == 1 ? R.color.community_red : R.color.text_dark_more));
        setVip(holder.vip, bean.getIs_svip());
        holder.follow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.follow.setTextColor(mContext.getResources().getColor(R.color.community_red));
                } else {
                    holder.follow.setTextColor(mContext.getResources().getColor(R.color.text_dark_more));
                }
                // Must run before setIf_zan below, because it reads the old if_zan. With zan_num 5
                // and if_zan 0, checking shows 6. Had if_zan already become 1, it would show 5.
                setStatue(holder.follow, bean, isChecked);
                // Kept in the bean, so the row shows this state again when it is bound anew.
                bean.setZan_num(holder.follow.getText().toString());
                bean.setIf_zan(isChecked ? 1 : 0);
                // Only the id is passed, and the new state lives in the bean. The same call
                // happens for liking and for unliking.
                mListener.onFollow(bean.getId());
            }
        });
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.comment(bean.getId());
            }
        });

    }

    /**
     * Derives the shown count from the bean (the server's snapshot, updated after each tap), not
     * from the current text, so repeated toggling never drifts. For zan_num "5" and if_zan 0,
     * checking shows 6 and unchecking shows 5 again. For if_zan 1, unchecking shows 4. zan_num
     * must parse as an int, or parseInt throws NumberFormatException.
     */
    private void setStatue(CheckBox follow, ModuleAnsList.DataBean bean, boolean isChecked) {
        int num = Integer.parseInt(bean.getZan_num());
        if (isChecked) {
            int result = bean.getIf_zan() == 0 ? num + 1 : num;
            follow.setText(result + "");
        } else {
            int result = bean.getIf_zan() == 1 ? num - 1 : num;
            follow.setText(result + "");
        }
    }

    /**
     * Replaces any earlier listener. Rows bound before this call still reach the new one, because
     * the handlers read the field when tapped.
     */
    public void setListener(ItemEventListener listener) {
        mListener = listener;
    }

    /**
     * 0 hides the badge and 1 shows SVIP. Other values leave it unchanged.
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
        private TextView comment;
        private TextView time;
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
            vip = itemView.findViewById(R.id.tv_svip);
        }
    }

    /**
     * onFollow gets the answer id after each like toggle, and comment gets it when the comment
     * count is tapped.
     */
    public interface ItemEventListener {
        void onFollow(String id);

        void comment(String id);
    }
}
