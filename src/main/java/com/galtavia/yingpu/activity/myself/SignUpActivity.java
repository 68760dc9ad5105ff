/*
 * Lists the user's bookings page by page. setUpData posts the token, page p and page size 10, and
 * handleMsg merges each reply into the shared data list shown by SignUpAdapter. The list's refresh
 * and load-more callbacks reset or advance p and fetch again. Tapping a row opens
 * SignUpDetailActivity with that booking's yuyue_id.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.SignUpAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.SignUpListBean;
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
 * 我的预约页面
 */

public class SignUpActivity extends BaseActivity implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener {
    private RelativeLayout back_rl;
    private TextView title_tv;
    private MyRecyclerView myRecyclerView;
    private SignUpAdapter adapter;
    private String token;
    /**
     * One-based page index. onRefresh sets it to 1, onLoadMore adds 1, and a reply with an
     * unexpected code subtracts 1 again when p is above 1.
     */
    private int p = 1;
    private int pSize = 10;
    /**
     * The adapter holds this list, so it is cleared and appended in place rather than replaced.
     */
    private List<SignUpListBean> data = new ArrayList<>();

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_signup);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.my_signup));
        myRecyclerView = (MyRecyclerView) findViewById(R.id.signup_recyclerView);
        setUpData();
    }

    private void setUpData() {
        Map<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("page", p + "");
        param.put("page_size", pSize + "");
        getData(TagConfig.TAG_SIGN_UP, "https://server.example/API/User/baominglist", param, dialog, HTTP_METHOD.POST);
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
            case TagConfig.TAG_SIGN_UP:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // Page 1 replaces the list, on first load or refresh, and later pages append.
                    // After pages 1 and 2 of size 10 it holds up to 20 items.
                    if (p == 1) {
                        data.clear();
                    }
                    data.addAll(JsonUtil.getSignUpList(getJsonFromMsg(msg)));
                    // The adapter, layout manager, decoration and both listeners are set up only
                    // on the first successful reply. Refresh and load-more callbacks therefore
                    // exist only after data has arrived once.
                    if (adapter == null) {
                        adapter = new SignUpAdapter(this, data);
                        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        myRecyclerView.addItemDecoration(new MyItemDecoration());
                        myRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(this);
                        myRecyclerView.setOnRefreshListener(this);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    myRecyclerView.stopLoadMore();
                    myRecyclerView.stopRefresh();
                } else if (JsonUtil.getCode(getJsonFromMsg(msg)) == 1) {
                    if (p == 1) {
                        myRecyclerView.stopRefresh();
                        ToastUtil.showToast(this, "暂无数据");
                    } else {
                        myRecyclerView.stopLoadMore();
                        ToastUtil.showToast(this, "没有更多了");
                    }
                } else {
                    // For any other code, p steps back one page when above 1. From page 3 it falls
                    // back to 2, so the next load-more asks for page 3 again.
                    if (p > 1) {
                        p--;
                    }
                    myRecyclerView.stopLoadMore();
                    myRecyclerView.stopRefresh();
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, SignUpDetailActivity.class);
        // Positions are treated as one-based: position 1 opens data.get(0).
        intent.putExtra("yuyue_id", data.get(position - 1).getYuyue_id());
        startActivity(intent);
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
}
