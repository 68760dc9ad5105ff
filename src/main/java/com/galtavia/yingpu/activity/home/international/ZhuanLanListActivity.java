/*
 * Shows a paged list of course items for one column or for a keyword search, opens a tapped item
 * according to its purchase state, and lets the user pick several items to share at once. The
 * "position" extra picks the mode: 1–3 search against one of three endpoints, while 4 and any
 * other value load column lists from two different endpoints. onLoadmore repeats the same request
 * with pageNumber raised by one. handleMsg parses each reply into mDatas, building the adapter on
 * page 1 and appending on later pages. Purchase results come back as EventBus events that update
 * the last opened item.
 */
package com.galtavia.yingpu.activity.home.international;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.HomeVideoActivity;
import com.galtavia.yingpu.activity.home.SeePDFDetailActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.adapter.EuropeCourseAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.InternationalListBean;
import com.galtavia.yingpu.bean.eventbusBean.InternationalEvent;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专栏列表界面
 * 检索列表界面
 */
public class ZhuanLanListActivity extends BaseActivity implements OnLoadmoreListener, OnRecyclerViewItemClickListener {
    private RelativeLayout back_rl;
    private TextView title_tv;
    private RecyclerView recyclerView;
    private EuropeCourseAdapter adapter;
    /**
     * Sent as "cid" with both column-list requests; search requests do not use it.
     */
    private String cid;
    private String col_id;
    /**
     * Chooses both the request sent and the parser used in getList. It stays 0 when the extra is
     * absent, which selects the default column list.
     */
    private int position;
    /**
     * Search keyword, sent as "a_title" by getSearchList.
     */
    private String search;
    private String selectNumStr;
    /**
     * Kept in step with mSelectIds by onItemClick: it goes up by one when an item is selected and
     * down by one when it is deselected.
     */
    private int mSelectNum;
    /**
     * Each id is followed by a comma, e.g. "5,9,". The removal step in onItemClick relies on that
     * trailing comma.
     */
    private String mSelectIds = "";// 选中idS

