/*
 * RecyclerView adapter that shows badges as an image above or beside a name. For each BadgeBean,
 * Glide loads imgurl into the row's image, with loading_list as both the placeholder and the error
 * image, and the name is set as the text. Rows have no click handling.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.BadgeBean;

import java.util.List;

public class BadgeAdapter extends RecyclerView.Adapter<BadgeAdapter.MyViewHolder> {

    private Context context;
    private List<BadgeBean> data;

    public BadgeAdapter(Context context, List<BadgeBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_badge,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, final int i) {
        // The options are built on each bind. The placeholder shows while the image loads, and the
        // same image stays when the load fails, so a row never shows a stale picture from its
        // previous use.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        Glide.with(context).setDefaultRequestOptions(options).load(data.get(i).getImgurl()).into(viewHolder.iv);
        viewHolder.tv.setText(data.get(i).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data != null ? data.size():0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        TextView tv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_badge_iv);
            tv = itemView.findViewById(R.id.item_badge_tv);
        }
    }
}
