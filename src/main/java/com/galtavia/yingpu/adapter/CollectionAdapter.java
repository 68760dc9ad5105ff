/*
 * Binds a list of CollectListBean items into a RecyclerView using one of three row layouts, chosen
 * once by the type passed to the constructor: 1 gives book rows, 3 gives audiobook rows, and any
 * other value gives course rows. The same type value drives the layout choice in
 * onCreateViewHolder, the view lookups in MyViewHolder and the field filling in onBindViewHolder,
 * so the three branches must stay in step. A holder only looks up the views of its own layout, and
 * the fields for the other layouts stay null. Cover images load through Glide with one shared
 * placeholder and error image.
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
import com.galtavia.yingpu.bean.CollectListBean;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.MyViewHolder>{

    private Context mContext;
    private List<CollectListBean> mDatas;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    /**
     * Fixed for the adapter's whole life, so every row uses the same layout; getItemViewType is
     * not overridden here, and each holder reads this one value.
     */
    private int type;//1：书籍，3：有声书，其他：精选课程
    /**
     * Course category labels, indexed by the item's leixing value minus one in the course branch
     * of onBindViewHolder: a leixing of 1 picks the first label, and 8 picks the last of the
     * eight.
     */
    String[] list = {"国际教材","欧美课程","在线直播","线下培训","分级阅读","教师学院","节日活动","项目精选"};

    public CollectionAdapter(Context mContext, List<CollectListBean> mDatas,int type) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.type=type;
    }


    /**
     * Call this before the RecyclerView creates its holders, because MyViewHolder reads the
     * listener only in its constructor. Holders built earlier never get a click handler, even
     * after a listener is set.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =null;
        // This layout choice mirrors the branches in MyViewHolder and onBindViewHolder, so adding
        // a new type needs a matching branch in all three places.
        if(type==1){
            view=LayoutInflater.from(mContext).inflate(R.layout.item_collection_book, parent, false);
        }else if(type==3){
            view=LayoutInflater.from(mContext).inflate(R.layout.item_collection_sound, parent, false);
        }else {
            view=LayoutInflater.from(mContext).inflate(R.layout.item_home_boutique, parent, false);
        }
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A fresh RequestOptions is built on each bind; it sets the image shown while the cover
        // loads and the one shown if the load fails.
        RequestOptions options = new RequestOptions();
        if(type==1){ //书籍
            options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
            Glide.with(mContext).setDefaultRequestOptions(options).load(mDatas.get(position).getA_pic()).into(holder.item_collect_book_image);
            holder.item_collect_book_name.setText(mDatas.get(position).getA_title());
        }else if(type==3){//有声书
            options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
            Glide.with(mContext).setDefaultRequestOptions(options).load(mDatas.get(position).getA_pic()).into(holder.item_collect_sound_iv);
            holder.item_collect_sound_title.setText(mDatas.get(position).getA_title());
            // Both branches set visibility explicitly, so a recycled row that showed an author
            // before will hide the view again when the new item has a null author.
            if(mDatas.get(position).getZuozhe() !=null){
                holder.item_collect_sound_author.setVisibility(View.VISIBLE);
                holder.item_collect_sound_author.setText(mDatas.get(position).getZuozhe());
            }else {
                holder.item_collect_sound_author.setVisibility(View.GONE);
            }

            holder.item_collect_sound_content.setText(mDatas.get(position).getDescription());
            // The price view is hidden on every audiobook row in this list.
            holder.item_collect_sound_price.setVisibility(View.GONE);
        }else {//精选课程
            options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
            Glide.with(mContext).setDefaultRequestOptions(options).load(mDatas.get(position).getA_pic()).into(holder.item_boutique_iv);
            holder.item_boutique_title1.setText(mDatas.get(position).getA_title());
            // leixing is parsed as an integer and shifted to a zero-based index, so a value of 3
            // selects list[2]. The value must be a numeric string from 1 to 8; anything else
            // throws at bind time.
            holder.item_boutique_title2.setText(list[Integer.valueOf(mDatas.get(position).getLeixing())-1]);
            holder.item_boutique_look.setText(mDatas.get(position).getRead_num());
            holder.item_boutique_collection.setText(mDatas.get(position).getShoucang_num());
            // Items whose type is the string "3" show the play icon, and any other value hides it,
            // so recycled rows do not keep a stale icon. The type must be non-null for equals to
            // be called.
            if(mDatas.get(position).getType().equals("3")){
                holder.item_boutique_play.setVisibility(View.VISIBLE);
            }else {
                holder.item_boutique_play.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // There is no null check here, so mDatas must be non-null for the whole life of the
        // adapter.
        return mDatas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView item_collect_book_image;
        TextView item_collect_book_name;

        ImageView item_collect_sound_iv;
        TextView item_collect_sound_title;
        TextView item_collect_sound_author;
        TextView item_collect_sound_content;
        TextView item_collect_sound_price;

        ImageView item_boutique_iv;
        TextView item_boutique_title1;
        TextView item_boutique_title2;
        TextView item_boutique_look;
        TextView item_boutique_collection;
        ImageView item_boutique_play;

        public MyViewHolder(View itemView)
        {
            super(itemView);

            // Only the views of the chosen layout are looked up, and onBindViewHolder touches only
            // those same fields.
            if(type==1){
                item_collect_book_image=(ImageView)itemView.findViewById(R.id.item_collect_book_image);
                item_collect_book_name=(TextView)itemView.findViewById(R.id.item_collect_book_name);
            }else if(type==3){
                item_collect_sound_iv=(ImageView)itemView.findViewById(R.id.item_collect_sound_iv);
                item_collect_sound_title=(TextView)itemView.findViewById(R.id.item_collect_sound_title);
                item_collect_sound_author=(TextView)itemView.findViewById(R.id.item_collect_sound_author);
                item_collect_sound_content=(TextView)itemView.findViewById(R.id.item_collect_sound_content);
                item_collect_sound_price=(TextView)itemView.findViewById(R.id.item_collect_sound_price);
            }else {
                item_boutique_iv=(ImageView)itemView.findViewById(R.id.item_boutique_iv);
                item_boutique_title1=(TextView)itemView.findViewById(R.id.item_boutique_title1);
                item_boutique_title2=(TextView)itemView.findViewById(R.id.item_boutique_title2);
                item_boutique_look=(TextView)itemView.findViewById(R.id.item_boutique_look);
                item_boutique_collection=(TextView)itemView.findViewById(R.id.item_boutique_collection);
                item_boutique_play=(ImageView)itemView.findViewById(R.id.item_boutique_play);
            }

            // getPosition is read when the click happens, so the callback gets the holder's
            // current position rather than the position it had when it was created.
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
}
