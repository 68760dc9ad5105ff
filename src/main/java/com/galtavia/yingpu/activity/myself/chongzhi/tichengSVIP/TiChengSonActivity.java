/*
 * Shows the second-level commission list for one user. init reads the "user_id" extra, which
 * TiCheng2Adapter sets when a row is tapped, and posts it with the stored token in a request
 * tagged 181. handleMsg parses the JSON reply into a TichengBean and hands its child list to
 * TiChengAdapter. The rows therefore look like the SVIP screen's list, but without the phone and
 * total header. Failures and empty lists show toasts, and the back button finishes the activity.
 */
package com.galtavia.yingpu.activity.myself.chongzhi.tichengSVIP;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.chongzhi.tichengSVIP.adapter.TiChengAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.chongzhiBean.tichengBean.TichengBean;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TiChengSonActivity extends BaseActivity {

    private RelativeLayout title_back;
    private TextView title_tv;

    private RecyclerView ticheng_rv;
    private TiChengAdapter tiChengAdapter;
    /**
     * Id taken from the launching intent; null if the extra was not supplied.
     */
    private String user_id;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_ti_cheng_son);
    }

    @Override
    protected void init() {

        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("二级列表");

        title_back = (RelativeLayout) findViewById(R.id.title_back);
        title_back.setOnClickListener(this);

        ticheng_rv = (RecyclerView) findViewById(R.id.ticheng_rv);
        ticheng_rv.setLayoutManager(new LinearLayoutManager(this));

        user_id = getIntent().getStringExtra("user_id");
        // With a missing or empty id no request is made, so the list stays empty and no toast
        // appears.
        if(user_id!=null && user_id.length()>0){
            getTichengList(user_id);
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
        }

    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));

        switch (msg.what) {
            case 181:
                LogBaseInfo(getJsonFromMsg(msg));
                TichengBean tichengBean = new Gson().fromJson(getJsonFromMsg(msg), TichengBean.class);
                // Unlike TiChengActivity, this screen ignores tel and total in the reply and shows
                // only the child list.
                if(tichengBean!=null && "0000".equals(tichengBean.getCode())){
                    List<TichengBean.DataBean.ChildBean> svip = new ArrayList<>();
                    if(tichengBean.getData().getChild()!=null){
                        svip.addAll(tichengBean.getData().getChild());
                        if(svip.size()>0){
                            tiChengAdapter = new TiChengAdapter(TiChengSonActivity.this,svip);
                            ticheng_rv.setAdapter(tiChengAdapter);

                        }else {
                            ToastUtils.ShowSystemToast(TiChengSonActivity.this,"暂无更多数据");
                        }
                    }else{
                        ToastUtils.ShowSystemToast(TiChengSonActivity.this,"暂无SVIP提成数据");
                    }
                }else {
                    ToastUtils.ShowSystemToast(TiChengSonActivity.this,"网络错误，请重试");
                }

                break;
        }

    }

    private void getTichengList(String user_id){
        Map<String, String> par = new HashMap<>();
        par.put("token", SharedPreferencesUtil.getToken(this));
        // Sends the stored token plus the chosen user_id; the tag 181 must match the case in
        // handleMsg.
        par.put("user_id",user_id);
        getData(181, "https://api.example/API/Royalty/second", par, dialog, HTTP_METHOD.POST);
    }

}
