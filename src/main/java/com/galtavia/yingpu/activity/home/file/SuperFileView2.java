/*
 * A FrameLayout holding one centered TextView that reports document state as text. show() sets the
 * loading text, then asks the registered OnGetFilePathListener for the file. The listener answers
 * by calling displayFile, which shows the file's name or a not-found message. onStopDisplay clears
 * the text.
 */
package com.galtavia.yingpu.activity.home.file;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

/**
 * Stand-in for a document renderer (none is rebuilt here).
 * 文档显示区。没有文档渲染器，只显示文件名和状态：show() 向 OnGetFilePathListener 要文件，
 * 显示“文件加载中”；displayFile(file) 显示文件名（文件不存在时显示“文件不存在”）；
 * onStopDisplay() 结束显示。
 */
public class SuperFileView2 extends FrameLayout {

    private final TextView mTextView;
    private OnGetFilePathListener mOnGetFilePathListener;

    public SuperFileView2(Context context) {
        this(context, null);
    }

    public SuperFileView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the text view exists however the view is created. It
     * fills the whole frame.
     */
    public SuperFileView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(Color.parseColor("#333333"));
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        mOnGetFilePathListener = listener;
    }

    public void show() {
        mTextView.setText("文件加载中");
        // With no listener set, nothing more happens and the loading text stays.
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        // A null file and a path missing on disk both show the not-found text.
        if (file != null && file.exists()) {
            mTextView.setText(file.getName());
        } else {
            mTextView.setText("文件不存在");
        }
    }

    public void onStopDisplay() {
        mTextView.setText("");
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView2 mSuperFileView2);
    }
}
