/*
 * Plays a course video and, through a list of related items, other videos from the same category.
 * init reads the article id and options from the launching Intent, binds the views, then requests
 * the course intro; handleMsg routes each server response by its tag. The intro response, or a
 * later detail response, passes a video URL to setVideo. setVideo builds a player controller whose
 * callbacks handle back, collect, share and screen casting. Clicking a like item either requests
 * that item's detail from the endpoint chosen by type or opens a purchase or share-to-unlock
 * screen, and EventBus events from those screens mark the item unlocked or bought and reload its
 * detail.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.activity.home.screen.ScreenActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.adapter.VideoCommentAdapter;
import com.galtavia.yingpu.adapter.VideoLikeAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.CommentListBean;
import com.galtavia.yingpu.bean.HomeLikeBean;
import com.galtavia.yingpu.bean.HomeVideoBean;
import com.galtavia.yingpu.bean.eventbusBean.HomeVideoEvent;
import com.galtavia.yingpu.bean.video.VideoIntro;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SetPostCollect;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.video.BackController;
import com.galtavia.yingpu.video.NiceVideoPlayer;
import com.galtavia.yingpu.video.NiceVideoPlayerManager;
import com.galtavia.yingpu.video.TxVideoPlayerController;
import com.galtavia.yingpu.view.MyItemDecoration;
import com.galtavia.yingpu.view.RecyclerViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the like adapter's item click listener, so taps on related videos arrive in onItemClick,
 * and it also passes itself as the back view's click listener, so that tap arrives in onClick.
 */
