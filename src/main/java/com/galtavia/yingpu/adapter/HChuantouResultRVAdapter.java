/*
 * Shows home search results as cards from item_home_chuantou_result, and sends a tap to a content
 * page or a purchase page depending on the tapped item's flags. onBindViewHolder fills each card
 * from the HomeSearchResultBean at its position: cover image via Glide, title, price (with lesson
 * count when there is more than one), view count, and teacher name and job. It also installs a
 * click listener that reads the same bean when tapped. Video items open directly. Other items
 * first store their id in the static HomeSearchResultFragment.a_id, then go through bought,
 * single-buy, SVIP/unlock, shared and free-price checks. Those checks end in judgeType_lx,
 * jumpToPayPage or a buy activity.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.galtavia.yingpu.bean.searchBean.HomeSearchResultBean;
import com.galtavia.yingpu.fragment.search.HomeSearchResultFragment;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * Every bind and every click reads mData.get(position), so the list must still hold that index
 * when a card is tapped.
 */
public class HChuantouResultRVAdapter extends RecyclerView.Adapter<HChuantouResultRVAdapter.SearchResultViewHolder> {

    /**
     * Used for inflating rows, for Glide requests and for startActivity, so it must be able to
     * start activities.
     */
    private Context mContext;
    /**
     * Stored by reference, not copied; the caller's later changes show after the adapter is
     * notified.
     */
    private List<HomeSearchResultBean> mData;

