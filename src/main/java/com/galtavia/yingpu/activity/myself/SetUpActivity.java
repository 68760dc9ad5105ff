/*
 * Settings screen. init fills three read-only values (invite code, cache size, version name) and
 * wires the rows. onClick sends each row to its page, to a toast, to the cache-clearing dialog or
 * to the logout request. Clearing is confirmed in ClearDialogFragment, which calls back into
 * onClear to reset the size label. Logout posts the stored token, and handleMsg then reads the
 * "code" field. On 0 it wipes the stored user fields and opens QuickLoginActivity with a "quit"
 * extra; otherwise it shows a failure toast.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.login.QuickLoginActivity;
import com.galtavia.yingpu.activity.myself.binding.EditPasswordActivity;
import com.galtavia.yingpu.activity.myself.dialogfragment.ClearDialogFragment;
import com.galtavia.yingpu.activity.myself.setup.AboutMeActivity;
import com.galtavia.yingpu.activity.myself.setup.AddressManageActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.APKVersionCodeUtils;
import com.galtavia.yingpu.utils.DataCleanManagerSizeUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置界面
 */

public class SetUpActivity extends BaseActivity implements ClearDialogFragment.ClearCacheListener {
    /**
     * The RelativeLayout rows take the clicks, while the *_tv fields only display values beside
     * them.
     */
    private RelativeLayout back_rl;
    private TextView title_tv;
    private RelativeLayout request_rl;
    private RelativeLayout clear_rl;
    private RelativeLayout new_rl;
    private RelativeLayout address_rl;
    private RelativeLayout score_rl;
    private RelativeLayout about_rl;
    private Button submit_but;
    private TextView request_tv;
    private TextView clear_tv;
    private TextView new_tv;
    private RelativeLayout password_rl;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_setup);
    }

    @Override
    protected void init() {
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.setup));
        request_rl = (RelativeLayout) findViewById(R.id.setup_request_rl);
        request_rl.setOnClickListener(this);

        clear_rl = (RelativeLayout) findViewById(R.id.setup_clear_rl);
        clear_rl.setOnClickListener(this);
        new_rl = (RelativeLayout) findViewById(R.id.setup_new_rl);
        new_rl.setOnClickListener(this);
        address_rl = (RelativeLayout) findViewById(R.id.setup_address_rl);
        address_rl.setOnClickListener(this);
        score_rl = (RelativeLayout) findViewById(R.id.setup_score_rl);
        score_rl.setOnClickListener(this);
        about_rl = (RelativeLayout) findViewById(R.id.setup_about_rl);
        about_rl.setOnClickListener(this);
        submit_but = (Button) findViewById(R.id.setup_submit_but);
        submit_but.setOnClickListener(this);

        request_tv = (TextView) findViewById(R.id.setup_request_tv);
        request_tv.setText(SharedPreferencesUtil.getUserCode(this));  //我的邀请码
        clear_tv = (TextView) findViewById(R.id.setup_clear_tv);

        // Measuring the cache size may throw. On failure the label keeps its layout text and the
        // screen still opens.
        try {
            clear_tv.setText(DataCleanManagerSizeUtil.getTotalCacheSize(this));   //缓存大小
        } catch (Exception e) {
            e.printStackTrace();
        }

        new_tv = (TextView) findViewById(R.id.setup_new_tv);
        new_tv.setText(APKVersionCodeUtils.getVerName(this));  // 版本号
        password_rl = (RelativeLayout) findViewById(R.id.setup_password_rl);
        password_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.setup_clear_rl:   //清除
                // The listener is set before show so the dialog can reach onClear once the user
                // confirms. The "clear" tag names the fragment in the fragment manager.
                ClearDialogFragment dialogFragment = new ClearDialogFragment();
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                dialogFragment.setListener(this);
                dialogFragment.show(beginTransaction, "clear");
                break;
            case R.id.setup_address_rl:   //收货地址管理
                startActivity(new Intent(this, AddressManageActivity.class));
                break;
            case R.id.setup_score_rl:
                ToastUtil.showToast(this, "给我们评分");
                break;
            case R.id.setup_submit_but:
                Map<String, String> param1 = new HashMap<>();
                param1.put("token", SharedPreferencesUtil.getToken(this));
                // Only the token is sent, and the reply comes back to handleMsg under
                // TAG_LOGIN_OUT.
                getData(TagConfig.TAG_LOGIN_OUT, "https://server.example/API/User/login_out", param1, dialog, HTTP_METHOD.POST);
                break;
            case R.id.setup_new_rl:
                ToastUtil.showToast(this, "已经是新版本了");
                break;
            case R.id.setup_password_rl:  //修改密码
                startActivity(new Intent(this, EditPasswordActivity.class));
                break;
            case R.id.setup_about_rl:   //关于我们
                startActivity(new Intent(this, AboutMeActivity.class));
                break;
        }
    }


    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_LOGIN_OUT:
                // The body is parsed directly with fastjson, not through JsonUtil, and only code 0
                // counts as success.
                JSONObject response = JSONObject.parseObject(getJsonFromMsg(msg));
                int i = response.getInteger("code");
                if (i == 0) {
                    // The id, name and state are blanked first and then cleanData runs, so the
                    // login screen opens with no stored user data.
                    SharedPreferencesUtil.setUserId(this, "");
                    SharedPreferencesUtil.setUserName(this, "");
                    SharedPreferencesUtil.setState(this, "");
                    SharedPreferencesUtil.cleanData(this);
                    Intent intent = new Intent(this, QuickLoginActivity.class);
                    intent.putExtra("quit", "quit");
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(this, "退出登录失败");
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair request 1 and result 2 resets the label. Any other result leaves the shown
        // size unchanged.
        if (requestCode == 1 && resultCode == 2) {
            clear_tv.setText("0k");
        }
    }

    @Override
    public void onClear() {
        // Called by ClearDialogFragment after clearing. The label is set to the fixed text "0k"
        // rather than being measured again with DataCleanManagerSizeUtil.
        clear_tv.setText("0k");
    }
}
