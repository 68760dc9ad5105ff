/*
 * Collects a new user's whole profile on one form and posts it with the stored token: name, sex,
 * phone with an SMS code, WeChat, region, password, school, position, teaching years and textbook.
 * Sex is picked from a centred popup, and region comes back from EditAddressActivity through
 * request code 10004 into province and city. Requesting a code posts the phone number, and
 * handleMsg keeps the returned send_code in code_json for the submit check to compare against, so
 * a code must be fetched before submit can pass. When the profile post returns code 0, the state
 * "success" is saved and MainActivity opens.
 */
package com.galtavia.yingpu.activity.login;

import android.content.Intent;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.myself.edit.EditAddressActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.utils.TimeCount;

import java.util.HashMap;
import java.util.Map;

public class PerfectDataActivity extends BaseActivity {
    private RelativeLayout back_rl;
    private TextView title_tv;

    private EditText perfect_data_name_ed;
    private EditText perfect_data_sex_ed;
    private EditText perfect_data_phone_ed;
    private EditText perfect_data_code_ed;
    private EditText perfect_data_weixin_ed;
    private EditText perfect_data_address_ed;
    private EditText perfect_data_set_password_ed;
    private EditText perfect_data_repeat_password_ed;
    private EditText perfect_data_school_ed;
    private EditText perfect_data_position_ed;
    private EditText perfect_data_seniority_ed;
    private EditText perfect_data_use_ed;
    private TextView perfect_data_get_code;
    /**
     * Read once in init and sent as the "token" field of the profile post.
     */
    private String token;

    private Button button;

