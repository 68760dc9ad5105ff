/*
 * Shows the user's collected courses as a paged, pull-to-refresh list and opens a screen chosen
 * from each item's type and state. Pull-down sets the page counter p to 1 and load-more increments
 * it, and both call getCollectCourse, which posts the token, page and page size under
 * TAG_COLLECT_COURSE. handleMsg passes responses for that tag to jsonToCollectCourseList, which
 * parses them with Gson, then replaces collectionData for page 1 or appends to it for later pages.
 * The adapter built in setUpView shows that list and reports taps to onItemClick. initView must
 * run before setUpView, which uses the RecyclerView found there.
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

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.live.LiveMakeActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.live.OnlineLiveActivity;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.activity.home.teacherMusic.adapter.ModuleTeacherMusicAdapter;
import com.galtavia.yingpu.adapter.CollectCourseAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.mycollect.CollectCourse;
import com.galtavia.yingpu.bean.mycollect.CollectCourseList;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseFragment extends BaseFragment implements CollectCourseAdapter.OnItemClickListener {

    private RecyclerView my_course_rv;
    private ModuleTeacherMusicAdapter mAdapter;
    private CollectCourseAdapter collectionAdapter;
    private RefreshLayout myself_course_refreshLayout;
    /**
     * p is the 1-based page of the latest request; p_size is fixed at 10 items per page.
     */
    private int p = 1, p_size = 10;
    /**
     * Given to the adapter in setUpView and changed in place by jsonToCollectCourseList, followed
     * by notifyDataSetChanged.
     */
    private List<CollectCourse> collectionData = new ArrayList<>();

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_COLLECT_COURSE:

                // The whole parse-and-update step lives in jsonToCollectCourseList.
                jsonToCollectCourseList(msg);
                break;
        }
    }

    private void jsonToCollectCourseList(Message msg) {
        // The response text is read once, and its message and code are kept for the failure
        // branch.
        String json = getJsonFromMsg(msg);
        String str = JsonUtil.getMsg(json);
        int code = JsonUtil.getCode(json);
        LogBaseInfo("jsonToCollectCourseList=" + json);
        if(code==0){

            Gson gson = new Gson();
            // Gson maps the whole response onto CollectCourseList; getData() can be null when the
            // response has no list, so both branches below check it before adding.
            CollectCourseList home = gson.fromJson(json, CollectCourseList.class);
            if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                if (p == 1) {
                    // The previous items are always cleared, so an empty or missing first page
                    // leaves the list empty.
                    collectionData.clear();
                    if (home.getData() != null && home.getData().size() > 0) {
                        collectionData.addAll(home.getData());
                    }
                    collectionAdapter.notifyDataSetChanged();
                    myself_course_refreshLayout.finishRefresh();
                } else {
                    // On later pages only a non-empty list is appended, and the load-more
                    // indicator stops either way.
                    if (home.getData() != null && home.getData().size() > 0) {
                        collectionData.addAll(home.getData());
                        collectionAdapter.notifyDataSetChanged();
                    }
                    myself_course_refreshLayout.finishLoadmore();
                }
            } else {
                myself_course_refreshLayout.finishRefresh();
                myself_course_refreshLayout.finishLoadmore();
                ToastUtil.showToast(getActivity(), JsonUtil.getMsg(getJsonFromMsg(msg)));
            }
        }else{
            // Shows the message and, for a load-more, steps p back so a retry asks for the same
            // page: a failed page 3 leaves p at 2, and the next load-more requests page 3 again;
            // on page 1, p stays 1.
            ToastUtil.showToast(getActivity(), str);
            if (p > 1) {
                p = p - 1;
            }
            // Both indicators are stopped because the request may have come from refresh or
            // load-more.
            myself_course_refreshLayout.finishLoadmore();
            myself_course_refreshLayout.finishRefresh();
        }

    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myself_course_layout, null);
    }

    @Override
    protected void initView() {
        // getView() is available only after onCreateView has returned the layout.
        myself_course_refreshLayout = (RefreshLayout) getView().findViewById(R.id.myself_course_refresh_layout);
        myself_course_refreshLayout.setEnableRefresh(true);
        myself_course_refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so it asks for the page after the last one
                // loaded.
                p = p+1;
                getCollectCourse();
            }
        });
        myself_course_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A value of 1 makes the response replace the whole list.
                p = 1;
                getCollectCourse();
            }
        });
        my_course_rv =  (RecyclerView)getView().findViewById(R.id.my_course_rv);
    }

    @Override
    protected void setUpView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // 设置布局管理器
        my_course_rv.setLayoutManager(linearLayoutManager);
        // The adapter and its click listener exist before the first request, whose response calls
        // notifyDataSetChanged on the adapter.
        collectionAdapter = new CollectCourseAdapter(getActivity(),collectionData);
        collectionAdapter.setOnItemClickListener(this);
        getCollectCourse();
        my_course_rv.setAdapter(collectionAdapter);
    }
    @Override
    public void onItemClick(View view, int position) {
        // type "1" opens VideoPageActivity and type "3" picks a screen by zb_state; any other
        // type, or a zb_state other than "1" to "3", starts nothing.
        if ("1".equals(collectionData.get(position).getType())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), VideoPageActivity.class);
            intent.putExtra("a_id", collectionData.get(position).getA_id());
            intent.putExtra("a_pic", collectionData.get(position).getA_pic());
            // leixing is sent as an int extra only when present; Integer.parseInt throws
            // NumberFormatException unless it holds a decimal integer.
            if (collectionData.get(position).getLeixing() != null) {
                intent.putExtra("type", Integer.parseInt(collectionData.get(position).getLeixing()));
            }
            getActivity().startActivity(intent);
        }else if ("3".equals(collectionData.get(position).getType())) {
            // zb_state "1" opens LiveMakeActivity with the item's web url and id.
            if ("1".equals(collectionData.get(position).getZb_state())) {
                Intent intent = new Intent(getActivity(), LiveMakeActivity.class);
                intent.putExtra("webUrl", collectionData.get(position).getPeixun_weburl());
                intent.putExtra("a_id", collectionData.get(position).getA_id());
                // Start and end are joined with a hyphen, e.g. kai_time "19:00" and end_time
                // "20:30" give "19:00-20:30".
                intent.putExtra("time", collectionData.get(position).getKai_time() + "-" + collectionData.get(position).getEnd_time());
                getActivity().startActivity(intent);

            } else if ("2".equals(collectionData.get(position).getZb_state())) {
                // zb_state "2" opens LiveVideoActivity with the attachment url and passes the
                // share, purchase, unlock, price and trial fields on unchanged.
                Intent intent = new Intent(getActivity(), LiveVideoActivity.class);
                intent.putExtra("url", collectionData.get(position).getKc_fujian());
                intent.putExtra("is_shareweixin", collectionData.get(position).getIs_shareweixin());
                intent.putExtra("only_buy", collectionData.get(position).getOnly_buy());
                intent.putExtra("unlock", collectionData.get(position).getUnlock());
                intent.putExtra("buy_price", collectionData.get(position).getBuy_price());
                intent.putExtra("if_buy", collectionData.get(position).getIf_buy());
                intent.putExtra("a_id", collectionData.get(position).getA_id());
                intent.putExtra("trial", collectionData.get(position).getTrial());
                getActivity().startActivity(intent);
            } else if ("3".equals(collectionData.get(position).getZb_state())) {
                // zb_state "3" opens OnlineLiveActivity with only the id.
                Intent intent = new Intent(getActivity(), OnlineLiveActivity.class);
                intent.putExtra("a_id", collectionData.get(position).getA_id());
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Posts the saved token with page p and page_size 10 as strings; the reply returns through
     * handleMsg under TAG_COLLECT_COURSE.
     */
    private void getCollectCourse(){
        final Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(getActivity()));
        params.put("page", p + "");
        params.put("page_size", p_size + "");
        getData(TagConfig.TAG_COLLECT_COURSE, "https://app.example/API/Headles/collectCourseList", params, dialog, HTTP_METHOD.POST);

    }
}
