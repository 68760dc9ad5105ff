// Stand-in for TalkingData's TCAgent: page statistics are not sent anywhere, so the calls do nothing.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
