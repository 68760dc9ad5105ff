/*
 * Shows one video's detail screen: init loads the video's detail, its related videos and its
 * comments as POST requests, each tagged with a TagConfig constant that handleMsg switches on to
 * pick a parser. The player view comes from the PIPManager singleton and moves between the first
 * list item's player container and a floating window. Constants.FLOATING_VIDEO_ID records which
 * video that player holds, and stopFloatWindow pulls the player back into this screen only when
 * that id equals mVideoId. The comment and collect buttons send further requests whose replies
 * refresh the comment list and the collect button, and collect changes are broadcast over EventBus
 * with the tag and position the caller supplied.
 */
package com.galtavia.yingpu.activity.home.live;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.adapter.FloatRecyclerViewAdapter;
import com.galtavia.yingpu.adapter.VideoDetailCommentAdapter;
import com.galtavia.yingpu.adapter.VideoRelatedAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.eventbusBean.UpdateEvent;
import com.galtavia.yingpu.bean.video.VideoCommentList;
import com.galtavia.yingpu.bean.video.VideoRelatedList;
import com.galtavia.yingpu.bean.video.VideoToutiaoBean;
import com.galtavia.yingpu.dialog.IDialog;
import com.galtavia.yingpu.dialog.SYDialog;
import com.galtavia.yingpu.fragment.video.util.PIPManager;
import com.galtavia.yingpu.fragment.video.widget.controller.StandardVideoController;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.Constants;
import com.galtavia.yingpu.utils.KeyboardUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the listener for child views inside the player list (onChildViewClick) and for the
 * comment, share and collect buttons (onClick).
 */
