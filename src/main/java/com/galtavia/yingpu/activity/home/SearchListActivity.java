/*
 * Shows search results for a keyword and sends each tapped result to the screen that fits its
 * category and purchase state. init reads the "search" keyword and "leixing" extras and puts one
 * HomeSearchResultFragment, configured by a bundle, into a ViewPager. onItemClick reads the tapped
 * row from data and branches on its leixing code. Paid categories go through clickJudge, which
 * picks between opening the content (judgeType_lx), a purchase screen, or a share-to-unlock screen
 * (jumpToPayPage). clickJudge records clickPosition so that onHomeSearchListEvent, fed by
 * EventBus, can later mark that same row unlocked or bought and refresh the list.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.live.LiveMakeActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.live.OnlineLiveActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.home.teacher.TeacherDetailActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.adapter.HSearchResultFragVPAdapter;
import com.galtavia.yingpu.adapter.SearchListAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.SearchListBean;
import com.galtavia.yingpu.bean.eventbusBean.HomeSearchListEvent;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.fragment.search.HomeSearchResultFragment;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchListActivity extends BaseActivity implements MyRecyclerView.OnRefreshListener, OnRecyclerViewItemClickListener {
    private TextView title_tv;
    private RelativeLayout back_rl;
    private ViewPager viewPager;
    private ArrayList<HomeSearchResultFragment> fragmentList;
    private HSearchResultFragVPAdapter vpAdapter;
    private MyRecyclerView myRecyclerView;
    /**
     * Result rows read by the click handlers; a list position p maps to data.get(p - 1).
     */
    private List<SearchListBean> data = new ArrayList<>();
    private SearchListAdapter adapter;
    private String keyWord = ""; //搜索关键词
    private int leixing = 0;
    /**
     * Set by clickJudge before any screen is launched, so a later unlock or purchase event updates
     * the row that was tapped.
     */
    private int clickPosition; // 点击的item的位置
    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_search_list);
    }

    @Override
    protected void init() {
        // getStringExtra returns null when the caller passed no "search" extra, which replaces the
        // "" default.
        keyWord = getIntent().getStringExtra("search");
        // Category filter for the fragment; 0 when the extra is absent.
        leixing = getIntent().getIntExtra("leixing",0);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("搜索结果");
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.home_search_result_vp);
        // Keeps up to four pages on each side of the current one alive; the list below adds a
        // single page.
        viewPager.setOffscreenPageLimit(4);
        fragmentList = new ArrayList<>();
        Bundle bundle = new Bundle();
        // The fragment receives the keyword, a fixed type of 3 and the leixing filter through this
        // bundle.
        bundle.putString("keyWord","" + keyWord);
        bundle.putInt("type",3);
        bundle.putInt("leixing",leixing);
        fragmentList.add(HomeSearchResultFragment.newInstance(bundle));

        // The fragment list must be filled before the adapter is built and attached.
        vpAdapter = new HSearchResultFragVPAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(vpAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                changeBarSelect(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        // Only the title bar's back button is handled; it closes this screen.
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
        }

    }

    @Override
    public void handleMsg(Message msg) {
        // Network replies that reach this handler are only logged.
        LogBaseInfo(getJsonFromMsg(msg));
    }

    @Override
    public void onRefresh() {
        myRecyclerView.stopRefresh();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions are one higher than indexes in data, so tapping position 1 reads data.get(0).
        LogBaseInfo("leixing="+data.get(position - 1).getLeixing());
        // Each leixing code is checked by its own if, but a row has one code, so at most one
        // branch runs; codes 1, 2, 5, 7 and 8 pass clickJudge the web path for their detail page.
        if( "1".equals(data.get(position - 1).getLeixing())) {
            //教材
            clickJudge( position, "/Mobile/Jiaocai/jiaocai_xq?id=");
        }
        if( "2".equals(data.get(position - 1).getLeixing())) {
            // 课堂
            clickJudge( position, "/Mobile/Ketang/article?id=");
        }
        if( "3".equals(data.get(position - 1).getLeixing())) {
            // 直播
            Intent intent;
            // zb_state "1" opens the preview screen with its web URL, "2" the replay screen, and
            // any other value the live screen.
            if (data.get(position - 1).getZb_state().equals("1")) {
                //直播预告
                intent = new Intent(this, LiveMakeActivity.class);
                intent.putExtra("webUrl",data.get(position - 1).getPeixun_weburl());
            } else if (data.get(position - 1).getZb_state().equals("2")) {
                //直播回放
                intent = new Intent(this, LiveVideoActivity.class);
            } else {
                //直播中
                intent = new Intent(this, OnlineLiveActivity.class);
            }
            // All three live screens receive the row's a_id.
            intent.putExtra("a_id", data.get(position - 1).getA_id());
            startActivity(intent);
        }
        if( "4".equals(data.get(position - 1).getLeixing()) ) {
            // 面授培训
            Intent intent;
            intent = new Intent(this, DetailsActivity.class);
            // Training detail is a web page whose address carries the row's a_id and the token
            // stored in shared preferences.
            intent.putExtra("url", "https://portal.example/Mobile/Peixun/peixun_xq?id="+data.get(position - 1).getA_id()+
                    "&token="+ SharedPreferencesUtil.getToken(this));
            intent.putExtra("shareType", ShareType.XianXiaPeiXun);
            intent.putExtra("weixin_share_url",data.get(position - 1).getWeixin_share());
            intent.putExtra("weixin_share_content",data.get(position - 1).getA_title());
            intent.putExtra("buy_price",data.get(position - 1).getBuy_price());
            intent.putExtra("only_buy",data.get(position - 1).getOnly_buy());
            // Marker extra that tells DetailsActivity it was opened for an in-person training row.
            intent.putExtra("LineTrainTag","LineTrainTag");
            startActivity(intent);
        }
        if( "5".equals(data.get(position - 1).getLeixing()) ) {
            // 阅读
            clickJudge( position, "/Mobile/Yuedu/article?id=");
        }
        if( "6".equals(data.get(position - 1).getLeixing()) ) {
            // 讲师
            Intent intent = new Intent(this, TeacherDetailActivity.class);
            intent.putExtra("a_id", data.get(position - 1).getA_id());
            startActivity(intent);
        }
        if( "7".equals(data.get(position - 1).getLeixing()) ) {
            // 活动
            clickJudge( position, "/Mobile/Huodong/article?id=");
        }
        if( "8".equals(data.get(position - 1).getLeixing()) ) {
            // 项目
            clickJudge( position, "/Mobile/Xiangmu/article?id=");
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: already bought opens the content;
     * only_buy "1" opens the single-purchase screen; an SVIP user or an unlocked row opens the
     * content; a shareable row opens the share screen; a free price opens the content; anything
     * else opens the SVIP-or-single purchase screen. Example: if_buy "0", only_buy "0", not SVIP,
     * unlock "0", is_shareweixin "0", price "0.00" opens the content, but price "9.90" opens
     * SVipAndSingleBuyActivity.
     */
    private void clickJudge(int position, String buyTypeInterface) {
        LogBaseInfo("if_buy="+data.get(position - 1).getIf_buy());
        LogBaseInfo("only_buy="+data.get(position - 1).getOnly_buy());
        clickPosition = position;
        if (position > 0) {
            Intent intent = new Intent();
            if ("1".equals(data.get(position - 1).getIf_buy())) {
                judgeType_lx(intent,position, buyTypeInterface);
            } else if ("1".equals(data.get(position - 1).getOnly_buy())) {
                //单买
                intent.setClass(SearchListActivity.this, SingleBuyActivity.class);
                intent.putExtra("a_id",data.get(position - 1).getA_id());
                // The leixing string is sent as an int, so "5" becomes 5; Integer.parseInt throws
                // NumberFormatException on non-numeric text.
                intent.putExtra("type",Integer.parseInt(data.get(position - 1).getLeixing()));
                intent.putExtra("BuyPrice",data.get(position - 1).getBuy_price());
                intent.putExtra("SingleBuyPageFather","首页搜索结果的结果列表页");
                startActivity(intent);
            }  else if( "1".equals(SharedPreferencesUtil.getIsSVIP(SearchListActivity.this))
                    || "1".equals(data.get(position - 1).getUnlock()) ) {
                judgeType_lx(intent,position, buyTypeInterface);
            }  else if ("1".equals(data.get(position - 1).getIs_shareweixin())) {
                jumpToPayPage(intent,position);
            }  else if ("0.00".equals(data.get(position - 1).getBuy_price()) || "0".equals(data.get(position - 1).getBuy_price()) ||"0.0".equals(data.get(position - 1).getBuy_price())) {
                judgeType_lx(intent,position, buyTypeInterface);
            }else {
                intent.setClass(SearchListActivity.this, SVipAndSingleBuyActivity.class);
                intent.putExtra("a_id",data.get(position - 1).getA_id());
                intent.putExtra("type",Integer.parseInt(data.get(position - 1).getLeixing()));
                intent.putExtra("BuyPrice",data.get(position - 1).getBuy_price());
                intent.putExtra("SingleBuyPageFather","首页搜索结果的结果列表页");
                startActivity(intent);
            }
        }
    }

    /**
     * Opens the content by type_lx: "1" a web detail page, "2" the PDF viewer, "3" the video
     * player. Example: path "/Mobile/Ketang/article?id=" with a_id 42 gives a URL whose query is
     * "id=42&token=" followed by the stored token.
     */
    private void judgeType_lx(Intent intent, int position, String buyTypeInterface) {
        if( data.get(position - 1).getType_lx().equals("1") ) {
            intent.setClass(SearchListActivity.this, DetailsActivity.class);
            intent.putExtra("url", "https://portal.example" + buyTypeInterface
                    + data.get(position - 1).getA_id() + "&token=" + SharedPreferencesUtil.getToken(SearchListActivity.this));
        } else if( data.get(position - 1).getType_lx().equals("2") ) {
            // 电子教材
            intent.setClass(SearchListActivity.this, SeePDFDetailActivity.class);
            intent.putExtra("a_id",data.get(position - 1).getA_id());
            // The PDF viewer gets the numeric category, as the purchase screens do.
            intent.putExtra("type",Integer.parseInt(data.get(position - 1).getLeixing()));
        } else if( data.get(position - 1).getType_lx().equals("3") ) {
            // 视频教材
            intent.setClass(SearchListActivity.this, HomeVideoActivity.class);
            intent.putExtra("a_id",data.get(position - 1).getA_id());
            // The video screen also receives the row's picture, a_pic.
            intent.putExtra("a_pic",data.get(position - 1).getA_pic());
            intent.putExtra("type",Integer.parseInt(data.get(position - 1).getLeixing()));
        }
        // Share extras are added whichever branch set the target class, using the row's shareweb
        // link and title.
        intent.putExtra("weixin_share_url",data.get(position - 1).getShareweb());
        intent.putExtra("weixin_share_content",data.get(position - 1).getA_title());
        startActivity(intent);
    }

    private void jumpToPayPage(Intent intent, int position) {
        // Share-to-unlock screen; it gets the price and both page-origin labels as well as the
        // item id and category.
        LogBaseInfo("a_id="+data.get(position - 1).getA_id()+" type="+data.get(position - 1).getLeixing());
        intent.setClass(SearchListActivity.this, BuyDialogShareActivity.class);
        intent.putExtra("a_id",data.get(position - 1).getA_id());
        intent.putExtra("type",Integer.parseInt(data.get(position - 1).getLeixing()));
        intent.putExtra("price",data.get(position - 1).getBuy_price());
        intent.putExtra("PageFather","首页搜索结果的结果列表页");
        intent.putExtra("SingleBuyPageFather","首页搜索结果的结果列表页");
        intent.putExtra("weixin_share_url",data.get(position - 1).getShareweb());
        intent.putExtra("weixin_share_content",data.get(position - 1).getA_title());
        startActivity(intent);
    }
    /**
     * Runs on the main thread because it touches data and calls notifyDataSetChanged on the list
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeSearchListEvent(HomeSearchListEvent homeSearchListEvent){
        LogBaseInfo("onHomeSearchListEvent: " + homeSearchListEvent.getMessage());
        String str = homeSearchListEvent.getMessage().toString();
        if (str != null) {
            // Only "已解锁" and "单次购买成功" change state; the shared and unlock-failed messages are
            // matched and ignored.
            switch (str) {
                case "已解锁":
                    // Setting unlock to "1" makes the next tap on this row pass the
                    // SVIP-or-unlocked check in clickJudge and open the content.
                    data.get(clickPosition - 1).setUnlock("1");
                    adapter.notifyDataSetChanged();
                    break;
                case "已分享":
                    break;
                case "解锁失败":
                    break;
                case "单次购买成功":
                    // Setting if_buy to "1" makes the next tap on this row take clickJudge's first
                    // branch and open the content directly.
                    data.get(clickPosition - 1).setIf_buy("1");
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    private void changeBarSelect(int i) {
    }

}
