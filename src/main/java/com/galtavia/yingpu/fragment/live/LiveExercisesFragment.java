/*
 * Shows the exercises attached to one item, plus the answers posted to them, inside a
 * VideoPageActivity host. getList posts the token and item id to one of two exercise endpoints.
 * The endpoint depends on whether the host's single_buy_cid equals CommonCid.KanDaCa. handleMsg
 * parses the reply with Gson and hands it to initData, which sets the binding flags and fills two
 * adapters. The answer adapter calls back into onFollow and comment, the binding calls
 * onStartExerciese, and a LiveExercisesUpdata event reloads the list.
 */
package com.galtavia.yingpu.fragment.live;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.data.CommonCid;
import com.galtavia.yingpu.databinding.FragmentLiveExercisesBinding;
import com.galtavia.yingpu.fragment.live.adapter.ModuleExerciseAdapter;
import com.galtavia.yingpu.fragment.live.adapter.ModuleExerciseAnsAdapter;
import com.galtavia.yingpu.fragment.live.bean.LiveExercisesUpdata;
import com.galtavia.yingpu.fragment.live.bean.ModuleExerciseListInfo;
import com.galtavia.yingpu.fragment.live.event.ModuleExerciseEvent;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveExercisesFragment extends BaseFragment implements ModuleExerciseEvent, ModuleExerciseAnsAdapter.CommentEventListener {

    private static final String TAG = "LiveExercisesFragment";
    private FragmentLiveExercisesBinding mBinding;
    private ModuleExerciseAdapter mAdapter;
    private ModuleExerciseAnsAdapter mAdapter2;
    private Context mContext;
    /**
     * Item id read from the arguments in onViewCreated; initView passes it to the answer adapter
     * and to getList, so it relies on onViewCreated having stored it first.
     */
    private String aId;
    private String token;
    private String data;

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // Only the list reply changes the screen; the praise reply below is logged and nothing
            // is reloaded.
            case TagConfig.TAG_VIDEO_EXERCISE_LIST:
                Log.e(TAG, "handleMsg" + getJsonFromMsg(msg));
                data = getJsonFromMsg(msg);
                ModuleExerciseListInfo info = new Gson().fromJson(getJsonFromMsg(msg), ModuleExerciseListInfo.class);
                initData(info);
                break;
            case TagConfig.TAG_VIDEO_EXERCISE_ANS_ZAN:
                Log.e(TAG, "TAG_VIDEO_EXERCISE_ANS_ZAN" + getJsonFromMsg(msg));
                break;
        }
    }

    /**
     * 根据返回结果设置是否有练习、是否做过练习以及回答列表的显示
     */
    private void initData(ModuleExerciseListInfo info) {
        // Success here is the text code 0000. With at least one question, the exercise section is
        // shown and statue takes isAnswer. The adapters from initView are replaced by new ones on
        // each reply, so a reload starts from fresh adapters rather than adding to the old ones.
        // Answers are shown only when that list is non-empty.
        if (info.getCode().equals("0000")) {
            if (info.getData() != null && info.getData().getQuestion() != null && info.getData().getQuestion().size() > 0) {
                mBinding.setData(true);
                mBinding.setStatue(info.getData().getIsAnswer());
                mAdapter = new ModuleExerciseAdapter(mContext);
                mBinding.rvExercise.setAdapter(mAdapter);
                mAdapter.addData(info.getData().getQuestion());
                if (info.getData().getAnswer() != null && info.getData().getAnswer().size() > 0) {
                    mBinding.setAns(true);
                    mAdapter2 = new ModuleExerciseAnsAdapter(mContext,aId);
                    mAdapter2.setListener(this);
                    mAdapter2.setCid(((VideoPageActivity) getActivity()).getSingle_buy_cid());
                    mBinding.rvAns.setAdapter(mAdapter2);
                    mAdapter2.addData(info.getData().getAnswer());
                }else{
                    mBinding.setAns(false);
                }
            } else {
                // No questions hides the exercise section; the answer flag is left as it was.
                mBinding.setData(false);
            }
        } else {
            // Any other code hides both sections and sets statue to 1.
            mBinding.setData(false);
            mBinding.setAns(false);
            mBinding.setStatue(1);
        }
    }

    @Override
    protected void setUpView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the bundle set by newInstance, which stores the id under the key id.
        aId = getArguments().getString("id");
    }

    public static LiveExercisesFragment newInstance(String id) {
        Bundle args = new Bundle();
        LiveExercisesFragment fragment = new LiveExercisesFragment();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mContext = getContext();
        // Binds to the view already inflated by onCreateView; setEvent lets the layout call back
        // into this fragment's ModuleExerciseEvent methods.
        mBinding = DataBindingUtil.bind(getView());
        mBinding.setEvent(this);
        token = SharedPreferencesUtil.getToken(mContext);
        mAdapter = new ModuleExerciseAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(false);
        manager.setAutoMeasureEnabled(true);
        mBinding.rvExercise.setLayoutManager(manager);
        mBinding.rvExercise.setAdapter(mAdapter);
        mBinding.rvExercise.setHasFixedSize(true);
        // Both lists have nested scrolling off and auto-measure on, so they do not handle nested
        // scroll gestures themselves.
        mBinding.rvExercise.setNestedScrollingEnabled(false);

        mAdapter2 = new ModuleExerciseAnsAdapter(mContext,aId);
        mAdapter2.setListener(this);
        // The cast requires the host activity to be a VideoPageActivity; getList,
        // onStartExerciese, onFollow and comment make the same cast.
        mAdapter2.setCid(((VideoPageActivity) getActivity()).getSingle_buy_cid());

        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        manager2.setSmoothScrollbarEnabled(false);
        manager2.setAutoMeasureEnabled(true);
        mBinding.rvAns.setLayoutManager(manager2);
        mBinding.rvAns.setAdapter(mAdapter2);
        mBinding.rvAns.setHasFixedSize(true);
        mBinding.rvAns.setNestedScrollingEnabled(false);

        getList();
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("a_id", aId);
        // Both endpoints take the same params and reply under the same tag, so handleMsg treats
        // either reply the same way.
        if (CommonCid.KanDaCa.equals(((VideoPageActivity) getActivity()).getSingle_buy_cid())) {
            getData(TagConfig.TAG_VIDEO_EXERCISE_LIST, "https://edu-service.example/API/Master/exercises", params, dialog, HTTP_METHOD.POST);
        } else {
            getData(TagConfig.TAG_VIDEO_EXERCISE_LIST, "https://edu-service.example/API/TeachTrain/exercises", params, dialog, HTTP_METHOD.POST);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_exercises, container, false);
    }

    @Override
    public void onStartExerciese() {
        Intent intent = new Intent(getContext(), ModuleExerciseActivity.class);
        intent.putExtra("id", aId);

        // The cid extra is added only in the KanDaCa case; for any other cid the started screen
        // gets the id alone.
        if (CommonCid.KanDaCa.equals(((VideoPageActivity) getActivity()).getSingle_buy_cid())) {
            intent.putExtra("cid", ((VideoPageActivity) getActivity()).getSingle_buy_cid());
        }

        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFollow(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("answer_id", id);

        // Praises the answer with the given id. The reply is only logged, so the answer list is
        // not refreshed here.
        if (CommonCid.KanDaCa.equals(((VideoPageActivity) getActivity()).getSingle_buy_cid())) {
            getData(TagConfig.TAG_VIDEO_EXERCISE_ANS_ZAN, "https://edu-service.example/API/Master/answer_praise", params, dialog, HTTP_METHOD.POST);
        } else {
            getData(TagConfig.TAG_VIDEO_EXERCISE_ANS_ZAN, "https://edu-service.example/API/TeachTrain/answer_praise", params, dialog, HTTP_METHOD.POST);
        }
    }

    @Override
    public void comment(String id) {
        Intent intent = new Intent(getContext(), ModuleAnsCommentListActivity.class);
        intent.putExtra("id", id);

        if (CommonCid.KanDaCa.equals(((VideoPageActivity) getActivity()).getSingle_buy_cid())) {
            intent.putExtra("cid", ((VideoPageActivity) getActivity()).getSingle_buy_cid());
        }

        startActivity(intent);
    }

    /**
     * Main-thread EventBus handler; any LiveExercisesUpdata refetches the whole list, and initData
     * rebuilds both adapters from the reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFresh(LiveExercisesUpdata event) {
        getList();
    }
}
