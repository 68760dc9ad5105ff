/*
 * Shows the paged comment list for the live session whose a_id comes from the host activity's
 * intent, and lets the user post a new comment. Tapping the input field opens a bottom popup with
 * its own text box, a checkbox and a send button. Send posts the trimmed text, and on success the
 * box is cleared and the list reloads from page 1. The list reply and the post reply both return
 * through handleMsg and are told apart by their tag. The page counter p is shared by refresh,
 * load-more, the reload after posting and the rollbacks on empty or failed pages.
 */
package com.galtavia.yingpu.fragment.onlinelive;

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

/**
 * Des :    直播评论
 */
public class OnlineLiveCommentFragment extends BaseFragment implements MyRecyclerView.OnRefreshListener {

    private MyRecyclerView myRecyclerView;
    private OnlineLiveCommentAdapter adapter;
    private String token;
    private String a_id;
    private EditText live_comment_ed;

    private List<CommentListBean> data = new ArrayList<>();
    /**
     * Replaced each time the popup opens; the dismiss listener uses the latest instance.
     */
    private PopupWindow popupWindow;
    /**
     * Belongs to the most recent popup and is null until the popup has been opened once. Both the
     * send handler and the post-success branch read it.
     */
    private EditText end_comment_ed;
    private Boolean isChed = false;
    /**
     * Trimmed comment text captured when send is tapped; postData reads it.
     */
    private String keyWord;
    private int p = 1;
    private int pSize=10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_comment, null);
        return view;
    }

    @Override
    protected void initView() {


        token=SharedPreferencesUtil.getToken(getActivity());
        // a_id is read from the host activity's intent and is sent with both list and post
        // requests, so the activity must carry an a_id extra.
        a_id = getActivity().getIntent().getStringExtra("a_id");
        myRecyclerView = (MyRecyclerView) getView().findViewById(R.id.live_comment_recyclerView);
        live_comment_ed = (EditText) getView().findViewById(R.id.live_comment_ed);
    }

    @Override
    protected void setUpView() {
        // The fragment itself handles this click. Its onClick opens the comment popup for this
        // field.
        live_comment_ed.setOnClickListener(this);
        setUpData();
    }

    private void setUpData(){
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("a_id",a_id);
        map.put("kc_id","");
        map.put("page",p+"");
        map.put("page_size",pSize+"");
        getData(TagConfig.TAG_LIVE_COMMENT_LIST, "https://api.example/API/Zhibo/pinglunlist", map, dialog, HTTP_METHOD.POST);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.live_comment_ed:
                showCommentPopWindow();
                break;
        }
    }

    @Override
    public void handleMsg(Message message) {
        LogBaseInfo(getJsonFromMsg(message));
        switch (message.what){
            case TagConfig.TAG_LIVE_COMMENT_LIST:
                // On success the page's comments replace the list when p is 1 and are appended
                // otherwise. The refresh listener is attached only when the first adapter is
                // built.
                if (JsonUtil.getCode(getJsonFromMsg(message))==0){
                    JSONArray array = JSONObject.parseObject(getJsonFromMsg(message)).getJSONArray("data");
                    if (p==1){
                        data.clear();
                    }
                    data.addAll(JsonUtil.getCommentList(array));
                    if (adapter == null) {
                        adapter = new OnlineLiveCommentAdapter(getActivity(),data);
                        myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        myRecyclerView.addItemDecoration(new MyItemDecoration());
                        myRecyclerView.setAdapter(adapter);
                        myRecyclerView.setOnRefreshListener(this);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                }else if (JsonUtil.getCode(getJsonFromMsg(message))==1){
                    myRecyclerView.stopRefresh();
                    if (p!=1){
                        p--;
                        myRecyclerView.stopLoadMore();
                        ToastUtil.showToast(getActivity(),"没有更多了");
                    }
                }else {
                    // Other codes show the server's message and step p back, never below 1.
                    if (p>1){
                        p--;
                    }
                    myRecyclerView.stopRefresh();
                    myRecyclerView.stopLoadMore();
                    ToastUtil.showToast(getActivity(),JsonUtil.getMsg(getJsonFromMsg(message)));
                }
                break;
            // Post reply: on success the popup's text box is cleared and the list is reloaded from
            // page 1, which replaces all rows. On failure the server's message is shown.
            case TagConfig.TAG_ZHIBO_PINGLUN:
                if (JsonUtil.getCode(getJsonFromMsg(message))==0){
                    ToastUtil.showToast(getActivity(),"评论成功");
                    end_comment_ed.setText("");
                    p=1;
                    setUpData();
                }else {
                    ToastUtil.showToast(getActivity(),JsonUtil.getMsg(getJsonFromMsg(message)));
                }
                break;
        }
    }

    private void showCommentPopWindow() {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_send_comment, null);
        // A new popup and text box are created on every tap, so popupWindow and end_comment_ed
        // always point to the latest ones.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        View main = getView();
        popupWindow.showAtLocation(main, Gravity.BOTTOM, 0, 0);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity window to half alpha while the popup is open; the dismiss listener
        // sets it back to 1.
        darkenBackground(0.5f);
        popupWindow.setFocusable(false);//不允许自定获取焦点
        popupWindow.setOutsideTouchable(false);//不允许在窗口区域以外的地方触摸，否则会自动消失
        end_comment_ed = contentView.findViewById(R.id.end_comment_ed);
        CheckBox send_comment_rb = contentView.findViewById(R.id.send_comment_rb);

        send_comment_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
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
        //设置popwindow销毁监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Restores full window alpha and toggles the keyboard again, pairing with the
                // toggle made when the popup opened.
                darkenBackground(1f);
                popupWindow.dismiss();

                KeyboardUtils.toggleSoftInput(end_comment_ed);
            }
        });

        TextView send_comment_send = contentView.findViewById(R.id.send_comment_send);
        send_comment_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is stopped here. Text made only of spaces passes
                // this check, becomes empty after trim, and is then caught by the check in
                // postData.
                if (end_comment_ed.getText().toString().equals("")){
                    ToastUtil.showToast(getActivity(),"请填写内容");
                }else {
                    keyWord = end_comment_ed.getText().toString().trim();
                    //评论
                    postData();

                }

            }
        });

    }

    //评论
    private void postData(){
        // The token is read again from preferences rather than from the cached field, and kc_id is
        // sent as "0".
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(getContext()));
        map.put("kc_id", "0");
        map.put("a_id", a_id);
        // Only non-empty text is posted. The reply is handled under TAG_ZHIBO_PINGLUN in
        // handleMsg.
        if (keyWord != null && !keyWord.isEmpty()) {
            map.put("content", keyWord + "");
            getData(TagConfig.TAG_ZHIBO_PINGLUN, "https://api.example/API/Zhibo/pinglunadd", map, dialog, HTTP_METHOD.POST);

        } else {
            ToastUtil.showToast(getContext(), "c ");
        }
    }

    /**
     * Sets the alpha of the whole activity window: 0.5f dims it while the popup shows, and 1f
     * restores it. FLAG_DIM_BEHIND is added on each call.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onRefresh() {
        p=1;
        setUpData();
    }

    @Override
    public void onLoadMore() {
        // p is raised before the request, and handleMsg steps it back if that page is empty or
        // fails.
        p++;
        setUpData();
    }
}
