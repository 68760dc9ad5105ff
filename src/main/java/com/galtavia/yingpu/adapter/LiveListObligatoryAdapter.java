/*
 * Fills item_time_limit rows from a list of LiveListBean: keyword tag, teacher, title, price,
 * cover image, play count and the item's end time, which is shown here. After writing the text and
 * image, binding wires the link view, the top area and the video, listen and notes buttons. Each
 * button checks the bean's if_buy value when tapped: "0" opens BuyDialogActivity with type 3, the
 * a_id and the price, and any other value opens the playback or notes screen. Top-area taps go to
 * the listener given to setOnItemClickListener, which is read during binding, so it has to be set
 * before rows are bound.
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

public class LiveListObligatoryAdapter extends RecyclerView.Adapter<LiveListObligatoryAdapter.MyViewHolder> {

    /**
     * Inflates rows, builds Glide requests and starts every activity opened from a row, so it has
     * to be able to call startActivity.
     */
    private Context context;
    /**
     * Kept by reference, not copied. getItemCount treats null as empty, while onBindViewHolder
     * indexes it without a null check.
     */
    private List<LiveListBean> data;
    /**
     * While this is null at bind time, this adapter sets no click handler on the row's top area.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public LiveListObligatoryAdapter(Context context, List<LiveListBean> data) {
        this.context = context;
        this.data = data;

    }

    //实现点击接口
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        // Rows bound before this call get no top-area handler, because onBindViewHolder checks the
        // field only while binding.
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Using the parent with attachToRoot false supplies the parent's layout params and leaves
        // attaching to RecyclerView. viewType is ignored, so there is one layout.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time_limit, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // TextUtils.isEmpty treats null and "" alike, so the link shows only for a non-empty URL.
        // Visibility is set in both branches because recycled holders keep the last row's state.
        if (TextUtils.isEmpty(data.get(position).getPeixun_weburl())) {
            holder.item_time_line_setup.setVisibility(View.GONE);
        } else {
            holder.item_time_line_setup.setVisibility(View.VISIBLE);
        }
        // Can only fire while the view is visible, so the URL it passes to DetailsActivity is
        // non-empty.
        holder.item_time_line_setup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("url", data.get(position).getPeixun_weburl());
                context.startActivity(intent);
            }
        });

        holder.item_time_limit_title.setText(data.get(position).getKeywords());
        // Alpha ranges from 0 to 255; 100 leaves the tag background about 39% opaque.
        holder.item_time_limit_title.getBackground().setAlpha(100);
        holder.item_time_peo_name.setText(data.get(position).getTeacher_name());
        holder.item_time_book_name.setText(data.get(position).getA_title());
        // The yuan sign is joined to the raw value, so a buy_price of 9.9 shows as ¥9.9.
        holder.item_time_price.setText("¥" + data.get(position).getBuy_price());
        RequestOptions options = new RequestOptions();
        // One loading_list image covers both the loading state and a failed load.
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        Glide.with(context).setDefaultRequestOptions(options).load(data.get(position).getA_pic()).into(holder.item_time_limit_iv);

        holder.item_time_limit_title_num.setVisibility(View.VISIBLE);
        // read_num is followed by the play-count suffix, so 120 becomes 120次播放.
        holder.item_time_limit_title_num.setText(data.get(position).getRead_num() + "次播放");
        holder.item_time_limit_title_num.getBackground().setAlpha(100);
        holder.item_time_vip.setVisibility(View.GONE);
        // The end time is shown as the bean delivers end_time, with no formatting; the VIP badge
        // above stays hidden.
        holder.item_time_time.setVisibility(View.VISIBLE);
        holder.item_time_time.setText(data.get(position).getEnd_time());


        // The callback reports the position captured at bind time, not the holder's current
        // adapter position.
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
                // getIf_buy must not return null, or equals throws. "0" leads to the purchase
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
                // Same purchase gate. Past it, MusicActivity gets type 1, the if_shoucang value,
                // the cover image, the title and the mulu_fujian URL.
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
        // A View keeps one click listener, so this registration replaces the item_time_video
        // handler set above; a change to tap behaviour has to be made here to take effect.
        holder.item_time_video.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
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

        // Replaces the item_time_listen handler registered above, since each View keeps only its
        // last click listener; this block decides what a tap on the listen button does.
        holder.item_time_listen.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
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

        holder.item_time_biji.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Same purchase gate. Past it, ReaderNotesActivity receives only the a_id.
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

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so nothing is bound.
        return data != null ? data.size() : 0;
    }

    /**
     * Holds each child view of item_time_limit, found once when the row is inflated, so every
     * later bind reuses the references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_time_limit_title, item_time_peo_name, item_time_book_name,
                item_time_price, item_time_limit_title_num;
        ImageView item_time_limit_iv;
        RelativeLayout item_time_limit_top;
        LinearLayout item_time_bottom, item_time_video, item_time_listen, item_time_biji;
        TextView item_time_line_setup, item_time_vip, item_time_time;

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
