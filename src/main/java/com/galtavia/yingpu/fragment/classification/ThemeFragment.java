/*
 * Shows one paged list of themes loaded with the stored token, and tapping a row opens
 * ThemeDetailActivity with its a_id. The page counter p drives the request: refresh resets it to
 * 1, load-more increments it, and handleMsg replaces the list on page 1 and appends on later
 * pages. The adapter, layout manager, decoration and refresh listener are set up on the first
 * successful response, and later responses only notify the adapter.
 */
package com.galtavia.yingpu.fragment.classification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.everyday.ThemeDetailActivity;
import com.galtavia.yingpu.adapter.ThemeAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.ThemeBean;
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

public class ThemeFragment extends BaseFragment implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener {

    private String token;
    private ThemeAdapter adapter;
    private MyRecyclerView myRecyclerView;
    private List<ThemeBean> data = new ArrayList<>();
    private int p = 1;   //列表数据的页数
    private int pSize = 10;  //列表数据的长度

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This fragment reuses the fragment_order layout and its order_recyclerView.
        return inflater.inflate(R.layout.fragment_order, null);
    }

    @Override
    protected void initView() {
        token = SharedPreferencesUtil.getToken(getActivity());
        myRecyclerView = getView().findViewById(R.id.order_recyclerView);
    }

    @Override
    protected void setUpView() {
        getThemeList();
    }

    /***
     * 获取主题列表
     */
    private void getThemeList() {
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("page", "" + p);
        params.put("page_size", pSize + "");
        // The reply comes back through handleMsg under TAG_EVERYDAY_THEME.
        getData(TagConfig.TAG_EVERYDAY_THEME, "https://api.example/API/Yiting/zhutilist",params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void handleMsg(Message msg) {

        switch (msg.what){
            case TagConfig.TAG_EVERYDAY_THEME:

                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    // The list is cleared only after a successful page-1 response, so a failed
                    // refresh keeps the rows already shown.
                    if (p== 1){
                        data.clear();
                    }

                    data.addAll(JsonUtil.getThemeList(getJsonFromMsg(msg)));

                    // Setup runs when no adapter exists yet or the list has none attached. The
                    // decoration is added in that branch so it does not stack on every page.
                    if (adapter == null || myRecyclerView.getAdapter() == null) {
                        adapter = new ThemeAdapter(getActivity(), data);
                        myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        myRecyclerView.addItemDecoration(new MyItemDecoration());
                        myRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(this);
                        myRecyclerView.setOnRefreshListener(this);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    myRecyclerView.stopLoadMore();
                    myRecyclerView.stopRefresh();
                } else if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 1) {
                    myRecyclerView.stopLoadMore();
                    ToastUtil.showToast(getActivity(), "没有更多了");
                } else {
                    // p is stepped back only when it is above 1, so the page never drops below 1.
                    if (p > 1) {
                        p--;
                    }
                    myRecyclerView.stopLoadMore();
                    myRecyclerView.stopRefresh();
                    ToastUtil.showToast(getActivity(), JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }

                break;
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        Intent i = new Intent(getActivity(), ThemeDetailActivity.class);
        // The click position is shifted down by one before indexing data, so position 1 opens the
        // first theme.
        i.putExtra("a_id", data.get(pos - 1).getA_id());
        startActivity(i);
    }

    @Override
    public void onRefresh() {
        p = 1;
        getThemeList();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, and handleMsg appends because p is then above 1.
        p++;
        getThemeList();
    }
}
