/*
 * Lists the user's SVIP membership purchases page by page, with no summary line. init binds the
 * views, disables pull-down refresh and requests page 1, and onLoadmore raises page and requests
 * the next one. handleMsg handles message 137. Page 1 replaces list and installs a new adapter,
 * and later pages append to it. A non-zero code undoes the page increase and shows the server's
 * message in a toast.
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
import com.galtavia.yingpu.adapter.CZSvipRVAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.chongzhiBean.CZSvipBuyListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CZSvipBuyActivity extends BaseActivity implements OnLoadmoreListener{
    private RelativeLayout back_rl,right_rl;
    private TextView title_tv,right_tv;
    private RecyclerView recyclerView;
    private CZSvipRVAdapter czSvipRVAdapter;
    /**
     * Rows behind the adapter. A page-1 response clears and refills the list, and later pages
     * append to it.
     */
    private List<CZSvipBuyListBean> list=new ArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * The page last requested. It goes up before each load-more request and back down, but never
     * below 1, when that request fails.
     */
    private int page=1;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_czsvip_record);
    }

    @Override
    protected void init() {
        back_rl=findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv=findViewById(R.id.title_tv);
        title_tv.setText("SVIP会员记录");
        recyclerView=findViewById(R.id.cz_svip_record_rv);
        smartRefreshLayout=findViewById(R.id.cz_svip_refreshLayout);
        // With pull-down refresh off, only load-more triggers further requests.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);
        getSvipBuyData();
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
            case 137:
                // A code of 0 means the response carries data. Any other code goes to the rollback
                // branch.
                if(JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code")==0){
                    if (page==1){
                        list.clear();
                        list.addAll(JsonUtil.getCZSvipBuyList(getJsonFromMsg(msg)));
                        czSvipRVAdapter=new CZSvipRVAdapter(CZSvipBuyActivity.this,list);
                        recyclerView.setLayoutManager(new LinearLayoutManager(CZSvipBuyActivity.this));
                        recyclerView.setAdapter(czSvipRVAdapter);

                    }else {
                        // The rows are parsed once for the size test and again for the append. An
                        // empty page adds nothing but still stops the indicator.
                        if (JsonUtil.getCZSvipBuyList(getJsonFromMsg(msg)).size()>0){
                            list.addAll(JsonUtil.getCZSvipBuyList(getJsonFromMsg(msg)));
                            // If the page-1 response never set an adapter, the first non-empty
                            // later page installs one over list.
                            if (czSvipRVAdapter==null){
                                czSvipRVAdapter=new CZSvipRVAdapter(CZSvipBuyActivity.this,list);
                                recyclerView.setLayoutManager(new LinearLayoutManager(CZSvipBuyActivity.this));
                                recyclerView.setAdapter(czSvipRVAdapter);
                            }
                            // This runs in both cases, so a newly installed adapter is notified
                            // too.
                            czSvipRVAdapter.notifyDataSetChanged();
                        }
                        smartRefreshLayout.finishLoadmore();
                    }
                }else {
                    smartRefreshLayout.finishLoadmore();
                    // Example: with page 2 loaded, load-more sets page to 3. If that response
                    // fails, page drops back to 2, so the next load-more retries page 3. A failed
                    // page-1 request leaves page at 1.
                    if (page>1){
                        page=page-1;
                    }
                    ToastUtil.showToast(CZSvipBuyActivity.this,JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }


    private void getSvipBuyData(){
        Map<String,String> param=new HashMap<>();
        param.put("token", SharedPreferencesUtil.getToken(this));
        param.put("page",page+"");
        // Posts the stored token and the current page under id 137, the value handleMsg switches
        // on.
        getData(137,"https://service.example/API/User/my_ordermember",param,dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page is raised before the request, so the first load-more asks for page 2.
        page=page+1;
        getSvipBuyData();
    }
}
