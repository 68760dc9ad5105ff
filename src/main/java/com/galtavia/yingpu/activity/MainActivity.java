/*
 * Hosts the app's five bottom tabs, each a Button paired by index with a Fragment in one
 * container, and switches tabs by hiding the current fragment and showing the chosen one. Home and
 * community fragments are added at creation, the rest only when first shown. Tab changes come from
 * button clicks, a home-page button callback, a launch extra, onNewIntent and two EventBus events,
 * all passing through index and currentTabIndex. Each resume fetches user info and stores the
 * balance and SVIP fields in SharedPreferences, and two back presses within two seconds close all
 * activities.
 */
package com.galtavia.yingpu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.jaeger.library.StatusBarUtil;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.application.MyApplication;
import com.galtavia.yingpu.base.BaseFragmentActivity;
import com.galtavia.yingpu.bean.InfoBean;
import com.galtavia.yingpu.bean.eventbusBean.MainHomeSelectedEvent;
import com.galtavia.yingpu.bean.eventbusBean.MainJiaoCaiEvent;
import com.galtavia.yingpu.bean.eventbusBean.VersionUpdateEvent;
import com.galtavia.yingpu.fragment.CommunityNewFragment;
import com.galtavia.yingpu.fragment.HomePageNewFragment;
import com.galtavia.yingpu.fragment.MySelfFragment;
import com.galtavia.yingpu.fragment.ShoppingFragment;
import com.galtavia.yingpu.fragment.TeachingMaterialFragment;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseFragmentActivity {
    private TeachingMaterialFragment teachingMaterialFragment;
    private HomePageNewFragment homePageNewFragment;
    private CommunityNewFragment mCommunityNewFragment;
    /**
     * Time of the last back press in milliseconds; 0 means there has been none yet.
     */
    private long time = 0;
    /**
     * Static, so the layout's R.id.view can be reached without an activity instance; it is
     * reassigned on each onCreate.
     */
    public static View view;
    /**
     * 底部导航按钮
     */
    private Button[] mTabs;
    /**
     * 各页面Fragment
     */
    private Fragment[] fragments;

    private ShoppingFragment shoppingFragment;

    private MySelfFragment mySelfFragment;

    /**
     * Target tab set by the latest action; it is compared with currentTabIndex before any fragment
     * transaction.
     */
    private int index;
    /**
     * 当前选中得下标
     */
    private int currentTabIndex;

    /**
     * Launch extra; 6 opens tab 2 at startup, any other value, 0 by default, leaves home showing.
     */
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        view = findViewById(R.id.view);
        // Registering here lets the three @Subscribe methods below receive events on the main
        // thread.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type",0);
        StatusBarUtil.setTranslucent(this, 0);
        // Indices 0 to 4 are home, community, shopping, myself and jiaocai; the fragments array
        // must keep the same order, because both arrays are indexed by one tab number.
        mTabs = new Button[5];
        mTabs[0] = (Button) findViewById(R.id.btn_home);
        mTabs[1] = (Button) findViewById(R.id.btn_community);
        mTabs[2] = (Button) findViewById(R.id.btn_shopping);
        mTabs[3] = (Button) findViewById(R.id.btn_myself);
        mTabs[4] = (Button) findViewById(R.id.btn_jiaocai);
        mTabs[0].setSelected(true);

        mCommunityNewFragment = new CommunityNewFragment();
        shoppingFragment = new ShoppingFragment();
        mySelfFragment = new MySelfFragment();
        teachingMaterialFragment=new TeachingMaterialFragment();
        homePageNewFragment = new HomePageNewFragment();
        setOnClick(mTabs[0],mTabs[1],mTabs[2],mTabs[3],mTabs[4]);
        fragments = new Fragment[]{homePageNewFragment,  mCommunityNewFragment, shoppingFragment, mySelfFragment,teachingMaterialFragment};
        // Only home and community are added now, with home shown, which matches currentTabIndex
        // starting at 0. The others are added on their first switch, and the isAdded check keeps a
        // fragment from being added twice.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, homePageNewFragment)
                .add(R.id.fragment_container, mCommunityNewFragment)
                .hide(mCommunityNewFragment)
                .show(homePageNewFragment)
                .commit();
        // Repeats the switchPager steps; its transaction is committed after the one above, so home
        // has already been added by the time it is hidden.
        if (type == 6) {//跳转首页发现
            index = 2;
            setColor(mTabs[2]);
            if (currentTabIndex != index) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.hide(fragments[currentTabIndex]);
                if (!fragments[index].isAdded()) {
                    ft.add(R.id.fragment_container, fragments[index]).show(fragments[index]);
                }
                ft.show(fragments[index]).commit();
            }
            mTabs[currentTabIndex].setSelected(false);
            mTabs[index].setSelected(true);
            currentTabIndex = index;
        }

        // A button inside the home fragment also jumps to tab 2, using the same steps.
        homePageNewFragment.setOnButtonClick(new HomePageNewFragment.OnButtonClick() {
            @Override
            public void onClick(View view) {
                index = 2;
                setColor(mTabs[2]);
                if (currentTabIndex != index) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.hide(fragments[currentTabIndex]);
                    if (!fragments[index].isAdded()) {
                        ft.add(R.id.fragment_container, fragments[index]).show(fragments[index]);
                    }
                    ft.show(fragments[index]).commit();
                }
                mTabs[currentTabIndex].setSelected(false);
                mTabs[index].setSelected(true);
                currentTabIndex = index;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_home:
                index = 0;
                setColor(mTabs[0]);
                // Home keeps a translucent status bar; every other tab switches to a solid light
                // bar through setStatusBar and a #F9F9F9 color.
                StatusBarUtil.setTranslucent(this, 0);
                break;
            case R.id.btn_community:
                index = 1;
                setColor(mTabs[1]);
                setStatusBar();
                StatusBarUtil.setColor(this, Color.parseColor("#F9F9F9"), 0);
                break;
            case R.id.btn_shopping:
                index = 2;
                setColor(mTabs[2]);
                setStatusBar();
                StatusBarUtil.setColor(this, Color.parseColor("#F9F9F9"), 0);
                break;
            case R.id.btn_myself:
                index = 3;
                setColor(mTabs[3]);
                setStatusBar();
                StatusBarUtil.setColor(this, Color.parseColor("#F9F9F9"), 0);
                break;
            case R.id.btn_jiaocai:
                index = 4;
                setColor(mTabs[4]);
                setStatusBar();
                StatusBarUtil.setColor(this, Color.parseColor("#F9F9F9"), 0);

                setTalkingDataString("安卓-教材");
                break;
            default:
                break;
        }
        // Clicking the tab already shown skips the transaction but still refreshes the selected
        // state.
        if (currentTabIndex != index) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                ft.add(R.id.fragment_container, fragments[index]);
            }
            ft.show(fragments[index]).commit();
        }
        // The old button must be deselected before currentTabIndex is overwritten, because the old
        // index is needed to find it.
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    /**
     * 设置选中得button的颜色
     *
     * @param view
     */
    private void setColor(Button view) {
        // Resets all five labels to the default color and then highlights one; text color is kept
        // apart from setSelected, so each caller sets both.
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[3].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[4].setTextColor(getResources().getColor(R.color.text_dark_1));
        view.setTextColor(getResources().getColor(R.color.my_back));
    }


    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms records the time; a press at 11500 ms is 1500 ms later,
        // under 2000, so everything closes, while a press at 13000 ms is 3000 ms later, so it
        // shows the toast again and restarts the window from 13000.
        if (time <= 0) {
            ToastUtil.showToast(this, "再按一次退出");
            // 第一次按下，记录时间
            time = System.currentTimeMillis();
        } else {
            // 第n次按下
            long capturetime = System.currentTimeMillis();
            // 第n次按下，如果减去前一次按钮的点击的值，小于2000，那么退出应用
            if (capturetime - time < 2000) {
                MyApplication.getInstance().pushOneActivity(this);
                MyApplication.getInstance().finishAllActivity();
            } else {
                ToastUtil.showToast(this, "再按一次退出");
                // 第n次按下后点击间隔超过两秒，退出应用失败那么赋值重新计算
                time = capturetime;
            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // in_page indexes mTabs and fragments directly, so it must be 0 to 4; a missing extra
        // gives 0, the home tab.
        index = intent.getIntExtra("in_page",0);
        setColor(mTabs[index]);
        switchPager();
    }

    /**
     * Shared switch routine: hide the current fragment, add the target if it was never added, show
     * it, then move the selection. Nothing is removed, so each visited fragment keeps its state
     * while hidden.
     */
    private void switchPager() {
        if (currentTabIndex != index) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                ft.add(R.id.fragment_container, fragments[index]);
            }
            ft.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionUpdateEvent(VersionUpdateEvent event) {
        LogBaseInfo(event.getMessage());
        // Only the "ExitUpdate" message closes the activity; any other message is just logged.
        String message = event.getMessage().toString();
        switch (message) {
            case "ExitUpdate":
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainHomeSelectedEvent(MainHomeSelectedEvent event) {//跳转首页发现
        index = 2;
        setColor(mTabs[2]);
        switchPager();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainHomeSelectJiaoCai(MainJiaoCaiEvent event) {//跳转首页教材
        // ActiveActivity posts MainJiaoCaiEvent on its type "1" route, which lands here on tab 4.
        index = 4;
        setColor(mTabs[4]);
        switchPager();
    }





    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            // 22 is the request code getUserInfoData sends, which pairs this reply with that
            // request.
            case 22://用户信息
                // Only code 0 counts as success. Each field is stored only when non-null, so a
                // missing field keeps its earlier stored value. The SVIP flag saved here is the
                // one ActiveActivity compares with "1".
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    InfoBean userInfo = JsonUtil.getUserInfo(getJsonFromMsg(msg));
                    if (userInfo.getBalance() != null) {
                        SharedPreferencesUtil.setYuE(this, userInfo.getBalance());
                    }
                    if (userInfo.getIs_svip() != null) {
                        SharedPreferencesUtil.setIsSVIP(this, userInfo.getIs_svip());
                    }
                    if (userInfo.getSvip_time() != null) {
                        SharedPreferencesUtil.setSVIPTime(this, userInfo.getSvip_time());
                    }
                }
                break;
        }

    }

    private void getUserInfoData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        getData(22, "https://app.example/API/User/userinfo", params, null, HTTP_METHOD.POST);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the stored balance and SVIP data each time this
        // screen comes back to the front.
        getUserInfoData();
    }

    @Override
    public void onAttachFragment(android.app.Fragment fragment) {
        super.onAttachFragment(fragment);

    }

    /**
     * Clears translucency so the content sits below a solid status bar. The color is set only on
     * API 21 and above, and dark status bar icons are requested only above API 23.
     */
    private void setStatusBar() {
        Window window = getWindow();
//设置透明状态栏,这样才能让 ContentView 向上
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_bg_color));
        }
        if (Build.VERSION.SDK_INT > 23) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
