/*
 * Changes the account password. A click on the submit button checks the old, new and confirm
 * fields in order, and if they pass, setPassWord posts the old and new password with the stored
 * token under TAG_EDIT_PASSWORD. handleMsg reads the integer "code" of the reply: zero closes the
 * screen, and anything else shows the server's "msg". A separate link opens ForgetPasswordActivity
 * with a type extra of 1.
 */
package com.galtavia.yingpu.activity.myself.binding;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.login.ForgetPasswordActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class EditPasswordActivity extends BaseActivity {


    private RelativeLayout back_rl;
    private TextView title_tv;
    private EditText edit_pw_old;
    private EditText edit_pw_new;
    private EditText edit_pw_new_s;
    private TextView edit_pw_fg_pw;
    private Button edit_pw_but;

    /**
     * Read once in init and sent with every password change from this screen.
     */
    private String token;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_edit_pw);
    }

    @Override
    protected void init() {

        token = SharedPreferencesUtil.getToken(this);

        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.edit_pw));

        edit_pw_old = (EditText) findViewById(R.id.edit_pw_old);
        edit_pw_new = (EditText) findViewById(R.id.edit_pw_new);
        edit_pw_new_s = (EditText) findViewById(R.id.edit_pw_new_s);
        edit_pw_fg_pw = (TextView) findViewById(R.id.edit_pw_fg_pw);
        edit_pw_fg_pw.setOnClickListener(this);
        edit_pw_but = (Button) findViewById(R.id.edit_pw_but);
        edit_pw_but.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.edit_pw_fg_pw://忘记密码
                Intent intent = new Intent(EditPasswordActivity.this, ForgetPasswordActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.edit_pw_but:
                // The old-password emptiness check uses untrimmed text, while the other checks and
                // the sent values use trimmed text. For example, "abc " and "abc" count as equal,
                // and "abc" is sent.
                if (edit_pw_old.getText().toString().equals("")) {
                    ToastUtil.showToast(this, "请输入旧密码");
                } else if (edit_pw_new.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(this, "请输入新密码");
                } else if (edit_pw_new_s.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(this, "请输入确认密码");
                } else if (!edit_pw_new.getText().toString().trim().equals(edit_pw_new_s.getText().toString().trim())) {
                    ToastUtil.showToast(this, "您输入的新密码不一致");
                } else {
                    setPassWord();
                }
                break;
        }

    }

    /**
     * Only called after onClick's checks pass, so both password fields hold non-empty text.
     */
    private void setPassWord() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("user_opwd", edit_pw_old.getText().toString().trim());
        params.put("user_pwd", edit_pw_new.getText().toString().trim());
        getData(TagConfig.TAG_EDIT_PASSWORD, "https://app-server.example/API/User/update_pwd", params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == TagConfig.TAG_EDIT_PASSWORD) {
            // On failure the reply is parsed a second time to read "msg", so the user sees the
            // server's own error text.
            if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                ToastUtil.showToast(this, "修改成功");
                finish();
            } else {
                ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
            }
        }
    }
}