    /**
     * Nothing is copied or checked here; a null list would fail at the first getItemCount call.
     */
    public HChuantouResultRVAdapter(Context mContext, List<HomeSearchResultBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_chuantou_result, parent, false);
        return new SearchResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultViewHolder holder, int position) {
        // Placeholder and error use the same image, so the cover shows that image both while
        // loading and when the URL fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        Glide.with(mContext).setDefaultRequestOptions(options).load(mData.get(position).getA_pic()).into(holder.main_iv);

        // Prefixing "" turns the value into a String; a null title therefore appears as the text
        // "null".
        holder.name_tv.setText("" + mData.get(position).getA_title());
        // Example: kc_total "12" and buy_price "99.00" give "12讲/¥99.00"; kc_total null or "0"
        // gives "¥99.00".
        if (mData.get(position).getKc_total() != null && !"0".equals((mData.get(position).getKc_total()))) {
            //多个课时展示课时数
            holder.search_result_price_tv.setText(mData.get(position).getKc_total() + "讲/" + "¥" + mData.get(position).getBuy_price());
        } else {
            //单个课程展示价格
            holder.search_result_price_tv.setText("¥" + mData.get(position).getBuy_price());
        }
        // read_num is concatenated as is, so a null count shows as "null" inside the sentence.
        holder.search_result_left_top_tv.setText("已有" + mData.get(position).getRead_num() + "人看过");
        //名字和职位
        if (mData.get(position).getTeacher_name() != null && !"null".equals((mData.get(position).getTeacher_name()))) {
            holder.people_name_tv.setText("" + mData.get(position).getTeacher_name());
        } else {
            // Clearing the text is required because holders are recycled; without it a reused card
            // would keep the previous row's name.
            holder.people_name_tv.setText("");
        }
        if (mData.get(position).getTeacher_zhiwei() != null && !"null".equals((mData.get(position).getTeacher_zhiwei()))) {
            holder.people_job_tv.setText("" + mData.get(position).getTeacher_zhiwei());
        } else {
            holder.people_job_tv.setText("");
        }

        // The SVIP badge is hidden on every card in this list.
        holder.search_result_main_svip_cos.setVisibility(View.GONE);

        // Only the last row hides its divider. INVISIBLE keeps the divider's space, and both
        // branches are needed so a recycled holder does not keep the old state.
        if (position == mData.size() - 1) {
            holder.line_bottom.setVisibility(View.INVISIBLE);
        } else {
            holder.line_bottom.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the previous one on each bind, capturing this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //3是视频
                if (mData.get(position).getType_lx().equals("3")) {
                    // Video items (type_lx "3") skip every purchase check. leixing must parse as
                    // an int for the "type" extra.
                    Intent intent = new Intent();
                    intent.setClass(mContext, VideoPageActivity.class);
                    intent.putExtra("a_id", mData.get(position).getA_id());
                    intent.putExtra("a_pic", mData.get(position).getA_pic());
                    intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
                    intent.putExtra("weixin_share_url", mData.get(position).getShare_weburl());
                    intent.putExtra("weixin_share_content", mData.get(position).getA_title());
                    mContext.startActivity(intent);
                } else {
                    // Written before any navigation on the non-video path, so code reading this
                    // static field sees the tapped item's id.
                    HomeSearchResultFragment.a_id = mData.get(position).getA_id();
                    Intent intent = new Intent();
                    //判断是否已经购买过
                    if ("1".equals(mData.get(position).getIf_buy())) {
                        // A bought item ("1") goes straight to its content page by type.
                        judgeType_lx(intent, position);
                    } else {
                        //判断是否单独购买
                        if ("1".equals(mData.get(position).getOnly_buy())) { //单独购买
                            // Single-purchase items open SingleBuyActivity with the price under
                            // "BuyPrice" and this page's label.
                            intent.setClass(mContext, SingleBuyActivity.class);
                            intent.putExtra("a_id", mData.get(position).getA_id());
                            intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
                            intent.putExtra("BuyPrice", mData.get(position).getBuy_price());
                            intent.putExtra("SingleBuyPageFather", "首页搜索结果");
                            mContext.startActivity(intent);
                        } else { //非单独购买
                            // The SVIP flag comes from shared preferences and the unlock flag from
                            // the item; either one set to "1" grants access.
                            if ("1".equals(SharedPreferencesUtil.getIsSVIP(mContext)) || "1".equals(mData.get(position).getUnlock())) {//会员或解锁过，直接进入
                                judgeType_lx(intent, position);
                            } else { //判断分享过没
                                if ("1".equals(mData.get(position).getIs_shareweixin())) {
                                    //跳转到购买分享页
                                    jumpToPayPage(intent, mData, position);
                                } else {
                                    //判断是免费 还是购买
                                    if ("0.00".equals(mData.get(position).getBuy_price()) || "0".equals(mData.get(position).getBuy_price()) ||
                                            "0.0".equals(mData.get(position).getBuy_price())) {
                                        // Free means buy_price exactly equals "0", "0.0" or
                                        // "0.00"; a price such as "9.90" falls to the buy page.
                                        judgeType_lx(intent, position);
                                    } else { //跳转到赠送/单独购买 或者 购买 界面
                                        // Paid items that were neither unlocked nor shared open
                                        // SVipAndSingleBuyActivity with the same extras as single
                                        // buy.
                                        intent.setClass(mContext, SVipAndSingleBuyActivity.class);
                                        intent.putExtra("a_id", mData.get(position).getA_id());
                                        intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
                                        intent.putExtra("BuyPrice", mData.get(position).getBuy_price());
                                        intent.putExtra("SingleBuyPageFather", "首页搜索结果");
                                        mContext.startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                }


            }
        });
    }

    /**
     * 按类型跳转到对应页面
     *
     * @param intent
     * @param position
     */
    private void judgeType_lx(Intent intent, int position) {
        //1是H5 2是PDF 3是视频
        if (mData.get(position).getType_lx().equals("1")) {//图文类
            // type_lx "1" opens a web page from weburl, "2" opens the PDF viewer by id, and "3"
            // opens the video page with id, cover and parsed type.
            intent.setClass(mContext, DetailsActivity.class);
            intent.putExtra("url", mData.get(position).getWeburl());
        } else if (mData.get(position).getType_lx().equals("2")) {
            intent.setClass(mContext, SeePDFActivity.class);
            intent.putExtra("a_id", mData.get(position).getA_id());
        } else if (mData.get(position).getType_lx().equals("3")) {
            intent.setClass(mContext, VideoPageActivity.class);
            intent.putExtra("a_id", mData.get(position).getA_id());
            intent.putExtra("a_pic", mData.get(position).getA_pic());
            intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
        }
        // Share URL and title are added whichever type matched, before the activity starts.
        intent.putExtra("weixin_share_url", mData.get(position).getShare_weburl());
        intent.putExtra("weixin_share_content", mData.get(position).getA_title());
        mContext.startActivity(intent);
    }

    /**
     * 跳转到购买分享页面
     *
     * @param intent
     * @param mData
     * @param position
     */
    private void jumpToPayPage(Intent intent, List<HomeSearchResultBean> mData, int position) {
        // Unlike the buy pages, the price goes under "price", and both page-origin extras are set.
        intent.setClass(mContext, BuyDialogShareActivity.class);
        intent.putExtra("a_id", mData.get(position).getA_id());
        intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
        intent.putExtra("price", mData.get(position).getBuy_price());
        intent.putExtra("PageFather", "HomeSearchResult");
        intent.putExtra("SingleBuyPageFather", "首页搜索结果");
        intent.putExtra("weixin_share_url", mData.get(position).getShare_weburl());
        intent.putExtra("weixin_share_content", mData.get(position).getA_title());
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The count reflects the list's current size, so it is 0 for an empty list.
        return mData.size();
    }

    class SearchResultViewHolder extends RecyclerView.ViewHolder {
        private ImageView main_iv;
        private TextView name_tv;
        private TextView search_result_price_tv;
        private CardView search_result_left_top_cv;
        private TextView search_result_left_top_tv;
        private TextView search_result_main_svip_cos;
        private TextView people_name_tv, people_job_tv;
        private View line_bottom;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder so that binding does not search the view tree
            // again.
            main_iv = itemView.findViewById(R.id.search_result_main_iv);
            name_tv = itemView.findViewById(R.id.search_result_name_tv);
            search_result_price_tv = itemView.findViewById(R.id.search_result_price_tv);
            search_result_main_svip_cos = itemView.findViewById(R.id.search_result_main_svip_cos);
            search_result_left_top_tv = itemView.findViewById(R.id.search_result_left_top_tv);
            people_name_tv = itemView.findViewById(R.id.home_live_name_tv);
            people_job_tv = itemView.findViewById(R.id.home_live_job_tv);
            line_bottom = itemView.findViewById(R.id.line_bottom);
        }
    }
}
