/*
 * Lets the user write a new community post or edit an existing one; the "flag" extra picks the
 * mode. In edit mode, init requests the post and setPostData fills in the circle, the text, the
 * anonymity box and the existing image URLs, then requests that circle's topics. handleMsg routes
 * each network reply by its request tag. A chosen topic appears as a coloured label at the front
 * of the editor text, and mTopicName is kept so the label can be stripped again when the topic
 * changes and before sending. Up to three image slots are filled from mList (existing URLs) and
 * mAlbumFiles (newly picked files), and onPublish sends the form to the publish or edit endpoint,
 * attaching files only when some were picked.
 */
package com.galtavia.yingpu.activity.community.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.adapter.CommunityPostTopicAdapter;
import com.galtavia.yingpu.activity.community.event.PublishPostEvent;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.communityBean.CircleResult;
import com.galtavia.yingpu.bean.communityBean.CommunityEditPostResult;
import com.galtavia.yingpu.bean.communityBean.PostTopicResult;
import com.galtavia.yingpu.bean.communityBean.RequestResult;
import com.galtavia.yingpu.databinding.ModuleActivityCommunityPublishPostBinding;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.RatioImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布帖子页面
 */
public class CommunityPublishPostActivity extends BaseActivity implements PublishPostEvent {

    /**
     * Read from the "flag" extra. When it equals TAG_EDIT_POST, the screen is in edit mode, which
     * changes the endpoint, how deletes are mapped and which redraw method is used.
     */
    private int flag;
    private static final String TAG = "CommunityPublishPostAct";
    private ModuleActivityCommunityPublishPostBinding mBinding;
    private View mView;
    private Context mContext;
    private CommunityPostTopicAdapter mAdapter;
    private final int PUBLISH_POST = 0x01;
    /**
     * Circle id sent as c_id. It stays empty until a circle is picked or loaded, and onPublish
     * refuses to send while it is empty.
     */
    private String mCId = "";
    /**
     * Topic id sent as t_id. An empty string means no topic, and it is reset whenever the circle
     * changes.
     */
    private String mTId = "";
    /**
     * Post body without the topic label, used to rebuild the editor text once a topic label is
     * placed in front of it.
     */
    private String mContent = "";
    /**
     * Formatted topic label currently at the front of the editor text. Each replace(mTopicName,
     * "") strips it; while it is empty, the text is left as it is.
     */
    private String mTopicName = "";
    /**
     * Newly picked local images, shown in the slots after any existing images.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    /**
     * The three picture slots; index i shows the i-th image, so at most three images can be shown.
     */
    private ArrayList<RatioImageView> mImageViews = new ArrayList<>();
    /**
     * Delete buttons paired by index with mImageViews; each one is visible only over a filled
     * slot.
     */
    private ArrayList<ImageView> mImageViews1 = new ArrayList<>();
    /**
     * Rebuilt from the paths in mAlbumFiles on each publish and uploaded with the form.
     */
    private ArrayList<File> mFiles;

