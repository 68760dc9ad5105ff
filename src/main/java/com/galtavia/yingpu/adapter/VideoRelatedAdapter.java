/*
 * Binds VideoRelatedBean items into rows of item_related_video_layout. Each row shows a cover
 * image, title, teacher name and teacher title, up to two tags, a view count and a
 * lesson-count/price line. Click handling is attached on every bind and looks up the listener only
 * when the row is tapped, so setOnItemClickListener may be called at any time. The list given to
 * the constructor must be non-null, since getItemCount reads its size directly.
 */
package com.galtavia.yingpu.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.video.VideoRelatedBean;

import java.util.List;

/**
 * 相关视频列表适配器
 */
public class VideoRelatedAdapter extends RecyclerView.Adapter<VideoRelatedAdapter.VideHodler> {

    private Activity context;
    private List<VideoRelatedBean> videoRelatedBeanList;
    private OnItemClickListener onItemClickListener;

    public VideoRelatedAdapter(Activity context, List<VideoRelatedBean> videoRelatedBeanList) {
        this.context = context;
        this.videoRelatedBeanList = videoRelatedBeanList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VideHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_related_video_layout, viewGroup, false);
        VideHodler videHolder = new VideHodler(view);
        return videHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final VideHodler videHodler, final int i) {
        VideoRelatedBean videoRelatedBean = videoRelatedBeanList.get(i);
        Glide.with(videHodler.iv_related_video_icon.getContext()).load(videoRelatedBean.getA_pic()).into(videHodler.iv_related_video_icon);
        // Title, teacher name and teacher title must be non-null, because toString() and trim()
        // are called on each.
        videHodler.tv_related_video_title.setText(videoRelatedBean.getA_title().toString().trim());
        videHodler.tv_related_video_author.setText(videoRelatedBean.getTeacher_name().toString().trim());
        videHodler.tv_related_video_job.setText(videoRelatedBean.getTeacher_title().toString().trim());
        //标签
        String video_note = videoRelatedBean.getVideo_note();
        // video_note holds comma-separated tags and only the first two are shown. For "a,b,c",
        // note1 shows a, note2 shows b and c is dropped; for "a", only note1 is visible.
        if (!TextUtils.isEmpty(video_note)) {
            String[] split = video_note.split(",");
            // String.split drops trailing empty strings, so a value made only of commas, such as
            // ",,", yields an empty array and both tags are hidden.
            if (split.length == 0) {
                videHodler.tv_related_video_note1.setVisibility(View.GONE);
                videHodler.tv_related_video_note2.setVisibility(View.GONE);
            } else if (split.length == 1) {
                videHodler.tv_related_video_note1.setVisibility(View.VISIBLE);
                videHodler.tv_related_video_note2.setVisibility(View.GONE);
                videHodler.tv_related_video_note1.setText(split[0]);
            } else if (split.length > 1) {
                videHodler.tv_related_video_note1.setVisibility(View.VISIBLE);
                videHodler.tv_related_video_note2.setVisibility(View.VISIBLE);
                videHodler.tv_related_video_note1.setText(split[0]);
                videHodler.tv_related_video_note2.setText(split[1]);
            }
        } else {
            // A null or empty note hides both tags. Every branch sets both visibilities
            // explicitly, so a recycled holder never keeps the tags of an earlier row.
            videHodler.tv_related_video_note1.setVisibility(View.GONE);
            videHodler.tv_related_video_note2.setVisibility(View.GONE);
        }
        //视频播放次数
        String read_num = videoRelatedBean.getRead_num() == null ? "0" : videoRelatedBean.getRead_num().trim();
        // A missing read count shows as 0, giving 已有0人看过; otherwise the trimmed count is inserted
        // between the two phrases.
        videHodler.tv_related_video_read_num.setText("已有" + read_num + "人看过");
        //课程章节总数
        String kc_total = videoRelatedBean.getKc_total() != null ? videoRelatedBean.getKc_total() : "0";
        String buy_price = videoRelatedBean.getBuy_price() != null ? videoRelatedBean.getBuy_price() : "0";
        // Missing values default to "0". With kc_total 12 and buy_price 99, the text reads
        // 12讲/￥99.
        videHodler.tv_related_video_price.setText(kc_total + "讲/￥" + buy_price);

        videHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Passes the row view and the position this row was bound with. The listener
                    // is read at tap time, so while it is null taps are simply ignored.
                    onItemClickListener.onItemClick(videHodler.itemView, i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoRelatedBeanList.size();
    }

    /**
     * Caches the row's views once per inflated layout, so each bind skips findViewById.
     */
    public class VideHodler extends RecyclerView.ViewHolder {
        private ImageView iv_related_video_icon;//相关视频封面
        private TextView tv_related_video_title;//相关视频标题
        private TextView tv_related_video_author;//相关视频老师
        private TextView tv_related_video_job;//相关视频老师头衔
        private TextView tv_related_video_read_num;//相关视频播放次数
        private TextView tv_related_video_note1;//相关视频标签
        private TextView tv_related_video_note2;//相关视频标签
        private TextView tv_related_video_price;//相关视频价格

        public VideHodler(@NonNull View itemView) {
            super(itemView);
            iv_related_video_icon = (ImageView) itemView.findViewById(R.id.iv_related_video_icon);
            tv_related_video_title = (TextView) itemView.findViewById(R.id.tv_related_video_title);
            tv_related_video_author = (TextView) itemView.findViewById(R.id.tv_related_video_author);
            tv_related_video_job = (TextView) itemView.findViewById(R.id.tv_related_video_job);
            tv_related_video_read_num = (TextView) itemView.findViewById(R.id.tv_related_video_read_num);
            tv_related_video_note1 = (TextView) itemView.findViewById(R.id.tv_related_video_note1);
            tv_related_video_note2 = (TextView) itemView.findViewById(R.id.tv_related_video_note2);
            tv_related_video_price = (TextView) itemView.findViewById(R.id.tv_related_video_price);
        }
    }


    /**
     * Callback for row taps, receiving the tapped row view and the position it was bound with.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
