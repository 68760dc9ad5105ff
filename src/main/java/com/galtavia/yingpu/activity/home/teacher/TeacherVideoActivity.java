/*
 * Plays one course video above two tabs, a course detail tab and an interaction tab, and lets the
 * user collect, share or cast it. init reads the token, kc_id, a_id and collected flag from
 * preferences and the intent, then posts the detail request and builds both tab fragments.
 * handleMsg receives that reply, stores it in tsBean and calls setVideo, which configures the
 * player and its controller and wires the BackController callbacks. The collect and cancel
 * callbacks only send requests; their replies come back through handleMsg, which updates isCollect
 * and the controller icon. onClick and onNewIntent share index and currentTabIndex to switch tabs,
 * and the shared player is released in onStop.
 */
package com.galtavia.yingpu.activity.home.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.activity.home.screen.ScreenActivity;
import com.galtavia.yingpu.base.BaseFragmentActivity;
import com.galtavia.yingpu.bean.VideoDetailBean;
import com.galtavia.yingpu.fragment.teacher.InteractFragment;
import com.galtavia.yingpu.fragment.video.VideoDetailFragment;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SetPostCollect;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.video.BackController;
import com.galtavia.yingpu.video.NiceVideoPlayer;
import com.galtavia.yingpu.video.NiceVideoPlayerManager;
import com.galtavia.yingpu.video.TxVideoPlayerController;

import java.util.HashMap;
import java.util.Map;

public class TeacherVideoActivity extends BaseFragmentActivity {
    private RelativeLayout teacher_detail_video_top ;
    private RelativeLayout teacher_detail_background ;
    private RelativeLayout teacher_detail_rl2 ;
    /**
     * Tab 0 is the detail tab and tab 1 the interaction tab; the same index is used in fragments,
     * so a tab index also picks its fragment.
     */
    private TextView[] mTabs;
    private View v1,v3;
    private VideoDetailFragment courseDetailFragment;
    private InteractFragment interactFragment;
    private Fragment[] fragments;
    /**
     * index is the tab asked for by the latest click or intent, and currentTabIndex is the tab on
     * screen; both start at 0, which matches the detail tab that init shows.
     */
    private int index;
    private int currentTabIndex;
    private  NiceVideoPlayer mNiceVideoPlayer;
    /**
     * Stays null until a detail reply with code 0 arrives, which is why shareBut checks it.
     */
    private VideoDetailBean tsBean;