    /**
     * Image URLs of the post being edited. It stays null until setPostData runs, entries are
     * removed as they are deleted, and what remains is sent back as url_img.
     */
    private List<String> mList;
    /**
     * uid and pid come from the extras and identify the user and the post in edit mode; mToken is
     * read from shared preferences in init.
     */
    private String uid;
    private String pid;
    private String mToken;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleMsg(Message msg) {
        Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
        // msg.what is the tag given to getData, so each case handles the reply to one kind of
        // request.
        switch (msg.what) {
            case TagConfig.TAG_COMMUNITY_POST_TOPIC:  //获取帖子主题
                PostTopicResult postTopicResult = new Gson().fromJson(getJsonFromMsg(msg), PostTopicResult.class);
                mAdapter.addData(postTopicResult.getData().getTopic());
                //如果从帖子过来，循环出当前话题显示
                if (postTopicResult.getData() != null && postTopicResult.getData().getTopic() != null) {
                    // Only in edit mode, and only when the loaded post has a topic, is the topic's
                    // title looked up to rebuild the coloured label.
                    if (flag == TAG_EDIT_POST && !mTId.equals("")) {
                        for (int i = 0; i < postTopicResult.getData().getTopic().size(); i++) {
                            if (postTopicResult.getData().getTopic().get(i).getTId().equals(mTId)) {
                                // The loop does not break, so if several topics share the id, the
                                // last match wins; if none match, mTopicName keeps its old value.
                                mTopicName = getResources().getString(R.string.community_topic_name, postTopicResult.getData().getTopic().get(i).getTitle());
                            }
                        }
                        // The label is coloured through HTML markup, and mContent, set by
                        // setPostData, follows it as the body.
                        mBinding.editContent.setText(Html.fromHtml("<font color=#00A794>" + mTopicName + "</font>" + mContent));
                        // Puts the cursor at the end of the rebuilt text.
                        mBinding.editContent.setSelection(mBinding.editContent.getText().toString().length());
                    }
                }

                break;
            case TagConfig.TAG_COMMUNITY_POST_PUBLISH: //发布帖子、修改编辑帖子
                RequestResult requestResult = new Gson().fromJson(getJsonFromMsg(msg), RequestResult.class);
                ToastUtil.showToast(mContext, requestResult.getMsg());
                // "0000" is the success code and closes the screen; on any other code the toast
                // shows the server's message and the user stays on the screen.
                if (requestResult.getCode().equals("0000")) {
                    finish();
                }
                break;
            case TagConfig.TAG_COMMUNITY_EDIT_POST_INFO:
                CommunityEditPostResult communityEditPostResult = new Gson().fromJson(getJsonFromMsg(msg), CommunityEditPostResult.class);
                setPostData(communityEditPostResult);
                break;
        }
    }

    /**
     * 获得帖子的信息
     */
    private void setPostData(CommunityEditPostResult communityEditPostResult) {
        // On a non-success code, only the server's message is shown and no fields are filled.
        if (communityEditPostResult.getCode().equals("0000")) {
            CommunityEditPostResult.DataBean.PostBean postBean = communityEditPostResult.getData().getPost();
            CommunityEditPostResult.DataBean.PostBean.Circle circle = postBean.getCircle();
            mList = postBean.getImg();
            // Hides the "select a circle" hint and shows the post's circle in its place, the same
            // way getCircle does.
            mBinding.tvSelected.setVisibility(View.GONE);
            mBinding.llCircle.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(circle.getImg()).into(mBinding.civPortrait);
            mBinding.tvName.setText(circle.getTitle());
            mCId = circle.getCId();
            // mTId is set before the topic request so that the reply in handleMsg can find this
            // topic's title.
            mTId = communityEditPostResult.getData().getPost().getTId();
            mBinding.editContent.setText(postBean.getContent());
            mBinding.editContent.setSelection(postBean.getContent().length());
            mBinding.cbAnonymous.setChecked(postBean.getCryptonym() == 1);
            // The topic reply arrives later through handleMsg; by then mContent, set below, holds
            // the body that the coloured label is prepended to.
            getTopicData(circle.getCId());
            mContent = postBean.getContent();
            mBinding.editContent.setText(mContent);
            mBinding.editContent.setSelection(mContent.length());
            // Draws the post's remote images; new files are merged in later by setMixImg.
            setEditImages();
        } else {
            ToastUtil.showToast(mContext, communityEditPostResult.getMsg());
        }
    }

    @Override
    protected void setOnCreate() {
        mContext = this;
        // The inflated view is set as the content and then bound, so mBinding refers to the views
        // actually on screen.
        mView = getLayoutInflater().inflate(R.layout.module_activity_community_publish_post, null, false);
        setContentView(mView);
        mBinding = DataBindingUtil.bind(mView);
    }

