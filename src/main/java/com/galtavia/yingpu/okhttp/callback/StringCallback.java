package com.galtavia.yingpu.okhttp.callback;

import com.squareup.okhttp.Request;

/**
 * Callback of one request, called on the main thread: onBefore before the call is sent,
 * inProgress while a request body is uploaded (0..1), onResponse with the body text of a
 * successful reply or onError, and onAfter last in every case.
 */
public abstract class StringCallback {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    public void inProgress(float progress) {
    }

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(String response);
}
