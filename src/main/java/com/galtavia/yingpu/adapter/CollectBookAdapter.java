/*
 * Lists collected books, each row showing a cover image, a title, a description and a price
 * prefixed with "￥". Binding turns null text fields into empty strings before setting them. Clicks
 * go through the adapter's own OnItemClickListener, whose field is read only when a click happens,
 * so it may be set before or after rows are bound.
 */
package com.galtavia.yingpu.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.CollectListBean;

import java.util.List;

public class CollectBookAdapter extends RecyclerView.Adapter<CollectBookAdapter.VideHodler> {

    private Activity context;
    private OnItemClickListener onItemClickListener;

    public CollectBookAdapter(Activity context, List<CollectListBean> sollectBookList) {
        this.context = context;
        this.sollectBookList = sollectBookList;
    }

    /**
     * Held by reference and sized without a null check, so it must be non-null.
     */
    private List<CollectListBean> sollectBookList;

    /**
     * Receives the whole item view and the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VideHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect_book_layout,parent,false);
        return new VideHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideHodler videHodler, final int position) {
        CollectListBean bean = sollectBookList.get(position);
        RequestOptions requestOptions = new RequestOptions();
        // The same loading_list image also stands in when the cover fails to load.
        requestOptions.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        //说明：使用占位图
        Glide.with(context)
                .setDefaultRequestOptions(requestOptions)
                .load(bean.getA_pic())
                .into(videHodler.iv_book_icon);
        // Null fields become empty strings; for the price this means a null value shows only "￥",
        // while "29.9" shows "￥29.9".
        String title = bean.getA_title()==null?"":bean.getA_title();
        videHodler.tv_book_title.setText(title);
        String description = bean.getDescription()==null?"":bean.getDescription();
        videHodler.tv_book_content.setText(description);
        String price = bean.getBuy_price()==null?"":bean.getBuy_price();
        videHodler.tv_book_price.setText("￥"+price);

        // A new listener is set on every bind and captures this bind's position, so the reported
        // position is the one from the holder's last bind; the null check runs at click time, so a
        // listener set after binding still works.
        videHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(videHodler.itemView, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return sollectBookList.size();
    }


    public class VideHodler extends RecyclerView.ViewHolder {

        private ImageView iv_book_icon;
        private TextView tv_book_title;
        private TextView tv_book_content;
        private TextView tv_book_price;

        public VideHodler(@NonNull View itemView) {
            super(itemView);
            iv_book_icon = itemView.findViewById(R.id.iv_book_icon);
            tv_book_title = itemView.findViewById(R.id.tv_book_title);
            tv_book_content = itemView.findViewById(R.id.tv_book_content);
            tv_book_price = itemView.findViewById(R.id.tv_book_price);
        }
    }
}
