/*
 * Shows a paged list of training items split into two tabs, type 0 and type 1. A
 * SmartRefreshLayout supplies load-more, and pull-to-refresh is turned off. init sets up the tabs
 * and requests page 1 of type 0. A tab tap restyles the tabs, clears the list and requests page 1
 * of its type, and onLoadmore advances p and requests the next page. handleMsg appends each
 * successful page to the shared data list the adapter is built on, so clearing the list is left to
 * the tab handlers, while p, type and cid form the query state that getPostData reads.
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
import com.galtavia.yingpu.adapter.LineTrainNewAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.LineTrainListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineTrainNewActivity extends BaseActivity implements OnLoadmoreListener {
    private RelativeLayout back_rl;
    private TextView title_tv;
    private LineTrainNewAdapter Adapter;
    private int type, type_c;
    private SmartRefreshLayout smartRefreshLayout;
    private List<LineTrainListBean> data = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView lineTrain_can, lineTrain_over;
    private View lineTrain_can_v, lineTrain_over_v;
    private RelativeLayout lineTrain_can_rl, lineTrain_over_rl;
    private int p = 1;
    private int p_size = 10;
    /**
     * Category filter sent with every request. It is set only from the intent, so it stays fixed
     * while this screen is open.
     */
    private String cid = "";
    private Boolean isCan = true;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_line_train_new);
    }

    @Override
    protected void init() {
        setTalkingDataString("安卓-线下培训");

        type_c = getIntent().getIntExtra("type", 0);
        // Only a type extra of 1 takes cid from the intent; any other value leaves it empty.
        if (type_c == 1) {
            cid = getIntent().getStringExtra("cid");
        } else {
            cid = "";
        }
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.home_but_4));

        lineTrain_can_rl = (RelativeLayout) findViewById(R.id.lineTrain_can_rl);
        lineTrain_can_rl.setOnClickListener(this);
        lineTrain_can = (TextView) findViewById(R.id.lineTrain_can);
        lineTrain_can_v = findViewById(R.id.lineTrain_can_v);

        lineTrain_over_rl = (RelativeLayout) findViewById(R.id.lineTrain_over_rl);
        lineTrain_over_rl.setOnClickListener(this);
        lineTrain_over = (TextView) findViewById(R.id.lineTrain_over);
        lineTrain_over_v = findViewById(R.id.lineTrain_over_v);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.linetrain_srl);
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setEnableLoadmore(true);
        // With refresh off, new data comes only from load-more and tab taps.
        smartRefreshLayout.setEnableRefresh(false);
        recyclerView = (RecyclerView) findViewById(R.id.linetrain_recyclerview);

        type = 0;
        getPostData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.lineTrain_can_rl:
                // The chosen tab gets the main color and a visible underline. The other tab turns
                // dark, and its underline is hidden but still takes up space.
                lineTrain_can.setTextColor(getResources().getColor(R.color.app_main_color));
                lineTrain_over.setTextColor(getResources().getColor(R.color.text_dark_1));
                lineTrain_can_v.setVisibility(View.VISIBLE);
                lineTrain_over_v.setVisibility(View.INVISIBLE);
                p = 1;
                type = 0;
                // The list is emptied before the request because handleMsg only appends; notifying
                // at once removes the rows of the other tab. The adapter is null until the first
                // successful reply.
                data.clear();
                if (Adapter != null) Adapter.notifyDataSetChanged();
                getPostData();
                break;
            case R.id.lineTrain_over_rl:
                lineTrain_over.setTextColor(getResources().getColor(R.color.app_main_color));
                lineTrain_can.setTextColor(getResources().getColor(R.color.text_dark_1));
                lineTrain_over_v.setVisibility(View.VISIBLE);
                lineTrain_can_v.setVisibility(View.INVISIBLE);
                p = 1;
                type = 1;
                data.clear();
                if (Adapter != null) Adapter.notifyDataSetChanged();
                getPostData();
                break;
        }
    }

    //获取数据
    private void getPostData() {
        String url = "https://app.example/API/Peixun/peixunlist";
        Map<String, String> map = new HashMap<>();
        // The token is read from preferences on each request instead of being cached.
        map.put("token", SharedPreferencesUtil.getToken(LineTrainNewActivity.this));
        map.put("yytype", "" + type);
        map.put("cid", cid);
        map.put("page", "" + p);
        map.put("page_size", "" + p_size);
        getData(TagConfig.TAG_LINETRAIN_LIST, url, map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_LINETRAIN_LIST:
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    // A null peixun_list means the page has no rows and marks the end of the list.
                    if (JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("peixun_list") != null) {
                        data.addAll(JsonUtil.getLineTrainList(getJsonFromMsg(msg)));

                        // Page 1, or any page while no adapter exists yet, creates the adapter.
                        // Later pages only notify.
                        if (p==1 || Adapter == null){
                            Adapter =new LineTrainNewAdapter(this,data);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                            recyclerView.setAdapter(Adapter);
                        }else {
                            Adapter.notifyDataSetChanged();
                        }

                        // Ends the load-more indicator on every path, including the first load
                        // when no indicator is showing.
                        smartRefreshLayout.finishLoadmore();
                    } else {
                        // Rolls back the page taken by onLoadmore so a later load-more asks for it
                        // again. p never drops below 1; for example, an empty page 3 leaves p at
                        // 2.
                        if (p > 1) {
                            p--;
                        }
                        smartRefreshLayout.finishLoadmore();
                        ToastUtil.showToast(LineTrainNewActivity.this, "暂无更多");
                    }
                } else {
                    // A non-zero code gets the same rollback but no toast, and the rows already
                    // shown stay as they are.
                    if (p > 1) {
                        p--;
                    }
                    smartRefreshLayout.finishLoadmore();
                }
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // p moves forward before the request and is rolled back when the reply is empty or
        // fails.
        p = p + 1;
        getPostData();
    }
}
