/*
 * Lists exercise questions. Each row shows the question text under a title made from a string
 * resource filled with the numeral for its position. addData replaces the whole list instead of
 * appending to it.
 */
package com.galtavia.yingpu.fragment.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.fragment.live.bean.ModuleExerciseListInfo;

import java.util.ArrayList;
import java.util.List;

public class ModuleExerciseAdapter extends RecyclerView.Adapter<ModuleExerciseAdapter.ViewHolder> {

    /**
     * addData replaces it as a whole. A row's position in it decides that row's numbered title.
     */
    private List<ModuleExerciseListInfo.DataBean.QuestionBean> mList;
    private Context mContext;

    public ModuleExerciseAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_exercese_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModuleExerciseListInfo.DataBean.QuestionBean bean = mList.get(position);
        holder.content.setText(bean.getContent());
        // The title depends on the position, not on the bean, so reordering the list renumbers the
        // rows. For position 2, getName gives 三, which fills the format argument of
        // module_video_exercise_title.
        holder.name.setText(mContext.getResources().getString(R.string.module_video_exercise_title, getName(position)));
    }

    /**
     * Clears first, so each call shows exactly the given list. list must not be null.
     */
    public void addData(List<ModuleExerciseListInfo.DataBean.QuestionBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);

        }
    }
    /**
     * Maps positions 0 to 9 to the numerals one to ten. Any other index matches no case, so number
     * keeps its initial value.
     */
    private String getName(int index) {
        String number = "";
        switch (index) {
            case 0:
                number = "一";
                break;
            case 1:
                number = "二";
                break;
            case 2:
                number = "三";
                break;
            case 3:
                number = "四";
                break;
            case 4:
                number = "五";
                break;
            case 5:
                number = "六";
                break;
            case 6:
                number = "七";
                break;
            case 7:
                number = "八";
                break;
            case 8:
                number = "九";
                break;
            case 9:
                number = "十";
                break;
        }
        return number;
    }
}
