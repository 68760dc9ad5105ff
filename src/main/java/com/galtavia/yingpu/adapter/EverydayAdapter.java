/*
 * Lists EverydayBean articles, optionally drawing the first row in a separate header layout. When
 * heard_data is non-empty, position 0 uses item_everyday_heard and later positions use
 * item_home_everyday; when it is empty, every row uses item_home_everyday and the first shows its
 * title section instead. Both layouts take their content from data, while heard_data only decides
 * the layout. getItemViewType writes the isShow field that onBindViewHolder then reads. Tapping an
 * article opens MusicDetailActivity with its a_id, and the "all" link in either layout opens
 * ClassificationActivity.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.MusicDetailActivity;
import com.galtavia.yingpu.activity.home.everyday.ClassificationActivity;
import com.galtavia.yingpu.bean.EverydayBean;

import java.util.List;

public class EverydayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<EverydayBean> data;
    private List<EverydayBean> heard_data;
    public EverydayAdapter(Context context, List<EverydayBean> data,List<EverydayBean> heard_data){
        this.context=context;
        this.data=data;
        this.heard_data = heard_data;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1000 is the header type returned by getItemViewType; every other type gets the ordinary
        // article layout.
        if (viewType==1000){
            HeardViewHolder holder=new HeardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_everyday_heard,parent,false));
            return holder;
        }else {
            MyViewHolder holder=new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_everyday,parent,false));
            return holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with one entry in heard_data, position 0 returns 1000 and positions 1, 2 and on
        // return 1001; with heard_data empty every position returns 1001. The size is read on each
        // call, so later changes to heard_data change the layout choice.
        if (heard_data.size() != 0){
            isShow = false;
            return position>0?1001:1000;
        }else {
            isShow = true;
            return 1001;
        }

    }

    /**
     * Set on every getItemViewType call and read in onBindViewHolder; binding relies on
     * RecyclerView asking for a position's view type before binding it, and sees the value from
     * the latest call.
     */
    Boolean isShow = false;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeardViewHolder){
            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.mipmap.loading_list)
                    .error(R.mipmap.loading_list);
            // The header row reads data at its own position, 0, so the first article in data fills
            // the header.
            Glide.with(context).setDefaultRequestOptions(myOptions).load(data.get(position).getA_pic()).into(((HeardViewHolder)holder).item_everyday_iv);
            ((HeardViewHolder)holder).item_everyday_title1.setText(data.get(position).getA_title());
            ((HeardViewHolder)holder).item_everyday_author.setText(data.get(position).getZuozhe());
            ((HeardViewHolder)holder).item_everyday_content.setText(data.get(position).getA_content());

            ((HeardViewHolder)holder).item_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MusicDetailActivity.class);
                    // Uses the position from this bind; the listener keeps it until the holder is
                    // bound again.
                    intent.putExtra("a_id", data.get(position).getA_id());
                    context.startActivity(intent);
                }
            });


            ((HeardViewHolder)holder).item_everyday_heard_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ClassificationActivity.class);
                    context.startActivity(intent);
                }
            });

        }else if (holder instanceof MyViewHolder){
            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.mipmap.loading_list)
                    .error(R.mipmap.loading_list);
            // Same placeholder and error image as the header, so loading and failed images look
            // alike.
            Glide.with(context).setDefaultRequestOptions(myOptions).load(data.get(position).getA_pic()).into(((MyViewHolder)holder).item_everyday_iv);
            ((MyViewHolder)holder).item_everyday_title1.setText(data.get(position).getA_title());
            ((MyViewHolder)holder).item_everyday_author.setText(data.get(position).getZuozhe());
            ((MyViewHolder)holder).item_everyday_content.setText(data.get(position).getA_content());
            ((MyViewHolder)holder).item_everyday_heard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MusicDetailActivity.class);
                    intent.putExtra("a_id", data.get(position).getA_id());
                    context.startActivity(intent);
                }
            });
            // The title section appears only on the first row when there is no header layout, so
            // the list has one heading either way; every other row hides it, which also resets
            // recycled holders.
            if (isShow && position == 0){
                ((MyViewHolder)holder).item_everyday_title.setVisibility(View.VISIBLE);
            }else {
                ((MyViewHolder)holder).item_everyday_title.setVisibility(View.GONE);
            }
            ((MyViewHolder)holder).item_everyday_heard_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ClassificationActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return data!=null?data.size():0;
    }

    /**
     * Views of item_home_everyday: item_everyday_heard is the tappable area that opens the
     * article, and item_everyday_title is the section shown only on the first row when there is no
     * header.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView item_everyday_iv;
        TextView item_everyday_title1,item_everyday_author,item_everyday_content, item_everyday_heard_all;
        LinearLayout item_everyday_heard;
        RelativeLayout item_everyday_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_everyday_iv=itemView.findViewById(R.id.item_everyday_iv);
            item_everyday_title1=itemView.findViewById(R.id.item_everyday_title1);
            item_everyday_author=itemView.findViewById(R.id.item_everyday_author);
            item_everyday_content=itemView.findViewById(R.id.item_everyday_content);
            item_everyday_heard = itemView.findViewById(R.id.item_everyday_heard);
            item_everyday_title = itemView.findViewById(R.id.item_everyday_title);
            item_everyday_heard_all = itemView.findViewById(R.id.item_everyday_heard_all);

        }
    }

    /**
     * Views of item_everyday_heard; item_item is the area whose tap opens the article.
     */
    public static class HeardViewHolder extends RecyclerView.ViewHolder {

        ImageView item_everyday_iv;
        TextView item_everyday_title1,item_everyday_author,item_everyday_content,item_everyday_heard_all;
        View item_item;

        public HeardViewHolder(View itemView) {
            super(itemView);
            item_item = itemView.findViewById(R.id.item_item);
            item_everyday_iv=itemView.findViewById(R.id.item_everyday_iv);
            item_everyday_title1=itemView.findViewById(R.id.item_everyday_title1);
            item_everyday_author=itemView.findViewById(R.id.item_everyday_author);
            item_everyday_content=itemView.findViewById(R.id.item_everyday_content);
            item_everyday_heard_all = itemView.findViewById(R.id.item_everyday_heard_all);
        }
    }

}
