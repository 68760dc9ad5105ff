/*
 * Changes the account's phone number in two steps. First it requests a verification code for an
 * 11-character number, tagged TAG_CODE, and a success starts a 60-second countdown on the get-code
 * label. Then it submits the number with the code, tagged TAG_EDIT_PHONE, and a success saves the
 * number to SharedPreferences and closes the screen. Separately, dispatchTouchEvent hides the soft
 * keyboard when a press lands outside the focused EditText.
 */
package com.galtavia.yingpu.activity.myself.binding;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.utils.TimeCount;

import java.util.HashMap;
import java.util.Map;

public class EditPhoneActivity extends BaseActivity {

    private static final String TAG = "EditPhoneActivity";

    private RelativeLayout back_rl;
    private TextView title_tv;
    private EditText edit_phone_number_ed;
    private EditText edit_code_ed;
    private TextView edit_get_code;
    private Button edit_phone_but;

    /**
     * Read once in init and sent with the phone update request.
     */
    private String token;
    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_edit_phone);
    }

    @Override
    protected void init() {

        token = SharedPreferencesUtil.getToken(this);

        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.edit_phone));

        edit_phone_number_ed = (EditText) findViewById(R.id.edit_phone_number_ed);
        edit_code_ed = (EditText) findViewById(R.id.edit_code_ed);
        edit_get_code = (TextView) findViewById(R.id.edit_get_code);
        edit_get_code.setOnClickListener(this);
        edit_phone_but = (Button) findViewById(R.id.edit_phone_but);
        edit_phone_but.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.edit_get_code:
                // Only the trimmed length is checked, not whether the characters are digits. For
                // example, "138 0000 0000" trims to 13 characters and is rejected.
                if (edit_phone_number_ed.getText().toString().trim().length() != 11) {
                    ToastUtil.showToast(this, "填写正确的手机号");
                } else {
                    getCode();
                }

                break;
            case R.id.edit_phone_but:
                // Same length rule as the code request. In addition, the code field must not be
                // empty after trimming.
                if (edit_phone_number_ed.getText().toString().trim().length() != 11) {
                    ToastUtil.showToast(this, "请填写手机号");
                } else if (edit_code_ed.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(this, "请填写验证码");
                } else {
                    setEditPhone();
                }

                break;
        }
    }

    private void setEditPhone() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("user_tel", edit_phone_number_ed.getText().toString().trim());
        params.put("send_code", edit_code_ed.getText().toString().trim());
        getData(TagConfig.TAG_EDIT_PHONE, "https://app-server.example/API/User/update_usertel", params, dialog, HTTP_METHOD.POST);
    }

    private void getCode() {
        Map<String, String> params = new HashMap<>();
        params.put("code_lx", "login");
        // The reply comes back to handleMsg under TAG_CODE.
        params.put("user_tel", edit_phone_number_ed.getText().toString().trim());
        getData(TagConfig.TAG_CODE, "https://app-server.example/API/Pass/get_telcode", params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_EDIT_PHONE:
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    Log.e(TAG, getJsonFromMsg(msg));
                    // Stores the field's current text, read when the reply arrives, not the value
                    // captured at send time.
                    SharedPreferencesUtil.setPhone(this, edit_phone_number_ed.getText().toString().trim());
                    String s = SharedPreferencesUtil.getPhone(this).trim();
                    Log.e(TAG, edit_phone_number_ed.getText().toString().trim());
                    Log.e(TAG, s);
                    finish();
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
            case TagConfig.TAG_CODE:
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    // Counts 60000 ms in 1000 ms ticks, bound to the get-code label. It starts
                    // only after the server accepts the code request.
                    TimeCount timeCount = new TimeCount(60000L, 1000L, edit_get_code);
                    timeCount.start();
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
        }

    }

    /**
     * 隐藏键盘
     *
     * @param context 上下文信息
     * @param view    focus所在的view
     */
    public static Boolean hideInputMethod(Context context, View view) {
        // Returns false when the input service is unavailable. Otherwise it returns what
        // hideSoftInputFromWindow reports, which is true only if a keyboard was actually hidden.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
        }
        return false;
    }

    /**
     * MotionEvent：每个事件都有一个对应的类型，设为0 =点击屏幕
     * dispatchTouchEvent: 点击事件的分发。
     * 如果事件不被消费，则交由父容器的 onTouchEvent 去处理。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is examined. If it closes the keyboard, the event
        // is consumed: a tap on a button while the keyboard is open only hides the keyboard, and a
        // second tap is needed to press the button.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                if (hideInputMethod(this, v)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断点击的区域是否需要隐藏软键盘
     *
     * @return true 需要隐藏
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns false for no focus or a focused view that is not an EditText, so touches then
        // pass through untouched.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            // The comparisons are strict, so a touch exactly on an edge counts as outside. For
            // example, with left 0 and width 100, x = 50 is inside, while x = 100 means the
            // keyboard is hidden.
            boolean isClickLeft = event.getX() > left;
            boolean isClickRight = event.getX() < right;
            boolean isClickTop = event.getY() > top;
            boolean isClickBottom = event.getY() < bottom;

            if (isClickLeft && isClickRight && isClickTop && isClickBottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
