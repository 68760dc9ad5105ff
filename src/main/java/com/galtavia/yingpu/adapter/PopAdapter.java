/*
 * Shows a list of strings, one per row, each inflated from the item_pop_language layout and
 * written into a single TextView. The click listener is read when each MyViewHolder is
 * constructed, so setOnItemClickListener must be called before the adapter creates rows, or those
 * rows get no click handler. A click passes the clicked view and the holder's position to the
 * listener.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;

import java.util.List;

public class PopAdapter extends RecyclerView.Adapter<PopAdapter.MyViewHolder> {
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    private Context context;
    private List<String> data;

    /**
     * The raw List is stored as List<String> and each element is later passed to setText, so the
     * list must be non-null and hold strings.
     */
    public PopAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_language, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Rebinding only replaces the text, so a recycled holder shows the string at its new
        // position.
        holder.item_language.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView item_language;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_language = (TextView) itemView.findViewById(R.id.item_language);

            // This check runs once per holder, and a null listener leaves that row without a click
            // handler.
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