@Deprecated
public class HomeNewVideoActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    private static final String TAG = "HomeNewVideoActivity";
    /**
     * Detail labels, filled from hv in the TAG_JIAOCAI_VIDEO branch of handleMsg.
     */
    private TextView home_video_title, home_video_time, home_video_all_time, home_video_content,
            home_video_look, home_video_collection, home_video_text;
    /**
     * Shown only when setVideo gets a null URL; its click finishes the activity through onClick.
     */
    private RelativeLayout home_video_back;
    //用户认证token
    private String token;
    //文章ID
    private String a_id;
    //文章的缩略图
    private String a_pic;
    //判断该文章是否收藏
    private Boolean isCollect = false;
    //视频播放的控件
    private NiceVideoPlayer mNiceVideoPlayer;
    //喜欢的视频
    private List<HomeLikeBean> likeList = new ArrayList<>();
    //喜欢视频的Recyclerview，对应的adapter
    private RecyclerViewForScrollView likeRecyclerView;
    /**
     * Rebuilt on every detail response rather than notified, and each new instance gets this
     * activity as its click listener.
     */
    private VideoLikeAdapter likeAdapter;
    //评论列表
    private List<CommentListBean> commentList = new ArrayList<>();
    //评论列表Recyclerview，对应的Adapter
    private RecyclerViewForScrollView commentRecyclerView;
    /**
     * Created once in init over commentList; later responses refill that same list and call
     * notifyDataSetChanged, so the list object must not be replaced.
     */
    private VideoCommentAdapter commentAdapter;
    //教材视频的一些基本信息
    private HomeVideoBean hv;
    //视频类别
    private String leixing;
    /**
     * Category code from the Intent, default 0; onItemClick and reloadDetail use it to choose the
     * detail endpoint and purchase screens, and onItemClick handles only 1, 2, 5, 7 and 8.
     */
    private int type;
    //分享的链接和内容
    private String share_url;
    private String share_content;
    //是否已购买
    private int isBuy;
    //底部的喜欢、评论部分
    private LinearLayout home_video_like_ll, home_video_comment_ll;

    /**
     * Index of the last clicked like item, kept so onHomeVideoEvent can update that same entry
     * when a purchase or unlock screen reports back.
     */
    private int position_temp;
    /**
     * Set only by the TAG_VIDEO_INTRO branch of handleMsg; setVideo reads its title while hv is
     * still null.
     */
    private VideoIntro intro;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_home_new_video);
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so onHomeVideoEvent receives events only
        // between those two calls.
        EventBus.getDefault().register(this);
        token = SharedPreferencesUtil.getToken(this);
        a_id = getIntent().getStringExtra("a_id");
        type = getIntent().getIntExtra("type", 0);
        isBuy = getIntent().getIntExtra("isBuy", 0);
        a_pic = getIntent().getStringExtra("a_pic");
        // A missing share extra becomes an empty string, so ShareActivity gets "" rather than null
        // from this page.
        share_url = getIntent().getStringExtra("weixin_share_url") == null ? ""
                : getIntent().getStringExtra("weixin_share_url");
        share_content = getIntent().getStringExtra("weixin_share_content") == null ? ""
                : getIntent().getStringExtra("weixin_share_content");
        mNiceVideoPlayer = findViewById(R.id.nice_video_player);
        likeRecyclerView = findViewById(R.id.home_video_like_rv);
        commentRecyclerView = findViewById(R.id.home_video_comment_rv);
        home_video_title = findViewById(R.id.home_video_title);
        home_video_time = findViewById(R.id.home_video_time);
        home_video_text = findViewById(R.id.home_video_text);
        home_video_all_time = findViewById(R.id.home_video_all_time);
        home_video_content = findViewById(R.id.home_video_content);
        home_video_look = findViewById(R.id.home_video_look);
        home_video_collection = findViewById(R.id.home_video_collection);
        home_video_back = findViewById(R.id.home_video_back);
        home_video_back.setOnClickListener(this);
        home_video_like_ll = findViewById(R.id.home_video_like_ll);
        home_video_comment_ll = findViewById(R.id.home_video_comment_ll);
        // The like list gets only its decoration here; its layout manager and adapter are set when
        // a detail response arrives, because likeAdapter is rebuilt each time.
        likeRecyclerView.addItemDecoration(new MyItemDecoration());
        commentAdapter = new VideoCommentAdapter(HomeNewVideoActivity.this, commentList);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(HomeNewVideoActivity.this));
        commentRecyclerView.addItemDecoration(new MyItemDecoration());
        commentRecyclerView.setAdapter(commentAdapter);
        // Only the intro request goes out at start; the detail endpoints are called only after a
        // like item is clicked or an EventBus event triggers a reload.
        getIntro();
    }

    private void getList() {
    }

    private void getIntro() {
        // Sends token and a_id as POST values; the reply reaches handleMsg under TAG_VIDEO_INTRO.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(TagConfig.TAG_VIDEO_INTRO, "https://api.example/API/TeachTrain/course_intro", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * This method requires intro to be loaded, because the title is read from it until a detail
     * response (86) has set hv. isCollect must be set before the call so the
     * controller starts with the right collect icon.
     */
    private void setVideo(final String videoUrl) {
        Log.e(TAG, "setVideo: " + videoUrl);
        // A null URL skips the whole player setup and only shows the back button and a
        // deleted-video toast.
        if (videoUrl != null) {
            mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
            mNiceVideoPlayer.setUp(videoUrl, null);
            // A new controller is made on each call, and the callbacks below capture this
            // instance, so collect taps change this controller's icon.
            final TxVideoPlayerController controller = new TxVideoPlayerController(HomeNewVideoActivity.this);
            controller.setTitle(hv != null ? hv.getA_title() : intro.getData().getInfo().getA_title());
            controller.setListenImage(true);
            // shouchang marks the item as collected and shouchang_sp as not collected; collectBut
            // switches between the same two images.
            if (isCollect) {
                controller.setCollectImage(R.mipmap.shouchang);
            } else {
                controller.setCollectImage(R.mipmap.shouchang_sp);
            }
            controller.setLenght(98000L);
            // The cover comes from the a_pic Intent extra, not from a response, so it stays the
            // same after switching to another like item.
            Glide.with(HomeNewVideoActivity.this).load(a_pic).into(controller.imageView());
            mNiceVideoPlayer.setController(controller);
            mNiceVideoPlayer.setBackController(new BackController() {
                @Override
                public void backBut() {
                    HomeNewVideoActivity.this.finish();
                }

                @Override
                public void listenBut() {
                    ToastUtil.showToast(HomeNewVideoActivity.this, "暂无音频播放");
                }

                @Override
                public void collectBut() {
                    // The icon and isCollect change at once, before the server answers; the
                    // TAG_COLLECT and TAG_COLLECT_CANCEL branches of handleMsg only show a toast
                    // and leave the flag as it is.
                    if (!isCollect) {
                        //点击收藏文章
                        SetPostCollect.setCollect(HomeNewVideoActivity.this, a_id, token, leixing,
                                hv != null ? hv.getA_title() : intro.getData().getInfo().getA_title());
                        controller.setCollectImage(R.mipmap.shouchang);
                        isCollect = true;
                    } else {
                        SetPostCollect.setCancelCollect(HomeNewVideoActivity.this, a_id, token, leixing);
                        controller.setCollectImage(R.mipmap.shouchang_sp);
                        isCollect = false;
                    }
                }

                @Override
                public void isBuyBut() {
                    // Starts playback of the URL passed to setUp above.
                    mNiceVideoPlayer.start();
                }

                @Override
                public void shareBut() {
                    // Passes the share link and text read in init together with a_id, which
                    // onItemClick may have switched to a like item's id.
                    Intent intent = new Intent(HomeNewVideoActivity.this, ShareActivity.class);
                    intent.putExtra("weixin_share_url", share_url);
                    intent.putExtra("weixin_share_content", share_content);
                    intent.putExtra("shareType", ShareType.JiaoCai);
                    intent.putExtra("shareId", a_id);
                    HomeNewVideoActivity.this.startActivity(intent);
                }

                @Override
                public void touScreen() {
                    Intent intent = new Intent(HomeNewVideoActivity.this, ScreenActivity.class);
                    // The cast screen receives the same URL this controller was set up with.
                    intent.putExtra("url", videoUrl);
                    HomeNewVideoActivity.this.startActivity(intent);
                }

                @Override
                public void tryWatchStartBtn() {

                }

                @Override
                public void tryWatchOverReply() {

                }

                @Override
                public void overJoinSingleBuy() {

                }

                @Override
                public void tryWatchStartSVipBtn() {

                }


                @Override
                public void tryWatchOverSVipBtn() {

                }

                @Override
                public void tryWatchVideoPageReply() {

                }
            });
        } else {
            home_video_back.setVisibility(View.VISIBLE);
            ToastUtil.showToast(this, "该视频已删除");
        }
    }

    /**
     * Each detail request sends the same token and a_id and replies under TAG_JIAOCAI_VIDEO, so
     * handleMsg treats all five requests alike; only the endpoint differs.
     */
    private void getJiaoCaiData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(TagConfig.TAG_JIAOCAI_VIDEO, "https://api.example/API/Jiaocai/jiaocaisp", map, dialog, HTTP_METHOD.POST);
    }

    private void getOMeiData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(TagConfig.TAG_JIAOCAI_VIDEO, "https://api.example/API/Ketang/ketangsp", map, dialog, HTTP_METHOD.POST);
    }

    private void getFenJiData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(TagConfig.TAG_JIAOCAI_VIDEO, "https://api.example/API/Yuedu/yuedusp", map, dialog, HTTP_METHOD.POST);
    }

    private void getJieRiData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(TagConfig.TAG_JIAOCAI_VIDEO, "https://api.example/API/Huodong/huodongsp", map, dialog, HTTP_METHOD.POST);
    }

    private void getXiangMuData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(TagConfig.TAG_JIAOCAI_VIDEO, "https://api.example/API/Xiangmu/xiangmusp", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View view) {
        // Only the back view is handled; any other id falls through without action.
        switch (view.getId()) {
            case R.id.home_video_back:
                finish();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Every response is logged before dispatch, and a tag with no case below is ignored.
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            //收藏
            case TagConfig.TAG_COLLECT:
                // In every branch, code 0 means success; any other code shows the server's msg
                // text.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    ToastUtil.showToast(HomeNewVideoActivity.this, "收藏成功");
                } else {
                    ToastUtil.showToast(HomeNewVideoActivity.this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;

            //取消收藏
            case TagConfig.TAG_COLLECT_CANCEL:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    ToastUtil.showToast(HomeNewVideoActivity.this, "取消收藏成功");
                } else {
                    ToastUtil.showToast(HomeNewVideoActivity.this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;

            //视频详情
            case TagConfig.TAG_JIAOCAI_VIDEO:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // The data object is read here for the like_list and pinglun_list arrays,
                    // while hv is parsed from the whole response.
                    JSONObject object = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data");
                    hv = JsonUtil.getJiaoCaiVideo(getJsonFromMsg(msg));
                    home_video_title.setText(hv.getA_title());
                    home_video_time.setText(hv.getCreatetime());
                    home_video_all_time.setText(hv.getShichang() == null ? "0分钟" : hv.getShichang());
                    home_video_content.setText(hv.getDescription());
                    home_video_look.setText(hv.getRead_num());
                    home_video_collection.setText(hv.getShoucang_num());
                    // Any value other than "0" counts as collected; this must run before setVideo
                    // below so the new controller starts with the right icon.
                    isCollect = !hv.getIf_shoucang().equals("0");
                    // Clearing before the refill makes the adapter show only the latest response
                    // instead of adding to the previous items.
                    likeList.clear();
                    // An empty like_list hides the whole like section.
                    if (JsonUtil.getHomeVideoLikeList(object.getJSONArray("like_list")).size() == 0) {
                        home_video_like_ll.setVisibility(View.GONE);
                    } else {
                        home_video_like_ll.setVisibility(View.VISIBLE);
                    }

                    // The array is parsed again here to get the items themselves.
                    likeList.addAll(JsonUtil.getHomeVideoLikeList(object.getJSONArray("like_list")));
                    likeAdapter = new VideoLikeAdapter(HomeNewVideoActivity.this, likeList);
                    likeRecyclerView.setLayoutManager(new LinearLayoutManager(HomeNewVideoActivity.this));
                    likeRecyclerView.setAdapter(likeAdapter);
                    likeAdapter.setOnItemClickListener(this);

                    commentList.clear();
                    // Hides the comment section when pinglun_list parses to zero entries.
                    if (JsonUtil.getHomeVideoLikeList(object.getJSONArray("pinglun_list")).size() == 0) {
                        home_video_comment_ll.setVisibility(View.GONE);
                    } else {
                        home_video_comment_ll.setVisibility(View.VISIBLE);
                    }
                    commentList.addAll(JsonUtil.getCommentList(object.getJSONArray("pinglun_list")));
                    commentAdapter.notifyDataSetChanged();

                    // Restarts the player with this item's file address; hv is now set, so the
                    // controller title comes from it.
                    setVideo(hv.getFj_drss());

                } else {
                    ToastUtil.showToast(HomeNewVideoActivity.this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            //课程简介
            case TagConfig.TAG_VIDEO_INTRO:
                Log.e("swt", "handleMsg: " + getJsonFromMsg(msg));
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // Parsed with Gson into VideoIntro, whereas the detail branch uses fastjson
                    // through JsonUtil.
                    intro = new Gson().fromJson(getJsonFromMsg(msg), VideoIntro.class);
                    // kc_video from the intro becomes the first video this page plays.
                    setVideo(intro.getData().getInfo().getKc_video());
                } else {
                    ToastUtil.showToast(HomeNewVideoActivity.this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared player whenever the page leaves the foreground.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player manager sees the back press first; when it returns true it has handled the
        // press and the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Saved for onHomeVideoEvent, which updates this entry after a purchase screen reports
        // back.
        position_temp = position;
        // The current player is released before any branch, so playback stops even when a purchase
        // screen opens instead of a new video.
        mNiceVideoPlayer.releasePlayer();
        // For types 1, 2 and 5 the checks run in this order: already bought, single purchase only,
        // SVIP account or unlocked item, shareable to unlock, free price, and otherwise the
        // combined SVIP or single purchase screen. For example, an item with if_buy "0", only_buy
        // "0", unlock "0", is_shareweixin "0" and buy_price "0.00" on a non-SVIP account reaches
        // the free-price check and loads its detail directly.
        if (type == 1) {
            // a_id switches to the clicked item before any request or Intent, so the detail call
            // and any later collect or share use the new id.
            a_id = likeList.get(position).getA_id();
            leixing = "1";
            Intent intent = new Intent();
            if ("1".equals(likeList.get(position).getIf_buy())) {
                getJiaoCaiData();
            } else {
                if ("1".equals(likeList.get(position).getOnly_buy())) {
                    intent.setClass(HomeNewVideoActivity.this, SingleBuyActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("type", 1);
                    intent.putExtra("BuyPrice", likeList.get(position).getBuy_price());
                    intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                    startActivity(intent);
                } else if ("1".equals(SharedPreferencesUtil.getIsSVIP(HomeNewVideoActivity.this))
                        || "1".equals(likeList.get(position).getUnlock())) {
                    getJiaoCaiData();
                } else if ("1".equals(likeList.get(position).getIs_shareweixin())) {
                    intent.setClass(HomeNewVideoActivity.this, BuyDialogShareActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("type", 1);
                    intent.putExtra("price", likeList.get(position).getBuy_price());
                    // This screen receives both PageFather and SingleBuyPageFather with the same
                    // value, and its price goes under "price" rather than "BuyPrice".
                    intent.putExtra("PageFather", "HomeVideoActivity");
                    intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                    startActivity(intent);
                } else if ("0.00".equals(likeList.get(position).getBuy_price())
                        || "0".equals(likeList.get(position).getBuy_price())
                        || "0.0".equals(likeList.get(position).getBuy_price())) {
                    getJiaoCaiData();
                } else {
                    intent.setClass(HomeNewVideoActivity.this, SVipAndSingleBuyActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("type", 1);
                    intent.putExtra("BuyPrice", likeList.get(position).getBuy_price());
                    intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                    startActivity(intent);
                }
            }

        } else if (type == 2) {
            a_id = likeList.get(position).getA_id();
            leixing = "2";
            Intent intent = new Intent();
            if ("1".equals(likeList.get(position).getIf_buy())) {
                getOMeiData();
            } else {
                if ("1".equals(likeList.get(position).getOnly_buy())) {
                    intent.setClass(HomeNewVideoActivity.this, SingleBuyActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("type", 2);
                    intent.putExtra("BuyPrice", likeList.get(position).getBuy_price());
                    intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                    startActivity(intent);
                } else if ("1".equals(SharedPreferencesUtil.getIsSVIP(HomeNewVideoActivity.this))
                        || "1".equals(likeList.get(position).getUnlock())) {
                    getOMeiData();
                } else if ("1".equals(likeList.get(position).getIs_shareweixin())) {
                    intent.setClass(HomeNewVideoActivity.this, BuyDialogShareActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("type", 2);
                    intent.putExtra("price", likeList.get(position).getBuy_price());
                    intent.putExtra("PageFather", "HomeVideoActivity");
                    intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                    startActivity(intent);
                } else if ("0.00".equals(likeList.get(position).getBuy_price())
                        || "0".equals(likeList.get(position).getBuy_price())
                        || "0.0".equals(likeList.get(position).getBuy_price())) {
                    getOMeiData();
                } else {
                    intent.setClass(HomeNewVideoActivity.this, SVipAndSingleBuyActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("type", 2);
                    intent.putExtra("BuyPrice", likeList.get(position).getBuy_price());
                    intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                    startActivity(intent);
                }
            }
        } else if (type == 5) {
            a_id = likeList.get(position).getA_id();
            leixing = "5";
            Intent intent = new Intent();
            if ("1".equals(likeList.get(position).getIf_buy())) {
                getFenJiData();
            } else {
                if ("1".equals(likeList.get(position).getOnly_buy())) {
                    intent.setClass(HomeNewVideoActivity.this, SingleBuyActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("type", 5);
                    intent.putExtra("BuyPrice", likeList.get(position).getBuy_price());
                    intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                    startActivity(intent);
                } else if ("1".equals(SharedPreferencesUtil.getIsSVIP(HomeNewVideoActivity.this))
                        || "1".equals(likeList.get(position).getUnlock())) {
                    getFenJiData();
                } else if ("1".equals(likeList.get(position).getIs_shareweixin())) {
                    intent.setClass(HomeNewVideoActivity.this, BuyDialogShareActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("type", 5);
                    intent.putExtra("price", likeList.get(position).getBuy_price());
                    intent.putExtra("PageFather", "HomeVideoActivity");
                    intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                    startActivity(intent);
                } else if ("0.00".equals(likeList.get(position).getBuy_price())
                        || "0".equals(likeList.get(position).getBuy_price())
                        || "0.0".equals(likeList.get(position).getBuy_price())) {
                    getFenJiData();
                } else {
                    intent.setClass(HomeNewVideoActivity.this, SVipAndSingleBuyActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("type", 5);
                    intent.putExtra("BuyPrice", likeList.get(position).getBuy_price());
                    intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                    startActivity(intent);
                }
            }
        } else if (type == 7) {
            a_id = likeList.get(position).getA_id();
            leixing = "7";
            // Types 7 and 8 skip every purchase check, set isBuy to 1 and load the detail
            // directly.
            isBuy = 1;
            getJieRiData();
        } else if (type == 8) {
            a_id = likeList.get(position).getA_id();
            leixing = "8";
            isBuy = 1;
            getXiangMuData();
        }

    }

    /**
     * Runs on the main thread, so it can change likeList and start requests the same way the UI
     * code does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeVideoEvent(HomeVideoEvent event) {
        LogBaseInfo("onHomeVideoEvent: " + event.getMessage());
        // Only the unlocked and single-purchase-success messages change anything; the shared and
        // unlock-failed messages are logged and then ignored.
        switch (event.getMessage().toString()) {
            case "已分享":
                break;
            case "已解锁":
                // The item at position_temp is updated in place, so that index must still point
                // into likeList. The reload uses the detail endpoint that matches type.
                likeList.get(position_temp).setUnlock("1");
                reloadDetail();
                break;
            case "HomeVideoActivity单次购买成功":
                // Setting if_buy to "1" makes a later click on this item go straight to the detail
                // request.
                likeList.get(position_temp).setIf_buy("1");
                reloadDetail();
                break;
            case "解锁失败":
                break;
        }
    }

    /**
     * Type 1 maps to the Jiaocai request and 5 to the Yuedu request; every other value falls
     * through to the Ketang request.
     */
    private void reloadDetail() {
        if (type == 1) {
            getJiaoCaiData();
        } else if (type == 5) {
            getFenJiData();
        } else {
            getOMeiData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init; without it EventBus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
