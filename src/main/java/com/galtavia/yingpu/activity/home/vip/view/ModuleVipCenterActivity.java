/*
 * Runs the member center. init finds the views and routes the open button and three entry texts to
 * onClick. onResume fills the user name and SVIP state from SharedPreferencesUtil each time the
 * page comes to the front. onClick opens SVipPayActivity with fixed extras for the open button, or
 * opens the card, invitation or record page.
 */
package com.galtavia.yingpu.activity.home.vip.view;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.pay.SVipPayActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

/**
 * 会员中心：显示当前 SVIP 状态，可开通/续费 SVIP，并进入会员卡赠送、邀请好友和邀请记录
 */
public class ModuleVipCenterActivity extends BaseActivity {
    private TextView name_tv;
    private TextView state_tv;
    private Button open_btn;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.module_activity_vip_center);
    }

    @Override
    protected void init() {
        setTalkingDataString("安卓-会员中心");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        name_tv = findViewById(R.id.vip_center_name_tv);
        state_tv = findViewById(R.id.vip_center_state_tv);
        open_btn = findViewById(R.id.vip_center_open_btn);
        // The views passed here must carry the ids that onClick switches on, or their clicks do
        // nothing.
        setOnClick(open_btn, findViewById(R.id.vip_center_card_tv),
                findViewById(R.id.vip_center_invitation_tv), findViewById(R.id.vip_center_record_tv));
    }

    @Override
    protected void onResume() {
        // Reading preferences here rather than in init picks up a status changed on another screen
        // when the user comes back.
        super.onResume();
        // 支付成功后 PayConfirmActivity 会把 SVIP 标记写为 "1"，回到本页时刷新
        name_tv.setText(SharedPreferencesUtil.getUserName(this));
        // Only the exact string "1" counts as SVIP. Null or any other value shows the not-member
        // text and the open label.
        if ("1".equals(SharedPreferencesUtil.getIsSVIP(this))) {
            state_tv.setText("SVIP有效期至" + SharedPreferencesUtil.getSVIPTime(this));
            open_btn.setText("立即续费");
        } else {
            state_tv.setText("您还不是SVIP会员");
            open_btn.setText("立即开通");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vip_center_open_btn:
                Intent intent = new Intent(this, SVipPayActivity.class);
                // The same fixed extras are sent for both opening and renewing, since the button's
                // label is the only thing that changes.
                intent.putExtra("type", 4);
                intent.putExtra("buy_type", 1);
                startActivity(intent);
                break;
            case R.id.vip_center_card_tv:
                startActivity(new Intent(this, ModuleVipCardActivity.class));
                break;
            case R.id.vip_center_invitation_tv:
                startActivity(new Intent(this, ModuleVipInvitationActivity.class));
                break;
            case R.id.vip_center_record_tv:
                startActivity(new Intent(this, ModuleVipRecordListActivity.class));
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {

    }
}
