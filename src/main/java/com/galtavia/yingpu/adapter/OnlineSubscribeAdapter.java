/*
 * Lists subscribed live sessions as cards built from LiveListBean, with keywords, teacher, title,
 * price, cover and play count, using the item_time_limit layout. Unlike OnlineEndAdapter, it shows
 * the live label, hides the setup label and has no per-action buttons. A whole-row click goes to
 * an optional listener. The holder attaches that click in its own constructor, so the listener
 * must be set before the RecyclerView creates the rows.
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
import com.galtavia.yingpu.bean.LiveListBean;

import java.util.List;

public class OnlineSubscribeAdapter extends RecyclerView.Adapter<OnlineSubscribeAdapter.MyViewHolder> {
    private Context context;
    private List<LiveListBean> data;

    public OnlineSubscribeAdapter(Context context, List<LiveListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Read only when a holder is constructed, not on bind.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    /**
     * Must be called before rows are created. Holders built earlier never get a row click.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onRecyclerViewItemClickListener = onItemClickListener;
    }

    @Override
    public OnlineSubscribeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OnlineSubscribeAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time_limit, parent, false));
    }

    @Override
    public void onBindViewHolder(OnlineSubscribeAdapter.MyViewHolder holder, int position) {
        holder.item_time_limit_title.setText(data.get(position).getKeywords());
        // An alpha of 100 out of 255 leaves the keyword background about 39% opaque.
        holder.item_time_limit_title.getBackground().setAlpha(100);
        holder.item_time_peo_name.setText(data.get(position).getTeacher_name());
        holder.item_time_book_name.setText(data.get(position).getA_title());
        holder.item_time_price.setText(data.get(position).getBuy_price());
        // The same loading image is used both while the cover loads and if it fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list).
                error(R.mipmap.loading_list);
        // Sets these options as the defaults of Glide's request manager for this context, then
        // loads the cover URL.
        Glide.with(context).setDefaultRequestOptions(options)
                .load(data.get(position).getA_pic())
                .into(holder.item_time_limit_iv);
        // In this shared layout the live label is shown and the setup label hidden, the reverse of
        // OnlineEndAdapter.
        holder.item_time_live.setVisibility(View.VISIBLE);
        holder.item_time_line_setup.setVisibility(View.GONE);
        // The read count plus a fixed suffix, on the same semi-transparent background as the
        // title.
        holder.item_time_limit_title_num.setText(data.get(position).getRead_num() + "次播放");
        holder.item_time_limit_title_num.getBackground().setAlpha(100);


    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Caches the row's views, and wires the row click once at creation rather than on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_time_limit_title;
        TextView item_time_peo_name;
        TextView item_time_book_name;
        TextView item_time_price;
        ImageView item_time_limit_iv;
        TextView item_time_limit_title_num;
        TextView item_time_line_setup;
        TextView item_time_live;

        public MyViewHolder(View view) {
            super(view);
            item_time_limit_title = (TextView) view.findViewById(R.id.item_time_limit_title);
            item_time_peo_name = (TextView) view.findViewById(R.id.item_time_peo_name);
            item_time_book_name = (TextView) view.findViewById(R.id.item_time_book_name);
            item_time_price = (TextView) view.findViewById(R.id.item_time_price);
            item_time_limit_iv = (ImageView) view.findViewById(R.id.item_time_limit_iv);
            item_time_limit_title_num = (TextView) view.findViewById(R.id.item_time_limit_title_num);
            item_time_live = (TextView) view.findViewById(R.id.item_time_live);
            item_time_line_setup = (TextView) view.findViewById(R.id.item_time_line_setup);

            // Checked once per holder. Recycled holders keep whatever handler they got when they
            // were built.
            if (onRecyclerViewItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's position at click time rather than a position
                        // captured during binding.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
