/*
 * Shows a web page in a WebView and links it to native screens: the launching intent supplies the
 * URL, a layout type and share data, and init sets up the title bar, WebView settings, clients and
 * a JavaScript object before loading that URL. InsideWebViewClient takes over every navigation,
 * turning custom-scheme and some http links into purchase, share, contact, phone or close actions
 * and loading all other URLs itself. Purchase links set flags (isBuy, isShopPay) and purchase
 * events set isBuyThis; onRestart, onResume, onActivityResult and the EventBus handler read these
 * to reload the same URL when the user returns. InsideWebChromeClient handles full-screen video, a
 * loading dialog driven by page progress, and file pickers whose callbacks wait in fields until
 * onActivityResult answers them.
 */
package com.galtavia.yingpu.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.activity.ShareVideoActivity;
import com.galtavia.yingpu.activity.myself.ContactMeActivity;
import com.galtavia.yingpu.activity.pay.PayResultActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.eventbusBean.LineTrainDetailsEvent;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.okhttp.utils.LogUtil;
import com.galtavia.yingpu.okhttp.view.CustomProgressDialog;
import com.galtavia.yingpu.pop.CallPhonePopWindow;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class DetailsActivity extends BaseActivity {
    /**
     * Request code for the older openFileChooser path; onActivityResult answers mUploadMessage
     * only for this code, on devices below Lollipop.
     */
    private static final int FILECHOOSER_RESULTCODE = 2;
    /**
     * Request code used by onShowFileChooser; on Lollipop and later, onActivityResult ignores file
     * results under any other code.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Static copy of the course a_id parsed from the last purchase link, so any class in the app
     * can read it without an intent extra.
     */
    public static String lineTrain_a_id;
    private final String TAG = "DetailsActivity+";
    private String shijian, city, dress, buy_price, only_buy;
    private String a_id;
    private String id;
    private String name;
    private View details_top;
    private LinearLayout details_webView_ll;
    /**
     * Layout selector from the "type" extra: 0 and 9 keep the title bar and add a share button,
     * and any other value hides the top bar; onKeyDown also checks whether it is 0.
     */
    private int type;
    private WebView details_webView;
    private RelativeLayout title_right_text;
    private TextView title_tv;
    private InsideWebViewClient mInsideWebViewClient;
    private InsideWebChromeClient mInsideWebChromeClient;
    private String url;
    private String isSvipStart;
    /**
     * Guards onRestart: it is 0 after onCreate, so the first restart only sets it to 1 and later
     * restarts may reload the page.
     */
    private int num;
    private Context thisContext;
    /**
     * Single-Uri callback from the older openFileChooser overloads; it is nulled after one
     * delivery so it is never answered twice.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Uri-array callback from onShowFileChooser on Lollipop and later; it holds at most one
     * pending request at a time.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Set to 1 by a successful purchase event; onResume sets it back to 0 and reloads, so each
     * purchase causes one reload there.
     */
    private int isBuyThis = 0;

    /**
     * Read from the extras bundle; it controls the title-bar back button: 3 opens the
     * line-training list, 2 reopens the module screen with id and name, and other values fall
     * through to the tag and history checks.
     */
    private int action = 0;
    /**
     * closeShareBtn equal to "close" hides the share button for type 0; share_url and
     * share_content are passed to every share screen.
     */
    private String share_url, share_content, shareType, closeShareBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // num is reset before init so a fresh instance never reloads on its first onRestart.
        num = 0;
        thisContext = this;
        setOnCreate();
        init();
    }

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_details);
    }

    /**
     * When it equals "LineTrainTag", the title back button only finishes and does not step through
     * WebView history.
     */
    private String LineTrainTag = null;
    private int isBuy = 0;//0是还没买这个产品,1 是买过了

    @SuppressLint("JavascriptInterface")
    @Override
    protected void init() {
        // Snapshot of the SVIP flag at start; onResume compares it with the stored value to spot a
        // change from "0" to "1".
        isSvipStart = SharedPreferencesUtil.getIsSVIP(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, action stays 0 and id and name stay null, so the back button uses the
        // history branch.
        if (bundle != null) {
            action = bundle.getInt("action");
            id = bundle.getString("id");
            name = bundle.getString("name");
        }
        // Share extras default to empty strings because the later switch on shareType would throw
        // NullPointerException on a null String.
        share_url = getIntent().getStringExtra("weixin_share_url") == null ? "" : getIntent().getStringExtra("weixin_share_url");
        share_content = getIntent().getStringExtra("weixin_share_content") == null ? "" : getIntent().getStringExtra("weixin_share_content");
        shareType = getIntent().getStringExtra("shareType") != null ? getIntent().getStringExtra("shareType") : "";
        buy_price = getIntent().getStringExtra("buy_price");
        only_buy = getIntent().getStringExtra("only_buy");
        LineTrainTag = getIntent().getStringExtra("LineTrainTag");
        closeShareBtn = getIntent().getStringExtra("closeShareBtn");

        // Starts as "bought" so onRestart does not reload until a purchase link in the page sets
        // it to 0.
        isBuy = 1;

        type = getIntent().getIntExtra("type", 0);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_right_text = (RelativeLayout) findViewById(R.id.title_right_text);
        details_top = findViewById(R.id.details_top);

        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: action first, then the line-training tag, then WebView
                // history, so an action of 2 or 3 wins even when the page has history.
                if (action == 3) {
                    Intent intent = new Intent(DetailsActivity.this, LineTrainNewActivity.class);
                    startActivity(intent);
                    finish();
                } else if (action == 2) {
                    Intent intent = new Intent(DetailsActivity.this, ModuleActivity.class);
                    intent.putExtra("cid", id);
                    intent.putExtra("moduleName", name);
                    startActivity(intent);
                    finish();
                } else if (LineTrainTag != null && "LineTrainTag".equals(LineTrainTag)) {//从线下培训进来的
                    finish();
                } else {
                    if (details_webView.canGoBack()) {
                        // Once the page reaches the order list, back closes the screen instead of
                        // going back through earlier pages in history.
                        if (details_webView.getUrl().contains("http://teacher.school.example/mobile/user/order_list")) {
                            finish();
                        } else {
                            details_webView.goBack();
                        }
                    } else {
                        finish();
                    }
                }
            }
        });

        details_webView_ll = (LinearLayout) findViewById(R.id.details_webView_ll);
        details_webView = (WebView) findViewById(R.id.details_webView);

        url = getIntent().getStringExtra("url");
        Log.e("DetailsActivity+", "init: " + url);
        // Type picks the title-bar layout; type 0 uses a fixed title, type 9 takes its title from
        // the "title" extra.
        switch (type) {
            case 0:
                title_tv.setText("示例课堂");
                // Any closeShareBtn value other than "close", including null, shows the share
                // button.
                if (!"close".equals(closeShareBtn)) {
                    title_right_text.setVisibility(View.VISIBLE);
                    title_right_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            // An unmatched shareType does nothing here, because startActivity is
                            // called only inside the two cases.
                            switch (shareType) {
                                case ShareType.JiaoCai:
                                    intent.setClass(DetailsActivity.this, ShareVideoActivity.class);
                                    intent.putExtra("shareId", getIntent().getStringExtra("shareId"));
                                    intent.putExtra("module_class_iv", getIntent().getStringExtra("a_pic"));
                                    intent.putExtra("module_title", getIntent().getStringExtra("a_title"));
                                    intent.putExtra("author_name", "");
                                    intent.putExtra("author_job", "");
                                    intent.putExtra("c_name", getIntent().getStringExtra("c_name"));
                                    intent.putExtra("a_id", getIntent().getStringExtra("a_id"));
                                    intent.putExtra("shareHaiBaoPage", ShareType.ShareVideoActivity_Page_TeachingMaterial);
                                    intent.putExtra("shareHaiBaoModule", ShareType.ShareVideoActivity_TeachingMaterial);
                                    intent.putExtra("weixin_share_url", share_url);
                                    intent.putExtra("weixin_share_content", share_content);
                                    intent.putExtra("shareType", shareType);
                                    // Logs the share type and id before the share screen starts.
                                    LogBaseInfo("type=非" + " + shareType=" + shareType + "close id=" + getIntent().getStringExtra("shareId"));
                                    startActivity(intent);
                                    break;
                                case ShareType.XianXiaPeiXun:
                                    intent.setClass(DetailsActivity.this, ShareActivity.class);
                                    intent.putExtra("shareId", getIntent().getStringExtra("shareId"));
                                    intent.putExtra("weixin_share_url", share_url);
                                    intent.putExtra("weixin_share_content", share_content);
                                    intent.putExtra("shareType", shareType);
                                    LogBaseInfo("type=非" + " + shareType=" + shareType + "close id=" + getIntent().getStringExtra("shareId"));
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                } else {
                    title_right_text.setVisibility(View.GONE);
                }
                break;
            case 9:
                title_tv.setText(getIntent().getStringExtra("title"));
                title_right_text.setVisibility(View.VISIBLE);
                title_right_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The intent starts aimed at ShareActivity, so in type 9 an unmatched
                        // shareType still opens ShareActivity with the common share extras added
                        // after the switch.
                        Intent intent = new Intent(DetailsActivity.this, ShareActivity.class);
                        switch (shareType) {
                            case ShareType.JiaoCai:
                                intent.setClass(DetailsActivity.this, ShareVideoActivity.class);
                                intent.putExtra("shareId", getIntent().getStringExtra("shareId"));
                                intent.putExtra("module_class_iv", getIntent().getStringExtra("a_pic"));
                                intent.putExtra("module_title", getIntent().getStringExtra("a_title"));
                                intent.putExtra("author_name", "");
                                intent.putExtra("author_job", "");
                                intent.putExtra("c_name", getIntent().getStringExtra("c_name"));
                                intent.putExtra("a_id", getIntent().getStringExtra("a_id"));
                                intent.putExtra("shareHaiBaoPage", ShareType.ShareVideoActivity_Page_TeachingMaterial);
                                intent.putExtra("shareHaiBaoModule", ShareType.ShareVideoActivity_TeachingMaterial);
                                break;
                            case ShareType.XianXiaPeiXun:
                                intent.setClass(DetailsActivity.this, ShareActivity.class);
                                intent.putExtra("shareId", getIntent().getStringExtra("shareId"));
                                break;
                        }
                        // These extras are added after the switch, so both share screens get the
                        // same URL, content and type.
                        intent.putExtra("weixin_share_url", share_url);
                        intent.putExtra("weixin_share_content", share_content);
                        intent.putExtra("shareType", shareType);
                        LogBaseInfo("type=非" + " + shareType=" + shareType + "close id=" + getIntent().getStringExtra("shareId"));
                        startActivity(intent);
                    }
                });
                break;
            case 1:
                // Type 1 and all other values hide the top bar, leaving only the WebView.
                details_top.setVisibility(View.GONE);
                break;
            default:
                details_top.setVisibility(View.GONE);
                break;
        }

        LogBaseInfo(url);
        mInsideWebChromeClient = new InsideWebChromeClient();
        mInsideWebViewClient = new InsideWebViewClient();
        // Both clients and the JavaScript object are attached before loadUrl, so the first page's
        // navigations and progress already go through them.
        details_webView.setWebViewClient(mInsideWebViewClient);
        details_webView.setWebChromeClient(mInsideWebChromeClient);
        // Page scripts see this object under the name "comment" and can call its comment(int,
        // String) method.
        details_webView.addJavascriptInterface(new JavaScripInterface(thisContext), "comment");

        initWebView();
        details_webView.loadUrl(url);

        details_webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only image hits are handled; getExtra carries the image URL, and a null URL
                // shows a toast instead of opening the picture screen.
                WebView.HitTestResult result = details_webView.getHitTestResult();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    LogBaseInfo("click-long-pic" + "url=" + result.getExtra());
                    if (result.getExtra() != null) {
                        Intent intent = new Intent(DetailsActivity.this, DetailsPicActivity.class);
                        intent.putExtra("picURL", result.getExtra());
                        startActivity(intent);
                    } else {
                        Toast.makeText(DetailsActivity.this, "该图片不支持下载", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning true consumes every long press, including on non-image content.
                return true;
            }
        });
    }

    /**
     * Set by a shop-payment link; onResume clears it and reloads once after the payment screen
     * returns.
     */
    private boolean isShopPay = false;

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {

        }
    }

    @Override
    public void onClick(View view) {

    }

    private void initWebView() {
        WebSettings settings = details_webView.getSettings();
        // JavaScript must be on for the page scripts and the "comment" bridge to run.
        settings.setJavaScriptEnabled(true);

        // LOAD_CACHE_ELSE_NETWORK serves cached copies even when they are stale, and goes to the
        // network only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setBlockNetworkImage(false);
        settings.setAllowContentAccess(true);

        // File access is allowed, but scripts in file URLs cannot read other files or reach other
        // origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);

        // A wide viewport plus overview mode makes the page fit the screen width when first shown.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);

        // setMixedContentMode exists only from API 21, so the guard keeps older devices from
        // calling it.
        if (Build.VERSION.SDK_INT >= 21)
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * 清除所有的cookie；
     */
    private void removeAllCookie() {
        // CookieSyncManager.createInstance must run before getInstance is used, and sync then
        // flushes the removals on older WebViews.
        CookieSyncManager.createInstance(details_webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For type 0 the back key finishes at once whatever the history; other types step back and
        // consume the key, finishing only when no history is left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type != 0) {
                if (details_webView.canGoBack()) {
                    details_webView.goBack();
                    return true;
                } else {
                    this.finish();
                }
            } else {
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Example: with num at 0 the first restart sets it to 1; with num at 1 and isBuy at 0
        // after a purchase link, the restart reloads url.
        if (num == 0) {
            num = 1;
        } else {
            if (isBuy == 0) {
                details_webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape makes the window full screen and portrait forces it out, matching the
        // orientations the chrome client requests for custom views.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //切换到当前屏幕为横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                break;

            case Configuration.ORIENTATION_PORTRAIT:
                //切换到当前屏幕为竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView here and resuming it in onResume keeps its processing in step with
        // the activity.
        details_webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        details_webView.onResume();
        // Every resume clears cookies, the HTTP cache and form data before any reload, so reloaded
        // pages start without stored session cookies.
        removeAllCookie();
        details_webView.clearCache(true);
        details_webView.clearFormData();

        //内部缓存
        File intCache = getCacheDir();
        intCache.delete();
        // Example: isSvipStart "0" and stored "1" sets isSvipStart to "1" and reloads once; later
        // resumes see "1" and skip this.
        if ("1".equals(SharedPreferencesUtil.getIsSVIP(this)) && "0".equals(isSvipStart)) {//开始状态是0、当前状态是1时刷新
            isSvipStart = "1";
            details_webView.loadUrl(url);
            LogBaseInfo("变成了SVIP");
        }
        // The three reload checks are independent; each one resets its own flag, so each cause
        // reloads only once.
        if (1 == isBuyThis) {
            isBuyThis = 0;
            details_webView.loadUrl(url);
            LogBaseInfo("买了以后");
        }
        if (isShopPay) {
            isShopPay = false;
            details_webView.loadUrl(url);
            LogBaseInfo("是商城购物");
        }

    }

    @Override
    public void onBackPressed() {
        // Walks back through WebView history first, leaving the screen only when nothing is left.
        if (details_webView.canGoBack()) {
            details_webView.goBack();
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity is still alive.
        details_webView.destroy();
        super.onDestroy();
    }

    /**
     * 接收事件 后 刷洗页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLineTrainDetailsEvent(LineTrainDetailsEvent event) {
        Log.e(TAG, "onLineTrainDetailsEvent: " + event.getMessage());
        String eventString = event.getMessage().toString();
        if (eventString != null) {
            switch (eventString) {
                // Success sets isBuyThis and opens the result screen for request 1008;
                // onActivityResult reloads after the screen returns.
                case "1"://购买成功。刷新页面
                    isBuyThis = 1;
                    Intent intent = new Intent(this, PayResultActivity.class);
                    intent.putExtra("payResult", 1);//0 失败，1 成功
                    startActivityForResult(intent, 1008);

                    break;
                case "0"://购买失败。不刷新页面

                    // Failure opens the same result screen with payResult 0 and does not set
                    // isBuyThis.
                    Intent intent2 = new Intent(this, PayResultActivity.class);
                    intent2.putExtra("payResult", 0);//0 失败，1 成功
                    startActivityForResult(intent2, 1008);
                    break;
                // Message "3" reloads directly, with no result screen.
                case "3":
                    LogBaseInfo("购买SVIP成功");
                    details_webView.loadUrl(url);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1008 reloads whatever the result code, so the page shows the new purchase state.
        if (requestCode == 1008) {
            LogBaseInfo("requestCode==1008");
            details_webView.loadUrl(url);

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later every other request code, 1008 included, returns here after
            // the reload above.
            if (requestCode != DetailsActivity.REQUEST_SELECT_FILE) {
                return;
            }
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null) {
                    return;
                }
                // parseResult gives null on cancel, so the page's pending upload is always
                // answered; the field is then cleared so it is not answered twice.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadMessage = null;
            }
        } else {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null == mUploadMessage) {
                    return;
                }
                // Below Lollipop the result stays null unless the picker returned RESULT_OK with
                // data, and the callback is still answered so the page stops waiting.
                Uri result = null;
                if (data != null && resultCode == RESULT_OK) {
                    result = data.getData();
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;

            } else {
                // Below Lollipop, any request code other than FILECHOOSER_RESULTCODE, including
                // 1008, shows this toast.
                Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
            }

        }

    }

    //设置WebView运行JS
    public class JavaScripInterface {

        /**
         * Context used to start the comment screen; init passes the activity itself.
         */
        private Context mContext;

        public JavaScripInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void comment(int id, String c_id) {
            Intent intent = new Intent(mContext, CommentActivity.class);
            intent.putExtra("type", id);
            intent.putExtra("id", c_id);
            mContext.startActivity(intent);

        }
    }

    private class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogUtil.printLog_E(url);
            if (url.contains("peixun://info.html?")) {//购买课程

                // Each query value is parsed again from the full URL; a missing parameter gives
                // null.
                a_id = Uri.parse(url).getQueryParameter("a_id");
                lineTrain_a_id = a_id;
                shijian = Uri.parse(url).getQueryParameter("shijian");
                city = Uri.parse(url).getQueryParameter("city");
                dress = Uri.parse(url).getQueryParameter("dress");
                String BuyPrice = Uri.parse(url).getQueryParameter("buy_price");
                // is_open stays 0 when the parameter is missing or not numeric, since parseInt
                // throws NumberFormatException for both; example "abc" gives 0.
                int is_open = 0;
                try {
                    is_open = Integer.parseInt(Uri.parse(url).getQueryParameter("is_open"));
                } catch (NumberFormatException e) {
                    LogUtil.printLog_E("is_open=" + e.getMessage());
                }
                String jifen_price = Uri.parse(url).getQueryParameter("jifen_price");
                LogBaseInfo("buy_price=" + BuyPrice);
                // Only the exact strings "0", "0.0" and "0.00" skip the purchase screen; example
                // buy_price "19.9" opens SingleBuyActivity with type 4, and a missing price also
                // opens it.
                if (!"0".equals(BuyPrice) && !"0.0".equals(BuyPrice) && !"0.00".equals(BuyPrice)) {
                    Intent intent = new Intent(DetailsActivity.this, SingleBuyActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("type", 4);
                    intent.putExtra("BuyPrice", BuyPrice);
                    intent.putExtra("SingleBuyLineTrainTips", 1);
                    intent.putExtra("isCanJifenBuy", is_open);
                    intent.putExtra("BuyPriceJiFen", jifen_price);
                    intent.putExtra("SingleBuyPageFather", "LineTrainDetailsActivity");
                    startActivity(intent);
                }

                // Set even for free courses, so the next onRestart after num reaches 1 reloads the
                // page.
                isBuy = 0;
            } else if (url.contains("shoppay://?")) {//购买商品
                // Set before launching payment so that onResume reloads the page when the payment
                // screen closes.
                isShopPay = true;
                String order_sn = Uri.parse(url).getQueryParameter("order_sn");
                String BuyPrice = Uri.parse(url).getQueryParameter("order_amount");
                Intent intent = new Intent(DetailsActivity.this, SingleBuyActivity.class);
                intent.putExtra("order_sn", order_sn);
                intent.putExtra("BuyPrice", BuyPrice);
                intent.putExtra("isShopPay", 1);//商城购物 支付
                intent.putExtra("SingleBuyPageFather", "ShopPayOrderRefresh");
                startActivity(intent);

                isBuy = 0;
            } else if (url.contains("http://teacher.school.example/mobile/peixun/peixun_zixun.html")) {//客服
                Intent intent = new Intent(DetailsActivity.this, ContactMeActivity.class);
                startActivity(intent);
            } else if (url.contains("service://?phone=")) {//打电话客服
                String phone = Uri.parse(url).getQueryParameter("phone");

                String[] perms = {Manifest.permission.CALL_PHONE};
                // The call popup is shown only when CALL_PHONE is already held; otherwise the
                // permission is requested with code 10086.
                if (!EasyPermissions.hasPermissions(DetailsActivity.this, perms)) {
                    EasyPermissions.requestPermissions(DetailsActivity.this, "需要访问拨打电话权限！", 10086, perms);
                } else {
                    new CallPhonePopWindow(DetailsActivity.this, phone).showAtLocation(details_webView, Gravity.CENTER, 0, 0);
                }
            } else if (url.contains("https://pan.baidu.com")) {
                // Links on this host are handed to another app through ACTION_VIEW instead of
                // loading in this WebView.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(intent);
            } else if (url.contains("shop://goback")) {
                // A page-side "go back" link closes the whole screen, not just the current page.
                finish();
            } else if (url.contains("shop://?share_detail=")) {
                // Both share branches take the title from share_title and open ShareActivity with
                // the shop share type; only the URL parameter name differs.
                String weixin_share_url = Uri.parse(url).getQueryParameter("share_detail");
                String weixin_share_content = Uri.parse(url).getQueryParameter("share_title");
                Intent intent = new Intent(DetailsActivity.this, ShareActivity.class);
                intent.putExtra("weixin_share_url", weixin_share_url);
                intent.putExtra("weixin_share_content", weixin_share_content);
                intent.putExtra("shareType", ShareType.Shop);
                startActivity(intent);
            } else if (url.contains("shop://?share_discount=")) {
                String weixin_share_url = Uri.parse(url).getQueryParameter("share_discount");
                String weixin_share_content = Uri.parse(url).getQueryParameter("share_title");

                Intent intent = new Intent(DetailsActivity.this, ShareActivity.class);
                intent.putExtra("weixin_share_url", weixin_share_url);
                intent.putExtra("weixin_share_content", weixin_share_content);
                intent.putExtra("shareType", ShareType.Shop);
                startActivity(intent);
            } else {
                // Any unmatched URL is loaded in the same WebView, so plain links stay inside this
                // screen.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }


    /**
     * The loading dialog lives on the activity so the chrome client can create and drop it between
     * loads.
     */
    private CustomProgressDialog dialog1;

    private class InsideWebChromeClient extends WebChromeClient {

        /**
         * The full-screen view the WebView hands over; at most one is held, and it is null when
         * none is showing.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            //如果已有视图，直接通知隐藏并返回
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            // The custom view goes into the WebView's container while the WebView is hidden, and
            // landscape is requested for playback.
            details_webView_ll.addView(mCustomView);
            mCustomViewCallback = callback;
            details_webView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // The WebView is made visible first, so it reappears even when no custom view was
            // recorded.
            details_webView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }

            mCustomView.setVisibility(View.GONE);
            details_webView_ll.removeView(mCustomView);
            // The WebView is told the view is gone before the field is cleared, and portrait is
            // then restored.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Every progress value below 100 calls openDialog, which only creates a dialog when
            // none exists, so repeated updates share one dialog.
            if (newProgress == 100) {
                closeDialog();
            } else {
                openDialog();
            }
        }

        private void openDialog() {
            if (dialog1 == null) {
                dialog1 = new CustomProgressDialog(DetailsActivity.this, "正在加载");
                dialog1.setCancelable(true);
                dialog1.show();
            }
        }

        /**
         * Nulling the field after dismiss lets the next load create a fresh dialog.
         */
        private void closeDialog() {
            if (dialog1 != null && dialog1.isShowing()) {
                dialog1.dismiss();
                dialog1 = null;
            }
        }

        //打开文件选择器
        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            DetailsActivity.this.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        //5.0版本调用方法
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A still-pending callback is answered with null before being replaced, so the earlier
            // request finishes.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            uploadMessage = filePathCallback;
            // The intent comes from the page's own chooser parameters, such as its accepted types.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE);
            } catch (ActivityNotFoundException e) {
                // With no activity to pick files, the callback is dropped and false tells the
                // WebView no chooser was shown.
                uploadMessage = null;
                Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }

        //打开文件选择器
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Same picker as the other overloads; acceptType and capture are ignored and only
            // images are offered.
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            DetailsActivity.this.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);

        }

        //打开文件选择器
        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Single-argument form; it also offers only images under FILECHOOSER_RESULTCODE.
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            DetailsActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }
    }

}
