/*
 * Shows either a user's fans or the users they follow, chosen by the "position" extra (3 or 4),
 * and lets the viewer follow or unfollow people in that list. init reads the extras, sets the
 * title, fires the matching list request and wires up CommunityFansAdapter, which calls back into
 * onFollow and onItemClick. Both list requests are tagged TAG_COMMUNITY_PERSON_FANS, so handleMsg
 * feeds either reply into the adapter through one branch. Follow and unfollow replies share
 * TAG_COMMUNITY_PERSON_FOLLOW and are only logged.
 */
package com.galtavia.yingpu.activity.community.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.adapter.CommunityFansAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.communityBean.CommunityFansFollowResult;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityFansBinding;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 粉丝页面
 */

public class CommunityFansActivity extends BaseActivity implements CommunityFansAdapter.FollowListener {

    private static final String TAG = "CommunityFansActivity";

    private Context mContext;
    private View mView;
    private ModuleActivityCommunityFansBinding mBinding;
    private CommunityFansAdapter mAdapter;
    /**
     * Serves as the list mode: it is compared against INTENT_FANS and INTENT_FOLLOW in init and
     * passed to the adapter.
     */
    private int mPosition;
    private final int INTENT_FANS = 3;
    private final int INTENT_FOLLOW = 4;
    /**
     * User whose list is shown, sent as user_id in both list requests.
     */
    private String id;
    private String token;
    /**
     * Read as an int from the "self" extra (0 if missing) and passed straight to the adapter.
     */
    private int isSelf;

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_COMMUNITY_PERSON_FOLLOW:{
                // Follow and unfollow replies are only logged, so the list is neither reloaded nor
                // changed here after a toggle.
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                break;
            }
            case TagConfig.TAG_COMMUNITY_PERSON_FANS: {
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                CommunityFansFollowResult result = new Gson().fromJson(getJsonFromMsg(msg), CommunityFansFollowResult.class);
                // Rows are added only on code "0000"; on any other code the user sees nothing.
                if (result.getCode().equals("0000")) {
                    mAdapter.addDatas(result.getData().getUser());
                }
                break;
            }
        }
    }

    @Override
    protected void setOnCreate() {
        mView = getLayoutInflater().inflate(R.layout.module_activity_community_fans,null);
        setContentView(mView);
        mContext = this;
        mBinding = DataBindingUtil.bind(mView);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(mContext);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPosition = extras.getInt("position");
            id = extras.getString("id");
            isSelf = extras.getInt("self");
        }
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Any position other than 3 or 4 issues no request and leaves the title as the layout set
        // it, so the list stays empty.
        switch (mPosition) {
            case INTENT_FANS:{
                mBinding.tvTitle.setText(mContext.getString(R.string.community_fans));
                getFans();
                break;
            }
            case INTENT_FOLLOW:{
                mBinding.tvTitle.setText(mContext.getString(R.string.community_follow));
                getFollows();
                break;
            }
        }
        // The adapter also receives mPosition and isSelf, so it works in the same mode as the
        // title and the request.
        mAdapter = new CommunityFansAdapter(this, mPosition,isSelf);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvFans.setLayoutManager(linearLayoutManager);
        mBinding.rvFans.setAdapter(mAdapter);
        mAdapter.setFollowListener(this);
    }

    private void getFans() {
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("user_id",id);
        getData(TagConfig.TAG_COMMUNITY_PERSON_FANS, "https://community.example/API/Bbs/fans",params,dialog,HTTP_METHOD.POST);
    }

    private void getFollows() {
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("user_id",id);
        // Reuses the fans tag, so the reply is parsed as CommunityFansFollowResult and added by
        // the same branch of handleMsg.
        getData(TagConfig.TAG_COMMUNITY_PERSON_FANS, "https://community.example/API/Bbs/follow",params,dialog,HTTP_METHOD.POST);
    }

    @Override
    public void onFollow(String uid, boolean isFollow) {
        if (isFollow) {
            followUser(uid);
        } else {
            unFollowUser(uid);
        }
    }

    @Override
    public void onItemClick(String id) {
        // Opens the tapped user's profile, passing the id under "uid" rather than the "id" key
        // this screen receives.
        Intent intent = new Intent(this,CommunityPersonInfoActivity.class);
        intent.putExtra("uid",id);
        startActivity(intent);
    }

    /**
     * 关注用户
     * @param uid
     */
    private void followUser(String uid) {
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("user_id",uid);
        getData(TagConfig.TAG_COMMUNITY_PERSON_FOLLOW, "https://community.example/API/Bbs/follow_add",params,dialog,HTTP_METHOD.POST);
    }

    /**
     * 取消关注
     * @param uid
     */
    private void unFollowUser(String uid) {
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("user_id",uid);
        getData(TagConfig.TAG_COMMUNITY_PERSON_FOLLOW, "https://community.example/API/Bbs/follow_del",params,dialog,HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View view) {
    }
}
