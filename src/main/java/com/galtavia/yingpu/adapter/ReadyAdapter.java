/*
 * Shows one row per element of data using the item_order_all layout, without reading the elements
 * themselves; only the size of the list matters. Each bind hides the hide_ll section, so every row
 * appears without that block. The click listener is attached when a holder is constructed and must
 * be set beforehand to take effect. A click reports the view and the holder's position.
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

public class ReadyAdapter extends RecyclerView.Adapter<ReadyAdapter.MyViewHolder> {
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    private Context context;
    /**
     * Only the size of this raw list is used. It must be non-null, because getItemCount calls size
     * directly.
     */
    private List data;

    public ReadyAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_all, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.hide_ll.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout hide_ll;
        View hide_line;

        public MyViewHolder(View itemView) {
            super(itemView);
            hide_ll = (LinearLayout) itemView.findViewById(R.id.item_order_hide_ll);
            // hide_line is looked up here but is not changed anywhere in this adapter.
            hide_line = itemView.findViewById(R.id.item_order_line);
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

    public class ViewHolder {

    }
}
