/*
 * Lists topic records in a RecyclerView using the item_class_theme row layout. onBindViewHolder
 * loads each record's picture through Glide and fills the name, content and a count line built
 * from yiting_num. The holder constructor attaches a click handler only when a listener is already
 * set. For that reason, setOnItemClickListener has to be called before rows are first created, or
 * they never report clicks.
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
import com.galtavia.yingpu.bean.ThemeBean;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.MyViewHolder> {

    private List<ThemeBean> data;
    private Context context;
    /**
     * Read once per holder during construction; null at that moment means that holder never has a
     * click handler.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onRecyclerViewItemClickListener = onItemClickListener;
    }

    public ThemeAdapter(Context context, List<ThemeBean> data) {
        this.context = context;
        // The list reference is kept as passed, so changes need an adapter notification to become
        // visible.
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_class_theme, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RequestOptions options = new RequestOptions();
        // loading_list is used both as the placeholder and as the image shown after a failed load.
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        Glide.with(context).setDefaultRequestOptions(options)
                .load(data.get(position).getA_pic())
                .into(holder.item_class_theme_iv);
        holder.item_class_theme_name.setText(data.get(position).getA_title());
        holder.item_class_theme_content.setText(data.get(position).getA_content());
        // The count is wrapped in 共…个, so a yiting_num of 12 shows as 共12个.
        holder.item_class_theme_num.setText("共" + data.get(position).getYiting_num() + "个");
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows rather than an exception.
        return data != null ? data.size() : 0;

    }

    public class MyViewHolder extends RecyclerView
            .ViewHolder {
        ImageView item_class_theme_iv;
        TextView item_class_theme_name;
        TextView item_class_theme_content;
        TextView item_class_theme_num;

        public MyViewHolder(final View itemView) {
            super(itemView);
            item_class_theme_iv = itemView.findViewById(R.id.item_class_theme_iv);
            item_class_theme_name = itemView.findViewById(R.id.item_class_theme_name);
            item_class_theme_content = itemView.findViewById(R.id.item_class_theme_content);
            item_class_theme_num = itemView.findViewById(R.id.item_class_theme_num);
            //添加点击事件
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition is taken when the click happens, so it reflects the row the
                        // reused holder currently shows.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
