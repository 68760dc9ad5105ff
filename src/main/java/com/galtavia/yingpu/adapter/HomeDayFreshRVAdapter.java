/*
 * Lists DayFreshBean items, each with an image, a corner label, a title, a time and a more link,
 * and routes taps to different screens by the item's leixing value. A tap on the item body chooses
 * a target from leixing and type_lx: a web page in DetailsActivity carrying the saved token, a PDF
 * viewer, or a video screen, each given a type extra equal to leixing. Items with leixing 3, 4, 6,
 * 7 or 8 ignore body taps, and unknown values show a toast. A tap on the more link opens one list
 * screen for each leixing from 1 to 8. The first row has no top margin, and the last row hides its
 * divider view.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.EuropeCourseActivity;
import com.galtavia.yingpu.activity.home.FJReadActivity;
import com.galtavia.yingpu.activity.home.FestivalActivity;
import com.galtavia.yingpu.activity.home.HomeVideoActivity;
import com.galtavia.yingpu.activity.home.InternationalActivity;
import com.galtavia.yingpu.activity.home.LineTrainActivity;
import com.galtavia.yingpu.activity.home.LiveListActivity;
import com.galtavia.yingpu.activity.home.SeePDFDetailActivity;
import com.galtavia.yingpu.activity.home.SelectedProjectActivity;
import com.galtavia.yingpu.activity.home.TeacherActivity;
import com.galtavia.yingpu.bean.DayFreshBean;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 新鲜号外 国际文化 展示
 */
public class HomeDayFreshRVAdapter extends RecyclerView.Adapter<HomeDayFreshRVAdapter.HomeDayFreshViewHolder> {

    private Context mContext;
    /**
     * Kept by reference. getItemCount, both click handlers and every bind index into it, so it
     * must not be null.
     */
    private List<DayFreshBean> mData;

    //重写构造函数，获得上下文对象以及数据源
    public HomeDayFreshRVAdapter(Context context, List<DayFreshBean> data) {
        mContext = context;
        mData = data;
    }

    //自定义一个ViewHolder类，命名为HomeDayFreshViewHolder
    class HomeDayFreshViewHolder extends RecyclerView.ViewHolder {
        //复写构造函数，因为ViewHolder必须传入一个被item引用的View参数
        public HomeDayFreshViewHolder(View v) {
            super(v);
            //根据这个View去获得item中我们需要的View
            dayfresh_ll =  v.findViewById(R.id.dayfresh_ll);
            dayfresh_iv =  v.findViewById(R.id.dayfresh_iv);
            dayfresh_title = v.findViewById(R.id.dayfresh_title);
            dayfresh_time = v.findViewById(R.id.dayfresh_time);
            dayfresh_more =  v.findViewById(R.id.dayfresh_more);
            dayfresh_view = v.findViewById(R.id.dayfresh_view);
            dayfresh_jiaobiao = v.findViewById(R.id.dayfresh_jiaobiao);
        }

        /**
         * These are assigned in the constructor above. Java allows that even though the
         * declarations come later in the class body.
         */
        private LinearLayout dayfresh_ll;
        private ImageView dayfresh_iv;
        private TextView dayfresh_title;
        private TextView dayfresh_jiaobiao;
        private TextView dayfresh_time;
        private TextView dayfresh_more;
        private View dayfresh_view;
    }

