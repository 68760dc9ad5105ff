/*
 * Loads a paged teacher list by POST into a MyRecyclerView. Pull-to-refresh is disabled, so only
 * load-more advances the page counter p. handleMsg appends each successful page to one shared list
 * and builds the adapter only once. Code 1 is treated as "no more", and any other failure just
 * rolls p back. Tapping a row opens TeacherDetailActivity for that teacher's a_id.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.teacher.TeacherDetailActivity;
import com.galtavia.yingpu.adapter.TeacherAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.TeacherListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyItemDecoration;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherActivity extends BaseActivity implements MyRecyclerView.OnRefreshListener {
    private List<TeacherListBean> datas = new ArrayList<>();
    private MyRecyclerView recyclerView;
    private TeacherAdapter Adapter;
    private RelativeLayout back_rl;
    private RelativeLayout search_rl;
    private TextView title_tv;
    private String token;
    private String cid;
    private int type_c;
    /**
     * 1-based page number shared by onRefresh, onLoadMore and handleMsg.
     */
    private int p=1;
    private int size=10;
    private int clickPosition=-1;
    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_signup);
    }

    @Override
    protected void init() {
        token    = SharedPreferencesUtil.getToken(this);
        type_c   = getIntent().getIntExtra("type",0);
        if (type_c==1){
            cid=  getIntent().getStringExtra("cid");
        }else {
            cid="";
        }
        back_rl  = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.home_but_6));
        recyclerView   = (MyRecyclerView) findViewById(R.id.signup_recyclerView);
        cid="";
        // The request is sent before the decoration is added and pull-refresh is disabled. Both of
        // those run synchronously, before handleMsg can receive the reply.
        setUpData();
        recyclerView.addItemDecoration(new MyItemDecoration());
        // With pull-refresh off, paging comes only from onLoadMore.
        recyclerView.isEnablePullRefresh(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
               finish();
                break;
        }
    }
    private void setUpData() {
        Map map = new HashMap<>();
        map.put("token", token);
        map.put("page", p + "");
        map.put("page_size", size + "");
        getData(TagConfig.TAG_TEACHER_LIST, "https://app.example/API/Xueyuan/xueyuanlist", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message message) {
        LogBaseInfo(getJsonFromMsg(message));
        if (message.what==TagConfig.TAG_TEACHER_LIST){
            if (JSONObject.parseObject(getJsonFromMsg(message)).getInteger("code")==0) {
                // Page 1 clears the list. The adapter is built once over the accumulated list and
                // later pages only notify it of the change.
                if (p==1){
                    datas.clear();
                }
                datas.addAll(JsonUtil.getTeacherList(getJsonFromMsg(message)));
                if (Adapter == null) {
                    Adapter = new TeacherAdapter(this,datas);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(Adapter);
                    Adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The list is indexed with position-1, so adapter position 1 maps to
                            // datas index 0.
                            clickPosition=position;
                            Intent intent = new Intent(TeacherActivity.this, TeacherDetailActivity.class);
                            intent.putExtra("a_id",datas.get(position-1).getA_id());
                            startActivity(intent);

                        }
                    });
                } else {
                    Adapter.notifyDataSetChanged();
                }
                // The refresh and load-more listener is registered only here, so MyRecyclerView
                // calls back into this activity only after a successful reply.
                recyclerView.setOnRefreshListener(this);
                // Both indicators are stopped because the same success path serves refresh and
                // load-more.
                recyclerView.stopRefresh();
                recyclerView.stopLoadMore();

            }else if(JSONObject.parseObject(getJsonFromMsg(message)).getInteger("code")==1) {
                if (p>1){
                    p--;
                }
                recyclerView.stopLoadMore();
                ToastUtil.showToast(this,"没有更多了");
            }else if (p>1){
                p--;
                recyclerView.stopLoadMore();
            }




        }
    }


    @Override
    public void onRefresh() {
        // Restarts at page 1. handleMsg clears the list before adding that page.
        p=1;
        setUpData();
    }

    @Override
    public void onLoadMore() {
        // Advances p before the request. handleMsg rolls it back on a failed reply.
        p++;
        setUpData();
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the base behaviour.
        super.onResume();
    }
}
