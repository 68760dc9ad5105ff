/*
 * Binds a phone number to a third-party account, using the loginType and openid extras passed from
 * QuickLoginActivity. On entry it shows QuickLoginPhoneRuleActivity on top. The get-code tap posts
 * the phone and platform, and handleMsg keeps the returned phone and code. The confirm tap checks
 * the typed code against that code, then posts the openid, platform, returned phone and code. A
 * reply with status "2" stores the session as QuickLoginActivity does and opens MainActivity.
 */
package com.galtavia.yingpu.activity.login;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入手机号页
 */
public class QuickLoginPhoneActivity extends BaseActivity {

    // title
    private RelativeLayout back_rl;
    private TextView title_tv;

    private EditText login_phone;
    private EditText login_code;
    private TextView get_code;
    private Button okBtn;

    /**
     * Platform name and account id from the intent extras, null if the extras are absent.
     * loginType is sent with both requests; openIDexpires_in is sent only with the final bind.
     */
    private String loginType;
    private String openIDexpires_in;

    /**
     * Phone number and code from the last successful get-code reply. The bind request sends this
     * phoneUse, not the current field text, so editing the field after requesting a code does not
     * change which number is bound.
     */
    private String phoneUse;
    private String code_json;

    /**
     * Counts title-back taps: the first shows the rule screen again, and any later one returns to
     * QuickLoginActivity.
     */
    private int backTimes = 0;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_quick_login_phone);
    }

    @Override
    protected void init() {
        loginType = getIntent().getStringExtra("loginType");
        openIDexpires_in = getIntent().getStringExtra("openIDexpires_in");

        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);

        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("请绑定手机号码");

        login_phone = (EditText) findViewById(R.id.q_l_p_number_ed);
        login_code = (EditText) findViewById(R.id.q_l_p_code_ed);
        get_code = (TextView) findViewById(R.id.q_l_p_get_code);
        get_code.setOnClickListener(this);
        okBtn = (Button) findViewById(R.id.q_l_p_but);
        okBtn.setOnClickListener(this);

        // The rule screen opens over this one as soon as it is set up.
        Intent intent3 = new Intent();
        intent3.setClass(QuickLoginPhoneActivity.this, QuickLoginPhoneRuleActivity.class);
        startActivity(intent3);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                if (backTimes == 0){
                    backTimes = 1;
                    Intent intent3 = new Intent();
                    intent3.setClass(QuickLoginPhoneActivity.this, QuickLoginPhoneRuleActivity.class);
                    startActivity(intent3);
                } else {
                    // QuickLoginActivity is started fresh and this screen closes without passing
                    // the openid back.
                    startActivity(new Intent(QuickLoginPhoneActivity.this, QuickLoginActivity.class));
                    finish();
                }


                break;
            case R.id.q_l_p_get_code:
                // Same 11-character check on trimmed text as the login screen; only a passing
                // number sends a request.
                if (login_phone.getText().toString().trim().length() != 11){
                    ToastUtil.showToast(QuickLoginPhoneActivity.this, "填写正确的手机号");
                } else {
                    getTeleCode();
                }
                break;
            case R.id.q_l_p_but:
                // Checks stop at the first failure. With no successful get-code reply, code_json
                // is null and every typed code is reported wrong.
                if (login_phone.getText().toString().equals("")) {
                    ToastUtil.showToast(QuickLoginPhoneActivity.this, "请填写手机号");
                    return;
                }
                if (login_code.getText().toString().equals("")) {
                    ToastUtil.showToast(QuickLoginPhoneActivity.this, "填写验证码");
                    return;
                }
                if (!login_code.getText().toString().trim().equals(code_json)) {
                    ToastUtil.showToast(QuickLoginPhoneActivity.this, "验证码错误");
                    return;
                }

                // Unlike the login screen, no agreement checkbox is checked here.
                setThirdWithTele();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what){
            case TagConfig.TAG_TELECODE_BIND:
                if ((JSONObject.parseObject(getJsonFromMsg(msg))).getInteger("code") == 0) {
                    JSONObject data = (JSONObject.parseObject(getJsonFromMsg(msg))).getJSONObject("data");
                    // The server echoes the phone it sent the code to; that value, not the field,
                    // is used for binding.
                    phoneUse = data.getString("user_tel");
                    code_json = data.getString("send_code");
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
            case TagConfig.TAG_THIRD_TELE_BIND:
                if ((JSONObject.parseObject(getJsonFromMsg(msg))).getInteger("code") == 0) {
                    JSONObject data = (JSONObject.parseObject(getJsonFromMsg(msg))).getJSONObject("data");
                    // Success needs both code 0 and status "2". A code-0 reply with another status
                    // shows its msg and stays here.
                    if ("2".equals(data.getString("status"))) {
                            SharedPreferencesUtil.setState(QuickLoginPhoneActivity.this, "success");
                            SharedPreferencesUtil.setUserId(QuickLoginPhoneActivity.this, data.getString("user_id"));
                            SharedPreferencesUtil.setUserName(QuickLoginPhoneActivity.this, data.getString("user_name"));
                            SharedPreferencesUtil.setToken(QuickLoginPhoneActivity.this, data.getString("user_token"));
                            SharedPreferencesUtil.setHeadUril(QuickLoginPhoneActivity.this, data.getString("user_head"));
                            SharedPreferencesUtil.setNiCheng(QuickLoginPhoneActivity.this, data.getString("user_nicheng"));
                            SharedPreferencesUtil.setUserCode(QuickLoginPhoneActivity.this, data.getString("user_code"));
                            SharedPreferencesUtil.setIsSVIP(QuickLoginPhoneActivity.this, data.getString("is_svip"));
                            SharedPreferencesUtil.setYuE(QuickLoginPhoneActivity.this, data.getString("balance"));
                            SharedPreferencesUtil.setQRCodePower(QuickLoginPhoneActivity.this, data.getString("sweep_power"));
                            SharedPreferencesUtil.setCodeImage(QuickLoginPhoneActivity.this, data.getString("user_codeimg"));


                            // The tag and stored fields match the third-party sign-in in
                            // QuickLoginActivity; the phone number is not stored.
                            PushAgent.getInstance(QuickLoginPhoneActivity.this).getTagManager().addTags(new TagManager.TCallBack() {
                                @Override
                                public void onMessage(boolean b, ITagManager.Result result) {
                                }
                            }, data.getString("user_id"));
                            ToastUtil.showToast(this, "登录成功");
                            Intent intent = new Intent();
                            intent.setClass(QuickLoginPhoneActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                    } else {
                            ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                    }
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
        }

    }

    /**
     * Reply arrives in handleMsg under TAG_TELECODE_BIND. Unlike the login screen, no countdown is
     * started.
     */
    private void getTeleCode(){
        Map<String, String> params = new HashMap<>();
        params.put("oauth", loginType);
        params.put("user_tel", login_phone.getText().toString().trim());
        getData(TagConfig.TAG_TELECODE_BIND, "https://school.example/API/Pass/get_telcode_bind", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * Sends under TAG_THIRD_TELE_BIND. phoneUse is null if no code reply has arrived, though the
     * code check in onClick stops that case first.
     */
    private void setThirdWithTele(){
        Map<String, String> params = new HashMap<>();
        params.put("openid", openIDexpires_in);
        params.put("oauth", loginType);
        params.put("user_tel", phoneUse);
        params.put("send_code", login_code.getText().toString().trim());
        getData(TagConfig.TAG_THIRD_TELE_BIND, "https://school.example/API/Pass/bind_tel", params, dialog, HTTP_METHOD.POST);
    }

}
