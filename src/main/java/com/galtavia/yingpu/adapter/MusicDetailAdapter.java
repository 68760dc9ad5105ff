/*
 * Lists items in cells that each show only the item's sort number, inflated from
 * item_music_detail. The click listener is attached in the holder constructor, so
 * setOnItemClickListener must be called before holders are created. A null list is treated as
 * empty.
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
import com.galtavia.yingpu.bean.AnthologyBean;

import java.util.List;

public class MusicDetailAdapter extends RecyclerView.Adapter<MusicDetailAdapter.MyViewHolder>{

    private Context context;
    private List<AnthologyBean> data;
    //创建自定义的接口对象
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public MusicDetailAdapter(Context context, List<AnthologyBean> data) {
        this.context = context;
        this.data = data;
    }
    /**
     * 自定义一个回调接口来实现Click事件
     * RecyclerView的Item点击回调
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener){
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_music_detail, viewGroup, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // Appending "" turns the sort value into text; for example, sort 3 shows "3".
        myViewHolder.item_music_detail_tv.setText(data.get(i).getSort() + "");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no row is bound and data.get is never reached.
        return data == null ? 0 : data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_music_detail_tv;
        public MyViewHolder(View itemView) {
            super(itemView);
            item_music_detail_tv = itemView.findViewById(R.id.item_music_detail_tv);

            // Checked once per holder, so holders built before setOnItemClickListener keep no
            // handler even after a listener is set.
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition() is read at click time and gives the holder's position
                        // then.
                        onRecyclerViewItemClickListener.onItemClick(v,getPosition());
                    }
                });
            }

        }
    }
}
