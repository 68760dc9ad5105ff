/*
 * Shows replayed live sessions as cards, one per LiveListBean, with keywords, teacher name, title,
 * price, cover image and play count. Each card has three action areas: video, listen and notes.
 * All three use the same gate: when the item's if_buy is "0" they open the purchase dialog with
 * type 6 and the item's price. Otherwise each opens its own screen for the item. A click on the
 * card's top area goes to an optional listener, which only reaches rows bound after it was set.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.MusicActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.live.ReaderNotesActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogActivity;
import com.galtavia.yingpu.bean.LiveListBean;

import java.util.List;

public class OnlineEndAdapter extends RecyclerView.Adapter<OnlineEndAdapter.MyViewHolder> {
    private Context context;
    /**
     * Read by position in every bind and every click handler. A null list gives zero rows through
     * getItemCount, so no bind runs.
     */
    private List<LiveListBean> data;

    public OnlineEndAdapter(Context context, List<LiveListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Checked on each bind. Rows bound while this is null get no top-area click handler.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onRecyclerViewItemClickListener = onItemClickListener;
    }

    @Override
    public OnlineEndAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_time_limit layout, which OnlineSubscribeAdapter also uses.
        // Passing false for attachToRoot leaves adding the view to the RecyclerView.
        return new OnlineEndAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time_limit, parent, false));
    }

    @Override
    public void onBindViewHolder(OnlineEndAdapter.MyViewHolder holder, int position) {

        holder.item_time_limit_title.setText(data.get(position).getKeywords());
        // An alpha of 100 out of 255 makes the keyword label's background about 39% opaque.
        holder.item_time_limit_title.getBackground().setAlpha(100);
        holder.item_time_peo_name.setText(data.get(position).getTeacher_name());
        holder.item_time_book_name.setText(data.get(position).getA_title());
        holder.item_time_price.setText(data.get(position).getBuy_price());
        // The same loading image is shown while the cover loads and again if the load fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list).
                error(R.mipmap.loading_list);
        // Sets these options as the defaults of Glide's request manager for this context, then
        // loads the item's cover URL into the row image.
        Glide.with(context).setDefaultRequestOptions(options)
                .load(data.get(position).getA_pic())
                .into(holder.item_time_limit_iv);
        // Forced visible on every bind, then filled with the read count plus a fixed suffix.
        holder.item_time_limit_title_num.setVisibility(View.VISIBLE);
        holder.item_time_limit_title_num.setText(data.get(position).getRead_num() + "次播放");
        holder.item_time_limit_title_num.getBackground().setAlpha(100);
        // This adapter sets the same fixed label text on every row, where OnlineSubscribeAdapter
        // hides this label.
        holder.item_time_line_setup.setText("直播回放");

        // The callback gets the clicked view and the position of this bind.
        if (onRecyclerViewItemClickListener != null) {
            holder.item_time_limit_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }
        // Video action: an if_buy of "0" opens BuyDialogActivity with type 6 and the price. Any
        // other value opens LiveVideoActivity with a_id and the kc_fujian field as "url".
        holder.item_time_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // equals is called on getIf_buy(), so the bean must carry a non-null if_buy.
                if (data.get(position).getIf_buy().equals("0")) {
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                } else {
                    intent.setClass(context, LiveVideoActivity.class);
                    intent.putExtra("a_id", data.get(position).getA_id());
                    intent.putExtra("url", data.get(position).getKc_fujian());

                }
                context.startActivity(intent);
            }
        });
        // Listen action: same purchase gate. A bought item opens MusicActivity with type 1, its
        // favourite flag, cover, title, and mulu_fujian as "url", a different attachment field
        // than the video action uses.
        holder.item_time_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (data.get(position).getIf_buy().equals("0")) {
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                } else {
                    intent.setClass(context, MusicActivity.class);
                    intent.putExtra("a_id", data.get(position).getA_id());
                    intent.putExtra("type", 1);
                    intent.putExtra("is_shoucang", data.get(position).getIf_shoucang());
                    intent.putExtra("img", data.get(position).getA_pic());
                    intent.putExtra("title", data.get(position).getA_title());
                    intent.putExtra("url", data.get(position).getMulu_fujian());

                }
                context.startActivity(intent);
            }
        });
        // Notes action: same purchase gate. A bought item opens ReaderNotesActivity with only
        // a_id.
        holder.item_time_biji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (data.get(position).getIf_buy().equals("0")) {
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                } else {

                    intent.setClass(context, ReaderNotesActivity.class);
                    intent.putExtra("a_id", data.get(position).getA_id());

                }
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Looks up the row's views once per inflated layout so binds can reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_time_limit_title;
        TextView item_time_peo_name;
        TextView item_time_book_name;
        TextView item_time_price;
        ImageView item_time_limit_iv;
        TextView item_time_limit_title_num;
        LinearLayout item_time_bottom;
        TextView item_time_vip;
        TextView item_time_line_setup;
        RelativeLayout item_time_limit_top;
        /**
         * The three action areas whose click handlers are replaced on every bind.
         */
        LinearLayout item_time_video, item_time_listen, item_time_biji;

        public MyViewHolder(View view) {
            super(view);
            item_time_limit_title = (TextView) view.findViewById(R.id.item_time_limit_title);
            item_time_peo_name = (TextView) view.findViewById(R.id.item_time_peo_name);
            item_time_book_name = (TextView) view.findViewById(R.id.item_time_book_name);
            item_time_price = (TextView) view.findViewById(R.id.item_time_price);
            item_time_limit_iv = (ImageView) view.findViewById(R.id.item_time_limit_iv);
            item_time_limit_title_num = (TextView) view.findViewById(R.id.item_time_limit_title_num);
            item_time_bottom = (LinearLayout) view.findViewById(R.id.item_time_bottom);
            item_time_line_setup = (TextView) view.findViewById(R.id.item_time_line_setup);
            item_time_vip = (TextView) view.findViewById(R.id.item_time_vip);
            item_time_limit_top = (RelativeLayout) view.findViewById(R.id.item_time_limit_top);
            item_time_video = (LinearLayout) view.findViewById(R.id.item_time_video);
            item_time_listen = (LinearLayout) view.findViewById(R.id.item_time_listen);
            item_time_biji = (LinearLayout) view.findViewById(R.id.item_time_biji);

        }
    }
}
