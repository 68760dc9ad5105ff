/*
 * Shows a generated invitation card image and offers sharing, saving and a way to open the record
 * list. init reads the stored token and wires the toolbar, the record and share views, and a long
 * press on the card frame. It then requests the image address with tag 2598. handleMsg parses the
 * reply, and setData loads the image into iv_save with Glide and keeps the address in mUrl, which
 * the share dialog and the save action both read. A long press builds a dialog from
 * dialog_ewm_download whose two buttons, like the screen views, use this activity as listener, so
 * onClick handles both screen and dialog clicks.
 */
package com.galtavia.yingpu.activity.home.vip.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.vip.ModuleVipInvitationInfo;
import com.galtavia.yingpu.activity.home.vip.dialog.VipShareDialogFragment;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.DownloadUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.RatioFrameLayout;

import java.util.HashMap;
import java.util.Map;

public class ModuleVipInvitationActivity extends BaseActivity implements View.OnLongClickListener {
    private static final String TAG = "ModuleVipInvitationActi";

    private Context mContext;

    /**
     * Created anew on each long press by initDialogView; the dialog button cases in onClick act on
     * the latest one.
     */
    private Dialog mDialog;

    private TextView dialog_01_tv_01;

    private TextView dialog_01_tv_02;

    private String token;
    private String uId;

    /**
     * Image address from the reply; it starts empty and is replaced in setData.
     */
    private String mUrl = "";

    private VipShareDialogFragment mShareDialogFragment;

    private RatioFrameLayout rfl_view;

    private ImageView iv_save;

    @Override
    public void handleMsg(Message m) {
        int command = m.what;
        switch (command) {
            case 2598:
                // The reply code is not checked here; setData runs for every reply with this tag.
                ModuleVipInvitationInfo info = new Gson().fromJson(getJsonFromMsg(m), ModuleVipInvitationInfo.class);
                setData(info);
                break;
        }
    }

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.module_activity_vip_invitation);
    }

    @Override
    protected void init() {
        setTalkingDataString("安卓-邀请好友");

        mContext = this;

        token = SharedPreferencesUtil.getToken(this);
        uId = SharedPreferencesUtil.getUserId(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both views are routed to onClick below; passing this as their listener requires the base
        // class to implement View.OnClickListener.
        findViewById(R.id.tv_invitation_record).setOnClickListener(this);
        findViewById(R.id.bt_invitation_record).setOnClickListener(this);

        // Only a long press on the card frame opens the save dialog.
        findViewById(R.id.rfl_view).setOnLongClickListener(this);

        iv_save = findViewById(R.id.iv_save);

        getData();
    }

    private void getData() {
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        // The card image is requested by user code and token, not by user id.
        map.put("user_code",SharedPreferencesUtil.getUserCode(this));
        getData(2598,"https://service.example/API/Ajaxs/clubcard_img",map,dialog, HTTP_METHOD.POST);
    }

    private void setData(ModuleVipInvitationInfo info) {
        mUrl = info.getData();

        LogBaseInfo(mUrl);

        RequestOptions options = new RequestOptions();
        // 15000 ms timeout; the options are set as defaults on this activity's request manager
        // before the load is started.
        options.timeout(15000);
        Glide.with(this)
                .setDefaultRequestOptions(options)
                .load(mUrl)
                .into(iv_save);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invitation_record:
                Intent intent = new Intent(this,ModuleVipRecordListActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_invitation_record:
                // A new share dialog is built on each press and is given the card image address as
                // its picture instead of a link.
                mShareDialogFragment = new VipShareDialogFragment();
                mShareDialogFragment.setActivity(this);
                mShareDialogFragment.setContent("海量英语教学资源、大咖课程、课堂实录，任你学习");
                mShareDialogFragment.setPicUrl(mUrl);
                mShareDialogFragment.setTitle("欢迎使用英浦教师在线");
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                mShareDialogFragment.show(transaction,"share");
                break;
            case R.id.dialog_ewm_tv_ok:
                // The bitmap is loaded again through Glide and saved in onResourceReady; the
                // dialog is dismissed without waiting for that load.
                Glide.with(this)
                        .asBitmap()
                        .load(mUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                DownloadUtils.saveLocalImage(ModuleVipInvitationActivity.this,bitmap);
                            }
                        });
                mDialog.dismiss();
                break;
            case R.id.dialog_ewm_tv_cancel:
                mDialog.dismiss();
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.rfl_view:
                initDialogView();
                break;
        }
        // Returning false leaves the long press unconsumed by this listener.
        return false;
    }

    private void initDialogView() {
        mDialog = new Dialog(this);
        //去掉dialog的标题栏
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_ewm_download,null);
        mDialog.setContentView(layout);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = mDialog.getWindow();
        // Starts from the window's current attributes, so only position and size are overridden.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.x = 0;
        layoutParams.y = window.getWindowManager().getDefaultDisplay().getHeight();
        //设置dialog宽度
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.show();
        //用来设置dialog的位置和大小
        window.setAttributes(layoutParams);
        // Back presses and outside touches do not close it, so only the two buttons dismiss it.
        mDialog.setCancelable(false);

        dialog_01_tv_01 = layout.findViewById(R.id.dialog_ewm_tv_ok);
        // Both buttons use this activity as listener, which is why onClick has cases for their
        // ids.
        dialog_01_tv_01.setOnClickListener(this);

        dialog_01_tv_02 = layout.findViewById(R.id.dialog_ewm_tv_cancel);
        dialog_01_tv_02.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
