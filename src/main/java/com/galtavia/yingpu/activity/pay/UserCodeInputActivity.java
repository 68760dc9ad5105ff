/*
 * Lets the user edit a user code and submit it to the server, then hands the accepted code back to
 * the screen that opened this one. The field starts filled with the "user_code" intent extra.
 * Confirming trims the text and POSTs it together with the stored token under request id 3090.
 * handleMsg only reacts to messages whose what is that same 3090. A zero response code returns the
 * code with result code 2 and closes the screen, while any other code shows the server's message
 * and keeps the screen open.
 */
package com.galtavia.yingpu.activity.pay;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.LogUtil;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class UserCodeInputActivity extends BaseActivity {

    private EditText et_user_code_imput;
    private TextView btn_confirm;
    private String userCode;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_user_code_imput_layout);
    }

    @Override
    protected void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The code passed in by the caller fills the field, so the user edits it instead of
        // retyping it.
        userCode = getIntent().getStringExtra("user_code");
        et_user_code_imput = findViewById(R.id.et_user_code_imput);
        et_user_code_imput.setText(userCode);
        btn_confirm = findViewById(R.id.btn_confirm);
        // The activity itself is the click listener, so taps on the confirm button arrive in
        // onClick below.
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The field is refreshed before the request, so the value sent is the same value
                // later returned in the result. For example, "  AB12 " is sent and returned as
                // "AB12".
                userCode = et_user_code_imput.getText().toString().trim();
                getUserCodeData();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 3090) {
            try {
                String str = getJsonFromMsg(msg);
                int code = JsonUtil.getCode(str);
                String message = JsonUtil.getMsg(str);

                // Code 0 means the server accepted the code: the trimmed value goes back under
                // "user_code" with result code 2, and finish closes the screen. Any other code
                // keeps the user here with the server's message shown as a toast.
                if (code == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("user_code", userCode);
                    setResult(2,intent);
                    finish();
                } else {
                    ToastUtil.showToast(UserCodeInputActivity.this, message);
                }
            } catch (Exception e) {
                // Parse failures are logged and shown, and the screen stays open for another try.
                LogUtil.printLog_D("Exceotion:" + e.getMessage());
                ToastUtil.showToast(UserCodeInputActivity.this, "请求失败，请重试");
            }
        }
    }

    private void getUserCodeData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(UserCodeInputActivity.this));
        params.put("user_code", userCode);
        // The id 3090 must match the check in handleMsg, or the reply is ignored. The dialog
        // passed in is a field inherited from BaseActivity.
        getData(3090, "https://app.example/API/Order/user_code", params, dialog, HTTP_METHOD.POST);
    }
}
