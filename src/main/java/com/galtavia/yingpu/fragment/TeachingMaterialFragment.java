/*
 * Loads the teaching-material zones from the server and builds three linked views from that one
 * list: a horizontal banner RecyclerView fed through MaterialBannerAdapter, a row of tab views in
 * a HorizontalScrollView, and a ViewPager with one TeachingMaterialContentFragment per zone. Index
 * i means the same zone in the banner, the tab row, tabZQViewList, fragmentList and the pager.
 * initView must run before the response arrives, because handleMsg uses the views and the banner
 * adapter it creates. Tapping a banner item or a tab moves the pager to that page, and each page
 * change sends the index back to the banner adapter. The search box opens SelectProSearchActivity.
 */
package com.galtavia.yingpu.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.selectProject.SelectProSearchActivity;
import com.galtavia.yingpu.adapter.TeachingMaterialFragmentVPAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.teachingMaterialBean.TeachingMaterialZhuanQuBean;
import com.galtavia.yingpu.fragment.teachingMaterial.TeachingMaterialContentFragment;
import com.galtavia.yingpu.fragment.video.MaterialBannerAdapter;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.PxUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeachingMaterialFragment extends BaseFragment {

    /**
     * Banner adapter: it receives the zone list in handleMsg and is told the selected page in
     * onPageSelected, and its listener centres the tapped item.
     */
    private MaterialBannerAdapter mAdapter;
    private RecyclerView headerRV;
    private ViewPager viewPager;
    private HorizontalScrollView horizontalScrollView;
    private Rect rect;
    private View childAt;
    private int childWidth;
    private int changeX;
    private int oldInt;
    private LinearLayout horizontalScrollView_ll;
    /**
     * Replaced with a fresh list on every successful response, so its indexes always match the tab
     * views and fragments built in the same pass.
     */
    private ArrayList<TeachingMaterialZhuanQuBean> tabZhuanQuList;
    private TeachingMaterialFragmentVPAdapter vpAdapter;
    private ArrayList<TeachingMaterialContentFragment> fragmentList;
    /**
     * Tab item views in page order; clickChangeColor walks all of them to clear the old highlight
     * before marking the tapped one.
     */
    private ArrayList<View> tabZQViewList;
    private LinearLayout searchLL;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment machinery adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_teaching_material, container, false);
    }

    @Override
    protected void initView() {
        // Clicks on the search box go to this fragment's onClick, which filters on this view's id.
        searchLL = getView().findViewById(R.id.teaching_material_search_tv);
        searchLL.setOnClickListener(this);

        headerRV = getView().findViewById(R.id.rv_header);
        viewPager = getView().findViewById(R.id.teaching_material_vp);

        horizontalScrollView = getView().findViewById(R.id.teaching_material_hsv);
        horizontalScrollView_ll = getView().findViewById(R.id.teaching_material_hsv_ll);


        mAdapter = new MaterialBannerAdapter(getContext());

        // A horizontal layout manager makes the banner scroll along x, which is the axis
        // moveToMiddle adjusts with scrollBy.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headerRV.setLayoutManager(layoutManager);
        headerRV.setAdapter(mAdapter);
        rect = new Rect();


        // Two callbacks: the one with a position centres the item and switches the pager to that
        // page, and the one without a position only centres the item.
        mAdapter.setListener(new MaterialBannerAdapter.ItemSelectedListener() {
            @Override
            public void onItemSeleced(View v, int position) {
                moveToMiddle(v);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onItemSeleced(View v) {

                moveToMiddle(v);
            }
        });
    }

    @Override
    protected void setUpView() {
        // Sends the zone request, and the answer is handled in handleMsg under
        // TAG_T_M_QU_TITLE_LIST.
        getZhuanQuData();
    }

    @Override
    public void onClick(View v) {
        if ( v.getId() == R.id.teaching_material_search_tv ){
            Intent intent = new Intent(getContext(), SelectProSearchActivity.class);
            // The search activity receives position 1 as an extra.
            intent.putExtra("position", 1);
            startActivity(intent);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        if ( msg.what == TagConfig.TAG_T_M_QU_TITLE_LIST ){
            // A code of 0 means success. Any other code shows the server message through
            // JsonUtil.getMsg and leaves the views unchanged.
            if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                // The list is recreated even when parsing yields null or nothing, so the banner
                // adapter then gets an empty list.
                tabZhuanQuList = new ArrayList<>();
                List<TeachingMaterialZhuanQuBean> zhuanQuList =
                        JsonUtil.getTeachingMaterialZhuanQuList(getJsonFromMsg(msg));
                if (zhuanQuList != null && zhuanQuList.size() > 0) {
                    tabZhuanQuList.addAll(zhuanQuList);
                    LogBaseInfo(tabZhuanQuList.size() + "个专区");
                    // The third title is logged only when at least three zones exist, which keeps
                    // get(2) in range.
                    if (tabZhuanQuList.size() > 2) {
                        LogBaseInfo("第三个专区" + tabZhuanQuList.get(2).getClass_title());
                    }
                }
                mAdapter.addData(tabZhuanQuList);

                // Tabs and pages are built only when at least one zone arrived. Otherwise the
                // empty-data toast is shown.
                if (tabZhuanQuList.size() > 0) {

                    tabZQViewList = new ArrayList<>();
                    fragmentList = new ArrayList<>();
                    // Each pass adds one tab view and one content fragment, so with 4 zones the
                    // tab row and the pager both have indexes 0 to 3.
                    for (int i = 0; i < tabZhuanQuList.size(); i++) {

                        View view = View.inflate(getActivity(), R.layout.fragment_teaching_m_hsv_item, null);
                        RelativeLayout item_ll = view.findViewById(R.id.horizontalscrollview_rl);
                        TextView item_tv = view.findViewById(R.id.horizontalscrollview_tv);
                        item_tv.setText(tabZhuanQuList.get(i).getClass_title());
                        View indicator_view = view.findViewById(R.id.horizontalscrollview_indicator);
                        // Only the first tab starts highlighted, matching the pager's initial page
                        // 0.
                        if (i == 0) {
                            item_tv.setTextColor(getActivity().getResources().getColor(R.color.app_main_color));
                            indicator_view.setVisibility(View.VISIBLE);
                        }
                        // Every tab gets a fixed size of 70dp by 30dp. clickChangeColor's scroll
                        // offset relies on that 70dp width.
                        RelativeLayout.LayoutParams ll_params = new RelativeLayout.LayoutParams(
                                PxUtil.dp2Px(getActivity(), 70), PxUtil.dp2Px(getActivity(), 30));
                        // A final copy of the loop index lets each click listener keep its own tab
                        // position.
                        final int position = i;
                        item_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickChangeColor(view, position);
                            }
                        });
                        tabZQViewList.add(view);
                        horizontalScrollView_ll.addView(view, ll_params);
                        fragmentList.add(TeachingMaterialContentFragment.newInstance(tabZhuanQuList.get(i)));
                    }

                    // The child fragment manager is used because the pages are fragments nested
                    // inside this one.
                    vpAdapter = new TeachingMaterialFragmentVPAdapter(getChildFragmentManager(), fragmentList);
                    viewPager.setAdapter(vpAdapter);
                    // Returning false after making the pager focusable lets the pager still handle
                    // the swipe itself.
                    viewPager.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            viewPager.setFocusable(true);
                            return false;
                        }
                    });
                    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Passes the new page index to the banner adapter through both
                            // setPosition and setIndex.
                            LogBaseInfo(position + "");
                            mAdapter.setPosition(position);
                            mAdapter.setIndex(position);

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });

                } else {
                    // Shown when the request succeeded but the zone list came back empty.
                    ToastUtil.showToast(getActivity(), "服务器没有专区数据,");
                }


            } else {
                ToastUtil.showToast(getContext(), JsonUtil.getMsg(getJsonFromMsg(msg)));
            }
        }
    }

    /**
     * Resets every tab to the teacher_material_horizontal colour with its indicator hidden,
     * highlights v, scrolls the tab row and switches the pager. The scroll is 70dp times the
     * position, so with a density of 2 and position 3 the row scrolls to 140 * 3 = 420px, which
     * brings tab 3 to the left edge.
     */
    private void clickChangeColor( View v, int position){
        //换色
        if ( tabZQViewList != null && tabZQViewList.size() > 0){
            for ( int i = 0; i < tabZQViewList.size(); i++){
                ((TextView)tabZQViewList.get(i).findViewById(R.id.horizontalscrollview_tv))
                        .setTextColor(getActivity().getResources().getColor(R.color.teacher_material_horizontal));
                tabZQViewList.get(i).findViewById(R.id.horizontalscrollview_indicator).setVisibility(View.GONE);
            }
        }
        v.findViewById(R.id.horizontalscrollview_indicator).setVisibility(View.VISIBLE);
        ((TextView)v.findViewById(R.id.horizontalscrollview_tv))
                .setTextColor(getActivity().getResources().getColor(R.color.app_main_color));
        horizontalScrollView.scrollTo(PxUtil.dp2Px(getActivity(), 70) * position, (int) horizontalScrollView.getY());
        viewPager.setCurrentItem(position);
    }

    /**
     * Posts the stored token with the loading dialog, and the reply comes back through handleMsg.
     */
    private void getZhuanQuData() {
        Map<String, String> param = new HashMap<>();
        param.put("token", SharedPreferencesUtil.getToken(getContext()));
        getData(TagConfig.TAG_T_M_QU_TITLE_LIST, "https://api.example/API/Textbook/col_catelist", param, dialog, HTTP_METHOD.POST);
    }

    /**
     * Scrolls the banner so that the view's centre lands on the screen's centre. With a 1080px
     * screen and a 200px view, cur = 540 - 100 = 440. A view whose left edge is at 700 then gives
     * offset 260, and scrolling by that amount moves its left edge to 440. getLeft is measured
     * within the RecyclerView, so this centring holds when the RecyclerView starts at the screen's
     * left edge.
     */
    public void moveToMiddle(View view) {
        int width = view.getWidth();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int cur = screenWidth / 2 - width / 2;
        int offset = view.getLeft() - cur;//滑动的距离
        headerRV.scrollBy(offset, 0);
    }
}
