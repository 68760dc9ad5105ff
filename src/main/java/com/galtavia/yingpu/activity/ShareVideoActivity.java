/*
 * Shows a share sheet for a video or course and, optionally, one of three poster layouts filled
 * from intent extras and stored user data. init reads the share parameters, falling back to empty
 * strings, binds each button to this activity as click listener, and reveals the poster layout
 * picked by shareHaiBaoPage. onClick sends each button to ShareUtils.shareWeb, using the caller's
 * URL and title when given and otherwise a default link built from ShareDefaultcontent and the
 * user's code. The poster button posts a request whose reply arrives in handleMsg, which fetches
 * the returned image with Glide and saves it. UMShareAPI receives the activity result and
 * saved-state calls.
 */
package com.galtavia.yingpu.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.poster.PosterUrlBean;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.DownloadUtils;
import com.galtavia.yingpu.utils.ShareDefaultcontent;
import com.galtavia.yingpu.utils.ShareUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享页
 */
public class ShareVideoActivity extends BaseActivity {
    //分享链接地址
    private String share_url;
    private String share_title;
    /**
     * Read from the share_pic extra with default 0; only the value 1 makes the WeChat button take
     * its picture branch.
     */
    private int share_pic;
    /**
     * shareType and shareId default to empty rather than null and are passed unchanged as the last
     * two arguments of every ShareUtils.shareWeb call.
     */
    private String shareType = "";
    private String shareId = "";
    private String share_content;
    //分享布局
    private LinearLayout share_xl, share_wx, share_pyq, share_qq, share_qqkj, share_haibao;
    private TextView share_cancel;
    //海报布局
    private CircularImageView module_head_iv, over_head_iv, tech_head_iv;
    private TextView module_user_name, module_tip_tv, over_user_name, over_day, over_hours, tech_user_name, tech_tip_tv;
    private RoundedImageView module_class_iv, over_class_iv, tech_class_iv;
    private TextView module_title, module_author, module_job, over_title, over_author, over_job, tech_title;
    private ImageView qrcode_iv, over_qrcode_iv, tech_qrcode_iv;
    private RelativeLayout haibao_module_rl, haibao_over_rl, tech_module_rl;

