/*
 * Hosts a sign-in web page or its rules page in an `ImproveWebView`, chosen from the `title`
 * extra. `shouldOverrideUrlLoading` turns two custom link schemes into activity launches, keeps
 * same-host links inside the view, and hands all other links to an external viewer. Page
 * JavaScript can call `sign.success()`, which posts `SignSuccess` on the default EventBus. A
 * progress dialog stays up while loading. The title bar background switches on the scroll offset
 * passed to `onWebViewScroll`.
 */
package com.galtavia.yingpu.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.MyIntegralActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.SignSuccess;
import com.galtavia.yingpu.okhttp.view.CustomProgressDialog;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.ImproveWebView;

import org.greenrobot.eventbus.EventBus;

public class ModuleSignWebViewActivity extends BaseActivity implements ImproveWebView.WebScrollListener {
    private ImproveWebView webview;
    private RelativeLayout back_rl;
    private String title;
    private FrameLayout mLayout;
    private CustomProgressDialog dialog1;
    private TextView title_tv;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.module_activity_sign_webview_layout);
    }

    @Override
    protected void init() {
        webview = (ImproveWebView) findViewById(R.id.webview);
        mLayout = (FrameLayout) findViewById(R.id.fl_top);
        title_tv = (TextView) findViewById(R.id.tv_title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        String url = null;
        if (bundle != null) {
            title = bundle.getString("title");
            if (title.equals("签到规则")) {
                title_tv.setText(title);
                url = "http://host.example/mobile/sign/rule";
            } else {
                url = "https://host.example/mobile/sign/index?token=" + SharedPreferencesUtil.getToken(ModuleSignWebViewActivity.this);
            }
        } else {
            url = "https://host.example/mobile/sign/index?token=" + SharedPreferencesUtil.getToken(ModuleSignWebViewActivity.this);
        }
        // The host of the first URL decides which later links stay in this WebView. If it is null,
        // every link that is not a custom scheme goes to an external viewer.
        final String pageHost = Uri.parse(url).getHost();
        webview.setListener(this);
        // Registered before `loadUrl` so the `sign` object is injected into the first page load.
        webview.addJavascriptInterface(new JavaScriptInterface(this), "sign");
        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    //自定义规则
                    if (url.contains("jifen://toMyIntrgral")) {
                        Intent intent = new Intent(ModuleSignWebViewActivity.this, MyIntegralActivity.class);
                        startActivity(intent);
                        return true;
                    } else if (url.contains("jifen://rule")) {
                        Intent intent = new Intent(ModuleSignWebViewActivity.this, ModuleSignWebViewActivity.class);
                        intent.putExtra("title", "签到规则");
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                //本站链接在当前页面加载，其他链接交给浏览器打开
                Uri uri = Uri.parse(url);
                // Host comparison ignores case. After the external hand-off this path always
                // returns true, so the WebView never loads a different-host URL on its own, even
                // when no activity can handle it.
                if (pageHost != null && pageHost.equalsIgnoreCase(uri.getHost())) {
                    webview.loadUrl(url);
                    return true;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    Log.e("ModuleSignWebVie", "no activity for " + uri.getScheme());
                }
                return true;
            }
        });

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // No HTTP cache, and database, DOM storage and app cache are all off, so each visit
        // fetches the page again and keeps no web storage.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(false);
        webSettings.setDomStorageEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        //自适应屏幕大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress below 100 opens the dialog, but `openDialog` creates one only when
                // `dialog1` is null, so repeated progress events never stack dialogs.
                if (newProgress == 100) {
                    closeDialog();
                } else {
                    openDialog();
                }
            }

            // 网页加载时的dialog
            private void openDialog() {
                if (dialog1 == null) {
                    dialog1 = new CustomProgressDialog(ModuleSignWebViewActivity.this, "正在加载");
                    dialog1.setCancelable(true);
                    dialog1.show();
                }
            }

            private void closeDialog() {
                if (dialog1 != null) {
                    if (dialog1.isShowing()) {
                        dialog1.dismiss();
                    }
                    // Clearing the reference lets the next page load create a fresh dialog.
                    dialog1 = null;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }

    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void onWebViewScroll(int scrollY) {
        // 滚动超过 20 后标题栏显示背景色，否则透明
        if (scrollY >= 20) {
            mLayout.setBackgroundColor(Color.parseColor("#40b36f"));
        } else {
            mLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    public class JavaScriptInterface {
        private Context mContext;

        public JavaScriptInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void success() {
            Log.e("ModuleSignWebVie", "toMyIntrgral");
            EventBus.getDefault().post(new SignSuccess());
        }
    }
}
