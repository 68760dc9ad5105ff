/*
 * Shows a list of videos and plays one inline inside the row whose play control is tapped. It can
 * also hand that playback to a floating window. The list comes from a POST carrying the saved
 * token, and replies arrive in handleMsg by tag: the list reply builds the adapter and wires its
 * listeners, and the collect reply updates the row stored in popMenuPosition. The player is a
 * single IjkVideoView from the PIPManager singleton, moved between row containers, and
 * mPlayer/mThumb remember which row holds it. UpdateEvents on the main thread carry collect
 * changes made on the detail screen, plus open and close commands for the floating window.
 */
package com.galtavia.yingpu.activity.home.live;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.yanzhenjie.permission.AndPermission;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.FloatRecyclerViewAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.eventbusBean.UpdateEvent;
import com.galtavia.yingpu.bean.video.VideoToutiaoBean;
import com.galtavia.yingpu.fragment.video.util.PIPManager;
import com.galtavia.yingpu.fragment.video.widget.controller.StandardVideoController;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.Constants;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频列表
 */
public class PIPListActivity extends BaseActivity implements FloatRecyclerViewAdapter.OnChildViewClickListener, FloatRecyclerViewAdapter.OnItemClickListener {

    /**
     * Container and cover of the row that currently hosts the player; both stay null until the
     * first onChildViewClick and are replaced on every later one.
     */
    private FrameLayout mPlayer;
    private FrameLayout mThumb;

    private RecyclerView recyclerView;

    private List<VideoToutiaoBean> mVideoList;

    /**
     * Row of the last comment or collect tap; jsonToCollectState updates this row, so it must be
     * set before sendCollect fires.
     */
    private int popMenuPosition;

    private PIPManager mPIPManager;
    /**
     * Player owned by PIPManager; this activity only attaches it to row containers.
     */
    private IjkVideoView mIjkVideoView;
    private StandardVideoController mStandardVideoController;

    /**
     * Views inside the current row, found again on each onChildViewClick; closeFloatWindow and
     * startFloatWindow toggle them.
     */
    private TextView mThumbFloatTv;
    private ImageView mThumbPlayButton;

