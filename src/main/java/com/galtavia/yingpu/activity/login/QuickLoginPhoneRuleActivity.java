/*
 * Shows the quick-login phone rule screen and closes it by itself two seconds after it is created.
 * onClick finishes the screen when the clicked view is any of the four row views in its switch.
 */
package com.galtavia.yingpu.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.galtavia.yingpu.R;

public class QuickLoginPhoneRuleActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout ll01;
    private LinearLayout ll02;
    private LinearLayout ll03;
    private LinearLayout ll04;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login_phone_rule);

        //添加定时器
        CountDownTimer timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                QuickLoginPhoneRuleActivity.this.finish();
            }
        };
        timer.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.q_l_p_r_ll_01:
                finish();
                break;
            case R.id.q_l_p_r_ll_02:
                finish();
                break;
            case R.id.q_l_p_r_ll_03:
                finish();
                break;
            case R.id.q_l_p_r_ll_04:
                finish();
                break;
        }
    }
}
