/*
 * Pages a list of HomeSearchResultFragment: position i returns the i-th fragment and the count is
 * the list size. A null list gives zero pages.
 */
package com.galtavia.yingpu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galtavia.yingpu.fragment.search.HomeSearchResultFragment;

import java.util.List;

/**
 * 首页搜索结果（SearchListActivity）的 ViewPager 适配器
 */
public class HSearchResultFragVPAdapter extends FragmentPagerAdapter {
    private List<HomeSearchResultFragment> fragmentList;

    public HSearchResultFragVPAdapter(FragmentManager fm, List<HomeSearchResultFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions stay below getCount, so the index always falls inside the list.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
