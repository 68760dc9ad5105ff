/*
 * Shows a paged list of teaching-material rows fetched from one POST endpoint, with a header grid
 * of categories and three pop-up filters whose choices are kept in cid, type and age_id. Each
 * filter change or header tap resets the page counter p to 1 and calls getListData. handleMsg
 * receives the reply, builds the header once after the first successful reply, then replaces or
 * appends rows depending on p. Tapping a row checks its bought, single-buy, unlock, share and
 * price flags and opens either a content screen or a purchase screen. EventBus events then update
 * the flags of the last tapped row.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.international.ZhuanLanActivity;
import com.galtavia.yingpu.activity.home.selectProject.SelectProSearchActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.adapter.EuropeCourseAdapter;
import com.galtavia.yingpu.adapter.EuropeCourseHeardAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.InternationalListBean;
import com.galtavia.yingpu.bean.ListHeardBean;
import com.galtavia.yingpu.bean.eventbusBean.InternationalEvent;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.pop.SelectedPopWindow;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyItemDecoration;
import com.galtavia.yingpu.view.MyRecyclerView;
import com.galtavia.yingpu.view.PageGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 国际教材
 */
public class InternationalActivity extends BaseActivity implements MyRecyclerView.OnRefreshListener, OnRecyclerViewItemClickListener {
    private RelativeLayout back_rl;
    private TextView title_tv;
    private RelativeLayout search_rl;
    private MyRecyclerView recyclerView;
    private EuropeCourseAdapter Adapter;
    private List<ListHeardBean> heardData = new ArrayList<>();
    private ImageView international_dian_3;
    private ImageView international_dian_4;
    private List list3 = new ArrayList<>();
    private int num;
    /**
     * Rows backing the list adapter; cleared on page-1 replies and appended on later pages, and
     * the adapter shares this same list, so notifyDataSetChanged is enough after appending.
     */
    private List<InternationalListBean> datas = new ArrayList<>();
    /**
     * Current 1-based page number sent as "page"; raised before a load-more request and lowered
     * again when that request returns no rows or a non-zero code, so the next load-more asks for
     * the same page.
     */
    private int p = 1;
    /**
     * Rows requested per page, sent as page_size.
     */
    private int size = 10;
    private int heard = 0;
    private PageGridView title_gridView;
    private TextView title1, title2, title3;
    private LinearLayout international_dian_ll;
    private SelectedPopWindow popWindow1, popWindow2, popWindow3;
    /**
     * Category filter sent as cid; an empty string means all categories. Set from the intent, the
     * header grid or the first pop-up.
     */
    private String cid;
    /**
     * Content-type and age filters; empty for a pop-up's first entry, otherwise that entry's index
     * as a string, e.g. picking index 2 in the type list sends type=2.
     */
    private String type, age_id;
    private int type_c;
    private EuropeCourseHeardAdapter heardAdapter;
    /**
     * Adapter position of the last tapped row; the event handler updates this row when an unlock
     * or purchase is reported, so it must still point at the row that opened the purchase screen.
     */
    private int clickPosition;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_international);
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // An intent extra "type" of 1 opens the list already filtered by the passed cid; any other
        // value, including the default 0, starts with all categories.
        type_c = getIntent().getIntExtra("type", 0);
        if (type_c == 1) {
            cid = getIntent().getStringExtra("cid");
        } else {
            cid = "";
        }
        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.home_but_1));
        recyclerView = findViewById(R.id.international_recyclerView);
        recyclerView.addItemDecoration(new MyItemDecoration());
        recyclerView.isEnablePullRefresh(false);
        // Filters start empty, meaning no restriction, because getListData below reads them for
        // the first request.
        type = "";
        age_id = "";
        num = 0;
        findViewById(R.id.fj_search_text).setOnClickListener(this);
        // First request; its successful reply also supplies the header categories.
        getListData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.fj_search_text:
                Intent search_intent = new Intent(this, SelectProSearchActivity.class);
                search_intent.putExtra("position", 1);
                startActivity(search_intent);
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // A reply counts as successful only when its JSON code is 0; other codes reach the p > 1
        // branch at the end.
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_INTERNATIONAL_LIST:
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    // The header and pop-ups are built only once, from the first successful reply,
                    // even though later replies carry the same data.
                    if (isFirstIn) {
                        heardData = JsonUtil.getListHeard(getJsonFromMsg(msg));
                        setHeaderRecycleView();
                        isFirstIn = false;
                    }
                    // A page-1 reply replaces the list instead of extending it.
                    if (p == 1) {
                        datas.clear();
                    }
                    // The reply is parsed once for this check and again to append the rows.
                    if (JsonUtil.getInternationalList(getJsonFromMsg(msg)).size() != 0) {
                        datas.addAll(JsonUtil.getInternationalList(getJsonFromMsg(msg)));
                        if (p == 1) {
                            // Page 1 installs a fresh adapter and layout manager; later pages only
                            // notify the existing adapter.
                            Adapter = new EuropeCourseAdapter(this, datas);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                            recyclerView.setAdapter(Adapter);
                        } else {
                            Adapter.notifyDataSetChanged();
                        }
                        Adapter.setOnItemClickListener(this);
                        // The refresh and load-more listener is attached only after a non-empty
                        // page has arrived.
                        recyclerView.setOnRefreshListener(this);
                        if (p == 1) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadMore();
                        }
                    } else if (p == 1) {
                        datas.clear();
                        Adapter = new EuropeCourseAdapter(this, datas);
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        recyclerView.setAdapter(Adapter);
                        ToastUtil.showToast(this, "暂无数据");
                    } else {
                        // An empty later page steps p back so the counter again matches the last
                        // page that had rows.
                        p--;
                        ToastUtil.showToast(this, "没有更多了");
                        recyclerView.stopLoadMore();
                    }
                } else if (p > 1) {
                    p--;
                    recyclerView.stopLoadMore();
                }

        }
    }

    /**
     * 跳转专栏页
     */
    private void goZhuanlan(String title, String pname) {
        Intent go_intent = new Intent(this, ZhuanLanActivity.class);
        go_intent.putExtra("cid", title);
        go_intent.putExtra("titleName", pname);
        startActivity(go_intent);
    }

    /**
     * Starts true so that the first successful list reply builds the header; handleMsg then clears
     * it.
     */
    private boolean isFirstIn = true;

    /**
     * Called from handleMsg once heardData holds the categories; it binds the header grid and
     * dots, creates the three filter pop-ups and wires their selections to getListData.
     */
    public void setHeaderRecycleView() {
        title_gridView = findViewById(R.id.international_title_pageGridView);
        title1 = findViewById(R.id.international_title1);
        title2 = findViewById(R.id.international_title2);
        title3 = findViewById(R.id.international_title3);
        international_dian_ll = findViewById(R.id.international_dian_ll);
        international_dian_3 = findViewById(R.id.international_dian_3);
        international_dian_4 = findViewById(R.id.international_dian_4);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Each grid cell is a quarter of the screen width, e.g. a 1080 px wide screen gives 270 px
        // cells.
        int gvWidth = dm.widthPixels / 4;
        heardAdapter = new EuropeCourseHeardAdapter(this, heardData, gvWidth);
        title_gridView.setAdapter(heardAdapter);
        title_gridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(PageGridView parent, int clickPosition) {
                // p is reset even when the tap leads to another screen.
                p = 1;//当点击这个item的时候，数据初始化（让加载第一页的数据）
                cid = heardData.get(clickPosition).getCid();
                // cid is stored before this switch, so for ids 9 to 20 the field keeps that
                // category after the column screen opens, and later requests from this screen use
                // it; any other id reloads this list filtered by that category.
                switch (cid) {
                    case "9":
                        goZhuanlan(cid, "畅销教材");
                        break;
                    case "10":
                        goZhuanlan(cid, "霍顿米夫林");
                        break;
                    case "11":
                        goZhuanlan(cid, "麦克米伦");
                        break;
                    case "12":
                        goZhuanlan(cid, "培生专区");
                        break;
                    case "13":
                        goZhuanlan(cid, "牛津专区");
                        break;
                    case "14":
                        goZhuanlan(cid, "剑桥专区");
                        break;
                    case "15":
                        goZhuanlan(cid, "麦格劳希尔");
                        break;
                    case "16":
                        goZhuanlan(cid, "圣智专区");
                        break;
                    case "17":
                        goZhuanlan(cid, "自然拼读");
                        break;
                    case "18":
                        goZhuanlan(cid, "英文阅读");
                        break;
                    case "19":
                        goZhuanlan(cid, "技能专区");
                        break;
                    case "20":
                        goZhuanlan(cid, "其它专区");
                        break;
                    default:
                        getListData();
                        break;
                }
            }
        });
        title1.setText("全部");
        title3.setText("默认排序");
        // Type pop-up entries; their index becomes the type value sent, with index 0 meaning no
        // type filter.
        final List list2 = new ArrayList<>();
        list2.add("所有类型");
        list2.add("文章");
        list2.add("文档");
        list2.add("视频");
        popWindow2 = new SelectedPopWindow(this, list2, 2);
        // Age pop-up entries; their index becomes age_id, with index 0 meaning no age filter.
        final List list3 = new ArrayList<>();
        list3.add("默认排序");
        list3.add("0-3岁");
        list3.add("3-6岁");
        list3.add("6-12岁");
        list3.add("12岁以上");
        popWindow3 = new SelectedPopWindow(this, list3, 3);
        popWindow2.setPopSelectedTowOnClick(new SelectedPopWindow.SelectedTowCallBack() {
            @Override
            public void onSelectedTowCallBackListener(int position) {
                title2.setText(list2.get(position).toString());
                popWindow2.dismiss();
                p = 1;
                // The first entry clears the filter; every other entry sends its index.
                if (position == 0) {
                    type = "";
                } else {
                    type = "" + position;
                }
                getListData();
            }
        });
        popWindow3.setPopSelectedThreeOnClick(new SelectedPopWindow.SelectedThreeCallBack() {
            @Override
            public void onSelectedThreeCallBackListener(int position) {
                title3.setText(list3.get(position).toString());
                popWindow3.dismiss();
                p = 1;
                if (position == 0) {
                    age_id = "";
                } else {
                    age_id = "" + position;
                }
                getListData();
            }
        });
        // count stays 0 when no categories were parsed, which hides the dot row and leaves only
        // the "all" entry in the first pop-up.
        int count = 0;
        if (heardData != null) {
            count = heardData.size();
        }
        // The dot row is hidden for up to 8 categories, shown for 9 to 16, and gains dot 3 for 17
        // to 24 and dot 4 for 25 to 32, e.g. 20 categories show the row plus dot 3; counts above
        // 32 change no visibility here.
        if(count<=8){
            international_dian_ll.setVisibility(View.GONE);
        }
        else if(count>8 && count<=16) {
            international_dian_ll.setVisibility(View.VISIBLE);
        } else if(count>16 && count<=24) {
            international_dian_ll.setVisibility(View.VISIBLE);
            international_dian_3.setVisibility(View.VISIBLE);
        } else if(count>24 && count<=32) {
            international_dian_ll.setVisibility(View.VISIBLE);
            international_dian_3.setVisibility(View.VISIBLE);
            international_dian_4.setVisibility(View.VISIBLE);
        }
        // The first entry stands for all categories, followed by the category titles in heardData
        // order, so pop-up position n maps to heardData index n - 1.
        final List list1 = new ArrayList<>();
        list1.add("全部");
        for (int a = 0; a < count; a++) {
            list1.add(heardData.get(a).getClass_title());
        }
        popWindow1 = new SelectedPopWindow(this, list1, 1);
        popWindow1.setPopSelectedOneOnClick(new SelectedPopWindow.SelectedOneCallBack() {
            @Override
            public void onSelectedOneCallBackListener(int position) {
                title1.setText(list1.get(position).toString());
                popWindow1.dismiss();
                p = 1;
                //0代表“全部”
                if (position == 0) {
                    cid = "";
                } else {
                    // Example: choosing position 3 reads the cid of heardData.get(2).
                    cid = heardData.get(position - 1).getCid();
                }
                getListData();
            }
        });
        // Each title opens its own pop-up anchored to that title view.
        title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow1.showPopupWindow(title1);
            }
        });
        title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow2.showPopupWindow(title2);
            }
        });
        title3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow3.showPopupWindow(title3);
            }
        });
    }

    /**
     * Builds the request from the current filters and the page counter; the local map named p
     * hides the page field, so this.p supplies the page number. The reply reaches handleMsg under
     * the same tag.
     */
    private void getListData() {
        Map<String, String> p = new HashMap<>();
        p.put("token", SharedPreferencesUtil.getToken(this));
        p.put("cid", cid);
        p.put("age_id", age_id);
        p.put("type", type);
        p.put("page", "" + this.p);
        p.put("page_size", "" + size);
        getData(TagConfig.TAG_INTERNATIONAL_LIST, "https://api.example/API/Jiaocai/jiaocailist", p, dialog, HTTP_METHOD.POST);
    }

    /**
     * Restarts from page 1, so handleMsg replaces the list instead of appending.
     */
    @Override
    public void onRefresh() {
        p = 1;
        getListData();
    }

    /**
     * Raises the page before requesting it; handleMsg lowers it again if the reply is empty or
     * fails.
     */
    @Override
    public void onLoadMore() {
        p++;
        getListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (num == 0) {
            num = 1;
        }
    }

    /**
     * clickPosition is offset by one from datas, so each row lookup uses clickPosition - 1. Checks
     * in order: already bought opens the content; single-buy allowed opens the single purchase
     * screen; an SVIP user or an unlocked row opens the content; a shareable row opens the
     * share-to-unlock screen; a zero price opens the content; anything else opens the combined
     * SVIP and single purchase screen.
     */
    @Override
    public void onItemClick(View view, int clickPosition) {
        LogBaseInfo("if_buy=" + datas.get(clickPosition - 1).getIf_buy());
        LogBaseInfo("only_buy=" + datas.get(clickPosition - 1).getOnly_buy());
        // Stored so onInternationalEvent can update this row after a purchase or unlock.
        this.clickPosition = clickPosition;
        if(clickPosition > 0) {
           Intent intent = new Intent();
            //表示已解锁
            if ("1".equals(datas.get(clickPosition-1).getIf_buy())) {
                judgeType_lx(intent, clickPosition);
            } else if ("1".equals(datas.get(clickPosition-1).getOnly_buy())) {  //表示可单次购买
                intent.setClass(InternationalActivity.this, SingleBuyActivity.class);
                //a_id就是gj_id
                intent.putExtra("a_id", datas.get(clickPosition-1).getGj_id());
                intent.putExtra("type", 1);
                intent.putExtra("BuyPrice", datas.get(clickPosition-1).getBuy_price());
                intent.putExtra("SingleBuyPageFather", "InternationalActivity");
                startActivity(intent);
            } else {
                if ("1".equals(SharedPreferencesUtil.getIsSVIP(this)) || "1".equals(datas.get(clickPosition-1).getUnlock())) {   //表示是svip或已解锁
                    judgeType_lx(intent, clickPosition);
                } else {//表示非svip,判断是否可分享公号
                    if ("1".equals(datas.get(clickPosition-1).getIs_shareweixin())) {//表示可分享
                        jumpToPayPage(intent, clickPosition);
                    } else {//不可分享
                        // The price is compared as text against "0.00", "0" and "0.0" only; any
                        // other spelling of zero takes the purchase route.
                        if ("0.00".equals(datas.get(clickPosition-1).getBuy_price()) || "0".equals(datas.get(clickPosition-1).getBuy_price()) || "0.0".equals(datas.get(clickPosition-1).getBuy_price())) {//免费
                            judgeType_lx(intent, clickPosition);
                        } else {//收费  走购买页面
                            intent.setClass(InternationalActivity.this, SVipAndSingleBuyActivity.class);
                            intent.putExtra("a_id", datas.get(clickPosition-1).getGj_id());//a_id就是gj_id
                            intent.putExtra("type", 1);
                            intent.putExtra("BuyPrice", datas.get(clickPosition-1).getBuy_price());
                            intent.putExtra("SingleBuyPageFather", "InternationalActivity");
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    // 分类类型
    private void judgeType_lx(Intent intent, int clickPosition) {
        if (datas.get(clickPosition - 1).getType_lx().equals("1")) {
            intent.setClass(this, DetailsActivity.class);
            intent.putExtra("url", "https://api.example/Mobile/Jiaocai/jiaocai_xq?id=" + datas.get(clickPosition - 1).getGj_id() + "&token=" + SharedPreferencesUtil.getToken(this));
        } else if (datas.get(clickPosition - 1).getType_lx().equals("2")) {
            intent.setClass(this, SeePDFDetailActivity.class);
            intent.putExtra("a_id", datas.get(clickPosition - 1).getGj_id());
            intent.putExtra("type", 1);
            intent.putExtra("url", datas.get(clickPosition - 1).getFj_drss());
        } else if (datas.get(clickPosition - 1).getType_lx().equals("3")) {
            intent.setClass(this, HomeVideoActivity.class);
            intent.putExtra("a_id", datas.get(clickPosition - 1).getGj_id());
            intent.putExtra("a_pic", datas.get(clickPosition - 1).getA_pic());
            intent.putExtra("type", 1);
        }
        //用于分享的链接和标题
        intent.putExtra("weixin_share_url", datas.get(clickPosition - 1).getShareweb());
        intent.putExtra("weixin_share_content", datas.get(clickPosition - 1).getA_title());
        startActivity(intent);
    }

    //跳转分享购买页面
    private void jumpToPayPage(Intent intent, int clickPosition) {
        intent.setClass(InternationalActivity.this, BuyDialogShareActivity.class);
        //a_id就是gj_id
        intent.putExtra("a_id", datas.get(clickPosition-1).getGj_id());
        intent.putExtra("type", 1);
        intent.putExtra("price", datas.get(clickPosition-1).getBuy_price());
        intent.putExtra("PageFather", "InternationalActivity");
        intent.putExtra("SingleBuyPageFather", "InternationalActivity");
        intent.putExtra("weixin_share_url", datas.get(clickPosition-1).getShareweb());
        intent.putExtra("weixin_share_content", datas.get(clickPosition-1).getA_title());
        startActivity(intent);
    }

    /**
     * 监听事件，刷新是否解锁状态（分享，单次购买，svip购买）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInternationalEvent(final InternationalEvent event) {
        LogBaseInfo("onInternationalEvent: " + event.getMessage());
        String message = event.getMessage().toString();
        if (message != null) {
            switch (message) {
                case "已解锁":
                    datas.get(clickPosition - 1).setUnlock("1");
                    Adapter.notifyDataSetChanged();
                    break;
                case "已分享":
                    break;

                case "解锁失败":
                    break;
                case "国际教材单次购买成功":
                    datas.get(clickPosition - 1).setIf_buy("1");
                    Adapter.notifyDataSetChanged();
                    break;

            }
        }
    }

    /**
     * Unregistering here pairs with the registration in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
