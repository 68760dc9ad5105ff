/*
 * Builds the home screen. It finds the views of the home layout, asks the server for the page
 * content, the banner list and the hot-post image, and fills each section from the replies.
 * initView reads the stored token and the installed version code, then starts three POST requests
 * through getData. handleMsg handles each reply under the same TagConfig tag the request was sent
 * with: code 0 fills views, 1000 on the home reply logs the user out, and other codes show the
 * server message. setUpView wires the taps and the two-column product grid, and onClick routes
 * each tap to an activity, to EventBus or to the host. On first login a chained three-step overlay
 * guide runs, and an EventBus subscriber updates the unlock and purchase flags in the live list.
 */
package com.galtavia.yingpu.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.umeng.socialize.utils.ContextUtil;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.VersionUpdateActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPostDetailActivity;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.EuropeCourseActivity;
import com.galtavia.yingpu.activity.home.FJReadActivity;
import com.galtavia.yingpu.activity.home.FestivalActivity;
import com.galtavia.yingpu.activity.home.InternationalActivity;
import com.galtavia.yingpu.activity.home.LineTrainActivity;
import com.galtavia.yingpu.activity.home.LiveListActivity;
import com.galtavia.yingpu.activity.home.SearchActivity;
import com.galtavia.yingpu.activity.home.SelectedProjectActivity;
import com.galtavia.yingpu.activity.home.TeacherActivity;
import com.galtavia.yingpu.activity.home.teacher.TeacherDetailActivity;
import com.galtavia.yingpu.activity.home.teacherMusic.view.ModuleTeacherMusicListActivity;
import com.galtavia.yingpu.adapter.HomeDayFreshRVAdapter;
import com.galtavia.yingpu.adapter.HomeLineTrainRVAdapter;
import com.galtavia.yingpu.adapter.HomeLiveRVAdapter;
import com.galtavia.yingpu.adapter.HomeShoppingAdapter;
import com.galtavia.yingpu.adapter.TestNormalAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.AdBean;
import com.galtavia.yingpu.bean.DayFreshBean;
import com.galtavia.yingpu.bean.HomeGonggaoBean;
import com.galtavia.yingpu.bean.LineTrainListBean;
import com.galtavia.yingpu.bean.LiveListBean;
import com.galtavia.yingpu.bean.ShoppingBean;
import com.galtavia.yingpu.bean.TeacherListBean;
import com.galtavia.yingpu.bean.VersionUpdateBean;
import com.galtavia.yingpu.bean.eventbusBean.HomePageLiveEvent;
import com.galtavia.yingpu.bean.eventbusBean.MainHomeSelectedEvent;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.BackLogin;
import com.galtavia.yingpu.utils.CenterCropRoundCornerTransform;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.GuideView;
import com.galtavia.yingpu.view.MarqueeTextView.MarqueeTextView;
import com.galtavia.yingpu.view.MarqueeTextView.MarqueeTextViewClickListener;
import com.galtavia.yingpu.view.MyScrollview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Function: 首页
 */
@Deprecated
public class HomePageFragment extends BaseFragment implements MyScrollview.OnScrollListener {

    private static final String TAG = "HomePageFragment";

    /**
     * View references found in initView, except home_ll_8, which is found in setUpView. They are
     * null before those lookups, so handleMsg and onClick rely on the lookups having run before
     * any reply or tap arrives.
     */
    private RelativeLayout home_top_rl;
    private ImageView home_top_menu_iv;
    private LinearLayout menu_ll;
    private MyScrollview home_myScrollView;
    private MarqueeTextView home_marquee_textview;
    private RollPagerView mRollViewPager;
    private TextView home_tv_gj;
    private TextView home_tv_om;
    private TextView home_tv_zx;
    private TextView home_tv_xx;
    private TextView home_tv_fj;
    private TextView home_tv_js;
    private TextView home_tv_jr;
    private TextView home_tv_xm;
    private LinearLayout home_ll_2;
    private LinearLayout home_ll_3;
    private LinearLayout home_ll_5;
    private LinearLayout home_ll_7;
    private LinearLayout home_ll_8;
    private LinearLayout home_dayfresh_ll;
    private RecyclerView home_dayfresh_recyclerview;
    private RecyclerView home_train_recyclerview;
    private LinearLayout train_more;
    private LinearLayout live_more;
    private HomeDayFreshRVAdapter homeDayFreshRVAdapter;
    private HomeLiveRVAdapter homeLiveRVAdapter;
    private RecyclerView home_live_recyclerview;
    private LinearLayout boutique_more;
    private ImageView boutique_iv;
    private TextView boutique_title1;
    private TextView boutique_title2;
    private ImageView boutique_iv01;
    private ImageView boutique_iv02;
    private TextView boutique_yiyou_tv01;
    private TextView boutique_yiyou_tv02;
    private TextView boutique_name_tv01;
    private TextView boutique_name_tv02;
    private TextView boutique_price_tv01;
    private TextView boutique_price_tv02;
    private TextView boutique_look;
    private TextView boutique_collection;
    /**
     * The two featured-course cards. Their taps open the course at index 0 or 1 of boutiqueDatas,
     * so card order follows list order.
     */
    private CardView boutique_cradview_01, boutique_cradview_02;
    /**
     * Badge layouts on the two course cards. Each is made visible whenever handleMsg fills its
     * card.
     */
    private ConstraintLayout boutique_svip_tv01;
    private ConstraintLayout boutique_svip_tv02;
    private LinearLayout hot_more;
    private ImageView hot_iv;
    private TextView hot_title1;
    private TextView hot_title2;
    private TextView hot_title3;
    private View home_hot_text;

