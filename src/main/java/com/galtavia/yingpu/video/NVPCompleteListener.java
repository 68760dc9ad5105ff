/*
 * Callback that NiceVideoPlayer invokes right after switching to STATE_COMPLETED.
 */
package com.galtavia.yingpu.video;

/**
 * 视频播放完成的回调（NiceVideoPlayer.setOnCompleteListener）。
 */
public interface NVPCompleteListener {
    void videoComplete();
}
