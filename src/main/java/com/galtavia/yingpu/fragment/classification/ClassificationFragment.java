/*
 * Two-pane category browser: the left list shows categories, and the right list shows a paged list
 * of items for the category id held in cid. setUpView sends the left request and then the first
 * right request, which uses whatever cid holds at that moment. When the left response is handled,
 * cid becomes the first category's id, and tapping a category switches cid and reloads page 1. The
 * page counter p is shared by onRefresh, onLoadMore, category taps and handleMsg: page 1 replaces
 * the right list, and a later page appends to it or steps p back. Tapping a right-hand item opens
 * MusicDetailActivity with that item's a_id.
 */
package com.galtavia.yingpu.fragment.classification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.MusicDetailActivity;
import com.galtavia.yingpu.adapter.ClassificationLiftAdapter;
import com.galtavia.yingpu.adapter.ClassificationRightAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.ClassLiftBean;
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

public class ClassificationFragment extends BaseFragment implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener {

    /**
     * Sent as the "cid" parameter. It is set from the first category on the left response and from
     * every left tap, and it is reused by onRefresh and onLoadMore.
     */
    private String cid;
    private ClassificationLiftAdapter liftAdapter;
    private ClassificationRightAdapter rightAdapter;
    private String token;
    /**
     * Grows on every successful left response and is never cleared here.
     */
    private List<ClassLiftBean> liftData = new ArrayList<>();
    /**
     * The same list object is handed to every right adapter. It is cleared whenever a response
     * arrives while p is 1.
     */
    private List<ThemeBean> rightData = new ArrayList<>();
    private RecyclerView liftRecyclerView;
    private MyRecyclerView rightRecyclerView;
    /**
     * Starts at 1 and is stepped back by handleMsg when a later page fails or is empty.
     */
    private int p = 1;   //列表数据的页数
    private int pSize = 10;  //列表数据的长度

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied.
        return inflater.inflate(R.layout.fragment_classification, null);
    }

    @Override
    protected void initView() {
        token = SharedPreferencesUtil.getToken(getActivity());
        liftRecyclerView = getView().findViewById(R.id.classification_recyclerView_lift);
        rightRecyclerView = getView().findViewById(R.id.classification_recyclerView_right);
        // The decoration is added once here and not in handleMsg, where the adapter can be rebuilt
        // many times.
        rightRecyclerView.addItemDecoration(new MyItemDecoration());
    }

    @Override
    protected void setUpView() {
        getLiftList();
        getRightList(cid);
    }

    /***
     * 获取右侧的列表
     */
    private void getRightList(String cid) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        // Page number and page size are sent as decimal strings.
        params.put("page", "" + p);
        params.put("page_size", "" + pSize);
        getData(TagConfig.TAG_EVERYDAY_CLASS_RIGHT, "https://api.example/API/Yiting/yitinglist", params, dialog, HTTP_METHOD.POST);
    }

    /***
     * 获取左侧列表的信息
     */
    private void getLiftList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        getData(TagConfig.TAG_EVERYDAY_CLASS_LIFT, "https://api.example/API/Yiting/catelist", params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(View v, int pos) {

        Intent i = new Intent(getActivity(), MusicDetailActivity.class);
        // The click position is shifted down by one before indexing rightData, so position 1 opens
        // the first item.
        i.putExtra("a_id", rightData.get(pos - 1).getA_id());
        startActivity(i);
    }

    @Override
    public void handleMsg(Message msg) {

        switch (msg.what) {
            case TagConfig.TAG_EVERYDAY_CLASS_LIFT:

                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    // Each successful response builds a new adapter over the accumulated category
                    // list.
                    liftData.addAll(JsonUtil.getClassLiftList(getJsonFromMsg(msg)));
                    liftAdapter = new ClassificationLiftAdapter(getActivity(), liftData);
                    liftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    liftRecyclerView.setAdapter(liftAdapter);
                    liftAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Marks the tapped category and switches cid. Resetting p to 1 makes
                            // the response replace the right list instead of appending to it.
                            liftAdapter.setDefSelect(position);

                            cid = liftData.get(position).getCid();
                            p = 1;
                            getRightList(cid);

                        }
                    });
                    // Skipped on an empty list, which leaves cid unchanged.
                    if (!liftData.isEmpty()) {
                        cid = liftData.get(0).getCid();
                    }

                }
                break;
            case TagConfig.TAG_EVERYDAY_CLASS_RIGHT:
                // The list is cleared before the response code is checked. After a failed page-1
                // response the error branch therefore refreshes the adapter over an empty list.
                if (p == 1){
                    rightData.clear();
                }

                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {

                    rightData.addAll(JsonUtil.getClassRightList(getJsonFromMsg(msg)));

                    // Page 1 builds the adapter; later pages only notify it of the appended rows.
                    if (rightAdapter == null || p == 1) {
                        rightAdapter = new ClassificationRightAdapter(getActivity(), rightData);

                        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rightRecyclerView.setAdapter(rightAdapter);
                        rightRecyclerView.isEnablePullRefresh(true);
                        rightAdapter.setOnItemClickListener(this);
                    } else {
                        rightAdapter.notifyDataSetChanged();
                    }
                    // Both the refresh and load-more indicators are stopped, because either
                    // gesture may have sent this request.
                    rightRecyclerView.setOnRefreshListener(this);
                    rightRecyclerView.stopRefresh();
                    rightRecyclerView.stopLoadMore();

                } else if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 1) {

                    // Code 1 means no rows for this page. On page 1 an adapter is rebuilt over
                    // whatever the body parses to and "暂无数据" is shown. On a later page p steps
                    // back, for example from 3 to 2, so the next load-more asks for page 3 again.
                    if (p ==1){
                        rightData.addAll(JsonUtil.getClassRightList(getJsonFromMsg(msg)));

                        rightAdapter = new ClassificationRightAdapter(getActivity(), rightData);

                        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rightRecyclerView.setAdapter(rightAdapter);
                        rightRecyclerView.isEnablePullRefresh(true);
                        rightAdapter.setOnItemClickListener(this);
                        rightRecyclerView.setOnRefreshListener(this);
                        rightRecyclerView.stopRefresh();

                        ToastUtil.showToast(getActivity(), "暂无数据");
                    }else {
                        p--;
                        rightRecyclerView.stopLoadMore();
                        ToastUtil.showToast(getActivity(), "没有更多了");
                    }


                } else {
                    // Any other code shows the server's msg. A failed load-more rolls p back, and
                    // a failed page 1 redraws the already cleared list.
                    ToastUtil.showToast(getActivity(), JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                    if (p > 1) {
                        p--;
                        rightRecyclerView.stopLoadMore();
                    } else {
                        if (rightAdapter != null) {
                            rightAdapter.notifyDataSetChanged();
                        }
                        rightRecyclerView.stopRefresh();
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the response replace the list.
        p = 1;
        getRightList(cid);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request. The handler appends because p is above 1, and
        // steps p back when that page does not load.
        p++;
        getRightList(cid);
    }


}
