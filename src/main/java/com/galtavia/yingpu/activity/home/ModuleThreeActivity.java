/*
 * Shows one module's course list, chosen by the "cid" intent extra, under a collapsing header
 * whose title bar changes style as the app bar scrolls. init wires the views and fires two
 * requests: one for the category filter and one for the first page of courses. Responses come back
 * through handleMsg by TagConfig tag. They either build the category chips or fill the course
 * list. The fields page and courseCategorId are read by every course request. Picking a category,
 * tapping the all-courses label or pulling to refresh resets page to 1, while load-more raises it
 * first and jsonToCourseList lowers it again when a later page fails.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.CourseCategoryAdapter;
import com.galtavia.yingpu.adapter.ModuleThreeAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.module.CourseCategoryList;
import com.galtavia.yingpu.bean.module.ModuleThreeBean;
import com.galtavia.yingpu.data.CommonCid;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity registers itself as the refresh and load-more listener of the SmartRefreshLayout,
 * so both gestures land in onRefresh and onLoadmore below.
 */
public class ModuleThreeActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {

    private Context mContext;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private TextView kc_num_tv;
    private String cid;
    private String moduleName;
    /**
     * This list is handed to the adapter and is only cleared or appended in place, so
     * notifyDataSetChanged sees the new rows.
     */
    private List<ModuleThreeBean> rv_list = new ArrayList<>();
    private ModuleThreeAdapter rv_Adapter;
    /**
     * One-based page number sent with every course-list request.
     */
    private int page = 1;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout module_title_appbarlayout;
    private TextView module_title_tv, module_title_tv_jj, module_title_bar_tv;
    private RelativeLayout module_title_bar_rv;
    private ImageView module_title_iv;
    private ImageView search_iv, back_iv;
    private Toolbar bar;
    /**
     * Compared with cid in init to decide whether the search icon is shown.
     */
    private final String INTENT_POSITION_FLAG = "65";

