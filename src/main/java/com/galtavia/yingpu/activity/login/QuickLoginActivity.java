/*
 * Signs a user in by phone and SMS code, or through QQ, WeChat or Weibo authorization. For SMS
 * login, handleMsg keeps the code returned by the server in code_json, and the login tap checks
 * the typed code against it before posting the login. Third-party login sets loginType, gets the
 * account from the social SDK and posts its openid. On the reply it either signs in or opens
 * QuickLoginPhoneActivity to bind a phone. Each successful sign-in writes state "success" and
 * profile fields to SharedPreferencesUtil, tags the push agent with user_id, and opens
 * MainActivity.
 */
package com.galtavia.yingpu.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.application.MyApplication;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.utils.TimeCount;

import java.util.HashMap;
import java.util.Map;

/**
 * 快速登录
 */
public class QuickLoginActivity extends BaseActivity {

    // title
    private RelativeLayout back_rl;
    private RelativeLayout right_text_rl;
    private TextView title_tv;
    private TextView text_right;

    private TextView get_code;
    private TextView number_login;
    private Button but;

    //number
    private EditText login_phone;
    private EditText login_code;

    //bottom
    private ImageView number_weibo;
    private ImageView number_weixin;
    private ImageView number_qq;

    //protocol_bottom
    private CheckBox quick_login_cb;
    private TextView quick_login_tv2;
    private TextView quick_login_tv;

