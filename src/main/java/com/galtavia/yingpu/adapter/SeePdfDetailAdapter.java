/*
 * Shows each element of a caller-supplied list as one image row in a RecyclerView, in list order.
 * The list is kept by reference, so the caller can change it and notify the adapter. Each bind
 * passes the element unchanged to Glide.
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
import com.galtavia.yingpu.R;

import java.util.List;

/**
 * 文档详情：按顺序显示文档的页面图片（imglist 中的 image_url）
 */
public class SeePdfDetailAdapter extends RecyclerView.Adapter<SeePdfDetailAdapter.MyViewHolder> {
    private Context context;
    /**
     * Untyped List: each element goes to Glide as it is, so it must be a model Glide can load,
     * such as a URL string. A null list shows no rows.
     */
    private List data;

    public SeePdfDetailAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_see_pdf_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RequestOptions options = new RequestOptions();
        // The same loading_list image is the placeholder while a page loads and the error image if
        // it fails.
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
        // Glide.with(context) ties the request to that context's lifecycle. Loading into a
        // recycled ImageView cancels that view's earlier request, so a reused row does not keep
        // showing an earlier page.
        Glide.with(context).setDefaultRequestOptions(options).load(data.get(position)).into(holder.iv);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_see_pdf_iv);
        }
    }
}
