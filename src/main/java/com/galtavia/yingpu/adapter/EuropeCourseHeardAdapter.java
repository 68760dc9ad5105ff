/*
 * Supplies the cells of a PageGridView with ListHeardBean entries, each drawn from
 * item_international_heard as a title and an icon loaded through Glide. Every cell is sized from
 * the width passed to the constructor, and the paging base class reaches the list through getData
 * and receives an empty string from getEmpty.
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
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.ListHeardBean;
import com.galtavia.yingpu.view.PageGridView;

import java.util.ArrayList;
import java.util.List;

public class EuropeCourseHeardAdapter extends PageGridView.PagingAdapter<EuropeCourseHeardAdapter.MyVH> {
    private Context mContext;
    private List<ListHeardBean> mData=new ArrayList<>();
    /**
     * Cell width in pixels, applied to every holder's layout params; the cell height is derived
     * from it.
     */
    int width;
    public EuropeCourseHeardAdapter(Context mContext, List<ListHeardBean> mData,int width ) {
        this.mData=mData;
        this.mContext=mContext;
        this.width=width;
    }

    @Override
    public MyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        MyVH holder=new MyVH(LayoutInflater.from(mContext).inflate(R.layout.item_international_heard,parent,false));
        ViewGroup.LayoutParams params=holder.itemView.getLayoutParams();
        // Height is 90% of the width, cut to an int: a width of 200 gives 180, and a width of 155
        // gives 139.5, stored as 139.
        params.height= (int) (width*0.9);
        params.width=width;
        holder.itemView.setLayoutParams(params);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyVH holder, int position) {
        if (!mData.get(position).equals("")){
            holder.tv_title.setText(mData.get(position).getClass_title());
            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.mipmap.loading_circle)
                    .error(R.mipmap.loading_circle);
            Glide.with(mContext).load(mData.get(position).getClass_pic()).into(holder.icon);
        }

    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }



    @Override
    public List<ListHeardBean> getData() {
        // Returns the constructor's list itself, so the grid and the adapter work on one shared
        // list.
        return mData;
    }

    @Override
    public Object getEmpty() {
        return "";
    }

    class MyVH extends RecyclerView.ViewHolder{

        TextView tv_title;
        ImageView icon;

        public MyVH(View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.item_international_head_tv);
            icon=itemView.findViewById(R.id.item_international_head_iv);

        }
    }
}
