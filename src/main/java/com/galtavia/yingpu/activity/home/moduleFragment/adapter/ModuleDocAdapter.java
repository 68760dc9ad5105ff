/*
 * Shows document items in a RecyclerView and, on a tap, opens the PDF viewer or a purchase screen.
 * addData appends beans and refreshes; onBindViewHolder sets an icon from file_type, the title and
 * the download count, and sets a click listener that records the position in the static
 * ModuleAllFragment.position_article, the same field the article adapter writes. The purchase
 * decision tree matches the article adapter's, but its viewer step, judgeType_lx, starts an
 * activity only when type_lx is "2".
 */
package com.galtavia.yingpu.activity.home.moduleFragment.adapter;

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
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.SeePDFActivity;
import com.galtavia.yingpu.activity.home.moduleFragment.view.ModuleAllFragment;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.bean.module.ModuleAcllInfo;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Doc 的 文档
 *
 */
public class ModuleDocAdapter extends RecyclerView.Adapter<ModuleDocAdapter.HomeNewClassViewHolder> {

    private Context mContext;
    /**
     * Package-private, unlike the article adapter's list, so other classes in this package can
     * reach it directly.
     */
    List<ModuleAcllInfo.DataBean.DocListBean> mList;

    public ModuleDocAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public HomeNewClassViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_doc_class, viewGroup, false);
        HomeNewClassViewHolder holder = new HomeNewClassViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeNewClassViewHolder holder, int position) {
        final ModuleAcllInfo.DataBean.DocListBean data = mList.get(position);

        //课程的相关信息
        int file_type = data.getFile_type();   //文件类型  1：word  2：ppt   3：pdf

        // Only codes 1, 2 and 3 set an icon and there is no default branch, so for any other code
        // the ImageView keeps what it held from its previous bind.
        switch (file_type) {
            case 1:
                Glide.with(mContext).load(R.mipmap.module_word).into(holder.main_iv);
                break;
            case 2:
                Glide.with(mContext).load(R.mipmap.ppt).into(holder.main_iv);
                break;
            case 3:
                Glide.with(mContext).load(R.mipmap.module_pdf).into(holder.main_iv);
                break;
        }

        holder.name_tv.setText("" + data.getA_title());
        // module_download is a format string filled from read_num and shown as the download count.
        holder.home_new_class_num_tv.setText(mContext.getResources().getString(R.string.module_download, data.getRead_num()));


        // Rebinding after addData is what moves the hidden divider to the new last row.
        if (position == mList.size() - 1) {//最后一条，那么就隐藏 line_bottom
            holder.line_bottom.setVisibility(View.GONE);
        } else {//不是最后一条，那么就 显示 line_bottom
            holder.line_bottom.setVisibility(View.VISIBLE);
        }

        // A fresh listener on each bind replaces the one from the holder's previous row and
        // captures this row's data and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录
                ModuleAllFragment.position_article = position;

                Intent intent = new Intent();


                //购买状态  1 已购买
                if ("1".equals(data.getIf_buy()) || data.getIf_buy() == 1) {
                    //根据后台返回的类型，跳转
                    judgeType_lx(intent, position);
                } else {//未购买
                    // As in the article adapter, single purchase wins over SVIP or unlock; leixing
                    // must parse as an integer for the type extra.
                    if ("1".equals(data.getOnly_buy())) {//可以单独购买
                        intent.setClass(mContext, SingleBuyActivity.class);
                        intent.putExtra("a_id", data.getA_id());
                        intent.putExtra("type", Integer.parseInt(data.getLeixing()));
                        intent.putExtra("BuyPrice", data.getBuy_price());
                        intent.putExtra("SingleBuyPageFather", "module页全部中的文档");
                        mContext.startActivity(intent);
                    } else {//不可以单独购买

                        //是超级会员或者已解锁就可以看，否则按分享和价格决定跳转
                        if ("1".equals(SharedPreferencesUtil.getIsSVIP(mContext)) || "1".equals(data.getUnlock())) {
                            judgeType_lx(intent, position);//根据后台返回的类型，跳转
                        } else {
                            // Share-required items go to the share-and-pay dialog before price is
                            // looked at.
                            if ("1".equals(data.getIs_shareweixin())) {//如果需要分享再可以看，那么跳到新的购买页面
                                jumpToPayPage(intent, data, position);//那么就吊起支付界面
                            } else {//不可以分享直接看
                                // Only "0.00", "0" and "0.0" are treated as free; any other text,
                                // such as "0.000", goes on to the purchase page.
                                if ("0.00".equals(data.getBuy_price()) || "0".equals(data.getBuy_price()) || "0.0".equals(data.getBuy_price())) {
                                    judgeType_lx(intent, position);//根据后台返回的类型，跳转
                                } else {//其他价格购买
                                    // A paid item with no share option opens the page offering
                                    // both SVIP and a single purchase.
                                    intent.setClass(mContext, SVipAndSingleBuyActivity.class);
                                    intent.putExtra("a_id", data.getA_id());
                                    intent.putExtra("type", Integer.parseInt(data.getLeixing()));
                                    intent.putExtra("BuyPrice", data.getBuy_price());
                                    intent.putExtra("SingleBuyPageFather", "module页全部中的文档");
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
     * Only type_lx "2" sets a target class; "1", "3" and any other value leave the intent without
     * a component.
     */
    private void judgeType_lx(Intent intent, int position) {
        //根据后台返回的类型，跳转
        if (mList.get(position).getType_lx().equals("1")) {//    未知

        } else if (mList.get(position).getType_lx().equals("2")) {//pdf
            intent.setClass(mContext, SeePDFActivity.class);
            intent.putExtra("a_id", mList.get(position).getA_id());
        } else if (mList.get(position).getType_lx().equals("3")) {//  未知

        }
        // Because of this check, a tap on a bought or free item whose type is not "2" does nothing
        // instead of starting an intent with no target. Unlike the article version, no share
        // extras are added.
        if (intent.getComponent() != null) {
            mContext.startActivity(intent);
        }
    }

    /**
     * 跳转到弹出支付的页面
     */
    private void jumpToPayPage(Intent intent, ModuleAcllInfo.DataBean.DocListBean data, int position) {
        // Unlike the article adapter's version, no share URL or title is passed; PageFather is
        // ModuleAllDoc and the price goes under the key price.
        intent.setClass(mContext, BuyDialogShareActivity.class);

        intent.putExtra("a_id", data.getA_id());
        intent.putExtra("type", Integer.parseInt(data.getLeixing()));
        intent.putExtra("price", data.getBuy_price());
        intent.putExtra("PageFather", "ModuleAllDoc");
        intent.putExtra("SingleBuyPageFather", "module页全部中的文档");

        mContext.startActivity(intent);
    }

    /**
     * 增加数据
     */
    public void addData(List<ModuleAcllInfo.DataBean.DocListBean> data) {
        // Appends without removing duplicates, and notifyDataSetChanged rebinds every row so the
        // dividers are correct again.
        mList.addAll(data);
        notifyDataSetChanged();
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
        private TextView home_new_class_num_tv;
        private LinearLayout home_live_main_ll;
        private View line_bottom;

        public HomeNewClassViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused on every bind.
            main_iv = itemView.findViewById(R.id.home_new_class_main_iv);
            name_tv = itemView.findViewById(R.id.home_new_class_name_tv);
            home_new_class_num_tv = itemView.findViewById(R.id.home_new_class_num_tv);
            home_live_main_ll = itemView.findViewById(R.id.home_new_class_main_ll);
            line_bottom = itemView.findViewById(R.id.line_bottom);

        }
    }

}
