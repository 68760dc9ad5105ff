/*
 * Loads a paged comment list for the item whose id comes from the activity's "a_id" intent extra,
 * and posts new comments from a bottom popup. setUpData requests page p. handleMsg receives the
 * result by its tag and merges it into data, which the adapter shows. Pull-to-refresh resets p to
 * 1, and load-more raises it before requesting. handleMsg lowers p again when a later page returns
 * nothing or fails. A successful post clears the popup's input and reloads page 1.
 */
package com.galtavia.yingpu.fragment.livemake;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.OnlineLiveCommentAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.CommentListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.KeyboardUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyItemDecoration;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveMakeCommentFragment extends BaseFragment implements MyRecyclerView.OnRefreshListener {
    private EditText live_comment_ed, end_comment_ed;

    private PopupWindow popupWindow;
    /**
     * Mirrors the popup checkbox's checked state.
     */
    private Boolean isChed = false;

    private MyRecyclerView myRecyclerView;
    private List<CommentListBean> data = new ArrayList<>();
    private OnlineLiveCommentAdapter adapter;
    /**
     * p is the 1-based page to request next, and pSize is the number of comments asked for per
     * page.
     */
    private int p = 1, pSize = 10;

    private String token, a_id, keyWord;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_live_comment, null);
    }

    @Override
    protected void initView() {
        // token and a_id are read once here, and every later request sends these values.
        token = SharedPreferencesUtil.getToken(getActivity());
        Intent intent = getActivity().getIntent();
        a_id = intent.getStringExtra("a_id");

        myRecyclerView =  (MyRecyclerView) getView().findViewById(R.id.live_comment_recyclerView);
        live_comment_ed = (EditText) getView().findViewById(R.id.live_comment_ed);
    }

    @Override
    protected void setUpView() {
        // The input field works as a button: tapping it opens the popup where the comment is
        // actually typed.
        live_comment_ed.setOnClickListener(this);
        setUpData();
    }

    private void setUpData() {
        Map<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("a_id", a_id);
        param.put("kc_id", "");
        param.put("page", p + "");
        param.put("page_size", pSize + "");
        // The reply is delivered to handleMsg under TAG_LIVE_COMMENT_LIST.
        getData(TagConfig.TAG_LIVE_COMMENT_LIST, "https://lessons.example/API/Zhibo/pinglunlist", param, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_comment_ed:
                showCommentPopWindow();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_LIVE_COMMENT_LIST:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    JSONObject jsonObject1 = JSONObject.parseObject(getJsonFromMsg(msg));
                    JSONArray jsonArray = jsonObject1.getJSONArray("data");
                    // Page 1 replaces the list and later pages append to it. For example, with p
                    // at 2, up to 10 more comments are added after the first 10.
                    if (p == 1) {
                        data.clear();
                    }
                    data.addAll(JsonUtil.getCommentList(jsonArray));
                    // The first successful page creates the adapter over the whole list and later
                    // pages notify it. Each reattaches the listener, then ends both refresh and load-more.
                    if (adapter == null) {
                        adapter = new OnlineLiveCommentAdapter(getActivity(), data);
                        myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        myRecyclerView.addItemDecoration(new MyItemDecoration());
                        myRecyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    myRecyclerView.setOnRefreshListener(this);
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                } else if (JsonUtil.getCode(getJsonFromMsg(msg)) == 1) {
                    // Code 1 is handled as an empty result. On page 1 it empties the list. On a
                    // later page it undoes the increment from onLoadMore, so p goes from 3 back to
                    // 2 and the next load-more asks for page 3 again.
                    if (p == 1) {
                        data.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        myRecyclerView.stopRefresh();
                        ToastUtil.showToast(getActivity(), "暂无数据");
                    } else {
                        p--;
                        myRecyclerView.stopLoadMore();
                        ToastUtil.showToast(getActivity(), "没有更多了");
                    }

                } else {
                    // Any other code shows the server's message; a load-more page is stepped back.
                    if (p > 1) {
                        p--;
                    }
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                    ToastUtil.showToast(getActivity(), JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_ZHIBO_PINGLUN:
                // A sent comment clears the input and reloads page 1, so it shows in the list.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    ToastUtil.showToast(getActivity(), "评论成功");
                    end_comment_ed.setText("");
                    p = 1;
                    setUpData();
                } else {
                    ToastUtil.showToast(getActivity(), JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }

    /**
     * Builds a new popup on each call and points end_comment_ed at that popup's field. The post
     * handler in handleMsg clears this field.
     */
    private void showCommentPopWindow() {
        // 获取自定义布局文件的视图
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_send_comment, null);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(customView);

        View rootview = getView();
        //第一个参数view就是anchor锚，
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());     // 要为popWindow设置一个背景才有效

        //设置popupWindow显示的时候背景颜色变暗
        darkenBackground(0.5f);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        // The field is assigned after the popup is shown, and before the send listener below can
        // read it.
        end_comment_ed = (EditText) customView.findViewById(R.id.end_comment_ed);
        CheckBox send_comment_rb = (CheckBox) customView.findViewById(R.id.send_comment_rb);
        send_comment_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    isChed = true;
                } else {
                    isChed = false;
                }
            }
        });
        // Toggles the keyboard when the popup opens. The dismiss listener toggles it again to
        // close it.
        KeyboardUtils.toggleSoftInput(end_comment_ed);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Brings the window back to full opacity when the popup closes.
                darkenBackground(1f);
                popupWindow.dismiss();

                KeyboardUtils.toggleSoftInput(end_comment_ed);
            }
        });
        TextView send_comment_send = (TextView) customView.findViewById(R.id.send_comment_send);
        send_comment_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The emptiness check runs on the trimmed text, so input made only of spaces
                // is rejected.
                if (end_comment_ed.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(getActivity(), "请填写内容");
                } else {
                    keyWord = end_comment_ed.getText().toString().trim();
                    Map<String, String> param = new HashMap<>();
                    param.put("token", token);
                    param.put("kc_id", "0");
                    param.put("a_id", a_id);
                    param.put("content", keyWord);
                    // Request code 144 must match the case in handleMsg that reloads page 1.
                    getData(TagConfig.TAG_ZHIBO_PINGLUN, "https://lessons.example/API/Zhibo/pinglunadd", param, dialog, HTTP_METHOD.POST);
                }
            }
        });
    }

    /**
     * Sets the activity window's alpha to the given value: 0.5 while the popup is open and 1 after
     * it closes. The dim flag is added on each call and never cleared here.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so handleMsg replaces the list instead of appending.
        p = 1;
        setUpData();
    }

    @Override
    public void onLoadMore() {
        // Raises the page before the request. handleMsg lowers it again when that page comes back
        // empty or with an error code.
        p++;
        setUpData();
    }
}
