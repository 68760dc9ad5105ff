/*
 * Hosts a theme fragment and a classification fragment in one container and switches between them
 * with two text tabs by hiding one and showing the other. init first reuses fragments the manager
 * restored by tag, or creates new ones, then adds both and hides the second. onClick and
 * onNewIntent update index, repaint the tab colours and underlines, and swap which fragment is
 * visible. Both fragments and mTabs use index 0 for theme and 1 for classification, and
 * currentTabIndex must match the fragment actually shown.
 */
package com.galtavia.yingpu.activity.home.everyday;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.base.BaseFragmentActivity;
import com.galtavia.yingpu.fragment.classification.ClassificationFragment;
import com.galtavia.yingpu.fragment.classification.ThemeFragment;

@Deprecated
public class ClassificationActivity extends BaseFragmentActivity {
    private RelativeLayout classification_back;
    private RelativeLayout classification_right_text;
    private TextView[] mTabs;
    private Fragment[] fragments;
    /**
     * Index, 0 or 1, of the fragment currently shown and the tab marked selected. It is compared
     * with index to decide whether a transaction is needed.
     */
    private int currentTabIndex;
    /**
     * Target tab from the latest tab click or intent. Clicks on the back or share views leave it
     * unchanged.
     */
    private int index;

    private ThemeFragment themeFragment;
    private ClassificationFragment classificationFragment;
    private View v1, v2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification);
        init();
    }

    protected void init() {
        classification_back = findViewById(R.id.classification_back);
        classification_back.setOnClickListener(this);
        classification_right_text = findViewById(R.id.classification_right_text);
        classification_right_text.setOnClickListener(this);
        v1 = findViewById(R.id.classification_v);
        v2 = findViewById(R.id.classification_v1);

        mTabs = new TextView[2];
        mTabs[0] = findViewById(R.id.classification_zhuti);
        mTabs[1] = findViewById(R.id.classification_fenlei);
        mTabs[0].setSelected(true);
        // Looking up by tag reuses fragments the FragmentManager restored after recreation, so a
        // second copy is not stacked in the container.
        Fragment restoredTheme = getSupportFragmentManager().findFragmentByTag("theme");
        Fragment restoredClassification = getSupportFragmentManager().findFragmentByTag("classification");
        themeFragment = restoredTheme != null ? (ThemeFragment) restoredTheme : new ThemeFragment();
        classificationFragment = restoredClassification != null
                ? (ClassificationFragment) restoredClassification : new ClassificationFragment();
        setOnClick(new View[]{mTabs[0], mTabs[1]});
        fragments = new Fragment[]{themeFragment, classificationFragment};
        // Both fragments are added now, unless restored, and the second is hidden, so later
        // switches only toggle visibility.
        FragmentTransaction initTransaction = getSupportFragmentManager().beginTransaction();
        if (!themeFragment.isAdded()) {
            initTransaction.add(R.id.classification_fragment_container, themeFragment, "theme");
        }
        if (!classificationFragment.isAdded()) {
            initTransaction.add(R.id.classification_fragment_container, classificationFragment, "classification");
        }
        // The hide and show run even for restored fragments. The screen therefore always starts on
        // the theme tab, matching currentTabIndex 0 and mTabs[0] selected.
        initTransaction.hide(classificationFragment)
                .show(themeFragment)
                .commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.classification_back:
                finish();
                break;
            case R.id.classification_zhuti:
                index = 0;
                setZhuTiColor();
                break;
            case R.id.classification_fenlei:
                index = 1;
                setFenLeiColor();
                break;
            case R.id.classification_right_text:
                startActivity(new Intent(ClassificationActivity.this, ShareActivity.class));
                break;
        }
        // For the back and share clicks index is unchanged, so no transaction runs and the lines
        // below just reselect the same tab.
        if (currentTabIndex != index) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments[currentTabIndex]);
            // Both fragments are normally added in init, so this add only matters for a fragment
            // that is not attached.
            if (!fragments[index].isAdded()) {
                transaction.add(R.id.classification_fragment_container, fragments[index]);
            }
            transaction.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    private void setFenLeiColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_light_blue));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.VISIBLE);
    }

    private void setZhuTiColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_light_blue));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // in_page 0 selects the theme tab and any other value selects the classification styling.
        // switchPager uses the raw value as an array index, so callers must pass only 0 or 1.
        index = intent.getIntExtra("in_page", 0);
        if (index == 0) {
            setZhuTiColor();
        } else {
            setFenLeiColor();
        }
        switchPager();
    }

    /**
     * Does the same hide, show and selection update as onClick, for an index that came from an
     * intent.
     */
    private void switchPager() {
        if (currentTabIndex != index) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                transaction.add(R.id.fragment_container, fragments[index]);
            }
            transaction.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    /**
     * This activity issues no requests, so it ignores every message.
     */
    @Override
    public void handleMsg(Message msg) {

    }
}
