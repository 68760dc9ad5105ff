/*
 * Renders a list of categories, each row showing a title and a count followed by "个", with one row
 * highlighted. The highlighted index is kept in the position field, starting at 0; setDefSelect
 * changes it and redraws all rows, and onBindViewHolder compares each row's position with it to
 * choose the indicator visibility and text colours. A click listener reaches a row only if it was
 * set before that row's holder was created, because the holder constructor checks it just once.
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
import com.galtavia.yingpu.bean.ClassLiftBean;

import java.util.List;

public class ClassificationLiftAdapter extends RecyclerView.Adapter<ClassificationLiftAdapter.MyViewHolder> {

    private Context context;
    private List<ClassLiftBean> data;

    /**
     * Read only in the holder constructor, so holders created before setOnItemClickListener is
     * called get no click handling.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    /**
     * Index of the highlighted row; 0 by default, so the first row is highlighted before any
     * setDefSelect call, and a value outside the list's range highlights no row.
     */
    private int position = 0;

    public ClassificationLiftAdapter(Context context, List<ClassLiftBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_class_class, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Both branches set all three properties because holders are reused: a holder that was
        // highlighted and is rebound to another position must get the hidden indicator and dark
        // colour back.
        if (this.position == position) {
            holder.item_class_v.setVisibility(View.VISIBLE);
            holder.item_class_num.setTextColor(context.getResources().getColor(R.color.text_light_blue));
            holder.item_class_title.setTextColor(context.getResources().getColor(R.color.text_light_blue));
        } else {
            holder.item_class_v.setVisibility(View.GONE);
            holder.item_class_num.setTextColor(context.getResources().getColor(R.color.text_dark_1));
            holder.item_class_title.setTextColor(context.getResources().getColor(R.color.text_dark_1));
        }
        holder.item_class_title.setText(data.get(position).getClass_title());
        // For example a yiting_num of 12 is shown as "12个".
        holder.item_class_num.setText(data.get(position).getYiting_num()+"个");
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    public void setDefSelect(int position) {
        this.position = position;
        // Rebinding every row clears the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        View item_class_v;
        TextView item_class_title;
        TextView item_class_num;

        public MyViewHolder(View view) {
            super(view);
            item_class_v = view.findViewById(R.id.item_class_v);
            item_class_title = (TextView) view.findViewById(R.id.item_class_title);
            item_class_num = (TextView) view.findViewById(R.id.item_class_num);
            if (onRecyclerViewItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition is read at click time, giving the holder's current position
                        // rather than the one at creation.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
