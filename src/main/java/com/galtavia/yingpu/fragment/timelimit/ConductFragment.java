/*
 * Shows a paged, pull-to-refresh list of entries requested with list type "2", and opens a
 * purchase or playback screen when a row is tapped. setUpView sends the first request, and
 * handleMsg parses each reply into the shared data list that the adapter displays directly.
 * onRefresh and onLoadMore reset or advance p before requesting again. handleMsg moves p back when
 * a load-more page returns nothing or fails, so the next load-more asks for the same page again.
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
import com.galtavia.yingpu.activity.home.teacher.BuyDialogActivity;
import com.galtavia.yingpu.adapter.ConductAdapter;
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

public class ConductFragment extends BaseFragment implements MyRecyclerView.OnRefreshListener, OnRecyclerViewItemClickListener {

    /**
     * Login token, read once in initView and sent with every list request.
     */
    private String token;
    private MyRecyclerView myRecyclerView;
    private ConductAdapter adapter;
    /**
     * Rows from every page loaded so far. The adapter is built over this same list, so the list is
     * only cleared and appended to, never replaced.
     */
    private List<LimitTimeBean> data = new ArrayList<>();
    /**
     * Page number starting at 1. A page-1 reply replaces the list, and higher pages append to it.
     */
    private int p = 1;
    /**
     * Number of rows asked for per page, sent as page_size.
     */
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
        // The first load runs with p still at 1, so it fills the list from scratch.
        getPostData();
    }

    private void getPostData() {
        // Builds the POST form for one page. The value "2" in type selects this list from the
        // endpoint that the sibling fragments also query with "1" and "3".
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("type", "2");
        map.put("page", p + "");
        map.put("page_size", pSize + "");
        // handleMsg reacts only to messages whose what equals TAG_LIMIT_ING, the tag passed here.
        getData(TagConfig.TAG_LIMIT_ING, "https://teacher.school.example/API/Qiangke/qiangkelist", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_LIMIT_ING:
                // Code 0 means rows came back. A page-1 reply clears the list first, so after
                // pages 1 and 2 (20 rows) a refresh leaves 10 rows instead of 30.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    if (p == 1) data.clear();
                    JSONArray array = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONArray("data");
                    data.addAll(JsonUtil.getLimitTimeList(array));
                    // The adapter is built once over the accumulated list and refreshed after
                    // every later successful page.
                    if (adapter == null) {
                        adapter = new ConductAdapter(getActivity(), data);
                        myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        myRecyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // The fragment registers itself for refresh and load-more callbacks only here,
                    // on a successful reply, and then attaches the item click listener to the
                    // adapter.
                    myRecyclerView.setOnRefreshListener(this);
                    adapter.setOnItemClickListener(this);
                    // The same handler serves both refresh and load-more, so both indicators are
                    // stopped.
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                } else if (JsonUtil.getCode(getJsonFromMsg(msg)) == 1) {
                    if (p == 1) {
                        data.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        myRecyclerView.stopRefresh();
                        ToastUtil.showToast(getActivity(), "暂无数据");
                    } else {
                        p--;
                        myRecyclerView.stopLoadMore();
                        ToastUtil.showToast(getActivity(), "没有更多了");
                    }
                } else {
                    // Any other code leaves the list as it is. The indicator is stopped, and a
                    // failed load-more rolls p back the same way.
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
        // Going back to page 1 makes the reply replace the whole list.
        p = 1;
        getPostData();
    }

    @Override
    public void onLoadMore() {
        // p is advanced before the request, and handleMsg undoes this if the page comes back empty
        // or fails.
        p++;
        getPostData();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent;
        if (data.get(position).getIf_buy().equals("0")) {
            intent = new Intent(getActivity(), BuyDialogActivity.class);
            intent.putExtra("type", 6);
            intent.putExtra("price", data.get(position).getBuy_price());
        } else {
            if (data.get(position).getZb_state().equals("1")) {
                intent = new Intent(getActivity(), LiveMakeActivity.class);
            } else if (data.get(position).getZb_state().equals("2")) {
                intent = new Intent(getActivity(), LiveVideoActivity.class);
                intent.putExtra("url", data.get(position).getKc_fujian());
            } else {
                intent = new Intent(getActivity(), OnlineLiveActivity.class);
            }
        }
        // Every branch passes the row's a_id to the screen it opens.
        intent.putExtra("a_id", data.get(position).getA_id());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }
}
