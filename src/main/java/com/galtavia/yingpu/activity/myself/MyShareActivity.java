/*
 * Shows the signed-in user's course list as a paged, pull-to-refresh list and opens a detail
 * screen for a tapped entry. init reads the saved token and asks for page 1. The base class passes
 * the reply to handleMsg under TAG_MY_COURSE, which fills data and then builds or refreshes the
 * adapter. onRefresh sets p back to 1 and onLoadMore advances it, and both send the same request
 * again, so p decides whether a reply replaces the list or extends it. onItemClick picks the
 * target screen from the entry's leixing value.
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
 * 我的课程列表
 */
public class MyShareActivity extends BaseActivity implements OnRecyclerViewItemClickListener,
        MyRecyclerView.OnRefreshListener{

    /**
     * Backing list shared with the adapter by reference, so it is cleared and appended in place
     * and never replaced.
     */
    private List<CollectListBean> data = new ArrayList<>();
    private MyRecyclerView myRecyclerView;
    private MyShareAdapter adapter;
    /**
     * Page number sent with the next request; it starts at 1, and pSize items are asked for per
     * page.
     */
    private int p = 1;
    private int pSize = 10;
    private RelativeLayout back_rl;
    private TextView title_tv;
    private String token;

    @Override
    protected void setOnCreate() {
        // Uses the activity_signup layout, which holds the title_back, title_tv and
        // signup_recyclerView ids that init looks up.
        setContentView(R.layout.activity_signup);
    }


    @Override
    protected void init() {
        // The token must be read before getPostData runs, because every page request sends it.
        token = SharedPreferencesUtil.getToken(this);
        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("我的课程");

        myRecyclerView = findViewById(R.id.signup_recyclerView);
        myRecyclerView.addItemDecoration(new MyItemDecoration());
        getPostData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void getPostData() {
        Map<String, String> pm = new HashMap<>();
        pm.put("token", token);
        pm.put("page", "" + p);
        pm.put("page_size", "" + pSize);

        // The reply arrives later through handleMsg with the TAG_MY_COURSE tag.
        getData(TagConfig.TAG_MY_COURSE, "https://api.example/API/User/user_mykecheng", pm, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_MY_COURSE:
                // A code of 0 means the page has entries and a code of 1 means it has none; any
                // other code is ignored here.
                if (JSONObject.parseObject(getJsonFromMsg(msg))
                        .getInteger("code") == 0) {
                    //成功
                    if (p == 1) {
                        // Page 1 replaces the list, so a refresh drops the old rows; later pages
                        // are appended.
                        data.clear();
                    }
                    data.addAll(JsonUtil.getMyCourseList(getJsonFromMsg(msg)));
                    // The adapter is built over the whole list on the first success and refreshed
                    // afterwards.
                    if (adapter == null) {
                        adapter = new MyShareAdapter(this, data);
                        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        myRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(this);
                        // The refresh and load-more listener is attached only after the first
                        // successful reply, so pull gestures do nothing until page 1 has loaded.
                        myRecyclerView.setOnRefreshListener(this);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Both indicators are stopped because the same branch serves refresh and
                    // load-more replies.
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                } else if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 1) {
                    // Code 1 on page 1 empties the list on screen, while on a later page it only
                    // stops load-more and shows a no-more toast.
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

                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes handleMsg clear the list before it adds the fresh first page.
        p = 1;
        getPostData();

    }

    @Override
    public void onLoadMore() {
        // Advances before the request, so handleMsg appends the reply for the new page.
        p += 1;
        getPostData();

    }


    @Override
    public void onItemClick(View view, int p) {
        //进行跳转详情页面
        Intent intent = new Intent();
        // The parameter p hides the page field here; the click position is read as one more than
        // the index into data, so position 1 maps to data.get(0).
        if (data.get(p - 1).getLeixing().equals("3")) {
            intent.setClass(this, LiveVideoActivity.class);//3是直播，直接跳转直播播放页
        } else if (data.get(p - 1).getLeixing().equals("6")) {
            intent.setClass(this, TeacherDetailActivity.class);//6是教师风采，跳转教师风采详情页
            intent.putExtra("title", data.get(p - 1).getA_title());
            intent.putExtra("if_shouchang", data.get(p - 1).getIf_shoucang());
            intent.putExtra("buy_price", data.get(p - 1).getBuy_price());
        } else {
            intent.setClass(this, HomeVideoActivity.class);//其他类型都跳转视频页面
            // leixing must be a numeric string in this branch, because Integer.valueOf throws
            // NumberFormatException otherwise.
            intent.putExtra("type", Integer.valueOf(data.get(p - 1).getLeixing()));
        }
        // Every target screen gets a_id.
        intent.putExtra("a_id", data.get(p - 1).getA_id());
        startActivity(intent);

    }

}
