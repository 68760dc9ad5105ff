/*
 * Plays a live session's video above three tabbed fragments (synopsis, interaction and PPT), and
 * decides whether the viewer may watch in full, watch a timed trial, or must go to a purchase or
 * share screen. init registers with EventBus, builds the tabs and fragments, and posts a request.
 * handleMsg receives the response, stores it in lvb and passes it to setVideo, which sets up the
 * player, the controller and a BackController whose isBuyBut makes the watch decision. Trial time
 * is counted by lvRunnable in 200-unit steps, stored per user and a_id in SharedPreferences, and
 * compared with trial. Unlock and payment events arrive over EventBus and run setVideo again.
 */
package com.galtavia.yingpu.activity.home.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareVideoActivity;
import com.galtavia.yingpu.activity.home.LiveListNewActivity;
import com.galtavia.yingpu.activity.home.screen.ScreenActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.base.BaseFragmentActivity;
import com.galtavia.yingpu.bean.LiveVideoBean;
import com.galtavia.yingpu.bean.eventbusBean.OnLineLiveEvent;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.fragment.onlinelive.OnlineLiveCommentFragment;
import com.galtavia.yingpu.fragment.onlinelive.OnlineLivePptFragment;
import com.galtavia.yingpu.fragment.onlinelive.OnlineLiveSynopsisFragment;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.video.BackController;
import com.galtavia.yingpu.video.NiceUtil;
import com.galtavia.yingpu.video.NiceVideoPlayer;
import com.galtavia.yingpu.video.NiceVideoPlayerManager;
import com.galtavia.yingpu.video.TxVideoPlayerController;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class  OnlineLiveActivity extends BaseFragmentActivity {

    private Context lvContext;
    /**
     * Tab labels, indexed 0 to 2 in the same order as fragments, so one index selects both a label
     * and its fragment.
     */
    private TextView[] mTabs;
    private Fragment[] fragments;
    /**
     * index is the tab being asked for (set by a click or the "in_page" extra); currentTabIndex is
     * the tab now shown, and a fragment swap happens only when the two differ.
     */
    private int index;
    private int currentTabIndex;
    private OnlineLiveSynopsisFragment onlineLiveSynopsisFragment;
    private OnlineLiveCommentFragment onlineLiveCommentFragment;
    private OnlineLivePptFragment onlineLivePptFragment;
    private NiceVideoPlayer mNiceVideoPlayer;
    /**
     * a_id is sent with the request and is also part of the key for the stored trial time. is_svip
     * equal to "1" grants full access and is read again in onResume.
     */
    private String a_id,token,is_svip;
    /**
     * trial is the limit the stored trial counter is checked against. When it is 0, isBuyBut opens
     * a purchase or share screen instead of starting, and openProgressListener posts nothing.
     */
    private long trial = 0, trialAlready = 0;
    private View v1, v2, v3;
    /**
     * When action is 1, leaving this screen first opens LiveListNewActivity. It stays 0 when the
     * extra or the extras bundle is missing.
     */
    private int action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view with findViewById.
        setContentView(R.layout.activity_teacher_detail);
        init();
    }

    protected void init() {
        lvContext = this;
        // Registration is needed for onLineLiveEvent to receive events. onDestroy removes it.
        EventBus.getDefault().register(this);//注册EventBus

        token = SharedPreferencesUtil.getToken(OnlineLiveActivity.this);
        a_id  = getIntent().getStringExtra("a_id");

        Bundle bundle = getIntent().getExtras();
        // getExtras can return null when the intent has no extras, so action keeps its default of
        // 0.
        if(bundle != null){
            action = bundle.getInt("action");
        }

        is_svip = SharedPreferencesUtil.getIsSVIP(lvContext);


        mTabs = new TextView[3];
        mTabs[0] = (TextView) findViewById(R.id.teacher_detail_tv);
        mTabs[1] = (TextView) findViewById(R.id.teacher_detail_tv2);
        mTabs[2] = (TextView) findViewById(R.id.teacher_detail_tv3);
        // Only the second and third labels are set here; the first keeps its text from the layout.
        mTabs[1].setText("互动");
        mTabs[2].setText("PPT");
        v1 = this.findViewById(R.id.teacher_detail_v);
        v2 = this.findViewById(R.id.teacher_detail_v2);
        v3 = this.findViewById(R.id.teacher_detail_v3);

        mNiceVideoPlayer = findViewById(R.id.nice_video_player);
        // The top video area is shown and the yuyue area hidden. home_video_back is shown only
        // when the response has no stream address.
        teacher_detail_video_top = (RelativeLayout) findViewById(R.id.teacher_detail_video_top);
        teacher_detail_video_top.setVisibility(View.VISIBLE);
        home_video_back = (RelativeLayout) findViewById(R.id.teacher_detail_video_back);
        teacher_detail_yuyue = (RelativeLayout) findViewById(R.id.teacher_detail_yuyue);
        teacher_detail_yuyue.setVisibility(View.GONE);

        // Tab 0 starts selected, which matches currentTabIndex's default of 0 and the synopsis
        // fragment shown below.
        mTabs[0].setSelected(true);
        onlineLiveSynopsisFragment     = new OnlineLiveSynopsisFragment();
        onlineLiveCommentFragment      = new OnlineLiveCommentFragment();
        onlineLivePptFragment          = new OnlineLivePptFragment();
        setOnClick(new View[]{mTabs[0], mTabs[1], mTabs[2]});
        fragments = new Fragment[]{onlineLiveSynopsisFragment, onlineLiveCommentFragment, onlineLivePptFragment};
        // Only the synopsis and comment fragments are added at start. The PPT fragment is added
        // the first time its tab is chosen, through the isAdded check in onClick or switchPager.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.teacher_fragment_container, onlineLiveSynopsisFragment)
                .add(R.id.teacher_fragment_container, onlineLiveCommentFragment)
                .hide(onlineLiveCommentFragment)
                .show(onlineLiveSynopsisFragment)
                .commit();
        // The request comes last because its response reaches setVideo, which needs
        // mNiceVideoPlayer and the other views found above.
        getPostData();
    }

    /**
     * Posts token and a_id under TAG_LIVE_JIANJIE. The reply comes back to handleMsg with
     * message.what set to that tag.
     */
    private void getPostData(){
        Map<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("a_id",a_id);
        getData(TagConfig.TAG_LIVE_JIANJIE,"https://app.example/API/Zhibo/zhibojj",map,dialog, HTTP_METHOD.POST);
    }
    /**
     * Stays null until setVideo first runs, and is replaced by a new instance each time setVideo
     * runs again; onResume checks it for null.
     */
    TxVideoPlayerController controller;
    /**
     * Rebuilds the player and controller from the bean. With no stream address it only shows the
     * back button and a toast.
     */
    private void setVideo(final LiveVideoBean svLiveVideoBean) {

        if(svLiveVideoBean.getZb_dress() != null){
            LogBaseInfo("getZb_dress=" + lvb.getZb_dress());
            // A missing trial value leaves trial at 0, so the viewer gets no trial.
            if (svLiveVideoBean.getTrial() != null) {
                trial = NiceUtil.getLongFromMinutes(svLiveVideoBean.getTrial());
            } else {
                trial = 0;
            }

            mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
            mNiceVideoPlayer.setUp(svLiveVideoBean.getZb_dress(), null);
            controller = new TxVideoPlayerController(this);
            controller.setTitle(lvb.getA_title());
            controller.setCollectImg(true);
            controller.setListenImage(true);
            controller.setLenght(98000);

            // The length check skips loading the picture for empty or very short strings.
            if(svLiveVideoBean.getBig_pic() != null && svLiveVideoBean.getBig_pic().length() > 5){
                Glide.with(getApplicationContext()).load(svLiveVideoBean.getBig_pic()).into(controller.imageView());
            }

            mNiceVideoPlayer.setController(controller);

            // These callbacks run when the controller's buttons are pressed. The anonymous class
            // captures svLiveVideoBean, so each setVideo call fixes the bean its buttons act on.
            mNiceVideoPlayer.setBackController(new BackController() {
                @Override
                public void touScreen() {
                    Intent screenIntent = new Intent(lvContext, ScreenActivity.class);
                    screenIntent.putExtra("url", svLiveVideoBean.getKc_fujian());
                    startActivity(screenIntent);
                }

                @Override
                public void backBut() {
                    // Same back rule as the teacher_detail_video_back case in onClick.
                    if (action == 1){
                        Intent back = new Intent(OnlineLiveActivity.this, LiveListNewActivity.class);
                        startActivity(back);
                        finish();
                    }else {
                        finish();
                    }
                }

                @Override
                public void listenBut() {
                    ToastUtil.showToast(OnlineLiveActivity.this, "直播不支持听音频功能");
                }

                @Override
                public void collectBut() {
                    ToastUtil.showToast(OnlineLiveActivity.this, "直播不支持收藏功能");
                }

                // The first branch that matches wins, in this order: bought, single-purchase only,
                // SVIP or unlocked, share to unlock, free price, then paid. For example, with
                // if_buy "0", only_buy "1" and trial 0, SingleBuyActivity opens; with trial above
                // 0, playback starts under the trial counter.
                @Override
                public void isBuyBut() {
                    if ("1".equals(svLiveVideoBean.getIf_buy())) {
                        // Any running trial counter is stopped first, so a running counter cannot
                        // later pause and release a viewer who has full access.
                        clearProgressListener();
                        mNiceVideoPlayer.start();
                        LogBaseInfo("买了=" + lvb.getZb_dress());
                    } else if ("1".equals(svLiveVideoBean.getOnly_buy())) {
                        if (trial == 0){
                            Intent intent = new Intent(lvContext, SingleBuyActivity.class);
                            intent.putExtra("a_id", svLiveVideoBean.getA_id());
                            intent.putExtra("type", 3);
                            intent.putExtra("BuyPrice", svLiveVideoBean.getBuy_price());
                            intent.putExtra("SingleBuyPageFather", "OnLineLiveActivity");
                            startActivity(intent);
                        }else {
                            openProgressListener();
                            mNiceVideoPlayer.start();
                        }
                    } else if ("1".equals(is_svip) || "1".equals(svLiveVideoBean.getUnlock())) {
                        clearProgressListener();
                        mNiceVideoPlayer.start();
                    } else if ("1".equals(svLiveVideoBean.getIs_shareweixin())) {
                        if (trial == 0){
                            Intent shareIntent = new Intent(lvContext, BuyDialogShareActivity.class);
                            shareIntent.putExtra("a_id", svLiveVideoBean.getA_id());
                            shareIntent.putExtra("type", 3);
                            shareIntent.putExtra("price", svLiveVideoBean.getBuy_price());
                            shareIntent.putExtra("PageFather", "LiveVideoActivity");
                            shareIntent.putExtra("SingleBuyPageFather", "OnLineLiveActivity");
                            shareIntent.putExtra("weixin_share_url", svLiveVideoBean.getShareweb());
                            shareIntent.putExtra("weixin_share_content", svLiveVideoBean.getA_title());
                            startActivity(shareIntent);
                        }else {
                            openProgressListener();
                            mNiceVideoPlayer.start();
                        }

                    } else if ("0.00".equals(svLiveVideoBean.getBuy_price())||"0".equals(svLiveVideoBean.getBuy_price())||"0.0".equals(svLiveVideoBean.getBuy_price())) {
                        clearProgressListener();
                        mNiceVideoPlayer.start();
                    } else {
                        if (trial == 0){
                            Intent svipintent = new Intent(lvContext, SVipAndSingleBuyActivity.class);
                            svipintent.putExtra("a_id", svLiveVideoBean.getA_id());
                            svipintent.putExtra("type", 3);
                            svipintent.putExtra("BuyPrice", svLiveVideoBean.getBuy_price());
                            svipintent.putExtra("SingleBuyPageFather", "OnLineLiveActivity");
                            startActivity(svipintent);
                        }else {
                            openProgressListener();
                            mNiceVideoPlayer.start();
                        }
                    }
                }

                @Override
                public void shareBut() {
                    Intent intent = new Intent(OnlineLiveActivity.this, ShareVideoActivity.class);
                    intent.putExtra("weixin_share_url", svLiveVideoBean.getShareweb());
                    intent.putExtra("weixin_share_content", svLiveVideoBean.getA_title());
                    intent.putExtra("shareType", ShareType.Live);
                    intent.putExtra("shareId", svLiveVideoBean.getA_id());
                    intent.putExtra("module_class_iv", svLiveVideoBean.getA_pic());
                    intent.putExtra("module_title", svLiveVideoBean.getA_title());
                    intent.putExtra("author_name", svLiveVideoBean.getTeacher_name());
                    intent.putExtra("author_job", svLiveVideoBean.getTeacher_zhiwei());
                    intent.putExtra("c_name", svLiveVideoBean.getC_name());
                    intent.putExtra("a_id", svLiveVideoBean.getA_id());
                    intent.putExtra("shareHaiBaoPage", ShareType.ShareVideoActivity_Page_Module);
                    intent.putExtra("shareHaiBaoModule", ShareType.ShareVideoActivity_Live);
                    startActivity(intent);
                }

                @Override
                public void tryWatchStartBtn() {
                    // The counter is started before playback, and the trial prompt is hidden once
                    // playing begins.
                    openProgressListener();
                    mNiceVideoPlayer.start();
                    controller.setTryWatchGone();
                }

                @Override
                public void tryWatchStartSVipBtn() {
                    Intent svipintent = new Intent(lvContext, SVipAndSingleBuyActivity.class);
                    svipintent.putExtra("a_id", svLiveVideoBean.getA_id());
                    svipintent.putExtra("type", 3);
                    svipintent.putExtra("BuyPrice", svLiveVideoBean.getBuy_price());
                    svipintent.putExtra("SingleBuyPageFather", "OnLineLiveActivity");
                    startActivity(svipintent);
                }

                @Override
                public void tryWatchOverReply() {

                }

                @Override
                public void tryWatchOverSVipBtn() {
                    Intent svipintent = new Intent(lvContext, SVipAndSingleBuyActivity.class);
                    svipintent.putExtra("a_id", svLiveVideoBean.getA_id());
                    svipintent.putExtra("type", 3);
                    svipintent.putExtra("BuyPrice", svLiveVideoBean.getBuy_price());
                    svipintent.putExtra("SingleBuyPageFather", "OnLineLiveActivity");
                    startActivity(svipintent);
                }

                @Override
                public void tryWatchVideoPageReply() {

                }

                @Override
                public void overJoinSingleBuy() {

                }
            });

            // Picks the overlay shown before play. It uses the same order as isBuyBut but without
            // the only_buy and share branches. For example, with trial 1000: a stored count of 800
            // shows the trial prompt, and a stored count of 1000 releases the player and shows the
            // trial-over overlay. With trial 0 and no access, the last branch is always taken.
            if ("1".equals(svLiveVideoBean.getIf_buy())) {
                controller.setCenterStartVisible();
            } else if ("1".equals(is_svip) || "1".equals(svLiveVideoBean.getUnlock())) {
                controller.setCenterStartVisible();
            } else if ("0.00".equals(svLiveVideoBean.getBuy_price())||"0".equals(svLiveVideoBean.getBuy_price())||"0.0".equals(svLiveVideoBean.getBuy_price())) {
                controller.setCenterStartVisible();
            } else if ((trial > SharedPreferencesUtil.getLiveTrialTime(OnlineLiveActivity.this, SharedPreferencesUtil.getUserId(OnlineLiveActivity.this), a_id))) {
                controller.setTryWatchVisible(svLiveVideoBean.getTrial());
            } else {
                mNiceVideoPlayer.releasePlayer();
                controller.setTryWatchOverVisible(false);
            }
        }else{
            // No stream address was returned, so the back button is made visible to let the user
            // leave.
            home_video_back.setVisibility(View.VISIBLE);
            ToastUtil.showToast(this,"直播地址错误");
        }
    }


    /**
     * Removes every pending post of lvRunnable. This is the only thing that stops it, since the
     * runnable reposts itself.
     */
    private void clearProgressListener() {
        lvHandler.removeCallbacks(lvRunnable);
    }

    private void openProgressListener() {
        // Without a trial limit nothing is counted, so playback stays uncapped.
        if (trial != 0){
            lvHandler.post(lvRunnable);
        }
    }

    /**
     * Created when the activity is constructed on the main thread, so lvRunnable runs on the main
     * thread and can touch the player and controller.
     */
    private Handler lvHandler=new Handler();

    /**
     * On each tick while the video is playing, it reads the stored count for this user and a_id,
     * adds 200, stores it back and ends the trial once the count passes trial. For example, with
     * trial 1000 and a stored 0, the fifth playing tick stores 1000 (not more than the limit), and
     * the sixth stores 1200, which pauses and releases the player.
     */
    private Runnable lvRunnable=new Runnable() {
        @Override
        public void run() {
            if(mNiceVideoPlayer.isPlaying()){
                //获取已试看的时长，每次累加200毫秒
                long currentPosition = (SharedPreferencesUtil.getLiveTrialTime(OnlineLiveActivity.this, SharedPreferencesUtil.getUserId(OnlineLiveActivity.this),a_id));
                currentPosition += 200;
                // The count is written back on every tick, so time already used carries over to
                // later visits and is checked in setVideo's overlay choice.
                SharedPreferencesUtil.setLiveTrialTime(OnlineLiveActivity.this, SharedPreferencesUtil.getUserId(OnlineLiveActivity.this), a_id, currentPosition);
                LogBaseInfo("播放位置到了="+currentPosition);
                if (currentPosition > trial){
                    //当前再播放的进度到达试看时长后
                    mNiceVideoPlayer.pause();
                    mNiceVideoPlayer.releasePlayer();
                    controller.setTryWatchGone();
                    controller.setTryWatchOverVisible(false);
                }
            }
            // It reposts itself even while paused or after the limit has passed; only
            // clearProgressListener ends the loop.
            lvHandler.postDelayed(lvRunnable, 200);
        }
    };

    private RelativeLayout teacher_detail_video_top;
    private RelativeLayout home_video_back;
    private RelativeLayout teacher_detail_yuyue;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "in_page" extra picks the tab and defaults to 0 when missing.
        index = intent.getIntExtra("in_page", 0);
        switchPager();
    }

    /**
     * Hides the current fragment, adds the target fragment if it has not been added yet, and shows
     * it. It changes only the selected state, not the label colours or indicator views that
     * onClick sets.
     */
    private void switchPager() {
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.teacher_fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        // These lines run even when the tab is unchanged; clearing and then setting the same label
        // leaves it selected.
        mTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    /**
     * Set by each successful response and used by onLineLiveEvent. It is null until the first
     * reply arrives.
     */
    private LiveVideoBean lvb;
    @Override
    public void handleMsg(Message message) {
        LogBaseInfo(getJsonFromMsg(message));
        switch (message.what){
            case TagConfig.TAG_LIVE_JIANJIE:
                // Code 0 counts as success; any other code shows the retry toast.
                int code = JsonUtil.getCode(getJsonFromMsg(message));
                if(code == 0){
                    lvb = JsonUtil.getLiveVideo(getJsonFromMsg(message), 0);
                    // A reply with no bean or no stream address never reaches setVideo, so only
                    // the retry toast is shown.
                    if(lvb != null && lvb.getZb_dress() != null){
                        setVideo(lvb);
                    }else{
                        showToast(OnlineLiveActivity.this,"请重试");
                    }
                }else{
                    showToast(OnlineLiveActivity.this,"请重试");
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The back button follows the action rule and title_back simply finishes. Each tab click
        // sets index and repaints the labels, then performs the same fragment swap as switchPager.
        // An unhandled id leaves index unchanged, so the swap does nothing.
        switch (v.getId()) {
            case R.id.teacher_detail_video_back:
                if (action == 1){
                    Intent back = new Intent(OnlineLiveActivity.this, LiveListNewActivity.class);
                    startActivity(back);
                    finish();
                }else {
                    finish();
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.teacher_detail_tv:
                index = 0;
                setDetailColor();
                break;
            case R.id.teacher_detail_tv2:
                index = 1;
                setListColor();
                break;
            case R.id.teacher_detail_tv3:
                index = 2;
                setInteractColor();

                break;
        }
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.teacher_fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        //把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    /**
     * Paints tab 0 light blue and the others dark, and shows only the first indicator view.
     * setListColor and setInteractColor do the same for tabs 1 and 2.
     */
    private void setDetailColor() {

        mTabs[0].setTextColor(getResources().getColor(R.color.text_light_blue));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_dark_1));

        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
    }

    private void setListColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_light_blue));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_dark_1));

        v1.setVisibility(View.GONE);
        v2.setVisibility(View.VISIBLE);
        v3.setVisibility(View.GONE);
    }

    private void setInteractColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_light_blue));

        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.VISIBLE);
    }


    /**
     * 接收来自订阅者的参数
     * @param onLineLiveEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLineLiveEvent(OnLineLiveEvent onLineLiveEvent) {
        LogBaseInfo("onLineLiveEvent: " + onLineLiveEvent.getMessage());
        // One message sets unlock to "1" and another sets if_buy to "1". Each then rebuilds the
        // player so that the overlay and isBuyBut take a full-access branch, and refreshes the
        // PPT. Two other messages are ignored. This code relies on lvb already being set by
        // handleMsg.
        switch (onLineLiveEvent.getMessage().toString()){
            case "已解锁":
                lvb.setUnlock("1");
                setVideo(lvb);
                onlineLivePptFragment.freshPPT();
                break;
            case "单次支付成功":
                lvb.setIf_buy("1");
                setVideo(lvb);
                onlineLivePptFragment.freshPPT();
                break;
            case "已分享":

                break;
            case "解锁失败":

                break;
        }
    }





    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared player through its manager, so playback has to be started again
        // after the user comes back.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the manager reports that it handled the back press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The SVIP flag is read again, because a purchase screen opened from here may have changed
        // it. If it is now "1" and a controller exists, the trial overlays are hidden and the
        // start button is shown.
        is_svip = SharedPreferencesUtil.getIsSVIP(lvContext);
        if("1".equals(is_svip)){
            if (controller != null){
                controller.setTryWatchGone();
                controller.setTryWatchOverGone();
                controller.setCenterStartVisible();
                onlineLivePptFragment.freshPPT();
            }
        }
    }



    @Override
    protected void onDestroy() {
        // Stops the self-reposting counter before teardown, so it does not keep running against a
        // finished activity.
        clearProgressListener();
        super.onDestroy();
        // Matches the register call in init.
        EventBus.getDefault().unregister(this);//解注册EventBus
    }
}
