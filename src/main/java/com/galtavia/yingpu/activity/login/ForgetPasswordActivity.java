/*
 * Resets an account password by phone number. The user requests a verification code, the activity
 * keeps the code returned in that response, and the reset request is sent only once the typed code
 * matches it and the two new passwords agree. Requests go through BaseActivity.getData, and
 * responses return to handleMsg under the tag given: TAG_CODE for the code and TAG_FORGET_PASSWORD
 * for the reset. A successful reset finishes with RESULT_OK and the phone number for the caller,
 * and handleMsg also handles tag 101 by saving login data and opening MainActivity.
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
import com.umeng.socialize.UMShareAPI;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.utils.TimeCount;

import java.util.HashMap;
import java.util.Map;

//忘记密码
public class ForgetPasswordActivity extends BaseActivity {

    private RelativeLayout back_rl;

    private RelativeLayout right_text_rl;

    private TextView text_right;

    private TextView title_tv;

    private TextView get_code;

    private Button button;

    private EditText phone;

    private EditText code;

    private EditText new_password;

    private EditText s_new_password;

    /**
     * Holds the send_code from the last successful code response. It is null until then, so the
     * submit check rejects every typed code before a code has been received.
     */
    private String code_json;

    private String loginType;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_forget_password);
    }

    @Override
    protected void init() {
        // Reads the caller's "type" extra, which is 0 when absent. Only the value 1 hides the
        // right-hand link to number login.
        int type = getIntent().getIntExtra("type", 0);
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);

        right_text_rl = (RelativeLayout) findViewById(R.id.title_right_text);
        if (type == 1) {
            right_text_rl.setVisibility(View.GONE);
            right_text_rl.setOnClickListener(this);
        } else {
            right_text_rl.setVisibility(View.VISIBLE);
            right_text_rl.setOnClickListener(this);

        }

        text_right = (TextView) findViewById(R.id.right_text);
        text_right.setText(getResources().getString(R.string.number_login));

        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.forget_password));

        get_code = (TextView) findViewById(R.id.forget_get_code);
        get_code.setOnClickListener(this);

        button = (Button) findViewById(R.id.forget_but);
        button.setOnClickListener(this);

        phone = (EditText) findViewById(R.id.forget_phone_number_ed);
        code = (EditText) findViewById(R.id.forget_code_ed);
        new_password = (EditText) findViewById(R.id.forget_new_password_ed);
        s_new_password = (EditText) findViewById(R.id.forget_s_new_password_ed);
    }

    @Override
    public void onClick(View view) {
        Map<String, String> params;
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right_text:
                Intent intent = new Intent(this, NumberLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.forget_get_code:

                // Requires exactly 11 characters after trimming. For example, 11 digits with
                // surrounding spaces pass, while 10 digits get the toast and send no request.
                if (phone.getText().toString().trim().length() != 11) {
                    ToastUtil.showToast(this, "填写正确的手机号");
                } else {
                    params = new HashMap<>();
                    params.put("code_lx", "back");
                    params.put("user_tel", phone.getText().toString().trim());
                    getData(TagConfig.TAG_CODE, "https://teacher.example/API/Pass/get_telcode", params, dialog, HTTP_METHOD.POST);
                }
                break;
            // Checks run in order and stop at the first failure, so only one toast is shown:
            // phone, code, match against code_json, new password, confirmation, then equality of
            // the trimmed passwords. The phone check compares the untrimmed text, so spaces alone
            // pass it.
            case R.id.forget_but:
                if (phone.getText().toString().equals("")) {
                    ToastUtil.showToast(this, "请输入手机号");
                } else if (code.getText().toString().equals("")) {
                    ToastUtil.showToast(this, "请输入验证码");
                } else if (!(code.getText().toString().trim().equals(code_json))) {
                    ToastUtil.showToast(this, "验证码错误");
                } else if (new_password.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(this, "请输入新密码");
                } else if (s_new_password.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(this, "请输入确认密码");
                } else if (!(new_password.getText().toString().trim().
                        equals(s_new_password.getText().toString().trim()))) {
                    ToastUtil.showToast(this, "您输入的新密码不一致");
                } else {
                    // Reached only when every check passes, and sends the trimmed phone, code and
                    // new password.
                    params = new HashMap<>();
                    params.put("user_tel", phone.getText().toString().trim());
                    params.put("send_code", code.getText().toString().trim());
                    params.put("user_pwd", new_password.getText().toString().trim());
                    getData(TagConfig.TAG_FORGET_PASSWORD, "https://teacher.example/API/Pass/do_backpwd", params, dialog, HTTP_METHOD.POST);
                }
                break;
        }
    }

    /**
     * Each branch parses the message JSON again and treats code 0 as success. Any other code shows
     * the server's msg field as a toast.
     */
    @Override
    public void handleMsg(Message msg) {
        JSONObject object;
        switch (msg.what) {
            //找回密码信息
            case TagConfig.TAG_FORGET_PASSWORD:
                object = JSONObject.parseObject(getJsonFromMsg(msg));
                if (object.getInteger("code") == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("phone", JSONObject.parseObject(getJsonFromMsg(msg)).
                            getJSONObject("data").getString("user_tel"));
                    // Returns the user_tel from the response's data object to the activity that
                    // started this one.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
            //获取验证码
            case TagConfig.TAG_CODE:
                //获取验证码
                object = JSONObject.parseObject(getJsonFromMsg(msg));
                if (object.getInteger("code") == 0) {
                    // Saved for the local comparison in onClick. A later code request overwrites
                    // it, so only the newest code is accepted.
                    code_json = JSONObject.parseObject(getJsonFromMsg(msg)).
                            getJSONObject("data").getString("send_code");

                    // The TimeCount is started on the get-code view, with 60000 and 1000, only
                    // when the code response succeeds; a failed request leaves the view as it was.
                    new TimeCount(60000, 1000, get_code).start();
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
            // On success, stores login state, user id, token, avatar, nickname, user code and code
            // image in SharedPreferences. It then opens MainActivity and finishes, so back does
            // not return here.
            case 101:
                //获取登录成功后的个人帐号信息
                object = JSONObject.parseObject(getJsonFromMsg(msg));
                if (object.getInteger("code") == 0) {
                    JSONObject data = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data");

                    //获取登录成功后的个人帐号信息
                    SharedPreferencesUtil.setState(this, "success");
                    SharedPreferencesUtil.setUserName(this, "user_name");
                    SharedPreferencesUtil.setUserId(this, data.getString("user_id"));
                    SharedPreferencesUtil.setToken(this, data.getString("user_token"));
                    SharedPreferencesUtil.setHeadUril(this, data.getString("user_head"));
                    SharedPreferencesUtil.setNiCheng(this, data.getString("user_nicheng"));
                    SharedPreferencesUtil.setUserCode(this, data.getString("user_code"));
                    SharedPreferencesUtil.setCodeImage(this, data.getString("user_codeimg"));
                    ToastUtil.showToast(this, "登录成功");
                    Intent intent = new Intent();
                    intent.setClass(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;

        }
    }


    /**
     * 第三方登录
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to UMShareAPI after the default handling, so Umeng flows
        // started from this screen receive their results.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
