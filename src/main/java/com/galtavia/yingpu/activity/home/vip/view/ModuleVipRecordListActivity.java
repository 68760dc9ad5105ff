/*
 * Lists the membership-card share records for the current user. init reads the stored token and
 * user id, sets up a vertical list and requests the share log with tag 2597. handleMsg parses the
 * reply and passes it to setData when the code is "0000"; otherwise it shows the server's message.
 * setData switches between the list and an empty-state layout depending on whether any records
 * came back.
 */
package com.galtavia.yingpu.activity.home.vip.view;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.vip.adapter.ModuleVipRecordAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.vipBean.VipRecord;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleVipRecordListActivity extends BaseActivity {
    private static final String TAG = "ModuleVipRecordListActi";

    private Context mContext;

    private String token;
    private String uId;

    private RecyclerView mRecyclerView;

    private ModuleVipRecordAdapter mAdapter;

    /**
     * Empty-state view, shown in place of the list when the reply has no records.
     */
    private LinearLayout mLinearLayout;

    @Override
    public void handleMsg(Message m) {
        int command = m.what;
        switch (command) {
            case 2597:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(m));
                VipRecord record = new Gson().fromJson(getJsonFromMsg(m), VipRecord.class);
                // Any other code only toasts the message and leaves both views' visibility
                // unchanged.
                if (record.getCode().equals("0000")){
                    setData(record);
                }else {
                    ToastUtil.showToast(mContext,record.getMsg());
                }
                break;
        }
    }

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.module_activity_vip_record_list);
    }

    @Override
    protected void init() {
        mContext = this;

        token = SharedPreferencesUtil.getToken(this);
        uId = SharedPreferencesUtil.getUserId(this);

        mRecyclerView = findViewById(R.id.rv_record);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLinearLayout = findViewById(R.id.ll_no_data);

        mAdapter = new ModuleVipRecordAdapter(this);
        // A vertical LinearLayoutManager, so records stack one per row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        getRecord();
    }

    private void setData(VipRecord record) {
        List<VipRecord.DataBean> data = record.getData();
        // Null and an empty list are treated the same: both show ll_no_data and hide the list.
        // With two records, the list is shown and both records go to the adapter.
        if (data != null && data.size() != 0){
            mLinearLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.addData(data);
        }else {
            mLinearLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private void getRecord() {
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("user_id",uId);
        // Tag 2597 is the case handleMsg matches.
        getData(2597,"https://service.example/API/Huiyuanka/get_share_log",map,dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {

    }
}
