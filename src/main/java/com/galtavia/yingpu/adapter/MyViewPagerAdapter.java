/*
 * Pages a ViewPager through a fixed list of prebuilt Views, with tab titles taken from a parallel
 * string list. instantiateItem adds the stored view for a position to the container and returns
 * that same view as the page key. isViewFromObject matches pages by identity, and destroyItem
 * removes the view again. The title list must hold at least as many entries as there are views.
 */
package com.galtavia.yingpu.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

//ViewPager的适配器
public class MyViewPagerAdapter extends PagerAdapter {

    private ArrayList<View> pageViews;
    private ArrayList<String> tabTitleList;


    public MyViewPagerAdapter(ArrayList<View> pageViews, ArrayList<String> tabTitleList) {
        this.pageViews = pageViews;
        this.tabTitleList = tabTitleList;
    }

    @Override
    public int getCount() {
        // The page count comes from pageViews alone. tabTitleList must be at least this long, or
        // getPageTitle throws for the last pages.
        return pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The PagerAdapter default returns POSITION_UNCHANGED, so notifyDataSetChanged keeps
        // existing pages instead of recreating them.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view. It stays in pageViews and is added back when the page is needed
        // again.
        container.removeView(pageViews.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A View can have only one parent, so each stored view must be detached here before the
        // pager asks for the same position again.
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    //实现此方法可以开启滑动界面的头部
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitleList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page View itself as its key.
        return view == object;
    }


}
