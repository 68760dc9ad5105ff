/*
 * RecyclerView adapter for recharge records. Each row shows "充值" plus mark_buy_price3 and the
 * payment time on the left, and mark_buy_price on the right. Tapping a row opens
 * CZRecordDetailActivity with string extras mark_buy_price3, fukuan_time, buy_price with "元"
 * appended, pay_style and order_sn. Every value is turned into a String by joining it with "", so
 * a null field appears as "null".
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.chongzhi.CZRecordDetailActivity;
import com.galtavia.yingpu.bean.chongzhiBean.CZChargeListBean;

import java.util.List;

//充值记录
public class CZRecordRVApapter extends RecyclerView.Adapter<CZRecordRVApapter.CZRecordRVViewHolder> {

    private Context mContext;
    private List<CZChargeListBean> mData;


    public CZRecordRVApapter(Context mContext, List<CZChargeListBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public CZRecordRVViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cz_record_list, viewGroup, false);
        return new CZRecordRVViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CZRecordRVViewHolder holder, final int position) {
        // For example, a mark_buy_price3 of "50" shows "充值50", and a null one shows "充值null".
        holder.left_tv.setText("充值" + mData.get(position).getMark_buy_price3());
        holder.left_time_tv.setText("" + mData.get(position).getFukuan_time());
        // The right side shows mark_buy_price, while the detail screen gets buy_price, so the two
        // amounts come from different fields.
        holder.right_price_tv.setText("" + mData.get(position).getMark_buy_price());
        // The listener is set again on every bind, so a recycled row opens the details of the
        // record it now shows.
        holder.zc_record_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CZRecordDetailActivity.class);
                intent.putExtra("mark_buy_price3", "" + mData.get(position).getMark_buy_price3());
                intent.putExtra("fukuan_time", "" + mData.get(position).getFukuan_time());
                // "元" is added here, so a buy_price of 50 reaches the detail screen as "50元".
                intent.putExtra("buy_price", "" + mData.get(position).getBuy_price() + "元");
                intent.putExtra("pay_style", "" + mData.get(position).getPay_style());
                intent.putExtra("order_sn", "" + mData.get(position).getOrder_sn());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor is used as is, so a null list is not handled here.
        return mData.size();
    }

    public class CZRecordRVViewHolder extends RecyclerView.ViewHolder {

        private TextView left_tv, left_time_tv, right_price_tv;
        private RelativeLayout zc_record_rl;

        public CZRecordRVViewHolder(@NonNull View itemView) {
            super(itemView);

            left_tv = itemView.findViewById(R.id.zc_record_left_tv);
            left_time_tv = itemView.findViewById(R.id.zc_record_left_time);
            right_price_tv = itemView.findViewById(R.id.zc_record_right_price);
            zc_record_rl = itemView.findViewById(R.id.zc_record_rl);
        }
    }
}
