/*
 * Plays one course's video page: a NiceVideoPlayer with a TxVideoPlayerController overlay, three
 * tab fragments (synopsis, lesson list, exercises) below it, and a full-screen popup that plays
 * the course audio through a separate MediaPlayer. Course data arrives through the onReFreshInfo
 * EventBus subscriber, which calls setVideo, and picking a lesson in the list fragment calls
 * setVideo again with that lesson. The controller callbacks read the purchase, SVIP, unlock, share
 * and price flags to decide whether to play freely, start a time-limited trial enforced by
 * lvRunnable, or open a purchase screen. A second Handler loop records the watch position, which
 * is posted to the server when the video is rebuilt or the page is destroyed. handleMsg handles
 * the collect, cancel-collect and poster replies by tag, plus codes 1 and 3 posted by the audio
 * timer and the blur thread.
 */
package com.galtavia.yingpu.activity.home.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.activity.ShareVideoActivity;
import com.galtavia.yingpu.activity.home.ModuleActivity;
import com.galtavia.yingpu.activity.home.screen.ScreenActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.home.teacherMusic.view.ModuleMusicPopupWindow;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.base.BaseFragmentActivity;
import com.galtavia.yingpu.bean.eventbusBean.VideoPageEvent;
import com.galtavia.yingpu.bean.poster.PosterLearnTimeBean;
import com.galtavia.yingpu.bean.teacherMusic.TeacherMusicListBean;
import com.galtavia.yingpu.bean.video.VideoIntro;
import com.galtavia.yingpu.bean.video.VideoListInfo;
import com.galtavia.yingpu.data.CommonCid;
import com.galtavia.yingpu.data.CommonType;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.fragment.live.LiveExercisesFragment;
import com.galtavia.yingpu.fragment.live.LiveListNewFragment;
import com.galtavia.yingpu.fragment.live.LiveSynopsisNewFragment;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.pop.PosterOverClassDialog;
import com.galtavia.yingpu.utils.FastBlurUtil;
import com.galtavia.yingpu.utils.SetPostCollect;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.video.BackController;
import com.galtavia.yingpu.video.NVPCompleteListener;
import com.galtavia.yingpu.video.NiceUtil;
import com.galtavia.yingpu.video.NiceVideoPlayer;
import com.galtavia.yingpu.video.NiceVideoPlayerManager;
import com.galtavia.yingpu.video.TxVideoPlayerController;
import com.galtavia.yingpu.view.TimeProgressView;
import com.galtavia.yingpu.view.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for the tabs, the back bar and the audio popup controls, since each
 * of them is registered with this activity and routed through onClick.
 */
public class VideoPageActivity extends BaseFragmentActivity {
    private static final String TAG = "VideoPageActivity";
    private CheckBox play;
    private ImageView last, next, pMusicHeard;
    private TextView pMusicTitle;
    private TextView speed, artic;
    private CheckBox collect;
    private TextView share;
    private LinearLayout mSpeedLayout;
    private TimeProgressView mSeekbar;
    private ModuleMusicPopupWindow mPopupWindow;
    private RelativeLayout topBg;
    /**
     * Written by the background blur thread in setPopupWindowData and read on the main thread when
     * handleMsg gets code 3.
     */
    Bitmap bitmap;

    private String token;
    /**
     * Tracks whether the course is in the user's favourites; it changes only after a successful
     * collect or cancel reply in handleMsg, and it selects both the controller icon and which
     * request collectBut sends.
     */
    private Boolean isCollect = false;
    /**
     * Trial limit compared directly with the player's current position; 0 means no trial, so the
     * buy and try callbacks open a purchase screen instead of playing.
     */
    private long trial = 0;
    private int trial_tag = 0;
    private RelativeLayout home_video_back;

    /**
     * Copied from the course info on each setVideo call and exposed through the getters below;
     * isBuy is also forced to 1 when a purchase event arrives.
     */
    public String isOnlyBuy = "2";
    public int isBuy = 0;
    private int typeNew;

    /**
     * Starts true; once an unlock or purchase event clears it, isShowTryTagSet also tells the list
     * fragment to drop its trial markers.
     */
    private boolean isShowTryTag = true;
    private NiceVideoPlayer mNiceVideoPlayer;
    TxVideoPlayerController controller;

    private LiveSynopsisNewFragment liveSynopsisFragment;
    private LiveListNewFragment liveListFragment;
    private LiveExercisesFragment mLiveExercisesFragment;
    private Fragment[] fragments;
    private TextView[] mTabs;
    /**
     * currentTabIndex is the tab that is showing now, and index is the tab just requested; the two
     * differ only between a tab click and the end of onClick or switchPager.
     */
    private int currentTabIndex;
    private int index;

    private View v1, v2, v3;

