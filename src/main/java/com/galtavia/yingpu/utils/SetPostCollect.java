/*
 * Each method builds the fields that every request shares with params, adds any fields its action
 * needs, and posts them to one of two endpoints with that action's tag. The BaseActivity and
 * BaseFragmentActivity methods send the same fields; only the type of screen differs.
 */
package com.galtavia.yingpu.utils;

import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.base.BaseFragmentActivity;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;

import java.util.HashMap;
import java.util.Map;

/**
 * Collect (收藏) and cancel-collect requests for a screen. The request goes out through the
 * screen's own getData, so the reply comes back to its handleMsg under 83 (collect) and 84
 * (cancel). The F variants are for screens on BaseFragmentActivity.
 */
public class SetPostCollect {

    private static final String URL_COLLECT = "https://app-server.example/API/Index/shoucang";
    private static final String URL_COLLECT_CANCEL = "https://app-server.example/API/Index/shoucangqx";

    /**
     * token, a_id and leixing go into every request. The map is new on each call, so one caller's
     * added fields never reach another request.
     */
    private static Map<String, String> params(String a_id, String token, String leixing) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("a_id", a_id);
        params.put("leixing", leixing);
        return params;
    }

    public static void setCollect(BaseActivity activity, String a_id, String token, String leixing, String info_name) {
        Map<String, String> params = params(a_id, token, leixing);
        params.put("info_name", info_name);
        // The screen's own dialog field is passed along with the request.
        activity.getData(TagConfig.TAG_COLLECT, URL_COLLECT, params, activity.dialog, HTTP_METHOD.POST);
    }

    /**
     * Cancelling sends no info_name, only the three shared fields.
     */
    public static void setCancelCollect(BaseActivity activity, String a_id, String token, String leixing) {
        activity.getData(TagConfig.TAG_COLLECT_CANCEL, URL_COLLECT_CANCEL, params(a_id, token, leixing), activity.dialog, HTTP_METHOD.POST);
    }

    public static void setCollectF(BaseFragmentActivity activity, String a_id, String token, String leixing, String info_name) {
        Map<String, String> params = params(a_id, token, leixing);
        params.put("info_name", info_name);
        activity.getData(TagConfig.TAG_COLLECT, URL_COLLECT, params, activity.dialog, HTTP_METHOD.POST);
    }

    /** For a lesson (kc_id) inside the course a_id. */
    public static void setCollectF(BaseFragmentActivity activity, String a_id, String kc_id, String token, String leixing, String info_name) {
        // This overload and the shorter one take only Strings, so argument order is the only
        // guard: swapping kc_id and token would send the token as the lesson id.
        Map<String, String> params = params(a_id, token, leixing);
        params.put("kc_id", kc_id);
        params.put("info_name", info_name);
        activity.getData(TagConfig.TAG_COLLECT, URL_COLLECT, params, activity.dialog, HTTP_METHOD.POST);
    }

    public static void setCancelCollectF(BaseFragmentActivity activity, String a_id, String token, String leixing) {
        activity.getData(TagConfig.TAG_COLLECT_CANCEL, URL_COLLECT_CANCEL, params(a_id, token, leixing), activity.dialog, HTTP_METHOD.POST);
    }

    public static void setCancelCollectF(BaseFragmentActivity activity, String a_id, String kc_id, String token, String leixing) {
        // The lesson cancel mirrors the lesson collect, but leaves out info_name.
        Map<String, String> params = params(a_id, token, leixing);
        params.put("kc_id", kc_id);
        activity.getData(TagConfig.TAG_COLLECT_CANCEL, URL_COLLECT_CANCEL, params, activity.dialog, HTTP_METHOD.POST);
    }
}
