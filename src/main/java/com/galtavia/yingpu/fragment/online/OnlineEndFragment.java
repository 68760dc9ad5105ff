/*
 * Shows a paged list of ended live sessions from the server and opens a video screen for the one
 * tapped. initView caches the token and registers the fragment for pull-to-refresh and load-more,
 * and setUpView sends the request for page p. Each reply comes back through handleMsg, which
 * replaces or extends the shared data list, builds the adapter on the first success and stops both
 * loading states. Refresh sets p to 1 and load-more raises it before sending. handleMsg steps p
 * back when a later page is empty or fails, so the next load-more asks for that same page again.
 */
package com.galtavia.yingpu.fragment.online;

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
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.adapter.OnlineEndAdapter;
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

public class OnlineEndFragment extends BaseFragment implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener {

    private MyRecyclerView myRecyclerView;
    private String token;
    private OnlineEndAdapter adapter;
    /**
     * Holds every row shown so far. The adapter is built over this same list, so changes to it
     * become visible only after a notify call.
     */
    private List<LiveListBean> data = new ArrayList<>();
    /**
     * The page cursor, starting at 1. It should always equal the last page actually appended or
     * the page being fetched. Refresh, load-more and the rollbacks in handleMsg all change it.
     */
    private int p = 1;
    private int pSize=10;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        return view;
    }

    @Override
    protected void initView() {

        // The token is cached once here and put into every page request by getListData.
        token= SharedPreferencesUtil.getToken(getActivity());
        myRecyclerView = (MyRecyclerView) getView().findViewById(R.id.order_recyclerView);
        myRecyclerView.setOnRefreshListener(this);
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
        // The reply is handled under TAG_LIVE_END_LIST. Page and size are sent as decimal strings;
        // for example, p 3 gives page "3" with page_size "10".
        getData(TagConfig.TAG_LIVE_END_LIST, "https://api.example/API/Zhibo/zbjslist", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message message) {
        LogBaseInfo(getJsonFromMsg(message));
        switch (message.what){
            case TagConfig.TAG_LIVE_END_LIST:
                if (JsonUtil.getCode(getJsonFromMsg(message))==0){
                    // A first-page reply replaces the list and later pages append to it. After a
                    // refresh, page 1 arrives and the old rows are cleared rather than duplicated;
                    // after page 2, the list holds up to 20 entries.
                    if (p==1){
                        data.clear();
                    }
                    JSONArray array = JSONObject.parseObject(getJsonFromMsg(message)).getJSONArray("data");

                    data.addAll(JsonUtil.getLiveEndList(array));

                    // The adapter is built over the same data list on the first successful
                    // page and notified of changes on later ones.
                    if (adapter == null){
                        adapter = new OnlineEndAdapter(getActivity(), data);
                        myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        myRecyclerView.addItemDecoration(new MyOrderItemDecoration());
                        myRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(this);
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                    // Both loading states are stopped because the same reply can answer either a
                    // refresh or a load-more.
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                }else if (JsonUtil.getCode(getJsonFromMsg(message))==1){
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                    if (p==1){
                        data.clear();
                        if (adapter != null){
                            adapter.notifyDataSetChanged();
                        }
                        ToastUtil.showToast(getActivity(),"暂无数据");
                    }else {
                        p--;
                        ToastUtil.showToast(getActivity(),"没有更多了");
                    }
                }else {
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                    // Any other code counts as a failure. p is stepped back, but never below 1.
                    if (p>1){
                        p--;
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), LiveVideoActivity.class);
        // The tapped position is used directly as the index into data. Every extra passed to
        // LiveVideoActivity comes from that one entry.
        intent.putExtra("a_id",data.get(position).getA_id());
        intent.putExtra("url",data.get(position).getKc_fujian());
        intent.putExtra("is_shareweixin",data.get(position).getIs_shareweixin());
        intent.putExtra("only_buy",data.get(position).getOnly_buy());
        intent.putExtra("unlock",data.get(position).getUnlock());
        intent.putExtra("buy_price",data.get(position).getBuy_price());
        intent.putExtra("if_buy",data.get(position).getIf_buy());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Resetting p to 1 makes the reply clear the list before it refills it.
        p=1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // p is raised before sending. If that page comes back empty or fails, handleMsg undoes the
        // increase.
        p++;
        getListData();
    }
}
