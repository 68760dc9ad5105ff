/*
 * Shows one forum post with its paged replies and lets the user report it, post a comment, toggle
 * a collect icon and open sharing. init reads the token and the post id (extra "id"), wires the
 * click handlers, then calls getListData. The response arrives in handleMsg under TAG_POST_DETAIL:
 * page 1 clears `list` and builds a new adapter over `data` and that same list, while later pages
 * append to it. The page number `p` is shared by onRefresh, onLoadMore, onRestart and handleMsg,
 * and handleMsg rolls it back when a later page fails or comes back without replies. The comment
 * popup collects the text and an anonymity flag, postData sends them, and the TAG_HUIFU_POST
 * result closes the popup on success.
 */
package com.galtavia.yingpu.activity.home.post;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.adapter.PostDetailAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.HuiFuListBean;
import com.galtavia.yingpu.bean.PostDetailBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.KeyboardUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帖子详情
 */

public class PostDetailActivity extends BaseActivity implements MyRecyclerView.OnRefreshListener {

    private RelativeLayout back_rl;
    private MyRecyclerView myRecyclerView;
    private PostDetailAdapter adapter;
    /**
     * Post header data, replaced from each page-1 response and passed to the new adapter together
     * with list.
     */
    private PostDetailBean data = new PostDetailBean();
    /**
     * Reply rows shared with the adapter by reference, so later pages can append here and call
     * notifyDataSetChanged without building a new adapter.
     */
    private List<HuiFuListBean> list = new ArrayList<>();
    /**
     * Current page, starting at 1; onLoadMore raises it before the request and handleMsg lowers it
     * again when that page fails or has no huifu_list.
     */
    private int p = 1;
    /**
     * Sent as page_size with every list request.
     */
    private int pSize = 10;
    private String token;
    private TextView title_tv;
    private TextView right_text;
    private RelativeLayout title_right_text;
    private EditText post_d_comment;
    private ImageView post_d_collect;
    private ImageView post_d_share;
    /**
     * Anonymity choice from the popup checkbox, reset to false each time the popup opens; postData
     * sends it as if_niming.
     */
    private Boolean isChed = false;
    /**
     * Trimmed comment text captured when Send is tapped and read by postData.
     */
    private String keyWord;

