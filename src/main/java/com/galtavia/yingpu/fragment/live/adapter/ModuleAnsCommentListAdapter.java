/*
 * Shows comment entries in a RecyclerView, each row with an avatar, a name, the text, the time and
 * an SVIP badge. addData appends a page and redraws all rows, and cleanData empties the list. An
 * empty or null page only shows a toast and leaves the list unchanged.
 */
package com.galtavia.yingpu.fragment.live.adapter;

import android.content.Context;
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
import com.galtavia.yingpu.fragment.live.bean.ModuleAnsList;
import com.galtavia.yingpu.fragment.live.bean.ModuleCommentResult;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ModuleAnsCommentListAdapter extends RecyclerView.Adapter<ModuleAnsCommentListAdapter.ViewHolder> {

    /**
     * Rows in display order. The constructor creates it empty and never replaces it; only addData
     * grows it and only cleanData empties it.
     */
    private List<ModuleCommentResult.DataBean.CommentListBean> mList;
    /**
     * Used to inflate rows, as the Glide request context and for the toast in addData.
     */
    private Context mContext;

    public ModuleAnsCommentListAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }


    @NonNull
    @Override
    public ModuleAnsCommentListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_exercese_ans_comment_view, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Appends rather than replaces, so repeated calls build up pages in order. A null or empty
     * list counts as the end of the data: a toast appears, and neither the list nor the views
     * change.
     */
    public void addData(List<ModuleCommentResult.DataBean.CommentListBean> list) {
        if (list == null || list.size() == 0) {
            ToastUtil.showToast(mContext, "暂无更多");
            return;
        }
        mList.addAll(list);
        // A full refresh rather than a range insert, so every visible row is bound again.
        notifyDataSetChanged();
    }

    /**
     * Empties the list and calls notifyDataSetChanged so the views match it.
     */
    public void cleanData() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleAnsCommentListAdapter.ViewHolder holder, int position) {
        ModuleCommentResult.DataBean.CommentListBean bean = mList.get(position);
        // The same default image shows while the avatar loads and if loading fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.module_commuinty_partical_default)
                .error(R.mipmap.module_commuinty_partical_default);
        Glide.with(mContext).load(bean.getUser_head()).apply(options).into(holder.portrait);
        holder.content.setText(bean.getContent());
        holder.name.setText(bean.getUser_name());
        holder.time.setText(bean.getCreate_time());
        setVip(holder.vip, bean.getIs_svip());
    }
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
     * 0 hides the badge and 1 shows it with the text SVIP. Any other value leaves the view's
     * visibility and text as they were.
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
     * Finds the row's views once per inflated layout, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView content;
        private TextView time;
        private CircleImageView portrait;
        private TextView vip;

        public ViewHolder(View itemView) {
            super(itemView);
            portrait =  itemView.findViewById(R.id.civ_portrait);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
            vip = itemView.findViewById(R.id.tv_svip);

        }
    }
}
