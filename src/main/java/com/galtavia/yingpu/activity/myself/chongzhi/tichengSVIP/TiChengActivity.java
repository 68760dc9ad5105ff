/*
 * Shows the signed-in user's SVIP commission summary. init wires the title bar and list, then
 * posts the stored token in a request tagged 180. handleMsg parses the JSON reply with Gson into a
 * TichengBean, fills the phone and total text views, and hands the child list to TiChengAdapter. A
 * failed reply, or a missing or empty list, shows a toast instead of rows. The back button
 * finishes the activity.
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

public class TiChengActivity extends BaseActivity {

    private RelativeLayout title_back;
    private TextView title_tv;

    private TextView ticheng_phone_tv;
    private TextView ticheng_price_tv;
    private RecyclerView ticheng_rv;
    /**
     * Null until a successful reply with list entries arrives, then replaced by a new instance on
     * each such reply.
     */
    private TiChengAdapter tiChengAdapter;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_ti_cheng);
    }

    @Override
    protected void init() {

        // Views are looked up in the layout set in setOnCreate, so that layout must be in place
        // before init runs.
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("SVIP提成");

        title_back = (RelativeLayout) findViewById(R.id.title_back);
        title_back.setOnClickListener(this);

        ticheng_phone_tv = (TextView) findViewById(R.id.ticheng_phone_tv);
        ticheng_price_tv = (TextView) findViewById(R.id.ticheng_price_tv);
        ticheng_rv = (RecyclerView) findViewById(R.id.ticheng_rv);
        ticheng_rv.setLayoutManager(new LinearLayoutManager(this));

        // The request goes out once, when the screen initializes; nothing here fetches again
        // later.
        getTichengList();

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

        // Only replies tagged 180, the tag getTichengList sends, are parsed; any other reply is
        // only logged.
        switch (msg.what) {
            case 180:
                LogBaseInfo(getJsonFromMsg(msg));
                TichengBean tichengBean = new Gson().fromJson(getJsonFromMsg(msg), TichengBean.class);
                // Success needs both a parsed bean and the code "0000". A null bean, which Gson
                // returns for an empty body, or any other code shows the retry toast.
                if(tichengBean!=null && "0000".equals(tichengBean.getCode())){
                    TichengBean.DataBean data = tichengBean.getData();
                    String tel = data.getTel();
                    // A null or empty tel or total leaves the layout's default text in place.
                    if(tel!=null && tel.length()>0){
                        ticheng_phone_tv.setText("手机号："+tel);
                    }
                    String total = data.getTotal();
                    if(total!=null && total.length()>0){
                        ticheng_price_tv.setText(""+total);
                    }

                    // The child list is copied into a fresh list that the new adapter keeps. A
                    // null child list and an empty one show different toasts.
                    List<TichengBean.DataBean.ChildBean> svip = new ArrayList<>();
                    if(tichengBean.getData().getChild()!=null){
                        svip.addAll(tichengBean.getData().getChild());
                        if(svip.size()>0){
                            tiChengAdapter = new TiChengAdapter(TiChengActivity.this,svip);
                            ticheng_rv.setAdapter(tiChengAdapter);

                        }else {
                            ToastUtils.ShowSystemToast(TiChengActivity.this,"暂无更多数据");
                        }
                    }else{
                        ToastUtils.ShowSystemToast(TiChengActivity.this,"暂无SVIP提成数据");
                    }
                }else {
                    ToastUtils.ShowSystemToast(TiChengActivity.this,"网络错误，请重试");
                }

                break;
        }

    }

    private void getTichengList(){
        Map<String, String> par = new HashMap<>();
        par.put("token", SharedPreferencesUtil.getToken(this));
        // Posts only the stored token; the tag 180 must match the case in handleMsg for the reply
        // to be shown.
        getData(180, "https://api.example/API/Royalty/svip", par, dialog, HTTP_METHOD.POST);
    }

}
