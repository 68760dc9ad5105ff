/*
 * Searches live courses by keyword and shows the results as a paged list. The keyword comes from
 * the "search" intent extra and is replaced when Enter is pressed in the search box. setUpData
 * posts it with the stored token and the page number p, and the reply comes back to handleMsg
 * under TAG_LIVE_SEARCH_LIST. handleMsg clears data on page 1, appends each page, and either
 * rebuilds or notifies the adapter, while the refresh and load-more callbacks only move p and
 * request again. Tapping a row opens one of three activities, chosen by the item's live state.
 */
package com.galtavia.yingpu.activity.home.live;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.LiveSearchAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.LiveListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.KeyboardUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播搜索
 */

public class LiveSearchActivity extends BaseActivity implements MyRecyclerView.OnRefreshListener, OnRecyclerViewItemClickListener {

    private LiveSearchAdapter adapter;
    private MyRecyclerView myRecyclerView;
    private List<LiveListBean> data=new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1. onLoadMore raises it before the request, and
     * handleMsg lowers it again when that page fails or comes back empty, so the next load-more
     * asks for the same page.
     */
    private int p=1;
    private int pSize=10;
    /**
     * token is read once in init; kwd is sent with every request and handed to each new adapter
     * instance.
     */
    private String token,kwd;
    private EditText top_search_ed;
    private RelativeLayout title_back,top_search_rl,title_right_text;
    private TextView right_text,everyday_s_num;
    private LinearLayout everyday_s_num_ll;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_everyday_search);
    }

    @Override
    protected void init() {
        token= SharedPreferencesUtil.getToken(this);
        kwd=getIntent().getStringExtra("search");
        title_back= (RelativeLayout) findViewById(R.id.title_back);
        title_back.setVisibility(View.GONE);
        top_search_rl= (RelativeLayout) findViewById(R.id.top_search_rl);
        top_search_rl.setVisibility(View.VISIBLE);
        title_right_text= (RelativeLayout) findViewById(R.id.title_right_text);
        title_right_text.setVisibility(View.VISIBLE);
        right_text= (TextView) findViewById(R.id.right_text);
        right_text.setText(getResources().getString(R.string.cancel));
        top_search_ed= (EditText) findViewById(R.id.top_search_ed);
        top_search_ed.setText(kwd);
        top_search_ed.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                switch (keyCode){ //判断是否是enter键
                    case KeyEvent.KEYCODE_ENTER:
                        // Only the key-down event starts a search, so one Enter press sends one
                        // request instead of two.
                        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            KeyboardUtils.toggleSoftInput(top_search_ed);
                            // A new keyword starts again from page 1, which makes handleMsg clear
                            // the old results.
                            p=1;
                            kwd=top_search_ed.getText().toString().trim();
                            setUpData();
                        }
                        break;
                }
                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });
        title_right_text.setOnClickListener(this);
        everyday_s_num= (TextView) findViewById(R.id.everyday_s_num);
        myRecyclerView= (MyRecyclerView) findViewById(R.id.everyday_s_recyclerView);
        everyday_s_num_ll= (LinearLayout) findViewById(R.id.everyday_s_num_ll);
        // The first search runs at once with the keyword passed in the intent.
        setUpData();
    }

    /**
     * Sends token, kwd and p as strings; with p=2 and pSize=10 the request carries "page"="2" and
     * "page_size"="10".
     */
    private void setUpData() {
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        map.put("kwd",kwd);
        map.put("page",""+p);
        map.put("page_size",""+pSize);
        getData(TagConfig.TAG_LIVE_SEARCH_LIST,"https://api.example/API/Zhibo/searchlist",map,dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_right_text:
                // The right-hand title button, labelled cancel in init, closes the search screen.
                finish();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what  == TagConfig.TAG_LIVE_SEARCH_LIST) {
            // Code 0 means the page holds results and code 1 means it holds none; any other code
            // is handled as a failure.
            if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                if (p==1){
                    data.clear();
                }
                JSONArray jsonArray = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONArray("data");
                // A missing "data" array counts as zero results.
                int size=0;
                if (jsonArray!=null){
                    size=jsonArray.size();
                }
                if (size==0){
                    everyday_s_num_ll.setVisibility(View.GONE);
                }else {
                    everyday_s_num_ll.setVisibility(View.VISIBLE);
                    // The count is the size of this response only, so after loading page 2 it
                    // shows that page's count, not the total.
                    everyday_s_num.setText("共找到"+size+"个课程");
                }
                data.addAll(JsonUtil.getLiveList(jsonArray,1));
                // The adapter is rebuilt on page 1 (new keyword or refresh); later pages only
                // notify it of the accumulated list.
                if (adapter==null || p==1){
                    adapter=new LiveSearchAdapter(this,data,kwd);
                    myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    myRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(this);
                }else {
                    adapter.notifyDataSetChanged();
                }
                // Pull-to-refresh and load-more are wired only once a response with code 0 has
                // arrived.
                myRecyclerView.setOnRefreshListener(this);
                myRecyclerView.stopRefresh();
                myRecyclerView.stopLoadMore();
            }else if (JsonUtil.getCode(getJsonFromMsg(msg)) == 1) {
                myRecyclerView.stopRefresh();
                myRecyclerView.stopLoadMore();
                if (p==1){
                    data.clear();
                    everyday_s_num_ll.setVisibility(View.GONE);
                    // An empty first page replaces an existing adapter so the old rows disappear;
                    // if there is no adapter yet, the list stays as it is.
                    if (adapter!=null){
                        adapter=new LiveSearchAdapter(this,data,kwd);
                        myRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(this);
                    }
                    ToastUtil.showToast(this,"暂无数据");
                }else {
                    // Steps p back after an empty page, e.g. 3 becomes 2, so the next scroll
                    // requests page 3 again.
                    p--;
                    ToastUtil.showToast(this,"没有更多了");
                }
            }else {
                myRecyclerView.stopRefresh();
                myRecyclerView.stopLoadMore();
                // A failed request undoes the load-more increment but never lets p drop below 1.
                if (p>1){
                    p--;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        p=1;
        setUpData();
    }

    @Override
    public void onLoadMore() {
        p++;
        setUpData();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent;
        // zb_state "1" opens LiveMakeActivity, "2" opens LiveVideoActivity with kc_fujian as
        // "url", and any other value opens OnlineLiveActivity; every target gets the item's a_id.
        if (data.get(position).getZb_state().equals("1")){
            intent=new Intent(this, LiveMakeActivity.class);
        }else if (data.get(position).getZb_state().equals("2")){
            intent=new Intent(this, LiveVideoActivity.class);
            intent.putExtra("url",data.get(position).getKc_fujian());
        }else {
            intent=new Intent(this, OnlineLiveActivity.class);
        }
        intent.putExtra("a_id",data.get(position).getA_id());
        startActivity(intent);
    }
}
