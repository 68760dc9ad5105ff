/*
 * Shows a community topic: its intro, the circles linked to it, and a paged list of posts under
 * it. Calls to getData send requests, and handleMsg parses each reply, chosen by its TagConfig
 * tag. Adapter and dialog callbacks store the chosen post in mData, mPosition or mSharePosition,
 * and later callbacks and replies read those fields. Sharing runs through a dialog that posts a
 * ShareResult event; for a post, a success is also sent to the server, and the reply raises the
 * post's share count. Load-more raises mPage, and a failed page request lowers it again.
 */
package com.galtavia.yingpu.activity.community.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.adapter.CommunityCircleAdapter;
import com.galtavia.yingpu.activity.community.adapter.CommunityRecommendAdapter;
import com.galtavia.yingpu.activity.community.dialog.BottomDialogView;
import com.galtavia.yingpu.activity.community.dialog.ShareDialogFragment;
import com.galtavia.yingpu.activity.community.event.ItemClickListener;
import com.galtavia.yingpu.activity.community.event.PublishEvent;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.communityBean.CommunityHomeRecommendResult;
import com.galtavia.yingpu.bean.communityBean.HomePosition;
import com.galtavia.yingpu.bean.communityBean.RequestResult;
import com.galtavia.yingpu.bean.communityBean.ShareResult;
import com.galtavia.yingpu.bean.communityBean.TopicDetailResult;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityTopicDetailBinding;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as listener for post-row events, bottom-dialog choices, circle clicks and publish, so the
 * fields below carry state from one callback to the next.
 */
