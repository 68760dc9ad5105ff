/*
 * Shows a community post with its paged comments and the actions on it. init sets up a comment
 * RecyclerView whose layout manager refuses vertical scrolling, inside a refresh layout with only
 * load-more enabled. Each load-more raises mPage and requests the same detail endpoint. handleMsg
 * fills the post once, on page 1, through initData, appends each page's comments to the adapter,
 * and stops load-more when a page comes back empty. The menu, share, follow, delete/report,
 * comment and like actions each send their own tagged request or start another activity. A
 * ShareResult event from EventBus sends the share request once the share dialog reports success.
 */
package com.galtavia.yingpu.activity.community.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.adapter.CommunityCommentAdapter;
import com.galtavia.yingpu.activity.community.dialog.BigPicDialogFragment;
import com.galtavia.yingpu.activity.community.dialog.BottomDialogView;
import com.galtavia.yingpu.activity.community.dialog.ShareDialogFragment;
import com.galtavia.yingpu.activity.community.event.PostDetailEvent;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.communityBean.PostDetailResult;
import com.galtavia.yingpu.bean.communityBean.RequestResult;
import com.galtavia.yingpu.bean.communityBean.ShareResult;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityPostDetailBinding;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityPostDetailActivity extends BaseActivity implements BottomDialogView.SelectListener, PostDetailEvent, CommunityCommentAdapter.ItemThumbsListener {
    private static final String TAG = "CommunityPostDetailActi";

    private ModuleActivityCommunityPostDetailBinding mBinding;
    private Context mContext;
    private View mView;
    private String mId;
    /**
     * Page of comments last requested: raised before each load-more request and lowered again when
     * that page fails.
     */
    private int mPage = 1;
    private BottomDialogView mDialogView;
    private String token;
    private PostDetailResult.DataBean.PostInfo post;
    private BigPicDialogFragment mDialogFragment;
    private CommunityCommentAdapter mAdapter;
    /**
     * Kept so shareResult can dismiss the dialog that onShare opened.
     */
    private ShareDialogFragment mShareDialogFragment;
    private String mUrl, content;
    private List<String> mImgs;


    @Override
    protected void setOnCreate() {
        mContext = this;
        mView = getLayoutInflater().inflate(R.layout.module_activity_community_post_detail, null, false);
        setContentView(mView);
        mBinding = DataBindingUtil.bind(mView);
    }

    @Override
    protected void init() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getString("pId");
        }
        token = SharedPreferencesUtil.getToken(this);
        // The event handler is bound here, before the first detail reply arrives.
        mBinding.setEvent(this);

        // Vertical scrolling is refused on the comment list, so scrolling is left to the enclosing
        // refresh layout, which drives load-more.
        final LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new CommunityCommentAdapter(mContext);
        mBinding.rvSelected.setLayoutManager(manager);
        mBinding.rvSelected.setAdapter(mAdapter);
        mAdapter.setListener(this);
        // Pull-to-refresh is off; the ClassicsFooter below is the only way to load further pages.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so the reply sees mPage above 1, skips
                // initData and only appends comments; the first load-more sends page 2.
                mPage++;
                getPostDetail(mId);

            }
        });
        getPostDetail(mId);

    }

    private void getPostDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("p_id", id);
        map.put("page", mPage + "");
        getData(TagConfig.TAG_COMMUNITY_POST_DETAIL, "https://community.example/API/Bbs/detail", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        RequestResult result;
        switch (msg.what) {
            case TagConfig.TAG_COMMUNITY_POST_COLLECT:
                result = new Gson().fromJson(getJsonFromMsg(msg), RequestResult.class);
                ToastUtil.showToast(mContext, result.getMsg());
                break;
            case TagConfig.TAG_COMMUNITY_POST_DETAIL:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                PostDetailResult detailResult = new Gson().fromJson(getJsonFromMsg(msg), PostDetailResult.class);
                // The footer's loading state ends for every detail reply, whether it succeeded or
                // failed.
                mBinding.refreshLayout.finishLoadmore();
                if (detailResult.getCode().equals("0000")) {
                    if (mPage == 1) {
                        initData(detailResult);
                    }
                    // An empty or missing page marks load-more as finished, so the footer stops
                    // asking; the return only skips the break, and nothing follows the switch.
                    if (detailResult.getData().getComment() == null || detailResult.getData().getComment().size() == 0) {
                        mBinding.refreshLayout.setLoadmoreFinished(true);
                        return;
                    } else {
                        mAdapter.addData(detailResult.getData().getComment());
                    }
                } else {
                    // A failed page is rolled back so the next load-more asks for the same number
                    // again; page 1 is never lowered.
                    if (mPage > 1) {
                        mPage--;
                    }
                    ToastUtil.showToast(mContext, detailResult.getMsg());
                }
                break;
            case TagConfig.TAG_COMMUNITY_POST_DEL:
                result = new Gson().fromJson(getJsonFromMsg(msg), RequestResult.class);
                ToastUtil.showToast(mContext, result.getMsg());
                if ("0000".equals(result.getCode())) {
                    finish();
                }
                break;
            // Reply to the request sent by share(); it is logged and a fixed success toast is
            // shown without the body being parsed.
            case TagConfig.TAG_COMMUNITY_EDIT_POST_SHARE:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                ToastUtil.showToast(mContext, "分享成功");
                break;
            default:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                break;
        }

    }

    /**
     * Runs on the main thread for each ShareResult posted on EventBus. A message equal to the
     * success text dismisses the share dialog and reports the share to the server; any other
     * message is shown as a toast. A null message would throw NullPointerException at equals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareResult(ShareResult shareResult) {
        Log.e(TAG, "shareResult: " + shareResult.getMessage());
        if (shareResult.getMessage().equals("分享成功")) {
            mShareDialogFragment.dismiss();
            share();
        } else {
            ToastUtil.showToast(mContext, shareResult.getMessage());
        }

    }

    private void share() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // Uses mId, the id from the intent, not the id carried in the loaded post.
        map.put("p_id", mId);
        getData(TagConfig.TAG_COMMUNITY_EDIT_POST_SHARE, "https://community.example/API/Bbs/share", map, dialog, HTTP_METHOD.POST);
    }

    private void delete(String post) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("p_id", post);
        getData(TagConfig.TAG_COMMUNITY_POST_DEL, "https://community.example/API/Bbs/post_del", map, dialog, HTTP_METHOD.POST);
    }

    private void initData(PostDetailResult result) {
        // Keeps the post, its images, share URL and content in fields for the share dialog, the
        // image viewer and the menu handlers; post must be non-null here because getUrl is called
        // before the null check below.
        post = result.getData().getPost();
        mImgs = result.getData().getPost().getImg();
        mUrl = post.getUrl();
        content = post.getContent();
        mBinding.setData(post);
        // Applies the post to the bound views now, so the setText calls that follow run against
        // current views.
        mBinding.executePendingBindings();

        if (post != null && post.getCheckAdvise() != null && !post.getCheckAdvise().equals("")) {
            mBinding.llGfComment.setVisibility(View.VISIBLE);
            mBinding.tvReply.setText(Html.fromHtml("<font color=#00A794>官方回复:</font>" + post.getCheckAdvise()));
        } else {
            mBinding.llGfComment.setVisibility(View.GONE);
        }
        mBinding.tvInfo.setText(getString(R.string.community_recommend_location_time, post.getProvince() + " ", post.getCity() + "  ", post.getCreateTime()));
        // Each toggle sends a type 2 like request and recomputes the label from the counts stored
        // in post, which never change, so toggling back always returns to the original number.
        mBinding.cbGf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onThumb(2, mId);
                mBinding.cbGf.setText(getZanText(post.getGfZan(), post.getZanCount(), isChecked));
            }
        });

        if (post.getImg() != null && post.getImg().size() != 0) {
            // The two- and three-image cases apply these same options, so every loaded image shows
            // the default post image while loading and on failure.
            RequestOptions errors = new RequestOptions().error(R.mipmap.module_commuinty_post_default).placeholder(R.mipmap.module_commuinty_post_default);
            // A list longer than three matches no case, so none of the image views is loaded and
            // the image row stays visible.
            switch (post.getImg().size()) {
                case 1:

                    Glide.with(mContext).load(post.getImg().get(0)).apply(errors).into(mBinding.ivContent);
                    mBinding.ivContent2.setVisibility(View.GONE);
                    mBinding.ivContent3.setVisibility(View.GONE);
                    break;
                case 2:
                    RequestOptions errors3 = new RequestOptions().error(R.mipmap.loading_list);
                    Glide.with(mContext).load(post.getImg().get(0)).apply(errors).into(mBinding.ivContent);
                    Glide.with(mContext).load(post.getImg().get(1)).apply(errors).into(mBinding.ivContent2);
                    mBinding.ivContent3.setVisibility(View.GONE);
                    break;
                case 3:
                    RequestOptions errors2 = new RequestOptions().error(R.mipmap.loading_list);
                    Glide.with(mContext).load(post.getImg().get(0)).apply(errors).into(mBinding.ivContent);
                    Glide.with(mContext).load(post.getImg().get(1)).apply(errors).into(mBinding.ivContent2);
                    Glide.with(mContext).load(post.getImg().get(2)).apply(errors).into(mBinding.ivContent3);
                    break;

            }
        } else {
            mBinding.llImg.setVisibility(View.GONE);
        }

        // Sets the like label from the checkbox's current checked state once the post is loaded.
        if (mBinding.cbThumbs.isChecked()) {
            mBinding.cbThumbs.setText("已赞");
        } else {
            mBinding.cbThumbs.setText("赞");
        }
    }

    @Override
    public void onDelete() {
        // The same menu choice deletes the user's own post; for anyone else's post it opens
        // CommunityReportActivity with the author name, content, post id and user id as extras.
        if (post.getIsSelf() == 1) {
            delete(post.getPId());
        } else {
            Intent intent = new Intent(mContext, CommunityReportActivity.class);
            intent.putExtra("name", post.getUserName());
            intent.putExtra("content", post.getContent());
            intent.putExtra("pId", post.getPId());
            intent.putExtra("uId", post.getUserId());
            startActivity(intent);
        }
    }

    @Override
    public void onFollow() {
        // Collect requests go out only for posts that are not the user's own; the reply is shown
        // as a toast by the COLLECT branch.
        if (post.getIsSelf() != 1) {
            follow(post.getPId());
        }
    }

    @Override
    public void onFinish() {
        finish();
    }

    private void follow(String post) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("p_id", post);
        getData(TagConfig.TAG_COMMUNITY_POST_COLLECT, "https://community.example/API/Bbs/collect", map, dialog, HTTP_METHOD.POST);
    }


    @Override
    public void onMenu() {
        boolean isSelf = post.getIsSelf() == 1;
        mDialogView = new BottomDialogView(mContext, true, true, isSelf);
        mDialogView.setListener(this);
        mDialogView.show();
    }

    @Override
    public void onShare() {
        // A new share dialog is built on every call, using the URL and content stored by initData;
        // the outcome comes back through the shareResult event rather than through this method.
        mShareDialogFragment = new ShareDialogFragment();
        mShareDialogFragment.setActivity(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        mShareDialogFragment.setUrl(mUrl);
        mShareDialogFragment.setContent(content);
        mShareDialogFragment.setShareType(ShareType.QuanZi);
        mShareDialogFragment.setShareID(null);
        mShareDialogFragment.show(ft, "share");

    }

    @Override
    public void onComment() {

        Intent intent = new Intent(this, CommunityCommentActivity.class);
        intent.putExtra("pid", mId);
        // The row the list opened this post from, for the HomePosition event sent after a comment.
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        startActivity(intent);
    }

    @Override
    public void onThumbs(View view) {
        // Sends a type 1 like request for the post, sets the checkbox label from its new state,
        // then rewrites the count with getCount.
        onThumb(1, mId);
        CheckBox cb = (CheckBox) view;
        if (cb.isChecked()) {
            cb.setText("已赞");
        } else {
            cb.setText("赞");
        }

        mBinding.tvZan.setText(getCount(cb.isChecked()));

    }

    /**
     * Counts from the values loaded with the post, not from earlier taps. When postZan is 1,
     * checking keeps the number and unchecking subtracts one; otherwise checking adds one.
     * Example: zanCount "赞 5", postZan 0, checked gives "赞  6", and unchecking again gives "赞  5".
     */
    private String getCount(boolean check) {
        String count = post.getZanCount().replace("赞", "");
        count = count.trim();
        int num = Integer.parseInt(count);
        if (check) {
            if (post.getPostZan() != 1) {
                num++;
            }
        } else {
            if (post.getPostZan() == 1) {
                num--;
            }
        }
        return "赞" + "  " + num;
    }

    @Override
    public void onClickPic(int position) {
        // Opens the viewer at the tapped index over mImgs, which stays null until the first detail
        // reply has been handled.
        BigPicDialogFragment dialogFragment = new BigPicDialogFragment(this);
        dialogFragment.setIndex(position);
        dialogFragment.setAdapter(mImgs);
        dialogFragment.show();
    }

    /**
     * Cancel and plain view click callbacks do nothing here.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Removes 赞, trims and parses the count, then for type 1 subtracts one when unchecked, and for
     * other types adds one when checked. Example: "赞 8", type 2, checked gives "9".
     */
    private String getZanText(int type, String zan, boolean isChecked) {
        String count = zan.replace("赞", "");
        count = count.trim();
        int num = Integer.parseInt(count);
        if (type == 1) {
            if (!isChecked) {
                num--;
            }

        } else {
            if (isChecked) {
                num++;
            }
        }
        return num + "";
    }

    /**
     * Type 1 is sent for the post like box and type 2 for the cbGf box; the reply falls to
     * handleMsg's default branch, which only logs it.
     */
    private void onThumb(int type, String id) {
        Map<String, String> map = new HashMap<>(3);
        map.put("token", token);
        map.put("type", type + "");
        map.put("zan_id", id);
        getData(TagConfig.TAG_COMMUNITY_POST_THUMBS, "https://community.example/API/Bbs/zan", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onThubms(String id) {
        Map<String, String> map = new HashMap<>(3);
        map.put("token", token);
        map.put("type", "3");
        map.put("zan_id", id);
        getData(TagConfig.TAG_COMMUNITY_POST_THUMBS, "https://community.example/API/Bbs/zan", map, dialog, HTTP_METHOD.POST);

    }
}
