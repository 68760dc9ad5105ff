/*
 * Adapts the string callback to OkHttpListener: the int id given at construction is passed back
 * with either the response body or the exception message. The optional progress dialog is shown in
 * onBefore and dismissed in onAfter.
 */
package com.galtavia.yingpu.okhttp.request;

import com.squareup.okhttp.Request;
import com.galtavia.yingpu.okhttp.callback.StringCallback;
import com.galtavia.yingpu.okhttp.listener.OkHttpListener;
import com.galtavia.yingpu.okhttp.utils.LogUtil;
import com.galtavia.yingpu.okhttp.view.CustomProgressDialog;

public class MyStringCallback extends StringCallback {

    private OkHttpListener listener ;
    private int tag;

    private CustomProgressDialog dialog;

    public MyStringCallback(int tag, OkHttpListener listener ,CustomProgressDialog mDialog) {
        this.listener = listener ;
        this.tag = tag ;
        this.dialog = mDialog ;
    }

    @Override
    public void onError(Request request, Exception e) {
        // Only the message text is forwarded, so the listener gets whatever getMessage returns,
        // which may be null.
        listener.onException(tag,e.getMessage());
    }

    @Override
    public void onResponse(String s) {

        LogUtil.printLog_D(s);
        listener.onComplete(tag,s) ;
    }

    @Override
    public void onAfter() {
        super.onAfter();
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        if(dialog!=null){
            dialog.show();
        }

    }


    @Override
    public void inProgress(float progress) {
        super.inProgress(progress);
    }


}
