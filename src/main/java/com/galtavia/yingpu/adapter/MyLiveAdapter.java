/*
 * Shows a list of LiveListBean items in the item_time_limit row layout and sends each row's
 * buttons to the right screen. onBindViewHolder fills the row's text, loads the cover with Glide
 * and sets click handlers on the video, listen and notes buttons. Each handler checks the item's
 * if_buy value: "0" opens BuyDialogActivity with the price, and any other value opens
 * LiveVideoActivity, MusicActivity or ReaderNotesActivity. The top-area item listener is read only
 * while a row is being bound. It must therefore be set through setOnItemClickListener before rows
 * are bound.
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

public class MyLiveAdapter extends RecyclerView.Adapter<MyLiveAdapter.MyViewHolder> {


    /**
     * Read only inside onBindViewHolder. Rows bound while this is null get no click handler on
     * their top area until they are bound again.
     */
    private  OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    private Context context;

    /**
     * The caller's list is kept as given and read on every bind and every click. It may be null,
     * in which case getItemCount reports no rows.
     */
    private   List<LiveListBean> data;

    public MyLiveAdapter(Context context, List<LiveListBean> data) {
        this.context=context;
        this.data = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener){
        this.onRecyclerViewItemClickListener=onRecyclerViewItemClickListener;
    }


    @Override
    public MyLiveAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
        // parent's layout params still apply.
        View view= LayoutInflater.from(context).inflate(R.layout.item_time_limit,parent,false);
        return new MyLiveAdapter.MyViewHolder(view);
    }

    /**
     * position is final because every click handler below captures it. A handler looks up whatever
     * item sits at that index in data when it is clicked, which may not be the item shown if the
     * list changed without a rebind.
     */
    @Override
    public void onBindViewHolder(final MyLiveAdapter.MyViewHolder holder, final int position) {
        holder.item_time_limit_title.setText(data.get(position).getKeywords());
        // Drawable alpha runs from 0 to 255, so 100 leaves the title's background about 39%
        // opaque. Only the background is affected; the text is drawn fully.
        holder.item_time_limit_title.getBackground().setAlpha(100);
        holder.item_time_peo_name.setText(data.get(position).getTeacher_name());
        holder.item_time_book_name.setText(data.get(position).getA_title());
        holder.item_time_price.setText(data.get(position).getBuy_price());

        // The loading_list image shows while the cover downloads and stays if the download fails.
        // The options are applied as defaults before load() so they cover this request.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        Glide.with(context).setDefaultRequestOptions(options).load(data.get(position).getA_pic()).into(holder.item_time_limit_iv);

        data.get(position).getZb_state().equals("2");
        holder.item_time_line_setup.setText(data.get(position).getZb_statems());

        // This is checked at bind time, so a listener set later affects only rows bound after
        // that.
        if (onRecyclerViewItemClickListener!=null){

            holder.item_time_limit_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRecyclerViewItemClickListener.onItemClick(view,position);
                }
            });

        }

        // Every action button uses the same purchase gate. An if_buy value of "0" opens
        // BuyDialogActivity with type 6 and the item's buy_price, and any other value opens the
        // content screen. A null if_buy throws when clicked.
        holder.item_time_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if (data.get(position).getIf_buy().equals("0")) {
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                } else {
                    // A bought item opens LiveVideoActivity with the article id and the kc_fujian
                    // attachment passed as "url".
                    intent.setClass(context, LiveVideoActivity.class);
                    intent.putExtra("a_id", data.get(position).getA_id());
                    intent.putExtra("url", data.get(position).getKc_fujian());
                }
                context.startActivity(intent);
            }
        });

        holder.item_time_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if (data.get(position).getIf_buy().equals("0")) {
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                } else {
                    // A bought item opens MusicActivity with type 1, the favourite flag, cover,
                    // title and the mulu_fujian attachment passed as "url".
                    intent.setClass(context, MusicActivity.class);
                    intent.putExtra("a_id",  data.get(position).getA_id());
                    intent.putExtra("type",1);
                    intent.putExtra("is_shoucang", data.get(position).getIf_shoucang());
                    intent.putExtra("img", data.get(position).getA_pic());
                    intent.putExtra("title", data.get(position).getA_title());
                    intent.putExtra("url", data.get(position).getMulu_fujian());
                }
                context.startActivity(intent);
            }
        });

        // A second setOnClickListener on the same view replaces the one set above, so this handler
        // and the one for item_time_listen below are the ones that run. Each pair opens the same
        // screens with the same extras.
        holder.item_time_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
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

        holder.item_time_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if (data.get(position).getIf_buy().equals("0")) {
                    intent.setClass(context, BuyDialogActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("price", data.get(position).getBuy_price());
                } else {
                    intent.setClass(context, MusicActivity.class);
                    intent.putExtra("a_id",  data.get(position).getA_id());
                    intent.putExtra("type",1);
                    intent.putExtra("is_shoucang", data.get(position).getIf_shoucang());
                    intent.putExtra("img", data.get(position).getA_pic());
                    intent.putExtra("title", data.get(position).getA_title());
                    intent.putExtra("url", data.get(position).getMulu_fujian());
                }
                context.startActivity(intent);
            }
        });

        // The notes button uses the same purchase gate and passes only the article id to
        // ReaderNotesActivity.
        holder.item_time_biji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // A null list gives zero rows instead of a NullPointerException.
        return data!=null?data.size():0;
    }

    /**
     * Every child view is looked up once per inflated row, so binding only sets values. An id that
     * is missing from item_time_limit leaves its field null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView   item_time_limit_title,item_time_peo_name,item_time_book_name,item_time_price,item_time_line_setup,
                item_time_vip,item_time_time;
        LinearLayout item_time_video,item_time_listen,item_time_biji;
        ImageView  item_time_limit_iv;
        LinearLayout   item_time_bottom;
        RelativeLayout   item_time_limit_top;


        public MyViewHolder(View itemView) {
            super(itemView);
            item_time_limit_title=itemView.findViewById(R.id.item_time_limit_title);
            item_time_peo_name=itemView.findViewById(R.id.item_time_peo_name);
            item_time_book_name=itemView.findViewById(R.id.item_time_book_name);
            item_time_price=itemView.findViewById(R.id.item_time_price);
            item_time_limit_iv=itemView.findViewById(R.id.item_time_limit_iv);
            item_time_bottom=itemView.findViewById(R.id.item_time_bottom);
            item_time_line_setup=itemView.findViewById(R.id.item_time_line_setup);
            item_time_vip=itemView.findViewById(R.id.item_time_vip);
            item_time_time=itemView.findViewById(R.id.item_time_time);
            //top
            item_time_limit_top=itemView.findViewById(R.id.item_time_limit_top);

            item_time_video = itemView.findViewById(R.id.item_time_video);
            item_time_listen = itemView.findViewById(R.id.item_time_listen);
            item_time_biji=itemView.findViewById(R.id.item_time_biji);
        }
    }
}
