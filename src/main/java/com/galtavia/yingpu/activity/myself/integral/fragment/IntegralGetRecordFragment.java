/*
 * Loads a record list requested with type "2" and shows it with IntegralGetRecordAdapter.
 * setUpView posts the stored token under TagConfig.TAG_INTEGRAL_GET_AND_USE, the same tag the
 * earned and used fragments use, and handleMsg parses the JSON delivered under it with Gson into
 * IntegralGetRecordBean. On code "0000" the host's point count is updated and a non-empty list
 * becomes a new adapter; other codes show a retry toast. recycler_view is set in initView, so
 * initView must run before a response is handled.
 */
package com.galtavia.yingpu.activity.myself.integral.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.MyIntegralActivity;
import com.galtavia.yingpu.activity.myself.integral.adapter.IntegralGetRecordAdapter;
import com.galtavia.yingpu.activity.myself.integral.bean.IntegralGetRecordBean;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralGetRecordFragment extends BaseFragment {

    private RecyclerView recycler_view;
    private IntegralGetRecordAdapter integralGetRecordAdapter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_integral_get_record, container, false);
    }

    public static IntegralGetRecordFragment newInstance() {
        // The Bundle is empty; attaching it only means getArguments() returns a Bundle rather than
        // null.
        Bundle args = new Bundle();
        IntegralGetRecordFragment fragment = new IntegralGetRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        recycler_view = (RecyclerView) getView().findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setUpView() {
        getIntegralGetRecordData();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_INTEGRAL_GET_AND_USE:
                // A response can arrive after the fragment has left its activity, and the calls
                // below all need a live activity.
                if (getActivity() == null) {
                    break;
                }
                LogBaseInfo(getJsonFromMsg(msg));
                IntegralGetRecordBean integralGetRecordBean = new Gson().
                        fromJson(getJsonFromMsg(msg), IntegralGetRecordBean.class);
                if (integralGetRecordBean != null && "0000".equals(integralGetRecordBean.getCode())) {

                    // Unlike the earned and used responses, this one updates only the point count
                    // and reads no rule URL; the cast requires a MyIntegralActivity host.
                    String inte_num = integralGetRecordBean.getData().getCount();
                    if (inte_num != null) {
                        ((MyIntegralActivity) getActivity()).editIntegral(inte_num);
                    }

                    // The adapter gets a copy of the list; an empty list keeps any earlier adapter
                    // and only shows a toast.
                    List<IntegralGetRecordBean.DataBean.JifenBean> list = new ArrayList<>();
                    if (integralGetRecordBean.getData().getJifen() != null) {
                        list.addAll(integralGetRecordBean.getData().getJifen());
                        if (list.size() > 0) {
                            integralGetRecordAdapter = new IntegralGetRecordAdapter(getActivity(),
                                    list);
                            recycler_view.setAdapter(integralGetRecordAdapter);
                        } else {
                            ToastUtils.ShowSystemToast(getActivity(), "暂无更多数据");
                        }
                    } else {
                        ToastUtils.ShowSystemToast(getActivity(), "暂无领取积分数据");
                    }
                } else {
                    //网络错误
                    ToastUtils.ShowSystemToast(getActivity(), "网络错误，请重试");
                }
                break;
        }
    }


    private void getIntegralGetRecordData() {

        Map<String, String> map = new HashMap<>();

        map.put("token", SharedPreferencesUtil.getToken(getActivity()));

        // A literal type here, not a shared field, so this request is unaffected by the
        // request_type fields in the other fragments.
        map.put("type", "2");

        // Goes to the same address as the earned and used requests; only the type field tells them
        // apart.
        getData(TagConfig.TAG_INTEGRAL_GET_AND_USE, "https://teacher.app.example/API/Jifen/index", map, dialog, HTTP_METHOD.POST);

    }

}
