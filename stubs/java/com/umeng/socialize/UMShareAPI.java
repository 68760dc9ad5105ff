// Stand-in for UMeng share's UMShareAPI: no platform app is reached. Sign-in answers onComplete with
// a profile made from the platform's name, so the login goes on to the app's server.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context.getApplicationContext());
        if (sInstance == null) sInstance = new UMShareAPI();
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        // Answers true for every platform, where UMeng checks whether that platform's app is
        // installed.
        return true;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile(platform));
            }
        });
    }

    /** The keys the platforms answer with; Weibo gives no openid. */
    private static Map<String, String> profile(SHARE_MEDIA platform) {
        String name = platform.name().toLowerCase(Locale.US);
        Map<String, String> data = new HashMap<>();
        data.put("uid", name + "-uid");
        if (platform != SHARE_MEDIA.SINA) data.put("openid", name + "-openid");
        data.put("unionid", name + "-unionid");
        data.put("access_token", name + "-access-token");
        data.put("refresh_token", name + "-refresh-token");
        data.put("expires_in", "7776000");
        data.put("name", name + " user");
        data.put("gender", "男");
        data.put("iconurl", "");
        return data;
    }

    /**
     * Ignores the result, which UMeng passes on to the platform's handler to finish a sign-in or a
     * share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
