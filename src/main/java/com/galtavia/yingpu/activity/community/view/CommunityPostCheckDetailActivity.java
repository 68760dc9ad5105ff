/*
 * Shows one community post with its review status and lets its author delete it. init reads the
 * post id and a check value from the launching intent and loads the saved token. It then posts a
 * detail request, whose reply handleMsg picks out by tag and passes to initData when the code is
 * "0000". initData fills the data binding, the official reply box and up to three images, and
 * wires the cbGf like box and the menu icon. The menu opens a BottomDialogView whose delete choice
 * sends a delete request, and a successful delete reply closes the screen.
 */
package com.galtavia.yingpu.activity.community.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.dialog.BigPicDialogFragment;
import com.galtavia.yingpu.activity.community.dialog.BottomDialogView;
import com.galtavia.yingpu.activity.community.dialog.ShareDialogFragment;
import com.galtavia.yingpu.activity.community.event.PostDetailEvent;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.communityBean.PostDetailResult;
import com.galtavia.yingpu.bean.communityBean.RequestResult;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityPostCheckDetailBinding;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityPostCheckDetailActivity extends BaseActivity implements BottomDialogView.SelectListener, PostDetailEvent {
    private static final String TAG = "CommunityPostDetailActi";

    private ModuleActivityCommunityPostCheckDetailBinding mBinding;
    private Context mContext;
    private View mView;
    private String mId;
    /**
     * Page number sent with the detail request; nothing in this class changes it, so it stays 1
     * and every successful detail reply goes to initData.
     */
    private int mPage = 1;
    private BottomDialogView mDialogView;
    private String token;
    private PostDetailResult.DataBean.PostInfo post;
    /**
     * Value of the "check" extra, bound to the layout as its status; it stays 0 when there are no
     * extras or the key is absent.
     */
    private int mCheck;
    private ShareDialogFragment mShareDialogFragment;
    private String mUrl, content;
    /**
     * Image URLs from the post, kept so onClickPic can hand the whole list to the big-picture
     * dialog.
     */
    private List<String> mImgs;


    @Override
    protected void setOnCreate() {
        mContext = this;
        mView = getLayoutInflater().inflate(R.layout.module_activity_community_post_check_detail, null, false);
        setContentView(mView);
        // Binds to the view already inflated with a null parent, so the binding and the content
        // view share one hierarchy.
        mBinding = DataBindingUtil.bind(mView);
    }

    @Override
    protected void init() {
        // With no extras, mId stays null and that null is what goes into the p_id field of the
        // detail request.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getString("pId");
            mCheck = bundle.getInt("check");
        }
        token = SharedPreferencesUtil.getToken(this);
        getPostDetail(mId);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getPostDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("p_id", id);
        map.put("page", mPage + "");
        // The reply comes back to handleMsg under TAG_COMMUNITY_POST_DETAIL; dialog is the field
        // inherited from BaseActivity.
        getData(TagConfig.TAG_COMMUNITY_POST_DETAIL, "https://community.example/API/Bbs/detail", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        RequestResult result;
        // Replies are told apart by msg.what, which carries the tag given to getData; each branch
        // parses the JSON with a new Gson instance.
        switch (msg.what) {
            case TagConfig.TAG_COMMUNITY_POST_COLLECT:
                result = new Gson().fromJson(getJsonFromMsg(msg), RequestResult.class);
                ToastUtil.showToast(mContext, result.getMsg());
                break;
            case TagConfig.TAG_COMMUNITY_POST_DETAIL:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                PostDetailResult detailResult = new Gson().fromJson(getJsonFromMsg(msg), PostDetailResult.class);
                // Only a "0000" code counts as success; any other code just shows the server
                // message as a toast.
                if (detailResult.getCode().equals("0000")) {
                    if (mPage == 1) {
                        initData(detailResult);
                    }
                    // Comments are not shown on this screen, so an empty or missing list ends the
                    // handler early and a non-empty one is ignored.
                    if (detailResult.getData().getComment() == null || detailResult.getData().getComment().size() == 0) {
                        return;
                    }
                } else {
                    ToastUtil.showToast(mContext, detailResult.getMsg());
                }
                break;
            case TagConfig.TAG_COMMUNITY_POST_DEL:
                result = new Gson().fromJson(getJsonFromMsg(msg), RequestResult.class);
                ToastUtil.showToast(mContext, result.getMsg());
                // The literal comes first, so a null code counts as failure; the screen closes
                // only after a successful delete.
                if ("0000".equals(result.getCode())) {
                    finish();
                }
                break;
            default:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                break;
        }

    }

    private void delete(String post) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("p_id", post);
        getData(TagConfig.TAG_COMMUNITY_POST_DEL, "https://community.example/API/Bbs/post_del", map, dialog, HTTP_METHOD.POST);
    }

    private void initData(PostDetailResult result) {
        // getPost is used here before the null check below, so the reply must contain a post for
        // this method to complete.
        mImgs = result.getData().getPost().getImg();
        post = result.getData().getPost();
        mUrl = post.getUrl();
        content = post.getContent();
        mBinding.setData(post);
        // Applies the post to the bound views now rather than on the next frame, so the manual
        // setText calls below see current views.
        mBinding.executePendingBindings();
        // Status and the event handler are set after the immediate pass, so they are applied on
        // the next binding pass.
        mBinding.setStatue(mCheck);
        mBinding.setEvent(this);
        // The official reply box is shown only for a non-empty check advice; Html.fromHtml colours
        // the prefix through the font tag and appends the advice text.
        if (post != null && post.getCheckAdvise() != null && !post.getCheckAdvise().equals("")) {
            mBinding.llGfComment.setVisibility(View.VISIBLE);
            mBinding.tvReply.setText(Html.fromHtml("<font color=#00A794>官方回复:</font>" + post.getCheckAdvise()));
        } else {
            mBinding.llGfComment.setVisibility(View.GONE);
        }
        // Province and city are padded with one and two trailing spaces before going into the
        // format resource together with the creation time.
        mBinding.tvInfo.setText(getString(R.string.community_recommend_location_time, post.getProvince() + " ", post.getCity() + "  ", post.getCreateTime()));

        // Each toggle sends a type 2 like request and recomputes the label from the counts stored
        // in post, which are never updated. So with a count of "赞 12" and gfZan 0, checking shows
        // 13 and unchecking shows 12 again.
        mBinding.cbGf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onThumb(2, mId);
                mBinding.cbGf.setText(getZanText(post.getGfZan(), post.getZanCount(), isChecked));
            }
        });

        //菜单
        mBinding.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu();
            }
        });
        // Up to 3 images are shown. A larger list shows its first three.
        if (post.getImg() != null && post.getImg().size() != 0) {
            // Only the one-image case loads without an error image; the two- and three-image cases
            // show loading_list when a load fails.
            switch (post.getImg().size()) {
                case 1:
                    Glide.with(mContext).load(post.getImg().get(0)).into(mBinding.ivContent);
                    mBinding.ivContent2.setVisibility(View.GONE);
                    mBinding.ivContent3.setVisibility(View.GONE);
                    break;
                case 2:
                    RequestOptions errors = new RequestOptions().error(R.mipmap.loading_list);
                    Glide.with(mContext).load(post.getImg().get(0)).apply(errors).into(mBinding.ivContent);
                    Glide.with(mContext).load(post.getImg().get(1)).apply(errors).into(mBinding.ivContent2);
                    mBinding.ivContent3.setVisibility(View.GONE);
                    break;
                case 3:
                default:
                    RequestOptions errors1 = new RequestOptions().error(R.mipmap.loading_list);
                    Glide.with(mContext).load(post.getImg().get(0)).apply(errors1).into(mBinding.ivContent);
                    Glide.with(mContext).load(post.getImg().get(1)).apply(errors1).into(mBinding.ivContent2);
                    Glide.with(mContext).load(post.getImg().get(2)).apply(errors1).into(mBinding.ivContent3);
                    break;

            }
        } else {
            // With no images the whole image row is hidden.
            mBinding.llImg.setVisibility(View.GONE);
        }
    }

    /**
     * Removes 赞 from the count text, trims it and parses the rest as an int, then adjusts it by
     * one. For type 1 it subtracts when unchecked; for any other type it adds when checked.
     * Example: "赞 12", type 1, unchecked gives "11". Text that is not a number after stripping
     * makes parseInt throw NumberFormatException.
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
     * Sends the token, the type as text and the post id as zan_id; the TAG_COMMUNITY_POST_THUMBS
     * reply falls to handleMsg's default branch, which only logs it.
     */
    private void onThumb(int type, String id) {
        Map<String, String> map = new HashMap<>(3);
        map.put("token", token);
        map.put("type", type + "");
        map.put("zan_id", id);
        getData(TagConfig.TAG_COMMUNITY_POST_THUMBS, "https://community.example/API/Bbs/zan", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * 菜单
     */
    public void menu() {
        // isSelf is true when the post's isSelf flag is 1; it is passed to BottomDialogView
        // together with two true flags.
        boolean isSelf = post.getIsSelf() == 1;
        mDialogView = new BottomDialogView(mContext, true, true, isSelf);
        mDialogView.setListener(this);
        mDialogView.show();
    }

    /**
     * The remaining menu and event callbacks up to onDelete do nothing on this screen.
     */
    @Override
    public void onMenu() {

    }

    @Override
    public void onFollow() {

    }

    @Override
    public void onShare() {

    }

    @Override
    public void onComment() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDelete() {
        // Uses the post id from the detail reply rather than mId; post is null until initData has
        // run.
        delete(post.getPId());
    }

    @Override
    public void onThumbs(View view) {

    }

    /**
     * Click events from the binding are not handled here.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickPic(int position) {
        // Opens the viewer at the tapped index over mImgs; before the detail reply arrives, mImgs
        // is still null.
        BigPicDialogFragment dialogFragment = new BigPicDialogFragment(this);
        dialogFragment.setIndex(position);
        dialogFragment.setAdapter(mImgs);
        dialogFragment.show();
    }
}
