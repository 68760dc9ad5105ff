/*
 * Shows a fixed web page inside a WebView under a back bar titled for it. init loads the page,
 * sets a WebViewClient so links open in the view, adjusts WebSettings, and installs a
 * WebChromeClient. That client opens a loading dialog while progress is below 100 and closes it at
 * 100. dialog1 is shared by its two helper methods and marks whether a dialog exists.
 */
package com.galtavia.yingpu.activity.myself.chongzhi;

import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.okhttp.view.CustomProgressDialog;

public class ChongzhiQuestionDetailActivity extends BaseActivity {

    private WebView details_webView;
    private TextView title_tv;
    private CustomProgressDialog dialog1;
    private RelativeLayout back_rl;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_chongzhi_question_detail);
    }

    @Override
    protected void init() {
        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("安卓充值常见问题");

        details_webView = findViewById(R.id.chongzhi_question_details_webView);
        details_webView.loadUrl("https://api.example/Mobile/Androidpayweb/questionlist.html");
        details_webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Keeps the default decision; with any WebViewClient set, navigations load in this
                // WebView rather than in another app.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        });
        WebSettings set = details_webView.getSettings();
        //开启JavaScript支持
        set.setJavaScriptEnabled(true);
        // 设置缓存模式
        set.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 允许访问内容提供者
        set.setAllowContentAccess(true);
        //关闭数据库加载
        set.setDatabaseEnabled(false);
        // 关闭DOM存储API
        set.setDomStorageEnabled(false);
        //关闭缓存
        set.setAppCacheEnabled(false);
        //不保存密码
        set.setSavePassword(false);

        set.setSaveFormData(false);            //不保存表单数据
        //在加载h5的时候，自适应屏幕大小
        set.setUseWideViewPort(true);
        set.setLoadWithOverviewMode(true);
        // 加载进度变化时显示或关闭加载框
        details_webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Every callback before completion calls openDialog, and its null check stops a
                // second dialog from stacking.
                if (i == 100) {
                    closeDialog();
                } else {
                    openDialog();
                }
            }

            private void openDialog() {
                // If the user cancels the dialog, dialog1 stays non-null but hidden, so no new one
                // appears until progress 100 clears the field.
                if (dialog1 == null) {
                    dialog1 = new CustomProgressDialog(ChongzhiQuestionDetailActivity.this, "正在加载");
                    dialog1.setCancelable(true);
                    dialog1.show();
                }
            }

            private void closeDialog() {
                if (dialog1 != null) {
                    if (dialog1.isShowing()) {
                        dialog1.dismiss();
                    }
                    // Clearing the field lets the next page load open a fresh dialog.
                    dialog1 = null;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
        }
    }

    @Override
    public void handleMsg(Message msg) {

    }
}
