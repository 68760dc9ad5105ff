/*
 * Drives one MediaPlayer through a small state machine. start() moves from idle to preparing and,
 * once prepared, to playing, then toggles between paused and playing, while MediaPlayer listeners
 * report buffering, completion and errors. Every state change goes through setState, which
 * forwards it to the controller overlay so the UI follows. setUp must come before the first
 * start(), and the Surface from the TextureView is attached whenever both it and the MediaPlayer
 * exist, in either order. Full screen reparents the container holding video and controller into
 * the Activity's content view.
 */
package com.galtavia.yingpu.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.util.PlayerUtils;

import java.io.IOException;
import java.util.Map;

/**
 * 视频播放器：系统 MediaPlayer 解码，画面画在 TextureView 上，控制层（TxVideoPlayerController）盖在上面。
 * setUp 设置地址，start 第一次调用时开始准备并在准备好后播放，之后在暂停/播放间切换；
 * 播放完成时回调 NVPCompleteListener。全屏时把播放区移到 Activity 的内容区并横屏。
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    /** 播放器类型：系统 MediaPlayer（本项目只有这一种） */
    public static final int TYPE_NATIVE = 222;

    /**
     * mCurrentState holds one of these values and is written only by setState.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    /**
     * mCurrentMode is changed only by enterFullScreen and exitFullScreen.
     */
    public static final int MODE_NORMAL = 10;
    public static final int MODE_FULL_SCREEN = 11;

    private int mPlayerType = TYPE_NATIVE;
    private int mCurrentState = STATE_IDLE;
    private int mCurrentMode = MODE_NORMAL;

    /**
     * Holds the TextureView and the controller, so both move together when full screen reparents
     * it.
     */
    private final FrameLayout mContainer;
    private final TextureView mTextureView;
    /**
     * Exists only while the TextureView's SurfaceTexture is available. It is null before that and
     * after the texture is destroyed.
     */
    private Surface mSurface;
    private MediaPlayer mMediaPlayer;
    private String mUrl;
    private Map<String, String> mHeaders;

    private TxVideoPlayerController mController;
    private BackController mBackController;
    private NVPCompleteListener mCompleteListener;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(Color.BLACK);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        mContainer.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
    }

    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        // Removing the old overlay first keeps a single controller in the container. The new one
        // is added after the TextureView, so it draws on top of the video.
        if (mController != null) {
            mContainer.removeView(mController);
        }
        mController = controller;
        mController.setNiceVideoPlayer(this);
        mContainer.addView(mController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBackController(BackController backController) {
        mBackController = backController;
    }

    BackController getBackController() {
        return mBackController;
    }

    public void setOnCompleteListener(NVPCompleteListener listener) {
        mCompleteListener = listener;
    }

    public void start() {
        // In STATE_IDLE there is never a MediaPlayer, so registering with the manager (which
        // releases any other current player) and opening a fresh one replaces nothing. While
        // preparing, playing or buffering-playing the call does nothing, so repeated taps cannot
        // open a second MediaPlayer.
        switch (mCurrentState) {
            case STATE_IDLE:
                NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
                openMediaPlayer();
                break;
            case STATE_PAUSED:
            case STATE_COMPLETED:
                // From PlaybackCompleted, MediaPlayer.start() plays again from the beginning.
                mMediaPlayer.start();
                setState(STATE_PLAYING);
                break;
            case STATE_BUFFERING_PAUSED:
                mMediaPlayer.start();
                setState(STATE_BUFFERING_PLAYING);
                break;
            case STATE_ERROR:
                // The failed MediaPlayer is released first, so the controller briefly sees
                // STATE_IDLE before STATE_PREPARING.
                releasePlayer();
                openMediaPlayer();
                break;
            default:
                break;
        }
    }

    public void pause() {
        // Only the two playing states pause. During preparation this does nothing, and onPrepared
        // will still start playback.
        if (mCurrentState == STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        } else if (mCurrentState == STATE_BUFFERING_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_BUFFERING_PAUSED);
        }
    }

    public void seekTo(long pos) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo((int) pos);
        }
    }

    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    public boolean isBufferingPlaying() {
        return mCurrentState == STATE_BUFFERING_PLAYING;
    }

    public boolean isFullScreen() {
        return mCurrentMode == MODE_FULL_SCREEN;
    }

    public long getCurrentPosition() {
        // Position and duration read 0 while preparing and when no MediaPlayer exists.
        return mMediaPlayer != null && mCurrentState != STATE_PREPARING ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mMediaPlayer != null && mCurrentState != STATE_PREPARING ? mMediaPlayer.getDuration() : 0;
    }

    private void openMediaPlayer() {
        // This is reached only when no live MediaPlayer exists: from idle, where there is none, or
        // from error after releasePlayer.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setScreenOnWhilePlaying(true);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts as soon as preparation finishes; there is no
                // prepared-but-waiting state.
                mp.start();
                setState(STATE_PLAYING);
            }
        });
        mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Buffering only swaps a playing or paused state for its buffering twin and back.
                // Buffering reported in any other state is ignored.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    if (mCurrentState == STATE_PLAYING) setState(STATE_BUFFERING_PLAYING);
                    if (mCurrentState == STATE_PAUSED) setState(STATE_BUFFERING_PAUSED);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    if (mCurrentState == STATE_BUFFERING_PLAYING) setState(STATE_PLAYING);
                    if (mCurrentState == STATE_BUFFERING_PAUSED) setState(STATE_PAUSED);
                }
                return true;
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The state is set before the listener runs, so a start() called from inside
                // videoComplete replays from the beginning.
                setState(STATE_COMPLETED);
                if (mCompleteListener != null) {
                    mCompleteListener.videoComplete();
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and videoComplete is not fired for a failure.
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(getContext().getApplicationContext(), Uri.parse(mUrl), mHeaders);
            // If the TextureView is not ready yet, onSurfaceTextureAvailable attaches the Surface
            // later.
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            mMediaPlayer.prepareAsync();
            // Only IOException is turned into STATE_ERROR; other exceptions from setDataSource
            // reach the caller of start().
            setState(STATE_PREPARING);
        } catch (IOException e) {
            setState(STATE_ERROR);
        }
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }

    /**
     * 只释放 MediaPlayer，回到未播放状态；地址和控制层保留，可再次 start
     */
    public void releasePlayer() {
        if (mMediaPlayer != null) {
            // Nulling the field makes getCurrentPosition and getDuration read 0 and lets a later
            // start() open a new MediaPlayer from the kept URL.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        setState(STATE_IDLE);
    }

    /**
     * 退出全屏并释放 MediaPlayer
     */
    public void release() {
        // Leaving full screen first puts the container back in this view and restores the
        // Activity's orientation and window flags before the player goes.
        if (isFullScreen()) {
            exitFullScreen();
        }
        releasePlayer();
    }

    public void enterFullScreen() {
        if (mCurrentMode == MODE_FULL_SCREEN) return;
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Without an Activity behind the context, nothing changes and the mode stays normal.
        if (activity == null) return;
        PlayerUtils.hideActionBar(activity);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A view may have only one parent, so the container must leave this layout before joining
        // the content view, or addView throws IllegalStateException.
        removeView(mContainer);
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        contentView.addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCurrentMode = MODE_FULL_SCREEN;
        if (mController != null) {
            mController.onPlayModeChanged(mCurrentMode);
        }
    }

    public boolean exitFullScreen() {
        if (mCurrentMode != MODE_FULL_SCREEN) return false;
        // Full screen is only entered after an Activity was found from this same context, so this
        // lookup finds it again.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        PlayerUtils.showActionBar(activity);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        contentView.removeView(mContainer);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCurrentMode = MODE_NORMAL;
        if (mController != null) {
            mController.onPlayModeChanged(mCurrentMode);
        }
        // true tells NiceVideoPlayerManager.onBackPressd that the back press was used to leave
        // full screen.
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new Surface is wrapped each time a texture appears. An existing MediaPlayer switches
        // to it at once; otherwise openMediaPlayer picks it up.
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mMediaPlayer != null) {
            // The MediaPlayer is detached before the Surface is released, so it is never left
            // rendering to a released Surface. Returning true lets the TextureView release its
            // SurfaceTexture.
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
