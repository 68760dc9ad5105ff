/*
 * Shows msg as a short toast through the platform Toast API. Call it from a thread that has a
 * Looper, normally the main thread.
 */
package com.galtavia.yingpu.okhttp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast of a message.
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
