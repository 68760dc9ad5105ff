/*
 * Lists MyLookBean records, showing each record's article title, class title and creation time in
 * an item_my_look row. The context and list come in through the constructor. onCreateViewHolder
 * inflates a row, and the holder's constructor attaches the row click. setOnItemClickListener
 * therefore has to be called before the RecyclerView creates holders for clicks to reach the
 * listener.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.MyLookBean;

import java.util.List;

public class MyLookAdapter extends RecyclerView.Adapter<MyLookAdapter.MyViewHolder> {


    private  OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    private Context mContext;
    private   List<MyLookBean> mDatas;

    /**
     * The list is kept as given, so changes the caller makes to it show up after the RecyclerView
     * is notified.
     */
    public MyLookAdapter(Context mContext, List<MyLookBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener){
        this.onRecyclerViewItemClickListener=onRecyclerViewItemClickListener;
    }

    @Override
    public MyLookAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_my_look,parent,false);
        return new MyLookAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyLookAdapter.MyViewHolder holder, int position) {

        // Only text is bound here. Click handling was fixed when the holder was created.
        holder.item_look_title.setText(mDatas.get(position).getA_title());
        holder.item_look_genre_name.setText(mDatas.get(position).getClass_title());
        holder.item_look_time.setText(mDatas.get(position).getCreate_time());

    }

    @Override
    public int getItemCount() {
        // There is no null check here, unlike the other adapters, so mDatas must be non-null
        // before the RecyclerView asks for the count.
        return mDatas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView   item_look_title,item_look_genre_name,item_look_time;
        public MyViewHolder(View itemView) {
            super(itemView);

            item_look_title=itemView.findViewById(R.id.item_look_title);
            item_look_genre_name=itemView.findViewById(R.id.item_look_genre_name);
            item_look_time=itemView.findViewById(R.id.item_look_time);

            // This is evaluated once, in the holder constructor. Holders built before a listener
            // is set never get one, and recycled holders keep whatever they had.
            if (onRecyclerViewItemClickListener!=null){
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getPosition is read at click time, so the listener receives the row's
                        // current position rather than its position at creation.
                        onRecyclerViewItemClickListener.onItemClick(view,getPosition());
                    }
                });
            }
        }
    }
}
