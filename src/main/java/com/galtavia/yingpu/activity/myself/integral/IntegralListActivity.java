/*
 * Shows paged points records under three tabs, with pull-to-refresh and load-more from
 * MyRecyclerView. Tab clicks and refresh reset page p to 1 and call setUpData. Load-more sets
 * isMore to false and moves p to the next page. For TAG_INTEGRAL_LIST replies, handleMsg puts the
 * page into the shared list, rebuilds the adapter on page 1 or notifies it on later pages, and
 * stops the matching indicator. A code of 1 is read as an empty first load or as the end of
 * load-more. list, p, type and isMore are shared between requests and replies, so each reply is
 * read using whatever values they hold when it arrives.
 */
package com.galtavia.yingpu.activity.myself.integral;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.IntegralListAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.IntegralListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyItemDecoration;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralListActivity extends BaseActivity implements OnRecyclerViewItemClickListener,
        MyRecyclerView.OnRefreshListener {
    private RelativeLayout back_rl;
    private TextView title_tv;
    private String token;
    private MyRecyclerView recyclerView;
    private TextView integral_list_all_tv, integral_list_get_tv, integral_list_dk_tv;
    private View integral_list_all_v, integral_list_get_v, integral_list_dk_v;
    private IntegralListAdapter adapter;
    /**
     * Tab index sent to the server as "type"; the three tab clicks set 0, 1 or 2.
     */
    private int type = 0;
    /**
     * Page number starting at 1; pSize fixes each request at 10 records.
     */
    private int p = 1;
    private int pSize = 10;
    /**
     * Holds records across pages. It is cleared by page-1 replies, and the same instance is handed
     * to every new adapter.
     */
    private List<IntegralListBean> list;
    /**
     * False only between onLoadMore and its reply. A code-1 reply uses it to tell an empty first
     * load or refresh (true) from an exhausted load-more (false).
     */
    private boolean isMore = true;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_integral_list);
    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        token = SharedPreferencesUtil.getToken(this);
        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.integral_list_title));
        integral_list_all_v = findViewById(R.id.integral_list_all_v);
        integral_list_all_tv = findViewById(R.id.integral_list_all_tv);
        integral_list_all_tv.setOnClickListener(this);
        integral_list_get_v = findViewById(R.id.integral_list_get_v);
        integral_list_get_tv = findViewById(R.id.integral_list_get_tv);
        integral_list_get_tv.setOnClickListener(this);
        integral_list_dk_v = findViewById(R.id.integral_list_dk_v);
        integral_list_dk_tv = findViewById(R.id.integral_list_dk_tv);
        integral_list_dk_tv.setOnClickListener(this);
        recyclerView = findViewById(R.id.integral_list_recycler);
        recyclerView.addItemDecoration(new MyItemDecoration());
        // The first load asks for type 0, page 1; tab colours are not set here, so the layout's
        // initial styling shows.
        setUpData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.integral_list_all_tv:
                // Switching tabs restarts at page 1, so the reply rebuilds the adapter with the
                // new type.
                type = 0;
                p = 1;
                setAllColor();
                setUpData();
                break;
            case R.id.integral_list_get_tv:
                type = 1;
                p = 1;
                setGetColor();
                setUpData();
                break;
            case R.id.integral_list_dk_tv:
                type = 2;
                p = 1;
                setDkColor();
                setUpData();
                break;
            default:
                break;
        }
    }

    /**
     * Each of these three methods highlights one tab in light blue and shows its underline view,
     * and sets the other two tabs dark with their underlines gone.
     */
    private void setDkColor() {
        integral_list_all_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        integral_list_get_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        integral_list_dk_tv.setTextColor(getResources().getColor(R.color.text_light_blue));
        integral_list_all_v.setVisibility(View.GONE);
        integral_list_get_v.setVisibility(View.GONE);
        integral_list_dk_v.setVisibility(View.VISIBLE);
    }

    private void setGetColor() {
        integral_list_all_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        integral_list_get_tv.setTextColor(getResources().getColor(R.color.text_light_blue));
        integral_list_dk_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        integral_list_all_v.setVisibility(View.GONE);
        integral_list_get_v.setVisibility(View.VISIBLE);
        integral_list_dk_v.setVisibility(View.GONE);
    }

    private void setAllColor() {
        integral_list_all_tv.setTextColor(getResources().getColor(R.color.text_light_blue));
        integral_list_get_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        integral_list_dk_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        integral_list_all_v.setVisibility(View.VISIBLE);
        integral_list_get_v.setVisibility(View.GONE);
        integral_list_dk_v.setVisibility(View.GONE);
    }

    @Override
    public void handleMsg(Message message) {
        switch (message.what) {
            case TagConfig.TAG_INTEGRAL_LIST:
                if (JsonUtil.getCode(getJsonFromMsg(message)) == 0) {
                    // Clearing on page 1 makes a refresh or tab switch replace the old records
                    // instead of appending to them.
                    if (p == 1) {
                        list.clear();
                    }
                    list.addAll(JsonUtil.getIntegralList(getJsonFromMsg(message)));
                    // Reset so that a later code-1 reply to a refresh or tab click is read as an
                    // empty load, not as the end of load-more.
                    isMore = true;
                    // A new adapter and layout manager are set for page 1, and the new adapter
                    // gets the current tab's type; later pages update the existing adapter.
                    if (p == 1) {
                        adapter = new IntegralListAdapter(this, list, type);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setOnRefreshListener(this);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    if (p == 1) {
                        recyclerView.stopRefresh();
                    } else {
                        recyclerView.stopLoadMore();
                    }

                } else if (JsonUtil.getCode(getJsonFromMsg(message)) == 1) {
                    // isMore true means the reply did not come from load-more. The list is reset
                    // on page 1, the adapter is rebuilt with whatever records were parsed, and the
                    // "暂无数据" toast is shown.
                    if (isMore) {
                        if (p == 1) {
                            list.clear();
                        }
                        list.addAll(JsonUtil.getIntegralList(getJsonFromMsg(message)));
                        adapter = new IntegralListAdapter(this, list, type);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setOnRefreshListener(this);
                        recyclerView.stopRefresh();
                        ToastUtil.showToast(this, "暂无数据");
                    } else {
                        // End of load-more: p is rolled back so the next load-more asks for the
                        // same page again. For example, with pages 1 and 2 loaded, a request for
                        // page 3 gets code 1, p returns to 2, and the next load-more asks for page
                        // 3 again.
                        recyclerView.stopLoadMore();
                        p = p - 1;
                        ToastUtil.showToast(this, "没有更多了");
                        isMore = true;
                    }
                }
                break;
        }
    }

    /**
     * Sends token, type, page and page_size as strings by POST; the reply comes back to handleMsg
     * tagged TAG_INTEGRAL_LIST.
     */
    public void setUpData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("type", "" + type);
        map.put("page", "" + p);
        map.put("page_size", "" + pSize);
        getData(TagConfig.TAG_INTEGRAL_LIST, "https://app.example/API/User/jifenjilu", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onRefresh() {
        // Refresh returns to page 1 and keeps the current tab's type.
        p = 1;
        setUpData();
    }

    @Override
    public void onLoadMore() {
        // Marks the reply as coming from load-more, and advances p before the request so page 2
        // follows page 1.
        isMore = false;
        p = p + 1;
        setUpData();
    }
}
