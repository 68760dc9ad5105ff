/*
 * Shows a paged list of community posts with pull-to-refresh and load-more, and a button that
 * opens the post composer. getListData sends a request for page p of pSize items, and the reply
 * comes back through handleMsg. On success, handleMsg clears data for page 1, appends the new
 * page, and then either notifies the existing adapter or builds a new one with the pinned-post
 * count. onRefresh resets p to 1 and onLoadMore advances it before each request, so p tells
 * handleMsg whether a reply is a refresh or a further page. A reply code of 1000 clears the stored
 * login and opens the login screen.
 */
package com.galtavia.yingpu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.post.PostDetailActivity;
import com.galtavia.yingpu.activity.home.post.SendPostActivity;
import com.galtavia.yingpu.activity.login.QuickLoginActivity;
import com.galtavia.yingpu.adapter.CommunityAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.PostListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class CommunityFragment extends BaseFragment implements MyRecyclerView.OnRefreshListener {

    private TextView title_tv;
    private ImageView community_send;
    private RelativeLayout back_rl;
    private String token;
    private MyRecyclerView myRecyclerView;
    private CommunityAdapter adapter;
    /**
     * One-based page number; it is sent with each request and is also the flag handleMsg uses to
     * tell a refresh (1) from a further page.
     */
    private int p = 1;
    private int pSize = 10;
    private List<PostListBean> data;
    private int num;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_communty, container, false);
    }

    @Override
    protected void initView() {
        num = 0;
        // The token is read once here, and every later request sends this value.
        token = SharedPreferencesUtil.getToken(getActivity());
        myRecyclerView = getView().findViewById(R.id.community_recyclerView);
        back_rl = getView().findViewById(R.id.title_back);
        title_tv = getView().findViewById(R.id.title_tv);
        community_send = getView().findViewById(R.id.community_send);
        // The fragment itself is the click listener; the tap is handled in onClick below.
        community_send.setOnClickListener(this);
    }

    @Override
    protected void setUpView() {
        back_rl.setVisibility(View.GONE);
        title_tv.setText("启明社区");
        // The request is sent before data is created, so the list must exist by the time handleMsg
        // runs for this reply, since that handler clears and fills it.
        getListData();
        data = new ArrayList<PostListBean>();

    }

    private void getListData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("page", "" + p);
        map.put("page_size", "" + pSize);
        // The reply is matched in handleMsg by TAG_COMMUNITY_LIST.
        getData(TagConfig.TAG_COMMUNITY_LIST, "https://app.example/API/Forum/forumlist", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.community_send:
                startActivity(new Intent(getActivity(), SendPostActivity.class));
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        if (msg.what == TagConfig.TAG_COMMUNITY_LIST) {
            // The refresh indicator is stopped for page 1 whatever the reply code, so a failed
            // refresh does not leave it spinning.
            if (p == 1) {
                myRecyclerView.stopRefresh();
            }
            if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                //                判断是否为刷新,是则清空数据
                if (p == 1) {
                    data.clear();
                }
                int top_num;
                // A missing zhiding_list or forum_list array counts as zero items instead of being
                // read.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("zhiding_list") == null) {
                    top_num = 0;
                } else {
                    top_num = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("zhiding_list").size();
                }

                int list_num;
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("forum_list") == null) {
                    list_num = 0;
                } else {
                    list_num = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("forum_list").size();
                }

                // An empty forum_list on page 1 only shows a toast; on a later page it also ends
                // the load-more state.
                if (list_num == 0) {
                    if (p == 1) {
                        ToastUtil.showToast(getActivity(), "暂无数据");
                    } else {
                        ToastUtil.showToast(getActivity(), "没有更多了");
                        myRecyclerView.stopLoadMore();
                    }
                } else {
                    // Each page is appended to data. Later pages only notify the existing adapter;
                    // otherwise a new adapter is built over the whole list with the current pinned
                    // count and its listeners are attached again.
                    data.addAll(JsonUtil.getPostList(getJsonFromMsg(msg)));
                    if (p > 1 && adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // The adapter gets the pinned count of this reply; for example, a page-1 reply
                    // with 2 pinned posts and 10 listed posts builds an adapter over data with
                    // top_num 2.
                    adapter = new CommunityAdapter(getActivity(), data, top_num);
                    myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    myRecyclerView.setAdapter(adapter);
                    myRecyclerView.setOnRefreshListener(this);
                    adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getActivity(), PostDetailActivity.class);
                            // One is subtracted from the clicked position before data is indexed,
                            // so position 1 opens the post at data index 0.
                            intent.putExtra("id", data.get(position - 1).getForum_id());
                            startActivity(intent);
                        }
                    });
                    adapter.setOnHeardItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getActivity(), PostDetailActivity.class);
                            intent.putExtra("id", data.get(position - 1).getForum_id());
                            startActivity(intent);
                        }
                    });
                    if (p == 1) {
                        myRecyclerView.stopRefresh();
                    }
                }
            } else if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 1000) {
                startActivity(new Intent(getActivity(), QuickLoginActivity.class));
                getActivity().finish();
                ToastUtil.showToast(getActivity(), "您的账号在其他设备上登录,请从新登录");
                SharedPreferencesUtil.setUserId(getActivity(), "");
                SharedPreferencesUtil.setUserName(getActivity(), "");
                SharedPreferencesUtil.setState(getActivity(), "");
                SharedPreferencesUtil.setToken(getActivity(), "");
                SharedPreferencesUtil.cleanData(getActivity());
            } else if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 1) {
                ToastUtil.showToast(getActivity(), JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting p to 1 makes handleMsg clear data before the first page is added again.
        p = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // p is advanced before the request, so the reply for the next page is appended and not
        // used as a refresh.
        p++;
        getListData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