    /**
     * Each id stays null until a reply's hot-post array reaches that slot, and onClick opens a
     * post only when its id is set. A later reply with fewer posts leaves the earlier ids and
     * titles as they were.
     */
    private String hot_post_id1, hot_post_id2, hot_post_id3;        //热门帖子id
    private LinearLayout shopping_info;
    private ImageView shopping_iv;
    private TextView shopping_title1;
    private TextView shopping_title2;
    private TextView shopping_price;        //购买价格
    /**
     * Host-supplied callback for the shopping info block, set through setOnButtonClick. The tap
     * handler calls it directly, so it has to be set before that block can be tapped.
     */
    private OnButtonClick onButtonClick;
    private RecyclerView shopping_recyclerView;
    /**
     * Built once in setUpView over shoppingDatas. handleMsg refills that same list in place and
     * calls notifyDataSetChanged, so the list object must not be replaced by another.
     */
    private HomeShoppingAdapter shoppingAdapter;
    //banner图、主页数据
    private List<AdBean> adBeanList;
    /**
     * Scrolling notices for the marquee, cleared and refilled from scroll_message on each
     * successful home reply.
     */
    private List<HomeGonggaoBean> hgbList = new ArrayList<HomeGonggaoBean>();

    /**
     * Backing lists for the section adapters. On a home reply each is cleared and refilled in
     * place while a new adapter is built around it.
     */
    private List<DayFreshBean> homedayfreshList = new ArrayList<>();
    /**
     * onHomePageEvent reads this list at index clickPosition to flip the unlock and purchase
     * flags.
     */
    private List<LiveListBean> homeLiveList = new ArrayList<>();
    private List<LineTrainListBean> lbList = new ArrayList<LineTrainListBean>();
    /**
     * Index 0 feeds card 1 and index 1 feeds card 2; entries past that are not shown.
     */
    private List<TeacherListBean> boutiqueDatas = new ArrayList<TeacherListBean>();
    /**
     * Holds at most two products, trimmed in handleMsg to fit the two-column grid.
     */
    private List<ShoppingBean> shoppingDatas = new ArrayList<ShoppingBean>();

