/*
 * RecyclerView adapter for a column of city names in which exactly one index counts as selected.
 * The selected index is held in the position field and starts at 0. setDefSelect changes it and
 * redraws every row, and onBindViewHolder styles the matching row light blue with its
 * item_address_lift_v view hidden, while every other row is dark with that view visible. A tap is
 * forwarded to the OnRecyclerViewItemClickListener with the row's position, but the adapter does
 * not move the selection itself, so the listener has to call setDefSelect.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.CityBean;

import java.util.List;

public class AddressLeftAdapter extends RecyclerView.Adapter<AddressLeftAdapter.MyViewHolder> {

    private Context mContext;
    private List<CityBean> mData;
    // 监听类
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    /**
     * The index of the highlighted row. Starting at 0 highlights the first city before any call to
     * setDefSelect, and a value outside the list highlights no row.
     */
    private int position = 0;

    public AddressLeftAdapter(Context mContext, List<CityBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

//    设置监听
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
//        加载itemview
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_lift, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
//        设置默认选中
        if (this.position == position) {
            holder.item_address_lift_tv.setTextColor(mContext.getResources().getColor(R.color.text_light_blue));
            holder.item_address_lift_v.setVisibility(View.GONE);
        } else {
            holder.item_address_lift_tv.setTextColor(mContext.getResources().getColor(R.color.text_dark_t));
            holder.item_address_lift_v.setVisibility(View.VISIBLE);
        }
        holder.item_address_lift_tv.setText(mData.get(position).getCity_name());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

//    外部调用方法 改变默认选中item
    public void setDefSelect(int position){
        this.position = position;
        // notifyDataSetChanged rebinds every row, so both the old and the new selected row restyle
        // in one pass.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView item_address_lift_tv;
        View item_address_lift_v;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_address_lift_tv = itemView.findViewById(R.id.item_address_lift_tv);
            item_address_lift_v = itemView.findViewById(R.id.item_address_lift_v);
//            设置item点击监听
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
//                        v===自己；getPosition===position
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