    private RecyclerView classificionFilterRecyclerView;
    private CourseCategoryAdapter courseCategoryAdapter;
    /**
     * An empty string means no category filter, which is the all-courses view.
     */
    private String courseCategorId = "";
    /**
     * Written by the chip click handler and only checked against -1 there.
     */
    private int categoryPosition = 0;
    private CourseCategoryList mCourseCategoryList;
    private TextView tv_title_name;
    private TextView tv_all_course_catrgory;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_module_three);
    }

    @Override
    protected void init() {
        mContext = this;
        cid = getIntent().getStringExtra("cid");
        // A missing extra becomes the literal text "null", which is then shown as both titles.
        moduleName = getIntent().getStringExtra("moduleName") == null ? "null" : getIntent().getStringExtra("moduleName");
        collapsingToolbarLayout = findViewById(R.id.module_title_colltoolbarlayout);
        module_title_appbarlayout = findViewById(R.id.module_title_appbarlayout);
        module_title_tv = findViewById(R.id.module_title_tv);
        module_title_tv.setText(moduleName);

        module_title_bar_tv = findViewById(R.id.module_title_bar_tv);
        module_title_bar_tv.setText(moduleName);

        module_title_tv_jj = findViewById(R.id.module_title_tv_jj);
        module_title_iv = findViewById(R.id.module_title_iv);
        // Must run after cid is read on the line above, because setTitleImage switches on it.
        setTitleImage();
        module_title_bar_rv = findViewById(R.id.module_title_bar_rv);

        module_title_appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The two thresholds leave a band where nothing is sent, so the bar does not
                // flicker near the edge. For example, an offset of -310 gives 310 > 303 and sends
                // 1 (collapsed), -200 sends 2 (expanded), and -301 sends nothing. A message is
                // posted on every offset callback inside either range.
                if (Math.abs(verticalOffset) > 303) {
                    LogBaseInfo("合并了");
                    Message message = new Message();
                    message.what = 1;
                    titleHandler.sendMessage(message);
                } else if (Math.abs(verticalOffset) < 300) {
                    LogBaseInfo("展开了");
                    Message message = new Message();
                    message.what = 2;
                    titleHandler.sendMessage(message);
                }
            }
        });
        back_iv = findViewById(R.id.module_title_bar_back);
        back_iv.setOnClickListener(this);
        search_iv = findViewById(R.id.module_title_bar_search);
        search_iv.setOnClickListener(this);
        // Only when cid equals the flag is the search icon visible; otherwise GONE takes it out of
        // the layout.
        if (cid.equals(INTENT_POSITION_FLAG)) {//打开和出现搜索
            search_iv.setVisibility(View.VISIBLE);
        } else {
            search_iv.setVisibility(View.GONE);
        }

        kc_num_tv = findViewById(R.id.module_three_kc_num);
        recyclerView = findViewById(R.id.module_three_recyclerview);
        classificionFilterRecyclerView = findViewById(R.id.rl_classification_filter);
        page = 1;
        smartRefreshLayout = findViewById(R.id.module_three_srl);
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadmore(true);
        bar = findViewById(R.id.toolbar);
        bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_all_course_catrgory = findViewById(R.id.tv_all_course_catrgory);
        tv_all_course_catrgory.setOnClickListener(this);
        tv_title_name = findViewById(R.id.tv_title_name);
        tv_title_name.setText("全部课程");
        // Both requests go out at start-up. The course request uses the empty category id, so the
        // first list is unfiltered.
        getCourseCategoryData();
        getCategoryListData(courseCategorId);

    }

    /**
     * Created as a field, so it is bound to the looper of the thread that constructs the activity.
     * Message 1 sets the collapsed style: big title hidden, opaque light bar, bar title shown,
     * dark back arrow. Message 2 restores the expanded style with a fully transparent bar (alpha
     * 00) and a white arrow.
     */
    private Handler titleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    module_title_tv.setVisibility(View.GONE);
                    module_title_bar_rv.setBackgroundColor(Color.parseColor("#F9F9F9"));
                    module_title_bar_tv.setVisibility(View.VISIBLE);
                    back_iv.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow_dark));
                    break;
                case 2:
                    module_title_tv.setVisibility(View.VISIBLE);
                    module_title_bar_rv.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    module_title_bar_tv.setVisibility(View.GONE);
                    back_iv.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow_white));
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.module_title_bar_back:
                finish();
                break;
            // Opens search with this module's cid and a fixed type value.
            case R.id.module_title_bar_search:
                Intent intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra("type", "europe");
                intent.putExtra("cid", cid);
                startActivity(intent);
                break;
            // Returns to the unfiltered list: the label is highlighted again, the filter is
            // cleared, paging restarts at 1 and the adapter's check position is set to -1. The
            // adapter is null until the category response has arrived, hence the null check.
            case R.id.tv_all_course_catrgory:
                tv_all_course_catrgory.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius_green));
                tv_all_course_catrgory.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                tv_title_name.setText("全部课程");
                courseCategorId = "";
                page = 1;
                getCategoryListData(courseCategorId);
                if (courseCategoryAdapter != null) {
                    courseCategoryAdapter.setCheckPosition(-1);
                    courseCategoryAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_HOME_THREE:
                jsonToCourseList(msg);
                break;
            case TagConfig.TAG_CATEGORY_FLITER:
                LogBaseInfo("time-getCourseCategoryData=" + System.currentTimeMillis());
                jsonToCourseCategoryList(msg);
                break;
            case TagConfig.TAG_COURSE_LIST:
                jsonToCourseList(msg);
                break;
        }
    }

    /**
     * Maps cid to an index first, then the index to a header image, subtitle and tracking label. A
     * cid that matches none of the three constants leaves index at -1, so the header keeps
     * whatever the layout defines.
     */
    private void setTitleImage() {
        int index = -1;
        switch (cid) {
            case CommonCid.QuJiaoXue:
                index = 0;
                break;
            case CommonCid.KanDaCa:
                index = 1;
                break;
            case CommonCid.ZhenKeTang:
                index = 2;
                break;
        }
        switch (index) {
            case 0:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.module_three_qujiaoxue));
                module_title_tv_jj.setText("百变创意即学即用");
                setTalkingDataString("安卓-趣教学");
                break;
            case 1:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.module_three_kandaka));
                module_title_tv_jj.setText("跟名师跨越式提升");
                setTalkingDataString("安卓-看大咖");
                break;
            case 2:
                module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.module_three_zhenketang));
                module_title_tv_jj.setText("洞悉案例实战创新");
                setTalkingDataString("安卓-真课堂");
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        getCategoryListData(courseCategorId);
    }

    private void getListData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("cid", cid);
        map.put("page", page + "");
        getData(TagConfig.TAG_HOME_THREE, "https://api.example/API/TeachTrain/sub_teach_list", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * GET request whose response is routed by TAG_CATEGORY_FLITER to jsonToCourseCategoryList.
     */
    private void getCourseCategoryData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("cid", cid);
        map.put("token", SharedPreferencesUtil.getToken(this));
        getData(TagConfig.TAG_CATEGORY_FLITER, "https://api.example/API/Teacher/courseTypeData", map, dialog, HTTP_METHOD.GET);
    }

    /**
     * Sends the current page and category id; an empty id asks for all categories.
     */
    private void getCategoryListData(String categoryId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("courseCategoryId", categoryId);
        map.put("cid", cid);
        map.put("page", page + "");
        getData(TagConfig.TAG_COURSE_LIST, "https://api.example/API/Teacher/courseList", map, dialog, HTTP_METHOD.POST);
    }

    private void jsonToCourseCategoryList(Message msg) {
        // Chips are built only for code 0; any other code leaves the filter row as it was.
        if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
            mCourseCategoryList = new Gson().fromJson(getJsonFromMsg(msg), CourseCategoryList.class);
            //根据分类添加标签
            courseCategoryAdapter = new CourseCategoryAdapter(this, mCourseCategoryList.getData());
            // With horizontal orientation the span count of 3 is the number of rows, so the chips
            // form three rows that scroll sideways.
            classificionFilterRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.HORIZONTAL, false));
            classificionFilterRecyclerView.setAdapter(courseCategoryAdapter);
            courseCategoryAdapter.setOnItemClickListener(new CourseCategoryAdapter.onItemClickListener() {
                @Override
                public void onItemClick(CourseCategoryList.CourseCategory category, int position) {
                    // Selecting a chip dims the all-courses label, stores the category's id,
                    // restarts at page 1, shows the category name as the list title and refetches.
                    categoryPosition = position;
                    if (categoryPosition != -1) {
                        tv_all_course_catrgory.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius_white));
                        tv_all_course_catrgory.setTextColor(mContext.getResources().getColor(R.color.text_dark_1));
                    }
                    courseCategorId = category.getCourseCategoryId();
                    page = 1;
                    tv_title_name.setText(category.getCourseCategoryName());
                    getCategoryListData(courseCategorId);
                }
            });
        }

    }

    /**
     * Handles three outcomes: code 0 with data, code 1 as no data, and any other code as an error
     * whose "msg" is shown. Every path ends both the refresh and the load-more animation,
     * whichever gesture started the request.
     */
    private void jsonToCourseList(Message msg) {
        int code = JsonUtil.getCode(getJsonFromMsg(msg));
        if (code == 0) {
            JSONObject jsonObject = JSONObject.parseObject(getJsonFromMsg(msg));
            JSONObject data = jsonObject.getJSONObject("data");
            if (data != null) {
                // fastjson returns null for a missing key, and null + "" yields the text "null" in
                // the counter.
                String total_count = data.getString("total_count");
                kc_num_tv.setText(total_count + "");
                List<ModuleThreeBean> list = JsonUtil.getModuleThreeList(data.getJSONArray("teach_list"));
                if (list != null && list.size() > 0) {
                    // A first page, or the first rows to arrive while no adapter exists, replaces
                    // the list contents instead of appending.
                    if (page == 1 || rv_Adapter == null) {
                        rv_list.clear();
                        rv_list.addAll(list);
                        // The adapter and layout manager are created once, on the first non-empty
                        // page. Later loads only notify the existing adapter.
                        if (rv_Adapter == null) {
                            rv_Adapter = new ModuleThreeAdapter(this, rv_list, cid);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                            recyclerView.setAdapter(rv_Adapter);
                        } else {
                            rv_Adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Later pages are appended after the rows already shown.
                        rv_list.addAll(list);
                        rv_Adapter.notifyDataSetChanged();
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();
                } else {

                    // An empty teach_list on code 0 keeps the current rows and does not roll page
                    // back.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();

                }
            } else {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

        } else if (code == 1) {
            // On page 1 the rows are cleared, so a category with no courses shows an empty list.
            // On later pages the earlier rows stay and page is stepped back. The adapter is
            // created here too, so even an empty list gets a layout manager and adapter.
            if (page == 1) {
                rv_list.clear();
            } else {
                page--;
            }
            if (rv_Adapter == null) {
                rv_Adapter = new ModuleThreeAdapter(this, rv_list, cid);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(rv_Adapter);
            } else {
                rv_Adapter.notifyDataSetChanged();
            }
            ToastUtil.showToast(this, "暂无数据");
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        } else {
            // Rolls back only above page 1, so page never drops below 1.
            if (page > 1) {
                page--;
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
            JSONObject jsonObject = JSONObject.parseObject(getJsonFromMsg(msg));
            String msgs = jsonObject.getString("msg");
            Toast.makeText(this, msgs, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getCategoryListData(courseCategorId);
    }
}
