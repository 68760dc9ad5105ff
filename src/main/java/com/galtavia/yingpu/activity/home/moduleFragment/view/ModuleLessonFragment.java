/*
 * Shows a paged list of lessons for one cid and keyword, and loads the next page when the user
 * pulls up at the bottom. newInstance puts the values in the fragment arguments, and initView
 * reads them into instance fields, builds the list and sends the first request. handleMsg parses
 * each reply, shows an empty-state panel when the first page is empty, and appends the entries to
 * the adapter, which opens the video page when a row is tapped.
 */
package com.galtavia.yingpu.activity.home.moduleFragment.view;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.moduleFragment.adapter.ModuleLessonSingleAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.module.ModuleInfo;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;

import java.util.HashMap;
import java.util.Map;

public class ModuleLessonFragment extends BaseFragment {

    private static final String TAG = "ModuleLessonFragment";
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayout noData;
    private ModuleLessonSingleAdapter mAdapter;
    /**
     * The 1-based page number sent with each request; it is raised before each load-more request.
     */
    private int mCurrentPage = 1;
    /**
     * Read from the fragment arguments that newInstance supplies, so each instance keeps its own.
     */
    private String mCid;
    private String mToken;
    private String keyWord = "";
    private ImageView mImageView;
    private TextView mTip;

    @Override
    public void handleMsg(Message msg) {
        if(msg.what == TagConfig.TAG_MODULE_SINGLE){
            Log.e(TAG, "handleMsg: "+getJsonFromMsg(msg));
            // The footer spinner runs only for load-more requests, so it is finished only for
            // pages after the first.
            if(mCurrentPage != 1) {
                mRefreshLayout.finishLoadmore();
            }
            // Parsed pages are not kept here; the adapter alone holds the entries.
            ModuleInfo info = new Gson().fromJson(getJsonFromMsg(msg), ModuleInfo.class);
            // Only the first page decides the empty-state panel; an empty later page leaves the
            // rows already shown.
            if(mCurrentPage == 1){
                if(info == null || info.getData() == null || info.getData().size() == 0){
                    noData.setVisibility(View.VISIBLE);
                    mImageView.setImageResource(R.mipmap.module_fragment_lesson_nodata);
                    mTip.setText(getResources().getString(R.string.module_fragment_lesson));
                }else {
                    noData.setVisibility(View.GONE);
                }
            }
            setData(info);
        }
    }

    /**
     * A null reply adds nothing; otherwise its entries are appended after the current rows.
     */
    private void setData(ModuleInfo info) {
        if (info == null) {
            return;
        }
        mAdapter.addData(info.getData());
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults: cid and token stay null and the
        // keyword stays empty.
        if (args != null) {
            mCid = args.getString("cid");
            mToken = args.getString("token");
            keyWord = args.getString("key");
        }
        noData = getView().findViewById(R.id.ll_no_data);
        mImageView = getView().findViewById(R.id.iv_pic);
        mTip = getView().findViewById(R.id.tv_tip);
        mRefreshLayout = getView().findViewById(R.id.smart_refresh);
        mRecyclerView = getView().findViewById(R.id.rv_content);
        // Pull-down refresh is off, so the page number only increases while this view exists.
        mRefreshLayout.setEnableRefresh(false);
        // The adapter receives this instance's cid. Each item's click
        // passes that cid on.
        mAdapter = new ModuleLessonSingleAdapter(getContext(), mCid);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, so the first pull fetches page 2.
                mCurrentPage++;
                getList();
            }
        });
        getList();
    }

    @Override
    protected void setUpView() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_module_layout,container,false);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Builds the POST form from this instance's fields. The type value "3" picks lessons from the
     * shared endpoint, and handleMsg handles replies that carry the same tag.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", mToken);
        map.put("cid", mCid);
        map.put("page", mCurrentPage + "");
        map.put("a_title", keyWord);
        map.put("type", "3");
        getData(TagConfig.TAG_MODULE_SINGLE, "https://app.example/API/TeachTrain/option_list", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * The values are kept in the fragment arguments, which this instance reads in initView.
     */
    public static ModuleLessonFragment newInstance(String cid, String token, String key) {
        // Each call builds a new bundle, so two instances made with different cids request
        // different lists.
        Bundle args = new Bundle();
        ModuleLessonFragment fragment = new ModuleLessonFragment();
        args.putString("cid", cid);
        args.putString("token", token);
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }
}
