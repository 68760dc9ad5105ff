/*
 * Fills a list of ThemeBean items, each row showing an image loaded by Glide from the bean's
 * picture address and a title. Clicks are forwarded to an OnRecyclerViewItemClickListener with the
 * clicked row's position, but only for holders created after setOnItemClickListener was called,
 * because the holder checks the listener once in its constructor.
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

public class ClassificationRightAdapter extends RecyclerView.Adapter<ClassificationRightAdapter.MyViewHolder> {

    private Context context;
    private List<ThemeBean> data;

    /**
     * Null until set; a null value leaves rows without click handling.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public ClassificationRightAdapter(Context context, List<ThemeBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_class_right, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // A fresh options object on each bind, with loading_list used both while the image loads
        // and when loading fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);

        // Loading into the same ImageView makes Glide drop the earlier request for it, so a reused
        // holder does not later receive the image of the position it showed before.
        Glide.with(context)
                .setDefaultRequestOptions(options)
                .load(data.get(position).getA_pic())
                .into(holder.item_class_right_iv);


        holder.item_class_right_tv.setText(data.get(position).getA_title());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView item_class_right_iv;
        TextView item_class_right_tv;

        public MyViewHolder(View view) {
            super(view);
            item_class_right_iv = (ImageView) view.findViewById(R.id.item_class_right_iv);
            item_class_right_tv = (TextView) view.findViewById(R.id.item_class_right_tv);

            // Checked once per holder, so a listener set later is not attached to existing
            // holders.
            if (onRecyclerViewItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
