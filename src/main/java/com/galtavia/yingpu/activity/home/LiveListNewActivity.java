/*
 * Shows a paged list of online live sessions that grows each time the user pulls up to load more.
 * init requests page 1, each load-more raises page and requests again, and handleMsg takes each
 * response, appends its items to mData and either attaches or notifies the adapter. mData, page
 * and live_Adapter are the state shared between the request path and the response path. Every
 * branch of the response handler for this tag calls finishLoadmore, so the load-more footer stops
 * in each case.
 */
package com.galtavia.yingpu.activity.home;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.IndexLiveAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.LiveListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveListNewActivity extends BaseActivity implements OnLoadmoreListener {

    private RelativeLayout back_rl;
    private TextView title_tv;

    private RecyclerView recyclerView;
    private IndexLiveAdapter live_Adapter;
    private List<LiveListBean> mData = new ArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Page number is 1-based. The first page with data builds the adapter; every later page only
     * notifies it.
     */
    private int page = 1;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_live_list_new);
    }

    @Override
    protected void init() {
        setTalkingDataString("安卓-在线直播");

        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("在线直播");

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.livelist_new_srl);
        // Pull-down refresh is switched off, so the list only ever grows by appending pages and
        // mData is never cleared.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnLoadmoreListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.livelist_new_rv);
        getDataLiveList();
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
            case TagConfig.TAG_ONLINE_LIVE_LIST://直播列表
                // A non-zero code takes the else branch, which undoes the increment made in
                // onLoadmore. For example, a failed request for page 3 leaves page at 2, so the
                // next pull asks for page 3 again.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    if (JSONObject.parseObject(getJsonFromMsg(msg)).getJSONArray("data") != null) {
                        mData.addAll(JsonUtil.getLiveListNew(JSONObject.parseObject(getJsonFromMsg(msg)).getJSONArray("data")));
                        // The adapter and layout manager are attached only once, on the first
                        // response that carries data.
                        if (live_Adapter == null) {
                            live_Adapter = new IndexLiveAdapter(this, mData);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                            recyclerView.setAdapter(live_Adapter);
                        }else {
                            live_Adapter.notifyDataSetChanged();
                        }
                        smartRefreshLayout.finishLoadmore();
                    } else {
                        smartRefreshLayout.finishLoadmore();
                        ToastUtil.showToast(this, "暂无更多");
                    }
                } else {
                    page--;
                    smartRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is raised before the request so that getDataLiveList sends the new number;
        // handleMsg lowers it again if the server reports an error.
        page ++;
        getDataLiveList();
    }

    /**
     * Sends the stored token and the current page as a POST. The reply comes back to handleMsg
     * under TAG_ONLINE_LIVE_LIST, the tag that handleMsg matches on.
     */
    private void getDataLiveList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        params.put("page", page + "");
        getData(TagConfig.TAG_ONLINE_LIVE_LIST, "https://api.example/API/Zhibo/new_index", params, dialog, HTTP_METHOD.POST);
    }
}
