/*
 * Shows the user's reading history as a paged list and opens a tapped entry in DetailsActivity.
 * init, onRefresh and onLoadMore each post the same token, page and page_size to the readlist
 * endpoint; they differ only in how they set the page counter p first. handleMsg merges the reply
 * into data, the list the adapter holds. The adapter, item decoration and layout manager are
 * created on the first reply that carries a data array, and the refresh listener is registered on
 * every such reply. As a result, pull-to-refresh and load-more only work once a page has loaded.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.adapter.MyLookAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.MyLookBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyItemDecoration;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类的功能描述：阅读记录列表
 */

public class MyLookActivity extends BaseActivity implements MyRecyclerView.OnRefreshListener {
    private RelativeLayout back_rl;
    private MyRecyclerView recyclerView;
    private TextView title_tv;
    private RelativeLayout title_search;
    private TextView back_tv;
    private EditText title_ed;

    private MyLookAdapter adapter;
    private List<MyLookBean> data = new ArrayList<>();
    private int p = 1;//默认1
    private int p_size = 10;//每页显示数量

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_look);
    }

    @Override
    protected void init() {
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.my_look));
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        recyclerView = (MyRecyclerView) findViewById(R.id.look_recyclerView);

        // The same request as onRefresh, sent with p still at its initial 1.
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        params.put("page", ""+p);
        params.put("page_size", ""+p_size);

        getData(TagConfig.TAG_MY_LOOK_LIST, "https://api.example/API/User/readlist", params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back://返回
                finish();
                break;
        }
    }


    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_MY_LOOK_LIST:
                // The reply is parsed again for each check. Code 0 is success, code 1 means no
                // rows, and anything else is a failure.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    // A success code with a null data array stops both the refresh and load-more
                    // indicators, steps a later page back and leaves the list as it was.
                    if (JSONObject.parseObject(getJsonFromMsg(msg)).getJSONArray("data") != null) {
                        if (p == 1) {
                            data.clear();
                        }
                        // JsonUtil.getMyLookList is given the whole reply string, not the array
                        // checked above.
                        data.addAll(JsonUtil.getMyLookList(getJsonFromMsg(msg)));
                        if (adapter == null) {
                            adapter = new MyLookAdapter(this, data);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                            // The decoration is added only with the first adapter, so later pages
                            // do not add it again.
                            recyclerView.addItemDecoration(new MyItemDecoration());
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // A new listener is set on each successful reply. It treats position as
                        // one ahead of the index in data, so position 1 opens the url of
                        // data.get(0).
                        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                Intent intent = new Intent(MyLookActivity.this, DetailsActivity.class);
                                intent.putExtra("url", data.get(position - 1).getUrl());
                                startActivity(intent);
                            }
                        });
                        recyclerView.setOnRefreshListener(this);
                        // Only the indicator that matches the request is stopped: page 1 came from
                        // init or a refresh, and later pages came from load-more.
                        if (p == 1) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadMore();
                        }
                    } else {
                        if (p > 1) {
                            p--;
                        }
                        recyclerView.stopRefresh();
                        recyclerView.stopLoadMore();
                    }
                }else if(JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 1){
                    // An empty first page clears the list and notifies the adapter if one exists,
                    // so an emptied history no longer shows old rows. An empty later page keeps
                    // them.
                    if(p == 1){
                        data.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        recyclerView.stopRefresh();
                        ToastUtil.showToast(this, "暂无数据"); //如果暂无数据
                    } else {
                        // Undoes the increment from onLoadMore, so p goes from 2 back to 1 and the
                        // next load-more asks for the same page again.
                        p--;
                        recyclerView.stopLoadMore();
                        ToastUtil.showToast(this, "没有更多了"); //没有更多了
                    }
                }else {
                    // On other codes only a later page is rolled back, and both indicators are
                    // stopped, since either request could have failed.
                    if (p > 1) {
                        p--;
                    }
                    recyclerView.stopRefresh();
                    recyclerView.stopLoadMore();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting p makes the reply clear data before its rows are added.
        p = 1;
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        params.put("page", ""+p);
        params.put("page_size", ""+p_size);

        getData(TagConfig.TAG_MY_LOOK_LIST, "https://api.example/API/User/readlist", params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onLoadMore() {
        // The increment happens before the params are built, so the request asks for the next
        // page. handleMsg rolls it back on an empty or failed reply.
        p++;
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        params.put("page", ""+p);
        params.put("page_size", ""+p_size);

        getData(TagConfig.TAG_MY_LOOK_LIST, "https://api.example/API/User/readlist", params, dialog, HTTP_METHOD.POST);
    }
}
