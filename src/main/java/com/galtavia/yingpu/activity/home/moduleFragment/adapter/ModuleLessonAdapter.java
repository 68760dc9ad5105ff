/*
 * Lists a module's lesson videos in a RecyclerView and opens the video page for any tapped row.
 * addData appends VideoListBean rows and refreshes all rows. onBindViewHolder fills the cover,
 * read count, title, price, teacher fields and divider. Unlike the article and document lists, the
 * click path makes no purchase checks: every tap starts VideoPageActivity with the row's ids and
 * the module id given at construction.
 */
package com.galtavia.yingpu.activity.home.moduleFragment.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.bean.module.ModuleAcllInfo;

import java.util.ArrayList;
import java.util.List;

public class ModuleLessonAdapter extends RecyclerView.Adapter<ModuleLessonAdapter.HomeXuexifangViewHolder> {
    private Context mContext;
    private List<ModuleAcllInfo.DataBean.VideoListBean> mList;
    /**
     * Module id from the constructor, forwarded as the cid extra on every click.
     */
    private String mCid;

    public ModuleLessonAdapter(Context mContext, String moduleID) {
        this.mContext = mContext;
        mList = new ArrayList<>();
        mCid = moduleID;
    }

    /**
     * No guard here: a null list makes ArrayList.addAll throw NullPointerException, and an empty
     * list still triggers a full refresh.
     */
    public void addData(List<ModuleAcllInfo.DataBean.VideoListBean> videoList) {
        mList.addAll(videoList);
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public HomeXuexifangViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_module_lesson, viewGroup, false);
        return new HomeXuexifangViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeXuexifangViewHolder viewHolder, int i) {
        ModuleAcllInfo.DataBean.VideoListBean info = mList.get(i);

        // Placeholder and error share one drawable, so a missing cover never shows a recycled
        // image.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(info.getA_pic()).into(viewHolder.main_iv);
        // Text is the literal prefix 已有 followed by the module_read_num format result for
        // read_num.
        viewHolder.home_xuexifang_left_top_tv.setText("已有" + mContext.getResources().getString(R.string.module_read_num
                , info.getRead_num()) + "");
        viewHolder.name_tv.setText(info.getA_title() + "");
        // Lesson count is shown only when kc_total is non-null and not "0"; e.g. kc_total "12" and
        // price "99" give 12讲/¥99, while "0" gives just ¥99.
        if (null != info.getKc_total() && !"0".equals(info.getKc_total())) {
            viewHolder.price_tv.setText(info.getKc_total() + "讲" + "/" + "¥" + info.getBuy_price());
        } else {
            viewHolder.price_tv.setText("¥" + info.getBuy_price());
        }

        //教师姓名/职称
        if (info.getTeacher_name() != null && !"null".equals(info.getTeacher_name())) {
            viewHolder.teacherName.setText(info.getTeacher_name() + "");
        } else {
            viewHolder.teacherName.setText("");
        }

        if (info.getTeacher_zhiwei() != null && !"null".equals(info.getTeacher_zhiwei())) {
            viewHolder.teacherJob.setText(info.getTeacher_zhiwei() + "");
        } else {
            viewHolder.teacherJob.setText("");
        }
        // Badge uses GONE here, so it takes no space in lesson rows.
        viewHolder.home_xuexifang_main_svip_cos.setVisibility(View.GONE);

        // The last row uses INVISIBLE, not GONE, so its divider keeps its height while hidden.
        if (i == mList.size() - 1) {
            viewHolder.line_bottom.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.line_bottom.setVisibility(View.VISIBLE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, VideoPageActivity.class);
                intent.putExtra("a_id", info.getA_id());
                intent.putExtra("cid", mCid);
                intent.putExtra("a_pic", info.getA_pic());
                // parseInt throws NumberFormatException for a null or non-integer leixing, and the
                // video page then does not open.
                intent.putExtra("type", Integer.parseInt(info.getLeixing()));

                //分享链接和分享标题
                intent.putExtra("weixin_share_url", info.getShare_weburl());
                intent.putExtra("weixin_share_content", info.getA_title());

                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up every child view once when the row is inflated; onBindViewHolder only sets their
     * content.
     */
    class HomeXuexifangViewHolder extends RecyclerView.ViewHolder {
        private ImageView main_iv;
        private TextView name_tv;
        private TextView price_tv;
        private TextView home_xuexifang_main_svip_cos;
        private TextView home_xuexifang_left_top_tv;
        private View line_bottom;
        private TextView teacherName;
        private TextView teacherJob;

        public HomeXuexifangViewHolder(View v) {
            super(v);
            main_iv = v.findViewById(R.id.home_xuexifang_main_iv);
            name_tv = v.findViewById(R.id.home_xuexifang_name_tv);
            price_tv = v.findViewById(R.id.home_xuexifang_price_tv);
            home_xuexifang_main_svip_cos = v.findViewById(R.id.home_xuexifang_main_svip_cos);
            home_xuexifang_left_top_tv = v.findViewById(R.id.home_xuexifang_left_top_tv);
            line_bottom = v.findViewById(R.id.line_bottom);
            teacherName = v.findViewById(R.id.home_xuexifang_teacher_name_tv);
            teacherJob = v.findViewById(R.id.home_xuexifang_job_tv);
        }
    }
}
