/*
 * Fills a course list whose layout depends on the category id given to the constructor. For
 * CommonCid.KanDaCa, rows show the teacher block and a one-line title; for any other id, the
 * teacher block is hidden and the title may take two lines with extra spacing. Each bind loads the
 * cover through Glide, builds the price and learner texts, fills the teacher's name and post, and
 * shows up to two tags from a comma-separated note. Tapping a type_lx "3" row opens
 * VideoPageActivity with the item's details as extras; there is no external click callback.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.bean.module.ModuleThreeBean;
import com.galtavia.yingpu.data.CommonCid;

import java.util.List;

public class ModuleThreeAdapter extends RecyclerView.Adapter<ModuleThreeAdapter.HomeXuexifangViewHolder> {

    private Context mContext;
    private List<ModuleThreeBean> mData;
    /**
     * Set once by the constructor and read on every bind to choose the row layout, so all rows of
     * one adapter take the same branch.
     */
    private String cid;

    public ModuleThreeAdapter(Context mContext, List<ModuleThreeBean> mData , String cid) {
        this.mContext = mContext;
        this.mData = mData;
        this.cid = cid;
    }

    @NonNull
    @Override
    public HomeXuexifangViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //创建ViewHolder返回每一项的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_module_three, viewGroup, false);
        HomeXuexifangViewHolder myViewHolder = new HomeXuexifangViewHolder(view);
        //返回View
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeXuexifangViewHolder myViewHolder, final int position) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(mData.get(position).getA_pic()).into(myViewHolder.main_iv);
        if (CommonCid.KanDaCa.equals(cid)){
            //展示讲师信息,课程标题显示1行
            myViewHolder.teacher_info_ll.setVisibility(View.VISIBLE);
            myViewHolder.name_tv.setMaxLines(1);
        }else {
            //隐藏讲师信息,课程标题显示2行
            myViewHolder.teacher_info_ll.setVisibility(View.GONE);
            // Line spacing is set only in this branch: the dimension resource gives the extra
            // space in pixels, and the multiplier of 1 leaves the normal line height unscaled.
            myViewHolder.name_tv.setMaxLines(2);
            //设置课程标题行间距
            myViewHolder.name_tv.setLineSpacing(mContext.getResources().getDimension(R.dimen.video_title_line_space), 1);
        }
        myViewHolder.name_tv.setText(mData.get(position).getA_title() + "");
        /**
         * 有讲数时，价钱写成多少讲/¥
         * 没有讲数时，直接写金额即可
         */
        //设置价格
        if (mData.get(position).getKc_total()!=null && !("0".equals(mData.get(position).getKc_total()))){
            // For example, kc_total "12" with buy_price "99" shows "12讲/¥99", while kc_total null
            // or "0" shows just "¥99".
            myViewHolder.price_tv.setText(mData.get(position).getKc_total() + "讲/¥" + mData.get(position).getBuy_price());
        }else {
            myViewHolder.price_tv.setText("¥" + mData.get(position).getBuy_price() );
        }
        //已有多少人学习
        myViewHolder.home_xuexifang_left_top_tv.setText("已有" + mData.get(position).getRead_num() + "人学习");

        //设置讲师名称
        if(mData.get(position).getTeacher_name() != null
                && !("null".equals(mData.get(position).getTeacher_name()))){
            // The name is shown only when it is neither null nor the literal text "null"; the post
            // below follows the same rule.
            myViewHolder.people_name_tv.setText(mData.get(position).getTeacher_name() + "");
        }else{
            // Setting "" rather than skipping keeps a recycled row from showing the previous
            // item's name.
            myViewHolder.people_name_tv.setText("");
        }
        //设置讲师职位
        if(mData.get(position).getTeacher_zhiwei() != null
                && !("null".equals(mData.get(position).getTeacher_zhiwei()))){
            myViewHolder.people_job_tv.setText(mData.get(position).getTeacher_zhiwei() + "");
        }else{
            myViewHolder.people_job_tv.setText("");
        }
        //隐藏svip
        myViewHolder.home_xuexifang_main_svip_cos.setVisibility(View.GONE);

        // The last row's divider is INVISIBLE so the row keeps its height; other rows reset it to
        // VISIBLE because holders are recycled.
        if (position == mData.size()-1){
            myViewHolder.line_bottom.setVisibility(View.INVISIBLE);
        }else {
            myViewHolder.line_bottom.setVisibility(View.VISIBLE);
        }
        /**
         * 逗号分隔的两个标签
         */
        String a_note = mData.get(position).getA_note();
        if(!TextUtils.isEmpty(a_note)){
            // Trailing empty pieces are dropped by split: "a," gives one tag, "," gives none and
            // hides both, and only the first two parts of "a,b,c" are shown.
            String[] nums = a_note.split(",");
            if(nums.length == 0){
                myViewHolder.tv_note1.setVisibility(View.GONE);
                myViewHolder.tv_note2.setVisibility(View.GONE);
            }else if(nums.length == 1){
                myViewHolder.tv_note1.setVisibility(View.VISIBLE);
                myViewHolder.tv_note2.setVisibility(View.GONE);
                myViewHolder.tv_note1.setText(nums[0]);
            }else if(nums.length > 1){
                myViewHolder.tv_note1.setVisibility(View.VISIBLE);
                myViewHolder.tv_note2.setVisibility(View.VISIBLE);
                myViewHolder.tv_note1.setText(nums[0]);
                myViewHolder.tv_note2.setText(nums[1]);
            }
        }else{
            myViewHolder.tv_note1.setVisibility(View.GONE);
            myViewHolder.tv_note2.setVisibility(View.GONE);
        }

        // A new listener is set on every bind and captures this bind's position; the item at that
        // position is read again from mData when the click happens.
        myViewHolder.home_live_main_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type_lx "3" opens the video page, and other rows ignore the click. A null
                // type_lx is ignored too.
                if ("3".equals(mData.get(position).getType_lx())) {
                    // The activity receives the item's id, picture, type, share link and title as
                    // extras.
                    Intent intent = new Intent();
                    intent.setClass(mContext , VideoPageActivity.class);
                    intent.putExtra("a_id", mData.get(position).getA_id());
                    intent.putExtra("a_pic" , mData.get(position).getA_pic());
                    // leixing must be a decimal integer string; Integer.parseInt throws
                    // NumberFormatException on null or any other text.
                    intent.putExtra("type",Integer.parseInt(mData.get(position).getLeixing()));
                    intent.putExtra("weixin_share_url",mData.get(position).getShare_weburl());
                    intent.putExtra("weixin_share_content",mData.get(position).getA_title());
                    // Started from the context passed to the constructor.
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the row's views, looked up once when the holder is built.
     */
    class HomeXuexifangViewHolder extends RecyclerView.ViewHolder {
        //大图
        private ImageView main_iv;
        private TextView home_xuexifang_left_top_tv;
        private TextView name_tv;
        private TextView price_tv;
        private LinearLayout home_live_main_ll;
        private TextView home_xuexifang_main_svip_cos;
        private TextView people_name_tv;
        private TextView people_job_tv;
        private View line_bottom;

        private TextView tv_note1;
        private TextView tv_note2;
        private LinearLayout teacher_info_ll;
        public HomeXuexifangViewHolder(@NonNull View itemView) {
            super(itemView);
            main_iv = itemView.findViewById(R.id.home_xuexifang_main_iv);
            name_tv = itemView.findViewById(R.id.home_xuexifang_name_tv);
            price_tv = itemView.findViewById(R.id.home_xuexifang_price_tv);
            home_xuexifang_main_svip_cos = itemView.findViewById(R.id.home_xuexifang_main_svip_cos);
            home_xuexifang_left_top_tv = itemView.findViewById(R.id.home_xuexifang_left_top_tv);
            home_live_main_ll = itemView.findViewById(R.id.home_xuexifang_main_ll);
            people_name_tv = itemView.findViewById(R.id.home_xuexifang_teacher_tv);
            people_job_tv = itemView.findViewById(R.id.home_xuexifang_job_tv);
            line_bottom = itemView.findViewById(R.id.line_bottom);
            teacher_info_ll = itemView.findViewById(R.id.teacher_info_ll);
            tv_note1 = itemView.findViewById(R.id.tv_note1);
            tv_note2 = itemView.findViewById(R.id.tv_note2);

        }
    }
}
