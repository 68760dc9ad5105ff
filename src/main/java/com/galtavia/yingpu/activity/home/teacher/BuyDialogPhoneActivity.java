/*
 * Collects a mobile number, checks its format, and binds it to the logged-in account. A tap on
 * bind sends it as a POST under code 118. On success handleMsg stores the number locally and
 * returns it to the caller with result code 1002 under the "PhoneNum" extra before finishing. A
 * failed response shows the server's msg text and keeps the screen open.
 */
package com.galtavia.yingpu.activity.home.teacher;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.utils.Validator;

import java.util.HashMap;
import java.util.Map;

public class BuyDialogPhoneActivity extends BaseActivity{

    private String token;

    private EditText et_phone;
    private TextView tv_bind;
    private ImageView iv_close;
    private String phoneNum;

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what){
            case 118:
                // Code 0 is success. phoneNum holds the number that was sent, because onClick sets
                // it only just before getPostData.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0){
                    Toast.makeText(BuyDialogPhoneActivity.this,"绑定成功",Toast.LENGTH_SHORT).show();
                    SharedPreferencesUtil.setPhone(BuyDialogPhoneActivity.this,phoneNum);

                    Intent intent = new Intent();
                    intent.putExtra("PhoneNum",phoneNum);
                    // Result code 1002 together with the "PhoneNum" extra is what the calling
                    // screen receives back.
                    setResult(1002,intent);
                    finish();
                }else{
                    // On any non-zero code the server's own msg text is shown, and the dialog
                    // stays open so the user can retry.
                    JSONObject jsonObject = JSONObject.parseObject(getJsonFromMsg(msg));
                    Toast.makeText(BuyDialogPhoneActivity.this,jsonObject.getString("msg").toString(),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_buy_dialog_phone);
    }

    @Override
    protected void init() {
        // Locks the current orientation so a rotation does not recreate the activity while the
        // user is typing or while the request is in flight.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        token = SharedPreferencesUtil.getToken(this);
        et_phone = (EditText) findViewById(R.id.buy_dialog_phone_et_phone);
        tv_bind = (TextView) findViewById(R.id.buy_dialog_phone_tv_bind);
        tv_bind.setOnClickListener(this);
        iv_close = (ImageView) findViewById(R.id.buy_dialog_phone_iv_close);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.buy_dialog_phone_tv_bind:
                String phone = et_phone.getText().toString();
                if (phone != null){
                    // The trimmed text must pass Validator.isMobile. Only then is phoneNum set and
                    // the request sent, so invalid input never reaches the server.
                    if (Validator.isMobile(phone.trim())) {
                        phoneNum = phone.trim();
                        getPostData();
                    }else{
                        Toast.makeText(BuyDialogPhoneActivity.this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.buy_dialog_phone_iv_close:
                finish();
                break;
        }
    }

    public void getPostData(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("user_tel",phoneNum);
        // Unlike the share unlock request, this one passes the inherited dialog to getData, and
        // the response arrives as code 118 in handleMsg.
        getData(118, "https://api.example/API/User/bind_usertel", params,dialog, HTTP_METHOD.POST);
    }
}
