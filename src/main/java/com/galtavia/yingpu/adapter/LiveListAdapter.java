/*
 * Shows a list of live and recorded course items, each row built from a LiveListBean. A bind fills
 * in the keyword badge, teacher, title, price, cover image, play count and end time. It also sets
 * up up to five tap targets: a training-page button shown only when a training URL exists, the top
 * area that goes to the optional item listener, and video, listen and notes buttons. Those buttons
 * start LiveVideoActivity, MusicActivity or ReaderNotesActivity, each keyed by the item's a_id.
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
import com.galtavia.yingpu.bean.LiveListBean;

import java.util.List;

public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.MyViewHolder> {
    /**
     * Indexed directly by adapter position; a null list is treated as empty by getItemCount.
     */
    private List<LiveListBean> data;
    private Context context;

    public LiveListAdapter(Context context, List<LiveListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Checked on each bind rather than when the holder is created, so a listener set later applies
     * to every row bound after that.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {

        this.onRecyclerViewItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time_limit, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // TextUtils.isEmpty is true for both null and "", so the training-page button shows only
        // when peixun_weburl has text.
        if (TextUtils.isEmpty(data.get(position).getPeixun_weburl())) {
            myViewHolder.item_time_line_setup.setVisibility(View.GONE);

        } else {
            myViewHolder.item_time_line_setup.setVisibility(View.VISIBLE);

        }
        // The listener is attached even while the button is GONE; it fires only once the button is
        // visible, and it opens DetailsActivity with just the URL extra.
        myViewHolder.item_time_line_setup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("url", data.get(position).getPeixun_weburl());
                context.startActivity(intent);
            }
        });
        myViewHolder.item_time_limit_title.setText(data.get(position).getKeywords());
        // A Drawable alpha runs from 0 to 255, so 100 draws the badge background at about 39%
        // opacity.
        myViewHolder.item_time_limit_title.getBackground().setAlpha(100);
        myViewHolder.item_time_peo_name.setText(data.get(position).getTeacher_name());
        myViewHolder.item_time_book_name.setText(data.get(position).getA_title());
        myViewHolder.item_time_price.setText("¥" + data.get(position).getBuy_price());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        Glide.with(context).setDefaultRequestOptions(options).load(data.get(position).getA_pic()).into(myViewHolder.item_time_limit_iv);
        // The play-count badge, hidden member tag and visible end time are set on every bind, so a
        // recycled row never keeps another layout state. For example, read_num 12 shows "12次播放".
        myViewHolder.item_time_limit_title_num.setVisibility(View.VISIBLE);
        myViewHolder.item_time_limit_title_num.setText(data.get(position).getRead_num() + "次播放");
        myViewHolder.item_time_limit_title_num.getBackground().setAlpha(100);
        myViewHolder.item_time_vip.setVisibility(View.GONE);
        myViewHolder.item_time_time.setVisibility(View.VISIBLE);
        myViewHolder.item_time_time.setText(data.get(position).getEnd_time());

        if (onRecyclerViewItemClickListener != null) {
            myViewHolder.item_time_limit_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }
        // Each button listener captures the bound position and reads the item again at tap time to
        // build its intent.
        myViewHolder.item_time_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LiveVideoActivity.class);
                intent.putExtra("a_id", data.get(position).getA_id());
                intent.putExtra("url", data.get(position).getKc_fujian());
                context.startActivity(intent);
            }
        });
        myViewHolder.item_time_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MusicActivity.class);
                intent.putExtra("a_id", data.get(position).getA_id());
                // type 1 and the favorite flag, cover, title and audio URL give MusicActivity what
                // it needs to show and play this item.
                intent.putExtra("type", 1);
                intent.putExtra("is_shoucang", data.get(position).getIf_shoucang());
                intent.putExtra("img", data.get(position).getA_pic());
                intent.putExtra("title", data.get(position).getA_title());
                intent.putExtra("url", data.get(position).getMulu_fujian());
                context.startActivity(intent);
            }
        });
        myViewHolder.item_time_biji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReaderNotesActivity.class);
                intent.putExtra("a_id", data.get(position).getA_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so onBindViewHolder is never called against it.
        return data != null ? data.size() : 0;
    }

    /**
     * Caches the row's views once when the row is inflated; item_time_bottom is looked up here but
     * not read during binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_time_limit_title;
        TextView item_time_peo_name;
        TextView item_time_book_name;
        TextView item_time_price;
        ImageView item_time_limit_iv;
        TextView item_time_limit_title_num;
        LinearLayout item_time_bottom;
        TextView item_time_line_setup;
        TextView item_time_vip;
        TextView item_time_time;
        RelativeLayout item_time_limit_top;
        LinearLayout item_time_video;
        LinearLayout item_time_listen;
        LinearLayout item_time_biji;


        public MyViewHolder(View itemView) {
            super(itemView);
            item_time_limit_title = itemView.findViewById(R.id.item_time_limit_title);
            item_time_peo_name = itemView.findViewById(R.id.item_time_peo_name);
            item_time_book_name = itemView.findViewById(R.id.item_time_book_name);
            item_time_price = itemView.findViewById(R.id.item_time_price);
            item_time_limit_iv = itemView.findViewById(R.id.item_time_limit_iv);
            item_time_limit_title_num = itemView.findViewById(R.id.item_time_limit_title_num);
            item_time_bottom = itemView.findViewById(R.id.item_time_bottom);
            item_time_line_setup = itemView.findViewById(R.id.item_time_line_setup);
            item_time_vip = itemView.findViewById(R.id.item_time_vip);
            item_time_time = itemView.findViewById(R.id.item_time_time);
            item_time_limit_top = itemView.findViewById(R.id.item_time_limit_top);
            item_time_video = itemView.findViewById(R.id.item_time_video);
            item_time_listen = itemView.findViewById(R.id.item_time_listen);
            item_time_biji = itemView.findViewById(R.id.item_time_biji);
        }
    }
}
