/*
 * Pairs two lists by index: position i gives fragmentList[i] as the page and tabTitleList[i] as
 * its tab label. The page count comes from fragmentList alone, so tabTitleList needs at least as
 * many entries.
 */
package com.galtavia.yingpu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 我的收藏：标题与 fragment 按下标一一对应，getPageTitle 供 TabLayout.setupWithViewPager 使用
 */
public class MyfragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> tabTitleList;
    private List<Fragment> fragmentList;

    public MyfragmentPagerAdapter(FragmentManager fm, List<String> tabTitleList, List<Fragment> fragmentList) {
        super(fm);
        this.tabTitleList = tabTitleList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, three fragments with only two titles work for positions 0 and 1, but not
        // for 2.
        return tabTitleList.get(position);
    }
}
