/*
 * Shows the welcome layout, then two seconds later queues GO_LOGIN on mHandler. handleMsg answers
 * that message by opening QuickLoginActivity and closing this screen, and onDestroy drops a
 * message still waiting, so a screen left early never jumps.
 */
package com.galtavia.yingpu;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.galtavia.yingpu.activity.login.QuickLoginActivity;
import com.galtavia.yingpu.base.BaseActivity;

/**
 * 欢迎页：未登录时由 SplashActivity 打开，停留两秒后进入快速登录页并关闭自己
 */
public class WelcomeActivity extends BaseActivity {
    private static final int GO_LOGIN = 1;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void init() {
        mHandler.sendEmptyMessageDelayed(GO_LOGIN, 2000);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == GO_LOGIN) {
            startActivity(new Intent(this, QuickLoginActivity.class));
            // Finishing keeps this screen out of the back stack, so Back from the login page does
            // not return here.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 两秒内退出时不再跳转
        mHandler.removeMessages(GO_LOGIN);
    }

    @Override
    public void onClick(View v) {

    }
}
