/*
 * Shows the signed-in user's profile page and routes taps on its rows to the matching screens.
 * initView binds every view, registers the fragment as their click listener and sends a request
 * with tag 0. setUpView, and each onResume, request the user info with the stored token. handleMsg
 * turns a code-0 reply into an InfoBean, fills the labels and caches several values in shared
 * preferences. A code of 1000 clears the stored session and goes back to login. The VIP tap
 * handler reads the cached InfoBean, so it does nothing until one reply has been parsed.
 */
package com.galtavia.yingpu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.vip.view.ModuleVipCenterActivity;
import com.galtavia.yingpu.activity.home.vip.view.RecommendToFriendsActivity;
import com.galtavia.yingpu.activity.myself.ContactMeActivity;
import com.galtavia.yingpu.activity.myself.MessageActivity;
import com.galtavia.yingpu.activity.myself.MyClassActivity;
import com.galtavia.yingpu.activity.myself.MyCollectionActivity;
import com.galtavia.yingpu.activity.myself.MyIntegralActivity;
import com.galtavia.yingpu.activity.myself.OpinionBackActivity;
import com.galtavia.yingpu.activity.myself.PersonalEditActivity;
import com.galtavia.yingpu.activity.myself.SetUpActivity;
import com.galtavia.yingpu.activity.myself.SignUpActivity;
import com.galtavia.yingpu.activity.myself.TeacherApplyActivity;
import com.galtavia.yingpu.activity.myself.chongzhi.ChongzhiActivity;
import com.galtavia.yingpu.activity.myself.qRCode.QRCodeDetailActivity;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.InfoBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.BackLogin;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心
 */
public class MySelfFragment extends BaseFragment {

