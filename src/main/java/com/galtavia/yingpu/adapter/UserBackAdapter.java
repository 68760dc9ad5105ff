/*
 * Shows thumbnails for a list of local file paths and reports taps to an optional listener with
 * the tapped position. Each path is wrapped in a File before it goes to Glide. The list is kept by
 * reference, so adding or removing paths and notifying the adapter updates the grid.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 意见反馈：已选图片（本地路径）的缩略图，点击回调位置用于预览
 */
public class UserBackAdapter extends RecyclerView.Adapter<UserBackAdapter.MyViewHolder> {
    private Context context;
    /**
     * File-system paths, not URLs, because each one is turned into a File on bind. A null list
     * shows nothing.
     */
    private ArrayList<String> photoPaths;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public UserBackAdapter(Context context, ArrayList<String> photoPaths) {
        this.context = context;
        this.photoPaths = photoPaths;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_back_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        // If a path is missing or its file can't be decoded, Glide shows the loading_list error
        // image; the bind itself does not throw.
        Glide.with(context).setDefaultRequestOptions(options).load(new File(photoPaths.get(position))).into(holder.iv);
    }

    @Override
    public int getItemCount() {
        return photoPaths == null ? 0 : photoPaths.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_user_back_iv);
            // The handler is created once per holder and reads the listener field on each tap, so
            // a listener set later still receives taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerViewItemClickListener != null) {
                        // The position reported is an index into photoPaths.
                        onRecyclerViewItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
