/*
 * Loads the earned-points list for the signed-in user and hands it to IntegralGetAdapter.
 * setUpView posts the stored token and request_type under TagConfig.TAG_INTEGRAL_GET_AND_USE, and
 * handleMsg parses the JSON that comes under that tag with Gson into IntegralListBean. A response
 * with code "0000" updates the host activity's point count and rule URL and then fills the list;
 * any other result shows a retry toast. recycler_view is set in initView and read in handleMsg, so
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

public class IntegralGetFragment extends BaseFragment {

    private RecyclerView recycler_view;
    private IntegralGetAdapter integralGetAdapter;
    /**
     * Public and static, so all instances and other classes share one value; "1" makes the
     * adapters show the 获取 caption and a "+" sign.
     */
    public static String request_type = "1";

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_integral_get, container, false);
    }

    public static IntegralGetFragment newInstance() {
        return new IntegralGetFragment();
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
        getIntegralGetData();

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_INTEGRAL_GET_AND_USE:
                // A response can arrive after the fragment has left its activity; without this
                // check the activity-based calls below would receive null.
                if (getActivity() == null) {
                    break;
                }
                LogBaseInfo(getJsonFromMsg(msg));
                IntegralListBean integralListBean = new Gson().fromJson(getJsonFromMsg(msg), IntegralListBean.class);
                // The host activity must be a MyIntegralActivity for the casts below, and a
                // response with the success code is expected to carry a data object.
                if (integralListBean != null && "0000".equals(integralListBean.getCode())) {
                    String inte_num = integralListBean.getData().getCount();
                    if (inte_num != null) {
                        ((MyIntegralActivity) getActivity()).editIntegral(inte_num);
                    }
                    String rule_url = integralListBean.getData().getUrl();
                    if (rule_url != null) {
                        ((MyIntegralActivity) getActivity()).editRuleURL(rule_url);
                    }
                    // The adapter gets its own copy of the list; an empty list keeps any adapter
                    // set earlier and only shows a toast.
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
                        ToastUtils.ShowSystemToast(getActivity(), "暂无获取积分数据");
                    }
                } else {
                    //网络错误
                    ToastUtils.ShowSystemToast(getActivity(), "网络错误，请重试");
                }
                break;
        }
    }


    /**
     * Sends the stored token and request_type as form fields; the used and record fragments use
     * the same tag and address and differ only in the type value.
     */
    private void getIntegralGetData() {
        Map<String, String> map = new HashMap<>();

        map.put("token", SharedPreferencesUtil.getToken(getActivity()));
        map.put("type", request_type);
        getData(TagConfig.TAG_INTEGRAL_GET_AND_USE, "https://teacher.app.example/API/Jifen/index", map, dialog, HTTP_METHOD.POST);

    }
}
