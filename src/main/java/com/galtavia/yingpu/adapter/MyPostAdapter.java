/*
 * Lists MyPostBean forum posts in item_my_post rows, showing each post's title, content, creation
 * time and reply count. Data and context come in through the constructor. Binding only sets text,
 * and the row click is attached in the holder's constructor. setOnItemClickListener must therefore
 * run before the RecyclerView creates its first holders, or rows will not report clicks.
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
import com.galtavia.yingpu.bean.MyPostBean;

import java.util.List;

public class MyPostAdapter extends RecyclerView.Adapter<MyPostAdapter.MyViewHolder> {


    private  OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    private Context context;

    private   List<MyPostBean> data;

    /**
     * The list reference is stored directly, so later changes to the caller's list become visible
     * once the adapter is notified.
     */
    public MyPostAdapter(Context context, List<MyPostBean> data) {
        this.context=context;
        this.data = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener){
        this.onRecyclerViewItemClickListener=onRecyclerViewItemClickListener;
    }

    @Override
    public MyPostAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_my_post,parent,false);
        return new MyPostAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyPostAdapter.MyViewHolder holder, int position) {
        // The four getter values go straight into setText with no formatting or null substitution.
        holder.item_post_title.setText(data.get(position).getForum_title());
        holder.item_post_info.setText(data.get(position).getForum_content());
        holder.item_post_time.setText(data.get(position).getCreatetime());
        holder.item_post_message_num.setText(data.get(position).getHuifu_num());
    }

    @Override
    public int getItemCount() {
        // No null guard here, so data must be non-null whenever the RecyclerView queries it.
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView item_post_title,item_post_info,item_post_time,item_post_message_num;

        public MyViewHolder(View itemView) {
            super(itemView);

            item_post_title=itemView.findViewById(R.id.item_post_title);
            item_post_info=itemView.findViewById(R.id.item_post_info);
            item_post_time=itemView.findViewById(R.id.item_post_time);
            item_post_message_num=itemView.findViewById(R.id.item_post_message_num);

            // The listener is checked once per holder, at construction. Holders created earlier,
            // or recycled ones, keep their earlier state even if a listener is set later.
            if (onRecyclerViewItemClickListener!=null){
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getPosition is evaluated on each click, so the listener receives the
                        // row's current adapter position.
                        onRecyclerViewItemClickListener.onItemClick(view,getPosition());
                    }
                });
            }
        }
    }
}
