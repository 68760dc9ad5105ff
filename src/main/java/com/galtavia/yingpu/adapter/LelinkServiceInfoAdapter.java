/*
 * Lists discovered LelinkServiceInfo devices by name and reports the tapped row through an
 * optional OnRecyclerViewItemClickListener. The list is held by reference, so changes the caller
 * makes to it show once the adapter is notified.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;

import java.util.List;

public class LelinkServiceInfoAdapter extends RecyclerView.Adapter<LelinkServiceInfoAdapter.MyViewHolder> {
    private Context mContext;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private List<LelinkServiceInfo> mLelinkServiceInfoList;

    public LelinkServiceInfoAdapter(Context context, List<LelinkServiceInfo> lelinkServiceInfoList) {

        mContext = context;
        mLelinkServiceInfoList = lelinkServiceInfoList;

    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.lelink_device_list_item,
                        parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Concatenating with an empty string turns a null name into the text "null" rather than
        // throwing.
        holder.device_name.setText("" + mLelinkServiceInfoList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mLelinkServiceInfoList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView device_name;

        public MyViewHolder(View view) {
            super(view);
            device_name = (TextView) view.findViewById(R.id.device_name);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so it can be set after holders exist,
                    // and a tap with no listener set does nothing.
                    if (onRecyclerViewItemClickListener != null) {
                        onRecyclerViewItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }
}
