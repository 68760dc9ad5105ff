/*
 * Supplies a fixed list of already-built TeachingMaterialContentFragment pages to a ViewPager.
 * FragmentPagerAdapter keeps created pages in the given FragmentManager and calls getItem only
 * when a page's fragment is not already there.
 */
package com.galtavia.yingpu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galtavia.yingpu.fragment.teachingMaterial.TeachingMaterialContentFragment;

import java.util.List;

/**
 * 教材页各专区的 ViewPager 适配器（用子 FragmentManager）
 */
public class TeachingMaterialFragmentVPAdapter extends FragmentPagerAdapter {
    private List<TeachingMaterialContentFragment> fragmentList;

    public TeachingMaterialFragmentVPAdapter(FragmentManager fm, List<TeachingMaterialContentFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; no new fragment is built here.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
