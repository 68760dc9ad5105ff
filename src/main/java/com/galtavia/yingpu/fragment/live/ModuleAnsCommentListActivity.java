/*
 * Shows the comments on one answer as a paged vertical list and lets the user post a new comment
 * through a popup. init reads the answer id from the "id" extra, sets up the list, the popup and
 * the load-more footer, then requests page 1. Each reply arrives in handleMsg under the list tag
 * and goes through initData: on page 1 it clears and refills the adapter and sets the header, and
 * on later pages it appends. currentPage is the only paging state, and the load-more listener
 * raises it before each request. Posting is shared with ModuleAnsListActivity through the static
 * submitComment, and its reply comes back here under the comment tag.
 */
package com.galtavia.yingpu.fragment.live;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.communityBean.RequestResult;
import com.galtavia.yingpu.data.CommonCid;
import com.galtavia.yingpu.databinding.ModuleActivityAnsCommentListBinding;
import com.galtavia.yingpu.fragment.live.adapter.ModuleAnsCommentListAdapter;
import com.galtavia.yingpu.fragment.live.bean.ModuleCommentResult;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @ Describe 模块 问答管理评论
 */

public class ModuleAnsCommentListActivity extends BaseActivity {

    private static final String TAG = "ModuleAnsListActivity";
    private Context mContext;
    private ModuleActivityAnsCommentListBinding mBinding;
    private View mView;
    private TextView comment;
    private ModuleAnsCommentListAdapter mAdapter;
    private String token;
    private String ansId;
    /**
     * Popup holding the comment input; pName, pSend and pContent are views found inside it, so it
     * must be created before those lookups in init.
     */
    private ExerciseAnsCommentPopupWindows mPopup;
    private RecyclerView mRecyclerView;
    private CheckBox pName;
    private TextView pSend;
    private EditText pContent;
    /**
     * 1-based page sent with each list request. The value 1 is what makes initData clear the
     * adapter and set the header. It only grows, through load-more, and this class never resets
     * it.
     */
    private int currentPage = 1;

