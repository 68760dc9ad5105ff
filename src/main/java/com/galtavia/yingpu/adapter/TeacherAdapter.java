/*
 * Lists teacher course records in a RecyclerView using the item_home_boutique row layout. Each row
 * shows a price with a currency sign, a Glide-loaded cover, title, teacher name, read and
 * collection counts, and a play icon whose visibility depends on the record's type. As in the
 * other list adapters, the holder constructor attaches a click handler only if a listener was set
 * before that holder was created. That handler then reports the clicked row's position.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.TeacherListBean;

import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.MyViewHolder> {

    private List<TeacherListBean> data;
    private Context context;
    /**
     * Checked only when a holder is constructed, so setting it later leaves earlier rows without
     * clicks.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onRecyclerViewItemClickListener = onItemClickListener;
    }

    public TeacherAdapter(Context context, List<TeacherListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it, so RecyclerView can add it when
        // it places the row.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_boutique, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The yuan sign is prepended to the raw value, so a buy_price of 99 shows as ¥99.
        holder.item_boutique_price.setText("¥" + data.get(position).getBuy_price());
        RequestOptions options = new RequestOptions();
        // The same loading_list image serves both while loading and after a failed load.
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        Glide.with(context).setDefaultRequestOptions(options)
                .load(data.get(position).getA_pic())
                .into(holder.item_boutique_iv);
        holder.item_boutique_title1.setText(data.get(position).getA_title());
        holder.item_boutique_title2.setText(data.get(position).getTeacher_name());
        holder.item_boutique_look.setText(data.get(position).getRead_num());
        holder.item_boutique_collection.setText(data.get(position).getShoucang_num());
        // Only type_lx equal to "3" shows the play icon, and type_lx must not be null. Both
        // branches set the visibility, so a recycled holder never keeps the icon state of the row
        // it showed before.
        if (data.get(position).getType_lx().equals("3")) {
            holder.item_boutique_play.setVisibility(View.VISIBLE);
        } else {
            holder.item_boutique_play.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows instead of throwing.
        return data != null ? data.size() : 0;

    }

    public class MyViewHolder extends RecyclerView
            .ViewHolder {
        TextView item_boutique_title1;
        TextView item_boutique_title2;
        TextView item_boutique_look;
        TextView item_boutique_collection;
        ImageView item_boutique_iv;
        ImageView item_boutique_play;
        TextView item_boutique_price;

        public MyViewHolder(final View itemView) {
            super(itemView);
            item_boutique_title1 = itemView.findViewById(R.id.item_boutique_title1);
            item_boutique_title2 = itemView.findViewById(R.id.item_boutique_title2);
            item_boutique_look = itemView.findViewById(R.id.item_boutique_look);
            item_boutique_collection = itemView.findViewById(R.id.item_boutique_collection);
            item_boutique_iv = itemView.findViewById(R.id.item_boutique_iv);
            item_boutique_play = itemView.findViewById(R.id.item_boutique_play);
            item_boutique_price = itemView.findViewById(R.id.item_boutique_price);

            //添加点击事件
            if (onRecyclerViewItemClickListener != null) {
                // The handler is attached only when a listener already exists, so
                // setOnItemClickListener must come before the list is first laid out.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition is read at click time, so the reported index follows the
                        // holder when it is reused for another row.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
