/*
 * Shows a paged list of festival activity items and routes taps on them to content, purchase or
 * share-to-unlock screens. Items are fetched by POST, filtered by category (cid), content type,
 * sort order (orderlx) and page number p. init sets the starting filters and asks for page 1.
 * handleMsg fills the datas list behind the adapter and, on the first successful reply only,
 * builds the category grid and three filter popups. Each filter change, grid tap or refresh resets
 * p to 1 and fetches again, while load-more advances p. EventBus events update flags on the last
 * tapped item.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.adapter.EuropeCourseAdapter;
import com.galtavia.yingpu.adapter.EuropeCourseHeardAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.InternationalListBean;
import com.galtavia.yingpu.bean.ListHeardBean;
import com.galtavia.yingpu.bean.eventbusBean.FestivalEvent;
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
 * 节日活动列表
 */
public class FestivalActivity extends BaseActivity implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener {

    /**
     * Read once in init and sent with every list request.
     */
    private String token;
    private RelativeLayout back_rl, search_rl;
    private TextView title_tv;
    private MyRecyclerView recyclerView;
    private EuropeCourseHeardAdapter heardAdapter;
    private PageGridView title_gridView;
    private TextView title1, title2, title3;
    private List<ListHeardBean> heardData = new ArrayList<>();
    private EuropeCourseAdapter Adapter;
    private List<InternationalListBean> datas = new ArrayList<>();
    private SelectedPopWindow popWindow1, popWindow2, popWindow3;
    /**
     * Request filters; an empty string sends no restriction. Each popup callback sets one of them
     * from its selected position and leaves the others, so filters combine.
     */
    private String cid, orderlx, type;
    /**
     * p is the 1-based page last requested and size the fixed page_size. p is stepped back when a
     * later page fails or comes back empty.
     */
    private int p = 1, size = 10;
    private int num;
    /**
     * Cleared after the first successful reply, so the category header and popups are built once
     * and later replies don't rebuild them.
     */
    private boolean isFirstIn = true;
    private ImageView international_dian_3, international_dian_4;
    private LinearLayout international_dian_ll;
    /**
     * Launch mode from the "type" extra; only the value 1 makes init take a preset cid from the
     * intent.
     */
    private int type_c;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_international);
    }

    @Override
    protected void init() {
        // Paired with unregister in onDestroy; onFestivalEvent only receives events while
        // registered.
        EventBus.getDefault().register(this);

        token = SharedPreferencesUtil.getToken(FestivalActivity.this);
        type_c = getIntent().getIntExtra("type", 0);
        if (type_c == 1) {
            cid = getIntent().getStringExtra("cid");
        } else {
            cid = "";
        }


        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.home_but_7));

        recyclerView = (MyRecyclerView) findViewById(R.id.international_recyclerView);
        recyclerView.addItemDecoration(new MyItemDecoration());
        recyclerView.isEnablePullRefresh(false);

        num = 0;
        type = "";
        orderlx = "";

        // The first request uses p = 1 with empty type and order, and either the preset cid or an
        // empty one.
        getListData();
    }

    /**
     * Builds the POST form from the current field values, so callers set p and the filters before
     * calling. page and page_size go as decimal strings, e.g. "1" and "10".
     */
    private void getListData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);
        map.put("orderlx", orderlx);
        map.put("type", type);
        map.put("page", p + "");
        map.put("page_size", size + "");

        // TAG_FESTIVAL is the message tag that handleMsg switches on to recognise this reply.
        getData(TagConfig.TAG_FESTIVAL, "https://teacher.example/API/Huodong/huodonglist", map, dialog, HTTP_METHOD.POST);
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
        LogBaseInfo("getJsonFromMsg(msg)=" + getJsonFromMsg(msg));

        switch (msg.what) {
            case TagConfig.TAG_FESTIVAL:
                // Only a response with code 0 changes the list; any other code leaves datas and
                // the adapter as they were, and a failed later page steps p back.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    if (isFirstIn) {
                        heardData = JsonUtil.getListHeard(getJsonFromMsg(msg));
                        setHeaderRecycleView();
                        isFirstIn = false;
                    }

                    // Page 1 replaces the list, so rows from an earlier filter are dropped before
                    // new rows are added; later pages append.
                    if (p == 1) {
                        datas.clear();
                    }

                    // Three outcomes. Rows found are appended and shown. No rows on page 1 shows
                    // an empty list with a "no data" toast. No rows on a later page undoes the p++
                    // from onLoadMore, so the next load-more asks for the same page again.
                    if (JsonUtil.getFestivalList(getJsonFromMsg(msg)).size() != 0) {
                        datas.addAll(JsonUtil.getFestivalList(getJsonFromMsg(msg)));
                        if (p == 1) {
                            // A new adapter and layout manager are set on each page-1 result.
                            // Later pages reuse the same adapter over the shared datas list and
                            // only notify it.
                            Adapter = new EuropeCourseAdapter(FestivalActivity.this, datas);
                            recyclerView.setLayoutManager(new LinearLayoutManager(FestivalActivity.this));
                            recyclerView.setAdapter(Adapter);
                        } else {
                            Adapter.notifyDataSetChanged();
                        }
                        // The item and refresh listeners are attached only after a non-empty
                        // result, so load-more callbacks cannot start before the first rows are
                        // shown.
                        Adapter.setOnItemClickListener(this);
                        recyclerView.setOnRefreshListener(this);
                        // Stops the indicator that matches the request: page 1 ends refresh, later
                        // pages end load-more.
                        if (p == 1) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadMore();
                        }
                    } else if (p == 1) {
                        datas.clear();
                        Adapter = new EuropeCourseAdapter(FestivalActivity.this, datas);
                        recyclerView.setLayoutManager(new LinearLayoutManager(FestivalActivity.this));
                        recyclerView.setAdapter(Adapter);
                        ToastUtil.showToast(FestivalActivity.this, "暂无数据");

                    } else {
                        p--;
                        ToastUtil.showToast(FestivalActivity.this, "没有更多了");
                        recyclerView.stopLoadMore();
                    }
                } else if (p > 1) {
                    // A non-zero code on a later page undoes its increment. For example, a failed
                    // page 3 sets p back to 2, so the next load-more asks for page 3 again.
                    p--;
                    recyclerView.stopLoadMore();
                }
                break;
        }
    }

    /**
     * Binds the category grid and the three filter popups to heardData. Called once from handleMsg
     * after the first successful reply.
     */
    public void setHeaderRecycleView() {
        title_gridView = (PageGridView) findViewById(R.id.international_title_pageGridView);
        title1 = (TextView) findViewById(R.id.international_title1);
        title2 = (TextView) findViewById(R.id.international_title2);
        title3 = (TextView) findViewById(R.id.international_title3);
        international_dian_ll = (LinearLayout) findViewById(R.id.international_dian_ll);
        international_dian_3 = (ImageView) findViewById(R.id.international_dian_3);
        international_dian_4 = (ImageView) findViewById(R.id.international_dian_4);

        int width = getResources().getDisplayMetrics().widthPixels;
        // Grid cells are a quarter of the screen width tall, e.g. 270 px on a 1080 px wide screen.
        int height = width / 4;

        heardAdapter = new EuropeCourseHeardAdapter(FestivalActivity.this, heardData, height);
        title_gridView.setAdapter(heardAdapter);

        // A grid tap filters by that category directly, using position as the heardData index; it
        // does not change the title1 label.
        title_gridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(PageGridView pageGridView, int position) {
                p = 1;
                cid = heardData.get(position).getCid();
                getListData();
            }
        });

        title1.setText("全部");
        title3.setText("默认排序");

        final List<String> list2 = new ArrayList<>();
        list2.add("所有类型");
        list2.add("文章");
        list2.add("文档");
        list2.add("视频");

        popWindow2 = new SelectedPopWindow(FestivalActivity.this, list2, 2);

        final List<String> list3 = new ArrayList<>();
        list3.add("默认排序");
        list3.add("阅读量");
        list3.add("收藏量");

        popWindow3 = new SelectedPopWindow(FestivalActivity.this, list3, 3);

        popWindow2.setPopSelectedTowOnClick(new SelectedPopWindow.SelectedTowCallBack() {
            @Override
            public void onSelectedTowCallBackListener(int position) {
                title2.setText(list2.get(position).toString());
                popWindow2.dismiss();
                p = 1;
                // Index 0 ("所有类型") clears the filter. Other choices send their index, e.g.
                // choosing "视频" at index 3 sends type "3".
                if (position == 0) {
                    type = "";
                } else {
                    type = position + "";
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
                // Same mapping for sorting: index 0 clears orderlx, "阅读量" at index 1 sends "1",
                // and "收藏量" sends "2".
                if (position == 0) {
                    orderlx = "";
                } else {
                    orderlx = position + "";
                }
                getListData();
            }
        });

        // 分页指示点：每页 8 个分类
        int l = 0;
        if (heardData != null) {
            l = heardData.size();
        }
        // Dot visibility by category count. Up to 8 hides the dot row; 9–16 shows the row; 17–24
        // also shows dot 3; 25–32 also shows dot 4. Above 32 no branch runs, so the views keep
        // their layout visibility. Example: 20 categories shows the row and dot 3.
        if (l <= 8) {
            international_dian_ll.setVisibility(View.GONE);
        } else if (l > 8 && l <= 16) {
            international_dian_ll.setVisibility(View.VISIBLE);
        } else if (l > 16 && l <= 24) {
            international_dian_ll.setVisibility(View.VISIBLE);
            international_dian_3.setVisibility(View.VISIBLE);
        } else if (l > 24 && l <= 32) {
            international_dian_ll.setVisibility(View.VISIBLE);
            international_dian_3.setVisibility(View.VISIBLE);
            international_dian_4.setVisibility(View.VISIBLE);
        }

        // "全部" is prepended, so popup position n maps to heardData[n - 1], which is why the
        // callback below subtracts one.
        final List<String> list1 = new ArrayList<>();
        list1.add("全部");
        for (int i = 0; i < l; i++) {
            list1.add(heardData.get(i).getClass_title());
        }
        popWindow1 = new SelectedPopWindow(FestivalActivity.this, list1, 1);

        popWindow1.setPopSelectedOneOnClick(new SelectedPopWindow.SelectedOneCallBack() {
            @Override
            public void onSelectedOneCallBackListener(int position) {
                title1.setText(list1.get(position).toString());
                popWindow1.dismiss();

                p = 1;
                if (position == 0) {
                    cid = "";
                } else {
                    cid = heardData.get(position - 1).getCid();
                }
                getListData();
            }
        });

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
     * Adapter position of the last tapped item, read later by onFestivalEvent to update that item.
     */
    private int clickPosition;

    // Recycler监听
    @Override
    public void onItemClick(View view, int position) {
        // Positions are offset by one: position 0 has no datas entry and is ignored, and position
        // n reads datas[n - 1].
        clickPosition = position;

        // Checks run in this order. An item already bought opens its content. only_buy "1" forces
        // the single-purchase page. SVIP users or unlocked items open the content. Share-enabled
        // items go to the share/pay dialog. A free price opens the content. Anything else goes to
        // the upgrade-or-buy page.
        if (position > 0) {
            Intent intent = new Intent();
            if ("1".equals(datas.get(position - 1).getIf_buy())) {
                judgeType_lx(intent, position);

            } else {
                if ("1".equals(datas.get(position - 1).getOnly_buy())) {
                    intent.setClass(FestivalActivity.this, SingleBuyActivity.class);
                    intent.putExtra("a_id", datas.get(position - 1).getGj_id());
                    intent.putExtra("type", 7);
                    intent.putExtra("BuyPrice", datas.get(position - 1).getBuy_price());
                    intent.putExtra("SingleBuyPageFather", "FestivalActivity");  // 单次购买的父页面
                    startActivity(intent);

                } else {
                    if ("1".equals(SharedPreferencesUtil.getIsSVIP(FestivalActivity.this))
                            || "1".equals(datas.get(position - 1).getUnlock())) {

                        judgeType_lx(intent, position);

                    } else {
                        if ("1".equals(datas.get(position - 1).getIs_shareweixin())) {
                            jumpToPayPage(intent, position);

                        } else {
                            // Price is compared as text, so only these three spellings count as
                            // free; a value such as "0.000" goes to the purchase page.
                            if ("0.00".equals(datas.get(position - 1).getBuy_price())
                                    || "0".equals(datas.get(position - 1).getBuy_price())
                                    || "0.0".equals(datas.get(position - 1).getBuy_price())) {

                                judgeType_lx(intent, position);

                            } else {
                                // 升级、购买
                                intent.setClass(FestivalActivity.this, SVipAndSingleBuyActivity.class);
                                intent.putExtra("a_id", datas.get(position - 1).getGj_id());
                                intent.putExtra("type", 7);
                                intent.putExtra("BuyPrice", datas.get(position - 1).getBuy_price());
                                intent.putExtra("SingleBuyPageFather", "FestivalActivity");  // 单次购买的父页面
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the item by its type_lx. "1" gives an article page whose URL carries the item id and
     * the stored token. "2" gives the PDF viewer with the attachment address. "3" gives the video
     * page with its picture. The share URL and title are added for every type before starting.
     */
    private void judgeType_lx(Intent intent, int position) {
        if (datas.get(position - 1).getType_lx().equals("1")) {
            intent.setClass(FestivalActivity.this, DetailsActivity.class);
            // The token is read from preferences at tap time, not from the token field.
            intent.putExtra("url", "https://teacher.example/Mobile/Huodong/article?id=" + datas.get(position - 1).getGj_id() + "&token=" + SharedPreferencesUtil.getToken(FestivalActivity.this));

        } else if (datas.get(position - 1).getType_lx().equals("2")) {
            intent.setClass(FestivalActivity.this, SeePDFDetailActivity.class);
            intent.putExtra("a_id", datas.get(position - 1).getGj_id());
            intent.putExtra("type", 7);
            intent.putExtra("url", datas.get(position - 1).getFj_drss());

        } else if (datas.get(position - 1).getType_lx().equals("3")) {
            intent.setClass(FestivalActivity.this, HomeVideoActivity.class);
            intent.putExtra("a_id", datas.get(position - 1).getGj_id());
            intent.putExtra("a_pic", datas.get(position - 1).getA_pic());
            intent.putExtra("type", 7);
        }

        intent.putExtra("weixin_share_url", datas.get(position - 1).getShareweb());
        intent.putExtra("weixin_share_content", datas.get(position - 1).getA_title());

        startActivity(intent);
    }

    /**
     * Sends the item to the share/pay dialog with its id, price and share details; both PageFather
     * and SingleBuyPageFather name this activity.
     */
    private void jumpToPayPage(Intent intent, int position) {
        // 去支付页面
        intent.setClass(FestivalActivity.this, BuyDialogShareActivity.class);
        intent.putExtra("a_id", datas.get(position - 1).getGj_id());
        intent.putExtra("type", 7);
        intent.putExtra("price", datas.get(position - 1).getBuy_price());
        intent.putExtra("PageFather", "FestivalActivity");

        intent.putExtra("SingleBuyPageFather", "FestivalActivity");
        intent.putExtra("weixin_share_url", datas.get(position - 1).getShareweb());
        intent.putExtra("weixin_share_content", datas.get(position - 1).getA_title());
        startActivity(intent);
    }

    /**
     * Runs on the main thread because it touches the adapter. Only the unlock and single-purchase
     * success messages change anything. It relies on clickPosition and datas still pointing at the
     * item that started the unlock or purchase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFestivalEvent(FestivalEvent event) {
        LogBaseInfo("onFestivalEventEvent: " + event.getMessage());
        switch (event.getMessage().toString()) {
            case "已解锁":
                // With unlock set to "1", the next tap on this item opens it directly through the
                // SVIP/unlock branch of onItemClick.
                datas.get(clickPosition - 1).setUnlock("1");
                Adapter.notifyDataSetChanged();
                break;
            case "解锁失败":
                break;
            case "已分享":
                break;
            case "节日活动单次购买成功":
                // With if_buy set to "1", later taps on this item go straight to judgeType_lx.
                datas.get(clickPosition - 1).setIf_buy("1");
                Adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 with the current filters; handleMsg then replaces datas.
        p = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // Increments before requesting; handleMsg steps p back if that page fails or is empty.
        p++;
        getListData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // num only moves from 0 to 1 here; init sets it to 0.
        if (num == 0) {
            num = 1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding a reference to this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
