/*
 * Shows a paged list of article entries for one cid and keyword, and loads the next page each time
 * the user pulls up at the bottom. initView builds the list and sends the first request. Each
 * reply comes back through handleMsg, which parses it, keeps the parsed page, shows an empty-state
 * panel when the first page is empty, and hands the entries to the adapter. The request values sit
 * in static fields that newInstance sets, so every instance of the class shares them. Unlock and
 * purchase events mark one entry in the kept pages, which is located through the static
 * position_Article, and then redraw the list.
 */
package com.galtavia.yingpu.activity.home.moduleFragment.view;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.moduleFragment.adapter.ModuleArticSingleAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.eventbusBean.ModuleArticleEvent;
import com.galtavia.yingpu.bean.module.ModuleInfo;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModuleArticleFragment extends BaseFragment {

    private static final String TAG = "ModuleLessonFragment";
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayout noData;
    private ModuleInfo info;
    private ModuleArticSingleAdapter mAdapter;
    /**
     * Holds each parsed page whose data list is non-null, in arrival order. The event handler
     * walks these pages to turn a flat position into a page and an offset.
     */
    private final List<ModuleInfo> mPages = new ArrayList<>();
    /**
     * The 1-based page number sent with each request. It is raised by one before each load-more
     * request.
     */
    private int mCurrentPage = 1;
    private static String mCid;
    private static String mToken;
    private static String keyWord = "";
    private ImageView mImageView;
    private TextView mTip;
    /**
     * Starts at -1. The event handler below locates the item across all loaded pages with it.
     */
    public static int position_Article = -1;

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == TagConfig.TAG_MODULE_SINGLE) {
            Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
            // Only load-more requests show the footer spinner, so the spinner is finished only for
            // pages after the first.
            if (mCurrentPage != 1) {
                mRefreshLayout.finishLoadmore();
            }
            info = new Gson().fromJson(getJsonFromMsg(msg), ModuleInfo.class);
            if (info != null && info.getData() != null) {
                mPages.add(info);
            }
            // The empty-state panel is decided by the first page alone; an empty later page leaves
            // the list already loaded as it is.
            if (mCurrentPage == 1) {
                if (info == null || info.getData() == null || info.getData().size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                    mImageView.setImageResource(R.mipmap.module_fragment_artic_nodata);
                    mTip.setText(getResources().getString(R.string.module_fragment_artic));
                } else {
                    noData.setVisibility(View.GONE);
                }
            }
            setData(info);
        }
    }

    /**
     * A null reply adds nothing; otherwise the page's entries are appended after the rows the
     * adapter already shows.
     */
    private void setData(ModuleInfo info) {
        if (info == null) {
            return;
        }
        mAdapter.addData(info.getData());
    }

    @Override
    protected void initView() {
        mRefreshLayout = getView().findViewById(R.id.smart_refresh);
        mRecyclerView = getView().findViewById(R.id.rv_content);
        noData = getView().findViewById(R.id.ll_no_data);
        mImageView = getView().findViewById(R.id.iv_pic);
        mTip = getView().findViewById(R.id.tv_tip);
        // Pull-down refresh is off, so during this view's life the page number only goes up.
        mRefreshLayout.setEnableRefresh(false);
        mAdapter = new ModuleArticSingleAdapter(getContext());
        // Cleared at the same time a new adapter is created, so the kept pages stay in step with
        // the adapter's rows, which the event handler relies on.
        mPages.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, so the first pull asks for page 2, the
                // next for page 3, and so on.
                mCurrentPage++;
                getList();
            }
        });
        getList();
    }

    /**
     * Builds the POST form from the static fields. The type value "1" picks this list's kind from
     * the shared endpoint, while the sibling fragments send "2" and "3". handleMsg acts on replies
     * that carry the same tag.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", mToken);
        map.put("cid", mCid);
        map.put("page", mCurrentPage + "");
        map.put("a_title", keyWord);
        map.put("type", "1");
        getData(TagConfig.TAG_MODULE_SINGLE, "https://app.example/API/TeachTrain/option_list", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    protected void setUpView() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_module_layout, container, false);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The bundle stays empty and the values go into static fields, so the most recent call decides
     * what every instance requests.
     */
    public static ModuleArticleFragment newInstance(String cid, String token, String key) {
        Bundle args = new Bundle();
        ModuleArticleFragment fragment = new ModuleArticleFragment();
        fragment.setArguments(args);
        mCid = cid;
        mToken = token;
        keyWord = key;
        return fragment;
    }

    /**
     * Turns the flat position into a page and an offset. With pages of 10 and 10 entries and
     * position 13, the first page is skipped because 13 is not below 10, leaving index 3 of the
     * second page. An unlock message sets unlock to "1" and a purchase message sets if_buy to 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageNewEvent(ModuleArticleEvent event) {
        int index = position_Article;
        ModuleInfo page = null;
        for (ModuleInfo p : mPages) {
            if (index < p.getData().size()) {
                page = p;
                break;
            }
            index -= p.getData().size();
        }
        if ("已解锁".equals(event.getMessage().toString())) {
            page.getData().get(index).setUnlock("1");
            mAdapter.notifyDataSetChanged();
        } else if ("已购买".equals(event.getMessage().toString())) {
            page.getData().get(index).setIf_buy(1);
            mAdapter.notifyDataSetChanged();
        }
    }
}
