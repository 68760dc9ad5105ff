/*
 * Shows the same header-plus-pages list as OnlineLivePptAdapter, built from VideoListInfo image
 * entries and an int purchase flag. Position 0 is the header with the page count, and positions
 * 1..n load data index position − 1. All pages show when if_buy is 1 or the stored SVIP flag is
 * "1". Otherwise trial, which is fixed at "1" here, opens positions 1–3 and locks the rest.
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
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.video.VideoListInfo;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.List;

public class OnlineLivePptNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<VideoListInfo.DataBean.ImagesListBean> data;
    /**
     * Starts at "1" and is not reassigned in this class, so non-buyers always get the three-page
     * preview branch.
     */
    private String trial="1";//是否试看 0不试看
    private String unlock;
    /**
     * An int here, compared with 1 directly, unlike the String flag in OnlineLivePptAdapter.
     */
    private int if_buy;//是否购买 1购买
    private String buy_price;

    /**
     * There is no setter, so the purchase flag stays as passed here for the adapter's lifetime.
     */
    public OnlineLivePptNewAdapter(Context context, List<VideoListInfo.DataBean.ImagesListBean> data,int if_buy) {
        this.context = context;
        this.data = data;
        this.if_buy = if_buy;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types returned by getItemViewType are expected.
        switch (viewType) {
            case 1000:
                return new OnlineLivePptNewAdapter.HeardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_liveppt_heard, parent, false));
            case 1001:
                return new OnlineLivePptNewAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_liveppt, parent, false));
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof HeardViewHolder) {
            ((HeardViewHolder) holder1).item_live_heard.setText("本节PPT/" + (data != null ? data.size() : 0));
        } else if (holder1 instanceof MyViewHolder) {
            // Bought (1) or SVIP ("1" in shared preferences, read on every bind) shows every page.
            // A null SVIP value fails the equals test.
            if (1==if_buy || "1".equals(SharedPreferencesUtil.getIsSVIP(context))) {
                ((MyViewHolder) holder1).item_liveppt_iv_lock.setVisibility(View.GONE);
                ((MyViewHolder) holder1).item_liveppt_iv.setVisibility(View.VISIBLE);
            } else {
                // With trial fixed at "1", parseInt gives 1 and the preview branch runs. Example:
                // with six pages, positions 1–3 are visible and positions 4–6 are locked.
                if (trial != null && Integer.parseInt(trial) != 0) {
                    // header takes position 0, so the first three pages are free to preview
                    if (position < 4) {
                        ((MyViewHolder) holder1).item_liveppt_iv_lock.setVisibility(View.GONE);
                        ((MyViewHolder) holder1).item_liveppt_iv.setVisibility(View.VISIBLE);
                    } else {
                        ((MyViewHolder) holder1).item_liveppt_iv_lock.setVisibility(View.VISIBLE);
                        ((MyViewHolder) holder1).item_liveppt_iv.setVisibility(View.GONE);
                    }
                } else {
                    ((MyViewHolder) holder1).item_liveppt_iv_lock.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder1).item_liveppt_iv.setVisibility(View.GONE);
                }
            }
            // Locked rows still load their image, into the hidden view.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.loading_list).
                    error(R.mipmap.loading_list);
            // Subtracting 1 skips the header, so position 1 loads data index 0.
            Glide.with(context).setDefaultRequestOptions(options)
                    .load(data.get(position - 1).getImage_url())
                    .into(((MyViewHolder) holder1).item_liveppt_iv);
        }
    }

    @Override
    public int getItemCount() {
        // The header row is always counted, even when data is null.
        if (data != null)
            return 1 + data.size();
        else
            return 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is the header type 1000; every other position is the page type 1001.
        return position == 0 ? 1000 : 1001;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView item_liveppt_iv, item_liveppt_iv_lock;

        public MyViewHolder(View view) {
            super(view);
            item_liveppt_iv = (ImageView) view.findViewById(R.id.item_liveppt_iv);
            item_liveppt_iv_lock = (ImageView) view.findViewById(R.id.item_liveppt_iv_lock);

        }
    }

    public class HeardViewHolder extends RecyclerView.ViewHolder {
        TextView item_live_heard;

        public HeardViewHolder(View view) {
            super(view);
            item_live_heard = (TextView) view.findViewById(R.id.item_live_heard);

        }
    }
}
