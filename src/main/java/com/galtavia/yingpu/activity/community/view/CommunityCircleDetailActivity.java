/*
 * Shows one circle's header, chosen by the "cid" extra, and pages that circle's posts below it.
 * init sends the detail request and the first page request through getData, and each reply returns
 * to handleMsg keyed by its tag: the detail reply fills the binding, and each page of posts is
 * appended to the adapter. Menu, share and thumbs taps on a post store that post in mData, and its
 * row where needed, so the later dialog callbacks and server replies act on it. A background
 * thread blurs the header image and posts message 1, so the bitmap is set on the handler's thread.
 * EventBus events drive the share result and the comment count updates.
 */
package com.galtavia.yingpu.activity.community.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.adapter.CommunityRecommendAdapter;
import com.galtavia.yingpu.activity.community.dialog.BottomDialogView;
import com.galtavia.yingpu.activity.community.dialog.NoticeManagerDialogFragment;
import com.galtavia.yingpu.activity.community.dialog.ShareDialogFragment;
import com.galtavia.yingpu.activity.community.event.PublishEvent;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.communityBean.CircleDetailResult;
import com.galtavia.yingpu.bean.communityBean.CommunityHomeRecommendResult;
import com.galtavia.yingpu.bean.communityBean.HomePosition;
import com.galtavia.yingpu.bean.communityBean.RequestResult;
import com.galtavia.yingpu.bean.communityBean.ShareResult;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityCircleDetailBinding;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.FastBlurUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子详情
 *
 */
public class CommunityCircleDetailActivity extends BaseActivity implements CommunityRecommendAdapter.ItemListener, BottomDialogView.SelectListener, PublishEvent {

    private static final String TAG = "CommunityCircleDetailAc";
    private Context mContext;
    private ModuleActivityCommunityCircleDetailBinding mBinding;
    private View mView;
    private String mToken;
    /**
     * Line cap applied when "see all" is tapped, letting the intro grow past its ellipsized
     * height.
     */
    private final int TEXT_MAX_NUM = 100;
    private BottomDialogView mDialogView;
    private String mCid;
    /**
     * Page of the post list to request. It starts at 1, is incremented before each load-more, and
     * is rolled back when that page fails.
     */
    private int mPage = 1;

    /**
     * Post last chosen through the menu, share or thumbs callbacks; the bottom dialog callbacks,
     * the share report and the share reply all read it.
     */
    private CommunityHomeRecommendResult.DataBean mData;
    private CommunityRecommendAdapter mAdapter;
    /**
     * Adapter row of the post whose menu was opened; the delete reply removes this row.
     */
    private int mMenusPosition = 0;

