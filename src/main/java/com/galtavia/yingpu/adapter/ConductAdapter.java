/*
 * Binds LimitTimeBean course items into a single row layout, filling in text, a Glide cover and a
 * status line, then wiring up each row's buttons. The buttons share a purchase gate. When if_buy
 * is "0", they open BuyDialogActivity with type 6 and the buy price; otherwise they open the
 * matching player or notes screen with the item's a_id. Unlike the other adapters, the item
 * listener is checked on every bind, so setting it later takes effect once rows are rebound. Every
 * handler captures the position it was bound at, and new listeners are set on each bind, replacing
 * those from the holder's previous item.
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

public class ConductAdapter extends RecyclerView.Adapter<ConductAdapter.MyViewHolder> {

    private Context context;
    private List<LimitTimeBean> data;
    /**
     * This handles taps on the top area of a row only; the action buttons start activities
     * directly instead.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;


    public ConductAdapter(Context context, List<LimitTimeBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * The listener is read in onBindViewHolder, so rows already on screen pick it up only when
     * they are rebound.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A single layout serves every row, because no view type is defined.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time_limit, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.item_time_limit_title.setText(data.get(position).getKeywords());
        // setAlpha takes values from 0 to 255, so 100 makes the title background about 39 percent
        // opaque. The layout must give this view a background, or getBackground returns nothing to
        // call setAlpha on.
        holder.item_time_limit_title.getBackground().setAlpha(100);
        holder.item_time_peo_name.setText(data.get(position).getTeacher_name());
        holder.item_time_book_name.setText(data.get(position).getA_title());
        // The price string is shown as is here and is also passed to the purchase screen.
        holder.item_time_price.setText(data.get(position).getBuy_price());

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        // The same drawable is used as the placeholder while loading and as the fallback when the
        // load fails.
        Glide.with(context).setDefaultRequestOptions(options).load(data.get(position).getA_pic()).into(holder.item_time_limit_iv);

        data.get(position).getZb_state().equals("2");
        // The status line text comes straight from the item's zb_statems value.
        holder.item_time_line_setup.setText(data.get(position).getZb_statems());

        // position is the final index captured at bind time, so the callback reports where the row
        // was when it was bound.
        if(onRecyclerViewItemClickListener != null){
            holder.item_time_limit_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(v,position);
                }
            });
        }

        //看视频
        holder.item_time_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target class and extras depend only on if_buy at click time, read from the
                // item at the captured position.
                Intent intent = new Intent();
                // The check is a string comparison with "0". if_buy must be non-null, and any
                // other value counts as already bought.
                if(data.get(position).getIf_buy().equals("0")){//0：未购买
                    intent.setClass(context, BuyDialogActivity.class);
                    // The type 6 extra and the price are the only data the purchase screen
                    // receives from this adapter.
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                }else {
                    // The video screen gets the item id and the kc_fujian URL.
                    intent.setClass(context, LiveVideoActivity.class);
                    intent.putExtra("a_id", data.get(position).getA_id());
                    intent.putExtra("url", data.get(position).getKc_fujian());
                }
                context.startActivity(intent);
            }
        });

        //听课本
        holder.item_time_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Same purchase gate as the video button; only the bought path differs.
                if(data.get(position).getIf_buy().equals("0")){//0：未购买
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                }else {
                    // The audio screen gets type 1 along with the collect flag, cover, title and
                    // the mulu_fujian URL, so it can show the item without another lookup.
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

        //看直播
        holder.item_time_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if(data.get(position).getIf_buy().equals("0")){//0：未购买
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                }else {
                    intent.setClass(context, LiveVideoActivity.class);
                    intent.putExtra("a_id", data.get(position).getA_id());
                    intent.putExtra("url", data.get(position).getKc_fujian());
                }
                context.startActivity(intent);
            }
        });

        //听直播
        holder.item_time_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if(data.get(position).getIf_buy().equals("0")){//0：未购买
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                }else {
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

        //看笔记
        holder.item_time_biji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Same purchase gate as the other buttons; a bought item opens the notes screen
                // with only its a_id.
                if(data.get(position).getIf_buy().equals("0")){//0：未购买
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                }else {
                    intent.setClass(context, ReaderNotesActivity.class);
                    intent.putExtra("a_id", data.get(position).getA_id());
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return data != null ? data.size() : 0;
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView item_time_limit_title;
        TextView item_time_peo_name;
        TextView item_time_book_name; //课程名称
        TextView item_time_price;  //课程金额
        ImageView item_time_limit_iv;
        LinearLayout item_time_bottom;
        TextView item_time_line_setup;
        TextView item_time_vip;
        TextView item_time_time;
        RelativeLayout item_time_limit_top;

        LinearLayout item_time_video; //看视频
        LinearLayout item_time_listen;//听专栏
        LinearLayout item_time_biji;//看笔记

        /**
         * Every view is looked up once per holder and reused across every bind of that holder.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            item_time_limit_title=(TextView)itemView.findViewById(R.id.item_time_limit_title);
            item_time_peo_name=(TextView)itemView.findViewById(R.id.item_time_peo_name);
            item_time_book_name=(TextView)itemView.findViewById(R.id.item_time_book_name);
            item_time_price=(TextView)itemView.findViewById(R.id.item_time_price);
            item_time_limit_iv=(ImageView)itemView.findViewById(R.id.item_time_limit_iv);
            item_time_bottom=(LinearLayout)itemView.findViewById(R.id.item_time_bottom);
            item_time_line_setup=(TextView)itemView.findViewById(R.id.item_time_line_setup);
            item_time_vip=(TextView)itemView.findViewById(R.id.item_time_vip);
            item_time_time=(TextView)itemView.findViewById(R.id.item_time_time);
            item_time_limit_top=(RelativeLayout)itemView.findViewById(R.id.item_time_limit_top);

            item_time_video=(LinearLayout)itemView.findViewById(R.id.item_time_video);
            item_time_listen=(LinearLayout)itemView.findViewById(R.id.item_time_listen);
            item_time_biji=(LinearLayout)itemView.findViewById(R.id.item_time_biji);
        }
    }
}
