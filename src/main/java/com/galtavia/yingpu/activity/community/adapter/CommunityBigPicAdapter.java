/*
 * Shows a list of image URLs full screen, for example inside a picture dialog. Each row loads its
 * URL as a bitmap through Glide, using one default drawable while loading and on failure, and is
 * sized to the screen's pixel width and height. addData appends URLs and redraws every row.
 * Tapping any row calls DialogPicListener.onDismiss, so setListener must be called before the user
 * can tap.
 */
package com.galtavia.yingpu.activity.community.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galtavia.yingpu.R;

import java.util.ArrayList;
import java.util.List;

public class CommunityBigPicAdapter extends RecyclerView.Adapter<CommunityBigPicAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    private DialogPicListener mListener;

    public CommunityBigPicAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_big_pic, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The same drawable is used as the placeholder and the error image, so a failed load looks
        // the same as one that is still pending.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.module_commuinty_post_default)
                .placeholder(R.mipmap.module_commuinty_post_default);
        Glide.with(mContext)
                .asBitmap()
                .load(mList.get(position))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        resource.getWidth();
                        resource.getHeight();
                        return false;
                    }
                })
                .apply(options)
                .into(holder.pic);
        // The item's existing layout params are changed in place to the display's full pixel size.
        // For example, on a 1080×1920 screen every picture box is 1080 by 1920.
        holder.pic.getLayoutParams().width = mContext.getResources().getDisplayMetrics().widthPixels;
        holder.pic.getLayoutParams().height = mContext.getResources().getDisplayMetrics().heightPixels;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mListener must already be set through setListener, because it is called without
                // a null check.
                mListener.onDismiss();
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.iv_pic);
        }
    }

    public void setListener(DialogPicListener listener) {
        this.mListener = listener;
    }

    /**
     * Appends without clearing, so repeated URLs stay, and all rows are rebound.
     */
    public void addData(List<String> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface DialogPicListener {
        void onDismiss();
    }
}