public class VideoDetailActivity extends BaseActivity implements FloatRecyclerViewAdapter.OnChildViewClickListener, View.OnClickListener {
    /**
     * Filled from the detail reply's data array; item 0 is the video this screen describes and
     * supplies its text, collect state, share URL and title.
     */
    private List<VideoToutiaoBean> mVideoList;
    private PIPManager mPIPManager;
    /**
     * Obtained from the PIPManager singleton rather than created here, so the same view can be
     * handed between this screen and the floating window.
     */
    private IjkVideoView mIjkVideoView;
    private StandardVideoController mStandardVideoController;
    /**
     * Container and thumbnail overlay of the list item that currently hosts the player; both stay
     * null until stopFloatWindow finds item 0 or onChildViewClick assigns them.
     */
    private FrameLayout mPlayer, mThumb;
    private TextView mTvVideoContent;
    private RecyclerView.LayoutManager videoLayoutManager;
    private RecyclerView recyclerView;
    private FloatRecyclerViewAdapter floatRecyclerViewAdapter;
    private LinearLayout ll_relate_course;
    /**
     * Replaced in init by the "video_id" extra, which is null when the caller did not set it.
     */
    private String mVideoId = "";
    /**
     * The value "exectueComment" makes init open the comment dialog straight away.
     */
    private String mCommentFlag;
    private RecyclerView rcl_related_video;//相关课程
    private VideoRelatedAdapter videoRelatedAdapter;
    private LinearLayout ll_video_detail_comment;
    private TextView tv_video_detail_comment, tv_video_detail_share, tv_video_detail_collect;
    private RecyclerView rcl_video_detial_comment;//评论
    private TextView tv_none_comment;//无评论提示
    private VideoDetailCommentAdapter videoCommentAdapter;
    private VideoCommentList mCommentList;
    /**
     * Last text sent from the dialog; it survives a failed post so reopening the dialog refills
     * it, and is reset to null once a post succeeds.
     */
    private String commentContent;
    /**
     * Holds the most recent dialog built by showUpPop, so a successful post can dismiss it.
     */
    private SYDialog commentDialog;
    private boolean videoFullScreenFlag;//视频是否全屏播放
    /**
     * Along with videoPosition, echoed back in the UpdateEvent posted after a collect toggle; the
     * position is -1 when the extra is absent.
     */
    private String videoTag;
    private int videoPosition;


    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_video_detail_layout);
    }

    @Override
    protected void init() {
        mTvVideoContent = findViewById(R.id.tv_video_content);
        recyclerView = findViewById(R.id.rv);
        mPIPManager = PIPManager.getInstance();
        mIjkVideoView = mPIPManager.getIjkVideoView();
        // The flag "VideoDetailActivity" is the same string onUpdateEvent filters events on and
        // the one startFloatWindow passes when floating starts.
        mStandardVideoController = new StandardVideoController(this);
        mStandardVideoController.setFlag("VideoDetailActivity");
        //获取点击列表的视频id
        mVideoId = getIntent().getStringExtra("video_id");
        //是跳转评论还是视频详情
        mCommentFlag = getIntent().getStringExtra("comment_flag");
        videoTag = getIntent().getStringExtra("video_tag");
        videoPosition = getIntent().getIntExtra("video_position", -1);
        ll_relate_course = findViewById(R.id.ll_relate_course);
        rcl_related_video = findViewById(R.id.rcl_related_video);
        ll_video_detail_comment = findViewById(R.id.ll_video_detail_comment);
        rcl_video_detial_comment = findViewById(R.id.rcl_video_detial_comment);
        tv_none_comment = findViewById(R.id.tv_none_comment);
        tv_video_detail_comment = findViewById(R.id.tv_video_detail_comment);
        tv_video_detail_comment.setOnClickListener(this);
        tv_video_detail_share = findViewById(R.id.tv_video_detail_share);
        tv_video_detail_share.setOnClickListener(this);
        tv_video_detail_collect = findViewById(R.id.tv_video_detail_collect);
        tv_video_detail_collect.setOnClickListener(this);
        // The three requests below are fired back to back and each reply is parsed on its own in
        // handleMsg, so no parser relies on another having run first.
        setStatusBar();
        getVideoDetail();
        getRelatedVideoData();
        getCommentData();
        // The dialog opens before the comment list has arrived; the list fills in underneath when
        // its reply is parsed.
        if ("exectueComment".equals(mCommentFlag)) {
            showUpPop();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the token and video id; the reply comes back under TAG_TOUTIAO_VIDEO_DETAIL and is
     * parsed by jsonToVideoDetail.
     */
    private void getVideoDetail() {
        LogBaseInfo("time-getToutiaoListData=" + System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("video_id", mVideoId);
        getData(TagConfig.TAG_TOUTIAO_VIDEO_DETAIL, "https://app.example/API/Headles/index_detail", map, dialog, HTTP_METHOD.POST);
    }

    private void getRelatedVideoData() {
        LogBaseInfo("time-getRelatedVideoData=" + System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        // This endpoint takes the id under the key "videoId", not "video_id" as the other requests
        // here do.
        map.put("videoId", mVideoId);
        getData(TagConfig.TAG_RELATED_VIDEO_LIST, "https://app.example/API/Video/teachtrain", map, dialog, HTTP_METHOD.POST);
    }

    private void getCommentData() {
        LogBaseInfo("time-getCommentData=" + System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("video_id", mVideoId);
        getData(TagConfig.TAG_VIDEO_DETIAL_COMMENT_LIST, "https://app.example/API/Headles/pinglunshow", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        // Replies whose tag is not listed are ignored.
        switch (msg.what) {
            case TagConfig.TAG_TOUTIAO_VIDEO_DETAIL:
                LogBaseInfo("time-getVideoListData=" + System.currentTimeMillis());
                jsonToVideoDetail(msg);
                break;
            case TagConfig.TAG_RELATED_VIDEO_LIST:
                LogBaseInfo("time-getRelatedVideoData=" + System.currentTimeMillis());
                jsonToRelatedVideoList(msg);
                break;
            case TagConfig.TAG_VIDEO_DETIAL_COMMENT_LIST:
                LogBaseInfo("time-getCommentData=" + System.currentTimeMillis());
                jsonToCommentList(msg);
                break;
            case TagConfig.TAG_VIDEO_COMMENTT://发送评论
                jsonToCommentState(msg);
                break;
            case TagConfig.TAG_VIDEO_COLLECT:
                jsonToCollectState(msg);
                break;
        }
    }

    //解析视频详情
    private void jsonToVideoDetail(Message msg) {
        LogBaseInfo("toutiaoDetail=" + getJsonFromMsg(msg));
        // Code 0 means success; any other code shows the server's message. A successful reply with
        // a missing or empty data array leaves the screen unchanged and shows no toast.
        if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
            JSONObject jsonObject = JSONObject.parseObject(getJsonFromMsg(msg));
            if (jsonObject.getJSONArray("data") != null && jsonObject.getJSONArray("data").size() > 0) {
                LogBaseInfo("toutiao=" + jsonObject.getJSONArray("data").toString());
                mVideoList = JsonUtil.getTouTiaoList(jsonObject.getJSONArray("data"));
                //设置视频内容
                mTvVideoContent.setText(mVideoList.get(0).getVideo_content());
                //列表设置
                videoLayoutManager = new LinearLayoutManager(this);
                // Storing the layout manager in videoLayoutManager is what enables
                // stopFloatWindow; until this line has run, stopFloatWindow does nothing.
                recyclerView.setLayoutManager(videoLayoutManager);
                floatRecyclerViewAdapter = new FloatRecyclerViewAdapter(mVideoList, this, "details");
                floatRecyclerViewAdapter.setOnChildViewClickListener(this);
                recyclerView.setAdapter(floatRecyclerViewAdapter);

                // Only the string "1" counts as collected; any other value, including null, gets
                // the uncollected icon, colour and label.
                if ("1".equals(mVideoList.get(0).getIsCollect())) {
                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_video_collected);
                    tv_video_detail_collect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    tv_video_detail_collect.setTextColor(getResources().getColor(R.color.app_main_color));
                    tv_video_detail_collect.setText("已收藏");
                } else {
                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_video_collect);
                    tv_video_detail_collect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    tv_video_detail_collect.setTextColor(getResources().getColor(R.color.text_dark_1));
                    tv_video_detail_collect.setText("收藏");
                }

                // The full-screen extra is read only after the list exists, so the controller is
                // toggled once the detail has loaded.
                videoFullScreenFlag = getIntent().getBooleanExtra("videoFullScreenFlag", false);
                if (videoFullScreenFlag) {
                    mStandardVideoController.doStartStopFullScreen(this);
                }

                // Runs after the adapter is set so that the layout listener it registers can find
                // item 0 once the list has been laid out.
                stopFloatWindow();
            }
        } else {
            ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
        }
    }

    //解析相关视频
    private void jsonToRelatedVideoList(Message msg) {
        String jsonStr = getJsonFromMsg(msg);
        LogBaseInfo("jsonToRelatedVideoList=" + jsonStr);
        Gson gson = new Gson();
        final VideoRelatedList videoRelatedList = gson.fromJson(jsonStr, VideoRelatedList.class);
        // The related section is hidden when parsing yields null, when the code is not 0, or when
        // the data list is empty.
        if (videoRelatedList != null && (videoRelatedList.getCode() == 0)) {
            if (videoRelatedList.getData() == null || videoRelatedList.getData().size() == 0) {
                ll_relate_course.setVisibility(View.GONE);
            } else {
                ll_relate_course.setVisibility(View.VISIBLE);
                videoRelatedAdapter = new VideoRelatedAdapter(VideoDetailActivity.this, videoRelatedList.getData());
                rcl_related_video.setLayoutManager(new LinearLayoutManager(this));
                //设置item点击事件
                videoRelatedAdapter.setOnItemClickListener(new VideoRelatedAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int pos) {
                        Intent intent = new Intent();
                        intent.setClass(VideoDetailActivity.this, VideoDetailActivity.class);
                        // The new screen receives only video_id, so it gets no comment flag, a
                        // null video_tag and position -1.
                        intent.putExtra("video_id", videoRelatedList.getData().get(pos).getVideo_id());
                        startActivity(intent);
                    }
                });
                rcl_related_video.setAdapter(videoRelatedAdapter);
            }
        } else {
            ll_relate_course.setVisibility(View.GONE);
        }
    }

    //解析评论列表
    private void jsonToCommentList(Message msg) {
        String jsonStr = getJsonFromMsg(msg);
        LogBaseInfo("jsonToRelatedVideoList=" + jsonStr);
        Gson gson = new Gson();
        final VideoCommentList videoCommentList = gson.fromJson(jsonStr, VideoCommentList.class);
        if (videoCommentList != null && (videoCommentList.getCode() == 0)) {
            if (videoCommentList.getData() == null || videoCommentList.getData().size() == 0) {
                tv_none_comment.setVisibility(View.VISIBLE);
                rcl_video_detial_comment.setVisibility(View.GONE);
            } else {
                // mCommentList is reassigned on every non-empty reply so the item click listener
                // reads user names from the latest list.
                mCommentList = videoCommentList;
                // The adapter is built once; later replies, such as the reload after a successful
                // post, swap its data and call notifyDataSetChanged instead of creating a new
                // adapter.
                if (videoCommentAdapter == null) {
                    videoCommentAdapter = new VideoDetailCommentAdapter(VideoDetailActivity.this, videoCommentList.getData());
                    rcl_video_detial_comment.setLayoutManager(new LinearLayoutManager(this));
                    //设置item点击事件
                    videoCommentAdapter.setOnItemClickListener(new VideoDetailCommentAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int pos) {
                            // Tapping a comment only shows that commenter's user name as a toast.
                            ToastUtil.showToast(VideoDetailActivity.this, mCommentList.getData().get(pos).getUser_name());
                        }
                    });
                    rcl_video_detial_comment.setAdapter(videoCommentAdapter);
                } else {
                    videoCommentAdapter.setVideoCommentBeanList(videoCommentList.getData());
                    videoCommentAdapter.notifyDataSetChanged();
                }
                tv_none_comment.setVisibility(View.GONE);
                rcl_video_detial_comment.setVisibility(View.VISIBLE);
            }
        } else {
            tv_none_comment.setVisibility(View.VISIBLE);
            rcl_video_detial_comment.setVisibility(View.GONE);
        }
    }

    //解析评论提交状态
    private void jsonToCommentState(Message msg) {
        getJsonFromMsg(msg);
        // On success the draft is cleared, the dialog is dismissed and the comment list is
        // requested again so the new comment shows; on failure the draft is kept and the server's
        // message is shown.
        if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
            ToastUtil.showToast(VideoDetailActivity.this, "发布评论成功");
            commentContent = null;
            if (commentDialog != null) {
                commentDialog.dismiss();
            }
            getCommentData();
        } else {
            ToastUtil.showToast(VideoDetailActivity.this, JsonUtil.getMsg(getJsonFromMsg(msg)));
        }
    }

    //解析收藏状态
    private void jsonToCollectState(Message msg) {
        String jsonStr = getJsonFromMsg(msg);
        String msgStr = JsonUtil.getMsg(jsonStr);
        int code = JsonUtil.getCode(jsonStr);
        // The server returns code 0 when the video becomes collected and code 2 when it is
        // uncollected; any other code changes nothing and shows no message.
        if (code == 0) {
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_video_collected);
            tv_video_detail_collect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            tv_video_detail_collect.setTextColor(getResources().getColor(R.color.app_main_color));
            tv_video_detail_collect.setText("已收藏");
            // "1" and "0" mirror the isCollect values read in jsonToVideoDetail, letting the
            // caller identified by videoTag and videoPosition update its own row.
            EventBus.getDefault().post(new UpdateEvent(videoTag, videoPosition, "1"));
            ToastUtils.toastSuccess(VideoDetailActivity.this, "收藏成功");
        } else if (code == 2) {//取消收藏
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_video_collect);
            tv_video_detail_collect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            tv_video_detail_collect.setTextColor(getResources().getColor(R.color.text_dark_1));
            tv_video_detail_collect.setText("收藏");
            EventBus.getDefault().post(new UpdateEvent(videoTag, videoPosition, "0"));
            ToastUtil.showToast(VideoDetailActivity.this, msgStr);
        }
    }

    //申请开启悬浮窗
    private void startFloatWindow() {
        // Returns early if floating has already started or if nothing is playing, so floating is
        // only requested for active playback.
        if (mPIPManager.isStartFloatWindow())
            return;

        if (!mIjkVideoView.isPlaying())
            return;

        // Shows the thumbnail so the list item is not left empty while the player moves out.
        if (mThumb != null) {
            mThumb.setVisibility(View.VISIBLE);
        }

        mPIPManager.setActClass(PIPListActivity.class);
        // Asks for the overlay permission. If it is granted, the float starts under this screen's
        // flag and the activity finishes. If it is denied, the thumbnail is hidden again.
        AndPermission.with(this)
                .overlay()
                .onGranted(data -> {
                    mPIPManager.startFloatWindow("VideoDetailActivity");
                    finish();
                })
                .onDenied(data -> {
                    mThumb.setVisibility(View.GONE);
                })
                .start();
    }

    //关闭悬浮窗
    public void closeFloatWindow() {
        // The thumbnail is shown only when a player container has been recorded, that is, after
        // item 0 was found or a child view was clicked.
        if (mPlayer != null) {
            if (mThumb != null) {
                mThumb.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Defers its work to the next global layout, because the RecyclerView's item views exist only
     * after layout; the listener removes itself first so each call acts once. It is called after
     * the detail loads and on every resume.
     */
    public void stopFloatWindow() {
        if (videoLayoutManager != null) {
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // If the list has no laid-out first item, for example because it is still
                    // empty, nothing is changed.
                    View itemView = videoLayoutManager.findViewByPosition(0);
                    if (itemView == null) {
                        return;
                    }
                    mPlayer = itemView.findViewById(R.id.player_container);
                    mThumb = itemView.findViewById(R.id.layout_thumb);
                    if (mPlayer == null || mThumb == null)
                        return;
                    final int position = (int) mPlayer.getTag(R.id.key_position);

                    // When the floating video is this screen's video, the float is stopped, its
                    // controller is told to close, and the current play and player states are
                    // copied onto this controller so its UI matches before the view is reattached.
                    // Otherwise the thumbnail stays visible so the user can tap to play.
                    if (Constants.FLOATING_VIDEO_ID.equals(mVideoId)) {
                        if (mPIPManager.isStartFloatWindow()) {
                            mPIPManager.stopFloatWindow();
                            EventBus.getDefault().post(new UpdateEvent(mPIPManager.getFloatControllerFlag(), Constants.FLOG_COLSE_FLOAT_WINDOW));
                            mThumb.setVisibility(View.GONE);
                            mStandardVideoController.setPlayState(mIjkVideoView.getCurrentPlayState());
                            mStandardVideoController.setPlayerState(mIjkVideoView.getCurrentPlayerState());
                            mIjkVideoView.setVideoController(mStandardVideoController);
                            mPlayer.addView(mIjkVideoView);
                        }
                    } else {
                        mThumb.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause, resume and reset are delegated to the PIPManager, which owns the player's
        // lifecycle across screens.
        mPIPManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPIPManager.resume();
        stopFloatWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPIPManager.reset();
    }

    @Override
    public void onBackPressed() {
        // If the PIPManager reports that it handled the back press, the activity stays open.
        if (mPIPManager.onBackPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onChildViewClick(View itemView, View childView, int position) {
        // Moves the shared player into the clicked item. It stops any float, detaches the player,
        // restores the old item's thumbnail, restarts the player with the new video, and then
        // records the new containers.
        FrameLayout player = (FrameLayout) itemView.findViewById(R.id.player_container);
        FrameLayout thumb = (FrameLayout) itemView.findViewById(R.id.layout_thumb);

        if (mPIPManager.isStartFloatWindow()) {
            mPIPManager.stopFloatWindow();
        }

        if (mPlayer != null) {
            mPlayer.removeAllViews();
        }

        // A view can have only one parent, so without this detach the addView further down would
        // throw an IllegalStateException.
        if (mIjkVideoView.getParent() != null) {
            ((FrameLayout) mIjkVideoView.getParent()).removeAllViews();
        }

        if (mThumb != null) {
            mThumb.setVisibility(View.VISIBLE);
        }

        VideoToutiaoBean vd = mVideoList.get(position);
        // The previous stream is released before the new URL is set, so playback starts fresh for
        // the chosen item.
        mIjkVideoView.release();

        mIjkVideoView.setUrl(vd.getVideo());
        mStandardVideoController.setFlag("VideoDetailActivity");
        mStandardVideoController.setTitle(vd.getVideo_title());
        Glide.with(this).load(vd.getVideo_img()).into(mStandardVideoController.getThumb());
        mIjkVideoView.setVideoController(mStandardVideoController);
        mIjkVideoView.start();

        // Recording the id here lets a later stopFloatWindow recognise that the player belongs to
        // this screen's video.
        Constants.FLOATING_VIDEO_ID = vd.getVideo_id();
        player.addView(mIjkVideoView);
        thumb.setVisibility(View.GONE);

        mPlayer = player;
        mThumb = thumb;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_video_detail_comment://编辑评论
                showUpPop();
                break;
            case R.id.tv_video_detail_share://分享
                // Sharing does nothing until the detail reply has filled mVideoList.
                if (mVideoList == null || mVideoList.isEmpty()) {
                    break;
                }
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("weixin_share_url", mVideoList.get(0).getShareUrl());
                intent.putExtra("weixin_share_content", mVideoList.get(0).getVideo_title());
                startActivity(intent);
                break;
            case R.id.tv_video_detail_collect://收藏
                sendCollect();
                break;
        }
    }

    private void setStatusBar() {
        // On API 21 and later, content is laid out behind the status bar, which is painted black.
        // On API 19 and 20, the translucent status flag is used instead.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.BLACK);
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    //弹出评论窗口
    public void showUpPop() {
        // Each call builds a new dialog and replaces commentDialog, so only the latest one is
        // dismissed on success.
        commentDialog = new SYDialog.Builder(this).setDialogView(R.layout.dialog_video_details_comment_layout)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimUp)
                .setCancelableOutSide(true)
                .setCancelableOutSide(true)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, final View view, int layoutRes) {
                        final EditText etCommentContent = view.findViewById(R.id.et_video_detail_comment);
                        // Focus and the keyboard are requested after the dialog's first layout,
                        // when the field can take focus; the listener removes itself so this
                        // happens once.
                        etCommentContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                etCommentContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                etCommentContent.setFocusable(true);
                                etCommentContent.setFocusableInTouchMode(true);
                                etCommentContent.requestFocus();
                                KeyboardUtils.showKeyboard(etCommentContent);
                            }
                        });
                        // Refills the field with a draft kept from a failed or unfinished send.
                        if (!TextUtils.isEmpty(commentContent)) {
                            etCommentContent.setText(commentContent);
                        }
                        etCommentContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                                // Only the keyboard's send action submits, and empty text is
                                // ignored; returning false lets the editor's default handling
                                // continue.
                                if (i == EditorInfo.IME_ACTION_SEND) {//点击了发送
                                    commentContent = etCommentContent.getText().toString();
                                    if (!TextUtils.isEmpty(commentContent)) {
                                        //发送评论
                                        sendCommentContent(commentContent);
                                    }
                                }
                                return false;
                            }
                        });
                    }
                }).setScreenWidthP(1f).setGravity(Gravity.BOTTOM).show();
    }

    /**
     * The reply comes back under TAG_VIDEO_COMMENTT and is handled by jsonToCommentState.
     */
    private void sendCommentContent(String str) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("video_id", mVideoId);
        map.put("content", str);
        getData(TagConfig.TAG_VIDEO_COMMENTT, "https://app.example/API/Headles/pinglunadd", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * The same request is used both to collect and to uncollect; the reply code tells
     * jsonToCommentState's sibling jsonToCollectState which one happened.
     */
    private void sendCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("video_id", mVideoId);
        getData(TagConfig.TAG_VIDEO_COLLECT, "https://app.example/API/Headles/collect", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * Runs on the main thread and reacts only to events whose message is "VideoDetailActivity". A
     * start event records this video as the floating one before trying to float. A close event
     * shows the thumbnail and then clears the recorded id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        if ("VideoDetailActivity".equals(event.getMessage())) {
            if (Constants.FLOG_START_FLOAT_WINDOW.equals(event.getUpdateStr())) {
                Constants.FLOATING_VIDEO_ID = mVideoId;
                startFloatWindow();
            } else if (Constants.FLOG_COLSE_FLOAT_WINDOW.equals(event.getUpdateStr())) {
                closeFloatWindow();
                Constants.FLOATING_VIDEO_ID = "";
            }
        }
    }
}
