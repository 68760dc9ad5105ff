/*
 * Shows course cards, each with a cover image, title, teacher name, read count and favourite count
 * from one CourseListBean, using the item_home_boutique layout. Every bind hides the price view
 * and shows the play icon, so recycled rows always end in that state. Clicks go to the listener
 * from setOnItemClickListener with the view and the holder's position, and only reach holders
 * built after the listener was set.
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
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.CourseListBean;

import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.MyViewHolder> {
    /**
     * Must not be null, since getItemCount calls size() on it without a check.
     */
    private List<CourseListBean> mDatas;

    private Context mContext;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public CourseListAdapter(Context mContext, List<CourseListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }


    /**
     * Register before the list creates its rows; holders decide in their constructor whether to
     * attach a click handler.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_boutique, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int i) {
        // Set on every bind rather than once in the holder, so whatever a previous bind left on
        // these views is overwritten.
        viewHolder.item_boutique_price.setVisibility(View.GONE);
        RequestOptions options = new RequestOptions();
        // loading_list fills the image slot while the cover loads, and fjydicon replaces it if
        // loading fails.
        options.placeholder(R.mipmap.loading_list).error(R.mipmap.fjydicon);
        Glide.with(mContext).setDefaultRequestOptions(options).load(mDatas.get(i).getKc_pic()).into(viewHolder.item_boutique_iv);
        // Each text view takes its value straight from the bean at index i; nothing is formatted
        // or checked here.
        viewHolder.item_boutique_title1.setText(mDatas.get(i).getKc_title());
        viewHolder.item_boutique_title2.setText(mDatas.get(i).getTeacher_name());
        viewHolder.item_boutique_look.setText(mDatas.get(i).getRead_num());
        viewHolder.item_boutique_collection.setText(mDatas.get(i).getShoucang_num());
        viewHolder.item_boutique_play.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView item_boutique_title1, item_boutique_title2, item_boutique_look, item_boutique_collection, item_boutique_price;
        private ImageView item_boutique_iv, item_boutique_play;

        /**
         * Looks every child view up once so binding only sets content.
         */
        public MyViewHolder(View view) {
            super(view);
            item_boutique_title1 = (TextView) view.findViewById(R.id.item_boutique_title1);
            item_boutique_title2 = (TextView) view.findViewById(R.id.item_boutique_title2);
            item_boutique_look = (TextView) view.findViewById(R.id.item_boutique_look);
            item_boutique_collection = (TextView) view.findViewById(R.id.item_boutique_collection);
            item_boutique_iv = (ImageView) view.findViewById(R.id.item_boutique_iv);
            item_boutique_price = (TextView) view.findViewById(R.id.item_boutique_price);
            item_boutique_play = (ImageView) view.findViewById(R.id.item_boutique_play);

            // Evaluated when the holder is constructed, so if no listener is registered yet, these
            // rows stay without a click handler even after one is set.
            if (onRecyclerViewItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }

        }

    }

}
