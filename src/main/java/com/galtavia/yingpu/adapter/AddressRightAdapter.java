/*
 * RecyclerView adapter for a plain list of city names, one text view per row, with no selection
 * state. A tap is forwarded to the OnRecyclerViewItemClickListener with the row position. The
 * listener is attached only to holders created after setOnItemClickListener, so it must be set
 * before the list first lays out.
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

public class AddressRightAdapter extends RecyclerView.Adapter<AddressRightAdapter.MyViewHolder> {

    private Context mContext;
    private List<CityBean> mDatas;
    // 监听类
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public AddressRightAdapter(Context mContext, List<CityBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    //    设置监听
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载itemView
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_right, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the city name is bound, and nothing else in the row changes, so a recycled holder
        // needs no reset.
        holder.item_address_right_tv.setText(mDatas.get(position).getCity_name());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView item_address_right_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_address_right_tv = itemView.findViewById(R.id.item_address_right_tv);
//            设置item监听
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it stays right after the holder
                        // is reused for another row.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
