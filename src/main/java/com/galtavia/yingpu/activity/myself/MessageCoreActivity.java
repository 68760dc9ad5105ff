/*
 * Shows the user's messages as a paged list, loaded with a POST request that sends the saved
 * token, the page number p and a page size of 10. init binds the views and requests page 1.
 * handleMsg reads the TAG_MESSAGE_CORE reply, either replacing the rows (p is 1) or appending to
 * them, and then stops the indicator that matches the request. onRefresh and onLoadMore move p
 * before calling setUpData, and replies that bring no rows step p back so a later load-more asks
 * for that page again. Tapping a row opens MessageDetailsActivity with that row's xiaoxi_id.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.message.MessageDetailsActivity;
import com.galtavia.yingpu.adapter.MessageCoreAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.MessageCoreBean;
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

/**
  * @功能描述: 消息中心
  */
public class MessageCoreActivity extends BaseActivity implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener {

    private RelativeLayout back_rl;
    private TextView title_tv;
    private MessageCoreAdapter adapter;
    private MyRecyclerView myRecyclerView;
    /**
     * Current page, starting at 1; onRefresh and the search key set it to 1, onLoadMore raises it,
     * and handleMsg lowers it again when a later page brings nothing.
     */
    private int p = 1;
    private int psize = 10;
    private EditText search_ed;
    /**
     * Rows shown by the adapter; handleMsg changes this list in place and then calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<MessageCoreBean> data = new ArrayList<>();
    private String token;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_message_core);
    }

    @Override
    protected void init() {

        token = SharedPreferencesUtil.getToken(this);

        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.message_core));

        search_ed = findViewById(R.id.message_core_search_ed);
        search_ed.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is acted on, so one press triggers one reload
                // instead of two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    // Blank or whitespace-only input is ignored; any other text restarts the list
                    // from page 1.
                    if (!search_ed.getText().toString().trim().equals("")){
                        p = 1;
                        setUpData();
                    }

                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // normal handling.
                return false;
            }
        });

        myRecyclerView = findViewById(R.id.message_core_recyclerView);
        setUpData();
    }

    private void setUpData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("page", "" + p);
        map.put("page_size", "" + psize);

        // The reply arrives later in handleMsg, tagged with TAG_MESSAGE_CORE so it can be told
        // apart from other requests.
        getData(TagConfig.TAG_MESSAGE_CORE, "https://api.app.example/API/User/my_xiaoxi", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == TagConfig.TAG_MESSAGE_CORE) {
            if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                // A code 0 reply without a data array is handled like a failed page.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getJSONArray("data") != null) {
                    if (p == 1) {
                        data.clear();
                    }
                    data.addAll(JsonUtil.getMessageCoreList(getJsonFromMsg(msg)));

                    // The adapter, layout manager, divider and listeners are set up once, on the
                    // first reply with data; the refresh listener is attached only then, so
                    // refresh and load-more callbacks start after that first page.
                    if (adapter == null) {
                        adapter = new MessageCoreAdapter(this, data);
                        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        myRecyclerView.addItemDecoration(new MyItemDecoration());
                        myRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(this);
                        myRecyclerView.setOnRefreshListener(this);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Page 1 comes from the initial load, a search or a refresh, and later pages
                    // come from load-more, so only the matching indicator is stopped.
                    if (p == 1) {
                        myRecyclerView.stopRefresh();
                    } else {
                        myRecyclerView.stopLoadMore();
                    }
                }else {
                    // Example: a load-more from page 2 to 3 that returns no data puts p back to 2,
                    // so the next load-more requests page 3 again; page 1 never goes below 1.
                    if (p > 1) {
                        p--;
                    }
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                }
            } else if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 1) {
                // Code 1 is handled as "no records". On page 1 the refresh indicator is stopped;
                // on later pages the load-more indicator is stopped.
                if (p == 1) {
                    data.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    myRecyclerView.stopRefresh();
                    ToastUtil.showToast(this, "暂无数据");
                } else {
                    p--;
                    myRecyclerView.stopLoadMore();
                    ToastUtil.showToast(this, "没有更多了");
                }
            } else {
                // Any other code counts as a failed request: a load-more page is undone and both
                // indicators are stopped.
                if (p > 1) {
                    p--;
                }
                myRecyclerView.stopRefresh();
                myRecyclerView.stopLoadMore();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, MessageDetailsActivity.class);
        // The click position is lowered by one before indexing data, so position 1 opens the first
        // message in the list.
        intent.putExtra("xiaoxi_id", data.get(position - 1).getXiaoxi_id());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        p = 1;
        setUpData();
    }

    @Override
    public void onLoadMore() {
        p++;
        setUpData();
    }
}
