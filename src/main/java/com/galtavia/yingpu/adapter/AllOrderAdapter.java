/*
 * RecyclerView adapter for the all-orders list built from the item_order_all row layout. Elements
 * of its untyped List are never read: only the list's size decides how many rows appear. Each bind
 * hides the item_order_line view. A tap goes to the OnRecyclerViewItemClickListener with the row
 * position, but only for holders created after that listener was set.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;

import java.util.List;

/**
 * @description: 全部订单数据来源
 */
public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.MyViewHolder> {

    private Context context;
    /**
     * An untyped list whose elements are not read; getItemCount uses only its size.
     */
    private List data;
    // 监听类
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public AllOrderAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    //    设置监听
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_all, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int i) {
        // Hidden on every bind, so every row, reused or new, shows without the divider.
        viewHolder.hide_line.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout hide_ll;
        View hide_line;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            hide_ll = itemView.findViewById(R.id.item_order_hide_ll);
            hide_line = itemView.findViewById(R.id.item_order_line);
            //            设置item监听
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
