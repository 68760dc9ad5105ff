package com.galtavia.yingpu.data;

/**
 * 友盟推送所需要的参数集合
 */
public class UMengCommonData {
    /**
     * 传递别名的占位符
     */
    public static final String AliasUserID = "user_id";
    // 直播是通过机构id进行字段判断的tag
    public static final String TAG_ZhiBo = "zhibo_";

    // 培训是通过机构id进行字段判断的tag
    public static final String TAG_LineTrain = "peixun_";
}
