/*
 * Binds the child entries of one outer row, showing each item's title, time and score, with a sign
 * in front of the score picked by requestType, which IntegralGetAdapter passes down unchanged.
 */
package com.galtavia.yingpu.activity.myself.integral.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.integral.bean.IntegralListBean;

import java.util.List;

public class IntegralGetChildAdapter extends RecyclerView.Adapter<IntegralGetChildAdapter.MyViewHolder> {

    private List<IntegralListBean.DataBean.JifenBean.ChildBean> mList;
    private Context mContext;
    private String requestType;

    public IntegralGetChildAdapter(Context mContext, List<IntegralListBean.DataBean.JifenBean.ChildBean> mList, String requestType) {
        this.mContext = mContext;
        this.mList = mList;
        this.requestType = requestType;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_rc_times, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each field is read separately and set only when non-null, so a missing title or time
        // keeps whatever the view already showed.
        String inte_get_way_tv = mList.get(position).getTitle();
        if (inte_get_way_tv != null) {
            holder.inte_get_way_tv.setText(inte_get_way_tv);
        }
        String inte_get_time_tv = mList.get(position).getTime();
        if (inte_get_time_tv != null) {
            holder.inte_get_time_tv.setText(inte_get_time_tv);
        }
        // For a score of "5", requestType "1" shows "+5" and "0" shows "-5"; any other
        // requestType, or a null score, leaves the text as it was, which on a recycled holder is
        // the earlier item's value.
        String inte_get_sum = mList.get(position).getScore();
        if (inte_get_sum != null) {
            if ("1".equals(requestType)) {
                holder.inte_get_sum.setText("+" + inte_get_sum);
            } else if ("0".equals(requestType)) {
                holder.inte_get_sum.setText("-" + inte_get_sum);
            }
        }
    }

    @Override
    public int getItemCount() {
        // IntegralGetAdapter builds this adapter only with a non-empty list, so the count it sees
        // is at least one.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView inte_get_way_tv, inte_get_time_tv, inte_get_sum;

        public MyViewHolder(View view) {
            super(view);
            inte_get_way_tv = (TextView) view.findViewById(R.id.inte_get_way_tv);
            inte_get_time_tv = (TextView) view.findViewById(R.id.inte_get_time_tv);
            inte_get_sum = (TextView) view.findViewById(R.id.inte_get_sum);
        }
    }

}
