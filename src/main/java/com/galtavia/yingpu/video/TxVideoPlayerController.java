/*
 * Inflates the overlay layout, caches its views and routes every tap through onClick by view id.
 * NiceVideoPlayer links itself in through setNiceVideoPlayer when the controller is installed,
 * then pushes state and mode changes into onPlayStateChanged and onPlayModeChanged, which switch
 * parts of the overlay on and off. While a playing state is current, a self-reposting Runnable
 * refreshes the seek bar and time labels every second; every state change and detach stops it. The
 * controller must be installed on a player before any tap or drag, since those handlers call the
 * player directly.
 */
package com.galtavia.yingpu.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galtavia.yingpu.R;

/**
 * NiceVideoPlayer 的控制层：封面、标题栏（返回、听音频、收藏、分享、投屏）、中间播放按钮、
 * 底部进度栏（播放/暂停、进度、全屏）、试看提示、试看结束层。
 * 标题栏按钮、中间播放按钮和试看相关按钮交给播放页面的 BackController 处理；
 * 播放/暂停、拖动进度、全屏由控制层直接操作播放器。
 */
public class TxVideoPlayerController extends FrameLayout implements View.OnClickListener {

    /**
     * Set only through NiceVideoPlayer.setController. Taps and seek-bar releases dereference it
     * without a null check.
     */
    private NiceVideoPlayer mNiceVideoPlayer;

    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mListen;
    private final ImageView mCollect;
    private final ImageView mCenterStart;
    private final TextView mLoading;
    private final View mBottom;
    private final TextView mRestartPause;
    private final TextView mPosition;
    private final SeekBar mSeek;
    private final TextView mDuration;
    private final TextView mFullScreen;
    private final View mTryWatch;
    private final TextView mTryWatchText;
    private final View mTryOver;
    private final View mTryOverReply;
    private final View mPageOver;
    private final View mPageOverReply;
    /** 用户正在拖动进度条 */
    private boolean mTrackingSeek;

    /** 播放中每秒刷新一次进度 */
    private final Runnable mUpdateProgress = new Runnable() {
        @Override
        public void run() {
            // Position and duration are in milliseconds, and the seek bar max is reset to the
            // duration on each tick, so seek-bar progress is also a millisecond position. For
            // example, 754000 ms shows as "12:34".
            long position = mNiceVideoPlayer.getCurrentPosition();
            long duration = mNiceVideoPlayer.getDuration();
            mSeek.setMax((int) duration);
            // While the user drags, the thumb stays where the finger put it, but the time labels
            // keep updating.
            if (!mTrackingSeek) {
                mSeek.setProgress((int) position);
            }
            mPosition.setText(NiceUtil.formatTime(position));
            mDuration.setText(NiceUtil.formatTime(duration));
            // Reposts itself; the loop ends only when onPlayStateChanged or onDetachedFromWindow
            // removes it.
            postDelayed(this, 1000);
        }
    };

    public TxVideoPlayerController(Context context) {
        super(context);
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_tx_video_player_controller, this, true);
        mImage = findViewById(R.id.tx_image);
        mTitle = findViewById(R.id.tx_title);
        mListen = findViewById(R.id.tx_listen);
        mCollect = findViewById(R.id.tx_collect);
        mCenterStart = findViewById(R.id.tx_center_start);
        mLoading = findViewById(R.id.tx_loading);
        mBottom = findViewById(R.id.tx_bottom);
        mRestartPause = findViewById(R.id.tx_restart_pause);
        mPosition = findViewById(R.id.tx_position);
        mSeek = findViewById(R.id.tx_seek);
        mDuration = findViewById(R.id.tx_duration);
        mFullScreen = findViewById(R.id.tx_full_screen);
        mTryWatch = findViewById(R.id.tx_try_watch);
        mTryWatchText = findViewById(R.id.tx_try_watch_text);
        mTryOver = findViewById(R.id.tx_try_over);
        mTryOverReply = findViewById(R.id.tx_try_over_reply);
        mPageOver = findViewById(R.id.tx_page_over);
        mPageOverReply = findViewById(R.id.tx_page_over_reply);

