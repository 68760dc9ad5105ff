/*
 * Collects a comment for one item whose id and type arrive as intent extras, keeps a live
 * character count under the input, and posts the trimmed text with the saved token through the
 * inherited getData call. The server reply comes back into handleMsg under the same tag used for
 * the request. Its message is shown as a toast, and the screen closes only when the reply code is
 * "0000".
 */
package com.galtavia.yingpu.activity.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.communityBean.RequestResult;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class CommentActivity extends BaseActivity {
    private static final String TAG = "CommentActivity";
    private EditText mEditText;
    private TextView mView;
    /**
     * Filled from the "type" extra in init and sent as leixing. With no extras it stays 0.
     */
    private int type;
    /**
     * Filled from the "id" extra in init and sent as a_id. With no extras it stays null.
     */
    private String aId;

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // Any code other than "0000" leaves the screen open with the typed text still in
            // place, so it can be sent again.
            case TagConfig.TAG_HOME_SUBMIT_COMMENT:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                RequestResult result = new Gson().fromJson(getJsonFromMsg(msg), RequestResult.class);
                ToastUtil.showToast(this, result.getMsg());
                if (result.getCode().equals("0000")) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.module_activity_comment);
    }

    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.aId = bundle.getString("id");
            this.type = bundle.getInt("type");
        }
        this.mView = (TextView) findViewById(R.id.tv_tip);
        this.mEditText = (EditText) findViewById(R.id.et_content);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentActivity.this.finish();
            }
        });
        // Sets the counter to zero before any typing, since the watcher only updates it when the
        // text changes.
        this.mView.setText(getResources().getString(R.string.comment_num, new Object[]{Integer.valueOf(0)}));
        this.mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length of the text; typing one character after
                // four gives 5.
                CommentActivity.this.mView.setText(CommentActivity.this.getResources().getString(R.string.comment_num, new Object[]{Integer.valueOf(s.length())}));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The activity itself is the click listener; its onClick handles only this button.
        findViewById(R.id.bt_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only input counts as empty, so it shows a prompt and sends nothing.
        if (this.mEditText.getText().toString().trim().isEmpty()) {
            ToastUtil.showToast(this, "请输入内容！");
            return;
        }
        submitComment();
    }

    private void submitComment() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        params.put("leixing", type + "");
        params.put("a_id", aId);
        // Content is trimmed the same way as in the emptiness check, so leading and trailing
        // spaces are never sent.
        params.put("content", this.mEditText.getText().toString().trim());
        // The reply is routed back to handleMsg by TAG_HOME_SUBMIT_COMMENT.
        getData(TagConfig.TAG_HOME_SUBMIT_COMMENT, "https://app-server.example/API/Index/add_message", params, dialog, HTTP_METHOD.POST);
    }
}
