/*
 * Fills a course list in which each row shows a cover image loaded through Glide, the course
 * title, the teacher's name and post, the learner count, the total and current lesson counts, and
 * up to two tags taken from a comma-separated note. The adapter reads the caller's list directly
 * and inflates item_module_kandaka for each row. The click listener is attached inside the holder
 * constructor, so setOnRecyclerViewItemClickListener must be called before the RecyclerView
 * creates its holders; holders created earlier never report clicks.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.module.KanDaKaListBean;

import java.util.List;

/**
 * 看大卡
 */
public class ModuleKanDaKaAdapter extends RecyclerView.Adapter<ModuleKanDaKaAdapter.MyViewHolder> {

    private Context mContext;
    private List<KanDaKaListBean.DataBean> mData;
    /**
     * Read only when a holder is constructed, not when a row is bound.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public ModuleKanDaKaAdapter(Context mContext, List<KanDaKaListBean.DataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    //自定义一个回调接口来实现Click回调
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //创建ViewHolder返回每一项的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_module_kandaka, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        //返回View
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // The same drawable serves as the placeholder while the cover loads and as the fallback if
        // loading fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(mData.get(position).getA_pic()).into(myViewHolder.main_iv);
        // Title and teacher fields are set as returned; the counts below are wrapped in text, for
        // example buy_num 25 gives "25人加入学习" and kc_total 10 gives "共10讲".
        myViewHolder.name_tv.setText(mData.get(position).getA_title());
        //讲师名字
        myViewHolder.teacher_name.setText(mData.get(position).getTeacher_name());
        //讲师职位
        myViewHolder.teacher_job.setText(mData.get(position).getTeacher_zhiwei());
        //报名人数
        myViewHolder.num_join.setText(mData.get(position).getBuy_num() +"人加入学习");
        //课程共几讲
        myViewHolder.num_jiang.setText("共" + mData.get(position).getKc_total() + "讲");
        //课程更新至几讲
        myViewHolder.num_update.setText("更新至" + mData.get(position).getNow_total() + "讲");
        // The divider under the last row is made INVISIBLE rather than GONE, so the row keeps its
        // height; every other row sets it back to VISIBLE because holders are recycled.
        if (position == mData.size()-1){
            myViewHolder.line_bottom.setVisibility(View.INVISIBLE);
        }else {
            myViewHolder.line_bottom.setVisibility(View.VISIBLE);
        }
        /**
         * 逗号分隔的两个标签
         */
        String a_note = mData.get(position).getA_note();
        // TextUtils.isEmpty is true for both null and "", and either case hides both tags in the
        // else branch.
        if(!TextUtils.isEmpty(a_note)){
            // String.split drops trailing empty pieces. "a,b,c" yields three parts, of which only
            // the first two are shown; "a," yields one part; "," yields none, which reaches the
            // length-0 branch and hides both tags. A leading comma, as in ",b", gives an empty
            // first tag that is still made visible.
            String[] nums = a_note.split(",");
            if(nums.length == 0){
                myViewHolder.tv_daka_note1.setVisibility(View.GONE);
                myViewHolder.tv_daka_note2.setVisibility(View.GONE);
            }else if(nums.length == 1){
                myViewHolder.tv_daka_note1.setVisibility(View.VISIBLE);
                myViewHolder.tv_daka_note2.setVisibility(View.GONE);
                myViewHolder.tv_daka_note1.setText(nums[0]);
            }else if(nums.length > 1){
                myViewHolder.tv_daka_note1.setVisibility(View.VISIBLE);
                myViewHolder.tv_daka_note2.setVisibility(View.VISIBLE);
                myViewHolder.tv_daka_note1.setText(nums[0]);
                myViewHolder.tv_daka_note2.setText(nums[1]);
            }
        }else{
            myViewHolder.tv_daka_note1.setVisibility(View.GONE);
            myViewHolder.tv_daka_note2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the row's views once, when the holder is built.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        //大图片
        private ImageView main_iv;
        //课程名字
        private TextView name_tv;
        //报名人数
        private TextView num_join;
        //课程共几讲
        private TextView num_jiang;
        //课程更新至几讲
        private TextView num_update;
        private TextView teacher_name;
        private TextView teacher_job;
        private LinearLayout home_live_main_ll;
        private View line_bottom;
        private TextView tv_daka_note1;
        private TextView tv_daka_note2;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            main_iv = itemView.findViewById(R.id.home_xuexifang_main_iv);
            name_tv = itemView.findViewById(R.id.home_xuexifang_name_tv);
            num_join = itemView.findViewById(R.id.num_join);
            num_jiang = itemView.findViewById(R.id.num_jiang);
            num_update = itemView.findViewById(R.id.num_update);
            teacher_name = itemView.findViewById(R.id.teacher_name_tv);
            teacher_job = itemView.findViewById(R.id.teacher_job_tv);
            home_live_main_ll = itemView.findViewById(R.id.home_xuexifang_main_ll);
            line_bottom = itemView.findViewById(R.id.line_bottom);
            tv_daka_note1 = itemView.findViewById(R.id.tv_daka_note1);
            tv_daka_note2 = itemView.findViewById(R.id.tv_daka_note2);
            //setOnClickListener的回调
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition() is read when the click happens, so the index comes from
                        // the holder's position at that moment, not at construction.
                        onRecyclerViewItemClickListener.onItemClick(v,getPosition());
                    }
                });
            }
        }
    }
}
