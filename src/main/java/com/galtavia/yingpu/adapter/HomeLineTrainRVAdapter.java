/*
 * Lists LineTrainListBean items as cards showing an image, the remaining places, a title, a
 * shortened date, the city and the price, and opens DetailsActivity when a card is tapped.
 * onBindViewHolder fills the views held by HomeLineTrainViewHolder. The detail intent it builds
 * carries the item's web address plus the saved token, the plain share address, the price and the
 * only_buy flag. The svip area is shown for each item whose only_buy is anything other than "1".
 */
package com.galtavia.yingpu.adapter;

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
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.bean.LineTrainListBean;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.List;

public class HomeLineTrainRVAdapter extends RecyclerView.Adapter<HomeLineTrainRVAdapter.HomeLineTrainViewHolder> {

    private Context mContext;

    /**
     * Kept by reference and indexed on every bind and tap, so it must not be null; an empty list
     * shows no rows.
     */
    private List<LineTrainListBean> mData;

    //重写构造函数，获得上下文对象以及数据源
    public HomeLineTrainRVAdapter(Context context, List<LineTrainListBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public HomeLineTrainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_linetrain,parent,false);
        HomeLineTrainViewHolder viewHolder = new HomeLineTrainViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeLineTrainViewHolder holder, final int position) {

        // The placeholder and error image are the same resource, so a failed image load looks like
        // one still loading.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);

        Glide.with(mContext).setDefaultRequestOptions(requestOptions)
                .load(mData.get(position).getTrain_img())
                .into(holder.iv);
        // Builds the remaining-places label around the sy_num value from the item.
        holder.shengyu_tv.setText("仅剩"+mData.get(position).getSy_num()+"个名额");
        holder.name_tv.setText(""+mData.get(position).getTrain_title());


        //对时间字符串的加工
        String yuyue_time = mData.get(position).getYuyue_time();
        // The null check guards only the replace calls; a null time still reaches setText below as
        // the text "null". Example: "3月15日" becomes "3.15".
        if (yuyue_time != null){
            //将“月”改为点，去掉“日”字样
            yuyue_time = yuyue_time.replace("月",".");
            yuyue_time = yuyue_time.replace("日","");
        }

        holder.time_tv.setText(""+yuyue_time);
        holder.address_tv.setText(""+mData.get(position).getCity());

        //价格展示
        holder.price_tv.setVisibility(View.VISIBLE);
        holder.price_tv.setText("¥"+mData.get(position).getPrice());
        // Only the exact string "1" hides the svip area. Any other value, including null, shows
        // it, and both branches run so a recycled holder never keeps the previous row's state.
        if ("1".equals(mData.get(position).getOnly_buy())){
            holder.svip.setVisibility(View.GONE);
        }else {
            holder.svip.setVisibility(View.VISIBLE);
        }

        holder.home_line_train_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                // The token is appended with "?", which assumes web_url has no query string of its
                // own. The share url on the next line stays without the token.
                intent.putExtra("url",mData.get(position).getWeb_url()+"?token="+SharedPreferencesUtil.getToken(mContext));
                intent.putExtra("weixin_share_url",mData.get(position).getWeb_url());
                intent.putExtra("weixin_share_content",mData.get(position).getTrain_title());
                intent.putExtra("buy_price",mData.get(position).getPrice());
                intent.putExtra("LineTrainTag","LineTrainTag");
                intent.putExtra("only_buy",mData.get(position).getOnly_buy());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, so each position maps straight to a list index.
        return mData.size();
    }

    public class HomeLineTrainViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView iv;
        private TextView shengyu_tv;
        private TextView name_tv;
        private TextView time_tv;
        private TextView address_tv;
        private TextView price_tv;
        private TextView buy_tv;
        private ConstraintLayout svip;
        private LinearLayout home_line_train_item_ll;
        //重写构造函数，因为ViewHolder必须传入一个被item引用的View参数
        public HomeLineTrainViewHolder(View v)
        {
            super(v);
            //根据这个View去获得item中我们需要的View
            iv = v.findViewById(R.id.home_line_train_item_iv);
            shengyu_tv = v.findViewById(R.id.home_line_train_item_shengyu_tv);
            name_tv = v.findViewById(R.id.home_line_train_item_name_tv);
            time_tv = v.findViewById(R.id.home_line_train_item_time_tv);
            address_tv = v.findViewById(R.id.home_line_train_item_address_tv);
            price_tv = v.findViewById(R.id.home_line_train_item_price_tv);
            buy_tv = v.findViewById(R.id.home_line_train_item_buy_tv);
            // svip is looked up as a ConstraintLayout, so the layout's view with this id has to be
            // one.
            svip = v.findViewById(R.id.home_line_train_item_svip_cos);
            home_line_train_item_ll = v.findViewById(R.id.home_line_train_item_ll);
        }
    }

}
