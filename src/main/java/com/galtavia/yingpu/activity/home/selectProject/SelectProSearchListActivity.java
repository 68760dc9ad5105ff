/*
 * Shows a paged list of project results fetched from the server for the "search" extra, with
 * pull-up load-more and pull-to-refresh disabled. getListData posts the current page, and the
 * response arrives in handleMsg under TAG_PROJECT_SELECTED. There, page 1 replaces the list and
 * builds the adapter, later pages append, and a failure rolls pageNumber back. Tapping a row opens
 * a detail, PDF or video screen depending on the item's type_lx.
 */
package com.galtavia.yingpu.activity.home.selectProject;

import android.content.Intent;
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
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.HomeVideoActivity;
import com.galtavia.yingpu.activity.home.SeePDFDetailActivity;
import com.galtavia.yingpu.adapter.SelectedProjectAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.SelectedProjectListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectProSearchListActivity extends BaseActivity implements OnLoadmoreListener, OnRecyclerViewItemClickListener {

    private TextView title_tv;
    private RelativeLayout back_rl;
    private RecyclerView recyclerView;
    private List<SelectedProjectListBean> mDatas = new ArrayList<>();
    private SelectedProjectAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private String col_id, cid,search;
    /**
     * 1-based page index. It is incremented before each load-more request and decremented if that
     * request fails.
     */
    private int pageNumber = 1;
    private int pagesize = 10;
    private int clickPosition;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_select_pro_search_list);
    }

    @Override
    protected void init() {
        search= getIntent().getStringExtra("search");
        cid= getIntent().getStringExtra("cid");
        col_id= getIntent().getStringExtra("col_id");
        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("师讯快报");
        recyclerView = findViewById(R.id.select_pro_list_recyclerView);
        smartRefreshLayout = findViewById(R.id.select_pro_list_srl);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);
        getListData();
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo("getJsonFromMsg(msg)" + getJsonFromMsg(msg));
        if (msg.what == TagConfig.TAG_PROJECT_SELECTED) {
            // A "code" of 0 marks success. Any other code counts as failure and shows the server's
            // message as a toast.
            if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                // The first page builds a fresh adapter over mDatas and attaches it with a new
                // layout manager; later pages reuse that adapter and only notify it.
                if (pageNumber == 1) {
                    mDatas.clear();
                    mDatas.addAll(JsonUtil.getSelectedProjectList(getJsonFromMsg(msg)));
                    adapter = new SelectedProjectAdapter(this, mDatas);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(this);
                } else {
                    // An empty later page adds nothing, but finishLoadmore still runs so the
                    // load-more footer stops.
                    if (JsonUtil.getSelectedProjectList(getJsonFromMsg(msg)).size() > 0) {
                        mDatas.addAll(JsonUtil.getSelectedProjectList(getJsonFromMsg(msg)));
                        adapter.notifyDataSetChanged();
                    }
                    smartRefreshLayout.finishLoadmore();
                }
            }else {
                // Rolling back keeps pageNumber on the last page that loaded, so the next pull
                // asks for the failed page again. For example, if page 3 fails, pageNumber returns
                // to 2 and the next load-more requests 3.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                smartRefreshLayout.finishLoadmore();
                ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
            }
        }
    }
    private void getListData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        params.put("cid", "");
        params.put("orderlx", "");
        params.put("type", "");
        // The title filter is sent only when a search term arrived; cid, orderlx and type are
        // always sent empty.
        if (search!=null){
            params.put("a_title", search);
        }
        // Paging values are sent as strings, e.g. page "2" and page_size "10" for the second
        // batch.
        params.put("page", pageNumber + "");
        params.put("page_size", pagesize + "");
        getData(TagConfig.TAG_PROJECT_SELECTED, "https://app.example/API/Xiangmu/xiangmulist", params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Requests the next page; handleMsg treats any pageNumber above 1 as an append.
        pageNumber++;
        getListData();
    }

    @Override
    public void onItemClick(View view, int position) {
        LogBaseInfo("position=" + position);
        clickPosition = position;
        Intent intent = new Intent();
        judgeType_lx(intent, position);
    }

    private void judgeType_lx(Intent intent, int position) {
        // When type_lx is "1", the article opens in DetailsActivity with the item id and the
        // stored token in its query string. When it is "2", the PDF opens from the item's
        // attachment address. When it is "3", the video opens with its picture. The PDF and video
        // screens both receive type 8 along with the item's a_id.
        if (mDatas.get(position).getType_lx().equals("1")) {
            //富文本
            intent.setClass(this, DetailsActivity.class);
            intent.putExtra("url", "https://app.example/Mobile/Xiangmu/article?id=" + mDatas.get(position).getA_id()+"&token="+SharedPreferencesUtil.getToken(this));
        } else if (mDatas.get(position).getType_lx().equals("2")) {
            //pdf
            intent.setClass(this, SeePDFDetailActivity.class);
            intent.putExtra("a_id", mDatas.get(position).getA_id());
            intent.putExtra("type", 8);
            intent.putExtra("url", mDatas.get(position).getFj_drss());
        } else if (mDatas.get(position).getType_lx().equals("3")) {
            //视频
            intent.setClass(this, HomeVideoActivity.class);
            intent.putExtra("a_id", mDatas.get(position).getA_id());
            intent.putExtra("a_pic", mDatas.get(position).getA_pic());
            intent.putExtra("type", 8);
        }
        startActivity(intent);
    }
}
