/*
 * Activity whose behaviour comes entirely from the Umeng WeChat callback activity.
 */
package com.galtavia.yingpu.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    // 只需要继承即可，其他什么都不用做
}
