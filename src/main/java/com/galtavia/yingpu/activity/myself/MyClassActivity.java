/*
 * Shows the user's courses as a paged list in MyRecyclerView, reusing the sign-up layout.
 * getPostData posts the token, the page p and a page size of 10. handleMsg reads the TAG_MY_COURSE
 * reply and clears or appends rows depending on whether p is 1. onRefresh and onLoadMore set p and
 * call getPostData again. Tapping a row opens a screen chosen by the row's leixing value.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.HomeVideoActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.teacher.TeacherDetailActivity;
import com.galtavia.yingpu.adapter.MyShareAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.CollectListBean;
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
 * @功能描述: 我的课程
 */

public class MyClassActivity extends BaseActivity implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener {

    private RelativeLayout back_rl;
    private TextView title_tv;
    private MyShareAdapter adapter;
    private MyRecyclerView myRecyclerView;
    private List<CollectListBean> data = new ArrayList<>();
    private String token;
    /**
     * Current page, starting at 1; refresh resets it and load-more raises it.
     */
    private int p = 1;
    private int pSize = 10;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_signup);
    }

    @Override
    protected void init() {

        token = SharedPreferencesUtil.getToken(this);

        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("我的课程");

        myRecyclerView = findViewById(R.id.signup_recyclerView);
        // The divider is added once here, before any adapter exists.
        myRecyclerView.addItemDecoration(new MyItemDecoration());

        getPostData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    private void getPostData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("page", "" + p);
        map.put("page_size", "" + pSize);

        getData(TagConfig.TAG_MY_COURSE, "https://api.app.example/API/User/user_mykecheng", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == TagConfig.TAG_MY_COURSE) {
            if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {

                if (p == 1) {
                    data.clear();
                }
                // Example: with p at 2, the second page's rows are appended after the first ten.
                data.addAll(JsonUtil.getMyCourseList(getJsonFromMsg(msg)));

                // The adapter and listeners are wired only on the first code 0 reply, so refresh
                // and load-more callbacks start after it.
                if (adapter == null) {
                    adapter = new MyShareAdapter(this, data);
                    myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    myRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(this);
                    myRecyclerView.setOnRefreshListener(this);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Both indicators are stopped, whichever request this reply answers.
                myRecyclerView.stopRefresh();
                myRecyclerView.stopLoadMore();

            } else if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 1) {
                // Code 1 on page 1 empties the list and reports no data; on a later page it
                // reports that there is nothing more.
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
                // Other codes undo a load-more page; page 1 stays at 1.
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
        p = 1;
        getPostData();
    }

    @Override
    public void onLoadMore() {
        p++;
        getPostData();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // Positions are lowered by one before indexing data. Leixing "3" opens LiveVideoActivity,
        // "6" opens the teacher page, and any other value opens HomeVideoActivity.
        if (data.get(position - 1).getLeixing().equals("3")) {
            intent.setClass(this, LiveVideoActivity.class);
        } else if (data.get(position - 1).getLeixing().equals("6")) {
            //老师
            intent.setClass(this, TeacherDetailActivity.class);
            intent.putExtra("a_id", data.get(position - 1).getA_id());
        } else {
            intent.setClass(this, HomeVideoActivity.class);
            // leixing is converted with Integer.valueOf, so "1" is sent as type 1; a value that is
            // not a decimal integer makes Integer.valueOf throw NumberFormatException.
            intent.putExtra("type", Integer.valueOf(data.get(position - 1).getLeixing()));
        }
        // a_id is added on every branch, after the branch-specific extras.
        intent.putExtra("a_id", data.get(position - 1).getA_id());
        startActivity(intent);
    }
}
