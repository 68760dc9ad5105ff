/*
 * Keeps one app-wide video view and moves it between a page's container and a floating system
 * window. startFloatWindow detaches the view from its parent, drops its controller and adds it
 * beneath a close button in an overlay window. stopFloatWindow takes the window down and detaches
 * the view again so that the page can re-add it. While the window is up, pause, resume, reset and
 * onBackPress do nothing. The close button stops the window, releases the player and posts the
 * saved flag back, and tapping the window reopens the class set by setActClass.
 */
package com.galtavia.yingpu.fragment.video.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.galtavia.yingpu.application.MyApplication;
import com.galtavia.yingpu.bean.eventbusBean.UpdateEvent;
import com.galtavia.yingpu.utils.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * 悬浮窗（画中画）管理：全应用共用一个 IjkVideoView，各页面把它放进自己的列表项播放，
 * startFloatWindow 把它移进系统悬浮窗继续播放，stopFloatWindow 把它从悬浮窗取下。
 * 悬浮窗右上角“×”关闭并释放播放器，并发出 UpdateEvent(开启悬浮窗的页面标记, FLOG_COLSE_FLOAT_WINDOW)；
 * 点击悬浮窗回到 setActClass 设置的页面（Activity 时），并带上 videoFullScreenFlag 全屏播放。
 */
public class PIPManager {

    /**
     * Created on the first getInstance call and then reused, so every caller shares the same
     * player and window state.
     */
    private static PIPManager instance;

    private final IjkVideoView mIjkVideoView;
    private final FrameLayout mFloatView;
    private final WindowManager mWindowManager;
    /**
     * True from a completed startFloatWindow until the next stopFloatWindow.
     */
    private boolean mIsShowing;
    private Class mActClass;
    /**
     * Flag given to startFloatWindow. It is cleared only by reset, so the close handler can still
     * read it after the window is down.
     */
    private String mFloatControllerFlag;

    private PIPManager() {
        final Context context = MyApplication.getInstance();
        mIjkVideoView = new IjkVideoView(context);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mFloatView = new FrameLayout(context);
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity class is started. With a null or non-Activity class, the tap
                // does nothing.
                if (mActClass != null && Activity.class.isAssignableFrom(mActClass)) {
                    Intent intent = new Intent(context, mActClass);
                    // Starting an Activity from a non-Activity context requires NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("videoFullScreenFlag", true);
                    context.startActivity(intent);
                }
            }
        });
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(20);
        close.setPadding(16, 0, 16, 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read before reset clears it. stopFloatWindow must run first, because
                // reset returns early while mIsShowing is still true.
                String flag = mFloatControllerFlag;
                stopFloatWindow();
                reset();
                EventBus.getDefault().post(new UpdateEvent(flag, Constants.FLOG_COLSE_FLOAT_WINDOW));
            }
        });
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        mFloatView.addView(close, closeParams);
    }

    public static PIPManager getInstance() {
        if (instance == null) {
            instance = new PIPManager();
        }
        return instance;
    }

    public IjkVideoView getIjkVideoView() {
        return mIjkVideoView;
    }

    /**
     * 把播放器移进悬浮窗。flag 为开启悬浮窗的页面标记，关闭时随事件发回。
     */
    public void startFloatWindow(String flag) {
        // Repeated calls while the window is shown are ignored, so the flag of the first caller is
        // kept.
        if (mIsShowing) return;
        // A view can have only one parent, so it is removed from the page's container before it
        // goes into the window.
        if (mIjkVideoView.getParent() != null) {
            ((ViewGroup) mIjkVideoView.getParent()).removeView(mIjkVideoView);
        }
        // The page's controller stays with the page; the window shows the picture and its own close button.
        mIjkVideoView.setVideoController(null);
        // Index 0 places the video under the close button that the constructor added.
        mFloatView.addView(mIjkVideoView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Example: on a 1080-pixel-wide screen the window is 540 by 303 pixels (540*9/16 gives 303
        // in integer division). It is anchored bottom-right and raised 270 pixels from the bottom.
        int width = MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels / 2;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                width, width * 9 / 16,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.y = width / 2;
        mWindowManager.addView(mFloatView, params);
        // The flag and mIsShowing are set only after addView returns. If addView throws, the
        // manager still counts as not showing.
        mFloatControllerFlag = flag;
        mIsShowing = true;
    }

    /**
     * 关闭悬浮窗，播放器从悬浮窗取下（由页面再放回自己的容器）
     */
    public void stopFloatWindow() {
        if (!mIsShowing) return;
        // The frame leaves the window first, then the player leaves the frame, which leaves the
        // player without a parent for the page to re-add.
        mWindowManager.removeView(mFloatView);
        mFloatView.removeView(mIjkVideoView);
        mIsShowing = false;
    }

    public boolean isStartFloatWindow() {
        return mIsShowing;
    }

    public String getFloatControllerFlag() {
        return mFloatControllerFlag;
    }

    /**
     * 点击悬浮窗时回到的页面
     */
    public void setActClass(Class cls) {
        mActClass = cls;
    }

    /** 页面暂停时暂停播放；悬浮窗中的播放不受影响 */
    public void pause() {
        // While floating, a page pausing must not stop playback in the window.
        if (mIsShowing) return;
        mIjkVideoView.pause();
    }

    public void resume() {
        if (mIsShowing) return;
        mIjkVideoView.resume();
    }

    /** 页面销毁时释放播放器；悬浮窗中的播放不受影响 */
    public void reset() {
        // Does nothing while floating, so a page being destroyed does not end playback in the
        // window.
        if (mIsShowing) return;
        mIjkVideoView.release();
        mIjkVideoView.setVideoController(null);
        mActClass = null;
        mFloatControllerFlag = null;
    }

    /** 全屏时返回键退出全屏，返回是否已处理 */
    public boolean onBackPress() {
        // Returns false while floating. Otherwise the player decides, for example by leaving full
        // screen and returning true.
        return !mIsShowing && mIjkVideoView.onBackPressed();
    }
}
