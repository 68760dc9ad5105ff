package com.galtavia.yingpu.dialog;

import android.view.View;

/**
 * A dialog as its listeners see it.
 */
public interface IDialog {

    void dismiss();

    interface OnClickListener {
        void onClick(IDialog dialog);
    }

    /** Called once the dialog's layout is inflated, to bind its views. */
    interface OnBuildListener {
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }
}
