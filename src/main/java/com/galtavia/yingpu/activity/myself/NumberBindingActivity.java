/*
 * Account binding screen: it shows the stored phone number and opens the password or phone editing
 * screens from their rows. The WeChat row only shows a toast, and no request is sent from here, so
 * handleMsg has nothing to do.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.binding.EditPasswordActivity;
import com.galtavia.yingpu.activity.myself.binding.EditPhoneActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

/**
 *模块名称：账号绑定
 */

public class NumberBindingActivity extends BaseActivity{
    private RelativeLayout back_rl;
    private TextView title_tv,binding_phone_number_tv;
    private RelativeLayout binding_edit_pw,binding_wxlogin,binding_phone;
    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_number_binding);
    }

    @Override
    protected void init() {
        back_rl = (RelativeLayout)findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView)findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.number_binding));
        binding_edit_pw = (RelativeLayout)findViewById(R.id.binding_edit_pw);
        binding_edit_pw.setOnClickListener(this);
        binding_phone = (RelativeLayout)findViewById(R.id.binding_phone);
        binding_phone.setOnClickListener(this);
        binding_wxlogin = (RelativeLayout)findViewById(R.id.binding_wxlogin);
        binding_wxlogin.setOnClickListener(this);
        binding_phone_number_tv = (TextView)findViewById(R.id.binding_phone_number_tv);
        // Reads the phone number from SharedPreferencesUtil for the first display.
        binding_phone_number_tv.setText(SharedPreferencesUtil.getPhone(NumberBindingActivity.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.binding_edit_pw://修改密码
                startActivity(new Intent(NumberBindingActivity.this, EditPasswordActivity.class));
                break;
            case R.id.binding_phone://绑定手机号
                startActivity(new Intent(NumberBindingActivity.this,EditPhoneActivity.class));
                break;
            case R.id.binding_wxlogin://微信登录
                // Only a toast is shown; no login is started from this row.
                ToastUtil.showToast(NumberBindingActivity.this,"微信登录");
                break;
            case R.id.title_back://返回
                finish();
                break;
        }
    }

    @Override
    public void handleMsg(Message message) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        binding_phone_number_tv.setText(SharedPreferencesUtil.getPhone(NumberBindingActivity.this));
    }
}
