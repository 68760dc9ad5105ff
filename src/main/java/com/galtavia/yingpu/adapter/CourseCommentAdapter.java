/*
 * Fills a list of comments, each row showing the author's avatar, name, time and text from one
 * CommentListBean. Rows are inflated from item_course_comment, the holder looks up its views once,
 * and binding only copies values from the bean at that position. A row click is forwarded with the
 * view and the holder's position, but only for holders created after setOnItemClickListener was
 * called.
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
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.CommentListBean;
import com.galtavia.yingpu.view.MyImageView;

import java.util.List;

public class CourseCommentAdapter extends RecyclerView.Adapter<CourseCommentAdapter.MyViewHolder> {
    private Context context;
    private List<CommentListBean> data;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public CourseCommentAdapter(Context context, List<CommentListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Call this before the list lays out its first rows, because holders read this field only in
     * their constructor.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_comment, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The avatar loads asynchronously; loading_circle shows meanwhile and zbindexbanner
        // replaces it if the load fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_circle).error(R.mipmap.zbindexbanner);
        Glide.with(context).setDefaultRequestOptions(options).load(data.get(position).getUser_head()).into(holder.item_interact_heard);
        holder.item_interact_name.setText(data.get(position).getUser_name());
        holder.item_interact_date.setText(data.get(position).getCreatetime());
        holder.live_synopsis_comment_content.setText(data.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        int size = 0 ;
        if (data != null) {
            size = data.size() ;
        }
        return size ;
    }

    //自定义View
    public class MyViewHolder extends RecyclerView.ViewHolder {
        MyImageView item_interact_heard ;
        TextView item_interact_name ;
        TextView item_interact_date ;
        TextView live_synopsis_comment_content ;

        public MyViewHolder(View view) {
            super(view);
            item_interact_heard = (MyImageView)view.findViewById(R.id.item_interact_heard);
            item_interact_name = (TextView)view.findViewById(R.id.item_interact_name);
            item_interact_date = (TextView)view.findViewById(R.id.item_interact_date);
            live_synopsis_comment_content = (TextView)view.findViewById(R.id.live_synopsis_comment_content);

            // Checked once per holder, so a listener set after this holder exists is never
            // attached to it.
            if(onRecyclerViewItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerViewItemClickListener.onItemClick(v,getPosition());
                    }
                });
            }
        }
    }
}
