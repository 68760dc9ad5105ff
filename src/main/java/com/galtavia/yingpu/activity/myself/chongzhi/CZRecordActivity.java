/*
 * Requests the user's recharge orders page by page and shows them in a RecyclerView. init binds
 * the views and issues the page-1 request, and onLoadmore advances page and requests again. Each
 * response arrives in handleMsg as message 135, where page decides whether to fill the summary and
 * list or to append rows. On a non-zero code, the page counter is rolled back so that the next
 * load-more asks for the same page.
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
import com.galtavia.yingpu.adapter.CZRecordRVApapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.chongzhiBean.CZChargeListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of recharge records. Refresh is disabled, so page starts at 1 and only increases,
 * stepping back when a later page request returns an error code.
 * Each load-more requests the next page and appends its rows.
 */
public class CZRecordActivity extends BaseActivity implements OnLoadmoreListener{
    private RelativeLayout back_rl,right_rl;
    private TextView title_tv,right_tv,already_buy_tv;
    private RecyclerView recyclerView;
    private CZRecordRVApapter czRecordRVApapter;
    /**
     * The adapter and handleMsg share this list. Appended rows appear once notifyDataSetChanged
     * runs.
     */
    private List<CZChargeListBean> list=new ArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * The page last requested. onLoadmore raises it before each call, and a failed response lowers
     * it again but never below 1.
     */
    private int page=1;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_czrecord);
    }

    @Override
    protected void init() {
        back_rl=findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv=findViewById(R.id.title_tv);
        title_tv.setText("充值记录");
        already_buy_tv=findViewById(R.id.cz_record_tv);
        recyclerView=findViewById(R.id.cz_record_rv);
        smartRefreshLayout=findViewById(R.id.cz_record_refreshLayout);
        // With pull-down refresh off, load-more is the only way to fetch again.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);

        // This runs after the views are bound because handleMsg writes to already_buy_tv and
        // recyclerView.
        getChargeOrderData();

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
            case 135:
                // A code of 0 means the response carries data. Any other code takes the rollback
                // path below.
                if(JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code")==0){
                    // Page 1 fills the summary, replaces the list contents and sets a new adapter.
                    // Later pages append and call notifyDataSetChanged on that adapter, creating it
                    // first if page 1 never set it.
                    if (page==1){
                        String str=JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getString("count_desc");
                        if (str!=null){
                            // Every "英浦币" in data.count_desc becomes "元". A null count_desc skips
                            // the update and leaves the view's current text.
                            str=str.replace("英浦币","元");
                            already_buy_tv.setText(""+str);
                        }

                        list.clear();
                        list.addAll(JsonUtil.getCZChargeList(getJsonFromMsg(msg)));
                        czRecordRVApapter=new CZRecordRVApapter(CZRecordActivity.this,list);
                        recyclerView.setLayoutManager(new LinearLayoutManager(CZRecordActivity.this));
                        recyclerView.setAdapter(czRecordRVApapter);

                    }else {
                        // The rows are parsed once for the size test and again for the append. An
                        // empty page adds nothing and only stops the indicator.
                        if (JsonUtil.getCZChargeList(getJsonFromMsg(msg)).size()>0){
                            list.addAll(JsonUtil.getCZChargeList(getJsonFromMsg(msg)));
                            if (czRecordRVApapter==null){
                                czRecordRVApapter=new CZRecordRVApapter(CZRecordActivity.this,list);
                                recyclerView.setLayoutManager(new LinearLayoutManager(CZRecordActivity.this));
                                recyclerView.setAdapter(czRecordRVApapter);
                            }else {
                                czRecordRVApapter.notifyDataSetChanged();
                            }
                        }
                        // Only load-more gestures show the indicator, so the later-page path and
                        // the error path close it, while the page-1 path does not.
                        smartRefreshLayout.finishLoadmore();
                    }
                }else {
                    // Example: after page 3 loads, load-more sets page to 4. If that response has
                    // a non-zero code, page returns to 3, and the next load-more asks for 4 again.
                    // A failed page-1 request leaves page at 1.
                    if (page>1){
                        page=page-1;
                    }
                    smartRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(CZRecordActivity.this,JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }


    /**
     * Posts the stored token and the current page under id 135, the value handleMsg switches on.
     */
    private void getChargeOrderData(){
        Map<String,String> param=new HashMap<>();
        param.put("token", SharedPreferencesUtil.getToken(this));
        param.put("page",page+"");
        getData(135,"https://service.example/API/User/my_ordercharge",param,dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page is raised before the request, so the first load-more asks for page 2.
        page=page+1;
        getChargeOrderData();
    }
}
