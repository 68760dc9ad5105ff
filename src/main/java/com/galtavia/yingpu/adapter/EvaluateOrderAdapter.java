/*
 * Shows one item_order_all row per element of the given list and hides the divider line on each
 * row. The list's elements are never read, only its size, so it controls only how many rows
 * appear. Row clicks go to the listener set with setOnItemClickListener, which must be set before
 * holders are created to take effect.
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

public class EvaluateOrderAdapter extends RecyclerView.Adapter<EvaluateOrderAdapter.MyViewHolder> {

    private Context context;
    /**
     * Raw list used only through size() in getItemCount.
     */
    private List data;

    public EvaluateOrderAdapter(Context context, List data){
        this.context=context;
        this.data=data;
    }
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener=null;
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.onRecyclerViewItemClickListener=listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_all,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Binding only hides the divider, so every row looks the same whatever its position.
        myViewHolder.hide_line.setVisibility(View.GONE);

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

            // Checked once when the holder is made; a listener set later is not attached to
            // holders that already exist.
            if(onRecyclerViewItemClickListener != null){
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerViewItemClickListener.onItemClick(v,getPosition());
                    }
                });
            }
        }
    }
}
