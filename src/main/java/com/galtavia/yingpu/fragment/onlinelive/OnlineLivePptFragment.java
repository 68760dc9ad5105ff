/*
 * Loads the slide images and access fields for the live session named by the host activity's a_id
 * extra, and shows them in a list without pull refresh. One request is sent at setup and again
 * each time freshPPT is called. Each successful reply clears the list, refills it from ppt_images
 * and builds a new adapter with the unlock, if_buy, buy_price and trial values. There is no
 * paging, so the whole slide set arrives in one reply.
 */
package com.galtavia.yingpu.fragment.onlinelive;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.OnlineLivePptAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.PPTBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyOrderItemDecoration;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des :    直播PPT
 */
public class OnlineLivePptFragment extends BaseFragment {

    private MyRecyclerView myRecyclerView;
    private OnlineLivePptAdapter adapter;
    private String token;
    private String a_id;
    private List<PPTBean> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        return view;
    }

    @Override
    protected void initView() {

        token=SharedPreferencesUtil.getToken(getActivity());
        a_id = getActivity().getIntent().getStringExtra("a_id");
        myRecyclerView = (MyRecyclerView) getView().findViewById(R.id.order_recyclerView);
        // The decoration is added once here rather than on each reply, so repeated reloads do not
        // stack spacing.
        myRecyclerView.addItemDecoration(new MyOrderItemDecoration());
    }

    @Override
    protected void setUpView() {

        getPostData();
    }

    private void getPostData(){
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("a_id",a_id);

        getData(TagConfig.TAG_LIVE_JIANJIE, "https://api.example/API/Zhibo/zhibojj", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Public entry point for reloading the slides. It sends the same request again, and the reply
     * rebuilds the adapter.
     */
    public void freshPPT(){
        getPostData();
    }

    @Override
    public void handleMsg(Message message) {
        switch (message.what){
            case TagConfig.TAG_LIVE_JIANJIE:
                // Non-zero codes are ignored, which leaves the slides already shown in place.
                if (JsonUtil.getCode(getJsonFromMsg(message))==0){

                    // The list is cleared on every success, so each reply fully replaces the
                    // slides.
                    data.clear();

                    JSONObject jsonObject = JSONObject.parseObject(getJsonFromMsg(message)).getJSONObject("data");

                    // The access fields are read as strings, null if a key is missing, and handed
                    // to the adapter together with the images.
                    String unlock = jsonObject.getString("unlock");
                    String if_buy = jsonObject.getString("if_buy");
                    String trial = jsonObject.getString("trial");
                    String buy_price = jsonObject.getString("buy_price");

                    JSONArray array = jsonObject.getJSONArray("ppt_images");
                    data.addAll(JsonUtil.getPPTList(array));
                    // A new adapter is created and set on each successful reply, so the list
                    // always uses the latest access values.
                    adapter = new OnlineLivePptAdapter(getActivity(),data,unlock,if_buy,buy_price,trial);
                    // Pull refresh is turned off, so slides are reloaded only through freshPPT.
                    myRecyclerView.isEnablePullRefresh(false);
                    myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    myRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
