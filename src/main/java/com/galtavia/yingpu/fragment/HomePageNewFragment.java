/*
 * Builds the app's home screen and runs two extra players on it: an audio bar for the talk list
 * and inline video for the news list. initView finds the views and wires the listeners, and
 * setUpView then sends the banner and home-data POST requests. Their replies come back through
 * handleMsg, which fills each RecyclerView section, hides sections with no data, and may open an
 * update screen or an activity popup. The audio bar drives the MediaPlayer shared through
 * MyApplication, and a Timer posts message 1 every 100 ms to refresh the time and the popup seek
 * bar. EventBus subscribers keep the unlock and purchase flags of one course in step across the
 * four course lists, and they also start or close the floating video window.
 */
package com.galtavia.yingpu.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.gson.Gson;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.IconHintView;
import com.m7.imkfsdk.KfStartHelper;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.utils.ContextUtil;
import com.yanzhenjie.permission.AndPermission;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ActiveActivity;
import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.activity.VersionUpdateActivity;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.HomeVideoActivity;
import com.galtavia.yingpu.activity.home.LineTrainNewActivity;
import com.galtavia.yingpu.activity.home.LiveListNewActivity;
import com.galtavia.yingpu.activity.home.ModuleActivity;
import com.galtavia.yingpu.activity.home.ModuleDaKaActivity;
import com.galtavia.yingpu.activity.home.ModuleDaKaWebActivity;
import com.galtavia.yingpu.activity.home.ModuleThreeActivity;
import com.galtavia.yingpu.activity.home.SearchActivity;
import com.galtavia.yingpu.activity.home.SearchListChuantouActivity;
import com.galtavia.yingpu.activity.home.SeePDFActivity;
import com.galtavia.yingpu.activity.home.SeePDFDetailActivity;
import com.galtavia.yingpu.activity.home.live.LiveMakeActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.live.OnlineLiveActivity;
import com.galtavia.yingpu.activity.home.live.PIPListActivity;
import com.galtavia.yingpu.activity.home.live.VideoDetailActivity;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.activity.home.teacherMusic.view.ModuleMusicPopupWindow;
import com.galtavia.yingpu.activity.home.teacherMusic.view.ModuleTeacherMusicListActivity;
import com.galtavia.yingpu.activity.home.vip.view.ModuleVipCardActivity;
import com.galtavia.yingpu.activity.home.vip.view.ModuleVipCenterActivity;
import com.galtavia.yingpu.activity.home.vip.view.ModuleVipInvitationActivity;
import com.galtavia.yingpu.activity.myself.MessageActivity;
import com.galtavia.yingpu.adapter.FloatRecyclerViewAdapter;
import com.galtavia.yingpu.adapter.IndexChuantouAdapter;
import com.galtavia.yingpu.adapter.IndexLineTrainAdapter;
import com.galtavia.yingpu.adapter.IndexLiveAdapter;
import com.galtavia.yingpu.adapter.IndexNewClassAdapter;
import com.galtavia.yingpu.adapter.IndexShidaoAdapter;
import com.galtavia.yingpu.adapter.IndexTuijianAdapter;
import com.galtavia.yingpu.adapter.IndexXuexifangAdapter;
import com.galtavia.yingpu.adapter.TestNormalAdapter;
import com.galtavia.yingpu.application.MyApplication;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.ActiveBean;
import com.galtavia.yingpu.bean.AdBean;
import com.galtavia.yingpu.bean.LineTrainListBean;
import com.galtavia.yingpu.bean.LiveListBean;
import com.galtavia.yingpu.bean.SignSuccess;
import com.galtavia.yingpu.bean.VersionUpdateBean;
import com.galtavia.yingpu.bean.eventbusBean.IndexChuantouEvent;
import com.galtavia.yingpu.bean.eventbusBean.IndexNewClassEvent;
import com.galtavia.yingpu.bean.eventbusBean.IndexTuijianEvent;
import com.galtavia.yingpu.bean.eventbusBean.IndexXuexifangEvent;
import com.galtavia.yingpu.bean.eventbusBean.MainJiaoCaiEvent;
import com.galtavia.yingpu.bean.eventbusBean.UpdateEvent;
import com.galtavia.yingpu.bean.indexBean.IndexChuantouBean;
import com.galtavia.yingpu.bean.indexBean.IndexNewClassBean;
import com.galtavia.yingpu.bean.indexBean.IndexShidaoBean;
import com.galtavia.yingpu.bean.indexBean.IndexTuijianBean;
import com.galtavia.yingpu.bean.indexBean.IndexXuexifangBean;
import com.galtavia.yingpu.bean.video.VideoToutiaoBean;
import com.galtavia.yingpu.data.CommonCid;
import com.galtavia.yingpu.data.CommonType;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.fragment.event.MusicPlayerEvent;
import com.galtavia.yingpu.fragment.event.PlayerState;
import com.galtavia.yingpu.fragment.video.ModuleSignWebViewActivity;
import com.galtavia.yingpu.fragment.video.util.PIPManager;
import com.galtavia.yingpu.fragment.video.widget.controller.StandardVideoController;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.pop.HomeShidaoPopWindow;
import com.galtavia.yingpu.utils.BackLogin;
import com.galtavia.yingpu.utils.Constants;
import com.galtavia.yingpu.utils.FastBlurUtil;
import com.galtavia.yingpu.utils.JudgeNullUtils;
import com.galtavia.yingpu.utils.PxUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.utils.TimeUtils;
import com.galtavia.yingpu.utils.UMengUtils;
import com.galtavia.yingpu.view.MyScrollview;
import com.galtavia.yingpu.view.TimeProgressView;
import com.galtavia.yingpu.view.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageNewFragment extends BaseFragment implements OnRefreshListener {
    //视频相关
    private IjkVideoView mIjkVideoView;
    /**
     * Shared PIPManager singleton; its single IjkVideoView is moved between list rows, full screen
     * and the floating window.
     */
    private PIPManager mPIPManager;
    private StandardVideoController mStandardVideoController;
    /**
     * Container and thumbnail of the news row that last received the video view. onChildViewClick
     * sets them, and the next tap and closeFloatWindow use them to restore that row's thumbnail.
     */
    private FrameLayout mThumb, mPlayer;
    private TextView mThumbFloatTv;
    private ImageView mThumbPlayButton;
    private RecyclerView toutiaoRecyclerView;
    private FloatRecyclerViewAdapter toutiaoAdapter;
    /**
     * Row index of the last collect tap in the news list. jsonToCollectState reads it when the
     * reply arrives, so a second tap before the first reply moves the update to the newer row.
     */
    private int toutiaoCollectPosition;
    private List<VideoToutiaoBean> videoToutiaoBeanList;
    private TextView tv_toutiao_all;

    //标题栏TopBar
    private EditText search_top_et;
    private ImageView search_goto_message;
    private TextView home_goto_message_new_tips_tv;

    //回到顶部
    private ImageView returnTopIV;

    //首页NestedScrollView
    private MyScrollview home_myScrollView;

    //首页中间5模块
    private LinearLayout shixun_5mokuai_ll;
    //首页中间5模块-1-分类 仅用于弹出窗口
    private ImageView iv_home_new_fenlei;
    private RelativeLayout shixun_rl_fenlei;
    private TextView shixun_tv_fenlei;
    /**
     * Category popup, created once in initView and shown or dismissed on each tap of the category
     * cell.
     */
    private HomeShidaoPopWindow fenlei_pop;

    //首页中间5模块-2 自然拼读
    private RelativeLayout shixun_rl_ziran;

    private RelativeLayout shixun_rl_huiben;

    private RelativeLayout shixun_rl_fj;

    private RelativeLayout shixun_rl_europe;

    private RelativeLayout qujiaoxue_rl;
    private RelativeLayout kandaka_rl;
    private RelativeLayout zhanketang_rl;

    private ImageView kandaka_iv_new;
    private ImageView qujiaoxue_iv_new;
    private ImageView zhanketang_iv_new;

    private LinearLayout home_ll_8;

    //首页-VIP赠送
    private TextView send_svip_tv;
    private Button send_svip_btn;
    private LinearLayout home_join_svip_ll;

    //首页广告
    private List<AdBean> adBeanList;
    //首页BannerViewPager
    private RollPagerView mRollViewPager;

    //首页 实到 开始
    private RecyclerView shidao_recyclerView;
    /**
     * Talk list behind the audio bar. The position field indexes into it, and prev, next,
     * completion and share all read the entry at that index.
     */
    private List<IndexShidaoBean> shidao_List;
    private IndexShidaoAdapter shidao_Adapter;
    //首页 实到 结束

    //首页 直播 开始
    private RecyclerView live_recyclerView;
    private List<LiveListBean> live_List;
    private TextView live_all;
    private IndexLiveAdapter live_Adapter;
    //首页 直播 结束

    //首页 新课 开始
    private RecyclerView newKC_recyclerView;
    private List<IndexNewClassBean> newClass_List;
    private IndexNewClassAdapter indexNewClass_Adapter;
    //首页 新课 结束

    //首页 学习坊 开始
    private RecyclerView xuexifang_recyclerView;
    private List<IndexXuexifangBean> xuexifangBean_List;
    private IndexXuexifangAdapter indexXuexifang_Adapter;
    private TextView xuexifang_all;
    //首页 学习坊 结束

    //首页 穿透课 开始
    private RecyclerView chuantou_recyclerView;
    private List<IndexChuantouBean> chuantouBean_List;
    private IndexChuantouAdapter indexChuantou_Adapter;
    private TextView chuantouke_all;
    //首页 穿透课 结束

    //首页 线下培训 开始
    private RecyclerView lineTrain_recyclerView;
    private List<LineTrainListBean> linetrain_List;
    private IndexLineTrainAdapter indexLineTrain_Adapter;
    private TextView linetrain_all;
    //首页 线下培训 结束

    //首页 推荐 开始
    private RecyclerView tuijian_recyclerView;
    private List<IndexTuijianBean> tuijian_List;
    private IndexTuijianAdapter indexTuijian_Adapter;
    private TextView tuijian_all;
    //首页 推荐 结束

    //*****以下是音乐播放悬浮窗，所使用的变量*****//
    // 首页下部悬浮窗
    private LinearLayout mMusicLayout;

    private MarqueeView tvName;
    private TextView tvTime;
    private ImageView mImageView;
    //非弹窗专属
    private ProgressBar progressBar;
    //悬浮条及弹窗的控件
    private CheckBox mPlay, play, collect;
    private TextView speed, artic, share;
    private TimeProgressView mSeekbar;
    private ImageView pMusicHeard;
    private ImageView last, next;
    private LinearLayout mSpeedLayout;
    private TextView pMusicTitle;
    private Timer mTimer;
    /**
     * Periodic tick that drives the bar's time text. Every path that starts a new Timer cancels
     * the old one first, so only one ticks at a time.
     */
    private ModuleMusicPopupWindow mPopupWindow;
    private RelativeLayout topBg;

    /******以下是音乐播放使用的变量********/
    private String id = "";
    /**
     * Track data of the current audio, taken from the list entry in setMediaNew or from the last
     * MusicPlayerEvent, and passed on when the full talk list is opened.
     */
    private String url = "", title = "", pic = "";
    /**
     * Index in shidao_List of the current track. It is -1 before any track is chosen, and also
     * when an event reports a track whose id is not in the list.
     */
    private int position = -1;
    /**
     * Header data for the popup player. setPopupWindowData fills it from the list, or keeps the
     * values from the last MusicPlayerEvent when position is -1.
     */
    private String pTitle, pPic, pId, pCollect;
    /**
     * Blurred popup background. A worker thread writes it and handleMsg case 3 reads it on the
     * main thread.
     */
    Bitmap bitmap;

    /********版本传值********/
    private VersionUpdateBean versionUpdateBean;
    /**
     * Installed versionCode. It stays 0 if the package lookup fails, so any positive server
     * version then counts as newer.
     */
    private int localVersionCode = 0;
    private ActiveBean activeBean;

    //下拉刷新
    private SmartRefreshLayout home_smartRefreshLayout;

    /**
     * Sign-in flag from the home data: 1 selects the signed image, and any other value selects the
     * unsigned one.
     */
    private int sign;

    //客服
    private ImageView home_kefu;

    //签到
    private ImageView mSign;

    /**
     * Values for the "action" extra of the screens opened from banners; each banner target type
     * passes one of them.
     */
    private final int ACTION_BACK_LIST = 1;
    private final int ACTION_BACK_MODULE = 2;
    private final int ACTION_BACK_LINE_TRAIN = 3;
    private final int ACTION_BACK_MASTER = 4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the root's layout params from the XML are not applied
        // against the container.
        View view = inflater.inflate(R.layout.fragment_home_new, null);
        return view;
    }

    @Override
    protected void initView() {
        // Sets the page label used by the base fragment's analytics.
        setTalkingDataString("安卓-首页");

        //刷新
        home_smartRefreshLayout = getView().findViewById(R.id.home_srl);
        // Refresh and load-more are both switched off, so the listener registered here only fires
        // if refresh is enabled somewhere else.
        home_smartRefreshLayout.setOnRefreshListener(this);
        home_smartRefreshLayout.setEnableRefresh(false);
        home_smartRefreshLayout.setEnableLoadmore(false);

        home_myScrollView = getView().findViewById(R.id.home_myScrollView);

        mSign = getView().findViewById(R.id.iv_sign);
        mSign.setOnClickListener(this);

        returnTopIV = getView().findViewById(R.id.home_return_top_iv);
        returnTopIV.setOnClickListener(this);

        //search_top
        search_top_et = getView().findViewById(R.id.home_new_search_ed);
        search_top_et.setOnClickListener(this);
        search_goto_message = getView().findViewById(R.id.home_goto_message);
        search_goto_message.setOnClickListener(this);
        home_goto_message_new_tips_tv = getView().findViewById(R.id.home_goto_message_new_tips_tv);

        //客服
        home_kefu = getView().findViewById(R.id.home_kefu);
        home_kefu.setOnClickListener(this);


        // mRollViewPager
        mRollViewPager = (RollPagerView) getView().findViewById(R.id.roll_view_pager);
        // The banner keeps a 375:222 shape at full screen width. For example, a width of 1080
        // gives 1080 * 222 / 375 = 639 px after integer division.
        int width = PxUtil.getDisWidth(getContext());
        int height = width * 222 / 375;

        // A positive id means the system defines a "notch_height" dimension. In that case the top
        // spacer is collapsed and the second spacer is set to the full 50 dp title-bar height.
        int resourceId = getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            LogBaseInfo("刘海-小米8=" + resourceId);
            int result = getResources().getDimensionPixelSize(resourceId);
            LogBaseInfo("刘海-小米8=刘海高度dp=" + PxUtil.px2dp(getContext(), result));
            int topBarHeight = (int) PxUtil.dpToPx(getContext(), 50);

            View view1 = getView().findViewById(R.id.view);
            View view2 = getView().findViewById(R.id.view1);
            view1.getLayoutParams().height = 0;
            view2.getLayoutParams().height = topBarHeight;
            mRollViewPager.getLayoutParams().width = width;
            mRollViewPager.getLayoutParams().height = height;

        } else {
            LogBaseInfo("刘海-其他=" + resourceId);
            int statusBarHeight = PxUtil.getStatusBarHeight(getContext());
            // Without that dimension, both spacers become 50 dp minus the status-bar height. For
            // example, at density 3 with a 72 px status bar: 150 - 72 = 78 px.
            int resultHeight = (int) (PxUtil.dpToPx(getContext(), 50) - statusBarHeight);
            View view1 = getView().findViewById(R.id.view);
            View view2 = getView().findViewById(R.id.view1);
            view1.getLayoutParams().height = resultHeight;
            view2.getLayoutParams().height = resultHeight;
            mRollViewPager.getLayoutParams().width = width;
            mRollViewPager.getLayoutParams().height = height;
        }


        //首页中间5模块
        shixun_5mokuai_ll = getView().findViewById(R.id.home_shixun_5mokuai_ll);
        //首页中间5模块-1 分类
        shixun_rl_fenlei = getView().findViewById(R.id.home_shixun_01_fenlei_rl);
        shixun_rl_fenlei.setOnClickListener(this);
        shixun_tv_fenlei = getView().findViewById(R.id.home_shixun_01_fenlei_tv);
        // Created here, before any tap, so that onClick can test isShowing on it.
        fenlei_pop = new HomeShidaoPopWindow(getActivity());

        iv_home_new_fenlei = getView().findViewById(R.id.iv_home_new_fenlei);
        Glide.with(getContext()).load(R.mipmap.home_new_fenlei).into(iv_home_new_fenlei);
        //首页中间5模块-2 自然拼读
        shixun_rl_ziran = getView().findViewById(R.id.home_shixun_01_ziran_rl);
        shixun_rl_ziran.setOnClickListener(this);
        // 首页中间5模块-3 绘本阅读
        shixun_rl_huiben = getView().findViewById(R.id.home_shixun_01_huiben_rl);
        shixun_rl_huiben.setOnClickListener(this);
        // 首页中间5模块-4 分级阅读
        shixun_rl_fj = getView().findViewById(R.id.home_shixun_01_fj_rl);
        shixun_rl_fj.setOnClickListener(this);
        // 首页中间5模块-5 欧美课程
        shixun_rl_europe = getView().findViewById(R.id.home_shixun_01_europe_rl);
        shixun_rl_europe.setOnClickListener(this);

        qujiaoxue_rl = getView().findViewById(R.id.qujiaoxue_rl);
        qujiaoxue_rl.setOnClickListener(this);
        kandaka_rl = getView().findViewById(R.id.kandaka_rl);
        kandaka_rl.setOnClickListener(this);
        zhanketang_rl = getView().findViewById(R.id.zhenketang_rl);
        zhanketang_rl.setOnClickListener(this);

        //首页-VIP赠送
        send_svip_tv = getView().findViewById(R.id.home_send_svip_tv);
        send_svip_btn = getView().findViewById(R.id.home_send_svip_btn);
        send_svip_btn.setOnClickListener(this);

        //立即加入按钮
        home_join_svip_ll = getView().findViewById(R.id.home_join_svip_ll);
        home_join_svip_ll.setOnClickListener(this);

        /**
         * -----------------------------------------------
         * -----------------------------------------------
         * 首页 实到RecyclerView
         * -----------------------------------------------
         * -----------------------------------------------
         */
        shidao_recyclerView = getView().findViewById(R.id.home_shidao_rv);
        // These lists are created empty once. jsonToShowHome clears and refills them, but only
        // when the server sends a non-empty array for the section.
        shidao_List = new ArrayList();
        /**
         * -----------------------------------------------
         * -----------------------------------------------
         * 首页 最新资讯RecyclerView
         * -----------------------------------------------
         * -----------------------------------------------
         */
        toutiaoRecyclerView = getView().findViewById(R.id.home_toutiao_rv);
        toutiaoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        tv_toutiao_all = getView().findViewById(R.id.tv_toutiao_all);
        tv_toutiao_all.setOnClickListener(this);

        /**
         * -----------------------------------------------
         * -----------------------------------------------
         * 首页 直播RecyclerView
         * -----------------------------------------------
         * -----------------------------------------------
         */
        mPIPManager = PIPManager.getInstance();
        mIjkVideoView = mPIPManager.getIjkVideoView();
        mStandardVideoController = new StandardVideoController(getActivity());
        mStandardVideoController.setFlag("HomePageNewFragment");

        live_recyclerView = getView().findViewById(R.id.home_live_rv);
        live_List = new ArrayList<>();
        live_all = getView().findViewById(R.id.home_live_all);
        live_all.setOnClickListener(this);
        /**
         * -----------------------------------------------
         * -----------------------------------------------
         * 首页 新课RecyclerView
         * -----------------------------------------------
         * -----------------------------------------------
         */
        newKC_recyclerView = getView().findViewById(R.id.home_new_kecheng_rv);
        newClass_List = new ArrayList<>();
        /**
         * -----------------------------------------------
         * -----------------------------------------------
         * 首页 学习坊RecyclerView
         * -----------------------------------------------
         * -----------------------------------------------
         */
        xuexifang_recyclerView = getView().findViewById(R.id.home_xuexifang_rv);
        xuexifangBean_List = new ArrayList<>();
        xuexifang_all = getView().findViewById(R.id.home_xuexifang_all);
        xuexifang_all.setOnClickListener(this);
        /**
         * -----------------------------------------------
         * -----------------------------------------------
         * 首页 穿透课RecyclerView
         * -----------------------------------------------
         * -----------------------------------------------
         */
        chuantou_recyclerView = getView().findViewById(R.id.home_chuantou_rv);
        chuantouBean_List = new ArrayList<>();
        chuantouke_all = getView().findViewById(R.id.home_chuantou_all);
        chuantouke_all.setOnClickListener(this);
        /**
         * -----------------------------------------------
         * -----------------------------------------------
         * 首页 线下培训RecyclerView
         * -----------------------------------------------
         * -----------------------------------------------
         */
        lineTrain_recyclerView = getView().findViewById(R.id.home_linetrain_rv);
        linetrain_List = new ArrayList<>();
        linetrain_all = getView().findViewById(R.id.home_line_train_all);
        linetrain_all.setOnClickListener(this);
        /**
         * -----------------------------------------------
         * -----------------------------------------------
         * 首页 推荐RecyclerView
         * -----------------------------------------------
         * -----------------------------------------------
         */
        tuijian_recyclerView = getView().findViewById(R.id.home_tuijian_rv);
        tuijian_List = new ArrayList<>();
        tuijian_all = getView().findViewById(R.id.home_tuijian_all);
        tuijian_all.setOnClickListener(this);
        /**
         * -----------------------------------------------
         * -----------------------------------------------
         * 首页 实到 全部按钮
         * -----------------------------------------------
         * -----------------------------------------------
         */
        getView().findViewById(R.id.home_shidao_all).setOnClickListener(this);
        /**
         * -----------------------------------------------
         * -----------------------------------------------
         * 悬浮音乐 开始
         * -----------------------------------------------
         * -----------------------------------------------
         */
        mMusicLayout = getView().findViewById(R.id.ll_music_play_bar);
        // Opening the popup from the bar fills its header from the current list entry and syncs
        // its play box with the shared player. It also starts the seek-bar thread if audio is
        // playing and the thread is not running, and sets the total and current times in whole
        // seconds.
        mMusicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setPopupWindowData(shidao_List, position);
                mPopupWindow.showPopupWindow();
                play.setChecked(MyApplication.getMediaPlayer().isPlaying());
                if (MyApplication.getMediaPlayer().isPlaying() && !mSeekbar.isStar()) {
                    mSeekbar.startThread();
                }
                mSeekbar.setmTotalTime(MyApplication.getMediaPlayer().getDuration() / 1000);
                mSeekbar.setmCurrentTime(MyApplication.getMediaPlayer().getCurrentPosition() / 1000);
                // The popup's play box mirrors its state onto the bar's mPlay, and the mPlay
                // listener then starts or pauses the player. Here the box only starts or stops the
                // seek-bar thread.
                play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mPlay.setChecked(isChecked);
                        if (!isChecked) {
                            mSeekbar.stopThread();
                        } else {
                            mSeekbar.startThread();
                        }
                    }
                });
            }
        });
        tvName = mMusicLayout.findViewById(R.id.tv_name);
        // The title marquee gets the same popup-opening steps as the bar itself, so a tap on the
        // title also opens the popup.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setPopupWindowData(shidao_List, position);
                mPopupWindow.showPopupWindow();

                play.setChecked(MyApplication.getMediaPlayer().isPlaying());
                if (MyApplication.getMediaPlayer().isPlaying() && !mSeekbar.isStar()) {
                    mSeekbar.startThread();
                }
                mSeekbar.setmTotalTime(MyApplication.getMediaPlayer().getDuration() / 1000);
                mSeekbar.setmCurrentTime(MyApplication.getMediaPlayer().getCurrentPosition() / 1000);
                play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mPlay.setChecked(isChecked);
                        if (!isChecked) {
                            mSeekbar.stopThread();
                        } else {
                            mSeekbar.startThread();
                        }
                    }
                });
            }
        });

        tvTime = mMusicLayout.findViewById(R.id.tv_time);
        mImageView = mMusicLayout.findViewById(R.id.iv_portrait);
        mPlay = mMusicLayout.findViewById(R.id.cb_play);
        // The bar's play box is the one place a user toggle reaches the player. While
        // MyApplication's destroy flag is set, a toggle changes only the check mark and leaves the
        // player alone.
        mPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (MyApplication.isIsDestory()) {
                    return;
                }
                if (isChecked) {
                    MyApplication.getMediaPlayer().start();  // 开始播放
                    MyApplication.setState(PlayerState.STATUE_PLAY);  // 修改当前状态为播放
                    // Repaints the talk rows so the current one shows the play or pause icon that
                    // matches the new state.
                    setAdapterColor(position);
                } else {
                    MyApplication.getMediaPlayer().pause();  // 暂停播放
                    MyApplication.setState(PlayerState.STATUE_PAUSE);  // 修改当前状态为暂停
                    setAdapterColor(position);
                }
            }
        });
        progressBar = mMusicLayout.findViewById(R.id.progressBar);
        // The close button is handled in onClick under R.id.close.
        mMusicLayout.findViewById(R.id.close).setOnClickListener(this);
        // Reads the installed versionCode, which jsonToShowHome compares with the server's version
        // number.
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(ContextUtil.getPackageName(), 0);
            localVersionCode = packageInfo.versionCode;
            LogBaseInfo("This Version == " + localVersionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The popup must exist and setPopupWindow must bind its child views before either bar
        // listener runs, because those listeners use play, mSeekbar and collect.
        mPopupWindow = new ModuleMusicPopupWindow(getContext());
        setPopupWindow(mPopupWindow);

        Log.e("友盟推送", "Userid=" + SharedPreferencesUtil.getUserId(getActivity()));
        // Registers the stored user id as the push alias for this device.
        UMengUtils.addAlias(getActivity(), SharedPreferencesUtil.getUserId(getActivity()));

        // The completion listener is set on the application-wide player, so it fires whatever
        // screen started the track. onDestroy removes it again.
        MyApplication.getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Closing the bar sets isFinish, which turns the next completion into a no-op and
                // clears the flag. Otherwise, a track from the list whose learn status is not 1
                // reports progress to the server.
                if (!isFinish) {
                    if (position >= 0) {
                        if (shidao_List.get(position).getLearn_status() != 1) {
                            starPlayOrEnd(END);
                        }
                    }
                } else {
                    isFinish = false;
                }
            }
        });
    }

    @Override
    protected void setUpView() {
        // Both requests go out together, and their replies can arrive in either order in
        // handleMsg.
        getBannerListData();
        getHomepageData();
        // When the activity was started to return from full-screen video, the shared video view is
        // reattached to this controller. The controller first copies the view's current play and
        // player states, and then enters full screen, closing the floating window.
        if (getActivity().getIntent().getBooleanExtra("videoFullScreenFlag", false)) {
            mStandardVideoController.setPlayState(mIjkVideoView.getCurrentPlayState());
            mStandardVideoController.setPlayerState(mIjkVideoView.getCurrentPlayerState());
            mIjkVideoView.setVideoController(mStandardVideoController);
            mStandardVideoController.setFunctionMenuState();
            mStandardVideoController.doStartStopFullScreen(getActivity());
            mPIPManager.stopFloatWindow();
        }

        //设置引导图
        setGuideLayer();
    }

    /**
     * Shows a first-run guide that highlights four controls, each with a dashed white outline
     * drawn over the dimmed overlay.
     */
    private void setGuideLayer() {

        //圆形蒙版
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        //在目标外围画一个虚线圆
                        Paint paint = new Paint();
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(5);
                        paint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
                        // The dashed circle is drawn 10 px outside the target. For example, an 80
                        // px wide target gets a radius of 40 + 10 = 50 px, drawn with 20 px dashes
                        // and 20 px gaps.
                        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2 + 10, paint);
                    }
                }).build();

        //正方形蒙版
        HighlightOptions options1 = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        //画一个和目标矩形框一样大小的虚线框
                        Paint paint = new Paint();
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(5);
                        paint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
                        canvas.drawRect(rectF, paint);
                    }
                }).build();

        // The label keys the guide's "already shown" record, so changing it makes the guide appear
        // again for users who have already seen it.
        NewbieGuide.with(getActivity())
                .setLabel("fragment_home")//设置引导层标示，区分不同引导层
                .alwaysShow(false)//引导不在每次启动时都出现
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(getView().findViewById(R.id.iv_home_new_fenlei), HighLight.Shape.CIRCLE, options)
                        .setLayoutRes(R.layout.view_guide_1))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(getView().findViewById(R.id.ll_module), HighLight.Shape.RECTANGLE, options1)
                        .setLayoutRes(R.layout.view_guide_2))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(getActivity().findViewById(R.id.btn_jiaocai), HighLight.Shape.CIRCLE, options)
                        .setLayoutRes(R.layout.view_guide_3))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(getView().findViewById(R.id.home_kefu), HighLight.Shape.CIRCLE, options)
                        .setLayoutRes(R.layout.view_guide_4))
                .show();
    }

    @Override
    public void onClick(View v) {
        // Handles the view clicks of both the page and the popup player; setPopupWindow also
        // routes the popup's prev, next, speed, article and share buttons here.
        switch (v.getId()) {

            //签到
            case R.id.iv_sign:
                startActivity(new Intent(getContext(), ModuleSignWebViewActivity.class));
                break;
            //客服
            case R.id.home_kefu:
                // Opens customer-service chat, passing the stored user name and id as the visitor
                // identity.
                KfStartHelper kfStartHelper = new KfStartHelper(getActivity());
                //此处写入你在七陌申请的AppKey
                kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID", SharedPreferencesUtil.getUserName(getActivity()), SharedPreferencesUtil.getUserId(getActivity()));
                break;

            //*********** 音乐始 **********//
            case R.id.close:
                // Closing the bar sets isFinish before reset, marks the player destroyed, and sets
                // the state to -1, the value onResume and setMedia treat as "no audio". It then
                // unhighlights every row and clears id.
                isFinish = true;
                MyApplication.setIsDestory(true);
                MyApplication.getMediaPlayer().reset();
                mMusicLayout.setVisibility(View.GONE);
                MyApplication.setState(-1);  // 修改当前状态为未初始化
                setAdapterColor(-1);
                id = "";
                break;

            case R.id.iv_left:
                // At index 0, or at -1 when the track came from an event, this shows a toast and
                // stays put. Otherwise it steps back, pauses, unchecks the popup play box, and
                // prepares the new track.
                if (position <= 0) {
                    ToastUtil.showToast(getContext(), "当前已是第一首");
                } else {
                    position--;
                    setPopupWindowData(shidao_List, position);
                    MyApplication.getMediaPlayer().pause();
                    MyApplication.setState(PlayerState.STATUE_PAUSE);  // 修改当前状态为暂停
                    play.setChecked(false);
                    setMedia(shidao_List.get(position));
                    // A learn status of 3 reports the start of the newly chosen talk to the
                    // server.
                    if (shidao_List.get(position).getLearn_status() == 3) {
                        starPlayOrEnd(STAR);
                    }
                }
                break;
            case R.id.iv_right:
                // On the last index nothing happens and no toast is shown. From -1 (a track not in
                // the list), the first tap moves to index 0.
                if (position < shidao_List.size() - 1) {
                    MyApplication.getMediaPlayer().pause();
                    MyApplication.setState(PlayerState.STATUE_PAUSE);  // 修改当前状态为暂停
                    position++;
                    setPopupWindowData(shidao_List, position);
                    play.setChecked(false);
                    setMedia(shidao_List.get(position));
                    if (shidao_List.get(position).getLearn_status() == 3) {
                        starPlayOrEnd(STAR);
                    }
                }
                break;
            case R.id.tv_speed:
                ToastUtil.showToast(getContext(), "正常倍速");
                break;
            case R.id.tv_artic:
                // A track not in the list has no entry to read, so the article and share buttons
                // do nothing in that case.
                if (position < 0) {
                    break;
                }
                Intent intent = new Intent(getContext(), DetailsActivity.class);
                intent.putExtra("url", shidao_List.get(position).getWeburl());
                startActivity(intent);
                break;
            case R.id.tv_share:
                if (position < 0) {
                    break;
                }
                Intent intent1 = new Intent(getContext(), ShareActivity.class);
                intent1.putExtra("weixin_share_url", shidao_List.get(position).getShare_weburl());
                intent1.putExtra("weixin_share_content", shidao_List.get(position).getA_title());
                intent1.putExtra("shareType", ShareType.ShiDao);
                intent1.putExtra("shareId", shidao_List.get(position).getA_id());
                startActivity(intent1);
                break;
            //*********** 音乐末 **********//

            case R.id.home_goto_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;

            case R.id.home_new_search_ed:
                LogBaseInfo("doa");
                Intent intent1_search = new Intent(getActivity(), SearchActivity.class);
                intent1_search.putExtra("type", "home");
                startActivity(intent1_search);
                break;

            case R.id.home_return_top_iv:
                // Posting the scroll queues it behind pending layout passes, so fullScroll runs
                // against the final content height.
                home_myScrollView.post(new Runnable() {
                    public void run() {
                        home_myScrollView.fullScroll(View.FOCUS_UP);
                    }
                });
                break;

            case R.id.home_shixun_01_fenlei_rl:
                if (fenlei_pop.isShowing()) {
                    fenlei_pop.dismiss();
                } else {
                    // The popup drops below the five-module row, shifted right by three quarters
                    // of the category cell. For example, a 200 px wide cell gives an x offset of
                    // 150 px.
                    fenlei_pop.showAsDropDown(shixun_5mokuai_ll, shixun_rl_fenlei.getWidth() * 3 / 4, 0);
                }
                break;

            case R.id.home_shixun_01_ziran_rl:
                //自然拼读
                startModuleActivity(CommonCid.ZiRanPinDu, getResources().getString(R.string.sx_01_ziranpindu));
                break;

            case R.id.home_shixun_01_huiben_rl:
                startModuleActivity(CommonCid.HuiBenYueDu, getResources().getString(R.string.sx_0_huibenyuedu));
                break;

            case R.id.home_shixun_01_fj_rl:
                startModuleActivity(CommonCid.FenJiYueDu, getResources().getString(R.string.sx_0_fenjiyuedu));
                break;

            case R.id.home_shixun_01_europe_rl:
                startModuleActivity(CommonCid.OuMeiKeTang, getResources().getString(R.string.sx_0_oumeiketang));
                break;

            case R.id.qujiaoxue_rl:
                startModuleThreeActivity(CommonCid.QuJiaoXue, getResources().getString(R.string.sx_0_qujiaoxue_2));
                break;

            case R.id.kandaka_rl:
                Intent intent_daka = new Intent(getActivity(), ModuleDaKaActivity.class);
                getActivity().startActivity(intent_daka);
                break;

            case R.id.zhenketang_rl:
                startModuleThreeActivity(CommonCid.ZhenKeTang, getResources().getString(R.string.sx_0_zhenketang_2));

                break;

            case R.id.home_send_svip_btn:
                Intent intent2;
                // The button text comes from the server's clubcard.card field. Only the exact text
                // "立即赠送" opens the card screen, and any other text opens the invitation screen.
                if (send_svip_btn.getText().toString().equals("立即赠送")) {
                    intent2 = new Intent(getContext(), ModuleVipCardActivity.class);
                } else {
                    intent2 = new Intent(getContext(), ModuleVipInvitationActivity.class);
                }
                startActivity(intent2);
                break;

            case R.id.home_join_svip_ll:
                Intent intent_join_svip = new Intent(getContext(), ModuleVipCenterActivity.class);
                startActivity(intent_join_svip);
                break;
            //实到 全部
            case R.id.home_shidao_all:
                Intent intent_shidao_all = new Intent(getContext(), ModuleTeacherMusicListActivity.class);
                // These are the values from the last MusicPlayerEvent (id and url also from the
                // last talk loaded from the home list); they are empty strings before any track
                // plays. id is also empty after the bar is closed.
                intent_shidao_all.putExtra("id", id);
                intent_shidao_all.putExtra("url", url);
                intent_shidao_all.putExtra("title", title);
                intent_shidao_all.putExtra("pic", pic);
                startActivity(intent_shidao_all);
                break;
            //直播 全部
            case R.id.home_live_all:
                Intent intent_live_all = new Intent(getActivity(), LiveListNewActivity.class);
                startActivity(intent_live_all);
                break;
            //学习坊 全部
            case R.id.home_xuexifang_all:
                // The same search list screen serves the workshop, penetrate and recommend
                // sections; the "leixing" extra (2, 3 or 4) selects which one.
                Intent intent_xuexifang_all = new Intent(getActivity(), SearchListChuantouActivity.class);
                intent_xuexifang_all.putExtra("leixing", 2);
                startActivity(intent_xuexifang_all);
                break;
            //穿透课 全部
            case R.id.home_chuantou_all:
                Intent intent_chuantou_all = new Intent(getActivity(), SearchListChuantouActivity.class);
                intent_chuantou_all.putExtra("leixing", 3);
                startActivity(intent_chuantou_all);
                break;
            //线下培训 全部
            case R.id.home_line_train_all:
                Intent linetrain_all = new Intent(getActivity(), LineTrainNewActivity.class);
                startActivity(linetrain_all);
                break;
            //推荐 全部
            case R.id.home_tuijian_all:
                Intent intent_tuijian_all = new Intent(getActivity(), SearchListChuantouActivity.class);
                intent_tuijian_all.putExtra("leixing", 4);
                startActivity(intent_tuijian_all);
                break;
            //最新资讯 全部
            case R.id.tv_toutiao_all:
                startActivity(new Intent(getContext(), PIPListActivity.class));
                break;

        }
    }


    /**
     * @param cid        分类id
     * @param moduleName 分类名称
     */
    private void startModuleActivity(String cid, String moduleName) {
        // A null or empty cid shows a toast instead of opening the module screen. For example, an
        // empty string from CommonCid gives the toast.
        if (JudgeNullUtils.isNullOrEmptyString(cid)) {
            Toast.makeText(getActivity(), "网络加载失败,请重启示例课堂", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getActivity(), ModuleActivity.class);
            intent.putExtra("cid", cid);
            intent.putExtra("moduleName", moduleName);
            getActivity().startActivity(intent);
        }
    }

    /**
     * 打开ModuleThreeActivity
     *
     * @param cid
     * @param moduleName
     */
    private void startModuleThreeActivity(String cid, String moduleName) {
        // Same guard as startModuleActivity, but it opens ModuleThreeActivity.
        if (JudgeNullUtils.isNullOrEmptyString(cid)) {
            Toast.makeText(getActivity(), "网络加载失败,请重启示例课堂", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getActivity(), ModuleThreeActivity.class);
            intent.putExtra("cid", cid);
            intent.putExtra("moduleName", moduleName);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh only shows a toast and ends the refresh animation; it does not reload the data.
        ToastUtil.showToast(getActivity(), "加载成功");
        home_smartRefreshLayout.finishRefresh();
    }

    public interface OnButtonClick {
        void onClick(View v);
    }

    private OnButtonClick onButtonClick;

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    @Override
    public void handleMsg(Message msg) {
        // Server replies arrive here under their request tags. The local messages are 1 (the 100
        // ms player tick) and 3 (blurred background ready).
        switch (msg.what) {

            //首页数据
            case TagConfig.TAG_HOMEPAGE_NEWNEW:
                LogBaseInfo("time-getHomepageData=" + System.currentTimeMillis());
                jsonToShowHome(msg);
                break;

            //广告
            case TagConfig.TAG_HOME_BANNER:
                LogBaseInfo("time-getBannerListData=" + System.currentTimeMillis());
                LogBaseInfo("banner=" + getJsonFromMsg(msg));
                jsonToShowBannerList(msg);
                break;

            //音乐-播放时间
            case 1:
                // Adds 999 before dividing so partial seconds round up. For example, 61,001 ms
                // shows as 62 s, while 61,000 ms stays 61 s.
                tvTime.setText(TimeUtils.calculateTime((MyApplication.getMediaPlayer().getCurrentPosition() + 999) / 1000));  // 将毫秒转化为  分：秒  的格式
                tvTime.setFocusable(false);
                tvName.setFocusable(true);
                // The popup seek bar moves only while the popup is visible and the player has not
                // been marked destroyed.
                if (!MyApplication.isIsDestory()) {
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mSeekbar.setmCurrentTime((MyApplication.getMediaPlayer().getCurrentPosition() + 999) / 1000);
                        mSeekbar.changePosition();
                        mSeekbar.invalidate();
                    }
                }
                break;

            //弹窗背景虚化
            case 3:
                // Runs on the main thread after the worker thread in setPopupWindowData has stored
                // the blurred bitmap.
                topBg.setBackground(new BitmapDrawable(bitmap));
                break;

            //收藏与取消收藏
            case TagConfig.TAG_VIDEO_COLLECT:
                jsonToCollectState(msg);
                break;

            // The learn-progress reply from starPlayOrEnd is only logged.
            case 2624:
                Log.e("swt", "handleMsg: " + getJsonFromMsg(msg));
                break;
        }
    }

    /**
     * 获取广告轮播图
     */
    private void getBannerListData() {
        LogBaseInfo("time-getBannerListData=" + System.currentTimeMillis());

        Map<String, String> params = new HashMap<>();
        // The banner request passes null in the dialog argument, while the home-data request
        // passes the fragment's dialog.
        params.put("token", SharedPreferencesUtil.getToken(getActivity()));
        //轮播ID
        params.put("type_id", "9");
        getData(TagConfig.TAG_HOME_BANNER, "https://app-server.example/API/Ad/get_adlist", params, null, HTTP_METHOD.POST);
    }

    /**
     * 获取首页数据
     */
    private void getHomepageData() {
        LogBaseInfo("time-getHomepageData=" + System.currentTimeMillis());

        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(getActivity()));
        getData(TagConfig.TAG_HOMEPAGE_NEWNEW, "https://app-server.example/API/Index/plus_index", params, dialog, HTTP_METHOD.POST);
    }

    //GET_BANNER_DATA
    private void jsonToShowBannerList(Message msg) {
        // Code 0 rebuilds the banner from a new list and adapter. Any other code shows the
        // server's message and leaves the current banner as it is.
        int code = JsonUtil.getCode(getJsonFromMsg(msg));
        if (code == 0) {
            adBeanList = new ArrayList<>();
            adBeanList.addAll(JsonUtil.getAdList(getJsonFromMsg(msg)));
            Log.e("HomepageNewFragment", getJsonFromMsg(msg));
            // Each slide is shown for 6000 ms, and the change animation takes 500 ms.
            mRollViewPager.setPlayDelay(6000);
            mRollViewPager.setAnimationDurtion(500);

            TestNormalAdapter adapter = new TestNormalAdapter(getActivity(), adBeanList);
            mRollViewPager.setAdapter(adapter);
            // Banner taps are handled by the adapter's listener and forwarded to
            // bannerIntentEvent; the pager's own item listener below does nothing.
            adapter.setListener(new TestNormalAdapter.BannerViewClickListener() {

                @Override
                public void onItemClick(String type, String title, String subtype, String url, String introUrl, String a_id, String a_pic, String tag, String buttonPrice, String onlyBuy, String moduleName, String daKaUrl, String if_buy) {
                    bannerIntentEvent(type, title, subtype, url, introUrl, a_id, a_pic, tag, buttonPrice, onlyBuy, moduleName, daKaUrl, if_buy);
                }
            });
            // The hint icons and the pager listener need a Context, so they are skipped if the
            // fragment has already been detached.
            if (getContext() != null) {
                mRollViewPager.setHintView(new IconHintView(getContext(), R.mipmap.index_banner_focus, R.mipmap.index_banner_normal));
                mRollViewPager.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
            }
        } else {
            ToastUtil.showToast(getActivity(), JsonUtil.getMsg(getJsonFromMsg(msg)));
        }
    }

    //GET_HOME_DATA
    private void jsonToShowHome(Message msg) {
        LogBaseInfo("homepage=" + getJsonFromMsg(msg));

        // Code 0 renders every section, checks the version and notification permission, and may
        // open a popup. Code 1000 signs the user out. Any other code shows the server's message.
        int code = JsonUtil.getCode(getJsonFromMsg(msg));
        if (code == 0) {

            JSONObject data = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data");
            // The test looks for the text "is_sign" anywhere in the data JSON. getIntValue then
            // reads the top-level key, which gives 0 when the key is absent.
            if (data.toJSONString().contains("is_sign")) {
                sign = data.getIntValue("is_sign");
            } else {
                sign = 0;
            }
            if (sign == 1) {
                Glide.with(getContext()).load(R.mipmap.module_bg_sign_enable).into(mSign);
            } else {
                Glide.with(getContext()).load(R.mipmap.module_bg_sign_able).into(mSign);
            }
            if (getActivity() != null) {
                // The shixun block belongs to the activity's layout, not this fragment's, so it is
                // looked up through getActivity.
                getActivity().findViewById(R.id.home_shixun).setVisibility(View.VISIBLE);
            }

            //赠送VIP
            if (data.getJSONObject("clubcard") != null) {
                String desc = data.getJSONObject("clubcard").getString("desc");
                String card = data.getJSONObject("clubcard").getString("card");
                if (desc != null && card != null) {
                    send_svip_tv.setText(desc);
                    send_svip_btn.setText(card);
                } else {
                    getView().findViewById(R.id.home_send_svip_ll).setVisibility(View.GONE);
                }
            } else {
                if (getView() != null) {
                    getView().findViewById(R.id.home_send_svip_ll).setVisibility(View.GONE);
                }

            }

            //师道
            if (data.getJSONArray("index_shidao") != null && data.getJSONArray("index_shidao").size() > 0) {
                shidao_List.clear();
                shidao_List.addAll(JsonUtil.getIndexShidaoList(data.getJSONArray("index_shidao")));
                shidao_Adapter = new IndexShidaoAdapter(getContext(), shidao_List);
                shidao_Adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The parameter shadows the field, so the field is named through the outer
                        // instance. Every later prev, next and completion step reads this index.
                        HomePageNewFragment.this.position = position;
                        setPopupWindowData(shidao_List, position);
                        setMedia(shidao_List.get(position));
                        if (shidao_List.get(position).getLearn_status() == 3) {
                            starPlayOrEnd(STAR);
                        }
                    }
                });
                shidao_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                shidao_recyclerView.setAdapter(shidao_Adapter);
            }

            //最新头条
            if (data.getJSONArray("toutiao") != null && data.getJSONArray("toutiao").size() > 0) {
                LogBaseInfo("toutiao=" + data.getJSONArray("toutiao").toString());

                videoToutiaoBeanList = JsonUtil.getTouTiaoList(data.getJSONArray("toutiao"));
                if (videoToutiaoBeanList != null && videoToutiaoBeanList.size() > 0) {

                    getView().findViewById(R.id.home_toutiao).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.home_toutiao_devision).setVisibility(View.VISIBLE);

                    toutiaoAdapter = new FloatRecyclerViewAdapter(videoToutiaoBeanList, getActivity());
                    toutiaoAdapter.setOnCommentClickListener(new FloatRecyclerViewAdapter.OnCommentClickListener() {
                        @Override
                        public void onCommentClick(int position) {
                            // Comment taps open the video detail screen with a flag asking it to
                            // start commenting. The "homeToutiaoVideo" tag is the same string that
                            // onHomePageNewUpadteEvent matches.
                            Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                            intent.putExtra("video_id", videoToutiaoBeanList.get(position).getVideo_id());
                            intent.putExtra("comment_flag", "exectueComment");
                            intent.putExtra("video_tag", "homeToutiaoVideo");
                            getActivity().startActivity(intent);
                        }
                    });
                    toutiaoAdapter.setOnCollectClickListener(new FloatRecyclerViewAdapter.OnCollectClickListener() {
                        @Override
                        public void onCollectClick(int position) {
                            toutiaoCollectPosition = position;
                            sendCollect(videoToutiaoBeanList.get(position).getVideo_id());
                        }
                    });
                    toutiaoAdapter.setOnItemClickListener(new FloatRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                            intent.putExtra("video_id", videoToutiaoBeanList.get(position).getVideo_id());
                            intent.putExtra("video_tag", "homeToutiaoVideo");
                            getActivity().startActivity(intent);
                        }
                    });
                    toutiaoAdapter.setOnChildViewClickListener(new FloatRecyclerViewAdapter.OnChildViewClickListener() {
                        @Override
                        public void onChildViewClick(View childView, View view, int i) {
                            // Moves the one shared video view into the tapped row. The steps are:
                            // close the floating window, empty the previous container, detach the
                            // view from its parent, and restore the previous row's thumbnail.
                            if (mPIPManager.isStartFloatWindow()) {
                                mPIPManager.stopFloatWindow();
                            }

                            if (mPlayer != null) {
                                mPlayer.removeAllViews();
                            }

                            // A View can have only one parent, so addView below would throw
                            // IllegalStateException if the view were still attached elsewhere.
                            if (mIjkVideoView.getParent() != null) {
                                ((FrameLayout) mIjkVideoView.getParent()).removeAllViews();
                            }
                            if (mThumb != null) {
                                mThumb.setVisibility(View.VISIBLE);
                            }

                            FrameLayout playerContainer = childView.findViewById(R.id.player_container);
                            FrameLayout layoutThumb = childView.findViewById(R.id.layout_thumb);
                            mThumbPlayButton = childView.findViewById(R.id.iv_thumb_img_play);
                            mThumbFloatTv = childView.findViewById(R.id.tv_thumb_floating_window);

                            final VideoToutiaoBean videoData = videoToutiaoBeanList.get(i);

                            // The player is released before the new URL is set, then started with
                            // this row's title and cover. Its video id is recorded globally for
                            // the floating window.
                            mIjkVideoView.release();
                            mIjkVideoView.setUrl(videoData.getVideo());

                            mStandardVideoController.setTitle(videoData.getVideo_title());
                            Glide.with(getActivity()).load(videoData.getVideo_img()).into(mStandardVideoController.getThumb());
                            mIjkVideoView.setVideoController(mStandardVideoController);
                            mIjkVideoView.start();
                            Constants.FLOATING_VIDEO_ID = videoData.getVideo_id();
                            playerContainer.addView(mIjkVideoView);

                            layoutThumb.setVisibility(View.GONE);

                            // The container is tagged with position -1, and it and its thumbnail
                            // are remembered so the next tap or closeFloatWindow can restore this
                            // row.
                            playerContainer.setTag(R.id.key_position, -1);
                            mPlayer = playerContainer;
                            mThumb = layoutThumb;
                        }
                    });
                    toutiaoRecyclerView.setAdapter(toutiaoAdapter);
                } else {
                    getView().findViewById(R.id.home_toutiao).setVisibility(View.GONE);
                    getView().findViewById(R.id.home_toutiao_devision).setVisibility(View.GONE);
                }
            }

            //直播
            if (data.getJSONArray("index_zhibo") != null && data.getJSONArray("index_zhibo").size() > 0) {
                LogBaseInfo("live=" + data.getJSONArray("index_zhibo").toString());

                List<LiveListBean> live_List_tempt = JsonUtil.getIndexZhiboList(data.getJSONArray("index_zhibo"));
                live_List.clear();
                live_List.addAll(live_List_tempt);
                live_Adapter = new IndexLiveAdapter(getContext(), live_List);
                live_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                live_recyclerView.setAdapter(live_Adapter);
                getView().findViewById(R.id.home_live).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.home_live_devision).setVisibility(View.VISIBLE);
            } else {
                if (getView() != null) {
                    getView().findViewById(R.id.home_live).setVisibility(View.GONE);
                    getView().findViewById(R.id.home_live_devision).setVisibility(View.GONE);
                }
            }

            //新课
            if (data.getJSONArray("new_list") != null && data.getJSONArray("new_list").size() > 0) {
                LogBaseInfo("live=" + data.getJSONArray("new_list").toString());

                List<IndexNewClassBean> newKC_List_tempt = JsonUtil.getIndexNewClassList(data.getJSONArray("new_list"));
                newClass_List.clear();
                newClass_List.addAll(newKC_List_tempt);
                indexNewClass_Adapter = new IndexNewClassAdapter(getContext(), newClass_List);
                newKC_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                newKC_recyclerView.setAdapter(indexNewClass_Adapter);
                getView().findViewById(R.id.home_new_kecheng).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.home_new_class_devision).setVisibility(View.VISIBLE);
            } else {
                if (getView() != null) {
                    getView().findViewById(R.id.home_new_kecheng).setVisibility(View.GONE);
                    getView().findViewById(R.id.home_new_class_devision).setVisibility(View.GONE);
                }
            }

            //学习坊
            if (data.getJSONArray("workshop_list") != null && data.getJSONArray("workshop_list").size() > 0) {
                LogBaseInfo("workshop_list=" + data.getJSONArray("workshop_list").toString());

                List<IndexXuexifangBean> xuexifangBean_List_tempt = JsonUtil.getIndexXuexifangList(data.getJSONArray("workshop_list"));
                xuexifangBean_List.clear();
                xuexifangBean_List.addAll(xuexifangBean_List_tempt);
                indexXuexifang_Adapter = new IndexXuexifangAdapter(getContext(), xuexifangBean_List);
                xuexifang_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                xuexifang_recyclerView.setAdapter(indexXuexifang_Adapter);
                getView().findViewById(R.id.home_xuexifang).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.home_xuexifang_devision).setVisibility(View.VISIBLE);
            } else {
                if (getView() != null) {
                    getView().findViewById(R.id.home_xuexifang).setVisibility(View.GONE);
                    getView().findViewById(R.id.home_xuexifang_devision).setVisibility(View.GONE);
                }
            }

            //穿透课
            if (data.getJSONArray("penetrate_list") != null && data.getJSONArray("penetrate_list").size() > 0) {
                LogBaseInfo("penetrate_list=" + data.getJSONArray("penetrate_list").toString());

                List<IndexChuantouBean> chuantouBean_List_tempt = JsonUtil.getIndexChuantouList(data.getJSONArray("penetrate_list"));
                chuantouBean_List.clear();
                chuantouBean_List.addAll(chuantouBean_List_tempt);
                indexChuantou_Adapter = new IndexChuantouAdapter(getContext(), chuantouBean_List);
                chuantou_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                chuantou_recyclerView.setAdapter(indexChuantou_Adapter);
                getView().findViewById(R.id.home_chuantou).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.home_chuantou_devision).setVisibility(View.VISIBLE);
            } else {
                if (getView() != null) {
                    getView().findViewById(R.id.home_chuantou).setVisibility(View.GONE);
                    getView().findViewById(R.id.home_chuantou_devision).setVisibility(View.GONE);
                }
            }

            //线下培训
            if (data.getJSONArray("sy_peixun") != null && data.getJSONArray("sy_peixun").size() > 0) {
                LogBaseInfo("sy_peixun=" + data.getJSONArray("sy_peixun").toString());

                List<LineTrainListBean> linetrain_List_tempt = JsonUtil.getIndexOffLineTrainList(data.getJSONArray("sy_peixun"));
                linetrain_List.clear();
                linetrain_List.addAll(linetrain_List_tempt);
                indexLineTrain_Adapter = new IndexLineTrainAdapter(getContext(), linetrain_List);
                lineTrain_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                lineTrain_recyclerView.setAdapter(indexLineTrain_Adapter);
                getView().findViewById(R.id.home_line_train).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.home_linetrain_devision).setVisibility(View.VISIBLE);
            } else {
                if (getView() != null) {
                    getView().findViewById(R.id.home_line_train).setVisibility(View.GONE);
                    getView().findViewById(R.id.home_linetrain_devision).setVisibility(View.GONE);
                }
            }

            //推荐
            if (data.getJSONArray("flag_list") != null && data.getJSONArray("flag_list").size() > 0) {
                LogBaseInfo("flag_list=" + data.getJSONArray("flag_list").toString());

                List<IndexTuijianBean> tuijian_List_tempt = JsonUtil.getIndexTuijianList(data.getJSONArray("flag_list"));
                tuijian_List.clear();
                tuijian_List.addAll(tuijian_List_tempt);
                indexTuijian_Adapter = new IndexTuijianAdapter(getContext(), tuijian_List);
                tuijian_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                tuijian_recyclerView.setAdapter(indexTuijian_Adapter);
                getView().findViewById(R.id.home_tuijian).setVisibility(View.VISIBLE);
            } else {
                if (getView() != null) {
                    getView().findViewById(R.id.home_tuijian).setVisibility(View.GONE);
                }
            }

            // The update check compares integers. version_no must parse as a number, and for
            // example a local 0 against a server "42" opens the update screen.
            versionUpdateBean = JsonUtil.getVersionUpdateInfo(data.getJSONObject("android_check"));
            if (versionUpdateBean != null) {

                if (versionUpdateBean.getVersion_no() != null) {
                    int a = Integer.parseInt(versionUpdateBean.getVersion_no());
                    if (localVersionCode < a) {
                        LogBaseInfo("versionUpdateBean===本地版本低于网络版本一致，需要更新");
                        Intent intent = new Intent(getActivity(), VersionUpdateActivity.class);
                        intent.putExtra("url", versionUpdateBean.getUrl());
                        //是否强制更新
                        intent.putExtra("is_must", versionUpdateBean.getIs_must());
                        //intro 更新简介
                        intent.putExtra("intro", versionUpdateBean.getIntro());
                        //版本号
                        intent.putExtra("version", versionUpdateBean.getVersion());
                        //大小
                        intent.putExtra("size", versionUpdateBean.getSize());
                        startActivity(intent);
                    } else if (localVersionCode == a) {
                        LogBaseInfo("versionUpdateBean===本地版本与网络版本一致，不需要更新");

                        LogBaseInfo("is_pop=" + data.getString("is_pop"));
                        if ("1".equals(data.getString("is_pop"))) {
                            LogBaseInfo("popup=" + new Gson().toJson(data.getJSONObject("popup")));

                            activeBean = new Gson().fromJson(new Gson().toJson(data.getJSONObject("popup")), ActiveBean.class);
                            if ("1".equals(activeBean.getPop_type())) {
                                Intent intent = new Intent(getActivity(), ActiveActivity.class);
                                intent.putExtra("ActiveBean", activeBean);
                                startActivity(intent);
                            } else if ("0".equals(activeBean.getHas_pop())) {

                                Intent intent = new Intent(getActivity(), ActiveActivity.class);
                                intent.putExtra("ActiveBean", activeBean);
                                startActivity(intent);
                            }
                        } else {
                            LogBaseInfo("没有活动弹窗");
                        }
                    } else {
                        LogBaseInfo("versionUpdateBean===本地版本高于网络版本一致，厉害了");
                    }
                }
            } else {
                ToastUtil.showToast(getActivity(), JsonUtil.getMsg("网络错误，没有获取到更新信息"));
            }
            // Runs after every successful home load, so the notification report can be sent once
            // per load.
            checkNotifySetting();
        } else if (code == 1000) {
            // Code 1000 signs the user out and clears the stored user data.
            setBackToLogin();
        } else {
            ToastUtil.showToast(getActivity(), JsonUtil.getMsg(getJsonFromMsg(msg)));
        }
    }

    private void setMedia(IndexShidaoBean dataBean) {
        // setMediaNew sets the state to -1 when the source cannot be opened. The bar is then
        // hidden and nothing is toggled.
        setMediaNew();
        if (MyApplication.getMediaPlayerState() == -1) {
            mMusicLayout.setVisibility(View.GONE);
            return;
        }
        mMusicLayout.setVisibility(View.VISIBLE);
        // mPlay is checked while the destroy flag is set, so its listener
        // returns early instead of calling start() on a player that is still preparing. Playback
        // actually begins in onPrepared.
        MyApplication.setIsDestory(true);
        mPlay.setChecked(true);
        MyApplication.setIsDestory(false);
    }

    /**
     * Loads shidao_List[position] into the shared player. position must be a valid index here. The
     * old tick is stopped first so it cannot read the player while it is reset.
     */
    private void setMediaNew() {
        Log.e("hhhhh", "position3:++ " + position);
        if (mTimer != null) {
            mTimer.cancel();
        }
        // An open popup's seek bar is cleared to zero and shows its loading state until onPrepared
        // fills in the real duration.
        if (mPopupWindow.isShowing()) {
            mSeekbar.stopThread();
            mSeekbar.setPosition(0);
            mSeekbar.setLoading(true);
            mSeekbar.setmCurrentTime(0);
            mSeekbar.setmTotalTime(0);
            mSeekbar.changePosition();
            mSeekbar.postInvalidate();
        }
        url = shidao_List.get(position).getFj_drss();
        id = shidao_List.get(position).getA_id();

        MyApplication.getMediaPlayer().reset();
        MyApplication.setState(PlayerState.STATUE_RESET);  // 修改当前状态为不可用
        tvName.setContent(shidao_List.get(position).getA_title());
        tvTime.setText(shidao_List.get(position).getLongX());

        RequestOptions options = new RequestOptions();
        // The launcher icon stands in for the cover while it loads and if the load fails.
        options.error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher);
        Glide.with(this).load(shidao_List.get(position).getSmall_pic()).apply(options).into(mImageView);
        try {
            MyApplication.getMediaPlayer().setDataSource(shidao_List.get(position).getFj_drss());
            MyApplication.getMediaPlayer().setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation is asynchronous. State stays 2 (paused) and the spinner replaces the
            // time text until onPrepared switches to 1 (playing). If setDataSource throws, the
            // state becomes -1 and no listener is installed.
            MyApplication.getMediaPlayer().prepareAsync();
            MyApplication.setState(PlayerState.STATUE_PAUSE);  // 修改当前状态为暂停
            progressBar.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.GONE);
            // When preparation finishes, this hides the spinner, starts playback, and clears the
            // destroy flag. If the popup is open, it also starts the seek bar and checks the popup
            // play box. It then starts a new 100 ms tick with no initial delay.
            MyApplication.getMediaPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    progressBar.setVisibility(View.GONE);
                    tvTime.setVisibility(View.VISIBLE);
                    MyApplication.getMediaPlayer().start();  // 开始播放
                    MyApplication.setState(PlayerState.STATUE_PLAY);  // 修改当前状态为播放
                    MyApplication.setIsDestory(false);
                    mSeekbar.setLoading(false);
                    if (mPopupWindow.isShowing() && !mSeekbar.isStar()) {
                        mSeekbar.startThread();
                        mSeekbar.setmCurrentTime(MyApplication.getMediaPlayer().getCurrentPosition() / 1000);
                        mSeekbar.setmTotalTime(MyApplication.getMediaPlayer().getDuration() / 1000);
                    }

                    if (mPopupWindow.isShowing() && play != null) {
                        play.setChecked(true);
                    }
                    mTimer = new Timer();
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(1);
                        }
                    }, 0, 100);
                }
            });
        } catch (IOException e1) {
            e1.printStackTrace();
            // The -1 state makes setMedia hide the bar, and repainting with -1 removes every row
            // highlight.
            MyApplication.setIsDestory(true);
            MyApplication.setState(-1);  // 修改当前状态为未初始化
            setAdapterColor(-1);
            ToastUtil.showToast(getContext(), "播放失败");
        }
    }


    //返回登录并清除用户信息
    private void setBackToLogin() {
        // Opens the login screen, then clears the stored user id, state and token.
        BackLogin.backToLogin(getActivity());
        SharedPreferencesUtil.setUserId(getActivity(), "");
        SharedPreferencesUtil.setState(getActivity(), "");
        SharedPreferencesUtil.setToken(getActivity(), "");
        SharedPreferencesUtil.cleanData(getActivity());
    }

    @Override
    public void onDestroy() {
        // The player and its listeners live in MyApplication, beyond this fragment. They are
        // detached here so they stop calling into views of a destroyed fragment.
        mPIPManager.reset();
        if (live_Adapter != null) {
            // Stops the live adapter's timers along with the fragment's own tick.
            live_Adapter.clearTimeTasker();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        MyApplication.getMediaPlayer().setOnPreparedListener(null);
        MyApplication.getMediaPlayer().setOnCompletionListener(null);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageNewUpadteEvent(UpdateEvent event) {
        LogBaseInfo("onHomePageNewUpadteEvent: " + event.getMessage());
        // Video-detail updates set the collect flag of the first news row to the event's value and
        // redraw only that row.
        if ("homeToutiaoVideo".equals(event.getMessage())) {
            videoToutiaoBeanList.get(0).setIsCollect(event.getUpdateStr());
            toutiaoAdapter.notifyItemChanged(0);
        } else if ("HomePageNewFragment".equals(event.getMessage())) {
            // Messages tagged "HomePageNewFragment" switch the floating video window on or off.
            // Closing it also clears the recorded floating video id.
            if (Constants.FLOG_START_FLOAT_WINDOW.equals(event.getUpdateStr())) {//启动悬浮视频窗口
                startFloatWindow();
            } else if (Constants.FLOG_COLSE_FLOAT_WINDOW.equals(event.getUpdateStr())) {//关闭悬浮视频窗口
                closeFloatWindow();
                Constants.FLOATING_VIDEO_ID = "";
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageNewEvent(IndexNewClassEvent event) {
        LogBaseInfo("onHomePageLiveEvent: IndexNewClassEvent");
        // "已解锁" sets the unlock flag and "已购买" sets the purchase flag. Either change is then
        // copied to every list that holds the same a_id.
        if ("已解锁".equals(event.getMessage().toString())) {
            newClass_List.get(position_newclass).setUnlock("1");
            indexNewClass_Adapter.notifyDataSetChanged();
            refreshTheSameInOtherList(newClass_List.get(position_newclass).getA_id(), "Unlock");
        } else if ("已购买".equals(event.getMessage().toString())) {
            newClass_List.get(position_newclass).setIf_buy("1");
            indexNewClass_Adapter.notifyDataSetChanged();
            refreshTheSameInOtherList(newClass_List.get(position_newclass).getA_id(), "Ifbuy");

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageNewEvent(IndexXuexifangEvent event) {
        LogBaseInfo("onHomePageLiveEvent: IndexXuexifangEvent");
        if ("已解锁".equals(event.getMessage().toString())) {
            xuexifangBean_List.get(position_xuexifang).setUnlock("1");
            indexXuexifang_Adapter.notifyDataSetChanged();
            refreshTheSameInOtherList(xuexifangBean_List.get(position_xuexifang).getA_id(), "Unlock");
        } else if ("已购买".equals(event.getMessage().toString())) {
            xuexifangBean_List.get(position_xuexifang).setIf_buy("1");
            indexXuexifang_Adapter.notifyDataSetChanged();
            refreshTheSameInOtherList(xuexifangBean_List.get(position_xuexifang).getA_id(), "Ifbuy");

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageNewEvent(IndexChuantouEvent event) {
        if ("已解锁".equals(event.getMessage().toString())) {
            chuantouBean_List.get(position_chuantou).setUnlock("1");
            indexChuantou_Adapter.notifyDataSetChanged();
            refreshTheSameInOtherList(chuantouBean_List.get(position_chuantou).getA_id(), "Unlock");
        } else if ("已购买".equals(event.getMessage().toString())) {
            chuantouBean_List.get(position_chuantou).setIf_buy("1");
            indexChuantou_Adapter.notifyDataSetChanged();
            refreshTheSameInOtherList(chuantouBean_List.get(position_chuantou).getA_id(), "Ifbuy");

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageNewEvent(IndexTuijianEvent event) {
        if ("已解锁".equals(event.getMessage().toString())) {
            tuijian_List.get(position_tuijian).setUnlock("1");
            indexTuijian_Adapter.notifyDataSetChanged();
            refreshTheSameInOtherList(tuijian_List.get(position_tuijian).getA_id(), "Unlock");
        } else if ("已购买".equals(event.getMessage().toString())) {
            tuijian_List.get(position_tuijian).setIf_buy("1");
            indexTuijian_Adapter.notifyDataSetChanged();
            refreshTheSameInOtherList(tuijian_List.get(position_tuijian).getA_id(), "Ifbuy");

        }
    }

    /**
     * Static, so the indexes are shared by every instance of the fragment and keep their values
     * after it is destroyed; each starts at -1.
     */
    public static int position_newclass = -1;
    public static int position_xuexifang = -1;
    public static int position_chuantou = -1;
    public static int position_tuijian = -1;

    /**
     * 整个List功能：遍历并刷新相同的数据信息
     *
     * @param a_id 用于遍历判断的数据信息【用于判断是哪个课程】
     * @param msg  判断课程解锁状态
     */
    private void refreshTheSameInOtherList(String a_id, String msg) {
        // Copies one change to all four lists, so a course shown in several sections looks the
        // same in each. For example, unlocking a_id "57" in the new list also marks "57" in
        // recommend. a_id must not be null.
        if (newClass_List != null && newClass_List.size() > 0) {
            LogBaseInfo("newClass_List.size=" + newClass_List.size());
            for (int i = 0; i < newClass_List.size(); i++) {
                if (a_id.equals(newClass_List.get(i).getA_id())) {
                    LogBaseInfo("newClass_List.a_id=" + a_id);
                    if ("Unlock".equals(msg)) {
                        newClass_List.get(i).setUnlock("1");
                        indexNewClass_Adapter.notifyDataSetChanged();
                    }
                    if ("Ifbuy".equals(msg)) {
                        newClass_List.get(i).setIf_buy("1");
                        indexNewClass_Adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        if (xuexifangBean_List != null && xuexifangBean_List.size() > 0) {
            LogBaseInfo("xuexifangBean_List.size=" + xuexifangBean_List.size());
            for (int i = 0; i < xuexifangBean_List.size(); i++) {
                if (a_id.equals(xuexifangBean_List.get(i).getA_id())) {
                    LogBaseInfo("xuexifangBean_List.a_id=" + a_id);
                    if ("Unlock".equals(msg)) {
                        xuexifangBean_List.get(i).setUnlock("1");
                        indexXuexifang_Adapter.notifyDataSetChanged();
                    }

                    if ("Ifbuy".equals(msg)) {
                        xuexifangBean_List.get(i).setIf_buy("1");
                        indexXuexifang_Adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        if (chuantouBean_List != null && chuantouBean_List.size() > 0) {
            LogBaseInfo("chuantouBean_List.size=" + chuantouBean_List.size());
            for (int i = 0; i < chuantouBean_List.size(); i++) {
                if (a_id.equals(chuantouBean_List.get(i).getA_id())) {
                    LogBaseInfo("chuantouBean_List.a_id=" + a_id);
                    if ("Unlock".equals(msg)) {
                        chuantouBean_List.get(i).setUnlock("1");
                        indexChuantou_Adapter.notifyDataSetChanged();
                    }

                    if ("Ifbuy".equals(msg)) {
                        chuantouBean_List.get(i).setIf_buy("1");
                        indexChuantou_Adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        if (tuijian_List != null && tuijian_List.size() > 0) {
            LogBaseInfo("tuijian_List.size=" + tuijian_List.size());
            for (int i = 0; i < tuijian_List.size(); i++) {
                if (a_id.equals(tuijian_List.get(i).getA_id())) {
                    LogBaseInfo("tuijian_List.a_id=" + a_id);
                    if ("Unlock".equals(msg)) {
                        tuijian_List.get(i).setUnlock("1");
                        indexTuijian_Adapter.notifyDataSetChanged();
                    }

                    if ("Ifbuy".equals(msg)) {
                        tuijian_List.get(i).setIf_buy("1");
                        indexTuijian_Adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    //*****以下为音乐播放悬浮窗，所使用到的变量*****//
    private boolean isFinish;

    /**
     * Values passed to starPlayOrEnd by its callers: STAR when a talk with learn status 3 is
     * chosen, END when a track completes.
     */
    private final static int STAR = 0;
    private final static int END = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the shared video player that onPause paused.
        mPIPManager.resume();

        //音乐播放悬浮窗
        if (MyApplication.getMediaPlayerState() != -1) {
            mMusicLayout.setVisibility(View.VISIBLE);
        } else {
            mMusicLayout.setVisibility(View.GONE);
        }
        // setChecked notifies the listener only on an actual change. When it does change, the
        // mPlay listener starts or pauses the shared player to match.
        if (MyApplication.getMediaPlayerState() == PlayerState.STATUE_PLAY) {
            mPlay.setChecked(true);
        } else {
            mPlay.setChecked(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MusicPlayerEvent musicPlayerEvent) {
        pTitle = musicPlayerEvent.getTitle();
        pPic = musicPlayerEvent.getPic();
        pId = musicPlayerEvent.getId();
        pCollect = musicPlayerEvent.getCollection();

        Glide.with(getContext()).load(musicPlayerEvent.getUserPic()).into(mImageView);
        tvName.setContent(musicPlayerEvent.getTitle());

        pMusicTitle.setText(musicPlayerEvent.getTitle());
        Glide.with(getContext()).load("").into(pMusicHeard);

        this.id = musicPlayerEvent.getId();
        this.url = musicPlayerEvent.getUrl();
        pic = musicPlayerEvent.getUserPic();
        title = musicPlayerEvent.getTitle();

        // Finds the track in the home list by a_id. The last match wins, and position stays -1
        // when the id is absent.
        position = -1;
        for (int i = 0; i < shidao_List.size(); i++) {
            if (id != null && id.equals(shidao_List.get(i).getA_id())) {
                position = i;
            }
        }
        setAdapterColor(position);
        // The previous tick is cancelled before the new one starts, so the handler never receives
        // two ticks per 100 ms.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }, 0, 100);
    }

    /**
     * Walks the adapter's list of created view holders. The holder at index position gets the
     * highlight color and the play or pause icon; every other holder is reset. Passing -1 resets
     * all of them.
     */
    private void setAdapterColor(int position) {
        if (shidao_Adapter != null && shidao_Adapter.getViewsList() != null && shidao_Adapter.getViewsList().size() > 0) {
            List<IndexShidaoAdapter.MyViewHolder> viewsList = shidao_Adapter.getViewsList();
            for (int i = 0; i < viewsList.size(); i++) {
                IndexShidaoAdapter.MyViewHolder viewHolder = viewsList.get(i);
                if (position == i) {
                    viewHolder.item_index_shidao_tv.setTextColor(getContext().getResources().getColor(R.color.app_main_color));

                    // Only the play and pause states change the highlighted row's icon. In other
                    // states, such as reset, it keeps the icon it had.
                    if (MyApplication.getMediaPlayerState() == PlayerState.STATUE_PLAY) {
                        viewHolder.item_index_shidao_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_new_shidao_on));
                    } else if (MyApplication.getMediaPlayerState() == PlayerState.STATUE_PAUSE) {
                        viewHolder.item_index_shidao_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_new_shidao_pause));
                    }
                } else {
                    viewHolder.item_index_shidao_tv.setTextColor(getContext().getResources().getColor(R.color.home_new_big_title));
                    viewHolder.item_index_shidao_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_new_shidao_off));
                }

            }
        }
    }

    private void setPopupWindow(ModuleMusicPopupWindow popupWindow) {
        // Binds the popup's child views to fields once. Later code relies on play, collect,
        // mSeekbar and the header views being set here.
        popupWindow.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        /********音乐播放器弹窗赋值********/
        topBg = (RelativeLayout) popupWindow.findViewById(R.id.rl_top_bg);
        pMusicHeard = (ImageView) popupWindow.findViewById(R.id.music_heard);
        pMusicTitle = (TextView) popupWindow.findViewById(R.id.music_title);

        last = (ImageView) popupWindow.findViewById(R.id.iv_left);//左
        next = (ImageView) popupWindow.findViewById(R.id.iv_right);//右
        play = (CheckBox) popupWindow.findViewById(R.id.media_play);//中间播放暂停按钮
        mSpeedLayout = (LinearLayout) popupWindow.findViewById(R.id.ll_speed);
        speed = (TextView) popupWindow.findViewById(R.id.tv_speed);
        artic = (TextView) popupWindow.findViewById(R.id.tv_artic);
        collect = (CheckBox) popupWindow.findViewById(R.id.cb_collect);
        share = (TextView) popupWindow.findViewById(R.id.tv_share);

        mSeekbar = (TimeProgressView) popupWindow.findViewById(R.id.seekbar);

        last.setOnClickListener(this);
        next.setOnClickListener(this);
        play.setOnClickListener(this);
        speed.setOnClickListener(this);
        artic.setOnClickListener(this);
        share.setOnClickListener(this);

        // While the user drags, the tick is cancelled so it cannot overwrite the thumb position.
        mSeekbar.setListener(new TimeProgressView.SeekMoveListener() {
            @Override
            public void onMove(float progress) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
            }

            @Override
            public void onUp(float progress) {
                // Progress is in seconds. For example, 12.5 seeks to 12,500 ms, and the tick is
                // then restarted.
                MyApplication.getMediaPlayer().seekTo((int) (progress * 1000));
                mTimer = new Timer();
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(1);
                    }
                }, 0, 100);
            }
        });

    }

    private void setPopupWindowData(List<IndexShidaoBean> dataBeans, int position) {
        // At -1 the header keeps the values from the last MusicPlayerEvent. pCollect must be
        // non-null in either case.
        if (position != -1) {
            IndexShidaoBean dataBean = dataBeans.get(position);
            pPic = dataBean.getA_pic();
            pTitle = dataBean.getA_title();
            pId = dataBean.getA_id();
            pCollect = dataBean.getIs_collect();
        }
        // Blurring a network image is done off the main thread; message 3 then applies the result
        // as the header background.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = FastBlurUtil.GetUrlBitmap(pPic, 8);
                mHandler.sendEmptyMessage(3);
            }
        }).start();
        Glide.with(this).load(pPic).into(pMusicHeard);
        pMusicTitle.setText(pTitle);
        MyApplication.getMediaPlayer().getDuration();
        // The listener is removed before the programmatic setChecked and added again afterwards,
        // so filling the popup does not send a collect or cancel request.
        collect.setOnCheckedChangeListener(null);
        collect.setChecked(pCollect.equals("1") ? true : false);
        if (collect.isChecked()) {
            collect.setText("已收藏");
        } else {
            collect.setText("收藏");
        }

        collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Collect and cancel requests send the id field as a_id. The title here is
                    // pTitle from the popup data.
                    collection(SharedPreferencesUtil.getToken(getActivity()), pTitle);
                    collect.setText("已收藏");
                } else {
                    cancelCollection(SharedPreferencesUtil.getToken(getActivity()));
                    collect.setText("收藏");
                }
            }
        });

    }

    //JsonToCollectState
    private void jsonToCollectState(Message msg) {
        // Code 0 marks the news row collected, and code 2 marks it not collected and shows the
        // server text. Other codes change nothing.
        String jsonString = getJsonFromMsg(msg);
        String resultMsg = JsonUtil.getMsg(jsonString);
        int code = JsonUtil.getCode(jsonString);
        if (code == 0) {
            videoToutiaoBeanList.get(toutiaoCollectPosition).setIsCollect("1");
            toutiaoAdapter.notifyItemChanged(toutiaoCollectPosition);
            ToastUtils.toastSuccess(getActivity(), "收藏成功");
        } else if (code == 2) {
            videoToutiaoBeanList.get(toutiaoCollectPosition).setIsCollect("0");
            toutiaoAdapter.notifyItemChanged(toutiaoCollectPosition);
            ToastUtil.showToast(getActivity(), resultMsg);
        }
    }

    /**
     * The reply comes back under TAG_VIDEO_COLLECT and updates the row at toutiaoCollectPosition.
     */
    private void sendCollect(String video_id) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(getActivity()));
        params.put("video_id", video_id);

        getData(TagConfig.TAG_VIDEO_COLLECT, "https://app-server.example/API/Headles/collect", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * The collect and cancel requests go out under separate tags and send the same a_id and
     * leixing values.
     */
    private void collection(String token, String info_name) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("a_id", id);
        params.put("leixing", "80");
        params.put("info_name", info_name);
        getData(TagConfig.TAG_COLLECT, "https://app-server.example/API/Index/shoucang", params, dialog, HTTP_METHOD.POST);
    }

    private void cancelCollection(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("a_id", id);
        params.put("leixing", "80");
        getData(TagConfig.TAG_COLLECT_CANCEL, "https://app-server.example/API/Index/shoucangqx", params, dialog, HTTP_METHOD.POST);
    }

    private void bannerIntentEvent(String aType, String title, String subType, String url, String introUrl, String a_id, String a_pic, String tag, String buttonPrice, String onlyBuy, String moduleName, String daKaUrl, String if_buy) {
        // A null or empty type does nothing. Otherwise the type chooses the target screen, and
        // a_id "0" usually means the section's list rather than a single item.
        if (aType == null || aType.equals("")) {

        } else {
            switch (aType) {
                case "SVIP":
                    Intent intent_home_live = new Intent();
                    intent_home_live.setClass(getContext(), ModuleVipCenterActivity.class);
                    intent_home_live.putExtra("pay_type", "0");
                    startActivity(intent_home_live);
                    break;
                case "1":
                    // A real a_id first switches the main screen to the textbook tab, then opens
                    // the item in a screen chosen by subType. Without an a_id, only the tab switch
                    // happens.
                    if (a_id != null && !a_id.equals("") && !a_id.equals("0")) {
                        EventBus.getDefault().post(new MainJiaoCaiEvent());//切换至教材
                        Intent intent_home_card = new Intent();
                        intent_home_card.putExtra("action", ACTION_BACK_LIST);
                        if (subType.equals("1")) {

                            intent_home_card.setClass(getContext(), DetailsActivity.class);
                            intent_home_card.putExtra("url", url);
                            intent_home_card.putExtra("weixin_share_content", url);

                        } else if (subType.equals("2")) {
                            intent_home_card.setClass(getContext(), SeePDFDetailActivity.class);
                            intent_home_card.putExtra("a_id", a_id);
                            intent_home_card.putExtra("type", 1);

                        } else if (subType.equals("3")) {
                            intent_home_card.setClass(getContext(), HomeVideoActivity.class);
                            intent_home_card.putExtra("a_id", a_id);
                            intent_home_card.putExtra("a_pic", a_pic);
                            intent_home_card.putExtra("type", 1);

                        }
                        intent_home_card.putExtra("weixin_share_url", introUrl);
                        // This put replaces the URL stored under weixin_share_content for subtype
                        // 1, so the title is what gets shared.
                        intent_home_card.putExtra("weixin_share_content", title);
                        startActivity(intent_home_card);
                    } else {
                        EventBus.getDefault().post(new MainJiaoCaiEvent());//切换至教材
                    }
                    break;
                case "3":
                    Intent intent_home_line_train = new Intent();
                    // Each branch ends with its own break, so control never runs on into the next
                    // case.
                    if (a_id.equals("0")) {
                        Intent linetrain_intent = new Intent(getActivity(), LineTrainNewActivity.class);
                        startActivity(linetrain_intent);
                        break;
                    } else {
                        intent_home_line_train.setClass(getContext(), DetailsActivity.class);
                        intent_home_line_train.putExtra("url", url);
                        intent_home_line_train.putExtra("weixin_share_url", introUrl);
                        intent_home_line_train.putExtra("weixin_share_content", title);
                        intent_home_line_train.putExtra("buy_price", buttonPrice);
                        intent_home_line_train.putExtra("action", ACTION_BACK_LINE_TRAIN);
                        intent_home_line_train.putExtra("LineTrainTag", "LineTrainTag");
                        intent_home_line_train.putExtra("only_buy", onlyBuy);
                        intent_home_line_train.putExtra("shareType", ShareType.XianXiaPeiXun);
                        getContext().startActivity(intent_home_line_train);
                        break;
                    }
                // Allowed as a case label because CommonType.KanDaCa is a compile-time constant
                // String. a_id "0" opens the list, and any other value opens the web page with the
                // item's URL and purchase flag.
                case CommonType.KanDaCa:
                    Intent daka;
                    if (a_id.equals("0")) {
                        daka = new Intent(getActivity(), ModuleDaKaActivity.class);
                        getActivity().startActivity(daka);
                    } else {
                        daka = new Intent(getActivity(), ModuleDaKaWebActivity.class);
                        daka.putExtra("a_id", a_id);
                        daka.putExtra("url", daKaUrl);
                        daka.putExtra("if_buy", if_buy);
                        daka.putExtra("action", ACTION_BACK_MASTER);
                        getActivity().startActivity(daka);
                    }
                    break;
                case "4":
                    Intent intent_home_module_big;
                    if (a_id.equals("0")) {
                        startActivity(new Intent(getActivity(), LiveListNewActivity.class));
                    } else {
                        // The live tag picks between three live screens: "1", "2" and "3". Any
                        // other tag opens nothing, and a null tag throws NullPointerException in
                        // the switch.
                        switch (tag) {
                            case "1":
                                intent_home_module_big = new Intent(getContext(), LiveMakeActivity.class);
                                intent_home_module_big.putExtra("action", ACTION_BACK_LIST);
                                intent_home_module_big.putExtra("webUrl", url);
                                intent_home_module_big.putExtra("a_id", a_id);
                                getContext().startActivity(intent_home_module_big);
                                break;

                            case "2":
                                intent_home_module_big = new Intent(getContext(), LiveVideoActivity.class);
                                intent_home_module_big.putExtra("url", url);
                                intent_home_module_big.putExtra("action", ACTION_BACK_LIST);
                                intent_home_module_big.putExtra("a_id", a_id);
                                getContext().startActivity(intent_home_module_big);
                                break;

                            case "3":
                                intent_home_module_big = new Intent(getContext(), OnlineLiveActivity.class);
                                intent_home_module_big.putExtra("a_id", a_id);
                                intent_home_module_big.putExtra("action", ACTION_BACK_LIST);
                                getContext().startActivity(intent_home_module_big);
                                break;
                        }
                    }
                    break;

                default:
                    // Numeric types from 50 to 72 inclusive open a module: "65" opens, "49" and
                    // "73" do nothing. A non-numeric type that matches no case also does
                    // nothing.
                    if (aType.matches("\\d{1,9}") && Integer.parseInt(aType) >= 50 && Integer.parseInt(aType) <= 72 && Integer.parseInt(aType) != 99) {
                        // For a module type, a_id "0" opens the module list with the type as its
                        // cid. Any other a_id opens the item screen for its subType, and the "id"
                        // extra carries the type as the catalogue cid.
                        if (a_id.equals("0")) {

                            startModuleActivity(aType, moduleName);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("action", ACTION_BACK_MODULE);
                            intent.putExtra("id", aType);//跳转带有cid进入目录页
                            intent.putExtra("name", moduleName);
                            switch (subType) {
                                case "1":
                                    intent.setClass(getContext(), DetailsActivity.class);
                                    intent.putExtra("url", url);
                                    break;

                                case "2":
                                    intent.setClass(getContext(), SeePDFActivity.class);
                                    intent.putExtra("a_id", a_id);
                                    break;

                                case "3":
                                    intent.setClass(getContext(), VideoPageActivity.class);
                                    intent.putExtra("a_id", a_id);
                                    intent.putExtra("a_pic", a_pic);
                                    intent.putExtra("type", aType);
                                    intent.putExtra("single_buy_cid", aType);
                                    break;
                            }
                            intent.putExtra("weixin_share_url", url);
                            intent.putExtra("weixin_share_content", title);
                            getContext().startActivity(intent);
                        }
                    }
                    break;
            }
        }
    }

    //播放或播毕调用接口
    private void starPlayOrEnd(int tag) {
        // Reads the talk at position, so position must be a valid index. The reply arrives in
        // handleMsg under 2624.
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(getActivity()));
        params.put("a_id", shidao_List.get(position).getA_id());
        getData(2624, "https://app-server.example/API/Teachday/learn", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * 检查通知权限
     */
    private void checkNotifySetting() {
        // The server is told only when notifications are enabled; nothing is sent when they are
        // off.
        boolean isOpened = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        if (isOpened) {
            LogBaseInfo(
                    "通知+通知权限已经被打开" + "\n" +
                            "手机型号:" + Build.MODEL + "\n" +
                            "SDK版本:" + Build.VERSION.SDK + "\n" +
                            "系统版本:" + Build.VERSION.RELEASE + "\n" +
                            "软件包名:" + ContextUtil.getPackageName()
            );
            //通知后台已开启通知权限
            Map<String, String> params = new HashMap<>();
            params.put("token", SharedPreferencesUtil.getToken(getActivity()));
            getData(TagConfig.TAG_INTEGRAL_OPEN_NOTIFICATION, "https://app-server.example/API/Index/open_notification", params, null, HTTP_METHOD.POST);
        } else {
            LogBaseInfo("通知+还没有开启通知权限，点击去开启");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignSuccess(SignSuccess signSuccess) {
        // Switches the sign icon to the signed image without reloading the home data.
        Glide.with(getContext()).load(R.mipmap.module_bg_sign_enable).into(mSign);
    }

    /**
     * Returns the last played news row to its normal look: thumbnail shown, floating label hidden,
     * play button shown. It does nothing if no row has played yet.
     */
    public void closeFloatWindow() {
        if (mPlayer != null) {
            if (mThumb != null) {
                mThumb.setVisibility(View.VISIBLE);
                if (mThumbFloatTv != null) {
                    mThumbFloatTv.setVisibility(View.GONE);
                }
                if (mThumbPlayButton != null) {
                    mThumbPlayButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void startFloatWindow() {
        // Only when no floating window is running: the row shows its thumbnail with the floating
        // label, and overlay permission is requested. If granted, the window opens; if denied, the
        // thumbnail is hidden.
        if (!mPIPManager.isStartFloatWindow()) {
            if (mThumb != null) {
                mThumb.setVisibility(View.VISIBLE);
            }
            if (mThumbFloatTv != null) {
                mThumbFloatTv.setVisibility(View.VISIBLE);
            }
            if (mThumbPlayButton != null) {
                mThumbPlayButton.setVisibility(View.GONE);
            }
            mPIPManager.setActClass(MainActivity.class);
            AndPermission.with(this).overlay().onGranted(permission -> mPIPManager.startFloatWindow("HomePageNewFragment"))
                    .onDenied(permission -> mThumb.setVisibility(View.GONE))
                    .start();
        }
    }

    @Override
    public void onPause() {
        // Pausing the shared video and restoring the row keeps it from playing behind other
        // screens; onResume resumes it.
        super.onPause();
        mPIPManager.pause();
        closeFloatWindow();
    }


}
