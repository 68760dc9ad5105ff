/*
 * Shows a paged list of graded-reading items: either search results for the "search" extra, or a
 * column's items when the "zhuanlan" extra is "zhuanlanList". Page p starts at 1, and each request
 * carries a tag. handleMsg handles the two tags, rebuilding the adapter on page 1 and appending on
 * later pages. A tap routes the item by its purchase and unlock state to a viewer, a buy page or a
 * share-unlock dialog. EventBus events then mark the last tapped row, clickPosition, as unlocked
 * or bought.
 */
package com.galtavia.yingpu.activity.home.fjRead;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.HomeVideoActivity;
import com.galtavia.yingpu.activity.home.SeePDFDetailActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.adapter.EuropeCourseAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.InternationalListBean;
import com.galtavia.yingpu.bean.eventbusBean.FJReadEvent;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分级阅读搜索结果 / 专栏列表
 */
public class FJSearchListActivity extends BaseActivity implements OnLoadmoreListener, OnRecyclerViewItemClickListener {

    private RelativeLayout back_rl;
    private TextView title_tv;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private EuropeCourseAdapter adapter;
    private List<InternationalListBean> mDatas = new ArrayList<>();
    private String search;
    /**
     * Only the exact value "zhuanlanList" selects column mode; null or anything else means search
     * mode.
     */
    private String zhuanlan;
    private String cid;
    private String col_id;
    /**
     * Index of the last tapped row; onFJReadEvent updates mDatas at this index, so it must still
     * point at the item that was tapped.
     */
    private int clickPosition;
    /**
     * Page number sent with each request. onLoadmore raises it before asking, and a failed reply
     * lowers it again when above 1.
     */
    private int p = 1;
    /**
     * Sent only by the search request; the column request carries no page size.
     */
    private int pagesize = 10;
    /**
     * Chosen once in init and read by onLoadmore to repeat the same kind of request.
     */
    private int whichPage = 1;//1：搜索列表，2：专栏列表

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_fjsearch_list);
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        search = getIntent().getStringExtra("search");
        zhuanlan = getIntent().getStringExtra("zhuanlan");
        cid = getIntent().getStringExtra("cid");
        col_id = getIntent().getStringExtra("col_id");
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("分级阅读");
        recyclerView = (RecyclerView) findViewById(R.id.fj_search_list_recyclerView);
        recyclerView.addItemDecoration(new MyItemDecoration());
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fj_search_list_srl);
        // Pull-to-refresh is off; only load-more advances p, and a failed load-more steps it back.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);
        if ("zhuanlanList".equals(zhuanlan)) {
            whichPage = 2;
            getFJZhuanlanListData();
        } else {
            whichPage = 1;
            getFJSearchListData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back://返回
                finish();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo("getJsonFromMsg(msg)" + getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_FJ_READ://搜索列表
            case TagConfig.TAG_FJ_ZHUANLAN_WENZHANG_LIST://专栏列表
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code").intValue() == 0) {
                    // Page 1 replaces the whole list and builds a fresh adapter and layout
                    // manager; later pages reuse that adapter.
                    if (p == 1) {
                        mDatas.clear();
                        mDatas.addAll(JsonUtil.getFJReadList(getJsonFromMsg(msg)));
                        adapter = new EuropeCourseAdapter(this, mDatas);
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(this);
                    } else {
                        // An empty later page appends nothing, but the load-more spinner is still
                        // stopped. Example: p goes from 1 to 2 on load-more, and page 2's items
                        // are added after page 1's.
                        if (JsonUtil.getFJReadList(getJsonFromMsg(msg)).size() > 0) {
                            mDatas.addAll(JsonUtil.getFJReadList(getJsonFromMsg(msg)));
                            adapter.notifyDataSetChanged();
                        }
                        smartRefreshLayout.finishLoadmore();
                    }
                } else {
                    // Rolls back the page so the next load-more asks for the same page again: a
                    // failed page 3 sets p to 2, and the next attempt requests 3. A failed first
                    // page leaves p at 1.
                    if (p > 1) p--;
                    smartRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }

    /**搜索列表*/
    private void getFJSearchListData() {
        Map map = new HashMap();
        map.put("token", SharedPreferencesUtil.getToken(this));
        // The title filter is omitted when no "search" extra was passed; page values are sent as
        // strings.
        if (search != null) {
            map.put("a_title", search);
        }
        map.put("page", "" + p);
        map.put("page_size", "" + pagesize);
        getData(TagConfig.TAG_FJ_READ, "https://teacher.school.example/API/Yuedu/yuedulist", map, dialog, HTTP_METHOD.POST);
    }

    /**专栏列表*/
    private void getFJZhuanlanListData() {
        // Column mode identifies the list by cid and col_id from the intent extras.
        Map map = new HashMap();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("page", "" + p);
        map.put("cid", cid);
        map.put("col_id", col_id);
        getData(TagConfig.TAG_FJ_ZHUANLAN_WENZHANG_LIST, "https://teacher.school.example/API/Yuedu/col_yuedulist", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // p is raised before the request, so handleMsg sees p > 1 and appends rather than
        // replaces.
        p++;
        if (whichPage == 1) {
            getFJSearchListData();
        }
        if (whichPage == 2) {
            getFJZhuanlanListData();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        LogBaseInfo("position=" + position);
        clickPosition = position;
        Intent intent = new Intent();
        // The checks run in order. A bought item opens directly; a buy-only item goes to
        // SingleBuyActivity. For a non-SVIP user on a locked item, a share flag of "1" opens the
        // share dialog, a non-zero price opens the SVIP-or-buy page, and otherwise the item opens.
        // SVIP users and unlocked items open directly.
        if ("1".equals(mDatas.get(position).getIf_buy())) {
            //已购买
            judgeType_lx(intent, position);
        } else if ("1".equals(mDatas.get(position).getOnly_buy())) {
            //只能单独购买
            intent.setClass(this, SingleBuyActivity.class);
            intent.putExtra("a_id", mDatas.get(position).getGj_id());
            intent.putExtra("type", 5);
            intent.putExtra("BuyPrice", mDatas.get(position).getBuy_price());
            intent.putExtra("SingleBuyPageFather", "FJSearchListActivity");
            startActivity(intent);
        } else if (!"1".equals(SharedPreferencesUtil.getIsSVIP(this))
                && !"1".equals(mDatas.get(position).getUnlock())) {
            //不是SVIP且未解锁
            if ("1".equals(mDatas.get(position).getIs_shareweixin())) {
                jumpToPayPage(intent, position);
            } else if (!"0.00".equals(mDatas.get(position).getBuy_price())
                    && !"0".equals(mDatas.get(position).getBuy_price())
                    && !"0.0".equals(mDatas.get(position).getBuy_price())) {
                intent.setClass(this, SVipAndSingleBuyActivity.class);
                intent.putExtra("a_id", mDatas.get(position).getGj_id());
                intent.putExtra("type", 5);
                intent.putExtra("BuyPrice", mDatas.get(position).getBuy_price());
                intent.putExtra("SingleBuyPageFather", "FJSearchListActivity");
                startActivity(intent);
            } else {
                judgeType_lx(intent, position);
            }
        } else {
            judgeType_lx(intent, position);
        }
    }

    /**根据类型跳转：1 文章，2 PDF，3 视频*/
    private void judgeType_lx(Intent intent, int position) {
        // "1" opens a web article whose URL carries the item id and token; "2" opens the PDF
        // viewer with fj_drss as its URL; "3" opens the video player with the picture.
        if (mDatas.get(position).getType_lx().equals("1")) {
            intent.setClass(this, DetailsActivity.class);
            intent.putExtra("url", "https://teacher.school.example/Mobile/Yuedu/article?id="
                    + mDatas.get(position).getGj_id() + "&token=" + SharedPreferencesUtil.getToken(this));
        } else if (mDatas.get(position).getType_lx().equals("2")) {
            intent.setClass(this, SeePDFDetailActivity.class);
            intent.putExtra("a_id", mDatas.get(position).getGj_id());
            intent.putExtra("type", 5);
            intent.putExtra("url", mDatas.get(position).getFj_drss());
        } else if (mDatas.get(position).getType_lx().equals("3")) {
            intent.setClass(this, HomeVideoActivity.class);
            intent.putExtra("a_id", mDatas.get(position).getGj_id());
            intent.putExtra("a_pic", mDatas.get(position).getA_pic());
            intent.putExtra("type", 5);
        }
        // Share URL and title are added whatever the type.
        intent.putExtra("weixin_share_url", mDatas.get(position).getShareweb());
        intent.putExtra("weixin_share_content", mDatas.get(position).getA_title());
        startActivity(intent);
    }

    /**分享解锁 / 购买弹窗*/
    private void jumpToPayPage(Intent intent, int position) {
        intent.setClass(this, BuyDialogShareActivity.class);
        intent.putExtra("a_id", mDatas.get(position).getGj_id());
        intent.putExtra("type", 5);
        // The price travels under "price" here, not "BuyPrice" as on the buy pages, and both
        // father keys are set.
        intent.putExtra("price", mDatas.get(position).getBuy_price());
        intent.putExtra("PageFather", "FJSearchListActivity");
        intent.putExtra("SingleBuyPageFather", "FJSearchListActivity");
        intent.putExtra("weixin_share_url", mDatas.get(position).getShareweb());
        intent.putExtra("weixin_share_content", mDatas.get(position).getA_title());
        startActivity(intent);
    }

    /**
     * Runs on the main thread because the handler touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFJReadEvent(FJReadEvent event) {
        LogBaseInfo("onFJReadEvent: " + event.getMessage());
        String message = event.getMessage().toString();
        switch (message) {
            case "已分享":
                break;
            case "已解锁":
                // After this, a tap on the same row skips the locked branch in onItemClick and
                // opens the item.
                mDatas.get(clickPosition).setUnlock("1");
                adapter.notifyDataSetChanged();
                break;
            case "解锁失败":
                break;
            case "分级阅读单次购买成功了":
                // Setting if_buy to "1" sends the next tap on this row through the first branch of
                // onItemClick, straight to the viewer.
                mDatas.get(clickPosition).setIf_buy("1");
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
