/*
 * Shows a two-level list of point entries: each outer row binds one JifenBean's time and score
 * under a caption picked by requestType, then fills its own nested RecyclerView with an
 * IntegralGetChildAdapter built from that bean's children. The same requestType string is handed
 * down to the child adapter, so one value sets both the row caption and the sign shown on every
 * child score. The list reference is stored as given, so its current size is what getItemCount
 * reports.
 */
package com.galtavia.yingpu.activity.myself.integral.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.integral.bean.IntegralListBean;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralGetAdapter extends RecyclerView.Adapter<IntegralGetAdapter.ViewHolder> {

    private List<IntegralListBean.DataBean.JifenBean> mList;
    private Context mContext;
    /**
     * "1" selects the 获取 caption and "0" the 使用 caption; any other value leaves the caption
     * untouched.
     */
    private String requestType;

    public IntegralGetAdapter(Context mContext, List<IntegralListBean.DataBean.JifenBean> mList, String requestType) {
        this.mContext = mContext;
        this.mList = mList;
        this.requestType = requestType;
    }

    @Override
    @NonNull
    public IntegralGetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new IntegralGetAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_rc_month, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull IntegralGetAdapter.ViewHolder holder, int position) {

        // Null fields are skipped rather than cleared, so a recycled holder keeps the text of the
        // row it showed before for that view.
        String inte_month = mList.get(position).getTime();
        if (inte_month != null) {
            holder.inte_month.setText(inte_month);
        }

        if ("1".equals(requestType)) {
            holder.inte_month_sum_title.setText("获取");
        } else if ("0".equals(requestType)) {
            holder.inte_month_sum_title.setText("使用");
        }
        String inte_month_sum = mList.get(position).getScore();
        if (inte_month_sum != null) {
            holder.inte_month_sum.setText(inte_month_sum);
        }

        // The children are copied per bind, and the nested adapter is cleared first so a recycled
        // holder never keeps showing another row's children when this row has none.
        List<IntegralListBean.DataBean.JifenBean.ChildBean> list = new ArrayList<>();
        holder.month_recycler_view.setAdapter(null);
        if (mList.get(position).getChild() != null) {
            list.addAll(mList.get(position).getChild());
            // An empty or null child list shows a toast on every bind and leaves the nested list
            // without an adapter.
            if (list.size() > 0) {
                IntegralGetChildAdapter integralGetChildAdapter = new IntegralGetChildAdapter(mContext, list, requestType);
                holder.month_recycler_view.setAdapter(integralGetChildAdapter);
            } else {
                ToastUtils.ShowSystemToast(mContext, "暂无数据");
            }
        } else {
            ToastUtils.ShowSystemToast(mContext, "暂无积分数据");
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView month_recycler_view;
        private TextView inte_month, inte_month_sum, inte_month_sum_title;


        public ViewHolder(View view) {
            super(view);
            inte_month = (TextView) view.findViewById(R.id.inte_month);
            inte_month_sum = (TextView) view.findViewById(R.id.inte_month_sum);
            inte_month_sum_title = (TextView) view.findViewById(R.id.inte_month_sum_title);
            month_recycler_view = (RecyclerView) view.findViewById(R.id.month_recycler_view);
            // Each holder gets its vertical layout manager once, when created; binds only swap the
            // nested adapter.
            month_recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }
}
