/*
 * Shows article items in a RecyclerView and sends a tap on an item either to a viewer or to a
 * purchase screen. Items arrive through addData, which appends them and refreshes the whole list;
 * onBindViewHolder fills each row from its ArticleListBean and sets a click listener. The listener
 * stores the tapped position in the static ModuleAllFragment.position_article, then works through
 * a purchase decision tree: bought, single purchase allowed, SVIP flag in shared preferences or
 * unlocked, share required, and free price. Paths that grant access go through judgeType_lx, which
 * picks the viewer from type_lx; the others open a buy activity, with jumpToPayPage handling the
 * share case.
 */
package com.galtavia.yingpu.activity.home.moduleFragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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
import com.galtavia.yingpu.activity.home.HomeVideoActivity;
import com.galtavia.yingpu.activity.home.SeePDFActivity;
import com.galtavia.yingpu.activity.home.moduleFragment.view.ModuleAllFragment;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.bean.module.ModuleAcllInfo;
import com.galtavia.yingpu.utils.JudgeNullUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * All 的 文章
 *
 */
public class ModuleArticAdapter extends RecyclerView.Adapter<ModuleArticAdapter.HomeNewClassViewHolder> {

    /**
     * Inflates rows, gives Glide its request scope and starts every target activity from a click.
     */
    private Context mContext;
    /**
     * Backing rows, which only addData ever grows; positions index straight into it, including
     * inside judgeType_lx.
     */
    private List<ModuleAcllInfo.DataBean.ArticleListBean> mList;

