/*
 * Presents the questions of one exercise set as horizontal cards, one per page, and submits all
 * the answers together. init reads the set id from the "id" extra, sets up a horizontal list with
 * a PagerSnapHelper and fetches the questions, which handleMsg passes to the adapter. The adapter
 * drives the flow through ViewClickListener: onNext and onLast scroll to a position, while
 * onFinish and onSubmit open a confirmation dialog carrying FLAG_FINISH or FLAG_SUBMIT. The
 * dialog's TaskDialogListener callbacks act on that flag. Confirming a submit builds a bracketed
 * list of every question's answer and posts it; on success a centered toast shows,
 * LiveExercisesUpdata is posted on EventBus and the screen closes.
 */
package com.galtavia.yingpu.fragment.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.data.CommonCid;
import com.galtavia.yingpu.fragment.live.adapter.ModuleSubmitExerciseAdapter;
import com.galtavia.yingpu.fragment.live.bean.LiveExercisesUpdata;
import com.galtavia.yingpu.fragment.live.bean.ModuleAnsResult;
import com.galtavia.yingpu.fragment.live.bean.ModuleExerciseSubmit;
import com.galtavia.yingpu.fragment.live.bean.TaskAnsInfo;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.pop.VideoTaskDialogFragment;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @ Describe 模块 问答选择
 */

public class ModuleExerciseActivity extends BaseActivity implements ModuleSubmitExerciseAdapter.ViewClickListener, VideoTaskDialogFragment.TaskDialogListener {

    private static final String TAG = "ModuleExerciseActivity";
    private Context mContext;
    private String token;
    private String aId;

    private RecyclerView mRecyclerView;
    private ModuleSubmitExerciseAdapter mAdapter;
    private int mCurrentPosition = 0;
    /**
     * Holds the answer-array text. onSubmit creates a fresh one, so each confirmed submit starts
     * from an empty buffer; submitAns relies on onSubmit having run first.
     */
    private StringBuffer mBuffer;
    /**
     * Each flag is passed to the dialog when it is created and given back in onFinsh and onSure,
     * which is how one dialog listener tells a leave request from a submit request.
     */
    private final int FLAG_FINISH = 1;
    private final int FLAG_SUBMIT = 2;
    /**
     * Only one dialog is tracked: each onFinish or onSubmit replaces it, and the callbacks dismiss
     * whichever was created last.
     */
    private VideoTaskDialogFragment mPopupWindow;