        int[] clickable = {R.id.tx_back, R.id.tx_listen, R.id.tx_collect, R.id.tx_share, R.id.tx_tou_screen,
                R.id.tx_center_start, R.id.tx_restart_pause, R.id.tx_full_screen, R.id.tx_try_watch_start,
                R.id.tx_try_watch_svip, R.id.tx_try_over_reply, R.id.tx_try_over_svip, R.id.tx_page_over_reply,
                R.id.tx_page_over_buy};
        for (int id : clickable) {
            // Each of these ids must exist in the layout; otherwise findViewById returns null and
            // this line throws NullPointerException.
            findViewById(id).setOnClickListener(this);
        }
        // The overlays take the taps on their background, so the controls under them stay covered.
        mTryOver.setOnClickListener(this);
        mPageOver.setOnClickListener(this);
        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTrackingSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTrackingSeek = false;
                // Seeking happens once, when the finger lifts, using the progress in milliseconds.
                // onProgressChanged does nothing, so dragging alone never moves playback.
                mNiceVideoPlayer.seekTo(seekBar.getProgress());
            }
        });
    }

    void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * 封面图，供调用方加载图片
     */
    public ImageView imageView() {
        return mImage;
    }

    /**
     * 开始播放前显示的总时长（毫秒）
     */
    public void setLenght(long length) {
        // Only a placeholder until playback: the progress loop overwrites this label with the real
        // duration every second.
        mDuration.setText(NiceUtil.formatTime(length));
    }

    public void setCollectImage(int resId) {
        mCollect.setImageResource(resId);
    }

    /**
     * true 时收藏按钮显示为不可用（变灰），点击仍交给页面处理
     */
    public void setCollectImg(boolean disabled) {
        mCollect.setAlpha(disabled ? 0.4f : 1f);
    }

    /**
     * true 时听音频按钮显示为不可用（变灰），点击仍交给页面处理
     */
    public void setListenImage(boolean disabled) {
        mListen.setAlpha(disabled ? 0.4f : 1f);
    }

    public void setCenterStartVisible() {
        mCenterStart.setVisibility(VISIBLE);
    }

    public void setCenterStartGone() {
        mCenterStart.setVisibility(GONE);
    }

    /**
     * 显示试看提示，trial 为可试看的分钟数
     */
    public void setTryWatchVisible(String trial) {
        // The text is inserted as given, so "5" shows "可试看5分钟". The center play button is hidden
        // so the two do not overlap.
        mTryWatchText.setText("可试看" + trial + "分钟");
        mCenterStart.setVisibility(GONE);
        mTryWatch.setVisibility(VISIBLE);
    }

    public void setTryWatchGone() {
        mTryWatch.setVisibility(GONE);
    }

    /**
     * 显示试看结束层，canReply 为是否可重新试看
     */
    public void setTryWatchOverVisible(boolean canReply) {
        // With canReply false only the reply button is hidden; the overlay and its SVIP button
        // still show.
        mTryOverReply.setVisibility(canReply ? VISIBLE : GONE);
        mTryOver.setVisibility(VISIBLE);
    }

    public void setTryWatchOverGone() {
        mTryOver.setVisibility(GONE);
    }

    /**
     * 显示课程页的试看结束层，canReply 为是否可重新试看
     */
    public void setVideoPageOverVisible(boolean canReply) {
        // With canReply false only the reply button is hidden; the overlay and its buy button
        // still show.
        mPageOverReply.setVisibility(canReply ? VISIBLE : GONE);
        mPageOver.setVisibility(VISIBLE);
    }

    public void setVideoPageOverGone() {
        mPageOver.setVisibility(GONE);
    }

    void onPlayStateChanged(int playState) {
        // Each change first stops the progress loop and hides the loading text, so every case only
        // turns on what it needs. The playing cases restart the loop.
        removeCallbacks(mUpdateProgress);
        mLoading.setVisibility(GONE);
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                mCenterStart.setVisibility(GONE);
                mLoading.setText("正在准备...");
                mLoading.setVisibility(VISIBLE);
                break;
            case NiceVideoPlayer.STATE_PLAYING:
            case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
                mImage.setVisibility(GONE);
                mCenterStart.setVisibility(GONE);
                mBottom.setVisibility(VISIBLE);
                mRestartPause.setText("暂停");
                // Posted rather than run directly, so the first refresh happens on the next pass
                // of the message queue.
                post(mUpdateProgress);
                break;
            case NiceVideoPlayer.STATE_PAUSED:
            case NiceVideoPlayer.STATE_BUFFERING_PAUSED:
                // Paused leaves the cover and bottom bar as the playing state set them. Only the
                // button label changes, and the progress loop stays stopped.
                mRestartPause.setText("播放");
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                mImage.setVisibility(VISIBLE);
                mBottom.setVisibility(GONE);
                // The restored center button goes to BackController.isBuyBut, so replaying after
                // completion is decided by the page, not here.
                mCenterStart.setVisibility(VISIBLE);
                break;
            case NiceVideoPlayer.STATE_ERROR:
                mLoading.setText("播放错误，请重试");
                mLoading.setVisibility(VISIBLE);
                // Error leaves the bottom bar and cover as they were and shows the center button,
                // which is again routed through the page.
                mCenterStart.setVisibility(VISIBLE);
                break;
            case NiceVideoPlayer.STATE_IDLE:
                // Reached through releasePlayer: the cover returns and the bottom bar hides, while
                // the center button keeps its visibility.
                mImage.setVisibility(VISIBLE);
                mBottom.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    void onPlayModeChanged(int playMode) {
        mFullScreen.setText(playMode == NiceVideoPlayer.MODE_FULL_SCREEN ? "退出全屏" : "全屏");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the progress loop so it does not keep reposting after the overlay leaves the
        // window.
        removeCallbacks(mUpdateProgress);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tx_restart_pause) {
            // From paused, completed, idle or error this calls start(). While preparing, start()
            // does nothing, so the tap is ignored.
            if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
                mNiceVideoPlayer.pause();
            } else {
                mNiceVideoPlayer.start();
            }
            return;
        }
        // Full screen toggles here without asking the page.
        if (id == R.id.tx_full_screen) {
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            } else {
                mNiceVideoPlayer.enterFullScreen();
            }
            return;
        }
        BackController backController = mNiceVideoPlayer.getBackController();
        // Without a BackController every remaining tap is dropped. Taps on the two overlay
        // backgrounds match no branch below, so they are consumed without effect.
        if (backController == null) return;
        if (id == R.id.tx_back) {
            // 全屏时返回键先退出全屏
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            } else {
                backController.backBut();
            }
        } else if (id == R.id.tx_listen) {
            backController.listenBut();
        } else if (id == R.id.tx_collect) {
            backController.collectBut();
        } else if (id == R.id.tx_share) {
            backController.shareBut();
        } else if (id == R.id.tx_tou_screen) {
            backController.touScreen();
        } else if (id == R.id.tx_center_start) {
            backController.isBuyBut();
        } else if (id == R.id.tx_try_watch_start) {
            backController.tryWatchStartBtn();
        } else if (id == R.id.tx_try_watch_svip) {
            backController.tryWatchStartSVipBtn();
        } else if (id == R.id.tx_try_over_reply) {
            backController.tryWatchOverReply();
        } else if (id == R.id.tx_try_over_svip) {
            backController.tryWatchOverSVipBtn();
        } else if (id == R.id.tx_page_over_reply) {
            backController.tryWatchVideoPageReply();
        } else if (id == R.id.tx_page_over_buy) {
            backController.overJoinSingleBuy();
        }
    }
}
