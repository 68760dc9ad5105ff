/*
 * Hosts the shop web app in a WebView and turns its custom-scheme links into native screens.
 * initView loads the shop homepage with the stored token appended to the URL. The WebViewClient
 * checks each navigation for payment, phone-call and share links before loading anything else in
 * place. A payment launch sets isShopPayInFragment, and onResume reloads the page once when that
 * flag is set. The key listener on the root view maps the back key to WebView history. onDestroy
 * clears cookies, cache and form data.
 */
package com.galtavia.yingpu.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.activity.home.DetailsPicActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.okhttp.view.CustomProgressDialog;
import com.galtavia.yingpu.pop.CallPhonePopWindow;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 商城
 */
public class ShoppingFragment extends BaseFragment {
    private WebView mWebView;
    private WebSettings mSettings;
    private String token;
    private String url;
    private int num;
    private CustomProgressDialog dialog1;
    /**
     * Set when the native payment screen is started from a shop link; cleared by onResume after
     * the page has been reloaded.
     */
    private boolean isShopPayInFragment = false;
    private String shopOrderURL = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping, container, false);
        // The root view must be focusable and hold focus for backListener to receive key events.
        view.setFocusable(true);
        view.requestFocus();
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(backListener);
        return view;
    }

    @Override
    protected void initView() {

        setTalkingDataString("安卓-商城");

        num = 0;
        token = SharedPreferencesUtil.getToken(getActivity());
        mWebView = (WebView) getView().findViewById(R.id.shopping_webView);
        mSettings = mWebView.getSettings();
        mSettings.setJavaScriptEnabled(true);
        // Cached content is used whenever it exists, even if expired; the network is used only on
        // a cache miss.
        mSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mSettings.setBlockNetworkImage(false);
        mSettings.setAllowContentAccess(true);
        mSettings.setDatabaseEnabled(false);
        mSettings.setDomStorageEnabled(true);
        mSettings.setAppCacheEnabled(false);
        //设置密码不保存
        mSettings.setSavePassword(false);
        //设置表单数据不保存
        mSettings.setSaveFormData(false);
        //使用wideViewPort
        mSettings.setUseWideViewPort(true);
        //设置加载时WebView缩放到屏幕大小
        mSettings.setLoadWithOverviewMode(true);
        //支持缩放
        mSettings.setSupportZoom(true);

        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode is only available from API 21, so older devices keep their
            // default mixed-content handling.
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //加载商城
        url = "https://shop.school.example/#/homepage?token="+token;
        // The logged part stops before "?token=", which keeps the token out of the log. The marker
        // is always present because the URL was built with it on the line above.
        LogBaseInfo("url=" + url.substring(0, url.indexOf("?token=")));
        mWebView.loadUrl(url);
            mWebView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogBaseInfo("click-long");
                    final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
                    // Only image hits open the picture screen, using the image URL from getExtra.
                    // Both branches return true, so a long press is consumed for every hit type
                    // and the WebView's own long-press handling never runs.
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        // 打开图片详情页
                        LogBaseInfo("click-long-picurl=" + hitTestResult.getExtra());
                        if (hitTestResult.getExtra() != null) {
                            Intent detailsIntent = new Intent(getActivity(), DetailsPicActivity.class);
                            detailsIntent.putExtra("picURL", hitTestResult.getExtra());
                            startActivity(detailsIntent);
                        } else {
                            Toast.makeText(getActivity(), "该图片不支持下载", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    }
                    return true;
                }
            });

        mWebView.setWebViewClient(new WebViewClient() {
                                           @Override
                                           public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                               LogBaseInfo("shouldOverrideUrlLoading URL=" + url);
                                               if (url.contains("shoppay://?")) {
                                                   String order_sn = Uri.parse(url).getQueryParameter("order_sn");
                                                   String BuyPrice = Uri.parse(url).getQueryParameter("order_amount");
                                                   Intent singleBuyIntent = new Intent(getActivity(), SingleBuyActivity.class);
                                                   singleBuyIntent.putExtra("order_sn", order_sn);
                                                   singleBuyIntent.putExtra("BuyPrice", BuyPrice);
                                                   singleBuyIntent.putExtra("isShopPay", 1);
                                                   singleBuyIntent.putExtra("SingleBuyPageFather", "ShopPayOrderRefresh");
                                                   isShopPayInFragment = true;
                                                   startActivity(singleBuyIntent);
                                               }
                                                else if (url.contains("orderPay?")) {
                                                   shopOrderURL = url;
                                                   LogBaseInfo("shopOrderURL=" + shopOrderURL);

                                               }
                                           else if(url.contains("service://?phone=")){
                                                   String phoneNum=Uri.parse(url).getQueryParameter("phone");
                                                   String[] perms = {Manifest.permission.CALL_PHONE};
                                                   // Without CALL_PHONE permission this tap only
                                                   // requests it, using request code 10086. The call
                                                   // popup appears only when the permission is already
                                                   // granted.
                                                   if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
                                                       EasyPermissions.requestPermissions(getActivity(), "需要访问拨打电话权限！", 10086, perms);
                                                   } else {
                                                       CallPhonePopWindow mCallPhonePopWindow = new CallPhonePopWindow(getActivity(),phoneNum);
                                                       mCallPhonePopWindow.showAtLocation(mWebView, Gravity.CENTER,0,0);
                                                   }
                                               }
                                               else if(url.contains("shop://?share_detail=")){
                                               String share_url=Uri.parse(url).getQueryParameter("share_detail");
                                               String share_title=Uri.parse(url).getQueryParameter("share_title");
                                               Intent intent = new Intent(getActivity(), ShareActivity.class);
                                               intent.putExtra("weixin_share_url", share_url);
                                               intent.putExtra("weixin_share_content", share_title);
                                               intent.putExtra("shareType", ShareType.Shop);
                                               startActivity(intent);
                                                   }
                                               else if(url.contains("shop://?share_discount=")){
                                                   String share_url=Uri.parse(url).getQueryParameter("share_discount");
                                                   LogBaseInfo("share_discount="+share_url);
                                                   String share_title=Uri.parse(url).getQueryParameter("share_title");
                                                   Intent intent = new Intent(getActivity(), ShareActivity.class);
                                                   intent.putExtra("weixin_share_url", share_url);
                                                   intent.putExtra("weixin_share_content", share_title);
                                                   intent.putExtra("shareType", ShareType.Shop);
                                                   intent.putExtra("share_pic", 1);
                                                   startActivity(intent);
                                               }
                                           else{
                                                // Every URL that matches no custom scheme is loaded
                                                // into this same WebView. The method returns true in
                                                // every case, so navigation never leaves the app.
                                                view.loadUrl(url);
                                               }
                                               return true;
                                           }
                                       }
        );
        mWebView.setWebChromeClient(new WebChromeClient() {
            private void openDialog() {
                if (dialog1 == null) {
                    dialog1 = new CustomProgressDialog(getActivity(),"正在加载");
                    dialog1.setCancelable(true);
                    dialog1.show();
                }
            }

            private void closeDialog() {
                if (dialog1 != null && dialog1.isShowing()) {
                    dialog1.dismiss();
                    dialog1 = null;
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }
    private View.OnKeyListener backListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // While the WebView has pages to go back to, a back-key press (down and up) is
            // consumed and navigates one page back on the key-up.
            if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    mWebView.goBack();//返回上个页面
                }
                return true;
            }
            System.exit(0);//退出程序
            return false;
        }
    };

    @Override
    protected void setUpView() {

    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        //支付返回后刷新
        if(isShopPayInFragment) {
            mWebView.onResume();
            mWebView.reload();
            isShopPayInFragment=false;
        }
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result reloads the initial homepage URL, with the token captured in
        // initView, replacing whatever shop page was open.
        mWebView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cookies are removed first, then the WebView cache is cleared including disk files, then
        // saved form data.
        removeAllCookie();
        mWebView.clearCache(true);
        mWebView.clearFormData();
        getActivity().getCacheDir().delete();
    }

    private void removeAllCookie() {
        CookieSyncManager cookieSyncManager = CookieSyncManager
                .createInstance(mWebView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookie acceptance stays enabled, so later page loads can set new cookies after this
        // wipe.
        cookieManager.setAcceptCookie(true);
        // Session cookies are removed, then all remaining cookies. The legacy CookieSyncManager
        // sync pushes the removal to storage.
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
    }
}
