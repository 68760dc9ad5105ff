/*
 * Teacher application form. The user types a name, phone and email and picks an address on
 * EditAddressActivity, whose result fills the read-only address field. On submit, onClick checks
 * the fields in order and stops at the first problem with a toast. Only when every check passes
 * does setTeacherApply post the fields with the token. handleMsg closes the screen on code 0 and
 * otherwise shows the server's msg text.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.edit.EditAddressActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.utils.Validator;

import java.util.HashMap;
import java.util.Map;

/**
 * 教师申请
 */

public class TeacherApplyActivity extends BaseActivity {
    private String token;
    private RelativeLayout back_rl;
    private TextView title_tv;
    private EditText t_apply_name_ed;
    private EditText t_apply_address_ed;
    private EditText t_apply_phone_ed;
    private EditText t_apply_email_ed;
    private Button t_apply_but;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_teacher_apply);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.teacher_apply));
        t_apply_name_ed = (EditText) findViewById(R.id.t_apply_name_ed);
        t_apply_address_ed = (EditText) findViewById(R.id.t_apply_address_ed);
        // The field is not focusable, so the keyboard never opens for it. A tap goes to onClick
        // instead, and the address can only come from the picker.
        t_apply_address_ed.setFocusable(false);
        t_apply_address_ed.setOnClickListener(this);
        t_apply_phone_ed = (EditText) findViewById(R.id.t_apply_phone_ed);
        t_apply_email_ed = (EditText) findViewById(R.id.t_apply_email_ed);
        t_apply_but = (Button) findViewById(R.id.t_apply_but);
        t_apply_but.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.t_apply_address_ed:
                Intent intent = new Intent(this, EditAddressActivity.class);
                intent.putExtra("type",1);
                // The picker receives "type" 1, and its reply arrives in onActivityResult under
                // request 1000.
                startActivityForResult(intent, 1000);
                break;
            case R.id.t_apply_but:
                // Checks run in this order: name, address, phone, email, then email format. With
                // an empty name and a bad email, only the name toast appears. The phone is only
                // checked for being non-empty.
                if (t_apply_name_ed.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(this, "请输入姓名");
                } else if (t_apply_address_ed.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(this, "请选择地址");
                } else if (t_apply_phone_ed.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(this, "请输入手机");
                } else if (t_apply_email_ed.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(this, "请输入邮箱");
                } else if (!Validator.isEmail(t_apply_email_ed.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请输入正确邮箱");
                } else {
                    setTeacherApply();
                }
                break;
        }
    }

    private void setTeacherApply() {
        Map<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("name", t_apply_name_ed.getText().toString().trim());
        // The address text is sent under the "discount" key, and the phone under "dianhua".
        param.put("discount", t_apply_address_ed.getText().toString().trim());
        param.put("dianhua", t_apply_phone_ed.getText().toString().trim());
        param.put("email", t_apply_email_ed.getText().toString().trim());
        getData(TagConfig.TAG_TEACHER_APPLY, "https://server.example/API/User/teacher_sqadd", param, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_TEACHER_APPLY:
                JSONObject response = JSONObject.parseObject(getJsonFromMsg(msg));
                int i = response.getInteger("code");
                // Code 0 means accepted: the toast shows and the form closes. Any other code keeps
                // the form filled so the user can try again.
                if (i == 0) {
                    ToastUtil.showToast(this, "申请成功");
                    finish();
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 地址选择页未返回数据（如直接返回）时不更新
        if (data != null) {
            // The "p" and "city" extras are joined with no separator, so "广东省" and "深圳市" become
            // "广东省深圳市".
            t_apply_address_ed.setText(data.getStringExtra("p") + data.getStringExtra("city"));
        }

    }
}
