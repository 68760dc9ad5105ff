/*
 * Shows exercise questions in a RecyclerView, one row per question, each with a numbered title,
 * the question text, an answer box and back, next and submit controls. Rows come from addData,
 * which appends to the list the adapter owns. Text typed into a row is written back into that
 * row's bean by a TextWatcher, so answers stay in the data when rows are recycled. Back, next,
 * submit and toolbar clicks go to the ViewClickListener given to setListener. The handlers call it
 * without a null check, so it must be set before the user can click.
 */
package com.galtavia.yingpu.fragment.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.fragment.live.bean.ModuleExerciseSubmit;

import java.util.ArrayList;
import java.util.List;

public class ModuleSubmitExerciseAdapter extends RecyclerView.Adapter<ModuleSubmitExerciseAdapter.ViewHolder> {
    private static final String TAG = "ModuleSubmitExerciseAda";
    /**
     * The adapter owns this list. getList returns the same instance, so a caller can read the
     * answers stored by the watchers.
     */
    private List<ModuleExerciseSubmit.DataBean> mList;
    private Context mContext;
    private ViewClickListener mListener;

    public ModuleSubmitExerciseAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_submit_exercese_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        // Runs first on every bind because recycled holders keep the visibility values from their
        // previous position.
        setView(viewHolder, i, getItemCount());

        final ModuleExerciseSubmit.DataBean dataBean = mList.get(i);
        viewHolder.content.setText(dataBean.getContent());
        // Positions 0 to 9 get a label from getName. Any later position gets an empty string, so
        // the title format receives "".
        viewHolder.name.setText(mContext.getResources().getString(R.string.module_video_exercise_title, getName(i)));
        // The old watcher holds the bean of the position this holder showed before. If it were
        // left attached, the setText below would fire it and overwrite that other bean's answer.
        if (viewHolder.watcher != null) {
            viewHolder.ans.removeTextChangedListener(viewHolder.watcher);
        }
        viewHolder.ans.setText(dataBean.getUser_answer());

        viewHolder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFinish();
            }
        });

        viewHolder.last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is captured when the row is bound, so the listener gets the neighbouring
                // position as a target. On row 0 setView hides this button, so -1 is not reachable
                // through it.
                mListener.onLast(i - 1);
            }
        });
        viewHolder.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onNext(i + 1);
            }
        });

        viewHolder.tv_submit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the field's current text trimmed. The bean's stored answer is the
                        // untrimmed text saved by the watcher.
                        mListener.onSubmit(i, dataBean.getId(), viewHolder.ans.getText().toString().trim());
                    }
                }
        );
        // A new watcher is made on each bind so it captures this position's bean. Every edit
        // stores the full untrimmed text in it.
        viewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dataBean.setUser_answer(s.toString());
            }
        };
        // It is added only after setText, so filling in the saved answer does not trigger a write.
        viewHolder.ans.addTextChangedListener(viewHolder.watcher);
    }

    public List<ModuleExerciseSubmit.DataBean> getList() {
        return mList;
    }

    public void setListener(ViewClickListener listener) {
        mListener = listener;
    }

    /**
     * A null list is ignored. Any other list is appended, never replacing the rows, and the whole
     * view is refreshed.
     */
    public void addData(List<ModuleExerciseSubmit.DataBean> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView content;
        private EditText ans;
        private TextView last;
        private TextView next;
        private View line;
        private LinearLayout bottom;
        private Toolbar toolbar;
        private TextView tv_submit;
        /**
         * Keeps the watcher currently attached to ans so the next bind can detach it.
         */
        private TextWatcher watcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
            ans = itemView.findViewById(R.id.et_content);
            last = itemView.findViewById(R.id.tv_last);
            next = itemView.findViewById(R.id.tv_next);
            line = itemView.findViewById(R.id.view_line);
            bottom = itemView.findViewById(R.id.ll_bottom);
            toolbar = itemView.findViewById(R.id.toolbar);
            tv_submit = itemView.findViewById(R.id.tv_submit);
        }
    }

    /**
     * Example with count 3: position 0 shows next only, position 1 shows last, next and the
     * divider line, and position 2 shows last only. With count 1 the whole bottom bar is hidden,
     * which is why it is made visible again at the start.
     */
    private void setView(ViewHolder viewHolder, int positon, int count) {
        viewHolder.bottom.setVisibility(View.VISIBLE);
        // 第一题
        if (positon == 0) {
            // 只有一道题
            if (positon == count - 1) {
                viewHolder.bottom.setVisibility(View.GONE);
            } else {// 多道题
                viewHolder.next.setVisibility(View.VISIBLE);
                viewHolder.last.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
            }
        } else {
            viewHolder.last.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.GONE);
            // 最后一道题
            if (positon == count - 1) {
                viewHolder.next.setVisibility(View.GONE);
            } else {
                viewHolder.next.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps positions 0 to 9 to the fixed labels below. Any other position falls through the switch
     * and returns an empty string.
     */
    private String getName(int positon) {
        String name = "";
        switch (positon) {
            case 0:
                name = "一";
                break;
            case 1:
                name = "二";
                break;
            case 2:
                name = "三";
                break;
            case 3:
                name = "四";
                break;
            case 4:
                name = "五";
                break;
            case 5:
                name = "六";
                break;
            case 6:
                name = "七";
                break;
            case 7:
                name = "八";
                break;
            case 8:
                name = "九";
                break;
            case 9:
                name = "十";
                break;
        }
        return name;
    }

    /**
     * onNext and onLast receive the target position, which is the current position plus or minus
     * one, not the position that was clicked.
     */
    public interface ViewClickListener {
        void onNext(int positon);

        void onLast(int positon);

        void onSubmit(int positon, String id, String content);

        void onFinish();
    }
}
