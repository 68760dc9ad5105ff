/*
 * Shows a forum list in which the first type entries of the PostListBean list are drawn as header
 * rows, and the rest as full post rows. getItemViewType splits positions at type, returning 1000
 * for headers and 1001 for everything else, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then fills each holder according to its class. Both row kinds read data at the
 * raw adapter position, so the list must hold the header entries first. One listener field serves
 * both row kinds and is attached only when a holder is created.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.PostListBean;

import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PostListBean> data;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    /**
     * This is the number of header rows. With type 2 and five posts, positions 0 and 1 are headers
     * and positions 2 to 4 are normal rows; with 0 there are no headers.
     */
    private int type;//头部条目的数量


    public CommunityAdapter(Context context, List<PostListBean> data,int type) {
        this.context = context;
        this.data = data;
        this.type=type;
    }

    /**
     * This writes the same field as setOnItemClickListener, so whichever is called last handles
     * clicks on both header and post rows. It must be called before holders are created to have
     * any effect.
     */
    public void setOnHeardItemClickListener(OnRecyclerViewItemClickListener listener){
        this.onRecyclerViewItemClickListener=listener;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1000 is the header code returned by getItemViewType; every other code gets a post row.
        if(viewType == 1000){
            HeardViewHolder heardViewHolder = new HeardViewHolder(LayoutInflater.from(context).inflate(R.layout
                    .item_commmunity_heard, parent, false));
            return heardViewHolder;
        }else {
            MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_commmunity, parent, false));
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeardViewHolder){
            // The last header, at position type-1, hides its divider view and the others show it.
            // Both paths set visibility, because holders are reused across positions.
            if(position==type-1){
                ((HeardViewHolder) holder).item_c_heard_v.setVisibility(View.GONE);
            }else {
                ((HeardViewHolder) holder).item_c_heard_v.setVisibility(View.VISIBLE);
            }
            ((HeardViewHolder) holder).item_c_heard_title.setText(data.get(position).getForum_title());
        }else if(holder instanceof MyViewHolder){

            ((MyViewHolder) holder).item_c_title.setText(data.get(position).getForum_title());
            ((MyViewHolder) holder).item_c_content.setText(data.get(position).getForum_content());
            ((MyViewHolder) holder).item_c_author.setText(data.get(position).getUser_name());
            ((MyViewHolder) holder).item_c_comment_num.setText(data.get(position).getHuifu_num());
            ((MyViewHolder) holder).item_c_time.setText(data.get(position).getCreatetime());
            // A null reply, or one of two characters or fewer, counts as absent and hides the
            // reply block. In that case the text is also cleared, so a recycled holder does not
            // show an earlier post's reply.
            if(data.get(position).getReply() !=null && data.get(position).getReply().length()>2){
                ((MyViewHolder) holder).item_c_reply_ll.setVisibility(View.VISIBLE);
                // The fixed prefix is five characters long, which is why both spans below split at
                // index 5.
                SpannableStringBuilder ss = new SpannableStringBuilder("官方回应："+data.get(position).getReply());
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),0,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textview的颜色
                // The second span runs from 5 to the reply length plus 5, which is the end of the
                // combined text. For example, a reply of length 10 gives a 15-character string,
                // with spans from 0 to 5 and from 5 to 15.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),5,data.get(position).getReply().length()+5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textview的颜色
                ((MyViewHolder) holder).item_c_reply_tv.setText(ss);

            }else {
                ((MyViewHolder) holder).item_c_reply_ll.setVisibility(View.GONE);
                ((MyViewHolder) holder).item_c_reply_tv.setText("");
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return data!=null?data.size():0;
    }

    //先于onCreateViewHolder和onBindViewHolder方法被调用
    @Override
    public int getItemViewType(int position) {


        // Positions below the header count become headers; with type 0, every row is a post.
        if (position < type){
            return 1000;//头部
        }else {
            return 1001;//普通条目
        }
    }

    public class HeardViewHolder extends RecyclerView.ViewHolder {

        View item_c_heard_v;
        TextView item_c_heard_title;

        public HeardViewHolder(View itemView) {
            super(itemView);
            item_c_heard_v=(View) itemView.findViewById(R.id.item_c_heard_v);
            item_c_heard_title=(TextView)itemView.findViewById(R.id.item_c_heard_title);

            // The listener is read only once, here; if none is set yet, this header stays without
            // a handler even after one is set later.
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView item_c_title;
        TextView item_c_content;
        TextView item_c_author;
        TextView item_c_time;
        TextView item_c_comment_num;

        LinearLayout item_c_reply_ll;
        TextView item_c_reply_tv;

        public MyViewHolder(View itemView) {
            super(itemView);

            item_c_title=(TextView) itemView.findViewById(R.id.item_c_title);
            item_c_content=(TextView)itemView.findViewById(R.id.item_c_content);
            item_c_author=(TextView)itemView.findViewById(R.id.item_c_author);
            item_c_time=(TextView)itemView.findViewById(R.id.item_c_time);
            item_c_comment_num=(TextView)itemView.findViewById(R.id.item_c_comment_num);


            // As with headers, a post row built before a listener is set never reports clicks.
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerViewItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }

            item_c_reply_ll=(LinearLayout)itemView.findViewById(R.id.item_c_reply_ll);
            item_c_reply_tv=(TextView)itemView.findViewById(R.id.item_c_reply_tv);
        }
    }
}
