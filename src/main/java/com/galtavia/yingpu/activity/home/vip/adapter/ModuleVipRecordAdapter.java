/*
 * Lists records of memberships given, one row per entry with portrait, name, a formatted time and
 * a formatted membership count. It follows the same flow as the card record adapter above: addData
 * appends non-empty pages and redraws all rows, and RecyclerView binds each row from the list by
 * position. The time and count text are built from string resources with the record values as
 * format arguments, so wording changes belong in resources, not here.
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
import com.galtavia.yingpu.bean.vipBean.VipRecord;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 赠送会员记录Adapter
 */
public class ModuleVipRecordAdapter extends RecyclerView.Adapter<ModuleVipRecordAdapter.ViewHolder> {
    /**
     * Package-private, unlike the context field, so other classes in this package can reach it
     * directly; changes made that way are not followed by any notify call here.
     */
    List<VipRecord.DataBean> mList;
    private Context mContext;

    public ModuleVipRecordAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.moudle_item_vip_card_record,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VipRecord.DataBean mData = mList.get(position);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.module_commuinty_partical_default)
                .placeholder(R.mipmap.module_commuinty_partical_default);
        // Portrait uses the same default image as placeholder and error image, so a failed load
        // still shows a picture.
        Glide.with(mContext).load(mData.getUserHead()).apply(options).into(holder.mCircleImageView);
        holder.name.setText(mData.getUserName());
        // The record's createtime is inserted as the format argument of vip_card_record_time, so
        // only the value comes from the record.
        holder.time.setText(mContext.getResources().getString(R.string.vip_card_record_time,mData.getCreatetime()));
        // get_svip fills vip_card_send_vip_num the same way; the resource's placeholder must
        // accept whatever type get_svip returns, or formatting fails when the row binds.
        holder.mVipNum.setText(mContext.getResources().getString(R.string.vip_card_send_vip_num,mData.getGet_svip()));

    }


    public void addData(List<VipRecord.DataBean> data){
        // Uses <= 0 where the card adapter uses == 0; a list size is never negative, so both
        // simply skip empty input.
        if (data == null||data.size() <= 0){
            return;
        }
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView mCircleImageView; // 头像
        private TextView name; //  名字
        private TextView time; // 时间
        private TextView mVipNum;//会员

        public ViewHolder(View itemView) {
            super(itemView);
            mCircleImageView = itemView.findViewById(R.id.civ_portrait);
            name = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            mVipNum = itemView.findViewById(R.id.tv_vip_num);
        }
    }
}
