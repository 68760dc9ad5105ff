/*
 * Turns IndexNewClassBean rows into course cards and decides, on a tap, which screen to open. A
 * row with type_lx "3" opens the video page directly. For any other row, the tapped position is
 * saved in HomePageNewFragment.position_newclass and access is then checked in this order: bought
 * (if_buy "1"), single purchase only (only_buy "1"), SVIP from SharedPreferencesUtil or unlock
 * "1", share to unlock (is_shareweixin "1"), a zero price, and finally the purchase page.
 * judgeType_lx picks the content screen from type_lx, and jumpToPayPage opens the share-to-buy
 * screen.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.galtavia.yingpu.bean.indexBean.IndexNewClassBean;
import com.galtavia.yingpu.fragment.HomePageNewFragment;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.List;

//最新课程
public class IndexNewClassAdapter extends RecyclerView.Adapter<IndexNewClassAdapter.HomeNewClassViewHolder> {

    /**
     * Used to inflate rows, load images, read the SVIP flag and start activities.
     */
    private Context mContext;
    /**
     * Held by reference, so clicks read the list as it is at tap time and not as it was at bind
     * time.
     */
    private List<IndexNewClassBean> mData;

    public IndexNewClassAdapter(Context mContext, List<IndexNewClassBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public HomeNewClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_index_new_class,parent,false);
        return new HomeNewClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeNewClassViewHolder holder, final int position) {
        // Logs the row's tag at info level on every bind.
        Log.i("live=","tag="+mData.get(position).getTag());

        final RequestOptions options=new RequestOptions();
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        Glide.with(mContext).setDefaultRequestOptions(options).load(mData.get(position).getA_pic()).into(holder.main_iv);
        holder.name_tv.setText(""+mData.get(position).getA_title());

        // kc_total null or "0" shows only "¥" plus the price. Otherwise the text reads like
        // "12讲/¥99".
        if(mData.get(position).getKc_total()==null||"0".equals(mData.get(position).getKc_total())){
            holder.price_tv.setText("¥"+mData.get(position).getBuy_price());
        }else {
            holder.price_tv.setText(mData.get(position).getKc_total()+"讲/¥"+mData.get(position).getBuy_price());
        }
        // A null read_num shows as "null" in the text.
        holder.home_new_class_left_top_tv.setText("已有"+mData.get(position).getRead_num()+"人看过");

        // The literal text "null" is treated the same as a missing teacher name.
        if(mData.get(position).getTeacher_name()!=null&&!"null".equals(mData.get(position).getTeacher_name())){
            holder.people_name_tv.setText(""+mData.get(position).getTeacher_name());
        }else {
            holder.people_name_tv.setText("");
        }


        if(mData.get(position).getTeacher_zhiwei()!=null&&!"null".equals(mData.get(position).getTeacher_zhiwei())){
            holder.people_job_tv.setText(""+mData.get(position).getTeacher_zhiwei());
        }else {
            holder.people_job_tv.setText("");
        }
        // The SVIP label is hidden on every bind, whatever the row holds.
        holder.home_new_class_main_svip_cos.setVisibility(View.GONE);
        holder.home_live_main_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //视频类型直接进入视频页面
                if(mData.get(position).getType_lx().equals("3")){
                    // type_lx must not be null, since equals is called on it. A video row skips
                    // every purchase check.
                    Intent intent=new Intent();
                    intent.setClass(mContext,VideoPageActivity.class);
                    intent.putExtra("a_id",mData.get(position).getA_id());
                    intent.putExtra("a_pic",mData.get(position).getA_pic());
                    // leixing must be integer text, or parseInt throws NumberFormatException. The
                    // same holds wherever leixing is parsed below.
                    intent.putExtra("type",Integer.parseInt(mData.get(position).getLeixing()));
                    intent.putExtra("weixin_share_url",mData.get(position).getShare_weburl());
                    intent.putExtra("weixin_share_content",mData.get(position).getA_title());
                    mContext.startActivity(intent);
                    return;
                }
                //点击传参判别
                HomePageNewFragment.position_newclass=position;
                // The position is written to a static field of HomePageNewFragment before every
                // route other than a direct video.
                Intent intent=new Intent();
                // A bought row goes straight to its content screen.
                if("1".equals(mData.get(position).getIf_buy())){
                    judgeType_lx(intent,position);
                }else {
                    //S单点购跳转
                    if("1".equals(mData.get(position).getOnly_buy())){
                        // Rows sold only one at a time open the single-purchase page, even for
                        // SVIP members.
                        intent.setClass(mContext, SingleBuyActivity.class);
                        intent.putExtra("a_id",mData.get(position).getA_id());
                        intent.putExtra("type",Integer.parseInt(mData.get(position).getLeixing()));
                        intent.putExtra("BuyPrice",mData.get(position).getBuy_price());
                        intent.putExtra("SingleBuyPageFather","首页最新课程");
                        mContext.startActivity(intent);
                    }else {
                        //如果是会员，直接跳转
                        if("1".equals(SharedPreferencesUtil.getIsSVIP(mContext))||"1".equals(mData.get(position).getUnlock())){
                            // An SVIP member or an unlocked row opens the content without paying.
                            judgeType_lx(intent,position);
                        }else {
                            //分享微信跳转
                            if("1".equals(mData.get(position).getIs_shareweixin())){
                                // Rows that can be unlocked by sharing open the share-to-buy
                                // screen.
                                jumpToPayPage(intent,mData,position);
                            }else {
                                //免费则直接跳转，否则跳转支付页面
                                if("0.00".equals(mData.get(position).getBuy_price())||"0".equals(mData.get(position).getBuy_price())||"0.0".equals(mData.get(position).getBuy_price())){
                                    // The free check compares exact strings, so "0", "0.0" and
                                    // "0.00" are free, while values such as "0.000" go to the
                                    // purchase page.
                                    judgeType_lx(intent,position);
                                }else {
                                    // The fallback purchase page offers SVIP or a single purchase.
                                    intent.setClass(mContext, SVipAndSingleBuyActivity.class);
                                    intent.putExtra("a_id",mData.get(position).getA_id());
                                    intent.putExtra("type",Integer.parseInt(mData.get(position).getLeixing()));
                                    intent.putExtra("BuyPrice",mData.get(position).getBuy_price());
                                    intent.putExtra("SingleBuyPageFather","首页最新课程");
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    //课程类型判断，跳转到那个课程
    private void judgeType_lx(Intent intent,int position) {
        //判别内容类型--图文
        if(mData.get(position).getType_lx().equals("1")){
            // type_lx "1" opens the web details page, "2" opens the PDF viewer and "3" opens the
            // video page. The share URL and title are added in every case before the activity
            // starts.
            intent.setClass(mContext, DetailsActivity.class);
            intent.putExtra("url",mData.get(position).getWeburl());
        }else if(mData.get(position).getType_lx().equals("2")){
            intent.setClass(mContext,SeePDFActivity.class);
            intent.putExtra("a_id",mData.get(position).getA_id());
        }else if(mData.get(position).getType_lx().equals("3")){
            intent.setClass(mContext,VideoPageActivity.class);
            intent.putExtra("a_id",mData.get(position).getA_id());
            intent.putExtra("a_pic",mData.get(position).getA_pic());
            intent.putExtra("type",Integer.parseInt(mData.get(position).getLeixing()));
        }
        intent.putExtra("weixin_share_url",mData.get(position).getShare_weburl());
        intent.putExtra("weixin_share_content",mData.get(position).getA_title());
        mContext.startActivity(intent);
    }

    private void jumpToPayPage(Intent intent, List<IndexNewClassBean> myData, int myPosition){
        // Works from the list and index it is given, not from the fields. It sends the price as
        // "price", together with two source tags that name this screen.
        intent.setClass(mContext,BuyDialogShareActivity.class);
        intent.putExtra("a_id",myData.get(myPosition).getA_id());
        intent.putExtra("type",Integer.parseInt(myData.get(myPosition).getLeixing()));
        intent.putExtra("price",myData.get(myPosition).getBuy_price());
        intent.putExtra("PageFather","HomeNewClass");

        intent.putExtra("SingleBuyPageFather","首页最新课程");
        intent.putExtra("weixin_share_url",myData.get(myPosition).getShare_weburl());
        intent.putExtra("weixin_share_content",myData.get(myPosition).getA_title());
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list.
        return mData.size();
    }

    /**
     * Caches the card's views. The teacher name and job views use ids home_live_name_tv and
     * home_live_job_tv in this layout.
     */
    class HomeNewClassViewHolder extends RecyclerView.ViewHolder {

        private ImageView main_iv;
        private TextView name_tv;
        private TextView price_tv;
        private TextView home_new_class_main_svip_cos;
        private TextView home_new_class_left_top_tv;

        private LinearLayout home_live_main_ll;

        private TextView people_name_tv;
        private TextView people_job_tv;

        public HomeNewClassViewHolder(View view) {
            super(view);
            main_iv=view.findViewById(R.id.home_new_class_main_iv);
            name_tv=view.findViewById(R.id.home_new_class_name_tv);
            price_tv=view.findViewById(R.id.home_new_class_price_tv);
            home_new_class_main_svip_cos=view.findViewById(R.id.home_xuexifang_main_svip_cos);

            home_new_class_left_top_tv=view.findViewById(R.id.home_xuexifang_left_top_tv);

            home_live_main_ll=view.findViewById(R.id.home_new_class_main_ll);

            people_name_tv=view.findViewById(R.id.home_live_name_tv);
            people_job_tv=view.findViewById(R.id.home_live_job_tv);
        }
    }
}
