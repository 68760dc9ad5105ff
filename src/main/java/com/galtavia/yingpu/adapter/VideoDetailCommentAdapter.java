/*
 * Lists video comments in a RecyclerView using item_video_detial_comment_layout. onBindViewHolder
 * loads the head image with Glide, falling back to default_head_image, and sets name, time and
 * text. Null values become empty strings, and other values are trimmed. Each bind installs a click
 * handler that checks the listener at click time, so setOnItemClickListener may be called before
 * or after the rows appear. setVideoCommentBeanList swaps the backing list, and the adapter then
 * needs a notification to redraw.
 */
package com.galtavia.yingpu.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.video.VideoCommentBean;

import java.util.List;

public class VideoDetailCommentAdapter extends RecyclerView.Adapter<VideoDetailCommentAdapter.VideHodler> {

    private Activity context;
    private List<VideoCommentBean> videoCommentBeanList;
    /**
     * May stay null; clicks are silently ignored until it is set.
     */
    private OnItemClickListener onItemClickListener;

    public VideoDetailCommentAdapter(Activity context, List<VideoCommentBean> videoCommentBeanList) {
        this.context = context;
        this.videoCommentBeanList = videoCommentBeanList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public List<VideoCommentBean> getVideoCommentBeanList() {
        return videoCommentBeanList;
    }

    public void setVideoCommentBeanList(List<VideoCommentBean> videoCommentBeanList) {
        // Only the reference changes; the rows on screen update after the caller notifies the
        // adapter.
        this.videoCommentBeanList = videoCommentBeanList;
    }

    @NonNull
    @Override
    public VideHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The Activity is used to inflate the row, with parent supplying layout params but not
        // attaching it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_detial_comment_layout,parent,false);
        return new VideHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideHodler videHodler, final int position) {

        VideoCommentBean videoCommentBean = videoCommentBeanList.get(position);

        // default_head_image covers all three cases: while loading, after a failed load, and when
        // the head URL is null, which triggers the fallback.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.default_head_image)
                .error(R.mipmap.default_head_image)
                .fallback(R.mipmap.default_head_image);

        // Glide is keyed to the image view's own context rather than the stored Activity.
        Glide.with(videHodler.iv_comment_icon.getContext())
                .load(videoCommentBean.getUser_head())
                .apply(requestOptions)
                .into(videHodler.iv_comment_icon);

        // A null value becomes an empty string; otherwise toString and trim remove surrounding
        // spaces, so " abc " shows as "abc".
        String userName = videoCommentBean.getUser_name()==null?"":videoCommentBean.getUser_name().toString().trim();
        String createTime = videoCommentBean.getCreatetime()==null?"":videoCommentBean.getCreatetime().toString().trim();
        String content = videoCommentBean.getContent()==null?"":videoCommentBean.getContent().toString().trim();

        videHodler.tv_comment_user_name.setText(userName);
        videHodler.tv_comment_time.setText(createTime);
        videHodler.tv_comment_content.setText(content);

        // A new handler replaces the previous one on each bind, so a reused holder reports the
        // position it was last bound to.
        videHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(videHodler.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; the row count equals the number of comments.
        return videoCommentBeanList.size();
    }

    public class VideHodler extends RecyclerView.ViewHolder {

        private ImageView iv_comment_icon;
        private TextView tv_comment_user_name;
        private TextView tv_comment_time;
        private TextView tv_comment_content;

        public VideHodler(@NonNull View itemView) {
            super(itemView);
            iv_comment_icon = itemView.findViewById(R.id.iv_comment_icon);
            tv_comment_user_name = itemView.findViewById(R.id.tv_comment_user_name);
            tv_comment_time = itemView.findViewById(R.id.tv_comment_time);
            tv_comment_content = itemView.findViewById(R.id.tv_comment_content);
        }
    }
}
