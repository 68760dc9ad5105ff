/*
 * Runs a registration screen that collects a phone number, an SMS code, a password entered twice
 * and agreement consent, then posts them to the server. Requests go out through getData with a tag
 * (TAG_CODE or TAG_REGISTER), and the reply comes back into handleMsg, which dispatches on
 * msg.what. A code request must succeed before registration can pass, because its reply stores the
 * expected code in code_json for the local check. A successful registration saves the user id and
 * name and moves on to NumberLoginActivity. Touch dispatch also hides the soft keyboard when the
 * user taps outside the focused text field.
 */
package com.galtavia.yingpu.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.utils.TimeCount;

import java.util.HashMap;
import java.util.Map;

public class InDataActivity extends BaseActivity {
    private RelativeLayout back_rl;
    private TextView title_tv;
    private RelativeLayout right_rl;
    private TextView right_text;
    private EditText data_phone_ed;
    private EditText data_code_ed;
    private TextView data_get_code;
    private EditText data_set_password_ed;
    private EditText data_repeat_password_ed;
    private Button button;
    private PopupWindow mPopupWindow;
    private CheckBox quick_login_cb;
    /**
     * Starts true and changes only when the checkbox fires its change listener, so the agreement
     * check passes until the user unchecks the box.
     */
    private Boolean isCheck=true;
    private TextView quick_login_tv;
    private TextView quick_login_tv2;
    /**
     * Holds the send_code from the last successful code request. It stays null until then, so the
     * code check in onClick fails every time before a code has been fetched.
     */
    private String code_json;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_in_data);
    }

    @Override
    protected void init() {
        // 初始化标题
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        right_rl = (RelativeLayout)findViewById(R.id.title_right_text);
        right_rl.setOnClickListener(this);
        right_rl.setVisibility(View.VISIBLE);
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setText("快捷登录");
        title_tv = (TextView)findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.register));
        // 初始化UI界面
        data_phone_ed = (EditText)findViewById(R.id.data_phone_ed);
        data_code_ed = (EditText) findViewById(R.id.data_code_ed);
        data_get_code = (TextView)findViewById(R.id.data_get_code);
        data_get_code.setOnClickListener(this);
        data_set_password_ed = (EditText)findViewById(R.id.data_set_password_ed);
        data_repeat_password_ed = (EditText)findViewById(R.id.data_repeat_password_ed);
        button = (Button) findViewById(R.id.data_but);
        button.setOnClickListener(this);
        quick_login_tv = (TextView)findViewById(R.id.quick_login_tv);
        quick_login_tv2 = (TextView)findViewById(R.id.quick_login_tv2);
        quick_login_tv.setOnClickListener(this);
        quick_login_tv2.setOnClickListener(this);
        quick_login_cb     = (CheckBox)findViewById(R.id.quick_login_cb);
        // Keeps isCheck in step with the checkbox, so onClick reads the flag instead of querying
        // the view.
        quick_login_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isCheck =isChecked;
            }
        });
    }

    // 事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.data_but:
                // The checks run in a fixed order and only the first failing one shows a toast.
                // Phone and code are tested for emptiness untrimmed, so a field holding only
                // spaces gets past the first two checks.
                if (data_phone_ed.getText().toString().equals("")){
                    ToastUtil.showToast(this,"请填写手机号");
                } else if (data_code_ed.getText().toString().equals("")){
                    ToastUtil.showToast(this,"填写验证码");
                } else if (!data_code_ed.getText().toString().trim().equals(code_json)){
                    ToastUtil.showToast(this,"验证码错误");
                }else if (data_set_password_ed.getText().toString().trim().equals("")){
                    ToastUtil.showToast(this,"请输入设置密码");
                }else if (data_repeat_password_ed.getText().toString().trim().equals("")){
                    ToastUtil.showToast(this,"请输入重复密码");
                } else if (!data_set_password_ed.getText().toString().trim().equals(data_repeat_password_ed.getText().toString().trim())){
                    ToastUtil.showToast(this,"您输入的密码不一致");
                }else if (!isCheck){
                    ToastUtil.showToast(this,"请选择用户协议");
                }else {
                    // Fields this screen does not collect are sent as empty strings. user_pwd
                    // takes the repeated password, which by this point equals the set password
                    // once both are trimmed.
                    Map<String,String> map =new HashMap<>();
                    map.put("user_name","");
                    map.put("user_sex","");
                    map.put("user_tel",data_phone_ed.getText().toString().trim());
                    map.put("send_code",data_code_ed.getText().toString().trim());
                    map.put("user_weixin","");
                    map.put("province","");
                    map.put("city","");
                    map.put("area","");
                    map.put("user_pwd",data_repeat_password_ed.getText().toString().trim());
                    getData(TagConfig.TAG_REGISTER,"https://api.example/API/Pass/do_reg",map,dialog, HTTP_METHOD.POST);
                }
                break;
            case R.id.data_get_code:
                // Only the trimmed length is checked: exactly 11 characters passes whatever they
                // are, while 10 or 12 shows the toast and sends no request.
                if (data_phone_ed.getText().toString().trim().length()!=11){
                    ToastUtil.showToast(this,"填写正确的手机号");
                }else {
                    Map<String,String> map =new HashMap<>();
                    map.put("code_lx","reg");
                    map.put("user_tel",data_phone_ed.getText().toString().trim());
                    getData(TagConfig.TAG_CODE,"https://api.example/API/Pass/get_telcode",map,dialog,HTTP_METHOD.POST);
                }
                break;
            case R.id.quick_login_tv:
                Intent intent =new Intent();
                intent.setClass(this, DetailsActivity.class);
                intent.putExtra("url","http://api.example/mobile/Index/article.html");
                startActivity(intent);
                break;
            case R.id.quick_login_tv2:
                Intent intent2 =new Intent();
                intent2.setClass(this, DetailsActivity.class);
                intent2.putExtra("url","http://api.example/mobile/Index/PrivacyAgreement");
                startActivity(intent2);
                break;
            // Back and the right-hand title button both open QuickLoginActivity and finish this
            // screen, so it is not left on the back stack.
            case R.id.title_back:
                startActivity(new Intent(InDataActivity.this,QuickLoginActivity.class));
                finish();
                break;
            case R.id.title_right_text:
                startActivity(new Intent(InDataActivity.this,QuickLoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    // 回调数据
    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what){
            case TagConfig.TAG_REGISTER:
                // A reply code of 0 means success, and the JSON text is parsed again for each
                // field read. Any other code shows the server's msg text instead.
                if(JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code")==0){
                    String user_id =JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getString("user_id");
                    String user_name =JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getString("user_name");
                    SharedPreferencesUtil.setUserId(this,user_id);
                    SharedPreferencesUtil.setUserName(this,user_name);
                    startActivity(new Intent(InDataActivity.this,NumberLoginActivity.class));
                    finish();
                }else {
                    ToastUtil.showToast(this,JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
            case TagConfig.TAG_CODE:
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code")==0){
                    // Saving the code here is what lets the code check in onClick pass. The
                    // countdown is built with 60000 and 1000 and bound to the get-code view only
                    // after a successful send.
                    code_json   = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getString("send_code");
                    TimeCount timeCount = new TimeCount(60000, 1000,data_get_code);
                    timeCount.start();
                }else {
                    // Prefixing an empty string turns a missing msg into the text "null" instead
                    // of passing null to the toast.
                    ToastUtil.showToast(this,""+JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
                default:
                    break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //弹窗消失，屏幕变亮
    public void onDismiss() {
        WindowManager.LayoutParams lp= getWindow().getAttributes();
        lp.alpha=1.0f;
        getWindow().setAttributes(lp);
    }

    /**
     * Returns false when the input method service is unavailable; otherwise it returns whatever
     * hideSoftInputFromWindow reports for the view's window token.
     */
    public static Boolean hideInputMethod(Context context,View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }
    //拦截触屏事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press of a gesture is checked, so moves and releases are always
        // dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // The down event is consumed only when the keyboard was actually hidden. In that case
            // the first tap outside a field just closes the keyboard and does not reach the view
            // under the finger.
            if (isShouldHideInput(v, ev)) {
                //需要隐藏键盘
                if (hideInputMethod(this, v)) {
                    //键盘已隐藏,不再把touch事件传递下去
                    return true;
                }
            }
        }
        //否则正常分发事件,交给子View处理
        return super.dispatchTouchEvent(ev);
    }

    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns false for a null or non-EditText focus, so the keyboard is left alone unless a
        // text field has focus.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // All comparisons are strict, so a touch exactly on an edge counts as outside. For
            // example, a field at left 100, top 200, size 300x80 spans x 100 to 400 and y 200 to
            // 280, so a touch at (50, 240) is outside and returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                //点击editText不隐藏
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
