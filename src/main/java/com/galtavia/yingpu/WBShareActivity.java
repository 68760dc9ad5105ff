/*
 * Extends the Umeng library's WBShareCallBackActivity without adding or overriding anything, so
 * all its behavior is inherited.
 */
package com.galtavia.yingpu;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