    private String token ;
    private String kc_id ;
    private String a_id ;
    /**
     * Created in setVideo; the collect replies in handleMsg change its icon.
     */
    TxVideoPlayerController controller ;
    /**
     * Starts from the intent and changes only when handleMsg gets a successful collect or cancel
     * reply.
     */
    private Boolean isCollect = false ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail);
        init();
    }

    protected void init() {
        // token and kc_id must be read before getPostData, because it copies both into the request
        // map.
        token = SharedPreferencesUtil.getToken(this);
        kc_id = getIntent().getStringExtra("kc_id");
        a_id = getIntent().getStringExtra("a_id");
        // Any value other than "0" counts as already collected.
        isCollect = !getIntent().getStringExtra("if_shouchang").equals("0");
        // The reply is handled in handleMsg under TAG_TEACHER_VIDEO_DETAIL, which then builds the
        // player through setVideo.
        getPostData();
        teacher_detail_video_top = (RelativeLayout) findViewById(R.id.teacher_detail_video_top);
        teacher_detail_video_top.setVisibility(View.VISIBLE);
        teacher_detail_background = (RelativeLayout) findViewById(R.id.teacher_detail_yuyue);
        teacher_detail_background.setVisibility(View.GONE);
        teacher_detail_rl2 = (RelativeLayout) findViewById(R.id.teacher_detail_rl2);
        teacher_detail_rl2.setVisibility(View.GONE);
        mTabs = new TextView[2];
        mTabs[0] = (TextView) findViewById(R.id.teacher_detail_tv);
        mTabs[1] = (TextView) findViewById(R.id.teacher_detail_tv3);
        v1=findViewById(R.id.teacher_detail_v);
        v3=findViewById(R.id.teacher_detail_v3);
        mNiceVideoPlayer = (NiceVideoPlayer) findViewById(R.id.nice_video_player);
        mNiceVideoPlayer.setVisibility(View.VISIBLE);
        // Matches currentTabIndex starting at 0, so the first switch away from tab 0 clears this
        // selection.
        mTabs[0].setSelected(true);
        courseDetailFragment = new VideoDetailFragment();
        interactFragment = new InteractFragment();
        setOnClick(mTabs[0] ,mTabs[1]);
        fragments = new Fragment[]{courseDetailFragment, interactFragment};
        // Both fragments are added once and the interaction one is hidden, so later switches only
        // hide and show them instead of recreating them.
        getSupportFragmentManager().beginTransaction().add(R.id.teacher_fragment_container, courseDetailFragment).add(R.id.teacher_fragment_container, interactFragment)
                .hide(interactFragment).show(courseDetailFragment).commit();

    }

    private void getPostData(){
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("kc_id",kc_id);
        getData(TagConfig.TAG_TEACHER_VIDEO_DETAIL, "https://teacher.example/API/Xueyuan/kechengjj",map,dialog,HTTP_METHOD.POST);
    }

    /**
     * videoUrl is final so the touScreen callback can hand the same address to ScreenActivity.
     */
    private void setVideo(final String videoUrl){
         mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        mNiceVideoPlayer.setUp(videoUrl, null);
        controller = new TxVideoPlayerController(this);
        // Needs tsBean to be set already; handleMsg assigns it before calling this method.
        controller.setTitle(tsBean.getKc_title());
        // The icon reflects the flag at setup time; after that, only handleMsg changes it.
        if (isCollect){
            controller.setCollectImage(R.mipmap.shouchang);
        }else {
            controller.setCollectImage(R.mipmap.shouchang_sp);
        }
        controller.setLenght(98000);
        Glide.with(this).load(tsBean.getKc_pic()).into(controller.imageView());
        mNiceVideoPlayer.setController(controller);
        mNiceVideoPlayer.setBackController(new BackController() {
            @Override
            public void backBut() {
                finish();
            }

            @Override
            public void listenBut() {
                ToastUtil.showToast(TeacherVideoActivity.this, "暂无音频播放");
            }

            @Override
            public void collectBut() {
                // Only a request is sent here, with the choice made from the current isCollect. If
                // the user taps again before the reply comes back, the same request is sent again.
                if (!isCollect){
                    SetPostCollect.setCollectF(TeacherVideoActivity.this,a_id,kc_id, token , "26",tsBean.getKc_title());
                }else {
                    SetPostCollect.setCancelCollectF(TeacherVideoActivity.this,a_id,kc_id, token , "26");
                }
            }

            @Override
            public void isBuyBut() {
                // Playback starts directly; this callback does no purchase check.
                mNiceVideoPlayer.start();
            }

            @Override
            public void shareBut() {
                Intent intent = new Intent(TeacherVideoActivity.this, ShareActivity.class);
                // If the detail has not arrived, ShareActivity still opens, but with no share
                // extras.
                if (tsBean != null) {
                    intent.putExtra("weixin_share_url", tsBean.getShareweb());
                    intent.putExtra("weixin_share_content", tsBean.getKc_title());
                }
                startActivity(intent);
            }

            @Override
            public void touScreen() {
                Intent intent = new Intent(TeacherVideoActivity.this, ScreenActivity.class);
                intent.putExtra("url" , videoUrl);
                startActivity(intent);
            }

            // The trial-watch and single-buy callbacks do nothing on this screen.
            @Override
            public void tryWatchStartBtn() {

            }

            @Override
            public void tryWatchStartSVipBtn() {

            }

            @Override
            public void tryWatchOverReply() {

            }

            @Override
            public void tryWatchOverSVipBtn() {

            }

            @Override
            public void tryWatchVideoPageReply() {

            }

            @Override
            public void overJoinSingleBuy() {

            }

        });
    }
    @Override
    public void onClick(View v) {
        // For example, with tab 0 shown, tapping teacher_detail_tv3 sets index 1 and recolours the
        // tabs. It then hides the detail fragment, shows the interaction fragment, moves the
        // selected flag and sets currentTabIndex to 1.
        switch (v.getId()) {
            case R.id.teacher_detail_tv:
                index=0;
                setDetailColor();
                break;
            case R.id.teacher_detail_tv3:
                index=1;
                setInteractColor();
                break;
            case R.id.title_back:
                finish();
                break;
        }
        // When the tapped tab is already shown, no transaction is made, and only the selection
        // flags are set again.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.teacher_fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }
    /**
     * Highlights tab 1 and shows its underline v3, while greying tab 0 and hiding v1.
     */
    private void setInteractColor()
    {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_light_blue));
        v1.setVisibility(View.GONE);
        v3.setVisibility(View.VISIBLE);
    }

    private void setDetailColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_light_blue));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        v1.setVisibility(View.VISIBLE);
        v3.setVisibility(View.GONE);
    }
    @Override
    public void handleMsg(Message msg) {
        // Each branch reads the JSON from the message again; code 0 means success, and any other
        // code shows the server's message.
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what){
            case TagConfig.TAG_TEACHER_VIDEO_DETAIL:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0){
                    tsBean = JsonUtil.getVideoDetail(getJsonFromMsg(msg));
                    setVideo(tsBean.getKc_fujian());
                }else {
                    ToastUtil.showToast(this ,JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_COLLECT:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0){
                    ToastUtil.showToast(this,"收藏成功");
                    // controller exists here only if setVideo has already run from a successful
                    // detail reply.
                    controller.setCollectImage(R.mipmap.shouchang);
                    isCollect = true;
                }else {
                    ToastUtil.showToast(this,JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_COLLECT_CANCEL:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0){
                    controller.setCollectImage(R.mipmap.shouchang_sp);
                    isCollect = false;
                    ToastUtil.showToast(this,"取消收藏成功");
                }else {
                    ToastUtil.showToast(this,JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives 0 and selects the detail tab; only 0 and 1 match entries in
        // fragments and mTabs.
        index = intent.getIntExtra("in_page", 0);
        if (index == 0) {
            setDetailColor();
        } else {
            setInteractColor();
        }
        switchPager();
    }
    /**
     * Same switch as onClick; onNewIntent has already set the tab text colours and underline
     * views. Because both fragments are added in init, its add branch does not run.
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
    protected void onStop() {
        super.onStop();
        // Releases the player through the shared manager whenever the activity is no longer
        // visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the player manager reports that it handled the back press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }
}
