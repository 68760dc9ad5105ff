/*
 * Binds home-page course items into cards showing a cover image, title, price, view count and
 * teacher details, and sends a tap on a card to a content, purchase or share page. The click
 * handler checks the item's fields in a fixed order: a type_lx of "3" first, then if_buy,
 * only_buy, the stored SVIP flag or unlock, is_shareweixin, and finally a zero price. The first
 * check that matches picks the screen to open. judgeType_lx opens the content itself by its type,
 * while jumpToPayPage and the inline branches open purchase screens. Every non-video tap first
 * writes its position into the static HomePageNewFragment.position_xuexifang.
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
import com.galtavia.yingpu.bean.indexBean.IndexXuexifangBean;
import com.galtavia.yingpu.fragment.HomePageNewFragment;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.List;

public class IndexXuexifangAdapter extends RecyclerView.Adapter<IndexXuexifangAdapter.HomeXuexifangViewHolder> {
    private Context mContext;
    /**
     * Held by reference and read by index in both binding and click handling, so it must stay in
     * step with the notifications sent to this adapter.
     */
    private List<IndexXuexifangBean> mData;

    public IndexXuexifangAdapter(Context mContext, List<IndexXuexifangBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public HomeXuexifangViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_xuexifang, parent, false);
        HomeXuexifangViewHolder viewHolder = new HomeXuexifangViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeXuexifangViewHolder holder, final int position) {
        // The same image serves as placeholder and error fallback, so a missing or failed cover
        // always shows the loading picture.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);

        Glide.with(mContext)
                .setDefaultRequestOptions(requestOptions) //占位图、加载失败图设置
                .load(mData.get(position).getA_pic())
                .into(holder.main_iv);


        // Concatenating with an empty string turns a null title into the text "null" instead of
        // throwing.
        holder.name_tv.setText(""+mData.get(position).getA_title());
        // The lesson count is shown only when kc_total is present and not "0"; e.g. kc_total "12"
        // with buy_price "99" gives "12讲/¥99", while kc_total "0" gives "¥99".
        if (mData.get(position).getKc_total() != null && ! "0".equals(mData.get(position).getKc_total())){
            holder.price_tv.setText(""+mData.get(position).getKc_total()+"讲/¥"+mData.get(position).getBuy_price());
        }else {
            holder.price_tv.setText("¥"+mData.get(position).getBuy_price());
        }

        holder.home_xuexifang_left_top_tv.setText("已有"+mData.get(position).getRead_num()+"人看过");

        // Both null and the literal string "null" count as missing, and the text is cleared so a
        // recycled holder does not keep an earlier teacher's name.
        if (mData.get(position).getTeacher_name() != null && ! "null".equals(mData.get(position).getTeacher_name())){
            holder.people_name_tv.setText(""+mData.get(position).getTeacher_name());
        }else {
            holder.people_name_tv.setText("");
        }
        if (mData.get(position).getTeacher_zhiwei() != null && ! "null".equals(mData.get(position).getTeacher_zhiwei())){
            holder.people_job_tv.setText(""+mData.get(position).getTeacher_zhiwei());
        }else {
            holder.people_job_tv.setText("");
        }
        // The SVIP cost label is hidden on every bind, whatever the item holds.
        holder.home_xuexifang_main_svip_cos.setVisibility(View.GONE);

        //单个点击
        holder.home_live_main_ll.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Video items skip every purchase check; getType_lx must be non-null here because
                // equals is called on it.
                if (mData.get(position).getType_lx().equals("3")){
                    Intent intent = new Intent();
                    intent.setClass(mContext, VideoPageActivity.class);
                    intent.putExtra("a_id",mData.get(position).getA_id());
                    intent.putExtra("a_pic",mData.get(position).getA_pic());
                    // leixing must hold an integer string, since Integer.parseInt throws
                    // NumberFormatException otherwise; the same holds at every parse below.
                    intent.putExtra("type",Integer.parseInt(mData.get(position).getLeixing()));
                    intent.putExtra("weixin_share_url",mData.get(position).getShare_weburl());
                    intent.putExtra("weixin_share_content",mData.get(position).getA_title());
                    mContext.startActivity(intent);
                }else {
                    // Set before any branch runs, so the fragment can read which card was tapped
                    // last, even when a purchase page opens instead of the content.
                    HomePageNewFragment.position_xuexifang = position;
                    Intent intent = new Intent();
                    // The order matters: a bought item opens its content even if only_buy is also
                    // "1".
                    if ("1".equals(mData.get(position).getIf_buy())){
//                    八、如果购买（组合或单个）了【完全解锁】则所有课程都解锁（用户端）
                        judgeType_lx(intent,position);
                    }else if ("1".equals(mData.get(position).getOnly_buy())){
//                    七、若只支持单个课程购买则【只购买单个】（用户端）
                        intent.setClass(mContext, SingleBuyActivity.class);
                        // The single-purchase screen gets the id, numeric type, price and a fixed
                        // source label.
                        intent.putExtra("a_id", mData.get(position).getA_id());
                        intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
                        intent.putExtra("BuyPrice", mData.get(position).getBuy_price());
                        intent.putExtra("SingleBuyPageFather", "首页大咖课程");
                        mContext.startActivity(intent);
                    }else if ("1".equals(SharedPreferencesUtil.getIsSVIP(mContext)) || "1".equals(mData.get(position).getUnlock())){
                        // Reached when the user's stored SVIP flag is "1" or the item itself is
                        // unlocked.
                        judgeType_lx(intent,position);
                    }else {
                        // This check comes before the price check, so a share-enabled item goes to
                        // the share dialog even when its price is zero.
                        if ("1".equals(mData.get(position).getIs_shareweixin())){
                            // 跳转付款页
                            jumpToPayPage(intent,mData,position);
                        }else if ("0.00".equals(mData.get(position).getBuy_price()) || "0".equals(mData.get(position).getBuy_price())||"0.0".equals(mData.get(position).getBuy_price())){
                            // Free is matched only on the exact strings "0.00", "0" and "0.0";
                            // e.g. "0.000" falls through to the SVIP purchase page.
                            judgeType_lx(intent,position);
                        }else {
                            // Paid, unshared, not-unlocked items open the combined SVIP and single
                            // purchase screen.
                            intent.setClass(mContext, SVipAndSingleBuyActivity.class);
                            intent.putExtra("a_id", mData.get(position).getA_id());
                            intent.putExtra("type", Integer.parseInt(mData.get(position).getLeixing()));
                            intent.putExtra("BuyPrice", mData.get(position).getBuy_price());
                            intent.putExtra("SingleBuyPageFather", "首页大咖课程");
                            mContext.startActivity(intent);
                        }
                    }
                }

            }
        });
    }

    /**
     * Picks the content screen from type_lx: "1" opens a web detail page with the item url, "2"
     * the PDF viewer and "3" the video page. The share url and title are added in every case
     * before starting.
     */
    private void judgeType_lx(Intent intent,int position) {
        if (mData.get(position).getType_lx().equals("1")){
//                            课程：直接进入课程详情页面
            intent.setClass(mContext, DetailsActivity.class);
            intent.putExtra("url", mData.get(position).getWeburl());
        }else if (mData.get(position).getType_lx().equals("2")){
//                            PDF
            intent.setClass(mContext, SeePDFActivity.class);
            intent.putExtra("a_id", mData.get(position).getA_id());
        }else if (mData.get(position).getType_lx().equals("3")){
//                            完整视频内容：跳转视频详情
            intent.setClass(mContext, VideoPageActivity.class);
            intent.putExtra("a_id", mData.get(position).getA_id());
            intent.putExtra("a_pic",mData.get(position).getA_pic());
            intent.putExtra("type",Integer.parseInt(mData.get(position).getLeixing()));
        }
        intent.putExtra("weixin_share_url",mData.get(position).getShare_weburl());
        intent.putExtra("weixin_share_content",mData.get(position).getA_title());
        mContext.startActivity(intent);
    }

    /**
     * Opens the share-and-pay dialog, passing the price under "price" rather than "BuyPrice" and
     * tagging the caller with a PageFather value as well as the source label.
     */
    private void jumpToPayPage(Intent intent,List<IndexXuexifangBean> list,int position) {
        intent.setClass(mContext,BuyDialogShareActivity.class);
        intent.putExtra("a_id",list.get(position).getA_id());
        intent.putExtra("type",Integer.parseInt(list.get(position).getLeixing()));
        intent.putExtra("price",list.get(position).getBuy_price());
        intent.putExtra("PageFather","HomeXuexifang");
        intent.putExtra("SingleBuyPageFather", "首页大咖课程");

        intent.putExtra("weixin_share_url",list.get(position).getShare_weburl());
        intent.putExtra("weixin_share_content",list.get(position).getA_title());

        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // mData must be non-null; unlike InteractAdapter, there is no null guard here.
        return mData.size();
    }

    class HomeXuexifangViewHolder extends RecyclerView.ViewHolder{
        private ImageView main_iv;
        private TextView name_tv;
        private TextView price_tv;

        private TextView home_xuexifang_main_svip_cos;
        private TextView home_xuexifang_left_top_tv;
        private TextView people_name_tv;
        private TextView people_job_tv;
        private LinearLayout home_live_main_ll;

        public HomeXuexifangViewHolder(View itemView) {
            super(itemView);
            main_iv = (ImageView) itemView.findViewById(R.id.home_xuexifang_main_iv);
            name_tv = (TextView) itemView.findViewById(R.id.home_xuexifang_name_tv);
            price_tv = (TextView) itemView.findViewById(R.id.home_xuexifang_price_tv);

            home_xuexifang_main_svip_cos = (TextView) itemView.findViewById(R.id.home_xuexifang_main_svip_cos);
            home_xuexifang_left_top_tv = (TextView) itemView.findViewById(R.id.home_xuexifang_left_top_tv);
            home_live_main_ll = (LinearLayout) itemView.findViewById(R.id.home_xuexifang_main_ll);
            people_name_tv = (TextView) itemView.findViewById(R.id.home_live_name_tv);
            people_job_tv = (TextView) itemView.findViewById(R.id.home_live_job_tv);
        }
    }
}
