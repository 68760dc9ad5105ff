/*
 * Shows the course series of one live item in two mirrored lists, a horizontal strip and a
 * vertical list, plus a section of PPT images. setUpView sends two requests for the a_id taken
 * from the host intent. The course-list reply refills course_list. The intro reply decides whether
 * try tags are shown, builds both course adapters on course_list and fills the PPT section.
 * Tapping a row in either list selects that position in both and reports the course to the
 * OnButtonClick listener. setOpenTry and setShowTryTagClose let the host turn the try tags off
 * later.
 */
package com.galtavia.yingpu.fragment.live;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.LiveListHeardAdapter;
import com.galtavia.yingpu.adapter.LiveListVerticalAdapter;
import com.galtavia.yingpu.adapter.OnlineLivePptAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.CourseListBean;
import com.galtavia.yingpu.bean.LiveVideoBean;
import com.galtavia.yingpu.bean.PPTBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyItemDecoration;
import com.galtavia.yingpu.view.RecyclerViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveListFragment extends BaseFragment {
    private RecyclerViewForScrollView heard_recyclerView;
    private RecyclerViewForScrollView vertical_recyclerView;
    private RecyclerViewForScrollView ppt_recyclerView;
    private LinearLayout ppt_ll;
    private LiveListHeardAdapter heardAdapter;
    private LiveListVerticalAdapter verticalAdpter;
    private String token;
    private String a_id;
    /**
     * Filled in place with clear and addAll rather than replaced, and the same object is passed to
     * both course adapters. The course reply may arrive before or after the intro reply builds
     * them.
     */
    private List<CourseListBean> course_list = new ArrayList<>();
    private List<PPTBean> ppt_list = new ArrayList<>();
    /**
     * Must be set through setOnButtonClick before any row is tapped, since both click handlers
     * call it without a null check.
     */
    private OnButtonClick onButtonClick;
    private TextView live_list_more;
    private TextView live_list_ppt_content;
    private OnlineLivePptAdapter pptAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_list, null);
        return view;
    }


    @Override
    protected void initView() {
        token = SharedPreferencesUtil.getToken(getActivity());
        a_id = getActivity().getIntent().getStringExtra("a_id");
        heard_recyclerView = (RecyclerViewForScrollView) getView().findViewById(R.id.live_list_heard);
        vertical_recyclerView = (RecyclerViewForScrollView) getView().findViewById(R.id.live_list_heard_vertical);
        ppt_recyclerView = (RecyclerViewForScrollView) getView().findViewById(R.id.live_list_ppt);
        live_list_more = (TextView) getView().findViewById(R.id.live_list_more);
        live_list_ppt_content = (TextView) getView().findViewById(R.id.live_list_ppt_content);
        ppt_ll = (LinearLayout) getView().findViewById(R.id.ppt_ll);
    }

    @Override
    protected void setUpView() {
        // The two requests are independent and their replies may come in either order; handleMsg
        // tells them apart by tag.
        getKeChengListData();
        getPostData();
        live_list_more.setOnClickListener(this);
    }

    //课程系列
    private void getKeChengListData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        map.put("page", "1");
        // Only page 1 with a page size of 100 is requested; no later page is fetched here.
        map.put("page_size", "100");
        getData(TagConfig.TAG_LIVE_KECHENG_LIST, "https://edu-service.example/API/Zhibo/kechenglist", map, dialog, HTTP_METHOD.POST);

    }

    private void getPostData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(TagConfig.TAG_LIVE_JIANJIE, "https://edu-service.example/API/Zhibo/zhibojj", map, dialog, HTTP_METHOD.POST);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_LIVE_KECHENG_LIST:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    course_list.clear();
                    course_list.addAll(JsonUtil.getCourseList(getJsonFromMsg(msg)));
                    // The adapters exist only after the intro reply has run setListData; before
                    // that, the list is just filled and the adapters are later built on it.
                    if (heardAdapter != null) {
                        heardAdapter.notifyDataSetChanged();
                    }
                    if (verticalAdpter != null) {
                        verticalAdpter.notifyDataSetChanged();
                    }

                }
                break;

            case TagConfig.TAG_LIVE_JIANJIE:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // A null result from getLiveVideo still builds the course adapters, with try
                    // tags hidden.
                    setListData(JsonUtil.getLiveVideo(getJsonFromMsg(msg), 0));
                    ppt_list.clear();

                    JSONObject jsonObject = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data");
                    live_list_ppt_content.setText(jsonObject.getString("ppt_content"));

                    // These four values stay strings and are handed to the PPT adapter unchanged.
                    String unlock = jsonObject.getString("unlock");
                    String if_buy = jsonObject.getString("if_buy");
                    String trial = jsonObject.getString("trial");
                    String buy_price = jsonObject.getString("buy_price");

                    JSONArray jsonArray = jsonObject.getJSONArray("ppt_images");
                    ppt_list.addAll(JsonUtil.getPPTList(jsonArray));

                    // The PPT section is shown only when at least one image came back; with none,
                    // ppt_ll is hidden and no new PPT adapter is built.
                    if (ppt_list.size() > 0) {
                        pptAdapter = new OnlineLivePptAdapter(getActivity(), ppt_list, unlock, if_buy, buy_price, trial);
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                        ppt_recyclerView.setLayoutManager(manager);
                        ppt_recyclerView.setAdapter(pptAdapter);

                        ppt_ll.setVisibility(View.VISIBLE);
                    } else {
                        ppt_ll.setVisibility(View.GONE);
                    }
                }
                break;

        }

    }


    private void setListData(LiveVideoBean liveVideoBean) {
        boolean isShowTryTag;

        if (liveVideoBean != null) {

            LogBaseInfo("拿到数据了");
            // The try tag is hidden when the item is bought. Otherwise, when only_buy is 1, it is
            // hidden only if playback is 0; else it is hidden if unlock is 1 or playback is 0.
            // Example: if_buy 0, only_buy 1, playback 1 shows the tag; if_buy 0, only_buy 0,
            // unlock 1 hides it.
            if ("1".equals(liveVideoBean.getIf_buy()) || ("1".equals(liveVideoBean.getOnly_buy()) ? "0".equals(liveVideoBean.getPlayback()) : "1".equals(liveVideoBean.getUnlock()) || "0".equals(liveVideoBean.getPlayback()))) {
                isShowTryTag = false;
            } else {
                isShowTryTag = true;
            }

        } else {
            LogBaseInfo("没有拿到数据");
            isShowTryTag = false;
        }


        // Both adapters are rebuilt on every successful intro reply and share course_list and the
        // same try-tag flag.
        heardAdapter = new LiveListHeardAdapter(getActivity(), course_list, isShowTryTag);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        heard_recyclerView.setLayoutManager(manager);
        heard_recyclerView.setAdapter(heardAdapter);

        verticalAdpter = new LiveListVerticalAdapter(getActivity(), course_list, isShowTryTag);
        vertical_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        vertical_recyclerView.addItemDecoration(new MyItemDecoration());
        vertical_recyclerView.setAdapter(verticalAdpter);

        // The two lists mirror each other: a tap in either selects the position in both, then
        // reports the course at that position.
        heardAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                heardAdapter.setDefSelect(position);
                verticalAdpter.setDefSelect(position);
                onButtonClick.onClick(course_list.get(position), position);
            }
        });

        verticalAdpter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                heardAdapter.setDefSelect(position);
                verticalAdpter.setDefSelect(position);
                onButtonClick.onClick(course_list.get(position), position);
            }
        });
    }

    /**
     * Hides the try tags in both course lists; the null checks cover calls made before the intro
     * reply has built the adapters.
     */
    public void setOpenTry() {
        LogBaseInfo("setOpenTry");
        if (heardAdapter != null) {
            heardAdapter.setIsShowTryTag(false);
            heardAdapter.notifyDataSetChanged();
        }

        if (verticalAdpter != null) {
            verticalAdpter.setIsShowTryTag(false);
            verticalAdpter.notifyDataSetChanged();
        }
    }


    /**
     * Does what setOpenTry does and also marks the PPT adapter as unlocked and bought by passing 1
     * for both values.
     */
    public void setShowTryTagClose() {
        LogBaseInfo("closeTryTag");
        if (heardAdapter != null) {
            heardAdapter.setIsShowTryTag(false);
            heardAdapter.notifyDataSetChanged();
        }

        if (verticalAdpter != null) {
            verticalAdpter.setIsShowTryTag(false);
            verticalAdpter.notifyDataSetChanged();
        }

        if (pptAdapter != null) {
            pptAdapter.setUnlockAndIfBuy("1", "1");
            pptAdapter.notifyDataSetChanged();
        }

    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }


    /**
     * Receives the tapped course and its index in course_list, which is the same position in both
     * lists.
     */
    public interface OnButtonClick {
        void onClick(CourseListBean bean, int position);
    }
}