    /**
     * Picks which poster layout init reveals and which endpoint the poster button asks; 0 or any
     * value not matched in init shows no poster layout.
     */
    private int shareHaiBaoPage = 0;
    /**
     * Sent as the type field of the poster request; a value of 0 makes both request methods show a
     * toast instead of sending.
     */
    private int shareHaiBaoModule = 0;
    /**
     * Unlike the other extras this has no empty-string fallback; a null or empty value also blocks
     * the poster request.
     */
    private String a_id;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_share_video);
    }

    @Override
    protected void init() {
        // Each missing string extra becomes "", so the later checks against "" treat an absent
        // extra and an empty one alike.
        share_url = getIntent().getStringExtra("weixin_share_url") == null ? "" : getIntent().getStringExtra("weixin_share_url");
        share_title = getIntent().getStringExtra("weixin_share_title") == null ? "" : getIntent().getStringExtra("weixin_share_title");
        share_content = getIntent().getStringExtra("weixin_share_content") == null ? "" : getIntent().getStringExtra("weixin_share_content");
        LogBaseInfo("share_url=" + share_url);
        LogBaseInfo("share_content=" + share_content);
        share_pic = getIntent().getIntExtra("share_pic", 0);
        shareType = getIntent().getStringExtra("shareType") == null ? "" : getIntent().getStringExtra("shareType");
        shareId = getIntent().getStringExtra("shareId") == null ? "" : getIntent().getStringExtra("shareId");
        // Every button sends its clicks to this activity, and onClick tells them apart by view id.
        share_xl = (LinearLayout) findViewById(R.id.share_xl);
        share_xl.setOnClickListener(this);
        share_wx = (LinearLayout) findViewById(R.id.share_wx);
        share_wx.setOnClickListener(this);
        share_pyq = (LinearLayout) findViewById(R.id.share_pyq);
        share_pyq.setOnClickListener(this);
        share_qq = (LinearLayout) findViewById(R.id.share_qq);
        share_qq.setOnClickListener(this);
        share_haibao = (LinearLayout) findViewById(R.id.share_haibao);
        share_haibao.setOnClickListener(this);
        share_cancel = (TextView) findViewById(R.id.share_cancel);
        share_cancel.setOnClickListener(this);
        // All three poster layouts start hidden, and the switch below reveals at most one of them.
        haibao_module_rl = (RelativeLayout) findViewById(R.id.haibao_module_rl);
        haibao_module_rl.setVisibility(View.GONE);
        haibao_over_rl = (RelativeLayout) findViewById(R.id.haibao_over_rl);
        haibao_over_rl.setVisibility(View.GONE);
        tech_module_rl = (RelativeLayout) findViewById(R.id.tech_module_rl);
        tech_module_rl.setVisibility(View.GONE);
        //海报
        shareHaiBaoPage = getIntent().getIntExtra("shareHaiBaoPage", 0);
        shareHaiBaoModule = getIntent().getIntExtra("shareHaiBaoModule", 0);
        a_id = getIntent().getStringExtra("a_id");
        // Only the matching branch looks up its own views, so the fields of the other two layouts
        // stay null; code that touches them must check shareHaiBaoPage first.
        switch (shareHaiBaoPage) {
            case ShareType.ShareVideoActivity_Page_Over://完课海报
                over_head_iv = (CircularImageView) findViewById(R.id.over_head_iv);
                over_user_name = (TextView) findViewById(R.id.over_user_name);
                over_day = (TextView) findViewById(R.id.over_day);
                over_hours = (TextView) findViewById(R.id.over_hours);
                over_class_iv = (RoundedImageView) findViewById(R.id.over_class_iv);
                over_title = (TextView) findViewById(R.id.over_title);
                over_author = (TextView) findViewById(R.id.over_author);
                over_job = (TextView) findViewById(R.id.over_job);
                over_qrcode_iv = (ImageView) findViewById(R.id.over_qrcode_iv);
                //数据填充
                LogBaseInfo("uri=" + SharedPreferencesUtil.getHeadUril(ShareVideoActivity.this));
                // Avatar, user name and QR code come from values stored through
                // SharedPreferencesUtil, while the course picture and texts come from intent
                // extras.
                Glide.with(ShareVideoActivity.this).load(SharedPreferencesUtil.getHeadUril(ShareVideoActivity.this)).into(over_head_iv);
                over_user_name.setText("" + SharedPreferencesUtil.getUserName(this));
                over_day.setText("" + getIntent().getStringExtra("over_day"));
                over_hours.setText("" + getIntent().getStringExtra("over_hours"));
                Glide.with(ShareVideoActivity.this).load(getIntent().getStringExtra("module_class_iv")).into(over_class_iv);
                over_title.setText("" + getIntent().getStringExtra("module_title"));
                over_author.setText("" + getIntent().getStringExtra("author_name"));
                over_job.setText("" + getIntent().getStringExtra("author_job"));
                Glide.with(ShareVideoActivity.this).load(SharedPreferencesUtil.getCodeImage(ShareVideoActivity.this)).into(over_qrcode_iv);
                haibao_over_rl.setVisibility(View.VISIBLE);
                break;
            case ShareType.ShareVideoActivity_Page_TeachingMaterial://正在学习
                tech_class_iv = (RoundedImageView) findViewById(R.id.tech_class_iv);
                tech_title = (TextView) findViewById(R.id.tech_title);
                tech_head_iv = (CircularImageView) findViewById(R.id.tech_head_iv);
                tech_user_name = (TextView) findViewById(R.id.tech_user_name);
                tech_tip_tv = (TextView) findViewById(R.id.tech_tip_tv);
                //数据填充
                Glide.with(ShareVideoActivity.this).load(getIntent().getStringExtra("module_class_iv")).into(tech_class_iv);
                tech_title.setText("" + getIntent().getStringExtra("module_title"));
                LogBaseInfo("uri=" + SharedPreferencesUtil.getHeadUril(ShareVideoActivity.this));
                Glide.with(ShareVideoActivity.this).load(SharedPreferencesUtil.getHeadUril(ShareVideoActivity.this)).into(tech_head_iv);
                tech_user_name.setText("" + SharedPreferencesUtil.getUserName(this));
                // The c_name extra is set inside a fixed sentence; the module branch below builds
                // the same sentence without the space after the inserted name.
                tech_tip_tv.setText("正在英浦教师在线App " + getIntent().getStringExtra("c_name") + " 板块学习这门课程");
                tech_qrcode_iv = (ImageView) findViewById(R.id.tech_qrcode_iv);
                Glide.with(ShareVideoActivity.this).load(SharedPreferencesUtil.getCodeImage(ShareVideoActivity.this)).into(tech_qrcode_iv);
                tech_module_rl.setVisibility(View.VISIBLE);
                break;
            case ShareType.ShareVideoActivity_Page_Module://课程海报
                module_class_iv = (RoundedImageView) findViewById(R.id.module_class_iv);
                module_title = (TextView) findViewById(R.id.module_title);
                module_author = (TextView) findViewById(R.id.module_author);
                module_job = (TextView) findViewById(R.id.module_job);
                module_head_iv = (CircularImageView) findViewById(R.id.module_head_iv);
                module_user_name = (TextView) findViewById(R.id.module_user_name);
                module_tip_tv = (TextView) findViewById(R.id.module_tip_tv);
                //数据填充
                Glide.with(ShareVideoActivity.this).load(getIntent().getStringExtra("module_class_iv")).into(module_class_iv);
                module_title.setText("" + getIntent().getStringExtra("module_title"));
                module_author.setText("" + getIntent().getStringExtra("author_name"));
                module_job.setText("" + getIntent().getStringExtra("author_job"));
                LogBaseInfo("uri=" + SharedPreferencesUtil.getHeadUril(ShareVideoActivity.this));
                Glide.with(ShareVideoActivity.this).load(SharedPreferencesUtil.getHeadUril(ShareVideoActivity.this)).into(module_head_iv);
                module_user_name.setText("" + SharedPreferencesUtil.getUserName(this));
                module_tip_tv.setText("正在英浦教师在线App " + getIntent().getStringExtra("c_name") + "板块学习这门课程");
                qrcode_iv = (ImageView) findViewById(R.id.qrcode_iv);
                Glide.with(ShareVideoActivity.this).load(SharedPreferencesUtil.getCodeImage(ShareVideoActivity.this)).into(qrcode_iv);
                haibao_module_rl.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each social target uses the caller's link when share_url is non-empty; otherwise it
        // falls back to the default link, through ShareToRegisterPage or, for QQ, through the
        // default arguments passed to ShareQQAndQQSpaceAuth.
        switch (v.getId()) {
            case R.id.share_cancel:
                finish();
                break;
            case R.id.share_qq:
                if (share_url != null && !"".equals(share_url)) {
                    // QQ always goes through ShareQQAndQQSpaceAuth, which needs storage permission
                    // and mounted storage first, and it always uses the default title rather than
                    // share_title.
                    ShareQQAndQQSpaceAuth(share_url, share_content, SHARE_MEDIA.QQ);
                } else {
                    ShareQQAndQQSpaceAuth(ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(ShareVideoActivity.this), ShareDefaultcontent.text, SHARE_MEDIA.QQ);
                }
                break;
            case R.id.share_wx://分享到微信
                if (share_url != null && !"".equals(share_url)) {
                    // The picture branch passes null as the second argument and share_url as the
                    // fifth, where the other branches pass share_url second and "" fifth; for
                    // example share_pic 1 with a non-empty share_url sends it this way with the
                    // default title.
                    if (share_pic == 1) {
                        LogBaseInfo("share_pic == 1");
                        //图片分享
                        ShareUtils.shareWeb(ShareVideoActivity.this, null, ShareDefaultcontent.title, share_content,
                                share_url, R.mipmap.share_logo, SHARE_MEDIA.WEIXIN, shareType, shareId);
                    } else if (share_title != null && !"".equals(share_title)) {
                        // A non-empty share_title replaces the default title; the text sent is
                        // share_content in every branch.
                        ShareUtils.shareWeb(ShareVideoActivity.this, share_url, share_title, share_content,
                                "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN, shareType, shareId);
                    } else {
                        ShareUtils.shareWeb(ShareVideoActivity.this, share_url, ShareDefaultcontent.title, share_content,
                                "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN, shareType, shareId);
                    }
                } else {
                    ShareToRegisterPage(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.share_pyq://分享到朋友圈
                // Moments follows the WeChat rules except that share_pic is not checked, so no
                // picture share happens here.
                if (share_url != null && !"".equals(share_url)) {
                    if (share_title != null && !"".equals(share_title)) {
                        ShareUtils.shareWeb(ShareVideoActivity.this, share_url, share_title, share_content,
                                "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN_CIRCLE, shareType, shareId);
                    } else {
                        ShareUtils.shareWeb(ShareVideoActivity.this, share_url, ShareDefaultcontent.title, share_content, "",
                                R.mipmap.share_logo, SHARE_MEDIA.WEIXIN_CIRCLE, shareType, shareId);
                    }
                } else {
                    ShareToRegisterPage(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                break;
            case R.id.share_xl://分享到新浪
                // Same choice as Moments: caller link with its own or the default title, otherwise
                // the default link.
                if (share_url != null && !"".equals(share_url)) {
                    if (share_title != null && !"".equals(share_title)) {
                        ShareUtils.shareWeb(ShareVideoActivity.this, share_url, share_title, share_content,
                                "", R.mipmap.share_logo, SHARE_MEDIA.SINA, shareType, shareId);
                    } else {
                        ShareUtils.shareWeb(ShareVideoActivity.this, share_url, ShareDefaultcontent.title, share_content, "",
                                R.mipmap.share_logo, SHARE_MEDIA.SINA, shareType, shareId);
                    }
                } else {
                    ShareToRegisterPage(SHARE_MEDIA.SINA);
                }
                break;
            case R.id.share_haibao:
                //请求海报地址
                if (shareHaiBaoPage == ShareType.ShareVideoActivity_Page_Over) {//完课
                    getOverDownLoadHaibao(shareHaiBaoModule);
                } else {
                    getDataDownLoadHaibao(shareHaiBaoModule);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Replies are told apart by the tag given to getData; both branches parse and act the same
        // way and differ only in which request produced them.
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_POSTER_SHARE:
                PosterUrlBean study_data = new Gson().fromJson(getJsonFromMsg(msg), PosterUrlBean.class);
                // Gson returns null for an empty body, hence the null check; only a reply whose
                // code equals "0000" goes on to read the URL.
                if (study_data != null && "0000".equals(study_data.getCode())) {
                    String url = study_data.getData().getUrl();
                    // A URL of five characters or fewer counts as a failure, so for example "" or
                    // "abc" shows the toast instead of loading.
                    if (url != null && url.length() > 5) {
                        //下载图片
                        Glide.with(ShareVideoActivity.this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                DownloadUtils.saveLocalImage(ShareVideoActivity.this, resource);
                            }
                        });

                    } else {
                        ToastUtil.showToast(this, "获取海报地址失败");
                    }
                } else {
                    ToastUtil.showToast(this, "获取海报地址失败");
                }
                break;
            case TagConfig.TAG_POSTER_OVER_CLASS:
                PosterUrlBean studied_data = new Gson().fromJson(getJsonFromMsg(msg), PosterUrlBean.class);
                if (studied_data != null && "0000".equals(studied_data.getCode())) {
                    String url = studied_data.getData().getUrl();
                    // Same length check as the studying branch: five characters or fewer shows the
                    // failure toast.
                    if (url != null && url.length() > 5) {
                        //下载图片
                        Glide.with(ShareVideoActivity.this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                DownloadUtils.saveLocalImage(ShareVideoActivity.this, resource);
                            }
                        });
                    } else {
                        ToastUtil.showToast(this, "获取海报地址失败");
                    }
                } else {
                    ToastUtil.showToast(this, "获取海报地址失败");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives the result so it can finish callbacks for screens it started during
        // a share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // UMShareAPI gets the same bundle so its own state is saved along with the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //跳转到注册界面，分享逻辑
    public void ShareToRegisterPage(SHARE_MEDIA ss) {
        // The default link is ShareDefaultcontent.url with the user's code appended, e.g. code 123
        // gives ShareDefaultcontent.url followed by 123, always sent with the default title and
        // text.
        ShareUtils.shareWeb(ShareVideoActivity.this, ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(ShareVideoActivity.this),
                ShareDefaultcontent.title, ShareDefaultcontent.text, "",
                R.mipmap.share_logo, ss, shareType, shareId);
    }

    /**
     * If either storage permission is missing it asks for both under request code 1 and returns
     * without sharing, so the user has to tap QQ again after granting.
     */
    public void ShareQQAndQQSpaceAuth(String url, String content, SHARE_MEDIA ss) {
        //权限判断
        int isRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int isWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //判断是否需要 向用户解释，为什么要申请该权限
        if (isRead != PackageManager.PERMISSION_GRANTED || isWrite != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            /**
             * @param 1 权限请求的上下文
             * @param 2 申请的权限
             * @param 3 请求权限回调的惟一标识码
             */

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }

        /**
         * 判断是否有sd卡
         */
        if (hasSdcard()) {
            if(Build.VERSION.SDK_INT>=24){
                String packageName = getApplicationInfo().packageName;
                String authority = packageName + ".provider";
            }
            ShareUtils.shareWeb(ShareVideoActivity.this, url, ShareDefaultcontent.title, content, "",
                    R.mipmap.share_logo, ss, shareType, shareId);

        } else {
            ToastUtil.showToast(this, "设备没有SD卡！");
        }
    }

    // 检查是否有SD卡
    public boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts as present; read-only mounts and removed or unmounted storage
        // return false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 去学习海报
     * api/Poster/studying
     */
    private void getDataDownLoadHaibao(int type) {
        // The map is built before the check but posted only when a_id is non-empty and type is
        // non-zero; the reply reaches handleMsg under TAG_POSTER_SHARE.
        LogBaseInfo("a_id=" + a_id + "  type=" + type);
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("a_id", a_id);
        map.put("type", type + "");
        if (a_id != null && a_id.length() > 0 && type != 0) {
            getData(TagConfig.TAG_POSTER_SHARE, "https://teacher.example/API/Poster/studying", map, dialog, HTTP_METHOD.POST);
        } else {
            ToastUtil.showToast(this, "未获取到海报数据");
        }
    }

    /**
     * 完课海报
     * api/Poster/studied
     */
    private void getOverDownLoadHaibao(int type) {
        // Same guard as getDataDownLoadHaibao, but posts to the studied endpoint and tags the
        // reply TAG_POSTER_OVER_CLASS, so handleMsg takes its second branch.
        LogBaseInfo("a_id=" + a_id + "  type=" + type);
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("a_id", a_id);
        map.put("type", type + "");
        if (a_id != null && a_id.length() > 0 && type != 0) {
            getData(TagConfig.TAG_POSTER_OVER_CLASS, "https://teacher.example/API/Poster/studied", map, dialog, HTTP_METHOD.POST);
        } else {
            ToastUtil.showToast(this, "未获取到海报数据");
        }
    }

}
