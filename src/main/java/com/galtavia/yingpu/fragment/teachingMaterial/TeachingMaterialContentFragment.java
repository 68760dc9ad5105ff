/*
 * Shows one textbook zone's cover images, its description, three filter dropdowns and a two-column
 * grid of columns that loads more on pull-up. The zone bean arrives through the fragment
 * arguments, and its cid goes with every request. setUpView sends two POST requests, one for the
 * filter groups and one for the first page of columns. Both replies come back through handleMsg,
 * told apart by their TagConfig tag. Picking a filter entry rewrites the matching sift_type
 * fields, resets page to 1 and fetches again; onLoadmore raises page and fetches the next slice.
 */
package com.galtavia.yingpu.fragment.teachingMaterial;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.international.ZhuanLanListActivity;
import com.galtavia.yingpu.adapter.ZhuanLanAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.teachingMaterialBean.TMShuaiXuanFatherBean;
import com.galtavia.yingpu.bean.teachingMaterialBean.TMShuaiXuanSonBean;
import com.galtavia.yingpu.bean.teachingMaterialBean.TeachingMaterialZhuanQuBean;
import com.galtavia.yingpu.bean.zhuanlanBean.ZhuanLanListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.pop.SelectedPopWindow;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeachingMaterialContentFragment extends BaseFragment implements OnLoadmoreListener, OnRecyclerViewItemClickListener {

    /**
     * Rebuilt each time a page-1 reply succeeds, and it reads mDatas, so any change to mDatas must
     * be followed by notifyDataSetChanged.
     */
    private ZhuanLanAdapter adapter;
    private LinearLayout sx_ll_01;
    private LinearLayout sx_ll_02;
    private LinearLayout sx_ll_03;
    private ImageView tm_background_iv;
    private TextView tm_content_tv_detail;
    private TextView sx_tv_01;
    private TextView sx_tv_02;
    private TextView sx_tv_03;
    private TeachingMaterialZhuanQuBean teachingMaterialZhuanQuBean;
    /**
     * Filter groups from the last successful filter reply; handleMsg reads its first three entries
     * by index.
     */
    private ArrayList<TMShuaiXuanFatherBean> shaixuanList;
    private SelectedPopWindow popWindow1;
    private SelectedPopWindow popWindow2;
    private SelectedPopWindow popWindow3;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter: page 1 replaces its contents and later pages append to
     * it, so grid positions match its indices.
     */
    private List<ZhuanLanListBean> mDatas = new ArrayList<>();
    /**
     * Each level/id pair is "1" with an empty id while the dropdown is on its group title (no
     * filter), or "2" with the chosen child's sift_id.
     */
    private String sift_type1_level;
    private String sift_type1;
    private String sift_type2_level;
    private String sift_type2;
    private String sift_type3_level;
    private String sift_type3;
    /**
     * 1-based page sent to the list endpoint; onLoadmore raises it before fetching, and handleMsg
     * lowers it again if that page fails.
     */
    private int page;
    private LinearLayout tm_bottom_tips_ll;
    private ImageView tm_content_iv_display;
    private ImageView tm_content_iv_move;

    /**
     * Puts the bean into the arguments under the same key that onCreateView reads, so it is
     * restored when the system recreates the fragment.
     */
    public static TeachingMaterialContentFragment newInstance(TeachingMaterialZhuanQuBean teachingMaterialZhuanQuBean) {
        TeachingMaterialContentFragment fragment = new TeachingMaterialContentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("TeachingMaterialZhuanQuBean", teachingMaterialZhuanQuBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_teaching_material_content, container, false);

        // Without arguments there is no zone bean, so a toast is shown and no view is returned.
        if (getArguments() != null) {
            teachingMaterialZhuanQuBean = getArguments().getParcelable("TeachingMaterialZhuanQuBean");
        } else {
            ToastUtil.showToast(getActivity(), "加载失败，请重试");
            return null;
        }

        return view;
    }

    @Override
    protected void initView() {
        tm_background_iv = getView().findViewById(R.id.tm_background_iv);
        Glide.with(getActivity()).load(teachingMaterialZhuanQuBean.getClass_pic2()).into(tm_background_iv);
        tm_content_iv_move = getView().findViewById(R.id.tm_content_iv_move);
        Glide.with(getActivity()).load(teachingMaterialZhuanQuBean.getClass_pic()).into(tm_content_iv_move);
        tm_content_iv_display = getView().findViewById(R.id.tm_content_iv_display);
        Glide.with(getActivity()).load(teachingMaterialZhuanQuBean.getClass_pic()).into(tm_content_iv_display);
        tm_content_tv_detail = getView().findViewById(R.id.tm_content_tv_detail);
        tm_content_tv_detail.setText(teachingMaterialZhuanQuBean.getDescription());

        sx_ll_01 = getView().findViewById(R.id.tm_content_sx_ll_01);
        sx_tv_01 = getView().findViewById(R.id.tm_content_sx_tv_01);
        // Until the filter reply arrives these clicks go to the empty onClick below; handleMsg
        // later replaces all three listeners with ones that open the dropdowns.
        sx_ll_01.setOnClickListener(this);

        sx_ll_02 = getView().findViewById(R.id.tm_content_sx_ll_02);
        sx_tv_02 = getView().findViewById(R.id.tm_content_sx_tv_02);
        sx_ll_02.setOnClickListener(this);

        sx_ll_03 = getView().findViewById(R.id.tm_content_sx_ll_03);
        sx_tv_03 = getView().findViewById(R.id.tm_content_sx_tv_03);
        sx_ll_03.setOnClickListener(this);

        smartRefreshLayout = getView().findViewById(R.id.tm_content_smartrefreshl);
        // Pull-down refresh is off; only load-more paging is used, and a filter change reloads
        // from page 1 instead.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);

        recyclerView = getView().findViewById(R.id.tm_content_recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The tips view is looked up further down, but scroll callbacks run only after initView
        // returns, so the field is already set by then.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative dy means the list moved toward its top, so the end-of-list tips are
                // hidden again.
                if (dy < 0) {
                    tm_bottom_tips_ll.setVisibility(View.GONE);
                }
            }
        });

        tm_bottom_tips_ll = getView().findViewById(R.id.tm_bottom_tips_ll);
        tm_bottom_tips_ll.setVisibility(View.GONE);
    }

    @Override
    protected void setUpView() {

        // Both requests are sent at once, so the list request uses the default filter values set
        // below, not the groups the filter reply will return.
        getShuaiXuanData();

        sift_type1_level = "1";
        sift_type2_level = "1";
        sift_type3_level = "1";
        sift_type1 = "";
        sift_type2 = "";
        sift_type3 = "";
        page = 1;

        getZhuanLanData();

    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));

        switch (msg.what) {
            case TagConfig.TAG_T_M_QU_SHAIXUAN_LIST:

                // A code of 0 marks success; any other code shows the server message and leaves
                // the dropdowns unbuilt.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    shaixuanList = new ArrayList<>();
                    List<TMShuaiXuanFatherBean> temp = JsonUtil.getTMShuaixuanList(getJsonFromMsg(msg));
                    if (temp != null && temp.size() > 0) {
                        shaixuanList.addAll(temp);
                    }

                    //获取第一个筛选 数据列表
                    final List listSon01 = shaixuanList.get(0).getChild_next();
                    LogBaseInfo("listson1=" + (listSon01 == null ? 0 : listSon01.size()));
                    final List<String> list1 = new ArrayList<>();
                    // Entry 0 of each dropdown is the group's own title and means no filter, so
                    // child i sits at position i + 1.
                    list1.add(shaixuanList.get(0).getA_title());
                    sx_tv_01.setText(shaixuanList.get(0).getA_title());
                    if (listSon01 != null && listSon01.size() > 0) {
                        for (int i = 0; i < listSon01.size(); i++) {
                            list1.add(((TMShuaiXuanSonBean) listSon01.get(i)).getA_title());
                        }
                    }
                    popWindow1 = new SelectedPopWindow(getActivity(), list1, 1);
                    popWindow1.setPopSelectedOneOnClick(new SelectedPopWindow.SelectedOneCallBack() {
                        @Override
                        public void onSelectedOneCallBackListener(int position) {
                            sx_tv_01.setText(list1.get(position).toString());
                            popWindow1.dismiss();
                            // Position 0 clears the filter. Position 2, for example, selects
                            // listSon01.get(1) and sends its sift_id with level "2".
                            if (position == 0) {
                                sift_type1_level = "1";
                                sift_type1 = "";
                            } else {
                                sift_type1_level = "2";
                                sift_type1 = ((TMShuaiXuanSonBean) listSon01.get(position - 1)).getSift_id();
                            }
                            // A new filter restarts paging, so the reply is treated as page 1 and
                            // replaces the grid.
                            page = 1;
                            getZhuanLanData();
                        }
                    });

                    //获取第二个筛选 数据列表
                    final List listSon02 = shaixuanList.get(1).getChild_next();
                    final List<String> list2 = new ArrayList<>();
                    list2.add(shaixuanList.get(1).getA_title());
                    sx_tv_02.setText(shaixuanList.get(1).getA_title());
                    if (listSon02 != null && listSon02.size() > 0) {
                        for (int i = 0; i < listSon02.size(); i++) {
                            list2.add(((TMShuaiXuanSonBean) listSon02.get(i)).getA_title());
                        }
                    }
                    popWindow2 = new SelectedPopWindow(getActivity(), list2, 2);
                    popWindow2.setPopSelectedTowOnClick(new SelectedPopWindow.SelectedTowCallBack() {
                        @Override
                        public void onSelectedTowCallBackListener(int position) {
                            sx_tv_02.setText(list2.get(position).toString());
                            popWindow2.dismiss();
                            if (position == 0) {
                                sift_type2_level = "1";
                                sift_type2 = "";
                            } else {
                                sift_type2_level = "2";
                                sift_type2 = ((TMShuaiXuanSonBean) listSon02.get(position - 1)).getSift_id();
                            }
                            page = 1;
                            getZhuanLanData();
                        }
                    });

                    //获取第三个筛选 数据列表
                    final List listSon03 = shaixuanList.get(2).getChild_next();
                    final List<String> list3 = new ArrayList<>();
                    list3.add(shaixuanList.get(2).getA_title());
                    sx_tv_03.setText(shaixuanList.get(2).getA_title());
                    if (listSon03 != null && listSon03.size() > 0) {
                        for (int i = 0; i < listSon03.size(); i++) {
                            list3.add(((TMShuaiXuanSonBean) listSon03.get(i)).getA_title());
                        }
                    }
                    popWindow3 = new SelectedPopWindow(getActivity(), list3, 3);
                    popWindow3.setPopSelectedThreeOnClick(new SelectedPopWindow.SelectedThreeCallBack() {
                        @Override
                        public void onSelectedThreeCallBackListener(int position) {
                            sx_tv_03.setText(list3.get(position).toString());
                            popWindow3.dismiss();
                            if (position == 0) {
                                sift_type3_level = "1";
                                sift_type3 = "";
                            } else {
                                sift_type3_level = "2";
                                sift_type3 = ((TMShuaiXuanSonBean) listSon03.get(position - 1)).getSift_id();
                            }
                            page = 1;
                            getZhuanLanData();
                        }
                    });
                    // Replaces the listener set in initView now that popWindow1 exists, so a tap
                    // cannot reach a popup that is still null.
                    sx_ll_01.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popWindow1.showPopupWindow(sx_ll_01);
                        }
                    });
                    sx_ll_02.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popWindow2.showPopupWindow(sx_ll_02);
                        }
                    });
                    sx_ll_03.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popWindow3.showPopupWindow(sx_ll_03);
                        }
                    });
                } else {
                    ToastUtil.showToast(getContext(), JsonUtil.getMsg(getJsonFromMsg(msg)));
                }

                break;
            case TagConfig.TAG_T_M_ZHUANLAN_LIST:
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    // On page 1 the list is replaced and a new adapter is attached. This branch
                    // does not call finishLoadmore, because page 1 is only requested by setUpView
                    // or by a filter change, never by a pull-up.
                    if (page == 1) {
                        mDatas.clear();
                        mDatas.addAll(JsonUtil.getZhuanLanList(getJsonFromMsg(msg)));
                        LogBaseInfo("专栏数据=" + mDatas.size());
                        adapter = new ZhuanLanAdapter(getContext(), mDatas);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(this);
                    } else {
                        // 加载更多：没有下一页数据时显示底部提示
                        if (JsonUtil.getZhuanLanList(getJsonFromMsg(msg)).size() > 0) {
                            mDatas.addAll(JsonUtil.getZhuanLanList(getJsonFromMsg(msg)));
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.finishLoadmore();
                        } else {
                            tm_bottom_tips_ll.setVisibility(View.VISIBLE);
                            smartRefreshLayout.finishLoadmore();
                        }
                    }
                } else if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 1) {
                    if (page == 1) {
                        mDatas.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    ToastUtil.showToast(getActivity(), JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                    smartRefreshLayout.finishLoadmore();
                    tm_bottom_tips_ll.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showToast(getActivity(), JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                    if (page > 1) {
                        page--;
                    }
                    smartRefreshLayout.finishLoadmore();
                }

                break;
        }
    }

    //筛选数据
    private void getShuaiXuanData() {
        // The token comes from shared preferences, and the cid ties the filter groups to this
        // zone.
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(getContext()));
        params.put("cid", teachingMaterialZhuanQuBean.getCid());
        // The tag routes the reply to the filter case in handleMsg; dialog is inherited from
        // BaseFragment.
        getData(TagConfig.TAG_T_M_QU_SHAIXUAN_LIST, "https://teacher.example/API/Textbook/col_index", params, dialog, HTTP_METHOD.POST);
    }

    //专栏数据
    private void getZhuanLanData() {
        LogBaseInfo("sift_type1_level =" + sift_type1_level + " sift_type1=" + sift_type1 + " sift_type2_level=" + sift_type2_level +
                " sift_type2=" + sift_type2 + " sift_type3_level=" + sift_type3_level + " sift_type3=" + sift_type3);
        // All six filter values and the page number are sent on every request, so the server
        // applies the full current filter state each time.
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(getContext()));
        params.put("cid", teachingMaterialZhuanQuBean.getCid());
        params.put("sift_type1_level", sift_type1_level);
        params.put("sift_type1", sift_type1);
        params.put("sift_type2_level", sift_type2_level);
        params.put("sift_type2", sift_type2);
        params.put("sift_type3_level", sift_type3_level);
        params.put("sift_type3", sift_type3);
        // Sent as a string because the parameter map holds only strings.
        params.put("page", page + "");
        getData(TagConfig.TAG_T_M_ZHUANLAN_LIST, "https://teacher.example/API/Textbook/col_list", params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onItemClick(View view, int position) {
        // 跳转国际期刊 专栏详情
        Intent intent = new Intent(getActivity(), ZhuanLanListActivity.class);
        // Index into mDatas, which is valid because the adapter is built over that same list.
        intent.putExtra("ZhuanLanName", mDatas.get(position).getA_title());
        intent.putExtra("cid", teachingMaterialZhuanQuBean.getCid());
        intent.putExtra("col_id", mDatas.get(position).getCol_id());
        // The receiving activity reads these extras; the value 4 is passed as is.
        intent.putExtra("position", 4);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Raised before the request goes out; if the request fails, the final branch of handleMsg
        // lowers it again.
        page++;
        getZhuanLanData();
    }
}