    /**
     * Recreated on every showCommentPopWindow call; handleMsg dismisses whichever popup was
     * created last.
     */
    private PopupWindow popupWindow;
    EditText end_comment_ed;
    /**
     * Post id from the launching intent, sent with every request and forwarded to ReportActivity.
     */
    private String forum_id;
    /**
     * True means the next tap collects; the tap only swaps the icon and shows a toast, and no
     * request is sent from this handler.
     */
    private Boolean isCollect = true;  //用做是否收藏

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_post_detail);
    }

    @Override
    protected void init() {
        // Read once here; every later request in this activity reuses this value.
        token = SharedPreferencesUtil.getToken(PostDetailActivity.this);
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("帖子详情");
        title_right_text = (RelativeLayout) findViewById(R.id.title_right_text);
        title_right_text.setVisibility(View.VISIBLE);
        title_right_text.setOnClickListener(this);
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setText("举报");
        forum_id = getIntent().getStringExtra("id");
        right_text.setTextColor(getResources().getColor(R.color.text_light_blue));
        myRecyclerView = (MyRecyclerView) findViewById(R.id.postDetail_recyclerView);
        post_d_comment = (EditText) findViewById(R.id.post_d_comment);
        post_d_comment.setOnClickListener(this);
        post_d_collect = (ImageView) findViewById(R.id.post_d_collect);
        post_d_collect.setOnClickListener(this);
        post_d_share = (ImageView) findViewById(R.id.post_d_share);
        post_d_share.setOnClickListener(this);
        // First load, with p still at 1.
        getListData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right_text: //举报
                Intent intent = new Intent(PostDetailActivity.this, ReportActivity.class);
                intent.putExtra("id",forum_id);
                startActivity(intent);
                break;
            case R.id.post_d_comment: //弹出评论框
                showCommentPopWindow();
                break;
            case R.id.post_d_collect: //收藏
                if (isCollect) {
                    post_d_collect.setImageResource(R.mipmap.shouchang);
                    ToastUtil.showToast(PostDetailActivity.this,"收藏成功");
                    isCollect = false;
                } else {
                    post_d_collect.setImageResource(R.mipmap.shouchang_sp);
                    ToastUtil.showToast(PostDetailActivity.this,"取消收藏成功");
                    isCollect = true;
                }
                break;
            case R.id.post_d_share:
                startActivity(new Intent(PostDetailActivity.this, ShareActivity.class));
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_POST_DETAIL:
                // Code 0 means success. Any other code shows the server's "msg", leaves the
                // list as it was and steps a load-more page back.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) { //success
                    // Clearing on page 1 makes a reload replace the rows instead of adding a
                    // second copy.
                    if (p == 1) {
                        list.clear();
                    }
                    // Whether the response carries a huifu_list array decides if a later page
                    // counts as loaded; "data" is read without a null check.
                    if (JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("huifu_list") != null) {
                        if (p == 1) {
                            data = JsonUtil.getPostDetail(getJsonFromMsg(msg));
                            list.addAll(JsonUtil.getHuiFuList(getJsonFromMsg(msg)));
                            // Each page-1 load builds a fresh adapter around the current header
                            // data and the same list instance.
                            adapter = new PostDetailAdapter(PostDetailActivity.this, data, list);
                            myRecyclerView.setLayoutManager(new LinearLayoutManager(PostDetailActivity.this));
                            // Pull-to-refresh is switched off, but the listener is still
                            // registered so onLoadMore can drive paging.
                            myRecyclerView.isEnablePullRefresh(false);
                            myRecyclerView.setAdapter(adapter);
                            myRecyclerView.setOnRefreshListener(PostDetailActivity.this);
                            if (p == 1) {
                                myRecyclerView.stopRefresh();
                            }
                        } else {
                            // Appends to the list the adapter already holds, so this branch relies
                            // on a page-1 load having created the adapter.
                            list.addAll(JsonUtil.getHuiFuList(getJsonFromMsg(msg)));
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Without huifu_list, page 1 still shows the post header, while a later
                        // page undoes the increment from onLoadMore; for example, p goes 2 → 1, so
                        // the next load-more asks for page 2 again.
                        if (p == 1) {
                            data = JsonUtil.getPostDetail(getJsonFromMsg(msg));
                            list.addAll(JsonUtil.getHuiFuList(getJsonFromMsg(msg)));
                            adapter = new PostDetailAdapter(PostDetailActivity.this, data, list);
                            myRecyclerView.setLayoutManager(new LinearLayoutManager(PostDetailActivity.this));
                            myRecyclerView.isEnablePullRefresh(false);
                            myRecyclerView.setAdapter(adapter);
                            myRecyclerView.setOnRefreshListener(PostDetailActivity.this);
                            myRecyclerView.stopRefresh();
                        } else {
                            p--;
                        }
                    }
                    // Stops the load-more footer on both success paths.
                    myRecyclerView.stopLoadMore();
                } else {
                    ToastUtil.showToast(PostDetailActivity.this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                    // The guard keeps p from dropping below 1 when the first page fails.
                    if (p > 1) {
                        p--;
                    }
                    myRecyclerView.stopLoadMore();
                }
                break;
            case TagConfig.TAG_HUIFU_POST:
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) { //success
                    // The dismiss listener toggles the keyboard away.
                    // The popup closes only on success; on failure it stays open with the typed
                    // text.
                    popupWindow.dismiss();
                    ToastUtil.showToast(PostDetailActivity.this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                } else {
                    // On failure the soft keyboard is toggled for the input field before the
                    // server message is shown.
                    KeyboardUtils.toggleSoftInput(end_comment_ed);
                    ToastUtil.showToast(PostDetailActivity.this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
        }
    }


    /**
     * 评论弹框
     */
    private void showCommentPopWindow() {
        // Popup content is inflated without a parent and sized to full width and content height.
        View contentView = LayoutInflater.from(PostDetailActivity.this).inflate(R.layout.activity_send_comment, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setContentView(contentView);

        // The anchor given to showAtLocation is a newly inflated copy of the activity layout,
        // placed at the bottom with zero offsets.
        View rootView = LayoutInflater.from(PostDetailActivity.this).inflate(R.layout.activity_post_detail, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to half opacity; the dismiss listener restores it to 1.
        darkenBackground(0.5f);
        popupWindow.setFocusable(false); //点击外部popueWindow是否消失
        popupWindow.setOutsideTouchable(false);

        end_comment_ed = (EditText) contentView.findViewById(R.id.end_comment_ed);

        // Reset so the checkbox state from an earlier popup is not carried into this one.
        isChed = false;
        CheckBox send_comment_rb = (CheckBox) contentView.findViewById(R.id.send_comment_rb);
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
        // Toggles the keyboard open for the new input; the dismiss listener toggles it again when
        // the popup closes.
        KeyboardUtils.toggleSoftInput(end_comment_ed);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
                popupWindow.dismiss();
                KeyboardUtils.toggleSoftInput(end_comment_ed);
            }
        });


        TextView send_comment_send = (TextView) contentView.findViewById(R.id.send_comment_send);
        send_comment_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input only shows a prompt and sends nothing.
                if (end_comment_ed.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(PostDetailActivity.this, "请填写内容");
                } else {
                    keyWord = end_comment_ed.getText().toString().trim();
                    postData();
                }
            }
        });
    }

    /**
     * 实现弹框后的背景变灰。
     */
    private void darkenBackground(Float bgcolor) {
        // Changes alpha on the whole activity window: 0.5 makes it half transparent and 1 makes it
        // fully opaque again.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    @Override
    public void onRefresh() {
        // With p back at 1, handleMsg clears the rows and rebuilds the adapter for the response.
        p = 1;   //p为1时重新获取
        getListData();
    }

    @Override
    public void onLoadMore() {
        // Increments before the request so getListData sends the next page number; handleMsg
        // decrements it if that page is empty or fails.
        p++;
        getListData();
    }

    /**
     * Builds the POST form for one page of the post and its replies, and the reply comes back to
     * handleMsg under TAG_POST_DETAIL; for example, p=3 sends page "3" and page_size "10".
     */
    private void getListData() {
        final Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("forum_id", forum_id);
        params.put("page", p + "");
        params.put("page_size", pSize + "");
        getData(TagConfig.TAG_POST_DETAIL, "https://app.example/API/Forum/forumxq", params, dialog, HTTP_METHOD.POST);
    }

    private void postData() {

        // if_niming is sent as "1" when the anonymous box is checked and as "0" otherwise.
        int checkboxType = 0;
        if (isChed) {
            checkboxType = 1;

        }

        final Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("forum_id", forum_id);
        params.put("huifu_content", keyWord);  //keyword
        params.put("if_niming", checkboxType + "");

        // The result comes back to handleMsg under TAG_HUIFU_POST.
        getData(TagConfig.TAG_HUIFU_POST, "https://app.example/API/Forum/huifu_add", params, dialog, HTTP_METHOD.POST);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 when coming back from the report or share screens.
        p = 1;
        getListData();
    }
}
