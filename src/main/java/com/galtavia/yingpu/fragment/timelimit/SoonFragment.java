/*
 * Shows a paged, pull-to-refresh list of entries requested with list type "1". Tapping a row only
 * shows a toast and opens nothing. setUpView sends the first request, and handleMsg fills the
 * shared data list. onRefresh and onLoadMore set the page p first, and handleMsg rolls p back when
 * a later page is empty or fails.
 */
package com.galtavia.yingpu.fragment.timelimit;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.SoonAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.LimitTimeBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyOrderItemDecoration;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoonFragment extends BaseFragment implements MyRecyclerView.OnRefreshListener, OnRecyclerViewItemClickListener {

    private String token;
    private MyRecyclerView myRecyclerView;
    private SoonAdapter adapter;
    /**
     * Rows from all loaded pages. Each new adapter is built over this same list.
     */
    private List<LimitTimeBean> data = new ArrayList<>();
    /**
     * Page number starting at 1. Page 1 replaces the list, and later pages append.
     */
    private int p = 1;
    private int pSize = 10;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, null);
    }

    @Override
    protected void initView() {
        token = SharedPreferencesUtil.getToken(getActivity());
        myRecyclerView = (MyRecyclerView)getView().findViewById(R.id.order_recyclerView);
    }

    @Override
    protected void setUpView() {
        myRecyclerView.addItemDecoration(new MyOrderItemDecoration());
        getPostData();
    }

    private void getPostData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // The value "1" in type selects this list from the shared endpoint used by the sibling
        // fragments with "2" and "3".
        map.put("type", "1");
        map.put("page", p + "");
        map.put("page_size", pSize + "");
        // handleMsg picks up the reply under TAG_LIMIT_RESSTART.
        getData(TagConfig.TAG_LIMIT_RESSTART, "https://teacher.school.example/API/Qiangke/qiangkelist", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_LIMIT_RESSTART:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // Code 0 means rows came back, and a page-1 reply first drops the old rows.
                    if (p == 1) data.clear();
                    JSONArray array = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONArray("data");
                    data.addAll(JsonUtil.getLimitTimeList(array));
                    // Every successful page-1 reply, including a refresh, builds a new adapter and
                    // layout manager over the list. Later pages only notify the existing adapter.
                    if (p == 1 || adapter == null) {
                        adapter = new SoonAdapter(getActivity(), data);
                        myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        myRecyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Refresh, load-more and item click callbacks are registered only after a
                    // successful reply.
                    myRecyclerView.setOnRefreshListener(this);
                    adapter.setOnItemClickListener(this);
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                } else if (JsonUtil.getCode(getJsonFromMsg(msg)) == 1) {
                    if (p == 1) {
                        data.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        myRecyclerView.stopRefresh();
                        ToastUtil.showToast(getActivity(), "暂无数据");
                    }else {
                        p--;
                        myRecyclerView.stopLoadMore();
                        ToastUtil.showToast(getActivity(), "没有更多了");
                    }
                } else {
                    // Any other code keeps the rows and stops the active indicator, rolling p back
                    // only for a load-more.
                    if (p > 1) {
                        p--;
                        myRecyclerView.stopLoadMore();
                    } else {
                        myRecyclerView.stopRefresh();
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        p = 1;
        getPostData();
    }

    @Override
    public void onLoadMore() {
        // p is advanced before the request, and handleMsg reverses this on an empty or failed
        // page.
        p++;
        getPostData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rows in this list open no screen. The tap only shows a toast saying it has not started
        // yet.
        ToastUtil.showToast(getActivity(), "抢课还未开始");
    }

    @Override
    public void onClick(View v) {

    }
}
