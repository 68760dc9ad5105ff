/*
 * Shows search results for a keyword as four swipeable result pages with tab labels, and sends
 * taps on list items to detail, live, player or payment screens. init reads the keyword and
 * leixing from the launching intent, sets the title, builds one ChuantouResultFragment per tab and
 * links pager and tabs: tapping a tab moves the pager, and a page change restyles the tabs. Item
 * taps index data with position minus one, and clickJudge picks between opening content and a
 * purchase screen from the item's buy, unlock, share and price flags plus the stored SVIP flag.
 * clickPosition, set on each gated tap, is what onHomeSearchListEvent uses to mark that item
 * unlocked or bought.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.graphics.Color;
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
import com.galtavia.yingpu.adapter.HChuantouFragVPAdapter;
import com.galtavia.yingpu.adapter.SearchListAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.SearchListBean;
import com.galtavia.yingpu.bean.eventbusBean.HomeSearchListEvent;
import com.galtavia.yingpu.fragment.home.ChuantouResultFragment;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that also serves as refresh and item-click listener for a MyRecyclerView list backed by
 * data; the pager and tab fields are declared at the end.
 */
public class SearchListChuantouActivity extends BaseActivity
        implements MyRecyclerView.OnRefreshListener, OnRecyclerViewItemClickListener {

    private MyRecyclerView myRecyclerView;
    private SearchListAdapter adapter;
    /**
     * Entries are reached as data.get(position - 1) in every click path, and onHomeSearchListEvent
     * edits them in place before notifying adapter.
     */
    private List<SearchListBean> data = new ArrayList<>();

    private String keyWord = "";
    /**
     * Values 1 to 4 choose the title and analytics label in init; any other value, including the
     * default 0, leaves the title as the layout sets it.
     */
    private int leixing = 0;


    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_search_list_chuantou);
    }

    @Override
    protected void init() {
        // getStringExtra gives null when "search" is absent, which replaces the "" default.
        keyWord = getIntent().getStringExtra("search");
        leixing=getIntent().getIntExtra("leixing",0);
        title_tv = (TextView) findViewById(R.id.title_tv);

        // No default branch, so an unknown leixing sets neither title nor analytics label.
        switch (leixing) {
            case 1:
                title_tv.setText("最新课程");
                setTalkingDataString("安卓-最新课程");
                break;
            case 2:
                title_tv.setText("大咖课程");
                setTalkingDataString("安卓-大咖课程");
                break;
            case 3:
                title_tv.setText("精品课程");
                setTalkingDataString("安卓-精品课程");
                break;
            case 4:
                title_tv.setText("推荐课程");
                setTalkingDataString("安卓-推荐课程");
                break;
        }


        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);


        viewPager=findViewById(R.id.home_search_result_vp);
        // With four pages, a limit of 4 keeps every fragment alive, so switching tabs does not
        // rebuild any page.
        viewPager.setOffscreenPageLimit(4);

        fragmentList = new ArrayList<>();

        // The fragment reads its search word, tab type and leixing from these keys. The pages
        // follow the tabs 全部, 课程, 文章 and 资料, whose types are 0 (all), 3, 1 and 2.
        for (int type : new int[]{0, 3, 1, 2}) {
            Bundle bundle_1 = new Bundle();
            // Concatenating with "" means a null keyword is stored as the text "null" instead of a
            // null extra.
            bundle_1.putString("keyWord", "" + keyWord);
            bundle_1.putInt("type", type);
            bundle_1.putInt("leixing", leixing);
            fragmentList.add(ChuantouResultFragment.newInstance(bundle_1));
        }

        // The adapter gets the list in loop order, so page indexes 0 to 3 match the tab order used
        // by onClick and changeBarSelect.
        vpAdapter=new HChuantouFragVPAdapter(getSupportFragmentManager(),fragmentList);

        viewPager.setAdapter(vpAdapter);

        // Only onPageSelected acts; it fires for both swipes and setCurrentItem calls, so tab
        // styling follows either way. It is not called for the starting page here.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeBarSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tv_all = (TextView) findViewById(R.id.home_search_result_tv_all);
        tv_class = (TextView) findViewById(R.id.home_search_result_tv_class);
        tv_article = (TextView) findViewById(R.id.home_search_result_tv_article);
        tv_down = (TextView) findViewById(R.id.home_search_result_tv_down);
        tv_all.setOnClickListener(this);
        tv_class.setOnClickListener(this);
        tv_article.setOnClickListener(this);
        tv_down.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each tab text maps to a fixed page index; the tab styling then changes through
        // onPageSelected, not here.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.home_search_result_tv_all:
                viewPager.setCurrentItem(0);
                break;
            case R.id.home_search_result_tv_class:
                viewPager.setCurrentItem(1);
                break;
            case R.id.home_search_result_tv_article:
                viewPager.setCurrentItem(2);
                break;
            case R.id.home_search_result_tv_down:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // The response is only logged; nothing in this class parses it.
        String responseStr = getJsonFromMsg(msg);
        LogBaseInfo(responseStr);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Stops the refresh indicator at once without reloading anything.
        myRecyclerView.stopRefresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position must be at least 1 here, because every access below reads index position - 1
        // before any range check.
        LogBaseInfo("leixing=" + data.get(position - 1).getLeixing());//这里点击的position值要减去1
        // The leixing codes are tested with separate ifs; since the values differ, at most one
        // branch runs. Codes 1, 5, 7 and 8 go through clickJudge with a web path, while 3, 4 and 6
        // open their screens with no purchase check.
        if ("1".equals(data.get(position - 1).getLeixing())) {//教材
            clickJudge(position, "/Mobile/Jiaocai/jiaocai_xq?id=");
        }
        if ("2".equals(data.get(position - 1).getLeixing())) {//文章
            clickJudge(position, "/Mobile/Ketang/article?id=");
        }
        if ("3".equals(data.get(position - 1).getLeixing())) {//直播
            Intent intent;
            // zb_state "1" opens LiveMakeActivity with the web URL, "2" opens LiveVideoActivity,
            // and any other value opens OnlineLiveActivity; all three get a_id.
            if (data.get(position - 1).getZb_state().equals("1")) {
                intent = new Intent(this, LiveMakeActivity.class);
                intent.putExtra("webUrl", data.get(position - 1).getPeixun_weburl());
            } else if (data.get(position - 1).getZb_state().equals("2")) {
                intent = new Intent(this, LiveVideoActivity.class);
            } else {
                intent = new Intent(this, OnlineLiveActivity.class);
            }
            intent.putExtra("a_id", data.get(position - 1).getA_id());
            startActivity(intent);
        }
        if ("4".equals(data.get(position - 1).getLeixing())) {//培训
            Intent intent = new Intent(this, DetailsActivity.class);
            // The detail URL is the fixed training path plus the item's a_id and the token stored
            // in SharedPreferencesUtil.
            intent.putExtra("url", "https://teacher.learning.example/Mobile/Peixun/peixun_xq?id=" + data.get(position - 1).getA_id() + "&token=" + SharedPreferencesUtil.getToken(this));
            intent.putExtra("weixin_share_url", data.get(position - 1).getWeixin_share());//此属性用于微信分享
            intent.putExtra("weixin_share_content", data.get(position - 1).getA_title());//此属性用于微信分享
            intent.putExtra("buy_price", data.get(position - 1).getBuy_price());//单次购买价格
            intent.putExtra("only_buy", data.get(position - 1).getOnly_buy());//是否只能单次购买
            intent.putExtra("LineTrainTag", "LineTrainTag");
            startActivity(intent);
        }
        if ("5".equals(data.get(position - 1).getLeixing())) {//阅读
            clickJudge(position, "/Mobile/Yuedu/article?id=");
        }
        if ("6".equals(data.get(position - 1).getLeixing())) {//老师
            Intent intent = new Intent(this, TeacherDetailActivity.class);
            intent.putExtra("a_id", data.get(position - 1).getA_id());
            startActivity(intent);
        }
        if ("7".equals(data.get(position - 1).getLeixing())) {//活动
            clickJudge(position, "/Mobile/Huodong/article?id=");
        }
        if ("8".equals(data.get(position - 1).getLeixing())) {//项目
            clickJudge(position, "/Mobile/Xiangmu/article?id=");
        }
    }

    /**
     * Overwritten on each clickJudge call, so onHomeSearchListEvent updates whichever item went
     * through clickJudge most recently.
     */
    private int clickPosition;//记录第几个item被点击了

    /**
     * Decision order: if_buy "1" opens content; else only_buy "1" opens SingleBuyActivity; else an
     * SVIP user opens content; else unlock "1" opens content; else is_shareweixin "1" opens the
     * share dialog; else a priced item opens SVipAndSingleBuyActivity and a free one opens
     * content. Example: if_buy "0", only_buy "0", not SVIP, unlock "0", is_shareweixin "0",
     * buy_price "9.90" leads to SVipAndSingleBuyActivity.
     */
    private void clickJudge(int position, String urlPath) {
        LogBaseInfo("if_buy=" + data.get(position - 1).getIf_buy());
        LogBaseInfo("only_buy=" + data.get(position - 1).getOnly_buy());
        this.clickPosition = position;
        if (position > 0) {
            Intent intent = new Intent();
            if ("1".equals(data.get(position - 1).getIf_buy())) {//已购买
                judgeType_lx(intent, position, urlPath);
            } else if ("1".equals(data.get(position - 1).getOnly_buy())) {//只能单次购买
                intent.setClass(this, SingleBuyActivity.class);
                intent.putExtra("a_id", data.get(position - 1).getA_id());
                // parseInt succeeds here because onItemClick only calls clickJudge for leixing
                // "1", "5", "7" or "8".
                intent.putExtra("type", Integer.parseInt(data.get(position - 1).getLeixing()));
                intent.putExtra("BuyPrice", data.get(position - 1).getBuy_price());
                intent.putExtra("SingleBuyPageFather", "首页搜索结果的结果列表页");
                startActivity(intent);
            } else {//未购买
                if (!"1".equals(SharedPreferencesUtil.getIsSVIP(this))){
                    if (!"1".equals(data.get(position - 1).getUnlock())) {//unlock为1表示已解锁
                        if ("1".equals(data.get(position - 1).getIs_shareweixin())) {//is_shareweixin为1表示可以分享
                            jumpToPayPage(intent, position);
                        } else {
                            // The price is compared as text, so only "0.00", "0" and "0.0" count
                            // as free; "0.000" or a null price is treated as priced.
                            if (!"0.00".equals(data.get(position - 1).getBuy_price()) && !"0".equals(data.get(position - 1).getBuy_price()) && !"0.0".equals(data.get(position - 1).getBuy_price())) {//存在价格的情况下跳转到SVIP和单次购买支付界面
                                intent.setClass(this, SVipAndSingleBuyActivity.class);
                                intent.putExtra("a_id", data.get(position - 1).getA_id());
                                intent.putExtra("type", Integer.parseInt(data.get(position - 1).getLeixing()));
                                intent.putExtra("BuyPrice", data.get(position - 1).getBuy_price());
                                intent.putExtra("SingleBuyPageFather", "首页搜索结果的结果列表页");
                                startActivity(intent);
                            } else {
                                judgeType_lx(intent, position, urlPath);
                            }
                        }
                    } else {
                        judgeType_lx(intent, position, urlPath);
                    }
                }else{
                    judgeType_lx(intent, position, urlPath);
                }
            }
        }
    }

    /**
     * type_lx "1" opens the web detail, "2" the PDF viewer and "3" the video screen; for any other
     * value no target class is set before startActivity. Example: urlPath
     * "/Mobile/Jiaocai/jiaocai_xq?id=" with a_id "12" gives a URL ending "?id=12&token=" plus the
     * stored token.
     */
    private void judgeType_lx(Intent intent, int position, String urlPath) {
        if (data.get(position - 1).getType_lx().equals("1")) {//网页详情
            intent.setClass(this, DetailsActivity.class);
            intent.putExtra("url", "https://teacher.learning.example" + urlPath + data.get(position - 1).getA_id() + "&token=" + SharedPreferencesUtil.getToken(this));
        } else if (data.get(position - 1).getType_lx().equals("2")) {//pdf
            intent.setClass(this, SeePDFDetailActivity.class);
            intent.putExtra("a_id", data.get(position - 1).getA_id());
            intent.putExtra("type", Integer.parseInt(data.get(position - 1).getLeixing()));
        } else if (data.get(position - 1).getType_lx().equals("3")) {//视频
            intent.setClass(this, HomeVideoActivity.class);
            intent.putExtra("a_id", data.get(position - 1).getA_id());
            intent.putExtra("a_pic", data.get(position - 1).getA_pic());
            intent.putExtra("type", Integer.parseInt(data.get(position - 1).getLeixing()));
        }
        // Share extras are added whichever branch ran above.
        intent.putExtra("weixin_share_url", data.get(position - 1).getShareweb());//此属性用于微信分享
        intent.putExtra("weixin_share_content", data.get(position - 1).getA_title());//此属性用于微信分享
        startActivity(intent);
    }

    /**
     * Sends the item's id, numeric type and price, the same origin label under both PageFather and
     * SingleBuyPageFather, and the share URL and title.
     */
    private void jumpToPayPage(Intent intent, int position) {
        LogBaseInfo("a_id=" + data.get(position - 1).getA_id() + " type=" + data.get(position - 1).getLeixing());
        intent.setClass(this, BuyDialogShareActivity.class);
        intent.putExtra("a_id", data.get(position - 1).getA_id());
        intent.putExtra("type", Integer.parseInt(data.get(position - 1).getLeixing()));
        intent.putExtra("price", data.get(position - 1).getBuy_price());
        intent.putExtra("PageFather", "首页搜索结果的结果列表页");
        intent.putExtra("SingleBuyPageFather", "首页搜索结果的结果列表页");//此属性用于单次购买
        intent.putExtra("weixin_share_url", data.get(position - 1).getShareweb());//此属性用于微信分享
        intent.putExtra("weixin_share_content", data.get(position - 1).getA_title());//此属性用于微信分享
        startActivity(intent);
    }

    /**
     * Runs on the main thread because it calls notifyDataSetChanged on the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeSearchListEvent(HomeSearchListEvent event) {
        LogBaseInfo("onHomeSearchListEvent: " + event.getMessage());
        switch (event.getMessage().toString()) {
            case "已解锁":
                // Setting unlock to "1" makes the next clickJudge for this item open the content
                // directly.
                data.get(clickPosition - 1).setUnlock("1");
                adapter.notifyDataSetChanged();
                break;
            // These two messages change nothing.
            case "已分享":
                break;
            case "解锁失败":
                break;
            case "单次购买成功":
                // Setting if_buy to "1" makes the first check in clickJudge open the content on
                // the next tap.
                data.get(clickPosition - 1).setIf_buy("1");
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The argument is a page index, not a content type. All four tabs are first reset to grey with
     * hidden indicators, then only the tab at that index is highlighted; an index outside 0 to 3
     * leaves every tab reset.
     */
    private void changeBarSelect(int type) {
        tv_all.setTextColor(Color.parseColor("#333333"));
        tv_class.setTextColor(Color.parseColor("#333333"));
        tv_article.setTextColor(Color.parseColor("#333333"));
        tv_down.setTextColor(Color.parseColor("#333333"));

        findViewById(R.id.home_search_result_tv_all_indicator).setVisibility(View.GONE);
        findViewById(R.id.home_search_result_tv_class_indicator).setVisibility(View.GONE);
        findViewById(R.id.home_search_result_tv_article_indicator).setVisibility(View.GONE);
        findViewById(R.id.home_search_result_tv_down_indicator).setVisibility(View.GONE);

        if (type == 0) {
            tv_all.setTextColor(getResources().getColor(R.color.app_main_color));
            findViewById(R.id.home_search_result_tv_all_indicator).setVisibility(View.VISIBLE);
        } else if (type == 1) {
            tv_class.setTextColor(getResources().getColor(R.color.app_main_color));
            findViewById(R.id.home_search_result_tv_class_indicator).setVisibility(View.VISIBLE);
        } else if (type == 2) {
            tv_article.setTextColor(getResources().getColor(R.color.app_main_color));
            findViewById(R.id.home_search_result_tv_article_indicator).setVisibility(View.VISIBLE);
        } else if (type == 3) {
            tv_down.setTextColor(getResources().getColor(R.color.app_main_color));
            findViewById(R.id.home_search_result_tv_down_indicator).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Filled in init in tab order; that order defines the page indexes.
     */
    private ArrayList<ChuantouResultFragment> fragmentList;
    private HChuantouFragVPAdapter vpAdapter;
    private ViewPager viewPager;
    private TextView tv_all, tv_class, tv_article, tv_down;
    private RelativeLayout back_rl;
    private TextView title_tv;

}
