/*
 * Shows each FJZhuanlanBean as a single picture in item_fj_zhuanlan_left_item, loaded through
 * Glide with the loading image as both placeholder and error image. Tapping the picture opens
 * FJSearchListActivity with the extra "zhuanlan" set to "zhuanlanList" and the bean's column and
 * category ids.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.fjRead.FJSearchListActivity;
import com.galtavia.yingpu.bean.zhuanlanFJBean.FJZhuanlanBean;

import java.util.List;

public class FJZhuanlanAdapter extends RecyclerView.Adapter<FJZhuanlanAdapter.FJZhuanlanViewHolder> {
    private Context mContext;
    private List<FJZhuanlanBean> mDatas;

    public FJZhuanlanAdapter(Context mContext,List<FJZhuanlanBean> mDatas){
        this.mContext=mContext;
        this.mDatas=mDatas;
    }
    @NonNull
    @Override
    public FJZhuanlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FJZhuanlanViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fj_zhuanlan_left_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull FJZhuanlanViewHolder holder, final int position) {
        RequestOptions myOptions = new RequestOptions()
            .placeholder(R.mipmap.loading_list)
            .error(R.mipmap.loading_list);
        // One RequestOptions is built per bind and set as Glide's default before this load.
        Glide.with(mContext).setDefaultRequestOptions(myOptions).load(mDatas.get(position).getA_pic()).into(holder.iv);
        // The listener sits on the image, not the whole row, so only taps on the picture open the
        // list; it keeps the position from this bind.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  intent = new Intent(mContext, FJSearchListActivity.class);
                intent.putExtra("zhuanlan","zhuanlanList");
                // col_id is sent under its own name, while the bean's cat_id is sent under the key
                // "cid".
                intent.putExtra("col_id",mDatas.get(position).getCol_id());
                intent.putExtra("cid",mDatas.get(position).getCat_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class FJZhuanlanViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv;
        public FJZhuanlanViewHolder(View itemView) {
            super(itemView);
            iv=itemView.findViewById(R.id.item_fj_zhuanlan_left_iv);

        }
    }
}
