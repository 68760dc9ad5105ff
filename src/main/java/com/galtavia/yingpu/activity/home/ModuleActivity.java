/*
 * Shared screen for a content module identified by the "cid" intent extra. It sets a
 * module-specific header image and tracking label, shows the module name in two title views, and
 * hosts a pager with a lesson fragment for that cid. A collapsing app bar drives the look of the
 * title bar: offset changes become messages on titleHandler, which switches between an expanded,
 * transparent style and a collapsed, opaque one. The search icon is shown only when cid equals
 * INTENT_POSITION_FLAG, and tapping it opens SearchActivity for the same cid. init reads cid and
 * binds every view that the handler and the click handler touch.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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
import com.galtavia.yingpu.data.CommonCid;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.SSmartTabLayout;

/**
 * 模块公用页面。
 */
public class ModuleActivity extends BaseActivity implements ModuleAllSwitchVPClick {
    private Context mContext;
    /**
     * This is a compile-time constant, which is what lets it serve as a case label in the string
     * switch in setTitleImage.
     */
    private final String INTENT_POSITION_FLAG = "65";

    private RelativeLayout module_title_bar_rv;
    private ImageView module_title_iv, back_iv, search_iv;
    private TextView module_title_bar_tv, module_title_tv;
    private AppBarLayout module_title_appbarlayout;

    private ViewPager mViewPager;
    private SSmartTabLayout mTabLayout;

