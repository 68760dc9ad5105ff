/*
 * Searches audio items by keyword. The keyword from the intent's "search" extra is posted when the
 * screen starts, and pressing Enter in the search box resets to page 1 and queries again with the
 * trimmed text. handleMsg shows the total count, clears the list on page 1 or appends later pages,
 * and builds or refreshes the adapter. Pull-to-refresh and load-more change p and call setUpData
 * again. p goes up before a load-more request and back down when the server returns an error code.
 */
package com.galtavia.yingpu.activity.home.everyday;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.MusicDetailActivity;
import com.galtavia.yingpu.adapter.EverydaySearchAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.EverydayBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.KeyboardUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyItemDecoration;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EverydaySearchActivity extends BaseActivity implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener {
    private String token;
    private RelativeLayout title_back;
    private RelativeLayout top_search_rl;
    private RelativeLayout title_right_text;
    private TextView right_text;
    private EditText top_search_ed;
    /**
     * Query text, taken first from the intent and replaced on each Enter press. It is also handed
     * to the adapter when the adapter is built.
     */
    private String keyWord;
    private TextView everyday_s_num;
    private EverydaySearchAdapter adapter;
    private List<EverydayBean> data = new ArrayList<>();
    /**
     * 1-based number of the page last requested.
     */
    private int p = 1;
    private int pSize = 10;
    private MyRecyclerView myRecyclerView;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_everyday_search);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(EverydaySearchActivity.this);
        keyWord = getIntent().getStringExtra("search");

        title_back = findViewById(R.id.title_back);
        title_back.setVisibility(View.GONE);
        top_search_rl = findViewById(R.id.top_search_rl);
        top_search_rl.setVisibility(View.VISIBLE);
        title_right_text = findViewById(R.id.title_right_text);
        title_right_text.setVisibility(View.VISIBLE);
        right_text = findViewById(R.id.right_text);
        right_text.setText(getResources().getString(R.string.cancel));
        top_search_ed = findViewById(R.id.top_search_ed);
        top_search_ed.setText(keyWord);
        top_search_ed.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN half of Enter acts, so one press sends one request rather
                // than one each for down and up. Returning false lets the EditText still handle
                // the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.toggleSoftInput(top_search_ed);
                    p = 1;
                    keyWord = top_search_ed.getText().toString().trim();
                    setUpData();
                }
                return false;
            }
        });
        title_right_text.setOnClickListener(this);

        everyday_s_num = findViewById(R.id.everyday_s_num);
        myRecyclerView = findViewById(R.id.everyday_s_recyclerView);
        // First query, with the intent keyword at page 1.
        setUpData();
    }

    private void setUpData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("kwd", keyWord);
        map.put("page", p + "");
        map.put("page_size", pSize + "");

        getData(TagConfig.TAG_MUSIC_SEARCH, "https://teacher.example/API/Yiting/searchlist", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_text:
                finish();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_MUSIC_SEARCH:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // Page 1, reached from start, Enter or refresh, replaces the list, and later
                    // pages append to it.
                    if (p == 1) {
                        data.clear();
                    }
                    String num = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONObject("search_info").getString("search_num");
                    everyday_s_num.setText("共找到" + num + "个音频");
                    data.addAll(JsonUtil.getEverydaySearch(getJsonFromMsg(msg)));
                    // The adapter is rebuilt for page 1 with the current keyWord, together
                    // with the whole accumulated list. Later pages only refresh it.
                    if (adapter == null) {
                        // The layout manager and divider are added only on the first successful
                        // reply, so decorations do not pile up.
                        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        myRecyclerView.addItemDecoration(new MyItemDecoration());
                    }
                    if (adapter == null || p == 1) {
                        adapter = new EverydaySearchAdapter(this, data, keyWord);
                        myRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(this);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // The refresh listener is attached only after a successful reply, so pull and
                    // load-more do nothing before the first results arrive.
                    myRecyclerView.setOnRefreshListener(this);
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                } else {
                    // A failed load-more undoes its p++ so the next attempt asks for the same
                    // page, and p never drops below 1. For example, a failure at page 3 sets p
                    // back to 2, and the next onLoadMore requests 3 again.
                    if (p > 1) {
                        p--;
                    }
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, MusicDetailActivity.class);
        // Click positions run one ahead of data indexes, so position 1 opens data.get(0).
        intent.putExtra("a_id", data.get(position - 1).getA_id());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, which makes handleMsg clear the list and rebuild the
        // adapter.
        p = 1;
        setUpData();
    }

    @Override
    public void onLoadMore() {
        // p is raised before the request so the reply handler sees the page it belongs to.
        p++;
        setUpData();
    }
}
