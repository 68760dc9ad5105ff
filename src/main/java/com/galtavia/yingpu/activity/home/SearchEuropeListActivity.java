/*
 * Search-results screen that shows a single "课程" tab holding a lesson fragment. The fragment's
 * arguments are built from the "cid" and "search" intent extras plus the stored token. The title
 * shows the "moduleName" extra, or the literal text "null" when that extra is missing. Back
 * finishes the activity.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.galtavia.yingpu.Interface.ModuleAllSwitchVPClick;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.moduleFragment.view.ModuleLessonFragment;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

//搜索列表页(欧美版)
public class SearchEuropeListActivity extends BaseActivity implements ModuleAllSwitchVPClick {
    private Context mContext;
    private TextView module_title_bar_tv;
    private RelativeLayout module_title_bar_rv;
    private ImageView back_iv;
    private ViewPager mViewPager;
    private String cid;
    private String moduleName;
    /**
     * Overwritten in init by the "search" extra, which is null when the intent does not carry it.
     */
    private String keyWord = "";

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.module_activity_europe_search);
    }

    @Override
    protected void init() {
        mContext=this;
        mViewPager = findViewById(R.id.vp_content);
        cid = getIntent().getStringExtra("cid");
        keyWord = getIntent().getStringExtra("search");
        // The extra is read twice; when it is absent the title shows the four letters "null", not
        // an empty string.
        moduleName = getIntent().getStringExtra("moduleName") == null ?
                "null" : getIntent().getStringExtra("moduleName");
        module_title_bar_tv = findViewById(R.id.module_title_bar_tv);
        module_title_bar_tv.setText(moduleName);
        module_title_bar_tv.setVisibility(View.VISIBLE);
        module_title_bar_rv = findViewById(R.id.module_title_bar_rv);
        back_iv = findViewById(R.id.module_title_bar_back);
        // Only the back view gets this listener in init, so onClick receives clicks from it.
        back_iv.setOnClickListener(this);

        initViewPager();
    }

    private void initViewPager() {
        // The fragment is built only to take its arguments; the pager adapter creates its own
        // instance of the class from those arguments.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(mContext)
                        .add("课程", ModuleLessonFragment.class, ModuleLessonFragment.newInstance(cid,
                                SharedPreferencesUtil.getToken(mContext),
                                keyWord).getArguments())
                        .create());
        // Keeps one page on each side of the current one in memory.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onVPClick(int position) {
        // Maps the reported position to the same pager index; positions other than 1, 2 and 3 are
        // ignored.
        switch (position) {
            case 1:
                mViewPager.setCurrentItem(1);
                break;
            case 2:
                mViewPager.setCurrentItem(2);
                break;
            case 3:
                mViewPager.setCurrentItem(3);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.module_title_bar_back:  //返回
                finish();
                break;
            case R.id.module_title_bar_search:  //搜索
                Intent intent = new Intent(mContext, SearchActivity.class);
                // SearchActivity is told this is the "europe" search.
                intent.putExtra("type","europe");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {

    }

}
