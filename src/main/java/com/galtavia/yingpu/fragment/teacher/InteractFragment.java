/*
 * Shows a paged list of comments for the a_id and kc_id in the host activity's intent, and lets
 * the user post a comment from a bottom popup. setUpView wires the comment field's click and the
 * refresh listener, then requests page 1. handleMsg dispatches by request tag. A list reply
 * rebuilds or refreshes the adapter, and a post reply closes the popup on success. The popup dims
 * the window through darkenBackground and restores it when dismissed. keyWord carries the trimmed
 * text from the send button to setPostComment.
 */
package com.galtavia.yingpu.fragment.teacher;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.InteractAdapter;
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

/**
 * 教学互动页面
 */
public class InteractFragment extends BaseFragment implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener{
    /**
     * It holds every comment page loaded so far, cleared when page 1 arrives.
     */
    private List<CommentListBean> data = new ArrayList<>();
    private MyRecyclerView myRecyclerView;
    private InteractAdapter adapter;
    //网络参数
    private String token, a_id,kc_id;
    /**
     * p is the 1-based page requested next, and it is stepped back in handleMsg when a later page
     * fails or is empty.
     */
    private int p = 1, size = 10;
    private EditText interact_comment;
    /**
     * It is created anew on each tap of the comment field, and handleMsg dismisses it after a
     * successful post.
     */
    private PopupWindow popupWindow;
    EditText end_comment_ed;
    /**
     * It is set just before setPostComment, which sends it as the comment content.
     */
    private String keyWord;
    //默认不选中
    private Boolean isChed = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_interact, null);
        return inflate;
    }

    @Override
    protected void initView() {
        token = SharedPreferencesUtil.getToken(getActivity());
        a_id = getActivity().getIntent().getStringExtra("a_id");
        kc_id = getActivity().getIntent().getStringExtra("kc_id");
        myRecyclerView = getView().findViewById(R.id.interact_recyclerView);
        myRecyclerView.addItemDecoration(new MyItemDecoration());
        interact_comment = getView().findViewById(R.id.interact_comment);
    }

    @Override
    protected void setUpView() {
        interact_comment.setOnClickListener(this);
        // The refresh listener is registered here, before any data, unlike the course list, so
        // pull and load-more work even if page 1 fails.
        myRecyclerView.setOnRefreshListener(this);
        getListData();
    }

    //获取数据
    private void getListData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        map.put("kc_id", kc_id);
        map.put("page", p + "");
        map.put("page_size", size + "");
        // The reply reaches handleMsg under the comment-list tag.
        getData(TagConfig.TAG_TEACHER_COMMENT_LIST, "https://school.example/API/Xueyuan/pinglunlist", map, dialog, HTTP_METHOD.POST);
    }

    //发送评论
    private void setPostComment() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        map.put("kc_id", kc_id);
        map.put("content", keyWord);
        // A successful reply closes the popup, but the comment list is not re-requested here.
        getData(TagConfig.TAG_TEACHER_COMMENT_POST, "https://school.example/API/Xueyuan/pinglunadd", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.interact_comment:
                //发送评论
                showCommentPopWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_TEACHER_COMMENT_LIST:
                // Code 0 means a page of comments, code 1 means no rows, and any other code is a
                // failure.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    if (p == 1) {
                        data.clear();
                    }
                    // The comments are parsed from the reply's "data" array rather than from the
                    // whole reply.
                    JSONObject jsonObject = JSONObject.parseObject(getJsonFromMsg(msg));
                    //获取互动列表
                    JSONArray interact = jsonObject.getJSONArray("data");
                    data.addAll(JsonUtil.getCommentList(interact));
                    // On page 1 a new adapter is always built and bound, even if one exists, and
                    // later pages only notify it of the longer list.
                    if (adapter == null || p == 1) {
                        adapter = new InteractAdapter(getActivity(), data);
                        myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        myRecyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                } else if (JsonUtil.getCode(getJsonFromMsg(msg)) == 1) {
                    // An empty page 1 only stops the refresh indicator, while an empty later page,
                    // for example p = 4, returns p to 3 and shows a toast.
                    if (p == 1) {
                        myRecyclerView.stopRefresh();
                        LogBaseInfo("暂无数据");
                    } else {
                        p--;
                        myRecyclerView.stopLoadMore();
                        ToastUtil.showToast(getActivity(), "没有更多了");
                    }
                } else {
                    // On other codes a later page steps p back and both indicators stop, so a
                    // failed request leaves no spinner running.
                    if (p > 1) {
                        p--;
                    }
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                }
                break;
            case TagConfig.TAG_TEACHER_COMMENT_POST:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    ToastUtil.showToast(getActivity(), "提交成功！");
                    // Restoring alpha to 1 before dismissing undoes the dimming applied when the
                    // popup opened.
                    darkenBackground(1f);
                    // popupWindow is non-null here because a post can only start from the popup's
                    // send button.
                    popupWindow.dismiss();
                } else {
                    ToastUtil.showToast(getActivity(), JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            default:
                break;

        }
    }

    /**
     * 发送评论
     */
    private void showCommentPopWindow() {
        //加载popupwindow的布局文件
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_send_comment, null);
        // The last argument makes the popup focusable at construction, so the edit field can take
        // keyboard input.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        View rootview = getView();
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // The background drawable is set after showAtLocation and before the later flag changes.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//注意要加这句代码
        darkenBackground(0.5f);//改变页面透明度
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        end_comment_ed = contentView.findViewById(R.id.end_comment_ed);
        CheckBox rb = contentView.findViewById(R.id.send_comment_rb);
        // The checkbox is hidden, so isChed stays false unless it is toggled some other way.
        rb.setVisibility(View.GONE);
        rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//添加事件
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isChed = true;
                } else {
                    isChed = false;
                }
            }
        });
        //弹出键盘
        KeyboardUtils.toggleSoftInput(end_comment_ed);
        //关闭popupwindow时恢复页面背景
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, whether from a successful post or otherwise, puts the window
                // alpha back to 1.
                darkenBackground(1f);
                popupWindow.dismiss();
            }
        });

        TextView send_comment_send = contentView.findViewById(R.id.send_comment_send);
        //发布按钮
        send_comment_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field that is empty or only whitespace is rejected; the text is sent trimmed.
                if (end_comment_ed.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(getActivity(), "请填写内容");
                } else {
                    //发评论
                    keyWord = end_comment_ed.getText().toString().trim();
                    setPostComment();
                }
            }
        });
    }

    /**
     * 设置页面背景透明度
     */
    private void darkenBackground(Float bgcolor) {
        // It sets the whole activity window's alpha, so 0.5 half-fades the page behind the popup
        // and 1 restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        // FLAG_DIM_BEHIND is added on every call, including the restore, and is never cleared
        // here.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onRefresh() {
        // Returning to page 1 makes handleMsg clear data and rebuild the adapter.
        p = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // p is advanced before the request; handleMsg steps it back when that page does not
        // load.
        p++;
        getListData();
    }
}
