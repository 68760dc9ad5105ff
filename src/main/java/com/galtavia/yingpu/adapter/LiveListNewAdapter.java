/*
 * Binds each LiveListBean in the list to an item_time_limit row: keyword tag, teacher, title,
 * price, cover image and play count, plus several tap targets. The video, listen and notes buttons
 * share one gate: when the bean's if_buy value is "0" each opens BuyDialogActivity with type 3,
 * the a_id and the price; any other value opens that button's own screen with the extras it needs.
 * The link view opens DetailsActivity with the peixun_weburl. The top area calls back the listener
 * given to setOnItemClickListener. Every handler reads data.get(position) when tapped, so it sees
 * the list as it is at that moment.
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

/**
 * 直播列表
 */
public class LiveListNewAdapter extends RecyclerView.Adapter<LiveListNewAdapter.MyViewHolder> {
    /**
     * Stays null until setOnItemClickListener is called; while it is null at bind time, this
     * adapter sets no click handler on the row's top area.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    /**
     * The caller's list is kept by reference, not copied. getItemCount treats null as empty, while
     * onBindViewHolder indexes it directly.
     */
    private List<LiveListBean> data;
    private Context context;

    /**
     * The context inflates rows, builds Glide requests and starts every activity opened from a
     * row, so it has to be one that can call startActivity.
     */
    public LiveListNewAdapter(Context context, List<LiveListBean> data) {
        this.context = context;
        this.data = data;

    }

    //实现点击接口
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        // The listener is checked inside onBindViewHolder, so only rows bound after this call get
        // the top-area handler; set it before the adapter is attached, or rebind afterwards.
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView. viewType is ignored, so every row uses this layout.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time_limit, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // TextUtils.isEmpty treats null and "" the same, so the link shows only for a non-empty
        // URL. Both branches set visibility because a recycled holder keeps the previous row's
        // state.
        if (TextUtils.isEmpty(data.get(position).getPeixun_weburl())) {
            holder.item_time_line_setup.setVisibility(View.GONE);
        } else {
            holder.item_time_line_setup.setVisibility(View.VISIBLE);
        }
        // Attached even when the view is GONE, but it can only fire while visible, which means the
        // URL it passes is non-empty.
        holder.item_time_line_setup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("url", data.get(position).getPeixun_weburl());
                context.startActivity(intent);
            }
        });
        holder.item_time_limit_title.setText(data.get(position).getKeywords());
        // Alpha runs from 0 to 255, so 100 leaves the tag background about 39% opaque (100 / 255).
        holder.item_time_limit_title.getBackground().setAlpha(100);
        holder.item_time_peo_name.setText(data.get(position).getTeacher_name());
        holder.item_time_book_name.setText(data.get(position).getA_title());
        // Prefixes the yuan sign to the raw value, so a buy_price of 9.9 shows as ¥9.9.
        holder.item_time_price.setText("¥" + data.get(position).getBuy_price());
        RequestOptions options = new RequestOptions();
        // The same loading_list image shows while the cover loads and if the load fails.
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        Glide.with(context).setDefaultRequestOptions(options).load(data.get(position).getA_pic()).into(holder.item_time_limit_iv);
        holder.item_time_limit_title_num.setVisibility(View.VISIBLE);
        // Appends the play-count suffix to read_num, so 120 becomes 120次播放.
        holder.item_time_limit_title_num.setText(data.get(position).getRead_num() + "次播放");
        holder.item_time_limit_title_num.getBackground().setAlpha(100);
        // The VIP badge and end time stay hidden in this list, whatever the bean holds.
        holder.item_time_vip.setVisibility(View.GONE);
        holder.item_time_time.setVisibility(View.GONE);
        holder.item_time_time.setText(data.get(position).getEnd_time());
        // The callback reports the position captured when the row was bound.
        if (onRecyclerViewItemClickListener != null) {
            holder.item_time_limit_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }
        holder.item_time_video.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // getIf_buy must not return null here, or equals throws. "0" leads to the purchase
                // dialog; any other value opens LiveVideoActivity with the a_id and the kc_fujian
                // URL.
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

        holder.item_time_listen.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Same purchase gate as the video button. Past it, MusicActivity gets type 1, the
                // if_shoucang value, the cover image, the title and the mulu_fujian URL.
                if (data.get(position).getIf_buy().equals("0")) {
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("a_id", data.get(position).getA_id());
                    intent.putExtra("type", 3);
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

        holder.item_time_biji.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Same purchase gate again. Past it, ReaderNotesActivity receives only the a_id.
                if (data.get(position).getIf_buy().equals("0")) {
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("a_id", data.get(position).getA_id());
                    intent.putExtra("type", 3);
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
        // A null list counts as zero items, so RecyclerView never calls onBindViewHolder for it.
        return data != null ? data.size() : 0;
    }


    /**
     * Looks up each child view of item_time_limit once per inflated row, so binding can reuse the
     * references instead of searching the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_time_limit_title, item_time_peo_name, item_time_book_name,
                item_time_price, item_time_limit_title_num;
        ImageView item_time_limit_iv;
        LinearLayout item_time_bottom, item_time_video, item_time_listen, item_time_biji;
        TextView item_time_line_setup, item_time_vip, item_time_time;
        RelativeLayout item_time_limit_top;

        public MyViewHolder(final View view) {
            super(view);
            item_time_limit_title = view.findViewById(R.id.item_time_limit_title);
            item_time_peo_name = view.findViewById(R.id.item_time_peo_name);
            item_time_book_name = view.findViewById(R.id.item_time_book_name);
            item_time_price = view.findViewById(R.id.item_time_price);
            item_time_limit_iv = view.findViewById(R.id.item_time_limit_iv);
            item_time_limit_title_num = view.findViewById(R.id.item_time_limit_title_num);
            item_time_bottom = view.findViewById(R.id.item_time_bottom);
            item_time_line_setup = view.findViewById(R.id.item_time_line_setup);
            item_time_vip = view.findViewById(R.id.item_time_vip);
            item_time_time = view.findViewById(R.id.item_time_time);
            item_time_limit_top = view.findViewById(R.id.item_time_limit_top);
            item_time_video = view.findViewById(R.id.item_time_video);
            item_time_listen = view.findViewById(R.id.item_time_listen);
            item_time_biji = view.findViewById(R.id.item_time_biji);
        }

    }
}
