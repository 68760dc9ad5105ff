/*
 * Lists the user's booked live sessions page by page and opens a booking screen for the one
 * tapped. initView caches the token and clears the adapter reference, setUpView requests the first
 * page, and handleMsg fills the shared data list from each reply. The refresh listener is
 * registered only when the first successful reply builds the adapter. The page counter p rises on
 * load-more, resets on refresh and is stepped back when a later page is empty or fails.
 */
package com.galtavia.yingpu.fragment.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.live.LiveMakeActivity;
import com.galtavia.yingpu.adapter.OnlineSubscribeAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.LiveListBean;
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

public class OnlineSubscribeFragment extends BaseFragment implements MyRecyclerView.OnRefreshListener,
        OnRecyclerViewItemClickListener {

    private MyRecyclerView myRecyclerView;
    private String token;
    private OnlineSubscribeAdapter adapter;
    /**
     * Backs the adapter directly, so any change to it needs notifyDataSetChanged before it shows.
     */
    private List<LiveListBean> data = new ArrayList<>();
    private int p = 1;
    private int pSize=10;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        return view;
    }

    @Override
    protected void initView() {


        token=SharedPreferencesUtil.getToken(getActivity());
        myRecyclerView = (MyRecyclerView) getView().findViewById(R.id.order_recyclerView);
        // With adapter set to null, the next successful reply rebuilds the adapter and attaches
        // the layout manager, decoration and listeners to the view just looked up.
        adapter = null;
    }

    @Override
    protected void setUpView() {
        getListData();
    }

    private void getListData(){
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("page",p+"");
        map.put("page_size",pSize+"");
        getData(TagConfig.TAG_LIVE_YUYUE_LIST, "https://api.example/API/Zhibo/zbyylist", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleMsg(Message message) {
        LogBaseInfo(getJsonFromMsg(message));
        switch (message.what){
            case TagConfig.TAG_LIVE_YUYUE_LIST:
                // On success, page 1 replaces the list and later pages append to it.
                if (JsonUtil.getCode(getJsonFromMsg(message))==0){
                    if (p==1){
                        data.clear();
                    }

                    JSONArray array = JSONObject.parseObject(getJsonFromMsg(message)).getJSONArray("data");

                    data.addAll(JsonUtil.getLiveEndList(array));

                    if (adapter == null) {
                        adapter = new OnlineSubscribeAdapter(getActivity(), data);
                        myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        myRecyclerView.addItemDecoration(new MyOrderItemDecoration());
                        myRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(this);
                        // The refresh listener is registered here, so no refresh or load-more
                        // callback is wired until a first page has loaded.
                        myRecyclerView.setOnRefreshListener(this);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                }else if (JsonUtil.getCode(getJsonFromMsg(message))==1){
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                    if (p==1){
                        ToastUtil.showToast(getActivity(),"暂无数据");
                    }else {
                        p--;
                        ToastUtil.showToast(getActivity(),"没有更多了");
                    }
                }else {
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                    // Other codes count as failures: p is stepped back, but never below 1, and no
                    // message is shown.
                    if (p>1){
                        p--;
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, so the reply clears the list first.
        p=1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        p++;
        getListData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the session's a_id is passed on to LiveMakeActivity.
        Intent intent = new Intent(getActivity(),LiveMakeActivity.class);
        intent.putExtra("a_id",data.get(position-1).getA_id());
        startActivity(intent);
    }
}
