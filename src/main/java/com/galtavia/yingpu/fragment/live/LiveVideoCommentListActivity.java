/*
 * Lists a video's comments page by page. init reads the id and optional cid extras, sets up a
 * RecyclerView with VideoCommentAdapter and requests page 1. Each load-more gesture increments
 * mPage and requests the next page. handleMsg parses each reply into VideoComment and appends its
 * data to the adapter, turning load-more off once a later page comes back empty. Refresh is
 * disabled, so the list only grows.
 */
package com.galtavia.yingpu.fragment.live;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.video.VideoComment;
import com.galtavia.yingpu.data.CommonCid;
import com.galtavia.yingpu.databinding.ModuleActivityLiveVideoCommentListBinding;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class LiveVideoCommentListActivity extends BaseActivity {

    private Context mContext;
    private String token;
    private ModuleActivityLiveVideoCommentListBinding mBinding;
    private VideoCommentAdapter mAdapter;
    private String id;
    /**
     * One-based page number sent to the server; it is incremented before each load-more request
     * and never reset.
     */
    private int mPage = 1;
    private static final String TAG = "LiveVideoCommentListAct";


    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_VIDEO_COMMENT_LIST:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                VideoComment comment = new Gson().fromJson(getJsonFromMsg(msg), VideoComment.class);
                // The load-more spinner is stopped first, so it ends on success and on an error
                // code alike.
                mBinding.smartRefresh.finishLoadmore();
                // "0000" marks success; any other code shows the server's message and adds
                // nothing.
                if (comment.getCode().equals("0000")) {
                    // Page 1 is appended without an emptiness check. From page 2 on, a null or
                    // empty page turns load-more off; for example, if page 3 is empty, the footer
                    // stops and mPage stays at 3.
                    if (mPage == 1) {
                        mAdapter.addData(comment.getData());
                    } else {
                        if (comment.getData() == null || comment.getData().size() == 0) {
                            mBinding.smartRefresh.resetNoMoreData();
                            mBinding.smartRefresh.setLoadmoreFinished(true);
                        } else {
                            mBinding.smartRefresh.setLoadmoreFinished(false);
                            mAdapter.addData(comment.getData());
                        }
                    }
                } else {
                    ToastUtil.showToast(mContext, comment.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setOnCreate() {
        // The binding is created here because init uses mBinding, so it must exist before init
        // runs.
        View view = LayoutInflater.from(this).inflate(R.layout.module_activity_live_video_comment_list, null);
        setContentView(view);
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    protected void init() {
        mContext = this;
        token = SharedPreferencesUtil.getToken(mContext);

        mBinding.backIv.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        mAdapter = new VideoCommentAdapter(mContext);
        mBinding.rivContent.setLayoutManager(manager);
        mBinding.rivContent.setAdapter(mAdapter);

        // Only pull-up loading is enabled; there is no pull-to-refresh.
        mBinding.smartRefresh.setEnableRefresh(false);
        mBinding.smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mBinding.smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // mPage is raised before the request, so the request carries the new page number.
                mPage++;
                getCommentList();
            }
        });
        getCommentList();

    }

    private void getCommentList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("a_id", id);
        params.put("page", mPage + "");

        // The Master endpoint is used only when the caller passed the KanDaCa cid; a missing cid
        // selects TeachTrain.
        if (CommonCid.KanDaCa.equals(getIntent().getStringExtra("cid"))) {
            getData(TagConfig.TAG_VIDEO_COMMENT_LIST, "https://api.example/API/Master/pinglunlist", params, dialog, HTTP_METHOD.POST);
        } else {
            getData(TagConfig.TAG_VIDEO_COMMENT_LIST, "https://api.example/API/TeachTrain/pinglunlist", params, dialog, HTTP_METHOD.POST);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
