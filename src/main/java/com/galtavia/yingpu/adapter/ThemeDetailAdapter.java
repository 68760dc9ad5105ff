/*
 * Shows a topic's detail page as one RecyclerView. A header row is built from the ThemeDetailBean,
 * and one item_class_theme row follows for each EverydayBean in the list. getItemViewType marks
 * position 0 as the header (1000) and every other position as a list row (1001).
 * onCreateViewHolder picks the holder class from that type, and onBindViewHolder chooses the bind
 * path by the holder's class. List rows read list index position minus one, so the header offsets
 * every list row by one.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.EverydayBean;
import com.galtavia.yingpu.bean.ThemeDetailBean;

import java.util.List;

/**
 * 专题演播厅详情adapter
 */

public class ThemeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the header's background picture, description and count; it is read only when
     * position 0 is bound.
     */
    private ThemeDetailBean data;
    /**
     * Body rows; each entry appears one position after its index because of the header.
     */
    private List<EverydayBean> list;
    private Context context;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onRecyclerViewItemClickListener = onItemClickListener;
    }

    public ThemeDetailAdapter(Context context, ThemeDetailBean data, List<EverydayBean> list) {
        this.context = context;
        this.data = data;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //根据viewType创建不同viewHolder
        if (viewType == 1000) {
            return new HeardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_theme_detail, parent, false));
        } else {
            // Every other type reuses the topic-list row layout, including its count view, which
            // onBindViewHolder hides.
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_class_theme, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides the bind path; this matches because each
        // class is only created for its own view type.
        if (holder instanceof HeardViewHolder) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.loading_list)
                    .error(R.mipmap.loading_list);
            RequestBuilder<Drawable> builder = Glide.with(context).setDefaultRequestOptions(options)
                    .load(data.getShudan_bgpic());
            builder.into(((HeardViewHolder) holder).them_detail_iv);
            ((HeardViewHolder) holder).them_detail_title.setBackgroundColor(Color.argb(155, 255, 255, 255));
            ((HeardViewHolder) holder).them_detail_title.setText(data.getShudan_miaoshu());
            ((HeardViewHolder) holder).them_detail_num.setText("共" + data.getYiting_num() + "个");
        } else if (holder instanceof MyViewHolder) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.loading_list)
                    .error(R.mipmap.loading_list);
            RequestManager manager = Glide.with(context).setDefaultRequestOptions(options);
            // Subtracting one maps adapter positions to list indexes: position 1 reads list item 0
            // and position 5 reads item 4.
            RequestBuilder<Drawable> builder = manager.load(list.get(position - 1).getA_pic());
            builder.into(((MyViewHolder) holder).item_class_theme_iv);
            ((MyViewHolder) holder).item_class_theme_num.setVisibility(View.GONE);
            ((MyViewHolder) holder).item_class_theme_name.setText(list.get(position - 1).getA_title());
            ((MyViewHolder) holder).item_class_theme_content.setText(list.get(position - 1).getA_content());
        }

    }

    @Override
    public int getItemCount() {
        // One slot is added for the header, so 5 records give 6 items and a null list still gives
        // the header alone.
        return list != null ? list.size() + 1 : 1;
    }

    //添加头部，增加类型判断
    @Override
    public int getItemViewType(int position) {

        // Only the first position is the header; every later one is a list row.
        if (position == 0) {
            return 1000;
        } else {
            return 1001;
        }

    }

    public class MyViewHolder extends RecyclerView
            .ViewHolder {
        ImageView item_class_theme_iv;
        TextView item_class_theme_name;
        TextView item_class_theme_content;
        TextView item_class_theme_num;

        public MyViewHolder(final View itemView) {
            super(itemView);
            item_class_theme_num = itemView.findViewById(R.id.item_class_theme_num);
            item_class_theme_iv = itemView.findViewById(R.id.item_class_theme_iv);
            item_class_theme_name = itemView.findViewById(R.id.item_class_theme_name);
            item_class_theme_content = itemView.findViewById(R.id.item_class_theme_content);
            //添加点击事件
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reported position counts the header, so the listener must subtract
                        // one to get the list index.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }

    public class HeardViewHolder extends RecyclerView
            .ViewHolder {
        TextView them_detail_title;
        TextView them_detail_num;
        ImageView them_detail_iv;

        /**
         * The header holder has no click handler, so only list rows report clicks.
         */
        public HeardViewHolder(final View itemView) {
            super(itemView);
            them_detail_title = itemView.findViewById(R.id.them_detail_title);
            them_detail_iv = itemView.findViewById(R.id.them_detail_iv);
            them_detail_num = itemView.findViewById(R.id.them_detail_num);
        }
    }
}
