/*
 * Shows a fixed-size confirmation dialog with a tip text and two buttons, whose wording comes from
 * the "position" argument (1 or 2). newInstance stores that value in the arguments; onCreateView
 * reads it back, inflates the layout and fills the texts. Both button clicks are forwarded with
 * the same position to a TaskDialogListener, which must be set through setListener before any
 * click, and onStart sizes the dialog window to 304 by 126 dp.
 */
package com.galtavia.yingpu.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.utils.PxUtil;

public class VideoTaskDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context mContext;

    private View mView;
    private TextView mContent;
    private TextView mCancel;
    private TextView mSure;
    /**
     * Copied from the arguments in onCreateView and passed unchanged to every listener callback.
     */
    private int position;        //标记

    private TaskDialogListener mListener;

    /**
     * Instances must come from here, because onCreateView reads the arguments Bundle and would
     * fail without one.
     */
    public static VideoTaskDialogFragment newInstance(int data) {
        Bundle args = new Bundle();
        VideoTaskDialogFragment fragment = new VideoTaskDialogFragment();
        args.putInt("position", data);     //传1或者2 1为完成任务/2为提交任务
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar and gives the dialog window the transparent trans color, so only
        // the inflated layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.trans);
        position = getArguments().getInt("position");
        mView = inflater.inflate(R.layout.module_popupwindows_video_task, container, false);
        initData();
        return mView;
    }

    public void setListener(TaskDialogListener mListener) {
        this.mListener = mListener;
    }


    private void initData() {
        mContent = (TextView) mView.findViewById(R.id.tv_tips);
        mCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        mSure = (TextView) mView.findViewById(R.id.tv_sure);

        // Only 1 and 2 set text; any other value keeps the texts declared in the layout, while the
        // buttons still work and report that value.
        switch (position) {
            case 1:
                mContent.setText(R.string.task_finish);
                mCancel.setText(R.string.task_finish_canle);
                mSure.setText(R.string.task_finish_sure);
                break;
            case 2:
                mContent.setText(R.string.task_submit);
                mCancel.setText(R.string.task_submit_canle);
                mSure.setText(R.string.task_submit_sure);
                break;
        }

        mCancel.setOnClickListener(this);
        mSure.setOnClickListener(this);

    }

    /**
     * Neither button dismisses the dialog here; closing it is up to the listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:        //取消
                mListener.onFinsh(position);
                break;

            case R.id.tv_sure:        //确定
                mListener.onSure(position);
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        if (dialog != null) {
            // 屏幕的宽度
            DisplayMetrics metrics = new DisplayMetrics();
            // The screen metrics are filled here but not used; the size comes only from the fixed
            // dp values below.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // 304 and 126 are converted from dp to pixels by PxUtil so the dialog keeps the same
            // physical size across screen densities.
            int width = (int) PxUtil.dpToPx(getContext(), 304);
            int height = (int) PxUtil.dpToPx(getContext(), 126);
            dialog.getWindow().setLayout(width, height);
        }
    }


    /**
     * Both methods receive the position given to newInstance. onFinsh handles the cancel button
     * and onSure the confirm button.
     */
    public interface TaskDialogListener {

        void onFinsh(int position);

        void onSure(int position);

    }
}
