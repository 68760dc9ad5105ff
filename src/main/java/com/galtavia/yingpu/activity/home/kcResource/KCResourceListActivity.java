/*
 * Shows a paged list of documents for the a_id passed in the intent, and loads further pages when
 * the user pulls up. setOnCreate wires the views and requests page 1. Each load-more bumps page
 * and requests again. BaseActivity's getData delivers the reply to handleMsg under
 * TAG_KC_RESOURCE_LIST, where the rows are appended to the list the adapter holds. The intent's
 * cid picks which of two endpoints is called.
 */
package com.galtavia.yingpu.activity.home.kcResource;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.KcResourceListAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.KcResourceBean;
import com.galtavia.yingpu.data.CommonCid;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KCResourceListActivity extends BaseActivity implements OnLoadmoreListener {
    private RelativeLayout title_back;
    private TextView title_tv;
    private RecyclerView kc_resource_rv;
    /**
     * The adapter holds this same list object. It is only changed in place, so
     * notifyDataSetChanged shows the appended rows.
     */
    private List<KcResourceBean> kc_resource_list = new ArrayList<>();
    private KcResourceListAdapter kcResourceListAdapter;
    private String a_id;
    private SmartRefreshLayout kc_resource_srl;
    /**
     * Starts at 1 and only ever grows. Pull-to-refresh is disabled, so nothing resets it.
     */
    private int page = 1;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_kcresource_list);
        a_id = getIntent().getStringExtra("a_id");
        title_back = findViewById(R.id.title_back);
        title_back.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("文档列表");
        kc_resource_srl = findViewById(R.id.kc_resource_srl);
        kc_resource_srl.setEnableRefresh(false);
        kc_resource_srl.setEnableLoadmore(true);
        kc_resource_srl.setOnLoadmoreListener(this);
        kc_resource_rv = findViewById(R.id.kc_resource_rv);
        getResourceList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_KC_RESOURCE_LIST:
                // Both this branch and the error branch call finishLoadmore, so the loading footer
                // stops whichever way the reply goes.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    JSONObject object = JSONObject.parseObject(getJsonFromMsg(msg));
                    JSONArray jsonArray = object.getJSONArray("data");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        List<KcResourceBean> list = JsonUtil.getKCResourceList(jsonArray);
                        // The first page with data creates the adapter and layout manager. Later
                        // pages append to the same list and notify the existing adapter.
                        if (kcResourceListAdapter == null) {
                            kc_resource_list.clear();
                            kc_resource_list.addAll(list);
                            kcResourceListAdapter = new KcResourceListAdapter(this, kc_resource_list);
                            kc_resource_rv.setLayoutManager(new LinearLayoutManager(this));
                            kc_resource_rv.setAdapter(kcResourceListAdapter);
                        } else {
                            kc_resource_list.addAll(list);
                            kcResourceListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // page is not rolled back here, so the next pull asks for the page after
                        // this empty one.
                        ToastUtils.ShowSystemToast(this, "暂无更多");
                    }
                    kc_resource_srl.finishLoadmore();
                } else {
                    ToastUtils.ShowSystemToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                    kc_resource_srl.finishLoadmore();
                }
                break;
        }
    }

    @Override
    protected void init() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request, so the first pull sends page=2 and the second sends
        // page=3.
        page += 1;
        getResourceList();
    }

    private void getResourceList() {
        Map<String, String> param = new HashMap<>();
        param.put("token", SharedPreferencesUtil.getToken(this));
        param.put("a_id", a_id);
        param.put("page", page + "");
        // Calling equals on the constant treats a missing cid extra as a non-match, which picks
        // the TeachTrain endpoint.
        if (CommonCid.KanDaCa.equals(getIntent().getStringExtra("cid"))) {
            getData(TagConfig.TAG_KC_RESOURCE_LIST, "https://school.example/API/Master/docs_list",
                    param, dialog, HTTP_METHOD.POST);
        } else {
            getData(TagConfig.TAG_KC_RESOURCE_LIST, "https://school.example/API/TeachTrain/docs_list",
                    param, dialog, HTTP_METHOD.POST);
        }
    }
}
