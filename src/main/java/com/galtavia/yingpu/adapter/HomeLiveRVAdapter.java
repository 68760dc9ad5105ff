/*
 * Binds a list of live-session records to cards in a RecyclerView and sends a tap on a card to one
 * of three activities. Each card shows a cover image loaded by Glide, a counter line chosen by the
 * record's zb_state, the title, start time, price and a status text. The zb_state values "1", "2"
 * and "3" pick both the counter wording in onBindViewHolder and the target activity in the click
 * listener, so the two branches must stay in step. The list given to the constructor is kept as
 * passed and read on every bind and click.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.live.LiveMakeActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.live.OnlineLiveActivity;
import com.galtavia.yingpu.bean.LiveListBean;
import com.galtavia.yingpu.fragment.HomePageFragment;

import java.util.List;

public class HomeLiveRVAdapter extends RecyclerView.Adapter<HomeLiveRVAdapter.HomeLiveViewHolder> {

    private Context mContext;
    private List<LiveListBean> mData;

    public HomeLiveRVAdapter(Context context, List<LiveListBean> mData) {
        mContext = context;
        this.mData = mData;
    }

    @NonNull
    @Override
    public HomeLiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the inflated card take the parent's
        // layout params while RecyclerView itself attaches the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_live_new, parent, false);
        return new HomeLiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeLiveViewHolder holder, final int position) {
        // Placeholder and error use the same image, so a slow load and a failed load look alike;
        // the options become the defaults of the request manager for this context before a_pic is
        // loaded into the cover.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        Glide.with(mContext).setDefaultRequestOptions(options).load(mData.get(position).getA_pic()).into(holder.main_iv);

        // Only "1", "2" and "3" set the counter text. Any other value clears it, so this recycled
        // holder does not keep text from an earlier item.
        switch (mData.get(position).getZb_state()) {
            case "1":
                holder.left_top_tv.setText("已有" + mData.get(position).getYuyue_num() + "人预约");
                break;
            case "2":
                holder.left_top_tv.setText(mData.get(position).getRead_num() + "人已观看");
                break;
            case "3":
                holder.left_top_tv.setText(mData.get(position).getYuyue_num() + "人正在观看");
                break;
            default:
                holder.left_top_tv.setText("");
                break;
        }
        // Concatenating with an empty string hands each value to setText as text, whatever type
        // the getter returns.
        holder.name_tv.setText("" + mData.get(position).getA_title());
        holder.time_tv.setText("" + mData.get(position).getKai_time());
        holder.price_tv.setText("¥" + mData.get(position).getBuy_price());

        // Comparing from the literal keeps a null only_buy on the visible branch; only the exact
        // value "1" hides the svip layout.
        if("1".equals(mData.get(position).getOnly_buy())){
            holder.home_live_main_svip_cos.setVisibility(View.GONE);
        }else {
            holder.home_live_main_svip_cos.setVisibility(View.VISIBLE);
        }

        holder.yuyue_tv.setText("" + mData.get(position).getZb_statems());

        // A new listener is set on every bind and replaces the one left from the holder's previous
        // item; it reads mData at the position captured when this item was bound.
        holder.home_live_main_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(mData.get(position).getZb_state())) {
                    Intent intent = new Intent(mContext, LiveMakeActivity.class);
                    intent.putExtra("webUrl", mData.get(position).getPeixun_weburl());
                    intent.putExtra("a_id", mData.get(position).getA_id());
                    // Start and end are joined with a dash, so kai_time "19:00" and end_time
                    // "20:30" give the extra "19:00-20:30".
                    intent.putExtra("time", mData.get(position).getKai_time() + "-" + mData.get(position).getEnd_time());
                    mContext.startActivity(intent);
                } else if ("2".equals(mData.get(position).getZb_state())) {
                    // For state "2" the purchase, unlock, trial and sharing fields are passed
                    // through unchanged as extras for the video screen.
                    Intent intent = new Intent(mContext, LiveVideoActivity.class);
                    intent.putExtra("url", mData.get(position).getKc_fujian());
                    intent.putExtra("is_shareweixin", mData.get(position).getIs_shareweixin());
                    intent.putExtra("only_buy", mData.get(position).getOnly_buy());
                    intent.putExtra("unlock", mData.get(position).getUnlock());
                    intent.putExtra("buy_price", mData.get(position).getBuy_price());
                    intent.putExtra("if_buy", mData.get(position).getIf_buy());
                    intent.putExtra("a_id", mData.get(position).getA_id());
                    intent.putExtra("trial", mData.get(position).getTrial());
                    mContext.startActivity(intent);
                } else if ("3".equals(mData.get(position).getZb_state())) {
                    Intent intent = new Intent(mContext, OnlineLiveActivity.class);
                    // The tapped position is stored in a static field of HomePageFragment before
                    // the live screen starts, where other code can read it.
                    HomePageFragment.clickPosition = position;
                    intent.putExtra("a_id", mData.get(position).getA_id());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up every child view once when the holder is created, so each bind only sets content.
     */
    class HomeLiveViewHolder extends RecyclerView.ViewHolder{

        private ImageView main_iv;
        private TextView left_top_tv, name_tv;
        private TextView price_tv, time_tv, yuyue_tv;
        private LinearLayout home_live_main_ll;
        private ConstraintLayout home_live_main_svip_cos;


        public HomeLiveViewHolder(View itemView) {
            super(itemView);
            main_iv = itemView.findViewById(R.id.home_live_main_iv);
            left_top_tv = itemView.findViewById(R.id.home_live_train_left_top_tv);
            name_tv = itemView.findViewById(R.id.home_live_name_tv);
            price_tv = itemView.findViewById(R.id.home_live_price_tv);
            time_tv = itemView.findViewById(R.id.home_live_time_tv);
            yuyue_tv = itemView.findViewById(R.id.home_live_yuyue_tv);
            home_live_main_ll = itemView.findViewById(R.id.home_live_main_ll);
            home_live_main_svip_cos = itemView.findViewById(R.id.home_live_main_svip_cos);
        }
    }

}