    @Override
    protected void init() {
        // Makes the layout's click handlers call onPublish, onSelect, onDelete1 and the other
        // callbacks on this activity.
        mBinding.setEvent(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when "flag" is missing, which counts as new-post mode unless
            // TAG_EDIT_POST is 0.
            flag = bundle.getInt("flag");
            uid = bundle.getString("uid");
            pid = bundle.getString("pid");
        }

        mToken = SharedPreferencesUtil.getToken(mContext);
        mAdapter = new CommunityPostTopicAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvTopic.setLayoutManager(linearLayoutManager);
        mBinding.rvTopic.setAdapter(mAdapter);
        mAdapter.setListener(new CommunityPostTopicAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                PostTopicResult.Data.Topic topic = mAdapter.getTopics().get(position);
                mBinding.llTopic.setVisibility(View.GONE);
                mTId = topic.getTId();
                mContent = mBinding.editContent.getText().toString().replace(mTopicName, "");
                mTopicName = getResources().getString(R.string.community_topic_name, topic.getTitle());
                mBinding.editContent.setText(Html.fromHtml("<font color=#00A794>" + mTopicName + "</font>" + mContent));
                mBinding.editContent.setSelection(mBinding.editContent.getText().length());

            }
        });
        // Slot order iv1, iv2, iv3 maps to indexes 0, 1, 2; the delete buttons are added in the
        // same order.
        mImageViews.add(mBinding.iv1);
        mImageViews.add(mBinding.iv2);
        mImageViews.add(mBinding.iv3);

        mImageViews1.add(mBinding.ivDelete1);
        mImageViews1.add(mBinding.ivDelete2);
        mImageViews1.add(mBinding.ivDelete3);

        // In new-post mode, no topics load until a circle is picked through getCircle.
        if (flag == TAG_EDIT_POST) {  //编辑帖子则获取当前帖子的信息
            getPostInfo();
        }
    }

    /**
     * 获取话题数据
     */
    private void getTopicData(String uri) {
        // uri holds the circle id, sent as c_id; the reply is tagged TAG_COMMUNITY_POST_TOPIC and
        // fills the topic list.
        Map<String, String> map = new HashMap<>();
        map.put("token", mToken);
        map.put("c_id", uri);
        getData(TagConfig.TAG_COMMUNITY_POST_TOPIC, "https://api.example/API/Bbs/circle_topic", map, dialog, HTTP_METHOD.POST);
    }


    /**
     * 取消发布
     */
    @Override
    public void onCancel() {
        finish();
    }

    /**
     * 发布帖子
     */
    @Override
    public void onPublish() {
        // Checks run in order: a circle must be chosen first, then the content must not be blank
        // after trimming.
        if (mCId.isEmpty()) {
            ToastUtil.showToast(mContext, getString(R.string.community_publish_select_circle));
            return;
        } else if (mBinding.editContent.getText().toString().trim().isEmpty()) {
            ToastUtil.showToast(mContext, getString(R.string.community_publish_select_content));
            return;
        } else {
            // Rebuilt on every attempt, so it always matches the current mAlbumFiles.
            mFiles = new ArrayList<>();
            for (int i = 0; i < mAlbumFiles.size(); i++) {
                File file = new File(mAlbumFiles.get(i).getPath());
                mFiles.add(file);
            }

            Map<String, String> map = new HashMap<>();
            // Edit mode also sends user_id and p_id, plus the remaining old image URLs as url_img.
            if (flag == TAG_EDIT_POST) {  //编辑帖子，接口与发布帖子不同
                map.put("token", mToken);
                map.put("user_id", uid);
                map.put("c_id", mCId);
                map.put("t_id", mTId);
                // The topic label is stripped from the content because the topic travels
                // separately as t_id.
                map.put("content", mBinding.editContent.getText().toString().replace(mTopicName, ""));
                // "1" marks the post as anonymous, "0" as named.
                map.put("cryptonym", mBinding.cbAnonymous.isChecked() ? "1" : "0");
                map.put("p_id", pid);
                if (mList != null) {
                    // Joins the URLs with commas; for example, ["a","b","c"] gives "a,b,c", and an
                    // empty list gives "".
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < mList.size(); i++) {
                        if (i == 0) {
                            stringBuffer.append(mList.get(0));
                        }
                        if (i != 0) {
                            stringBuffer.append(",");
                            stringBuffer.append(mList.get(i));
                        }
                    }
                    map.put("url_img", stringBuffer.toString());
                }
                // The file-upload overload of getData is used only when at least one new image was
                // picked.
                if (mAlbumFiles != null && mAlbumFiles.size() != 0) {
                    getData(TagConfig.TAG_COMMUNITY_POST_PUBLISH, "https://api.example/API/Bbs/post_runedit", map, mFiles, dialog, HTTP_METHOD.POST);
                } else {
                    getData(TagConfig.TAG_COMMUNITY_POST_PUBLISH, "https://api.example/API/Bbs/post_runedit", map, dialog, HTTP_METHOD.POST);
                }
            } else {
                map.put("token", mToken);
                map.put("cryptonym", mBinding.cbAnonymous.isChecked() ? "1" : "0");
                map.put("c_id", mCId);
                map.put("t_id", mTId);
                map.put("content", mBinding.editContent.getText().toString().replace(mTopicName, ""));
                if (mAlbumFiles != null && mAlbumFiles.size() != 0) {
                    getData(TagConfig.TAG_COMMUNITY_POST_PUBLISH, "https://api.example/API/Bbs/post_add", map, mFiles, dialog, HTTP_METHOD.POST);
                } else {
                    getData(TagConfig.TAG_COMMUNITY_POST_PUBLISH, "https://api.example/API/Bbs/post_add", map, dialog, HTTP_METHOD.POST);
                }
            }

        }

    }

    /**
     * 选择小圈
     */
    @Override
    public void onSelect() {
        // Opens the circle list with index 1; a Circle posted on the event bus is then handled by
        // getCircle.
        Intent intent = new Intent(mContext, CommunityCircleListActivity.class);
        intent.putExtra("index", 1);
        startActivity(intent);
    }

    /**
     * 选择话题
     */
    @Override
    public void onSelectTopic() {
        // Toggles the topic list; picking a topic also hides it.
        if (mBinding.llTopic.getVisibility() != View.VISIBLE) {
            mBinding.llTopic.setVisibility(View.VISIBLE);
        } else {
            mBinding.llTopic.setVisibility(View.GONE);
        }
    }

    /**
     * 选择视频
     */
    @Override
    public void onSelectVideo() {
    }

    /**
     * 选择图片
     */
    @Override
    public void onSelectPic() {
        // 3 asks for a full set of images; in the picker result, 3 means any earlier picks are
        // replaced.
        takePhoto(3);
    }

    @Override
    public void onDelete1() {
        // In edit mode, slot 0 may hold a URL or a file, so deletePic maps it; in new-post mode,
        // slot and mAlbumFiles index are the same.
        if (flag == TAG_EDIT_POST) {
            deletePic(0);
        } else {
            mAlbumFiles.remove(0);
            setImages();
        }
    }

    @Override
    public void onDelete2() {
        // Same mapping as onDelete1, for slot 1.
        if (flag == TAG_EDIT_POST) {
            deletePic(1);
        } else {
            mAlbumFiles.remove(1);
            setImages();
        }
    }

    @Override
    public void onDelete3() {
        // Same mapping as onDelete1, for slot 2.
        if (flag == TAG_EDIT_POST) {
            deletePic(2);
        } else {
            mAlbumFiles.remove(2);
            setImages();
        }
    }

    @Override
    public void onTakePhoto2() {
        // Slot 2 acts as an add button only when exactly one image is shown, and up to two more
        // can be picked. For example, one old URL and no files gives 1 + 0 == 1, so the picker
        // opens with a limit of 2.
        if (flag == TAG_EDIT_POST) {
            if (mList == null) {
                if (mAlbumFiles.size() == 1) {
                    takePhoto(2);
                }
            } else {
                if (mAlbumFiles.size() + mList.size() == 1) {
                    takePhoto(2);
                }
            }
        } else {
            if (mAlbumFiles.size() == 1) {
                takePhoto(2);
            }
        }
    }

    @Override
    public void onTakePhoto3() {
        // Slot 3 adds an image only when exactly two are shown, so at most one more can be picked.
        if (flag == TAG_EDIT_POST) {
            if (mList == null) {
                if (mAlbumFiles.size() == 2) {
                    takePhoto(1);
                }
            } else {
                if (mAlbumFiles.size() + mList.size() == 2) {
                    takePhoto(1);
                }
            }
        } else {
            if (mAlbumFiles.size() == 2) {
                takePhoto(1);
            }
        }
    }

    /**
     * Redraws the slots in new-post mode: all delete buttons are hidden, then one is shown per
     * file, and the slot after the last file shows the add-picture icon.
     */
    private void setImages() {
        if (mAlbumFiles.size() > 0) {
            mBinding.llImg.setVisibility(View.VISIBLE);
        } else {
            mBinding.llImg.setVisibility(View.GONE);
        }

        for (int i = 0; i < mImageViews1.size(); i++) {
            mImageViews1.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < mAlbumFiles.size(); i++) {
            Glide.with(mContext).load(new File(mAlbumFiles.get(i).getPath())).into(mImageViews.get(i));
            mImageViews1.get(i).setVisibility(View.VISIBLE);

        }
        switch (mAlbumFiles.size()) {
            case 0:
                mBinding.llImg.setVisibility(View.GONE);

                break;
            case 2:
                Glide.with(mContext).load(R.mipmap.module_publish_post_add_pic).into(mBinding.iv3);
                break;
            case 1:
                Glide.with(mContext).load(R.mipmap.module_publish_post_add_pic).into(mBinding.iv2);
                // Loading null clears slot 3 so it does not show a stale image.
                Glide.with(mContext).load((String) null).into(mBinding.iv3);
                break;
        }
    }

    /**
     * 获取帖子信息后，判断是否有图片，有则显示
     */
    private void setEditImages() {
        // Same layout as setImages, but the images come from the post's URLs in mList.
        if (mList.size() > 0) {
            mBinding.llImg.setVisibility(View.VISIBLE);
        } else {
            mBinding.llImg.setVisibility(View.GONE);
        }

        for (int i = 0; i < mImageViews1.size(); i++) {
            mImageViews1.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < mList.size(); i++) {
            Glide.with(mContext).load(mList.get(i)).into(mImageViews.get(i));
            mImageViews1.get(i).setVisibility(View.VISIBLE);

        }
        switch (mList.size()) {
            case 0:
                mBinding.llImg.setVisibility(View.GONE);

                break;
            case 2:
                Glide.with(mContext).load(R.mipmap.module_publish_post_add_pic).into(mBinding.iv3);
                break;
            case 1:
                Glide.with(mContext).load(R.mipmap.module_publish_post_add_pic).into(mBinding.iv2);
                Glide.with(mContext).load((String) null).into(mBinding.iv3);
                break;
        }
    }

    /**
     * 编辑帖子时，列表中有网络图片，也可以添加图片
     */
    private void setMixImg() {
        // Existing URLs fill the first slots, and new files follow at offset listSize. For
        // example, 1 URL and 1 file puts the URL in iv1 and the file in iv2, so imgSize is 2 and
        // iv3 shows the add icon.
        int listSize = mList == null ? 0 : mList.size();
        int fileSize = mAlbumFiles.size();
        Log.e(TAG, "setMixImg: " + listSize);
        Log.e(TAG, "setMixImg: " + fileSize);
        int imgSize = listSize + fileSize;
        if (imgSize > 0) {
            mBinding.llImg.setVisibility(View.VISIBLE);
        } else {
            mBinding.llImg.setVisibility(View.GONE);
        }

        for (int i = 0; i < mImageViews1.size(); i++) {
            mImageViews1.get(i).setVisibility(View.GONE);
        }

        for (int i = 0; i < listSize; i++) {  //加载帖子图片
            Glide.with(mContext).load(mList.get(i)).into(mImageViews.get(i));
            mImageViews1.get(i).setVisibility(View.VISIBLE);
        }

        if (fileSize > 0) {  //判断是否加载添加图片
            for (int i = 0; i < fileSize; i++) {
                Glide.with(mContext).load(new File(mAlbumFiles.get(i).getPath())).into(mImageViews.get(i + listSize));
                mImageViews1.get(i + listSize).setVisibility(View.VISIBLE);
            }
        }
        // With three images, no add icon is drawn; with zero, the row was already hidden above.
        switch (imgSize) {
            case 2: //第三张位置显示添加图片按钮
                Glide.with(mContext).load(R.mipmap.module_publish_post_add_pic).into(mBinding.iv3);
                break;
            case 1:  //显示添加图片按钮
                Glide.with(mContext).load(R.mipmap.module_publish_post_add_pic).into(mBinding.iv2);
                Glide.with(mContext).load((String) null).into(mBinding.iv3);
                break;
        }
    }

    /**
     * 图片或拍照，调用此方法
     */
    private void takePhoto(int numB) {
        int num = numB;
        // Opens the Album library's image picker with multiple choice, no camera, four columns, at
        // most num picks and nothing preselected.
        Album.image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(4)
                .selectCount(num)
                .checkedList(new ArrayList<>())
                .widget(
                        Widget.newLightBuilder(this)
                                .title("相册")
                                .statusBarColor(Color.WHITE)
                                .toolBarColor(Color.WHITE)
                                .buttonStyle(
                                        Widget.ButtonStyle.newLightBuilder(this)  // 设置Button样式。
                                                .setButtonSelector(Color.WHITE, Color.WHITE)
                                                .build()
                                ).build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // num 3 means choosing from scratch, so earlier picks are dropped; smaller
                        // counts append into the free slots.
                        if (num == 3) {
                            mAlbumFiles.clear();
                        }
                        mAlbumFiles.addAll(result);
                        Log.e(TAG, "onAction: " + mAlbumFiles.size());
                        if (flag == TAG_EDIT_POST) {
                            // In edit mode, the newest files are dropped until URLs plus files fit
                            // in three slots. For example, 2 URLs and 3 picked files make 5, so
                            // two files are removed and one remains.
                            while (mList != null && mAlbumFiles.size() + mList.size() > mImageViews.size()) {
                                mAlbumFiles.remove(mAlbumFiles.size() - 1);
                            }
                            setMixImg();
                        } else {
                            setImages();
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {

                    }
                })
                .start();
    }

    /**
     * 接收小圈
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCircle(CircleResult.DataBean.Circle data) {
        // Runs on the main thread, as ThreadMode.MAIN requests, so it can update views directly.
        mBinding.tvSelected.setVisibility(View.GONE);
        mBinding.llCircle.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(data.getImg()).into(mBinding.civPortrait);
        mBinding.tvName.setText(data.getTitle());
        mCId = data.getCId();
        // The old topic prefix is removed from the editor and the topic is cleared before the new
        // circle's topics arrive.
        String string = mBinding.editContent.getText().toString().replace(mTopicName, "");
        mTId = "";
        mTopicName = "";
        mBinding.editContent.setText(string);
        mBinding.editContent.setSelection(string.length());
        // Loads the new circle's topics; the list is appended to the adapter in handleMsg.
        getTopicData(data.getCId());
    }

    /**
     * 获得帖子信息
     */
    private void getPostInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", mToken);
        map.put("user_id", uid);
        map.put("p_id", pid);
        // The reply, tagged TAG_COMMUNITY_EDIT_POST_INFO, is handled by setPostData.
        getData(TagConfig.TAG_COMMUNITY_EDIT_POST_INFO, "https://api.example/API/Bbs/post_edit", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * 删除某张图片
     */
    private void deletePic(int index) {
        // Slots below mList's size hold URLs; later slots hold files, found by subtracting mList's
        // size. For example, with 2 URLs, slot 2 removes mAlbumFiles index 0, and setMixImg then
        // shifts the rest left.
        if (mList != null && mList.size() > index) {
            mList.remove(index);
        } else {
            mAlbumFiles.remove(index - mList.size());
        }
        setMixImg();
    }
}
