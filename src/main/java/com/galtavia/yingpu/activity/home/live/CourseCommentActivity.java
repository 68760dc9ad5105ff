/*
 * Shows a paged list of comments for the live session named by the "a_id" extra. setUpData posts
 * the current page with a fixed size of 10. handleMsg merges each reply into the data list that
 * the adapter displays. onRefresh and onLoadMore only move the page counter p and call setUpData
 * again, so p is the state that ties each reply to its request.
 */
package com.galtavia.yingpu.activity.home.live;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.CourseCommentAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.CommentListBean;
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

public class CourseCommentActivity extends BaseActivity implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener {

    private MyRecyclerView myRecyclerView;
    private String token;
    private String a_id;
    private RelativeLayout back_rl;
    private TextView title_tv;
    private List<CommentListBean> data = new ArrayList<>();
    private CourseCommentAdapter adapter;
    /**
     * One-based page counter. On page 1 a reply replaces the list, and on higher pages it is
     * appended.
     */
    private int p = 1;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_signup);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);
        a_id = getIntent().getStringExtra("a_id");

        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("课程评论");

        myRecyclerView = findViewById(R.id.signup_recyclerView);
        setUpData();
    }

    private void setUpData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        map.put("kc_id", "");
        map.put("page", p + "");
        map.put("page_size", "10");
        getData(TagConfig.TAG_LIVE_COMMENT_LIST, "https://lessons.example/API/Zhibo/pinglunlist", map, dialog, HTTP_METHOD.POST);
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
            case TagConfig.TAG_LIVE_COMMENT_LIST:
                // Code 0 is treated as rows returned and code 1 as no rows for this page. Any
                // other code is an error, and its message is shown.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    JSONArray jsonArray = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONArray("data");
                    if (p == 1) {
                        data.clear();
                    }
                    //变换数据
                    data.addAll(JsonUtil.getCommentList(jsonArray));
                    // The adapter, layout manager, divider decoration and refresh listener are set
                    // up once, on the first successful reply, so refresh and load-more only become
                    // active after that.
                    if (adapter == null) {
                        adapter = new CourseCommentAdapter(this, data);
                        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        MyItemDecoration myDecoration = new MyItemDecoration();
                        myRecyclerView.addItemDecoration(myDecoration);
                        myRecyclerView.setAdapter(adapter);
                        myRecyclerView.setOnRefreshListener(this);
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                } else if (JsonUtil.getCode(getJsonFromMsg(msg)) == 1) {
                    // On page 1 the old list is emptied, so a refresh that finds nothing leaves an
                    // empty screen. On later pages the loaded rows stay.
                    if (p == 1) {
                        data.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        myRecyclerView.stopRefresh();
                        ToastUtil.showToast(this, "暂无数据");
                    } else {
                        myRecyclerView.stopLoadMore();
                        ToastUtil.showToast(this, "没有更多了");
                    }
                } else {
                    // Rolls the counter back so the failed page is asked for again. For example,
                    // load-more moves p from 2 to 3 and the call fails, so p returns to 2 and the
                    // next load-more requests page 3 again. Page 1 is never lowered.
                    if (p > 1) {
                        p--;
                    }
                    // Both indicators are stopped because this branch does not know which gesture
                    // sent the request.
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        p = 1;
        setUpData();
    }

    @Override
    public void onLoadMore() {
        p++;
        setUpData();
    }

    @Override
    public void onItemClick(View v, int p) {

    }
}
