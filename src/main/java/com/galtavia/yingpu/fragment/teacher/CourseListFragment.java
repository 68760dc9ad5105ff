/*
 * Loads a paged course list for the a_id in the host activity's intent and, on a tap, opens either
 * the video page or a purchase or share-to-unlock page. The access flags come from the
 * TeacherSummaryBean of the host TeacherDetailActivity. initView copies the token, id and flags.
 * setUpView requests page 1. handleMsg receives each page by its tag, appends it to data and binds
 * the adapter on first success. onLoadMore and onRefresh move the page counter p, and event-bus
 * messages after an unlock or single purchase update the local flags and tell the host activity.
 */
package com.galtavia.yingpu.fragment.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.home.teacher.TeacherDetailActivity;
import com.galtavia.yingpu.activity.home.teacher.TeacherVideoActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.adapter.CourseListAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.CourseListBean;
import com.galtavia.yingpu.bean.TeacherSummaryBean;
import com.galtavia.yingpu.bean.eventbusBean.TeacherEvent;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 教学课程页面
 */
public class CourseListFragment extends BaseFragment implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener {

    //列表数据
    private List<CourseListBean> data = new ArrayList<>();
    /**
     * Its pull refresh is switched off in initView, and this fragment registers itself as the
     * refresh listener only after a page has loaded.
     */
    private MyRecyclerView myRecyclerView;
    private CourseListAdapter adapter;
    //网络参数
    private String token, a_id;
    /**
     * p is the 1-based page requested next, and size is fixed at 10 items per page.
     */
    private int p = 1, size = 10;
    private TeacherSummaryBean tsBean;
    /**
     * These are string copies of the summary bean's flags, compared against "1" (or, for the
     * price, against zero strings) in onItemClick; only the event handler changes unlock and
     * If_buy afterwards.
     */
    private String buy_price, is_shareweixin, unlock,If_buy,only_buy;
    private String singleBuyPageFather;

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_order, null);
        return inflate;
    }

    @Override
    protected void initView() {
        token = SharedPreferencesUtil.getToken(getActivity());
        a_id = getActivity().getIntent().getStringExtra("a_id");
        // The cast means this fragment must be hosted by TeacherDetailActivity, whose summary bean
        // must already exist when initView runs.
        tsBean = ((TeacherDetailActivity) getActivity()).getTeacherSummaryBean();
        buy_price = tsBean.getBuy_price();
        is_shareweixin = tsBean.getIs_shareweixin();
        unlock = tsBean.getUnlock();
        If_buy = tsBean.getIf_buy();
        only_buy = tsBean.getOnly_buy();
        singleBuyPageFather = "TeacherDetailActivity";
        myRecyclerView = getView().findViewById(R.id.order_recyclerView);
        myRecyclerView.addItemDecoration(new MyItemDecoration());
        //关闭下拉刷新
        myRecyclerView.isEnablePullRefresh(false);
    }

    @Override
    protected void setUpView() {
        getListData();
    }

    //获取数据
    private void getListData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        map.put("page", p + "");
        map.put("page_size", size + "");
        // The response comes back through handleMsg with the same tag, so p must not change
        // between this call and its reply.
        getData(TagConfig.TAG_TEACHER_COURSE_LIST, "https://school.example/API/Xueyuan/kechenglist", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        if (msg.what == TagConfig.TAG_TEACHER_COURSE_LIST) {
            // Code 0 means a page of courses, code 1 means no rows for this page, and any other
            // code is a failure.
            if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                // Page 1 replaces the list, while later pages append to it, so data holds every
                // page loaded so far.
                if (p == 1) {
                    data.clear();
                }
                data.addAll(JsonUtil.getCourseList(getJsonFromMsg(msg)));
                // The first successful page builds and binds the adapter; later pages only notify
                // it of the accumulated list.
                if (adapter == null) {
                    adapter = new CourseListAdapter(getActivity(), data);
                    myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    myRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(this);
                } else {
                    adapter.notifyDataSetChanged();
                }
                myRecyclerView.stopRefresh();
                myRecyclerView.stopLoadMore();
                // Registering here, after the first successful load, means load-more cannot fire
                // before page 1 exists.
                myRecyclerView.setOnRefreshListener(this);
            } else if (JsonUtil.getCode(getJsonFromMsg(msg)) == 1) {
                if (p == 1) {
                    ToastUtil.showToast(getActivity(), "暂无数据");
                } else {
                    p--;
                    myRecyclerView.stopLoadMore();
                    ToastUtil.showToast(getActivity(), "没有更多了");
                }
            } else if (p > 1) {
                p--;
                myRecyclerView.stopLoadMore();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The branches are tried in order: bought, single-purchase only, super member or unlocked,
        // share-to-unlock, free, and otherwise the combined member/single purchase page.
        Intent i = new Intent();
        //先等于1进入视频页面，什么都不判断
        if ("1".equals(If_buy)) {
            //强制跳转到详情页
            i.setClass(getActivity(), TeacherVideoActivity.class);
            i.putExtra("a_id", a_id);
            // Items are read at position - 1, so the clicked position is always one ahead of its
            // index in data.
            i.putExtra("kc_id", data.get(position-1).getKc_id());
            i.putExtra("big_pic", data.get(position-1).getBig_pic());
            i.putExtra("if_shouchang", data.get(position-1).getIf_shoucang());
            i.putExtra("if_buy", data.get(position-1).getIf_buy());
        } else if ("1".equals(only_buy)) {//只能单买
            //跳转单买支付
            i.setClass(getActivity(), SingleBuyActivity.class);
            i.putExtra("a_id", a_id);
            i.putExtra("type", 6);
            i.putExtra("BuyPrice", buy_price);
            i.putExtra("SingleBuyPageFather", singleBuyPageFather);
        } else if ("1".equals(SharedPreferencesUtil.getIsSVIP(getActivity())) || "1".equals(unlock)) {
            //是否是超级会员或者已解锁
            i.setClass(getActivity(), TeacherVideoActivity.class);
            i.putExtra("a_id", a_id);
            i.putExtra("kc_id", data.get(position-1).getKc_id());
            i.putExtra("big_pic", data.get(position-1).getBig_pic());
            i.putExtra("if_shouchang", data.get(position-1).getIf_shoucang());
            i.putExtra("if_buy", data.get(position-1).getIf_buy());
        } else if ("1".equals(is_shareweixin)) {
            //是否分享微信解锁跳转到分享获取解锁
            i.setClass(getActivity(), BuyDialogShareActivity.class);
            i.putExtra("a_id", a_id);
            i.putExtra("type", 6);
            i.putExtra("price", buy_price);
            i.putExtra("PageFather", "TeacherDetailActivity");//文章再专题内，二目的dialog弹层和支付都需要判断是哪个页面的
            i.putExtra("SingleBuyPageFather", singleBuyPageFather);//支付成功页面需要再次判断
            i.putExtra("weixin_share_url", tsBean.getShareweb());
            i.putExtra("weixin_share_content", tsBean.getA_title());
        } else if ("0.00".equals(buy_price) || "0".equals(buy_price) || "0.0".equals(buy_price)) {//是否是免费
            //跳转到详情页
            i.setClass(getActivity(), TeacherVideoActivity.class);
            i.putExtra("a_id", a_id);
            i.putExtra("kc_id", data.get(position-1).getKc_id());
            i.putExtra("big_pic", data.get(position-1).getBig_pic());
            i.putExtra("if_shouchang", data.get(position-1).getIf_shoucang());
            i.putExtra("if_buy", data.get(position-1).getIf_buy());
        } else {
            i.setClass(getActivity(), SVipAndSingleBuyActivity.class);
            i.putExtra("a_id", a_id);
            i.putExtra("type", 6);
            i.putExtra("BuyPrice", buy_price);
            i.putExtra("SingleBuyPageFather", singleBuyPageFather);
        }
        startActivity(i);
    }

    @Override
    public void onRefresh() {
        // Resetting p to 1 makes handleMsg clear data before adding the fresh first page.
        p = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // p is advanced before the request; handleMsg steps it back when that page does not
        // load.
        p++;
        getListData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the bean is re-read; the flag strings copied in initView keep their values, and
        // onItemClick uses tsBean only for the share URL and title.
        tsBean = ((TeacherDetailActivity) getActivity()).getTeacherSummaryBean();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReFreshInfo(TeacherEvent teacherEvent) {
        LogBaseInfo("onReFreshInfo: onReFreshInfo=" + teacherEvent.getMessage().toString());
        String message = teacherEvent.getMessage().toString();
        if (message != null) {
            switch (message) {
                case "已分享":
                    //分享成功
                    break;
                case "已解锁":
                    //解锁成功
                    getListData();
                    adapter.notifyDataSetChanged();
                    // Setting the local flag makes later taps pass the unlocked branch of
                    // onItemClick, and the host activity is told as well so its own state matches.
                    unlock = "1";
                    ((TeacherDetailActivity) getActivity()).setUnlock();
                    break;
                case "解锁失败":
                    //解锁失败
                    break;
                case "教师学院单次购买成功":
                    //单买成功
                    getListData();
                    adapter.notifyDataSetChanged();
                    // After a single purchase, If_buy = "1" sends every later tap straight to the
                    // video page, the first branch of onItemClick.
                    If_buy = "1";
                    ((TeacherDetailActivity) getActivity()).setIf_buy();
                    break;
            }
        }
    }
}
