/*
 * Binds recommended course items to rows showing a cover, title, price, view count, teacher, up to
 * two tags and a divider, and sends a row tap to the matching screen. A video item (type_lx "3")
 * opens the video page at once. Any other item first stores its position in
 * HomePageNewFragment.position_tuijian, then goes through a purchase check on if_buy, only_buy,
 * the stored SVIP flag, unlock, is_shareweixin and the price. Items that pass open through
 * judgeType_lx by content type; the rest go to a single-buy, SVIP-or-single-buy, or share-to-buy
 * page.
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
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.SeePDFActivity;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.bean.indexBean.IndexTuijianBean;
import com.galtavia.yingpu.fragment.HomePageNewFragment;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 首页推荐课程列表
 */
public class IndexTuijianAdapter extends RecyclerView.Adapter<IndexTuijianAdapter.HomeTuijianViewHolder> {

    private Context mContext;
    private List<IndexTuijianBean> mData;

    public IndexTuijianAdapter(Context mContext, List<IndexTuijianBean> mData) {
        this.mContext = mContext;

        this.mData = mData;
    }

    @NonNull
    @Override
    public IndexTuijianAdapter.HomeTuijianViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_tuijian, parent, false);
        return new HomeTuijianViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IndexTuijianAdapter.HomeTuijianViewHolder holder, final int position) {
        // The same loading_list image is both the placeholder during loading and the image shown
        // on failure, so a missing or bad a_pic still fills the cover.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);

        Glide.with(mContext).setDefaultRequestOptions(options).load(mData.get(position).getA_pic()).into(holder.main_iv);

        //课程名称
        holder.name_tv.setText(mData.get(position).getA_title() + "");

        // With kc_total "12" and buy_price "99" the text reads 12讲/¥99; a null or "0" kc_total
        // drops the lesson count and shows ¥99.
        if (mData.get(position).getKc_total() != null && !"0".equals(mData.get(position).getKc_total())) {
            //讲数 + 价格
            holder.price_tv.setText(mData.get(position).getKc_total() + "讲/" + "¥" + mData.get(position).getBuy_price());

        } else {
            //价格
            holder.price_tv.setText("¥" + mData.get(position).getBuy_price());
        }

        holder.home_tuijian_left_top_tv.setText("已有" + mData.get(position).getRead_num() + "人看过");

        // Both a real null and the literal string "null" clear the field, so a recycled row does
        // not keep an earlier teacher's name.
        if (mData.get(position).getTeacher_name() != null && !"null".equals(mData.get(position).getTeacher_name())) {
            holder.people_name_tv.setText(mData.get(position).getTeacher_name() + "");
        } else {
            holder.people_name_tv.setText("");
        }

        if (mData.get(position).getTeacher_zhiwei() != null && !"null".equals(mData.get(position).getTeacher_zhiwei())) {
            holder.people_job_tv.setText(mData.get(position).getTeacher_zhiwei() + "");

        } else {
            holder.people_job_tv.setText("");
        }

        // The divider under the last row is hidden but still takes up its space, since INVISIBLE
        // keeps the layout, unlike GONE.
        if (position == mData.size() - 1) {
            holder.line_bottom.setVisibility(View.INVISIBLE);
        } else {
            holder.line_bottom.setVisibility(View.VISIBLE);
        }

        /********* 课程标签 *********/
        String a_note = mData.get(position).getA_note();
        if (!TextUtils.isEmpty(a_note)) {
            // Only the first two comma parts are shown: "新课,热门,精选" fills both tags and drops 精选.
            // String.split drops trailing empty strings, so a note of only commas such as ",,"
            // gives a length of 0 and hides both tags.
            String[] ss = a_note.split(",");
            if (ss.length == 0) {
                holder.tv_tuijian_note1.setVisibility(View.GONE);
                holder.tv_tuijian_note2.setVisibility(View.GONE);
            } else if (ss.length == 1) {
                holder.tv_tuijian_note1.setVisibility(View.VISIBLE);
                holder.tv_tuijian_note2.setVisibility(View.GONE);
                holder.tv_tuijian_note1.setText(ss[0]);
            } else if (ss.length > 1) {
                holder.tv_tuijian_note1.setVisibility(View.VISIBLE);
                holder.tv_tuijian_note2.setVisibility(View.VISIBLE);

                holder.tv_tuijian_note1.setText(ss[0]);
                holder.tv_tuijian_note2.setText(ss[1]);
            }
        } else {
            // Every branch sets the visibility of both tag views, which resets a recycled row.
            holder.tv_tuijian_note1.setVisibility(View.GONE);
            holder.tv_tuijian_note2.setVisibility(View.GONE);
        }

        /************** 课程点击跳转 *************/
        holder.home_tuijian_main_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the final parameter captured at bind time, and type_lx must be
                // non-null because equals is called on it. Video items skip all purchase checks
                // and pass leixing both as an int type and as the raw string single_buy_cid.
                if (mData.get(position).getType_lx().equals("3")) {
                    //播放视频界面
                    Intent intent = new Intent();
                    intent.setClass(mContext, VideoPageActivity.class);
                    intent.putExtra("a_id", mData.get(position).getA_id());
                    intent.putExtra("a_pic", mData.get(position).getA_pic());
                    // Integer.parseInt throws NumberFormatException unless leixing is a decimal
                    // integer string; the same holds for every intent built for these items.
                    intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
                    intent.putExtra("single_buy_cid", mData.get(position).getLeixing());
                    intent.putExtra("weixin_share_url", mData.get(position).getShare_weburl());
                    intent.putExtra("weixin_share_content", mData.get(position).getA_title());
                    mContext.startActivity(intent);

                    return;
                }

                // Set only on the non-video path, before any screen is opened.
                HomePageNewFragment.position_tuijian = position;

                Intent intent = new Intent();

                // An item already bought opens its content directly.
                if ("1".equals(mData.get(position).getIf_buy())) {
                    judgeType_lx(intent, position);
                } else {

                    //只可单独购买
                    if ("1".equals(mData.get(position).getOnly_buy())) {
                        intent.setClass(mContext, SingleBuyActivity.class);
                        intent.putExtra("a_id", mData.get(position).getA_id());
                        intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
                        intent.putExtra("BuyPrice", mData.get(position).getBuy_price());
                        intent.putExtra("SingleBuyPageFather", "首页推荐课程");
                        mContext.startActivity(intent);
                    } else {
                        //判断是否Is_svip
                        if ("1".equals(SharedPreferencesUtil.getIsSVIP(mContext)) || "1".equals(mData.get(position).getUnlock())) {

                            judgeType_lx(intent, position);
                        } else {
                            //是否只需要分享
                            if ("1".equals(mData.get(position).getIs_shareweixin())) {
                                // Items that can be unlocked by sharing go to
                                // BuyDialogShareActivity with their price instead of straight to
                                // the content.
                                jumpToPayPage(intent, mData, position);
                            } else {
                                //判断是否0元
                                if ("0.00".equals(mData.get(position).getBuy_price()) || "0".equals(mData.get(position).getBuy_price()) || "0.0".equals(mData.get(position).getBuy_price())) {
                                    judgeType_lx(intent, position);
                                } else {
                                    intent.setClass(mContext, SVipAndSingleBuyActivity.class);
                                    intent.putExtra("a_id", mData.get(position).getA_id());
                                    intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
                                    intent.putExtra("BuyPrice", mData.get(position).getBuy_price());
                                    intent.putExtra("SingleBuyPageFather", "首页推荐课程");
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Chooses the target screen by type_lx: "1" opens a web details page from weburl, "2" the PDF
     * viewer by a_id, and "3" the video page by a_id, cover and numeric type. The share URL and
     * title are added in every case, and the caller's intent is filled and started here.
     */
    private void judgeType_lx(Intent intent, int position) {
        if (mData.get(position).getType_lx().equals("1")) {
            intent.setClass(mContext, DetailsActivity.class);
            intent.putExtra("url", mData.get(position).getWeburl());

        } else if (mData.get(position).getType_lx().equals("2")) {
            intent.setClass(mContext, SeePDFActivity.class);//PDF
            intent.putExtra("a_id", mData.get(position).getA_id());

        } else if (mData.get(position).getType_lx().equals("3")) {
            intent.setClass(mContext, VideoPageActivity.class);
            intent.putExtra("a_id", mData.get(position).getA_id());
            intent.putExtra("a_pic", mData.get(position).getA_pic());
            intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
        }
        intent.putExtra("weixin_share_url", mData.get(position).getShare_weburl());
        intent.putExtra("weixin_share_content", mData.get(position).getA_title());
        mContext.startActivity(intent);
    }

    //跳转到支付界面
    private void jumpToPayPage(Intent intent, List<IndexTuijianBean> list, int position) {
        // Unlike the other pay pages, this one also receives the price under the key price and a
        // PageFather tag, along with the share URL and title.
        intent.setClass(mContext, BuyDialogShareActivity.class);
        intent.putExtra("a_id", list.get(position).getA_id());
        intent.putExtra("type", Integer.parseInt(list.get(position).getLeixing()));
        intent.putExtra("price", list.get(position).getBuy_price());
        intent.putExtra("PageFather", "HomeTuijian");
        intent.putExtra("SingleBuyPageFather", "首页推荐课程");
        intent.putExtra("weixin_share_url", list.get(position).getShare_weburl());
        intent.putExtra("weixin_share_content", list.get(position).getA_title());
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so that binding does not
     * search the layout again.
     */
    class HomeTuijianViewHolder extends RecyclerView.ViewHolder {

        private ImageView main_iv;
        private TextView name_tv, price_tv;
        private TextView home_tuijian_left_top_tv;
        private LinearLayout home_tuijian_main_ll;
        private TextView people_name_tv, people_job_tv;

        private View line_bottom;
        private TextView tv_tuijian_note1, tv_tuijian_note2;

        public HomeTuijianViewHolder(View view) {
            super(view);

            main_iv = view.findViewById(R.id.home_tuijian_main_iv);
            name_tv = view.findViewById(R.id.home_tuijian_name_tv);
            price_tv = view.findViewById(R.id.home_tuijian_price_tv);
            home_tuijian_left_top_tv = view.findViewById(R.id.home_tuijian_left_top_tv);
            home_tuijian_main_ll = view.findViewById(R.id.home_tuijian_main_ll);
            people_name_tv = view.findViewById(R.id.home_live_name_tv);
            people_job_tv = view.findViewById(R.id.home_live_job_tv);
            line_bottom = view.findViewById(R.id.line_bottom);

            tv_tuijian_note1 = view.findViewById(R.id.tv_tuijian_note1);
            tv_tuijian_note2 = view.findViewById(R.id.tv_tuijian_note2);
        }

        /**
         * Returns the row's root view, itemView.
         */
        public View getView() {
            return itemView;
        }
    }
}
