/*
 * Binds the inner rows of the commission list. Each SvipBean entry gets its tel, time and payment
 * amount in an item_ticheng_day view. TiChengAdapter creates one instance per month row, passing
 * that row's svip list. When an entry's count is nonzero, a tappable block shows the count and
 * opens TiChengSonActivity with the entry's user_id, so the user can drill down into that person's
 * own list. Otherwise the block is hidden.
 */
package com.galtavia.yingpu.activity.myself.chongzhi.tichengSVIP.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.chongzhi.tichengSVIP.TiChengSonActivity;
import com.galtavia.yingpu.bean.chongzhiBean.tichengBean.TichengBean;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.List;

public class TiCheng2Adapter extends RecyclerView.Adapter<TiCheng2Adapter.MyViewHolder> {

    private Context mContext;
    /**
     * Kept by reference as passed in; TiChengAdapter supplies a freshly copied list on each bind.
     */
    private List<TichengBean.DataBean.ChildBean.SvipBean> mList;

    public TiCheng2Adapter(Context mContext, List<TichengBean.DataBean.ChildBean.SvipBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ticheng_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        String tel = mList.get(position).getTel();
        // A null tel or time leaves the view's current text unchanged.
        if (tel != null) {
            holder.inte_get_way_tv.setText(tel);
        }
        String time = mList.get(position).getTime();
        if (time != null) {
            holder.inte_get_time_tv.setText(time);
        }
        String price = mList.get(position).getPrice();
        // A null or empty price shows the not-purchased text; a price of "30" is shown inside the
        // payment label as "30元".
        if(price!=null && price.length()>0){
            holder.ticheng_erji_price_tv.setText("支付金额："+price+"元");
        }else{
            holder.ticheng_erji_price_tv.setText("暂未购买");
        }
        String count = mList.get(position).getCount();
        // Count is compared as a string. Null or exactly "0" hides the block and anything else
        // shows it, so "3" shows as "(3)".
        if(count!=null && !"0".equals(count)){
            holder.ticheng_erji_ll.setVisibility(View.VISIBLE);
            holder.ticheng_erji_sum_tv.setText("("+count+")");

            // The listener is set only in the visible branch; the gone branch sets none, and a
            // gone view cannot be tapped.
            holder.ticheng_erji_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a user_id the son screen would make no request, so a toast is shown
                    // instead of launching it.
                    if(mList.get(position).getUser_id()!=null){
                        Intent intent = new Intent(mContext, TiChengSonActivity.class);
                        intent.putExtra("user_id",mList.get(position).getUser_id());
                        mContext.startActivity(intent);
                    }else{
                        ToastUtils.ShowSystemToast(mContext,"没有用户记录");
                    }
                }
            });

        }else{
            holder.ticheng_erji_ll.setVisibility(View.GONE);
            // Resets the count text even though the block is now hidden.
            holder.ticheng_erji_sum_tv.setText("(0)");
        }



    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView inte_get_way_tv;
        TextView inte_get_time_tv;
        TextView ticheng_erji_price_tv;
        LinearLayout ticheng_erji_ll;
        TextView ticheng_erji_sum_tv;

        public MyViewHolder(View itemView) {
            super(itemView);

            inte_get_way_tv = (TextView) itemView.findViewById(R.id.inte_get_way_tv);
            inte_get_time_tv = (TextView) itemView.findViewById(R.id.inte_get_time_tv);
            ticheng_erji_price_tv = (TextView) itemView.findViewById(R.id.ticheng_erji_price_tv);
            ticheng_erji_ll = (LinearLayout) itemView.findViewById(R.id.ticheng_erji_ll);
            ticheng_erji_sum_tv = (TextView) itemView.findViewById(R.id.ticheng_erji_sum_tv);

        }
    }
}
