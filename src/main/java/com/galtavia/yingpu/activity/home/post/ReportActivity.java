/*
 * Lets the user choose report reasons with five checkboxes and submit them for the post whose id
 * arrived in the intent extra "id". Each checkbox listener edits one shared comma-separated
 * `reasons` string by appending or removing its own trimmed label. The submit button sends that
 * string as jubao_type, and handleMsg shows the server message, closing the screen on code 0 and
 * staying open otherwise. countStr is a standalone static helper that counts matches of a
 * substring through a static counter.
 */
package com.galtavia.yingpu.activity.home.post;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class ReportActivity extends BaseActivity {
    private RelativeLayout back_rl;
    private TextView title_tv;
    private CheckBox report_cb1, report_cb2, report_cb3, report_cb4, report_cb5;
    private Button report_but;
    /**
     * reasons holds the comma-joined labels of the checked boxes; id is the post id sent as
     * forum_id.
     */
    private String reasons,id;
    private String str1 = "", str2 = "", str3 = "", str4 = "", str5 = "";
    /**
     * Running total used by countStr; it is static, so all calls and instances share it, and
     * countStr never sets it back to zero.
     */
    private static int counter = 0;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_report);
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("举报");
        report_but = (Button) findViewById(R.id.report_but);
        report_but.setOnClickListener(this);

        report_cb1 = (CheckBox) findViewById(R.id.report_cb1);
        report_cb2 = (CheckBox) findViewById(R.id.report_cb2);
        report_cb3 = (CheckBox) findViewById(R.id.report_cb3);
        report_cb4 = (CheckBox) findViewById(R.id.report_cb4);
        report_cb5 = (CheckBox) findViewById(R.id.report_cb5);

        setOnCheckedChange(); //监听checkbox
    }

    private void setOnCheckedChange() {
        // Starts empty when the listeners are installed, so a comma appears only between labels.
        reasons = "";  //举报的内容
        report_cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking appends the label, with a leading comma only if something is already
                // present; checking "A" and then "C" gives "A,C".
                if (isChecked) {
                    if (!reasons.equals("")) {
                        reasons = reasons + "," + report_cb1.getText().toString().trim();
                    } else {
                        reasons = reasons + report_cb1.getText().toString().trim();
                    }
                } else {
                    // Removal tries ",label", then "label,", then the bare label, which covers a
                    // middle or last entry, a first entry and a sole entry; for example,
                    // unchecking "A" in "A,C" misses ",A", matches "A," and leaves "C". replaceAll
                    // treats the label as a regular expression.
                    if (!reasons.equals("")) {
                        reasons = reasons.replaceAll("," + report_cb1.getText().toString().trim(), "");
                        reasons = reasons.replaceAll(report_cb1.getText().toString().trim() + ",", "");
                        reasons = reasons.replaceAll(report_cb1.getText().toString().trim(), "");
                    }else{
                        reasons = reasons.replaceAll(report_cb1.getText().toString().trim(), "");
                    }
                }
            }
        });
        // Same add and remove logic as the first checkbox, using this box's label.
        report_cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!reasons.equals("")) {
                        reasons = reasons + "," + report_cb2.getText().toString().trim();
                    } else {
                        reasons = reasons + report_cb2.getText().toString().trim();
                    }
                } else {
                    if (!reasons.equals("")) {
                        reasons = reasons.replaceAll("," + report_cb2.getText().toString().trim(), "");
                        reasons = reasons.replaceAll(report_cb2.getText().toString().trim() + ",", "");
                        reasons = reasons.replaceAll(report_cb2.getText().toString().trim(), "");
                    }else{
                        reasons = reasons.replaceAll(report_cb2.getText().toString().trim(), "");
                    }
                }
            }
        });
        // Same add and remove logic as the first checkbox, using this box's label.
        report_cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!reasons.equals("")) {
                        reasons = reasons + "," + report_cb3.getText().toString().trim();
                    } else {
                        reasons = reasons + report_cb3.getText().toString().trim();
                    }
                } else {
                    if (!reasons.equals("")) {
                        reasons = reasons.replaceAll("," + report_cb3.getText().toString().trim(), "");
                        reasons = reasons.replaceAll(report_cb3.getText().toString().trim() + ",", "");
                        reasons = reasons.replaceAll(report_cb3.getText().toString().trim(), "");
                    }else{
                        reasons = reasons.replaceAll(report_cb3.getText().toString().trim(), "");
                    }
                }
            }
        });
        // Same add and remove logic as the first checkbox, using this box's label.
        report_cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!reasons.equals("")) {
                        reasons = reasons + "," + report_cb4.getText().toString().trim();
                    } else {
                        reasons = reasons + report_cb4.getText().toString().trim();
                    }
                } else {
                    if (!reasons.equals("")) {
                        reasons = reasons.replaceAll("," + report_cb4.getText().toString().trim(), "");
                        reasons = reasons.replaceAll(report_cb4.getText().toString().trim() + ",", "");
                        reasons = reasons.replaceAll(report_cb4.getText().toString().trim(), "");
                    }else{
                        reasons = reasons.replaceAll(report_cb4.getText().toString().trim(), "");
                    }
                }
            }
        });
        // Same add and remove logic as the first checkbox, using this box's label.
        report_cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!reasons.equals("")) {
                        reasons = reasons + "," + report_cb5.getText().toString().trim();
                    } else {
                        reasons = reasons + report_cb5.getText().toString().trim();
                    }
                } else {
                    if (!reasons.equals("")) {
                        reasons = reasons.replaceAll("," + report_cb5.getText().toString().trim(), "");
                        reasons = reasons.replaceAll(report_cb5.getText().toString().trim() + ",", "");
                        reasons = reasons.replaceAll(report_cb5.getText().toString().trim(), "");
                    }else{
                        reasons = reasons.replaceAll(report_cb5.getText().toString().trim(), "");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.report_but: //提交
                // The token is read from preferences at submit time, and jubao_type is sent as
                // whatever reasons holds, including an empty string when no box is checked.
                final Map<String, String> params = new HashMap<>();
                params.put("token", SharedPreferencesUtil.getToken(ReportActivity.this));
                params.put("forum_id", id);
                params.put("jubao_type", reasons);
                // The result comes back to handleMsg under TAG_REPORT_POST.
                getData(TagConfig.TAG_REPORT_POST, "https://app.example/API/Forum/tousu_add", params,dialog, HTTP_METHOD.POST);
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_REPORT_POST:
                // On code 0 the server message is shown and the screen closes, returning to the
                // screen that started it; any other code shows the message and keeps the
                // selections.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) { //success
                    ToastUtil.showToast(ReportActivity.this,JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                    finish();
                }else{ //failed
                    ToastUtil.showToast(ReportActivity.this,JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts non-overlapping matches: each match increments the static counter, then the method
     * recurses on the text after that match and ignores the recursive return value, returning the
     * counter instead. For example, with counter at 0, countStr("a,b,c", ",") matches at index 1
     * and recurses on "b,c", which matches and recurses on "c", which returns 0, so the outer call
     * returns 2.
     */
    public static int countStr(String str, String str1) {
        if (str.indexOf(str1) == -1) {
            return 0;
        } else if (str.indexOf(str1) != -1) {
            counter++;
            countStr(str.substring(str.indexOf(str1) + str1.length()), str1);
            return counter;
        }
        return 0;
    }
}
