/*
 * Form for creating a new shipping address or, when launched with extra "type" equal to 1, editing
 * an existing one whose fields arrive as intent extras. init fills the views and state. The region
 * field opens EditAddressActivity, and onActivityResult stores the picked province and city. The
 * save button builds a POST form from the fields for either the add or the update request.
 * handleMsg gets the reply under the matching tag, shows the server message and closes the screen
 * only when the code is 0.
 */
package com.galtavia.yingpu.activity.myself.setup;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.edit.EditAddressActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加收货地址
 */
public class AddAddressActivity extends BaseActivity {
    private RelativeLayout back_rl;
    private TextView title_tv;
    private RelativeLayout right_rl;
    private TextView right_text;
    private EditText add_address_name;
    private EditText add_address_phone;
    private EditText add_address_jd_ed;
    private EditText address_ed;
    private CheckBox add_address_cb;
    /**
     * 1 means edit mode; any other value, including the default 0 when the extra is absent, means
     * add mode.
     */
    private int type;
    /**
     * Sent as is_default. It starts as "1", so a new address is the default unless the box is
     * changed, and the checkbox listener rewrites it on each change.
     */
    private String isChecked = "1";
    /**
     * Province (city) and city (shi) names, sent as sheng and shi. They stay empty until prefilled
     * in edit mode or set by the picker, so a save before picking sends empty strings.
     */
    private String city = "", shi = "";
    /**
     * Set only in edit mode; it identifies the record for the update request.
     */
    private String address_id;
    private String token;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void init() {
        // Read once here and reused by both requests.
        token = SharedPreferencesUtil.getToken(this);
        type = getIntent().getIntExtra("type", 0);
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        right_rl = (RelativeLayout) findViewById(R.id.title_right_text);
        right_rl.setVisibility(View.VISIBLE);
        right_rl.setOnClickListener(this);
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setText("保存");
        add_address_name = (EditText) findViewById(R.id.add_address_name);
        add_address_phone = (EditText) findViewById(R.id.add_address_phone);
        add_address_jd_ed = (EditText) findViewById(R.id.add_address_jd_ed);
        add_address_cb = (CheckBox) findViewById(R.id.add_address_cb);
        add_address_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecke) {
                isChecked = isChecke ? "1" : "0";
            }
        });
        address_ed = (EditText) findViewById(R.id.add_address_address_ed);
        address_ed.setOnClickListener(this);
        // In edit mode the region text is the plain concatenation of province and city: "A" and
        // "B" show as "AB", while the two parts are kept separately for the request.
        if (type == 1) {
            title_tv.setText("修改收货地址");
            add_address_name.setText(getIntent().getStringExtra("name"));
            add_address_phone.setText(getIntent().getStringExtra("phone"));
            city = getIntent().getStringExtra("sheng");
            shi = getIntent().getStringExtra("shi");
            address_ed.setText(city + shi);
            add_address_jd_ed.setText(getIntent().getStringExtra("address_con"));
            // Any value other than "0", including a missing extra (null), checks the box.
            add_address_cb.setChecked(!"0".equals(getIntent().getStringExtra("isChecked")));
            address_id = getIntent().getStringExtra("address_id");
        } else {
            title_tv.setText("添加收货地址");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Save picks the request by mode; the fields are not validated before sending.
            case R.id.title_right_text:
                if (type == 1)
                    setEditData();
                else
                    setPostData();
                break;
            // Tapping the region field opens the picker with type 1 and request code 1; the choice
            // comes back in onActivityResult.
            case R.id.add_address_address_ed:
                Intent intent = new Intent(this, EditAddressActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1);
                break;
        }

    }

    /**
     * 添加收货地址的网络请求
     */
    private void setPostData() {

        // Name, mobile and address are the trimmed field texts; qu is sent as an empty string.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("name", add_address_name.getText().toString().trim());
        map.put("mobile", add_address_phone.getText().toString().trim());
        map.put("sheng", city);
        map.put("shi", shi);
        map.put("qu", "");
        map.put("address", add_address_jd_ed.getText().toString().trim());
        map.put("is_default", isChecked);
        // The request carries TAG_ADD_ADDRESS, so its reply is handled in that branch of
        // handleMsg.
        getData(TagConfig.TAG_ADD_ADDRESS, "https://api.example/API/User/address_add", map, dialog, HTTP_METHOD.POST);

    }

    /**
     * 修改收货地址的网络请求
     */
    private void setEditData() {

        // Same form as the add request plus address_id, which comes from the intent in edit mode.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("address_id", address_id);
        map.put("name", add_address_name.getText().toString().trim());
        map.put("mobile", add_address_phone.getText().toString().trim());
        map.put("sheng", city);
        map.put("shi", shi);
        map.put("qu", "");
        map.put("address", add_address_jd_ed.getText().toString().trim());
        map.put("is_default", isChecked);
        getData(TagConfig.TAG_EDIT_ADDRESS, "https://api.example/API/User/address_upd", map, dialog, HTTP_METHOD.POST);

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_ADD_ADDRESS:
                // On code 0 the server message is shown and the form closes; any other code shows
                // the message and leaves the form open for correction.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                    finish();
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_EDIT_ADDRESS:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                    finish();
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent replaces both parts, whatever its request or result code; a null
        // intent leaves the previous choice unchanged.
        if (data != null) {
            city = data.getStringExtra("p");
            shi = data.getStringExtra("city");
            address_ed.setText(city + shi);
        }

    }
}
