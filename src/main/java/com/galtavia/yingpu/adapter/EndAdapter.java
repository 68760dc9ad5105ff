/*
 * Renders time-limited course entries and routes taps on each row's video, listen and notes
 * buttons to the matching screen. onBindViewHolder copies text and the cover image from the
 * LimitTimeBean at that position, then attaches click handlers that check whether the entry is
 * bought. Unbought entries open BuyDialogActivity with the price. Bought ones open
 * LiveVideoActivity, MusicActivity or ReaderNotesActivity with the entry's id and media url. Taps
 * on the top area go to the listener from setOnItemClickListener instead, and every activity is
 * started from the context given to the constructor.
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
import com.galtavia.yingpu.bean.LimitTimeBean;

import java.util.List;

public class EndAdapter extends RecyclerView.Adapter<EndAdapter.MyViewHolder> {
    /**
     * Used to inflate rows, load images and start activities; activities are started without
     * FLAG_ACTIVITY_NEW_TASK, which Android accepts from an Activity context.
     */
    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<LimitTimeBean> data;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public EndAdapter(Context context, List<LimitTimeBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Read during each bind, so a listener set later takes effect once the rows are rebound.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time_limit, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The keywords fill the title badge, and the teacher name, title and buy price fill the
        // next three text views, all from the bean at this position.
        holder.item_time_limit_title.setText(data.get(position).getKeywords());
        // Drawable alpha runs from 0 to 255, so 100 leaves the title background about 39 percent
        // opaque while the text itself is drawn fully.
        holder.item_time_limit_title.getBackground().setAlpha(100);
        holder.item_time_peo_name.setText(data.get(position).getTeacher_name());
        holder.item_time_book_name.setText(data.get(position).getA_title());
        holder.item_time_price.setText(data.get(position).getBuy_price());
        RequestOptions options = new RequestOptions();
        // loading_list serves as both placeholder and error image, so a failed cover load looks
        // the same as one still in progress.
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        Glide.with(context).setDefaultRequestOptions(options).load(data.get(position).getA_pic()).into(holder.item_time_limit_iv);
        if (data.get(position).getZb_state().equals("2")) {
        }
        holder.item_time_line_setup.setText(data.get(position).getZb_statems());
        // Only the top area reports to the listener; the three buttons below have their own
        // handlers and never reach it.
        if (onRecyclerViewItemClickListener != null) {
            holder.item_time_limit_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when the row was bound, not one looked up at
                    // click time.
                    onRecyclerViewItemClickListener.onItemClick(v,position);
                }
            });
        }
        // An if_buy value of "0" opens BuyDialogActivity with type 6 and the buy price; any other
        // value opens LiveVideoActivity with a_id and the kc_fujian url. getIf_buy must not be
        // null, because equals is called on it.
        holder.item_time_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if(data.get(position).getIf_buy().equals("0")){
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                }else{
                    intent.setClass(context, LiveVideoActivity.class);
                    intent.putExtra("a_id",data.get(position).getA_id());
                    intent.putExtra("url",data.get(position).getKc_fujian());
                }
                context.startActivity(intent);
            }
        });
        // Same purchase check as the video button; a bought entry opens MusicActivity with type 1
        // plus the id, favourite flag, cover, title and mulu_fujian url.
        holder.item_time_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if(data.get(position).getIf_buy().equals("0")){
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                }else{
                    intent.setClass(context, MusicActivity.class);
                    intent.putExtra("a_id",data.get(position).getA_id());
                    intent.putExtra("type",1);
                    intent.putExtra("is_shoucang",data.get(position).getIf_shoucang());
                    intent.putExtra("img",data.get(position).getA_pic());
                    intent.putExtra("title",data.get(position).getA_title());
                    intent.putExtra("url",data.get(position).getMulu_fujian());
                }
                context.startActivity(intent);
            }
        });
        // A view holds a single click listener, so this assignment replaces the video handler set
        // above; both build the same intent.
        holder.item_time_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if(data.get(position).getIf_buy().equals("0")){
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                }else{
                    intent.setClass(context, LiveVideoActivity.class);
                    intent.putExtra("a_id",data.get(position).getA_id());
                    intent.putExtra("url",data.get(position).getKc_fujian());
                }
                context.startActivity(intent);
            }
        });
        // Likewise replaces the listen handler set above with one that builds the same intent.
        holder.item_time_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if(data.get(position).getIf_buy().equals("0")){
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                }else{
                    intent.setClass(context, MusicActivity.class);
                    intent.putExtra("a_id",data.get(position).getA_id());
                    intent.putExtra("type",1);
                    intent.putExtra("is_shoucang",data.get(position).getIf_shoucang());
                    intent.putExtra("img",data.get(position).getA_pic());
                    intent.putExtra("title",data.get(position).getA_title());
                    intent.putExtra("url",data.get(position).getMulu_fujian());
                }
                context.startActivity(intent);
            }
        });
        // Bought entries open ReaderNotesActivity with only a_id; unbought ones get the same buy
        // dialog as the other buttons.
        holder.item_time_biji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if(data.get(position).getIf_buy().equals("0")){
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                }else{
                    intent.setClass(context, ReaderNotesActivity.class);
                    intent.putExtra("a_id",data.get(position).getA_id());
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        int size = 0 ;
        if (data != null) {
            size = data.size() ;
        }
        return size ;
    }
    //自定义View
    public class MyViewHolder extends RecyclerView.ViewHolder {
       TextView item_time_limit_title;
        TextView item_time_peo_name;
        TextView item_time_book_name;
        TextView item_time_price;
        ImageView item_time_limit_iv;
        LinearLayout item_time_bottom;
        TextView item_time_line_setup;
        TextView item_time_vip;
        TextView item_time_time;
        RelativeLayout item_time_limit_top;
        LinearLayout item_time_video;
        LinearLayout item_time_listen;
        LinearLayout item_time_biji;

        /**
         * Looks up every child view once per holder, so each bind only sets content and click
         * handlers.
         */
        public MyViewHolder(View view) {
            super(view);
            item_time_limit_title = (TextView) view.findViewById(R.id.item_time_limit_title);
            item_time_peo_name = (TextView) view.findViewById(R.id.item_time_peo_name);
            item_time_book_name = (TextView) view.findViewById(R.id.item_time_book_name);
            item_time_price = (TextView) view.findViewById(R.id.item_time_price);
            item_time_limit_iv = (ImageView) view.findViewById(R.id.item_time_limit_iv);
            item_time_bottom = (LinearLayout) view.findViewById(R.id.item_time_bottom);
            item_time_line_setup = (TextView) view.findViewById(R.id.item_time_line_setup);
            item_time_vip = (TextView) view.findViewById(R.id.item_time_vip);
            item_time_time = (TextView) view.findViewById(R.id.item_time_time);
            item_time_limit_top = (RelativeLayout) view.findViewById(R.id.item_time_limit_top);
            item_time_video = (LinearLayout) view.findViewById(R.id.item_time_video);
            item_time_listen = (LinearLayout) view.findViewById(R.id.item_time_listen);
            item_time_biji = (LinearLayout) view.findViewById(R.id.item_time_biji);
        }
    }
}
