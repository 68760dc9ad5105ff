/*
 * Shows purchase records in a RecyclerView, one row per CZSvipBuyListBean, copying seven text
 * fields of each bean into the matching TextViews of the item_cz_svip_list layout. The constructor
 * keeps the caller's list by reference, so the row count and contents follow that list, and
 * changes show only after the adapter is notified. Each holder looks up its views once when it is
 * created, and binding only sets text.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.chongzhiBean.CZSvipBuyListBean;

import java.util.List;

public class CZSvipRVAdapter extends RecyclerView.Adapter<CZSvipRVAdapter.CZSvipRVViewHolder> {

    /**
     * Used directly with no null check, so getItemCount calls size() on it and the list must be
     * non-null before the first layout pass.
     */
    private List<CZSvipBuyListBean> mData;

    private Context mContext;

    public CZSvipRVAdapter(Context mContext, List<CZSvipBuyListBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public CZSvipRVViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View item_svip_list_view = LayoutInflater.from(mContext).inflate(R.layout.item_cz_svip_list, viewGroup, false);
        return new CZSvipRVViewHolder(item_svip_list_view);
    }

    @Override
    public void onBindViewHolder(@NonNull CZSvipRVViewHolder viewHolder, int postion) {
        viewHolder.cz_svip_decs_title.setText(this.mData.get(postion).getDesc());
        viewHolder.cz_svip_price.setText(this.mData.get(postion).getMark_buy_price());
        viewHolder.cz_svip_tel.setText(this.mData.get(postion).getUser_tel());
        viewHolder.cz_svip_status.setText(this.mData.get(postion).getStatus());
        viewHolder.cz_svip_fukuan_time.setText(this.mData.get(postion).getFukuan_time());
        viewHolder.cz_svip_paywey.setText(this.mData.get(postion).getPay_style());
        viewHolder.cz_svip_sn.setText(this.mData.get(postion).getOrder_sn());
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    public class CZSvipRVViewHolder extends RecyclerView.ViewHolder {

        private TextView cz_svip_decs_title;
        private TextView cz_svip_price;
        private TextView cz_svip_tel;
        private TextView cz_svip_status;
        private TextView cz_svip_fukuan_time;
        private TextView cz_svip_paywey;
        private TextView cz_svip_sn;


        /**
         * Views are found once per holder; when RecyclerView reuses the holder for another
         * position, only onBindViewHolder runs again.
         */
        public CZSvipRVViewHolder(@NonNull View itemView) {
            super(itemView);
            cz_svip_decs_title = itemView.findViewById(R.id.cz_svip_decs_title);
            cz_svip_price = itemView.findViewById(R.id.cz_svip_price);
            cz_svip_tel = itemView.findViewById(R.id.cz_svip_tel);
            cz_svip_status = itemView.findViewById(R.id.cz_svip_status);
            cz_svip_fukuan_time = itemView.findViewById(R.id.cz_svip_fukuan_time);
            cz_svip_paywey = itemView.findViewById(R.id.cz_svip_paywey);
            cz_svip_sn = itemView.findViewById(R.id.cz_svip_sn);
        }
    }
}
