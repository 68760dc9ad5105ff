/*
 * Shows the user's point balance and the points earned today, and links to the screen for each
 * point-earning task. init wires every entry and fills both counts from values cached in
 * SharedPreferences. Each onResume posts a user-info request, so returning from any task screen
 * refreshes the figures. handleMsg stores the reply's code, code image, golds and day points in
 * SharedPreferences, then reads them back into the views. A reply with code 1000 sends the user
 * back to login and clears the stored identity.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.home.EverydayActivity;
import com.galtavia.yingpu.activity.home.LineTrainActivity;
import com.galtavia.yingpu.activity.home.live.OnLineLiveListActivity;
import com.galtavia.yingpu.activity.home.post.SendPostActivity;
import com.galtavia.yingpu.activity.myself.dialogfragment.RecommendForFriendDialogFragment;
import com.galtavia.yingpu.activity.myself.integral.IntegralGuideActivity;
import com.galtavia.yingpu.activity.myself.integral.IntegralListActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.InfoBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.BackLogin;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends BaseActivity, which supplies getData and dialog, and which receives clicks through
 * setOnClickListener(this) and routes them to onClick.
 */
public class IntegralCoreActivity extends BaseActivity {
    private TextView title_tv;
    private RelativeLayout back_rl;

    /**
     * integral_core_jl opens the points record list, and integral_core_zn opens the points guide.
     */
    private RelativeLayout integral_core_jl;
    private RelativeLayout integral_core_zn;
    private TextView integral_core_num;
    private TextView integral_core_today_num;

