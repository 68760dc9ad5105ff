/*
 * Lists community topics and opens a topic's detail page when one is tapped. init sets up the
 * title bar and a vertical RecyclerView with CommunityTopicAdapter, registers this activity as its
 * ItemClickListener, then calls getTopicList. The reply comes back to handleMsg under
 * TAG_COMMUNITY_TOPIC and is handed to the adapter. Only the first page is requested, because p
 * and pSize are never changed in this class.
 */
package com.galtavia.yingpu.activity.community.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.adapter.CommunityTopicAdapter;
import com.galtavia.yingpu.activity.community.event.ItemClickListener;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.communityBean.CommunityTopicResult;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityHotTopicBinding;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class CommunityHotTopicActivity extends BaseActivity implements ItemClickListener{

    private static final String TAG = "CommunityHotTopicActivi";

    private Context mContext;
    private View mView;
    private ModuleActivityCommunityHotTopicBinding mBinding;
    private String token;
    /**
     * Page number sent as page; it stays 1 here.
     */
    private int p = 1;
    /**
     * Page size sent as page_size; with p = 1 the request asks for the first 10 topics.
     */
    private int pSize = 10;
    private CommunityTopicAdapter mAdapter;

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_COMMUNITY_TOPIC:{
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                CommunityTopicResult result = new Gson().fromJson(getJsonFromMsg(msg), CommunityTopicResult.class);
                // Success is judged by JsonUtil.getCode returning 0 on the raw JSON, not by
                // comparing the parsed code as a string. The body is parsed before the check so
                // result.getMsg() is available for the failure toast.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    mAdapter.addData(result.getData().getTopic());
                } else {
                    ToastUtil.showToast(mContext,result.getMsg());
                }
                break;
            }
        }
    }

    @Override
    protected void setOnCreate() {
        mView = getLayoutInflater().inflate(R.layout.module_activity_community_hot_topic,null);
        setContentView(mView);
        mBinding = DataBindingUtil.bind(mView);
    }

    @Override
    protected void init() {
        // mContext is assigned in init, before the layout manager and adapter below are built with
        // it.
        mContext = this;
        token = SharedPreferencesUtil.getToken(this);
        // The title bar views are looked up by id rather than through mBinding.
        TextView title = (TextView) findViewById(R.id.title_tv);
        title.setText(getString(R.string.community_all_topic));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new CommunityTopicAdapter(mContext);
        mBinding.rvTopic.setLayoutManager(linearLayoutManager);
        mBinding.rvTopic.setAdapter(mAdapter);
        mAdapter.setListener(this);
        getTopicList();
    }

    /**
     * 获取话题列表
     */
    private void getTopicList() {
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        // Numbers are sent as strings, so p = 1 becomes "1", because the params map holds only
        // String values.
        params.put("page",p + "");
        params.put("page_size",pSize + "");
        getData(TagConfig.TAG_COMMUNITY_TOPIC, "https://community.example/API/Bbs/topic",params,dialog,HTTP_METHOD.POST);
    }

    @Override
    public void onClick(String id) {
        // The topic id reported by the adapter is passed on under the "id" extra.
        Intent intent = new Intent(this,CommunityTopicDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
    }
}
