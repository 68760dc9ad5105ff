/*
 * Lists teacher audio items fetched a page at a time, plays them on the shared player held by
 * MyApplication, and mirrors playback in a bottom bar and a full-screen popup. A tap on a row in
 * the adapter reaches play, which reports learning progress and swaps the source through setMedia.
 * setMedia resets the player, sets the source and calls prepareAsync, and playback starts in
 * onPrepared. mCurrentPosition ties the bar, popup, collect box, article and share actions to one
 * row, and -1 means no row of this list is selected. A 100 ms Timer posts message 1 so handleMsg
 * refreshes the bar time and the popup seek bar from the player position. init sets up the popup
 * views before it requests the first page, so the later handlers can read them.
 */
package com.galtavia.yingpu.activity.home.teacherMusic.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.teacherMusic.adapter.ModuleTeacherMusicAdapter;
import com.galtavia.yingpu.application.MyApplication;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.teacherMusic.TeacherMusicListBean;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.fragment.event.MusicPlayerEvent;
import com.galtavia.yingpu.fragment.event.PlayerState;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.FastBlurUtil;
import com.galtavia.yingpu.utils.SetPostCollect;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.TimeProgressView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

//老师播音界面

public class ModuleTeacherMusicListActivity extends BaseActivity implements ModuleTeacherMusicAdapter.ItemClickListener {