    public ModuleArticAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public HomeNewClassViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row root's layout params are resolved.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_module_artivle, viewGroup, false);
        HomeNewClassViewHolder holder = new HomeNewClassViewHolder(inflate);
        return holder;
    }

    /**
     * 增加数据
     */
    public void addData(List<ModuleAcllInfo.DataBean.ArticleListBean> data) {
        // Appends rather than replaces, so passing the same page twice shows those rows twice.
        // notifyDataSetChanged rebinds every row, which lets the previous last row show its bottom
        // divider again.
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HomeNewClassViewHolder holder, int position) {
        final ModuleAcllInfo.DataBean.ArticleListBean data = mList.get(position);

        //课程的相关信息
        RequestOptions options = new RequestOptions();
        // The same image shows while the picture loads and when loading fails.
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        Glide.with(mContext).setDefaultRequestOptions(options).load(data.getA_pic()).into(holder.main_iv);
        // GONE rather than INVISIBLE so the badge takes no space; the else branch must set VISIBLE
        // again because a recycled holder may come from a row that hid it.
        if (JudgeNullUtils.isNullOrEmptyString(data.getTag())) {//没有标签就隐藏左上角标签
            holder.home_new_class_left_top_cv.setVisibility(View.GONE);
        } else {
            holder.home_new_class_left_top_cv.setVisibility(View.VISIBLE);
            holder.home_new_class_left_top_tv.setText("" + data.getTag());
        }
        holder.name_tv.setText("" + data.getA_title());
        holder.price_tv.setText("¥" + data.getBuy_price());
        // module_read_num is a format string whose argument is the read count.
        holder.home_new_class_num_tv.setText(mContext.getResources().getString(R.string.module_read_num, data.getRead_num()));

        //这里不显示超级会员购买
        holder.home_new_class_main_svip_cos.setVisibility(View.INVISIBLE);

        // Hides the divider under the final row only; with 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        if (position == mList.size() - 1) {//最后一条，那么就隐藏 line_bottom
            holder.line_bottom.setVisibility(View.GONE);
        } else {//不是最后一条，那么就 显示 line_bottom
            holder.line_bottom.setVisibility(View.VISIBLE);
        }

        // Each bind sets a new listener, replacing the one left from the row this holder showed
        // before; it captures this bind's data and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录
                ModuleAllFragment.position_article = position;

                // One intent is built here and passed down, so whichever branch runs sets its
                // class and extras on it.
                Intent intent = new Intent();

                //购买状态  1 已购买         是否可以单独购买  1 可以单独购买
                if ("1".equals(data.getIf_buy()) || data.getIf_buy() == 1) {

                    //根据后台返回的类型，跳转
                    judgeType_lx(intent, position);
                } else {//未购买
                    // Single purchase is checked before the SVIP and unlock flags, so an item that
                    // allows it opens SingleBuyActivity even for an SVIP user. The type extra
                    // comes from Integer.parseInt, so leixing must hold an integer string.
                    if ("1".equals(data.getOnly_buy())) {//可以单独购买
                        intent.setClass(mContext, SingleBuyActivity.class);
                        intent.putExtra("a_id", data.getA_id());
                        intent.putExtra("type", Integer.parseInt(data.getLeixing()));
                        intent.putExtra("BuyPrice", data.getBuy_price());
                        intent.putExtra("SingleBuyPageFather", "module页全部中的文章");
                        mContext.startActivity(intent);
                    } else {//不可以单独购买

                        //是超级会员或者已解锁就可以看，否则按分享和价格决定跳转
                        if ("1".equals(SharedPreferencesUtil.getIsSVIP(mContext)) || "1".equals(data.getUnlock())) {
                            judgeType_lx(intent, position);//根据后台返回的类型，跳转
                        } else {
                            // Only reached when the item is neither bought, single-buy, unlocked
                            // nor covered by SVIP.
                            if ("1".equals(data.getIs_shareweixin())) {//如果需要分享再可以看，那么跳到新的购买页面
                                jumpToPayPage(intent, data, position);//那么就吊起支付界面
                            } else {//不可以分享直接看
                                // Only these three exact strings count as free; a price such as
                                // "0.000" goes on to SVipAndSingleBuyActivity.
                                if ("0.00".equals(data.getBuy_price()) || "0".equals(data.getBuy_price()) || "0.0".equals(data.getBuy_price())) {
                                    judgeType_lx(intent, position);//根据后台返回的类型，跳转
                                } else {//其他价格购买
                                    // A paid item that needs no share opens the page offering both
                                    // SVIP and a single purchase, with the same extras as the
                                    // single-buy page.
                                    intent.setClass(mContext, SVipAndSingleBuyActivity.class);
                                    intent.putExtra("a_id", data.getA_id());
                                    intent.putExtra("type", Integer.parseInt(data.getLeixing()));
                                    intent.putExtra("BuyPrice", data.getBuy_price());
                                    intent.putExtra("SingleBuyPageFather", "module页全部中的文章");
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
     * Chooses the viewer from type_lx: "1" opens DetailsActivity with the web URL, "2" opens
     * SeePDFActivity with a_id, and "3" opens HomeVideoActivity with a_id, the picture and the
     * parsed leixing. It looks the item up again in mList by position instead of taking the bean.
     */
    private void judgeType_lx(Intent intent, int position) {
        if (mList.get(position).getType_lx().equals("1")) {
            intent.setClass(mContext, DetailsActivity.class);
            intent.putExtra("url", mList.get(position).getWeburl());
        } else if (mList.get(position).getType_lx().equals("2")) {
            intent.setClass(mContext, SeePDFActivity.class);
            intent.putExtra("a_id", mList.get(position).getA_id());
        } else if (mList.get(position).getType_lx().equals("3")) {
            intent.setClass(mContext, HomeVideoActivity.class);
            intent.putExtra("a_id", mList.get(position).getA_id());
            intent.putExtra("a_pic", mList.get(position).getA_pic());
            intent.putExtra("type", Integer.parseInt(mList.get(position).getLeixing()));
        }
        // Added after the branch so every viewer gets the share URL and title whatever its type.
        intent.putExtra("weixin_share_url", mList.get(position).getShare_weburl());
        intent.putExtra("weixin_share_content", mList.get(position).getA_title());
        mContext.startActivity(intent);
    }

    /**
     * Used when sharing is required: the price goes under the key price rather than BuyPrice,
     * PageFather is ModuleAllArticle, and the share URL and title are passed as well.
     */
    private void jumpToPayPage(Intent intent, ModuleAcllInfo.DataBean.ArticleListBean data, int position) {
        intent.setClass(mContext, BuyDialogShareActivity.class);
        intent.putExtra("a_id", data.getA_id());
        intent.putExtra("type", Integer.parseInt(data.getLeixing()));
        intent.putExtra("price", data.getBuy_price());
        intent.putExtra("PageFather", "ModuleAllArticle");
        intent.putExtra("SingleBuyPageFather", "module页全部中的文章");
        intent.putExtra("weixin_share_url", data.getShare_weburl());
        intent.putExtra("weixin_share_content", data.getA_title());
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * 公共部分
     */
    class HomeNewClassViewHolder extends RecyclerView.ViewHolder {
        private ImageView main_iv;
        private TextView name_tv;
        private TextView price_tv;
        private TextView home_new_class_num_tv;
        /**
         * Set INVISIBLE on every bind, so it keeps its space in the row layout.
         */
        private ConstraintLayout home_new_class_main_svip_cos;
        private CardView home_new_class_left_top_cv;
        private TextView home_new_class_left_top_tv;
        private LinearLayout home_live_main_ll;
        private View line_bottom;

        public HomeNewClassViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder, so binds reuse these references.
            main_iv = itemView.findViewById(R.id.home_new_class_main_iv);
            name_tv = itemView.findViewById(R.id.home_new_class_name_tv);
            price_tv = itemView.findViewById(R.id.home_new_class_price_tv);
            home_new_class_num_tv = itemView.findViewById(R.id.home_new_class_num_tv);
            home_new_class_main_svip_cos = itemView.findViewById(R.id.home_new_class_main_svip_cos);
            home_new_class_left_top_cv = itemView.findViewById(R.id.home_new_class_left_top_cv);
            home_new_class_left_top_tv = itemView.findViewById(R.id.home_new_class_left_top_tv);

            home_live_main_ll = itemView.findViewById(R.id.home_new_class_main_ll);
            line_bottom = itemView.findViewById(R.id.line_bottom);

        }
    }

}
