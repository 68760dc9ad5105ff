/*
 * Lists the user's own live sessions page by page and opens the matching live screen when one is
 * tapped. init reads the token once and requests page 1, and handleMsg merges each reply into
 * data, the list the adapter shares. onRefresh and onLoadMore set the page counter p before
 * requesting again. handleMsg steps p back when a later page comes back empty or fails, so the
 * next load-more asks for the same page again.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.live.LiveMakeActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.live.OnlineLiveActivity;
import com.galtavia.yingpu.adapter.MyLiveAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.LiveListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLiveActivity extends BaseActivity implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener {
    private RelativeLayout back_rl;
    private MyRecyclerView myRecyclerView;
    private MyLiveAdapter adapter;
    private List<LiveListBean> data = new ArrayList<>();
    private TextView title_tv;
    /**
     * The current page, starting at 1, changed by onRefresh, onLoadMore and the step-backs in
     * handleMsg.
     */
    private int p = 1;
    private int pSize = 10;
    private String token;

    @Override
    protected void setOnCreate() {
        // The activity_signup layout supplies the signup_recyclerView list used below.
        setContentView(R.layout.activity_signup);
    }

    @Override
    protected void init() {
        // The token is read once here, and every later page request reuses this value.
        token = SharedPreferencesUtil.getToken(this);
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.my_live));
        myRecyclerView = (MyRecyclerView) findViewById(R.id.signup_recyclerView);
        getPostData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back://返回
                finish();
                break;

        }
    }

    /**
     * 网络请求
     */
    private void getPostData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);//用户token
        // page and page_size are built from p and pSize at call time, so each request carries p as
        // it stands then.
        params.put("page", p + "");
        params.put("page_size", pSize + "");
        getData(TagConfig.TAG_MY_LIVE, "https://api.example/API/User/user_myzhibo", params, dialog, HTTP_METHOD.POST);

    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == TagConfig.TAG_MY_LIVE) {
            // Code 0 means a page arrived, code 1 means no rows, and any other code is a failure.
            // Each branch stops the refresh or load-more indicator that may be running.
            if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                if (p == 1) {
                    // Page 1 replaces the list and later pages append to it. After pages 1 and 2
                    // of 10 rows each, data holds 20 entries.
                    data.clear();
                }
                JSONArray jsonArray = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONArray("data");
                data.addAll(JsonUtil.getLiveList(jsonArray, 1));
                // The adapter, layout manager and listeners are set on the first successful
                // response, so the refresh listener is attached only after the first page loads.
                if (adapter == null) {
                    adapter = new MyLiveAdapter(this, data);
                    myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    myRecyclerView.setAdapter(adapter);
                    myRecyclerView.setOnRefreshListener(this);
                    adapter.setOnItemClickListener(this);
                } else {
                    adapter.notifyDataSetChanged();
                }
                myRecyclerView.stopRefresh();
                myRecyclerView.stopLoadMore();
            } else if (JsonUtil.getCode(getJsonFromMsg(msg)) == 1) {
                // An empty page 1 leaves the old list on screen. An empty later page undoes the
                // increment from onLoadMore, so p goes from 3 back to 2.
                if (p == 1) {
                    myRecyclerView.stopRefresh();
                    ToastUtil.showToast(this, "暂无数据"); //如果暂无数据
                } else {
                    p--;
                    myRecyclerView.stopLoadMore();
                    ToastUtil.showToast(this, "没有更多了"); //没有更多了
                }
            } else {
                // On other codes only a later page is rolled back, and page 1 stays at 1.
                if (p > 1) {
                    p--;
                }
                myRecyclerView.stopRefresh();
                myRecyclerView.stopLoadMore();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page, and the reply then clears data before rows are added.
        p = 1;
        getPostData();
    }

    @Override
    public void onLoadMore() {
        // Advances before the request, and handleMsg reverts it if the page is empty or fails.
        p++;
        getPostData();
    }

    @Override
    public void onItemClick(View view, int position) {
       Intent intent;
        // zb_state picks the screen: "1" opens LiveMakeActivity, "2" opens LiveVideoActivity with
        // kc_fujian as url, and any other value opens OnlineLiveActivity. Every branch passes
        // a_id.
        if(data.get(position).getZb_state().equals("1")){
            intent = new Intent(this, LiveMakeActivity.class);
        }else if(data.get(position).getZb_state().equals("2")){
            intent = new Intent(this, LiveVideoActivity.class);
            intent.putExtra("url",data.get(position).getKc_fujian());
        }else {
            intent = new Intent(this, OnlineLiveActivity.class);
        }
        intent.putExtra("a_id",data.get(position).getA_id());
        startActivity(intent);
    }
}
