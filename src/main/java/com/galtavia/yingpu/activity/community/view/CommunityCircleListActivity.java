/*
 * Lists every circle in a two-column grid and lets the user follow or unfollow each one. The
 * "index" extra decides what a tap does: when it is 1, the tapped circle is posted on EventBus and
 * the screen closes, so it works as a picker; any other value opens that circle's detail screen.
 * The same value is passed to the adapter through setVisiable. The list is fetched once in init,
 * and replies come back to handleMsg by tag.
 */
package com.galtavia.yingpu.activity.community.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.adapter.CommunityCircleListAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.communityBean.CircleResult;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityCircleListBinding;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择圈子
 *
 */

public class CommunityCircleListActivity extends BaseActivity implements CommunityCircleListAdapter.ItemClickListener, CommunityCircleListAdapter.FollowListener{

    private static final String TAG = "CommunityCircleListActi";
    private ModuleActivityCommunityCircleListBinding mBinding;
    private View mView;
    private CommunityCircleListAdapter mAdapter;
    private String mToken;
    /**
     * Mode taken from the "index" extra; it stays 0 when the extra or the extras are absent, and 1
     * makes this screen a picker.
     */
    private int mPosition;

    /**
     * Tag 166 replies from follow toggles are only logged; the circle list reply fills the adapter
     * when its code is "0000", and otherwise the server message is shown.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case 166:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                break;
            case TagConfig.TAG_COMMUNITY_ALL_CIRCLE:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                CircleResult result = new Gson().fromJson(getJsonFromMsg(msg), CircleResult.class);

                if (result.getCode().equals("0000")) {
                    mAdapter.addData(result.getData().getCircle());
                } else {
                    ToastUtil.showToast(this , result.getMsg());
                }
                break;
        }
    }

    @Override
    protected void setOnCreate() {
        mView = getLayoutInflater().inflate(R.layout.module_activity_community_circle_list, null);
        setContentView(mView);
        mBinding = DataBindingUtil.bind(mView);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPosition = extras.getInt("index");
        }
    }

    /**
     * Builds the two-column grid, connects the item and follow callbacks to this activity, then
     * requests all circles.
     */
    @Override
    protected void init() {
        mToken = SharedPreferencesUtil.getToken(this);

        mAdapter = new CommunityCircleListAdapter(this);
        mAdapter.setVisiable(mPosition);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2); //列数
        //采用垂直的格局
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        mBinding.rvCircle.setLayoutManager(gridLayoutManager);
        mBinding.rvCircle.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mAdapter.setFollowListener(this);
        mBinding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getAllCircle();
    }

    /**
     * Requests every circle with only the token; handleMsg appends the circle list from the reply.
     */
    private void getAllCircle() {
        Map<String , String> map = new HashMap<>();
        map.put("token",  mToken);
        getData(TagConfig.TAG_COMMUNITY_ALL_CIRCLE , "https://api.community.example/API/Bbs/circle" , map , dialog , HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Looks up the circle at position and sends an add request when type is true or a delete
     * request otherwise, tagged 166 so the reply is only logged.
     */
    @Override
    public void onFollow(int position, boolean type) {
        String cId = mAdapter.getCircleList().get(position).getCId();
        Map<String , String> map = new HashMap<>();
        map.put("token" , mToken);
        map.put("c_id" , "" + cId);
        getData(166 , type ? "https://api.community.example/API/Bbs/circle_add" : "https://api.community.example/API/Bbs/circle_del" , map , dialog , HTTP_METHOD.POST);
    }

    /**
     * In picker mode the chosen circle object is posted on EventBus and the screen closes;
     * otherwise cId goes to the detail screen as "cid".
     */
    @Override
    public void onItemClick(int position, String cId) {
        if (mPosition == 1) {
            EventBus.getDefault().post(mAdapter.getCircleList().get(position));
            finish();
        } else {
            Intent intent = new Intent(this, CommunityCircleDetailActivity.class);
            intent.putExtra("cid", cId);
            startActivity(intent);
        }

    }


}
