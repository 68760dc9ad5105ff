/*
 * Shows the user's collected teaching materials as a paged, pull-to-refresh list and opens a
 * detail, PDF or video screen for a tapped item. Pull-down resets the page counter p to 1 and
 * load-more increments it, and both call getTeachingMaterial, which posts the token, page and page
 * size under TAG_COLLECT_TEACHING_MATERIAL. handleMsg passes responses for that tag to
 * jsonToTeachingMaterialList, which parses them with Gson, then replaces collectionData for page 1
 * or appends to it for later pages. Taps go through an anonymous listener to judgeType_lx, which
 * chooses the target screen from the item's type_lx. initView must run before setUpView, which
 * uses the RecyclerView found there.
 */
package com.galtavia.yingpu.fragment.myself;

import android.content.Intent;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.HomeVideoActivity;
import com.galtavia.yingpu.activity.home.SeePDFDetailActivity;
import com.galtavia.yingpu.activity.home.teacherMusic.adapter.ModuleTeacherMusicAdapter;
import com.galtavia.yingpu.adapter.CollectTeachingMaterialAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.mycollect.CollectTeachingMaterial;
import com.galtavia.yingpu.bean.mycollect.CollectTeachingMaterialList;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeachingMaterialFragment extends BaseFragment {

    private ModuleTeacherMusicAdapter mAdapter;
    private CollectTeachingMaterialAdapter teachingMaterialAdapter;
    private RecyclerView my_teaching_material_rv;
    private RefreshLayout myself_teaching_materialLayout;
    /**
     * p is the 1-based page of the latest request; p_size is fixed at 10 items per page.
     */
    private int p = 1, p_size = 10;
    /**
     * Shared with the adapter created in setUpView and changed in place by
     * jsonToTeachingMaterialList, followed by notifyDataSetChanged.
     */
    private List<CollectTeachingMaterial> collectionData = new ArrayList<>();

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_COLLECT_TEACHING_MATERIAL:
                // All parsing and list updates for this tag happen in jsonToTeachingMaterialList.
                jsonToTeachingMaterialList(msg);
                break;
        }
    }

    private void jsonToTeachingMaterialList(Message msg) {
        // The response is read once, and its message and code are kept for the failure branch.
        String json = getJsonFromMsg(msg);
        String str = JsonUtil.getMsg(json);
        int code = JsonUtil.getCode(json);
        LogBaseInfo("jsonToTeachingMaterialList=" + json);
        if(code==0){
            Gson gson = new Gson();
            // Gson maps the whole response onto CollectTeachingMaterialList; getData() may be
            // null, so both branches check it before adding.
            CollectTeachingMaterialList home = gson.fromJson(json, CollectTeachingMaterialList.class);
            if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                if (p == 1) {
                    // The previous items are always cleared, so an empty or missing first page
                    // leaves the list empty.
                    collectionData.clear();
                    if (home.getData() != null && home.getData().size() > 0) {
                        collectionData.addAll(home.getData());
                    }
                    teachingMaterialAdapter.notifyDataSetChanged();
                    myself_teaching_materialLayout.finishRefresh();
                } else {
                    // A later page is appended only when it holds items; the load-more indicator
                    // stops in either case.
                    if (home.getData() != null && home.getData().size() > 0) {
                        collectionData.addAll(home.getData());
                        teachingMaterialAdapter.notifyDataSetChanged();
                    }
                    myself_teaching_materialLayout.finishLoadmore();
                }
            } else {
                myself_teaching_materialLayout.finishRefresh();
                myself_teaching_materialLayout.finishLoadmore();
                ToastUtil.showToast(getActivity(), JsonUtil.getMsg(getJsonFromMsg(msg)));
            }
        }else{
            // Shows the message and, for a load-more, steps p back so a retry asks for the same
            // page: a failed page 4 leaves p at 3, and the next load-more asks for page 4 again.
            ToastUtil.showToast(getActivity(), str);
            if (p > 1) {
                p = p - 1;
            }
            // Both indicators are stopped since the failed request may have come from either
            // gesture.
            myself_teaching_materialLayout.finishLoadmore();
            myself_teaching_materialLayout.finishRefresh();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myself_teaching_material_layout, null);
    }

    @Override
    protected void initView() {
        // getView() holds the layout only after onCreateView has returned it, so this lookup
        // depends on that order.
        myself_teaching_materialLayout = (RefreshLayout) getView().findViewById(R.id.myself_teaching_material_ayout);
        myself_teaching_materialLayout.setEnableRefresh(true);
        myself_teaching_materialLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so it asks for the page after the last one
                // loaded.
                p = p+1;
                getTeachingMaterial();
            }
        });
        myself_teaching_materialLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A value of 1 makes the response replace the whole list.
                p = 1;
                getTeachingMaterial();
            }
        });
        my_teaching_material_rv = (RecyclerView)getView().findViewById(R.id.my_teaching_material_rv);
    }

    @Override
    protected void setUpView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // 设置布局管理器
        my_teaching_material_rv.setLayoutManager(linearLayoutManager);
        // The adapter is created before the first request because the response handler calls
        // notifyDataSetChanged on it.
        teachingMaterialAdapter = new CollectTeachingMaterialAdapter(getActivity(),collectionData);
        teachingMaterialAdapter.setOnItemClickListener(new CollectTeachingMaterialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A new Intent is built for each tap, and judgeType_lx sets its target and extras.
                judgeType_lx(new Intent(), position);
            }
        });
        getTeachingMaterial();
        my_teaching_material_rv.setAdapter(teachingMaterialAdapter);
    }

    private void getTeachingMaterial(){
        final Map<String, String> params = new HashMap<>();
        // The saved login token is read on each request, so a changed login is picked up on the
        // next page or refresh.
        String token = SharedPreferencesUtil.getToken(getActivity());
        params.put("token", token);
        params.put("page", p + "");
        params.put("page_size", p_size + "");
        getData(TagConfig.TAG_COLLECT_TEACHING_MATERIAL, "https://app.example/API/Headles/collectTeachingList", params, dialog, HTTP_METHOD.POST);
    }

    private void judgeType_lx(Intent intent, int position) {
        // type_lx must be non-null because equals is called on it; "1" opens DetailsActivity, "2"
        // SeePDFDetailActivity and "3" HomeVideoActivity.
        if (collectionData.get(position).getType_lx().equals("1")) {
            intent.setClass(getActivity(), DetailsActivity.class);
            // The detail page address carries the item id and the current token as query
            // parameters, e.g. id 42 and token abc give id=42&token=abc.
            intent.putExtra("url","https://app.example/Mobile/Jiaocai/jiaocai_xq?id=" + collectionData.get(position).getA_id()+"&token="+SharedPreferencesUtil.getToken(getActivity()));
            intent.putExtra("shareType", ShareType.JiaoCai);
            intent.putExtra("shareId", collectionData.get(position).getA_id());
            intent.putExtra("a_id", collectionData.get(position).getA_id());
            intent.putExtra("a_pic", collectionData.get(position).getA_pic());
            intent.putExtra("a_title", collectionData.get(position).getA_title());
            intent.putExtra("c_name", collectionData.get(position).getC_name());
        }

        else if (collectionData.get(position).getType_lx().equals("2")) {
            // PDF items pass the attachment address as url with a type of 1.
            intent.setClass(getActivity(), SeePDFDetailActivity.class);
            intent.putExtra("a_id",  collectionData.get(position).getA_id());
            intent.putExtra("type", 1);
            intent.putExtra("url",  collectionData.get(position).getFj_dress());
        } else if (collectionData.get(position).getType_lx().equals("3")) {
            // Video items pass the small and large pictures, title, category name and share page,
            // with a type of 1.
            intent.setClass(getActivity(), HomeVideoActivity.class);
            intent.putExtra("a_id",  collectionData.get(position).getA_id());
            intent.putExtra("a_pic", collectionData.get(position).getA_pic());
            intent.putExtra("big_pic", collectionData.get(position).getBig_pic());
            intent.putExtra("a_title", collectionData.get(position).getA_title());
            intent.putExtra("c_name", collectionData.get(position).getC_name());
            intent.putExtra("shareweb", collectionData.get(position).getShareweb());
            intent.putExtra("type", 1);
        }

        // These share extras are added for every type_lx value, after the branch-specific extras.
        intent.putExtra("weixin_share_url", collectionData.get(position).getShareweb());
        intent.putExtra("weixin_share_content", collectionData.get(position).getA_title());

        // Started from the fragment itself, with whatever target the branches above set.
        startActivity(intent);

    }
}
