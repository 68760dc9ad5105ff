/*
 * Lists comments in a RecyclerView using the item_interact layout. Each row shows the poster's
 * head image loaded through Glide, the name, the creation time and the text. Rows have no click
 * handling.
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

public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.MyViewHolder> {

    private List<CommentListBean> data;
    private Context context;

    public VideoCommentAdapter(Context context, List<CommentListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, so layout params come from
        // the parent while RecyclerView still adds the view itself.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_interact, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        RequestOptions options = new RequestOptions();
        // loading_circle shows while the head image loads, and zbindexbanner replaces it when
        // loading fails.
        options.placeholder(R.mipmap.loading_circle)
                .error(R.mipmap.zbindexbanner);
        Glide.with(context).setDefaultRequestOptions(options)
                .load(data.get(position).getUser_head())
                .into(holder.item_interact_heard);
        holder.item_interact_name.setText(data.get(position).getUser_name());
        holder.item_interact_date.setText(data.get(position).getCreatetime());
        // The comment text goes to the view with id item_interact_content, which the holder stores
        // in this field.
        holder.live_synopsis_comment_content.setText(data.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data != null ? data.size() : 0;
    }

    public class MyViewHolder extends RecyclerView
            .ViewHolder {

        MyImageView item_interact_heard;
        TextView item_interact_name;
        TextView item_interact_date;
        TextView live_synopsis_comment_content;

        public MyViewHolder(final View itemView) {
            super(itemView);
            item_interact_heard = itemView.findViewById(R.id.item_interact_heard);
            item_interact_name = itemView.findViewById(R.id.item_interact_name);
            item_interact_date = itemView.findViewById(R.id.item_interact_date);
            // The field name differs from the layout id it is bound to, item_interact_content.
            live_synopsis_comment_content = itemView.findViewById(R.id.item_interact_content);

        }
    }
}