public class CommunityTopicDetailActivity extends BaseActivity implements CommunityRecommendAdapter.ItemListener, BottomDialogView.SelectListener
        , ItemClickListener, PublishEvent {


    private View mView;
    private Context mContext;
    private String mId;
    private CommunityRecommendAdapter mAdapter;
    private String token;
    private BottomDialogView mDialogView;
    /**
     * Row index set by onMenuClick and read by the delete reply; a menu tap on another row before
     * that reply arrives changes which row gets removed.
     */
    private int mPosition;
    /**
     * Last post touched by menu, share or thumb callbacks; onDelete, onFollow, share() and the
     * share reply all read it, and it stays null until one of those callbacks runs.
     */
    private CommunityHomeRecommendResult.DataBean mData;
    private ModuleActivityCommunityTopicDetailBinding mBinding;
    private ShareDialogFragment mShareDialogFragment;
    /**
     * True when the share dialog was opened for a post (onShare), false when it was opened for the
     * topic from the title button; shareResult uses it to decide whether to report the share.
     */
    private boolean submit;
    /**
     * Topic intro and link, filled by the detail reply and used by the title share button; both
     * are null until that reply arrives.
     */
    private String content;
    private String mUrl;
    private CommunityCircleAdapter mCircleAdapter;
    private static final String TAG = "CommunityTopicDetailAct";
    /**
     * Counts lines, not characters: applied through setMaxLines when the see-all text is tapped.
     */
    private final int TEXT_MAX_NUM = 100;

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_COMMUNITY_TOPIC_DETAIL://解析话题详情
                // Parsed before the code check so that result.getMsg() can be shown when the
                // request fails.
                TopicDetailResult result = new Gson().fromJson(getJsonFromMsg(msg), TopicDetailResult.class);
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    mBinding.setData(result.getData().getTopic());
                    // Sets the intro now, so the ellipsis below is measured on it, not on the old text.
                    mBinding.executePendingBindings();
                    //省略部分或全部显示
                    int ellipsisCount = mBinding.tvContent.getLayout().getEllipsisCount(mBinding.tvContent.getLineCount() - 1);
                    if (ellipsisCount > 0) {
                        mBinding.tvSeeAll.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvSeeAll.setVisibility(View.GONE);
                    }
                    mUrl = result.getData().getTopic().getUrl();
                    content = result.getData().getTopic().getIntro();
                    // Circles from the topic go to the horizontal list; clicks on them come back
                    // through onClick(String).
                    mCircleAdapter.addCircle(result.getData().getTopic().getCircle());
                } else {
                    ToastUtil.showToast(mContext, result.getMsg());
                }
                break;
            case TagConfig.TAG_COMMUNITY_TOPIC_POST://解析讨论列表
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                // Stops the footer animation first, so it also stops on the empty-page return and
                // on error.
                mBinding.refreshLayout.finishLoadmore();
                CommunityHomeRecommendResult result1 = new Gson().fromJson(getJsonFromMsg(msg), CommunityHomeRecommendResult.class);
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // An empty or missing page locks load-more; mPage keeps the empty page's
                    // number, e.g. after pages 1 to 3 and an empty page 4, mPage stays 4.
                    if (result1.getData() == null || result1.getData().size() == 0) {
                        mBinding.refreshLayout.setLoadmoreFinished(true);
                        return;
                    }
                    mAdapter.addData(result1.getData());
                } else {
                    // Undoes the increment from onLoadmore so the next pull asks for the same page
                    // again; page 1 is never lowered, so mPage stays at least 1.
                    if (mPage > 1) {
                        mPage--;
                    }
                    ToastUtil.showToast(mContext, result1.getMsg());
                }
                break;
            case TagConfig.TAG_COMMUNITY_POST_COLLECT://关注
                RequestResult result2 = new Gson().fromJson(getJsonFromMsg(msg), RequestResult.class);
                ToastUtil.showToast(mContext, result2.getMsg());
                break;
            case TagConfig.TAG_COMMUNITY_POST_THUMBS://点赞
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                break;
            case TagConfig.TAG_COMMUNITY_POST_DEL://删除
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                RequestResult result3 = new Gson().fromJson(getJsonFromMsg(msg), RequestResult.class);
                // The row is removed only when the code string equals "0000"; the range change
                // rebinds the following rows because their positions have shifted.
                if (result3.getCode().equals("0000")) {
                    mAdapter.getList().remove(mPosition);
                    mAdapter.notifyItemRemoved(mPosition);
                    mAdapter.notifyItemRangeChanged(mPosition, mAdapter.getItemCount());
                }
                ToastUtil.showToast(mContext, result3.getMsg());
                break;
            case TagConfig.TAG_COMMUNITY_EDIT_POST_SHARE:
                //成功分享，回调
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                ToastUtil.showToast(mContext, "分享成功");
                // Share count arrives as a string, so a value that is not a number makes parseInt
                // throw; mData and mSharePosition are the ones onShare stored.
                int shareCount = Integer.parseInt(mData.getShareCount());
                mData.setShareCount(String.valueOf(shareCount + 1));
                mAdapter.notifyItemChanged(mSharePosition, mData);
                break;
        }
    }

    @Override
    protected void setOnCreate() {
        mContext = this;
        // init reads both mView and mBinding, so they have to be set here before init runs.
        mView = getLayoutInflater().inflate(R.layout.module_activity_community_topic_detail, null);
        setContentView(mView);
        mBinding = DataBindingUtil.bind(mView);
    }

    /**
     * Adapter row of the post being shared, refreshed once the server confirms the share.
     */
    private int mSharePosition;

    @Override
    protected void init() {
        // Read once; every request map below sends this token.
        token = SharedPreferencesUtil.getToken(this);
        mBinding.setEvent(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Topic id from the "id" extra; without extras it stays null and the requests send a
            // null t_id.
            mId = extras.getString("id");
        }

        ((TextView) mView.findViewById(R.id.title_tv)).setText("话题详情");
        findViewById(R.id.title_right_text).setVisibility(View.VISIBLE);
        findViewById(R.id.title_right_text).setOnClickListener(this);
        ((TextView) mView.findViewById(R.id.right_text)).setTextColor(Color.parseColor("#00A794"));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvCircle.setLayoutManager(linearLayoutManager);
        mCircleAdapter = new CommunityCircleAdapter(mContext, false);
        mBinding.rvCircle.setAdapter(mCircleAdapter);
        mCircleAdapter.setListener(this);
        // Returns false so the post list never scrolls by itself.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvContent.setLayoutManager(linearLayoutManager1);
        mAdapter = new CommunityRecommendAdapter(mContext);
        mBinding.rvContent.setAdapter(mAdapter);
        mBinding.rvCircle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves touch events on the circle list to its normal handling.
                return false;
            }
        });

        // Only load-more is on, so the post list only grows while this screen is open.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; the error branch in handleMsg lowers it again.
                mPage++;
                getPostList(mPage);
            }
        });
        mBinding.tvSeeAll.setOnClickListener(this);
        mAdapter.setListener(CommunityTopicDetailActivity.this);
        // Both requests start together and their replies can come back in either order; each reply
        // updates its own views.
        getTopicDetail();
        getPostList(1);
    }

    private void getTopicDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("t_id", mId);
        getData(TagConfig.TAG_COMMUNITY_TOPIC_DETAIL, "https://api.example/API/Bbs/topic_detail", map, dialog, HTTP_METHOD.POST);
    }

    private int mPage = 1;

    private void getPostList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // Type is fixed at "3", and the page number is sent as a decimal string.
        map.put("type", "3");
        map.put("t_id", mId);
        map.put("page", page + "");
        getData(TagConfig.TAG_COMMUNITY_TOPIC_POST, "https://api.example/API/Bbs/post", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_text:
                // For a topic share the dialog gets the topic intro and link, and a success is
                // only shown as a toast, not sent to the server.
                submit = false;
                mShareDialogFragment = new ShareDialogFragment();
                mShareDialogFragment.setActivity(CommunityTopicDetailActivity.this);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                mShareDialogFragment.setContent(content);
                mShareDialogFragment.setUrl(mUrl);
                mShareDialogFragment.setShareType(ShareType.QuanZi);
                mShareDialogFragment.setShareID(null);
                mShareDialogFragment.show(transaction, "share");
                break;
            case R.id.tv_see_all:
                // Lifts the limit to 100 lines rather than removing it, then hides the see-all
                // text.
                mBinding.tvContent.setMaxLines(TEXT_MAX_NUM);
                mBinding.tvSeeAll.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onMenuClick(int position) {
        // Stored so that the delete reply removes this row.
        mPosition = position;
        mData = mAdapter.getList().get(position);
        boolean isMine = false;
        // isSelf of 1 marks the user's own post; the dialog gets this as its last argument.
        if (mData.getIsSelf() == 1) {
            isMine = true;
        } else {
            isMine = false;
        }
        mDialogView = new BottomDialogView(mContext, true, true, isMine);
        mDialogView.setListener(this);
        mDialogView.show();
    }

    @Override
    public void onItemClick(int position) {
        CommunityHomeRecommendResult.DataBean dataBean = mAdapter.getList().get(position);
        Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
        intent.putExtra("pId", dataBean.getPId());
        // Passes the row index along with the post id to the post detail screen.
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onShare(int position) {
        mSharePosition = position;
        submit = true;
        mData = mAdapter.getList().get(position);
        mShareDialogFragment = new ShareDialogFragment();
        mShareDialogFragment.setActivity(CommunityTopicDetailActivity.this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mShareDialogFragment.setContent(mAdapter.getList().get(position).getContent());
        mShareDialogFragment.setUrl(mAdapter.getList().get(position).getUrl());
        mShareDialogFragment.setShareType(ShareType.QuanZi);
        mShareDialogFragment.setShareID(null);
        mShareDialogFragment.show(transaction, "share");
    }

    @Override
    public void onThumbs(int position, boolean isThumb) {
        mData = mAdapter.getList().get(position);
        // Type 1 here and type 2 in onGfThumbs tell the two kinds apart; the reply is only logged,
        // so the row is not updated from it.
        onThumb(1, mData.getPId());
    }

    @Override
    public void onGfThumbs(int position, boolean isThumb) {
        mData = mAdapter.getList().get(position);
        onThumb(2, mData.getPId());
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDelete() {
        // Own posts are deleted at once; for any other post the report screen opens with its
        // author name, content, post id and user id.
        if (mData.getIsSelf() == 1) {
            delete(mData.getPId());
        } else {
            Intent intent = new Intent(this, CommunityReportActivity.class);
            intent.putExtra("name", mData.getUserName());
            intent.putExtra("content", mData.getContent());
            intent.putExtra("pId", mData.getPId());
            intent.putExtra("uId", mData.getUserId());
            startActivity(intent);
        }
    }

    @Override
    public void onFollow() {
        // Following one's own post does nothing.
        if (mData.getIsSelf() == 1) {

        } else {
            follow(mData.getPId());
        }
    }

    @Override
    public void onClick(String id) {//圈子被点击的回调方法
        Intent intent = new Intent(mContext, CommunityCircleDetailActivity.class);
        intent.putExtra("cid", id);
        startActivity(intent);
    }

    private void follow(String id) {

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("p_id", id);
        // The reply only shows the server message as a toast.
        getData(TagConfig.TAG_COMMUNITY_POST_COLLECT, "https://api.example/API/Bbs/collect", map, dialog, HTTP_METHOD.POST);
    }

    private void delete(String id) {

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("p_id", id);
        getData(TagConfig.TAG_COMMUNITY_POST_DEL, "https://api.example/API/Bbs/post_del", map, dialog, HTTP_METHOD.POST);
    }

    private void onThumb(int type, String id) {
        Map<String, String> map = new HashMap<>(3);
        map.put("token", token);
        map.put("type", type + "");
        map.put("zan_id", id);
        getData(TagConfig.TAG_COMMUNITY_POST_THUMBS, "https://api.example/API/Bbs/zan", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void publish() {
        Intent intent = new Intent(mContext, CommunityPublishPostActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//发布评论后刷新界面
    public void changePosition(HomePosition position) {
        // The event's index points into the current adapter list; the comment count string is
        // raised by one and the row is rebound with the bean as payload.
        CommunityHomeRecommendResult.DataBean dataBean = mAdapter.getList().get(position.getPosition());
        dataBean.setCommentCount(String.valueOf(Integer.parseInt(dataBean.getCommentCount()) + 1));
        mAdapter.notifyItemChanged(position.getPosition(), dataBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//处理弹窗发出的分享结果
    public void shareResult(ShareResult result) {
        Log.e(TAG, "shareResult: " + result.getMessage());
        // Success is detected by comparing the message text; the dialog is dismissed only in that
        // case.
        if (result.getMessage().equals("分享成功")) {//分享成功
            mShareDialogFragment.dismiss();
            // A post share is reported to the server, and the toast waits for that reply in
            // handleMsg.
            if (submit) {
                share();
                return;
            }
            ToastUtil.showToast(mContext, result.getMessage());
        } else {
            ToastUtil.showToast(mContext, result.getMessage());
        }
    }

    private void share() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // mData is the post that onShare stored.
        map.put("p_id", mData.getPId());
        getData(TagConfig.TAG_COMMUNITY_EDIT_POST_SHARE, "https://api.example/API/Bbs/share", map, dialog, HTTP_METHOD.POST);
    }
}
