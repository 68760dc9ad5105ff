/*
 * Shows course categories as a list of text chips and keeps one row highlighted. onBindViewHolder
 * styles each row green or white depending on whether its position equals checkPosition. A tap
 * reports the category to the registered listener, moves checkPosition to that row and redraws
 * every row, so only one row stays highlighted. The selection can also be set from outside through
 * setCheckPosition before the rows are bound.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.module.CourseCategoryList;

import java.util.List;

public class CourseCategoryAdapter extends RecyclerView.Adapter<CourseCategoryAdapter.ClassificationViewHolder> {

    private Context mContext;
    private List<CourseCategoryList.CourseCategory> itemList;
    private onItemClickListener onItemClickListener;

    /**
     * Position of the highlighted row; -1 matches no row, so nothing is highlighted until a tap or
     * a call to setCheckPosition.
     */
    private int checkPosition = -1;

    public CourseCategoryAdapter(Context context, List<CourseCategoryList.CourseCategory> itemList) {
        mContext = context;
        this.itemList = itemList;
    }

    /**
     * Only stores the index; rows are restyled on their next bind, so callers refresh the adapter
     * to see the change.
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }

    public void setOnItemClickListener(CourseCategoryAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ClassificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_course_classification,parent,false);
        ClassificationViewHolder classificationViewHolder = new ClassificationViewHolder(itemView);
        return classificationViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ClassificationViewHolder holder, final int position) {
        final String courseCategoryName = itemList.get(position).getCourseCategoryName();
        holder.courseClassificationNameTv.setText(courseCategoryName);
        // At most one position can match, so at most one row gets the green style; every other row
        // is reset to white, which also clears styling left on a recycled holder.
        if(checkPosition == position){
            //如果是选中
            holder.courseClassificationNameTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius_green));
            holder.courseClassificationNameTv.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
        }else{
            holder.courseClassificationNameTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius_white));
            holder.courseClassificationNameTv.setTextColor(mContext.getResources().getColor(R.color.text_dark_1));
        }
        holder.courseClassificationNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing, and the highlighted row does not move
                // either.
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(itemList.get(position),position);
                    checkPosition = position;
                    // Rebinds all rows so the previously highlighted one falls back to white; the
                    // position used here is the one captured when this row was bound.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class ClassificationViewHolder extends RecyclerView.ViewHolder{
        private TextView courseClassificationNameTv;
        public ClassificationViewHolder(View itemView) {
            super(itemView);
            courseClassificationNameTv = itemView.findViewById(R.id.tv_course_classification_name);
        }
    }

    //创建监听事件
    public interface onItemClickListener
    {
        void onItemClick(CourseCategoryList.CourseCategory categoryBean, int position);
    }

}
