/*
 * Plays a live-course video and switches between a synopsis fragment and a lesson-list fragment
 * under the player. setLiveVideoBean stores the course bean and calls setVideo, which builds a new
 * controller and the player callbacks that decide, from the bean's purchase flags and the stored
 * SVIP flag, whether to play, start a limited trial or open a purchase page. Two Handler loops
 * share the player: lvRunnable pauses a trial once it passes playback, and watchTimeRunnable
 * samples the position into watchTimeAlready, which setStudyTime reports when the video changes or
 * the activity is destroyed. EventBus unlock and purchase events rebuild the player, and handleMsg
 * handles collect, cancel-collect and end-of-course poster responses.
 */
package com.galtavia.yingpu.activity.home.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareVideoActivity;
import com.galtavia.yingpu.activity.home.LiveListNewActivity;
import com.galtavia.yingpu.activity.home.screen.ScreenActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.base.BaseFragmentActivity;
import com.galtavia.yingpu.bean.CourseListBean;
import com.galtavia.yingpu.bean.LiveVideoBean;
import com.galtavia.yingpu.bean.eventbusBean.LiveVideoEvent;
import com.galtavia.yingpu.bean.poster.PosterLearnTimeBean;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.fragment.live.LiveListFragment;
import com.galtavia.yingpu.fragment.live.LiveSynopsisFragment;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.pop.PosterOverClassDialog;
import com.galtavia.yingpu.utils.SetPostCollect;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.video.BackController;
import com.galtavia.yingpu.video.NVPCompleteListener;
import com.galtavia.yingpu.video.NiceUtil;
import com.galtavia.yingpu.video.NiceVideoPlayer;
import com.galtavia.yingpu.video.NiceVideoPlayerManager;
import com.galtavia.yingpu.video.TxVideoPlayerController;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播视频页面（详情与简介）
 */

public class LiveVideoActivity extends BaseFragmentActivity {
    /**
     * Read from SharedPreferences in init and sent with collect and cancel-collect requests.
     */
    private String token;
    private String a_id;
    /**
     * Mirrors the course's collect state: seeded from getIf_shoucang in setLiveVideoBean and
     * flipped only when a collect or cancel response in handleMsg has code 0; it picks the collect
     * icon in setVideo.
     */
    private Boolean isCollect = false;
    private LiveVideoBean lvBean;
    /**
     * Trial limit in the same units as getCurrentPosition; 0 means no trial, so
     * openProgressListener posts nothing and the buy buttons open purchase pages instead of
     * playing.
     */
    private long playback = 0;
    private String is_svip;
    /**
     * Read from the "action" extra, staying 0 when there are no extras; 1 makes both back paths
     * open LiveListNewActivity before finishing.
     */
    private int action;
    /**
     * Index of the lesson last chosen in the list, 0 until one is tapped; completion compares it
     * with kc_total, and trial replay from the overlay works only while it is 0.
     */
    private int clickPosition = 0;               //当前播放视频的位置
    /**
     * Set to 1, 2 or 3 by whichever purchase branch (single buy, share unlock, other paid) starts
     * a trial.
     */
    private int trial_tag = 0;

    private static final String TAG = "LiveVideoActivity";
    private Context lvContext;
    /**
     * Tab labels in the same order as fragments: 0 synopsis, 1 lesson list.
     */
    private TextView[] mTabs;
    private View v1, v2;
    /**
     * Target tab, set by a tab click or by the "in_page" extra in onNewIntent, then copied into
     * currentTabIndex once the switch is done.
     */
    private int index;
    // 当前Tab页面索引
    private int currentTabIndex;
    /**
     * Indexed by index and currentTabIndex, so its order must match mTabs.
     */
    private Fragment[] fragments;
    private LiveSynopsisFragment liveSynopsisFragment;
    private LiveListFragment liveListFragment;
    private NiceVideoPlayer mNiceVideoPlayer;
    /**
     * Replaced on every setVideo call and null before the first one, which is why onResume checks
     * it.
     */
    TxVideoPlayerController controller;

