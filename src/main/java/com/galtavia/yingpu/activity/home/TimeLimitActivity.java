/*
 * Hosts three fragments (SoonFragment, ConductFragment, EndFragment) in one container, switched by
 * three tab labels. mTabs and fragments share the indices 0 to 2, and currentTabIndex records
 * which fragment is shown and which tab is selected. A switch hides the current fragment, adds the
 * target on its first visit, shows it and moves the selected flag. Switches come from tab taps in
 * onClick or from an "in_page" extra in onNewIntent. Each path first sets the tab colours and
 * underline views and then writes index before switching. init must run first because it builds
 * both arrays.
 */
package com.galtavia.yingpu.activity.home;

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
import com.galtavia.yingpu.fragment.timelimit.ConductFragment;
import com.galtavia.yingpu.fragment.timelimit.EndFragment;
import com.galtavia.yingpu.fragment.timelimit.SoonFragment;

public class TimeLimitActivity extends BaseFragmentActivity {

    private RelativeLayout back_rl;
    private TextView title_tv;
    private View time_limit_v;
    private TextView mTabs[];
    private Fragment[] fragments;
    /**
     * Starts at 0, matching soonFragment being the fragment shown by init.
     */
    private int currentTabIndex;
    /**
     * Target tab for the next switch. onClick and onNewIntent write it before comparing it with
     * currentTabIndex.
     */
    private int index;
    private SoonFragment soonFragment;
    private ConductFragment conductFragment;
    private EndFragment endFragment;
    private View time_limit_v2;
    private View time_limit_v3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_limit);
        init();
    }

    protected void init() {
        back_rl      = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv     = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.home_title_4));
        mTabs        = new TextView[3];
        mTabs[0]     = (TextView) findViewById(R.id.time_limit_tv);
        mTabs[1]     = (TextView) findViewById(R.id.time_limit_tv2);
        mTabs[2]     = (TextView) findViewById(R.id.time_limit_tv3);
        time_limit_v = (View) findViewById(R.id.time_limit_v);
        time_limit_v2= (View) findViewById(R.id.time_limit_v2);
        time_limit_v3= (View) findViewById(R.id.time_limit_v3);
        // The first tab starts selected to match the fragment shown below.
        mTabs[0].setSelected(true);
        soonFragment       = new SoonFragment();
        conductFragment    = new ConductFragment();
        endFragment        = new EndFragment();
        setOnClick(mTabs[0],mTabs[1],mTabs[2]);
        fragments          = new Fragment[]{
                soonFragment,
                conductFragment,
                endFragment};
        // Only soonFragment and conductFragment are added up front, with conductFragment hidden.
        // endFragment is added the first time its tab is chosen, through the isAdded check.
        getSupportFragmentManager().beginTransaction().
                add(R.id.time_limit_fragment_container, soonFragment)
                .add(R.id.time_limit_fragment_container, conductFragment).hide(conductFragment)
                .show(soonFragment).commit();

    }

    @Override
    public void onClick(View v) {
        // The back button also reaches the switch code below. index still equals currentTabIndex
        // then, so no transaction runs.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.time_limit_tv:
                setSoonColor();
                index=0;
                break;
            case R.id.time_limit_tv2:
                setConductColor();
                index=1;
                break;
            case R.id.time_limit_tv3:
                setEndColor();
                index=2;
                break;
        }
        // Tapping the already selected tab skips the transaction entirely.
        if (currentTabIndex!=index){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments[currentTabIndex]);
            // The isAdded guard stops a fragment from being added twice. For example, the first
            // tap on the third tab adds endFragment, and later taps only show it.
            if (!fragments[index].isAdded()){
                transaction.add(R.id.time_limit_fragment_container,fragments[index]);
            }
            transaction.show(fragments[index]).commit();
        }
        // The old tab is cleared before the new one is set. When both indices are equal, the same
        // tab ends up selected again.
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex=index;
    }

    /**
     * Highlights tab 0 and shows only its underline view. setConductColor and setEndColor do the
     * same for tabs 1 and 2.
     */
    private void setSoonColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_light_blue));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_dark_1));
        time_limit_v.setVisibility(View.VISIBLE);
        time_limit_v2.setVisibility(View.GONE);
        time_limit_v3.setVisibility(View.GONE);
    }

    private void setConductColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_light_blue));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_dark_1));
        time_limit_v.setVisibility(View.GONE);
        time_limit_v2.setVisibility(View.VISIBLE);
        time_limit_v3.setVisibility(View.GONE);
    }

    private void setEndColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_light_blue));
        time_limit_v.setVisibility(View.GONE);
        time_limit_v2.setVisibility(View.GONE);
        time_limit_v3.setVisibility(View.VISIBLE);
    }

    /**
     * Left empty. The activity itself makes no getData call.
     */
    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        index = intent.getIntExtra("in_page", 0);
        if (index==0){
            setSoonColor();
        }else if (index==1){
            setConductColor();
        }else {
            setEndColor();
        }
        switchPager();
    }
    /**
     * Same switch as in onClick. onNewIntent has already set the tab text colours and underline
     * views.
     */
    private void switchPager() {
        if (currentTabIndex!=index){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()){
                transaction.add(R.id.time_limit_fragment_container,fragments[index]);
            }
            transaction.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex=index;
    }
}
