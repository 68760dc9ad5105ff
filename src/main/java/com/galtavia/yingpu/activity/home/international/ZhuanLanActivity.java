/*
 * Shows a column's header and a two-column grid of its items, narrowed by three dropdown filters
 * and paged by pulling up at the bottom. init sends only the header request; its reply fills the
 * picture and description, builds one SelectedPopWindow per filter group from the first three
 * entries of data.sift, attaches the menu click listeners, resets every filter to its top level
 * and then requests page 1 of the list. Each filter choice resets pageNumber to 1 and requests
 * again, and load-more increments it; the list reply replaces mDatas on page 1 and appends on
 * later pages. Tapping an item opens ZhuanLanListActivity for that item.
 */
package com.galtavia.yingpu.activity.home.international;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.ZhuanLanAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.zhuanlanBean.ZhuanLanHeaderBean;
import com.galtavia.yingpu.bean.zhuanlanBean.ZhuanLanListBean;
import com.galtavia.yingpu.bean.zhuanlanBean.ZhuanLanSiftFatherBean;
import com.galtavia.yingpu.bean.zhuanlanBean.ZhuanLanSiftSonBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.pop.SelectedPopWindow;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhuanLanActivity extends BaseActivity implements OnRecyclerViewItemClickListener,
        OnRefreshListener, OnLoadmoreListener {

    private TextView title_tv;
    private RelativeLayout back_rl;
    private LinearLayout pop_ll1, pop_ll2, pop_ll3;
    private ImageView iv;
    private TextView tv, textView1, textView2, textView3;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private SelectedPopWindow popWindow1, popWindow2, popWindow3;
    private ZhuanLanAdapter adapter;
    /**
     * Backing list handed to the adapter; the list reply clears or extends this same list in
     * place, then the adapter is rebuilt or notified.
     */
    private List<ZhuanLanListBean> mDatas = new ArrayList<>();
    /**
     * Each filter is sent as a level and id pair: level "1" with an empty id means the group's top
     * entry with no child chosen, level "2" with a child's sift_id means that child. They stay
     * null until the header reply sets them.
     */
    private String sift_type1_level, sift_type2_level, sift_type3_level;
    private String sift_type1, sift_type2, sift_type3;
    private List<ZhuanLanSiftFatherBean> zhuanLanSiftFatherBeanList;
    /**
     * 1-based page sent with each list request; page 1 means the reply replaces the grid instead
     * of extending it.
     */
    private int pageNumber = 1;
    private String cid;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_international_zhuanlan);
    }

    @Override
    protected void init() {
        cid = getIntent().getStringExtra("cid");
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("" + getIntent().getStringExtra("titleName"));
        pop_ll1 = (LinearLayout) findViewById(R.id.international_pearson_ll1);
        pop_ll2 = (LinearLayout) findViewById(R.id.international_pearson_ll2);
        pop_ll3 = (LinearLayout) findViewById(R.id.international_pearson_ll3);
        textView1 = (TextView) findViewById(R.id.international_pearson_title1);
        textView2 = (TextView) findViewById(R.id.international_pearson_title2);
        textView3 = (TextView) findViewById(R.id.international_pearson_title3);
        iv = (ImageView) findViewById(R.id.international_pearson_iv);
        tv = (TextView) findViewById(R.id.international_pearson_tv);

        recyclerView = (RecyclerView) findViewById(R.id.international_pearson_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.international_pearson_smartrefreshl);
        // Pull-to-refresh is off; only loading more at the bottom is enabled, and onRefresh just
        // finishes a refresh.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);

        // The list is not requested here, because the filter values and menus it needs are set
        // only by the header reply.
        getHeaderData();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_ZHUAN_LAN_HEADER:
                int code = JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code");
                if (code == 0) {
                    JSONObject data = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data");
                    JSONObject object = data.getJSONObject("class");
                    // Picture and description come from data.class and the filter groups from
                    // data.sift; the sift array must hold at least three groups, as indexes 0 to 2
                    // are read directly.
                    ZhuanLanHeaderBean headerBean = JsonUtil.getZhuanLanHeaderBean(object);
                    zhuanLanSiftFatherBeanList = new ArrayList<>();
                    JSONArray array = data.getJSONArray("sift");
                    zhuanLanSiftFatherBeanList.addAll(JsonUtil.getZhuanLanSiftList(array));
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.loading_list)
                            .error(R.mipmap.loading_list);
                    Glide.with(getApplicationContext())
                            .setDefaultRequestOptions(options)
                            .load(headerBean.getClass_pic())
                            .into(iv);
                    tv.setText("" + headerBean.getDescription());

                    textView1.setText("" + zhuanLanSiftFatherBeanList.get(0).getA_title());
                    // Menu entries are the group's own title at index 0, then each child title in
                    // order; a null child list leaves only the group title. Example: children A
                    // and B give [group, A, B], so choosing position 2 selects child index 1, B.
                    final List<String> list1 = new ArrayList<>();
                    list1.add(zhuanLanSiftFatherBeanList.get(0).getA_title());
                    final List<ZhuanLanSiftSonBean> list1son = zhuanLanSiftFatherBeanList.get(0).getChild_next();
                    int son1Size = 0;
                    if (null != list1son) {
                        son1Size = list1son.size();
                    }
                    for (int i = 0; i < son1Size; i++) {
                        list1.add(list1son.get(i).getA_title());
                    }
                    popWindow1 = new SelectedPopWindow(ZhuanLanActivity.this, list1, 1);
                    popWindow1.setPopSelectedOneOnClick(new SelectedPopWindow.SelectedOneCallBack() {
                        @Override
                        public void onSelectedOneCallBackListener(int pos) {
                            textView1.setText(list1.get(pos).toString());
                            popWindow1.dismiss();
                            pageNumber = 1;
                            if (pos == 0) {
                                sift_type1_level = "1";
                                sift_type1 = "";
                            } else {
                                sift_type1_level = "2";
                                sift_type1 = list1son.get(pos - 1).getSift_id();
                            }
                            LogBaseInfo("sift_type1=" + sift_type1);
                            getZhuanLanListData();
                        }
                    });

                    // The second group repeats the same construction with its own menu, labels,
                    // callback and filter pair.
                    textView2.setText("" + zhuanLanSiftFatherBeanList.get(1).getA_title());
                    final List<String> list2 = new ArrayList<>();
                    list2.add(zhuanLanSiftFatherBeanList.get(1).getA_title());
                    final List<ZhuanLanSiftSonBean> list2son = zhuanLanSiftFatherBeanList.get(1).getChild_next();
                    int son2Size = 0;
                    if (null != list2son) {
                        son2Size = list2son.size();
                    }
                    for (int i = 0; i < son2Size; i++) {
                        list2.add(list2son.get(i).getA_title());
                    }
                    popWindow2 = new SelectedPopWindow(ZhuanLanActivity.this, list2, 2);
                    popWindow2.setPopSelectedTowOnClick(new SelectedPopWindow.SelectedTowCallBack() {
                        @Override
                        public void onSelectedTowCallBackListener(int pos) {
                            textView2.setText(list2.get(pos).toString());
                            popWindow2.dismiss();
                            pageNumber = 1;
                            if (pos == 0) {
                                sift_type2_level = "1";
                                sift_type2 = "";
                            } else {
                                sift_type2_level = "2";
                                sift_type2 = list2son.get(pos - 1).getSift_id();
                            }
                            LogBaseInfo("sift_type2=" + sift_type2);
                            getZhuanLanListData();
                        }
                    });

                    // The third group repeats the construction once more, reading sift index 2.
                    textView3.setText("" + zhuanLanSiftFatherBeanList.get(2).getA_title());
                    final List<String> list3 = new ArrayList<>();
                    list3.add(zhuanLanSiftFatherBeanList.get(2).getA_title());
                    final List<ZhuanLanSiftSonBean> list3son = zhuanLanSiftFatherBeanList.get(2).getChild_next();
                    int son3Size = 0;
                    if (null != list3son) {
                        son3Size = list3son.size();
                    }
                    for (int i = 0; i < son3Size; i++) {
                        list3.add(list3son.get(i).getA_title());
                    }
                    popWindow3 = new SelectedPopWindow(ZhuanLanActivity.this, list3, 3);
                    popWindow3.setPopSelectedThreeOnClick(new SelectedPopWindow.SelectedThreeCallBack() {
                        @Override
                        public void onSelectedThreeCallBackListener(int pos) {
                            textView3.setText(list3.get(pos).toString());
                            popWindow3.dismiss();
                            pageNumber = 1;
                            if (pos == 0) {
                                sift_type3_level = "1";
                                sift_type3 = "";
                            } else {
                                sift_type3_level = "2";
                                sift_type3 = list3son.get(pos - 1).getSift_id();
                            }
                            LogBaseInfo("sift_type3=" + sift_type3);
                            getZhuanLanListData();
                        }
                    });

                    // The strips open their menus only once the header reply has built them,
                    // because these listeners are attached here rather than in init.
                    pop_ll1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popWindow1.showPopupWindow(textView1);
                        }
                    });
                    pop_ll2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popWindow2.showPopupWindow(textView2);
                        }
                    });
                    pop_ll3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popWindow3.showPopupWindow(textView3);
                        }
                    });
                    // All three filters start at their top level before the first list request.
                    sift_type1_level = "1";
                    sift_type1 = "";
                    sift_type2_level = "1";
                    sift_type2 = "";
                    sift_type3_level = "1";
                    sift_type3 = "";
                    getZhuanLanListData();

                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
            case TagConfig.TAG_ZHUAN_LAN_LIST:

                int listCode = JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code");
                if (listCode == 0) {
                    // Page 1 replaces the contents and builds a new adapter, so the first
                    // successful reply also creates the adapter that later pages notify.
                    if (pageNumber == 1) {
                        mDatas.clear();
                        mDatas.addAll(JsonUtil.getZhuanLanList(getJsonFromMsg(msg)));
                        adapter = new ZhuanLanAdapter(this, mDatas);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(this);
                    } else {
                        // A later page with no items only stops the loading indicator; pageNumber
                        // keeps its incremented value, so the next pull asks for the page after
                        // it.
                        if (JsonUtil.getZhuanLanList(getJsonFromMsg(msg)).size() > 0) {
                            // The reply is parsed again to get the items appended to the grid.
                            mDatas.addAll(JsonUtil.getZhuanLanList(getJsonFromMsg(msg)));
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.finishLoadmore();
                        } else {
                            smartRefreshLayout.finishLoadmore();
                        }
                    }
                } else if (listCode == 1) {
                    // Code 1 on page 1 empties the grid, notifying the adapter when one exists,
                    // before the server message is shown; on later pages the loaded items stay.
                    if (pageNumber == 1) {
                        mDatas.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                    smartRefreshLayout.finishLoadmore();
                }
                else {
                    // Any other code only shows the server message and stops the loading
                    // indicator.
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                    smartRefreshLayout.finishLoadmore();
                }
                break;
        }
    }

    /**
     * Posts the token and cid; the reply is handled under TAG_ZHUAN_LAN_HEADER, which builds the
     * filters and starts the list.
     */
    private void getHeaderData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("cid", cid);
        getData(TagConfig.TAG_ZHUAN_LAN_HEADER, "https://api.example/API/Jiaocai/col_index", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * Sends the three level and id pairs with the current page as text, e.g. page 3 goes as "3".
     * The filter values are set by the header reply.
     */
    private void getZhuanLanListData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("cid", cid);
        map.put("sift_type1_level", sift_type1_level);
        map.put("sift_type1", sift_type1);
        map.put("sift_type2_level", sift_type2_level);
        map.put("sift_type2", sift_type2);
        map.put("sift_type3_level", sift_type3_level);
        map.put("sift_type3", sift_type3);
        map.put("page", "" + pageNumber);
        getData(TagConfig.TAG_ZHUAN_LAN_LIST, "https://api.example/API/Jiaocai/col_list", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ZhuanLanListActivity.class);
        intent.putExtra("ZhuanLanName", mDatas.get(position).getA_title());
        intent.putExtra("cid", cid);
        intent.putExtra("col_id", mDatas.get(position).getCol_id());
        startActivity(intent);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        pageNumber++;
        getZhuanLanListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        smartRefreshLayout.finishRefresh();
    }
}