    /**
     * Drives the trial guard through lvRunnable; it runs on the thread that created the activity.
     */
    private Handler lvHandler = new Handler(); //定义一个Handler
    /**
     * Trial guard: once the play position passes playback it pauses the player and swaps the trial
     * banner for the trial-over overlay, e.g. playback 60000 and position 60100 pause it. It
     * reposts itself every 100 ms whatever it finds, so it keeps running until
     * clearProgressListener removes it.
     */
    private Runnable lvRunnable = new Runnable() {
        @Override
        public void run() {////设置Handler要做的事情
            // Only checked while playing, so a paused or stopped player is left alone.
            if (mNiceVideoPlayer.isPlaying()) {
                long playPosition = mNiceVideoPlayer.getCurrentPosition();
                Log.i(TAG, "播放位置到了=" + playPosition);
                if (playPosition > playback) {
                    mNiceVideoPlayer.pause();
                    controller.setTryWatchGone();
                    controller.setTryWatchOverVisible(true);
                }
            }
            // Reposting even when paused keeps the loop alive, so a replay started from the
            // overlay is still capped.
            lvHandler.postDelayed(lvRunnable, 100);// 每100毫秒检查一次
        }
    };
    /**
     * Holds the last sampled play position, not a running total: watching to 90 s and seeking back
     * to 10 s leaves 10000 here.
     */
    private long watchTimeAlready = 0;                          //已经看过多长时间了
    private Handler watchTimeHandler = new Handler(); // 定义一个Handler
    /**
     * Samples the play position every 500 ms into watchTimeAlready while the player is playing;
     * the loop is restarted in setVideo and stopped in onDestroy.
     */
    private Runnable watchTimeRunnable = new Runnable() {
        @Override
        public void run() {////设置Handler要做的事情
            if (mNiceVideoPlayer.isPlaying()) {
                long position = mNiceVideoPlayer.getCurrentPosition();
                LogBaseInfo("已经看了=" + position / 1000);
                // Overwrites rather than adds, so the value follows seeks in both directions.
                watchTimeAlready = position;
            }
            watchTimeHandler.postDelayed(watchTimeRunnable, 500);// 每500毫秒记录一次
        }
    };
    /**
     * Back button outside the player, made visible only when the bean has no video URL; its clicks
     * go to onClick.
     */
    private RelativeLayout home_video_back;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video);
        init();
    }

    /**
     * Sets up state before any course data exists: registers for EventBus, reads extras, adds both
     * fragments with the list hidden and starts the watch-time loop. The player itself is
     * configured later, when setLiveVideoBean calls setVideo.
     */
    protected void init() {
        // Result code 1000 is set up front, so the caller gets it however this screen is closed.
        setResult(1000);
        lvContext = this;
        EventBus.getDefault().register(this);   //注册EventBus
        token = SharedPreferencesUtil.getToken(this);
        a_id = getIntent().getStringExtra("a_id");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            action = bundle.getInt("action");
        }
        is_svip = SharedPreferencesUtil.getIsSVIP(lvContext);
        mTabs = new TextView[2];
        mTabs[0] = (TextView) findViewById(R.id.live_video_tv1);
        mTabs[1] = (TextView) findViewById(R.id.live_video_tv2);
        v1 = findViewById(R.id.live_video_v1);
        v2 = findViewById(R.id.live_video_v2);
        mNiceVideoPlayer = (NiceVideoPlayer) findViewById(R.id.live_video_player);
        mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        mTabs[0].setSelected(true);
        liveSynopsisFragment = new LiveSynopsisFragment();
        liveListFragment = new LiveListFragment();
        setOnClick(new View[]{mTabs[0], mTabs[1]});
        fragments = new Fragment[]{
                liveSynopsisFragment, liveListFragment
        };
        // Both fragments are added once here, so tab switches only hide and show them and their
        // state is kept.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.live_video_container, liveSynopsisFragment)
                .add(R.id.live_video_container, liveListFragment)
                .hide(liveListFragment)
                .show(liveSynopsisFragment)
                .commit();
        home_video_back = (RelativeLayout) findViewById(R.id.home_video_back);
        home_video_back.setOnClickListener(this);
        // Releases the current player before loading the tapped lesson, and stores clickPosition
        // first so the completion check and trial replay see the new index.
        liveListFragment.setOnButtonClick(new LiveListFragment.OnButtonClick() {
            @Override
            public void onClick(CourseListBean courseListBean, int position) {
                mNiceVideoPlayer.releasePlayer();
                clickPosition = position;
                setVideo(lvBean, courseListBean);
            }
        });
        // Started before any video is set; the isPlaying check keeps it from recording anything
        // until playback begins.
        openWatchTimeListener();
    }

    /**
     * Configures the player for one video: clBean null plays the bean's own URL and title,
     * otherwise the lesson's. A new controller and new callbacks are built on every call, and the
     * last lines choose the first overlay from the access flags.
     */
    private void setVideo(final LiveVideoBean lvBean, final CourseListBean clBean) {
        Log.e(TAG, "" + lvBean.getKc_fujian());
        // Without a URL nothing is set up; the else branch shows the back button and a
        // deleted-video toast.
        if (lvBean.getKc_fujian() != null) {
            // Reports the position reached in the previous video as study time, then resets and
            // restarts the sampler so the new video starts from 0.
            if (watchTimeAlready > 0) {
                setStudyTime(watchTimeAlready);
                watchTimeAlready = 0;
                clearWatchTimeListener();
                openWatchTimeListener();
            }
            // A trial field on the bean enables trial gating with a limit from the bean's playback
            // value; without it playback is 0 and the guard never runs.
            if (lvBean.getTrial() != null) {
                playback = NiceUtil.getLongFromMinutes(lvBean.getPlayback());
            } else {
                playback = 0;
            }
            LogBaseInfo("playback=" + playback);
            if (clBean != null) {
                mNiceVideoPlayer.setUp(clBean.getKc_fujian(), null);
            } else {
                mNiceVideoPlayer.setUp(lvBean.getKc_fujian(), null);
            }
            controller = new TxVideoPlayerController(this);
            if (clBean != null) {
                controller.setTitle(clBean.getKc_title());// 视频标题
            } else {
                controller.setTitle(lvBean.getA_title());// 视频标题
            }
            controller.setLenght(98000);
            // The cover is loaded only for a URL longer than 5 characters, so null or short values
            // leave the default image.
            if (lvBean.getBig_pic() != null && lvBean.getBig_pic().length() > 5) {
                Glide.with(getApplicationContext()).load(lvBean.getBig_pic()).into(controller.imageView());
            }
            // The icon follows the isCollect state that setLiveVideoBean or handleMsg last set.
            if (isCollect) {
                controller.setCollectImage(R.mipmap.shouchang);
            } else {
                controller.setCollectImage(R.mipmap.shouchang_sp);
            }

            mNiceVideoPlayer.setController(controller);
            mNiceVideoPlayer.setBackController(new BackController() {
                @Override
                public void backBut() {
                    // Same exit rule as the back button in onClick.
                    if (action == 1) {
                        Intent intent = new Intent(LiveVideoActivity.this, LiveListNewActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                }

                @Override
                public void listenBut() {
                    showToast(LiveVideoActivity.this, "暂无音频");
                }

                // Picks collect or cancel from isCollect; the flag changes only when the server
                // reply arrives in handleMsg, so taps before that send the same request again.
                @Override
                public void collectBut() {
                    if (!isCollect) {
                        SetPostCollect.setCollectF(LiveVideoActivity.this, lvBean.getA_id(), token, "3", lvBean.getA_title());
                    } else {
                        SetPostCollect.setCancelCollectF(LiveVideoActivity.this, lvBean.getA_id(), token, "3");
                    }
                }

                // Access decision for the play button, checked in this order: bought, single-buy
                // only, SVIP or share-unlocked, share-to-unlock-and-buy, free price, other paid.
                // Full-access branches stop the trial guard before playing; trial branches start
                // it. Example: only_buy "1" with playback 0 opens SingleBuyActivity, with playback
                // 60000 it plays and is paused past that position.
                @Override
                public void isBuyBut() {
                    LogBaseInfo("clickPosition=" + clickPosition);
                    // Checked first, so a bought course plays in full even when it is also marked
                    // single-buy.
                    if ("1".equals(lvBean.getIf_buy())) {
                        clearProgressListener();
                        mNiceVideoPlayer.start();
                    } else if ("1".equals(lvBean.getOnly_buy())) { //如果单购
                        if (playback == 0) {
                            Intent intent = new Intent(lvContext, SingleBuyActivity.class);
                            intent.putExtra("a_id", lvBean.getA_id());
                            intent.putExtra("type", 3);
                            intent.putExtra("BuyPrice", lvBean.getBuy_price());
                            intent.putExtra("SingleBuyPageFather", "LiveVideoActivity");
                            startActivity(intent);
                        } else {
                            //试看
                            trial_tag = 1;
                            openProgressListener();
                            mNiceVideoPlayer.start();
                        }
                    } else if ("1".equals(is_svip) || "1".equals(lvBean.getUnlock())) { //如果是svip | 分享解锁
                        clearProgressListener();
                        mNiceVideoPlayer.start();
                    } else if ("1".equals(lvBean.getIs_shareweixin())) { //分享解锁并单购
                        if (playback == 0) { //不是试看的
                            Intent intent = new Intent(lvContext, BuyDialogShareActivity.class);
                            intent.putExtra("a_id", lvBean.getA_id());
                            intent.putExtra("type", 3);
                            intent.putExtra("price", lvBean.getBuy_price());
                            intent.putExtra("PageFather", "LiveVideoActivity");
                            intent.putExtra("SingleBuyPageFather", "LiveVideoActivity");
                            intent.putExtra("weixin_share_url", lvBean.getShareweb());
                            intent.putExtra("weixin_share_content", lvBean.getA_title());
                            startActivity(intent);
                        } else {
                            //试看
                            trial_tag = 2;
                            openProgressListener();
                            mNiceVideoPlayer.start();
                        }
                    } else if ("0.00".equals(lvBean.getBuy_price()) || "0".equals(lvBean.getBuy_price()) || "0.0".equals(lvBean.getBuy_price())) { //免费课程都可以看
                        clearProgressListener();
                        mNiceVideoPlayer.start();
                    } else {
                        if (playback == 0) { //不是试看的
                            Intent intent = new Intent(lvContext, SVipAndSingleBuyActivity.class);
                            intent.putExtra("a_id", lvBean.getA_id());
                            intent.putExtra("type", 3);
                            intent.putExtra("BuyPrice", lvBean.getBuy_price());
                            intent.putExtra("SingleBuyPageFather", "LiveVideoActivity");
                            startActivity(intent);
                        } else {
                            //试看
                            trial_tag = 3;
                            openProgressListener();
                            mNiceVideoPlayer.start();
                        }
                    }
                }

                @Override
                public void touScreen() {
                    Intent intent = new Intent(lvContext, ScreenActivity.class);
                    if (clBean != null) {
                        intent.putExtra("url", clBean.getKc_fujian());
                    } else {
                        intent.putExtra("url", lvBean.getKc_fujian());
                    }
                    startActivity(intent);
                }

                @Override
                public void shareBut() {
                    Intent shareIntent = new Intent(LiveVideoActivity.this, ShareVideoActivity.class);
                    if (lvBean != null) {
                        shareIntent.putExtra("weixin_share_url", lvBean.getShareweb());
                        shareIntent.putExtra("weixin_share_content", lvBean.getA_title());
                        shareIntent.putExtra("shareType", ShareType.Live);
                        shareIntent.putExtra("shareId", lvBean.getA_id());
                        shareIntent.putExtra("module_class_iv", lvBean.getA_pic());
                        shareIntent.putExtra("module_title", lvBean.getA_title());
                        shareIntent.putExtra("author_name", lvBean.getTeacher_name());
                        shareIntent.putExtra("author_job", lvBean.getTeacher_zhiwei());
                        shareIntent.putExtra("c_name", "在线直播");
                        shareIntent.putExtra("a_id", lvBean.getA_id());
                        shareIntent.putExtra("shareHaiBaoPage", ShareType.ShareVideoActivity_Page_Module);
                        shareIntent.putExtra("shareHaiBaoModule", ShareType.ShareVideoActivity_Live);
                    }
                    startActivity(shareIntent);
                }

                // Same decision order as isBuyBut, but a trial restarts from 0 and hides the trial
                // banner, and only while clickPosition is 0; any other lesson shows the video-page
                // toast instead.
                @Override
                public void tryWatchStartBtn() {
                    if ("1".equals(lvBean.getIf_buy())) {
                        clearProgressListener();
                        mNiceVideoPlayer.start();
                    } else if ("1".equals(lvBean.getOnly_buy())) { //如果单购
                        if (playback == 0) {
                            Intent intent = new Intent(lvContext, SingleBuyActivity.class);
                            intent.putExtra("a_id", lvBean.getA_id());
                            intent.putExtra("type", 3);
                            intent.putExtra("BuyPrice", lvBean.getBuy_price());
                            intent.putExtra("SingleBuyPageFather", "LiveVideoActivity");
                            startActivity(intent);
                        } else {
                            //试看
                            trial_tag = 1;
                            if (clickPosition == 0) {
                                openProgressListener();
                                mNiceVideoPlayer.seekTo(0);
                                mNiceVideoPlayer.start();
                                controller.setTryWatchGone();
                            } else {
                                ToastUtils.toastVideoPage(LiveVideoActivity.this);
                            }
                        }
                    } else if ("1".equals(is_svip) || "1".equals(lvBean.getUnlock())) { //如果是svip | 分享解锁
                        clearProgressListener();
                        mNiceVideoPlayer.start();
                    } else if ("1".equals(lvBean.getIs_shareweixin())) { //分享解锁并单购
                        if (playback == 0) { //不是试看的
                            Intent intent = new Intent(lvContext, BuyDialogShareActivity.class);
                            intent.putExtra("a_id", lvBean.getA_id());
                            intent.putExtra("type", 3);
                            intent.putExtra("price", lvBean.getBuy_price());
                            intent.putExtra("PageFather", "LiveVideoActivity");
                            intent.putExtra("SingleBuyPageFather", "LiveVideoActivity");
                            intent.putExtra("weixin_share_url", lvBean.getShareweb());
                            intent.putExtra("weixin_share_content", lvBean.getA_title());
                            startActivity(intent);
                        } else {
                            //试看
                            trial_tag = 2;
                            if (clickPosition == 0) {
                                openProgressListener();
                                mNiceVideoPlayer.seekTo(0);
                                mNiceVideoPlayer.start();
                                controller.setTryWatchGone();
                            } else {
                                ToastUtils.toastVideoPage(LiveVideoActivity.this);
                            }
                        }
                    } else if ("0.00".equals(lvBean.getBuy_price()) || "0".equals(lvBean.getBuy_price()) || "0.0".equals(lvBean.getBuy_price())) { //免费课程都可以看
                        clearProgressListener();
                        mNiceVideoPlayer.start();
                    } else {
                        if (playback == 0) { //不是试看的
                            Intent intent = new Intent(lvContext, SVipAndSingleBuyActivity.class);
                            intent.putExtra("a_id", lvBean.getA_id());
                            intent.putExtra("type", 3);
                            intent.putExtra("BuyPrice", lvBean.getBuy_price());
                            intent.putExtra("SingleBuyPageFather", "LiveVideoActivity");
                            startActivity(intent);
                        } else {
                            //试看
                            trial_tag = 3;
                            if (clickPosition == 0) {
                                openProgressListener();
                                mNiceVideoPlayer.seekTo(0);
                                mNiceVideoPlayer.start();
                                controller.setTryWatchGone();
                            } else {
                                ToastUtils.toastVideoPage(LiveVideoActivity.this);
                            }
                        }
                    }
                }

                @Override
                public void tryWatchStartSVipBtn() {
                    // Opens the SVIP-or-single-buy page with the same extras as the last branch of
                    // isBuyBut.
                    Intent intent = new Intent(lvContext, SVipAndSingleBuyActivity.class);
                    intent.putExtra("a_id", lvBean.getA_id());
                    intent.putExtra("type", 3);
                    intent.putExtra("BuyPrice", lvBean.getBuy_price());
                    intent.putExtra("SingleBuyPageFather", "LiveVideoActivity");
                    startActivity(intent);
                }

                @Override
                public void tryWatchOverSVipBtn() {
                    // Same purchase page as tryWatchStartSVipBtn, opened from the trial-over
                    // overlay.
                    Intent intent = new Intent(lvContext, SVipAndSingleBuyActivity.class);
                    intent.putExtra("a_id", lvBean.getA_id());
                    intent.putExtra("type", 3);
                    intent.putExtra("BuyPrice", lvBean.getBuy_price());
                    intent.putExtra("SingleBuyPageFather", "LiveVideoActivity");
                    startActivity(intent);
                }

                @Override
                public void overJoinSingleBuy() {
                }

                @Override
                public void tryWatchOverReply() {
                    // Replays from 0 with the overlays hidden; lvRunnable is still posted, so the
                    // replay is paused again once it passes playback.
                    controller.setTryWatchOverGone();
                    mNiceVideoPlayer.seekTo(0);
                    controller.setCenterStartGone();
                    mNiceVideoPlayer.start();
                }

                @Override
                public void tryWatchVideoPageReply() {
                }
            });

            // When the last lesson finishes it requests the end-of-course poster text, e.g.
            // kc_total "5" triggers at clickPosition 4. parseInt throws NumberFormatException if
            // kc_total is not a whole number.
            mNiceVideoPlayer.setOnCompleteListener(new NVPCompleteListener() {
                @Override
                public void videoComplete() {
                    LogBaseInfo("结束啦");
                    if (lvBean.getKc_total() != null) {
                        LogBaseInfo("getKc_total=" + lvBean.getKc_total());
                        LogBaseInfo("clickPosition=" + clickPosition);

                        if (clickPosition + 1 == Integer.parseInt(lvBean.getKc_total())) {
                            getOverDialogData();
                        }
                    }
                }
            });

            // First overlay uses the same order as isBuyBut without the single-buy branches: full
            // access shows the center play button, anything else shows the trial banner only while
            // the position is below playback.
            if ("1".equals(lvBean.getIf_buy())) {
                clearProgressListener();
                controller.setCenterStartVisible();                          //显示播放
            } else if ("1".equals(is_svip) || "1".equals(lvBean.getUnlock())) { //如果是svip | 分享解锁
                clearProgressListener();
                controller.setCenterStartVisible();                          //显示播放
            } else if ("0.00".equals(lvBean.getBuy_price()) || "0".equals(lvBean.getBuy_price()) || "0.0".equals(lvBean.getBuy_price())) { //免费课程都可以看
                clearProgressListener();
                controller.setCenterStartVisible();                          //显示播放
            } else {
                // With playback 0 and position 0 the test fails, so a paid course with no trial
                // shows no trial banner here.
                if (playback > mNiceVideoPlayer.getCurrentPosition()) {
                    controller.setTryWatchVisible(lvBean.getPlayback());
                }
            }
        } else {
            home_video_back.setVisibility(View.VISIBLE);
            ToastUtil.showToast(this, "该视频已删除");
        }
    }

    private void clearProgressListener() {
        // Removes every pending post of lvRunnable, which ends the trial guard loop.
        lvHandler.removeCallbacks(lvRunnable);
    }

    /**
     * Only starts the trial guard when a trial limit exists; with playback 0 nothing is posted.
     */
    private void openProgressListener() {
        if (playback != 0) {
            lvHandler.post(lvRunnable);
        }
    }

    private void clearWatchTimeListener() {
        // Removes every pending post of watchTimeRunnable, which stops position sampling.
        watchTimeHandler.removeCallbacks(watchTimeRunnable);
    }

    private void openWatchTimeListener() {
        // Starts the sampling loop, which then reposts itself every 500 ms.
        watchTimeHandler.post(watchTimeRunnable);
    }

    /**
     * EventBus 的回调函数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveVideoEvent(LiveVideoEvent event) {
        Log.e(TAG, "onLiveVideoEvent: " + event.getMessage());
        // Unlock and single-purchase success set the matching flag on the bean and rebuild the
        // player with clBean null, so playback returns to the course's own video, and the list
        // hides its trial tags. "已分享" and "解锁失败" do nothing.
        switch (event.getMessage().toString()) {
            case "已解锁":                                           //分享解锁成功
                lvBean.setUnlock("1");
                setVideo(lvBean, null);
                liveListFragment.setShowTryTagClose();
                break;
            case "已分享":
                break;
            case "单次支付成功":
                lvBean.setIf_buy("1");
                setVideo(lvBean, null);
                liveListFragment.setShowTryTagClose();
                break;
            case "解锁失败":
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Back follows the action rule; the tabs set index and the underline. Any other id leaves
        // index unchanged, so no switch happens below.
        switch (v.getId()) {
            case R.id.home_video_back:
                if (action == 1) {
                    startActivity(new Intent(this, LiveListNewActivity.class));
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.live_video_tv1:
                index = 0;
                setDetailColor();
                break;
            case R.id.live_video_tv2:
                index = 1;
                setListColor();
                break;
        }
        // Hides the current fragment and shows the target in one transaction; the add is skipped
        // for fragments already added in init.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.live_video_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        // Runs after every click, even without a switch, so the selected state always matches
        // currentTabIndex.
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    private void setListColor() {
        // Both tabs get the same text color; only the underline views show which tab is active.
        mTabs[0].setTextColor(getResources().getColor(R.color.app_main_color));
        mTabs[1].setTextColor(getResources().getColor(R.color.app_main_color));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.VISIBLE);
    }

    private void setDetailColor() {
        // Mirror of setListColor with the underline on the synopsis tab.
        mTabs[0].setTextColor(getResources().getColor(R.color.app_main_color));
        mTabs[1].setTextColor(getResources().getColor(R.color.app_main_color));
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "in_page" extra selects tab 0 (synopsis); values outside 0 and 1 would
        // overflow the two-element arrays.
        index = intent.getIntExtra("in_page", 0);
        switchPager();
    }

    /**
     * Switches fragments and selected state the same way as onClick, without touching the
     * underline views or the text colors.
     */
    private void switchPager() {
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    @Override
    public void handleMsg(Message msg) {
        Log.i(TAG, "msg=" + getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_COLLECT:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    ToastUtil.showToast(this, "收藏成功");
                    controller.setCollectImage(R.mipmap.shouchang);
                    isCollect = true;
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_COLLECT_CANCEL:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    controller.setCollectImage(R.mipmap.shouchang_sp);
                    isCollect = false;
                    ToastUtil.showToast(this, "取消收藏成功");
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_POSTER_OVER_TEXT:
                // Gson returns null for an empty body, which the null check sends to the failure
                // toast.
                PosterLearnTimeBean bean = new Gson().fromJson(getJsonFromMsg(msg), PosterLearnTimeBean.class);
                if ((bean != null) && ("0000".equals(bean.getCode()))) {
                    // The dialog gets the poster text, type 3, the course's picture, title and
                    // teacher, and share info built from a_id.
                    PosterOverClassDialog overClassDialog = new PosterOverClassDialog();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    overClassDialog.setContent(this, bean, 3);
                    overClassDialog.setClassInfo(lvBean.getA_pic(), lvBean.getA_title(), lvBean.getTeacher_name(), lvBean.getTeacher_zhiwei());
                    overClassDialog.setShareInfo(a_id, lvBean.getShareweb(), lvBean.getA_title());
                    overClassDialog.show(fragmentTransaction, "");
                } else {
                    ToastUtil.showToast(this, "网络加载失败");
                }
                break;
        }
    }

    /**
     * Entry point for course data: null shows a retry toast, a missing URL shows an error toast
     * and leaves the player unset, otherwise the collect state is seeded and setVideo builds the
     * player.
     */
    public void setLiveVideoBean(LiveVideoBean lvBean) {
        this.lvBean = lvBean;
        if (this.lvBean != null) {
            if (this.lvBean.getKc_fujian() != null) { //视频连接是否正确
                // Any value other than "0" counts as collected; a null if_shoucang would throw
                // NullPointerException here.
                if (this.lvBean.getIf_shoucang().equals("0")) {
                    isCollect = false;
                } else {
                    isCollect = true;
                }
                setVideo(this.lvBean, null);
            } else {
                ToastUtils.ShowSystemToast(this, "视频连接地址错误");
            }
        } else {
            showToast(this, "请重试");
        }
    }

    /**
     * Returns the bean last passed to setLiveVideoBean, null before that.
     */
    public LiveVideoBean getLiveVideoBean() {
        return lvBean;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player through the shared manager each time the activity stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the player manager reports that it handled back, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the SVIP flag on each resume, so a user who just bought SVIP gets the play
        // button without the trial overlays.
        is_svip = SharedPreferencesUtil.getIsSVIP(lvContext);
        if ("1".equals(is_svip)) {
            if (controller != null) {
                controller.setTryWatchGone();
                controller.setTryWatchOverGone();
                controller.setCenterStartVisible();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Reports the last sampled position as study time before stopping both loops and
        // unregistering from EventBus.
        super.onDestroy();
        if (watchTimeAlready > 0) {
            setStudyTime(watchTimeAlready);
            watchTimeAlready = 0;
        }
        clearWatchTimeListener();
        clearProgressListener();
        EventBus.getDefault().unregister(this);   //反注册EventBus
    }

    /**
     * Posts the token to the poster endpoint; the reply comes back to handleMsg under
     * TAG_POSTER_OVER_TEXT.
     */
    private void getOverDialogData() { //课程完结分享
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        getData(TagConfig.TAG_POSTER_OVER_TEXT, "https://api.example/API/Poster/copywriter", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * Sends whole seconds by integer division, e.g. 125400 becomes "125". No progress dialog is
     * passed, and handleMsg has no case for TAG_POSTER_STUDYTIME, so the reply is only logged.
     */
    private void setStudyTime(long watchTimeAlready) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        params.put("times", watchTimeAlready / 1000 + "");
        getData(TagConfig.TAG_POSTER_STUDYTIME, "https://api.example/API/Poster/studytime", params, null, HTTP_METHOD.POST);
    }
}
