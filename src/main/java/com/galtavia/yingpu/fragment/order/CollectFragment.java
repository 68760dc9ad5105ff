/*
 * Shows the collected-orders tab as a vertical list over a local list that starts empty. No
 * request is sent, and clicks and handler messages are ignored, so the list never gets rows.
 * setUpView needs the list view that initView looks up.
 */
package com.galtavia.yingpu.fragment.order;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.CollectOrderAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单-收藏。服务端没有按状态查询订单的接口，所以只显示（空的）订单列表，不发请求。
 */
public class CollectFragment extends BaseFragment {
    private MyRecyclerView myRecyclerView;
    private CollectOrderAdapter adapter;
    /**
     * Starts empty, and nothing in this class adds to it, so the adapter is always given an empty
     * list.
     */
    private List data = new ArrayList();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, null);
    }

    @Override
    protected void initView() {
        myRecyclerView = (MyRecyclerView) getView().findViewById(R.id.order_recyclerView);
    }

    @Override
    protected void setUpView() {
        // Reads myRecyclerView, which initView assigns, so running this before initView would
        // throw a NullPointerException.
        adapter = new CollectOrderAdapter(getActivity(), data);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleMsg(Message msg) {

    }
}
