/*
 * Shows time-limited items in a RecyclerView, one item_time_limit row per LimitTimeBean record.
 * onCreateViewHolder inflates a row, and the holder finds its child views once. onBindViewHolder
 * then fills those views from the record at the same index and loads the cover picture through
 * Glide. A row reacts to clicks only if setOnItemClickListener was called before its holder was
 * built, because the holder constructor reads the listener field only once.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.LimitTimeBean;

import java.util.List;

/**
 * 顶部条限时
 */

public class SoonAdapter extends RecyclerView.Adapter<SoonAdapter.MyViewHolder> {

    private Context context;
    private List<LimitTimeBean> data;
    /**
     * Read once by each holder's constructor; while it is null, newly built rows get no click
     * handler.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onRecyclerViewItemClickListener = onItemClickListener;
    }

    public SoonAdapter(Context context, List<LimitTimeBean> data) {
        this.context = context;
        // The list is stored as given, not copied, so later changes to it appear only after the
        // adapter is notified.
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // RecyclerView attaches the row itself later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_limit, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // setAlpha takes 0 to 255, so 100 leaves the title background about 39 percent opaque (100
        // / 255).
        holder.item_time_limit_title.getBackground().setAlpha(100);
        RequestOptions options = new RequestOptions();
        // loading_circle shows while the picture loads, and zbindexbanner replaces it if the load
        // fails.
        options.placeholder(R.mipmap.loading_circle)
                .error(R.mipmap.zbindexbanner);
        Glide.with(context).setDefaultRequestOptions(options)
                .load(data.get(position).getA_pic())
                .into(holder.item_time_limit_iv);
        holder.item_time_limit_title.setText(data.get(position).getKeywords());
        holder.item_time_line_setup.setText(data.get(position).getZb_statems());
        holder.item_time_peo_name.setText(data.get(position).getTeacher_name());
        holder.item_time_book_name.setText(data.get(position).getA_title());
        holder.item_time_price.setText(data.get(position).getBuy_price());
        data.get(position).getZb_state().equals("2");
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; the row count is the record count.
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView item_time_limit_iv;
        TextView item_time_limit_title;
        TextView item_time_line_setup;
        TextView item_time_peo_name;
        TextView item_time_book_name;
        TextView item_time_price;
        LinearLayout item_time_bottom;

        public MyViewHolder(final View itemView) {
            super(itemView);
            item_time_limit_iv = itemView.findViewById(R.id.item_time_limit_iv);
            item_time_limit_title = itemView.findViewById(R.id.item_time_limit_title);
            item_time_line_setup = itemView.findViewById(R.id.item_time_line_setup);
            item_time_peo_name = itemView.findViewById(R.id.item_time_peo_name);
            item_time_book_name = itemView.findViewById(R.id.item_time_book_name);
            item_time_price = itemView.findViewById(R.id.item_time_price);
            item_time_bottom = itemView.findViewById(R.id.item_time_bottom);

            //添加点击事件
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition is read when the click happens, so the index matches the
                        // row's current place even after the holder is reused.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
