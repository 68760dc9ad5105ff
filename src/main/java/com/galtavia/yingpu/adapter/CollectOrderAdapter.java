/*
 * Builds one item_order_all row per element of a raw List without reading the elements, so the row
 * count equals the list size and the row content is whatever the layout defines. Binding only
 * hides each row's divider line. Clicks reach an OnRecyclerViewItemClickListener only for holders
 * created after it was set.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;

import java.util.List;

public class CollectOrderAdapter extends RecyclerView.Adapter<CollectOrderAdapter.MyViewHolder> {

    private Context context;
    /**
     * Only size() is called on it, so the element type does not matter here; a null list throws in
     * getItemCount.
     */
    private List data;

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public CollectOrderAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_all, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Hidden on every bind, so reused holders keep the line hidden too.
        holder.hide_line.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout hide_ll;
        View hide_line;

        public MyViewHolder(View view) {
            super(view);
            hide_ll = (LinearLayout) view.findViewById(R.id.item_order_hide_ll);
            hide_line = view.findViewById(R.id.item_order_line);

            // Checked once per holder, so a listener set later is not attached to existing
            // holders.
            if (onRecyclerViewItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition is read at click time, giving the holder's current position.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