    /**
     * id, name and action come from the launch extras; when action is 2, leaving the page reopens
     * ModuleActivity with id as the cid and name as the module name.
     */
    private String id;
    private String name;
    private int action;
    /**
     * Course id from the launch intent, passed to the exercises fragment and used as the share id
     * and the poster dialog's share id.
     */
    private String a_id;
    private String single_buy_cid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_page);
        init();
    }

    /**
     * Index of the lesson last chosen in the list fragment, 0 until a lesson is clicked; trials
     * only start from position 0, and completion compares it with the lesson total.
     */
    private int clickPosition = 0;
    /**
     * Audio-only player for the listen popup, kept apart from the video player; it is reset for
     * each new track and released in onDestroy.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Drives the audio progress ticks; stopTimer cancels and nulls it, so startTimer must build a
     * new one before scheduling again.
     */
    private Timer mTimer = new Timer();
    private TimerTask task;

    protected void init() {
        // The result code is set before anything else so it holds however the page closes.
        setResult(1000);
        lvContext = VideoPageActivity.this;
        // Registration comes first because onReFreshInfo and onVideoPageEvent can only receive
        // events after it; onDestroy unregisters.
        EventBus.getDefault().register(this);
        token = SharedPreferencesUtil.getToken(this);
        a_id = getIntent().getStringExtra("a_id");
        single_buy_cid = getIntent().getStringExtra("single_buy_cid");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            name = bundle.getString("name");
            action = bundle.getInt("action");
        }
        // Purchase screens receive this value as their "type" extra, defaulting to 0 when the
        // launcher sent none.
        typeNew = getIntent().getIntExtra("type", 0);
        mTabs = new TextView[3];
        mTabs[0] = (TextView) findViewById(R.id.live_video_tv1);
        mTabs[1] = (TextView) findViewById(R.id.live_video_tv2);
        mTabs[2] = (TextView) findViewById(R.id.live_video_tv3);
        v1 = findViewById(R.id.live_video_v1);
        v2 = findViewById(R.id.live_video_v2);
        v3 = findViewById(R.id.live_video_v3);
        mNiceVideoPlayer = (NiceVideoPlayer) findViewById(R.id.live_video_player);
        mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        mTabs[0].setSelected(true);
        liveSynopsisFragment = new LiveSynopsisNewFragment();
        liveListFragment = new LiveListNewFragment();
        // The exercises fragment is the only tab built with an argument, the course a_id from the
        // intent.
        mLiveExercisesFragment = LiveExercisesFragment.newInstance(a_id);
        setOnClick(mTabs[0], mTabs[1], mTabs[2]);
        fragments = new Fragment[]{liveSynopsisFragment, liveListFragment, mLiveExercisesFragment};
        // All three fragments are added in one transaction with only the synopsis shown, so later
        // tab switches normally just hide and show without re-adding.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.live_video_container, liveSynopsisFragment)
                .add(R.id.live_video_container, liveListFragment).hide(liveListFragment)
                .add(R.id.live_video_container, mLiveExercisesFragment).hide(mLiveExercisesFragment)
                .show(liveSynopsisFragment).commit();
        home_video_back = (RelativeLayout) findViewById(R.id.home_video_back);
        home_video_back.setOnClickListener(this);

        // A lesson click tears down the current playback before setVideo rebuilds the player for
        // that lesson; infoBean must already hold the course data from onReFreshInfo.
        liveListFragment.setOnButtonClick(new LiveListNewFragment.OnButtonClick() {
            @Override
            public void onClick(VideoListInfo.DataBean.KechengListBean courseListBean, int position) {
                LogBaseInfo("点击了=" + courseListBean.getKc_title());
                mNiceVideoPlayer.releasePlayer();
                clickPosition = position;
                setVideo(infoBean, courseListBean);
            }
        });

        // The popup and its views are created once here; setPopupWindowData later only refills
        // them for each track.
        mPopupWindow = new ModuleMusicPopupWindow(this);
        setPopupWindow(mPopupWindow);
        // Polling starts right away, but watchTimeRunnable records a position only while the video
        // is playing, so an idle page sends nothing.
        openWatchTimeListener();
    }

    /**
     * The parameter and mPopupWindow are the same object, so the mixed use of the two below finds
     * views in one popup.
     */
    private void setPopupWindow(ModuleMusicPopupWindow popupWindow1) {
        mPopupWindow.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting stops the audio and stopTimer halts the progress ticks before the
                // popup closes, so no code 1 messages pile up for a hidden seekbar.
                mediaPlayer.reset();
                stopTimer();
                mPopupWindow.dismiss();
            }
        });
        popupWindow1.setPopupWindowFullScreen(true);
        topBg = popupWindow1.findViewById(R.id.rl_top_bg);
        pMusicHeard = popupWindow1.findViewById(R.id.music_heard);
        pMusicTitle = popupWindow1.findViewById(R.id.music_title);
        last = popupWindow1.findViewById(R.id.iv_left);
        next = popupWindow1.findViewById(R.id.iv_right);

        play = popupWindow1.findViewById(R.id.media_play);
        mSpeedLayout = mPopupWindow.findViewById(R.id.ll_speed);
        speed = popupWindow1.findViewById(R.id.tv_speed);
        mSeekbar = popupWindow1.findViewById(R.id.seekbar);
        artic = popupWindow1.findViewById(R.id.tv_artic);
        // The article entry is hidden on this page even though its click listener is still
        // attached below.
        artic.setVisibility(View.GONE);
        collect = popupWindow1.findViewById(R.id.cb_collect);
        share = popupWindow1.findViewById(R.id.tv_share);
        last.setOnClickListener(this);
        next.setOnClickListener(this);
        play.setOnClickListener(this);
        speed.setOnClickListener(this);
        artic.setOnClickListener(this);
        popupWindow1.findViewById(R.id.tv_share).setOnClickListener(this);
        share.setOnClickListener(this);
    }

    /**
     * Loads one audio track into the popup: it blurs the cover on a worker thread, prepares the
     * MediaPlayer asynchronously, shows the popup, and binds the title, cover and collect state.
     */
    private void setPopupWindowData(final TeacherMusicListBean.DataBean dataBeans) {
        //子线程中生成模糊背景图
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The blurred bitmap is built off the main thread; sending code 3 makes handleMsg
                // apply it to topBg on the UI thread.
                bitmap = FastBlurUtil.GetUrlBitmap(dataBeans.getA_pic(), 8);
                mHandler.sendEmptyMessage(3);
            }
        }).start();

        // The play box is disabled before it is unchecked so its listener, which acts only when
        // enabled, does not call pause on a player that is about to be reset.
        play.setEnabled(false);
        play.setChecked(false);
        mediaPlayer.reset();
        mSeekbar.setLoading(true);
        try {
            mediaPlayer.setDataSource(dataBeans.getFj_drss());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation finishes later on the listener below; until then the seekbar shows its
            // loading state and the play box stays disabled.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    mSeekbar.setLoading(false);
                    Log.e("songwinterseekbar", "star");
                    // setChecked(true) runs while the box is still disabled, so the listener does
                    // not call start a second time; enabling comes only afterwards.
                    play.setChecked(true);
                    play.setEnabled(true);
                    // The seekbar thread is started once and only while the popup is visible;
                    // times are converted from milliseconds to whole seconds, for example 185400
                    // ms becomes 185.
                    if (mPopupWindow.isShowing() && !mSeekbar.isStar()) {
                        mSeekbar.startThread();
                        mSeekbar.setmCurrentTime(mediaPlayer.getCurrentPosition() / 1000);
                        mSeekbar.setmTotalTime(mediaPlayer.getDuration() / 1000);
                    }
                    if (mPopupWindow.isShowing() && play != null) {
                        play.setChecked(true);
                    }
                    // startTimer sends code 1 every 300 ms so handleMsg can move the seekbar while
                    // the audio plays.
                    startTimer();
                }
            });
            // The popup is shown only after setDataSource succeeded; a failing source jumps to the
            // catch block and the popup stays closed.
            mPopupWindow.setPopupWindowFullScreen(false);
            mPopupWindow.showPopupWindow(0, 0);
        } catch (IOException e) {
            e.printStackTrace();
            mSeekbar.setLoading(false);
            showToast(VideoPageActivity.this, "音频加载失败");
        }
        //封面与标题设置
        Glide.with(this).load(dataBeans.getA_pic()).into(pMusicHeard);
        pMusicTitle.setText(dataBeans.getA_title());
        mediaPlayer.getDuration();
        //收藏
        collect.setChecked("1".equals(dataBeans.getIs_collect()));
        if (collect.isChecked()) {
            collect.setText("已收藏");
        } else {
            collect.setText("收藏");
        }
        // This listener only swaps the label between collected and not collected; it sends no
        // request of its own.
        collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    collect.setText("已收藏");
                } else {
                    collect.setText("收藏");
                }
            }
        });
        play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The enabled check keeps programmatic setChecked calls made during loading from
                // starting or pausing the player.
                if (play.isEnabled()) {
                    if (isChecked) {
                        mediaPlayer.start();
                    } else {
                        mediaPlayer.pause();
                    }
                }
            }
        });
    }

    //试看进度监听，超过试看时长则暂停
    private Handler lvHandler = new Handler();
    /**
     * Trial guard: while the video plays, any position past trial pauses it and swaps the
     * try-watch overlay for the end-of-trial overlay. For example, with trial 60000 the player is
     * paused at the first check after position 60100.
     */
    private Runnable lvRunnable = new Runnable() {
        public void run() {
            if (mNiceVideoPlayer.isPlaying()) {
                long longCurrentPosition = mNiceVideoPlayer.getCurrentPosition();
                LogBaseInfo("播放位置到了=" + longCurrentPosition);
                if (longCurrentPosition > trial) {
                    mNiceVideoPlayer.pause();
                    controller.setTryWatchGone();
                    controller.setVideoPageOverVisible(true);
                }
            }
            // The runnable re-posts itself every 100 ms even after it has paused the video, so a
            // replay from zero is stopped again once it passes trial; only clearProgressListener
            // ends the loop.
            lvHandler.postDelayed(lvRunnable, 100);
        }
    };

    private void clearProgressListener() {
        lvHandler.removeCallbacks(lvRunnable);
    }

    private void openProgressListener() {
        // With no trial limit there is nothing to enforce, so the loop is not started.
        if (trial != 0) {
            lvHandler.post(lvRunnable);
        }
    }


    /**
     * Rebuilds the player for the course intro (listBean null) or for one lesson, reusing the
     * course info for sharing, trial, purchase flags and callbacks. It is called from the lesson
     * list, from onReFreshInfo and after unlock or purchase events.
     */
    public void setVideo(VideoIntro infoBean, VideoListInfo.DataBean.KechengListBean listBean) {
        VideoIntro.DataBean.InfoBean info = infoBean.getData().getInfo();
        liveListFragment.setInfoBean(info);
        // The position reached in the previous video is reported before switching, then cleared
        // and the polling restarted, so one video's time is not carried into the next.
        if (watchTimeAlready > 0) {
            setStudyTime(watchTimeAlready);
            watchTimeAlready = 0;
            clearWatchTimeListener();
            openWatchTimeListener();
        }
        // Info missing means the course was removed; the else branch shows the back bar and a
        // toast instead of a player.
        if (infoBean.getData().getInfo() != null) {
            poster_iv = info.getA_pic();
            poster_title = info.getA_title();
            poster_teacher = info.getTeacher_name();
            poster_zhiwei = info.getTeacher_zhiwei();
            shareUrl = info.getShare_weburl();
            shareTitle = info.getA_title();
            if (info.getTrial() != null) {
                // A null trial becomes 0, which makes every buy or try path open a purchase screen
                // instead of playing.
                trial = NiceUtil.getLongFromSecond(info.getTrial());
            } else {
                trial = 0;
            }
            // A chosen lesson plays its own video; with no lesson the intro video from the course
            // info is used.
            if (listBean != null) {
                mNiceVideoPlayer.setUp(listBean.getKc_video(), null);
            } else {
                mNiceVideoPlayer.setUp(info.getKc_video(), null);
            }
            // A fresh controller is built on every call, so overlay states set on an older
            // controller do not carry over.
            controller = new TxVideoPlayerController(this);
            if (listBean != null) {
                controller.setTitle(listBean.getKc_title());
            } else {
                controller.setTitle(info.getA_title());
            }
            controller.setLenght(98000);
            // Only big-picture values longer than five characters are loaded, so null, empty or
            // very short values leave the cover unset.
            if (info.getBig_pic() != null && info.getBig_pic().length() > 5) {
                Glide.with(getApplicationContext())
                        .load(info.getBig_pic())
                        .into(controller.imageView());
            }

            // The icon reflects the collect state that the last collect or cancel reply left
            // behind.
            if (isCollect) {
                controller.setCollectImage(R.mipmap.shouchang);
            } else {
                controller.setCollectImage(R.mipmap.shouchang_sp);
            }
            isOnlyBuy = info.getOnly_buy();
            isBuy = info.getIf_buy();
            mNiceVideoPlayer.setController(controller);
            mNiceVideoPlayer.setBackController(new BackController() {
                @Override
                public void backBut() {
                    // Matches the back bar in onClick: with action 2 the module page is reopened
                    // before this page closes.
                    if (action == 2) {
                        Intent intent = new Intent(VideoPageActivity.this, ModuleActivity.class);
                        intent.putExtra("cid", id);
                        intent.putExtra("moduleName", name);
                        startActivity(intent);
                    }
                    VideoPageActivity.this.finish();
                }

                @Override
                public void listenBut() {
                    // The video is paused whether it is playing or buffering, so the audio popup
                    // does not play over it.
                    if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
                        mNiceVideoPlayer.pause();
                    }
                    // A course with a null, empty or literal "null" audio field gets a toast
                    // instead of the popup; otherwise a minimal music bean is built from the
                    // course info.
                    if (info != null && info.getKc_audio() != null && !info.getKc_audio().equals("") && !info.getKc_audio().equals("null")) {
                        TeacherMusicListBean.DataBean bean = new TeacherMusicListBean.DataBean();
                        bean.setA_id(info.getA_id());
                        bean.setA_pic(info.getA_pic());
                        bean.setA_title(info.getA_title());
                        bean.setFj_drss(info.getKc_audio());
                        setPopupWindowData(bean);
                    } else {
                        showToast(VideoPageActivity.this, "暂无音频");
                    }
                }

                @Override
                public void shareBut() {
                    //分享视频 新类型
                    Intent intent6 = new Intent(VideoPageActivity.this, ShareVideoActivity.class);
                    // With info present the share screen gets the share link, title and the poster
                    // fields; if info were null it would open without them.
                    if (info != null) {
                        intent6.putExtra("weixin_share_url", info.getShare_weburl());
                        intent6.putExtra("weixin_share_content", info.getA_title());
                        //海报页面使用的数据：
                        if (CommonType.KanDaCa.equals(getIntent().getStringExtra("shareType"))) {
                            intent6.putExtra("shareType", CommonType.KanDaCa);
                        } else {
                            intent6.putExtra("shareType", ShareType.ShiXunXueYuan);
                        }
                        intent6.putExtra("shareId", info.getA_id());

                        intent6.putExtra("module_class_iv", info.getA_pic());
                        intent6.putExtra("module_title", info.getA_title());
                        intent6.putExtra("author_name", info.getTeacher_name());
                        intent6.putExtra("author_job", info.getTeacher_zhiwei());
                        intent6.putExtra("c_name", info.getC_name());
                        intent6.putExtra("a_id", info.getA_id());
                        //Module
                        if (CommonCid.KanDaCa.equals(single_buy_cid)) {
                            intent6.putExtra("shareHaiBaoPage", ShareType.ShareVideoActivity_Page_Module);
                            intent6.putExtra("shareHaiBaoModule", ShareType.ShareVideoActivity_DaKa);
                        } else {
                            intent6.putExtra("shareHaiBaoPage", ShareType.ShareVideoActivity_Page_Module);
                            intent6.putExtra("shareHaiBaoModule", ShareType.ShareVideoActivity_Module);
                        }

                    }
                    startActivity(intent6);
                }

                @Override
                public void collectBut() {
                    // Sends a collect or cancel request with the fixed type "55"; the icon and
                    // isCollect change only when handleMsg sees a successful reply.
                    if (isCollect) {
                        SetPostCollect.setCancelCollectF(VideoPageActivity.this, info.getA_id(), token, "55");
                    } else {
                        SetPostCollect.setCollectF(VideoPageActivity.this, info.getA_id(), token, "55", info.getA_title());
                    }
                }

                @Override
                public void isBuyBut() {
                    // Play-button gate. Bought courses play without the trial loop; otherwise the
                    // branches below pick between a purchase screen when trial is 0 and a trial
                    // start when trial is set.
                    if (!"1".equals(info.getIf_buy()) && !(info.getIf_buy() == 1)) {
                        // Single-purchase courses: with no trial the single-purchase screen opens,
                        // otherwise a trial starts, but only for the first lesson.
                        if ("1".equals(info.getOnly_buy())) {//如果单课购买
                            if (trial == 0) {
                                Intent intent1 = new Intent(lvContext, SingleBuyActivity.class);
                                intent1.putExtra("a_id", info.getA_id());
                                intent1.putExtra("type", typeNew);
                                intent1.putExtra("BuyPriceJiFen", info.getJifen_price());
                                intent1.putExtra("single_buy_cid", single_buy_cid);
                                intent1.putExtra("BuyPrice", info.getBuy_price());
                                intent1.putExtra("SingleBuyPageFather", "VideoPage");
                                startActivity(intent1);
                            } else {
                                trial_tag = 1;
                                // Trials only run from lesson position 0; for any other chosen
                                // lesson a toast is shown and nothing plays.
                                if (clickPosition == 0) {
                                    openProgressListener();
                                    mNiceVideoPlayer.start();
                                } else {
                                    ToastUtils.toastVideoPage(VideoPageActivity.this);
                                }
                            }
                        } else {
                            // Users who are not SVIP and have not unlocked the course go through
                            // the share or price checks; SVIP users and unlocked courses fall to
                            // the free-play branch.
                            if (!"1".equals(SharedPreferencesUtil.getIsSVIP(lvContext)) && !"1".equals(info.getUnlock())) {
                                // Courses flagged for WeChat sharing open the share-to-unlock
                                // dialog when no trial exists, or start a trial otherwise.
                                if ("1".equals(info.getIs_shareweixin())) {
                                    if (trial == 0) {
                                        Intent intent = new Intent(lvContext, BuyDialogShareActivity.class);
                                        intent.putExtra("a_id", info.getA_id());
                                        intent.putExtra("type", typeNew);
                                        intent.putExtra("BuyPriceJiFen", info.getJifen_price());
                                        intent.putExtra("single_buy_cid", single_buy_cid);
                                        intent.putExtra("price", info.getBuy_price());
                                        intent.putExtra("PageFather", "VideoPage");
                                        intent.putExtra("SingleBuyPageFather", "VideoPage");
                                        intent.putExtra("weixin_share_url", info.getShare_weburl());
                                        intent.putExtra("weixin_share_content", info.getA_title());
                                        startActivity(intent);
                                    } else {
                                        trial_tag = 2;
                                        if (clickPosition == 0) {
                                            openProgressListener();
                                            mNiceVideoPlayer.start();
                                        } else {
                                            ToastUtils.toastVideoPage(VideoPageActivity.this);
                                        }
                                    }
                                } else {
                                    // The price is compared as text against "0.00", "0" and "0.0";
                                    // any of those counts as free and plays without a trial, while
                                    // other values lead to purchase or trial.
                                    if (!"0.00".equals(info.getBuy_price()) && !"0".equals(info.getBuy_price()) && !"0.0".equals(info.getBuy_price())) {
                                        if (trial == 0) {
                                            Intent intent2 = new Intent(lvContext, SVipAndSingleBuyActivity.class);
                                            intent2.putExtra("a_id", info.getA_id());
                                            intent2.putExtra("type", typeNew);
                                            intent2.putExtra("BuyPriceJiFen", info.getJifen_price());
                                            intent2.putExtra("single_buy_cid", single_buy_cid);
                                            intent2.putExtra("BuyPrice", info.getBuy_price());
                                            intent2.putExtra("SingleBuyPageFather", "VideoPage");
                                            startActivity(intent2);
                                        } else {
                                            trial_tag = 3;
                                            if (clickPosition == 0) {
                                                openProgressListener();
                                                mNiceVideoPlayer.start();
                                            } else {
                                                ToastUtils.toastVideoPage(VideoPageActivity.this);
                                            }
                                        }
                                    } else {
                                        // The free paths clear the trial loop before starting, so
                                        // an earlier trial limit cannot pause this playback.
                                        clearProgressListener();
                                        mNiceVideoPlayer.start();
                                    }
                                }
                            } else {
                                clearProgressListener();
                                mNiceVideoPlayer.start();
                            }
                        }
                    } else {
                        clearProgressListener();
                        mNiceVideoPlayer.start();
                    }
                }

                @Override
                public void touScreen() {
                    if (info.getIf_buy() == 1 || "1".equals(info.getIf_buy())) {

                    } else if ("0".equals(info.getOnly_buy())) {
                        if ("1".equals(SharedPreferencesUtil.getIsSVIP(VideoPageActivity.this))) {

                        }
                    }
                    // Hands the same video URL the player uses, the lesson's if one was chosen and
                    // the intro's otherwise, to ScreenActivity.
                    Intent intent6 = new Intent(lvContext, ScreenActivity.class);
                    if (listBean != null) {
                        intent6.putExtra("url", listBean.getKc_video());
                    } else {
                        intent6.putExtra("url", info.getKc_video());
                    }
                    startActivity(intent6);
                }

                @Override
                public void tryWatchStartBtn() {
                    // Same decision tree as isBuyBut, except that a trial restarts from position
                    // 0, hides the try-watch overlay and does not check the chosen lesson
                    // position.
                    if (!"1".equals(info.getIf_buy()) && !(info.getIf_buy() == 1)) {
                        if ("1".equals(info.getOnly_buy())) {//如果单课购买
                            if (trial == 0) {
                                Intent intent1 = new Intent(lvContext, SingleBuyActivity.class);
                                intent1.putExtra("a_id", info.getA_id());
                                intent1.putExtra("type", typeNew);
                                intent1.putExtra("BuyPriceJiFen", info.getJifen_price());
                                intent1.putExtra("single_buy_cid", single_buy_cid);
                                intent1.putExtra("BuyPrice", info.getBuy_price());
                                intent1.putExtra("SingleBuyPageFather", "VideoPage");
                                startActivity(intent1);
                            } else {
                                trial_tag = 1;
                                openProgressListener();
                                // The seek to zero means every trial starts over, so
                                // position-based limiting always measures from the beginning.
                                mNiceVideoPlayer.seekTo(0);
                                mNiceVideoPlayer.start();
                                controller.setTryWatchGone();
                            }
                        } else {
                            if (!"1".equals(SharedPreferencesUtil.getIsSVIP(lvContext)) && !"1".equals(info.getUnlock())) {
                                if ("1".equals(info.getIs_shareweixin())) {
                                    if (trial == 0) {
                                        Intent intent = new Intent(lvContext, BuyDialogShareActivity.class);
                                        intent.putExtra("a_id", info.getA_id());
                                        intent.putExtra("type", typeNew);
                                        intent.putExtra("BuyPriceJiFen", info.getJifen_price());
                                        intent.putExtra("single_buy_cid", single_buy_cid);
                                        intent.putExtra("price", info.getBuy_price());
                                        intent.putExtra("PageFather", "VideoPage");
                                        intent.putExtra("SingleBuyPageFather", "VideoPage");
                                        intent.putExtra("weixin_share_url", info.getShare_weburl());
                                        intent.putExtra("weixin_share_content", info.getA_title());
                                        startActivity(intent);
                                    } else {
                                        trial_tag = 2;
                                        openProgressListener();
                                        mNiceVideoPlayer.seekTo(0);
                                        mNiceVideoPlayer.start();
                                        controller.setTryWatchGone();
                                    }
                                } else {
                                    if (!"0.00".equals(info.getBuy_price()) && !"0".equals(info.getBuy_price()) && !"0.0".equals(info.getBuy_price())) {
                                        if (trial == 0) {
                                            Intent intent2 = new Intent(lvContext, SVipAndSingleBuyActivity.class);
                                            intent2.putExtra("a_id", info.getA_id());
                                            intent2.putExtra("type", typeNew);
                                            intent2.putExtra("BuyPriceJiFen", info.getJifen_price());
                                            intent2.putExtra("single_buy_cid", single_buy_cid);
                                            intent2.putExtra("BuyPrice", info.getBuy_price());
                                            intent2.putExtra("SingleBuyPageFather", "VideoPage");
                                            startActivity(intent2);
                                        } else {
                                            trial_tag = 3;
                                            openProgressListener();
                                            mNiceVideoPlayer.seekTo(0);
                                            mNiceVideoPlayer.start();
                                            controller.setTryWatchGone();
                                        }
                                    } else {
                                        clearProgressListener();
                                        mNiceVideoPlayer.start();
                                    }
                                }
                            } else {
                                clearProgressListener();
                                mNiceVideoPlayer.start();
                            }
                        }
                    } else {
                        clearProgressListener();
                        mNiceVideoPlayer.start();
                    }
                }

                @Override
                public void tryWatchStartSVipBtn() {
                }

                @Override
                public void tryWatchOverSVipBtn() {
                    //跳转会员单次
                    Intent intent1 = new Intent(lvContext, SVipAndSingleBuyActivity.class);
                    intent1.putExtra("a_id", info.getA_id());
                    intent1.putExtra("type", typeNew);
                    intent1.putExtra("BuyPriceJiFen", info.getJifen_price());
                    intent1.putExtra("single_buy_cid", single_buy_cid);
                    intent1.putExtra("BuyPrice", info.getBuy_price());
                    intent1.putExtra("SingleBuyPageFather", "VideoPage");
                    startActivity(intent1);
                }

                @Override
                public void tryWatchOverReply() {
                    // Replay after the trial ends hides the overlays and restarts from zero; the
                    // trial loop is still posted, so the limit applies again.
                    controller.setTryWatchOverGone();
                    mNiceVideoPlayer.seekTo(0);
                    controller.setCenterStartGone();
                    mNiceVideoPlayer.start();
                }

                @Override
                public void overJoinSingleBuy() {//点击完成 加入单课购买
                    //跳转会员单次
                    Intent intent1 = new Intent(lvContext, SVipAndSingleBuyActivity.class);
                    intent1.putExtra("a_id", info.getA_id());
                    intent1.putExtra("type", typeNew);
                    intent1.putExtra("BuyPriceJiFen", info.getJifen_price());
                    intent1.putExtra("single_buy_cid", single_buy_cid);
                    intent1.putExtra("BuyPrice", info.getBuy_price());
                    intent1.putExtra("SingleBuyPageFather", "VideoPage");
                    startActivity(intent1);
                }

                @Override
                public void tryWatchVideoPageReply() {
                    controller.setVideoPageOverGone();
                    mNiceVideoPlayer.seekTo(0);
                    controller.setCenterStartGone();
                    mNiceVideoPlayer.start();
                }
            });
            // On completion the dialog data is fetched only when the chosen lesson is the last
            // one: with kc_total "5", position 4 gives 4 + 1 == 5. kc_total must parse as an
            // integer, or parseInt throws NumberFormatException.
            mNiceVideoPlayer.setOnCompleteListener(new NVPCompleteListener() {
                @Override
                public void videoComplete() {
                    LogBaseInfo("结束啦");
                    if (info.getKc_total() != null) {
                        LogBaseInfo("getKc_total=" + info.getKc_total());
                        LogBaseInfo("clickPosition=" + clickPosition);
                        if ((clickPosition + 1) == Integer.parseInt(info.getKc_total())) {
                            getOverDialogData();
                        }
                    }
                }
            });
            // The centre start control is shown on every rebuild, so playback waits for a tap that
            // reaches isBuyBut.
            controller.setCenterStartVisible();
        } else {
            // Without a player the back bar is the only way out, so it is made visible.
            home_video_back.setVisibility(View.VISIBLE);
            ToastUtil.showToast(VideoPageActivity.this, "该视频已删除");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPageEvent(VideoPageEvent event) {
        LogBaseInfo("onLiveVideoEvent: " + event.getMessage());
        // Only the unlock and purchase messages change state; both clear the trial markers and
        // rebuild the intro player with the updated flags, while the share and unlock-failed
        // messages are ignored.
        String type = event.getMessage().toString();
        if (type != null) {
            switch (type) {
                case "已解锁":
                    // The unlock flag is patched into the cached info so the rebuilt player's
                    // callbacks take the free-play branch.
                    infoBean.getData().getInfo().setUnlock("1");
                    isShowTryTag = false;
                    isShowTryTagSet(isShowTryTag);
                    setVideo(infoBean, null);
                    break;
                case "已分享":

                    break;
                case "已购买":
                    // if_buy is set to 1 on the cached info so every purchase check in the rebuilt
                    // callbacks reads as bought.
                    infoBean.getData().getInfo().setIf_buy(1);
                    isShowTryTag = false;
                    isShowTryTagSet(isShowTryTag);
                    isBuy = 1;
                    setVideo(infoBean, null);
                    break;
                case "解锁失败":

                    break;
                default:
                    break;
            }
        }

    }

    //所有点击事件的整合
    @Override
    public void onClick(View v) {
        // Tab clicks set index and recolour the tabs; other ids leave index unchanged, so the
        // shared tab block below just re-selects the current tab.
        int id = v.getId();
        switch (id) {
            case R.id.live_video_tv1:
                index = 0;
                setDetailColor();
                break;
            case R.id.live_video_tv2:
                index = 1;
                setListColor();
                break;
            case R.id.live_video_tv3:
                index = 2;
                setExercisesColor();
                break;
            // Same exit as the controller's back button: with action 2 the module page is reopened
            // first.
            case R.id.home_video_back:
                if (action == 2) {
                    Intent intent = new Intent(VideoPageActivity.this, ModuleActivity.class);
                    intent.putExtra("cid", this.id);
                    intent.putExtra("moduleName", name);
                    startActivity(intent);
                }
                this.finish();
                break;
            // The popup share uses the values saved by setVideo plus the launch a_id; if no course
            // data has arrived, ShareActivity opens without them.
            case R.id.tv_share:
                Intent intent6 = new Intent(VideoPageActivity.this, ShareActivity.class);
                if (infoBean != null) {
                    intent6.putExtra("weixin_share_url", shareUrl);
                    intent6.putExtra("weixin_share_content", shareTitle);
                    intent6.putExtra("shareType", ShareType.ShiXunXueYuan);
                    intent6.putExtra("shareId", a_id);
                }
                startActivity(intent6);
                break;
        }
        // The old fragment is hidden and the new one shown, adding it only if it was never added,
        // so each fragment keeps its state between switches.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.live_video_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        // Selection is moved even when the index did not change, which keeps exactly one tab
        // marked selected.
        mTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    /**
     * The three colour methods each turn one tab green and show its underline view, leaving the
     * other two dark with their underlines gone.
     */
    private void setListColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.community_green));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_dark_1));
        v1.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        v2.setVisibility(View.VISIBLE);

    }

    private void setDetailColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.community_green));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_dark_1));
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
    }

    private void setExercisesColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[2].setTextColor(getResources().getColor(R.color.community_green));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        index = intent.getIntExtra("in_page", 0);
        switchPager();
    }

    /**
     * Tab switch used by onNewIntent, with the same hide, add-if-needed and show steps as onClick
     * but without recolouring the tab text.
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
        // 把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo("msg=" + getJsonFromMsg(msg));
        switch (msg.what) {
            case 3:
                if (bitmap != null && topBg != null) {
                    topBg.setBackground(new BitmapDrawable(getResources(), bitmap));
                }
                break;
            case 1:
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    // The 100 ms added before the integer division rounds the position up near
                    // second boundaries: 2950 ms gives 3050 / 1000 = 3.
                    mSeekbar.setmCurrentTime((mediaPlayer.getCurrentPosition() + 100) / 1000);
                    mSeekbar.changePosition();
                    mSeekbar.invalidate();
                }
                break;
            case TagConfig.TAG_COLLECT:
                // A code of 0 counts as success for both collect and cancel; any other code shows
                // the server message and leaves the icon and isCollect unchanged.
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
                PosterLearnTimeBean learnTimeBean = new Gson().fromJson(getJsonFromMsg(msg), PosterLearnTimeBean.class);
                // The poster reply counts as a success only with code "0000"; the dialog then gets
                // the module type from the category id plus the course details and share data
                // saved in setVideo.
                if (learnTimeBean != null && "0000".equals(learnTimeBean.getCode())) {
                    PosterOverClassDialog mOverDialog = new PosterOverClassDialog();
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    //Module
                    if (CommonCid.KanDaCa.equals(single_buy_cid)) {
                        mOverDialog.setContent(this, learnTimeBean, ShareType.ShareVideoActivity_DaKa);
                    } else {
                        mOverDialog.setContent(this, learnTimeBean, ShareType.ShareVideoActivity_Module);
                    }
                    mOverDialog.setClassInfo(poster_iv, poster_title, poster_teacher, poster_zhiwei);
                    mOverDialog.setShareInfo(a_id, shareUrl, shareTitle);
                    mOverDialog.show(transaction, "");
                } else {
                    ToastUtil.showToast(this, "网络加载失败");
                }
                break;
        }
    }

    /**
     * Poster and share fields are filled from the course info in setVideo and read by the
     * end-of-course dialog and the popup share.
     */
    private String poster_iv;
    private String poster_title;
    private String poster_teacher;
    private String poster_zhiwei;

    private String shareTitle;
    private String shareUrl;

    @Override
    protected void onStop() {
        LogBaseInfo("onStop()");
        // Playback is released through the shared manager whenever the page leaves the foreground.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        LogBaseInfo("onBackPressed");
        // The manager gets the back press first and consumes it when it handles it, for example
        // while leaving full screen; only otherwise does the page close.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogBaseInfo("onResume()");
        // An SVIP user returning to the page, for example after buying membership, gets the
        // try-watch overlays hidden and the start control shown.
        if ("1".equals(SharedPreferencesUtil.getIsSVIP(lvContext))) {
            if (controller != null) {
                controller.setTryWatchGone();
                controller.setTryWatchOverGone();
                controller.setCenterStartVisible();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogBaseInfo("onDestroy()");
        // The last recorded position is reported before the polling stops, then the EventBus,
        // audio timer, trial loop and audio player are all shut down.
        if (watchTimeAlready > 0) {
            setStudyTime(watchTimeAlready);
            watchTimeAlready = 0;
        }
        clearWatchTimeListener();
        EventBus.getDefault().unregister(this);
        stopTimer();
        clearProgressListener();
        // The audio player is released last, after the timer that reads its position has been
        // stopped.
        mediaPlayer.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReFreshInfo(VideoIntro infoBean) {
        this.infoBean = infoBean;
        if (this.infoBean != null && this.infoBean.getData().getInfo().getKc_video() != null) {
            setVideo(infoBean, null);
        } else {

            Toast.makeText(VideoPageActivity.this, "视频连接地址错误", Toast.LENGTH_SHORT).show();
        }
    }

    private Context lvContext;
    private VideoIntro infoBean;

    @Override
    protected void onPause() {
        super.onPause();
        LogBaseInfo("onPause()");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Cancels any earlier task so only one tick runs at a time, then sends code 1 at once and
     * every 300 ms after.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        };

        mTimer.schedule(task, 0, 300);
    }

    /**
     * Both the timer and the task are nulled so a later startTimer builds fresh ones.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    public boolean isShowTryTag() {
        return isShowTryTag;
    }

    /**
     * Only the false case is passed on to the list fragment; setting true changes the field alone.
     */
    public void isShowTryTagSet(boolean showTryTag) {
        isShowTryTag = showTryTag;
        if (liveListFragment != null) {
            if (showTryTag == false) {
                liveListFragment.setShowTryTagClose();
            }
        }
    }

    public String getIsOnlyBuy() {
        return isOnlyBuy;
    }

    public void setIsOnlyBuy(String isOnlyBuy) {
        this.isOnlyBuy = isOnlyBuy;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public String getSingle_buy_cid() {
        return single_buy_cid;
    }


    /**
     * Requests the end-of-course poster text; the reply is handled in the TAG_POSTER_OVER_TEXT
     * branch of handleMsg.
     */
    private void getOverDialogData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        getData(TagConfig.TAG_POSTER_OVER_TEXT, "https://api.example/API/Poster/copywriter", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * Latest playback position in milliseconds seen by the polling loop; it is reset to 0 after
     * each report so the same time is not sent twice.
     */
    private long watchTimeAlready = 0;
    private Handler watchTimeHandler = new Handler();
    /**
     * Every 500 ms, while the video plays, the current position replaces the stored value; it is
     * overwritten, not summed, so a seek back lowers the reported time.
     */
    private Runnable watchTimeRunnable = new Runnable() {
        public void run() {
            if (mNiceVideoPlayer.isPlaying()) {
                long longCurrentPosition = mNiceVideoPlayer.getCurrentPosition();
                LogBaseInfo("已经看了=" + (longCurrentPosition / 1000));
                watchTimeAlready = longCurrentPosition;
            }
            watchTimeHandler.postDelayed(watchTimeRunnable, 500);
        }
    };

    private void clearWatchTimeListener() {
        watchTimeHandler.removeCallbacks(watchTimeRunnable);
    }

    private void openWatchTimeListener() {
        watchTimeHandler.post(watchTimeRunnable);
    }

    /**
     * Reports the watch time in whole seconds, dropping the milliseconds: 125400 ms is sent as
     * "125". No dialog is passed, so the report runs without one.
     */
    private void setStudyTime(long times) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("times", times / 1000 + "");
        getData(TagConfig.TAG_POSTER_STUDYTIME, "https://api.example/API/Poster/studytime", map, null, HTTP_METHOD.POST);
    }
}
