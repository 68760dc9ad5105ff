/*
 * Collects a comment for a post and submits it. The activity is handed to the data binding as its
 * CommentEvent handler, so the layout's send and cancel actions call onSend and onCancel. onSend
 * checks the text, postComment sends it with the stored token and the post id from the intent, and
 * handleMsg handles the reply tagged TAG_COMMUNITY_POST_COMMENT. On a success code, the list
 * position received at launch is broadcast through EventBus as a HomePosition, and then the screen
 * closes.
 */
package com.galtavia.yingpu.activity.community.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.CommentEvent;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.communityBean.HomePosition;
import com.galtavia.yingpu.bean.communityBean.RequestResult;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityCommentBinding;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论页面
 */

public class CommunityCommentActivity extends BaseActivity implements CommentEvent {

    private Context mContext;
    private View mView;
    private ModuleActivityCommunityCommentBinding mBinding;
    private String token;
    /**
     * Post id, sent as p_id; it stays null if the intent carries no extras.
     */
    private String mPid;
    /**
     * List position passed in by the caller and echoed back unchanged in the HomePosition event on
     * success; it is 0 when there are no extras.
     */
    private int mPosition;

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_COMMUNITY_POST_COMMENT: {
                RequestResult result = new Gson().fromJson(getJsonFromMsg(msg), RequestResult.class);
                // The server's message is toasted whatever the outcome, so failures are reported
                // here as well.
                ToastUtil.showToast(mContext, result.getMsg());
                // Only the literal code "0000" counts as success; any other code leaves the screen
                // open with the text still entered.
                if (result.getCode().equals("0000")) {
                    HomePosition homePosition = new HomePosition();
                    homePosition.setPosition(mPosition);
                    EventBus.getDefault().post(homePosition);
                    finish();
                }
                break;
            }
        }
    }

    @Override
    protected void setOnCreate() {
        mView = getLayoutInflater().inflate(R.layout.module_activity_community_comment,null);
        setContentView(mView);
        mContext = this;
        mBinding = DataBindingUtil.bind(mView);
        // Registers this activity with the binding as its CommentEvent handler, which is how
        // onSend and onCancel are reached.
        mBinding.setEvent(this);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(mContext);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPid = extras.getString("pid");
            mPosition = extras.getInt("position");
        }
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onSend() {
        String content = mBinding.etContent.getText().toString().trim();
        // Trimming first means whitespace-only input such as "   " becomes "" and is rejected here
        // without a request, while "  hi  " is sent as "hi".
        if (content.equals("")) {
            ToastUtil.showToast(mContext,"请输入内容!");
            return;
        }
        postComment(content);
    }

    private void postComment(String content) {
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("p_id",mPid);
        params.put("content",content);
        getData(TagConfig.TAG_COMMUNITY_POST_COMMENT, "https://community.example/API/Bbs/comment",params,dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View view) {
    }
}
