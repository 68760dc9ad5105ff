/*
 * Lists point records, each showing a description, a time, a balance and the change amount, with
 * the sign of the change formatted by the mode given to the constructor. In mode 2, a leading
 * minus is added to the amount; in any other mode, a plus. Amounts that already start with "-" are
 * shown unchanged in both modes. An optional click listener gets the tapped view and its position.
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
import com.galtavia.yingpu.bean.IntegralListBean;

import java.util.List;

public class IntegralListAdapter extends RecyclerView.Adapter<IntegralListAdapter.MyViewHolder> {
    private Context context;
    private List<IntegralListBean> data;
    /**
     * Mode switch read on each bind; only the value 2 means spending, and every other value means
     * earning.
     */
    private int type;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public IntegralListAdapter(Context context, List<IntegralListBean> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    /**
     * Must be called before the RecyclerView creates its holders, because each holder checks the
     * listener only once, in its constructor.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public IntegralListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_integral_list, parent, false);
        IntegralListAdapter.MyViewHolder viewHolder = new IntegralListAdapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(IntegralListAdapter.MyViewHolder holder, int position) {
        holder.item_list_name.setText(data.get(position).getMiaoshu());
        holder.item_list_time.setText(data.get(position).getCreatetime());
        holder.item_list_num.setText(data.get(position).getNew_gold());
        // e.g. mode 2 with add_gold "5" shows "-5" and with "-5" shows "-5"; mode 1 with "5" shows
        // "+5" and with "-3" shows "-3".
        if (type==2) {
            //积分消费
            if (data.get(position).getAdd_gold().startsWith("-")) {
                holder.item_list_number.setText(data.get(position).getAdd_gold());
            } else {
                holder.item_list_number.setText("-" + data.get(position).getAdd_gold());
            }
        }else {
            //积分记录
            if (data.get(position).getAdd_gold().startsWith("-")) {
                holder.item_list_number.setText(data.get(position).getAdd_gold());
            } else {
                holder.item_list_number.setText("+" + data.get(position).getAdd_gold());
            }
        }


    }

    @Override
    public int getItemCount() {
        // data must be non-null here.
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_list_name, item_list_time, item_list_num,item_list_number;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_list_name = (TextView) itemView.findViewById(R.id.item_list_name);
            item_list_time = (TextView) itemView.findViewById(R.id.item_list_time);
            item_list_num = (TextView) itemView.findViewById(R.id.item_list_num);
            item_list_number = (TextView) itemView.findViewById(R.id.item_list_number);
            // If no listener is set yet, this holder never gets a click handler, even if one is
            // set later.
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition reads the holder's position when the click happens, not the
                        // position it was bound at.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }

        }
    }
}
