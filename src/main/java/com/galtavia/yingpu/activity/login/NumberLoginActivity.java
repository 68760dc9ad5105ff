/*
 * Handles sign-in with a phone number and password, or through a WeChat, Weibo or QQ
 * authorization, then saves the returned user fields with SharedPreferencesUtil and opens
 * MainActivity. init wires the views and sets this activity as their click listener. onClick
 * validates input and sends requests through getData, while authorization gets a platform user ID
 * from the Umeng share SDK and posts it. Server replies return through handleMsg, which branches
 * on the message tag and then on the JSON code field. The fields loginType and openIDexpires_in
 * carry state from a platform tap, through the authorization callback, to the binding screen
 * opened from handleMsg.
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
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.LogUtil;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The setOnCreate and init hooks are overrides, and getData, dialog and getJsonFromMsg come from
 * BaseActivity, so request sending and reply delivery happen in the parent class.
 */
public class NumberLoginActivity extends BaseActivity {
    public final String TAG = "NumberLoginActivity";
    private RelativeLayout back_rl;
    private RelativeLayout right_text_rl;
    private TextView text_right;
    private TextView title_tv;
    private TextView forget_password;
    private TextView quick_login;
    private Button but;
    private EditText login_phone, login_password;
    //第三方
    private ImageView number_weibo, number_weixin, number_qq;
    private TextView quick_login_tv, quick_login_tv2;
    /**
     * Platform key, one of "wx", "weibo" or "qq", set by onClick just before authorization. It is
     * sent as the oauth parameter and handed to the binding screen, so it must be assigned before
     * the authorization callback runs.
     */
    private String loginType;
    private CheckBox quick_login_cb;
    /**
     * Mirrors the agreement checkbox through the listener set in init, and login is refused while
     * it is false. It starts as true and changes only when the checkbox reports a change.
     */
    private Boolean isCheck = true;
    /**
     * Despite the name, this holds the platform user ID captured in onComplete (the Weibo uid, or
     * the openid for the other platforms). It is later passed to the binding screen, and it stays
     * empty until an authorization completes.
     */
    private String openIDexpires_in = "";

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_number_login);
    }

    @Override
    protected void init() {
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        // The back control is hidden, and the right-hand title slot becomes the register link that
        // onClick handles.
        back_rl.setVisibility(View.GONE);
        right_text_rl = (RelativeLayout) findViewById(R.id.title_right_text);
        right_text_rl.setVisibility(View.VISIBLE);
        right_text_rl.setOnClickListener(this);
        text_right = (TextView) findViewById(R.id.right_text);
        text_right.setText(getResources().getString(R.string.register));
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.number_login));

        forget_password = (TextView) findViewById(R.id.number_login_forget_password);
        forget_password.setOnClickListener(this);
        quick_login = (TextView) findViewById(R.id.number_login_quick_login);
        quick_login.setOnClickListener(this);
        but = (Button) findViewById(R.id.number_login_but);
        but.setOnClickListener(this);
        login_phone = (EditText) findViewById(R.id.number_login_phone_number_ed);
        login_password = (EditText) findViewById(R.id.number_login_password_ed);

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
        // The listener only records the new state; the agreement is checked later, when the login
        // button is pressed.
        quick_login_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Register and quick login close this screen with finish(). Forgot password does not,
            // because it must stay open to receive a result.
            case R.id.title_right_text://注册
                startActivity(new Intent(NumberLoginActivity.this, InDataActivity.class));
                finish();
                break;
            case R.id.number_login_but://登录
                // The checks run in order (phone, password, agreement), and only the first failure
                // is shown. The empty test uses the raw text, so input made only of spaces passes.
                if (login_phone.getText().toString().equals("")) {
                    ToastUtil.showToast(this, "请填写手机号");
                } else if (login_password.getText().toString().equals("")) {
                    ToastUtil.showToast(this, "填写密码");
                } else if (!isCheck) {
                    ToastUtil.showToast(this, "请选择用户协议");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("user_tel", login_phone.getText().toString());
                    map.put("user_pwd", login_password.getText().toString());
                    // The device token kept in preferences is sent together with the credentials.
                    map.put("device_token", SharedPreferencesUtil.getDeviceToken(this));
                    // handleMsg has a case for this same tag, and the inherited dialog is passed
                    // along with the request.
                    getData(TagConfig.TAG_NUMBTER_LOGIN, "https://server.example/API/Pass/do_login", map, dialog, HTTP_METHOD.POST);
                }
                break;
            case R.id.number_login_quick_login://快速登录
                startActivity(new Intent(NumberLoginActivity.this, QuickLoginActivity.class));
                finish();
                break;
            case R.id.number_login_forget_password://忘记密码
                Intent intent = new Intent(NumberLoginActivity.this, ForgetPasswordActivity.class);
                intent.putExtra("type", 0);
                // Request code 10010 is matched in onActivityResult, which copies a returned phone
                // extra into the phone field.
                startActivityForResult(intent, 10010);
                break;
            case R.id.number_weixin://微信
                // loginType is assigned before authorization starts, so that onComplete and the
                // binding screen see the platform that was tapped.
                loginType = "wx";
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.number_weibo://微博
                loginType = "weibo";
                authorization(SHARE_MEDIA.SINA);
                break;
            case R.id.number_qq://qq
                loginType = "qq";
                authorization(SHARE_MEDIA.QQ);
                break;
            // Both agreement links open DetailsActivity with a page address in the url extra.
            // Opening them does not change isCheck.
            case R.id.quick_login_tv:
                Intent intent1 = new Intent();
                intent1.setClass(NumberLoginActivity.this, DetailsActivity.class);
                intent1.putExtra("url", "http://server.example/mobile/Index/article.html");
                startActivity(intent1);
                break;
            case R.id.quick_login_tv2:
                Intent intent2 = new Intent();
                intent2.setClass(NumberLoginActivity.this, DetailsActivity.class);
                intent2.putExtra("url", "http://server.example/mobile/Index/PrivacyAgreement");
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Each branch below parses the same reply text again instead of reusing one parsed object.
        Log.i(TAG, getJsonFromMsg(msg));
        switch (msg.what) {
            // Replies with what equal to 101 save the same user fields as the password path, but
            // not the phone or password, and they show a success toast.
            case 101:
                // A code of 0 means success, and any other code shows the server's msg text.
                // getInteger returns an Integer, so a reply without a code fails when it is
                // unboxed.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    final JSONObject dataJson = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data");
                    // Setting the state to success marks the user as logged in. The calls after it
                    // copy each field of data into preferences.
                    SharedPreferencesUtil.setState(NumberLoginActivity.this, "success");//记录登录状态
                    SharedPreferencesUtil.setUserId(NumberLoginActivity.this, dataJson.getString("user_id"));//user_id
                    SharedPreferencesUtil.setToken(NumberLoginActivity.this, dataJson.getString("user_token"));//token
                    SharedPreferencesUtil.setUserName(NumberLoginActivity.this, dataJson.getString("user_name"));// usernam
                    SharedPreferencesUtil.setHeadUril(NumberLoginActivity.this, dataJson.getString("user_head"));//头像
                    SharedPreferencesUtil.setNiCheng(NumberLoginActivity.this, dataJson.getString("user_nicheng"));//昵称
                    SharedPreferencesUtil.setUserCode(NumberLoginActivity.this, dataJson.getString("user_code"));//唯一码
                    SharedPreferencesUtil.setIsSVIP(NumberLoginActivity.this, dataJson.getString("is_svip"));//vip
                    SharedPreferencesUtil.setYuE(NumberLoginActivity.this, dataJson.getString("balance"));//余额
                    SharedPreferencesUtil.setQRCodePower(NumberLoginActivity.this, dataJson.getString("sweep_power"));//动态码权限
                    SharedPreferencesUtil.setCodeImage(NumberLoginActivity.this, dataJson.getString("user_codeimg"));//动态码图片
                    // Adds the user ID as a Umeng push tag for this device. The callback is empty,
                    // so the result of tagging is discarded.
                    PushAgent mPushAgent = PushAgent.getInstance(NumberLoginActivity.this);
                    mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                        }
                    }, dataJson.getString("user_id"));

                    ToastUtil.showToast(NumberLoginActivity.this, "登录成功");
                    Intent intent = new Intent();
                    intent.setClass(NumberLoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    // finish() removes the login screen, so pressing back in MainActivity does not
                    // return here.
                    finish();

                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
            case TagConfig.TAG_NUMBTER_LOGIN://账号密码登录
                // This is the reply to the request sent from the login button in onClick.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    final JSONObject dataJson = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data");
                    // In this branch the push tag is added before the preferences are written, and
                    // its callback only logs.
                    PushAgent mPushAgent = PushAgent.getInstance(NumberLoginActivity.this);
                    mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                            LogUtil.printLog_E("标签");
                        }
                    }, dataJson.getString("user_id"));

                    SharedPreferencesUtil.setState(NumberLoginActivity.this, "success");//记录登录状态
                    // Unlike the other branches, this one also saves the entered phone and
                    // password, trimmed.
                    SharedPreferencesUtil.setPhone(NumberLoginActivity.this, login_phone.getText().toString().trim());//记录手机号登
                    SharedPreferencesUtil.setPass(NumberLoginActivity.this, login_password.getText().toString().trim());//记录密码登
                    SharedPreferencesUtil.setUserId(NumberLoginActivity.this, dataJson.getString("user_id"));//user_id
                    SharedPreferencesUtil.setUserName(NumberLoginActivity.this, dataJson.getString("user_name"));// usernam
                    SharedPreferencesUtil.setToken(NumberLoginActivity.this, dataJson.getString("user_token"));//token
                    SharedPreferencesUtil.setHeadUril(NumberLoginActivity.this, dataJson.getString("user_head"));//头像
                    SharedPreferencesUtil.setNiCheng(NumberLoginActivity.this, dataJson.getString("user_nicheng"));//昵称
                    SharedPreferencesUtil.setUserCode(NumberLoginActivity.this, dataJson.getString("user_code"));//唯一码
                    SharedPreferencesUtil.setIsSVIP(NumberLoginActivity.this, dataJson.getString("is_svip"));//vip
                    SharedPreferencesUtil.setYuE(NumberLoginActivity.this, dataJson.getString("balance"));//余额
                    SharedPreferencesUtil.setQRCodePower(NumberLoginActivity.this, dataJson.getString("sweep_power"));//动态码权限
                    SharedPreferencesUtil.setCodeImage(NumberLoginActivity.this, dataJson.getString("user_codeimg"));//动态码图片
                    startActivity(new Intent(NumberLoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
            case TagConfig.TAG_THIRD_LOGIN_NEW://三方登录
                // This is the reply to the request posted from onComplete in authorization.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    final JSONObject dataJson = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data");
                    // The status value picks the next step: 0 or 1 opens the phone-binding screen,
                    // and 2 is a finished login. A null or any other value does nothing and leaves
                    // the user on this screen with no message.
                    String status = dataJson.getString("status");
                    if (status != null) {
                        switch (status) {
                            case "0":
                            case "1"://去绑定页面
                                Intent intent = new Intent();
                                // Hands the binding screen the platform key and the platform user
                                // ID saved during authorization.
                                intent.putExtra("loginType", loginType);
                                intent.putExtra("openIDexpires_in", openIDexpires_in);
                                intent.setClass(NumberLoginActivity.this, QuickLoginPhoneActivity.class);
                                startActivity(intent);
                                finish();
                                break;
                            case "2"://登录成功
                                // Saves the session fields much as the password path does, but
                                // without the user name or the code image.
                                SharedPreferencesUtil.setState(NumberLoginActivity.this, "success");
                                SharedPreferencesUtil.setUserId(NumberLoginActivity.this, dataJson.getString("user_id"));
                                SharedPreferencesUtil.setToken(NumberLoginActivity.this, dataJson.getString("user_token"));
                                SharedPreferencesUtil.setHeadUril(NumberLoginActivity.this, dataJson.getString("user_head"));
                                SharedPreferencesUtil.setNiCheng(NumberLoginActivity.this, dataJson.getString("user_nicheng"));
                                SharedPreferencesUtil.setUserCode(NumberLoginActivity.this, dataJson.getString("user_code"));
                                SharedPreferencesUtil.setIsSVIP(NumberLoginActivity.this, dataJson.getString("is_svip"));
                                SharedPreferencesUtil.setYuE(NumberLoginActivity.this, dataJson.getString("balance"));
                                SharedPreferencesUtil.setQRCodePower(NumberLoginActivity.this, dataJson.getString("sweep_power"));
                                PushAgent mPushAgent = PushAgent.getInstance(NumberLoginActivity.this);
                                mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                                    @Override
                                    public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                                    }
                                }, dataJson.getString("user_id"));


                                ToastUtil.showToast(NumberLoginActivity.this, "登录成功");
                                Intent intent1 = new Intent();
                                intent1.setClass(NumberLoginActivity.this, MainActivity.class);
                                startActivity(intent1);
                                finish();
                                break;

                        }
                    }
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 三方授权登录
     */
    private void authorization(SHARE_MEDIA p) {
        // getPlatformInfo runs the platform's authorization and delivers the user's profile map to
        // onComplete. Some platforms return through onActivityResult, which passes the result on
        // to UMShareAPI.
        UMShareAPI.get(this).getPlatformInfo(this, p, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.d(TAG, TAG + "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.d(TAG, TAG + "onComplete 授权完成");

                String uid = data.get("uid");
                String openid = data.get("openid");
                String unionid = data.get("unionid");
                String access_token = data.get("access_token");
                String refresh_token = data.get("refresh_token");
                String expires_in = data.get("expires_in");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                Map<String, String> map1 = new HashMap<>();
                // Weibo identifies users by uid, while WeChat and QQ use openid. For example, a
                // Weibo tap sends openid set to the uid and oauth set to "weibo". The chosen ID is
                // also kept in openIDexpires_in for the binding screen.
                if (platform.equals(SHARE_MEDIA.SINA)) {
                    map1.put("openid", uid);//授权ID
                    openIDexpires_in = uid;
                } else {
                    map1.put("openid", openid);//授权ID
                    openIDexpires_in = openid;
                }
                map1.put("oauth", loginType);//授权平台(qq,wx,weibo)
                // The reply comes back to handleMsg under TAG_THIRD_LOGIN_NEW.
                getData(TagConfig.TAG_THIRD_LOGIN_NEW, "https://server.example/API/Pass/new_third_login", map1, dialog, HTTP_METHOD.POST);

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Errors and cancellations are only logged, and the user stays on this screen with
                // no message.
                Log.d(TAG, TAG + "onError 授权失败");

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.d(TAG, TAG + "onCancel 授权取消");
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI so that authorizations returning through an
        // activity result can reach the listener in authorization.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // data is null when the forgot-password screen closes without setting a result, and then
        // the phone field is left unchanged.
        if (requestCode == 10010 && data != null) {
            login_phone.setText(data.getStringExtra("phone"));
        }
    }

    /**
     * 隐藏键盘
     */
    public static Boolean hideInputMethod(Context context, View v) {
        // Returns false when no InputMethodManager is available; otherwise it returns whatever
        // hideSoftInputFromWindow reports.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked. If that touch lands outside the focused
        // EditText and the keyboard was actually hidden, returning true consumes it, so the tap
        // does not also reach the view underneath. In every other case dispatch continues as
        // normal.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                Boolean isSuccess = hideInputMethod(NumberLoginActivity.this, v);
                if (isSuccess) {
                    //隐藏键盘的操作成功
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Decides whether a touch falls outside the given view's bounds; it is used by
     * dispatchTouchEvent above.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText counts. With no focused view, or a focused view of another type,
        // the result is false and the keyboard is left alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // The bounds come from the view's position in the window and are compared with the
            // event's coordinates, which are taken from the activity's dispatch.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside. For
            // example, a box at left 100 and top 400 with width 300 and height 50 gives right 400
            // and bottom 450. A touch at (150, 420) is inside and returns false, while a touch at
            // (150, 460) fails y < 450 and returns true.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
}
