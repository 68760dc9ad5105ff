package com.galtavia.yingpu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its vertical scroll position to a listener.
 */
public class ImproveWebView extends WebView {

    private WebScrollListener mListener;

    public ImproveWebView(Context context) {
        super(context);
    }

    public ImproveWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImproveWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(WebScrollListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onWebViewScroll(t);
        }
    }

    public interface WebScrollListener {
        void onWebViewScroll(int scrollY);
    }
}
