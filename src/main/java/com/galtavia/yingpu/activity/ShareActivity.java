/*
 * Shows a share sheet with five targets, reading the link, title, text and flags from intent
 * extras. A missing extra is replaced by "". Each tap calls ShareUtils.shareWeb with the
 * SHARE_MEDIA constant for its row. When no link was supplied, the share uses
 * ShareDefaultcontent's url followed by the stored user code. The QQ and QZONE rows first require
 * both external-storage permissions and mounted storage. Activity results and saved state are
 * forwarded to UMShareAPI.
 */
package com.galtavia.yingpu.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.ShareDefaultcontent;
import com.galtavia.yingpu.utils.ShareUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

public class ShareActivity extends BaseActivity {

    private LinearLayout share_xl, share_wx, share_pyq, share_qq, share_qqkj;
    private TextView share_cancel;

    /**
     * shareType and shareId are handed unchanged to every shareWeb call, including the fallback
     * shares.
     */
    private String shareType = "", shareId = "", share_title, share_content, share_url;
    private int share_pic;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_share);
    }

    @Override
    protected void init() {

        share_url = getIntent().getStringExtra("weixin_share_url") == null ? "" : getIntent().getStringExtra("weixin_share_url");
        share_title = getIntent().getStringExtra("weixin_share_title") == null ? "" : getIntent().getStringExtra("weixin_share_title");
        share_content = getIntent().getStringExtra("weixin_share_content") == null ? "" : getIntent().getStringExtra("weixin_share_content");
        LogBaseInfo("share_url=" + share_url);
        LogBaseInfo("share_content=" + share_content);
        // Defaults to 0 when absent. Only the WEIXIN row checks it.
        share_pic = getIntent().getIntExtra("share_pic", 0);
        shareType = getIntent().getStringExtra("shareType") == null ? "" : getIntent().getStringExtra("shareType");
        shareId = getIntent().getStringExtra("shareId") == null ? "" : getIntent().getStringExtra("shareId");

        share_xl = findViewById(R.id.share_xl);
        share_xl.setOnClickListener(this);
        share_wx = findViewById(R.id.share_wx);
        share_wx.setOnClickListener(this);
        share_pyq = findViewById(R.id.share_pyq);
        share_pyq.setOnClickListener(this);
        share_qqkj = findViewById(R.id.share_qqkj);
        share_qqkj.setOnClickListener(this);
        share_qq = findViewById(R.id.share_qq);
        share_qq.setOnClickListener(this);
        share_cancel = findViewById(R.id.share_cancel);
        share_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_cancel:
                finish();
                break;
            // With a link, the title is share_title if it is non-empty, otherwise
            // ShareDefaultcontent.title. Without a link, the fallback page is shared instead.
            case R.id.share_wx:
                if (share_url != null && !"".equals(share_url)) {
                    if (share_pic == 1) {
                        LogBaseInfo("share_pic == 1");
                        // Unlike the other calls, this passes null in the second argument and
                        // share_url in the fifth, and always uses the default title.
                        ShareUtils.shareWeb(this, null, ShareDefaultcontent.title, share_content, share_url,
                                R.mipmap.share_logo, SHARE_MEDIA.WEIXIN, shareType, shareId);
                    } else {
                        if (share_title != null && !"".equals(share_title)) {
                            ShareUtils.shareWeb(this, share_url, share_title,
                                    share_content, "", R.mipmap.share_logo,
                                    SHARE_MEDIA.WEIXIN, shareType, shareId);
                        } else {
                            ShareUtils.shareWeb(this, share_url, ShareDefaultcontent.title,
                                    share_content, "", R.mipmap.share_logo,
                                    SHARE_MEDIA.WEIXIN, shareType, shareId);
                        }
                    }

                } else {
                    ShareToRegisterPage(SHARE_MEDIA.WEIXIN);
                }

                break;
            // Follows the same rule as the non-share_pic WEIXIN path, but targets
            // SHARE_MEDIA.WEIXIN_CIRCLE. share_pic is not consulted here.
            case R.id.share_pyq:
                if (share_url != null && !"".equals(share_url)) {
                    if (share_title != null && !"".equals(share_title)) {
                        ShareUtils.shareWeb(this, share_url, share_title,
                                share_content, "", R.mipmap.share_logo,
                                SHARE_MEDIA.WEIXIN_CIRCLE, shareType, shareId);
                    } else {
                        ShareUtils.shareWeb(this, share_url, ShareDefaultcontent.title,
                                share_content, "", R.mipmap.share_logo,
                                SHARE_MEDIA.WEIXIN_CIRCLE, shareType, shareId);
                    }
                } else {
                    ShareToRegisterPage(SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                break;
            // Without a link, the fallback shares the default url plus the user code with
            // ShareDefaultcontent.text. ShareQQAndQQSpaceAuth always uses the default title, so
            // share_title is never used on this row or the QQ row.
            case R.id.share_qqkj:
                if (share_url != null && !"".equals(share_url)) {
                    ShareQQAndQQSpaceAuth(share_url, share_content, SHARE_MEDIA.QZONE);
                } else {
                    ShareQQAndQQSpaceAuth(ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(this), ShareDefaultcontent.text, SHARE_MEDIA.QZONE);
                }

                break;
            case R.id.share_qq:
                if (share_url != null && !"".equals(share_url)) {
                    ShareQQAndQQSpaceAuth(share_url, share_content, SHARE_MEDIA.QQ);
                } else {
                    ShareQQAndQQSpaceAuth(ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(this), ShareDefaultcontent.text, SHARE_MEDIA.QQ);
                }

                break;
            // Uses the same link and title rule as the WEIXIN_CIRCLE row, targeting
            // SHARE_MEDIA.SINA.
            case R.id.share_xl:
                if (share_url != null && !"".equals(share_url)) {
                    if (share_title != null && !"".equals(share_title)) {
                        ShareUtils.shareWeb(this, share_url, share_title,
                                share_content, "", R.mipmap.share_logo,
                                SHARE_MEDIA.SINA, shareType, shareId);
                    } else {
                        ShareUtils.shareWeb(this, share_url, ShareDefaultcontent.title,
                                share_content, "", R.mipmap.share_logo,
                                SHARE_MEDIA.SINA, shareType, shareId);
                    }
                } else {
                    ShareToRegisterPage(SHARE_MEDIA.SINA);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI gets every result, so share flows it started through another activity can
        // finish their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleMsg(Message msg) {

    }

    /**
     * The shared link is ShareDefaultcontent.url with the user code appended, so each user shares
     * a distinct address. The fifth argument is empty.
     */
    public void ShareToRegisterPage(SHARE_MEDIA platform) {
        ShareUtils.shareWeb(this, ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(this),
                ShareDefaultcontent.title, ShareDefaultcontent.text, "",
                R.mipmap.share_logo, platform, shareType, shareId);
    }

    /**
     * The share runs only when both READ and WRITE external-storage permissions are granted and
     * hasSdcard() is true. Otherwise a toast is shown or both permissions are requested with
     * request code 1.
     */
    public void ShareQQAndQQSpaceAuth(final String url, final String share_content, final SHARE_MEDIA share_media) {
        int readCalendarPermissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int addCalPermissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readCalendarPermissionState == PackageManager.PERMISSION_GRANTED
                && addCalPermissionState == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String pkgName = this.getApplicationInfo().packageName;
                    String FILE_PROVIDER_AUTHORITY = pkgName + ".provider";
                }
                ShareUtils.shareWeb(this, url, ShareDefaultcontent.title, share_content, "", R.mipmap.share_logo, share_media, shareType, shareId);
            } else {
                ToastUtil.showToast(ShareActivity.this, "设备没有SD卡！");
            }

        } else {

            if (ActivityCompat.shouldShowRequestPermissionRationale(ShareActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

            } else {
                ActivityCompat.shouldShowRequestPermissionRationale(ShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
            // Both permissions are requested together whichever rationale branch ran. The share
            // itself is not started on this path.
            ActivityCompat.requestPermissions(ShareActivity.this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Only MEDIA_MOUNTED counts; storage that is mounted read-only returns false.
     */
    public boolean hasSdcard() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
