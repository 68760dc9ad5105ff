/*
 * Shows CollectListBean items in the item_home_boutique card layout: a cover image loaded with
 * Glide, the title, a category label, the read count and the favourite count. The category label
 * comes from a fixed local array indexed by the item's leixing code. Row clicks are attached in
 * the holder's constructor, so the item listener must be set before holders are created.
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
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.CollectListBean;

import java.util.List;

public class MyShareAdapter extends RecyclerView.Adapter<MyShareAdapter.MyViewHolder> {

    private Context context;

    private List<CollectListBean> data;

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    /**
     * Eight category labels, indexed by leixing minus one, so valid leixing codes are "1" to "8".
     */
    String[] list = {"国际教材", "欧美课程", "在线直播", "线下培训", "分级阅读", "教师学院", "节日活动", "项目精选"};

    public MyShareAdapter(Context context, List<CollectListBean> datas) {
        this.data = datas;
        this.context = context;
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the item_home_boutique card layout, so these rows match that layout's view ids.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_boutique, parent, false);
        return new MyShareAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The loading_list image is shown while the cover loads and also if it fails. The options
        // are set as defaults before load() so they apply to this request.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        Glide.with(context).setDefaultRequestOptions(options).load(data.get(position).getA_pic()).into(holder.item_boutique_iv);

        holder.item_boutique_title1.setText(data.get(position).getA_title());
        // leixing is parsed as an integer and shifted to a zero-based index, so "3" picks list[2].
        // A non-numeric value throws NumberFormatException, and a value outside 1 to 8 throws
        // ArrayIndexOutOfBoundsException during binding.
        holder.item_boutique_title2.setText(list[Integer.valueOf(data.get(position).getLeixing()) - 1]);
        holder.item_boutique_look.setText(data.get(position).getRead_num());
        holder.item_boutique_collection.setText(data.get(position).getShoucang_num());
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return data != null ? data.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView item_boutique_title1, item_boutique_title2, item_boutique_look, item_boutique_collection;
        ImageView item_boutique_iv;
        TextView item_boutique_price;

        public MyViewHolder(View itemView) {
            super(itemView);

            item_boutique_title1 = itemView.findViewById(R.id.item_boutique_title1);
            item_boutique_title2 = itemView.findViewById(R.id.item_boutique_title2);
            item_boutique_look = itemView.findViewById(R.id.item_boutique_look);
            item_boutique_collection = itemView.findViewById(R.id.item_boutique_collection);
            item_boutique_iv = itemView.findViewById(R.id.item_boutique_iv);

            item_boutique_price = (TextView) itemView.findViewById(R.id.item_boutique_price);

            // Checked only when the holder is built, so the listener must already be set by then
            // for this row to respond to clicks.
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getPosition is read when clicked, giving the row's current position.
                        onRecyclerViewItemClickListener.onItemClick(view, getPosition());
                    }
                });
            }
        }
    }
}
