package com.galtavia.yingpu.utils;

import android.content.Context;

import com.galtavia.yingpu.bean.video.VideoIntro;

/**
 * What the user may open of a course: bought, SVIP, or a course sold only singly.
 */
public class BuyPermissionsUtil {

    public static boolean hasBuy(VideoIntro.DataBean.InfoBean item) {
        return item.getIf_buy() == 1;
    }

    public static boolean isSVIP(Context context) {
        return "1".equals(SharedPreferencesUtil.getIsSVIP(context));
    }

    /** The course can only be bought on its own; SVIP does not open it. */
    public static boolean isOnlyBuy(VideoIntro.DataBean.InfoBean item) {
        return "1".equals(item.getOnly_buy());
    }
}
