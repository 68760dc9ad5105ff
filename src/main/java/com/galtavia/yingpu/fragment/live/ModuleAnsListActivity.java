/*
 * Lists the selected answers for one exercise under the question text and index passed in, and
 * lets the user like an answer or comment on it. init reads eId, aId, content and title from the
 * extras and requests the list once; initData appends the reply to the adapter. The adapter calls
 * back through ItemEventListener. onFollow posts a like, while comment records which answer is
 * targeted and opens the comment popup. The popup's send button then hands ansId to
 * ModuleAnsCommentListActivity.submitComment. Replies to all three requests come back through
 * handleMsg by tag.
 */
package com.galtavia.yingpu.fragment.live;

import android.content.Context;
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
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.communityBean.RequestResult;
import com.galtavia.yingpu.data.CommonCid;
import com.galtavia.yingpu.fragment.live.adapter.ModuleAnsListAdapter;
import com.galtavia.yingpu.fragment.live.bean.ModuleAnsList;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @ Describe 模块 问答管理
 */

public class ModuleAnsListActivity extends BaseActivity implements ModuleAnsListAdapter.ItemEventListener {

    private static final String TAG = "ModuleAnsListActivity";
    private Context mContext;
    private ModuleAnsListAdapter mAdapter;
    private String token;
    private String aId;
    private String eId;
    /**
     * Null until the adapter first calls comment(), which is the only place it is set.
     */
    private String ansId;
    private ExerciseAnsCommentPopupWindows mPopup;
    private RecyclerView mRecyclerView;
    private CheckBox pName;
    private TextView pSend;
    private EditText pContent;

    @Override
    public void handleMsg(Message messge) {
        switch (messge.what) {
            case TagConfig.TAG_VIDEO_EXERCISE_ANS_LIST: {
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(messge));
                ModuleAnsList result = new Gson().fromJson(getJsonFromMsg(messge), ModuleAnsList.class);
                initData(result);
                break;
            }
            case TagConfig.TAG_VIDEO_EXERCISE_ANS_ZAN: {
                // A like reply is only logged; this screen neither refetches nor edits its list in
                // response.
                Log.e(TAG, "TAG_VIDEO_EXERCISE_ANS_ZAN" + getJsonFromMsg(messge));
                break;
            }
            case TagConfig.TAG_VIDEO_EXERCISE_ANS_COMMENT: {
                RequestResult result = new Gson().fromJson(getJsonFromMsg(messge), RequestResult.class);
                ToastUtil.showToast(mContext, result.getMsg());
                // On "0000" the input is cleared and the popup closed; on any other code the toast
                // still shows the server message and the typed text stays.
                if (result.getCode().equals("0000")) {
                    pContent.setText("");
                    mPopup.dismiss();
                }
                break;
            }
        }
    }


    /**
     * Null data leaves the list unchanged. Entries are appended without clearing, and the list is
     * requested only once, from init.
     */
    private void initData(ModuleAnsList list) {
        if (list.getData() != null) {
            mAdapter.addData(list.getData());
        }
    }

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.module_activity_ans_list);
    }

    @Override
    protected void init() {
        mContext = this;
        token = SharedPreferencesUtil.getToken(mContext);
        Bundle bundle = getIntent().getExtras();
        mPopup = new ExerciseAnsCommentPopupWindows(mContext);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_ans);
        // Empty defaults give the header views text when the activity was started with no extras
        // at all.
        String question = "";
        String index = "";
        if (bundle != null) {
            eId = bundle.getString("eId");
            aId = bundle.getString("aId");
            question = bundle.getString("content");
            index = bundle.getString("title");
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new ModuleAnsListAdapter(mContext);
        mAdapter.setListener(this);
        TextView tvIndex = (TextView) findViewById(R.id.tv_index);
        TextView tvQuestion = (TextView) findViewById(R.id.tv_question);
        tvIndex.setText(index);
        tvQuestion.setText(question);
        // The name checkbox, send button and input field live in the popup's layout, so they are
        // looked up through mPopup.
        pName = (CheckBox) mPopup.findViewById(R.id.cb_name);
        pSend = (TextView) mPopup.findViewById(R.id.tv_send);
        pContent = (EditText) mPopup.findViewById(R.id.et_content);
        pSend.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        getList();
    }

    /**
     * Posts token, e_id and a_id with no page field, and this screen has no load-more. The Master
     * path is picked when the "cid" extra equals CommonCid.KanDaCa, and the TeachTrain path
     * otherwise.
     */
    private void getList() {
        Map<String, String> parame = new HashMap<>();
        parame.put("token", token);
        parame.put("e_id", eId);
        parame.put("a_id", aId);
        if (CommonCid.KanDaCa.equals(getIntent().getStringExtra("cid"))) {
            getData(TagConfig.TAG_VIDEO_EXERCISE_ANS_LIST, "https://learning.example/API/Master/all_handpick", parame, dialog, HTTP_METHOD.POST);
        } else {
            getData(TagConfig.TAG_VIDEO_EXERCISE_ANS_LIST, "https://learning.example/API/TeachTrain/all_handpick", parame, dialog, HTTP_METHOD.POST);
        }
    }

    @Override
    public void onClick(View v) {
        // Only pSend is given this listener in init, so tv_send is the only id handled.
        switch (v.getId()) {
            case R.id.tv_send:
                // The comment goes to the answer whose comment action was tapped last.
                ModuleAnsCommentListActivity.submitComment(this, token, ansId, pContent, pName);
                break;
        }
    }

    @Override
    public void onFollow(String answer_id) {
        Map<String, String> parame = new HashMap<>();
        parame.put("token", token);
        parame.put("answer_id", answer_id);
        if (CommonCid.KanDaCa.equals(getIntent().getStringExtra("cid"))) {
            getData(TagConfig.TAG_VIDEO_EXERCISE_ANS_ZAN, "https://learning.example/API/Master/answer_praise", parame, dialog, HTTP_METHOD.POST);
        } else {
            getData(TagConfig.TAG_VIDEO_EXERCISE_ANS_ZAN, "https://learning.example/API/TeachTrain/answer_praise", parame, dialog, HTTP_METHOD.POST);
        }
    }

    @Override
    public void comment(String answer_id) {
        this.ansId = answer_id;
        mPopup.showPopupWindow();
    }

}
