/*
 * Every accessor goes through sp() and the private putString/getString helpers, so each value sits
 * under one fixed key in the private file named by FILE_NAME. Writes call commit(), which saves
 * synchronously on the calling thread before returning. Besides the string fields, the file also
 * holds a boolean first-login flag and long per-user, per-lesson trial times, and cleanData wipes
 * all of them together.
 */
package com.galtavia.yingpu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored session of the signed-in user and a few device settings, all in one preferences
 * file. Text values read "" when nothing is stored.
 */
public class SharedPreferencesUtil {

    /**
     * All keys below live in this one file. Renaming it leaves previously stored values behind in
     * the old file, and every getter would then read its default.
     */
    private static final String FILE_NAME = "user_info";

    /**
     * Looks the file up on each call. Android returns the same SharedPreferences instance for the
     * same name within a process, so all callers share one in-memory copy.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        // commit() blocks until the value is written, and its boolean success result is not
        // checked. Passing null stores a removal, so the matching getter then reads "".
        sp(context).edit().putString(key, value).commit();
    }

    private static String getString(Context context, String key) {
        // Because of the "" default, a missing key and a stored empty string look the same to
        // callers. Reading a key that holds a non-string value throws ClassCastException.
        return sp(context).getString(key, "");
    }

    /** Removes everything stored in the file. */
    public static void cleanData(Context context) {
        // After this, getFirstLogin reads true again and every live trial time reads 0, not only
        // the session strings.
        sp(context).edit().clear().commit();
    }

    //登录状态，登录成功为"success"
    public static void setState(Context context, String state) {
        putString(context, "state", state);
    }

    public static String getState(Context context) {
        return getString(context, "state");
    }

    public static void setToken(Context context, String token) {
        putString(context, "token", token);
    }

    public static String getToken(Context context) {
        return getString(context, "token");
    }

    public static void setUserId(Context context, String userId) {
        putString(context, "user_id", userId);
    }

    public static String getUserId(Context context) {
        return getString(context, "user_id");
    }

    public static void setUserName(Context context, String userName) {
        putString(context, "user_name", userName);
    }

    public static String getUserName(Context context) {
        return getString(context, "user_name");
    }

    public static void setNiCheng(Context context, String niCheng) {
        putString(context, "user_nicheng", niCheng);
    }

    public static void setPhone(Context context, String phone) {
        putString(context, "phone", phone);
    }

    public static String getPhone(Context context) {
        return getString(context, "phone");
    }

    public static void setPass(Context context, String pass) {
        putString(context, "pass", pass);
    }

    //头像地址
    public static void setHeadUril(Context context, String headUrl) {
        putString(context, "user_head", headUrl);
    }

    public static String getHeadUril(Context context) {
        return getString(context, "user_head");
    }

    //用户编码
    public static void setUserCode(Context context, String userCode) {
        putString(context, "user_code", userCode);
    }

    public static String getUserCode(Context context) {
        return getString(context, "user_code");
    }

    //用户二维码
    public static void setCodeImage(Context context, String codeImage) {
        putString(context, "user_codeimg", codeImage);
    }

    public static String getCodeImage(Context context) {
        return getString(context, "user_codeimg");
    }

    //扫码权限
    public static void setQRCodePower(Context context, String power) {
        putString(context, "sweep_power", power);
    }

    public static String getQRCodePower(Context context) {
        return getString(context, "sweep_power");
    }

    //是否SVIP，"1"为SVIP
    public static void setIsSVIP(Context context, String isSvip) {
        putString(context, "is_svip", isSvip);
    }

    public static String getIsSVIP(Context context) {
        return getString(context, "is_svip");
    }

    //SVIP有效期
    public static void setSVIPTime(Context context, String time) {
        putString(context, "svip_time", time);
    }

    public static String getSVIPTime(Context context) {
        return getString(context, "svip_time");
    }

    //余额
    public static void setYuE(Context context, String balance) {
        putString(context, "balance", balance);
    }

    public static String getYuE(Context context) {
        return getString(context, "balance");
    }

    //积分
    public static void setIntegral(Context context, String integral) {
        putString(context, "integral", integral);
    }

    public static String getIntegral(Context context) {
        return getString(context, "integral");
    }

    //金币
    public static void setUserGolds(Context context, String golds) {
        putString(context, "user_golds", golds);
    }

    public static String getUserGolds(Context context) {
        return getString(context, "user_golds");
    }

    //今日积分
    public static void setUser_daypoins(Context context, String daypoins) {
        putString(context, "user_daypoins", daypoins);
    }

    public static String getUser_daypoins(Context context) {
        return getString(context, "user_daypoins");
    }

    //推送设备号
    public static String getDeviceToken(Context context) {
        return getString(context, "device_token");
    }

    //首次登录显示引导
    public static void setFirstLogin(Context context, boolean firstLogin) {
        sp(context).edit().putBoolean("first_login", firstLogin).commit();
    }

    public static boolean getFirstLogin(Context context) {
        // Defaults to true, so a fresh install counts as a first login until setFirstLogin(false)
        // is stored.
        return sp(context).getBoolean("first_login", true);
    }

    //直播已试看的毫秒数，按用户和直播分开记录
    public static void setLiveTrialTime(Context context, String userId, String aId, long time) {
        // The key joins both ids: user "42" and lesson "7" give "live_trial_42_7", so each user
        // keeps a separate count for each lesson.
        sp(context).edit().putLong("live_trial_" + userId + "_" + aId, time).commit();
    }

    public static long getLiveTrialTime(Context context, String userId, String aId) {
        // Reads 0 when nothing was recorded for that pair, meaning no trial time has been used
        // yet.
        return sp(context).getLong("live_trial_" + userId + "_" + aId, 0);
    }
}
