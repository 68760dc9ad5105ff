/*
 * Shows a paged list of training items with pull-to-refresh and load-more. Header entries switch
 * the category, and two title actions switch between the type 0 and type 1 lists. Every path ends
 * in getPostData, which posts the current token, type, cid, page and page size, and handleMsg
 * rebuilds or extends the list from the reply. The fields p, type, cid and isCan hold the shared
 * query state: callbacks change them and reset p to 1 before requesting, and handleMsg reads p to
 * decide whether to replace the list or append to it. Adapter callbacks are registered on each
 * adapter instance, so setAdapterClick runs again whenever a new adapter is built.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.EuropeCourse;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.LineTrainAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.LineTrainListBean;
import com.galtavia.yingpu.bean.ListHeardBean;
import com.galtavia.yingpu.data.ShareType;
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

@Deprecated
public class LineTrainActivity extends BaseActivity {
    private final String TAG = "LineTrainActivity";
    private RelativeLayout back_rl;
    private TextView title_tv;
    private MyRecyclerView recyclerView;
    private LineTrainAdapter Adapter;
    private List<ListHeardBean> heardData = new ArrayList<>();
    private List<LineTrainListBean> data = new ArrayList<>();
    /**
     * Current page, starting at 1. Load-more advances it and it is stepped back when that page
     * yields nothing.
     */
    private int p = 1;
    private int p_size = 10;
    private int type,type_c;
    /**
     * Category filter sent as cid. Empty means no category, and a header tap replaces it.
     */
    private String cid = "";
    /**
     * Handed to the adapter only when one is constructed. A change therefore reaches the list only
     * after page 1 is reloaded and a new adapter is built.
     */
    private Boolean isCan = true;
    private String token;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_linetrain);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);
        type_c = getIntent().getIntExtra("type", 0);
        // Only a type extra of 1 reads cid from the intent; any other value starts with no
        // category filter.
        if (type_c == 1) {
            cid = getIntent().getStringExtra("cid");
        } else {
            cid = "";
        }
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.home_but_4));
        recyclerView = (MyRecyclerView) findViewById(R.id.lineTrain_recyclerView);
        recyclerView.addItemDecoration(new MyItemDecoration());
        Adapter = new LineTrainAdapter(this, data, heardData,isCan);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(Adapter);
        recyclerView.setOnRefreshListener(new MyRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1. Load-more advances p before requesting, and
                // handleMsg steps it back when that page does not load.
                p = 1;
                getPostData();
            }

            @Override
            public void onLoadMore() {
                p++;
                getPostData();
            }
        });
        getPostData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * 数据请求
     */
    private void getPostData() {
        String url = "https://app.example/API/Peixun/peixunlist";
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("yytype", "" + type);
        map.put("cid", cid);
        map.put("page", "" + p);
        map.put("page_size", "" + p_size);
        getData(TagConfig.TAG_LINETRAIN_LIST, url, map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        Log.i(TAG, getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_LINETRAIN_LIST:
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    heardData = JsonUtil.getListHeard(getJsonFromMsg(msg));
                    Adapter.notifyDataSetChanged();
                    // Registers callbacks on the current adapter, which may be replaced below; the
                    // second call after the replacement covers the new instance.
                    setAdapterClick();
                    // A page-1 reply replaces the list, so old rows are dropped before the new
                    // ones are added.
                    if (p == 1) {
                        data.clear();
                    }
                    // A null peixun_list means the page has no rows; this is how the end of the
                    // list is detected.
                    if (JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("peixun_list") != null) {
                        data.addAll(JsonUtil.getLineTrainList(getJsonFromMsg(msg)));
                        // Page 1 builds a fresh adapter so that the current isCan and heardData
                        // are passed in. Later pages append to the same data list and only notify.
                        if (p == 1) {
                            Adapter = new LineTrainAdapter(this, data, heardData,isCan);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                            recyclerView.setAdapter(Adapter);
                        } else {
                            Adapter.notifyDataSetChanged();
                        }
                        Adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, int position) {
                                Intent intent = new Intent(LineTrainActivity.this, DetailsActivity.class);
                                // Adapter positions run two ahead of indexes in data, so position
                                // 2 opens data.get(0). The token is read again here for the detail
                                // URL.
                                intent.putExtra("url", "https://app.example/Mobile/Peixun/peixun_xq?id=" + data.get(position - 2).getTrain_id() + "&token=" + SharedPreferencesUtil.getToken(LineTrainActivity.this));
                                intent.putExtra("shareType",ShareType.XianXiaPeiXun);
                                intent.putExtra("weixin_share_url",data.get(position - 2).getWeixin_share());
                                intent.putExtra("weixin_share_content",data.get(position - 2).getTrain_title());

                                intent.putExtra("buy_price",data.get(position - 2).getPrice());
                                intent.putExtra("only_buy",data.get(position - 2).getOnly_buy());
                                intent.putExtra("LineTrainTag","LineTrainTag");

                                startActivity(intent);
                            }
                        });
                        setAdapterClick();
                        if (p == 1) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadMore();
                        }
                    } else {
                        // An empty first page still rebuilds the adapter, so the list shows no
                        // rows while the headers remain, and the refresh indicator is stopped.
                        if (p == 1) {
                            data.clear();
                            Adapter = new LineTrainAdapter(this, data, heardData,isCan);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                            recyclerView.setAdapter(Adapter);
                            setAdapterClick();
                            recyclerView.stopRefresh();
                            ToastUtil.showToast(this, "暂无数据");
                        } else {
                            // Undoes the p++ from onLoadMore so the next load-more asks for the
                            // same page again: p goes from 2 to 3, page 3 comes back empty, p
                            // returns to 2, and the next load-more requests 3 once more.
                            p--;
                            recyclerView.stopLoadMore();
                            ToastUtil.showToast(this, "没有更多了");
                        }
                    }
                } else if (p == 1) {
                    recyclerView.stopRefresh();
                } else {
                    p--;
                    recyclerView.stopLoadMore();
                }
                break;
        }
    }

    /**
     * Adapter注册点击事件
     */
    private void setAdapterClick() {
        Adapter.setHeardCallBack(new EuropeCourse.HeardCallBack() {
            @Override
            public void onHeardCallBackListener(int position) {
                // A header tap sets the category from heardData at that position and restarts at
                // page 1.
                cid = heardData.get(position).getCid();
                p = 1;
                getPostData();
            }
        });

        Adapter.setTitleYuYueCallBack(new LineTrainAdapter.TitleYuYueCallBack() {
            @Override
            public void onTitleYuYueCallBackListener() {
                // The two title actions set type, sent as yytype, together with isCan: type 0 goes
                // with true, type 1 with false.
                isCan = true;
                type = 0;
                p = 1;
                getPostData();
            }
        });

        Adapter.setTitleEndCallBack(new LineTrainAdapter.TitleEndCallBack() {
            @Override
            public void onTitleEndCallBackListener() {
                isCan = false;
                type = 1;
                p = 1;
                getPostData();
            }
        });


    }

}
