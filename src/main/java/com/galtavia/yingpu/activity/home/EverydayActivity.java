/*
 * Shows a list made of a block of recommended items placed at its head, followed by paged items
 * fetched with a page number and a page size. init sends both requests through getData with a tag.
 * handleMsg takes each response, routes it on message.what, then acts on the JSON code field. The
 * shared list data holds the header items followed by every loaded page, and heard_data keeps the
 * header items so page one can rebuild the list. Pull-to-refresh resets the page to 1 and
 * load-more advances it, and a failed later page steps the counter back.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.everyday.ClassificationActivity;
import com.galtavia.yingpu.adapter.EverydayAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.EverydayBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.BackLogin;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyItemDecoration;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EverydayActivity extends BaseActivity implements MyRecyclerView.OnRefreshListener  {
    /**
     * Header items first, then paged items in order; the adapter is given this same list object,
     * so in-place changes plus notifyDataSetChanged update the view.
     */
    private List<EverydayBean> data = new ArrayList<>();
    /**
     * Recommended items, kept apart so page one can put them back after clearing data.
     */
    private List<EverydayBean> heard_data = new ArrayList<>();
    private EverydayAdapter adapter;
    private MyRecyclerView myRecyclerView;
    private String token;

    private RelativeLayout back_rl;
    private TextView title_tv;
    private RelativeLayout right_text;
    private TextView right_tv;
    private EditText top_search_ed;
    /**
     * Current page, starting at 1; onRefresh and onLoadMore change it before sending, and
     * handleMsg rolls it back when a later page fails.
     */
    private int p = 1;
    private int pSize = 10;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_everyday);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(EverydayActivity.this);
        back_rl= (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv= (TextView)findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.home_title_1));
        right_text= (RelativeLayout) findViewById(R.id.title_right_text);
        right_text.setVisibility(View.VISIBLE);
        right_text.setOnClickListener(this);
        right_tv= (TextView) findViewById(R.id.right_text);
        right_tv.setText("全部");
        top_search_ed = (EditText)findViewById(R.id.everyday_search_ed);
        top_search_ed.setOnClickListener(this);

        myRecyclerView = (MyRecyclerView) findViewById(R.id.everyday_recyclerView);
        // Both requests go out without waiting, so responses may arrive in either order; each
        // branch of handleMsg copes with the other having come first.
        setUpTuiJianData();
        setUpJingXuanData();
    }

    private void setUpTuiJianData() {
        Map<String, String> map = new HashMap<>();
        map.put("token",token);
        getData(TagConfig.TAG_EVERYDAY_TJ,"https://app.example/API/Yiting/flagtuijian",map,dialog, HTTP_METHOD.POST);
    }

    private void setUpJingXuanData() {
        Map map = new HashMap<>();
        map.put("token",token);
        map.put("page",p+"");
        map.put("page_size",pSize+"");
        getData(TagConfig.TAG_EVERYDAY_JX,"https://app.example/API/Yiting/flagjingxuan",map,dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()){
            case R.id.everyday_search_ed:
                intent = new Intent(EverydayActivity.this,SearchActivity.class);
                intent.putExtra("type","everyday");
                startActivity(intent);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right_text:
                intent = new Intent(EverydayActivity.this,ClassificationActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * BackLogin handles leaving the screen; the stored user id, state and token are then blanked
     * and the rest of the stored data cleared.
     */
    private void setBackToLogin(){
        BackLogin.backToLogin(this);
        SharedPreferencesUtil.setUserId(EverydayActivity.this,"");
        SharedPreferencesUtil.setState(EverydayActivity.this,"");
        SharedPreferencesUtil.setToken(EverydayActivity.this,"");
        SharedPreferencesUtil.cleanData(EverydayActivity.this);
    }

    @Override
    public void handleMsg(Message message) {
        switch (message.what){
            case TagConfig.TAG_EVERYDAY_TJ:
                // Code 0 is success; header items go in at index 0 so they stay ahead of a first
                // page that already arrived.
                if(JSONObject.parseObject(getJsonFromMsg(message)).getInteger("code") == 0){
                    heard_data.addAll(JsonUtil.getEverydayList(getJsonFromMsg(message)));
                    data.addAll(0, heard_data);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else if(JSONObject.parseObject(getJsonFromMsg(message)).getInteger("code") == 1000) {
                    setBackToLogin();
                }
                break;
            case TagConfig.TAG_EVERYDAY_JX:
                if(JSONObject.parseObject(getJsonFromMsg(message)).getInteger("code") == 0){
                    // On page one the list is rebuilt from the header items, dropping older pages
                    // so a refresh does not duplicate them.
                    if (p == 1) {
                        data.clear();
                        data.addAll(heard_data);
                    }
                    data.addAll(JsonUtil.getEverydayList(getJsonFromMsg(message)));
                    // The adapter is built on the first successful page, and it receives both the
                    // full list and the header list.
                    if (adapter == null) {
                        adapter = new EverydayAdapter(EverydayActivity.this,data,heard_data);
                        myRecyclerView.setLayoutManager(new LinearLayoutManager(EverydayActivity.this));
                        myRecyclerView.addItemDecoration(new MyItemDecoration());
                        myRecyclerView.setAdapter(adapter);
                        myRecyclerView.isEnablePullRefresh(true);
                        myRecyclerView.setOnRefreshListener(this);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Only page one comes from a refresh, so only then is the refresh indicator
                    // stopped; the load-more indicator is stopped in every case.
                    if (p == 1) {
                        myRecyclerView.stopRefresh();
                    }
                    myRecyclerView.stopLoadMore();
                } else if(JSONObject.parseObject(getJsonFromMsg(message)).getInteger("code") == 1){
                    if (p == 1) {
                        data.clear();
                        data.addAll(heard_data);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        myRecyclerView.stopRefresh();
                    } else {
                        p--;
                    }
                    myRecyclerView.stopLoadMore();
                    ToastUtil.showToast(EverydayActivity.this,"没有更多了");
                } else {
                    // Any other code shows the server's msg; a later page's counter is rolled
                    // back, while page one stays at 1.
                    if (p > 1) {
                        p--;
                    }
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                    ToastUtil.showToast(EverydayActivity.this,JSONObject.parseObject(getJsonFromMsg(message)).getString("msg"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Setting 1 makes the page-one branch of handleMsg clear the old pages before adding the
        // new one.
        p = 1;
        setUpJingXuanData();
    }

    @Override
    public void onLoadMore() {
        // Raised before sending, so handleMsg sees the page that was just requested.
        p++;
        setUpJingXuanData();
    }
}
