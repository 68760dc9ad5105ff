/*
 * Serves pages from a fixed array: page order follows array order, and getCount is the array
 * length.
 */
package com.galtavia.yingpu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 分级阅读专栏页的 ViewPager 适配器，页序即 fragments 数组的顺序
 */
public class FJ_Zhuanlan_fg_Adapter extends FragmentPagerAdapter {
    private Fragment[] fragments;

    public FJ_Zhuanlan_fg_Adapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Reached only when FragmentPagerAdapter has no kept fragment for this position.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