    private SmartRefreshLayout smartRefreshLayout;
    /**
     * The same list instance is handed to the adapter, so items appended here show up after
     * notifyDataSetChanged without building a new adapter.
     */
    private List<InternationalListBean> mDatas = new ArrayList<>();
    /**
     * Starts at 1. onLoadmore raises it before sending, and handleMsg lowers it again when a later
     * page fails with a code other than 0 or 1.
     */
    private int pageNumber = 1;
    private ImageView iv_share_select;
    private TextView tv_share_select_cancel;
    private boolean mSelectFlag = false;
    private LinearLayout ll_select_share;
    private TextView tv_selected_share_num;
    private TextView tv_select_share_confirm;
    /**
     * Filled from the share-list reply and used only to start ShareActivity.
     */
    private String shareUrl = "";

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_international_pearson_list);
    }

    @Override
    protected void init() {
        // Registration must happen before a buy or unlock screen can post an InternationalEvent.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        cid = getIntent().getStringExtra("cid");
        col_id = getIntent().getStringExtra("col_id");

        LogBaseInfo("cid=" + cid + " col_id=" + col_id);

        // With no extras, position stays 0 and search stays null, so the default column list is
        // loaded.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
            search = extras.getString("search");
        }

        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        // Concatenating with "" turns a missing name into the text "null". Positions 1–3 replace
        // this title below.
        title_tv.setText("" + getIntent().getStringExtra("ZhuanLanName"));
        recyclerView = findViewById(R.id.international_pearson_list_recyclerView);
        // 刷新控件
        smartRefreshLayout = findViewById(R.id.international_pearson_list_smartrefreshl);
        // Only pull-up loading is enabled, so pages are fetched by onLoadmore and never by a
        // pull-down refresh.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);

        // 分享功能
        findViewById(R.id.rl_title_right_share_select).setVisibility(View.VISIBLE);
        iv_share_select = findViewById(R.id.iv_share_select);
        tv_share_select_cancel = findViewById(R.id.tv_share_select_cancel);
        iv_share_select.setVisibility(View.VISIBLE);
        tv_share_select_cancel.setVisibility(View.GONE);
        iv_share_select.setOnClickListener(this);
        tv_share_select_cancel.setOnClickListener(this);
        ll_select_share = findViewById(R.id.ll_select_share);
        tv_selected_share_num = findViewById(R.id.tv_selected_share_num);
        tv_select_share_confirm = findViewById(R.id.tv_select_share_confirm);
        tv_select_share_confirm.setOnClickListener(this);

        // The counter label starts at zero and is rebuilt in onItemClick on every selection
        // change.
        selectNumStr = "已选择<font color='#00A794'>0</font>篇";
        tv_selected_share_num.setText(Html.fromHtml(selectNumStr));
        // 标题名
        switch (position) {
            case 1:
                title_tv.setText("搜索结果");
                getSearchList(1);
                break;
            case 2:
                title_tv.setText("欧美课程");
                getSearchList(2);
                break;
            case 3:
                title_tv.setText("分级阅读");
                getSearchList(3);
                break;
            case 4:
                getZQZhuanLanData();
                break;
            default:
                // 专栏文章列表接口
                getZhuanLanListArticle();
                break;

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_share_select:
                // 开启分享选择
                if (adapter == null) {
                    // The adapter exists only after the first page has arrived, so selection mode
                    // cannot open before then.
                    break;
                }
                adapter.setSelectFlag(true);
                adapter.notifyDataSetChanged();
                ll_select_share.setVisibility(View.VISIBLE);
                iv_share_select.setVisibility(View.GONE);
                tv_share_select_cancel.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_share_select_cancel:
                // 关闭分享选择
                adapter.setSelectFlag(false);
                adapter.notifyDataSetChanged();
                // Closing selection mode only hides the bar. Item select flags, mSelectNum and
                // mSelectIds keep their values, so reopening resumes the earlier selection.
                ll_select_share.setVisibility(View.GONE);
                iv_share_select.setVisibility(View.VISIBLE);
                tv_share_select_cancel.setVisibility(View.GONE);
                break;
            case R.id.tv_select_share_confirm:
                // 确定分享
                if (mSelectNum > 10) {
                    // Up to 10 selections pass; at 11 or more only this toast is shown and no
                    // request is sent.
                    ToastUtils.ShowSystemToast(ZhuanLanListActivity.this, "每次最多分享10篇文章哦~");
                } else {
                    getShareUrl();
                }
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_ZHUAN_LAN_LIST_ARTICLE:
                LogBaseInfo("zhuanlan ？");
                // Code 0 is success. On page 1 the list is replaced and a fresh adapter is
                // created; on later pages new items are appended to the same list. Code 1 counts
                // as "no data": page 1 is cleared, and the load-more spinner is stopped either
                // way. Any other code shows the server message, stops the spinner and undoes the
                // page advance.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    // A fresh adapter is built only on page 1. Later pages depend on the adapter
                    // created then.
                    if (pageNumber == 1) {
                        mDatas.clear();
                        mDatas.addAll(getList(getJsonFromMsg(msg)));
                        // The adapter wraps mDatas itself, so later appends reach it through the
                        // shared list.
                        adapter = new EuropeCourseAdapter(this, mDatas);
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        recyclerView.setAdapter(adapter);
                    } else {
                        // getList parses the reply again on each call. An empty later page leaves
                        // the list as it was but still stops the spinner.
                        if (getList(getJsonFromMsg(msg)).size() > 0) {
                            mDatas.addAll(getList(getJsonFromMsg(msg)));
                            adapter.notifyDataSetChanged();
                        }
                        smartRefreshLayout.finishLoadmore();
                    }
                    // The listener is set after both branches, so the new adapter from page 1 also
                    // receives item clicks.
                    adapter.setOnItemClickListener(this);
                } else if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 1) {
                    if (pageNumber == 1) {
                        mDatas.clear();
                    }
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                    smartRefreshLayout.finishLoadmore();
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    smartRefreshLayout.finishLoadmore();
                }
                break;
            // Handles replies from getZQZhuanLanData (position 4) with the same page rules as the
            // case above.
            case TagConfig.TAG_T_M_ZHUANLAN_ARTICLE_LIST:
                LogBaseInfo("首页教材？");
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    if (pageNumber == 1) {
                        mDatas.clear();
                        mDatas.addAll(getList(getJsonFromMsg(msg)));
                        adapter = new EuropeCourseAdapter(this, mDatas);
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        recyclerView.setAdapter(adapter);
                    } else {
                        if (getList(getJsonFromMsg(msg)).size() > 0) {
                            mDatas.addAll(getList(getJsonFromMsg(msg)));
                            adapter.notifyDataSetChanged();
                        }
                        smartRefreshLayout.finishLoadmore();
                    }
                    adapter.setOnItemClickListener(this);
                } else if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 1) {
                    if (pageNumber == 1) {
                        mDatas.clear();
                    }
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                    smartRefreshLayout.finishLoadmore();
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    smartRefreshLayout.finishLoadmore();
                }
                break;
            // Reply to getShareUrl carrying the link for the selected items.
            case TagConfig.TAG_SHARE_LIST:
                LogBaseInfo("shareUrl");
                jsonToShareUrl(msg);
                break;
        }
    }

    /**
     * The parser follows position, not the reply tag: 2 and 3 have their own parsers, while 1, 4
     * and every other value use the international list parser.
     */
    private List<InternationalListBean> getList(String msg) {
        switch (position) {
            case 1:
                return JsonUtil.getInternationalList(msg);
            case 2:
                return JsonUtil.getCuropeCourseList(msg);
            case 3:
                return JsonUtil.getFJReadList(msg);
            default:
                return JsonUtil.getInternationalList(msg);
        }
    }

    // 专栏文章列表接口
    private void getZhuanLanListArticle() {
        // The current pageNumber is sent as text, so a load-more call asks for the page just
        // advanced to.
        String url = "https://www.app.example/API/Jiaocai/col_jiaocailist";
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("cid", cid);
        map.put("col_id", col_id);
        map.put("page", "" + pageNumber);
        getData(TagConfig.TAG_ZHUAN_LAN_LIST_ARTICLE, url, map, dialog, HTTP_METHOD.POST);
    }

    /**
     * Same parameters as getZhuanLanListArticle, sent to a different endpoint and tagged
     * separately so handleMsg can tell the replies apart.
     */
    private void getZQZhuanLanData() {
        String url = "https://www.app.example/API/Textbook/col_jiaocailist";
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("cid", cid);
        map.put("col_id", col_id);
        map.put("page", "" + pageNumber);
        getData(TagConfig.TAG_T_M_ZHUANLAN_ARTICLE_LIST, url, map, dialog, HTTP_METHOD.POST);
    }
    // 0 默认，1 是国际教材搜索,2 是课堂搜索,3 是阅读搜索

    private void getSearchList(int type) {
        // A type outside 1–3 leaves the url empty. Callers here pass only positions 1–3.
        String url = "";
        switch (type) {
            case 1:
                url = "https://www.app.example/API/Textbook/search_jiaocailist";
                break;
            case 2:
                url = "https://www.app.example/API/Ketang/ketanglist";
                break;
            case 3:
                url = "https://www.app.example/API/Yuedu/yuedulist";
                break;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("a_title", search);
        map.put("page", "" + pageNumber);
        getData(132, url, map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page goes up before the request. The error branch in handleMsg lowers it again, so a
        // failed page is requested again on the next pull.
        pageNumber++;
        switch (position) {
            case 1:
            case 2:
            case 3:
                getSearchList(position);
                break;
            case 4:
                getZQZhuanLanData();
                break;
            default:
                LogBaseInfo("cid=" + cid + "  col_id=" + col_id);
                getZhuanLanListArticle();
                break;
        }


    }

    // 被点击的条目
    private int clickPosition;

    @Override
    public void onItemClick(View view, int position) {
        // The mode is read from the share bar's visibility: visible means taps toggle selection,
        // hidden means taps open the item.
        if (ll_select_share.getVisibility() == View.VISIBLE) {
            // 选择文章中
            mDatas.get(position).setSelect(!mDatas.get(position).isSelect());
            adapter.notifyItemChanged(position);
            if (mDatas.get(position).isSelect()) {
                mSelectNum++;
                mSelectIds += mDatas.get(position).getGj_id() + ",";
            } else {
                mSelectNum--;
                // Removal pads the list with a leading comma so every id is fenced by commas.
                // Deselecting 7 from "5,7,9," gives ",5,7,9," then ",5,9," then "5,9,".
                mSelectIds = ("," + mSelectIds).replace("," + mDatas.get(position).getGj_id() + ",", ",").substring(1);
            }
            // The label is rebuilt from mSelectNum, so the shown count always matches the counter.
            selectNumStr = "已选择<font color='#00A794'>" + mSelectNum + "</font>篇";
            tv_selected_share_num.setText(Html.fromHtml(selectNumStr));
        } else {
            // 跳转详情页
            LogBaseInfo("position=" + position + "  if_buy=" + mDatas.get(position).getIf_buy());
            LogBaseInfo("only_buy=" + mDatas.get(position).getOnly_buy());
            // Remembered so onInternationalEvent knows which item a later purchase or unlock
            // refers to.
            clickPosition = position;
            Intent intent = new Intent();
            // Checks run in this order: bought, sale-only, SVIP user, unlocked, share-to-unlock,
            // free price, otherwise buy. The first match wins. Free means the price text is
            // exactly "0.00", "0" or "0.0", so "0.000" goes to the buy page.
            if ("1".equals(mDatas.get(position).getIf_buy())) {
                // 已购买
                judgeType_lx(intent, position);
            } else if ("1".equals(mDatas.get(position).getOnly_buy())) {
                // 仅售卖，去单次购买
                intent.setClass(this, SingleBuyActivity.class);
                // 课程 id
                intent.putExtra("a_id", mDatas.get(position).getGj_id());
                intent.putExtra("type", 1);
                intent.putExtra("BuyPrice", mDatas.get(position).getBuy_price());
                intent.putExtra("SingleBuyPageFather", "ZhuanLanListActivity");
                startActivity(intent);
            } else if ("1".equals(SharedPreferencesUtil.getIsSVIP(this))) {
                // 是SVIP
                judgeType_lx(intent, position);
            } else if ("1".equals(mDatas.get(position).getUnlock())) {
                // 已解锁
                judgeType_lx(intent, position);
            } else if ("1".equals(mDatas.get(position).getIs_shareweixin())) {
                // 分享解锁
                jumpToPayPage(intent, position);
            } else if (("0.00".equals(mDatas.get(position).getBuy_price()))
                    || ("0".equals(mDatas.get(position).getBuy_price()))
                    || ("0.0".equals(mDatas.get(position).getBuy_price()))) {
                // 免费
                judgeType_lx(intent, position);
            } else {
                // 去购买
                intent.setClass(this, SVipAndSingleBuyActivity.class);
                intent.putExtra("a_id", mDatas.get(position).getGj_id());
                intent.putExtra("type", 1);
                intent.putExtra("BuyPrice", mDatas.get(position).getBuy_price());
                intent.putExtra("SingleBuyPageFather", "ZhuanLanListActivity");
                startActivity(intent);
            }
        }
    }

    /**
     * Opens the item's content screen by type_lx: "1" an article web page, "2" a PDF viewer, "3" a
     * video player. Every type also gets the share link and title.
     */
    private void judgeType_lx(Intent intent, int position) {
        // 跳转到各个分页
        if (mDatas.get(position).getType_lx().equals("1")) { //1文章
            intent.setClass(this, DetailsActivity.class);
            // The id and the user token go into the page address, so the detail page loads for the
            // current user.
            String url = "https://www.app.example/Mobile/Jiaocai/jiaocai_xq?id=" + mDatas.get(position).getGj_id()
                    + "&token=" + SharedPreferencesUtil.getToken(this);
            intent.putExtra("url", url);
            intent.putExtra("shareType", ShareType.JiaoCai);
            intent.putExtra("shareId", mDatas.get(position).getGj_id());
            intent.putExtra("a_id", mDatas.get(position).getGj_id());
            intent.putExtra("a_pic", mDatas.get(position).getA_pic());
            intent.putExtra("a_title", mDatas.get(position).getA_title());
            intent.putExtra("c_name", mDatas.get(position).getC_name());
        } else if (mDatas.get(position).getType_lx().equals("2")) { //2PDF

            // 跳转到查看PDF内容的界面
            intent.setClass(this, SeePDFDetailActivity.class);
            intent.putExtra("a_id", mDatas.get(position).getGj_id());
            intent.putExtra("type", 1);
            intent.putExtra("url", mDatas.get(position).getFj_drss());
        } else if (mDatas.get(position).getType_lx().equals("3")) {
            // 跳转课堂视频播放界面
            intent.setClass(this, HomeVideoActivity.class);
            intent.putExtra("a_id", mDatas.get(position).getGj_id());
            // 缩略图
            intent.putExtra("a_pic", mDatas.get(position).getA_pic());
            // 中间大图
            intent.putExtra("big_pic",
                    mDatas.get(position).getBig_pic());
            intent.putExtra("a_title", mDatas.get(position).getA_title());
            intent.putExtra("c_name", mDatas.get(position).getC_name());
            intent.putExtra("shareweb", mDatas.get(position).getShareweb());
            intent.putExtra("type", 1);
        }
        // Added after the type branches, so each opened screen receives the share link and title.
        intent.putExtra("weixin_share_url", mDatas.get(position).getShareweb());
        intent.putExtra("weixin_share_content", mDatas.get(position).getA_title());
        startActivity(intent);
    }

    // 分享
    private void jumpToPayPage(Intent intent, int position) {
        // Used for items unlocked by sharing. PageFather and SingleBuyPageFather both name this
        // screen as the caller.
        intent.setClass(this, BuyDialogShareActivity.class);
        intent.putExtra("a_id",
                mDatas.get(position).getGj_id());
        intent.putExtra("type", 1);
        intent.putExtra("price",
                mDatas.get(position).getBuy_price());
        // 从哪个页面进入购买页面
        intent.putExtra("PageFather", "ZhuanLanListActivity");
        intent.putExtra("SingleBuyPageFather", "ZhuanLanListActivity");
        intent.putExtra("weixin_share_url",
                mDatas.get(position).getShareweb());
        intent.putExtra("weixin_share_content",
                mDatas.get(position).getA_title());
        startActivity(intent);
    }

    // 接收已购买成功国际教材章节事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInternationalEvent(InternationalEvent event) {
        // Events are matched by message text and applied to clickPosition, which is 0 until an
        // item has been opened. Purchase and unlock marks change the flags that onItemClick checks
        // first, so the next tap on that item opens it directly.
        LogBaseInfo("onInternationalEvent: " + event.getMessage());
        if (event.getMessage().toString() != null) {
            switch (event.getMessage().toString()) {
                case "国际教材专栏单次购买成功":
                    mDatas.get(clickPosition).setIf_buy("1");
                    adapter.notifyDataSetChanged();
                    break;
                case "已解锁":
                    mDatas.get(clickPosition).setUnlock("1");
                    adapter.notifyDataSetChanged();
                    break;
                case "解锁失败":
                    break;
                case "已分享":
                    break;
            }
        }
    }

    /**
     * Only code 0 reads data.ShareUrl; any other code shows a fixed toast instead.
     */
    private void jsonToShareUrl(Message msg) {
        String json = getJsonFromMsg(msg);
        JsonUtil.getMsg(json);
        switch (JsonUtil.getCode(json)) {
            case 0:
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                shareUrl = jsonObjectData.getString("ShareUrl");
                // An empty or missing link opens nothing and shows no message.
                if (!TextUtils.isEmpty(shareUrl)) {
                    Intent intent = new Intent(this, ShareActivity.class);
                    intent.putExtra("weixin_share_url", shareUrl);
                    // The share text is the column name passed in when this screen was opened, not
                    // the titles of the selected items.
                    intent.putExtra("weixin_share_content", getIntent().getStringExtra("ZhuanLanName"));
                    startActivity(intent);
                }
                break;
            default:
                ToastUtils.ShowSystemToast(this, "暂时无法分享");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in init, so events stop reaching a finished
        // screen.
        super.onDestroy();
        //解除注册
        EventBus.getDefault().unregister(this);
    }

    // 获取课程列表分享url
    private void getShareUrl() {
        // The reply is handled by jsonToShareUrl under TAG_SHARE_LIST.
        String url = "https://www.app.example/API/Jiaocai/details";
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        // All selected ids go in one parameter, keeping their trailing comma, e.g. "5,9,".
        map.put("a_id", mSelectIds);
        getData(TagConfig.TAG_SHARE_LIST, url, map, dialog, HTTP_METHOD.POST);
    }
}