    private CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * cid is required: init calls cid.equals and setTitleImage switches on it, and both throw
     * NullPointerException when the extra is absent.
     */
    private String moduleName, cid;//模块名称；模块cid

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_module);
    }

    @Override
    protected void init() {
        mContext = this;
        mViewPager = (ViewPager) findViewById(R.id.vp_content);
        cid = getIntent().getStringExtra("cid");
        // A missing extra becomes the literal text "null" rather than a null reference, so setText
        // always receives a string.
        moduleName = getIntent().getStringExtra("moduleName")==null?"null":getIntent().getStringExtra("moduleName");

        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.module_title_colltoolbarlayout);
        module_title_appbarlayout = (AppBarLayout) findViewById(R.id.module_title_appbarlayout);
        module_title_tv = (TextView) findViewById(R.id.module_title_tv);
        module_title_tv.setText(moduleName);
        module_title_bar_tv = (TextView) findViewById(R.id.module_title_bar_tv);
        module_title_bar_tv.setText(moduleName);
        module_title_iv = (ImageView) findViewById(R.id.module_title_iv);
        // This runs after module_title_iv is bound, because setTitleImage writes into that view.
        setTitleImage();
        module_title_bar_rv = (RelativeLayout) findViewById(R.id.module_title_bar_rv);
        module_title_appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The 300 and 303 bounds leave a gap: offsets from 300 to 303 send no message and
                // keep the current style, so small movements around the boundary do not switch the
                // title back and forth. Outside the gap, a message is sent on every offset change,
                // even when the style is already correct.
                if (303 < Math.abs(verticalOffset)) {
                    LogBaseInfo("合并了");
                    Message message = new Message();
                    message.what = 1;
                    titleHandler.sendMessage(message);
                } else if (300 > Math.abs(verticalOffset)) {
                    LogBaseInfo("展开了");
                    Message message = new Message();
                    message.what = 2;
                    titleHandler.sendMessage(message);
                }
            }
        });

        back_iv = (ImageView) findViewById(R.id.module_title_bar_back);
        back_iv.setOnClickListener(this);
        search_iv = (ImageView) findViewById(R.id.module_title_bar_search);
        search_iv.setOnClickListener(this);
        // The white icon set here is the same one titleHandler sets for the expanded state.
        if(cid.equals(INTENT_POSITION_FLAG)) {
            search_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_sousuo_white));
            search_iv.setVisibility(View.VISIBLE);
        }else {
            search_iv.setVisibility(View.GONE);
        }

        initViewPager();
    }

    /**
     * Because it is created as a field, it binds to the looper of the thread that constructs the
     * activity, the main thread, and runs its messages there. The offset listener posts to it
     * instead of changing the views directly.
     */
    private Handler titleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Collapsed: the large title is hidden, the bar gets an opaque light background
                // with the small title, and the icons switch to their dark versions.
                case 1: {//合并
                    module_title_tv.setVisibility(View.GONE);
                    module_title_bar_rv.setBackgroundColor(Color.parseColor("#F9F9F9"));
                    module_title_bar_tv.setVisibility(View.VISIBLE);
                    search_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_sousuo));
                    back_iv.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow_dark));
                    break;
                }
                // Expanded: the reverse, with a fully transparent bar (alpha 00 in the ARGB
                // string) and white icons.
                case 2: {//展开
                    module_title_tv.setVisibility(View.VISIBLE);
                    module_title_bar_rv.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    module_title_bar_tv.setVisibility(View.GONE);
                    search_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_sousuo_white));
                    back_iv.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow_white));
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    private void initViewPager() {
        // A single tab, "课程". The class and the arguments of the new instance are registered; the
        // item adapter creates its own fragment from that class with those arguments.
        FragmentPagerItems fragmentPagerItem = FragmentPagerItems.with(mContext)
                .add("课程", ModuleLessonFragment.class, ModuleLessonFragment.newInstance(cid, SharedPreferencesUtil.getToken(mContext), "").getArguments())
                .create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), fragmentPagerItem);
        // Keeps up to four pages on each side of the current page attached instead of destroying
        // them as the user swipes.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(adapter);
    }


    @Override
    public void onVPClick(int position) {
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

    /**
     * This activity makes no getData calls of its own, so there is nothing to handle here.
     */
    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.module_title_bar_back:
                finish();
                break;
            case R.id.module_title_bar_search://搜索
                // Passes type "europe" with this module's cid. The icon is visible only when cid
                // equals INTENT_POSITION_FLAG, and a GONE view receives no clicks, so this branch
                // is reached only for that module.
                Intent intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra("type", "europe");
                intent.putExtra("cid", cid);//模块cid
                startActivity(intent);
                break;
        }
    }

    /**
     * 设置标题图片
     */
    private void setTitleImage() {
        // Each recognised cid sets a header image and a tracking label. A cid that matches no case
        // leaves both untouched.
        switch (cid) {
            case CommonCid.ZiRanPinDu:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_01_ziranpindu));
                setTalkingDataString("安卓-自然拼读");
                break;
            case CommonCid.HuiBenYueDu:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_02_huibenyuedu));
                setTalkingDataString("安卓-绘本阅读");
                break;
            case CommonCid.FenJiYueDu:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_03_fenjiyuedu));
                setTalkingDataString("安卓-分级阅读");
                break;
            case CommonCid.GuShiGeQu:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_05_gushigequ));
                setTalkingDataString("安卓-故事歌曲");
                break;
            case CommonCid.YouXiShouGong:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_06_youxishougong));
                setTalkingDataString("安卓-游戏手工");
                break;
            case CommonCid.XueKeYingYu:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_07_xuekeyingyu));
                setTalkingDataString("安卓-学科英语");
                break;
            case CommonCid.SiWeiDaoTu:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_08_siweidaotu));
                setTalkingDataString("安卓-思维导图");
                break;
            case CommonCid.JiaoXueCeLue:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_09_jiaoxuecelue));
                setTalkingDataString("安卓-教学策略");
                break;
            case CommonCid.KeTangGuanLi:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_10_ketangguanli));
                setTalkingDataString("安卓-课堂管理");
                break;
            case CommonCid.JiaoJvHuanChuang:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_11_jiaojvhuanchuang));
                setTalkingDataString("安卓-教具环创");
                break;
            case CommonCid.JieRiHuoDong:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_12_jierihuodong));
                setTalkingDataString("安卓-节日活动");
                break;
            case CommonCid.ErTongXinLi:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_13_ertongxinli));
                setTalkingDataString("安卓-儿童心理");
                break;
            case CommonCid.ZhaoShengXvFei:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_14_zhaoshengxvfei));
                setTalkingDataString("安卓-招生续费");
                break;
            case CommonCid.JiaXiaoGouTong:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_15_jiaxiaogoutong));
                setTalkingDataString("安卓-家校沟通");
                break;
            case CommonCid.ZiGeKaoShi:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_16_zigekaoshi));
                setTalkingDataString("安卓-资格考试");
                break;
            //欧美课堂
            case INTENT_POSITION_FLAG:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_04_oumeiketang));
                setTalkingDataString("安卓-欧美课堂");
                break;
            case CommonCid.CiHuiYuFa:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_17_cihuiyufa));
                setTalkingDataString("安卓-词汇语法");
                break;
            case CommonCid.KouYuXieZuo:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sx_18_kouyuxiezuo));
                setTalkingDataString("安卓-口语写作");
                break;
        }
    }
}
