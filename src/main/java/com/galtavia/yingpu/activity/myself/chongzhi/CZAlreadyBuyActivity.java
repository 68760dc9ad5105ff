/*
 * Shows the purchased content of the user whose token is stored, as a paged list. init binds the
 * views, turns off pull-down refresh and requests page 1. Each load-more gesture raises page by
 * one and requests again. Responses arrive in handleMsg as message 136. A page-1 response fills
 * the summary line and installs a new adapter over list; a later page appends its rows and stops
 * the load-more indicator. page is read when the response arrives, so it must still hold the
 * number that was requested.
 */
package com.galtavia.yingpu.activity.myself.chongzhi;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.CZAlreadyRVApapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.chongzhiBean.CZAlreadyBuyListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CZAlreadyBuyActivity extends BaseActivity implements OnLoadmoreListener{
    private RelativeLayout back_rl,right_rl;
    private TextView title_tv,right_tv,already_buy_tv;
    private RecyclerView recyclerView;
    private CZAlreadyRVApapter czAlreadyRVApapter;
    /**
     * Rows shown by the adapter. A page-1 response replaces its contents and later pages append to
     * it, so rows build up in server page order.
     */
    private List<CZAlreadyBuyListBean> list=new ArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * The 1-based page number sent with each request. handleMsg reads it to tell a first load from
     * an appended one, and nothing in this class sets it back to 1.
     */
    private int page=1;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_czalready_buy);
    }

    @Override
    protected void init() {
        back_rl=findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv=findViewById(R.id.title_tv);
        title_tv.setText("已购内容");
        already_buy_tv=findViewById(R.id.cz_already_tv);
        recyclerView=findViewById(R.id.cz_already_rv);
        smartRefreshLayout=findViewById(R.id.cz_already_refreshLayout);
        // With pull-down refresh off, load-more is the only way to fetch again.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);

        // This runs after the views are bound because the response handler writes to
        // already_buy_tv and recyclerView.
        getAlreadyBuyData();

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
        switch (msg.what){
            case 136:
                // A code of 0 means the response carries data. Any other code stops the load-more
                // indicator and shows the server's message in a toast.
                if(JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code")==0){
                    if (page==1){
                        String str=JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getString("count_desc");
                        if (str!=null){
                            // Every occurrence of "英浦币" in data.count_desc is replaced with "元"
                            // before display. A null count_desc skips the update and leaves the
                            // text view unchanged.
                            str=str.replace("英浦币","元");
                            already_buy_tv.setText(""+str);
                        }

                        list.clear();
                        list.addAll(JsonUtil.getCZAlreadyBuyList(getJsonFromMsg(msg)));
                        // Each page-1 response installs a fresh adapter and layout manager, both
                        // pointing at list.
                        czAlreadyRVApapter=new CZAlreadyRVApapter(CZAlreadyBuyActivity.this,list);
                        recyclerView.setLayoutManager(new LinearLayoutManager(CZAlreadyBuyActivity.this));
                        recyclerView.setAdapter(czAlreadyRVApapter);

                    }else {
                        // An empty later page appends nothing, but the indicator below is still
                        // stopped.
                        if (JsonUtil.getCZAlreadyBuyList(getJsonFromMsg(msg)).size()>0){
                            list.addAll(JsonUtil.getCZAlreadyBuyList(getJsonFromMsg(msg)));
                            czAlreadyRVApapter.notifyDataSetChanged();
                        }
                        smartRefreshLayout.finishLoadmore();
                    }
                }else {
                    smartRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(CZAlreadyBuyActivity.this,JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }


    /**
     * Sends the stored token and the current page as POST parameters under id 136, the same value
     * handleMsg switches on.
     */
    private void getAlreadyBuyData(){
        Map<String,String> param=new HashMap<>();
        param.put("token", SharedPreferencesUtil.getToken(this));
        param.put("page",page+"");
        getData(136,"https://service.example/API/User/my_ordercontent",param,dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page is raised before the request, so the first load-more asks for page 2.
        page=page+1;
        getAlreadyBuyData();
    }
}
