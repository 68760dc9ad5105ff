/*
 * Shows a list of IndexChuantouBean courses as cards and decides where a tap on a card leads. Each
 * card has a cover image, title, lesson count and price, read count and teacher details. The click
 * listener set in onBindViewHolder walks a chain of string flags to pick one of several
 * activities: type_lx, if_buy, only_buy, the SVIP flag from SharedPreferencesUtil, unlock,
 * is_shareweixin and buy_price. judgeType_lx opens the content itself by type, jumpToPayPage opens
 * the share-to-unlock screen, and the other purchase screens are built inline. Before any
 * non-video route, the tapped position is stored in the static
 * HomePageNewFragment.position_chuantou.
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
import com.galtavia.yingpu.activity.home.SeePDFActivity;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.bean.indexBean.IndexChuantouBean;
import com.galtavia.yingpu.fragment.HomePageNewFragment;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.List;

public class IndexChuantouAdapter  extends RecyclerView.Adapter<IndexChuantouAdapter.HomeChuantouViewHolder> {
    private Context mContext;
    /**
     * The caller's list, stored as passed; every lookup below indexes it by the bound position.
     */
    private List<IndexChuantouBean> mData;

    public IndexChuantouAdapter(Context context, List<IndexChuantouBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public HomeChuantouViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_chuantou, parent, false);
        HomeChuantouViewHolder holder = new HomeChuantouViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeChuantouViewHolder holder, final int position) {

        // Unlike the shopping lists, no transform is applied here; the placeholder stands in while
        // loading and on error.
        RequestOptions options = new RequestOptions();
        options
                .placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        Glide.with(mContext).setDefaultRequestOptions(options).load(mData.get(position).getA_pic()).into(holder.main_iv);
        // Concatenating with an empty string prints a null title as the text "null" instead of
        // throwing.
        holder.name_tv.setText("" + mData.get(position).getA_title());

        // A lesson count other than null or "0" is shown before the price: kc_total "12" with
        // buy_price "99" gives "12讲/¥99", while "0" gives "¥99".
        if (mData.get(position).getKc_total() != null && !"0".equals(mData.get(position).getKc_total())){
            holder.price_tv.setText(mData.get(position).getKc_total() + "讲/¥"+mData.get(position).getBuy_price());
        }else {
            holder.price_tv.setText("¥"+mData.get(position).getBuy_price());
        }

        // read_num is inserted as is, so 35 gives "已有35人看过".
        holder.home_chuantou_left_top_tv.setText("已有"+mData.get(position).getRead_num()+"人看过");

        // The literal string "null" counts as missing, as does a Java null; both clear the text,
        // so a recycled row never keeps an earlier teacher's name.
        if (mData.get(position).getTeacher_name() != null && !"null".equals(mData.get(position).getTeacher_name())){
            holder.people_name_tv.setText("" + mData.get(position).getTeacher_name());
        }else {
            holder.people_name_tv.setText("");
        }
        if (mData.get(position).getTeacher_zhiwei() != null && !"null".equals(mData.get(position).getTeacher_zhiwei())){
            holder.people_job_tv.setText("" + mData.get(position).getTeacher_zhiwei());
        }else {
            holder.people_job_tv.setText("");
        }

        // This label is hidden on every bind.
        holder.home_chuantou_main_svip_cos.setVisibility(View.GONE);

        // The listener captures this bind's position and is replaced on each bind.
        holder.home_live_main_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "3" opens VideoPageActivity at once, before any purchase check; type_lx
                // must not be null here, or equals throws.
                if (mData.get(position).getType_lx().equals("3")) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, VideoPageActivity.class);
                    intent.putExtra("a_id", mData.get(position).getA_id());
                    intent.putExtra("a_pic", mData.get(position).getA_pic());
                    // leixing must hold a decimal integer, because Integer.parseInt throws
                    // NumberFormatException otherwise; the same holds for each parse below.
                    intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
                    intent.putExtra("weixin_share_url", mData.get(position).getShare_weburl());
                    intent.putExtra("weixin_share_content", mData.get(position).getA_title());
                    mContext.startActivity(intent);
                } else {
                    // Recorded for every non-video tap, before a screen is chosen.
                    HomePageNewFragment.position_chuantou = position;
                    Intent intent = new Intent();
                    // The checks run in this order, and the first match wins: already bought, then
                    // single purchase only, then SVIP or unlocked, then share to unlock, then free
                    // price. Only after all of them fails does the combined SVIP and single
                    // purchase screen open.
                    if ("1".equals(mData.get(position).getIf_buy())) {
                        judgeType_lx(intent, position);
                    } else {
                        if ("1".equals(mData.get(position).getOnly_buy())){
                            intent.setClass(mContext, SingleBuyActivity.class);
                            intent.putExtra("a_id", mData.get(position).getA_id());
                            intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
                            intent.putExtra("BuyPrice", mData.get(position).getBuy_price());
                            intent.putExtra("SingleBuyPageFather", "首页精品课程");
                            mContext.startActivity(intent);
                        }else{
                            //判断是否为svip用户或者内容是否已解锁
                            if ("1".equals(SharedPreferencesUtil.getIsSVIP(mContext)) || "1".equals(mData.get(position).getUnlock())) {
                                judgeType_lx(intent, position);
                            } else {
                                //分享解锁
                                if ("1".equals(mData.get(position).getIs_shareweixin())) {
                                    jumpToPayPage(intent, mData, position);
                                } else {
                                    // Free is detected by exact string match only: "0", "0.0" and
                                    // "0.00" open the content, but a value such as "0.000" falls
                                    // through to the purchase screen.
                                    if ("0.00".equals(mData.get(position).getBuy_price()) || "0".equals(mData.get(position).getBuy_price()) || "0.0".equals(mData.get(position).getBuy_price())) {
                                        judgeType_lx(intent, position);
                                    } else {
                                        intent.setClass(mContext, SVipAndSingleBuyActivity.class);
                                        intent.putExtra("a_id", mData.get(position).getA_id());
                                        intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
                                        intent.putExtra("BuyPrice", mData.get(position).getBuy_price());
                                        intent.putExtra("SingleBuyPageFather", "首页精品课程");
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
     * Opens the content by type: "1" loads weburl in DetailsActivity, "2" opens SeePDFActivity by
     * a_id, and "3" opens VideoPageActivity with the cover and the parsed type. Only these three
     * values set a target class; the share url and title are added and startActivity is called
     * whatever the type.
     */
    private void judgeType_lx(Intent intent, int position) {
        if (mData.get(position).getType_lx().equals("1")) {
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
        intent.putExtra("weixin_share_url", mData.get(position).getShare_weburl());
        intent.putExtra("weixin_share_content", mData.get(position).getA_title());
        mContext.startActivity(intent);
    }

    /**
     * Receives the adapter's own list as mData. It passes the price under the key "price" rather
     * than the "BuyPrice" used by the other purchase screens, together with PageFather
     * "HomeChuantou" and both share extras.
     */
    private void jumpToPayPage(Intent intent, List<IndexChuantouBean> mData, int position) {
        intent.setClass(mContext, BuyDialogShareActivity.class);
        intent.putExtra("a_id", mData.get(position).getA_id());
        intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
        intent.putExtra("price", mData.get(position).getBuy_price());
        intent.putExtra("PageFather", "HomeChuantou");
        intent.putExtra("SingleBuyPageFather", "首页精品课程");
        intent.putExtra("weixin_share_url", mData.get(position).getShare_weburl());
        intent.putExtra("weixin_share_content", mData.get(position).getA_title());
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeChuantouViewHolder extends RecyclerView.ViewHolder{
        private ImageView main_iv;
        private TextView name_tv,price_tv,people_name_tv,people_job_tv,home_chuantou_left_top_tv,home_chuantou_main_svip_cos;
        private LinearLayout home_live_main_ll;
        public HomeChuantouViewHolder(View itemView) {
            super(itemView);
            main_iv = (ImageView)itemView.findViewById(R.id.home_chuantou_main_iv);
            name_tv = (TextView)itemView.findViewById(R.id.home_chuantou_name_tv);
            price_tv = (TextView)itemView.findViewById(R.id.home_chuantou_price_tv);
            home_chuantou_main_svip_cos = (TextView)itemView.findViewById(R.id.home_chuantou_main_svip_cos);
            home_chuantou_left_top_tv = (TextView)itemView.findViewById(R.id.home_chuantou_left_top_tv);
            home_live_main_ll = (LinearLayout)itemView.findViewById(R.id.home_chuantou_main_ll);
            people_name_tv = (TextView)itemView.findViewById(R.id.home_live_name_tv);
            people_job_tv = (TextView)itemView.findViewById(R.id.home_live_job_tv);
        }
    }
}