    private TextView integral_core_go_title1;
    private TextView integral_core_go_title2;
    private TextView integral_core_go_title3;
    private TextView integral_core_go_title4;
    private TextView integral_core_go_title5;
    private TextView integral_core_go_title6;
    private TextView integral_core_go_title7;
    private TextView integral_core_go_title8;
    private TextView integral_core_go_title10;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_integral_core);
    }

    @Override
    protected void init() {

        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.integral_core));

        integral_core_go_title1 = (TextView) findViewById(R.id.integral_core_go_title1);
        integral_core_go_title1.setOnClickListener(this);
        integral_core_go_title2 = (TextView) findViewById(R.id.integral_core_go_title2);
        integral_core_go_title2.setOnClickListener(this);
        integral_core_go_title3 = (TextView) findViewById(R.id.integral_core_go_title3);
        integral_core_go_title3.setOnClickListener(this);
        integral_core_go_title4 = (TextView) findViewById(R.id.integral_core_go_title4);
        integral_core_go_title4.setOnClickListener(this);
        integral_core_go_title5 = (TextView) findViewById(R.id.integral_core_go_title5);
        integral_core_go_title5.setOnClickListener(this);
        integral_core_go_title6 = (TextView) findViewById(R.id.integral_core_go_title6);
        integral_core_go_title6.setOnClickListener(this);
        integral_core_go_title7 = (TextView) findViewById(R.id.integral_core_go_title7);
        integral_core_go_title7.setOnClickListener(this);
        integral_core_go_title8 = (TextView) findViewById(R.id.integral_core_go_title8);
        integral_core_go_title8.setOnClickListener(this);
        integral_core_go_title10 = (TextView) findViewById(R.id.integral_core_go_title10);
        integral_core_go_title10.setOnClickListener(this);

        integral_core_jl = (RelativeLayout) findViewById(R.id.integral_core_jl);
        integral_core_jl.setOnClickListener(this);
        integral_core_zn = (RelativeLayout) findViewById(R.id.integral_core_zn);
        integral_core_zn.setOnClickListener(this);
        integral_core_num = (TextView) findViewById(R.id.integral_core_num);
        // Shows the cached balance until a successful user-info reply replaces it.
        integral_core_num.setText(SharedPreferencesUtil.getUserGolds(this));

        integral_core_today_num = (TextView) findViewById(R.id.integral_core_today_num);
        // An empty or missing cached value counts as zero. With nothing stored the line reads
        // 今日已经获得0积分…, and with "15" stored it reads 今日已经获得15积分…. The preference is read twice,
        // once for the check and once for the value.
        String dayGet = TextUtils.isEmpty(SharedPreferencesUtil.getUser_daypoins(this)) ? "0" : SharedPreferencesUtil.getUser_daypoins(this);
        integral_core_today_num.setText("今日已经获得" + dayGet + "积分，完成以下任务加速自我提升");
    }

    @Override
    public void onClick(View view) {
        // One Intent is built for each click and given its target inside the case. The back button
        // and the friend-invite case never use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.integral_core_go_title1://完善个人资料

                intent.setClass(this, PersonalEditActivity.class);
                startActivity(intent);
                break;
            case R.id.integral_core_go_title2://观看直播
                // The live list here and MainActivity in the on-demand case below both receive the
                // extra "type" = 6. Each receiving screen decides what that value means.
                intent.setClass(this, OnLineLiveListActivity.class);
                intent.putExtra("type", 6);
                startActivity(intent);
                break;
            case R.id.integral_core_go_title3://每日任务
                intent.setClass(this, EverydayActivity.class);
                startActivity(intent);
                break;
            case R.id.integral_core_go_title4://发表帖子
                intent.setClass(this, SendPostActivity.class);
                startActivity(intent);
                break;
            case R.id.integral_core_go_title5://观看点播
                // On-demand viewing goes through MainActivity with type 6 rather than through its
                // own list screen.
                intent.setClass(this, MainActivity.class);
                intent.putExtra("type", 6);
                startActivity(intent);
                break;
            case R.id.integral_core_go_title10://自我线上操练
                intent.setClass(this, LineTrainActivity.class);
                startActivity(intent);
                break;
            case R.id.integral_core_go_title6://申请讲师

                intent.setClass(IntegralCoreActivity.this, TeacherApplyActivity.class);
                startActivity(intent);
                break;
            case R.id.integral_core_go_title7://获取徽章

                // Replaces the shared Intent with a new explicit one. The effect is the same as
                // calling setClass on the empty one.
                intent=new Intent(this, BadgeActivity.class);
                startActivity(intent);
                break;
            case R.id.integral_core_go_title8://推荐好友注册

                // The invite appears as a dialog fragment tagged "friend" instead of a new screen.
                // show commits the transaction itself.
                RecommendForFriendDialogFragment dialogFragment=new RecommendForFriendDialogFragment();
                FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
                dialogFragment.show(transaction,"friend");
                break;
            case R.id.integral_core_jl://积分记录
                intent.setClass(this, IntegralListActivity.class);
                startActivity(intent);
                break;
            case R.id.integral_core_zn://积分指南
                intent.setClass(this, IntegralGuideActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_GET_USER_INFO://个人信息
                // Code 0 means success. The four fields are first written to SharedPreferences,
                // and the views are then filled from those stored values, so init shows the same
                // figures on the next start.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    InfoBean infoBean = JsonUtil.getUserInfo(getJsonFromMsg(msg));
                    SharedPreferencesUtil.setUserCode(this, infoBean.getUser_code());
                    SharedPreferencesUtil.setCodeImage(this, infoBean.getUser_codeimg());
                    SharedPreferencesUtil.setUserGolds(this, infoBean.getUser_golds());
                    SharedPreferencesUtil.setUser_daypoins(this, infoBean.getUser_daypoins());

                    /*更新积分数据*/
                    integral_core_num.setText(SharedPreferencesUtil.getUserGolds(this));
                    // The view is looked up again before the day-points line is rebuilt. It uses
                    // the same rule as init, where an empty value counts as zero.
                    integral_core_today_num = (TextView) findViewById(R.id.integral_core_today_num);
                    String dayGet = TextUtils.isEmpty(SharedPreferencesUtil.getUser_daypoins(this)) ? "0" : SharedPreferencesUtil.getUser_daypoins(this);
                    integral_core_today_num.setText("今日已经获得" + dayGet + "积分，完成以下任务加速自我提升");
                } else if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 1000) {
                    BackLogin.backToLogin(this);
                    SharedPreferencesUtil.setUserId(this, "");
                    SharedPreferencesUtil.setUserName(this, "");
                    //state传空值
                    SharedPreferencesUtil.setState(this, "");
                    SharedPreferencesUtil.setToken(this, "");
                    SharedPreferencesUtil.cleanData(this);
                } else {
                    // Any other code leaves the cached figures on screen and asks the user to open
                    // the page again.
                    ToastUtil.showToast(this, "获取个人信息失败,请重新进入本页面");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only the first, so points earned on a task
        // screen opened from here appear on return.
        getPostData();

    }


    /**
     * Posts the stored token to the user-info endpoint. The reply is handled in handleMsg under
     * TAG_GET_USER_INFO.
     */
    private void getPostData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        getData(TagConfig.TAG_GET_USER_INFO, "https://app.example/API/User/userinfo", params, dialog, HTTP_METHOD.POST);
    }
}
