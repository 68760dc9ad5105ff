/*
 * RecyclerView adapter for the list of recharge items already bought. Each row shows a thumbnail
 * loaded by Glide, the title, the price with a "¥" prefix, and the payment time cut to its first
 * 11 characters. Tapping a row opens CZAlreadyDetailActivity with string extras big_pic, a_title,
 * buy_price, fukuan_time and order_sn. The detail screen gets the full time and the big picture
 * rather than the thumbnail.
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
import com.galtavia.yingpu.activity.myself.chongzhi.CZAlreadyDetailActivity;
import com.galtavia.yingpu.bean.chongzhiBean.CZAlreadyBuyListBean;

import java.util.List;

//已购买充值列表
public class CZAlreadyRVApapter extends RecyclerView.Adapter<CZAlreadyRVApapter.CZAlreadyRVViewHolder> {

    private Context mContext;
    private List<CZAlreadyBuyListBean> mData;

    public CZAlreadyRVApapter(Context mContext, List<CZAlreadyBuyListBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public CZAlreadyRVViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cz_already_list, viewGroup, false);
        return new CZAlreadyRVViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CZAlreadyRVViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        // loading_list is shown while the thumbnail loads and also stays when the load fails.
        Glide.with(mContext).setDefaultRequestOptions(options).load(mData.get(position).getA_pic()).into(holder.ca_already_iv);
        // Joining with "" turns the value into a String, so a null title shows as the text "null".
        holder.ca_already_title.setText("" + mData.get(position).getA_title());
        holder.ca_already_price.setText("¥" + mData.get(position).getBuy_price());
        // Keeps only the first 11 characters of the payment time. A value shorter than 11
        // characters makes substring throw StringIndexOutOfBoundsException during the bind.
        holder.ca_already_time.setText("" + mData.get(position).getFukuan_time().substring(0, 11));

        // The listener is set on every bind, and the final position names the row it was bound
        // for.
        holder.cz_already_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CZAlreadyDetailActivity.class);
                intent.putExtra("big_pic", "" + mData.get(position).getBig_pic());
                intent.putExtra("a_title", "" + mData.get(position).getA_title());
                // The price is sent already prefixed with "¥", so the detail screen can show it as
                // it is.
                intent.putExtra("buy_price", "¥" + mData.get(position).getBuy_price());
                intent.putExtra("fukuan_time", "" + mData.get(position).getFukuan_time());
                intent.putExtra("order_sn", "" + mData.get(position).getOrder_sn());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list given to the constructor is used directly, so a null list is not handled here.
        return mData.size();
    }

    public class CZAlreadyRVViewHolder extends RecyclerView.ViewHolder {

        private ImageView ca_already_iv;
        private TextView ca_already_title;
        private TextView ca_already_price;
        private TextView ca_already_time;
        private LinearLayout cz_already_ll;

        public CZAlreadyRVViewHolder(@NonNull View itemView) {
            super(itemView);
            ca_already_iv = itemView.findViewById(R.id.ca_already_iv);
            ca_already_title = itemView.findViewById(R.id.ca_already_title);
            ca_already_price = itemView.findViewById(R.id.ca_already_price);
            ca_already_time = itemView.findViewById(R.id.ca_already_time);
            cz_already_ll = itemView.findViewById(R.id.cz_already_ll);
        }
    }
}
