/*
 * Routes the user at startup: a stored state of "success" opens MainActivity and posts a login
 * record with the saved token, while any other state opens WelcomeActivity. setOnCreate does this
 * at once and finishes the splash.
 */
package com.galtavia.yingpu.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;

import com.galtavia.yingpu.WelcomeActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {

    @Override
    protected void setOnCreate() {
        //如果用户已经登录 跳转到首页 否则跳转到欢迎页
        Intent intent = new Intent();
        // Calling equals on the returned state means getState must not return null.
        if (SharedPreferencesUtil.getState(this).equals("success")) {
            intent.setClass(this, MainActivity.class);
            Map<String, String> map = new HashMap<>();
            map.put("token", SharedPreferencesUtil.getToken(this));
            // The record request goes out with tag 0 and no dialog, and its reply reaches the
            // empty handleMsg.
            getData(0, "https://teacher.example/API/Record/login", map, null);
        } else {
            intent.setClass(this, WelcomeActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void init() {
        LogBaseInfo("SplashActivity");
    }

    /**
     * Two seconds in total with one-second ticks; onTick does nothing, so only onFinish acts,
     * repeating the routing of setOnCreate.
     */
    CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            Intent intent = new Intent();
            if (SharedPreferencesUtil.getState(SplashActivity.this).equals("success")) {
                intent.setClass(SplashActivity.this, MainActivity.class);
                Map<String, String> map = new HashMap<>();
                map.put("token", SharedPreferencesUtil.getToken(SplashActivity.this));
                getData(0, "https://teacher.example/API/Record/login", map, null);
            } else {
                intent.setClass(SplashActivity.this, WelcomeActivity.class);
            }
            startActivity(intent);
            finish();
            return;
        }
    };

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void onClick(View v) {

    }

}
