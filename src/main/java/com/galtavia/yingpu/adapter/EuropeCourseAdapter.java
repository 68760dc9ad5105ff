/*
 * Binds a list of InternationalListBean records into item_home_boutique rows: each row shows a
 * picture loaded through Glide, two titles, read and favourite counts, a price, and play, new and
 * selection markers. The host screen can switch a shared selection mode on with setSelectFlag,
 * which shows the selection icon on every bound row, while each bean's own isSelect value picks
 * the checked or unchecked image. Row clicks reach the listener given to setOnItemClickListener,
 * but only for holders created after that call, so it has to be set before the list first lays out
 * its rows.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.FestivalActivity;
import com.galtavia.yingpu.bean.InternationalListBean;

import java.util.List;

public class EuropeCourseAdapter extends RecyclerView.Adapter<EuropeCourseAdapter.MyViewHolder> {

    private Context mContext;

    private List<InternationalListBean> mDatas;

    /**
     * When true, onBindViewHolder shows the selection icon on every row; it is only read during
     * binding, so rows already on screen change only after they are bound again (for example after
     * notifyDataSetChanged).
     */
    private boolean selectFlag;//是否选择

    public EuropeCourseAdapter(Context mContext,List<InternationalListBean> mDatas) {
       this.mContext=mContext;
       this.mDatas=mDatas;

    }

    /**
     * Read once per holder, in the MyViewHolder constructor, not at click time.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder mHolder=new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_boutique,parent,false));
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Placeholder and error use the same image, so a row shows the loading picture both while
        // its image loads and when the load fails.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        Glide.with(mContext).setDefaultRequestOptions(myOptions).load(mDatas.get(position).getA_pic()).into(holder.item_boutique_iv);
        holder.item_boutique_title1.setText(mDatas.get(position).getA_title());
        holder.item_boutique_title2.setText(mDatas.get(position).getClass_title());
        holder.item_boutique_look.setText(mDatas.get(position).getRead_num());
        holder.item_boutique_collection.setText(mDatas.get(position).getShoucang_num());
        // When the price is null the text is cleared, so a reused holder does not keep the price
        // it showed before.
        if (mDatas.get(position).getBuy_price()!=null){
            holder.item_boutique_price_tv.setText("¥"+mDatas.get(position).getBuy_price());
        }else {
            holder.item_boutique_price_tv.setText("");
        }
        // Visibility is only forced on inside FestivalActivity; in other hosts the price view
        // keeps the visibility the layout or an earlier bind gave it.
        if (mContext instanceof FestivalActivity){
            holder.item_boutique_price_tv.setVisibility(View.VISIBLE);
        }
        // Type "3" shows the play marker and every other type hides it, which also clears a marker
        // left on a recycled holder.
        if (mDatas.get(position).getType_lx().equals("3")){
            holder.item_boutique_play.setVisibility(View.VISIBLE);
        }else {
            holder.item_boutique_play.setVisibility(View.GONE);
        }
        // Only "1" and "0" change the new marker; any other value leaves whatever visibility the
        // recycled holder already had.
        if ("1".equals(mDatas.get(position).getIs_new())){
            holder.item_boutique_new.setVisibility(View.VISIBLE);
        }
        if ("0".equals(mDatas.get(position).getIs_new())){
            holder.item_boutique_new.setVisibility(View.GONE);
        }

        if(selectFlag){
            holder.icon_select.setVisibility(View.VISIBLE);
        }else{
            holder.icon_select.setVisibility(View.GONE);
        }
        // The image follows the bean's own selected state and is set even while the icon is
        // hidden, so it is already correct when selection mode is turned on.
        if (mDatas.get(position).isSelect()){
            holder.icon_select.setImageResource(R.mipmap.icon_share_select);
        }else {
            holder.icon_select.setImageResource(R.mipmap.icon_share_unselect);
        }


    }

    @Override
    public int getItemCount() {
        return this.mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so all holders come from one layout and can be
        // reused for any row.
        return 1001;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView item_boutique_title1,item_boutique_title2,item_boutique_look,item_boutique_collection,item_boutique_price_tv;
        private ImageView item_boutique_iv,item_boutique_play,icon_select;
        private TextView item_boutique_new;
        public MyViewHolder(View itemView) {
            super(itemView);
            item_boutique_title1 =itemView.findViewById(R.id.item_boutique_title1);
            item_boutique_title2=itemView.findViewById(R.id.item_boutique_title2);
            item_boutique_look=itemView.findViewById(R.id.item_boutique_look);
            item_boutique_collection=itemView.findViewById(R.id.item_boutique_collection);
            item_boutique_iv=itemView.findViewById(R.id.item_boutique_iv);
            item_boutique_play=itemView.findViewById(R.id.item_boutique_play);
            item_boutique_new = itemView.findViewById(R.id.item_boutique_new);
            icon_select= itemView.findViewById(R.id.iv_share_select_icon);

            // The listener is captured when the holder is made; holders created before
            // setOnItemClickListener get no click handler at all.
            if (onRecyclerViewItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getPosition gives the position RecyclerView currently has for this
                        // holder, so the listener gets the row clicked now, not the one first
                        // bound.
                        onRecyclerViewItemClickListener.onItemClick(view, getPosition());
                        Log.i("EuropeCourseActivity","p="+getPosition());
                    }
                });
            }

            item_boutique_price_tv=itemView.findViewById(R.id.item_boutique_price);




        }
    }
}
