/*
 * Shows a paged list of download documents for one cid and keyword, and loads more when the user
 * pulls up at the bottom. initView builds the list and sends the first request. handleMsg parses
 * each reply, shows an empty-state panel when the first page is empty, and passes the page to
 * setData, which keeps it and appends its entries to the adapter. Unlock and purchase events
 * change one entry in the kept pages, which is located by the static position_doc, and then redraw
 * the list.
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
import com.galtavia.yingpu.activity.home.moduleFragment.adapter.ModuleDocSingleAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.eventbusBean.ModuleDocEvent;
import com.galtavia.yingpu.bean.module.ModuleInfo;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModuleDownloadFragment extends BaseFragment {

    private static final String TAG = "ModuleLessonFragment";
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayout noData;
    private ModuleInfo info;
    private ModuleDocSingleAdapter mAdapter;
    private int mCurrentPage = 1;
    /**
     * Holds the parsed pages with non-null data, in the order they were added. The event handler's
     * position lookup depends on them matching the adapter's row order.
     */
    private final List<ModuleInfo> mPages = new ArrayList<>();
    /**
     * These are static and shared by all instances. Each newInstance call overwrites them;
     * requests read the values from the fragment's own arguments instead.
     */
    private static String mCid;
    private static String mToken;
    private static String keyWord = "";
    private ImageView mImageView;
    private TextView mTip;
    /**
     * Starts at -1. The event handler locates the item across all loaded pages with it.
     */
    public static int position_doc = -1;

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == TagConfig.TAG_MODULE_SINGLE) {
            Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
            // Only load-more requests show the footer spinner, so the spinner is finished only
            // after pages beyond the first.
            if (mCurrentPage != 1) {
                mRefreshLayout.finishLoadmore();
            }
            info = new Gson().fromJson(getJsonFromMsg(msg), ModuleInfo.class);
            // Only the first page decides the empty-state panel; an empty later page keeps the
            // rows already shown.
            if (mCurrentPage == 1) {
                if (info == null || info.getData() == null || info.getData().size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                    mImageView.setImageResource(R.mipmap.module_fragment_download_nodata);
                    mTip.setText(getResources().getString(R.string.module_fragment_download));
                } else {
                    noData.setVisibility(View.GONE);
                }
            }
            setData(info);
        }
    }

    private void setData(ModuleInfo info) {
        if (info == null) {
            return;
        }
        // A page is kept only when its data list exists, and it is kept just before its entries
        // are handed to the adapter, so both keep the same order.
        if (info.getData() != null) {
            mPages.add(info);
        }
        mAdapter.addData(info.getData());
    }

    @Override
    protected void initView() {
        noData = getView().findViewById(R.id.ll_no_data);
        mImageView = getView().findViewById(R.id.iv_pic);
        mTip = getView().findViewById(R.id.tv_tip);
        mRefreshLayout = getView().findViewById(R.id.smart_refresh);
        mRecyclerView = getView().findViewById(R.id.rv_content);
        mRefreshLayout.setEnableRefresh(false);
        mAdapter = new ModuleDocSingleAdapter(getContext());
        // Cleared together with creating the new adapter, so the kept pages and the adapter's rows
        // start empty at the same time.
        mPages.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is raised before the request, so successive pulls ask for pages
                // 2, 3 and so on.
                mCurrentPage++;
                getList();
            }
        });
        getList();
    }

    private void getList() {
        // Requires the arguments set by newInstance: getArguments returns null for a fragment that
        // was given none, and the reads below would then throw.
        Bundle args = getArguments();
        Map<String, String> map = new HashMap<>();
        map.put("token", args.getString("token"));
        map.put("cid", args.getString("cid"));
        map.put("page", mCurrentPage + "");
        map.put("a_title", args.getString("key"));
        // The type value "2" selects this list's kind from the endpoint shared with the article
        // list ("1") and the lesson list ("3").
        map.put("type", "2");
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
     * The three values are put in the bundle, and also into static fields shared by every
     * instance of this class.
     */
    public static ModuleDownloadFragment newInstance(String cid, String token, String key) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putString("token", token);
        args.putString("key", key);
        ModuleDownloadFragment fragment = new ModuleDownloadFragment();
        fragment.setArguments(args);
        mCid = cid;
        mToken = token;
        keyWord = key;
        return fragment;
    }

    /**
     * Subtracts each page's size until the position falls inside a page. With pages of 20 and 5
     * entries and position 22, 22 is not below 20, so it becomes 2, which selects the third entry
     * of the second page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageNewEvent(ModuleDocEvent event) {
        ModuleInfo page = null;
        int index = position_doc;
        for (ModuleInfo p : mPages) {
            if (index >= 0 && index < p.getData().size()) {
                page = p;
                break;
            }
            index -= p.getData().size();
        }
        // A negative position, including the starting -1, or one beyond all loaded entries leaves
        // page null, and the event is then ignored.
        if (page == null) {
            return;
        }
        // An unlock message sets the entry's unlock flag to "1" and a purchase message sets if_buy
        // to 1; any other message changes nothing.
        if ("已解锁".equals(event.getMessage().toString())) {
            page.getData().get(index).setUnlock("1");
            mAdapter.notifyDataSetChanged();
        } else if ("已购买".equals(event.getMessage().toString())) {
            page.getData().get(index).setIf_buy(1);
            mAdapter.notifyDataSetChanged();
        }
    }
}
