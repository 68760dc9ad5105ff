/*
 * Collects four teaching-profile fields (school, position, teaching years and textbook) for the
 * stored user id and posts them. onClick validates them and sends the request under
 * TAG_PERFECT_INFORMATION. handleMsg reads the reply and opens NumberLoginActivity when code is 0.
 */
package com.galtavia.yingpu.activity.login;

import android.content.Intent;
import android.os.Message;
import android.view.View;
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

import java.util.HashMap;
import java.util.Map;

public class PerfectInformationActivity extends BaseActivity {
    private RelativeLayout back_rl;
    private TextView title_tv;

    private EditText   perfect_school_ed;
    private EditText   perfect_position_ed;
    private EditText   perfect_seniority_ed;
    private EditText   perfect_use_ed;

    private Button button;


    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_perfect_information);
    }

    @Override
    protected void init() {
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setVisibility(View.GONE);
        title_tv = (TextView) findViewById(R.id.title_tv);
        // Unlike the other profile form, the title comes from a string resource rather than a
        // literal.
        title_tv.setText(getResources().getString(R.string.perfect_information));

        button = (Button) findViewById(R.id.perfect_but);
        button.setOnClickListener(this);

        perfect_school_ed = (EditText) findViewById(R.id.perfect_school_ed);
        perfect_position_ed = (EditText) findViewById(R.id.perfect_position_ed);
        perfect_seniority_ed = (EditText) findViewById(R.id.perfect_seniority_ed);
        perfect_use_ed = (EditText) findViewById(R.id.perfect_use_ed);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.perfect_but:

                // Every field is trimmed before the empty test, so input of only spaces is
                // rejected. The first empty field in the order shown gets the toast.
                if (perfect_school_ed.getText().toString().trim().equals("")){
                    ToastUtil.showToast(PerfectInformationActivity.this,"请填写学校");
                }else if (perfect_position_ed.getText().toString().trim().equals("")){
                    ToastUtil.showToast(PerfectInformationActivity.this,"请填写职位");
                }else if (perfect_seniority_ed.getText().toString().trim().equals("")){
                    ToastUtil.showToast(PerfectInformationActivity.this,"请填写教龄");
                }else if (perfect_use_ed.getText().toString().trim().equals("")){
                    ToastUtil.showToast(PerfectInformationActivity.this,"请填写使用教程");
                } else {
                    Map<String, String> map = new HashMap<>();
                    // The user is identified by the stored user id rather than a token, and the
                    // values are sent trimmed.
                    map.put("user_id", SharedPreferencesUtil.getUserId(PerfectInformationActivity.this));
                    map.put("info_school",perfect_school_ed.getText().toString().trim());
                    map.put("info_zhiwei",perfect_position_ed.getText().toString().trim());
                    map.put("info_jiaoling",perfect_seniority_ed.getText().toString().trim());
                    map.put("info_jiaocai",perfect_use_ed.getText().toString().trim());
                    getData(TagConfig.TAG_PERFECT_INFORMATION, "https://server.example/API/Pass/update_xinxi", map, dialog, HTTP_METHOD.POST);
                }
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
                case TagConfig.TAG_PERFECT_INFORMATION:
                    // A code of 0 means success. Any other code shows the reply's "msg" text and
                    // keeps the form open for another try.
                    if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                        // finish removes this screen, so going back from the login screen does not
                        // return to the form.
                        startActivity(new Intent(PerfectInformationActivity.this,NumberLoginActivity.class));
                        finish();
                    }else {
                        ToastUtil.showToast(PerfectInformationActivity.this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                    }
                    break;
        }
    }


}
