/*
 * Shows each exercise as a numbered row that holds a nested list of its answers, built by
 * ModuleExerciseAns2Adapter, plus a see-all link. Like and comment events from the nested lists
 * pass straight to the CommentEventListener set with setListener. The see-all link opens
 * ModuleAnsListActivity with the exercise id, aId, the row title and the exercise text. It adds
 * cid only when cid equals CommonCid.KanDaCa, so setCid must be called before the tap for cid to
 * be sent. Rows with no answers show a no-data view instead of the nested list.
 */
package com.galtavia.yingpu.fragment.live.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.data.CommonCid;
import com.galtavia.yingpu.fragment.live.ModuleAnsListActivity;
import com.galtavia.yingpu.fragment.live.bean.ModuleExerciseListInfo;

import java.util.ArrayList;
import java.util.List;

public class ModuleExerciseAnsAdapter extends RecyclerView.Adapter<ModuleExerciseAnsAdapter.ViewHolder> {

    private List<ModuleExerciseListInfo.DataBean.AnswerBean> mList;
    private Context mContext;
    private CommentEventListener mListener;
    /**
     * Set only in the constructor and passed unchanged as aId on every see-all tap.
     */
    private String aId;
    /**
     * Read when see-all is tapped, not when the row is bound, so a later setCid also affects rows
     * already shown.
     */
    private String cid;

    public ModuleExerciseAnsAdapter(Context context, String id) {
        mContext = context;
        this.aId = id;
        mList = new ArrayList<>();
    }

    /**
     * Replaces the whole list. list must not be null.
     */
    public void addData(List<ModuleExerciseListInfo.DataBean.AnswerBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_exercese_ans_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ModuleExerciseListInfo.DataBean.AnswerBean answer = mList.get(position);
        holder.name.setText(mContext.getResources().getString(R.string.module_video_exercise_title, getName(position)));
        // A new layout manager is created on each bind. A recycled row has its nested view's
        // manager set again, and its adapter too when answers exist.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.mRecyclerView.setLayoutManager(linearLayoutManager);
        if (answer.getAnswerArr() == null || answer.getAnswerArr().size() == 0) {
            holder.noData.setVisibility(View.VISIBLE);
            holder.mRecyclerView.setVisibility(View.GONE);
            // Removes a listener left by an earlier bind of this recycled row, so see-all does
            // nothing when there are no answers. The hidden nested view keeps whatever adapter it
            // had.
            holder.all.setOnClickListener(null);
            return;
        }
        holder.noData.setVisibility(View.GONE);
        holder.mRecyclerView.setVisibility(View.VISIBLE);
        // A new inner adapter on each bind, over the bean's own answer list, so like state stored
        // in those beans survives a rebind.
        holder.mRecyclerView.setAdapter(new ModuleExerciseAns2Adapter(mContext, answer.getAnswerArr(), new ModuleExerciseAns2Adapter.ItemEventListener() {
            @Override
            public void onFollow(String id) {
                mListener.onFollow(id);
            }

            @Override
            public void comment(String id) {
                mListener.comment(id);
            }
        }));
        holder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ModuleAnsListActivity.class);
                intent.putExtra("eId", answer.getId());
                intent.putExtra("aId", aId);
                // The title is read from the view when tapped, which is the numbered title set
                // during bind.
                intent.putExtra("title", holder.name.getText().toString());
                intent.putExtra("content", answer.getContent());
                // Written as KanDaCa.equals(cid), so a null cid simply leaves the extra out.
                if (CommonCid.KanDaCa.equals(cid)) {
                    intent.putExtra("cid", cid);
                }
                mContext.startActivity(intent);
            }
        });
    }

    public void setListener(CommentEventListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private RecyclerView mRecyclerView;
        private TextView all;
        private TextView noData;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            mRecyclerView = itemView.findViewById(R.id.rv_ans);
            noData = itemView.findViewById(R.id.tv_nodata);
            all = itemView.findViewById(R.id.tv_see_all);

        }
    }

    public interface CommentEventListener {
        void onFollow(String id);
        void comment(String id);
    }

    /**
     * The same mapping as in ModuleExerciseAdapter: 0 to 9 give the numerals one to ten, and any
     * other index leaves number at its initial value.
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