    /**
     * Kept so sexDialog can refuse to open a second popup while one is showing, and so the popup's
     * own listeners can dismiss it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Set only by onActivityResult; until a region is picked both are null and are put into the
     * posted map as null.
     */
    private String province,city;
    /**
     * send_code from the last successful code response; null until then, so the code check on
     * submit fails until a code has been received.
     */
    private String code_json;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_perfect_data);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(PerfectDataActivity.this);
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setVisibility(View.GONE);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("完善信息");

        perfect_data_name_ed = (EditText) findViewById(R.id.perfect_data_name_ed);

        perfect_data_sex_ed= (EditText) findViewById(R.id.perfect_data_sex_ed);
        // Not focusable, so a tap opens the sex popup through onClick instead of the keyboard; the
        // address field below does the same for the region picker.
        perfect_data_sex_ed.setFocusable(false);
        perfect_data_sex_ed.setOnClickListener(this);

        perfect_data_phone_ed = (EditText) findViewById(R.id.perfect_data_phone_ed);
        perfect_data_code_ed = (EditText) findViewById(R.id.perfect_data_code_ed);

        perfect_data_get_code = (TextView) findViewById(R.id.perfect_data_get_code);
        perfect_data_get_code.setOnClickListener(this);

        perfect_data_weixin_ed = (EditText) findViewById(R.id.perfect_data_weixin_ed);
        perfect_data_address_ed = (EditText) findViewById(R.id.perfect_data_address_ed);
        perfect_data_address_ed.setFocusable(false);
        perfect_data_address_ed.setOnClickListener(this);

        perfect_data_set_password_ed = (EditText) findViewById(R.id.perfect_data_set_password_ed);
        perfect_data_repeat_password_ed = (EditText) findViewById(R.id.perfect_data_repeat_password_ed);
        perfect_data_school_ed = (EditText) findViewById(R.id.perfect_data_school_ed);
        perfect_data_position_ed = (EditText) findViewById(R.id.perfect_data_position_ed);
        perfect_data_seniority_ed = (EditText) findViewById(R.id.perfect_data_seniority_ed);
        perfect_data_use_ed = (EditText) findViewById(R.id.perfect_data_use_ed);

        button = (Button) findViewById(R.id.perfect_data_but);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            case  R.id.perfect_data_get_code:
                // Only the trimmed length is tested, and it must be exactly 11; inner spaces
                // count, so "138 0000 0000" is 13 characters and gets the toast.
                if (perfect_data_phone_ed.getText().toString().trim().length() != 11){
                    ToastUtil.showToast(PerfectDataActivity.this, "填写正确的手机号");
                }else {
                    sendCodeData();
                }
                break;
            case R.id.perfect_data_sex_ed:
                sexDialog();
                break;
            case R.id.perfect_data_address_ed:
                Intent intent = new Intent(PerfectDataActivity.this, EditAddressActivity.class);
                // The "type" extra of 1 goes to the picker, and request code 10004 must match the
                // case in onActivityResult or the chosen region is ignored.
                intent.putExtra("type",1);
                startActivityForResult(intent,10004);
                break;
            case R.id.perfect_data_but:
                // The checks run in order and stop at the first failure, so each tap shows at most
                // one toast. Only name, sex and the code-match test trim before testing; the other
                // fields count spaces as content.
                if (perfect_data_name_ed.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(PerfectDataActivity.this, "请填写名字");
                } else if (perfect_data_sex_ed.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(PerfectDataActivity.this, "请选择性别");
                } else if (perfect_data_phone_ed.getText().toString().equals("")) {
                    ToastUtil.showToast(PerfectDataActivity.this, "请填写手机号");
                } else if (perfect_data_code_ed.getText().toString().equals("")) {
                    ToastUtil.showToast(PerfectDataActivity.this, "填写验证码");
                }else if (!perfect_data_code_ed.getText().toString().trim().equals(code_json)){
                    ToastUtil.showToast(PerfectDataActivity.this,"验证码错误");
                }else if (perfect_data_address_ed.getText().toString().equals("")) {
                    ToastUtil.showToast(PerfectDataActivity.this, "请选择地域");
                }
                else if (perfect_data_set_password_ed.getText().toString().equals("")) {
                    ToastUtil.showToast(PerfectDataActivity.this, "请输入设置密码");
                } else if (perfect_data_repeat_password_ed.getText().toString().equals("")) {
                    ToastUtil.showToast(PerfectDataActivity.this, "请输入重复密码");
                }else if (!perfect_data_set_password_ed.getText().toString().trim().equals(perfect_data_repeat_password_ed.getText().toString().trim())) {
                    ToastUtil.showToast(PerfectDataActivity.this, "您输入的密码不一致");
                } else if (perfect_data_school_ed.getText().toString().equals("")) {
                    ToastUtil.showToast(PerfectDataActivity.this, "请填写学校");
                } else if (perfect_data_position_ed.getText().toString().equals("")) {
                    ToastUtil.showToast(PerfectDataActivity.this, "请填写职位");
                } else if (perfect_data_seniority_ed.getText().toString().equals("")) {
                    ToastUtil.showToast(PerfectDataActivity.this, "请填写教龄");
                } else if (perfect_data_use_ed.getText().toString().equals("")) {
                    // WeChat is not checked here, so it may be sent empty.
                    ToastUtil.showToast(PerfectDataActivity.this, "请填写使用教程");
                }else {
                    sendPostData();
                }
                break;
        }
    }

    private void sendCodeData() {
        Map<String, String> map = new HashMap<>();
        // code_lx "login" names the kind of code requested; the reply is handled in handleMsg
        // under TAG_CODE.
        map.put("code_lx","login");
        map.put("user_tel", perfect_data_phone_ed.getText().toString().trim());
        getData(TagConfig.TAG_CODE, "https://server.example/API/Pass/get_telcode", map, dialog, HTTP_METHOD.POST);
    }

    private void sendPostData() {
        Map<String, String> m = new HashMap<>();
        m.put("token", token);
        m.put("user_name", perfect_data_name_ed.getText().toString().trim());
        m.put("user_sex" , perfect_data_sex_ed.getText().toString().trim());
        m.put("user_tel", perfect_data_phone_ed.getText().toString().trim());
        m.put("send_code", perfect_data_code_ed.getText().toString().trim());
        m.put("user_weixin", perfect_data_weixin_ed.getText().toString().trim());
        m.put("province", province);
        m.put("city", city);
        // Area is always empty; only province and city come back from the picker.
        m.put("area", "");
        m.put("user_pwd", perfect_data_set_password_ed.getText().toString().trim());
        m.put("info_school", perfect_data_school_ed.getText().toString().trim());
        m.put("info_zhiwei", perfect_data_position_ed.getText().toString().trim());
        m.put("info_jiaoling", perfect_data_seniority_ed.getText().toString().trim());
        m.put("info_jiaocai", perfect_data_use_ed.getText().toString().trim());


        getData(TagConfig.TAG_QUICK_WANSHAN, "https://server.example/API/User/user_upinfo", m, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        // msg.what carries the tag given to getData, which picks the request this reply belongs
        // to.
        switch (msg.what) {
            case TagConfig.TAG_QUICK_WANSHAN:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // The state is stored before MainActivity starts, and finish removes this form
                    // from the back stack.
                    SharedPreferencesUtil.setState(PerfectDataActivity.this,"success");
                    startActivity(new Intent(PerfectDataActivity.this, MainActivity.class));
                    finish();
                } else {
                    ToastUtil.showToast(PerfectDataActivity.this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_CODE:
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    // The body is parsed again to read data.send_code; code_json keeps only the
                    // latest code, so a newer request replaces it.
                    code_json = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getString("send_code");
                    // Counts down 60000 ms in 1000 ms steps, which is 60 ticks, on the get-code
                    // text view.
                    TimeCount timeCount= new TimeCount(60000,1000, perfect_data_get_code); timeCount.start();
                }else {
                    ToastUtil.showToast(PerfectDataActivity.this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }

    public void sexDialog(){
        // A second tap while the popup is open does nothing, so the dim level and the popup
        // reference are not overwritten.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(PerfectDataActivity.this).inflate(R.layout.item_personal_sex, null);
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int mWidth = displayMetrics.widthPixels;
        // The popup is 16/20 of the screen width, for example 864 px on a 1080 px screen. The
        // false makes it non-focusable.
        mPopupWindow = new PopupWindow(view, mWidth * 16 / 20, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window to 0.4 while the popup shows; onDismiss puts it back to 1.
        params.alpha = 0.4f;
        getWindow().setAttributes(params);
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        LinearLayout linearLayout1 = (LinearLayout) view.findViewById(R.id.personal_sex_nan_ll);
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.personal_sex_nv_ll);
        TextView tv = (TextView)view.findViewById(R.id.personal_sex_cancel);
        linearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three popup actions dismisses the popup and then calls onDismiss, so
                // the dim is undone on every path offered in the popup.
                perfect_data_sex_ed.setText("男");
                mPopupWindow.dismiss();
                onDismiss();
            }
        });
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                perfect_data_sex_ed.setText("女");
                mPopupWindow.dismiss();
                onDismiss();
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                onDismiss();
            }
        });

    }

    /**
     * Called directly by the popup listeners, not registered on the PopupWindow; it resets the
     * window alpha to fully opaque.
     */
    public void onDismiss() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on, so a cancelled picker leaves province, city and the address
        // text as they were.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 10004:
                        province = data.getStringExtra("p");
                        city = data.getStringExtra("city");
                        if (city != null || province != null){
                            // Shown as province directly followed by city, with no separator.
                            perfect_data_address_ed.setText(province + city);
                        }
                        break;
                }
                break;

        }
    }
}
