/*
 * Shows a series column screen for the cid passed in the intent. It has a header with a picture
 * and a description fetched from the server, and a four-page ViewPager of Europe_zhuanlan_fragment
 * instances built with that cid and the indexes 1 to 4. Four tab rows and the pager are kept in
 * step through isNowList and four underline views. Tapping a row moves the pager, and swiping the
 * pager recolours the rows. init requests the header data as its last step, and handleMsg fills
 * the image and text when the reply with the matching tag arrives.
 */
package com.galtavia.yingpu.activity.home.europeCourse;

import android.graphics.Color;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.Europe_Zhuanlan_fg_Adapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.fragment.europe.Europe_zhuanlan_fragment;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 系列专栏的Activity
 */
public class EuropeZhuanLanActivity extends BaseActivity {

    private RelativeLayout back_rl;
    private TextView title_tv;
    private ImageView iv;
    private TextView tv;
    private LinearLayout EU_zhuanlan_ll1, EU_zhuanlan_ll2, EU_zhuanlan_ll3, EU_zhuanlan_ll4;
    /**
     * Underline views, one per tab row. clickChangeColor paints exactly one of them with the main
     * colour and all the others white.
     */
    private View EU_zhuanlan_view1, EU_zhuanlan_view2, EU_zhuanlan_view3, EU_zhuanlan_view4;
    private ViewPager europe_zhuanlan_vp;
    private Europe_Zhuanlan_fg_Adapter eu_zhuanlan_fg_adapter;
    private Fragment[] fragments;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Number of the selected tab, 1 to 4, which is one more than the matching ViewPager page
     * index. onClick uses it to skip setCurrentItem when the tapped tab is already shown.
     */
    private int isNowList = 1;
    /**
     * Column id taken from the launching intent's "cid" extra. Every page fragment and the header
     * request use it, and it is null if the extra was absent.
     */
    private String cid;