    /**
     * Circle link and intro from the detail reply, used when the header share button opens the
     * share dialog.
     */
    private String mCircleUrl;
    private String mCircleContent;
    private ShareDialogFragment mShareDialogFragment;
    /**
     * True when the share was started from a post row and false for the header share; it decides
     * whether a successful share is reported to the server.
     */
    private boolean submit;
    private NoticeManagerDialogFragment mFragment;
    /**
     * Circle notice text from the detail reply, handed to the notice manager dialog.
     */
    private String content;
    /**
     * Blurred header image, written by the background thread in initData and read in handleMsg
     * case 1.
     */
    Bitmap bitmap;
    /**
     * Dispatches each reply or local message by its tag, so every request's result is handled
     * under the tag it was sent with.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_COMMUNITY_CIRCLE_DETAIL:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                CircleDetailResult result = new Gson().fromJson(getJsonFromMsg(msg), CircleDetailResult.class);
                // Only the string code "0000" counts as success here; any other code shows the
                // server message.
                if (result.getCode().equals("0000")) {
                    initData(result.getData().getCircle());
                    // Reads the ellipsis count of the intro's last line; a count above zero means
                    // text was cut off, so the see-all link is shown.
                    if (mBinding.tvContent.getLayout().getEllipsisCount(mBinding.tvContent.getLineCount()-1)> 0) {
                        mBinding.tvSeeAll.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvSeeAll.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(mContext , result.getMsg());
                }
                break;
            case TagConfig.TAG_COMMUNITY_POST_COLLECT:
                RequestResult requestResult = new Gson().fromJson(getJsonFromMsg(msg), RequestResult.class);
                ToastUtil.showToast(mContext , requestResult.getMsg());

                break;
            // Sent by the blur thread in initData once the bitmap is ready, so the ImageView is
            // updated on the handler's thread.
            case 1:
                mBinding.ivTopBg.setImageBitmap(bitmap);
                break;
            case TagConfig.TAG_COMMUNITY_RECOMMEND:
                CommunityHomeRecommendResult recommendResult = new Gson().fromJson(getJsonFromMsg(msg), CommunityHomeRecommendResult.class);

                // This reply is judged by JsonUtil's numeric code rather than the string check
                // used elsewhere. An empty or missing page means there are no more posts, so
                // load-more is finished and turned off.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    if (recommendResult.getData() == null || recommendResult.getData().size() == 0) {
                        mBinding.refreshLayout.finishLoadmore();
                        mBinding.refreshLayout.setLoadmoreFinished(true);
                        return;
                    }
                    mAdapter.addData(recommendResult.getData());
                } else {
                    // A failed page is undone so the next load-more asks for it again, and page 1
                    // is never decremented. For example, a failed page 3 leaves mPage at 2.
                    if (mPage > 1) {
                        mPage--;
                    }
                    ToastUtil.showToast(mContext , recommendResult.getMsg());
                }
                mBinding.refreshLayout.finishLoadmore();
                break;
            case TagConfig.TAG_COMMUNITY_EDIT_POST_SHARE:
                ToastUtil.showToast(mContext , "分享成功");
                // Adds one to the local share count without reading a count from the reply, so "5"
                // becomes "6", then redraws row mSharePosition with mData as payload.
                int shareCount = Integer.parseInt(mData.getShareCount());
                mData.setShareCount(String.valueOf(shareCount + 1));
                mAdapter.notifyItemChanged(mSharePosition, mData);
                break;
            case TagConfig.TAG_COMMUNITY_POST_DEL:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                RequestResult result1 = new Gson().fromJson(getJsonFromMsg(msg), RequestResult.class);
                // On success the row at mMenusPosition is removed, and the rows from that point on
                // are rebound so their positions stay current.
                if (result1.getCode().equals("0000")) {
                    mAdapter.getList().remove(mMenusPosition);
                    mAdapter.notifyItemRemoved(mMenusPosition);
                    mAdapter.notifyItemRangeChanged(mMenusPosition, mAdapter.getItemCount());
                }
                ToastUtil.showToast(mContext , result1.getMsg());
                break;
        }
    }

    @Override
    protected void setOnCreate() {
        mContext = this;
        mView = getLayoutInflater().inflate(R.layout.module_activity_community_circle_detail, null);
        setContentView(mView);
        mBinding = DataBindingUtil.bind(mView);
    }

    /**
     * Reads the circle id and token and wires up the screen, then sends the detail request and the
     * first page request; both replies arrive in handleMsg.
     */
    @Override
    protected void init() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // mCid stays null when the activity starts without extras; it is sent as c_id in the
            // detail, page and follow requests.
            mCid = extras.getString("cid");
        }
        mToken = SharedPreferencesUtil.getToken(mContext);
        mBinding.setEvent(this);

        // These three views go to this activity's onClick switch.
        mBinding.llManager.setOnClickListener(this);

        mBinding.tvShare.setOnClickListener(this);

        mBinding.tvSeeAll.setOnClickListener(this);
        mBinding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Vertical scrolling is turned off on the list itself, so paging depends on the refresh
        // layout's load-more set up below.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext) {
            // 列表本身不纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //采用垂直的格局
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvArticle.setLayoutManager(gridLayoutManager);
        mAdapter = new CommunityRecommendAdapter(mContext);
        mBinding.rvArticle.setAdapter(mAdapter);
        mAdapter.setListener(this);
        // Pull-to-refresh is off; only load-more is used, and it increments mPage before each
        // request.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPage ++;
                getRecommendData();
            }
        });
        getDetail();
        getRecommendData();
    }

    /**
     * Requests one page of this circle's posts with type "2" and the current mPage; the reply is
     * handled under TAG_COMMUNITY_RECOMMEND.
     */
    private void getRecommendData() {
        Map<String , String> map = new HashMap<>();
        map.put("token" , mToken);
        map.put("type" , "2");
        map.put("c_id" , mCid);
        map.put("page" , "" + mPage);
        getData(TagConfig.TAG_COMMUNITY_RECOMMEND , "https://api.community.example/API/Bbs/post" , map , dialog , HTTP_METHOD.POST);
    }

    /**
     * Fills the header from the circle detail and keeps its notice, link and intro for the manager
     * and share dialogs.
     */
    private void initData(final CircleDetailResult.CircleDetail.Circle circle) {
        content = circle.getNotice();
        mBinding.setCircle(circle);
        // Runs the bindings at once so the intro text is set before handleMsg checks its ellipsis.
        mBinding.executePendingBindings();
        mCircleUrl = circle.getUrl();
        mCircleContent = circle.getIntro();
        // The image is fetched and blurred off the main thread, and the result comes back through
        // message 1 instead of being set here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap =  FastBlurUtil.GetUrlBitmap(circle.getImg(), 8);
                mHandler.sendEmptyMessage(1);
            }
        }).start();
        RequestOptions options= new RequestOptions().error(R.mipmap.module_commuinty_circle_default).placeholder(R.mipmap.module_commuinty_circle_default);
        Glide.with(mContext).setDefaultRequestOptions(options).load(circle.getImg()).into(mBinding.ivPic);

        // Each toggle of the follow box sends an add request when checked and a delete request
        // when unchecked for mCid. Because initData runs on every detail reply, the listener is
        // replaced each time rather than added again.
        mBinding.cbFollow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                follow(mCid, b);
            }
        });
    }

    /**
     * Requests the circle detail for mCid; handleMsg builds the header from the reply.
     */
    private void getDetail() {
        Map<String , String> map = new HashMap<>();
        map.put("token" , mToken);
        map.put("c_id" , mCid);
        getData(TagConfig.TAG_COMMUNITY_CIRCLE_DETAIL , "https://api.community.example/API/Bbs/circle_detail" , map , dialog , HTTP_METHOD.POST);
    }

    /**
     * Handles taps on the manager row, the header share button and see-all.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_manager:
                showManager();
                break;
            case R.id.tv_share:
                // Header share: with submit false, a successful share only shows a toast and sends
                // no share request.
                submit = false;
                mShareDialogFragment = new ShareDialogFragment();
                mShareDialogFragment.setActivity(this);
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction fs = manager.beginTransaction();

                mShareDialogFragment.setUrl(mCircleUrl);
                mShareDialogFragment.setContent(mCircleContent);
                mShareDialogFragment.setShareType(ShareType.QuanZi);
                mShareDialogFragment.setShareID(null);
                mShareDialogFragment.show(fs, "share");
                break;
            case R.id.tv_see_all:
                // Setting maxLines to 100 expands the intro, and the link is hidden after
                // expanding.
                mBinding.tvContent.setMaxLines(TEXT_MAX_NUM);
                mBinding.tvSeeAll.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the notice manager dialog with the notice text from the last detail reply; content is
     * null until that reply arrives.
     */
    private void showManager() {
        mFragment = new NoticeManagerDialogFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fs = manager.beginTransaction();
        mFragment.setContent(content);
        mFragment.show(fs, "");
    }

    /**
     * Remembers the post and its row for the bottom dialog's callbacks, then opens the dialog with
     * isMine set when getIsSelf is 1.
     */
    @Override
    public void onMenuClick(int position) {
        mMenusPosition = position;
        mData = mAdapter.getList().get(position);
        boolean isMine = mData.getIsSelf() == 1;

        mDialogView = new BottomDialogView(mContext, true, true, isMine);

        mDialogView.setListener(CommunityCircleDetailActivity.this);
        mDialogView.show();
    }

    /**
     * Opens the post detail screen with the post id and the row position.
     */
    @Override
    public void onItemClick(int position) {
        CommunityHomeRecommendResult.DataBean dataBean = mAdapter.getList().get(position);
        Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
        intent.putExtra("pId", dataBean.getPId());
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Row of the post shared from the list; the share reply redraws this row.
     */
    private int mSharePosition;
    /**
     * List share: stores the post in mData and sets submit, so a successful share is also reported
     * to the server with this post's p_id. The dialog gets that post's own link and content.
     */
    @Override
    public void onShare(int position) {
        mSharePosition = position;
        submit = true;
        mData = mAdapter.getList().get(position);
        mShareDialogFragment = new ShareDialogFragment();
        mShareDialogFragment.setActivity(this);
        FragmentManager manager = getSupportFragmentManager();

        FragmentTransaction fs = manager.beginTransaction();
        String share_type = ShareType.QuanZi;
        String url = mAdapter.getList().get(position).getUrl();
        String content = mAdapter.getList().get(position).getContent();
        mShareDialogFragment.setUrl(url);
        mShareDialogFragment.setContent(content);
        mShareDialogFragment.setShareType(share_type);
        mShareDialogFragment.setShareID(null);
        mShareDialogFragment.show(fs, "share");
    }
    /**
     * Receives the share outcome on the main thread. Only a message that equals the success text
     * closes the dialog; a list share then calls share(), a header share only shows the message,
     * and any other message is shown as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareResult(ShareResult result) {
        Log.e(TAG, "shareResult: " + result.getMessage() );

        if (result.getMessage().equals("分享成功")) {
            mShareDialogFragment.dismiss();
            if (submit) {
                share();
            } else {
                ToastUtil.showToast(mContext, result.getMessage());
            }
        } else {
            ToastUtil.showToast(mContext, result.getMessage());
        }
    }


    /**
     * Reports the share of mData to the server; the reply adds one to its local share count.
     */
    private void share() {
        Map<String , String> map = new HashMap<>();
        map.put("token" , mToken);
        map.put("p_id" , mData.getPId());
        getData(TagConfig.TAG_COMMUNITY_EDIT_POST_SHARE , "https://api.community.example/API/Bbs/share" , map , dialog , HTTP_METHOD.POST);
    }
    /**
     * Like on a post row: type 1 is sent with the post id, and the selected state is not passed
     * on.
     */
    @Override
    public void onThumbs(int position, boolean isSelected) {
        mData = mAdapter.getList().get(position);
        onThumb(1 , mData.getPId());
    }

    /**
     * Same request as onThumbs, but with type 2.
     */
    @Override
    public void onGfThumbs(int position, boolean isSelected) {
        mData = mAdapter.getList().get(position);
        onThumb(2 , mData.getPId());
    }

    /**
     * Sends a like request keyed by zan_id; handleMsg has no case for TAG_COMMUNITY_POST_THUMBS,
     * so the reply changes nothing on screen.
     */
    private void onThumb(int type , String pId) {
        Map<String , String> map = new HashMap<>(3);
        map.put("token" , mToken);
        map.put("type" , type + "");
        map.put("zan_id" , pId);
        getData(TagConfig.TAG_COMMUNITY_POST_THUMBS , "https://api.community.example/API/Bbs/zan" , map , dialog , HTTP_METHOD.POST);
    }

    /**
     * Delete slot of the bottom dialog: the user's own post is deleted, and anyone else's post
     * opens the report screen with its author, content and ids.
     */
    @Override
    public void onDelete() {
        if (mData.getIsSelf() == 1) {
            delete(mData.getPId());
        } else {

            Intent intent = new Intent(mContext, CommunityReportActivity.class);
            intent.putExtra("name" , mData.getUserName());
            intent.putExtra("content" , mData.getContent());
            intent.putExtra("pId" , mData.getPId());
            intent.putExtra("uId" , mData.getUserId());
            startActivity(intent);
        }
    }

    /**
     * Collects the chosen post, but only when it is not the user's own; the reply only shows the
     * server message.
     */
    @Override
    public void onFollow() {
        if (mData.getIsSelf() != 1) {
            followPost(mData.getPId());
        }
    }

    @Override
    public void onCancel() {

    }

    private void followPost(String vId) {
        Map<String , String> map = new HashMap<>();
        map.put("token" , mToken);
        map.put("p_id" , vId);
        getData(TagConfig.TAG_COMMUNITY_POST_COLLECT , "https://api.community.example/API/Bbs/collect" , map , dialog , HTTP_METHOD.POST);
    }

    /**
     * Deletes the post by id; on success the reply removes row mMenusPosition, so that field must
     * still point to the same row.
     */
    private void delete(String vId) {
        Map<String , String> map = new HashMap<>();
        map.put("token" , mToken);
        map.put("p_id" , vId);
        getData(TagConfig.TAG_COMMUNITY_POST_DEL , "https://api.community.example/API/Bbs/post_del" , map , dialog , HTTP_METHOD.POST);

    }

    /**
     * Called through the event object the binding receives in init; opens the post publishing
     * screen.
     */
    @Override
    public void publish() {
        startActivity(new Intent(mContext, CommunityPublishPostActivity.class));
    }

    /**
     * Follows or unfollows circle cId under message tag 166; handleMsg has no case for that tag,
     * so the reply is not handled here.
     */
    public void follow(String cId, boolean isFollow) {

        Map<String , String> map = new HashMap<>();
        map.put("token" , mToken);
        map.put("c_id" , "" + cId);
        getData(166 , isFollow ? "https://api.community.example/API/Bbs/circle_add" : "https://api.community.example/API/Bbs/circle_del" , map , dialog , HTTP_METHOD.POST);
    }

    /**
     * Adds one to the comment count of the row given by the event's position, so "12" becomes
     * "13", and redraws that row with the bean as payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePosition(HomePosition position) {
        CommunityHomeRecommendResult.DataBean dataBean = mAdapter.getList().get(position.getPosition());
        int commentCount = Integer.parseInt(dataBean.getCommentCount());
        dataBean.setCommentCount(String.valueOf(commentCount + 1));
        mAdapter.notifyItemChanged(position.getPosition(), dataBean);
    }
}
