/*
 * Base activity for screens that fetch data over HTTP and handle clicks. onCreate styles the
 * window and registers the activity with the application's activity list and EventBus, then calls
 * setOnCreate and init in that order. Requests go through OkHttpRequset with this activity as
 * listener. Each result, tagged with its request code what, is put in a Message bundle under
 * "json" and passed through mHandler to handleMsg. onResume and onPause report the page to Umeng,
 * and to TalkingData when talkingDataString is set.
 */
package com.galtavia.yingpu.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.application.MyApplication;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.listener.OkHttpListener;
import com.galtavia.yingpu.okhttp.request.OkHttpRequset;
import com.galtavia.yingpu.okhttp.utils.LogUtil;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.okhttp.view.CustomProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements OkHttpListener, View.OnClickListener {
    public CustomProgressDialog dialog;
    protected InputMethodManager inputMethodManager;
    public final int TAG_EDIT_POST = 7;

    public MyApplication instance = MyApplication.getInstance();

    public boolean againLoding = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-root activity started by a MAIN/LAUNCHER intent is a launcher start on top of an
        // existing task. It finishes at once and skips all the set-up below.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        PushAgent.getInstance(this).onAppStart();
        //每打开一个Activity就添加到集合中，方便以后管理
        instance.pushOneActivity(this);
        //获取输入法管理器
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setStatusBar();
        dialog = new CustomProgressDialog(this, "数据加载中");
        // Window features must be requested before any content is set, so this has to come before
        // setOnCreate and init.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        setOnCreate();
        init();
        // EventBus rejects a class with no @Subscribe method, and dataChange supplies one. The
        // isRegistered check keeps a second register call from throwing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Receives every String posted on the default EventBus, on the main thread. It is empty here
     * so subclasses can override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataChange(String str) { // 更新数据
    }

    /**
     * 设置talkingdata页面标识
     */
    public String talkingDataString = null;

    public void setTalkingDataString(String talkingDataString) {
        this.talkingDataString = talkingDataString;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances pushOneActivity in onCreate, so the application's list drops this activity.
        instance.removeOneActivity(this);
        talkingDataString = null;
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the keyboard only when the window's soft input mode is not STATE_HIDDEN and some view
     * has focus, since the focused view supplies the window token.
     */
    protected void hideSoftKeyboard() {
        // 软键盘未设为隐藏且有焦点时，隐藏软键盘
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected abstract void setOnCreate();

    protected abstract void init();

    public void getData(int what, String iface, String value, CustomProgressDialog dialog) {
        OkHttpRequset.request(what, iface, value, this, dialog);
    }

    public void postFile(int what, String iface, File file, CustomProgressDialog dialog) {
        OkHttpRequset.requestFile(what, iface, file, this, dialog);
    }

    public void postVideo_Audio(int what, String iface, File file, CustomProgressDialog dialog, String fileType) {
        OkHttpRequset.requestVideo_Autio(what, iface, file, this, dialog, fileType);
    }

    public void getData(int what, String Url, CustomProgressDialog dialog) {
        OkHttpRequset.requestUrl(what, Url, this, dialog);
    }

    public void getData(int what, String Url, Map<String, String> params, CustomProgressDialog dialog) {
        OkHttpRequset.RequestUrlParams(what, Url, this, params, dialog);
    }

    /**
     * GET appends params to the URL as a query string and sends a plain URL request. POST hands
     * the URL and params to RequestUrlParams unchanged.
     */
    public void getData(int what, String Url, Map<String, String> params, CustomProgressDialog dialog, HTTP_METHOD method) {
        switch (method) {
            case GET:
                String url = Url + toString(params);
                LogUtil.printLog_D(url);
                getData(what, url, dialog);
                break;
            case POST:
                LogUtil.printLog_D(Url);
                getData(what, Url, params, dialog);
                break;
        }
    }

    /**
     * Same GET/POST split, but only POST sends fileArrayList; on GET the files are ignored.
     */
    public void getData(int what, String url, Map<String, String> params, ArrayList<File> fileArrayList, CustomProgressDialog dialog, HTTP_METHOD method) {
        switch (method) {
            case GET:
                String murl = url + toString(params);
                LogUtil.printLog_D(murl);
                getData(what, murl, dialog);
                break;
            case POST:
                LogUtil.printLog_D(url);
                OkHttpRequset.RequestUrlParams(what, url, this, params, fileArrayList, dialog);
                break;
        }
    }

    public void cancelHttp(int what) {
        OkHttpRequset.cancelHttp(what);
    }

    @Override
    public void onComplete(int what, String Json) {
        // The subclass hook sees the raw text first and its return value is discarded. The text
        // then goes through mHandler, so handleMsg runs on the thread that built the activity.
        getRequestDataString(what, Json);
        Message msg = mHandler.obtainMessage();
        msg.what = what;
        Bundle data = new Bundle();
        data.putString("json", Json);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * Hook called with each response or error text before it is dispatched. By default it returns
     * the text unchanged.
     */
    public String getRequestDataString(int what, String Json) {
        return Json;
    }

    public abstract void handleMsg(Message msg);

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handleMsg(msg);
        }
    };


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (talkingDataString != null) {
            TCAgent.onPageStart(this, talkingDataString);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (talkingDataString != null) {
            TCAgent.onPageEnd(this, talkingDataString);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When a subclass sets againLoding, setOnCreate and init run again on return from the
        // stopped state. The flag is then cleared, so this reload happens once.
        if (againLoding) {
            setOnCreate();
            init();
            againLoding = false;
        }
    }

    @Override
    public void onException(int what, String exception) {
        getRequestDataString(what, exception);
        LogUtil.printLog_E(exception + "");
        // A null text or Volley's timeout class name gives the timeout toast, and an empty text
        // gives the unknown-error toast. Any other text gives the maintenance toast.
        if (exception == null) {
            ToastUtil.showToast(this, "当前网络链接超时，请检查网络后重试");
        } else if (exception.equals("com.android.volley.TimeoutError")) {
            ToastUtil.showToast(this, "当前网络链接超时，请检查网络后重试");
        } else if (exception.equals("")) {
            ToastUtil.showToast(this, "未知错误");
        } else {
            ToastUtil.showToast(this, "服务器正在维护中请稍候再试");
        }
    }


    public final int POSITION_INTERNATIONAL = 1;// 国际版
    public final int POSITION_EUROPEAN = 2;// 欧盟版

    /**
     * 设置onClick 事件
     */
    public void setOnClick(View... views) {
        // Registers this activity as click listener for every view passed; each view must be
        // non-null.
        for (int position = 0; position < views.length; position++) {
            views[position].setOnClickListener(this);
        }
    }


    /**
     * 将Msg中的json数据提取出来
     */
    public String getJsonFromMsg(Message msg) {
        String json = msg.getData().getString("json");
        // Works only on messages built by onComplete, since a missing json entry would be null.
        // Every U+FEFF byte order mark is removed before parsing.
        return json.replace("\ufeff", "");
    }

    private String toString(Map<String, String> map) {
        Iterator<Entry<String, String>> iterator = map.entrySet().iterator();
        StringBuffer stringBuffer = new StringBuffer();
        while (iterator.hasNext()) {
            String mapkey = iterator.next().getKey();
            String value = map.get(mapkey);
            stringBuffer.append("&").append(mapkey).append("=")
                    .append(Uri.encode(value));
        }
        // Builds "&k=v" for each entry with the value percent-encoded, then turns the first & into
        // ?. For {a=1, b=x y} the result is ?a=1&b=x%20y, in the map's iteration order. An empty
        // map yields "", which leaves the URL unchanged.
        return stringBuffer.toString().replaceFirst("&", "?");
    }

    /**
     * 判断当前时间是否生在点击间隔内
     */

    private boolean fastClick() {
        long lastClick = 0;
        if (System.currentTimeMillis() - lastClick <= 1000) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    public final int POSITION_READ = 3;
    public final int POSITION_TEACHING_MATERIAL = 4;

    public void LogBaseInfo(String msg) {
        Log.e(getClass().getSimpleName(), msg + "");
    }

    /**
     * 设置状态栏
     */
    private void setStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Clearing translucency and drawing system bar backgrounds are both required for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_bg_color));
        }// 判断版本大于6.0，修改文字的颜色
        // Dark status bar icons are requested only from API 24 upward, because the check is
        // strictly above M.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Every call resets the resource configuration to defaults. As a result, settings such as
        // the user's font scale (set back to 1) do not change text size on these screens.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;


    }
}
