/*
 * Shows a community user's profile page: a header with avatar, info, circles and tags, plus three
 * paged lists of that user's posts, comments and shares that the user switches between with tabs.
 * Each request goes through getData with a TagConfig tag, and handleMsg switches on that same tag
 * to parse the JSON with Gson and fill the matching adapter. The load-more footer uses the current
 * tab in index to pick which page counter to raise. Post actions first store the chosen post in
 * mData and its row in mSharePosition or mMenusPosition, and later responses and EventBus events
 * read those fields back.
 */
package com.galtavia.yingpu.activity.community.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.adapter.CommunityPersonCircleAdapter;
import com.galtavia.yingpu.activity.community.adapter.CommunityPersonCommentAdapter;
import com.galtavia.yingpu.activity.community.adapter.CommunityPersonPostAdapter;
import com.galtavia.yingpu.activity.community.adapter.CommunityPersonShareAdapter;
import com.galtavia.yingpu.activity.community.adapter.CommunityPersonTagAdapter;
import com.galtavia.yingpu.activity.community.dialog.BottomDialogView;
import com.galtavia.yingpu.activity.community.dialog.ShareDialogFragment;
import com.galtavia.yingpu.activity.community.event.ItemClickListener;
import com.galtavia.yingpu.activity.community.event.PersonInfoEvent;
import com.galtavia.yingpu.activity.myself.BadgeActivity;
import com.galtavia.yingpu.activity.myself.PersonalEditActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.communityBean.CommentResult;
import com.galtavia.yingpu.bean.communityBean.HomePosition;
import com.galtavia.yingpu.bean.communityBean.PersonHomePostResult;
import com.galtavia.yingpu.bean.communityBean.PersonHomeResult;
import com.galtavia.yingpu.bean.communityBean.PersonInfo;
import com.galtavia.yingpu.bean.communityBean.PersonShareResult;
import com.galtavia.yingpu.bean.communityBean.RequestResult;
import com.galtavia.yingpu.bean.communityBean.ShareResult;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityPersonInfoBinding;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityPersonInfoActivity extends BaseActivity implements ItemClickListener, CommunityPersonPostAdapter.ItemListener,
        BottomDialogView.SelectListener,PersonInfoEvent {

    private static final String TAG = "CommunityPersonInfoActi";

    private ModuleActivityCommunityPersonInfoBinding mBinding;

    private View mView;

    private Context mContext;

    /**
     * Read from shared preferences in setOnCreate and sent as the "token" parameter of every
     * request this screen makes.
     */
    private String token;

    /**
     * Profile owner's id from the "uid" intent extra; it stays null when the intent carries no
     * extras, and is then sent as a null user_id.
     */
    private String uid;

    private CommunityPersonCircleAdapter mAdapter;

    private CommunityPersonPostAdapter mRecommendAdapter;

    private CommunityPersonCommentAdapter mCommentAdapter;

    private CommunityPersonShareAdapter mShareAdapter;

    private CommunityPersonTagAdapter mPersonTagAdapter;

    private SmartRefreshLayout mRefreshLayout;

    /**
     * Profile share link, set by initData and used by onTitleShare; it is null until the profile
     * response arrives.
     */
    private String url;

    /**
     * Share text built from the string resource and the profile's user name in initData.
     */
    private String mContent;

    /**
     * Post last picked by a menu, share, thumb or item click; handleMsg, onDelete, onFollow and
     * share all act on it, and onTitleShare sets it to null.
     */
    private PersonHomePostResult.DataBean.Post mData;

    private BottomDialogView mDialogView;

    private ShareDialogFragment mShareDialogFragment;

    /**
     * Row of the shared post, used to refresh that row after the share count goes up.
     */
    private int mSharePosition;

    /**
     * Sent as the "position" extra so CommunityFansActivity can tell the fans list (3) from the
     * follow list (4).
     */
    private final int INTENT_FANS = 3;

    private final int INTENT_FOLLOW = 4;

    /**
     * Set from the profile response; 1 is treated as the viewer's own profile in onItemClick.
     */
    private int isSelf;

    /**
     * Page counters start at 1 and are raised by one before each load-more request on their tab.
     */
    private int mPostPage = 1;

    private int mCommentPage = 1;

    private int mSharePage = 1;

    private boolean mPost = true;

    private boolean mComment = true;

    private boolean mShare = true;

    /**
     * Current tab: 0 posts, 1 comments, 2 shares; set by onPost, onComments and onLoves and read
     * by the load-more listener.
     */
    private int index = 0;

    /**
     * Row whose menu was opened; the delete response removes this row.
     */
    private int mMenusPosition = 0;



    @Override
    protected void setOnCreate() {
        // The view is inflated first and then bound, so the binding and the content view are the
        // same tree.
        mView = getLayoutInflater().inflate(R.layout.module_activity_community_person_info, null, false);
        mBinding = DataBindingUtil.bind(mView);
        setContentView(mView);
        mContext = this;
        token = SharedPreferencesUtil.getToken(mContext);
        Bundle bundle = this.getIntent().getExtras();
        // Without extras uid stays null and every request below sends a null user_id.
        if (bundle != null) {
            uid = bundle.getString("uid");
        }
    }

    @Override
    protected void init() {
        // Gives the activity to the layout binding as its event object, which is how the
        // PersonInfoEvent callbacks such as onPost and onFans get wired.
        mBinding.setEvent(this);
        mRefreshLayout = findViewById(R.id.refresh);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvCircle.setLayoutManager(manager);
        mAdapter = new CommunityPersonCircleAdapter(mContext);
        mBinding.rvCircle.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mRecommendAdapter = new CommunityPersonPostAdapter(mContext);
        mCommentAdapter = new CommunityPersonCommentAdapter(mContext);
        mShareAdapter = new CommunityPersonShareAdapter(mContext);
        mPersonTagAdapter = new CommunityPersonTagAdapter(mContext);
        // The three vertical lists refuse vertical scrolling themselves, so they don't take scroll
        // gestures.
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager manager3 = new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Tags are laid out horizontally, like the circle list above.
        LinearLayoutManager manager4 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        manager3.setOrientation(LinearLayoutManager.VERTICAL);
        manager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvPost.setLayoutManager(manager1);
        mBinding.rvComment.setLayoutManager(manager2);
        mBinding.rvShare.setLayoutManager(manager3);
        mBinding.rvTag.setLayoutManager(manager4);
        mBinding.rvPost.setAdapter(mRecommendAdapter);
        mBinding.rvComment.setAdapter(mCommentAdapter);
        mBinding.rvShare.setAdapter(mShareAdapter);
        mBinding.rvTag.setAdapter(mPersonTagAdapter);
        mRecommendAdapter.setListener(this);
        // The profile request and page 1 of all three lists start together, so each tab already
        // has data when it is first shown.
        getPersonInfo(uid);
        getPostInfo();
        getCommentInfo();
        getShareInfo();
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Pull-to-refresh is off; only the load-more footer is active.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: on the comments tab index is 1, so mCommentPage goes from 1 to 2 and
                // getCommentInfo asks for page 2, whose rows are appended by handleMsg.
                switch (index){
                    case 0:
                        mPostPage++;
                        getPostInfo();
                        break;
                    case 1:
                        mCommentPage ++;
                        getCommentInfo();
                        break;
                    case 2:
                        mSharePage ++;
                        getShareInfo();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Posts token, user_id and the current share page; the reply comes back to handleMsg under
     * TAG_COMMUNITY_PERSON_SHARE.
     */
    private void getShareInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("user_id",uid);
        params.put("page",mSharePage + "");
        getData(TagConfig.TAG_COMMUNITY_PERSON_SHARE, "https://community.example/API/Bbs/homepage_share", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * Same shape as getShareInfo, but it uses mCommentPage and the comment tag.
     */
    private void getCommentInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("user_id",uid);
        params.put("page",mCommentPage + "");
        getData(TagConfig.TAG_COMMUNITY_PERSON_COMMENT, "https://community.example/API/Bbs/homepage_comment", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * Same shape again, using mPostPage and the post tag.
     */
    private void getPostInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("user_id",uid);
        params.put("page",mPostPage + "");
        getData(TagConfig.TAG_COMMUNITY_PERSON_POST, "https://community.example/API/Bbs/homepage_post", params, dialog, HTTP_METHOD.POST);
    }

    private void initData(PersonHomeResult result) {
        // The same default image shows while the avatar loads and if loading fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.module_commuinty_partical_default)
                .placeholder(R.mipmap.module_commuinty_partical_default);
        Glide.with(mContext).load(result.getData().getInfo().getUserHead()).apply(options).into(mBinding.civPortrait);
        mBinding.setInfo(result.getData().getInfo());
        // executePendingBindings applies the new info at once instead of on the next frame.
        mBinding.executePendingBindings();
        url = result.getData().getInfo().getUrl();
        isSelf = result.getData().getInfo().getIsSelf();
        // Fills the user name into the share string resource; onTitleShare uses the result.
        mContent = getResources().getString(R.string.community_person_share,result.getData().getInfo().getUseName());
        // The listener is attached only after the info is bound, so state applied during binding
        // comes before it; each later toggle sends a follow or unfollow request. A repeated
        // profile response replaces the listener rather than adding one.
        mBinding.cbFollow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               follow(isChecked);
            }
        });
    }

    /**
     * Checked means follow and unchecked means unfollow; both requests share one response tag.
     */
    private void follow(boolean follow) {
        if (follow){
            followUser();
        }else {
            unFollowUser();
        }
    }

    /**
     * The parameter shadows the uid field, but init passes that field in, so it carries the same
     * value.
     */
    private void getPersonInfo(String uid){
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("user_id",uid);
        getData(TagConfig.TAG_COMMUNITY_PERSON_HOME, "https://community.example/API/Bbs/homepage", params, dialog, HTTP_METHOD.POST);
    }


    @Override
    public void handleMsg(Message message) {
        // message.what carries the tag given to getData, which selects the parser and the adapter.
        switch (message.what) {
            case TagConfig.TAG_COMMUNITY_PERSON_HOME:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(message));
                PersonHomeResult result = new Gson().fromJson(getJsonFromMsg(message), PersonHomeResult.class);
                // "0000" is the success code checked in every branch; on any other code an empty
                // Info is bound so the header fields are cleared.
                if (result.getCode().equals("0000")) {
                    initData(result);
                    mAdapter.addCircle(result.getData().getInfo().getCircle());
                    mPersonTagAdapter.addData(result.getData().getInfo().getTags());

                } else {
                    mBinding.setInfo(new PersonHomeResult.DataBean.Info());
                }
                break;
            case TagConfig.TAG_COMMUNITY_PERSON_POST:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(message));
                PersonHomePostResult result1 = new Gson().fromJson(getJsonFromMsg(message), PersonHomePostResult.class);
                // Load-more is finished before the code check, so the footer stops even on a
                // failed or empty page.
                mRefreshLayout.finishLoadmore();
                if (result1.getCode().equals("0000")) {
                    // A null or empty page adds nothing, so the list keeps its earlier rows.
                    if (result1.getData() != null && result1.getData().getPost() != null && result1.getData().getPost().size() != 0) {
                        mRecommendAdapter.addData(result1.getData().getPost());
                    }
                }
                break;
            case TagConfig.TAG_COMMUNITY_PERSON_COMMENT:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(message));
                CommentResult commentResult = new Gson().fromJson(getJsonFromMsg(message), CommentResult.class);
                mRefreshLayout.finishLoadmore();
                if (commentResult.getCode().equals("0000")){
                    if (commentResult.getData() != null && commentResult.getData().getComment() != null && commentResult.getData().getComment().size() != 0) {
                        mCommentAdapter.addData(commentResult.getData().getComment());
                    }
                }
                break;
            case TagConfig.TAG_COMMUNITY_PERSON_SHARE:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(message));
                PersonShareResult shareResult = new Gson().fromJson(getJsonFromMsg(message), PersonShareResult.class);
                mRefreshLayout.finishLoadmore();
                if (shareResult.getCode().equals("0000")){
                    if (shareResult.getData() != null && shareResult.getData().getShare() != null && shareResult.getData().getShare().size() != 0) {
                        mShareAdapter.addData(shareResult.getData().getShare());
                    }
                }
                break;
            case TagConfig.TAG_COMMUNITY_POST_DEL :
                RequestResult result2 = new Gson().fromJson(getJsonFromMsg(message),RequestResult.class);
                if (result2.getCode().equals("0000")){
                    // Removes the row whose menu was opened, then refreshes the rows from that
                    // position on so their adapter positions stay correct.
                    mRecommendAdapter.getList().remove(mMenusPosition);
                    mRecommendAdapter.notifyItemRemoved(mMenusPosition);
                    mRecommendAdapter.notifyItemRangeChanged(mMenusPosition,mRecommendAdapter.getItemCount());
                }
                // The server message is shown whether or not the delete succeeded.
                ToastUtil.showToast(mContext,result2.getMsg());
                break;
            case TagConfig.TAG_COMMUNITY_EDIT_POST_SHARE:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(message));
                ToastUtil.showToast(mContext,"分享成功");
                // Share counts are strings; for example "5" is parsed, raised to 6 and stored back
                // as "6", and the row at mSharePosition is refreshed with mData as the payload.
                int position = Integer.parseInt(mData.getShareCount());
                mData.setShareCount(String.valueOf(position+1));
                mRecommendAdapter.notifyItemChanged(mSharePosition,mData);
                break;
            // follow and unfollow share one code
            case TagConfig.TAG_COMMUNITY_PERSON_FOLLOW:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(message));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(String id) {
        Intent intent = new Intent(this, CommunityCircleDetailActivity.class);
        intent.putExtra("cid", id);
        startActivity(intent);
    }

    @Override
    public void onMenuClick(int position) {
        mMenusPosition = position;
        mData = mRecommendAdapter.getList().get(position);
        boolean delete = mData.getIsSelf() == 1;
        // The delete option is shown only when the chosen post is the viewer's own (getIsSelf is
        // 1).
        mDialogView = new BottomDialogView(mContext, true, true, delete);
        mDialogView.setListener(this);
        mDialogView.show();
    }

    @Override
    public void onItemClick(int position) {
        mData = mRecommendAdapter.getList().get(position);
        // On one's own profile, posts with check 0 or 2 open the check-detail screen and also pass
        // the check value; all other posts open the normal detail screen.
        if (isSelf == 1){
            if (mData.getCheck() == 0 || mData.getCheck() == 2) {
                Intent intent = new Intent(mContext, CommunityPostCheckDetailActivity.class);
                intent.putExtra("pId", mData.getPId());
                intent.putExtra("check",mData.getCheck());
                intent.putExtra("position", position);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
                intent.putExtra("pId", mData.getPId());
                intent.putExtra("position",position);
                startActivity(intent);
            }
        }else {
            Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
            intent.putExtra("pId", mData.getPId());
            intent.putExtra("position",position);
            startActivity(intent);
        }
    }

    @Override
    public void onShare(int position) {
        // Stores both the post and its row, so the share response can raise the right row's share
        // count.
        mData = mRecommendAdapter.getList().get(position);
        mSharePosition = position;
        mShareDialogFragment = new ShareDialogFragment();
        mShareDialogFragment.setActivity(this);
        mShareDialogFragment.setContent(mRecommendAdapter.getList().get(position).getContent());
        mShareDialogFragment.setUrl(mRecommendAdapter.getList().get(position).getUrl());
        mShareDialogFragment.setShareType(ShareType.QuanZi);
        mShareDialogFragment.setShareID(null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mShareDialogFragment.show(transaction, "share");
    }

    @Override
    public void onThumbs(int position, boolean good) {
        mData = mRecommendAdapter.getList().get(position);
        // Type 1 is sent for a normal thumb and type 2 from onGfThumbs, each with the post id.
        onThumb(1,mData.getPId());
    }

    @Override
    public void onGfThumbs(int position, boolean good) {
        mData = mRecommendAdapter.getList().get(position);
        onThumb(2,mData.getPId());
    }

    /**
     * Called from the bottom dialog; it deletes the viewer's own post and opens the report screen
     * for anyone else's, filled from mData.
     */
    @Override
    public void onDelete() {
        if (mData.getIsSelf() == 1) {
            delete(mData.getPId());
        } else {
            Intent intent = new Intent(mContext, CommunityReportActivity.class);
            intent.putExtra("name", mData.getUserName());
            intent.putExtra("content", mData.getContent());
            intent.putExtra("pId", mData.getPId());
            intent.putExtra("uId", mData.getUserId());
            startActivity(intent);
        }
    }

    private void delete(String pid) {
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("p_id",pid);
        getData(TagConfig.TAG_COMMUNITY_POST_DEL, "https://community.example/API/Bbs/post_del", params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onFollow() {
        // For one's own post this option opens the publish screen in edit mode with the post id;
        // otherwise it sends a collect request.
        if (mData.getIsSelf() == 1) {
            Intent intent = new Intent(mContext, CommunityPublishPostActivity.class);
            intent.putExtra("flag",TAG_EDIT_POST);
            intent.putExtra("uid",uid);
            intent.putExtra("pid", mData.getPId());
            startActivity(intent);
        } else {
            follow(mData.getPId());
        }
    }

    /**
     * Not the boolean follow above: this overload posts the post id to the collect endpoint.
     */
    private void follow(String pid) {
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("p_id",pid);
        getData(TagConfig.TAG_COMMUNITY_POST_COLLECT, "https://community.example/API/Bbs/collect", params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onEditAutograph() {
        startActivity(new Intent(this,PersonalEditActivity.class));
    }

    @Override
    public void onFans() {
        // onFans and onFollowPerson open the same screen and differ only in the position constant.
        Intent intent = new Intent(mContext,CommunityFansActivity.class);
        intent.putExtra("position",INTENT_FANS);
        intent.putExtra("id",uid);
        intent.putExtra("self",isSelf);
        startActivity(intent);
    }

    @Override
    public void onFollowPerson() {
        Intent intent = new Intent(mContext,CommunityFansActivity.class);
        intent.putExtra("id",uid);
        intent.putExtra("position",INTENT_FOLLOW);
        intent.putExtra("self",isSelf);
        startActivity(intent);
    }

    @Override
    public void onMedal() {
        startActivity(new Intent(this,BadgeActivity.class));
    }

    @Override
    public void onPost() {
        // Shows only the post list and its indicator; index 0 routes load-more to posts.
        index = 0;
        mBinding.rvPost.setVisibility(View.VISIBLE);
        mBinding.rvComment.setVisibility(View.GONE);
        mBinding.rvShare.setVisibility(View.GONE);
        mBinding.vIndex1.setVisibility(View.VISIBLE);
        mBinding.vIndex2.setVisibility(View.INVISIBLE);
        mBinding.vIndex3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onComments() {
        // Index 1 routes load-more to the comment list.
        index = 1;
        mBinding.rvPost.setVisibility(View.GONE);
        mBinding.rvShare.setVisibility(View.GONE);
        mBinding.rvComment.setVisibility(View.VISIBLE);
        mBinding.vIndex2.setVisibility(View.VISIBLE);
        mBinding.vIndex1.setVisibility(View.INVISIBLE);
        mBinding.vIndex3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoves() {
        // Index 2 routes load-more to the share list.
        index = 2;
        mBinding.rvPost.setVisibility(View.GONE);
        mBinding.rvComment.setVisibility(View.GONE);
        mBinding.rvShare.setVisibility(View.VISIBLE);
        mBinding.vIndex1.setVisibility(View.INVISIBLE);
        mBinding.vIndex2.setVisibility(View.INVISIBLE);
        mBinding.vIndex3.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onTitleShare() {
        // Title share uses the profile's share text and url. It clears mData, so no post share is
        // reported for it; mSharePosition is left as it was.
        mData = null;
        mShareDialogFragment = new ShareDialogFragment();
        mShareDialogFragment.setActivity(this);
        // Both values come from initData, so a share started before the profile loads carries null
        // content and url.
        mShareDialogFragment.setContent(mContent);
        mShareDialogFragment.setUrl(url);
        mShareDialogFragment.setShareType(ShareType.QuanZi);
        mShareDialogFragment.setShareID(null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mShareDialogFragment.show(transaction, "share");
    }

    //点赞
    private void onThumb(int type,String gfId){
        // The capacity of 3 matches the three parameters put below.
        Map<String,String> params = new HashMap<>(3);
        params.put("token",token);
        params.put("type", type + "");
        params.put("zan_id", gfId);
        getData(TagConfig.TAG_COMMUNITY_POST_THUMBS, "https://community.example/API/Bbs/zan", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * 关注用户
     * user_id 关注人　ＩＤ
     */
    private void followUser(){
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        // The profile owner's id is sent here, not the id of any post author.
        params.put("user_id",uid);
        getData(TagConfig.TAG_COMMUNITY_PERSON_FOLLOW, "https://community.example/API/Bbs/follow_add", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * 取消关注
     * user_id 取消关注人ＩＤ
     */
    private void unFollowUser(){
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("user_id",uid);
        getData(TagConfig.TAG_COMMUNITY_PERSON_FOLLOW, "https://community.example/API/Bbs/follow_del", params, dialog, HTTP_METHOD.POST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePosition(HomePosition position){
        // The event's position indexes the post list; for example a count of "12" becomes "13",
        // and that row is refreshed with the post as the payload.
        PersonHomePostResult.DataBean.Post post = mRecommendAdapter.getList().get(position.getPosition());
        int num = Integer.parseInt(post.getCommentCount());
        post.setCommentCount(String.valueOf(num+1));
        mRecommendAdapter.notifyItemChanged(position.getPosition(),post);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareResult(ShareResult shareResult){
        Log.e(TAG, "shareResult: " + shareResult.getMessage());
        // Success is detected only by this exact message text; anything else is shown as a toast
        // and the dialog is left open.
        if (shareResult.getMessage().equals("分享成功")){
            mShareDialogFragment.dismiss();
            // mData is null after a title share, so only post shares are reported to the server.
            if (mData != null) {
                share();
            }
        }else {
            ToastUtil.showToast(mContext,shareResult.getMessage());
        }
    }

    /**
     * 分享成功
     */
    private void share(){
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        // Reports mData's post id; the response in handleMsg then raises that post's share count.
        params.put("p_id",mData.getPId());
        getData(TagConfig.TAG_COMMUNITY_EDIT_POST_SHARE, "https://community.example/API/Bbs/share", params, dialog, HTTP_METHOD.POST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modPerson(PersonInfo person){
        // Applies the edited name, signature and intro sent through the event.
        setText(mBinding.tvName,person.getName());
        setText(mBinding.tvAutograph,person.getSignature());
        setText(mBinding.tvIntro,person.getIntro());
    }

    private void setText(TextView textView,String content){
        // Empty content is skipped, so an empty field in the event keeps the old text; text that
        // is already equal is not set again.
        if (!content.isEmpty() && !textView.getText().toString().equals(content)){
            textView.setText(content);
        }
    }
}
