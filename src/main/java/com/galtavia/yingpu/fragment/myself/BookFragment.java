/*
 * Shows the user's collected books as a paged, pull-to-refresh list and opens a detail screen when
 * an item is tapped. initView wires the refresh layout so pull-down resets the page counter p to 1
 * and load-more increments it, each then calling getBookData, which posts the token, page and page
 * size under TAG_COLLECT_BOOK. handleMsg matches that same tag: page 1 replaces collectionData and
 * later pages append to it, and the adapter built in setUpView renders that list. initView must
 * run before setUpView, which uses the RecyclerView that initView looks up.
 */
package com.galtavia.yingpu.fragment.myself;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.teacherMusic.adapter.ModuleTeacherMusicAdapter;
import com.galtavia.yingpu.adapter.CollectBookAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.CollectListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookFragment extends BaseFragment implements CollectBookAdapter.OnItemClickListener {

    private RecyclerView my_footlook_rv;
    private ModuleTeacherMusicAdapter mAdapter;
    private CollectBookAdapter collectionAdapter;
    private RefreshLayout my_footlook_refreshLayout;
    /**
     * p is the 1-based page that the latest request asked for; p_size is fixed at 10 items per
     * page and sent with every request.
     */
    private int p = 1, p_size = 10;
    /**
     * Passed to the adapter in setUpView and changed in place by handleMsg, each change followed
     * by notifyDataSetChanged so the list redraws.
     */
    private  List<CollectListBean> collectionData = new ArrayList<>();

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_COLLECT_BOOK:
                    // A code of 0 marks success; any other code ends both the refresh and
                    // load-more indicators and shows the message from the response.
                    if(JsonUtil.getCode(getJsonFromMsg(msg))==0){
                        // p equal to 1 means the response answers a refresh or the first load, so
                        // the old items are replaced rather than extended.
                        if(p == 1){
                            collectionData.clear();
                            collectionData.addAll(JsonUtil.getCollectBookList(getJsonFromMsg(msg)));
                            collectionAdapter.notifyDataSetChanged();
                            my_footlook_refreshLayout.finishRefresh();
                        }else{
                            // The response is parsed again for each use; an empty later page
                            // leaves the list untouched but still stops the load-more indicator.
                            if(JsonUtil.getCollectBookList(getJsonFromMsg(msg)).size()>0){
                                collectionData.addAll(JsonUtil.getCollectBookList(getJsonFromMsg(msg)));
                                collectionAdapter.notifyDataSetChanged();
                            }
                            my_footlook_refreshLayout.finishLoadmore();
                        }
                    }else{
                        // Both finish calls are made because the failed request may have come from
                        // either gesture.
                        my_footlook_refreshLayout.finishRefresh();
                        my_footlook_refreshLayout.finishLoadmore();
                        // A failed load-more steps p back so the same page is asked for again.
                        if(p > 1){
                            p = p-1;
                        }
                        ToastUtil.showToast(getActivity(),JsonUtil.getMsg(getJsonFromMsg(msg)));
                    }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root view's layout parameters are not resolved against a
        // container.
        return inflater.inflate(R.layout.fragment_myself_book_layout, null);
    }

    @Override
    protected void initView() {
        // getView() returns the layout only after onCreateView has produced it, so this lookup
        // depends on that order.
        my_footlook_refreshLayout = (RefreshLayout) getView().findViewById(R.id.my_footlook_refreshLayout);
        my_footlook_refreshLayout.setEnableRefresh(true);
        my_footlook_refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter advances before the request, so it asks for the next page, e.g. with
                // two pages shown p goes from 2 to 3.
                p = p+1;
                getBookData();
            }
        });
        my_footlook_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes handleMsg treat the response as a replacement for the whole
                // list.
                p = 1;
                getBookData();
            }
        });
        my_footlook_rv =  (RecyclerView)getView().findViewById(R.id.my_footlook_rv);
    }

    @Override
    protected void setUpView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // 设置布局管理器
        my_footlook_rv.setLayoutManager(linearLayoutManager);
        // The adapter is created before the first request because handleMsg calls
        // notifyDataSetChanged on it.
        collectionAdapter = new CollectBookAdapter(getActivity(),collectionData);
        // Initial load, sent with p still at 1.
        getBookData();
        my_footlook_rv.setAdapter(collectionAdapter);
        collectionAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(View view, int position) {

        Intent intent = new Intent(getActivity(), DetailsActivity.class);
        // position indexes collectionData directly, so it must match the list the adapter shows;
        // the item's web url serves as both the page to open and the share url, and its id as both
        // shareId and a_id.
        intent.putExtra("url", collectionData.get(position).getWeb_url());
        intent.putExtra("shareType", "5");
        intent.putExtra("shareId", collectionData.get(position).getA_id());
        intent.putExtra("a_id", collectionData.get(position).getA_id());
        intent.putExtra("a_pic", collectionData.get(position).getA_pic());
        intent.putExtra("a_title", collectionData.get(position).getA_title());
        // Books send an empty c_name.
        intent.putExtra("c_name", "");
        intent.putExtra("weixin_share_url", collectionData.get(position).getWeb_url());
        intent.putExtra("weixin_share_content", collectionData.get(position).getA_title());
        startActivity(intent);
    }

    private void getBookData(){
        final Map<String, String> params = new HashMap<>();
        // The saved login token, the page and the page size go as strings, e.g. page "2" and
        // page_size "10".
        params.put("token", SharedPreferencesUtil.getToken(getActivity()));
        params.put("page", p + "");
        params.put("page_size", p_size + "");
        getData(TagConfig.TAG_COLLECT_BOOK, "https://app.example/API/User/user_scbook", params , dialog, HTTP_METHOD.POST);
    }

}
