/*
 * Lazily created singleton that tracks the one NiceVideoPlayer last started from idle. It releases
 * the previous player when a different one registers, and lets an Activity's back key leave full
 * screen first.
 */
package com.galtavia.yingpu.video;

/**
 * 记录当前正在使用的 NiceVideoPlayer，保证同一时间只有一个播放器在播放。
 */
public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mVideoPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return mVideoPlayer;
    }

    /**
     * 换成另一个播放器时先释放原来的
     */
    public void setCurrentNiceVideoPlayer(NiceVideoPlayer videoPlayer) {
        // Re-registering the same player is a no-op, so a player's own start() never releases
        // itself.
        if (mVideoPlayer != videoPlayer) {
            releaseNiceVideoPlayer();
            mVideoPlayer = videoPlayer;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            // Cleared after release, so later back presses return false until another player
            // starts.
            mVideoPlayer = null;
        }
    }

    /**
     * 当前播放器全屏时退出全屏并返回 true，表示返回键已处理
     */
    public boolean onBackPressd() {
        if (mVideoPlayer != null && mVideoPlayer.isFullScreen()) {
            return mVideoPlayer.exitFullScreen();
        }
        return false;
    }
}
