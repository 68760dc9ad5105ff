/*
 * Shows the user's friend-referral progress: two pages of friends (those who registered and those
 * who bought SVIP), a fire value, and buttons that open share pop-ups. init builds the tabs, the
 * two RecyclerView pages and their adapters, then sends two POST requests carrying the saved
 * token. BaseActivity routes each response back to handleMsg under the tag passed to getData: 3089
 * for the referral data and 22 for the user profile. The referral response fills the adapters and
 * the share image URLs, and the profile response fills info, which the buy-SVIP share button
 * needs.
 */
package com.galtavia.yingpu.activity.home.vip.view;

import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.FriendsInfoAdapter;
import com.galtavia.yingpu.adapter.MyViewPagerAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.InfoBean;
import com.galtavia.yingpu.bean.recommentBean.FriendsInfo;
import com.galtavia.yingpu.bean.recommentBean.RecommendInfo;
import com.galtavia.yingpu.dialog.DialogUtil;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.LogUtil;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.pop.PopupWindow.PopUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendToFriendsActivity extends BaseActivity {
    private TabLayout tb_recommend_friends;
    private ViewPager vp_recommend_driends;

    //注册好友好友列表
    private RecyclerView rlvRegister;
    //购买SVIP好友列表
    private RecyclerView rlvBuySVIP;

    /**
     * Holds the two tab titles, and the same list is given to the pager adapter. Index 0 is
     * therefore the registered-friends page and index 1 the SVIP page in both.
     */
    private ArrayList<String> tabTitleList = new ArrayList<>();
    private ArrayList<View> views = new ArrayList<>();
    private MyViewPagerAdapter pagerAdapter;
    private TextView tv_forec_value;

    private TextView tv_recommend_time_des;
    private ImageView iv_qst_icon;
    /**
     * 提示图标
     */
    private ImageView iv_recommend_buy_tips;
    private TextView tv_recommend_friend_register;
    private TextView tv_recommend_buy_svip;

    /**
     * Starts empty so the adapter built in init has a list before the referral response arrives.
     * It is replaced, not filled, when that response has friends.
     */
    private List<FriendsInfo> registerFriends = new ArrayList<>();
    private List<FriendsInfo> buySvipFriends = new ArrayList<>();

    private FriendsInfoAdapter registerFriendsAdapter;
    private FriendsInfoAdapter buySvipFriendsAdapter;
    /**
     * Null until a profile response with code 0 arrives, and onClick checks it before opening the
     * SVIP share pop-up.
     */
    private InfoBean info;

    /**
     * Set from the referral response and null until it arrives. Both URLs are passed as they are
     * to the SVIP share pop-up.
     */
    private String imgUrl;//图片
    private String downloadUrl;//下载图片地址

    /**
     * Handles the two responses by tag. Tag 22 stores info and caches balance, SVIP flag and
     * points in SharedPreferences, skipping any that is null so an absent field leaves the earlier
     * cached value. Tag 3089 is parsed with Gson, and any exception there, such as a null data
     * object, is only logged while the screen keeps what it showed.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case 22:
                //获取个人信息
                JSONObject object = JSONObject.parseObject(getJsonFromMsg(msg));
                // Any code other than 0 leaves info unchanged and shows a failure toast.
                if (object.getInteger("code") == 0) {
                    info = JsonUtil.getUserInfo(getJsonFromMsg(msg));
                    if (info.getBalance() != null) {
                        SharedPreferencesUtil.setYuE(this, info.getBalance());
                    }
                    if (info.getIs_svip() != null) {
                        SharedPreferencesUtil.setIsSVIP(this, info.getIs_svip());
                    }
                    if (info.getJifen() != null) {
                        SharedPreferencesUtil.setIntegral(this, info.getJifen());
                    }

                } else {
                    ToastUtil.showToast(this, "获取个人信息失败");
                }

                break;
            case 3089:
                try {
                    String jsons = getJsonFromMsg(msg);
                    String msgs = JsonUtil.getMsg(jsons);
                    int code = JsonUtil.getCode(jsons);
                    if (code == 0) {
                        RecommendInfo recommendInfo = new Gson().fromJson(jsons, RecommendInfo.class);
                        imgUrl = recommendInfo.getData().getShare_Svip();
                        downloadUrl = recommendInfo.getData().getDownload_img_url();
                        // A null or empty list from the server keeps the previous list in the
                        // adapter instead of clearing it. For example, 3 registered friends and 0
                        // payers fills page 0 and leaves page 1 as it was.
                        if (recommendInfo.getData().getRegister() != null && recommendInfo.getData().getRegister().size() > 0) {
                            registerFriends = recommendInfo.getData().getRegister();
                            registerFriendsAdapter.setFriends(registerFriends);
                            registerFriendsAdapter.notifyDataSetChanged();
                        }
                        if (recommendInfo.getData().getPay() != null && recommendInfo.getData().getPay().size() > 0) {
                            buySvipFriends = recommendInfo.getData().getPay();
                            buySvipFriendsAdapter.setFriends(buySvipFriends);
                            buySvipFriendsAdapter.notifyDataSetChanged();
                        }
                        //获得火力值
                        tv_forec_value.setText(recommendInfo.getData().getFire() + "");

                    } else {
                        ToastUtil.showToast(RecommendToFriendsActivity.this, msgs);
                    }

                } catch (Exception e) {
                    LogUtil.printLog_E("RecommendToFriendsActivity.handleMsg:Exception" + e.getMessage());
                }
                break;
        }
    }

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_recommend_to_friends_layout);
    }

    /**
     * Creates both adapters and finds tv_forec_value before the requests are sent at the end,
     * since handleMsg calls setFriends on the adapters and sets that view's text.
     */
    @Override
    protected void init() {
        //标题设置
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        //返回图标点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_forec_value = (TextView) findViewById(R.id.tv_forec_value);
        iv_qst_icon = (ImageView) findViewById(R.id.iv_qst_icon);
        iv_qst_icon.setOnClickListener(this);
        iv_recommend_buy_tips = (ImageView) findViewById(R.id.iv_recommend_buy_tips);
        iv_recommend_buy_tips.setOnClickListener(this);
        tv_recommend_friend_register = findViewById(R.id.tv_recommend_friend_register);
        tv_recommend_friend_register.setOnClickListener(this);
        tv_recommend_buy_svip = findViewById(R.id.tv_recommend_buy_svip);
        tv_recommend_buy_svip.setOnClickListener(this);
        tb_recommend_friends = findViewById(R.id.tb_recommend_friends);
        vp_recommend_driends = findViewById(R.id.vp_recommend_driends);

        tv_recommend_time_des = findViewById(R.id.tv_recommend_time_des);


        tabTitleList.add("成功注册好友");
        tabTitleList.add("购买SVIP好友");
        tb_recommend_friends.addTab(tb_recommend_friends.newTab().setText(tabTitleList.get(0)));
        tb_recommend_friends.addTab(tb_recommend_friends.newTab().setText(tabTitleList.get(1)));

        // Both pages inflate the same layout, so each page's RecyclerView is found by the same id
        // inside its own inflated view, not in the activity.
        View itemView1 = View.inflate(this, R.layout.recommend_friends_view_pager_item_layout, null);
        rlvRegister = itemView1.findViewById(R.id.rlv_recommend_friends);
        rlvRegister.setLayoutManager(new LinearLayoutManager(this));
        registerFriendsAdapter = new FriendsInfoAdapter(this, registerFriends);
        rlvRegister.setAdapter(registerFriendsAdapter);
        View itemView2 = View.inflate(this, R.layout.recommend_friends_view_pager_item_layout, null);
        rlvBuySVIP = itemView2.findViewById(R.id.rlv_recommend_friends);
        rlvBuySVIP.setLayoutManager(new LinearLayoutManager(this));
        buySvipFriendsAdapter = new FriendsInfoAdapter(this, buySvipFriends);
        rlvBuySVIP.setAdapter(buySvipFriendsAdapter);

        views.add(itemView1);
        views.add(itemView2);
        pagerAdapter = new MyViewPagerAdapter(views, tabTitleList);
        vp_recommend_driends.setAdapter(pagerAdapter);
        // Switches the column header: page 0 shows the registration-time label and any other page
        // shows the purchase-time label.
        vp_recommend_driends.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    tv_recommend_time_des.setText("注册时间");
                } else {
                    tv_recommend_time_des.setText("购买时间");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // TabLayout.setupWithViewPager rebuilds the tabs from the pager adapter and keeps tab
        // selection and page swipes in step.
        tb_recommend_friends.setupWithViewPager(vp_recommend_driends);
        // The two requests are independent, and their responses may come back in either order
        // because each is handled under its own tag.
        getRecommendData();
        getPostData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_qst_icon:
                //点击问号图标
                DialogUtil.showTipsDialogWithButton(this, getResources().getString(R.string.recommend_qst_tips), "我知道了");
                break;
            case R.id.iv_recommend_buy_tips:
                //点击购买提示图标
                DialogUtil.showTipsDialog(this, getResources().getString(R.string.recommend_svip_buy_tips));
                break;
            // The SVIP invite needs info for the user's details. If the profile request failed or
            // has not returned yet, a toast is shown instead.
            case R.id.tv_recommend_buy_svip:
                //邀请购买svip
                if (info == null) {
                    ToastUtil.showToast(this, "获取个人信息失败");
                } else {
                    PopUtil.popShareAPPWithUserCode(this, imgUrl, downloadUrl, info);
                }

                break;
            case R.id.tv_recommend_friend_register:
                //邀请成功注册
                PopUtil.popShareWindow(this);
                break;
        }
    }

    /**
     * Posts the saved token, and the response comes back to handleMsg under tag 3089.
     */
    private void getRecommendData() {
        //获取邀请推荐数据
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        getData(3089, "https://teacher.example/API/Huiyuanka/recomToFirends", params,
                dialog, HTTP_METHOD.POST);
    }

    /**
     * Posts the saved token for the user profile, and the response comes back to handleMsg under
     * tag 22.
     */
    private void getPostData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        getData(22, "https://teacher.example/API/User/userinfo", params,
                dialog, HTTP_METHOD.POST);
    }
}
