/*
 * Shows one age band's course list for a category as a paged list that grows on load-more, and
 * routes each tap either to the course content or to a purchase, share or unlock screen.
 * newInstance stores cid and sx_age as arguments, onCreateView reads them back, and setUpView
 * sends the first POST for page 1. The reply arrives later in handleMsg under
 * TAG_EU_ZHUANLAN_DATA. Each load-more raises page before its request, and a failed reply lowers
 * it again. The last tapped row is remembered so that an EventBus message with a matching index
 * can mark that row as unlocked or bought.
 */
package com.galtavia.yingpu.fragment.europe;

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
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.InternationalListBean;
import com.galtavia.yingpu.bean.eventbusBean.EuropeZhuanlanEvent;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Europe_zhuanlan_fragment extends BaseFragment implements OnLoadmoreListener, OnRecyclerViewItemClickListener {
    private TextView noData_tv;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; page 1 replaces its contents and later pages append,
     * so the positions passed to onItemClick index straight into it.
     */
    private List<InternationalListBean> europeCourseDatas = new ArrayList<>();
    private EuropeCourseAdapter europeCourseAdapter;
    /**
     * 1-based page number sent with each request; onLoadmore raises it before fetching and
     * handleMsg lowers it when a later page fails, so the next load-more asks for the same page
     * again.
     */
    private int page = 1;
    private int pageSize = 10;
    private String cid;
    /**
     * Age-band index from the arguments; it is sent with the request, tags purchase screens as
     * EuropeZhuanlanFragment plus this number, and is compared with each event's index.
     */
    private int sx_age;
    /**
     * Row of the most recent tap, read by onEuropeCourseEvent to update that row once a purchase
     * or unlock screen reports back.
     */
    private int clickPosition;
    /**
     * Passes cid and sx_age through the fragment arguments, which Android keeps when it re-creates
     * the fragment, rather than through constructor parameters.
     */
    public static Europe_zhuanlan_fragment newInstance(String cid, int sx_age){
        Europe_zhuanlan_fragment fragment=new Europe_zhuanlan_fragment();
        Bundle bundle=new Bundle();
        bundle.putString("cid",cid);
        bundle.putInt("sx_age",sx_age);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.eu_zhuanlan_fragment,null);
        // With no arguments, cid stays null and sx_age stays 0, and both are still sent with the
        // request.
        if(getArguments()!=null){
            cid=getArguments().getString("cid");
            sx_age=getArguments().getInt("sx_age");
        }
        return view;
    }

    @Override
    protected void initView() {
        noData_tv=getView().findViewById(R.id.eu_zhuanlan_fg_tv);
        recyclerView=getView().findViewById(R.id.eu_zhuanlan_fg_recyclerView);
        smartRefreshLayout=getView().findViewById(R.id.eu_zhuanlan_fg_srl);
        // Pull-to-refresh is turned off, so load-more is the only gesture, and this fragment
        // receives it in onLoadmore.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    protected void setUpView() {
        // Fetches the current page, which is 1 on first setup.
        getShowData();
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo("getJsonFromMsg(msg)"+getJsonFromMsg(msg));
        if(msg.what==TagConfig.TAG_EU_ZHUANLAN_DATA){
            // Only a code of 0 counts as success; any other code is a failure, and the server's
            // message is shown in a toast.
            if(JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code")==0){
                // Page 1 replaces the whole list; an empty result shows the no-data text and does
                // not attach an adapter.
                if(page==1){
                    europeCourseDatas.clear();
                    europeCourseDatas.addAll(JsonUtil.getCuropeCourseList(getJsonFromMsg(msg)));
                    LogBaseInfo("size="+europeCourseDatas.size()+"dssssssss");
                    if(europeCourseDatas.size()==0){
                        noData_tv.setVisibility(View.VISIBLE);
                    }else{
                        noData_tv.setVisibility(View.GONE);
                        // A new adapter, layout manager and click listener are attached on every
                        // non-empty first page.
                        europeCourseAdapter=new EuropeCourseAdapter(getContext(),europeCourseDatas);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerView.setAdapter(europeCourseAdapter);
                        europeCourseAdapter.setOnItemClickListener(this);
                    }
                }
                else{
                    // Later pages are appended only when they return rows, and load-more is
                    // finished either way so the loading state ends.
                    if(JsonUtil.getCuropeCourseList(getJsonFromMsg(msg)).size()>0){
                        europeCourseDatas.addAll(JsonUtil.getCuropeCourseList(getJsonFromMsg(msg)));
                        europeCourseAdapter.notifyDataSetChanged();
                    }
                    smartRefreshLayout.finishLoadmore();
                }
            }else{
                // Lowers page so the next load-more retries the page that failed; page never drops
                // below 1.
                if(page>1){
                    page--;
                }
                smartRefreshLayout.finishLoadmore();
                ToastUtil.showToast(getContext(),JsonUtil.getMsg(getJsonFromMsg(msg)));
            }
        }
    }

    private void getShowData() {
        // Request body holds the session token, page number, category id and age band, all as
        // strings; the tag routes the reply back to handleMsg.
        Map<String ,String> map = new HashMap<>();
        map.put("token",SharedPreferencesUtil.getToken(getContext()));
        map.put("page",""+page);
        map.put("cid",cid);
        map.put("sx_age",""+sx_age);
        getData(TagConfig.TAG_EU_ZHUANLAN_DATA, "https://api.example/API/Ketang/col_ketanglist", map,dialog, HTTP_METHOD.POST);
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raised before the request so getShowData sends the next page number.
        page++;
        getShowData();
    }

    @Override
    public void onItemClick(View view, int pos) {
        LogBaseInfo("pos="+pos);
        // Saved so onEuropeCourseEvent knows which row to update after a purchase screen reports
        // back.
        clickPosition=pos;
        Intent intent=new Intent();
        //表示已经购买了此二层级
        if("1".equals(europeCourseDatas.get(pos).getIf_buy())){
            judgeType_lx(intent,pos);
            return ;
        }
        //是单次购买
        if("1".equals(europeCourseDatas.get(pos).getOnly_buy())){
            intent.setClass(getContext(), SingleBuyActivity.class);
            intent.putExtra("a_id",europeCourseDatas.get(pos).getGj_id());
            intent.putExtra("type",2);
            intent.putExtra("BuyPrice",europeCourseDatas.get(pos).getBuy_price());
            intent.putExtra("SingleBuyPageFather","EuropeZhuanlanFragment"+sx_age);
            startActivity(intent);
            return ;
        }
        //不是SVIP并且未解锁
        if(!"1".equals(SharedPreferencesUtil.getIsSVIP(getContext()))&& !"1".equals(europeCourseDatas.get(pos).getUnlock())){
            //可分享
            if("1".equals(europeCourseDatas.get(pos).getIs_shareweixin())){
                jumpToPayPage(intent,pos);
                return;
            }
            //此课程可以两者支付
            if(!("0.00".equals(europeCourseDatas.get(pos).getBuy_price()) ||"0".equals(europeCourseDatas.get(pos).getBuy_price()) || "0.0".equals(europeCourseDatas.get(pos).getBuy_price()))){
                intent.setClass(getContext(), SVipAndSingleBuyActivity.class);
                intent.putExtra("a_id",europeCourseDatas.get(pos).getGj_id());
                intent.putExtra("type",2);
                intent.putExtra("BuyPrice",europeCourseDatas.get(pos).getBuy_price());
                intent.putExtra("SingleBuyPageFather","EuropeZhuanlanFragment"+sx_age);
                startActivity(intent);
                return ;
            }
            //价格为零，直接查看
            judgeType_lx(intent,pos);
        }else{
            //是SVIP或已解锁
            judgeType_lx(intent,pos);
        }
    }

    private void judgeType_lx(Intent intent,int pos){
        // type_lx chooses the viewer: 1 opens an article page built from the course id and the
        // stored token, 2 the PDF viewer with the attachment address, and 3 the video player with
        // the cover picture.
        if(europeCourseDatas.get(pos).getType_lx().equals("1")){
            intent.setClass(getContext(), DetailsActivity.class);
            intent.putExtra("url","https://api.example/Mobile/Ketang/article?id="+europeCourseDatas.get(pos).getGj_id()+
                    "&token="+SharedPreferencesUtil.getToken(getContext()));
            LogBaseInfo("https://api.example/Mobile/Ketang/article?id="+europeCourseDatas.get(pos).getGj_id()+
                    "&token="+SharedPreferencesUtil.getToken(getContext()));
        }else if(europeCourseDatas.get(pos).getType_lx().equals("2")){
            intent.setClass(getContext(), SeePDFDetailActivity.class);
            intent.putExtra("a_id",europeCourseDatas.get(pos).getGj_id());
            intent.putExtra("type",2);
            intent.putExtra("url",europeCourseDatas.get(pos).getFj_drss());
        }else if(europeCourseDatas.get(pos).getType_lx().equals("3")){
            intent.setClass(getContext(), HomeVideoActivity.class);
            intent.putExtra("a_id",europeCourseDatas.get(pos).getGj_id());
            intent.putExtra("a_pic",europeCourseDatas.get(pos).getA_pic());
            intent.putExtra("type",2);
        }
        // The share link and title are added whichever viewer was chosen.
        intent.putExtra("weixin_share_url",europeCourseDatas.get(pos).getShareweb());
        intent.putExtra("weixin_share_content",europeCourseDatas.get(pos).getA_title());
        startActivity(intent);
    }
    private void jumpToPayPage(Intent intent,int pos) {
        intent.setClass(getContext(), BuyDialogShareActivity.class);
        intent.putExtra("a_id",europeCourseDatas.get(pos).getGj_id());
        intent.putExtra("type",2);
        intent.putExtra("price",europeCourseDatas.get(pos).getBuy_price());
        // PageFather is set only for sx_age 1 to 4 and matches the SingleBuyPageFather text; other
        // bands send no PageFather extra.
        switch (sx_age){
            case 1:
                intent.putExtra("PageFather","EuropeZhuanlanFragment1");
                break;
            case 2:
                intent.putExtra("PageFather","EuropeZhuanlanFragment2");
                break;
            case 3:
                intent.putExtra("PageFather","EuropeZhuanlanFragment3");
                break;
            case 4:
                intent.putExtra("PageFather","EuropeZhuanlanFragment4");
                break;
        }
        intent.putExtra("SingleBuyPageFather","EuropeZhuanlanFragment"+sx_age);
        intent.putExtra("weixin_share_url",europeCourseDatas.get(pos).getShareweb());
        intent.putExtra("weixin_share_content",europeCourseDatas.get(pos).getA_title());
        startActivity(intent);
    }
    /**
     * Runs on the main thread because it changes list data and refreshes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEuropeCourseEvent(EuropeZhuanlanEvent europeZhuanlanEvent){
            LogBaseInfo("europeZhuanlanEvent: "+europeZhuanlanEvent.getMessage());
        String s=europeZhuanlanEvent.getMessage().toString();
        // Only events whose index equals this fragment's sx_age are handled, so fragments for
        // other age bands ignore them.
        if(s!=null && europeZhuanlanEvent.getIndex()==sx_age){
            switch (s){
                case "已解锁":
                    // Marks the last tapped row as unlocked, so the next tap on it passes the gate
                    // in onItemClick and opens the content.
                    europeCourseDatas.get(clickPosition).setUnlock("1");
                    europeCourseAdapter.notifyDataSetChanged();
                    break;
                case "已分享":
                    break;
                case "解锁失败":
                    break;
                case "欧美课堂单次购买成功":
                    // Setting if_buy makes the next tap on that row open the content directly.
                    europeCourseDatas.get(clickPosition).setIf_buy("1");
                    europeCourseAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
