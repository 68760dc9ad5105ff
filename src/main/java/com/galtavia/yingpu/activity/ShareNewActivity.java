/*
 * Shows a panel of share targets and, on a tap, sends a web link to the chosen target through
 * ShareUtils.shareWeb. init reads which_page from the launching Intent. When it equals
 * "LineTrainActivity", the link and description come from Intent extras; otherwise the link is the
 * default URL plus the stored user code, with the default text. The QQ and QZONE cases go through
 * ShareAuth, which shares only after both storage permissions are granted and external storage is
 * mounted. onActivityResult and onSaveInstanceState pass their data to UMShareAPI so the share
 * library can complete its work.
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

@Deprecated
public class ShareNewActivity extends BaseActivity {

    /**
     * Each row stands for one share target; onClick tells them apart by view id, not by these
     * fields.
     */
    private LinearLayout share_xl;
    private LinearLayout share_wx;
    private LinearLayout share_pyq;
    private LinearLayout share_qq;
    private TextView  share_cancel;
    /**
     * Holds an empty string when the extra is absent, so every comparison in onClick falls to the
     * default branch.
     */
    private String which_page;
    /**
     * share_url and share_title are set only in the LineTrainActivity branch of init and are read
     * only in the matching branch of onClick.
     */
    private String share_url;
    private String share_title;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.module_activity_share);
    }

    @Override
    protected void init() {
        // A missing "which_page" extra is stored as "" rather than null.
        which_page=getIntent().getStringExtra("which_page")==null?"":getIntent().getStringExtra("which_page");
        //线下培训分享标题
        if ("LineTrainActivity".equals(which_page)) {
            share_url=getIntent().getStringExtra("weixin_share_url")==null?"":getIntent().getStringExtra("weixin_share_url");
            share_title=getIntent().getStringExtra("weixin_share_a_title")==null?"":getIntent().getStringExtra("weixin_share_a_title");
        }

        share_xl= (LinearLayout) findViewById(R.id.share_xl);
        // Every row uses this activity's onClick, so a new row needs both its listener here and a
        // case there.
        share_xl.setOnClickListener(this);

        share_wx= (LinearLayout) findViewById(R.id.share_wx);
        share_wx.setOnClickListener(this);


        share_pyq= (LinearLayout) findViewById(R.id.share_pyq);
        share_pyq.setOnClickListener(this);

        share_qq= (LinearLayout) findViewById(R.id.share_qq);
        share_qq.setOnClickListener(this);

        share_cancel= (TextView) findViewById(R.id.share_cancel);
        share_cancel.setOnClickListener(this);

    }

    @Override
    public void handleMsg(Message message) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.share_xl:
                //线下培训模块分享
                if ("LineTrainActivity".equals(which_page)){
                    // In this branch the link and description come from the Intent extras, while
                    // the title is always ShareDefaultcontent.title.
                    ShareUtils.shareWeb(this,share_url, ShareDefaultcontent.title,share_title, "", R.mipmap.share_logo, SHARE_MEDIA.SINA, null,null);
                }
                else {
                    // The user code is appended directly to the default URL: a code "A12" gives
                    // ShareDefaultcontent.url followed by "A12", with no separator added.
                    ShareUtils.shareWeb(this,ShareDefaultcontent.url+ SharedPreferencesUtil.getUserCode(this), ShareDefaultcontent.title, ShareDefaultcontent.text, "", R.mipmap.share_logo, SHARE_MEDIA.SINA, null,null);
                }

                break;
            case R.id.share_wx:
                if ("LineTrainActivity".equals(which_page)){
                    ShareUtils.shareWeb(this,share_url, ShareDefaultcontent.title,share_title, "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN, null,null);
                }
                else {
                    ShareUtils.shareWeb(this,ShareDefaultcontent.url+ SharedPreferencesUtil.getUserCode(this), ShareDefaultcontent.title, ShareDefaultcontent.text, "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN, null,null);
                }
                break;
            case R.id.share_pyq:
                if ("LineTrainActivity".equals(which_page)){
                    ShareUtils.shareWeb(this,share_url, ShareDefaultcontent.title,share_title, "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN_CIRCLE, null,null);
                }
                else {
                    ShareUtils.shareWeb(this,ShareDefaultcontent.url+ SharedPreferencesUtil.getUserCode(this), ShareDefaultcontent.title, ShareDefaultcontent.text, "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN_CIRCLE, null,null);
                }
                break;
            case R.id.share_qq:
                if ("LineTrainActivity".equals(which_page)){
                    // QQ targets route through ShareAuth instead of calling shareWeb directly, so
                    // the share can stop at the storage permission or storage checks.
                    ShareAuth(share_url,share_title,SHARE_MEDIA.QQ);
                }
                else {
                    // Only the text is chosen here; ShareAuth always supplies
                    // ShareDefaultcontent.title as the title.
                    ShareAuth(ShareDefaultcontent.url+SharedPreferencesUtil.getUserCode(this),ShareDefaultcontent.text,SHARE_MEDIA.QQ);
                }
                break;
            case R.id.share_qqkj:
                if ("LineTrainActivity".equals(which_page)){
                    ShareAuth(share_url,share_title,SHARE_MEDIA.QZONE);
                }else {
                    ShareAuth(ShareDefaultcontent.url+SharedPreferencesUtil.getUserCode(this),ShareDefaultcontent.text,SHARE_MEDIA.QZONE);
                }
                break;
            case R.id.share_cancel:
                // Closes the panel without sharing anything.
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the target app's result back to the share library so it can report the outcome of
        // the share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /*保存分享*/
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share library store its pending state in the same bundle the activity saves.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        which_page=null;
    }


    /**
     * Shares url and text to media only after two checks pass. If either storage permission is
     * missing, it requests both under request code 1 and returns without sharing. If storage is
     * not mounted, it shows a toast and returns.
     */
    public void ShareAuth(final String url, final String text, final SHARE_MEDIA media){

        //被分享出去的app 获得权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //应用之前是否有询问过此权限，或者权限通过过。
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            }
            // Both permissions are requested together, even when only one of them is missing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }

        //检测sd是否可用
        if (!hasSdcard()){
            ToastUtil.showToast(ShareNewActivity.this,"设备没有SD卡！");
            return;
        }
        if (Build.VERSION.SDK_INT >= 24) {//Android 7.0
            String authority = this.getApplicationInfo().packageName+".provider";
        }
        // Uses the same argument order as the direct shareWeb calls in onClick.
        ShareUtils.shareWeb(ShareNewActivity.this,url, ShareDefaultcontent.title,text, "", R.mipmap.share_logo, media, null,null);
    }

    /**
     * Returns true only for MEDIA_MOUNTED. Any other state, including MEDIA_MOUNTED_READ_ONLY,
     * returns false.
     */
    public boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