    private FloatRecyclerViewAdapter floatRecyclerViewAdapter;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleMsg(Message msg) {
        // msg.what is the tag passed to getData; replies with other tags are ignored.
        switch (msg.what) {
            case TagConfig.TAG_TOUTIAO_LISTDATA:
                LogBaseInfo("time-getVideoListData=" + System.currentTimeMillis());
                jsonToVideoList(msg);
                break;
            case TagConfig.TAG_VIDEO_COLLECT://收藏结果
                jsonToCollectState(msg);
                break;
        }
    }

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_recycler_view);
    }

    @Override
    protected void init() {
        recyclerView = findViewById(R.id.rv);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The shared player must be fetched here, before any row click or event can use
        // mIjkVideoView.
        mPIPManager = PIPManager.getInstance();
        mIjkVideoView = mPIPManager.getIjkVideoView();
        mStandardVideoController = new StandardVideoController(this);
        // The same string is the message onUpdateEvent matches for float commands and the name
        // startFloatWindow passes to PIPManager.
        mStandardVideoController.setFlag("PIPListActivity");

        getVideoListData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the activity but still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getVideoListData() {
        LogBaseInfo("time-getToutiaoListData=" + System.currentTimeMillis());
        Map<String,String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        getData(TagConfig.TAG_TOUTIAO_LISTDATA,"https://school.example/API/Headles/index_list",params, dialog, HTTP_METHOD.POST);
    }

    private void jsonToVideoList(Message msg) {
        LogBaseInfo("toutiaoList="+getJsonFromMsg(msg));
        // Code 0 means success; any other code shows the server's message. A missing or empty data
        // array shows nothing and builds no adapter.
        if ( JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
            JSONObject jsonObject = JSONObject.parseObject(getJsonFromMsg(msg));
            if (jsonObject.getJSONArray("data") != null) {
                if(jsonObject.getJSONArray("data").size() > 0) {
                    LogBaseInfo("toutiao="+ jsonObject.getJSONArray("data").toString());
                    // mVideoList is replaced on each reply, and every listener below reads it by
                    // row position.
                    mVideoList = JsonUtil.getTouTiaoList(jsonObject.getJSONArray("data"));
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    floatRecyclerViewAdapter = new FloatRecyclerViewAdapter(mVideoList,this);
                    // Taps on the play control reach onChildViewClick on this activity.
                    floatRecyclerViewAdapter.setOnChildViewClickListener(this);
                    recyclerView.setAdapter(floatRecyclerViewAdapter);
                    floatRecyclerViewAdapter.setOnCommentClickListener(new FloatRecyclerViewAdapter.OnCommentClickListener() {
                        @Override
                        public void onCommentClick(int position) {
                            // Stored so a later collect reply still targets this row; the detail
                            // screen also receives it with comment_flag set.
                            popMenuPosition = position;
                            Intent i = new Intent(PIPListActivity.this, VideoDetailActivity.class);
                            i.putExtra("video_id", mVideoList.get(position).getVideo_id());
                            i.putExtra("video_position", popMenuPosition);
                            i.putExtra("comment_flag", "exectueComment");
                            i.putExtra("video_tag","pipListVideo");
                            startActivity(i);
                        }
                    });
                    floatRecyclerViewAdapter.setOnCollectClickListener(new FloatRecyclerViewAdapter.OnCollectClickListener() {
                        @Override
                        public void onCollectClick(int position) {
                            // Set before the request so the reply in jsonToCollectState marks this
                            // row.
                            popMenuPosition = position;
                            sendCollect(mVideoList.get(position).getVideo_id());
                        }
                    });
                    floatRecyclerViewAdapter.setOnItemClickListener(new FloatRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {
                            // Unlike the comment tap, this passes the tapped position and no
                            // comment_flag. The tag "pipListVideo" is the message onUpdateEvent
                            // matches when it syncs the collect state back.
                            Intent i = new Intent(PIPListActivity.this, VideoDetailActivity.class);
                            i.putExtra("video_id", mVideoList.get(position).getVideo_id());
                            i.putExtra("video_position", position);
                            i.putExtra("video_tag","pipListVideo");
                            startActivity(i);
                        }
                    });
                }
            }
        } else {
            ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
        }
    }


    /**
     * Shows the current row's cover again with its play icon and hides the floating label. It does
     * nothing before any row has played and does not stop the floating window itself.
     */
    public void closeFloatWindow() {
        if (mPlayer != null && mThumb != null) {
            mThumb.setVisibility(View.VISIBLE);
            if (mThumbFloatTv != null) {
                mThumbFloatTv.setVisibility(View.GONE);
            }
            if (mThumbPlayButton != null) {
                mThumbPlayButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void startFloatWindow() {
        // Acts only when no floating window is running and the shared player is playing; otherwise
        // it does nothing.
        if (!mPIPManager.isStartFloatWindow() && mIjkVideoView.isPlaying()) {
            if (mThumb != null) mThumb.setVisibility(View.VISIBLE);
            if (mThumbFloatTv != null) mThumbFloatTv.setVisibility(View.VISIBLE);
            if (mThumbPlayButton != null) mThumbPlayButton.setVisibility(View.GONE);
            // The manager is given this class before the window opens.
            mPIPManager.setActClass(PIPListActivity.class);
            // Requests overlay permission: if granted, the manager starts the floating window; if
            // denied, the row cover is hidden.
            AndPermission.with(this)
                    .overlay()
                    .onGranted(v -> mPIPManager.startFloatWindow("PIPListActivity" ))
                    .onDenied(v -> mThumb.setVisibility(View.GONE))
                    .start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player, then restores the current row's cover.
        mPIPManager.pause();
        closeFloatWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPIPManager.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPIPManager.reset();
    }

    @Override
    public void onBackPressed() {
        // When PIPManager reports it handled the back press, the activity stays open.
        if (mPIPManager.onBackPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onChildViewClick(View itemView, View view, int position) {
        // The floating window is stopped first so the player can be reattached to a row.
        if (mPIPManager.isStartFloatWindow()) {
            mPIPManager.stopFloatWindow();
        }
        if (mPlayer != null) {
            mPlayer.removeAllViews();
        }
        // A view can have only one parent, and addView below would throw IllegalStateException if
        // the player were still attached. The cast assumes that parent is a FrameLayout.
        if (mIjkVideoView.getParent() != null) {
            //播放器已经依附于某个容器
            FrameLayout vg = (FrameLayout) mIjkVideoView.getParent();
            vg.removeAllViews();
        }
        // Shows the previous row's cover again before the new row is found.
        if (mThumb != null) mThumb.setVisibility(View.VISIBLE);
        FrameLayout player = itemView.findViewById(R.id.player_container);
        FrameLayout thumb = itemView.findViewById(R.id.layout_thumb);
        mThumbPlayButton = itemView.findViewById(R.id.iv_thumb_img_play);
        mThumbFloatTv = itemView.findViewById(R.id.tv_thumb_floating_window);
        VideoToutiaoBean videoBean = mVideoList.get(position);
        // Releasing first stops the previous video before the new URL is set.
        mIjkVideoView.release();
        mIjkVideoView.setUrl(videoBean.getVideo());
        Glide.with(this).load(videoBean.getVideo_img()).into(mStandardVideoController.getThumb());
        mIjkVideoView.setVideoController(mStandardVideoController);
        mIjkVideoView.start();
        // Global id of the video now playing; it is cleared when a close-window event arrives.
        Constants.FLOATING_VIDEO_ID = videoBean.getVideo_id();
        player.addView(mIjkVideoView);
        thumb.setVisibility(View.GONE);
        // Remembered so closeFloatWindow and the next click act on this row.
        mPlayer = player;
        mThumb = thumb;
    }

    /**
     * 更新对应item收藏状态，或开关悬浮窗
     *
     * @param event UpdateEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        LogBaseInfo("onPIPListUpadteEvent: "+event.getMessage());
        // "pipListVideo" carries a row position and its new collect value in updateStr;
        // "PIPListActivity" carries a start or close command for the floating window in updateStr.
        if ("pipListVideo".equals(event.getMessage())) {
            mVideoList.get(event.getPosition()).setIsCollect(event.getUpdateStr());
            floatRecyclerViewAdapter.notifyItemChanged(event.getPosition());
        } else if ("PIPListActivity".equals(event.getMessage())) {
            if (Constants.FLOG_START_FLOAT_WINDOW.equals(event.getUpdateStr())) {
                startFloatWindow();
            } else if (Constants.FLOG_COLSE_FLOAT_WINDOW.equals(event.getUpdateStr())) {
                closeFloatWindow();
                Constants.FLOATING_VIDEO_ID = "";
            }
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Sends popMenuPosition, the row of the last comment or collect tap, as video_position
        // rather than the tapped position.
        Intent i = new Intent(PIPListActivity.this, VideoDetailActivity.class);
        i.putExtra("video_id", mVideoList.get(position).getVideo_id());
        i.putExtra("video_position", popMenuPosition);
        i.putExtra("comment_flag", "exectueComment");
        i.putExtra("video_tag", "pipListVideo");
        startActivity(i);
    }

    private void jsonToCollectState(Message msg) {
        String result = getJsonFromMsg(msg);
        String msgStr = JsonUtil.getMsg(result);
        int msgCode = JsonUtil.getCode(result);
        // Code 0 marks the row collected ("1"); code 2 marks it not collected ("0") and shows the
        // server message. For example, code 2 after a tap on row 3 sets row 3 to "0". Other codes
        // change nothing.
        if (msgCode == 0) {
            mVideoList.get(popMenuPosition).setIsCollect("1");
            floatRecyclerViewAdapter.notifyItemChanged(popMenuPosition);
            ToastUtils.toastSuccess(this, "收藏成功");
        } else if (msgCode == 2) {
            mVideoList.get(popMenuPosition).setIsCollect("0");
            floatRecyclerViewAdapter.notifyItemChanged(popMenuPosition);
            ToastUtil.showToast(this, msgStr);
        }
    }


    /**
     * One endpoint serves both directions; the reply code decides whether the row ends up
     * collected.
     */
    private void sendCollect(String video_id) {
        Map<String,String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        params.put("video_id", video_id);
        getData(TagConfig.TAG_VIDEO_COLLECT,"https://school.example/API/Headles/collect",params, dialog, HTTP_METHOD.POST);
    }

}
