/*
 * Shows the user's latest messages in a vertical list. init turns off pull-to-refresh and posts
 * the request. handleMsg fills the list from a code-0 reply, or shows the server's message for any
 * other code. Only init calls getMessageLastData, so the list is not fetched again while the
 * screen stays open.
 */
package com.galtavia.yingpu.activity.myself;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.MessageLastRVAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.myMessageBean.MessageLastBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseActivity {
    private TextView title_tv;
    private RelativeLayout back_rl;

    private SmartRefreshLayout message_refreshLayout;
    private RecyclerView message_rv;

    private List<MessageLastBean> data = new ArrayList<>();
    private MessageLastRVAdapter messageLastRVAdapter;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void init() {
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("我的消息");
        message_refreshLayout = (SmartRefreshLayout) findViewById(R.id.message_refreshLayout);
        // Pull-to-refresh is turned off, so the list loads only through the request at the end of
        // init.
        message_refreshLayout.setEnableRefresh(false);
        message_rv = (RecyclerView) findViewById(R.id.message_rv);

        getMessageLastData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Every reply is logged in raw form before its tag is checked.
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_MESSAGE_LAST:
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    // The list is cleared before it is refilled, so a second reply replaces it.
                    // The adapter and layout manager are rebuilt around the same list each time.
                    data.clear();
                    data.addAll(JsonUtil.getMessageLastList(getJsonFromMsg(msg)));
                    messageLastRVAdapter = new MessageLastRVAdapter(this, data);
                    message_rv.setLayoutManager(new LinearLayoutManager(this));
                    message_rv.setAdapter(messageLastRVAdapter);
                } else {
                    // On any nonzero code the server's msg text appears as a toast and the list
                    // keeps its previous contents.
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }

    private void getMessageLastData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        // The token is the only parameter. The reply is handled in handleMsg under
        // TAG_MESSAGE_LAST.
        getData(TagConfig.TAG_MESSAGE_LAST, "https://app.example/API/User/message_last", params, dialog, HTTP_METHOD.POST);
    }
}
