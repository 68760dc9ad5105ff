package com.galtavia.yingpu.video;

/**
 * 播放器控制层上各按钮的点击回调，由播放页面实现（NiceVideoPlayer.setBackController）。
 */
public interface BackController {
    /** 返回 */
    void backBut();

    /** 听音频 */
    void listenBut();

    /** 收藏 */
    void collectBut();

    /** 中间的播放按钮：由页面判断是否已购买、能否试看，再决定开始播放或去购买 */
    void isBuyBut();

    /** 分享 */
    void shareBut();

    /** 投屏 */
    void touScreen();

    /** 试看提示上的“开始试看” */
    void tryWatchStartBtn();

    /** 试看提示上的“开通SVIP” */
    void tryWatchStartSVipBtn();

    /** 试看结束后的“重新试看” */
    void tryWatchOverReply();

    /** 试看结束后的“开通SVIP” */
    void tryWatchOverSVipBtn();

    /** 课程页试看结束后的“重新试看” */
    void tryWatchVideoPageReply();

    /** 课程页试看结束后的“加入单课购买” */
    void overJoinSingleBuy();
}