    private static final String TAG = "MySelfFragment";
    /**
     * Glide options for the head image: a loading placeholder while it loads and a fallback icon
     * if loading fails.
     */
    RequestOptions options;
    private MyImageView heard_iv;
    private TextView name_tv;
    private TextView address_tv;
    private TextView time_tv;
    private ImageView QRCode_iv,svip_iv;
    private LinearLayout myself_badge_ll;
    private LinearLayout myself_message_ll;
    private LinearLayout myself_dingdan_ll;
    private LinearLayout myself_zhanghu_ll;
    private RelativeLayout myself_kc_rl,myself_sighup_rl,myself_zuji_rl;
    private RelativeLayout myself_teacher_rl,myself_friends_rl,myself_settingup_rl;
    private RelativeLayout myself_contact_rl,myself_back_rl;
    private TextView myself_badge_tv,myself_message_tv,myself_dingdan_tv,myself_zhanghu_tv,myself_chongzhi_tv;
    /**
     * Read once in initView; both user-info requests and the shop order URL reuse this value
     * rather than re-reading preferences.
     */
    private String token;
    /**
     * Null until the first code-0 user-info reply; each later successful reply replaces it.
     */
    private InfoBean info;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myself, container, false);
    }

    @Override
    protected void initView() {
        setTalkingDataString("安卓-我的");
        options = new RequestOptions();
        options.placeholder(R.mipmap.loading_circle).error(R.mipmap.fjydicon);
        // The views below are looked up from getView(), so they can only be bound once
        // onCreateView has returned the inflated layout.
        token = SharedPreferencesUtil.getToken(getActivity());

        QRCode_iv = (ImageView) getView().findViewById(R.id.mine_qrcode);
        QRCode_iv.setOnClickListener(this);

        name_tv = (TextView) getView().findViewById(R.id.myself_name);
        address_tv = (TextView) getView().findViewById(R.id.myself_address);
        time_tv = (TextView) getView().findViewById(R.id.myself_time);
        heard_iv = (MyImageView) getView().findViewById(R.id.myself_head_iv);
        heard_iv.setOnClickListener(this);
        svip_iv = (ImageView) getView().findViewById(R.id.myself_svip);
        svip_iv.setOnClickListener(this);
        myself_badge_ll = (LinearLayout) getView().findViewById(R.id.myself_badge_ll);
        myself_badge_ll.setOnClickListener(this);
        myself_badge_tv = (TextView) getView().findViewById(R.id.myself_badge_tv);
        myself_message_ll = (LinearLayout) getView().findViewById(R.id.myself_message_ll);
        myself_message_ll.setOnClickListener(this);
        myself_message_tv = (TextView) getView().findViewById(R.id.myself_message_tv);
        myself_dingdan_ll = (LinearLayout) getView().findViewById(R.id.myself_dingdan_ll);
        myself_dingdan_ll.setOnClickListener(this);
        myself_dingdan_tv = (TextView) getView().findViewById(R.id.myself_dingdan_tv);
        myself_zhanghu_ll = (LinearLayout) getView().findViewById(R.id.myself_zhanghu_ll);
        myself_zhanghu_ll.setOnClickListener(this);
        myself_zhanghu_tv = (TextView) getView().findViewById(R.id.myself_zhanghu_tv);
        myself_chongzhi_tv = (TextView) getView().findViewById(R.id.myself_chongzhi_tv);
        myself_chongzhi_tv.setOnClickListener(this);
        myself_kc_rl = (RelativeLayout) getView().findViewById(R.id.myself_kc_rl);
        myself_kc_rl.setOnClickListener(this);
        myself_sighup_rl = (RelativeLayout) getView().findViewById(R.id.myself_sighup_rl);
        myself_sighup_rl.setOnClickListener(this);
        myself_zuji_rl = (RelativeLayout) getView().findViewById(R.id.myself_zuji_rl);
        myself_zuji_rl.setOnClickListener(this);
        myself_teacher_rl = (RelativeLayout) getView().findViewById(R.id.myself_teacher_rl);
        myself_teacher_rl.setOnClickListener(this);
        myself_friends_rl = (RelativeLayout) getView().findViewById(R.id.myself_friends_rl);
        myself_friends_rl.setOnClickListener(this);
        myself_settingup_rl = (RelativeLayout) getView().findViewById(R.id.myself_settingup_rl);
        myself_settingup_rl.setOnClickListener(this);
        myself_contact_rl = (RelativeLayout) getView().findViewById(R.id.myself_contact_rl);
        myself_contact_rl.setOnClickListener(this);
        myself_back_rl = (RelativeLayout) getView().findViewById(R.id.myself_back_rl);
        myself_back_rl.setOnClickListener(this);

        // handleMsg has no case for tag 0, so a reply with that what value is only logged by its
        // first line. No dialog is passed here.
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(getActivity()));
        getData(0, "https://api.school.example/API/Record/user", params, null);
    }

    @Override
    protected void setUpView() {
        // Uses the sweep-power value cached by the last successful reply, so the QR entry is shown
        // or hidden before the new reply arrives. It needs QRCode_iv already bound by initView.
        if ("1".equals(SharedPreferencesUtil.getQRCodePower(getActivity()))){
            QRCode_iv.setVisibility(View.VISIBLE);
        }else {
            QRCode_iv.setVisibility(View.GONE);
        }

        getPostData();
    }

    /**
     * Same request as getPostDataWithoutDialog, but passes the inherited dialog so a progress
     * indicator can be shown while it runs.
     */
    private void getPostData(){
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        getData(TagConfig.TAG_GET_USER_INFO, "https://api.school.example/API/User/userinfo", params, dialog, HTTP_METHOD.POST);
    }
    /**
     * Used from onResume, so returning from any screen refreshes the profile without a blocking
     * dialog.
     */
    private void getPostDataWithoutDialog(){
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        getData(TagConfig.TAG_GET_USER_INFO, "https://api.school.example/API/User/userinfo", params, null, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //二维码
            case R.id.mine_qrcode:
                startActivity(new Intent(getActivity(),QRCodeDetailActivity.class));
                break;
            //用户头像
            case R.id.myself_head_iv:
                // Started for a result with request code 0, but onActivityResult only delegates to
                // super. The profile is refreshed by onResume when this screen returns.
                startActivityForResult(new Intent(getActivity(), PersonalEditActivity.class), 0);
                break;
                //个人svip
            case R.id.myself_svip:
                // Opens the VIP center only when user info has loaded and is_svip is "0". Taps
                // before the first reply, or from a current VIP, do nothing.
                if (info!=null){
                    if ("0".equals(info.getIs_svip())){
                        Intent te = new Intent();
                        te.setClass(getContext(), ModuleVipCenterActivity.class);
                        te.putExtra("pay_type","0");
                        startActivity(te);
                    }
                }
                break;
                //勋章
            case R.id.myself_badge_ll:
                startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                break;
                //消息
            case R.id.myself_message_ll:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
                //老师
            case R.id.myself_teacher_rl:
                startActivity(new Intent(getActivity(), TeacherApplyActivity.class));
                break;
                //设置
            case R.id.myself_settingup_rl:
                startActivity(new Intent(getActivity(), SetUpActivity.class));
                break;
                //推荐好友
            case R.id.myself_friends_rl:
                startActivity(new Intent(getActivity(), RecommendToFriendsActivity.class));
                break;
                //联系我
            case R.id.myself_contact_rl:
                startActivity(new Intent(getActivity(), ContactMeActivity.class));
                break;
                //意见反馈
            case R.id.myself_back_rl:
                startActivity(new Intent(getActivity(), OpinionBackActivity.class));
                break;
                //我的账户
            case R.id.myself_zhanghu_ll:
                // The account row and the recharge label open the same screen with the same
                // request code.
                startActivityForResult(new Intent(getActivity(),ChongzhiActivity.class),0);
                break;
                //充值
            case R.id.myself_chongzhi_tv:
                startActivityForResult(new Intent(getActivity(),ChongzhiActivity.class),0);
                break;
                //我的课程
            case R.id.myself_kc_rl:
                startActivity(new Intent(getActivity(), MyClassActivity.class));
                break;
                //我的报名
            case R.id.myself_sighup_rl:
                startActivity(new Intent(getActivity(), SignUpActivity.class));
                break;
                //我的足迹（收藏）
            case R.id.myself_zuji_rl:
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            //商城-订单
            case R.id.myself_dingdan_ll:
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                // The shop order page receives the cached token as a query parameter; type 1 is
                // passed through to DetailsActivity unchanged.
                intent.putExtra("url", "https://shop.school.example/#/myOrder/0?token="+token);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No result handling here; the data is reloaded in onResume instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the user info is requested again each time this fragment comes
        // back into view.
        getPostDataWithoutDialog();
    }

    @Override
    public void handleMsg(Message msg) {
        // Logs every incoming message, including replies whose tag has no case below.
        Log.i("MySelfFragment", getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_GET_USER_INFO:
                //用户信息
                Log.e(TAG, getJsonFromMsg(msg));
                // The reply is parsed again on each branch; the integer code selects the outcome:
                // 0 fills the page, 1000 ends the session, anything else shows a toast.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    info = JsonUtil.getUserInfo(getJsonFromMsg(msg));
                    // Each view is null-checked before use, while info and the preference writes
                    // further down are updated regardless of which views are bound.
                    if (heard_iv != null) {
                        Glide.with(this).setDefaultRequestOptions(options).load(info.getUser_heard()).into(heard_iv);

                    }
                    if (name_tv != null) {
                        if (info.getUser_name() != null) {
                            name_tv.setText(info.getUser_name());
                        } else {
                            name_tv.setText("未命名");
                        }
                    }
                    if (myself_zhanghu_tv != null) {
                        // The balance is saved to preferences only when present; a missing balance
                        // shows the unknown label and leaves the stored value unchanged.
                        if (info.getBalance() != null) {
                            myself_zhanghu_tv.setText(info.getBalance());
                            SharedPreferencesUtil.setYuE(getActivity(),info.getBalance());
                        } else {
                            myself_zhanghu_tv.setText("未知");
                        }
                    }
                    if (svip_iv != null && time_tv !=null) {
                        if (info.getIs_svip() != null) {
                            // For "1", the label shows the first 11 characters of svip_time plus
                            // the expiry suffix; with a value like yyyy-MM-dd HH:mm:ss that is the
                            // date and the space after it.
                            if ("1".equals(info.getIs_svip())) {
                                svip_iv.setImageDrawable(getResources().getDrawable(R.mipmap.mine_svip_on));
                                SharedPreferencesUtil.setIsSVIP(getActivity(),"1");
                                time_tv.setText(info.getSvip_time().substring(0,11)+"到期");
                                time_tv.setVisibility(View.VISIBLE);
                            }else if ("0".equals(info.getIs_svip())){
                                svip_iv.setImageDrawable(getResources().getDrawable(R.mipmap.mine_svip_off));
                                SharedPreferencesUtil.setIsSVIP(getActivity(),"0");
                                time_tv.setText("0000-00-00到期");
                                time_tv.setVisibility(View.GONE);
                            }else {
                                svip_iv.setImageDrawable(getResources().getDrawable(R.mipmap.mine_svip_off));
                                time_tv.setText("0000-00-00到期");
                                time_tv.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (address_tv != null) {
                        if (info.getProvince() != null) {
                            // Provinces shorter than two characters are treated as unknown, so a
                            // one-character value shows the unknown-area label just like null.
                            if (info.getProvince().length() < 2) {
                                address_tv.setText("未知区域");
                            } else {
                                address_tv.setText(info.getProvince());
                            }
                        } else {
                            address_tv.setText("未知区域");
                        }
                    }
                    // The points, message and order counters fall back to "0" when the field is
                    // absent.
                    if (myself_badge_tv != null) {
                        if (info.getJifen() != null) {
                            myself_badge_tv.setText(info.getJifen());
                        } else {
                            myself_badge_tv.setText("0");
                        }
                    }
                    if (myself_message_tv != null) {
                        if (info.getMessage_count() != null) {
                            myself_message_tv.setText(info.getMessage_count());
                        } else {
                            myself_message_tv.setText("0");
                        }
                    }
                    if (myself_dingdan_tv != null) {
                        if (info.getOrder_count() != null) {
                            myself_dingdan_tv.setText(info.getOrder_count());
                        } else {
                            myself_dingdan_tv.setText("0");
                        }
                    }
                    // Only "1" and "2" change anything: "1" shows the QR entry and caches "1", "2"
                    // hides it and caches "2". Other values or null leave both the view and the
                    // cached value as they were.
                    if (QRCode_iv!=null && info.getSweep_power()!=null){
                        if ("1".equals(info.getSweep_power())){
                            QRCode_iv.setVisibility(View.VISIBLE);
                            SharedPreferencesUtil.setQRCodePower(getActivity(),"1");
                        }else if ("2".equals(info.getSweep_power())){
                            QRCode_iv.setVisibility(View.GONE);
                            SharedPreferencesUtil.setQRCodePower(getActivity(),"2");
                        }
                    }

                    // These four values are written on every successful reply, whether or not any
                    // view is bound.
                    SharedPreferencesUtil.setUserCode(getActivity(),info.getUser_code()); //用户编码
                    SharedPreferencesUtil.setCodeImage(getActivity(),info.getUser_codeimg()); //用户二维码
                    SharedPreferencesUtil.setUserGolds(getActivity(),info.getUser_golds()); //用户金币
                    SharedPreferencesUtil.setUser_daypoins(getActivity(),info.getUser_daypoins()); //用户积分
                } else if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code")== 1000){
                    BackLogin.backToLogin(getActivity());
                    SharedPreferencesUtil.setUserId(getActivity(), "");
                    SharedPreferencesUtil.setState(getActivity(), "");
                    SharedPreferencesUtil.setUserName(getActivity(), "");
                    SharedPreferencesUtil.setToken(getActivity(), "");
                    SharedPreferencesUtil.cleanData(getActivity());
                }else {
                    // Any other code keeps the previous info and labels and only shows a failure
                    // toast.
                    ToastUtil.showToast(getActivity(), "获取个人信息失败");
                }
                break;
        }
    }
}
