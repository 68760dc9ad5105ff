/*
 * Fills a post's detail screen with an optional header row for the post, followed by one row per
 * reply. getItemViewType returns 1000 for the header and 1001 for replies, onCreateViewHolder
 * inflates a layout for each type, and onBindViewHolder chooses the binding by the holder's class.
 * The data field decides both whether the header exists and how positions map to list indexes, so
 * getItemCount, getItemViewType and the index shift in onBindViewHolder must stay consistent.
 * Avatars are loaded with Glide from a fixed host prefix joined to the user's head path, with a
 * loading image as both placeholder and error image.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.HuiFuListBean;
import com.galtavia.yingpu.bean.PostDetailBean;
import com.galtavia.yingpu.view.MyImageView;

import java.util.List;

/**
 * Position 0 is the post header built from data. Positions from 1 on are replies from list, so
 * reply i sits at position i + 1. Without data (the two-argument constructor) there is no header
 * and reply i sits at position i.
 */
public class PostDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<HuiFuListBean> list;
    private PostDetailBean data;

    /**
     * The header row binds fields of data; it is shown only when data is non-null.
     */
    public PostDetailAdapter(Context context, PostDetailBean data, List<HuiFuListBean> list) {
        this.context = context;
        this.data = data;
        this.list = list;
    }

    /**
     * Leaves data null, so the adapter shows only replies and each position maps directly to the
     * same list index.
     */
    public PostDetailAdapter(Context context, List<HuiFuListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1000 is the value getItemViewType returns for the header, and every other type,
        // including 1001, gets a reply row.
        if (viewType==1000){
            View view = LayoutInflater.from(context).inflate(R.layout.item_post_detail_heard, parent, false);
            return new HeardViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_post_detail, parent, false);
            return new MyViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeardViewHolder){
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.loading_circle)
                    .error(R.mipmap.loading_circle);
            // The head path is appended directly to a fixed host prefix, so getUser_head is
            // expected to hold a relative path.
            Glide.with(context).setDefaultRequestOptions(options)
                    .load("https://teacher.example"+data.getUser_head())
                    .into(((HeardViewHolder) holder).photo);
            ((HeardViewHolder) holder).name.setText(data.getUser_name());
            ((HeardViewHolder) holder).address.setText(data.getUser_city());
            ((HeardViewHolder) holder).form.setVisibility(View.GONE);
            ((HeardViewHolder) holder).zhiding.setVisibility("1".equals(data.getIf_zhiding())?View.VISIBLE:View.GONE);
            ((HeardViewHolder) holder).title.setText(data.getForum_title());
            ((HeardViewHolder) holder).content.setText(data.getForum_content());
            ((HeardViewHolder) holder).num.setText("回复（"+data.getHuifu_num()+"）");
            // The official reply block appears only when the reply has at least two characters. A
            // null or shorter reply leaves the block as the layout defines it.
            if (data.getReply()!=null&&data.getReply().length()>1){
                ((HeardViewHolder) holder).item_p_reply_ll.setVisibility(View.VISIBLE);
                // The fixed prefix is five characters long, so it occupies offsets 0 to 5 and the
                // reply text starts at offset 5.
                SpannableStringBuilder style=new SpannableStringBuilder("官方回应："+data.getReply());
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The second span runs from 5 to the reply length + 5, which is the end of the
                // string. For a 10-character reply that is 5 to 15, so the reply is colored darker
                // than the prefix.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),5,data.getReply().length()+5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((HeardViewHolder) holder).item_p_reply_tv.setText(style);
            }
        }else if (holder instanceof MyViewHolder){
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.loading_circle)
                    .error(R.mipmap.loading_circle);
            // Positions are shifted by one for the header when there is one, so position 3 reads
            // list.get(2).
            int index = data!=null?position-1:position;
            Glide.with(context).setDefaultRequestOptions(options)
                    .load("https://teacher.example"+list.get(index).getUser_head())
                    .into(((MyViewHolder) holder).photo);
            ((MyViewHolder) holder).item_h_name.setText(list.get(index).getUser_name());
            ((MyViewHolder) holder).item_h_num.setText((index+1)+"楼");
            ((MyViewHolder) holder).item_h_content.setText(list.get(index).getHuifu_content());
            ((MyViewHolder) holder).item_h_time.setText(list.get(index).getCreatetime());
        }

    }

    /**
     * Only position 0 is the header, and only with data; every other row is a reply.
     */
    @Override
    public int getItemViewType(int position) {
        // 第一项是帖子头部
        if (position==0&&data!=null){
            return 1000;
        }
        // This covers all positions other than 0, and also position 0 when there is no header.
        return 1001;
    }

    @Override
    public int getItemCount() {
        // The header is counted whenever there is data, so a null or empty reply list still gives
        // 1 row.
        if (list!=null){
            return list.size()+(data!=null?1:0);
        }
        return data!=null?1:0;
    }
    /**
     * Holds the views of the header row, each looked up by id once when the holder is created.
     */
    public static class HeardViewHolder extends RecyclerView.ViewHolder {

        MyImageView photo;
        TextView name;
        TextView address;
        TextView form;
        TextView time;
        TextView zhiding;
        TextView title,content,num;
        LinearLayout item_p_reply_ll;
        TextView item_p_reply_tv;

        public HeardViewHolder(View view) {
            super(view);
            photo= (MyImageView) view.findViewById(R.id.item_p_detail_photo);
            name= (TextView) view.findViewById(R.id.item_p_detail_name);
            address= (TextView) view.findViewById(R.id.item_p_detail_address);
            form= (TextView) view.findViewById(R.id.item_p_detail_form);
            time= (TextView) view.findViewById(R.id.item_p_detail_time);
            zhiding= (TextView) view.findViewById(R.id.item_p_detail_zhiding);
            title= (TextView) view.findViewById(R.id.item_p_detail_title);
            content= (TextView) view.findViewById(R.id.item_p_detail_content);
            num= (TextView) view.findViewById(R.id.item_p_detail_num);
            item_p_reply_ll= (LinearLayout) view.findViewById(R.id.item_p_reply_ll);
            item_p_reply_tv= (TextView) view.findViewById(R.id.item_p_reply_tv);
        }
    }

    /**
     * Holds the avatar and the name, floor number, content and time views of one reply row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        MyImageView photo;
        TextView item_h_name,item_h_num,item_h_content,item_h_time;

        public MyViewHolder(View view) {
            super(view);
            photo= (MyImageView) view.findViewById(R.id.item_h_photo);
            item_h_name= (TextView) view.findViewById(R.id.item_h_name);
            item_h_num= (TextView) view.findViewById(R.id.item_h_num);
            item_h_content= (TextView) view.findViewById(R.id.item_h_content);
            item_h_time= (TextView) view.findViewById(R.id.item_h_time);

        }
    }
}
