/*
 * Shows a paged list of project items fetched by POST and lets the user pick a month to filter it.
 * getListData and getListAsTime both read the shared page counter p and reply under the same tag,
 * so handleMsg handles either reply the same way. Page 1 rebuilds the list and adapter, and later
 * pages are appended. isTimeSelect records which query is active, so onLoadmore asks for the next
 * page of that same query. Tapping an item opens a detail screen that depends on the item's
 * type_lx.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.selectProject.SelectProSearchActivity;
import com.galtavia.yingpu.adapter.SelectedProjectAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.SelectedProjectListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectedProjectActivity extends BaseActivity implements OnRecyclerViewItemClickListener, OnLoadmoreListener {

    private List<SelectedProjectListBean> datas = new ArrayList<>();
    private RecyclerView recyclerView;
    private SelectedProjectAdapter sAdapter;
    private RelativeLayout back_rl;
    private RelativeLayout search_rl;
    private TextView title_tv;
    private String token;
    private String cid;
    private int type_c;
    /**
     * 1-based page number sent as "page". It is incremented before a load-more, reset to 1
     * whenever the query changes, and stepped back when a later page fails.
     */
    private int p = 1;
    /**
     * Sent as "page_size" with every list request.
     */
    private int size = 10;
    private int num;
    private String type;
    private String orderlx;
    private LinearLayout search_ll;

    private TextView mTime;
    private ImageView mCalendar;
    private TimePickerView pickerView;
    /**
     * Month chosen in the picker, formatted yyyy-MM and sent as "ym_time".
     */
    private String mSelectTime;
    /**
     * True while the month filter is active. onLoadmore reads it to pick which request to repeat.
     */
    private boolean isTimeSelect=false;

    private SmartRefreshLayout smartRefreshLayout;
    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_select_pro);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);
        // A "type" extra of 1 means the caller supplied a "cid" extra. Any other value, including
        // the default 0 when the extra is absent, leaves cid empty.
        type_c = getIntent().getIntExtra("type", 0);
        if (type_c == 1) {
            cid = getIntent().getStringExtra("cid");
        } else {
            cid = "";
        }

        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        mTime = (TextView) findViewById(R.id.tv_time);
        mCalendar = (ImageView) findViewById(R.id.iv_calendar);
        title_tv.setText("师讯快报");
        search_ll=(LinearLayout)findViewById(R.id.select_pro_search) ;
        search_ll.setOnClickListener(this);
        mCalendar.setOnClickListener(this);
        mTime.setOnClickListener(this);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.select_pro_refreshLayout);
        // Pull-to-refresh is off, so the layout only fires load-more at the bottom of the list.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.select_pro_recyclerView);
        num=0;
        type="";
        orderlx="";
        // The first page is requested before the picker is built. The picker is only needed once
        // the calendar icon is tapped.
        getListData();
        initTimePicker();
    }

    /**
     * Requests page p of the unfiltered list. cid, orderlx and type are sent as empty strings.
     */
    private void getListData() {
        Map map = new HashMap<>();
        map.put("token", token);
        map.put("cid", "");
        map.put("orderlx", "");
        map.put("type", "");
        map.put("page", p + "");
        map.put("page_size", size + "");
        getData(TagConfig.TAG_PROJECT_SELECTED, "https://app.example/API/Xiangmu/xiangmulist", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * Same endpoint and tag as getListData, but it drops the cid, orderlx and type keys and adds
     * ym_time, so handleMsg cannot tell the two replies apart.
     */
    private void getListAsTime(){
        Map map = new HashMap<>();
        map.put("token", token);
        map.put("page", p + "");
        map.put("page_size", size + "");
        map.put("ym_time", mSelectTime);
        getData(TagConfig.TAG_PROJECT_SELECTED, "https://app.example/API/Xiangmu/xiangmulist", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_calendar:
                pickerView.show();
                break;
            case R.id.select_pro_search:
                startActivity(new Intent(this, SelectProSearchActivity.class));
                break;
            case R.id.title_back:
                finish();
                break;
            // Tapping the month label clears the filter: it hides the label, returns to page 1 and
            // reloads the unfiltered list.
            case R.id.tv_time:
                mTime.setVisibility(View.GONE);
                p = 1;
                isTimeSelect = false;
                getListData();

                break;
        }

    }

    private void initTimePicker() {
        // setType enables only the year and month wheels. Confirming a choice restarts paging at
        // page 1 under the month filter.
        pickerView = new TimePickerBuilder(this,new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A date in any month formats as yyyy-MM. The label swaps the hyphen for 年 and
                // appends 月, so the text ends up as year, 年, month, 月.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                mSelectTime = simpleDateFormat.format(date);
                mTime.setVisibility(View.VISIBLE);
                mTime.setText(mSelectTime.replace("-","年")+"月");
                p=1;
                getListAsTime();
                // The flag is set after the request is sent, so later load-more calls page through
                // the filtered list.
                isTimeSelect = true;

            }
        })
                .setTitleText("按培训时间检索")
                .setTitleSize(17)
                .setTitleColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubCalSize(15)
                .setSubmitColor(Color.parseColor("#1b80f1"))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2f)
                .build();
    }

    @Override
    public void handleMsg(Message message) {
        LogBaseInfo("msg=" + getJsonFromMsg(message));
        if (message.what == TagConfig.TAG_PROJECT_SELECTED) {
            // Code 0 means success. Any other code goes to the else branch, which shows the
            // reply's message as a toast.
            if (JSONObject.parseObject(getJsonFromMsg(message)).getInteger("code") == 0) {
                // On page 1 the list is cleared and a new adapter and layout manager are attached.
                // Switching between the filtered and unfiltered queries therefore replaces the
                // contents instead of mixing them.
                if (p == 1) {
                    datas.clear();
                    datas.addAll(JsonUtil.getSelectedProjectList(getJsonFromMsg(message)));
                    sAdapter = new SelectedProjectAdapter(this, datas);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(sAdapter);
                } else {
                    // An empty later page leaves the list untouched, but the load-more indicator
                    // is still stopped below.
                    if (JsonUtil.getSelectedProjectList(getJsonFromMsg(message)).size() > 0) {
                        datas.addAll(JsonUtil.getSelectedProjectList(getJsonFromMsg(message)));
                        sAdapter.notifyDataSetChanged();
                    }
                    smartRefreshLayout.finishLoadmore();

                }
                // The listener is set again after every success because page 1 creates a fresh
                // adapter.
                sAdapter.setOnItemClickListener(this);
            } else {
                // Undoing the increment makes the next load-more ask for the same page again. For
                // example, a failed page 3 sets p back to 2, and the next scroll requests 3 again.
                // Page 1 is never decremented.
                if (p > 1) {
                    p--;
                }
                smartRefreshLayout.finishLoadmore();
                ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(message)));
            }

        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        judgeType_lx(intent, position);
    }

    private void judgeType_lx(Intent intent, int position) {
        // type_lx "1" opens DetailsActivity with an article URL built from a_id and the current
        // token. "2" opens SeePDFDetailActivity with fj_drss as its url. "3" opens
        // HomeVideoActivity with a_id and a_pic.
        if (datas.get(position).getType_lx().equals("1")) {
            intent.setClass(this, DetailsActivity.class);
            intent.putExtra("url", "https://app.example/Mobile/Xiangmu/article?id=" + datas.get(position).getA_id() + "&token=" + SharedPreferencesUtil.getToken(this));
        } else if (datas.get(position).getType_lx().equals("2")) {
            intent.setClass(this, SeePDFDetailActivity.class);
            intent.putExtra("a_id", datas.get(position).getA_id());
            intent.putExtra("type", 8);
            intent.putExtra("url", datas.get(position).getFj_drss());
        } else if (datas.get(position).getType_lx().equals("3")) {
            intent.setClass(this, HomeVideoActivity.class);
            intent.putExtra("a_id", datas.get(position).getA_id());
            intent.putExtra("a_pic", datas.get(position).getA_pic());
            intent.putExtra("type", 8);
        }

        // The share URL and title are added whatever the item's type_lx.
        intent.putExtra("weixin_share_url", datas.get(position).getShareweb());
        intent.putExtra("weixin_share_content", datas.get(position).getA_title());
        startActivity(intent);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // p is advanced before the request. handleMsg rolls it back if the reply is not a success.
        p++;
        if (isTimeSelect){
            getListAsTime();

        }else {
            getListData();
        }
    }
}
