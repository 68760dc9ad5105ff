/*
 * Shows sign-up entries, one SignUpListBean per row in the item_signup layout, each with a
 * Glide-loaded picture, a title, a state text and the creation time. getItemCount calls size
 * directly, so the list must be non-null. Each holder captures the click listener when it is
 * constructed, so setOnItemClickListener must run before the RecyclerView creates rows.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.galtavia.yingpu.bean.SignUpListBean;

import java.util.List;

public class SignUpAdapter extends RecyclerView.Adapter<SignUpAdapter.MyViewHolder> {
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    private Context context;
    private List<SignUpListBean> data;

    public SignUpAdapter(Context context, List<SignUpListBean> data) {
        this.context = context;
        this.data = data;
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener=onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_signup,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A new RequestOptions is built on each bind, using loading_list both as the placeholder
        // and as the image shown when the load fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        Glide.with(context).setDefaultRequestOptions(options)
                .load(data.get(position).getInfo_pic())
                .into(holder.item_signup_iv);
        holder.item_signup_time.setText(data.get(position).getCreatetime());
        // The state text is shown exactly as the bean holds it, with no mapping from codes to
        // labels.
        holder.item_signup_tv.setText(data.get(position).getInfo_state());
        holder.item_signup_title.setText(data.get(position).getInfo_title());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView item_signup_iv;
        TextView item_signup_title,item_signup_tv,item_signup_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_signup_iv= (ImageView) itemView.findViewById(R.id.item_signup_iv);
            item_signup_title= (TextView) itemView.findViewById(R.id.item_signup_title);
            item_signup_tv= (TextView) itemView.findViewById(R.id.item_signup_tv);
            item_signup_time= (TextView) itemView.findViewById(R.id.item_signup_time);
            // A row created while no listener was set stays unclickable, even if a listener is set
            // later.
            if (onRecyclerViewItemClickListener!=null){
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole row view, not the image or text inside it, together
                        // with the holder's position.
                        onRecyclerViewItemClickListener.onItemClick(v,getPosition());
                    }
                });
            }
        }
    }
}
