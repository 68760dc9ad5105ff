/*
 * Shows a paged list of KanDaKaListBean.DataBean entries under a collapsing header. init loads
 * page 1, and each load-more pull appends the next page. getListData posts the current page, and
 * handleMsg parses the reply: on page 1 it builds the adapter, on later pages it appends to
 * rv_list. Tapping a row remembers its position and opens ModuleDaKaWebActivity with that row's
 * fields. A later KandakaEvent carrying the purchased message marks that remembered row as bought.
 * Header offset changes go through titleHandler, which switches the title bar between its
 * collapsed and expanded looks.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.ModuleKanDaKaAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.eventbusBean.KandakaEvent;
import com.galtavia.yingpu.bean.module.KanDaKaListBean;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModuleDaKaActivity extends BaseActivity implements OnLoadmoreListener, OnRecyclerViewItemClickListener {

    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout module_title_appbarlayout;
    private ImageView module_title_iv;
    private TextView module_title_tv;
    private TextView module_title_bar_tv;
    private TextView module_title_tv_jj;
    private ImageView back_iv;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Backing list shared with the adapter. It is cleared and refilled on page 1 and only appended
     * to afterwards, so the adapter must be notified after each change.
     */
    private List<KanDaKaListBean.DataBean> rv_list = new ArrayList<>();
    private ModuleKanDaKaAdapter rv_Adapter;
    /**
     * Page number sent with each request. onLoadmore raises it before the call, and handleMsg
     * lowers it again when the reply code is not "0000".
     */
    private int page = 1;
    private Context mContext;
    /**
     * Position of the last tapped row, or -1 before any tap; onKandakaEvent uses it to update that
     * row.
     */
    private int clickPosition = -1;
    private RelativeLayout module_title_bar_rv;

    /**
     * Created during construction on the main thread, so it handles messages there. Message 1
     * applies the collapsed look: solid bar, bar title shown, large title hidden, dark back arrow.
     * Message 2 restores the expanded look with a transparent bar and a white arrow.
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
    protected void setOnCreate() {
        setContentView(R.layout.activity_module_da_ka);
    }

    @Override
    protected void init() {
        mContext = this;
        collapsingToolbarLayout = findViewById(R.id.module_title_colltoolbarlayout);
        module_title_appbarlayout = findViewById(R.id.module_title_appbarlayout);
        module_title_tv = findViewById(R.id.module_title_tv);
        module_title_tv.setText(getResources().getString(R.string.sx_0_kandaka_2));
        module_title_bar_tv = findViewById(R.id.module_title_bar_tv);
        module_title_bar_tv.setText(getResources().getString(R.string.sx_0_kandaka_2));
        module_title_tv_jj = findViewById(R.id.module_title_tv_jj);
        module_title_iv = findViewById(R.id.module_title_iv);
        module_title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.module_three_kandaka));
        module_title_tv_jj.setText("跟名师跨越式提升");
        setTalkingDataString("安卓-看大咖");
        module_title_bar_rv = findViewById(R.id.module_title_bar_rv);

        module_title_appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the header's vertical offset: zero when fully expanded and negative as it
                // collapses. Past 303 the collapsed look is sent, and under 300 the expanded look.
                // Offsets from 300 to 303, such as -302, send nothing, so the bar keeps its last
                // look instead of toggling around one threshold.
                if (303 < Math.abs(i)) {
                    LogBaseInfo("合并了");
                    Message msg = new Message();
                    msg.what = 1;
                    titleHandler.sendMessage(msg);
                } else if ((300 > Math.abs(i))) {
                    LogBaseInfo("展开了");
                    Message msg = new Message();
                    msg.what = 2;
                    titleHandler.sendMessage(msg);
                }
            }
        });

        back_iv = findViewById(R.id.module_title_bar_back);
        // The activity itself is the click listener; onClick finishes it when the back arrow is
        // tapped.
        back_iv.setOnClickListener(this);
        recyclerView = findViewById(R.id.module_three_recyclerview);

        // page is reset before the first request so init always asks for page 1.
        page = 1;
        smartRefreshLayout = findViewById(R.id.module_three_srl);
        smartRefreshLayout.setOnLoadmoreListener(this);
        // Only pull-up load-more is active, so after init further pages are fetched only through
        // onLoadmore.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(true);

        getListData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.module_title_bar_back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKandakaEvent(KandakaEvent event) {
        String messge = event.getMessage().toString();
        if (null != messge) {
            if ("已购买".equals(messge)) {
                // -1 means no row has been tapped yet, so the event is ignored. Otherwise that
                // row's if_buy becomes "1" and the whole list redraws.
                if(clickPosition != -1) {
                    rv_list.get(clickPosition).setIf_buy("1");
                    rv_Adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_MASTER_LIST:
                // The reply is parsed with Gson into KanDaKaListBean, and only code "0000" counts
                // as success.
                KanDaKaListBean kanDaKaListBean = new Gson().fromJson(getJsonFromMsg(msg), KanDaKaListBean.class);
                if ("0000".equals(kanDaKaListBean.getCode())) {
                    if ((null != kanDaKaListBean.getData()) && (0 < kanDaKaListBean.getData().size())) {
                        // A first page, or a reply that arrives before any adapter exists,
                        // replaces rv_list and builds a new adapter and layout manager. Later
                        // pages are appended and the existing adapter is notified: for example, a
                        // 10-item page 3 arriving after 20 rows grows the list to 30.
                        if (page == 1 || rv_Adapter == null) {
                            rv_list.clear();
                            rv_list.addAll(kanDaKaListBean.getData());
                            rv_Adapter = new ModuleKanDaKaAdapter(this, rv_list);
                            rv_Adapter.setOnRecyclerViewItemClickListener(this);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                            recyclerView.setAdapter(rv_Adapter);
                        } else {
                            rv_list.addAll(kanDaKaListBean.getData());
                            rv_Adapter.notifyDataSetChanged();
                        }
                        // finishLoadmore runs on every branch, so the footer spinner stops whether
                        // or not data came back.
                        smartRefreshLayout.finishLoadmore();
                    } else {
                        // An empty or missing data list leaves page as raised, so the next pull
                        // asks for the page after it.
                        smartRefreshLayout.finishLoadmore();
                    }
                } else {
                    // Failure undoes the increment from onLoadmore, for example taking page 3 back
                    // to 2, so the next pull retries page 3; the server's msg is shown as a toast.
                    page--;
                    smartRefreshLayout.finishLoadmore();
                    ToastUtils.ShowSystemToast(this, kanDaKaListBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is raised before the request. An error code lowers it again so the same page is
        // requested next time.
        page++;
        getListData();
    }

    private void getListData() {
        Map<String, String> parms = new HashMap<>();
        parms.put("token", SharedPreferencesUtil.getToken(this));
        parms.put("page", page + "");
        // Sends token and page as POST fields tagged TAG_MASTER_LIST, which is the tag handleMsg
        // matches.
        getData(TagConfig.TAG_MASTER_LIST, "https://app.example/API/Master/index", parms, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is saved before leaving so a later KandakaEvent can mark this row. No
        // "action" extra is set, so ModuleDaKaWebActivity reads it as 0.
        clickPosition = position;
        Intent intent = new Intent(mContext, ModuleDaKaWebActivity.class);
        intent.putExtra("a_id", rv_list.get(position).getA_id());
        intent.putExtra("url", rv_list.get(position).getUrl());
        intent.putExtra("if_buy", rv_list.get(position).getIf_buy());
        intent.putExtra("share_url", rv_list.get(position).getShare_url());
        intent.putExtra("title", rv_list.get(position).getA_title());
        mContext.startActivity(intent);
    }
}