    /**
     * Mirrors the agreement checkbox through its change listener. It starts true and changes only
     * when the box fires a change, and the login tap refuses to proceed while it is false.
     */
    private Boolean isCheck = true;
    /**
     * Code from the last successful get-code reply. It stays null until then, so the login tap
     * reports a wrong code, because no typed text equals null. A later request overwrites it.
     */
    private String code_json;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_quick_login);
    }

    @Override
    protected void init() {
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        // This screen has no back arrow. The title's right slot shows the register label instead
        // and opens InDataActivity when tapped.
        back_rl.setVisibility(View.GONE);
        right_text_rl = (RelativeLayout) findViewById(R.id.title_right_text);
        right_text_rl.setVisibility(View.VISIBLE);
        right_text_rl.setOnClickListener(this);
        text_right = (TextView) findViewById(R.id.right_text);
        text_right.setText(getResources().getString(R.string.register));

        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.quick_login));

        get_code = (TextView) findViewById(R.id.quick_login_get_code);
        get_code.setOnClickListener(this);
        number_login = (TextView) findViewById(R.id.quick_login_number_login);
        number_login.setOnClickListener(this);
        but = (Button) findViewById(R.id.quick_login_but);
        but.setOnClickListener(this);
        login_phone = (EditText) findViewById(R.id.quick_login_phone_number_ed);
        login_code = (EditText) findViewById(R.id.quick_login_code_ed);

        number_weibo = (ImageView) findViewById(R.id.number_weibo);
        number_weibo.setOnClickListener(this);
        number_weixin = (ImageView) findViewById(R.id.number_weixin);
        number_weixin.setOnClickListener(this);
        number_qq = (ImageView) findViewById(R.id.number_qq);
        number_qq.setOnClickListener(this);

        quick_login_tv = (TextView) findViewById(R.id.quick_login_tv);
        quick_login_tv2 = (TextView) findViewById(R.id.quick_login_tv2);
        quick_login_tv.setOnClickListener(this);
        quick_login_tv2.setOnClickListener(this);

        quick_login_cb = (CheckBox) findViewById(R.id.quick_login_cb);
        quick_login_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isCheck = b;
            }
        });

        // A stored state of "success", which every sign-in path below writes, means a session
        // already exists, so the screen opens MainActivity and closes itself at once.
        if(SharedPreferencesUtil.getState(QuickLoginActivity.this).equals("success")){
            startActivity(new Intent(QuickLoginActivity.this,MainActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity is closed first. If it was opened with a "quit" extra equal to "quit", the
        // application is then asked to finish all its activities as well.
        super.onBackPressed();
        String str = getIntent().getStringExtra("quit");
        if ("quit".equals(str)){
            MyApplication.getInstance().finishAllActivity();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The two protocol texts open DetailsActivity with a fixed page address in the "url"
            // extra; this screen stays open beneath them.
            case R.id.quick_login_tv:
                Intent i1 = new Intent();
                i1.setClass(QuickLoginActivity.this, DetailsActivity.class);
                i1.putExtra("url","http://school.example/mobile/Index/article.html");
                startActivity(i1);
                break;
            case R.id.quick_login_tv2:
                Intent i2 = new Intent();
                i2.setClass(QuickLoginActivity.this, DetailsActivity.class);
                i2.putExtra("url","http://school.example/mobile/Index/PrivacyAgreement");
                startActivity(i2);
                break;
            // Switching to InDataActivity or NumberLoginActivity finishes this screen, so going
            // back from them does not return to this instance.
            case R.id.title_right_text:
                startActivity(new Intent(QuickLoginActivity.this, InDataActivity.class));
                finish();
                break;
            case R.id.quick_login_get_code:
                // Only the length of the trimmed text is checked. Exactly 11 characters passes,
                // while 10 or 12 shows a toast and sends nothing.
                if (login_phone.getText().toString().trim().length() != 11) {
                    ToastUtil.showToast(QuickLoginActivity.this, "填写正确的手机号");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // code_lx asks for a code of kind "login"; the reply arrives in handleMsg under
                // TAG_CODE.
                params.put("code_lx","login");
                params.put("user_tel", login_phone.getText().toString().trim());
                getData(TagConfig.TAG_CODE, "https://school.example/API/Pass/get_telcode", params, dialog, HTTP_METHOD.POST);
                break;
            case R.id.quick_login_number_login:
                startActivity(new Intent(QuickLoginActivity.this, NumberLoginActivity.class));
                finish();
                break;
            case R.id.quick_login_but:
                // Checks run in order: phone present, code present, code matches, agreement
                // accepted. The first that fails shows its toast and returns without a request.
                // The two emptiness checks use untrimmed text, so a space-only entry passes them.
                if (login_phone.getText().toString().equals("")) {
                    ToastUtil.showToast(QuickLoginActivity.this, "请填写手机号");
                    return;
                }
                if (login_code.getText().toString().equals("")) {
                    ToastUtil.showToast(QuickLoginActivity.this, "填写验证码");
                    return;
                }
                // The typed code is compared locally with code_json from the get-code reply, and
                // it is also sent to the server as send_code below.
                if (!login_code.getText().toString().trim().equals(code_json)) {
                    ToastUtil.showToast(QuickLoginActivity.this, "验证码错误");
                    return;
                }
                if (!isCheck) {
                    ToastUtil.showToast(QuickLoginActivity.this, "请选择用户协议");
                    return;
                }
                Map<String, String> p2 = new HashMap<>();
                p2.put("user_tel", login_phone.getText().toString().trim());
                p2.put("send_code", login_code.getText().toString().trim());
                // device_token is read from stored preferences and sent with the login; the reply
                // arrives in handleMsg under TAG_PHONE_QUICK_LOGIN.
                p2.put("device_token", SharedPreferencesUtil.getDeviceToken(this));
                getData(TagConfig.TAG_PHONE_QUICK_LOGIN, "https://school.example/API/Pass/code_login", p2, dialog, HTTP_METHOD.POST);
                break;
            case R.id.number_qq:
                // loginType must be set before authorization starts. The SDK callback sends it as
                // oauth, and a later status 0 or 1 reply passes it on to QuickLoginPhoneActivity.
                loginType = "qq";
                this.authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.number_weixin:
                loginType = "wx";
                this.authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.number_weibo:
                loginType = "weibo";
                this.authorization(SHARE_MEDIA.SINA);
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Each case parses the reply from getJsonFromMsg and treats an integer code of 0 as
        // success; any other code shows the server's msg text as a toast.
        switch (msg.what) {
            case TagConfig.TAG_PHONE_QUICK_LOGIN:
                if ((JSONObject.parseObject(getJsonFromMsg(msg))).getInteger("code") == 0) {
                    JSONObject data = (JSONObject.parseObject(getJsonFromMsg(msg))).getJSONObject("data");
                    // The push agent gets user_id as a tag; the callback ignores whether adding it
                    // worked.
                    PushAgent.getInstance(QuickLoginActivity.this).getTagManager().addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(boolean b, ITagManager.Result result) {

                        }
                    }, data.getString("user_id"));
                    // State "success" is what init checks on later launches to skip this screen.
                    SharedPreferencesUtil.setState(QuickLoginActivity.this, "success");
                    // Only this SMS path stores the phone number; the other sign-in paths store
                    // the same profile fields without it.
                    SharedPreferencesUtil.setPhone(QuickLoginActivity.this, login_phone.getText().toString().trim());
                    SharedPreferencesUtil.setUserId(QuickLoginActivity.this, data.getString("user_id"));
                    SharedPreferencesUtil.setUserName(QuickLoginActivity.this, data.getString("user_name"));
                    SharedPreferencesUtil.setToken(QuickLoginActivity.this, data.getString("user_token"));
                    SharedPreferencesUtil.setHeadUril(QuickLoginActivity.this, data.getString("user_head"));
                    SharedPreferencesUtil.setNiCheng(QuickLoginActivity.this, data.getString("user_nicheng"));
                    SharedPreferencesUtil.setUserCode(QuickLoginActivity.this, data.getString("user_code"));
                    SharedPreferencesUtil.setIsSVIP(QuickLoginActivity.this, data.getString("is_svip"));
                    SharedPreferencesUtil.setYuE(QuickLoginActivity.this, data.getString("balance"));
                    SharedPreferencesUtil.setCodeImage(QuickLoginActivity.this, data.getString("user_codeimg"));
                    SharedPreferencesUtil.setQRCodePower(QuickLoginActivity.this, data.getString("sweep_power"));
                    Intent intent = new Intent();
                    intent.setClass(QuickLoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(QuickLoginActivity.this, (JSONObject.parseObject(getJsonFromMsg(msg))).getString("msg"));
                }
                break;
            case TagConfig.TAG_CODE:
                if ((JSONObject.parseObject(getJsonFromMsg(msg))).getInteger("code") == 0) {
                    JSONObject data = (JSONObject.parseObject(getJsonFromMsg(msg))).getJSONObject("data");
                    // The reply's send_code becomes the value the login tap compares against.
                    code_json = data.getString("send_code");
                    // Countdown built with 60000 ms in total, 1000 ms steps and the get-code view.
                    // It is started only after a successful reply; a failed request leaves the
                    // view untouched.
                    TimeCount time = new TimeCount(60000, 1000, get_code);
                    time.start();
                } else {
                    ToastUtil.showToast(QuickLoginActivity.this, "" + JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
            // Message code 101 stores the same fields as a third-party sign-in with status 2,
            // without the phone number, then shows a success toast and opens MainActivity.
            case 101:
                if ((JSONObject.parseObject(getJsonFromMsg(msg))).getInteger("code") == 0) {
                    JSONObject data = (JSONObject.parseObject(getJsonFromMsg(msg))).getJSONObject("data");
                    SharedPreferencesUtil.setState(QuickLoginActivity.this, "success");
                    SharedPreferencesUtil.setUserId(QuickLoginActivity.this, data.getString("user_id"));
                    SharedPreferencesUtil.setUserName(QuickLoginActivity.this, data.getString("user_name"));
                    SharedPreferencesUtil.setToken(QuickLoginActivity.this, data.getString("user_token"));
                    SharedPreferencesUtil.setHeadUril(QuickLoginActivity.this, data.getString("user_head"));
                    SharedPreferencesUtil.setNiCheng(QuickLoginActivity.this, data.getString("user_nicheng"));
                    SharedPreferencesUtil.setUserCode(QuickLoginActivity.this, data.getString("user_code"));
                    SharedPreferencesUtil.setIsSVIP(QuickLoginActivity.this, data.getString("is_svip"));
                    SharedPreferencesUtil.setYuE(QuickLoginActivity.this, data.getString("balance"));
                    SharedPreferencesUtil.setQRCodePower(QuickLoginActivity.this, data.getString("sweep_power"));
                    SharedPreferencesUtil.setCodeImage(QuickLoginActivity.this, data.getString("user_codeimg"));

                    PushAgent.getInstance(QuickLoginActivity.this).getTagManager().addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(boolean b, ITagManager.Result result) {
                        }
                    }, data.getString("user_id"));

                    ToastUtil.showToast(this, "登录成功");
                    Intent intent = new Intent();
                    intent.setClass(QuickLoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
            case TagConfig.TAG_THIRD_LOGIN_NEW:
                if ((JSONObject.parseObject(getJsonFromMsg(msg))).getInteger("code") == 0) {
                    JSONObject data = (JSONObject.parseObject(getJsonFromMsg(msg))).getJSONObject("data");
                    // status decides the outcome: "2" signs the user in, and "0" and "1" go to
                    // phone binding. A null or any other value leaves the user on this screen with
                    // nothing shown.
                    String status = data.getString("status");
                    if (status == null) {
                        break;
                    }
                    switch (status) {
                        case "2"://登录
                            SharedPreferencesUtil.setState(QuickLoginActivity.this, "success");
                            SharedPreferencesUtil.setUserId(QuickLoginActivity.this, data.getString("user_id"));
                            SharedPreferencesUtil.setUserName(QuickLoginActivity.this, data.getString("user_name"));
                            SharedPreferencesUtil.setToken(QuickLoginActivity.this, data.getString("user_token"));
                            SharedPreferencesUtil.setHeadUril(QuickLoginActivity.this, data.getString("user_head"));
                            SharedPreferencesUtil.setNiCheng(QuickLoginActivity.this, data.getString("user_nicheng"));
                            SharedPreferencesUtil.setUserCode(QuickLoginActivity.this, data.getString("user_code"));
                            SharedPreferencesUtil.setIsSVIP(QuickLoginActivity.this, data.getString("is_svip"));
                            SharedPreferencesUtil.setYuE(QuickLoginActivity.this, data.getString("balance"));
                            SharedPreferencesUtil.setQRCodePower(QuickLoginActivity.this, data.getString("sweep_power"));
                            SharedPreferencesUtil.setCodeImage(QuickLoginActivity.this, data.getString("user_codeimg"));

                            PushAgent.getInstance(QuickLoginActivity.this).getTagManager().addTags(new TagManager.TCallBack() {
                                @Override
                                public void onMessage(boolean b, ITagManager.Result result) {
                                }
                            }, data.getString("user_id"));

                            ToastUtil.showToast(this, "登录成功");
                            Intent intent = new Intent();
                            intent.setClass(QuickLoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                            break;
                        case "0"://注册用户
                        case "1":
                            // The platform name and the openid kept from the last authorization
                            // travel as extras, so the binding screen can send them with the
                            // phone; this screen then closes.
                            Intent intent2 = new Intent();
                            intent2.putExtra("loginType", loginType);
                            intent2.putExtra("openIDexpires_in", openIDexpires_in);
                            intent2.setClass(QuickLoginActivity.this, QuickLoginPhoneActivity.class);
                            startActivity(intent2);
                            finish();
                            break;
                    }
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
        }
    }

    /**
     * Platform name, set by the click handler just before authorization to "qq", "wx" or "weibo".
     * It is sent as oauth and forwarded to the binding screen.
     */
    private String loginType;
    /**
     * Account id from the last completed authorization: the uid for Weibo and the openid
     * otherwise. Empty until then.
     */
    private String openIDexpires_in = "";
    /**
     * Asks the social SDK for the account on the given platform. Only onComplete sends a request;
     * start, error and cancel just log.
     */
    private void authorization(SHARE_MEDIA platform) {
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("kobe", "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                QuickLoginActivity.this.LogBaseInfo("onComplete 授权完成");
                String uid = map.get("uid");
                String openid = map.get("openid");//微博没有
                String unionid = map.get("unionid");
                String access_token = map.get("access_token");
                String refresh_token = map.get("refresh_token");
                String expires_in = map.get("expires_in");
                String name = map.get("name");
                String gender = map.get("gender");
                String iconurl = map.get("iconurl");
                Map<String, String> params = new HashMap<>();

                // Only the account id and oauth are sent. For Weibo the id comes from uid; for
                // other platforms it comes from openid.
                if (share_media.equals(SHARE_MEDIA.SINA)){
                    params.put("openid", uid);
                    openIDexpires_in = uid;
                } else {
                    params.put("openid", openid);//微博没有
                    openIDexpires_in = openid;
                }
                params.put("oauth", loginType);
                // Reply arrives in handleMsg under TAG_THIRD_LOGIN_NEW.
                getData(TagConfig.TAG_THIRD_LOGIN_NEW, "https://school.example/API/Pass/new_third_login", params, dialog, HTTP_METHOD.POST);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                QuickLoginActivity.this.LogBaseInfo("onError 授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                QuickLoginActivity.this.LogBaseInfo("onCancel 授权取消");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the social SDK so it can finish an authorization begun in
        // authorization and call its listener.
        UMShareAPI.get(QuickLoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true when v is a text field and the touch falls outside its bounds in window
     * coordinates; null or non-text views give false. Edges count as outside because the
     * comparisons are strict. Example: a field at left 40, top 300, 600 wide and 100 high spans x
     * 40 to 640 and y 300 to 400, so a touch at (50, 450) is outside and returns true.
     */
    public static boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * Hides the soft keyboard for v's window and returns the manager's result; returns false when
     * no input method manager is available.
     */
    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This handles finger-down only. If a focused text field is tapped outside and the
        // keyboard hide succeeds, the event is consumed and no view receives it, so that first tap
        // only closes the keyboard. Otherwise normal dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = this.getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                if (hideInputMethod(this, v)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
