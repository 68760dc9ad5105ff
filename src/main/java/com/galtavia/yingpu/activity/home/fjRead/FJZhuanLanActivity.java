/*
 * Shows a column page with a header picture and description fetched from the server for the cid
 * passed in the intent, above three tabs backed by a ViewPager of fragments built with the same
 * cid. Tab strips and pager stay in step in both directions: tapping a strip records the tab in
 * isNowList, repaints the underline and moves the pager, and swiping the pager records the tab and
 * repaints the underline. init looks up every view, wires the listeners and sends the header
 * request, and handleMsg renders its reply, so init must run before any click or message.
 */
package com.galtavia.yingpu.activity.home.fjRead;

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
import com.galtavia.yingpu.adapter.FJ_Zhuanlan_fg_Adapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.fragment.fjread.FJ_read_zhuanlan_fragment;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class FJZhuanLanActivity extends BaseActivity{

    private TextView title_tv;
    private RelativeLayout back_rl;
    private LinearLayout fj_zhuanlan_ll1, fj_zhuanlan_ll2, fj_zhuanlan_ll3;
    private View fj_zhuanlan_view1, fj_zhuanlan_view2, fj_zhuanlan_view3;
    private ImageView iv;
    private TextView tv;
    /**
     * Holds the selected tab numbered 1 to 3, while pager positions are 0 to 2, so tab n is pager
     * item n-1. It starts at 1 to match the first underline highlighted in init.
     */
    private int isNowList = 1;
    private ViewPager fj_zhuanlan_vp;
    private FJ_Zhuanlan_fg_Adapter fj_zhuanlan_fg_adapter;
    private Fragment[] fragments;
    private FJ_read_zhuanlan_fragment ganhuo_fragment,xuesheng_fragment,hot_fragment;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Column id read from the intent; it is sent with the header request and handed to each of the
     * three fragments.
     */
    private String cid;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_fjzhuan_lan);
    }

    @Override
    protected void init() {
        cid  =getIntent().getStringExtra("cid");
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        // Concatenating with "" turns a missing extra into the text "null" instead of passing null
        // to setText.
        title_tv.setText(""+getIntent().getStringExtra("titleName"));
        fj_zhuanlan_ll1 = (LinearLayout) findViewById(R.id.fj_zhuanlan_ll1);
        fj_zhuanlan_ll1.setOnClickListener(this);
        fj_zhuanlan_ll2 = (LinearLayout) findViewById(R.id.fj_zhuanlan_ll2);
        fj_zhuanlan_ll2.setOnClickListener(this);
        fj_zhuanlan_ll3 = (LinearLayout) findViewById(R.id.fj_zhuanlan_ll3);
        fj_zhuanlan_ll3.setOnClickListener(this);
        fj_zhuanlan_view1 = findViewById(R.id.fj_zhuanlan_view1);
        fj_zhuanlan_view2 = findViewById(R.id.fj_zhuanlan_view2);
        fj_zhuanlan_view3 = findViewById(R.id.fj_zhuanlan_view3);
        // Highlights the first tab before the pager exists, so the starting look agrees with
        // isNowList = 1 and pager item 0.
        clickChangeColor(fj_zhuanlan_view1);
        iv = (ImageView) findViewById(R.id.fj_zhuanlan_iv);
        tv= (TextView) findViewById(R.id.fj_zhuanlan_tv);
        fj_zhuanlan_vp = (ViewPager) findViewById(R.id.fj_zhuanlan_vp);


        // All three pages use the same fragment class and cid and differ only in the label passed
        // as the first argument.
        ganhuo_fragment = FJ_read_zhuanlan_fragment.newInstance("找干货",cid);
        xuesheng_fragment = FJ_read_zhuanlan_fragment.newInstance("教学生",cid);
        hot_fragment = FJ_read_zhuanlan_fragment.newInstance("最热门",cid);

        // Array order fixes the page index: 0, 1 and 2 pair with strips ll1 to ll3 and underline
        // views view1 to view3.
        fragments = new Fragment[]{ ganhuo_fragment,xuesheng_fragment,hot_fragment};
        fj_zhuanlan_fg_adapter = new FJ_Zhuanlan_fg_Adapter(getSupportFragmentManager(),fragments);
        fj_zhuanlan_vp.setAdapter(fj_zhuanlan_fg_adapter);
        fj_zhuanlan_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0){
                    page = 1;
                    clickChangeColor(fj_zhuanlan_view1);
                    if (isNowList != 1){
                        isNowList = 1;
                    }
                }
                if (1 == position){
                    page = 1;
                    clickChangeColor(fj_zhuanlan_view2);
                    if (isNowList != 2){
                        isNowList = 2;
                    }
                }
                if (2 == position){
                    page = 1;
                    clickChangeColor(fj_zhuanlan_view3);
                    if (isNowList != 3){
                        isNowList = 3;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The header request is sent once per init; its reply arrives in handleMsg under
        // TAG_FJ_ZHUANLAN_HEAD.
        getFJZhuanlanHeadData();
    }

    /**
     * Paints all three underline views white, then paints only the given view in the app main
     * color, so exactly one tab looks selected when the argument is one of the three.
     */
    private void clickChangeColor(View view) {
        fj_zhuanlan_view1.setBackgroundColor(Color.parseColor("#FFFFFF"));
        fj_zhuanlan_view2.setBackgroundColor(Color.parseColor("#FFFFFF"));
        fj_zhuanlan_view3.setBackgroundColor(Color.parseColor("#FFFFFF"));
        view.setBackgroundColor(getResources().getColor(R.color.app_main_color));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.fj_zhuanlan_ll1:
                page = 1;
                clickChangeColor(fj_zhuanlan_view1);
                // The pager moves only when the tab actually changes; tapping the current tab just
                // repaints its highlight.
                if (isNowList != 1){
                    isNowList = 1;
                    fj_zhuanlan_vp.setCurrentItem(0);
                }
                break;
            case R.id.fj_zhuanlan_ll2:
                page = 1;
                clickChangeColor(fj_zhuanlan_view2);
                if (isNowList != 2){
                    isNowList = 2;
                    fj_zhuanlan_vp.setCurrentItem(1);
                }
                break;
            case R.id.fj_zhuanlan_ll3:
                page = 1;
                clickChangeColor(fj_zhuanlan_view3);
                if (isNowList != 3){
                    isNowList = 3;
                    fj_zhuanlan_vp.setCurrentItem(2);
                }
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo("getJsonFromMsg(msg)" + getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_FJ_ZHUANLAN_HEAD:
                // The body is parsed again for each read; code 0 renders the header, any other
                // code shows the server message as a toast.
                int code = JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code");
                if (code == 0) {
                    // The header fields sit under data.class in the reply.
                    JSONObject object = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONObject("class");
                    String class_pic = object.getString("class_pic");
                    LogBaseInfo("class_pic=" + class_pic);
                    // Picture and description are each applied only when present, so a missing
                    // field leaves that view unchanged. Glide shows loading_list while loading and
                    // when the load fails.
                    if (class_pic != null) {
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.loading_list)
                                .error(R.mipmap.loading_list);
                        Glide.with(getApplicationContext())
                                .setDefaultRequestOptions(options)
                                .load(class_pic)
                                .into(iv);
                    }
                    String description = object.getString("description");
                    if (description != null) {
                        tv.setText(""+description);
                    }
                } else {
                    // JsonUtil.getMsg extracts the message text shown for a non-zero code.
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }

    /**
     * Posts the stored login token and the cid, passing the inherited dialog and the tag that
     * handleMsg switches on.
     */
    private void getFJZhuanlanHeadData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("cid", cid);
        getData(TagConfig.TAG_FJ_ZHUANLAN_HEAD, "https://api.example/API/Yuedu/col_index", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
