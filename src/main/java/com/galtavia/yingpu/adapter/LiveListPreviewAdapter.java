/*
 * Binds a list of LiveListBean entries into cards inflated from item_time_limit, showing keywords,
 * teacher name, title, price, cover image and play count for each row. The RecyclerView calls
 * onCreateViewHolder to build a MyViewHolder, which looks up the card's views once, and then
 * onBindViewHolder to fill them for a given index. A row with no web URL hides its
 * item_time_line_setup view. When that view is shown, tapping it opens DetailsActivity with the
 * URL under the "url" extra. The item click listener must be set before any holder is created,
 * because each holder wires its click handler only in its constructor.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.bean.LiveListBean;

import java.util.List;

public class LiveListPreviewAdapter extends RecyclerView.Adapter<LiveListPreviewAdapter.MyViewHolder> {

    private Context context;
    /**
     * Read by index on every bind and every link tap, so the caller owns this list and must notify
     * the adapter after changing it.
     */
    private List<LiveListBean> data;

    public LiveListPreviewAdapter(Context mContext, List<LiveListBean> mData) {
        context = mContext;
        data = mData;
    }

    /**
     * Read only when a MyViewHolder is constructed, so setting it later does not reach holders
     * that already exist.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    /**
     * 设置ITEM点击监听
     *
     * @param onRecyclerViewItemClickListener 点击监听事件
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time_limit, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // TextUtils.isEmpty treats a null URL and a zero-length URL alike, so both hide the link
        // view.
        if (TextUtils.isEmpty(data.get(position).getPeixun_weburl())) {
            holder.item_time_line_setup.setVisibility(View.GONE);
        } else {
            holder.item_time_line_setup.setVisibility(View.VISIBLE);
        }
        // The handler is reattached on every bind because holders are recycled. It reads the list
        // again at tap time, using the position captured at bind.
        holder.item_time_line_setup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("url", data.get(position).getPeixun_weburl());
                context.startActivity(intent);
            }
        });
        holder.item_time_limit_title.setText(data.get(position).getKeywords());
        // Alpha runs from 0 to 255, so 100 leaves the title background about 39% opaque.
        holder.item_time_limit_title.getBackground().setAlpha(100);
        holder.item_time_peo_name.setText(data.get(position).getTeacher_name());
        holder.item_time_book_name.setText(data.get(position).getA_title());
        holder.item_time_price.setText("¥" + data.get(position).getBuy_price());
        // The same loading image shows while the cover loads and stays if the load fails.
        RequestOptions options = new RequestOptions();
        options
                .placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        Glide.with(context).setDefaultRequestOptions(options).load(data.get(position).getA_pic()).into(holder.item_time_limit_iv);
        holder.item_time_live.setVisibility(View.VISIBLE);
        holder.item_time_limit_title_num.setText(data.get(position).getRead_num() + "次播放");
        holder.item_time_limit_title_num.getBackground().setAlpha(100);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return data != null ? data.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_time_book_name, item_time_price, item_time_limit_title_num, item_time_peo_name, item_time_limit_title, item_time_live, item_time_line_setup;
        ImageView item_time_limit_iv;

        public MyViewHolder(View view) {
            super(view);
            item_time_limit_title = view.findViewById(R.id.item_time_limit_title);
            item_time_peo_name = view.findViewById(R.id.item_time_peo_name);
            item_time_book_name = view.findViewById(R.id.item_time_book_name);
            item_time_price = view.findViewById(R.id.item_time_price);
            item_time_limit_iv = view.findViewById(R.id.item_time_limit_iv);
            item_time_limit_title_num = view.findViewById(R.id.item_time_limit_title_num);
            item_time_live = view.findViewById(R.id.item_time_live);
            item_time_line_setup = view.findViewById(R.id.item_time_line_setup);

            if (onRecyclerViewItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition reports the holder's position at the moment of the tap, not
                        // at construction.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
