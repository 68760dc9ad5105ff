/*
 * Lists course items in pages of ten, filtered by category (cid), content type and sort order, and
 * routes a tapped item to its content page or to a purchase or share-to-unlock page. Each filter
 * change resets p to 1 and calls getListData. The reply returns to handleMsg, which builds the
 * header category grid and filter pop-ups once from the first successful reply, then replaces or
 * appends rows. The last tapped row position is kept so EventBus messages can mark that row bought
 * or unlocked; the registration in init is undone in onDestroy.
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
import com.galtavia.yingpu.activity.home.europeCourse.EuropeZhuanLanActivity;
import com.galtavia.yingpu.activity.home.selectProject.SelectProSearchActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.adapter.EuropeCourseAdapter;
import com.galtavia.yingpu.adapter.EuropeCourseHeardAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.InternationalListBean;
import com.galtavia.yingpu.bean.ListHeardBean;
import com.galtavia.yingpu.bean.eventbusBean.EuropeCourseEvent;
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

public class EuropeCourseActivity extends BaseActivity implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener {

    private final String TAG = "EuropeCourseActivity";
    private int num;
    private RelativeLayout back_rl;
    private TextView title_tv;
    private RelativeLayout search_rl;
    private String token;
    private MyRecyclerView recyclerView;
    /**
     * Header categories parsed from the first successful reply. Entries with is_column "1" open a
     * column page, and only those with "2" also appear in the category pop-up.
     */
    private List<ListHeardBean> heardData = new ArrayList<>();
    private EuropeCourseAdapter Adapter;
    private PageGridView title_gridView;
    private EuropeCourseHeardAdapter heardAdapter;
    private TextView title1, title2, title3;
    private LinearLayout international_dian_ll;
    private ImageView international_dian_3, international_dian_4;
    private SelectedPopWindow popWindow1, popWindow2, popWindow3;
    /**
     * Mirrors the category pop-up's titles index for index. Slot 0 is an empty bean for 全部,
     * followed only by the is_column "2" categories, so a pop-up position maps straight to its
     * cid.
     */
    private List<ListHeardBean> heardDataWithoutZhuanlan = new ArrayList<>();
    private List<InternationalListBean> datas = new ArrayList<>();
    /**
     * Category filter sent as cid; empty means all categories. It starts from the cid extra only
     * when the type extra is 1.
     */
    private String cid;
    private String orderlx;
    /**
     * Current page, counted from 1. onLoadMore increments it before the request, and handleMsg
     * steps it back when that page brings nothing or the reply code is not 0.
     */
    private int p = 1;
    private int size = 10;
    private int type_c;
    private String type = "";
    /**
     * Ensures the header grid and pop-ups are built only from the first successful reply.
     */
    private boolean isFirstIn = true;
    /**
     * Adapter position of the last tapped row, one more than its index in datas; read by
     * onEuropeCourseEvent.
     */
    private int clickPosition;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_international);
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        token = SharedPreferencesUtil.getToken(EuropeCourseActivity.this);
        type_c = getIntent().getIntExtra("type", 0);
        // Only a type extra of 1 opens the list filtered by the passed cid. Any other value shows
        // all categories.
        if (type_c == 1) {
            cid = getIntent().getStringExtra("cid");
        } else {
            cid = "";
        }
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.home_but_2));
        recyclerView = (MyRecyclerView) findViewById(R.id.international_recyclerView);
        recyclerView.addItemDecoration(new MyItemDecoration());
        recyclerView.isEnablePullRefresh(false);
        findViewById(R.id.fj_search_text).setOnClickListener(EuropeCourseActivity.this);
        num = 0;
        //默认
        type = "";
        orderlx = "";
        getListData();

    }

    /**
     * Sends the current filters and page, where an empty type, orderlx or cid acts as no filter.
     * Example: the first call sends page 1 and page_size 10, with cid empty unless a type extra of
     * 1 supplied one.
     */
    private void getListData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        params.put("orderlx", orderlx);
        params.put("type", type);
        params.put("page", p + "");
        params.put("page_size", size + "");
        getData(TagConfig.TAG_EUROPE_COURSE, "https://app-server.example/API/Ketang/ketanglist", params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.fj_search_text:
                Intent intent = new Intent(EuropeCourseActivity.this, SelectProSearchActivity.class);
                intent.putExtra("position", 2);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_EUROPE_COURSE:
                // Any code other than 0 leaves the list unchanged; a failed later page steps p
                // back.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    if (isFirstIn) {
                        //只获取一次
                        heardData = JsonUtil.getListHeard(getJsonFromMsg(msg));
                        setHeaderRecycleView();
                        isFirstIn = false;
                    }
                    //从第1页开始加载
                    if (p == 1) {
                        // A first-page reply replaces the rows, while later pages are appended to
                        // what is already held.
                        datas.clear();
                    }

                    // The body is parsed again for each use here. A non-empty page is appended
                    // before the adapter is created or notified.
                    if (JsonUtil.getCuropeCourseList(getJsonFromMsg(msg)).size() != 0) {
                        datas.addAll(JsonUtil.getCuropeCourseList(getJsonFromMsg(msg)));
                        if (p == 1) {
                            // Page 1 gets a fresh adapter and layout manager over datas. Later
                            // pages only notify the adapter created by an earlier page-1 reply.
                            Adapter = new EuropeCourseAdapter(EuropeCourseActivity.this, datas);

                            recyclerView.setLayoutManager(new LinearLayoutManager(EuropeCourseActivity.this));
                            recyclerView.setAdapter(Adapter);
                        } else {
                            Adapter.notifyDataSetChanged();
                        }
                        // The item and refresh listeners are attached again on every non-empty
                        // reply, but not when the page comes back empty.
                        Adapter.setOnItemClickListener(this);
                        recyclerView.setOnRefreshListener(EuropeCourseActivity.this);
                        if (p == 1) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadMore();
                        }

                    } else {
                        // An empty first page still installs an adapter over the now-empty list,
                        // so the old rows disappear.
                        if (p == 1) {
                            datas.clear();
                            Adapter = new EuropeCourseAdapter(EuropeCourseActivity.this, datas);

                            recyclerView.setLayoutManager(new LinearLayoutManager(EuropeCourseActivity.this));
                            recyclerView.setAdapter(Adapter);
                            ToastUtil.showToast(this, "暂无数据");
                        } else {
                            // Example: at p 3, an empty reply sets p back to 2, so the next
                            // load-more asks for page 3 again.
                            p--;
                            ToastUtil.showToast(this, "没有更多了");
                            recyclerView.stopLoadMore();
                        }

                    }
                } else if (p > 1) {
                    p--;
                    recyclerView.stopLoadMore();
                }

                break;

        }
    }

    public void setHeaderRecycleView() {
        // Finds the header views, fills the category grid and wires the three filter pop-ups. It
        // runs only after heardData has been parsed from the first successful reply.
        title_gridView = (PageGridView) findViewById(R.id.international_title_pageGridView);
        title1 = (TextView) findViewById(R.id.international_title1);
        title2 = (TextView) findViewById(R.id.international_title2);
        title3 = (TextView) findViewById(R.id.international_title3);

        international_dian_ll = (LinearLayout) findViewById(R.id.international_dian_ll);
        international_dian_3 = (ImageView) findViewById(R.id.international_dian_3);
        international_dian_4 = (ImageView) findViewById(R.id.international_dian_4);

        // Each grid cell is a quarter of the screen width; on a 1080-pixel-wide screen that is
        // 270.
        int width = getResources().getDisplayMetrics().widthPixels / 4;

        heardAdapter = new EuropeCourseHeardAdapter(this, heardData, width);
        title_gridView.setAdapter(heardAdapter);

        title_gridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {

            @Override
            public void onItemClick(PageGridView parent, int position) {
                // Entries with is_column "1" open their own column page and leave this list's cid
                // as it is; all others reload this list filtered by their cid.
                if ("1".equals(heardData.get(position).getIs_column())) {
                    //跳转专栏页面
                    Intent intent = new Intent(EuropeCourseActivity.this, EuropeZhuanLanActivity.class);
                    intent.putExtra("cid", heardData.get(position).getCid());
                    intent.putExtra("titleName", heardData.get(position).getClass_title());
                    startActivity(intent);

                } else {
                    //请求接口数据
                    cid = heardData.get(position).getCid();
                    // Resets paging so the new category starts from page 1, and the first title
                    // shows the picked category.
                    p = 1;
                    title1.setText(heardData.get(position).getClass_title());
                    getListData();

                }

            }
        });

        title1.setText("全部");
        title3.setText("默认排序");
        //类型
        List<String> typeTitles = new ArrayList<>();
        typeTitles.add("所有类型");
        typeTitles.add("文章");
        typeTitles.add("文档");
        typeTitles.add("视频");
        // Type pop-up positions map directly to the request: position 0 clears type, and, for
        // example, 文档 at position 2 sends type "2".
        popWindow2 = new SelectedPopWindow(EuropeCourseActivity.this, typeTitles, 2);
        //排序
        List<String> orderTitles = new ArrayList<>();
        orderTitles.add("默认排序");
        orderTitles.add("阅读量");
        orderTitles.add("收藏量");
        // The sort pop-up works the same way: 0 clears orderlx, 阅读量 at 1 sends "1", and 收藏量 at 2
        // sends "2".
        popWindow3 = new SelectedPopWindow(EuropeCourseActivity.this, orderTitles, 3);

        popWindow2.setPopSelectedTowOnClick(new SelectedPopWindow.SelectedTowCallBack() {
            @Override
            public void onSelectedTowCallBackListener(int position) {
                title2.setText(typeTitles.get(position).toString());
                popWindow2.dismiss();
                p = 1;
                if (position == 0) {
                    //全部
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
                title3.setText(orderTitles.get(position).toString());
                popWindow3.dismiss();
                p = 1;
                if (position == 0) {
                    //默认
                    orderlx = "";
                } else {
                    orderlx = position + "";
                }
                getListData();
            }
        });
        //判断标签数量
        int heard_size = 0;
        // heard_size stays 0 when parsing gave no list. That hides the dot row and leaves the
        // category pop-up with only 全部.
        if (heardData != null) {
            heard_size = heardData.size();
        }

        // Up to 8 labels hides the dot row; 9 to 16 shows it; 17 to 24 also shows the third dot;
        // 25 to 32 also shows the fourth. Example: 20 labels show the row and the third dot.
        if (heard_size <= 8) {
            international_dian_ll.setVisibility(View.GONE);
        } else if (heard_size > 8 && heard_size <= 16) {
            international_dian_ll.setVisibility(View.VISIBLE);
        } else if (heard_size > 16 && heard_size <= 24) {
            international_dian_ll.setVisibility(View.VISIBLE);
            international_dian_3.setVisibility(View.VISIBLE);
        } else if (heard_size > 24 && heard_size <= 32) {
            international_dian_ll.setVisibility(View.VISIBLE);
            international_dian_3.setVisibility(View.VISIBLE);
            international_dian_4.setVisibility(View.VISIBLE);
        }
        final List<String> oneLevelTitles = new ArrayList<>();
        oneLevelTitles.add("全部");

        heardDataWithoutZhuanlan.clear();
        heardDataWithoutZhuanlan.add(new ListHeardBean());
        // Only is_column "2" categories go into the pop-up, so column entries stay reachable only
        // from the grid.
        for (int i = 0; i < heard_size; i++) {
            if ("2".equals(heardData.get(i).getIs_column())) {
                oneLevelTitles.add(heardData.get(i).getClass_title());
                heardDataWithoutZhuanlan.add(heardData.get(i));
            }
        }
        //选择类别
        popWindow1 = new SelectedPopWindow(EuropeCourseActivity.this, oneLevelTitles, 1);
        popWindow1.setPopSelectedOneOnClick(new SelectedPopWindow.SelectedOneCallBack() {
            @Override
            public void onSelectedOneCallBackListener(int position) {
                title1.setText(oneLevelTitles.get(position).toString());
                popWindow1.dismiss();
                p = 1;
                if (position == 0) {
                    //全部
                    cid = "";
                } else {
                    // Pop-up position n picks heardDataWithoutZhuanlan at n, which lines up with
                    // oneLevelTitles because both lists got their first entry for 全部.
                    cid = heardDataWithoutZhuanlan.get(position).getCid();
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

    @Override
    public void onItemClick(View view, int position) {
        this.clickPosition = position;
        // Position 0 is ignored, and position n corresponds to datas at n-1. judgeType_lx,
        // jumpToPayPage and the EventBus handler use the same offset.
        if (position > 0) {
            Intent intent = new Intent();
            // The checks run in this order: bought, sold alone, SVIP or unlocked, share-unlock,
            // zero price, and otherwise the SVIP-or-single-buy page. The first match wins.
            if ("1".equals(datas.get(position - 1).getIf_buy())) {
                //已经购买过
                judgeType_lx(intent, position);
            } else {
                if ("1".equals(datas.get(position - 1).getOnly_buy())) {
                    //如果是单独售卖，直接跳转单买页
                    intent.setClass(EuropeCourseActivity.this, SingleBuyActivity.class);
                    intent.putExtra("a_id", datas.get(position - 1).getGj_id());
                    intent.putExtra("type", 2);
                    intent.putExtra("BuyPrice", datas.get(position - 1).getBuy_price());
                    intent.putExtra("SingleBuyPageFather", "EuropeCourseActivity");
                    startActivity(intent);
                } else {
                    //SVIP或已解锁直接进入内容页，否则跳转分享解锁/SVIP单买页
                    if (("1".equals(SharedPreferencesUtil.getIsSVIP(EuropeCourseActivity.this))) || ("1".equals(datas.get(position - 1).getUnlock()))) {
                        judgeType_lx(intent, position);
                    } else {
                        if ("1".equals(datas.get(position - 1).getIs_shareweixin())) {
                            //如果是分享解锁文章，直接跳转分享解锁
                            jumpToPayPage(intent, position);
                        } else {
                            // Zero is matched only as the exact strings "0.00", "0" or "0.0", and
                            // any other spelling of a price is treated as paid.
                            if (("0.00".equals(datas.get(position - 1).getBuy_price())) || ("0".equals(datas.get(position - 1).getBuy_price())) || ("0.0".equals(datas.get(position - 1).getBuy_price()))) {
                                //如果单买是免费的，直接跳转内容页
                                judgeType_lx(intent, position);
                            } else {
                                intent.setClass(EuropeCourseActivity.this, SVipAndSingleBuyActivity.class);
                                intent.putExtra("a_id", datas.get(position - 1).getGj_id());
                                intent.putExtra("type", 2);
                                intent.putExtra("BuyPrice", datas.get(position - 1).getBuy_price());
                                intent.putExtra("SingleBuyPageFather", "EuropeCourseActivity");
                                startActivity(intent);

                            }

                        }

                    }
                }
            }
        }

    }

    private void judgeType_lx(Intent intent, int position) {

        // type_lx chooses the page: "1" opens the article web page with the token appended, "2"
        // the document viewer with the file address, and "3" the video page with the cover
        // picture. The share extras are added after whichever branch ran.
        if (datas.get(position - 1).getType_lx().equals("1")) {
            intent.setClass(EuropeCourseActivity.this, DetailsActivity.class);
            // The token goes into the opened address, while the logged address below leaves it
            // out.
            intent.putExtra("url", "https://app-server.example/Mobile/Ketang/article?id=" + datas.get(position - 1).getGj_id() + "&token=" + SharedPreferencesUtil.getToken
                    (EuropeCourseActivity.this));
            LogBaseInfo("https://app-server.example/Mobile/Ketang/article?id=" + datas.get(position - 1).getGj_id());
        } else if (datas.get(position - 1).getType_lx().equals("2")) {
            intent.setClass(EuropeCourseActivity.this, SeePDFDetailActivity.class);
            intent.putExtra("a_id", datas.get(position - 1).getGj_id());
            intent.putExtra("type", 2);
            intent.putExtra("url", datas.get(position - 1).getFj_drss());
        } else if (datas.get(position - 1).getType_lx().equals("3")) {
            intent.setClass(EuropeCourseActivity.this, HomeVideoActivity.class);
            intent.putExtra("a_id", datas.get(position - 1).getGj_id());
            intent.putExtra("a_pic", datas.get(position - 1).getA_pic());
            intent.putExtra("type", 2);
        }
        intent.putExtra("weixin_share_url", datas.get(position - 1).getShareweb());
        intent.putExtra("weixin_share_content", datas.get(position - 1).getA_title());

        startActivity(intent);

    }

    private void jumpToPayPage(Intent intent, int position) {
        intent.setClass(EuropeCourseActivity.this, BuyDialogShareActivity.class);
        intent.putExtra("a_id", datas.get(position - 1).getGj_id());
        intent.putExtra("type", 2);
        // The price is passed under "price" here, while the buy pages receive it as "BuyPrice".
        intent.putExtra("price", datas.get(position - 1).getBuy_price());
        intent.putExtra("PageFather", "EuropeCourseActivity");
        intent.putExtra("SingleBuyPageFather", "EuropeCourseActivity");
        intent.putExtra("weixin_share_url", datas.get(position - 1).getShareweb());
        intent.putExtra("weixin_share_content", datas.get(position - 1).getA_title());
        startActivity(intent);
    }

    //EventBus 方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEuropeCourseEvent(EuropeCourseEvent event) {
        // Runs on the main thread. 已解锁 marks the last tapped row unlocked and 欧美课堂单次购买成功 marks it
        // bought, so the next tap on that row opens content directly. 已分享, 解锁失败 and any other
        // message change nothing, and both updates rely on clickPosition from the last
        // onItemClick.
        LogBaseInfo("onEuropeCourseEvent: " + event.getMessage());
        String message = event.getMessage().toString();
        if (null != message) {
            switch (message) {
                case "已解锁":
                    datas.get(clickPosition - 1).setUnlock("1");
                    Adapter.notifyDataSetChanged();
                    break;
                case "已分享":
                    break;
                case "解锁失败":
                    break;
                case "欧美课堂单次购买成功":
                    datas.get(clickPosition - 1).setIf_buy("1");
                    Adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1, which replaces the rows in handleMsg.
        p = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting; handleMsg undoes the step if the page is empty or the reply
        // code is not 0.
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so this finished activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
