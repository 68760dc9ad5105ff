/*
 * Shows home search results as rows from item_home_search_result: cover image via Glide, a tag
 * card shown only when the item has a tag, title, category title and view count. A tap on the
 * row's main layout reads the tapped HomeSearchResultBean and routes it. Video items open the
 * video page directly. Other items store their id in the static HomeSearchResultFragment.a_id,
 * then go through bought, single-buy, SVIP/unlock, shared and free-price checks, which end in
 * judgeType_lx, jumpToPayPage or a buy activity. The list is kept by reference, and getItemCount
 * reads its current size.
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
import com.galtavia.yingpu.bean.searchBean.HomeSearchResultBean;
import com.galtavia.yingpu.fragment.search.HomeSearchResultFragment;
import com.galtavia.yingpu.utils.JudgeNullUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 首页搜索RV适配
 */
public class HSearchResultRVAdapter extends RecyclerView.Adapter<HSearchResultRVAdapter.SearchResultViewHolder> {

    /**
     * Used for inflation, Glide and startActivity, so it must be able to start activities.
     */
    private Context mContext;
    /**
     * Shared with the caller rather than copied; every bind and click indexes it by position.
     */
    private List<HomeSearchResultBean> mData;

    public HSearchResultRVAdapter(Context mContext, List<HomeSearchResultBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView itself adds the inflated row to the parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_search_result, parent, false);
        return new SearchResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultViewHolder holder, int position) {
        // The same image serves as placeholder and error, so a missing or failing cover still
        // shows an image.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        Glide.with(mContext).setDefaultRequestOptions(options).load(mData.get(position).getA_pic()).into(holder.main_iv);

        // Both branches set visibility so a recycled row never keeps the previous row's tag card.
        if (JudgeNullUtils.isNullOrEmptyString(mData.get(position).getTag())) {
            holder.search_result_left_top_cv.setVisibility(View.GONE);
        } else {
            holder.search_result_left_top_cv.setVisibility(View.VISIBLE);
        }
        // String concatenation means null title, category or count values appear as the text
        // "null".
        holder.name_tv.setText("" + mData.get(position).getA_title());
        holder.search_result_fenlei_tv.setText("" + mData.get(position).getClass_title());
        holder.search_result_num_tv.setText(mData.get(position).getRead_num() + "人看过");

        // Only the main LinearLayout gets the listener, so only that area responds, not the whole
        // itemView; position is captured from this bind.
        holder.search_result_main_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //3是视频
                if (mData.get(position).getType_lx().equals("3")) {
                    // type_lx "3" bypasses the purchase checks. leixing must parse as an int for
                    // "type".
                    Intent intent = new Intent();
                    intent.setClass(mContext, VideoPageActivity.class);
                    intent.putExtra("a_id", mData.get(position).getA_id());
                    intent.putExtra("a_pic", mData.get(position).getA_pic());
                    intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
                    intent.putExtra("weixin_share_url", mData.get(position).getShare_weburl());
                    intent.putExtra("weixin_share_content", mData.get(position).getA_title());
                    mContext.startActivity(intent);
                } else {
                    // The static id is set before the purchase checks, so the page reached next
                    // can read it.
                    HomeSearchResultFragment.a_id = mData.get(position).getA_id();
                    Intent intent = new Intent();
                    //判断是否已经购买过
                    if ("1".equals(mData.get(position).getIf_buy())) {
                        // Items marked bought ("1") open their content directly through
                        // judgeType_lx.
                        judgeType_lx(intent, position);
                    } else {
                        //判断是否单独购买
                        if ("1".equals(mData.get(position).getOnly_buy())) { //单独购买
                            // only_buy "1" sends the user to SingleBuyActivity with the price as
                            // "BuyPrice".
                            intent.setClass(mContext, SingleBuyActivity.class);
                            intent.putExtra("a_id", mData.get(position).getA_id());
                            intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
                            intent.putExtra("BuyPrice", mData.get(position).getBuy_price());
                            intent.putExtra("SingleBuyPageFather", "首页搜索结果");
                            mContext.startActivity(intent);
                        } else { //非单独购买
                            // Either the stored SVIP flag or the item's unlock flag equal to "1"
                            // grants direct access.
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
                                        // Only the exact strings "0", "0.0" and "0.00" count as
                                        // free; for example "19.90" goes to the purchase page.
                                        judgeType_lx(intent, position);
                                    } else { //跳转到赠送/单独购买 或者 购买 界面
                                        // Paid, not unlocked and not shared leads to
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
            // "1" opens DetailsActivity with weburl, "2" SeePDFActivity with the id, and "3"
            // VideoPageActivity with id, cover and parsed type.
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
        // Share URL and title are attached after the type branch, so every matched type carries
        // them.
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
        // Shared items go to BuyDialogShareActivity. The price is sent as "price" and both origin
        // extras are added; the list comes in as a parameter, and callers pass the field.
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
        // The current list size drives the row count; an empty list shows no rows.
        return mData.size();
    }

    /**
     * Caches every view reference once per holder; binding uses the cover, title, category, count,
     * tag card and main layout.
     */
    class SearchResultViewHolder extends RecyclerView.ViewHolder {
        private ImageView main_iv;
        private TextView name_tv;
        private TextView search_result_fenlei_tv;
        private TextView search_result_num_tv;
        private TextView search_result_main_svip_cos;
        private CardView search_result_left_top_cv;
        private TextView search_result_left_top_tv;
        private LinearLayout search_result_main_ll;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            main_iv = itemView.findViewById(R.id.search_result_main_iv);
            name_tv = itemView.findViewById(R.id.search_result_name_tv);
            search_result_fenlei_tv = itemView.findViewById(R.id.search_result_fenlei_tv);
            search_result_num_tv = itemView.findViewById(R.id.search_result_num_tv);
            search_result_main_svip_cos = itemView.findViewById(R.id.search_result_main_svip_cos);
            search_result_left_top_cv = itemView.findViewById(R.id.search_result_left_top_cv);
            search_result_left_top_tv = itemView.findViewById(R.id.search_result_left_top_tv);
            // The click target is the main layout, found here once for onBindViewHolder.
            search_result_main_ll = itemView.findViewById(R.id.search_result_main_ll);
        }
    }
}
