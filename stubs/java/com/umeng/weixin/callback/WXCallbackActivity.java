// Stand-in for UMeng share's WXCallbackActivity: the screen WeChat returns to after a sign-in or a
// share; none is made through WeChat here, so it closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
