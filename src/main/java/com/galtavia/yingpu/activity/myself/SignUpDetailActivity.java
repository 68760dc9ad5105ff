/*
 * Shows one booking's sign-in details. init reads yuyue_id from the intent, and setUpData posts it
 * with the token. handleMsg fills the title, time, address, sign-in state, QR image and booking
 * number from the parsed SignUpDetailBean. The bean is kept in upDetailBean so the "see" link can
 * later open DetailsActivity with its info URL. Until a successful reply arrives, upDetailBean
 * stays null and that link does nothing.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.SignUpDetailBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约签到详情
 */

public class SignUpDetailActivity extends BaseActivity {
    private RelativeLayout back_rl;
    private TextView title_tv;
    /**
     * Read from the "yuyue_id" extra that the list screen puts in the intent, and sent unchanged
     * in the detail request.
     */
    private String yuyue_id;
    private String token;
    private TextView signup_detail_title;
    private TextView signup_detail_time;
    private TextView signup_detail_address;
    private TextView signup_detail_text;
    private ImageView signup_detail_no;
    private ImageView signup_detail_success;
    private ImageView signup_detail_code;
    private TextView signup_detail_number;
    private TextView signup_detail_see;
    /**
     * Null until the first code-0 reply. Only handleMsg sets it and only onClick reads it.
     */
    SignUpDetailBean upDetailBean;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_signup_detail);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);
        yuyue_id = getIntent().getStringExtra("yuyue_id");
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("预约签到");
        signup_detail_title = (TextView) findViewById(R.id.signup_detail_title);
        signup_detail_time = (TextView) findViewById(R.id.signup_detail_time);

        signup_detail_address = (TextView) findViewById(R.id.signup_detail_address);
        signup_detail_text = (TextView) findViewById(R.id.signup_detail_text);

        signup_detail_no = (ImageView) findViewById(R.id.signup_detail_no);
        signup_detail_success = (ImageView) findViewById(R.id.signup_detail_success);
        signup_detail_code = (ImageView) findViewById(R.id.signup_detail_code);
        signup_detail_number = (TextView) findViewById(R.id.signup_detail_number);

        signup_detail_see = (TextView) findViewById(R.id.signup_detail_see);
        signup_detail_see.setOnClickListener(this);
        setUpData();
    }

    private void setUpData() {
        Map<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("yuyue_id", yuyue_id);
        getData(TagConfig.TAG_SIGN_UP_DETAIL, "https://server.example/API/User/baomingxq", param, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.signup_detail_see:
                // Covers taps made before the detail has loaded, or after a request that returned
                // an error.
                if (upDetailBean == null) {
                    break;
                }
                Intent intent = new Intent(this, DetailsActivity.class);
                intent.putExtra("url", upDetailBean.getInfo_url());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_SIGN_UP_DETAIL:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    upDetailBean = JsonUtil.getSignUpDetail(getJsonFromMsg(msg));
                    // Only the string "0" counts as not signed in, and any other state value shows
                    // the signed-in icon and text. Exactly one of the two icons is visible
                    // afterwards.
                    if (upDetailBean.getInfo_state().equals("0")) {
                        signup_detail_text.setText("未签到");
                        signup_detail_no.setVisibility(View.VISIBLE);
                        signup_detail_success.setVisibility(View.GONE);
                    } else {
                        signup_detail_success.setVisibility(View.VISIBLE);
                        signup_detail_text.setText("已签到");
                        signup_detail_no.setVisibility(View.GONE);
                    }
                    signup_detail_title.setText(upDetailBean.getInfo_title());
                    signup_detail_time.setText(upDetailBean.getInfo_time());
                    signup_detail_address.setText(upDetailBean.getInfo_drss());
                    // The placeholder shows while the code image loads, and the error image
                    // replaces it if loading fails.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.loading_list)
                            .error(R.mipmap.wdbm_wqdewm);
                    Glide.with(this)
                            .setDefaultRequestOptions(options)
                            .load(upDetailBean.getCode_pic())
                            .into(signup_detail_code);
                    // A booking code of "123" is shown as "NO.123".
                    signup_detail_number.setText("NO." + upDetailBean.getYuyue_code());
                } else {
                    // On a non-zero code nothing is filled in, and upDetailBean keeps whatever
                    // value it had before.
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }
}
