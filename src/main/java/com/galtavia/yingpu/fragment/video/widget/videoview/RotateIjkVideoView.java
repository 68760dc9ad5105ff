/*
 * Extends the IjkVideoView player to change how full-screen is entered and left, by moving the
 * player container between this view and the activity's content root. startFullScreen and
 * stopFullScreen mirror each other. Each finds the host activity and checks the shared
 * mIsFullScreen flag, so a repeated call does nothing. Each then toggles the action bar, the
 * window full-screen flag and the nav-bar view, moves mPlayerContainer, and reports the new player
 * state.
 */
package com.galtavia.yingpu.fragment.video.widget.videoview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

public class RotateIjkVideoView extends IjkVideoView {

    public RotateIjkVideoView(@NonNull Context context) {
        super(context);
    }

    public RotateIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void startFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Without an activity there is no window or content root to work with, so the call does
        // nothing.
        if (activity == null) return;
        if (mIsFullScreen)return;
        PlayerUtils.hideActionBar(getContext());
        // A view can have only one parent, so the container must leave this view before it is
        // added to the content root.
        removeView(mPlayerContainer);
        addView(mHideNavBarView);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentView.addView(mPlayerContainer, params);
        mIsFullScreen = true;
        // full-screen player state
        setPlayerState(PLAYER_FULL_SCREEN);
    }
    @Override
    public void stopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) return;
        if (!mIsFullScreen)return;
        if (mVideoController != null) mVideoController.hide();
        PlayerUtils.showActionBar(getContext());
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Detaching the container from the content root first lets the addView call below re-add
        // it to this view without a parent conflict.
        contentView.removeView(mPlayerContainer);
        removeView(mHideNavBarView);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mPlayerContainer, params);
        mIsFullScreen = false;
        // normal (non-full-screen) player state
        setPlayerState(PLAYER_NORMAL);
    }
}
