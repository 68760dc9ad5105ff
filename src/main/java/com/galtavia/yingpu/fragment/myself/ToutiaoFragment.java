/*
 * Shows a paged, pull-to-refresh list of the user's collected videos, plays a chosen video inside
 * its own row, and can move that playback into a floating window. Requests go out through getData
 * with a tag, and handleMsg routes each reply by tag either to jsonToVideoList, which fills
 * mVideoList for the adapter, or to jsonToCollectState, which flips one row's collect flag. The
 * page number p is shared by refresh, load-more and the list parser: refresh sets it to 1,
 * load-more raises it, and a failed page reply lowers it again. A single player view from
 * PIPManager is moved between row containers, and EventBus UpdateEvents start or close the
 * floating window or sync collect changes made in the detail screen.
 */
package com.galtavia.yingpu.fragment.myself;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.live.VideoDetailActivity;
import com.galtavia.yingpu.adapter.FloatRecyclerViewAdapter;
import com.galtavia.yingpu.base.BaseFragment;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToutiaoFragment extends BaseFragment implements FloatRecyclerViewAdapter.OnItemClickListener,OnLoadmoreListener, OnRefreshListener {
    // popMenu弹出菜单的点击位置
    private int popMenuPosition;
    private RecyclerView recyclerView;
    private FloatRecyclerViewAdapter floatRecyclerViewAdapter;

    /**
     * Cleared and appended in place, never reassigned; the adapter is built with this list object,
     * and each change is followed by a notify call so the rows redraw.
     */
    private List<VideoToutiaoBean> mVideoList = new ArrayList<>();
    private RefreshLayout refresh_layout_toutiao_ayout;
    /**
     * p is the 1-based page sent as "page"; p_size is sent as "page_size", so each request asks
     * for 10 rows.
     */
    private int p=1;
    private int p_size=10;

    /**
     * msg.what carries the tag passed to getData, so the two request kinds are told apart here;
     * replies with any other tag are ignored.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_URL_COLLECT_TOUTIAO:
                LogBaseInfo("time-getVideoListData=" + System.currentTimeMillis());
                jsonToVideoList(msg);
                break;
            case TagConfig.TAG_VIDEO_COLLECT:
                jsonToCollectState(msg);
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout also holds a title bar, which initView hides; initView reads views
        // through getView(), so it only works after this has returned.
        View view = inflater.inflate(R.layout.activity_recycler_view, null);
        return view;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.rv);
        getView().findViewById(R.id.title_ll).setVisibility(View.GONE);
        mPIPManager = PIPManager.getInstance();//用户打开或关闭悬浮窗
        // One player view is taken from PIPManager and reused for every row and for the floating
        // window, rather than one player per row.
        mIjkVideoView = mPIPManager.getIjkVideoView();
        mStandardVideoController = new StandardVideoController(getActivity());
        // "ToutiaoFragment" is the same string that onUpdateEvent matches in event messages and
        // that startFloatWindow passes to PIPManager.
        mStandardVideoController.setFlag("ToutiaoFragment");
        refresh_layout_toutiao_ayout = (RefreshLayout)getView().findViewById(R.id.refresh_layout_toutiao_ayout);
        refresh_layout_toutiao_ayout.setEnableRefresh(true);
        refresh_layout_toutiao_ayout.setOnRefreshListener(this);
        refresh_layout_toutiao_ayout.setOnLoadmoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        floatRecyclerViewAdapter = new FloatRecyclerViewAdapter(mVideoList, getActivity(),"collect");
        // 列表中小播放器的点击事件：在所点条目中播放视频
        floatRecyclerViewAdapter.setOnChildViewClickListener(new FloatRecyclerViewAdapter.OnChildViewClickListener() {
            @Override
            public void onChildViewClick(View childView, View v, int position) {
                // The order matters: stop any floating window, then detach the shared player from
                // the row it was last in and show that row's thumbnail again. An Android View can
                // have only one parent, so addView below would throw IllegalStateException if the
                // player were still attached elsewhere.
                if (mPIPManager.isStartFloatWindow())
                    mPIPManager.stopFloatWindow();
                if (mPlayer != null)
                    mPlayer.removeAllViews();
                // 若非全屏播放，则可能当前视频正在列表中播放，需要把它移除。
                FrameLayout playerContainer = mIjkVideoView.getParent() != null ? (FrameLayout) mIjkVideoView.getParent() : null;
                if (playerContainer != null)
                    playerContainer.removeAllViews();
                if (mThumb != null)
                    mThumb.setVisibility(View.VISIBLE);

                playerContainer = (FrameLayout) childView.findViewById(R.id.player_container);
                FrameLayout layoutThumb = (FrameLayout) childView.findViewById(R.id.layout_thumb);
                mThumbPlayButton = (ImageView) childView.findViewById(R.id.iv_thumb_img_play);
                mThumbFloatTv = (TextView) childView.findViewById(R.id.tv_thumb_floating_window);
                VideoToutiaoBean videoBean = mVideoList.get(position);
                // Releasing first stops the previous video before the new URL is set and started.
                mIjkVideoView.release();
                mIjkVideoView.setUrl(videoBean.getVideo());
                Glide.with(getActivity())
                        .load(videoBean.getVideo_img())
                        .into(mStandardVideoController.getThumb());

                mIjkVideoView.setVideoController(mStandardVideoController);
                mIjkVideoView.start();
                // Records which video is playing; it is cleared when a close-floating-window event
                // arrives.
                Constants.FLOATING_VIDEO_ID=videoBean.getVideo_id();
                playerContainer.addView(mIjkVideoView);
                layoutThumb.setVisibility(View.GONE);
                // The container and thumbnail are kept so that the next row click, or
                // closeFloatWindow, can restore this row.
                mPlayer = playerContainer;
                mThumb = layoutThumb;
            }
        });
        recyclerView.setAdapter(floatRecyclerViewAdapter);
        //列表评论弹窗
        floatRecyclerViewAdapter.setOnCommentClickListener(new FloatRecyclerViewAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClick(int position) {
                // The position is stored as well as sent, and the "comment_flag" extra is what
                // sets this path apart from a plain item click.
                popMenuPosition = position;
                Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                intent.putExtra("video_id", mVideoList.get(position).getVideo_id());
                intent.putExtra("video_position", popMenuPosition);
                intent.putExtra("comment_flag", "exectueComment");
                // "pipListVideo" is the message onUpdateEvent checks, so the detail screen can
                // report a collect change for this position back to the list.
                intent.putExtra("video_tag", "pipListVideo");
                startActivity(intent);
            }
        });
        //添加收藏
        floatRecyclerViewAdapter.setOnCollectClickListener(new FloatRecyclerViewAdapter.OnCollectClickListener() {
            @Override
            public void onCollectClick(int position) {
                // The collect reply carries no position, so jsonToCollectState applies the result
                // to whatever popMenuPosition holds when the reply arrives.
                popMenuPosition = position;
                sendCollect(mVideoList.get(position).getVideo_id());
            }
        });
        // Same as onItemClick below, but without the comment flag.
        floatRecyclerViewAdapter.setOnItemClickListener(new FloatRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                intent.putExtra("video_id", mVideoList.get(position).getVideo_id());
                intent.putExtra("video_position", position);
                intent.putExtra("video_tag", "pipListVideo");
                startActivity(intent);
            }
        });

    }

    @Override
    protected void setUpView() {

        // First load; p is still 1 here, so the parser replaces the list.
        getVideoListData();

    }



    private void getVideoListData() {
        LogBaseInfo("time-getToutiaoListData=" + System.currentTimeMillis());
        Map params = new HashMap();
        params.put("token", SharedPreferencesUtil.getToken(getActivity()));
        params.put("page", p+"");
        params.put("page_size", p_size+"");
        // Token, page and page size go in as strings; the reply returns through handleMsg under
        // TAG_URL_COLLECT_TOUTIAO.
        getData(TagConfig.TAG_URL_COLLECT_TOUTIAO, "https://api.example/API/Headles/CollectVideoList", params, dialog, HTTP_METHOD.POST);
    }
    // 判断视频列表为空的情况
    private void jsonToVideoList(Message message) {
        try {
            LogBaseInfo("toutiaoList=" + getJsonFromMsg(message));
            // Only code 0 counts as success; any other code takes the else branch below.
            if (JsonUtil.getCode(getJsonFromMsg(message)) == 0) {
                JSONObject jsonObject = JSONObject.parseObject(getJsonFromMsg(message));
                if (jsonObject.getJSONArray("data") == null
                        || jsonObject.getJSONArray("data").size() <= 0) {
                    // A missing or empty data array on page 1 empties the list so nothing stale
                    // stays shown; on a later page the rows stay as they are. Both spinners are
                    // finished because either a refresh or a load-more may have caused the
                    // request.
                    if (p == 1) {
                        mVideoList.clear();
                        floatRecyclerViewAdapter.notifyDataSetChanged();
                    }
                    refresh_layout_toutiao_ayout.finishRefresh();
                    refresh_layout_toutiao_ayout.finishLoadmore();
                } else {
                    LogBaseInfo("toutiao=" + jsonObject.getJSONArray("data").toString());
                    // Page 1 replaces the rows and ends the refresh spinner; later pages append
                    // and end the load-more spinner. For example, with p = 3 the reply adds its
                    // rows after the 20 already shown.
                    if (p == 1) {
                        mVideoList.clear();
                        mVideoList.addAll(JsonUtil.getTouTiaoList(jsonObject.getJSONArray("data")));
                        floatRecyclerViewAdapter.notifyDataSetChanged();
                        refresh_layout_toutiao_ayout.finishRefresh();
                    } else {
                        mVideoList.addAll(JsonUtil.getTouTiaoList(jsonObject.getJSONArray("data")));
                        floatRecyclerViewAdapter.notifyDataSetChanged();
                        refresh_layout_toutiao_ayout.finishLoadmore();
                    }
                }
            }else {
                // Undoes the increment from onLoadmore so the same page is asked for again. For
                // example, p goes from 2 to 3, the reply fails, p returns to 2, and the next
                // load-more asks for 3 again. Page 1 is never lowered.
                if (p > 1) {
                    p--;
                }
                refresh_layout_toutiao_ayout.finishRefresh();
                refresh_layout_toutiao_ayout.finishLoadmore();
            }

        } catch (Exception e) {
            // Any parsing error is only logged.
            LogBaseInfo("ToutiaoFragment.jsonToVideoList:Exception" + e.getMessage());
        }
    }
    /**
     * 关闭浮窗
     */
    public void closeFloatWindow() {
        // Acts only once a row has played the shared player: it shows the thumbnail and play
        // button again and hides the floating-window hint.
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
    /**
     * 开启浮窗
     */
    private void startFloatWindow() {
        // Does nothing if a floating window is already open or the player is not playing.
        if (mPIPManager.isStartFloatWindow()) return;
        if (mIjkVideoView.isPlaying()){
            if (mThumb != null) {
                mThumb.setVisibility(View.VISIBLE);
            }
            if (mThumbFloatTv != null) {
                mThumbFloatTv.setVisibility(View.VISIBLE);
            }
            if (mThumbPlayButton != null) {
                mThumbPlayButton.setVisibility(View.GONE);
            }
            // The row shows its thumbnail with the floating hint, and the overlay permission is
            // then requested. If granted, PIPManager opens the window under this fragment's flag;
            // if denied, the thumbnail is hidden.
            mPIPManager.setActClass(ToutiaoFragment.class);
            //申请开启开悬窗窗口
            AndPermission.with(getActivity())
                    .overlay()
                    .onGranted(data -> mPIPManager.startFloatWindow("ToutiaoFragment"))
                    .onDenied(v -> mThumb.setVisibility(View.GONE))
                    .start();
        }
    }
    private PIPManager mPIPManager;//用于控制是否启动悬浮窗
    private ImageView mThumbPlayButton;
    private IjkVideoView mIjkVideoView;//视频播放器
    private StandardVideoController mStandardVideoController;//用于控制全屏，锁屏，声音和亮度
    private FrameLayout mThumb;//窗口化尺寸时，点击的View
    private TextView mThumbFloatTv;
    private FrameLayout mPlayer;//窗口的播放器
    /**
     * The lifecycle calls are forwarded so the shared player pauses and resumes with the fragment,
     * and PIPManager is reset when the fragment is destroyed.
     */
    @Override
    public void onPause() {
        super.onPause();
        mPIPManager.pause();
    }
    @Override
    public void onResume() {
        super.onResume();
        mPIPManager.resume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPIPManager.reset();
    }
    @Override
    public void onClick(View v) {

    }

    /**
     * Runs on the main thread because it touches the list and adapter. The position comes from the
     * sender, so it must still be valid in mVideoList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {

        LogBaseInfo("onPIPListUpadteEvent: " + event.getMessage());
        if ("pipListVideo".equals(event.getMessage())) {
            mVideoList.get(event.getPosition()).setIsCollect(event.getUpdateStr());
            floatRecyclerViewAdapter.notifyItemChanged(event.getPosition());

        }else if ("ToutiaoFragment".equals(event.getMessage())) {
            if (Constants.FLOG_START_FLOAT_WINDOW.equals(event.getUpdateStr())){//开启浮窗
                startFloatWindow();
            }else if (Constants.FLOG_COLSE_FLOAT_WINDOW.equals(event.getUpdateStr())){//关闭浮窗
                closeFloatWindow();
                // Clears the id recorded when inline playback started.
                Constants.FLOATING_VIDEO_ID="";
            }
        }
    }

    /**
     * Opens the detail screen with the comment flag, like the comment-button path.
     */
    @Override
    public void onItemClick(View childView, int position) {
        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
        intent.putExtra("video_id", mVideoList.get(position).getVideo_id());
        intent.putExtra("video_position", position);
        intent.putExtra("comment_flag", "exectueComment");
        intent.putExtra("video_tag", "pipListVideo");
        startActivity(intent);
    }

    /**
     * The server message is toasted in every case. Code 0 marks the row collected ("1"), code 2
     * marks it not collected ("0"), and any other code leaves the row unchanged.
     */
    private void jsonToCollectState(Message message) {
        String jsonString = getJsonFromMsg(message);
        String msg = JsonUtil.getMsg(jsonString);
        int code = JsonUtil.getCode(jsonString);
        ToastUtil.showToast(getActivity(), msg);
        if (code == 0) {
            mVideoList.get(popMenuPosition).setIsCollect("1");
            floatRecyclerViewAdapter.notifyItemChanged(popMenuPosition);
        } else if (code == 2) {
            mVideoList.get(popMenuPosition).setIsCollect("0");
            floatRecyclerViewAdapter.notifyItemChanged(popMenuPosition);
        }
    }


    private void sendCollect(String collectTag) {
        Map params = new HashMap();
        params.put("token", SharedPreferencesUtil.getToken(getActivity()));
        params.put("video_id", collectTag);
        // The reply comes back through handleMsg under TAG_VIDEO_COLLECT.
        getData(TagConfig.TAG_VIDEO_COLLECT, "https://api.example/API/Headles/collect", params, dialog, HTTP_METHOD.POST);

    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the request; jsonToVideoList lowers it again if the reply
        // fails.
        p++;
        getVideoListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes jsonToVideoList replace the list instead of appending to it.
        p=1;
        getVideoListData();
    }
}
