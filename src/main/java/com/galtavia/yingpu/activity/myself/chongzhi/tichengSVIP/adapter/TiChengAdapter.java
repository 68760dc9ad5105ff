/*
 * Binds the outer commission list used by both TiChengActivity and TiChengSonActivity. Each
 * ChildBean becomes one item_ticheng_month row showing its time and total. Every row hosts its own
 * vertical RecyclerView, filled by a new TiCheng2Adapter over a copy of that row's svip list, so
 * the screen is a list of lists.
 */
package com.galtavia.yingpu.activity.myself.chongzhi.tichengSVIP.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.chongzhiBean.tichengBean.TichengBean;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TiChengAdapter extends RecyclerView.Adapter<TiChengAdapter.MyViewHolder> {

    private Context mContext;
    private List<TichengBean.DataBean.ChildBean> mList;


    public TiChengAdapter(Context mContext, List<TichengBean.DataBean.ChildBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ticheng_month, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        String time = mList.get(position).getTime();
        if (time != null) {
            holder.inte_month.setText(time);
        }

        String total = mList.get(position).getTotal();
        if (total != null) {
            // The total is shown as given with the currency suffix, so "12.5" becomes "12.5元"; a
            // null total leaves the text unchanged.
            holder.inte_month_sum.setText(total+"元");
        }

        List<TichengBean.DataBean.ChildBean.SvipBean> svip = new ArrayList<>();
        // Holders are recycled, so the nested adapter is cleared first. Without this, a row with
        // no svip entries would still show the nested list of the row that last used this holder.
        holder.month_recycler_view.setAdapter(null);
        if(mList.get(position).getSvip()!=null){
            svip.addAll(mList.get(position).getSvip());
            // Empty and null lists raise different toasts. These fire on every bind of such a row,
            // including each time it scrolls back into view.
            if(svip.size()>0){
                TiCheng2Adapter tiCheng2Adapter = new TiCheng2Adapter(mContext,svip);
                holder.month_recycler_view.setAdapter(tiCheng2Adapter);
            }else {
                ToastUtils.ShowSystemToast(mContext,"暂无数据");
            }
        }else{
            ToastUtils.ShowSystemToast(mContext,"暂无积分数据");
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView inte_month;
        TextView inte_month_sum;
        TextView inte_month_sum_title;
        RecyclerView month_recycler_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            inte_month = (TextView) itemView.findViewById(R.id.inte_month);
            inte_month_sum = (TextView) itemView.findViewById(R.id.inte_month_sum);
            inte_month_sum_title = (TextView) itemView.findViewById(R.id.inte_month_sum_title);
            month_recycler_view = (RecyclerView) itemView.findViewById(R.id.month_recycler_view);
            // The layout manager is set once per holder, so each bind only has to swap the nested
            // adapter.
            month_recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }
}
