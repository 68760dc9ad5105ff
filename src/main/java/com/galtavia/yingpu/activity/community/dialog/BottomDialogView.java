/*
 * A full-width action sheet anchored to the bottom of the screen, with up to three text actions.
 * The edit flag picks the labels: true shows edit and delete, while false hides the first action
 * and its divider and relabels the second as report. Each tap calls the SelectListener and then
 * dismisses, so setListener must run before any button is pressed.
 */
package com.galtavia.yingpu.activity.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galtavia.yingpu.R;

public class BottomDialogView extends Dialog {
    private Context context;
    private View view;
    private boolean isCancelAble;
    private SelectListener mListener;

    public BottomDialogView(Context context, boolean isCancelAble, boolean notWifi,boolean edit) {
        super(context, R.style.MyDialog);
        view = getLayoutInflater().inflate(R.layout.module_dialog_bottom_edit,null);
        this.context=context;
        this.isCancelAble = isCancelAble;
        TextView follow = view.findViewById(R.id.tv_follow);
        TextView delete = view.findViewById(R.id.tv_delete);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        View line = view.findViewById(R.id.line1);
        // Example: with edit false, only the report and cancel rows are visible; the first row's
        // favorite label is set but never shown.
        if (edit){
            follow.setText("编辑");
            delete.setText("删除");
            follow.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else{
            follow.setText("收藏");
            delete.setText("举报");
            follow.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }


        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onFollow();
                dismiss();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onDelete();
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onCancel();
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(isCancelAble);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * setCanceledOnTouchOutside(true) in onCreate also turns cancelable back on, so this check is
     * what stops back presses from closing a dialog built with isCancelAble false; outside taps
     * still close it.
     */
    @Override
    public void onBackPressed() {
        if (isCancelAble) {
            super.onBackPressed();
        }
    }

    /**
     * Callbacks for the three rows; each is called before the dialog dismisses itself.
     */
    public interface SelectListener{
        void onFollow();
        void onDelete();
        void onCancel();
    }

    public void setListener(SelectListener listener){
        mListener = listener;
    }
}
