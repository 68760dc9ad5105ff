/*
 * Shows one message's detail. init reads the token and the xiaoxi_id passed in the starting
 * Intent, binds the views, then setUpData posts both to the server. When the reply has code 0,
 * handleMsg copies its data object into a MessageCoreBean and shows the time and title in the
 * header views. It then hands the content to a RecyclerView as a one-item list. A non-zero code
 * leaves the screen without content.
 */
package com.galtavia.yingpu.activity.myself.message;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.MessageDetailsAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.MessageCoreBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//消息详情
public class MessageDetailsActivity extends BaseActivity{
    private RelativeLayout back_rl;
    private TextView title_tv;
    private RecyclerView myRecyclerView;
    private TextView message_details_time,message_details_title;

    private MessageDetailsAdapter adapter;
    /**
     * Raw list of content strings given to the adapter; rebuilt on each successful reply.
     */
    private List data;

    private String xiaoxi_id,token;

    private MessageCoreBean messageCoreBean;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_message_details);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);

        // Null if the caller did not put this extra; it is sent to the server as is.
        xiaoxi_id = getIntent().getStringExtra("xiaoxi_id");

        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.message_details));
        myRecyclerView = (RecyclerView) findViewById(R.id.message_details_recyclerView);
        message_details_time = (TextView) findViewById(R.id.message_details_time);
        message_details_title = (TextView) findViewById(R.id.message_details_title);

        // Runs after the views are bound, because the reply writes into them.
        setUpData();
    }

    private void setUpData() {
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("xiaoxi_id",xiaoxi_id);
        getData(TagConfig.TAG_MESSAGE_DETAIL,"https://school.example/API/User/my_xiaoxixq",params,dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what){
            case TagConfig.TAG_MESSAGE_DETAIL:
                int i1 = JsonUtil.getCode(getJsonFromMsg(msg));
                if(i1==0){
                    // The body is parsed into a JSONObject to reach the fields nested under data.
                    JSONObject j1 = JSONObject.parseObject(getJsonFromMsg(msg));
                    JSONObject data1 = j1.getJSONObject("data");
                    messageCoreBean = new MessageCoreBean();
                    messageCoreBean.setXiaoxi_id(data1.getString("xiaoxi_id"));
                    messageCoreBean.setTitle(data1.getString("title"));
                    messageCoreBean.setContent(data1.getString("content"));
                    messageCoreBean.setCreatetime(data1.getString("createtime"));

                    message_details_time.setText(messageCoreBean.getCreatetime());
                    message_details_title.setText(messageCoreBean.getTitle());

                    data = new ArrayList();
                    // The loop runs once, so the adapter gets a single-element list holding only
                    // the content string.
                    for (int i=0;i<1;i++){
                        data.add(messageCoreBean.getContent());
                    }
                    // A new adapter and layout manager are set on each successful reply, replacing
                    // any earlier ones.
                    adapter = new MessageDetailsAdapter(this,data);
                    myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    myRecyclerView.setAdapter(adapter);
                }
                break;
        }

    }
}
