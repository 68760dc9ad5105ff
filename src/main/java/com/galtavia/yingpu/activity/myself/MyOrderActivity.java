/*
 * Shows the user's orders under five tabs, each backed by its own fragment in
 * R.id.order_fragment_container. init looks up the tab labels and underline views, builds all five
 * fragments and the parallel fragments array, and adds only the first fragment. Every tab tap goes
 * through onClick, which restyles the tabs with one of the set*Color methods, records the target
 * in index, and swaps fragments by hiding the current one and showing the target, adding it on
 * first use. currentTabIndex tracks which fragment is showing and must always equal the array
 * position of the tab last chosen.
 */
package com.galtavia.yingpu.activity.myself;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseFragmentActivity;
import com.galtavia.yingpu.fragment.order.AllOrderFragment;
import com.galtavia.yingpu.fragment.order.BackFragment;
import com.galtavia.yingpu.fragment.order.CollectFragment;
import com.galtavia.yingpu.fragment.order.EvaluateFragment;
import com.galtavia.yingpu.fragment.order.ReadyFragment;

/**
 * 模块名称：我的订单主页
 */

public class MyOrderActivity extends BaseFragmentActivity{
    private RelativeLayout back_rl;
    private TextView title_tv;
    private AllOrderFragment allOrderFragment;
    private ReadyFragment readyFragment;
    private CollectFragment collectFragment;
    private EvaluateFragment evaluateFragment;
    private BackFragment backFragment;
    /**
     * Holds the fragments in tab order, so fragments[i] belongs to mTabs[i]; onClick relies on
     * this match to pick what to show.
     */
    private Fragment[] fragments;
    private TextView[] mTabs;
    /**
     * Underline views for the five tabs; each set*Color method leaves exactly one of them VISIBLE.
     */
    private View tabLine1,tabLine2,tabLine3,tabLine4,tabLine5;
    /**
     * Tab chosen by the latest click; onClick sets it before the fragment swap.
     */
    private int index;
    /**
     * Tab whose fragment is currently shown. Both fields start at 0, which matches
     * allOrderFragment being the only fragment added in init.
     */
    private int currentTabIndex;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_order_main);
        init();
    }
    private void init() {
        back_rl = (RelativeLayout)findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView)findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.my_order));
        mTabs = new TextView[5];
        mTabs[0] = (TextView) findViewById(R.id.my_order_tv);
        mTabs[1] = (TextView) findViewById(R.id.my_order_tv2);
        mTabs[2] = (TextView) findViewById(R.id.my_order_tv3);
        mTabs[3] = (TextView) findViewById(R.id.my_order_tv4);
        mTabs[4] = (TextView) findViewById(R.id.my_order_tv5);
        tabLine1 = findViewById(R.id.my_order_v);
        tabLine2 = findViewById(R.id.my_order_v2);
        tabLine3 = findViewById(R.id.my_order_v3);
        tabLine4 = findViewById(R.id.my_order_v4);
        tabLine5 = findViewById(R.id.my_order_v5);
        // Only the selected state is set here; setAllColor is not called at start, so the first
        // tab's text colour and underline stay as the layout defines them.
        mTabs[0].setSelected(true);
        allOrderFragment = new AllOrderFragment();
        readyFragment = new ReadyFragment();
        collectFragment = new CollectFragment();
        evaluateFragment = new EvaluateFragment();
        backFragment = new BackFragment();
        setOnClick(mTabs[0],mTabs[1],mTabs[2],mTabs[3],mTabs[4]);
        // The order here fixes the index each tab maps to in onClick: 0 all, 1 ready, 2 collect, 3
        // evaluate, 4 back.
        fragments = new Fragment[]{allOrderFragment,readyFragment,collectFragment,evaluateFragment,backFragment};
        // Only the first fragment is added at start; onClick adds each of the others the first
        // time its tab is chosen.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.order_fragment_container,allOrderFragment)
                .show(allOrderFragment).commit();
    }

    /**
     * Does nothing with any message it receives.
     */
    @Override
    public void handleMsg(Message message) {

    }

    @Override
    public void onClick(View v) {
        // Each tab case restyles the tabs and sets index. The back case leaves index unchanged, so
        // after finish() the swap below is skipped because index still equals currentTabIndex.
        switch (v.getId()){
            case R.id.title_back://返回
                MyOrderActivity.this.finish();
                break;
            case R.id.my_order_tv:
                setAllColor();
                index = 0;
                break;
            case R.id.my_order_tv2:
                setReadyColor();
                index = 1;
                break;
            case R.id.my_order_tv3:
                setCollectColor();
                index = 2;
                break;
            case R.id.my_order_tv4:
                setEvaluateColor();
                index = 3;
                break;
            case R.id.my_order_tv5:
                setBackColor();
                index = 4;
                break;
        }
        // Tapping the tab already shown skips the transaction. Example: from tab 0, tapping
        // my_order_tv3 sets index to 2, hides fragments[0], adds collectFragment if it was never
        // added, and shows it.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // isAdded keeps a fragment from being added a second time when its tab is revisited.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.order_fragment_container, fragments[index]);
            }
            // show makes fragments[index] visible. The hide above keeps the previous fragment in
            // the container with its state.
            trx.show(fragments[index]).commit();
        }
        // Moves the selected state from the old tab to the new one; this is separate from the text
        // colour set by the set*Color methods. currentTabIndex is updated last, so here it still
        // names the old tab.
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }
    //退款
    private void setBackColor(){
        //修改Tab字体颜色
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[3].setTextColor(getResources().getColor(R.color.text_dark_1));
        // Only index 4 gets text_light_blue. setEvaluateColor, setCollectColor, setReadyColor and
        // setAllColor follow the same pattern for indices 3, 2, 1 and 0.
        mTabs[4].setTextColor(getResources().getColor(R.color.text_light_blue));
        //修改Tab下划线显示
        tabLine1.setVisibility(View.GONE);
        tabLine2.setVisibility(View.GONE);
        tabLine3.setVisibility(View.GONE);
        tabLine4.setVisibility(View.GONE);
        // GONE rather than INVISIBLE, so the hidden underlines take up no space.
        tabLine5.setVisibility(View.VISIBLE);

    }
    //评价
    private void setEvaluateColor(){
        //修改Tab字体颜色
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[3].setTextColor(getResources().getColor(R.color.text_light_blue));
        mTabs[4].setTextColor(getResources().getColor(R.color.text_dark_1));
        //修改Tab下划线显示
        tabLine1.setVisibility(View.GONE);
        tabLine2.setVisibility(View.GONE);
        tabLine3.setVisibility(View.GONE);
        tabLine4.setVisibility(View.VISIBLE);
        tabLine5.setVisibility(View.GONE);

    }
    //收藏
    private void setCollectColor(){
        //修改Tab字体颜色
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_light_blue));
        mTabs[3].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[4].setTextColor(getResources().getColor(R.color.text_dark_1));
        //修改Tab下划线显示
        tabLine1.setVisibility(View.GONE);
        tabLine2.setVisibility(View.GONE);
        tabLine3.setVisibility(View.VISIBLE);
        tabLine4.setVisibility(View.GONE);
        tabLine5.setVisibility(View.GONE);

    }
    //待上课
    private void setReadyColor(){
        //修改Tab字体颜色
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_light_blue));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[3].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[4].setTextColor(getResources().getColor(R.color.text_dark_1));
        //修改Tab下划线显示
        tabLine1.setVisibility(View.GONE);
        tabLine2.setVisibility(View.VISIBLE);
        tabLine3.setVisibility(View.GONE);
        tabLine4.setVisibility(View.GONE);
        tabLine5.setVisibility(View.GONE);
    }
    //全部
    private void setAllColor(){
        //修改Tab字体颜色
        mTabs[0].setTextColor(getResources().getColor(R.color.text_light_blue));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[3].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[4].setTextColor(getResources().getColor(R.color.text_dark_1));
        //修改Tab下划线显示
        tabLine1.setVisibility(View.VISIBLE);
        tabLine2.setVisibility(View.GONE);
        tabLine3.setVisibility(View.GONE);
        tabLine4.setVisibility(View.GONE);
        tabLine5.setVisibility(View.GONE);
    }
}