    @NonNull
    @Override
    public HomeDayFreshViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the row itself. The parent still
        // supplies the LayoutParams that onBindViewHolder later casts to MarginLayoutParams.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_dayfresh, parent, false);
        HomeDayFreshViewHolder viewHolder = new HomeDayFreshViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeDayFreshViewHolder holder, int position) {

        // Both branches set the margin because holders are recycled; otherwise a holder first
        // bound at position 0 would keep its zero margin elsewhere. The value 80 is in pixels, as
        // LayoutParams margins are. The cast relies on dayfresh_ll's parent giving it margin
        // layout params.
        if (position == 0){
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.dayfresh_ll.getLayoutParams();
            lp.topMargin = 0;
            holder.dayfresh_ll.setLayoutParams(lp);
        }else {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.dayfresh_ll.getLayoutParams();
            lp.topMargin = 80;
            holder.dayfresh_ll.setLayoutParams(lp);
        }

        // Only the last row hides this view, and INVISIBLE keeps its space. With a single item,
        // position 0 is also the last, so that row gets both the zero margin and the hidden view.
        if (position == mData.size() - 1 ){
            holder.dayfresh_view.setVisibility(View.INVISIBLE);
        }else {
            holder.dayfresh_view.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on each bind. It captures this bind's position and looks up
        // mData at that index when tapped.
        holder.dayfresh_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //按 leixing 与 type_lx 打开网页、PDF 或视频详情
                if ("1".equals(mData.get(position).getLeixing())){
                    Intent intent = new Intent();
                    // For example, leixing "1" with type_lx "2" opens SeePDFDetailActivity with
                    // the item's a_id, type 1, and the fj_drss value as url.
                    if (mData.get(position).getType_lx().equals("1")){
                        intent.setClass(mContext, DetailsActivity.class);
                        // The url is a fixed web page address with the item's a_id and the token
                        // from SharedPreferencesUtil appended as query parameters.
                        intent.putExtra("url", "https://app.example/Mobile/Jiaocai/jiaocai_xq?id=" +
                                mData.get(position).getA_id() + "&token=" + SharedPreferencesUtil.getToken(mContext));
                    }else if (mData.get(position).getType_lx().equals("2")){
                        intent.setClass(mContext, SeePDFDetailActivity.class);
                        intent.putExtra("a_id",mData.get(position).getA_id());
                        intent.putExtra("type",1);
                        intent.putExtra("url",mData.get(position).getFj_drss());
                    }else if (mData.get(position).getType_lx().equals("3")){
                        //视频播放界面
                        intent.setClass(mContext, HomeVideoActivity.class);
                        intent.putExtra("a_id",mData.get(position).getA_id());
                        intent.putExtra("a_pic",mData.get(position).getA_pic());
                        intent.putExtra("type",1);
                    }
                    // The share extras are added after whichever type_lx branch ran, using the
                    // shareweb address and the title.
                    intent.putExtra("weixin_share_url",mData.get(position).getShareweb());
                    intent.putExtra("weixin_share_content",mData.get(position).getA_title());
                    mContext.startActivity(intent);

                }else if ("2".equals(mData.get(position).getLeixing())){
                    // This intent already targets DetailsActivity when it is built, so a type_lx
                    // other than 1, 2 or 3 still opens DetailsActivity, carrying only the share
                    // extras.
                    Intent intent = new Intent(mContext, DetailsActivity.class);
                    if (mData.get(position).getType_lx().equals("1")){
                        intent.setClass(mContext, DetailsActivity.class);
                        // Same pattern as the leixing 1 web page, but with a different page path
                        // for this category.
                        intent.putExtra("url", "https://app.example/Mobile/Ketang/article?id="
                                + mData.get(position).getA_id() + "&token=" + SharedPreferencesUtil.getToken(mContext));
                    }else if (mData.get(position).getType_lx().equals("2")){
                        intent.setClass(mContext, SeePDFDetailActivity.class);
                        intent.putExtra("a_id",mData.get(position).getA_id());
                        intent.putExtra("type",2);
                        intent.putExtra("url",mData.get(position).getFj_drss());
                    }else if (mData.get(position).getType_lx().equals("3")){
                        intent.setClass(mContext, HomeVideoActivity.class);
                        intent.putExtra("a_id",mData.get(position).getA_id());
                        intent.putExtra("a_pic",mData.get(position).getA_pic());
                        intent.putExtra("type",2);
                    }
                    intent.putExtra("weixin_share_url",mData.get(position).getShareweb());
                    intent.putExtra("weixin_share_content",mData.get(position).getA_title());
                    mContext.startActivity(intent);
                } else if ("3".equals(mData.get(position).getLeixing()) || "4".equals(mData.get(position).getLeixing())){
                    //leixing 为 3、4 时点击不做处理
                } else if ("5".equals(mData.get(position).getLeixing())){
                    // The routing matches leixing 2: DetailsActivity as the starting target, a
                    // different article page path, and type 5 for the PDF and video screens.
                    Intent intent = new Intent(mContext, DetailsActivity.class);
                    if (mData.get(position).getType_lx().equals("1")){
                        intent.setClass(mContext, DetailsActivity.class);
                        intent.putExtra("url", "https://app.example/Mobile/Yuedu/article?id="
                                + mData.get(position).getA_id() + "&token=" + SharedPreferencesUtil.getToken(mContext));
                    }else if (mData.get(position).getType_lx().equals("2")){
                        intent.setClass(mContext, SeePDFDetailActivity.class);
                        intent.putExtra("a_id",mData.get(position).getA_id());
                        intent.putExtra("type",5);
                        intent.putExtra("url",mData.get(position).getFj_drss());
                    }else if (mData.get(position).getType_lx().equals("3")){
                        intent.setClass(mContext, HomeVideoActivity.class);
                        intent.putExtra("a_id",mData.get(position).getA_id());
                        intent.putExtra("a_pic",mData.get(position).getA_pic());
                        intent.putExtra("type",5);
                    }
                    intent.putExtra("weixin_share_url",mData.get(position).getShareweb());
                    intent.putExtra("weixin_share_content",mData.get(position).getA_title());
                    mContext.startActivity(intent);
                }  else if ("6".equals(mData.get(position).getLeixing())
                        || "7".equals(mData.get(position).getLeixing())
                        || "8".equals(mData.get(position).getLeixing())){
                    //leixing 为 6、7、8 时点击不做处理
                } else {
                    //如果不在自定义的文章分类上，直接提示跳转到其他文章
                    ToastUtil.showToast(mContext,"该文章无法查看，请查看其它文章");
                }
            }
        });

        // The placeholder and error image are the same resource, so a failed load looks the same
        // as one still in progress.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);

        Glide.with(mContext).setDefaultRequestOptions(requestOptions)
                .load(mData.get(position).getA_pic())
                .into(holder.dayfresh_iv);
        // The corner label shows the category's display name from getLeixing_name, not the leixing
        // code itself.
        holder.dayfresh_jiaobiao.setText(mData.get(position).getLeixing_name());
        // Concatenating with an empty string turns a non-text value into its text form; a null
        // value shows as "null".
        holder.dayfresh_title.setText(""+mData.get(position).getA_title());
        holder.dayfresh_time.setText(""+mData.get(position).getCreate_time());
        holder.dayfresh_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so the target follows whatever item sits at the bound position
                // then. Each leixing from 1 to 8 opens one list screen with no item data. Only 4
                // adds an extra, the LineTrainTag marker, the same one HomeLineTrainRVAdapter
                // passes.
                String leixing = mData.get(position).getLeixing();
                if ("1".equals(leixing)){
                    Intent intent = new Intent(mContext,InternationalActivity.class);
                    mContext.startActivity(intent);
                }else if ("2".equals(leixing)){
                    Intent intent = new Intent(mContext,EuropeCourseActivity.class);
                    mContext.startActivity(intent);
                }else if ("3".equals(leixing)){
                    Intent intent = new Intent(mContext,LiveListActivity.class);
                    mContext.startActivity(intent);
                }else if ("4".equals(leixing)){
                    Intent intent = new Intent(mContext, LineTrainActivity.class);
                    // Only the LineTrainActivity branch adds an extra; the other list screens
                    // start with a bare intent.
                    intent.putExtra("LineTrainTag", "LineTrainTag");
                    mContext.startActivity(intent);
                }else if ("5".equals(leixing)){
                    Intent intent = new Intent(mContext, FJReadActivity.class);
                    mContext.startActivity(intent);
                }else if ("6".equals(leixing)){
                    Intent intent = new Intent(mContext, TeacherActivity.class);
                    mContext.startActivity(intent);
                }else if ("7".equals(leixing)){
                    Intent intent = new Intent(mContext, FestivalActivity.class);
                    mContext.startActivity(intent);
                }else if ("8".equals(leixing)){
                    Intent intent = new Intent(mContext, SelectedProjectActivity.class);
                    mContext.startActivity(intent);
                }else {
                    //如果不在自定义的文章分类上，直接提示跳转到其他文章
                    ToastUtil.showToast(mContext,"该文章无法查看，请查看其它文章");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns the full list size, with no header or footer rows, so positions map straight to
        // list indices.
        return mData.size();
    }
}
