/*
 * Shows a strip of title items where exactly one is drawn as selected, with its indicator visible
 * and its title in the highlight color. Selection lives in `index` and is applied in two ways:
 * `onBindViewHolder` styles each row as it is bound, and `setIndex` restyles every holder already
 * kept in `mMap` without a rebind. A click calls `setIndex` first and then reports the view and
 * position to the `ItemSelectedListener`. `setPosition` sends the stored view for a position
 * through the one-argument callback, and `addData` appends items and redraws all rows.
 */
package com.galtavia.yingpu.fragment.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.teachingMaterialBean.TeachingMaterialZhuanQuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialBannerAdapter extends RecyclerView.Adapter<MaterialBannerAdapter.ViewHolder> {
    private List<TeachingMaterialZhuanQuBean> mList;
    private Context mContext;
    private ItemSelectedListener mListener;
    /**
     * Holders keyed by the position they were last bound to, so `setIndex` and `setPosition` can
     * reach row views directly.
     */
    private Map<Integer,ViewHolder> mMap;
    /**
     * -1 means nothing has been picked yet; in that state binding draws position 0 as selected.
     */
    private int index = -1;
    private Rect rect;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_material_item,null);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    public MaterialBannerAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
        mMap = new HashMap<>();
    }

    public void setListener(ItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        TeachingMaterialZhuanQuBean bean = mList.get(position);
        holder.title.setText(bean.getClass_title());
        // Once an index is set, binding draws only that position as selected. setIndex also
        // applies the selected look by changing the stored holders directly.
        if (index == -1){
            if (position == 0){
                holder.line.setVisibility(View.VISIBLE);
                holder.title.setTextColor(Color.parseColor("#00A794"));
            }else {
                holder.line.setVisibility(View.GONE);
                holder.title.setTextColor(Color.parseColor("#4A4A4A"));
            }
        }else if (position == index){
            holder.line.setVisibility(View.VISIBLE);
            holder.title.setTextColor(Color.parseColor("#00A794"));
        }else {
            holder.line.setVisibility(View.GONE);
            holder.title.setTextColor(Color.parseColor("#4A4A4A"));
        }

        // Recorded after styling so later `setIndex` calls can restyle this row in place.
        mMap.put(position,holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is applied before the listener runs, so the listener already sees
                // the new highlight. For example, tapping position 2 sets `index` to 2, restyles
                // the stored rows, then calls `onItemSeleced(view, 2)`.
                setIndex(position);
                mListener.onItemSeleced(holder.itemView,position);
            }
        });
    }
    /**
     * Needs `position` to have been bound already, since the view comes from `mMap`. It only
     * notifies the listener and leaves `index` unchanged.
     */
    public void setPosition(int position){
        mListener.onItemSeleced(mMap.get(position).itemView);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private CardView line;

        public ViewHolder(View view) {
            super(view);
            title = (TextView)view.findViewById(R.id.horizontalscrollview_tv);
            line = (CardView)view.findViewById(R.id.horizontalscrollview_indicator);
        }
    }
    /**
     * Appends rather than replaces, so calling this twice with the same list shows its items
     * twice.
     */
    public void addData(List<TeachingMaterialZhuanQuBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * First resets every stored holder to the unselected look, then highlights the one at `index`.
     * That holder must exist in `mMap`, meaning its position has been bound at least once.
     */
    public void setIndex(int index) {
        this.index = index;
        for (Integer integer : mMap.keySet()) {
            ViewHolder holder = mMap.get(integer);
            holder.title.setTextColor(Color.parseColor("#4A4A4A"));
            holder.line.setVisibility(View.GONE);
        }
        mMap.get(index).title.setTextColor(Color.parseColor("#00A794"));
        mMap.get(index).line.setVisibility(View.VISIBLE);

    }
    @Override
    public int getItemCount() {
        return mList.size();
    }
    public interface ItemSelectedListener{
        public void onItemSeleced(View view);
        public void onItemSeleced(View view,int position);
    }

}
