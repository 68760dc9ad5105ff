/*
 * Reads the current DisplayMetrics on each call, so the values follow the resources of the given
 * Context.
 */
package com.galtavia.yingpu.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp and px conversion and screen sizes.
 */
public class PxUtil {

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dp2Px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds the value; for example 10 dp at density 2.75 is
        // 27.5 px, which gives 28.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        // Same rounding the other way: 100 px at density 3 is 33.3 dp, which gives 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The height of the system status bar in px, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
