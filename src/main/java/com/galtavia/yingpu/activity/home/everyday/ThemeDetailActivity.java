/*
 * Lists the audio items of one theme, identified by the intent's a_id, fetched page by page with
 * token, a_id, page and page_size. handleMsg parses each reply into a ThemeDetailBean. On page 1
 * it clears the item list and rebuilds the adapter with both the bean and the list, and on later
 * pages it appends items and refreshes the adapter. A reply without an item list stops the loading
 * indicators and shows a no-more toast. An error code steps p back after a failed load-more, and
 * tapping a row opens MusicDetailActivity with that item's a_id.
 */
package com.galtavia.yingpu.activity.home.everyday;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.MusicDetailActivity;
import com.galtavia.yingpu.adapter.ThemeDetailAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.EverydayBean;
import com.galtavia.yingpu.bean.ThemeDetailBean;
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

public class ThemeDetailActivity extends BaseActivity implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener {
    private String token;
    private String a_id;
    private RelativeLayout back_rl;
    private TextView title_tv;
    private ThemeDetailAdapter adapter;
    private RelativeLayout right_text;
    private TextView right_tv;
    /**
     * Latest parsed reply, replaced on every successful response. The adapter receives it only
     * when it is rebuilt on page 1.
     */
    private ThemeDetailBean data = new ThemeDetailBean();
    private List<EverydayBean> dataList = new ArrayList<>();
    private MyRecyclerView myRecyclerView;
    private int p = 1;
    private int pSize = 10;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_theme_detail);
    }

    @Override
    protected void init() {
        a_id = getIntent().getStringExtra("a_id");
        token = SharedPreferencesUtil.getToken(ThemeDetailActivity.this);
        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        // The title is fixed text and does not come from the intent.
        title_tv.setText("周末书单");
        myRecyclerView = findViewById(R.id.them_detail_recyclerView);
        getListData();
    }

    private void getListData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        map.put("page", p + "");
        map.put("page_size", pSize + "");

        getData(TagConfig.TAG_EVERYDAY_THEME_DETAIL, "https://teacher.example/API/Yiting/shudanlist", map, dialog, HTTP_METHOD.POST);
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
        switch (msg.what) {
            case TagConfig.TAG_EVERYDAY_THEME_DETAIL:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    data = JsonUtil.getThemeDetailList(getJsonFromMsg(msg));
                    // A null item list is treated as the end of the data. The indicators stop and
                    // the shown list stays as it was.
                    if (data.getEverydayBean() != null) {
                        if (p == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(data.getEverydayBean());
                        // The layout manager, divider and refresh listener are set once, on the
                        // first reply that carries items, so pull and load-more work only after
                        // that.
                        if (adapter == null) {
                            myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                            myRecyclerView.addItemDecoration(new MyItemDecoration());
                            myRecyclerView.setOnRefreshListener(this);
                        }
                        if (p == 1) {
                            adapter = new ThemeDetailAdapter(this, data, dataList);
                            myRecyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(this);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        myRecyclerView.stopRefresh();
                        myRecyclerView.stopLoadMore();
                    } else {
                        myRecyclerView.stopRefresh();
                        myRecyclerView.stopLoadMore();
                        ToastUtil.showToast(this, "没有更多了");
                    }
                } else {
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                    // A failed load-more undoes its p++ so the same page is asked for again, while
                    // page 1 stays at 1.
                    if (p > 1) {
                        p--;
                    }
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, MusicDetailActivity.class);
        // Click positions run two ahead of dataList indexes, so position 2 opens dataList.get(0).
        intent.putExtra("a_id", dataList.get(position - 2).getA_id());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes handleMsg clear dataList and build a new adapter.
        p = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // p is raised before the request so handleMsg appends the reply instead of replacing the
        // list.
        p++;
        getListData();
    }
}
