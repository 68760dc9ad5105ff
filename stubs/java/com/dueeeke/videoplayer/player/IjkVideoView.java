// Stand-in for DKPlayer's IjkVideoView: no video is decoded or drawn; the view keeps its URL, play
// state, player (screen) state and position, and tells its controller of each change.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;

public class IjkVideoView extends FrameLayout implements MediaPlayerControl {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    public static final int PLAYER_TINY_SCREEN = 12;

    /** Holds the (empty) picture and the controller; moved to the window's content in full screen. */
    protected FrameLayout mPlayerContainer;
    /** Added in full screen to keep the navigation bar hidden. */
    protected View mHideNavBarView;
    protected BaseVideoController mVideoController;
    protected boolean mIsFullScreen;
    protected String mCurrentUrl;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected long mCurrentPosition;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHideNavBarView = new View(context);
        mHideNavBarView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void setUrl(String url) {
        mCurrentUrl = url;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) mPlayerContainer.removeView(mVideoController);
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() != null) ((ViewGroup) controller.getParent()).removeView(controller);
            mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) mVideoController.setPlayState(playState);
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) mVideoController.setPlayerState(playerState);
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public int getCurrentPlayerState() {
        return mCurrentPlayerState;
    }

    @Override
    public void start() {
        // Goes straight to playing once a URL is set, without the preparing and prepared states
        // DKPlayer passes through while it opens the media.
        if (mCurrentUrl != null) setPlayState(STATE_PLAYING);
    }

    @Override
    public void pause() {
        if (isPlaying()) setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) setPlayState(STATE_PLAYING);
    }

    public void release() {
        mCurrentPosition = 0;
        setPlayState(STATE_IDLE);
    }

    @Override
    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    @Override
    public long getDuration() {
        // Always 0 in this stub, where DKPlayer answers the length of the loaded media.
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public void seekTo(long pos) {
        mCurrentPosition = pos;
    }

    @Override
    public void startFullScreen() {
        // Only the flag and the player state change here: the container stays inside this view and
        // the navigation bar is not hidden, unlike DKPlayer, which moves the container into the
        // window's content for full screen.
        mIsFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    @Override
    public void stopFullScreen() {
        mIsFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /** Leaves full screen on Back; answers whether it did. */
    public boolean onBackPressed() {
        if (!mIsFullScreen) return false;
        stopFullScreen();
        return true;
    }
}
