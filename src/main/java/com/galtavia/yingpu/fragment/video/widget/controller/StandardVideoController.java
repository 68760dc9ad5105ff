/*
 * Drives the shared player's controls. The player reports its states through setPlayState and
 * setPlayerState, and each report redraws the thumbnail, status text and buttons. Taps start or
 * pause playback, post a float-window event carrying mFlag, or toggle full screen. Entering full
 * screen saves the player's parent and layout params, moves the player into the Activity content
 * view and switches to landscape. Leaving full screen completes only when the player reports
 * PLAYER_NORMAL; restoreFromFullScreen then puts back the parent, portrait orientation and window
 * flags. While mFullScreenActivity is non-null, a move still has to be undone.
 */
package com.galtavia.yingpu.fragment.video.widget.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.eventbusBean.UpdateEvent;
import com.galtavia.yingpu.utils.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * IjkVideoView 的控制层：封面图、标题、播放/暂停、小窗播放、全屏。
 * 小窗播放按钮发出 UpdateEvent(flag, FLOG_START_FLOAT_WINDOW)，由 flag 对应的页面开启悬浮窗；
 * 全屏把播放器从所在容器移到 Activity 的内容区并横屏，退出全屏（再次点击或返回键）时放回原处。
 */
public class StandardVideoController extends BaseVideoController implements View.OnClickListener {

    private ImageView mThumb;
    private TextView mTitle;
    private TextView mStatus;
    private TextView mPlayButton;
    private TextView mFloatButton;
    private TextView mFullScreenButton;

    /** 所在页面的标记，也是悬浮窗事件的 message */
    private String mFlag;
    /**
     * Last state reported by the player. It starts idle, so the thumbnail shows before anything
     * plays.
     */
    private int mPlayState = IjkVideoView.STATE_IDLE;
    private int mPlayerState = IjkVideoView.PLAYER_NORMAL;

    /** 全屏前播放器所在的容器和布局参数，以及全屏所在的 Activity */
    private ViewGroup mNormalParent;
    private ViewGroup.LayoutParams mNormalParams;
    /**
     * Non-null only from entering full screen until restoreFromFullScreen.
     */
    private Activity mFullScreenActivity;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the inflated views become children of this controller, so the
        // lookups below search its own children.
        LayoutInflater.from(context).inflate(R.layout.layout_standard_video_controller, this, true);
        mThumb = findViewById(R.id.svc_thumb);
        mTitle = findViewById(R.id.svc_title);
        mStatus = findViewById(R.id.svc_status);
        mPlayButton = findViewById(R.id.svc_play);
        mFloatButton = findViewById(R.id.svc_float);
        mFullScreenButton = findViewById(R.id.svc_full_screen);
        mThumb.setOnClickListener(this);
        mPlayButton.setOnClickListener(this);
        mFloatButton.setOnClickListener(this);
        mFullScreenButton.setOnClickListener(this);
    }

    public void setFlag(String flag) {
        mFlag = flag;
    }

    public ImageView getThumb() {
        return mThumb;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setPlayState(int playState) {
        mPlayState = playState;
        setFunctionMenuState();
    }

    @Override
    public void setPlayerState(int playerState) {
        mPlayerState = playerState;
        // A PLAYER_NORMAL report with no saved Activity, such as the initial state, restores
        // nothing.
        if (playerState == IjkVideoView.PLAYER_NORMAL && mFullScreenActivity != null) {
            restoreFromFullScreen();
        }
        setFunctionMenuState();
    }

    /**
     * 按当前播放状态和全屏状态刷新封面、提示文字和各按钮
     */
    public void setFunctionMenuState() {
        // Example: after STATE_PLAYBACK_COMPLETED the thumbnail shows again and the button reads
        // 播放, and tapping the thumbnail calls start again.
        boolean idle = mPlayState == IjkVideoView.STATE_IDLE || mPlayState == IjkVideoView.STATE_PLAYBACK_COMPLETED;
        mThumb.setVisibility(idle ? VISIBLE : GONE);
        if (mPlayState == IjkVideoView.STATE_PREPARING || mPlayState == IjkVideoView.STATE_BUFFERING) {
            mStatus.setText("加载中");
            mStatus.setVisibility(VISIBLE);
        } else if (mPlayState == IjkVideoView.STATE_ERROR) {
            mStatus.setText("播放出错");
            mStatus.setVisibility(VISIBLE);
        } else {
            mStatus.setVisibility(GONE);
        }
        mPlayButton.setText(mPlayState == IjkVideoView.STATE_PLAYING ? "暂停" : "播放");
        boolean fullScreen = mPlayerState == IjkVideoView.PLAYER_FULL_SCREEN;
        mFullScreenButton.setText(fullScreen ? "退出全屏" : "全屏");
        // The float button is hidden in full screen, so no float event can be posted while the
        // player sits in the content view.
        mFloatButton.setVisibility(fullScreen ? GONE : VISIBLE);
    }

    /**
     * 进入或退出全屏。进入时把播放器移到 activity 的内容区并横屏。
     */
    public void doStartStopFullScreen(Activity activity) {
        // Does nothing when no player is attached yet or when no Activity was found for the
        // context.
        if (mMediaPlayer == null || activity == null) return;
        // Leaving is handed to the player. The layout is undone only when its PLAYER_NORMAL report
        // arrives.
        if (mMediaPlayer.isFullScreen()) {
            // The view reports PLAYER_NORMAL back through setPlayerState, which moves it back.
            mMediaPlayer.stopFullScreen();
            return;
        }
        View player = (View) mMediaPlayer;
        // The parent and params are saved before removal so that restoreFromFullScreen can put the
        // player back with the same size.
        mNormalParent = (ViewGroup) player.getParent();
        mNormalParams = player.getLayoutParams();
        if (mNormalParent != null) {
            mNormalParent.removeView(player);
        }
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        // android.R.id.content is a FrameLayout, so MATCH_PARENT FrameLayout params make the
        // player fill it.
        contentView.addView(player, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PlayerUtils.hideActionBar(activity);
        mFullScreenActivity = activity;
        mMediaPlayer.startFullScreen();
    }

    private void restoreFromFullScreen() {
        View player = (View) mMediaPlayer;
        // The player is first detached from the content view, or from wherever it now is, because
        // a view can have only one parent.
        if (player.getParent() != null) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
        // 原容器已不在界面上（如悬浮窗已关闭）时不放回
        if (mNormalParent != null && mNormalParent.isAttachedToWindow()) {
            mNormalParent.addView(player, mNormalParams);
        }
        // Orientation, window flag and action bar are restored on the saved Activity even when the
        // player is not put back.
        mFullScreenActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mFullScreenActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PlayerUtils.showActionBar(mFullScreenActivity);
        // Clearing the fields makes a second PLAYER_NORMAL report a no-op.
        mFullScreenActivity = null;
        mNormalParent = null;
        mNormalParams = null;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a player is attached.
        if (mMediaPlayer == null) return;
        int id = v.getId();
        if (id == R.id.svc_thumb) {
            mMediaPlayer.start();
        } else if (id == R.id.svc_play) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.start();
            }
        } else if (id == R.id.svc_float) {
            // Only posts an event. mFlag tells receivers which page asked, and it is null if
            // setFlag was never called.
            EventBus.getDefault().post(new UpdateEvent(mFlag, Constants.FLOG_START_FLOAT_WINDOW));
        } else if (id == R.id.svc_full_screen) {
            // scanForActivity finds the Activity behind this view's context, and
            // doStartStopFullScreen ignores a null result.
            doStartStopFullScreen(PlayerUtils.scanForActivity(getContext()));
        }
    }
}
