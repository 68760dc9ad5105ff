/*
 * Lists LineTrainListBean training sessions as cards, each with an image, a seats-left or ended
 * label, title, time span, city, price and an optional SVIP price. onBindViewHolder fills every
 * view on each bind and sets both branches of each visibility choice, so recycled rows carry
 * nothing over. It also attaches a click listener that opens DetailsActivity with the session's
 * web page and share data. There is no item click interface; the card itself handles taps.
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
import com.galtavia.yingpu.bean.LineTrainListBean;
import com.galtavia.yingpu.data.ShareType;

import java.util.List;

public class IndexLineTrainAdapter extends RecyclerView.Adapter<IndexLineTrainAdapter.HomeLineTrainViewHolder>{
    private Context mContext;
    /**
     * The caller's list, stored as passed; its size also decides which row is last.
     */
    private List<LineTrainListBean> mData;

    public IndexLineTrainAdapter(Context context, List<LineTrainListBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public HomeLineTrainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_linetrain,parent,false);
        HomeLineTrainViewHolder holder = new HomeLineTrainViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeLineTrainViewHolder holder, final int position) {

        RequestOptions options = new RequestOptions();
        options
                .placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        // No transform is applied here; the placeholder covers both loading and failed loads.
        Glide.with(mContext).setDefaultRequestOptions(options).load(mData.get(position).getTrain_img()).into(holder.main_iv);
        //1是已结束
        if ("1".equals(mData.get(position).getIf_end())) {
            holder.left_top_tv.setText("已结束");
        } else {
            // Any other if_end value, including null, shows the seats left, so sy_num 5 gives
            // "仅剩5个名额".
            holder.left_top_tv.setText("仅剩" + mData.get(position).getSy_num() + "个名额");
        }
        // The empty-string prefix turns a null field into the text "null" instead of throwing.
        holder.name_tv.setText(""+mData.get(position).getTrain_title());
        holder.home_linetrain_time_tv.setText(""+mData.get(position).getTime_span());
        holder.address_tv.setText(""+mData.get(position).getCity());
        holder.price_tv.setText("¥"+mData.get(position).getPrice());

        // Only a null SVIP price hides the row; an empty string still shows it, as a bare "¥".
        if (mData.get(position).getSvip_buy_price() != null){
            holder.home_linetrain_price_svip_ll.setVisibility(View.VISIBLE);
            holder.home_linetrain_price_svip_tv.setText("¥" + mData.get(position).getSvip_buy_price());
        }else {
            holder.home_linetrain_price_svip_ll.setVisibility(View.GONE);
        }

        // Only the final row hides its divider; INVISIBLE keeps the divider's space, so the last
        // card keeps the same height as the others.
        if (position == mData.size() - 1){
            holder.line_bottom.setVisibility(View.INVISIBLE);
        }else {
            holder.line_bottom.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each bind and captures that bind's position.
        holder.home_linetrain_main_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every extra comes from the bean at the bound position; the LineTrainTag extra
                // carries its own name as its value, and only_buy is passed on as the raw string.
                Intent intent = new Intent(mContext,DetailsActivity.class);
                intent.putExtra("url",mData.get(position).getWeburl());
                intent.putExtra("weixin_share_url",mData.get(position).getWeixin_share());
                intent.putExtra("weixin_share_content",mData.get(position).getTrain_title());
                intent.putExtra("buy_price",mData.get(position).getPrice());
                intent.putExtra("LineTrainTag","LineTrainTag");
                intent.putExtra("only_buy",mData.get(position).getOnly_buy());
                // shareId carries train_id alongside the share type constant.
                intent.putExtra("shareType",ShareType.XianXiaPeiXun);
                intent.putExtra("shareId",mData.get(position).getTrain_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the card's views once per inflated row, so binding does no view lookups.
     */
    class HomeLineTrainViewHolder extends RecyclerView.ViewHolder{
        private ImageView main_iv;
        private TextView left_top_tv,name_tv,price_tv,home_linetrain_time_tv,address_tv,home_linetrain_price_svip_tv;
        private LinearLayout home_linetrain_main_ll,home_linetrain_price_svip_ll;
        private View line_bottom;
        public HomeLineTrainViewHolder(View itemView) {
            super(itemView);
            main_iv = (ImageView)itemView.findViewById(R.id.home_linetrain_main_iv);
            left_top_tv = (TextView)itemView.findViewById(R.id.home_linetrain_train_left_top_tv);
            name_tv = (TextView)itemView.findViewById(R.id.home_linetrain_name_tv);
            price_tv = (TextView)itemView.findViewById(R.id.home_linetrain_price_tv);
            home_linetrain_time_tv = (TextView)itemView.findViewById(R.id.home_linetrain_time_tv);
            address_tv = (TextView)itemView.findViewById(R.id.home_linetrain_address_tv);
            home_linetrain_main_ll = (LinearLayout)itemView.findViewById(R.id.home_linetrain_main_ll);
            line_bottom = (View) itemView.findViewById(R.id.bottom_line);
            home_linetrain_price_svip_tv = (TextView)itemView.findViewById(R.id.home_linetrain_price_svip_tv);
            home_linetrain_price_svip_ll = (LinearLayout)itemView.findViewById(R.id.home_linetrain_price_svip_ll);
        }
    }
}
