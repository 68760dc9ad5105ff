package com.galtavia.yingpu.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts: the plain system one, a centred one for a success, and the fixed notices of the course
 * screens.
 */
public class ToastUtils {

    public static void ShowSystemToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastSuccess(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** A trial covers only the first lesson; another lesson was chosen. */
    public static void toastVideoPage(Context context) {
        toastSuccess(context, "仅第一节可以试看，购买后可观看全部课程");
    }

    /** The course resources open only after the course is bought. */
    public static void toastKCResource(Context context) {
        toastSuccess(context, "购买课程后才能查看课程资源");
    }
}
