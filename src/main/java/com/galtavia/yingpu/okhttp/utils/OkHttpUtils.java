package com.galtavia.yingpu.okhttp.utils;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.OkHttpClient;
import com.galtavia.yingpu.okhttp.builder.GetBuilder;
import com.galtavia.yingpu.okhttp.builder.PostFileBuilder;
import com.galtavia.yingpu.okhttp.builder.PostFormBuilder;
import com.galtavia.yingpu.okhttp.builder.PostStringBuilder;

/**
 * Holds the one OkHttpClient of the app and the main-thread Handler that request callbacks are
 * posted to. get/post/postString/postFile start a request builder.
 */
public class OkHttpUtils {

    private static OkHttpUtils mInstance;

    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient();
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static PostFileBuilder postFile() {
        return new PostFileBuilder();
    }

    /** Cancels every running or queued request with this tag. */
    public void cancelTag(Object tag) {
        mOkHttpClient.cancel(tag);
    }
}
