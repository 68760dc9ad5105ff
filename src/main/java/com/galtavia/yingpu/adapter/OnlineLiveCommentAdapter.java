/*
 * Binds comments into rows that each show the author's avatar and the comment text, one row per
 * CommentListBean in the given list; a null list yields no rows.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.CommentListBean;
import com.galtavia.yingpu.view.MyImageView;

import java.util.List;

public class OnlineLiveCommentAdapter extends RecyclerView.Adapter<OnlineLiveCommentAdapter.MyViewHolder> {
    private Context context;
    private List<CommentListBean> data;

    public OnlineLiveCommentAdapter(Context context, List<CommentListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public OnlineLiveCommentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OnlineLiveCommentAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(OnlineLiveCommentAdapter.MyViewHolder holder, int position) {

        RequestOptions options = new RequestOptions();
        // A circular loading image shows while the avatar downloads. If the load fails, the
        // zbindexbanner image appears instead of the placeholder.
        options.placeholder(R.mipmap.loading_circle).
                error(R.mipmap.zbindexbanner);
        Glide.with(context).setDefaultRequestOptions(options)
                .load(data.get(position).getUser_head())
                .into(holder.item_live_comment_iv);
        // Bound straight from the bean, with no check for null or empty content.
        holder.item_live_comment_content.setText(data.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_live_comment_content;
        /**
         * Uses the app's own MyImageView, so the view with this id in item_live_comment must be of
         * that type for the cast to hold.
         */
        MyImageView item_live_comment_iv;
        public MyViewHolder(View view) {
            super(view);
            item_live_comment_content = (TextView) view.findViewById(R.id.item_live_comment_content);
            item_live_comment_iv = (MyImageView) view.findViewById(R.id.item_live_comment_iv);

        }
    }
}
