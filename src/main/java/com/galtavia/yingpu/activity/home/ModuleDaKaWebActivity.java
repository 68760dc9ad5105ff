/*
 * Shows one entry's web page in a WebView, with share, back and join buttons. The join button's
 * label and target depend on whether the entry is bought. init reads the extras, wires both web
 * clients and applies initWebView settings, and only then loads url. InsideWebChromeClient swaps
 * the page for a full-screen video view and back, forcing landscape and then portrait. Meanwhile
 * onConfigurationChanged toggles full-screen window flags and hides the join button in landscape.
 * The WebView is paused, resumed and destroyed along with the activity.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.dialog.ShareDialogFragment;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.activity.pay.KanDaKaPayActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.okhttp.utils.LogUtil;
import com.galtavia.yingpu.okhttp.view.CustomProgressDialog;

public class ModuleDaKaWebActivity extends BaseActivity {

    /**
     * Loading dialog managed by InsideWebChromeClient. It is null when no dialog is held, which is
     * how openDialog knows to create one.
     */
    private CustomProgressDialog dialog1;
    private WebView details_webView;
    private InsideWebViewClient mInsideWebViewClient;
    private RelativeLayout back_rl;
    private String url;
    private String title;
    private TextView join_tv;
    private String a_id;
    private String if_buy;
    private LinearLayout details_webView_ll;
    private InsideWebChromeClient mInsideWebChromeClient;

    private ImageView share;
    private ShareDialogFragment mShareDialogFragment;

    private String shareUrl;
    /**
     * Read with getInt, so it is 0 when the extra is absent, as when opened from
     * ModuleDaKaActivity; only 4 changes what the back button does.
     */
    private int action;
    private TextView title_tv;


    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_module_da_ka_web);
    }

    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // action, share_url and title are read only when extras exist. a_id, url and if_buy
            // are read straight from the intent and stay null when missing.
            action = bundle.getInt("action");
            shareUrl = bundle.getString("share_url");
            title = bundle.getString("title");
        }
        a_id = getIntent().getStringExtra("a_id");
        url = getIntent().getStringExtra("url");
        if_buy = getIntent().getStringExtra("if_buy");

        share = findViewById(R.id.iv_share);
        share.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("大咖学院");
        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        join_tv = findViewById(R.id.join_tv);
        join_tv.setOnClickListener(this);
        // if_buy "1" means bought; any other value, null included, shows the join label. The same
        // test picks the target in onClick.
        if("1".equals(if_buy)){
            join_tv.setText("已购买，继续学习");
        }else {
            join_tv.setText("加入学习");
        }
        details_webView_ll = findViewById(R.id.details_webView_ll);
        details_webView = findViewById(R.id.details_webView);

        LogBaseInfo(url);
        mInsideWebChromeClient = new InsideWebChromeClient();
        mInsideWebViewClient = new InsideWebViewClient();
        // Clients and settings are applied before loadUrl so the first load already uses them.
        details_webView.setWebViewClient(mInsideWebViewClient);
        details_webView.setWebChromeClient(mInsideWebChromeClient);

        initWebView();

        details_webView.loadUrl(url);
    }

    private void initWebView() {
        // LOAD_CACHE_ELSE_NETWORK uses cached copies even when stale, and goes to the network only
        // when nothing is cached.
        WebSettings settings = details_webView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);

        //设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);

        settings.setBlockNetworkImage(false);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        // Content and file access are allowed, but pages loaded from file URLs may not read other
        // files or other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDatabaseEnabled(false); // 关闭 database storage API 功能
        settings.setAppCacheEnabled(false); // 关闭 application Caches 功能
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setSupportZoom(true);//支持缩放

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //系统版本5.0及以上
            // From Android 5.0 on, compatibility mode lets some insecure subresources, such as
            // images, load inside secure pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // A new share dialog is built on each tap, carrying the share_url extra and a null
                // share ID.
                mShareDialogFragment = new ShareDialogFragment();
                mShareDialogFragment.setActivity(this);
                mShareDialogFragment.setContent("大咖学院");
                mShareDialogFragment.setUrl(shareUrl);
                mShareDialogFragment.setShareType(ShareType.DaKa);
                mShareDialogFragment.setShareID(null);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                mShareDialogFragment.show(ft, "share");
                break;
            case R.id.title_back:
                // With action 4 the list activity is opened before this one closes, so back lands
                // on the list; otherwise the activity simply finishes.
                if(4 == action) {
                    startActivity(new Intent(this, ModuleDaKaActivity.class));
                    finish();
                }else {
                    finish();
                }
                break;
            case R.id.join_tv:
                Intent intent = new Intent();
                // Bought entries open VideoPageActivity with fixed extra values, and others open
                // KanDaKaPayActivity. This activity then finishes, so going back from the target
                // skips this page.
                if("1".equals(if_buy)){
                    intent.setClass(this, VideoPageActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("single_buy_cid", "67");
                    intent.putExtra("type", "99");
                    intent.putExtra("shareType", "99");
                } else {
                    intent.setClass(this, KanDaKaPayActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("type", "99");
                }
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Left empty because this activity starts no tagged requests of its own.
     */
    @Override
    public void handleMsg(Message msg) {
    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the WebView stop and restart work such as animations
        // while the activity is hidden.
        details_webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        details_webView.onResume();
    }

    @Override
    public void onDestroy() {
        // The cache is cleared and the WebView destroyed before the activity's own teardown in
        // super.onDestroy.
        details_webView.clearCache(true);
        details_webView.destroy();
        super.onDestroy();
    }

    /**
     * 处理屏幕旋转实现横竖屏
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: // 横屏

                // Landscape swaps the force-not-full-screen flag for full-screen and hides the
                // join button; portrait reverses both.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                join_tv.setVisibility(View.GONE);

                break;
            case Configuration.ORIENTATION_PORTRAIT: // 竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                join_tv.setVisibility(View.VISIBLE);
                break;
        }
    }

    private class InsideWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.printLog_E(url);
            // Returning true stops the WebView from following links inside the page; the target
            // url is only logged, so the loaded page stays in place.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


    }



    private class InsideWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
            // h5的视频播放，启动全屏播放，支持横竖屏转向
            super.onShowCustomView(view, customViewCallback);
            // Only one custom view is held at a time. A second request while one is showing is
            // dismissed at once through its own callback.
            if (this.mCustomView != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            this.mCustomView = view;
            // The video view goes into the same container as the WebView, the WebView is hidden,
            // and the screen is forced to landscape.
            details_webView_ll.addView(mCustomView);
            this.mCustomViewCallback = customViewCallback;
            details_webView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        }

        @Override
        public void onHideCustomView() {
            // 退出全屏播放
            details_webView.setVisibility(View.VISIBLE);
            // The WebView was made visible just above, so it reappears even when no custom view is
            // held and this returns early.
            if (this.mCustomView == null) {
                return;
            }

            this.mCustomView.setVisibility(View.GONE);
            details_webView_ll.removeView(this.mCustomView);
            // The callback is told the view is gone, and the field is cleared so the next
            // onShowCustomView is accepted. Portrait is then restored.
            mCustomViewCallback.onCustomViewHidden();
            this.mCustomView = null;

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress below 100 shows the dialog and 100 closes it. For example, updates of 10,
            // 60 and 100 create it on 10, do nothing on 60 and dismiss it on 100.
            if (newProgress == 100) {
                closeDialog();
            } else {
                openDialog();
            }
        }

        private void openDialog() {
            // Creating the dialog only while the field is null keeps a single dialog across the
            // many progress calls of one load.
            if (dialog1 == null) {
                dialog1 = new CustomProgressDialog(ModuleDaKaWebActivity.this, "正在加载");
                dialog1.setCancelable(true);
                dialog1.show();
            }
        }

        private void closeDialog() {
            if (dialog1 != null && dialog1.isShowing()) {
                dialog1.dismiss();
                // Clearing the field lets the next load's progress create a fresh dialog.
                dialog1 = null;
            }
        }


    }
}
