package com.galtavia.yingpu.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.galtavia.yingpu.bean.communityBean.ShareResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Shares through UMeng. The outcome, "分享成功" ("收藏成功" for a WeChat favourite), "分享失败"
 * or "分享取消", goes to the listener set with setListener and is posted as a ShareResult event.
 * shareType and shareId name the shared item for the caller; the share itself does not use them.
 */
public class ShareUtils {

    public interface WeChatResultListener {
        void onResult(String result);
    }

    private static WeChatResultListener listener;

    public static void setListener(WeChatResultListener weChatResultListener) {
        listener = weChatResultListener;
    }

    /**
     * Shares the web page webUrl with its title, description and a thumbnail: the picture at
     * imageUrl, or the resource imageID when imageUrl is empty. With no webUrl, the picture at
     * imageUrl is shared alone.
     */
    public static void shareWeb(Activity activity, String webUrl, String title, String description, String imageUrl,
                                int imageID, SHARE_MEDIA platform, String shareType, String shareId) {
        if (webUrl == null) {
            shareImage(activity, imageUrl, shareType, platform);
            return;
        }
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(TextUtils.isEmpty(imageUrl) ? new UMImage(activity, imageID) : new UMImage(activity, imageUrl));
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
    }

    /** Shares the picture at imageUrl. */
    public static void shareImage(Activity activity, String imageUrl, String shareType, SHARE_MEDIA platform) {
        new ShareAction(activity).setPlatform(platform).withMedia(new UMImage(activity, imageUrl)).setCallback(shareListener).share();
    }

    private static void report(String result) {
        if (listener != null) {
            listener.onResult(result);
        }
        EventBus.getDefault().post(new ShareResult(result));
    }

    private static final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            report(platform == SHARE_MEDIA.WEIXIN_FAVORITE ? "收藏成功" : "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            report("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            report("分享取消");
        }
    };
}
