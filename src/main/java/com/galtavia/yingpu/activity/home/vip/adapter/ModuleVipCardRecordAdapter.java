/*
 * Shows a growing list of user entries, each row a round portrait loaded by Glide plus a name. The
 * caller creates it with a Context, then passes pages to addData, which appends them to the held
 * list and redraws every row. RecyclerView then calls getItemCount, onCreateViewHolder and
 * onBindViewHolder to build each row by position from that same list.
 */
package com.galtavia.yingpu.activity.home.vip.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.vipBean.VipCardInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ModuleVipCardRecordAdapter extends RecyclerView.Adapter<ModuleVipCardRecordAdapter.ViewHolder>{
    /**
     * Only grows: addData appends and nothing here removes entries, so repeated calls with the
     * same page show duplicates.
     */
    private List<VipCardInfo.DataBean.UserInfoBean> mList;
    private Context mContext;

    public ModuleVipCardRecordAdapter(Context context){
        this.mContext = context;
        mList = new ArrayList<>();
    }


    public void addData(List<VipCardInfo.DataBean.UserInfoBean> data){
        // Null or empty input returns early, so no full redraw is triggered for nothing.
        if (data == null||data.size() == 0){
            return;
        }
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.module_item_vip_record,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VipCardInfo.DataBean.UserInfoBean info = mList.get(position);
        RequestOptions options = new RequestOptions();
        // The same default image shows while the head loads and when the load fails, so a missing
        // or bad head URL still leaves a picture.
        options.placeholder(R.mipmap.module_commuinty_partical_default)
                .error(R.mipmap.module_commuinty_partical_default);
        Glide.with(mContext).load(info.getUserHead()).apply(options).into(holder.civPortrait);
        holder.mName.setText(info.getUserName());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Looks up the portrait and name views once per inflated row so binding does not search the
     * view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private CircleImageView civPortrait; // 头像
        private TextView mName; // 名字
        public ViewHolder(View itemView) {
            super(itemView);
            civPortrait = itemView.findViewById(R.id.civ_portrait);
            mName = itemView.findViewById(R.id.tv_name);
        }
    }

}
