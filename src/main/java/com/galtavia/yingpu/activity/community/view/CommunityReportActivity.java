/*
 * Lets the user report a post: it shows the author's name and the post's content from the extras
 * and offers six reasons as checkboxes that act as a single choice. onCheckedChanged stores the
 * checked box's index in mIndex, and setIndex unchecks the others. onReport sends the chosen box's
 * label only while that box is still checked, and a "0000" reply closes the screen.
 */
package com.galtavia.yingpu.activity.community.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.ReportEvent;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.communityBean.RequestResult;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityReportBinding;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 举报帖子
 */
public class CommunityReportActivity extends BaseActivity implements ReportEvent, CompoundButton.OnCheckedChangeListener {

    private ModuleActivityCommunityReportBinding mBinding;
    private View mView;
    private String mName;
    private ArrayList<CheckBox> mCheckBoxes;
    /**
     * -1 means no reason has been picked yet; the value is set only by onCheckedChanged.
     */
    private int mIndex = -1;
    private String mContent;
    private String token;
    private String mUserID;
    private String mPID;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_COMMUNITY_POST_REPORT: //举报
                RequestResult requestResult = new Gson().fromJson(getJsonFromMsg(msg), RequestResult.class);
                ToastUtil.showToast(this, requestResult.getMsg());
                // Only the success code closes the screen; otherwise the message is shown and the
                // user can try again.
                if (requestResult.getCode().equals("0000")) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void setOnCreate() {
        mView = getLayoutInflater().inflate(R.layout.module_activity_community_report, null, false);
        setContentView(mView);
        mBinding = DataBindingUtil.bind(mView);
    }

    @Override
    protected void init() {
        mBinding.setEvent(this);
        mCheckBoxes = new ArrayList<>();
        token = SharedPreferencesUtil.getToken(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mName = bundle.getString("name");
            mContent = bundle.getString("content");
            mUserID = bundle.getString("uId");  //被举报人ID
            mPID = bundle.getString("pId");  //被举报贴ID
            // initData runs only when extras exist, since it displays mName and mContent.
            initData();
        }
        // The list order cb1 to cb6 matches the indexes 0 to 5 assigned in onCheckedChanged.
        mCheckBoxes.add(mBinding.cb1);
        mCheckBoxes.add(mBinding.cb2);
        mCheckBoxes.add(mBinding.cb3);
        mCheckBoxes.add(mBinding.cb4);
        mCheckBoxes.add(mBinding.cb5);
        mCheckBoxes.add(mBinding.cb6);
        mBinding.cb1.setOnCheckedChangeListener(this);
        mBinding.cb2.setOnCheckedChangeListener(this);
        mBinding.cb3.setOnCheckedChangeListener(this);
        mBinding.cb4.setOnCheckedChangeListener(this);
        mBinding.cb5.setOnCheckedChangeListener(this);
        mBinding.cb6.setOnCheckedChangeListener(this);
    }

    private void initData() {
        // For example, a name "x" is shown as "@x", and the title wraps it in coloured markup.
        String name = "@" + mName;
        mBinding.tvReportContent.setText(mContent);
        mBinding.tvReportName.setText(name);
        mBinding.tvName.setText(Html.fromHtml("举报" + "<font color=#00A794>" + name + "</font>" + "的帖子"));
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onContent() {
        // Opens the reported post's detail page by its pId.
        Intent intent = new Intent(this, CommunityPostDetailActivity.class);
        intent.putExtra("pId", mPID);
        startActivity(intent);
    }

    @Override
    public void onReport() {
        // Nothing is sent when no reason has been picked, or when the chosen box was unchecked
        // again; unchecking leaves mIndex as it was, so isChecked is what blocks the send.
        if (mIndex < 0 || !mCheckBoxes.get(mIndex).isChecked()) {
            return;
        }
        Map<String, String> map1 = new HashMap<>();
        map1.put("token", token);
        map1.put("p_id", mPID);
        map1.put("user_id", mUserID);
        // The reason sent to the server is the checkbox's label text.
        map1.put("content", mCheckBoxes.get(mIndex).getText().toString());
        getData(TagConfig.TAG_COMMUNITY_POST_REPORT, "https://api.example/API/Bbs/report", map1, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uncheck events are ignored, including those that setIndex causes on the other boxes.
        if (!isChecked) {
            return;
        }
        int Id = buttonView.getId();
        int index = 0;
        switch (Id) {
            case R.id.cb_1:
                index = 0;
                break;
            case R.id.cb_2:
                index = 1;
                break;
            case R.id.cb_3:
                index = 2;
                break;
            case R.id.cb_4:
                index = 3;
                break;
            case R.id.cb_5:
                index = 4;
                break;
            case R.id.cb_6:
                index = 5;
                break;
        }
        // mIndex is updated before setIndex, so the listener call fired by setChecked(true) sees
        // the same index and returns instead of looping.
        if (index == mIndex) {
            return;
        } else {
            mIndex = index;
            setIndex(mIndex);
        }
    }

    /**
     * Clears every box and then checks the chosen one, leaving exactly one box checked.
     */
    private void setIndex(int index) {
        for (int i = 0; i < mCheckBoxes.size(); i++) {
            mCheckBoxes.get(i).setChecked(false);
        }
        mCheckBoxes.get(index).setChecked(true);
    }
}
