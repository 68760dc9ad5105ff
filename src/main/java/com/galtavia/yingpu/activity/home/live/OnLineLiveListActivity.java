/*
 * Shows two course-schedule tabs, subscribe and end, each backed by a fragment that stays added
 * and is only shown or hidden. The tabs, the underline views and the fragments share one index, 0
 * for subscribe and 1 for end, and currentTabIndex records which one is showing. init adds both
 * fragments with the subscribe one visible and switches straight to the end tab when the "type"
 * extra is 6. Tab clicks and onNewIntent switch the same way, recolouring the tabs before the
 * fragments swap.
 */
package com.galtavia.yingpu.activity.home.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseFragmentActivity;
import com.galtavia.yingpu.fragment.online.OnlineEndFragment;
import com.galtavia.yingpu.fragment.online.OnlineSubscribeFragment;

/**
 * 网课课表列表
 */

public class OnLineLiveListActivity extends BaseFragmentActivity {

    /**
     * Value of the "type" intent extra, read once in init; only 6 changes the starting tab.
     */
    private int type;
    private RelativeLayout back_rl;
    private TextView title_tv;
    private TextView[] mTabs;
    private OnlineSubscribeFragment onlineSubscribeFragment;
    private OnlineEndFragment onlineEndFragment;
    private Fragment[] fragments;
    /**
     * Tab now shown; it starts at 0 to match the first tab and the subscribe fragment that init
     * shows.
     */
    private int currentTabIndex;
    /**
     * Tab requested by the latest click or intent; it is compared with currentTabIndex to decide
     * whether a fragment transaction is needed.
     */
    private int index;
    private View online_live_v1,online_live_v2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinelive);
        init();
    }

    protected void init() {
        type=getIntent().getIntExtra("type",0);
        back_rl= (RelativeLayout)findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv= (TextView)findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.home_but_3));
        mTabs = new TextView[2];
        mTabs[0] = (TextView) findViewById(R.id.online_live_tv1);
        mTabs[1] = (TextView) findViewById(R.id.online_live_tv2);
        online_live_v1 = (View) findViewById(R.id.online_live_v1);
        online_live_v2 = (View) findViewById(R.id.online_live_v2);
        mTabs[0].setSelected(true);
        // 初始化fragment
        onlineSubscribeFragment = new OnlineSubscribeFragment();
        onlineEndFragment = new OnlineEndFragment();
        setOnClick(mTabs[0], mTabs[1]);
        // The array order must match mTabs, since one index selects both a tab and its fragment.
        fragments =new Fragment[]{onlineSubscribeFragment,onlineEndFragment};
        // 添加显示第一个fragment
        getSupportFragmentManager().beginTransaction().
                add(R.id.online_live_fragment_container, onlineSubscribeFragment)
                .add(R.id.online_live_fragment_container, onlineEndFragment)
                .hide(onlineEndFragment)
                .show(onlineSubscribeFragment).commit();
        if (type==6){
            index=1;
            setEndColor();
            if (currentTabIndex != index) {
                // This transaction is committed after the one that adds both fragments, so it
                // hides the subscribe fragment that the first one showed.
                FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
                trx.hide(fragments[currentTabIndex]);
                trx.show(fragments[index]).commit();
            }
            mTabs[currentTabIndex].setSelected(false);
            mTabs[index].setSelected(true);
            currentTabIndex = index;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.online_live_tv1:
                setSubscribeColor();
                index=0;
                break;
            case R.id.online_live_tv2:
                setEndColor();
                index=1;
                break;
        }
        // The title_back case leaves index unchanged, so closing the screen triggers no fragment
        // swap.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // Both fragments are added in init; this check keeps a fragment from being added to
            // the container a second time.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.online_live_fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        // The selected state is moved even when the tab is unchanged, in which case the same tab
        // is cleared and then set again.
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    /**
     * 结束
     */
    private void setEndColor() {
        mTabs[1].setTextColor(getResources().getColor(R.color.text_light_blue));
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        online_live_v2.setVisibility(View.VISIBLE);
        online_live_v1.setVisibility(View.GONE);
    }

    /**
     * 预约
     */
    private void setSubscribeColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_light_blue));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        online_live_v1.setVisibility(View.VISIBLE);
        online_live_v2.setVisibility(View.GONE);
    }

    @Override
    public void handleMsg(Message msg) {

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An in_page of 1 shows the end tab; a missing extra gives 0 and the subscribe tab.
        index=intent.getIntExtra("in_page",0);
        if (index==1){
            setEndColor();
        }else {
            setSubscribeColor();
        }
        // switchPager finishes the switch using the index just set, after the colours are updated.
        switchPager();
    }
    /**
     * This updates only the fragment visibility and the tabs' selected state; onNewIntent sets the
     * text colors and underline views through setEndColor and setSubscribeColor first.
     */
    private void switchPager(){
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.online_live_fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }
}
