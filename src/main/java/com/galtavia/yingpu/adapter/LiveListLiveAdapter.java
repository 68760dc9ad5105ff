/*
 * Binds each live-course entry into a card showing cover image, keywords, teacher, title, price,
 * live status and, for finished lives, a play count. onBindViewHolder fills the views and attaches
 * click handlers for the setup link, the card top, the video, listen and notes areas. The video,
 * listen and notes handlers branch on the entry's purchase flag: "0" opens a purchase dialog
 * carrying the item id and price, anything else opens the matching content screen with the item's
 * fields as extras. Every handler reads data.get(position) at tap time, so it uses whatever entry
 * the list holds at that index when clicked.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.MusicActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.live.ReaderNotesActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogActivity;
import com.galtavia.yingpu.bean.LiveListBean;

import java.util.List;

public class LiveListLiveAdapter extends RecyclerView.Adapter<LiveListLiveAdapter.MyViewHolder> {
    /**
     * Used both to inflate rows and to start every activity launched from the card.
     */
    private Context context;
    private List<LiveListBean> data;
    /**
     * Read during each bind rather than at holder creation, so a listener set later takes effect
     * when rows are next bound.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public LiveListLiveAdapter(Context context, List<LiveListBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each row is an item_time_limit card; all views looked up by MyViewHolder must exist in
        // that layout.
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_time_limit, viewGroup, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The setup link is shown only when the entry has a non-empty web URL; TextUtils.isEmpty
        // treats null and "" alike, so both hide it.
        if (TextUtils.isEmpty(data.get(position).getPeixun_weburl())) {
            holder.item_time_line_setup.setVisibility(View.GONE);
        } else {
            holder.item_time_line_setup.setVisibility(View.VISIBLE);
        }
        // Attached even when the link is hidden, which has no effect because a GONE view cannot be
        // tapped; when visible it opens DetailsActivity with the entry's URL under "url".
        holder.item_time_line_setup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("url", data.get(position).getPeixun_weburl());
                context.startActivity(intent);
            }
        });
        holder.item_time_limit_title.setText(data.get(position).getKeywords());
        // Alpha 100 of 255 leaves the title background at about 39% opacity so the cover image
        // shows through.
        holder.item_time_limit_title.getBackground().setAlpha(100);
        holder.item_time_peo_name.setText(data.get(position).getTeacher_name());
        holder.item_time_book_name.setText(data.get(position).getA_title());
        // Price is shown with a yen prefix; a buy price of 29 displays as "¥29".
        holder.item_time_price.setText("¥" + data.get(position).getBuy_price());

        // The same loading image serves as placeholder while loading and as fallback when the
        // cover fails to load.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);

        Glide.with(context)
                .setDefaultRequestOptions(options)
                .load(data.get(position).getA_pic())
                .into(holder.item_time_limit_iv);
        // 显示直播结束标记
        if ("2".equals(data.get(position).getZb_state())) {
            // Only entries whose live state is "2" get the play-count badge, e.g. a read count of
            // 120 shows "120次播放" on a semi-transparent background; any other state hides the badge
            // so recycled cards do not keep it.
            holder.item_time_limit_title_num.setText(data.get(position).getRead_num() + "次播放");
            holder.item_time_limit_title_num.getBackground().setAlpha(100);
            holder.item_time_limit_title_num.setVisibility(View.VISIBLE);
        } else {
            holder.item_time_limit_title_num.setVisibility(View.GONE);
        }
        // 显示直播状态
        holder.item_time_live.setVisibility(View.VISIBLE);
        // The status text comes from the entry as is, and the view is made visible for every row.
        holder.item_time_live.setText(data.get(position).getZb_statems());

        // When no listener is set, no handler is attached here, so tapping the card top does
        // nothing unless an earlier bind attached one.
        if (onRecyclerViewItemClickListener != null) {
            holder.item_time_limit_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }
        // 视频播放页面
        holder.item_time_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent();
                // Purchase flag "0" routes to the purchase dialog with type 3, the item id and its
                // price; any other value opens the video player with the item id and its video
                // attachment URL.
                if (data.get(position).getIf_buy().equals("0")) {
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("a_id", data.get(position).getA_id());
                    intent.putExtra("price", data.get(position).getBuy_price());
                } else {
                    intent.setClass(context, LiveVideoActivity.class);
                    intent.putExtra("a_id", data.get(position).getA_id());
                    intent.putExtra("url", data.get(position).getKc_fujian());
                }
                context.startActivity(intent);
            }
        });
        // 听书页面
        holder.item_time_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent();
                // Unpurchased entries go to the same purchase dialog; otherwise the audio screen
                // opens with type 1 plus the favourite flag, cover, title and the catalogue
                // attachment URL.
                if (data.get(position).getIf_buy().equals("0")) {
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("a_id", data.get(position).getA_id());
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
        // video
        holder.item_time_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent();
                // A view keeps a single click listener, so this assignment is the video handler in
                // effect; it applies the same purchase-or-play rule as the one above.
                if (data.get(position).getIf_buy().equals("0")) {
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("a_id", data.get(position).getA_id());
                    intent.putExtra("price", data.get(position).getBuy_price());
                } else {
                    intent.setClass(context, LiveVideoActivity.class);
                    intent.putExtra("a_id", data.get(position).getA_id());
                    intent.putExtra("url", data.get(position).getKc_fujian());
                }
                context.startActivity(intent);
            }
        });
        // 听书
        holder.item_time_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent();
                // Likewise this is the listen handler that remains attached, with the same
                // purchase check and audio extras.
                if (data.get(position).getIf_buy().equals("0")) {
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("a_id", data.get(position).getA_id());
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

        // 读书笔记
        holder.item_time_biji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent();
                // Notes follow the same purchase rule; bought items open the notes screen with
                // only the item id.
                if (data.get(position).getIf_buy().equals("0")) {
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("a_id", data.get(position).getA_id());
                    intent.putExtra("price", data.get(position).getBuy_price());
                } else {
                    intent.setClass(context, ReaderNotesActivity.class);
                    intent.putExtra("a_id", data.get(position).getA_id());
                }
                context.startActivity(intent);
            }
        });

    }

    /**
     * A null list yields zero rows, so the adapter can be built before data arrives.
     */
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Holds lookups into the card layout so onBindViewHolder does not search the view tree on each
     * bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_time_limit_title;
        TextView item_time_peo_name;
        TextView item_time_book_name;
        ImageView item_time_limit_iv;
        TextView item_time_limit_title_num;
        TextView item_time_price;
        TextView item_time_time;
        RelativeLayout item_time_limit_top;
        LinearLayout item_time_bottom;
        LinearLayout item_time_video;
        LinearLayout item_time_listen;
        LinearLayout item_time_biji;
        TextView item_time_vip;
        TextView item_time_line_setup;
        TextView item_time_live;

        /**
         * Each view is found once per inflated card; click handlers are attached later in
         * onBindViewHolder because they depend on the bound entry.
         */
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
            item_time_time = (TextView) view.findViewById(R.id.item_time_time);
            item_time_limit_top = (RelativeLayout) view.findViewById(R.id.item_time_limit_top);
            item_time_video = (LinearLayout) view.findViewById(R.id.item_time_video);
            item_time_listen = (LinearLayout) view.findViewById(R.id.item_time_listen);
            item_time_biji = (LinearLayout) view.findViewById(R.id.item_time_biji);
            item_time_live = (TextView) view.findViewById(R.id.item_time_live);
        }
    }
}
