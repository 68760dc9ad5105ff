/*
 * Shows ZhuanLanListBean items as rows inflated from item_international_pearson_item_fangxing.
 * Each row has a Glide-loaded picture, the item title and its sift name. The holder constructor
 * attaches the click listener only if one is already set. So setOnItemClickListener has to be
 * called before the RecyclerView creates holders, or those holders never report clicks.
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
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.zhuanlanBean.ZhuanLanListBean;

import java.util.List;

public class ZhuanLanAdapter extends RecyclerView.Adapter<ZhuanLanAdapter.IPViewHolder> {
    private Context mContext;
    private List<ZhuanLanListBean> mDatas;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public ZhuanLanAdapter(Context mContext, List<ZhuanLanListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public IPViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IPViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_international_pearson_item_fangxing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IPViewHolder holder, int position) {
        holder.tv01.setText(mDatas.get(position).getA_title());
        holder.tv02.setText(mDatas.get(position).getSift_name());
        RequestOptions options = new RequestOptions();
        // The same loading_list image serves as the placeholder while loading and as the fallback
        // when the load fails.
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);

        Glide.with(mContext)
                .setDefaultRequestOptions(options)
                .load(mDatas.get(position).getA_pic())
                .into(holder.iv);

    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, since its size is read without a check.
        return mDatas.size();
    }

    /**
     * Holds the picture and the two text views, looked up once per inflated row.
     */
    class IPViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tv01, tv02;

        public IPViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.pearson_fangxing_iv);
            tv01 = (TextView) itemView.findViewById(R.id.pearson_fangxing_tv_01);
            tv02 = (TextView) itemView.findViewById(R.id.pearson_fangxing_tv_02);
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the position the holder occupies when clicked, so a recycled
                        // holder reports its current row.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
