/*
 * Renders a list of strings with the item_pop_international layout, each row holding a text and a
 * separator line. The separator is hidden on the last row and shown on every other row. Its
 * visibility is set on every bind, so recycled rows don't keep an old state. The click listener is
 * attached when a holder is constructed, so it must be set before rows are created to take effect.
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

public class PopListAdapter extends RecyclerView.Adapter<PopListAdapter.MyViewHolder> {
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    private Context context;
    private List<String> data;

    public PopListAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_international, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.item_pop_i.setText(data.get(position));
        // With 3 items, position 2 equals size - 1, so its line becomes INVISIBLE but keeps its
        // space in the layout, while positions 0 and 1 get VISIBLE.
        if (data != null && position == data.size() - 1) {
            holder.mLine.setVisibility(View.INVISIBLE);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView item_pop_i;
        private View mLine;

        public MyViewHolder(View view) {

            super(view);
            item_pop_i = (TextView) view.findViewById(R.id.item_pop_i);
            mLine = view.findViewById(R.id.line);
            if (onRecyclerViewItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the clicked view and this holder's position to the listener set
                        // on the adapter.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
