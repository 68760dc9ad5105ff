package com.galtavia.yingpu.application;

import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;

import com.hpplay.sdk.source.browse.api.ILelinkServiceManager;
import com.hpplay.sdk.source.browse.api.LelinkServiceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It keeps the list of opened activities so that they can all be finished at
 * once, the cast service manager, and the one MediaPlayer that the audio screens share with its
 * state: PlayerState.STATUE_PLAY, STATUE_PAUSE, STATUE_RESET (reset, loading a track) or -1 (not
 * initialised).
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private static MediaPlayer mediaPlayer;
    private static int state;
    /** true while the shared player holds no track (before the first one, or after a close). */
    private static boolean isDestory;

    private final List<Activity> activityList = new ArrayList<>();
    private ILelinkServiceManager lelinkServiceManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mediaPlayer = null;
        state = -1;
        isDestory = true;
        lelinkServiceManager = LelinkServiceManager.getInstance(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    //添加Activity到容器中
    public void pushOneActivity(Activity activity) {
        activityList.add(activity);
    }

    //从容器中移除已销毁的Activity
    public void removeOneActivity(Activity activity) {
        activityList.remove(activity);
    }

    //结束所有Activity
    public void finishAllActivity() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    public ILelinkServiceManager getLinkServiceManager() {
        return lelinkServiceManager;
    }

    public static synchronized MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    public static int getMediaPlayerState() {
        return state;
    }

    public static void setState(int mState) {
        state = mState;
    }

    public static boolean isIsDestory() {
        return isDestory;
    }

    public static void setIsDestory(boolean destory) {
        isDestory = destory;
    }
}
