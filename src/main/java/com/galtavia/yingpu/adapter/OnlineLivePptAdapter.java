/*
 * Shows a header row followed by one row per PPT page image, and hides the pages the user may not
 * view. Position 0 is the header (view type 1000) and shows the page count. Positions 1..n (type
 * 1001) load data index position − 1. A page is visible when unlock, if_buy or the stored SVIP
 * flag is "1", or when buy_price is a zero string. Otherwise a non-zero trial opens positions 1–3
 * and locks the rest, and with no trial every page is locked.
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
import com.galtavia.yingpu.bean.PPTBean;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.List;

public class OnlineLivePptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PPTBean> data;
    /**
     * All the access flags are Strings and are compared by exact text.
     */
    private String trial;//是否试看 0不试看
    private String unlock;//是否解锁 1解锁
    private String if_buy;//是否购买 1购买
    /**
     * Counts as free only when it is exactly "0", "0.0" or "0.00". Text such as "0.000" or ""
     * leaves the pages gated.
     */
    private String buy_price;

    /**
     * Only stores the flags. Rows already on screen keep their lock state until the caller
     * notifies the adapter.
     */
    public void setUnlockAndIfBuy(String unlock, String if_buy) {
        this.unlock = unlock;
        this.if_buy = if_buy;
    }

    public OnlineLivePptAdapter(Context context, List<PPTBean> data, String unlock, String if_buy, String buy_price, String trial) {
        this.context = context;
        this.data = data;
        this.unlock = unlock;
        this.if_buy = if_buy;
        this.trial = trial;
        this.buy_price = buy_price;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types returned by getItemViewType are expected here.
        switch (viewType) {
            case 1000:
                return new OnlineLivePptAdapter.HeardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_liveppt_heard, parent, false));
            case 1001:
                return new OnlineLivePptAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_liveppt, parent, false));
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
            // Each flag is compared as "1".equals(flag), so a null flag simply fails its test. The
            // SVIP flag is read from shared preferences on every bind.
            if ("1".equals(unlock) || "1".equals(if_buy) || "1".equals(SharedPreferencesUtil.getIsSVIP(context)) || "0".equals(buy_price) || "0.0".equals(buy_price)  || "0.00".equals(buy_price)) {
                ((MyViewHolder) holder1).item_liveppt_iv_lock.setVisibility(View.GONE);
                ((MyViewHolder) holder1).item_liveppt_iv.setVisibility(View.VISIBLE);
            } else {
                // trial must be numeric text, because Integer.parseInt throws on anything else.
                // Example: with trial "1" and five pages, positions 1–3 are shown and positions 4
                // and 5 are locked.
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
            // The image loads on locked rows too, into the view that is hidden.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.loading_list).
                    error(R.mipmap.loading_list);
            // Subtracting 1 skips the header. Position 1 loads data index 0, and the last position
            // n loads index n − 1.
            Glide.with(context).setDefaultRequestOptions(options)
                    .load(data.get(position - 1).getImage_url())
                    .into(((MyViewHolder) holder1).item_liveppt_iv);
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted. With null data the list shows only the header, with a
        // count of 0.
        if (data != null)
            return 1 + data.size();
        else
            return 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is the header (1000); every other position is a page (1001).
        return position == 0 ? 1000 : 1001;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both images sit in one row, and binding shows exactly one of them: the page or the lock
         * image.
         */
        ImageView item_liveppt_iv, item_liveppt_iv_lock;

        public MyViewHolder(View view) {
            super(view);
            item_liveppt_iv = (ImageView) view.findViewById(R.id.item_liveppt_iv);
            item_liveppt_iv_lock = (ImageView) view.findViewById(R.id.item_liveppt_iv_lock);

        }
    }

    /**
     * Holder for the single header text.
     */
    public class HeardViewHolder extends RecyclerView.ViewHolder {
        TextView item_live_heard;

        public HeardViewHolder(View view) {
            super(view);
            item_live_heard = (TextView) view.findViewById(R.id.item_live_heard);

        }
    }
}
