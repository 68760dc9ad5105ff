/*
 * Lists chapters from AnthologyBean objects in the item_selections_list layout. Each row shows a
 * chapter label built from the sort value, the chapter title and its duration text. getItemCount
 * accepts a null list and reports zero rows. Each holder reads the click listener once in its
 * constructor, so it must be set before rows are created, and a click reports the view and its
 * position.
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
import com.galtavia.yingpu.bean.AnthologyBean;

import java.util.List;

public class SelectionsAdapter extends RecyclerView.Adapter<SelectionsAdapter.MyViewHolder> {
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    private Context context;
    private List<AnthologyBean> data;

    public SelectionsAdapter(Context context, List<AnthologyBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selections_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The sort value is placed between a fixed prefix and suffix, so sort 3 shows the prefix,
        // "3" and the suffix. The number is shown as given and is not renumbered from the
        // position.
        holder.num.setText("第" + data.get(position).getSort() + "章");
        holder.title.setText(data.get(position).getMulu_title());
        holder.time.setText(data.get(position).getMulu_shichang());
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so onBindViewHolder is never called and data.get is never
        // reached on null.
        return data != null ? data.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView num, title, time;

        public MyViewHolder(View view) {
            super(view);
            num = (TextView) view.findViewById(R.id.item_selection_list_num);
            title = (TextView) view.findViewById(R.id.item_selection_list_title);
            time = (TextView) view.findViewById(R.id.item_selection_list_time);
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
