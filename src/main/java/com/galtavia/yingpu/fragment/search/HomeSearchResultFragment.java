/*
 * Shows home-page search results one page at a time. newInstance stores the arguments,
 * onCreateView keeps them, and initView reads the keyword, type and leixing from them and sets up
 * the list for load-more only. setUpView requests page 1 and each load-more requests the next
 * page; handleMsg then replaces or extends resultBeansList. The page field is shared between
 * onLoadmore and handleMsg. EventBus events, together with the static a_id, mark matching rows as
 * unlocked or bought.
 */
package com.galtavia.yingpu.fragment.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.HSearchResultRVAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.eventbusBean.HomeSearchResultEvent;
import com.galtavia.yingpu.bean.searchBean.HomeSearchResultBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页的搜索结果
 */
public class HomeSearchResultFragment extends BaseFragment implements OnLoadmoreListener {
    /**
     * Static, so every instance shares it; onHomeSearchResultEvent compares each row's id against
     * it, so it must be set before such an event is posted.
     */
    public static String a_id = "";

    /**
     * page starts at 1. onLoadmore raises it before each request, and handleMsg lowers it after a
     * failed later page.
     */
    private int type = 0, page = 1, leixing = 0;
    private String keyWord = "";

    private Bundle bundle;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private HSearchResultRVAdapter rvAdapter;
    private ArrayList<HomeSearchResultBean> resultBeansList;

    /**
     * The Bundle should hold "keyWord", "type" and "leixing". For a missing key, getInt gives 0
     * and getString gives null.
     */
    public static HomeSearchResultFragment newInstance(Bundle args) {
        HomeSearchResultFragment fragment = new HomeSearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_search_result, container, false);
        // With no arguments the method shows a toast and returns null, so the fragment has no
        // view.
        if (getArguments() != null) {
            bundle = getArguments();
        }else {
            ToastUtil.showToast(getActivity(), "加载失败，请重试");
            return null;
        }

        return view;
    }

    @Override
    protected void initView() {
        keyWord = bundle.getString("keyWord");
        type = bundle.getInt("type");
        leixing = bundle.getInt("leixing");

        smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.fr_search_result_srl);
        // Pull-to-refresh is off, so the only way to get more results is load-more.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnLoadmoreListener(this);
        recyclerView = (RecyclerView) getView().findViewById(R.id.fr_search_result_rv);

        // The list is created once and the adapter wraps this same object, so later addAll calls
        // show up after notifyDataSetChanged.
        resultBeansList = new ArrayList<>();

    }

    @Override
    protected void setUpView() {
        getAllData();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        if (msg.what == TagConfig.TAG_HOMEPAGE_SEARCH){
            // The reply is parsed again for each field that is read.
            if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0){
                List<HomeSearchResultBean> list = JsonUtil.getHomeSearchResultList(JSONObject.parseObject(getJsonFromMsg(msg)).getJSONArray("data"));
                // A non-empty page 1 replaces the list and installs a fresh adapter. A later page
                // appends, so a second page of 10 items after a first page of 20 leaves 30 rows.
                if (list != null && list.size() > 0){
                    if (page == 1){
                        resultBeansList.clear();
                        resultBeansList.addAll(list);
                        rvAdapter = new HSearchResultRVAdapter(getActivity(), resultBeansList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(rvAdapter);
                    }else {
                        resultBeansList.addAll(list);
                        rvAdapter.notifyDataSetChanged();
                    }

                    // Ends the load-more indicator whether or not the page had rows.
                    smartRefreshLayout.finishLoadmore();
                }else {
                    // An empty page keeps the raised page number, so after an empty page 3 the
                    // next load-more asks for page 4. Only an empty page 1 swaps the list for the
                    // fr_search_result_rl view.
                    smartRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getContext(), "没有更多数据了");
                    if (page == 1){
                        smartRefreshLayout.setVisibility(View.GONE);
                        getView().findViewById(R.id.fr_search_result_rl).setVisibility(View.VISIBLE);
                    }
                }
            }else {
                // A non-zero response code gets the same empty handling as an empty page, without
                // the toast. A later page is rolled back, so the next load-more asks for it again.
                smartRefreshLayout.finishLoadmore();
                if (page == 1){
                    smartRefreshLayout.setVisibility(View.GONE);
                    getView().findViewById(R.id.fr_search_result_rl).setVisibility(View.VISIBLE);
                } else {
                    page--;
                }
            }
        }


    }

    /**
     * The title filter is added only when the keyword is non-null, non-empty and not the literal
     * text "null"; any of those searches by type and leixing alone.
     */
    private void getAllData(){
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(getActivity()));
        params.put("type", type +"");
        params.put("page", page+"");
        params.put("leixing", leixing+"");
        if (keyWord != null && !"".equals(keyWord) && !"null".equals(keyWord)){
            params.put("a_title", keyWord+"");
        }

        LogBaseInfo("type=" + type + " page=" + page + " leixing=" + leixing + " a_title= " + keyWord + " ..");
        getData(TagConfig.TAG_HOMEPAGE_SEARCH, "https://api.example/API/Index/index_search", params, dialog, HTTP_METHOD.GET);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // After page 1 loads, the first load-more asks for page 2.
        page ++;
        getAllData();
    }

    // 在主线程中处理 HomeSearchResultEvent，根据消息更新对应条目的解锁/购买状态
    @SuppressLint("NewApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeSearchResultEvent(HomeSearchResultEvent event) {
        LogBaseInfo("onHomeSearchResultEvent: aid=" + a_id);
        // Every row whose id equals the static a_id is updated, not just the first match, and the
        // adapter is notified once per match.
        if ("已解锁".equals(event.getMessage().toString())){
            if (resultBeansList != null && resultBeansList.size() > 0){
                for (int j = 0; j < resultBeansList.size(); j++) {
                    if (a_id.equals(resultBeansList.get(j).getA_id())){
                        resultBeansList.get(j).setUnlock("1");
                        rvAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // This is a separate check rather than an else branch, but a message can match only one of
        // the two texts.
        if ("已购买".equals(event.getMessage().toString())){
            if (resultBeansList != null && resultBeansList.size() > 0){
                for (int j = 0; j < resultBeansList.size(); j++) {
                    if (a_id.equals(resultBeansList.get(j).getA_id())){
                        resultBeansList.get(j).setIf_buy("1");
                        rvAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

}
