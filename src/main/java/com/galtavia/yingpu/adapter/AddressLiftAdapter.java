/*
 * Lists CityBean names and marks one row as selected, with the choice held in the position field.
 * onBindViewHolder gives the selected row light blue text and hides its divider view. Other rows
 * get back the text colors captured from the layout when their holder was created. setDefSelect
 * changes the selection and rebinds every row, and item clicks go to the listener with the adapter
 * position.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.CityBean;

import java.util.List;

public class AddressLiftAdapter extends RecyclerView.Adapter<AddressLiftAdapter.MyViewHolder>{

    private Context mContext;
    private List<CityBean> mData;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    /**
     * Index of the selected row; it is 0 by default, so the first city starts out selected.
     */
    private int position = 0;

    public AddressLiftAdapter(Context context, List<CityBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        onRecyclerViewItemClickListener = listener;
    }

    @Override
    public AddressLiftAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_lift, parent, false);
        AddressLiftAdapter.MyViewHolder holder = new AddressLiftAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AddressLiftAdapter.MyViewHolder holder, int position) {
        if(this.position == position){
            holder.item_address_lift_tv.setTextColor(mContext.getResources().getColor(R.color.text_light_blue));
            holder.item_address_lift_v.setVisibility(View.GONE);
        }else{
            // Restoring the saved colors is needed because a recycled holder may still show the
            // selected color.
            holder.item_address_lift_tv.setTextColor(holder.defaultTextColors);
            holder.item_address_lift_v.setVisibility(View.VISIBLE);
        }
        holder.item_address_lift_tv.setText(mData.get(position).getCity_name());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_address_lift_tv;
        View item_address_lift_v;
        ColorStateList defaultTextColors;


        public MyViewHolder(View itemView) {
            super(itemView);
            item_address_lift_tv = (TextView) itemView.findViewById(R.id.item_address_lift_tv);
            // Captured before any bind changes the color, so it holds the layout's own text
            // colors.
            defaultTextColors = item_address_lift_tv.getTextColors();
            item_address_lift_v = itemView.findViewById(R.id.item_address_lift_v);

            // The listener is checked when the holder is built, so it must be set before the list
            // is attached; holders created earlier get no click handler.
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

    public void setDefSelect(int position){
        this.position = position;
        // Rebinds all rows so that both the old and the new selected row are redrawn.
        notifyDataSetChanged();
    }


}