    @Override
    public void handleMsg(Message messge) {
        switch (messge.what) {
            case TagConfig.TAG_VIDEO_EXERCISE_ANS: {
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(messge));
                initInfo(new Gson().fromJson(getJsonFromMsg(messge), ModuleExerciseSubmit.class));
                break;
            }
            case TagConfig.TAG_VIDEO_EXERCISE_SUBMIT_ANS: {
                ModuleAnsResult result = new Gson().fromJson(getJsonFromMsg(messge), ModuleAnsResult.class);
                ToastUtil.showToast(mContext, result.getMsg());
                // On "0000" a custom toast from the success layout is shown centered, a
                // LiveExercisesUpdata event is posted to other subscribers, and the activity
                // closes. Any other code leaves only the server-message toast.
                if (result.getCode().equals("0000")) {
                    View view = getLayoutInflater().inflate(R.layout.module_popupwindows_video_task_success, null, false);
                    Toast toast = new Toast(mContext);
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    EventBus.getDefault().post(new LiveExercisesUpdata());
                    finish();
                }
            }
            break;
        }
    }

    private void initInfo(ModuleExerciseSubmit result) {
        // The fetched questions go straight to the adapter, whose list submitAns later reads back
        // for each user answer.
        mAdapter.addData(result.getData());
    }

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.module_activity_exercese);
    }

    @Override
    protected void init() {
        mContext = this;
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_content);
        token = SharedPreferencesUtil.getToken(mContext);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            aId = bundle.getString("id");
        }
        mAdapter = new ModuleSubmitExerciseAdapter(this);
        mAdapter.setListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // A horizontal layout plus the snap helper makes each swipe or smooth scroll settle on one
        // whole question card.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
        getData();
    }

    /**
     * Overloads the inherited getData. This no-argument version builds token and a_id and sends
     * them under the question-list tag, to the Master path when cid equals CommonCid.KanDaCa and
     * to TeachTrain otherwise.
     */
    private void getData() {
        Map<String, String> parame = new HashMap<>();
        parame.put("token", token);
        parame.put("a_id", aId);
        if (CommonCid.KanDaCa.equals(getIntent().getStringExtra("cid"))) {
            getData(TagConfig.TAG_VIDEO_EXERCISE_ANS, "https://learning.example/API/Master/answer_list", parame, dialog, HTTP_METHOD.POST);
        } else {
            getData(TagConfig.TAG_VIDEO_EXERCISE_ANS, "https://learning.example/API/TeachTrain/answer_list", parame, dialog, HTTP_METHOD.POST);
        }
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onNext(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void onLast(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void onFinish() {
        mPopupWindow = VideoTaskDialogFragment.newInstance(FLAG_FINISH);
        mPopupWindow.setListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mPopupWindow.show(transaction, "finish");
    }

    @Override
    public void onSubmit(int position, String eid, String content) {

        mBuffer = new StringBuffer();
        mPopupWindow = VideoTaskDialogFragment.newInstance(FLAG_SUBMIT);
        mPopupWindow.setListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mPopupWindow.show(transaction, "submit");
    }

    @Override
    public void onFinsh(int flag) {
        switch (flag) {
            case FLAG_FINISH:
                mPopupWindow.dismiss();
                break;
            case FLAG_SUBMIT:
                mPopupWindow.dismiss();
                break;
        }
    }

    @Override
    public void onSure(int flag) {
        switch (flag) {
            case FLAG_FINISH:
                mPopupWindow.dismiss();
                finish();
                break;
            case FLAG_SUBMIT:
                mPopupWindow.dismiss();
                submitAns(aId, "", "");
                break;
        }
    }

    /**
     * Joins each question's TaskAnsInfo text with commas inside brackets. Two questions give
     * "[A,B]", where A and B are the toString of each entry; one question gives "[A]" with no
     * comma; an empty list gives "[]". The result is sent as the content field, alongside token
     * and a_id.
     */
    private void submitAns(String aId, String eId, String type) {
        List<ModuleExerciseSubmit.DataBean> result = mAdapter.getList();
        TaskAnsInfo info = new TaskAnsInfo();
        mBuffer.append("[");
        for (int i = 0; i < result.size(); i++) {
            ModuleExerciseSubmit.DataBean dataBean = result.get(i);
            // One TaskAnsInfo is reused: its fields are overwritten and its text is taken before
            // the next question, so each appended part reflects only the current question.
            info.setContent(dataBean.getUser_answer());
            info.setE_id(dataBean.getId());
            mBuffer.append(info.toString());
            if (i != result.size() - 1) {
                mBuffer.append(",");
            }
        }
        mBuffer.append("]");
        Log.e(TAG, "submitAns: " + mBuffer.toString());
        Map<String, String> parame = new HashMap<>();
        parame.put("token", token);
        parame.put("a_id", aId);
        parame.put("content", mBuffer.toString());
        if (CommonCid.KanDaCa.equals(getIntent().getStringExtra("cid"))) {
            getData(TagConfig.TAG_VIDEO_EXERCISE_SUBMIT_ANS, "https://learning.example/API/Master/submit_answer_all", parame, dialog, HTTP_METHOD.POST);
        } else {
            getData(TagConfig.TAG_VIDEO_EXERCISE_SUBMIT_ANS, "https://learning.example/API/TeachTrain/submit_answer_all", parame, dialog, HTTP_METHOD.POST);
        }
    }

}
