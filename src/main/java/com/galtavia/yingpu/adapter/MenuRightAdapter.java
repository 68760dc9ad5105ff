/*
 * Shows CityBean names in item_address_lift rows as a single-choice list. The position field
 * tracks the chosen row, and setDefSelect moves it. The selected row gets light-blue text and
 * hides its item_address_lift_v view, while every other row shows that view with dark text. Item
 * clicks reach the listener only for holders created after setOnItemClickListener was called.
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

public class MenuRightAdapter extends RecyclerView.Adapter<MenuRightAdapter.MyViewHolder> {

    private Context mContext;
    private List<CityBean> mData;

    public MenuRightAdapter(Context mContext,
                            List<CityBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    /**
     * Selected index, starting at the first row.
     */
    private int position = 0;

    /**
     * 设置ITEM点击监听
     *
     * @param onRecyclerViewItemClickListener 点击监听事件
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_address_lift, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // this.position is the selection; the parameter position is the row being bound.
        if (this.position == position) {
            holder.item_address_lift_tv.setTextColor(mContext.getResources().getColor(R.color.text_light_blue));
            // Both branches set color and visibility, so a recycled row never keeps the previous
            // row's look.
            holder.item_address_lift_v.setVisibility(View.GONE);
        } else {
            holder.item_address_lift_tv.setTextColor(mContext.getResources().getColor(R.color.text_dark_1));
            holder.item_address_lift_v.setVisibility(View.VISIBLE);
        }
        holder.item_address_lift_tv.setText(mData.get(position).getCity_name());
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must be non-null
        // before the RecyclerView asks for a count.
        return mData.size();
    }

    public void setDefSelect(int position) {
        this.position = position;
        // A full refresh clears the old highlight and draws the new one in a single pass.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_address_lift_tv;
        View item_address_lift_v;

        public MyViewHolder(View view) {
            super(view);
            item_address_lift_tv = view.findViewById(R.id.item_address_lift_tv);
            item_address_lift_v = view.findViewById(R.id.item_address_lift_v);
            // Evaluated once per holder, so the listener must be set before the first layout.
            if (onRecyclerViewItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
