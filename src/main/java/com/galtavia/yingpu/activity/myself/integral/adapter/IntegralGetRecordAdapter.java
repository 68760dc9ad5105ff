/*
 * Binds a flat list of record beans to item_integral_give_record rows, showing each entry's name,
 * add time and type as plain text with no formatting. IntegralGetRecordFragment builds it only
 * after checking the list is non-empty.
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
import com.galtavia.yingpu.activity.myself.integral.bean.IntegralGetRecordBean;

import java.util.List;

public class IntegralGetRecordAdapter extends RecyclerView.Adapter<IntegralGetRecordAdapter.MyViewHolder> {

    private List<IntegralGetRecordBean.DataBean.JifenBean> mList;
    private Context mContext;

    public IntegralGetRecordAdapter(Context mContext, List<IntegralGetRecordBean.DataBean.JifenBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_give_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each value is set only when non-null; a null leaves the text view unchanged, so a
        // recycled row can still show text from the entry it held before.
        String user_num_tv = mList.get(position).getName();
        if (user_num_tv != null) {
            holder.user_num_tv.setText(user_num_tv);
        }
        String get_time_tv = mList.get(position).getAddtime();
        if (get_time_tv != null) {
            holder.get_time_tv.setText(get_time_tv);
        }
        String user_type = mList.get(position).getType();
        if (user_type != null) {
            holder.user_type.setText(user_type);
        }
    }

    @Override
    public int getItemCount() {
        // Size of the list given to the constructor; the reference is kept, so later changes to
        // that list change the count without any notification.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView user_num_tv, get_time_tv, user_type;

        public MyViewHolder(View view) {
            super(view);
            user_num_tv = (TextView) view.findViewById(R.id.user_num_tv);
            get_time_tv = (TextView) view.findViewById(R.id.get_time_tv);
            user_type = (TextView) view.findViewById(R.id.user_type);

        }
    }

}