    @Override
    public void handleMsg(Message messge) {
        switch (messge.what) {
            case TagConfig.TAG_VIDEO_EXERCISE_ANS_ALL_COMMENT: {
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(messge));
                ModuleCommentResult result = new Gson().fromJson(getJsonFromMsg(messge), ModuleCommentResult.class);
                // The load-more footer is released on every list reply, including one whose data
                // is null, so a later swipe can start another page.
                mBinding.smartRefresh.finishLoadmore();
                initData(result);
                break;
            }
            case TagConfig.TAG_VIDEO_EXERCISE_ANS_ZAN: {
                Log.e(TAG, "TAG_VIDEO_EXERCISE_ANS_ZAN" + getJsonFromMsg(messge));
                break;
            }
            case TagConfig.TAG_VIDEO_EXERCISE_ANS_COMMENT: {
                RequestResult result = new Gson().fromJson(getJsonFromMsg(messge), RequestResult.class);
                ToastUtil.showToast(mContext, result.getMsg());
                // Only a "0000" code clears the typed text and closes the popup; any other code
                // still toasts the server message but leaves the popup open with the text kept.
                if (result.getCode().equals("0000")) {
                    pContent.setText("");
                    mPopup.dismiss();
                }
                break;
            }
        }
    }


    /**
     * Null data is ignored, leaving the list and header as they were. For page 1 the adapter is
     * emptied first, so page 1 with 10 comments shows exactly those 10 rows, and page 2 with 10
     * more appends them for 20.
     */
    private void initData(ModuleCommentResult result) {
        if (result.getData() != null) {
            if (currentPage == 1) {
                mAdapter.cleanData();
            }
            mAdapter.addData(result.getData().getComment_list());
            if (currentPage == 1) {
                mBinding.setInfo(result.getData().getInfo());
            }
        }
    }

    @Override
    protected void setOnCreate() {
        // The view is inflated and set as content first, then bound, so findViewById in init and
        // mBinding.smartRefresh refer to the same view tree.
        mView = getLayoutInflater().inflate(R.layout.module_activity_ans_comment_list, null, false);
        setContentView(mView);
        mBinding = DataBindingUtil.bind(mView);
    }

    @Override
    protected void init() {
        mContext = this;
        // The token is read once here and reused for every request this screen sends, including
        // comment posts.
        token = SharedPreferencesUtil.getToken(mContext);
        Bundle bundle = getIntent().getExtras();
        mPopup = new ExerciseAnsCommentPopupWindows(mContext);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_ans);
        if (bundle != null) {
            ansId = bundle.getString("id");
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        comment = (TextView) findViewById(R.id.tv_comment);
        mAdapter = new ModuleAnsCommentListAdapter(mContext);
        comment.setOnClickListener(this);
        // These views belong to the popup's layout rather than the activity's, so the lookups go
        // through mPopup.
        pName = (CheckBox) mPopup.findViewById(R.id.cb_name);
        pSend = (TextView) mPopup.findViewById(R.id.tv_send);
        pContent = (EditText) mPopup.findViewById(R.id.et_content);
        pSend.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        getList();
        mBinding.smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh is off, so the only way to fetch more is load-more, which moves to the
        // next page rather than reloading page 1.
        mBinding.smartRefresh.setEnableRefresh(false);
        mBinding.smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, so the first load-more asks for page 2.
                currentPage += 1;
                getList();
            }
        });
    }

    /**
     * Posts token, answer_id and the current page as fields. The Master path is used when the
     * "cid" extra equals CommonCid.KanDaCa and the TeachTrain path otherwise, and both report back
     * under the same all-comment tag.
     */
    private void getList() {
        Map<String, String> parame = new HashMap<>();
        parame.put("token", token);
        parame.put("answer_id", ansId);
        parame.put("page", "" + currentPage);
        if (CommonCid.KanDaCa.equals(getIntent().getStringExtra("cid"))) {
            getData(TagConfig.TAG_VIDEO_EXERCISE_ANS_ALL_COMMENT, "https://learning.example/API/Master/all_comment", parame, dialog, HTTP_METHOD.POST);
        } else {
            getData(TagConfig.TAG_VIDEO_EXERCISE_ANS_ALL_COMMENT, "https://learning.example/API/TeachTrain/all_comment", parame, dialog, HTTP_METHOD.POST);
        }
    }

    @Override
    public void onClick(View v) {
        // tv_comment opens the popup; tv_send, the popup's own button, posts the typed text.
        switch (v.getId()) {
            case R.id.tv_comment:
                mPopup.showPopupWindow();
                break;
            case R.id.tv_send:
                submitComment(this, token, ansId, pContent, pName);
                break;
        }
    }

    /**
     * The popup's send, here and in ModuleAnsListActivity. Empty or whitespace-only input is
     * rejected with a toast. Otherwise the trimmed text is what gets sent, and the reply comes to
     * a's handleMsg under 2617.
     */
    static void submitComment(BaseActivity a, String token, String ansId, EditText pContent, CheckBox pName) {
        if (pContent.getText().toString().trim().equals("")) {
            ToastUtil.showToast(a, "请输入评论内容");
            return;
        }
        Map<String, String> parame = new HashMap<>();
        parame.put("token", token);
        parame.put("answer_id", ansId);
        parame.put("content", pContent.getText().toString().trim());
        parame.put("hide_name", pName.isChecked() ? "1" : "0");
        // This reads the "cid" extra of whichever activity a is, so a comment goes to the same
        // Master or TeachTrain side that the calling screen uses for its list.
        if (CommonCid.KanDaCa.equals(a.getIntent().getStringExtra("cid"))) {
            a.getData(TagConfig.TAG_VIDEO_EXERCISE_ANS_COMMENT, "https://learning.example/API/Master/answer_comment", parame, a.dialog, HTTP_METHOD.POST);
        } else {
            a.getData(TagConfig.TAG_VIDEO_EXERCISE_ANS_COMMENT, "https://learning.example/API/TeachTrain/answer_comment", parame, a.dialog, HTTP_METHOD.POST);
        }
    }

}
