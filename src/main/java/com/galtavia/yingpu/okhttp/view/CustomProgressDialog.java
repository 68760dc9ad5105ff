package com.galtavia.yingpu.okhttp.view;

import android.content.Context;
import android.app.Dialog;
import android.widget.TextView;

import com.galtavia.yingpu.R;

/**
 * Loading dialog: a spinner with a message, shown while a request runs.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, String message) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_custom_progress);
        ((TextView) findViewById(R.id.custom_progress_message)).setText(message);
        setCanceledOnTouchOutside(false);
    }
}
