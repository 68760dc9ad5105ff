/*
 * Shows the paged results of a home search in a load-more list. Search parameters come from the
 * fragment arguments, and getAllData sends them with the current page. handleMsg receives the
 * reply under the same tag and either rebuilds the list for page 1 or appends for later pages.
 * Each load-more gesture raises page before requesting. An EventBus handler sets the unlock or
 * bought flag on rows whose id matches the shared static a_id, then redraws the list.
 */
package com.galtavia.yingpu.fragment.home;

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
import com.galtavia.yingpu.adapter.HChuantouResultRVAdapter;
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
 * @description 主页搜索结果页
 */
public class ChuantouResultFragment extends BaseFragment implements OnLoadmoreListener {

    /**
     * Static, so one value is shared by every instance; onHomeSearchResultEvent compares each
     * row's id against it to pick the rows to update.
     */
    public static String a_id = "";

    private Bundle bundle;
    private int type = 0;
    /**
     * One-based page number sent with each request. onLoadmore raises it, and handleMsg lowers it
     * after a failed reply only while it is above 1, so it never drops below 1.
     */
    private int page = 1;
    private int leixing = 0;
    private String keyWord = "";

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private HChuantouResultRVAdapter rvAdapter;
    private ArrayList<HomeSearchResultBean> resultBeansList;

    public ChuantouResultFragment() {
        // Required empty public constructor
    }

    public static ChuantouResultFragment newInstance(Bundle bundle) {
        ChuantouResultFragment fragment = new ChuantouResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_search_result, container, false);
        if (getArguments() != null) {
            bundle = getArguments();
        } else {
            ToastUtil.showToast(getActivity(), "加载失败，请重试");
            return null;
        }
        return view;
    }

    @Override
    protected void initView() {
        // These values feed getAllData, so initView has to run before the first request; bundle
        // itself is only set when onCreateView found arguments.
        keyWord = bundle.getString("keyWord");
        type = bundle.getInt("type");
        leixing = bundle.getInt("leixing");
        smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.fr_search_result_srl);
        // Pull-down refresh is off; more rows arrive only through load-more, which calls
        // onLoadmore.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnLoadmoreListener(this);
        recyclerView = (RecyclerView) getView().findViewById(R.id.fr_search_result_rv);
        // Starts empty; handleMsg fills it and hands this same list object to the adapter it
        // builds for page 1.
        resultBeansList = new ArrayList<>();
    }

    @Override
    protected void setUpView() {
        // Requests page 1; later pages come only from onLoadmore.
        getAllData();
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        if (TagConfig.TAG_HOMEPAGE_SEARCH == msg.what) {
            int code = JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code");
            if (code == 0) {
                List<HomeSearchResultBean> list = JsonUtil.getHomeSearchResultList(
                        JSONObject.parseObject(getJsonFromMsg(msg)).getJSONArray("data"));

                // A missing or empty data array ends loading with a no-more-data toast and leaves
                // the current rows in place.
                if (list != null && list.size() > 0) {
                    // Page 1 replaces whatever was shown and builds a fresh adapter and layout
                    // manager; later pages append to the same list and only notify the existing
                    // adapter.
                    if (page == 1) {
                        resultBeansList.clear();
                        resultBeansList.addAll(list);
                        rvAdapter = new HChuantouResultRVAdapter(getActivity(), resultBeansList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(rvAdapter);
                    } else {
                        resultBeansList.addAll(list);
                        rvAdapter.notifyDataSetChanged();
                    }
                    smartRefreshLayout.finishLoadmore();
                } else {
                    smartRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getContext(), "没有更多数据了");
                }

            } else {
                // A non-zero code stops the load-more spinner and leaves the list as it was. The
                // page is rolled back so the next load-more asks for it again.
                if (page > 1) {
                    page--;
                }
                smartRefreshLayout.finishLoadmore();
            }
        }
    }


    private void getAllData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(getActivity()));
        map.put("type", type + "");
        map.put("page", page + "");
        map.put("leixing", leixing+"");
        // The title filter is sent only for real text: null, empty and the literal text null all
        // leave out a_title.
        if (keyWord != null && !"".equals(keyWord) && !"null".equals(keyWord)) {
            map.put("a_title", keyWord + "");
        }
        LogBaseInfo("type=" + type + " page=" + page + " leixing=" + leixing + " a_title= " + keyWord + " ..");
        getData(TagConfig.TAG_HOMEPAGE_SEARCH, "https://edu-service.example/API/Index/index_search", map, dialog, HTTP_METHOD.GET);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Example: after the first page, page becomes 2 and page=2 is requested; if that reply
        // carries a non-zero code, handleMsg sets it back to 1.
        page++;
        getAllData();
    }

    /**
     * Runs on the main thread, so it touches the list and adapter directly. One message text sets
     * unlock to 1 on matching rows and the other sets if_buy to 1; any other message changes
     * nothing. Every row whose id equals a_id is updated, with a redraw after each match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeSearchResultEvent(HomeSearchResultEvent event) {

        LogBaseInfo("onHomeSearchResultEvent: aid=" + a_id);

        if ("已解锁".equals(event.getMessage().toString())) {
            if (resultBeansList != null && resultBeansList.size() > 0) {
                for (int i = 0; i < resultBeansList.size(); i++) {
                    if (a_id.equals(resultBeansList.get(i).getA_id())) {
                        resultBeansList.get(i).setUnlock("1");
                        rvAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        if ("已购买".equals(event.getMessage().toString())) {
            if (resultBeansList != null && resultBeansList.size() > 0) {
                for (int i = 0; i < resultBeansList.size(); i++) {
                    if (a_id.equals(resultBeansList.get(i).getA_id())) {
                        resultBeansList.get(i).setIf_buy("1");
                        rvAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

}
