/*
 * Shows the app's contact details, filled in from the server's web-info reply, and lets the user
 * call the support number or copy the email address. init wires the back, phone and email views
 * and posts the request, and handleMsg writes the reply into four text views. onClick reads the
 * phone number and email back from those same views, so before a successful reply it uses whatever
 * text the layout holds.
 */
package com.galtavia.yingpu.activity.myself;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.CityBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class ContactMeActivity extends BaseActivity {
    private RelativeLayout back_rl;
    private TextView title_tv;
    private TextView customer_phone;
    private TextView public_number;
    private TextView email;
    private TextView contact_text;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_contact);
    }

    @Override
    protected void init() {
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.contact_yingpu));
        customer_phone = (TextView) findViewById(R.id.contact_customer_phone);
        customer_phone.setOnClickListener(this);
        public_number = (TextView) findViewById(R.id.contact_public_number);
        email = (TextView) findViewById(R.id.contact_email);
        email.setOnClickListener(this);
        contact_text = (TextView) findViewById(R.id.contact_text);

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        // The reply is handled in handleMsg under TAG_CONTACT_ME. The user's token is the only
        // parameter.
        getData(TagConfig.TAG_CONTACT_ME, "https://app.example/API/Index/webinfo", params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.contact_customer_phone://客服电话
                // ACTION_CALL dials without asking the user and needs CALL_PHONE. When that
                // permission is not granted, this tap only requests it with request code 1 and
                // places no call, so the user must tap again after granting it.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // Spaces around the shown number are trimmed before the number is put after
                    // the tel: scheme.
                    intent.setData(Uri.parse("tel:" + customer_phone.getText().toString().trim()));
                    startActivity(intent);
                }
                break;
            case R.id.contact_email://邮箱
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The trimmed email text goes on the clipboard as plain text under the label
                // "Label".
                ClipData clipData = ClipData.newPlainText("Label", email.getText().toString().trim());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtil.showToast(this, "邮箱已复制");
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_CONTACT_ME:
                // On any nonzero code the views keep their layout text and the user is shown
                // nothing.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // CityBean holds this reply. Its level field carries the intro text shown in
                    // contact_text.
                    CityBean cityBean = JsonUtil.getContactMe(getJsonFromMsg(msg));

                    customer_phone.setText(cityBean.getId());//客服电话
                    public_number.setText(cityBean.getParent_id());//公众号
                    email.setText(cityBean.getCity_name());//邮箱
                    contact_text.setText(cityBean.getLevel());
                }
                break;
        }
    }
}