    /**
     * Session token snapshot taken in initView. The banner and hot-post requests and the product
     * detail URLs use it, while the home request leaves its token entry empty.
     */
    private String token;
    /**
     * Update info parsed from the android_check object of the latest home reply.
     */
    private VersionUpdateBean versionUpdateBean;
    /**
     * Installed versionCode. It stays 0 if the package lookup fails, and then any positive server
     * version counts as newer.
     */
    private int localVersionCode = 0;
    private EditText search_ed;
    private ImageView search_iv;
    private long time;
    /**
     * The overlay step now on screen. Each guide step overwrites it, so each click callback hides
     * the current step before it builds the next.
     */
    private GuideView guideView;
    /**
     * Inflates the home layout with a null parent, so the root's XML layout parameters are not
     * resolved against the container; attaching the view is left to the fragment machinery.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        return view;
    }

    /**
     * Looks up every view, then starts the requests, reads the installed version and decides
     * whether to run the guide. The banner request goes out as soon as the pager has been found,
     * before the remaining lookups.
     */
    @Override
    protected void initView() {
        // Read once here, so a token saved later is not picked up until initView runs again.
        token = SharedPreferencesUtil.getToken(getActivity());
        search_ed = getView().findViewById(R.id.home_search_ed);

        search_iv = getView().findViewById(R.id.home_search_iv);

        home_top_rl = getView().findViewById(R.id.home_top_rl);
        home_myScrollView = getView().findViewById(R.id.home_myScrollView);
        menu_ll = getView().findViewById(R.id.home_top_menu_ll);
        home_top_menu_iv = getView().findViewById(R.id.home_top_menu_iv);
        // The menu icon gets its listener here, not in setUpView with the other views; onClick
        // opens the teacher music list for it.
        home_top_menu_iv.setOnClickListener(this);
        mRollViewPager = getView().findViewById(R.id.roll_view_pager);
        getBannerListData();
        home_marquee_textview = getView().findViewById(R.id.home_marquee_textview);
        home_tv_gj = getView().findViewById(R.id.home_tv_gj);
        home_tv_om = getView().findViewById(R.id.home_tv_om);
        home_tv_zx = getView().findViewById(R.id.home_tv_zx);
        home_tv_xx = getView().findViewById(R.id.home_tv_xx);
        home_tv_fj = getView().findViewById(R.id.home_tv_fj);
        home_tv_js = getView().findViewById(R.id.home_tv_js);
        home_tv_jr = getView().findViewById(R.id.home_tv_jr);
        home_tv_xm = getView().findViewById(R.id.home_tv_xm);

        home_dayfresh_ll = getView().findViewById(R.id.home_dayfresh_ll);
        home_dayfresh_recyclerview = getView().findViewById(R.id.home_dayfresh_recyclerview);

        home_ll_2 = getView().findViewById(R.id.home_ll_2);

        live_more = getView().findViewById(R.id.home_live_more);
        home_live_recyclerview = getView().findViewById(R.id.home_live_recyclerview);

        home_ll_3 = getView().findViewById(R.id.home_ll_3);

        train_more = getView().findViewById(R.id.home_train_more);
        home_train_recyclerview = getView().findViewById(R.id.home_train_recyclerview);

        home_ll_5 = getView().findViewById(R.id.home_ll_5);
        boutique_more = getView().findViewById(R.id.home_boutique_more);
        boutique_iv = getView().findViewById(R.id.item_boutique_iv);
        boutique_title1 = getView().findViewById(R.id.item_boutique_title1);
        boutique_title2 = getView().findViewById(R.id.item_boutique_title2);

        boutique_look = getView().findViewById(R.id.item_boutique_look);
        boutique_collection = getView().findViewById(R.id.item_boutique_collection);
        boutique_cradview_01 = getView().findViewById(R.id.home_boutique_card_01);
        boutique_cradview_02 = getView().findViewById(R.id.home_boutique_card_02);
        boutique_iv01 = getView().findViewById(R.id.home_boutique_iv01);
        boutique_iv02 = getView().findViewById(R.id.home_boutique_iv02);
        boutique_yiyou_tv01 = getView().findViewById(R.id.home_boutique_yiyou_tv_01);
        boutique_yiyou_tv02 = getView().findViewById(R.id.home_boutique_yiyou_tv_02);
        boutique_name_tv01 = getView().findViewById(R.id.home_boutique_name_tv_01);
        boutique_name_tv02 = getView().findViewById(R.id.home_boutique_name_tv_02);
        boutique_price_tv01 = getView().findViewById(R.id.home_boutique_price_tv01);
        boutique_price_tv02 = getView().findViewById(R.id.home_boutique_price_tv02);
        boutique_svip_tv01 = getView().findViewById(R.id.home_boutique_svip_tv01);
        boutique_svip_tv02 = getView().findViewById(R.id.home_boutique_svip_tv02);

        home_ll_7 = getView().findViewById(R.id.home_ll_7);

        hot_more = getView().findViewById(R.id.home_hot_more);
        hot_iv = getView().findViewById(R.id.item_hot_iv);
        hot_title1 = getView().findViewById(R.id.item_hot_title1);
        hot_title2 = getView().findViewById(R.id.item_hot_title2);
        hot_title3 = getView().findViewById(R.id.item_hot_title3);

        home_hot_text = getView().findViewById(R.id.home_hot_text);

        shopping_info = getView().findViewById(R.id.home_shopping_info);
        shopping_iv = getView().findViewById(R.id.item_shopping_iv);
        shopping_title1 = getView().findViewById(R.id.item_shopping_title1);
        shopping_title2 = getView().findViewById(R.id.item_shopping_title2);
        shopping_price = getView().findViewById(R.id.item_shopping_price);
        shopping_recyclerView = getView().findViewById(R.id.shopping_recyclerView);
        //获取当前应用的版本号
        PackageManager manager = getActivity().getPackageManager();
        PackageInfo info;
        // ContextUtil.getPackageName supplies this app's package name. If the lookup throws
        // NameNotFoundException, the stack trace is printed and localVersionCode keeps 0, which is
        // the value the update check in handleMsg then compares against.
        try {
            info = manager.getPackageInfo(ContextUtil.getPackageName(), 0);
            localVersionCode = info.versionCode;
            Log.i(TAG, "This Version == " + localVersionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //进入APP读取数据
        getPostData();
        // Requests the hot-post image. The three startup replies fill separate views, so none of
        // them depends on another having arrived.
        getHotPostData();

        //第一次登录出现的界面
        if (SharedPreferencesUtil.getFirstLogin(getActivity())) {
            // Starts the first overlay step on the menu. The flag read above is cleared only by
            // the last step's callback in setImage3, so leaving the guide before its end shows it
            // again the next time initView runs.
            setImage1(R.mipmap.caidan_wm, R.mipmap.wozhidao_wm, menu_ll, 120, 10);
        }

    }

    //将秒数转换为天、时、分、秒
    public String formatLongToTimeStr(Long duration) {
        // Splits a count of seconds by carrying upward: seconds to minutes, minutes to hours,
        // hours to days, each step using division for the carry and modulo for the remainder. The
        // Long is unboxed, so null throws, and intValue keeps only the low 32 bits of larger
        // values. Negative input skips every carry and comes out as 0时0分 followed by the negative
        // seconds.
        int second = duration.intValue();
        int minute = 0;
        int hour = 0;
        int day = 0;

        // Worked example: 90061 seconds gives minute 1501 and second 1, then hour 25 and minute 1,
        // then day 1 and hour 1, so the result is 1天1时1分1秒.
        if (second >= 60) {
            //如果秒数达到60，进一位
            minute = second / 60;  //取整
            second = second % 60;  //取余
        }
        if (minute >= 60) {
            //如果分钟达到60，进一位
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour >= 24) {
            //如果时数达到24，进一位
            day = hour / 24;
            hour = hour % 24;
        }
        String dateStr = null;
        // The day part appears only when at least one whole day was carried. 3725 seconds gives 62
        // minutes and 5 seconds, then 1 hour and 2 minutes, so the result is 1时2分5秒 with no day
        // prefix.
        if (day > 0) {
            dateStr = day + "天" + hour + "时" + minute + "分" + second + "秒";
        } else {
            dateStr = hour + "时" + minute + "分" + second + "秒";
        }
        return dateStr;
    }

    /**
     * Registers this fragment as listener on the search box, menu, scroll view, eight shortcut
     * tabs, four more links, three hot-post titles, the shopping block and the two course cards;
     * onClick tells them apart by view id. It uses fields set in initView, so initView must run
     * first.
     */
    @Override
    protected void setUpView() {
        search_ed.setOnClickListener(this);
        menu_ll.setOnClickListener(this);
        home_myScrollView.setScrolListener(this);
        home_tv_gj.setOnClickListener(this);
        home_tv_om.setOnClickListener(this);
        home_tv_zx.setOnClickListener(this);
        home_tv_xx.setOnClickListener(this);
        home_tv_fj.setOnClickListener(this);
        home_tv_js.setOnClickListener(this);
        home_tv_jr.setOnClickListener(this);
        home_tv_xm.setOnClickListener(this);

        live_more.setOnClickListener(this);
        train_more.setOnClickListener(this);
        boutique_more.setOnClickListener(this);
        hot_more.setOnClickListener(this);

        hot_title1.setOnClickListener(this);
        hot_title2.setOnClickListener(this);
        hot_title3.setOnClickListener(this);

        shopping_info.setOnClickListener(this);

        boutique_cradview_01.setOnClickListener(this);
        boutique_cradview_02.setOnClickListener(this);
        // home_ll_8 is found here, not in initView. The product section's show or hide step in
        // handleMsg needs it.
        home_ll_8 = getView().findViewById(R.id.home_ll_8);

        // The adapter wraps shoppingDatas itself, which is why handleMsg refills that list instead
        // of building a new adapter.
        shoppingAdapter = new HomeShoppingAdapter(getActivity(), shoppingDatas);
        // Two columns match the two products kept per reply. The variable's declared type is
        // LinearLayoutManager, which GridLayoutManager extends.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        shopping_recyclerView.setLayoutManager(linearLayoutManager);
        shopping_recyclerView.setAdapter(shoppingAdapter);
    }

    /**
     * 请求后台获取暂无登录首页数据
     */
    private void getPostData() {
        // The token entry is left empty here, while the banner and hot-post requests send the
        // stored token. The reply is handled under TAG_HOME_PAGE.
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        getData(TagConfig.TAG_HOME_PAGE, "https://api.example/API/Index/new_index", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * 请求后台获取Banner图
     */
    private void getBannerListData() {
        // The reply is handled under TAG_HOME_BANNER, where the pager adapter is rebuilt from the
        // ad list.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("type_id", "9");
        getData(TagConfig.TAG_HOME_BANNER, "https://api.example/API/ad/get_adlist", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * 请求后台获取热门数据
     */
    private void getHotPostData() {
        // The reply is handled under TAG_HOT_POST_IMG, where only the pic field is used to load
        // hot_iv.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("ad_id", "13");
        getData(TagConfig.TAG_HOT_POST_IMG, "https://api.example/API/ad/get_adinfo", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * Dispatches on view id. Most cases start an activity with no extras. The course cards,
     * hot-post titles and search box pass an id or a type. The hot-post more link and the shopping
     * block hand the tap to EventBus or to the host callback instead.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.home_tv_gj:     //进入国际页面
                intent = new Intent(getActivity(), InternationalActivity.class);
                startActivity(intent);
                break;
            case R.id.home_tv_om:  //进入欧美课程页面
                intent = new Intent(getActivity(), EuropeCourseActivity.class);
                startActivity(intent);
                break;
            case R.id.home_tv_zx:  //进入直播列表页面
                intent = new Intent(getActivity(), LiveListActivity.class);
                startActivity(intent);
                break;
            case R.id.home_tv_xx: //进入线下培训详情页面
                intent = new Intent(getActivity(), LineTrainActivity.class);
                startActivity(intent);
                break;
            case R.id.home_tv_fj: //进入范建阅读详情页面
                intent = new Intent(getActivity(), FJReadActivity.class);
                startActivity(intent);
                break;
            case R.id.home_tv_js: //进入教师页面
                intent = new Intent(getActivity(), TeacherActivity.class);
                startActivity(intent);
                break;
            case R.id.home_tv_jr: //进入节日活动详情页面
                intent = new Intent(getActivity(), FestivalActivity.class);
                startActivity(intent);
                break;
            case R.id.home_tv_xm: //进入精选项目页面
                intent = new Intent(getActivity(), SelectedProjectActivity.class);
                startActivity(intent);
                break;

            // Opens the same list screen as the live tab above. In the same way, the training and
            // course more links match the xx and js tabs.
            case R.id.home_live_more: //进入直播页面
                intent = new Intent(getActivity(), LiveListActivity.class);
                startActivity(intent);
                break;
            case R.id.home_train_more: //进入线下培训
                intent = new Intent(getActivity(), LineTrainActivity.class);
                startActivity(intent);
                break;
            case R.id.home_boutique_more://进入精品课程页面
                intent = new Intent(getActivity(), TeacherActivity.class);
                startActivity(intent);
                break;
            // Reads index 0 of boutiqueDatas. handleMsg makes this card visible only when that
            // list has at least one entry.
            case R.id.home_boutique_card_01:  //精品课程
                Intent intentB = new Intent(getActivity(), TeacherDetailActivity.class);
                intentB.putExtra("a_id", boutiqueDatas.get(0).getA_id());
                startActivity(intentB);
                break;
            case R.id.home_boutique_card_02:  //精品课程
                // The size check makes a tap do nothing while the second card has no course behind
                // it.
                if (boutiqueDatas.size() > 1) {
                    Intent intentBB = new Intent(getActivity(), TeacherDetailActivity.class);
                    intentBB.putExtra("a_id", boutiqueDatas.get(1).getA_id());
                    startActivity(intentBB);
                }
                break;
            case R.id.home_hot_more:  //跳转至圈子
                // Posts an event instead of starting an activity. Whichever subscriber handles
                // MainHomeSelectedEvent performs the switch to the community view.
                EventBus.getDefault().post(new MainHomeSelectedEvent());
                break;
            case R.id.item_hot_title1: //点击热门一帖子
                // The id check stops taps on a slot that no reply has filled yet.
                if (hot_title1.getText() != null && hot_post_id1 != null) {
                    Intent intent1 = new Intent(getActivity(), CommunityPostDetailActivity.class);
                    intent1.putExtra("pId", hot_post_id1);
                    startActivity(intent1);
                }
                break;
            case R.id.item_hot_title2: //点击热门二帖子
                if (hot_title2.getText() != null && hot_post_id2 != null) {
                    Intent intent1 = new Intent(getActivity(), CommunityPostDetailActivity.class);
                    intent1.putExtra("pId", hot_post_id2);
                    startActivity(intent1);
                }
                break;
            case R.id.item_hot_title3://点击热门三帖子
                if (hot_title3.getText() != null && hot_post_id3 != null) {
                    Intent intent1 = new Intent(getActivity(), CommunityPostDetailActivity.class);
                    intent1.putExtra("pId", hot_post_id3);
                    startActivity(intent1);
                }
                break;
            case R.id.home_shopping_info:
                // Passes the tap to the host's callback, with the shopping block as the view.
                onButtonClick.onClick(shopping_info);
                break;
            case R.id.home_search_ed:
                intent = new Intent(getActivity(), SearchActivity.class);
                // The type extra tells SearchActivity the search started from the home page.
                intent.putExtra("type", "home");
                startActivity(intent);
                break;
            case R.id.home_top_menu_iv:
                startActivity(new Intent(getActivity(), ModuleTeacherMusicListActivity.class));
                break;
            default:
                break;
        }
    }

    public void setOnButtonClick(OnButtonClick click) {
        onButtonClick = click;
    }

    /**
     * Handles each server reply by its request tag. Every branch rereads the raw JSON with
     * getJsonFromMsg and checks its code. Code 0 updates views, code 1000 on the home reply logs
     * the user out, and any other code shows the server's msg as a toast.
     */
    @Override
    public void handleMsg(Message msg) {
        Intent intent;
        switch (msg.what) {
            case TagConfig.TAG_HOME_PAGE:
                Log.i("HomePageFragment", "主" + getJsonFromMsg(msg));
                //根据code判断是成功还是失败
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // The outer home container is found through getActivity, so it lives in the
                    // activity's view tree. It becomes visible only after a successful reply, as
                    // does home_ll_end at the end of this branch.
                    getActivity().findViewById(R.id.home_ll).setVisibility(View.VISIBLE);
                    //主页数据
                    JSONObject jsonObject = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data");
                    //广播
                    hgbList.clear();
                    // Refilled in place from scroll_message, which the marquee then cycles
                    // through.
                    hgbList.addAll(JsonUtil.getHomeGonggaoList(jsonObject.getJSONArray("scroll_message")));
                    Log.i(TAG, "hgbList.size==" + hgbList.size());
                    Log.i(TAG, "hgbList" + jsonObject.getJSONArray("scroll_message").toString());
                    /*设置广播*/
                    if (hgbList != null && hgbList.size() > 0) {
                        home_marquee_textview.setVisibility(View.VISIBLE);
                        home_marquee_textview.setTextArraysAndClickListener(hgbList, new MarqueeTextViewClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    } else {
                        //隐藏广播
                        home_marquee_textview.setVisibility(View.INVISIBLE);
                    }

                    //每日鲜活
                    Log.i(TAG, String.valueOf(jsonObject.getJSONArray("dayfresh")));
                    // The list sections follow one pattern. When the array is present and
                    // non-empty, the list is refilled, a new adapter and LinearLayoutManager are
                    // set, and the section is shown; otherwise the section is GONE.
                    if (jsonObject.getJSONArray("dayfresh") != null && jsonObject.getJSONArray("dayfresh").size() > 0) {
                        List<DayFreshBean> modelList = JsonUtil.getDayFreshList(jsonObject.getJSONArray("dayfresh"));
                        homedayfreshList.clear();
                        homedayfreshList.addAll(modelList);
                        // A fresh adapter per reply, so homeDayFreshRVAdapter refers to the one
                        // now on screen.
                        homeDayFreshRVAdapter = new HomeDayFreshRVAdapter(getContext(), homedayfreshList);
                        home_dayfresh_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                        home_dayfresh_recyclerview.setAdapter(homeDayFreshRVAdapter);

                        home_dayfresh_ll.setVisibility(View.VISIBLE);
                    } else {
                        home_dayfresh_ll.setVisibility(View.GONE);
                    }

                    //直播列表
                    if (jsonObject.getJSONArray("index_zhibo") != null && jsonObject.getJSONArray("index_zhibo").size() > 0) {
                        List<LiveListBean> modelList = JsonUtil.getIndexZhiboList(jsonObject.getJSONArray("index_zhibo"));
                        homeLiveList.clear();
                        homeLiveList.addAll(modelList);
                        // homeLiveRVAdapter is replaced here, so onHomePageEvent notifies the
                        // adapter that the latest reply installed.
                        homeLiveRVAdapter = new HomeLiveRVAdapter(getContext(), homeLiveList);
                        home_live_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                        home_live_recyclerview.setAdapter(homeLiveRVAdapter);

                        home_ll_2.setVisibility(View.VISIBLE);
                    } else {
                        home_ll_2.setVisibility(View.GONE);
                    }

                    //线下培训
                    if (jsonObject.getJSONArray("sy_peixun") != null && jsonObject.getJSONArray("sy_peixun").size() > 0) {
                        // lbList is cleared and refilled from sy_peixun, with the same
                        // show-or-hide rule as the two sections above. Its adapter is kept only in
                        // a local variable.
                        lbList.clear();
                        lbList.addAll(JsonUtil.getIndexOffLineTrainList(jsonObject.getJSONArray("sy_peixun")));
                        Log.i(TAG, "lbList.size==" + lbList.size());
                        HomeLineTrainRVAdapter lbAdapter = new HomeLineTrainRVAdapter(getContext(), lbList);
                        home_train_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                        home_train_recyclerview.setAdapter(lbAdapter);

                        home_ll_3.setVisibility(View.VISIBLE);
                    } else {
                        home_ll_3.setVisibility(View.GONE);
                    }

                    //精品课程
                    boutiqueDatas.clear();
                    // sy_kecheng is not checked for emptiness here; the list size below decides
                    // which cards show.
                    boutiqueDatas.addAll(JsonUtil.getIndexJingPinList(jsonObject.getJSONArray("sy_kecheng")));
                    Log.i(TAG, "精品课程" + boutiqueDatas.size());
                    // Shared by both cards: a placeholder while loading, a fallback image on
                    // error, and a rounded centre crop with radius 4.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.loading_list)
                            .error(R.mipmap.fjydicon)
                            .transform(new CenterCropRoundCornerTransform(4));

                    // With one course only card 1 is filled. With two or more both cards are
                    // filled, and entries past index 1 are ignored.
                    if (boutiqueDatas.size() > 0) {
                    boutique_cradview_01.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .setDefaultRequestOptions(options)
                            .load(boutiqueDatas.get(0).getA_pic())
                            .into(boutique_iv01);
                    boutique_yiyou_tv01.setText("已有" + boutiqueDatas.get(0).getRead_num() + "人学习");
                    boutique_name_tv01.setText(boutiqueDatas.get(0).getA_title() + "");
                    boutique_price_tv01.setText("￥" + boutiqueDatas.get(0).getBuy_price());

                    boutique_svip_tv01.setVisibility(View.VISIBLE);
                    } else {
                        boutique_cradview_01.setVisibility(View.GONE);
                    }
                    if (boutiqueDatas.size() > 1) {
                        boutique_cradview_02.setVisibility(View.VISIBLE);
                        Glide.with(getContext())
                                .setDefaultRequestOptions(options)
                                .load(boutiqueDatas.get(1).getA_pic())
                                .into(boutique_iv02);
                        boutique_yiyou_tv02.setText("已有" + boutiqueDatas.get(1).getRead_num() + "人学习");
                        boutique_name_tv02.setText(boutiqueDatas.get(1).getA_title() + "");
                        boutique_price_tv02.setText("￥" + boutiqueDatas.get(1).getBuy_price());

                        boutique_svip_tv02.setVisibility(View.VISIBLE);
                        boutique_cradview_02.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the space that card 2 takes in the layout, unlike card
                        // 1, which becomes GONE.
                        boutique_cradview_02.setVisibility(View.INVISIBLE);
                    }
                    // The section is shown exactly when card 1 is visible, that is, when at least
                    // one course arrived.
                    if (boutique_cradview_01.getVisibility() == View.VISIBLE) {
                        home_ll_5.setVisibility(View.VISIBLE);
                    } else {
                        home_ll_5.setVisibility(View.GONE);
                    }

                    //热门圈子
                    if (jsonObject.getJSONArray("sy_hotbbs") != null) {
                        JSONArray array = jsonObject.getJSONArray("sy_hotbbs");
                        if (array.size() > 0) {
                            // Only the first three entries fill the three titles. For a five-post
                            // array, i values 3 and 4 match no branch.
                            for (int i = 0; i < array.size(); i++) {
                                if (i == 0) {
                                    JSONObject object = (JSONObject) jsonObject.getJSONArray("sy_hotbbs").get(0);
                                    hot_post_id1 = object.getString("p_id");  //获取id
                                    hot_title1.setText(object.getString("content"));
                                } else if (i == 1) {
                                    JSONObject object = (JSONObject) jsonObject.getJSONArray("sy_hotbbs").get(1);
                                    hot_post_id2 = object.getString("p_id");  //获取id
                                    hot_title2.setText(object.getString("content"));
                                } else if (i == 2) {
                                    JSONObject object = (JSONObject) jsonObject.getJSONArray("sy_hotbbs").get(2);
                                    hot_post_id3 = object.getString("p_id");  //获取id
                                    hot_title3.setText(object.getString("content"));
                                }
                            }
                        }
                        // The section is shown whenever sy_hotbbs is present, even when the array
                        // is empty.
                        home_ll_7.setVisibility(View.VISIBLE);
                    } else {
                        home_ll_7.setVisibility(View.GONE);
                    }

                    //商品数据
                    shoppingDatas.clear();
                    if (JsonUtil.getIndexShopList(jsonObject.getJSONArray("sy_goods")) != null) {
                        List<ShoppingBean> shoppingBeans = new ArrayList<>();
                        shoppingBeans.addAll(JsonUtil.getIndexShopList(jsonObject.getJSONArray("sy_goods")));
                        // Keeps at most two products. Five products give indices 0 and 1; two or
                        // fewer are copied whole.
                        if (shoppingBeans.size() > 2) {
                            shoppingDatas.add(shoppingBeans.get(0));
                            shoppingDatas.add(shoppingBeans.get(1));
                        } else {
                            shoppingDatas.addAll(shoppingBeans);
                        }
                        shoppingAdapter.notifyDataSetChanged();
                        // The listener is set again on each reply. position indexes shoppingDatas,
                        // the list the adapter displays.
                        shoppingAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                                // Appends "?token=" plus the stored token and "&fhtype=0" to
                                // web_url. A web_url of /goods/7 becomes
                                // /goods/7?token=<token>&fhtype=0.
                                intent.putExtra("url", shoppingDatas.get(position).getWeb_url() + "?token=" + token + "&fhtype=0");
                                startActivity(intent);
                            }
                        });

                        home_ll_8.setVisibility(View.VISIBLE);
                    } else {
                        home_ll_8.setVisibility(View.GONE);
                    }

                    //版本信息
                    versionUpdateBean = JsonUtil.getVersionUpdateInfo(jsonObject.getJSONObject("android_check"));
                    // A null bean shows a toast instead of running the comparison.
                    if (versionUpdateBean != null) {
                        if (versionUpdateBean.getVersion_no() != null) {
                            // version_no is parsed as a whole number. compareRet is negative when
                            // the server's number is the larger one.
                            int newVersionCode = Integer.parseInt(versionUpdateBean.getVersion_no());
                            int compareRet = localVersionCode - newVersionCode;
                            // Example: local 20 with server "21" gives compareRet -1, so the
                            // update screen opens with the download url and the is_must flag.
                            // Server "20" or "19" only logs.
                            if (compareRet < 0) {
                                Log.i(TAG, "versionUpdateBean===本地版本低于网络版本一致，需要更新");
                                intent = new Intent(getActivity(), VersionUpdateActivity.class);
                                intent.putExtra("url", versionUpdateBean.getUrl());
                                intent.putExtra("is_must", versionUpdateBean.getIs_must());
                                startActivity(intent);
                            } else if (compareRet > 0) {
                                Log.i(TAG, "versionUpdateBean===本地版本高于网络版本一致，厉害了");
                            } else {
                                Log.i(TAG, "versionUpdateBean===本地版本与网络版本一致，不需要更新");
                            }
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), JsonUtil.getMsg("网络错误，没有获取到更新信息"));
                    }

                    getActivity().findViewById(R.id.home_ll_end).setVisibility(View.VISIBLE);
                } else if (JsonUtil.getCode(getJsonFromMsg(msg)) == 1000) {
                    setBackToLogin();
                } else {
                    ToastUtil.showToast(getActivity(), JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_HOME_BANNER:
                Log.i(TAG, "banner" + getJsonFromMsg(msg));
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // A new list and a new adapter on each successful reply, built from the ad
                    // list that getAdList parses out of the whole reply.
                    adBeanList = new ArrayList<AdBean>();
                    adBeanList.addAll(JsonUtil.getAdList(getJsonFromMsg(msg)));
                    TestNormalAdapter adapter = new TestNormalAdapter(getActivity(), adBeanList);
                    // The fresh adapter replaces any earlier one. The pager then turns pages every
                    // 6000 ms with 500 ms transitions and shows yellow and white dot hints.
                    mRollViewPager.setAdapter(adapter);
                    // Banner taps do nothing on this page, as the pager's own listener below; the
                    // adapter calls its listener on every tap, so it gets one that does nothing.
                    adapter.setListener(new TestNormalAdapter.BannerViewClickListener() {
                        @Override
                        public void onItemClick(String type, String title, String subtype, String url, String introUrl, String a_id, String a_pic, String tag, String buttonPrice, String onlyBuy, String moduleName, String daKaUrl, String if_buy) {
                        }
                    });

                    //设置播放时间间隔
                    mRollViewPager.setPlayDelay(6000);
                    //设置动画时长
                    mRollViewPager.setAnimationDurtion(500);
                    //设置圆点指示器颜色
                    mRollViewPager.setHintView(new ColorPointHintView(getActivity(), getResources().getColor(R.color.yellow), getResources().getColor(R.color.white)));
                    //设置点击监听
                    mRollViewPager.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                        }
                    });
                } else {
                    // A failed banner reply only shows a toast; the pager keeps whatever adapter
                    // it already had.
                    ToastUtil.showToast(getActivity(), JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_HOT_POST_IMG:
                Log.i(TAG, "postIMG" + getJsonFromMsg(msg));
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // Only the pic field of data is used. It is appended directly to the fixed
                    // host prefix the requests use, with no separator added.
                    JSONObject jsonObject = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data");
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.loading_list)
                            .error(R.mipmap.loading_list);
                    // Glide.with(this) ties this load to the fragment's lifecycle, while the
                    // course-card loads are tied to getContext().
                    Glide.with(this)
                            .setDefaultRequestOptions(options)
                            .load("https://api.example" + jsonObject.getString("pic"))
                            .into(hot_iv);
                } else {
                    ToastUtil.showToast(getActivity(), JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_VERSION_UPDATE:
                Log.i(TAG, "version" + getJsonFromMsg(msg));
                // A version reply only surfaces errors; a successful one is just logged.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) != 0) {
                    ToastUtil.showToast(getActivity(), JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;

            default:
                break;
        }

    }

    /**
     * Navigates to login first, then blanks the user id, name, state and token, and then calls
     * cleanData.
     */
    private void setBackToLogin() {
        BackLogin.backToLogin(getActivity());

        SharedPreferencesUtil.setUserId(getActivity(), "");
        SharedPreferencesUtil.setUserName(getActivity(), "");
        SharedPreferencesUtil.setState(getActivity(), "");
        SharedPreferencesUtil.setToken(getActivity(), "");

        SharedPreferencesUtil.cleanData(getActivity());
    }

    /**
     * Required by MyScrollview.OnScrollListener. setUpView registers this fragment, but the scroll
     * position is not used.
     */
    @Override
    public void onScroll(int scrollY) {
    }

    /**
     * Callback for the shopping info block, implemented by the host and passed in through
     * setOnButtonClick.
     */
    public interface OnButtonClick {
        void onClick(View view);
    }

    /**
     * 设置状态栏颜色
     */
    private void setTitleBar() {
        // Turns off the translucent status bar and lets the window draw the bar background. On
        // Lollipop and later it sets the bar colour from status_bar_bg_color and then asks for
        // dark status icons.
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getActivity().getResources().getColor(R.color.status_bar_bg_color));
            setStatusBarTextColor();
        }
    }

    /**
     * 状态栏字体变黑（白）
     */
    private void setStatusBarTextColor() {
        // Because the test is strictly greater than M, dark icons are requested only from API 24
        // upward. setSystemUiVisibility replaces the whole flag set, so any other system UI flags
        // on the decor view are cleared.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Runs on the main thread, so the adapter can be notified directly. The message is compared as
     * text: the unlocked case sets unlock to 1 and the live-permission case sets if_buy to 1 on
     * the entry at clickPosition, then the whole live list is redrawn. The shared and
     * unlock-failed cases do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(HomePageLiveEvent event) {
        Log.e(TAG, "onHomePageLiveEvent: " + event.getMessage() );
        /*
            转化为string对比
         */
        String s = event.getMessage().toString();
        switch (s){
            case "已解锁":
                homeLiveList.get(clickPosition).setUnlock("1");//更新解锁状态位
                homeLiveRVAdapter.notifyDataSetChanged();
                break;
            case "观看直播的权限已获得":
                homeLiveList.get(clickPosition).setIf_buy("1");//更新购买状态
                homeLiveRVAdapter.notifyDataSetChanged();
                break;
            case "已分享":
                break;
            case "解锁失败":
                break;
        }
    }

    /**
     * Index into homeLiveList used by onHomePageEvent. Nothing in this class assigns it, and
     * because it is static every instance shares it.
     */
    public static int clickPosition;

    /**
     * 新手指引：菜单
     */
    private void setImage1(int id1, int id2, View view, int dx, int dy) {

        // First guide step, pointed at the menu. id1 is the text image and id2 the button image,
        // and dx, dy offset them from the target. The overlay cuts a circle of radius 40 and
        // places the guide to the right.
        ImageView text_iv = new ImageView(getActivity());
        text_iv.setImageResource(id1);
        text_iv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView custom_iv = new ImageView(getActivity());
        custom_iv.setImageResource(id2);
        custom_iv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        guideView = GuideView.Builder.newInstance(getActivity()).setTargetView(view)   //设置目标
                .setTextGuideView(text_iv)  //设置文本引导图
                .setCustomGuideView(custom_iv)
                .setOffset(dx, dy)
                .setDirction(GuideView.Direction.RIGHT)
                .setShape(GuideView.MyShape.CIRCULAR)   // 设置透明区域形状为圆形
                .setRadius(40)          //设置透明区域半径
                .setContain(false)//引导图是否包含文字区域
                .setBgColor(getResources().getColor(R.color.half_transparent))
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        // Hides this step before building the next, because guideView is about to
                        // be overwritten. The next step targets the offline training tab.
                        guideView.hide();
                        //设置点击过后的引导图片
                        setImage2(R.mipmap.xianxia_wm, R.mipmap.wozhidao_wm, home_tv_xx, 30, 30);
                    }
                })
                .build();
        guideView.show();
    }

    private void setImage2(int id1, int id2, View view, int dx, int dy) {

        // Second step, on the offline training tab, with a radius-80 cutout and the guide below
        // the target. Its click moves on to the teacher tab.
        ImageView text_iv = new ImageView(getActivity());
        text_iv.setImageResource(id1);
        text_iv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView custom_iv = new ImageView(getActivity());
        custom_iv.setImageResource(id2);
        custom_iv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        guideView = GuideView.Builder.newInstance(getActivity()).setTargetView(view)   //设置目标
                .setTextGuideView(text_iv)  //设置文本引导图
                .setCustomGuideView(custom_iv)
                .setOffset(dx, dy)
                .setDirction(GuideView.Direction.BOTTOM)
                .setShape(GuideView.MyShape.CIRCULAR)   // 设置透明区域形状为圆形
                .setRadius(80)          //设置透明区域半径
                .setContain(false)//引导图是否包含文字区域
                .setBgColor(getResources().getColor(R.color.half_transparent))
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        guideView.hide();
                        //设置点击过后的引导图片
                        setImage3(R.mipmap.jiaoshi_cm, R.mipmap.wozhidao_wm, home_tv_js, -50, 20);
                    }
                })
                .build();
        guideView.show();
    }

    private void setImage3(int id1, int id2, View view, int dx, int dy) {

        // Last step, on the teacher tab, built the same way as step two.
        ImageView text_iv = new ImageView(getActivity());
        text_iv.setImageResource(id1);
        text_iv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView custom_iv = new ImageView(getActivity());
        custom_iv.setImageResource(id2);
        custom_iv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        guideView = GuideView.Builder.newInstance(getActivity()).setTargetView(view)   //设置目标
                .setTextGuideView(text_iv)  //设置文本引导图
                .setCustomGuideView(custom_iv)
                .setOffset(dx, dy)
                .setDirction(GuideView.Direction.BOTTOM)
                .setShape(GuideView.MyShape.CIRCULAR)   // 设置透明区域形状为圆形
                .setRadius(80)          //设置透明区域半径
                .setContain(false)//引导图是否包含文字区域
                .setBgColor(getResources().getColor(R.color.half_transparent))
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        // Only finishing this step clears the first-login flag, which ends the
                        // guide for later launches.
                        guideView.hide();
                        //设置不再第一次登录
                        SharedPreferencesUtil.setFirstLogin(getActivity(), false);
                    }
                })
                .build();
        guideView.show();
    }

    /**
     * Releases the marquee's rotation resources before the base class tears down. This relies on
     * initView having found the marquee view.
     */
    @Override
    public void onDestroy() {
        //销毁文本轮播资源
        home_marquee_textview.releaseResources();
        super.onDestroy();
    }

}
