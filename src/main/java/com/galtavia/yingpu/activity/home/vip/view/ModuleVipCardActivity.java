/*
 * Shows how many membership cards the user has already given and lets them share an invitation
 * link. init reads the stored token and user id, sets up a three-column friend grid and posts a
 * request tagged 2596. handleMsg parses the reply for that tag with Gson. When the code is "0000",
 * setData binds the data, fills the title, tip, progress bar and grid, and keeps the share URL.
 * share is reached through the event object handed to the layout binding, and it builds the share
 * dialog from that kept URL, so it relies on a successful reply having been handled first.
 */
package com.galtavia.yingpu.activity.home.vip.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.vip.adapter.ModuleVipCardRecordAdapter;
import com.galtavia.yingpu.activity.home.vip.dialog.VipShareDialogFragment;
import com.galtavia.yingpu.activity.home.vip.event.ModuleVipCardEvent;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.vipBean.VipCardInfo;
import com.galtavia.yingpu.databinding.ModuleActivityVipCardLayoutBinding;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class ModuleVipCardActivity extends BaseActivity implements ModuleVipCardEvent {
    private static final String TAG = "ModuleVipCardActivity";

    private Context mContext;

    /**
     * Read from SharedPreferences in init and sent as the two request parameters.
     */
    private String token;
    private String uId;

    private ModuleActivityVipCardLayoutBinding mBinding;

    private ModuleVipCardRecordAdapter mAdapter;

    private VipShareDialogFragment mShareDialogFragment;

    /**
     * Share link from the last successful reply; it stays null until setData runs, and share
     * passes it on as it is.
     */
    private String mUrl;

    @Override
    public void handleMsg(Message m) {
        int command = m.what;
        switch (command) {
            case 2596:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(m));
                // The JSON is parsed again after logging; any code other than "0000" only shows
                // the server's message and leaves the screen unfilled.
                VipCardInfo info = new Gson().fromJson(getJsonFromMsg(m), VipCardInfo.class);
                if (info.getCode().equals("0000")){
                    setData(info);
                }else {
                    ToastUtil.showToast(mContext,info.getMsg());
                }
                break;
        }
    }

    @Override
    protected void setOnCreate() {
        mContext = this;
        View view = getLayoutInflater().inflate(R.layout.module_activity_vip_card_layout,null);
        setContentView(view);
        // Binds the view that was already inflated and passed to setContentView, then gives the
        // activity to the layout as its event handler so bound views can call share.
        mBinding = DataBindingUtil.bind(view);
        mBinding.setEvent(this);
    }

    @Override
    protected void init() {
        setTalkingDataString("安卓-会员卡赠送");
        token = SharedPreferencesUtil.getToken(this);
        uId = SharedPreferencesUtil.getUserId(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Three columns: seven returned users fill two full rows and one cell of a third.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.rvFriends.setLayoutManager(layoutManager);
        mAdapter = new ModuleVipCardRecordAdapter(mContext);
        // Nested scrolling is turned off, so the grid starts no nested scroll events of its own.
        mBinding.rvFriends.setNestedScrollingEnabled(false);
        mBinding.rvFriends.setAdapter(mAdapter);

        // The request is sent last, so the adapter is already set when a reply is handled.
        getVipCardInfo();
    }

    private void setData(VipCardInfo info) {
        mBinding.setInfo(info.getData());

        mBinding.tvGetNumTitle.setText(getResources().getString(R.string.vip_card_title_num,info.getData().getAlreadyNum()));
        mBinding.tvTip.setText(getResources().getString(R.string.vip_card_get_permission,info.getData().getSurplusNum(),info.getData().getDay()));

        // Scales the given count by ten: with 3 cards already given, the bar is set to 30.
        mBinding.progressBar.setProgress(info.getData().getAlreadyNum() * 10);

        mAdapter.addData(info.getData().getUserInfo());

        mUrl = info.getData().getShareUrl();
    }

    private void getVipCardInfo() {
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("user_id",uId);
        // Tag 2596 is the case handleMsg matches; the base class's dialog field is passed along
        // with the POST.
        getData(2596,"https://service.example/API/Huiyuanka/get_share_info",map,dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void share() {
        mShareDialogFragment = new VipShareDialogFragment();
        mShareDialogFragment.setActivity(this);
        mShareDialogFragment.setContent("海量英语教学资源、大咖课程、课堂实录，任你学习");
        mShareDialogFragment.setUrl(mUrl);
        // The share title is a formatted resource string with the stored user name inserted.
        mShareDialogFragment.setTitle(getResources().getString(R.string.module_vip_card_invitation_share_title,SharedPreferencesUtil.getUserName(mContext)));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mShareDialogFragment.show(transaction,"share");
    }
}
