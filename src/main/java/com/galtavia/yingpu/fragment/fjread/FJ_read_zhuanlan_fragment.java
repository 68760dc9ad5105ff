/*
 * Shows one of three paginated lists for a graded-reading column, chosen by the title passed to
 * newInstance, and sends taps on the hot list to an article, PDF, video, share or purchase screen.
 * setUpView resets page to 1 and posts a request through getData. handleMsg receives the reply by
 * tag, replacing the list on page 1 or appending on later pages. onLoadmore increments page and
 * repeats the same request. The hot list and rightClickPosition are shared by onItemClick and the
 * EventBus handler, which marks the last tapped item unlocked or bought when a matching event
 * string arrives.
 */
package com.galtavia.yingpu.fragment.fjread;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galtavia.yingpu.adapter.FJZhuanlanAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.InternationalListBean;
import com.galtavia.yingpu.bean.eventbusBean.FJReadEvent;
import com.galtavia.yingpu.bean.zhuanlanFJBean.FJZhuanlanBean;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FJ_read_zhuanlan_fragment extends BaseFragment implements OnLoadmoreListener, OnRecyclerViewItemClickListener {

    private TextView noData_tv;
    private RecyclerView recyclerView;
    private String title;
    private String cid;//分级阅读id
    /**
     * Backs the two non-hot titles; the same list object is cleared and refilled, so the adapter
     * built on page 1 keeps pointing at it while later pages are appended.
     */
    private List<FJZhuanlanBean> leftAndCenterDatas = new ArrayList<>();
    /**
     * Backs the hot title; onItemClick, judgeType_lx, jumpToPayPage and onFJReadEvent all index
     * into it by adapter position.
     */
    private List<InternationalListBean> hotDatas = new ArrayList<>();
    private FJZhuanlanAdapter leftAndCenterAdapter;
    private EuropeCourseAdapter rightAdapter;
    private SmartRefreshLayout smartRefreshLayout;//刷新器
    /**
     * 1-based page sent as the "page" parameter; onLoadmore raises it before requesting, and
     * handleMsg lowers it again after a failed load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Index of the last tapped hot item, kept so an unlock or purchase event arriving later
     * updates that same row.
     */
    private int rightClickPosition;

    /**
     * title and cid travel in the arguments bundle so they survive fragment recreation;
     * onCreateView reads them back.
     */
    public static FJ_read_zhuanlan_fragment newInstance(String title, String cid) {
        FJ_read_zhuanlan_fragment f = new FJ_read_zhuanlan_fragment();
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("cid", cid);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflated with a null parent, so no parent layout params are applied to the root view
        // here.
        View view = inflater.inflate(R.layout.fj_read_zhuanlan_fragment, null);
        //碎片中得到传递过来的参数
        if (getArguments() != null) {
            title = getArguments().getString("title");
            cid = getArguments().getString("cid");
        }
        return view;
    }


    @Override
    protected void initView() {
        noData_tv = (TextView) getView().findViewById(R.id.fj_zhuanlan_fg_tv);
        recyclerView = (RecyclerView) getView().findViewById(R.id.fj_zhuanlan_fg_recyclerView);
        smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.fj_zhuanlan_fg_srl);
        // Pull-to-refresh is off; only load-more at the bottom triggers further pages.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    protected void setUpView() {
        // Resetting to 1 makes handleMsg treat the reply as a first page, clearing the list and
        // attaching a new adapter.
        page = 1;
        // The first title sends sift_type1 "1", the second sends sift_type2 "1", the third asks
        // the hot endpoint; any other title loads nothing.
        if ("找干货".equals(title)) {
            getFJZhuanlanLeftAndCenterData("1", "");
        }
        if ("教学生".equals(title)) {
            getFJZhuanlanLeftAndCenterData("", "1");
        }
        if ("最热门".equals(title)) {
            getFJZhuanlanRightData();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        LogBaseInfo("回来了=" + this.getClass().getSimpleName() + title);
        super.onResume();
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo("getJsonFromMsg(msg)" + getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_FJ_ZHUANLAN_LEFT:
                // A "code" of 0 marks success; the same body is then parsed again by JsonUtil to
                // get the items.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    // On page 1 an adapter and layout manager are attached only when items came
                    // back; an empty result shows the placeholder text and leaves any earlier
                    // adapter in place.
                    if (page == 1) {
                        leftAndCenterDatas.clear();
                        leftAndCenterDatas.addAll(JsonUtil.getFJZhuanlanList(getJsonFromMsg(msg)));
                        LogBaseInfo("size=" + leftAndCenterDatas.size() + "dssssssss");
                        if (leftAndCenterDatas.size() == 0) {
                            noData_tv.setVisibility(View.VISIBLE);
                        } else {
                            noData_tv.setVisibility(View.GONE);
                            leftAndCenterAdapter = new FJZhuanlanAdapter(getContext(), leftAndCenterDatas);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            recyclerView.setAdapter(leftAndCenterAdapter);
                        }

                    } else {
                        // The page is parsed twice, once to test and once to append; for example a
                        // second page of 10 items grows the list from 10 to 20. The spinner is
                        // stopped either way.
                        if (JsonUtil.getFJZhuanlanList(getJsonFromMsg(msg)).size() > 0) {
                            leftAndCenterDatas.addAll(JsonUtil.getFJZhuanlanList(getJsonFromMsg(msg)));
                            leftAndCenterAdapter.notifyDataSetChanged();
                        }
                        smartRefreshLayout.finishLoadmore();
                    }
                } else {
                    // On a non-zero code, the load-more spinner is stopped and the server's
                    // message is shown, and a load-more page is stepped back so it is requested again.
                    if (page > 1) {
                        page--;
                    }
                    smartRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getContext(), JsonUtil.getMsg(getJsonFromMsg(msg)));
                }

                break;
            case TagConfig.TAG_FJ_ZHUANLAN_HOT:
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    // Same first-page and append flow as the other list, but this adapter also
                    // gets an item decoration and this fragment as its click listener.
                    if (page == 1) {
                        hotDatas.clear();
                        hotDatas.addAll(JsonUtil.getFJReadList(getJsonFromMsg(msg)));
                        if (hotDatas.size() == 0) {
                            noData_tv.setVisibility(View.VISIBLE);
                        } else {
                            noData_tv.setVisibility(View.GONE);
                            rightAdapter = new EuropeCourseAdapter(getContext(), hotDatas);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            recyclerView.addItemDecoration(new MyItemDecoration());
                            recyclerView.setAdapter(rightAdapter);
                            // Only the hot adapter gets a click listener, so onItemClick positions
                            // always index hotDatas.
                            rightAdapter.setOnItemClickListener(this);
                        }
                    } else {
                        if (JsonUtil.getFJReadList(getJsonFromMsg(msg)).size() > 0) {
                            hotDatas.addAll(JsonUtil.getFJReadList(getJsonFromMsg(msg)));
                            rightAdapter.notifyDataSetChanged();
                        }
                        smartRefreshLayout.finishLoadmore();
                    }

                } else {
                    if (page > 1) {
                        page--;
                    }
                    smartRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getContext(), JsonUtil.getMsg(getJsonFromMsg(msg)));
                }

                break;
        }
    }


    @Override
    public void onItemClick(View v, int position) {
        LogBaseInfo("position=" + position);
        // Stored before navigating away so onFJReadEvent can update this row when the pay screen
        // reports back.
        rightClickPosition = position;
        Intent intent = new Intent();
        if ("1".equals(hotDatas.get(position).getIf_buy())) {//游客购买后跳转详情页面
            judgeType_lx(intent, position);
        } else if ("1".equals(hotDatas.get(position).getOnly_buy())) {
            //仅单次购买  只能跳转到单次购买付费页面
            intent.setClass(getContext(), SingleBuyActivity.class);
            intent.putExtra("a_id", hotDatas.get(position).getGj_id());
            // type 5 is sent to every destination opened from this fragment.
            intent.putExtra("type", 5);
            intent.putExtra("BuyPrice", hotDatas.get(position).getBuy_price());
            intent.putExtra("SingleBuyPageFather", "FJZhuanlanActivity");
            startActivity(intent);
        } else if ("1".equals(SharedPreferencesUtil.getIsSVIP(getContext())) || "1".equals(hotDatas.get(position).getUnlock())) {
            //判断是否超级VIP
            judgeType_lx(intent, position);
        } else if ("1".equals(hotDatas.get(position).getIs_shareweixin())) {//转发购买至微信好友
            jumpToPayPage(intent, position);
        } else if ("0.00".equals(hotDatas.get(position).getBuy_price()) || "0".equals(hotDatas.get(position).getBuy_price()) || "0.0".equals(hotDatas.get(position).getBuy_price())) {
            judgeType_lx(intent, position);
        } else {//跳到购买页面
            intent.setClass(getContext(), SVipAndSingleBuyActivity.class);
            intent.putExtra("a_id", hotDatas.get(position).getGj_id());
            intent.putExtra("type", 5);
            intent.putExtra("BuyPrice", hotDatas.get(position).getBuy_price());
            intent.putExtra("SingleBuyPageFather", "FJZhuanlanActivity");
            startActivity(intent);
        }
    }

    /**
     * Picks the destination by type_lx: "1" opens a web article whose URL carries the item id and
     * the stored token, "2" opens the PDF viewer with the file address, "3" opens the video player
     * with the cover picture. The share URL and title are added whatever the type.
     */
    private void judgeType_lx(Intent intent, int position) {
        if (hotDatas.get(position).getType_lx().equals("1")) {
            intent.setClass(getContext(), DetailsActivity.class);
            intent.putExtra("url", "https://app.example/Mobile/Yuedu/article?id=" + hotDatas.get(position).getGj_id() + "&token=" + SharedPreferencesUtil.getToken(getContext()));
        } else if (hotDatas.get(position).getType_lx().equals("2")) {
            intent.setClass(getContext(), SeePDFDetailActivity.class);
            intent.putExtra("a_id", hotDatas.get(position).getGj_id());
            intent.putExtra("type", 5);
            intent.putExtra("url", hotDatas.get(position).getFj_drss());
        } else if (hotDatas.get(position).getType_lx().equals("3")) {
            intent.setClass(getContext(), HomeVideoActivity.class);
            intent.putExtra("a_id", hotDatas.get(position).getGj_id());
            intent.putExtra("a_pic", hotDatas.get(position).getA_pic());
            intent.putExtra("type", 5);
        }
        intent.putExtra("weixin_share_url", hotDatas.get(position).getShareweb());
        intent.putExtra("weixin_share_content", hotDatas.get(position).getA_title());
        startActivity(intent);
    }

    /**
     * 跳转到购买页
     */
    private void jumpToPayPage(Intent intent, int position) {
        // Opens the share-to-unlock dialog, passing the price under "price" and both page-father
        // extras that the other buy screens read.
        intent.setClass(getContext(), BuyDialogShareActivity.class);
        intent.putExtra("a_id", hotDatas.get(position).getGj_id());
        intent.putExtra("type", 5);
        intent.putExtra("price", hotDatas.get(position).getBuy_price());
        intent.putExtra("PageFather", "FJZhuanlanActivity");
        intent.putExtra("SingleBuyPageFather", "FJZhuanlanActivity");
        intent.putExtra("weixin_share_url", hotDatas.get(position).getShareweb());
        intent.putExtra("weixin_share_content", hotDatas.get(position).getA_title());
        startActivity(intent);
    }

    /**
     * 获取分级阅读左侧与中间滑动列表
     */
    private void getFJZhuanlanLeftAndCenterData(String SearchType, String SearchType2) {
        // The unused sift field is sent as an empty string rather than left out.
        Map<String, String> params = new HashMap();
        params.put("token", SharedPreferencesUtil.getToken(getContext()));
        params.put("cid", cid);
        params.put("page", page + "");
        params.put("sift_type1", SearchType);
        params.put("sift_type2", SearchType2);
        // The reply returns through handleMsg under TAG_FJ_ZHUANLAN_LEFT.
        getData(TagConfig.TAG_FJ_ZHUANLAN_LEFT, "https://app.example/API/Yuedu/col_list", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * 获取分级阅读右侧滑动列表（热门）
     */
    private void getFJZhuanlanRightData() {
        Map<String, String> params = new HashMap();
        params.put("token", SharedPreferencesUtil.getToken(getContext()));
        params.put("page", page + "");
        params.put("cid", cid);
        // The hot request carries no sift fields; its reply returns through handleMsg under
        // TAG_FJ_ZHUANLAN_HOT.
        getData(TagConfig.TAG_FJ_ZHUANLAN_HOT, "https://app.example/API/Yuedu/hot_yuedulist", params, dialog, HTTP_METHOD.POST);
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Raised before the request; if page 2 fails, handleMsg drops it back to 1, so the next
        // scroll asks for page 2 again.
        page++;
        if ("找干货".equals(title)) {
            getFJZhuanlanLeftAndCenterData("1", "");
        }
        if ("教学生".equals(title)) {
            getFJZhuanlanLeftAndCenterData("", "1");
        }
        if ("最热门".equals(title)) {
            getFJZhuanlanRightData();
        }
    }

    /**
     * Runs on the main thread, so the adapter can be notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFJReadEvent(FJReadEvent event) {
        LogBaseInfo("onFJReadEvent: " + event.getMessage());
        String finalState = event.getMessage().toString();
        if (finalState != null) {
            switch (finalState) {
                // The unlock state sets unlock "1" on the tapped row, and the single-purchase
                // state sets if_buy "1", so the next tap on that row takes an open-content branch
                // in onItemClick; the two middle states change nothing.
                case "已解锁":

                    hotDatas.get(rightClickPosition).setUnlock("1");
                    rightAdapter.notifyDataSetChanged();
                    break;
                case "已分享":

                    break;
                case "解锁失败":

                    break;
                case "分级阅读单次购买成功喽":
                    hotDatas.get(rightClickPosition).setIf_buy("1");
                    rightAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }
}