    private Europe_zhuanlan_fragment europe_zhuanlan_fg_0_3;
    private Europe_zhuanlan_fragment europe_zhuanlan_fg_3_6;
    private Europe_zhuanlan_fragment europe_zhuanlan_fg_6_12;
    private Europe_zhuanlan_fragment europe_zhuanlan_fg_12;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_europe_zhuan_lan);
    }

    @Override
    protected void init() {
        // cid is read first because both the fragment factories and getEUZhuanlanHeadData below
        // depend on it.
        cid = getIntent().getStringExtra("cid");
        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        // Prefixing "" turns a missing titleName extra into the text "null" instead of passing
        // null to setText.
        title_tv.setText("" + getIntent().getStringExtra("titleName"));
        EU_zhuanlan_ll1 = findViewById(R.id.europe_zhuanlan_ll1);
        EU_zhuanlan_ll1.setOnClickListener(this);
        EU_zhuanlan_ll2 = findViewById(R.id.europe_zhuanlan_ll2);
        EU_zhuanlan_ll2.setOnClickListener(this);
        EU_zhuanlan_ll3 = findViewById(R.id.europe_zhuanlan_ll3);
        EU_zhuanlan_ll3.setOnClickListener(this);
        EU_zhuanlan_ll4 = findViewById(R.id.europe_zhuanlan_ll4);
        EU_zhuanlan_ll4.setOnClickListener(this);

        EU_zhuanlan_view1 = findViewById(R.id.europe_zhuanlan_view1);
        EU_zhuanlan_view2 = findViewById(R.id.europe_zhuanlan_view2);
        EU_zhuanlan_view3 = findViewById(R.id.europe_zhuanlan_view3);
        EU_zhuanlan_view4 = findViewById(R.id.europe_zhuanlan_view4);
        // All four underline views must be found before this call, because clickChangeColor sets
        // every one of them. The first tab starts highlighted to match pager page 0 and isNowList
        // = 1.
        clickChangeColor(EU_zhuanlan_view1);

        iv = findViewById(R.id.europe_zhuanlan_iv);
        tv = findViewById(R.id.europe_zhuanlan_tv);

        europe_zhuanlan_vp = findViewById(R.id.europe_zhuanlan_vp);
        // Every page gets the same cid and its own index from 1 to 4. The array order below
        // decides which pager position shows which fragment.
        europe_zhuanlan_fg_0_3 = Europe_zhuanlan_fragment.newInstance(cid, 1);
        europe_zhuanlan_fg_3_6 = Europe_zhuanlan_fragment.newInstance(cid, 2);
        europe_zhuanlan_fg_6_12 = Europe_zhuanlan_fragment.newInstance(cid, 3);
        europe_zhuanlan_fg_12 = Europe_zhuanlan_fragment.newInstance(cid, 4);

        fragments = new Fragment[]{
                europe_zhuanlan_fg_0_3,
                europe_zhuanlan_fg_3_6,
                europe_zhuanlan_fg_6_12,
                europe_zhuanlan_fg_12
        };
        eu_zhuanlan_fg_adapter = new Europe_Zhuanlan_fg_Adapter(getSupportFragmentManager(), fragments);
        europe_zhuanlan_vp.setAdapter(eu_zhuanlan_fg_adapter);

        // Keeps the tabs in step on swipes. Page index arg0, from 0 to 3, maps to underline view
        // arg0 + 1 and to isNowList arg0 + 1. For example, selecting page 2 highlights view3 and
        // sets isNowList to 3. A setCurrentItem call from onClick also lands here and repeats the
        // same colour.
        europe_zhuanlan_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                if (arg0 == 0) {
                    clickChangeColor(EU_zhuanlan_view1);
                    if (isNowList != 1) {
                        isNowList = 1;
                    }
                }
                if (1 == arg0) {
                    clickChangeColor(EU_zhuanlan_view2);
                    if (isNowList != 2) {
                        isNowList = 2;
                    }
                }
                if (2 == arg0) {
                    clickChangeColor(EU_zhuanlan_view3);
                    if (isNowList != 3) {
                        isNowList = 3;
                    }
                }
                if (3 == arg0) {
                    clickChangeColor(EU_zhuanlan_view4);
                    if (isNowList != 4) {
                        isNowList = 4;
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Runs last, after the image and text views it fills have been bound.
        getEUZhuanlanHeadData();

    }

    // 恢复默认颜色
    private void clickChangeColor(View view) {
        // Resets all four underlines to white, then paints only the passed view with
        // app_main_color, so at most one tab looks selected. The argument should be one of the
        // four underline views.
        EU_zhuanlan_view1.setBackgroundColor(Color.parseColor("#FFFFFF"));
        EU_zhuanlan_view2.setBackgroundColor(Color.parseColor("#FFFFFF"));
        EU_zhuanlan_view3.setBackgroundColor(Color.parseColor("#FFFFFF"));
        EU_zhuanlan_view4.setBackgroundColor(Color.parseColor("#FFFFFF"));

        view.setBackgroundColor(getResources().getColor(R.color.app_main_color));
    }

    @Override
    public void onClick(View view) {
        // Each tab case recolours first and moves the pager only when isNowList differs, so
        // tapping the current tab changes nothing else. The pager move then fires onPageSelected,
        // which finds isNowList already updated.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.europe_zhuanlan_ll1:
                clickChangeColor(EU_zhuanlan_view1);

                if (isNowList != 1) {
                    isNowList = 1;
                    europe_zhuanlan_vp.setCurrentItem(0);
                }
                break;
            case R.id.europe_zhuanlan_ll2:
                clickChangeColor(EU_zhuanlan_view2);

                if (isNowList != 2) {
                    isNowList = 2;
                    europe_zhuanlan_vp.setCurrentItem(1);
                }
                break;
            case R.id.europe_zhuanlan_ll3:
                clickChangeColor(EU_zhuanlan_view3);

                if (isNowList != 3) {
                    isNowList = 3;
                    europe_zhuanlan_vp.setCurrentItem(2);
                }
                break;
            case R.id.europe_zhuanlan_ll4:
                clickChangeColor(EU_zhuanlan_view4);

                if (isNowList != 4) {
                    isNowList = 4;
                    europe_zhuanlan_vp.setCurrentItem(3);
                }
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo("getJsonFromMsg(msg)" + getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_EU_ZHUANLAN_HEAD:
                // A code of 0 means success, and the header fields are read from data.class in the
                // reply. Any other code shows the server's message as a toast.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    JSONObject jsonObject = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONObject("class");
                    String class_pic = jsonObject.getString("class_pic");
                    LogBaseInfo("class_pic=" + class_pic);
                    // A Glide load starts only when class_pic is present. loading_list is shown
                    // while loading and also on failure, and a missing picture leaves iv
                    // unchanged.
                    if (class_pic != null) {
                        RequestOptions myOptions = new RequestOptions();
                        myOptions.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
                        Glide.with(getApplicationContext())
                                .setDefaultRequestOptions(myOptions)
                                .load(class_pic)
                                .into(iv);
                    }
                    String desc = jsonObject.getString("description");
                    // A missing description leaves the text view as it was.
                    if (desc != null) {
                        tv.setText("" + desc);
                    }
                } else {
                    ToastUtil.showToast(EuropeZhuanLanActivity.this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }

    /**
     * Posts token and cid under TAG_EU_ZHUANLAN_HEAD, the same tag handleMsg switches on to handle
     * the reply. dialog is passed along with the request.
     */
    private void getEUZhuanlanHeadData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(EuropeZhuanLanActivity.this));
        map.put("cid", cid);
        getData(TagConfig.TAG_EU_ZHUANLAN_HEAD, "https://teacher.example/API/Ketang/col_index", map, dialog, HTTP_METHOD.POST);
    }
}
