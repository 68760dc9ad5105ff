/*
 * Shows the share panel as a full screen and turns each option into an action. Cancel closes it
 * and the QR-code option opens TwoCodeActivity. The three social options share one web link
 * through ShareUtils, to WeChat chat, WeChat Moments or QQ. The link is the fixed share URL with
 * the user's stored invite code appended, so each user shares a personal link. The UMShareAPI
 * overrides pass activity results and saved state to the share SDK, so it can report outcomes
 * after the external app returns.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.forfriend.TwoCodeActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.utils.ShareDefaultcontent;
import com.galtavia.yingpu.utils.ShareUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

/**
 * 为朋友推荐：二维码及分享
 */
public class RecommendForFriendActivity extends BaseActivity {

    /**
     * init looks up all five views, and every one of them sends its clicks to this activity's
     * onClick.
     */
    TextView cancel;
    LinearLayout ewm;
    LinearLayout wxhy;
    LinearLayout pyq;
    LinearLayout qq;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.pop_share);
    }

    @Override
    protected void init() {
        cancel = (TextView) findViewById(R.id.pop_share_cancel);
        cancel.setOnClickListener(this);
        ewm = (LinearLayout) findViewById(R.id.pop_share_ewm);
        ewm.setOnClickListener(this);
        wxhy = (LinearLayout) findViewById(R.id.pop_share_wxhy);
        wxhy.setOnClickListener(this);
        pyq = (LinearLayout) findViewById(R.id.pop_share_wxpyq);
        pyq.setOnClickListener(this);
        qq = (LinearLayout) findViewById(R.id.pop_share_qq);
        qq.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the share SDK would not see the result delivered when the
        // chosen app returns here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_share_cancel:
                this.finish();
                break;
            case R.id.pop_share_ewm:
                startActivity(new Intent(this, TwoCodeActivity.class));
                // Finishing after launching the QR page keeps the share panel off the back stack,
                // so Back from the QR page skips it.
                this.finish();
                break;
            case R.id.pop_share_wxhy:
                // The three share branches differ only in the target platform. The link ends in
                // the stored user code, so with code "A1" it is the share URL followed by "A1".
                ShareUtils.shareWeb(this, ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(this),
                        ShareDefaultcontent.title,
                        ShareDefaultcontent.text,
                        "",
                        R.mipmap.share_logo,
                        SHARE_MEDIA.WEIXIN,
                        "7",
                        "");
                break;
            case R.id.pop_share_wxpyq:
                ShareUtils.shareWeb(this, ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(this),
                        ShareDefaultcontent.title,
                        ShareDefaultcontent.text,
                        "",
                        R.mipmap.share_logo,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        "7",
                        "");
                break;
            case R.id.pop_share_qq:
                ShareUtils.shareWeb(this, ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(this),
                        ShareDefaultcontent.title,
                        ShareDefaultcontent.text,
                        "",
                        R.mipmap.share_logo,
                        SHARE_MEDIA.QQ,
                        "7",
                        "");
                break;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share SDK keep its own state if this activity is recreated while the external
        // app is in front.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
}