    private static final String TAG = "ModuleTeacherMusicListA";
    /**
     * Values passed to starPlayOrEnd when a track starts (star) or finishes (end). The request
     * itself sends only token and a_id.
     */
    private final int star = 0;
    private final int end = 1;
    private RecyclerView mRecyclerView;
    private ModuleTeacherMusicAdapter mAdapter;
    private Context mContext;
    private Map<Integer, CheckBox> button;
    /**
     * id is the a_id from the intent that setData looks for to preselect a row. url is the address
     * setMedia last gave the player; the close button clears it, and play compares against it to
     * resume instead of reloading.
     */
    private String id, url;
    private String title, pic, url2;
    private CheckBox play;
    /**
     * Set by the close button so the next completion callback skips the learned report. setMedia
     * and that callback clear it again.
     */
    private boolean isFinish = false;
    /**
     * Row indexes into the adapter list, where -1 means none. mLastPosition keeps the previous row
     * so its play icon can be cleared when another row starts.
     */
    private int mLastPosition = -1;
    private int mCurrentPosition = -1;
    private LinearLayout mPlayLayout;
    private RelativeLayout topBg;
    private MarqueeView tvName;
    private TextView tvTime, speed, artic, share;
    private ImageView mImageView, pMusicHeard, last, next;
    private CheckBox collect, mPlay;
    private ProgressBar progressBar;
    private ModuleMusicPopupWindow mPopupWindow;
    private TimeProgressView mSeekbar;
    /**
     * Repeating 100 ms task that posts message 1. It is cancelled before setMedia, setLastMedia or
     * a seek-bar drag starts a new one, and again in onDestroy.
     */
    private Timer mTimer;
    private String token;
    private LinearLayout mSpeedLayout;
    private TextView pMusicTitle;
    /**
     * Blurred cover written by the worker thread in setPopupWindowData and read when handleMsg
     * gets message 3.
     */
    Bitmap bitmap;
    /**
     * Page number sent with the list request. It starts at 1, and each load-more increments it
     * before getList runs.
     */
    private int mPage = 1;
    private SmartRefreshLayout mRefreshLayout;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.module_activity_teacher_music_list);
    }

    @Override
    protected void init() {
        setTalkingDataString("安卓-每日师道");//talkingdata统计用的
        // The extras are optional. Without them id stays null and setData preselects nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            title = bundle.getString("title");
            pic = bundle.getString("pic");
            url2 = bundle.getString("url");
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //获取上下文
        mContext = this;
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_list);
        mAdapter = new ModuleTeacherMusicAdapter(this);
        // The popup and its views are built here, before getList, so setPopupWindowData, setMedia
        // and the seek-bar code can use play, mSeekbar and the other popup fields.
        mPopupWindow = new ModuleMusicPopupWindow(this);
        setPopupWindow(mPopupWindow);
        //设置RecyclerView 垂直
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(mAdapter);
        //播大布局
        mPlayLayout = (LinearLayout) findViewById(R.id.play_bar);
        tvName = (MarqueeView) mPlayLayout.findViewById(R.id.tv_name);
        tvTime = (TextView) mPlayLayout.findViewById(R.id.tv_time);
        mImageView = (ImageView) mPlayLayout.findViewById(R.id.iv_portrait);
        mPlay = (CheckBox) mPlayLayout.findViewById(R.id.cb_play);
        progressBar = (ProgressBar) mPlayLayout.findViewById(R.id.progressBar);
        // The bar starts hidden. play makes it visible, and onResume shows it whenever the
        // app-wide player state is not -1.
        mPlayLayout.setVisibility(View.GONE);
        mPlayLayout.findViewById(R.id.close).setOnClickListener(this);
        mAdapter.setListener(this);
        // The token is read once and reused for the list, learn and collect requests.
        token = SharedPreferencesUtil.getToken(this);

        //上拉加载
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh);

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setEnableRefresh(false);//禁止下拉刷新
        // Each load-more asks for the next page. handleMsg stops the footer animation with
        // finishLoadmore when the list response arrives.
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPage++;
                getList();
            }
        });
        //底部播大播放按键
        if (MyApplication.getMediaPlayerState() == PlayerState.STATUE_PLAY) {
            mPlay.setChecked(true);
        } else {
            mPlay.setChecked(false);
        }

        // The bar button drives the shared player. With mCurrentPosition at -1 the audio was
        // started outside this list, so only the player and global state change. Otherwise the
        // row's play status is also updated and the row is redrawn.
        mPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                //底部播大没资源
                if (MyApplication.isIsDestory()) {
                    // isIsDestory is set by close and by a completion while the popup shows, and
                    // cleared in onPrepared. While it is set, toggling the box changes only its
                    // look.
                    return;
                }
                if (mCurrentPosition == -1) {
                    if (isChecked) {
                        MyApplication.getMediaPlayer().start();
                        MyApplication.setState(PlayerState.STATUE_PLAY);
                    } else {
                        MyApplication.setState(PlayerState.STATUE_PAUSE);
                        MyApplication.getMediaPlayer().pause();
                    }
                } else {
                    TeacherMusicListBean.DataBean dataBean = mAdapter.getList().get(mCurrentPosition);
                    if (isChecked) {
                        MyApplication.getMediaPlayer().start();
                        MyApplication.setState(PlayerState.STATUE_PLAY);
                        dataBean.setPlayStatue(PlayerState.STATUE_PLAY);
                    } else {
                        MyApplication.setState(PlayerState.STATUE_PAUSE);
                        dataBean.setPlayStatue(PlayerState.STATUE_PAUSE);
                        MyApplication.getMediaPlayer().pause();
                    }
                    mAdapter.notifyItemChanged(mCurrentPosition, dataBean);
                }
            }
        });
        //网络请求列表
        getList();


        //弹窗
        //扩大布局
        mPlayLayout.findViewById(R.id.ll_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no row of this list selected (audio started elsewhere) the popup has no item.
                if (mCurrentPosition == -1) {
                    return;
                }
                // Fills the popup for the current row and shows it, then syncs its controls with
                // the player.
                setPopupWindowData(mAdapter.getList().get(mCurrentPosition));
                mPopupWindow.showPopupWindow();
                // play is set before its listener is attached below, so this sync does not echo
                // into mPlay and the player.
                play.setChecked(MyApplication.getMediaPlayer().isPlaying());

                // isStar keeps a second seek-bar thread from starting when one already runs.
                if (MyApplication.getMediaPlayer().isPlaying() && !mSeekbar.isStar()) {
                    mSeekbar.startThread();
                }

                // The seek bar works in whole seconds: a duration of 185000 ms becomes 185.
                mSeekbar.setmTotalTime(MyApplication.getMediaPlayer().getDuration() / 1000);
                mSeekbar.setmCurrentTime(MyApplication.getMediaPlayer().getCurrentPosition() / 1000);
                // The popup play box copies its state into mPlay, whose own listener starts or
                // pauses the shared player. It also starts or stops the seek-bar thread to match.
                play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        mPlay.setChecked(b);
                        if (!b) {
                            mSeekbar.stopThread();
                        } else {
                            mSeekbar.startThread();
                        }
                    }
                });
            }
        });

        // Tapping the scrolling title opens the popup the same way a tap on the bar body does.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrentPosition == -1) {
                    return;
                }
                setPopupWindowData(mAdapter.getList().get(mCurrentPosition));
                mPopupWindow.showPopupWindow();
                play.setChecked(MyApplication.getMediaPlayer().isPlaying());

                if (MyApplication.getMediaPlayer().isPlaying() && !mSeekbar.isStar()) {
                    mSeekbar.startThread();
                }

                mSeekbar.setmTotalTime(MyApplication.getMediaPlayer().getDuration() / 1000);
                mSeekbar.setmCurrentTime(MyApplication.getMediaPlayer().getCurrentPosition() / 1000);
                play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        mPlay.setChecked(b);
                        if (!b) {
                            mSeekbar.stopThread();
                        } else {
                            mSeekbar.startThread();
                        }
                    }
                });
            }
        });

    }

    //弹窗页面初始化
    private void setPopupWindow(ModuleMusicPopupWindow popupWindow) {
        //关闭
        mPopupWindow.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        //设置全屏
        popupWindow.setPopupWindowFullScreen(true);
        //顶背景
        topBg = (RelativeLayout) popupWindow.findViewById(R.id.rl_top_bg);
        //音乐头像
        pMusicHeard = (ImageView) popupWindow.findViewById(R.id.music_heard);
        //音乐标题
        pMusicTitle = (TextView) popupWindow.findViewById(R.id.music_title);
        //上一首
        last = (ImageView) popupWindow.findViewById(R.id.iv_left);
        //下一首
        next = (ImageView) popupWindow.findViewById(R.id.iv_right);

        // The listener for this box is attached each time the popup is opened from the bar.
        play = (CheckBox) popupWindow.findViewById(R.id.media_play);
        //倍速
        mSpeedLayout = (LinearLayout) mPopupWindow.findViewById(R.id.ll_speed);
        speed = (TextView) popupWindow.findViewById(R.id.tv_speed);
        //进度条
        mSeekbar = (TimeProgressView) popupWindow.findViewById(R.id.seekbar);
        //文章
        artic = (TextView) popupWindow.findViewById(R.id.tv_artic);
        //收藏
        collect = (CheckBox) popupWindow.findViewById(R.id.cb_collect);
        //分享
        share = (TextView) popupWindow.findViewById(R.id.tv_share);
        //点击事件
        last.setOnClickListener(this);
        // Previous, next, speed, article and share clicks all go through onClick below, which
        // switches on the view id.
        next.setOnClickListener(this);
        play.setOnClickListener(this);
        speed.setOnClickListener(this);
        artic.setOnClickListener(this);
        share.setOnClickListener(this);
        // Dragging cancels the timer so message 1 does not move the thumb under the finger.
        // Releasing seeks and restarts the 100 ms timer.
        mSeekbar.setListener(new TimeProgressView.SeekMoveListener() {
            @Override
            public void onMove(float p) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
            }

            @Override
            public void onUp(float p) {

                // p is in seconds, like the seek bar's times, so p = 12.5 seeks to 12500 ms.
                MyApplication.getMediaPlayer().seekTo((int) (p * 1000));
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

    //弹窗数据
    private void setPopupWindowData(TeacherMusicListBean.DataBean data) {
        //模糊背景图
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The cover is fetched and blurred on this worker thread. Message 3 then hands the
                // stored bitmap to handleMsg, which sets the popup background.
                bitmap = FastBlurUtil.GetUrlBitmap(data.getA_pic(), 8);
                mHandler.sendEmptyMessage(3);
            }
        }).start();
        //音乐头像
        Glide.with(this).load(data.getA_pic()).into(pMusicHeard);
        //播放标题
        pMusicTitle.setText(data.getA_title());
        MyApplication.getMediaPlayer().getDuration();
        //收藏
        collect.setChecked(data.getIs_collect().equals("1"));
        if (collect.isChecked()) {
            collect.setText("已收藏");
        } else {
            collect.setText("收藏");
        }
        // The listener is set again for every item, and it posts for the item at mCurrentPosition.
        // It keeps the item's is_collect, so the box shows the same state when the popup opens again.
        collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mAdapter.getList().get(mCurrentPosition).setIs_collect(isChecked ? "1" : "0");
                if (isChecked) {//收藏
                    // Both calls send the row's a_id, the token and "80". Collecting also sends
                    // the title.
                    SetPostCollect.setCollect(ModuleTeacherMusicListActivity.this, mAdapter.getList().get(mCurrentPosition).getA_id(), token, "80", mAdapter.getList().get(mCurrentPosition).getA_title());
                    collect.setText("已收藏");
                } else {//取消收藏
                    SetPostCollect.setCancelCollect(ModuleTeacherMusicListActivity.this, mAdapter.getList().get(mCurrentPosition).getA_id(), token, "80");
                    collect.setText("收藏");
                }
            }
        });

        Log.e(TAG, "setPopupWindowData: " + mCurrentPosition);
    }


    /**
     * Dispatches on msg.what. 1 is the timer tick, TAG_TEACHER_MUSIC_LIST is the list response,
     * 2624 is the reply to starPlayOrEnd, and 3 is the blurred background from setPopupWindowData.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case 1:
                // Skipped while the player is marked destroyed, so a reset or finished player is
                // not polled.
                if (!MyApplication.isIsDestory()) {
                    // Adding 999 before dividing rounds up to the next second: 1500 ms gives 2,
                    // 1000 ms gives 1, and 0 stays 0.
                    tvTime.setText(calculateTime((MyApplication.getMediaPlayer().getCurrentPosition() + 999) / 1000));
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {//是否弹出播大
                        mSeekbar.setmCurrentTime((MyApplication.getMediaPlayer().getCurrentPosition() + 999) / 1000);
                        mSeekbar.changePosition();
                        mSeekbar.invalidate();
                    }
                }
                break;
            case TagConfig.TAG_TEACHER_MUSIC_LIST://列表
                // The footer is stopped before parsing, so it ends even when the page is empty.
                mRefreshLayout.finishLoadmore();
                TeacherMusicListBean bean = new Gson().fromJson(getJsonFromMsg(msg), TeacherMusicListBean.class);
                setData(bean);
                break;
            case 2624:
                //这里是写听过后向后台发送时的方法
                String s = getJsonFromMsg(msg);
                Log.e("swt", "handleMsg: " + s);
                break;
            case 3:
                topBg.setBackground(new BitmapDrawable(bitmap));
                break;
        }
    }

    //初始化列表数据
    private void getList() {
        // Posts the token and the current page. The response comes back under
        // TAG_TEACHER_MUSIC_LIST.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("page", mPage + "");
        getData(TagConfig.TAG_TEACHER_MUSIC_LIST, "https://api.example/API/Teachday/TeachdayList", map, dialog, HTTP_METHOD.POST);
    }

    //向后台上报学习状态
    private void starPlayOrEnd(int statue) {
        if (!(this instanceof ModuleTeacherMusicListActivity)) {
            return;
        }else{
            Log.e(TAG, "starPlayOrEnd: "+statue );
        }
        // Reports the row at mCurrentPosition, so every caller sets that index first. The reply
        // comes back as message 2624 and is only logged.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", mAdapter.getList().get(mCurrentPosition).getA_id());

        getData(2624, "https://api.example/API/Teachday/learn", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * Appends a non-empty page to the adapter, then tries to preselect the intent's item.
     */
    private void setData(TeacherMusicListBean bean) {
        if (bean.getData() != null && bean.getData().size() > 0) {
            mAdapter.addData(bean.getData());
        }

        // Runs only while nothing is selected. It looks in the page just appended for the item
        // whose a_id matches the id from the intent, and selects its row in the whole list.
        if (mCurrentPosition == -1) {

            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (id != null && id.equals(bean.getData().get(i).getA_id())) {
                        // The new page sits at the end of the list. With 20 rows after appending a
                        // page of 10, i = 3 gives row 20 - 10 + 3 = 13.
                        mCurrentPosition = mAdapter.getItemCount() - bean.getData().size() + i;
                        // setLastMedia fills the bar and starts the timer but does not load this
                        // row's audio into the player.
                        setLastMedia(mCurrentPosition);
                        mAdapter.setPlayPosition(mCurrentPosition);
                    }

                }
            } else {
                // An empty or missing page while nothing is selected shows the no-more toast. Once
                // a row is selected, empty pages show nothing.
                ToastUtil.showToast(this, "暂无更多");
            }
        }

    }

    //点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close: {//关闭
                // isFinish makes the next completion skip the learned report. The destroy flag and
                // state -1 stop the bar button, the timer ticks and onResume from acting on the
                // reset player.
                isFinish = true;
                MyApplication.setIsDestory(true);
                MyApplication.getMediaPlayer().reset();
                url = null;
                // The destroy flag is already set, so checking mPlay here changes only its look.
                mPlay.setChecked(true);
                mPlayLayout.setVisibility(View.GONE);
                MyApplication.setState(-1);

                // Posts a MusicPlayerEvent built with no arguments, unlike the filled one that
                // play posts.
                EventBus.getDefault().post(new MusicPlayerEvent());

                // Only a row of this list has an icon to clear. With -1 the audio came from
                // elsewhere.
                if (mCurrentPosition != -1) {
                    TeacherMusicListBean.DataBean dataBean = mAdapter.getList().get(mCurrentPosition);
                    dataBean.setPlayStatue(0);
                    mAdapter.notifyItemChanged(mCurrentPosition, dataBean);
                }
                break;
            }
            case R.id.iv_left:
                //上一首
                if (mCurrentPosition <= 0) {
                    ToastUtil.showToast(mContext, "当前已是第一首");
                } else {
                    // The old row's icon is cleared, and mCurrentPosition moves back one before
                    // setPopupWindowData, so the collect listener and setMedia act on the new row.
                    mLastPosition = mCurrentPosition;
                    TeacherMusicListBean.DataBean dataBean1 = mAdapter.getList().get(mLastPosition);
                    mCurrentPosition -= 1;
                    dataBean1.setPlayStatue(0);
                    Log.e(TAG, "onClick: " + mCurrentPosition);
                    mAdapter.notifyItemChanged(mLastPosition, dataBean1);
                    setPopupWindowData(mAdapter.getList().get(mCurrentPosition));

                    // The player is paused and play unchecked while setMedia resets and prepares
                    // the new source. onPrepared then starts it and checks play again.
                    MyApplication.getMediaPlayer().pause();
                    MyApplication.setState(PlayerState.STATUE_PAUSE);
                    play.setChecked(false);
                    setMedia(mCurrentPosition);
                    TeacherMusicListBean.DataBean dataBean = mAdapter.getList().get(mCurrentPosition);
                    // learn_status 3 is reported as started once and moved to 2. play does the
                    // same, and a completion moves the row to 1.
                    if (dataBean.getLearn_status() == 3) {
                        starPlayOrEnd(star);
                        dataBean.setLearn_status(2);
                        mAdapter.notifyItemChanged(mCurrentPosition, dataBean);
                    }
                }
                break;
            case R.id.iv_right://下一首
                // Same steps as previous, moving forward one row. On the last row nothing happens.
                if (mCurrentPosition < mAdapter.getItemCount() - 1) {

                    MyApplication.getMediaPlayer().pause();
                    MyApplication.setState(PlayerState.STATUE_PAUSE);

                    mLastPosition = mCurrentPosition;
                    TeacherMusicListBean.DataBean dataBean1 = mAdapter.getList().get(mLastPosition);
                    dataBean1.setPlayStatue(0);
                    mAdapter.notifyItemChanged(mLastPosition, dataBean1);
                    mCurrentPosition += 1;
                    Log.e(TAG, "onClick: " + mCurrentPosition);
                    setPopupWindowData(mAdapter.getList().get(mCurrentPosition));
                    play.setChecked(false);
                    setMedia(mCurrentPosition);

                    TeacherMusicListBean.DataBean dataBean = mAdapter.getList().get(mCurrentPosition);

                    if (dataBean.getLearn_status() == 3) {
                        starPlayOrEnd(star);
                        dataBean.setLearn_status(2);
                        mAdapter.notifyItemChanged(mCurrentPosition, dataBean);
                    }
                }
                break;
            case R.id.tv_speed://倍速
                // The speed control only shows a toast. The playback rate is left unchanged.
                ToastUtil.showToast(mContext, "正常倍速");
                break;
            case R.id.tv_artic://文章
                // Article and share read mCurrentPosition. It names a real row here because the
                // popup opens only when the index is not -1.
                Intent articIntent = new Intent(this, DetailsActivity.class);
                articIntent.putExtra("url", mAdapter.getList().get(mCurrentPosition).getWeburl());
                startActivity(articIntent);
                break;
            case R.id.tv_share://分享
                Intent shareIntent = new Intent(this, ShareActivity.class);
                shareIntent.putExtra("weixin_share_url", mAdapter.getList().get(mCurrentPosition).getShare_weburl());
                shareIntent.putExtra("weixin_share_content", mAdapter.getList().get(mCurrentPosition).getA_title());
                shareIntent.putExtra("shareType", ShareType.ShiDao);
                shareIntent.putExtra("shareId", mAdapter.getList().get(mCurrentPosition).getA_id());
                startActivity(shareIntent);
                break;
        }
    }

    //item点击事件
    @Override
    public void onItemClick(int position) {

    }

    //开始播放列表音乐
    @Override
    public void onPlay(int position) {
        // A play tap on a row in the adapter starts or resumes that row.
        play(position);
    }

    //从开始到播放
    private void play(int position) {
        // mPlay is checked before the positions change, so if its listener runs it acts on the
        // previous row.
        mPlay.setChecked(true);
        // The old row is kept so its icon can be cleared in the reload branch below.
        mLastPosition = mCurrentPosition;
        mCurrentPosition = position;
        final TeacherMusicListBean.DataBean dataBean = mAdapter.getList().get(position);
        // The holder is captured now, and the completion callback uses it to recolor the title.
        final ModuleTeacherMusicAdapter.ViewHolder holder = mAdapter.getHolder().get(mCurrentPosition);

        // A row at learn_status 3 is reported as started and moved to 2, so the report is sent
        // once.
        if (dataBean.getLearn_status() == 3) {
            starPlayOrEnd(star);
            dataBean.setLearn_status(2);
        }
        // mCurrentPosition was just set to position, so this branch depends on url. The same
        // address resumes the prepared source, and a different one, or none after the close
        // button reset the player, goes through setMedia.
        if (mCurrentPosition == position && url != null && url.equals(mAdapter.getList().get(position).getFj_drss())) {
            MyApplication.getMediaPlayer().start();
            MyApplication.setState(PlayerState.STATUE_PLAY);//设置播放
            dataBean.setPlayStatue(PlayerState.STATUE_PLAY);
            mAdapter.notifyItemChanged(position, dataBean);
        } else {
            setMedia(position);
            dataBean.setPlayStatue(PlayerState.STATUE_PLAY);
            if (mLastPosition != -1 && mLastPosition != mCurrentPosition) {
                TeacherMusicListBean.DataBean lastDataBean = mAdapter.getList().get(mLastPosition);
                lastDataBean.setPlayStatue(0);
                mAdapter.notifyItemChanged(mLastPosition, lastDataBean);
            }
            mAdapter.notifyItemChanged(position, dataBean);
        }

        //播放完成监听
        MyApplication.getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // isFinish is set by the close button and cleared when a new source loads. A
                // completion after closing skips the learned report once and clears the flag.
                if (!isFinish) {
                    TeacherMusicListBean.DataBean bean = mAdapter.getList().get(mCurrentPosition);
                    // Learned is reported once. A row already at 1 is neither recolored nor
                    // reported again.
                    if (bean.getLearn_status() != 1) {
                        bean.setLearn_status(1);
                        mAdapter.notifyItemChanged(mCurrentPosition, mAdapter.getList().get(mCurrentPosition));
                        holder.name.setTextColor(Color.parseColor("#00A794"));
                        starPlayOrEnd(end);
                    }
                } else {
                    isFinish = false;
                }
                mPlay.setChecked(false);
                if (MyApplication.isIsDestory()) {
                    return;
                }
                // With the popup open, the seek bar stops and the player is marked destroyed with
                // state -1. The timer ticks then stop updating, and onResume hides the bar.
                if (mPopupWindow.isShowing()) {
                    mSeekbar.stopThread();
                    play.setChecked(false);
                    mSeekbar.setmCurrentTime(MyApplication.getMediaPlayer().getDuration());
                    MyApplication.setIsDestory(true);
                    MyApplication.setState(-1);
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                }
            }
        });

        //字幕
        MyApplication.getMediaPlayer().setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
            @Override
            public void onTimedText(MediaPlayer mp, TimedText text) {

            }
        });

        // The bar becomes visible when the first track starts from this list.
        if (mPlayLayout.getVisibility() == View.GONE) {
            mPlayLayout.setVisibility(View.VISIBLE);
        }
        // Posts the row's id, audio address, both pictures, title and collect flag, with true as
        // the last argument, on the default EventBus.
        MusicPlayerEvent event = new MusicPlayerEvent(dataBean.getA_id(), dataBean.getFj_drss(), dataBean.getSmall_pic(), dataBean.getA_pic(), dataBean.getA_title(), dataBean.getIs_collect(), true);
        EventBus.getDefault().post(event);


        // Records the listen with tag 0 and no dialog. handleMsg has no case for tag 0, so the
        // reply is ignored.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("a_id", mAdapter.getList().get(position).getA_id());
        getData(0, "https://api.example/API/Record/teachday", map, null);
    }

    /**
     * Loads the row's audio into the shared player and updates the bar. Both play and the previous
     * and next buttons come here whenever the source must change.
     */
    private void setMedia(int position) {
        Log.e(TAG, "setMedia: " + mCurrentPosition);
        // The timer is cancelled so ticks stop polling the player across the reset.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // mCurrentPosition is set here too, so the prepared and completion callbacks read the row
        // being loaded.
        mCurrentPosition = position;
        isFinish = false;
        // An open popup's seek bar is put into a loading state at 0 until onPrepared fills in the
        // real times.
        if (mPopupWindow.isShowing()) {
            mSeekbar.stopThread();
            mSeekbar.setPosition(0);
            mSeekbar.setLoading(true);
            mSeekbar.setmCurrentTime(0);
            mSeekbar.setmTotalTime(0);
            mSeekbar.changePosition();
            mSeekbar.postInvalidate();
        }
        // url is stored so play can later resume this same source without reloading it.
        url = mAdapter.getList().get(position).getFj_drss();
        // reset returns the shared player to idle so a new data source can be set. State RESET
        // marks loading.
        MyApplication.getMediaPlayer().reset();
        MyApplication.setState(PlayerState.STATUE_RESET);//课程加载中
        tvName.setContent(mAdapter.getList().get(position).getA_title());
        tvTime.setText(mAdapter.getList().get(position).getLongX());

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher);
        Glide.with(this).load(mAdapter.getList().get(position).getSmall_pic()).apply(options).into(mImageView);
        // If setDataSource throws, the rest of the try is skipped. The state stays RESET, the
        // spinner is not shown and no new prepared listener is attached.
        try {
            MyApplication.getMediaPlayer().setDataSource(mAdapter.getList().get(position).getFj_drss());
            MyApplication.getMediaPlayer().setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns at once. Playback begins only in the onPrepared callback below.
            MyApplication.getMediaPlayer().prepareAsync();
            MyApplication.setState(PlayerState.STATUE_PAUSE);
            progressBar.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.GONE);
            MyApplication.getMediaPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //准备就绪
                    progressBar.setVisibility(View.GONE);
                    tvTime.setVisibility(View.VISIBLE);
                    // Once prepared, the callback starts playback, clears the destroy flag and
                    // syncs an open popup. It then starts the 100 ms timer that drives message 1.
                    MyApplication.getMediaPlayer().start();
                    MyApplication.setState(PlayerState.STATUE_PLAY);//播放
                    MyApplication.setIsDestory(false);
                    mSeekbar.setLoading(false);
                    if (mPopupWindow.isShowing()) {
                        if (!mSeekbar.isStar()) {
                            mSeekbar.startThread();
                            mSeekbar.setmCurrentTime(MyApplication.getMediaPlayer().getCurrentPosition() / 1000);
                            mSeekbar.setmTotalTime(MyApplication.getMediaPlayer().getDuration() / 1000);
                        }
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
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "setMedia: " + mCurrentPosition);
    }

    /**
     * Shows the preselected row in the bar (title, length text and thumbnail) and restarts the
     * timer without touching the player. On each tick, tvTime is then overwritten with the player
     * position unless the player is marked destroyed.
     */
    private void setLastMedia(int position) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        tvName.setContent(mAdapter.getList().get(position).getA_title());
        tvTime.setText(mAdapter.getList().get(position).getLongX());

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher);
        Glide.with(this).load(mAdapter.getList().get(position).getSmall_pic()).into(mImageView);
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }, 0, 100);
    }

    //暂停播放的
    @Override
    public void onPause(int position) {
        // This is the adapter callback, not the lifecycle method, because the int parameter makes
        // it an overload. It pauses the shared player whatever row is passed, and marks that row
        // paused.
        MyApplication.getMediaPlayer().pause();

        MyApplication.setState(PlayerState.STATUE_PAUSE);

        final TeacherMusicListBean.DataBean dataBean = mAdapter.getList().get(position);
        dataBean.setPlayStatue(PlayerState.STATUE_PAUSE);
        mAdapter.notifyItemChanged(position, dataBean);
    }

    //取消计时器
    @Override
    protected void onDestroy() {
        // Clears the completion listener, so the shared player, which is not stopped here, no
        // longer runs this activity's completion code.
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        MyApplication.getMediaPlayer().setOnCompletionListener(null);
    }

    //分享
    @Override
    public void onShare(int position) {
        // Sends the same extras as the popup share action, but for the row passed in.
        Intent shareIntent = new Intent(this, ShareActivity.class);
        shareIntent.putExtra("weixin_share_url", mAdapter.getList().get(position).getShare_weburl());
        shareIntent.putExtra("weixin_share_content", mAdapter.getList().get(position).getA_title());
        shareIntent.putExtra("shareType", ShareType.ShiDao);
        shareIntent.putExtra("shareId", mAdapter.getList().get(position).getA_id());

        startActivity(shareIntent);
    }

    /**
     * 计算时间
     *
     * @param time
     * @return
     */
    public String calculateTime(int time) {
        // time is in seconds. 125 gives 2:05 and 75 gives 1:15. Seconds below 10 get a leading
        // zero, and minutes are not padded.
        return time / 60 + ":" + (time % 60 / 10 == 0 ? "0" + time % 60 : time % 60);
    }

    @Override
    public void onResume() {
        super.onResume();
        // State -1 is set by close and by a completion with the popup open. Any other state keeps
        // the bar visible on return to this screen.
        if (MyApplication.getMediaPlayerState() != -1) {
            mPlayLayout.setVisibility(View.VISIBLE);
        } else {
            mPlayLayout.setVisibility(View.GONE);
        }
    }


}
