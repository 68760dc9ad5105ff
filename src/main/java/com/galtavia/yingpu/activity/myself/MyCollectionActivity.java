/*
 * Shows the user's saved items in four swipeable tabs, each backed by its own fragment. init
 * builds a title list and a fragment list whose positions must match, hands both to
 * MyfragmentPagerAdapter and links the TabLayout to the ViewPager. Back navigation goes through
 * the toolbar, and no requests are made, so onClick and handleMsg do nothing.
 */
package com.galtavia.yingpu.activity.myself;

import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.MyfragmentPagerAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.fragment.myself.BookFragment;
import com.galtavia.yingpu.fragment.myself.CourseFragment;
import com.galtavia.yingpu.fragment.myself.TeachingMaterialFragment;
import com.galtavia.yingpu.fragment.myself.ToutiaoFragment;

import java.util.ArrayList;

/**
 * 我的收藏
 */

public class MyCollectionActivity extends BaseActivity {

    private FragmentPagerAdapter fragmentStatePagerAdapter;
    private BaseFragment bookFragment;
    private BaseFragment jiaocaiFragment;
    private BaseFragment courseFragment;
    private BaseFragment toutiaoFragment;
    private ViewPager myViewPager;
    private TabLayout myTabLayout;
    private ArrayList<String> tabTitleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_mycollection_layout);
    }

    @Override
    protected void init() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myTabLayout = (TabLayout) findViewById(R.id.tb_collection);
        myViewPager = (ViewPager) findViewById(R.id.vp_collection);

        tabTitleList.add("书籍");
        tabTitleList.add("课程");
        tabTitleList.add("教材");
        tabTitleList.add("每日头条");

        // setupWithViewPager below rebuilds the tabs from the pager adapter, so these manually
        // added tabs are replaced.
        myTabLayout.addTab(myTabLayout.newTab().setText(tabTitleList.get(0)));
        myTabLayout.addTab(myTabLayout.newTab().setText(tabTitleList.get(1)));
        myTabLayout.addTab(myTabLayout.newTab().setText(tabTitleList.get(2)));
        myTabLayout.addTab(myTabLayout.newTab().setText(tabTitleList.get(3)));

        bookFragment = new BookFragment();
        jiaocaiFragment = new TeachingMaterialFragment();
        courseFragment = new CourseFragment();
        toutiaoFragment = new ToutiaoFragment();

        // The order of adding, not the order of creation, sets each page: the course fragment is
        // second and jiaocai third, matching the titles 课程 and 教材.
        fragmentList.add(bookFragment);
        fragmentList.add(courseFragment);
        fragmentList.add(jiaocaiFragment);
        fragmentList.add(toutiaoFragment);

        fragmentStatePagerAdapter  =  new MyfragmentPagerAdapter(getSupportFragmentManager(), tabTitleList, fragmentList);
        // A limit of 3 keeps the other three pages alive, so with four tabs no fragment is
        // destroyed while swiping.
        myViewPager.setOffscreenPageLimit(3);
        myViewPager.setAdapter(fragmentStatePagerAdapter);
        myTabLayout.setupWithViewPager(myViewPager);


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleMsg(Message msg) {

    }

}
