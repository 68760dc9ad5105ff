/*
 * Loads the used-points list for the signed-in user and shows it with IntegralGetAdapter, the same
 * two-level adapter the earned fragment uses. setUpView posts the stored token with type "0" under
 * TagConfig.TAG_INTEGRAL_GET_AND_USE, and handleMsg parses the JSON delivered under that tag with
 * Gson into IntegralListBean. On code "0000" the host's point count and rule URL are updated and a
 * non-empty list becomes a new adapter; other codes show a retry toast. initView must set
 * recycler_view before a response is handled.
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
import com.galtavia.yingpu.activity.myself.integral.adapter.IntegralGetAdapter;
import com.galtavia.yingpu.activity.myself.integral.bean.IntegralListBean;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralUseFragment extends BaseFragment {

    private RecyclerView recycler_view;
    private IntegralGetAdapter integralGetAdapter;

    /**
     * Passed to IntegralGetAdapter so rows show the 使用 caption and child scores a "-" sign; the
     * request sends a literal "0", so changing this field alters the display only.
     */
    public static String request_type = "0";

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_integral_use, container, false);
    }

    public static IntegralUseFragment newInstance() {
        return new IntegralUseFragment();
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
        getIntegralUseData();

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_INTEGRAL_GET_AND_USE:
                // A response can arrive after the fragment has left its activity; every call below
                // needs a live one.
                if (getActivity() == null) {
                    break;
                }
                LogBaseInfo(getJsonFromMsg(msg));
                IntegralListBean integralListBean = new Gson().fromJson(getJsonFromMsg(msg), IntegralListBean.class);
                if (integralListBean != null && "0000".equals(integralListBean.getCode())) {
                    String inte_num = integralListBean.getData().getCount();
                    // This repeats the activity check made at the top of the case; the cast still
                    // requires a MyIntegralActivity host.
                    if (inte_num != null && getActivity() != null) {
                        ((MyIntegralActivity) getActivity()).editIntegral(inte_num);
                    }
                    String rule_url = integralListBean.getData().getUrl();
                    if (rule_url != null && getActivity() != null) {
                        ((MyIntegralActivity) getActivity()).editRuleURL(rule_url);
                    }
                    // The adapter gets a copy of the list; an empty list keeps any adapter set
                    // earlier and only shows a toast.
                    List<IntegralListBean.DataBean.JifenBean> list = new ArrayList<>();
                    if (integralListBean.getData().getJifen() != null) {
                        list.addAll(integralListBean.getData().getJifen());
                        if (list.size() > 0) {
                            integralGetAdapter = new IntegralGetAdapter(getActivity(),
                                    list, request_type);
                            recycler_view.setAdapter(integralGetAdapter);
                        } else {
                            ToastUtils.ShowSystemToast(getActivity(), "暂无更多数据");
                        }
                    } else {
                        ToastUtils.ShowSystemToast(getActivity(), "暂无使用积分数据");
                    }
                } else {
                    //网络错误
                    ToastUtils.ShowSystemToast(getActivity(), "网络错误，请重试");
                }
                break;
        }
    }


    /**
     * Sends the stored token and type "0" as form fields to the same address and tag as the other
     * two fragments.
     */
    private void getIntegralUseData() {
        Map<String, String> map = new HashMap<>();

        map.put("token", SharedPreferencesUtil.getToken(getActivity()));
        map.put("type", "0");
        getData(TagConfig.TAG_INTEGRAL_GET_AND_USE, "https://teacher.app.example/API/Jifen/index", map, dialog, HTTP_METHOD.POST);

    }
}
