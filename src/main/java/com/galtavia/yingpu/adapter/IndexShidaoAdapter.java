/*
 * Shows a list of IndexShidaoBean titles, each with an icon, and highlights one row at a time when
 * it is tapped. Every holder the adapter inflates is kept in viewsList. A tap resets all of those
 * holders to the off icon and title color, marks the tapped row with the on icon and main color,
 * then reports the row to the listener. The click handler is attached in the holder constructor
 * only when a listener is already set, so setOnItemClickListener must be called before the
 * RecyclerView creates its holders.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.indexBean.IndexShidaoBean;

import java.util.ArrayList;
import java.util.List;

public class IndexShidaoAdapter extends RecyclerView.Adapter<IndexShidaoAdapter.MyViewHolder> {

    private Context mContext;
    private List<IndexShidaoBean> mDatas;
    /**
     * Grows by one per created holder and is never cleared, so it holds every holder inflated so
     * far, including recycled ones.
     */
    private List<MyViewHolder> viewsList;

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public IndexShidaoAdapter(Context context, List<IndexShidaoBean> datas) {
        mContext = context;
        mDatas = datas;
        viewsList = new ArrayList<MyViewHolder>();
    }

    //点击事件的回调接口
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_shidao, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // Recorded so that a later tap can reset this row's look along with all the others.
        viewsList.add(holder);
        return holder;
    }

    public List<MyViewHolder> getViewsList(){
        return viewsList;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Each bind restores the off state, so a highlighted row that is rebound shows as
        // unselected.
        holder.item_index_shidao_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.home_new_shidao_off));
        holder.item_index_shidao_tv.setTextColor(mContext.getResources().getColor(R.color.home_new_big_title));
        // String concatenation turns a null title into the text "null".
        holder.item_index_shidao_tv.setText(mDatas.get(position).getA_title() + "");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //属性
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView item_index_shidao_iv;
        public TextView item_index_shidao_tv;

        public MyViewHolder(View view) {
            super(view);
            item_index_shidao_iv = (ImageView) view.findViewById(R.id.item_index_shidao_iv);
            item_index_shidao_tv = (TextView) view.findViewById(R.id.item_index_shidao_tv);

            if (onRecyclerViewItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Resetting every created holder first leaves only the tapped row
                        // highlighted.
                        if (viewsList!=null&&viewsList.size()>0){
                            for (int i = 0; i < viewsList.size(); i++) {
                                viewsList.get(i).item_index_shidao_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.home_new_shidao_off));
                                viewsList.get(i).item_index_shidao_tv.setTextColor(mContext.getResources().getColor(R.color.home_new_big_title));
                            }
                        }

                        // 获取当前被点击item的position并传递回去
                        item_index_shidao_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.home_new_shidao_on));
                        item_index_shidao_tv.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                        // getPosition() gives this holder's position at tap time, not the one it
                        // had when it was created.
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }
}
