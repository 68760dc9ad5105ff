/*
 * Shows a paged, pull-to-refresh list of entries requested with list type "3", and opens a live or
 * recorded screen for a tapped row. setUpView sends the first request, and handleMsg fills the
 * shared data list that the adapter wraps. onRefresh and onLoadMore set the page p before each
 * request, and handleMsg steps p back when a later page is empty or fails. The adapter is cleared
 * in initView, so the first successful reply after the view is created builds a new adapter for
 * the new RecyclerView.
 */
package com.galtavia.yingpu.fragment.timelimit;

import android.content.Intent;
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
import com.galtavia.yingpu.activity.home.live.LiveMakeActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.live.OnlineLiveActivity;
import com.galtavia.yingpu.adapter.EndAdapter;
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

public class EndFragment extends BaseFragment implements MyRecyclerView.OnRefreshListener, OnRecyclerViewItemClickListener {

    private String token;
    private MyRecyclerView myRecyclerView;
    private EndAdapter adapter;
    /**
     * Rows from all loaded pages, shared with the adapter, and only cleared or appended to.
     */
    private List<LimitTimeBean> data = new ArrayList<>();
    /**
     * Page number starting at 1. A page-1 reply replaces the list, and higher pages append.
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
        // With adapter null, the next successful reply creates an adapter and sets it on the
        // RecyclerView just looked up, instead of only notifying an adapter built for an earlier
        // view.
        adapter = null;
    }

    @Override
    protected void setUpView() {
        myRecyclerView.addItemDecoration(new MyOrderItemDecoration());
        // The first request runs with p at 1.
        getPostData();
    }

    private void getPostData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // The value "3" in type selects this list from the endpoint the sibling fragments also
        // query with "1" and "2".
        map.put("type", "3");
        map.put("page", p + "");
        map.put("page_size", pSize + "");
        // The reply reaches handleMsg under TAG_LIMIT_END.
        getData(TagConfig.TAG_LIMIT_END, "https://teacher.school.example/API/Qiangke/qiangkelist", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_LIMIT_END:
                // Code 0 carries rows. A page-1 reply clears first, so a refresh after three pages
                // (30 rows) leaves only the 10 new ones.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    if (p == 1) data.clear();
                    JSONArray array = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONArray("data");
                    data.addAll(JsonUtil.getLimitTimeList(array));
                    if (adapter == null) {
                        adapter = new EndAdapter(getActivity(), data);
                        myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        myRecyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Refresh, load-more and item clicks are registered only once a successful
                    // reply has arrived.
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
                    // Other codes keep the list. Only a load-more failure changes p, by rolling it
                    // back one page.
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
        // p moves forward before the request and is moved back by handleMsg if that page yields
        // nothing.
        p++;
        getPostData();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent;
        // Routing uses only zb_state: "1" opens LiveMakeActivity, "2" opens LiveVideoActivity with
        // kc_fujian as the url, and any other value opens OnlineLiveActivity. There is no purchase
        // check in this list.
        if (data.get(position).getZb_state().equals("1")) {
            intent = new Intent(getActivity(), LiveMakeActivity.class);
        } else if (data.get(position).getZb_state().equals("2")) {
            intent = new Intent(getActivity(), LiveVideoActivity.class);
            intent.putExtra("url", data.get(position).getKc_fujian());
        } else {
            intent = new Intent(getActivity(), OnlineLiveActivity.class);
        }
        // Each branch hands the row's a_id to the opened screen.
        intent.putExtra("a_id", data.get(position).getA_id());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }
}
