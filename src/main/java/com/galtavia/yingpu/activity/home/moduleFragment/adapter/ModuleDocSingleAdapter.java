/*
 * Lists a module's downloadable documents in a RecyclerView and sends each tap to the document or
 * to a purchase page. addData appends rows and refreshes all of them. onBindViewHolder picks a
 * file-type icon, fills the title and download count, and attaches a click listener. The listener
 * stores the tapped position in the static ModuleDownloadFragment.position_doc, then follows the
 * same bought, single-purchase, SVIP, unlock, share and price checks as the article list. It ends
 * in judgeType_lx, jumpToPayPage or a purchase activity.
 */
package com.galtavia.yingpu.activity.home.moduleFragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.HomeVideoActivity;
import com.galtavia.yingpu.activity.home.SeePDFActivity;
import com.galtavia.yingpu.activity.home.moduleFragment.view.ModuleDownloadFragment;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.bean.module.ModuleInfo;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class ModuleDocSingleAdapter extends RecyclerView.Adapter<ModuleDocSingleAdapter.HomeNewClassViewHolder> {
    private Context mContext;
    /**
     * Package-private, so classes in this package can reach the rows directly as well as through
     * addData.
     */
    List<ModuleInfo.DataBean> mList;

    /**
     * Starts with an empty list, so getItemCount returns 0 until rows are added.
     */
    public ModuleDocSingleAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public HomeNewClassViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_doc_class, viewGroup, false);
        return new HomeNewClassViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeNewClassViewHolder homeNewClassViewHolder, int i) {
        ModuleInfo.DataBean info = mList.get(i);

        // Icon is chosen by file_type: 1, 2 and 3 each load a bundled drawable, and any other
        // value skips the load for this holder.
        switch (info.getFile_type()) {
            case 1:
                Glide.with(mContext).load(R.mipmap.module_word).into(homeNewClassViewHolder.main_iv);
                break;
            case 2:
                Glide.with(mContext).load(R.mipmap.ppt).into(homeNewClassViewHolder.main_iv);
                break;
            case 3:
                Glide.with(mContext).load(R.mipmap.module_pdf).into(homeNewClassViewHolder.main_iv);
                break;
        }
        homeNewClassViewHolder.name_tv.setText(info.getA_title() + "");
        // Count text uses the module_download format resource with read_num, not the read-count
        // resource of the article list.
        homeNewClassViewHolder.home_new_class_num_tv.setText(
                mContext.getResources().getString(R.string.module_download, info.getRead_num()));

        // Divider is hidden only on the last position; notifyDataSetChanged in addData rebinds the
        // old last row so its divider returns after an append.
        if (i == mList.size() - 1) {
            homeNewClassViewHolder.line_bottom.setVisibility(View.GONE);
        } else {
            homeNewClassViewHolder.line_bottom.setVisibility(View.VISIBLE);
        }

        homeNewClassViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Static shared with the download fragment; holds the adapter position of the last
                // tapped row.
                ModuleDownloadFragment.position_doc = i;
                Intent intent = new Intent();
                // Bought items open directly. Otherwise a single-purchase flag of "1" leads to
                // SingleBuyActivity. Otherwise a user without SVIP on a locked item goes to the
                // share page or the paid choice page. Everything else opens the document.
                if ("1".equals(info.getIf_buy()) || info.getIf_buy() == 1) {    //已经购买过
                    judgeType_lx(intent, i);
                } else {
                    //是否单购
                    if ("1".equals(info.getOnly_buy())) {
                        //单购
                        intent.setClass(mContext, SingleBuyActivity.class);
                        intent.putExtra("a_id", info.getA_id());
                        // parseInt throws NumberFormatException for a null or non-integer leixing
                        // before startActivity is reached.
                        int type = Integer.parseInt(info.getLeixing());
                        intent.putExtra("type", type);
                        intent.putExtra("BuyPrice", info.getBuy_price());
                        intent.putExtra("SingleBuyPageFather", "module\u9875\u4e2d\u7684\u6587\u6863");
                        mContext.startActivity(intent);
                    } else {
                        //不是单购
                        if (!"1".equals(SharedPreferencesUtil.getIsSVIP(mContext))
                                && !"1".equals(info.getUnlock())) {//不是vip
                            if ("1".equals(info.getIs_shareweixin())) {
                                //需要分享到微信界面
                                jumpToPayPage(intent, info, i);
                            } else {
                                //可以选择的界面
                                if ("0.00".equals(info.getBuy_price()) ||
                                        "0".equals(info.getBuy_price()) ||
                                        "0.0".equals(info.getBuy_price())) {
                                    judgeType_lx(intent, i);
                                } else {
                                    intent.setClass(mContext, SVipAndSingleBuyActivity.class);
                                    intent.putExtra("a_id", info.getA_id());
                                    int type = Integer.parseInt(info.getLeixing());
                                    intent.putExtra("type", type);
                                    intent.putExtra("BuyPrice", info.getBuy_price());
                                    intent.putExtra("SingleBuyPageFather", "module\u9875\u4e2d\u7684\u6587\u6863");
                                    mContext.startActivity(intent);
                                }
                            }
                        } else {
                            judgeType_lx(intent, i);
                        }
                    }
                }
            }
        });
    }

    /**
     * Same routing as the article list: type_lx "1" opens the web page, "2" the PDF viewer and "3"
     * the video page. Each path also gets the share url and title from the row at position i.
     */
    private void judgeType_lx(Intent intent, int i) {
        if (mList.get(i).getType_lx().equals("1")) { //Webview
            intent.setClass(mContext, DetailsActivity.class);
            intent.putExtra("url", mList.get(i).getWeburl());
        } else if (mList.get(i).getType_lx().equals("2")) {//PDF
            intent.setClass(mContext, SeePDFActivity.class);
            intent.putExtra("a_id", mList.get(i).getA_id());
        } else if (mList.get(i).getType_lx().equals("3")) {//视频
            intent.setClass(mContext, HomeVideoActivity.class);
            intent.putExtra("a_id", mList.get(i).getA_id());
            intent.putExtra("a_pic", mList.get(i).getA_pic());
            intent.putExtra("type", Integer.parseInt(mList.get(i).getLeixing()));
        }
        //分享链接和分享标题
        intent.putExtra("weixin_share_url", mList.get(i).getShare_weburl());
        intent.putExtra("weixin_share_content", mList.get(i).getA_title());
        mContext.startActivity(intent);
    }

    /**
     * 跳转到购买或会员页面
     */
    private void jumpToPayPage(Intent intent, ModuleInfo.DataBean info, int i) {
        // Builds the share-to-buy Intent from the bean, with the price under "price" and this
        // list's escaped SingleBuyPageFather value.
        intent.setClass(mContext, BuyDialogShareActivity.class);
        intent.putExtra("a_id", info.getA_id());
        intent.putExtra("type", Integer.parseInt(info.getLeixing()));
        intent.putExtra("price", info.getBuy_price());
        intent.putExtra("PageFather", "ModuleArticle");
        intent.putExtra("SingleBuyPageFather", "module\u9875\u4e2d\u7684\u6587\u6863");
        intent.putExtra("weixin_share_url", info.getShare_weburl());
        intent.putExtra("weixin_share_content", info.getA_title());
        mContext.startActivity(intent);
    }


    /**
     * A null or empty list is ignored; otherwise rows are appended and every row rebinds.
     */
    public void addData(List<ModuleInfo.DataBean> dataBeanArrayList) {
        if (dataBeanArrayList != null && dataBeanArrayList.size() != 0) {
            mList.addAll(dataBeanArrayList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Binding reads only the icon, title, count and divider from these views.
     */
    class HomeNewClassViewHolder extends RecyclerView.ViewHolder {
        private ImageView main_iv;
        private TextView name_tv;
        private TextView home_new_class_num_tv;
        private ConstraintLayout home_new_class_main_svip_cos;
        private LinearLayout home_live_main_ll;
        private View line_bottom;

        public HomeNewClassViewHolder(View v) {
            super(v);
            main_iv = v.findViewById(R.id.home_new_class_main_iv);
            name_tv = v.findViewById(R.id.home_new_class_name_tv);
            home_new_class_num_tv = v.findViewById(R.id.home_new_class_num_tv);
            home_new_class_main_svip_cos = v.findViewById(R.id.home_new_class_main_svip_cos);
            home_live_main_ll = v.findViewById(R.id.home_new_class_main_ll);
            line_bottom = v.findViewById(R.id.line_bottom);
        }
    }
}
