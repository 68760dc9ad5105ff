/*
 * Plays one lesson video picked by an id and a category code from the launching Intent, and shows
 * its details, a list of related videos and a comment list. init reads the extras, binds the
 * views, picks one of five fetch methods by type and starts a 500 ms polling loop that samples the
 * playback position. Replies to this screen's requests come back into handleMsg keyed by their
 * TagConfig tag. The video-detail reply fills the views, rebuilds the related list and only then
 * sets up the player through setVideo. Tapping a related video either reloads the page in place
 * for the new id or opens a purchase or share screen, and EventBus events from those screens
 * trigger a reload; on destroy the last sampled position is reported as study time.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareVideoActivity;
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
import com.galtavia.yingpu.bean.poster.PosterLearnTimeBean;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.pop.PosterOverClassDialog;
import com.galtavia.yingpu.utils.KeyboardUtils;
import com.galtavia.yingpu.utils.SetPostCollect;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.video.BackController;
import com.galtavia.yingpu.video.NVPCompleteListener;
import com.galtavia.yingpu.video.NiceVideoPlayer;
import com.galtavia.yingpu.video.NiceVideoPlayerManager;
import com.galtavia.yingpu.video.TxVideoPlayerController;
import com.galtavia.yingpu.view.RecyclerViewForScrollView;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also receives related-video row taps through OnRecyclerViewItemClickListener, which each new
 * likeAdapter forwards to onItemClick, while onClick handles the views that init registers with
 * setOnClickListener(this).
 */
public class HomeVideoActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    /**
     * Read once in init and sent with every detail, comment and collect request built here;
     * getOverDialogData and setStudyTime read it again from preferences instead.
     */
    private String token;
    //传过来的值
    private String a_id;
    //传过来的值
    private String a_pic;
    //传过来的值
    private String big_pic;
    //传过来的值
    private int type;
    //传过来的值
    private String a_title;
    //传过来的值
    private String c_name;
    /**
     * String form of type, assigned just before each fetch and passed as the category argument to
     * the collect and cancel-collect calls.
     */
    private String leixing;
    //教材、欧美是否购买
    private int isBuy;
    //传过来的值
    private String shareweb;
    //传过来的值
    private String share_url;
    //传过来的值
    private String share_content;

    private NiceVideoPlayer mNiceVideoPlayer;
    //评论输入框
    private EditText end_comment_ed;
    private RecyclerViewForScrollView likeRecyclerView;
    private RecyclerViewForScrollView commentRecyclerView;
    //标题
    private TextView home_video_title;
    //时间
    private TextView home_video_time;
    //播放次数
    private TextView home_video_text;
    //内容
    private TextView home_video_content;
    //播放量
    private TextView home_video_look;
    //收藏量
    private TextView home_video_collection;
    //是否收藏
    private Boolean isCollect = false;
    //返回键
    private RelativeLayout home_video_back;
    //喜欢
    private LinearLayout home_video_like_ll;
    //评论
    private LinearLayout home_video_comment_ll;
    //无留言显示
    private TextView home_video_comment_null_tv;
    //评论按钮
    private ImageView home_video_comment_iv;

    /**
     * Backing list for likeAdapter, cleared and refilled on each detail reply; onItemClick and
     * onHomeVideoEvent index into it by row position, so it must still hold the rows that were on
     * screen when the tap happened.
     */
    private List<HomeLikeBean> likeList = new ArrayList<>();
    /**
     * Shared with the commentAdapter created once in init; replies clear and refill this same list
     * and then notify, rather than replacing it, so that adapter keeps seeing current data.
     */
    private List<CommentListBean> commentList = new ArrayList<>();
    /**
     * Refers to the most recently opened comment popup; showCommentPopWindow replaces it each time
     * the comment button is tapped.
     */
    private PopupWindow popupWindow;
    /**
     * Null until the first successful detail reply; setVideo, the collect callback and the
     * course-end dialog read its title, so they depend on that reply having arrived.
     */
    private HomeVideoBean hv;
    /**
     * Rebuilt on every detail reply instead of being created once like commentAdapter.
     */
    private VideoLikeAdapter likeAdapter;
    private VideoCommentAdapter commentAdapter;
    //点击的位置
    private int position_temp;
    private EditText live_comment_ed;
    //留言是否匿名
    private Boolean isChed = false;

    /**
     * Supplies the layout whose views init then looks up with findViewById.
     */
    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_home_video);
    }

    /**
     * Registers with EventBus before anything else so unlock and purchase results are received
     * until onDestroy unregisters. The detail request is only issued here; its reply fills the
     * views and sets up the player in handleMsg. commentAdapter is bound to commentList now so
     * that reply can refresh it in place, and the watch-time loop is started at the end.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        token = SharedPreferencesUtil.getToken(this);
        a_id = getIntent().getStringExtra("a_id");
        type = getIntent().getIntExtra("type", 0);
        isBuy = getIntent().getIntExtra("isBuy", 0);
        a_pic = getIntent().getStringExtra("a_pic");
        big_pic = getIntent().getStringExtra("big_pic");
        a_title = getIntent().getStringExtra("a_title");
        c_name = getIntent().getStringExtra("c_name");
        shareweb = getIntent().getStringExtra("shareweb");
        // Null share extras become empty strings, so the share screen opened from shareBut always
        // gets non-null values.
        share_url = getIntent().getStringExtra("weixin_share_url") == null ? "" : getIntent().getStringExtra("weixin_share_url");
        share_content = getIntent().getStringExtra("weixin_share_content") == null ? "" : getIntent().getStringExtra("weixin_share_content");
        //初始化
        mNiceVideoPlayer = findViewById(R.id.nice_video_player);
        likeRecyclerView = findViewById(R.id.home_video_like_rv);
        commentRecyclerView = findViewById(R.id.home_video_comment_rv);
        home_video_title = findViewById(R.id.home_video_title);
        home_video_time = findViewById(R.id.home_video_time);
        home_video_text = findViewById(R.id.home_video_text);
        home_video_content = findViewById(R.id.home_video_content);
        home_video_look = findViewById(R.id.home_video_look);
        home_video_collection = findViewById(R.id.home_video_collection);
        home_video_back = findViewById(R.id.home_video_back);
        home_video_back.setOnClickListener(this);
        home_video_like_ll = findViewById(R.id.home_video_like_ll);
        home_video_comment_iv = findViewById(R.id.home_video_comment_iv);
        home_video_comment_iv.setOnClickListener(this);
        home_video_comment_ll = findViewById(R.id.home_video_comment_ll);
        home_video_comment_null_tv = findViewById(R.id.home_video_comment_null_tv);
        // Same type-to-fetch mapping as in the comment-success branch of handleMsg; both set
        // leixing before fetching. For example, type 5 sets leixing to "5" and posts token and
        // a_id to the Yuedu endpoint.
        if (type == 1) {
            leixing = "1";
            getJiaoCaiData();
        } else if (type == 2) {
            leixing = "2";
            getOMeiData();
        } else if (type == 5) {
            leixing = "5";
            getFenJiData();
        } else if (type == 7) {
            leixing = "7";
            getJieRiData();
        } else if (type == 8) {
            leixing = "8";
            getXiangMuData();
        }

        // Created only once; later detail replies update commentList and call notifyDataSetChanged
        // on this adapter.
        commentAdapter = new VideoCommentAdapter(this, commentList);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentRecyclerView.setAdapter(commentAdapter);
        //开始计算看视频时间
        openWatchTimeListener();
    }

    //视频
    private void setVideo(final String videoUrl) {
        // Called from the detail reply with hv's file address, so hv is already set. A null
        // address is treated as a deleted video: the back button is made visible and a toast is
        // shown instead of configuring the player. Each call builds a new controller and callback
        // set, so a reload after a related-video tap or a new comment reapplies the current title
        // and collect state.
        if (videoUrl != null) {
            mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
            mNiceVideoPlayer.setUp(videoUrl, null);
            final TxVideoPlayerController controller = new TxVideoPlayerController(this);
            controller.setTitle(hv.getA_title());
            controller.setListenImage(false);
            // isCollect was just derived from the reply's if_shoucang field, so the icon matches
            // the server's state for this video.
            if (isCollect) {
                controller.setCollectImage(R.mipmap.shouchang);
            } else {
                controller.setCollectImage(R.mipmap.shouchang_sp);
            }
            controller.setLenght(98000);
            // The cover is loaded only when big_pic is longer than five characters; null, empty or
            // very short values leave the controller image as it is.
            if (big_pic != null && big_pic.length() > 5) {
                Glide.with(this).load(big_pic).into(controller.imageView());
            }
            //给mNiceVideoPlayer设置自定义的控制器
            mNiceVideoPlayer.setController(controller);
            // Controller button callbacks: back finishes the screen, collect toggles, the screen
            // button opens ScreenActivity with the same URL, share opens ShareVideoActivity, and
            // the buy button just starts playback. The try-watch and single-buy hooks do nothing
            // on this screen.
            mNiceVideoPlayer.setBackController(new BackController() {
                @Override
                public void backBut() {
                    finish();
                }

                @Override
                public void listenBut() {
                    //听音频
                    ToastUtil.showToast(HomeVideoActivity.this, "暂无音频播放");
                }

                @Override
                public void collectBut() {
                    // The icon and isCollect change as soon as the request is issued, not when a
                    // reply arrives.
                    if (!isCollect) {
                        SetPostCollect.setCollect(HomeVideoActivity.this, a_id, token, leixing, hv.getA_title());
                        controller.setCollectImage(R.mipmap.shouchang);
                        isCollect = true;
                    } else {
                        SetPostCollect.setCancelCollect(HomeVideoActivity.this, a_id, token, leixing);
                        controller.setCollectImage(R.mipmap.shouchang_sp);
                        isCollect = false;
                    }
                }

                @Override
                public void touScreen() {
                    Intent intent = new Intent(HomeVideoActivity.this, ScreenActivity.class);
                    intent.putExtra("url", videoUrl);
                    startActivity(intent);
                }

                @Override
                public void shareBut() {
                    // Sends the category fixed to the teaching-material share type and page
                    // constants, whatever the current type is.
                    Intent linIntent = new Intent(HomeVideoActivity.this, ShareVideoActivity.class);
                    linIntent.putExtra("weixin_share_url", share_url);
                    linIntent.putExtra("weixin_share_content", share_content);
                    linIntent.putExtra("shareType", ShareType.JiaoCai);
                    linIntent.putExtra("shareId", a_id);
                    linIntent.putExtra("module_class_iv", a_pic);
                    linIntent.putExtra("module_title", a_title);
                    linIntent.putExtra("a_id", a_id);
                    linIntent.putExtra("c_name", c_name);
                    linIntent.putExtra("shareHaiBaoPage", ShareType.ShareVideoActivity_Page_TeachingMaterial);
                    linIntent.putExtra("shareHaiBaoModule", ShareType.ShareVideoActivity_TeachingMaterial);
                    startActivity(linIntent);
                }

                @Override
                public void isBuyBut() {
                    mNiceVideoPlayer.start();
                }

                @Override
                public void tryWatchStartBtn() {

                }

                @Override
                public void tryWatchOverReply() {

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

                @Override
                public void overJoinSingleBuy() {

                }
            });
            // When playback finishes, the course-end copy is requested; its reply under
            // TAG_POSTER_OVER_TEXT opens PosterOverClassDialog.
            mNiceVideoPlayer.setOnCompleteListener(new NVPCompleteListener() {
                @Override
                public void videoComplete() {
                    LogBaseInfo("结束啦");
                    getOverDialogData();
                }
            });
        } else {
            home_video_back.setVisibility(View.VISIBLE);
            ToastUtil.showToast(this, "该视频已删除");
        }
    }

    //获取教材信息
    private void getJiaoCaiData() {
        // All five fetchers post the same two fields, token and a_id, to different endpoints but
        // share TAG_JIAOCAI_VIDEO, so one handleMsg branch parses every category's reply the same
        // way.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(TagConfig.TAG_JIAOCAI_VIDEO, "https://api.example/API/Jiaocai/jiaocaisp", map, dialog, HTTP_METHOD.POST);
    }

    //获取欧美视频信息
    private void getOMeiData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(TagConfig.TAG_JIAOCAI_VIDEO, "https://api.example/API/Ketang/ketangsp", map, dialog, HTTP_METHOD.POST);
    }

    //获取分级信息
    private void getFenJiData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(TagConfig.TAG_JIAOCAI_VIDEO, "https://api.example/API/Yuedu/yuedusp", map, dialog, HTTP_METHOD.POST);
    }

    //获取节日信息
    private void getJieRiData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(TagConfig.TAG_JIAOCAI_VIDEO, "https://api.example/API/Huodong/huodongsp", map, dialog, HTTP_METHOD.POST);
    }

    //获取项目信息
    private void getXiangMuData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(TagConfig.TAG_JIAOCAI_VIDEO, "https://api.example/API/Xiangmu/xiangmusp", map, dialog, HTTP_METHOD.POST);
    }

    //发表评论
    private void setPingLun(String cryptonym) {
        // The parameter carries the trimmed comment text and is sent as content; the separate
        // cryptonym field is "1" when the anonymity box was checked in the popup and "0"
        // otherwise.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        map.put("content", cryptonym);
        if (isChed) {
            LogBaseInfo("niming=1");
            map.put("cryptonym", "1");
        } else {
            LogBaseInfo("niming=0");
            map.put("cryptonym", "0");
        }
        // The reply arrives as TAG_TEACH_MATERIAL_PING_LUN, and on success handleMsg re-fetches
        // the detail so the new comment shows.
        getData(TagConfig.TAG_TEACH_MATERIAL_PING_LUN, "https://api.example/API/Textbook/add_message", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View view) {
        // Only the back layout and the comment button are registered with this listener in init;
        // any other id falls through without action.
        switch (view.getId()) {
            case R.id.home_video_comment_iv:
                showCommentPopWindow();
                break;
            case R.id.home_video_back:
                finish();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        // msg.what is the tag passed to getData. JsonUtil.getCode returning 0 marks success for
        // every tag here except the course-end text, whose bean compares its code with the string
        // "0000".
        switch (msg.what) {
            case TagConfig.TAG_COLLECT:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    ToastUtil.showToast(this, "收藏成功");
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_COLLECT_CANCEL:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    ToastUtil.showToast(this, "取消收藏成功");
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_TEACH_MATERIAL_PING_LUN:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    ToastUtils.ShowSystemToast(this, "评论成功");
                    // Re-fetching the whole detail after a comment also rebuilds the related list
                    // and the player, not just the comment list.
                    if (type == 1) {
                        leixing = "1";
                        getJiaoCaiData();
                    } else if (type == 2) {
                        leixing = "2";
                        getOMeiData();
                    } else if (type == 5) {
                        leixing = "5";
                        getFenJiData();
                    } else if (type == 7) {
                        leixing = "7";
                        getJieRiData();
                    } else if (type == 8) {
                        leixing = "8";
                        getXiangMuData();
                    }
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_JIAOCAI_VIDEO:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // data is the reply's data object and supplies the two arrays below; hv is
                    // parsed separately from the full reply by JsonUtil.
                    JSONObject data = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data");
                    hv = JsonUtil.getJiaoCaiVideo(getJsonFromMsg(msg));
                    home_video_title.setText(hv.getA_title());
                    home_video_time.setText(hv.getCreatetime());
                    home_video_time.setText(hv.getShichang() == null ? "时长：0分钟" : "时长：" + hv.getShichang());
                    // A null read count shows as zero plays; otherwise the count is placed before
                    // the plays suffix, so "35" becomes "35次播放".
                    home_video_text.setText(hv.getRead_num() == null ? "0次播放" : hv.getRead_num() + "次播放");
                    home_video_content.setText(hv.getDescription());
                    home_video_look.setText(hv.getRead_num());
                    home_video_collection.setText(hv.getShoucang_num());
                    // Any if_shoucang value other than "0" counts as collected; the field must be
                    // present, because calling equals on null throws a NullPointerException.
                    isCollect = !hv.getIf_shoucang().equals("0");
                    c_name = hv.getC_name();
                    //喜欢列表
                    likeList.clear();
                    List<HomeLikeBean> homeVideoLikeList = JsonUtil.getHomeVideoLikeList(data.getJSONArray("like_list"));
                    // The whole like section is hidden when like_list parses to no items and shown
                    // again on a later reply that has some.
                    boolean isNullLike = homeVideoLikeList.size() == 0;
                    if (isNullLike) {
                        home_video_like_ll.setVisibility(View.GONE);
                    } else {
                        home_video_like_ll.setVisibility(View.VISIBLE);
                    }
                    likeList.addAll(JsonUtil.getHomeVideoLikeList(data.getJSONArray("like_list")));
                    // A new adapter and layout manager are bound on every reply, and the item
                    // click listener is reattached to the new adapter so taps keep reaching
                    // onItemClick.
                    likeAdapter = new VideoLikeAdapter(this, likeList);
                    likeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    likeRecyclerView.setAdapter(likeAdapter);
                    likeAdapter.setOnItemClickListener(this);
                    //评论列表
                    commentList.clear();
                    List<HomeLikeBean> commentListBeans = JsonUtil.getHomeVideoLikeList(data.getJSONArray("pinglun_list"));
                    // The empty-comments label is shown when pinglun_list has no entries and
                    // hidden otherwise.
                    boolean isNullComment = commentListBeans.size() == 0;
                    if (isNullComment) {
                        home_video_comment_null_tv.setVisibility(View.VISIBLE);
                    } else {
                        home_video_comment_null_tv.setVisibility(View.GONE);
                    }
                    // Refilling the shared list and notifying keeps the adapter from init in use
                    // rather than binding a new one.
                    commentList.addAll(JsonUtil.getCommentList(data.getJSONArray("pinglun_list")));
                    commentAdapter.notifyDataSetChanged();
                    // The player is set up last, after hv and isCollect are updated, because
                    // setVideo reads both.
                    setVideo(hv.getFj_drss());
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }

                break;
            case TagConfig.TAG_POSTER_OVER_TEXT:
                // Parsed with Gson rather than JsonUtil; a null bean or any code other than "0000"
                // gives a load-failure toast instead of the dialog.
                PosterLearnTimeBean posterLearnTimeBean = new Gson().fromJson(getJsonFromMsg(msg), PosterLearnTimeBean.class);
                if (null != posterLearnTimeBean && "0000".equals(posterLearnTimeBean.getCode())) {
                    PosterOverClassDialog posterOverClassDialog = new PosterOverClassDialog();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    posterOverClassDialog.setContent(this, posterLearnTimeBean, 2);
                    // Reads hv's title, which is set because this request is sent only from the
                    // completion callback that setVideo installs after a detail reply.
                    posterOverClassDialog.setClassInfo(a_pic, hv.getA_title(), "", "");
                    posterOverClassDialog.setShareInfo(a_id, shareweb, hv.getA_title());
                    posterOverClassDialog.show(fragmentTransaction, "");
                } else {
                    ToastUtil.showToast(this, "网络加载失败");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player managed by NiceVideoPlayerManager when the screen stops; the
        // watch-time Handler loop is not stopped here and keeps running until onDestroy.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // If the player manager reports that it handled back, the activity is not finished.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position_temp remembers the tapped row so later EventBus results can mark that row
        // bought or unlocked; releasePlayer stops the current playback before any reload or
        // navigation.
        position_temp = position;
        mNiceVideoPlayer.releasePlayer();
        // For types 1, 2 and 5 the same gate runs in order: bought reloads here;
        // single-purchase-only opens SingleBuyActivity; an SVIP user or an unlocked row reloads;
        // share-to-unlock opens BuyDialogShareActivity; a zero price reloads; anything else opens
        // SVipAndSingleBuyActivity. For example, if_buy "0", only_buy "0", not SVIP, unlock "0",
        // is_shareweixin "0" and price "9.90" opens the combined purchase page.
        if (type == 1) {
            a_id = likeList.get(position).getA_id();
            leixing = "1";
            Intent intent = new Intent();
            if ("1".equals(likeList.get(position).getIf_buy())) {//已购买
                getJiaoCaiData();
            } else {
                if ("1".equals(likeList.get(position).getOnly_buy())) {
                    intent.setClass(HomeVideoActivity.this, SingleBuyActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("type", 1);
                    intent.putExtra("BuyPrice", likeList.get(position).getBuy_price());
                    intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                    startActivity(intent);
                } else {
                    if ("1".equals(SharedPreferencesUtil.getIsSVIP(HomeVideoActivity.this)) || "1".equals(likeList.get(position).getUnlock())) {
                        getJiaoCaiData();
                    } else {
                        if ("1".equals(likeList.get(position).getIs_shareweixin())) {
                            intent.setClass(HomeVideoActivity.this, BuyDialogShareActivity.class);
                            intent.putExtra("a_id", a_id);
                            intent.putExtra("type", 1);
                            intent.putExtra("price", likeList.get(position).getBuy_price());
                            intent.putExtra("PageFather", "HomeVideoActivity");
                            intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                            startActivity(intent);
                        } else {
                            // A free video is recognised only by exact string match with "0.00",
                            // "0" or "0.0"; any other spelling of zero counts as priced.
                            if ("0.00".equals(likeList.get(position).getBuy_price()) || "0".equals(likeList.get(position).getBuy_price()) || "0.0".equals(likeList.get(position).getBuy_price())) {
                                getJiaoCaiData();
                            } else {
                                intent.setClass(HomeVideoActivity.this, SVipAndSingleBuyActivity.class);
                                intent.putExtra("a_id", a_id);
                                intent.putExtra("type", 1);
                                intent.putExtra("BuyPrice", likeList.get(position).getBuy_price());
                                intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        } else if (type == 2) {
            a_id = likeList.get(position).getA_id();
            leixing = "2";
            Intent intent = new Intent();
            if ("1".equals(likeList.get(position).getIf_buy())) {//已购买
                getOMeiData();
            } else {
                if ("1".equals(likeList.get(position).getOnly_buy())) {
                    intent.setClass(HomeVideoActivity.this, SingleBuyActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("type", 2);
                    intent.putExtra("BuyPrice", likeList.get(position).getBuy_price());
                    intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                    startActivity(intent);
                } else {
                    if ("1".equals(SharedPreferencesUtil.getIsSVIP(HomeVideoActivity.this)) || "1".equals(likeList.get(position).getUnlock())) {
                        getOMeiData();
                    } else {
                        if ("1".equals(likeList.get(position).getIs_shareweixin())) {
                            intent.setClass(HomeVideoActivity.this, BuyDialogShareActivity.class);
                            intent.putExtra("a_id", a_id);
                            intent.putExtra("type", 2);
                            intent.putExtra("price", likeList.get(position).getBuy_price());
                            intent.putExtra("PageFather", "HomeVideoActivity");
                            intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                            startActivity(intent);
                        } else {
                            if ("0.00".equals(likeList.get(position).getBuy_price()) || "0".equals(likeList.get(position).getBuy_price()) || "0.0".equals(likeList.get(position).getBuy_price())) {
                                getOMeiData();
                            } else {
                                intent.setClass(HomeVideoActivity.this, SVipAndSingleBuyActivity.class);
                                intent.putExtra("a_id", a_id);
                                intent.putExtra("type", 2);
                                intent.putExtra("BuyPrice", likeList.get(position).getBuy_price());
                                intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        } else if (type == 5) {
            a_id = likeList.get(position).getA_id();
            leixing = "5";
            Intent intent = new Intent();
            if ("1".equals(likeList.get(position).getIf_buy())) {//已购买
                getFenJiData();
            } else {
                if ("1".equals(likeList.get(position).getOnly_buy())) {
                    intent.setClass(HomeVideoActivity.this, SingleBuyActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("type", 5);
                    intent.putExtra("BuyPrice", likeList.get(position).getBuy_price());
                    intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                    startActivity(intent);
                } else {
                    if ("1".equals(SharedPreferencesUtil.getIsSVIP(HomeVideoActivity.this)) || "1".equals(likeList.get(position).getUnlock())) {
                        getFenJiData();
                    } else {
                        if ("1".equals(likeList.get(position).getIs_shareweixin())) {
                            intent.setClass(HomeVideoActivity.this, BuyDialogShareActivity.class);
                            intent.putExtra("a_id", a_id);
                            intent.putExtra("type", 5);
                            intent.putExtra("price", likeList.get(position).getBuy_price());
                            intent.putExtra("PageFather", "HomeVideoActivity");
                            intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                            startActivity(intent);
                        } else {
                            if ("0.00".equals(likeList.get(position).getBuy_price()) || "0".equals(likeList.get(position).getBuy_price()) || "0.0".equals(likeList.get(position).getBuy_price())) {
                                getFenJiData();
                            } else {
                                intent.setClass(HomeVideoActivity.this, SVipAndSingleBuyActivity.class);
                                intent.putExtra("a_id", a_id);
                                intent.putExtra("type", 5);
                                intent.putExtra("BuyPrice", likeList.get(position).getBuy_price());
                                intent.putExtra("SingleBuyPageFather", "HomeVideoActivity");
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        } else if (type == 7) {
            // Types 7 and 8 skip every purchase check and reload the tapped video directly.
            a_id = likeList.get(position).getA_id();
            leixing = "7";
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
     * Delivered on the main thread. The unlock and single-purchase messages mark the row stored in
     * position_temp as unlocked or bought and then re-fetch through getOMeiData; the share and
     * unlock-failed messages and any other text do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeVideoEvent(HomeVideoEvent homeVideoEvent) {
        LogBaseInfo("onHomeVideoEvent: " + homeVideoEvent.getMessage());
        switch (homeVideoEvent.getMessage().toString()) {
            case "已解锁":
                likeList.get(position_temp).setUnlock("1");
                getOMeiData();
                break;
            case "已分享":
                break;
            case "解锁失败":
                break;
            case "HomeVideoActivity单次购买成功":
                likeList.get(position_temp).setIf_buy("1");
                getOMeiData();
                break;
            default:
                break;

        }
    }


    /**
     * Builds a new bottom popup on each tap. While it is open the activity window is half
     * transparent, and the dismiss listener restores full opacity and toggles the keyboard back.
     */
    private void showCommentPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_send_comment, null);
        //创建并显示popWindow
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_post_detail, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        darkenBackground(0.5f);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        end_comment_ed = contentView.findViewById(R.id.end_comment_ed);
        CheckBox rb = contentView.findViewById(R.id.send_comment_rb);
        // The checkbox writes into isChed, which setPingLun reads; isChed is not reset when a new
        // popup opens.
        rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                LogBaseInfo("" + b);
                if (b) {
                    isChed = true;
                } else {
                    isChed = false;
                }
            }
        });
        //显示键盘
        KeyboardUtils.toggleSoftInput(end_comment_ed);
        //关闭时恢复背景并切换键盘
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sending a comment and tapping away both end in dismissal, so this restore runs
                // in both cases.
                darkenBackground(1f);
                popupWindow.dismiss();
                KeyboardUtils.toggleSoftInput(end_comment_ed);
            }
        });
        TextView end_comment_send = contentView.findViewById(R.id.send_comment_send);
        end_comment_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field that is empty or only whitespace is rejected; the text is sent trimmed.
                if (end_comment_ed.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(HomeVideoActivity.this, "请填写内容");
                } else {
                    // The request is issued before the popup closes; the result toast and the
                    // re-fetch come later in handleMsg.
                    setPingLun(end_comment_ed.getText().toString().trim());
                    ToastUtils.ShowSystemToast(HomeVideoActivity.this, "发送中...");
                    popupWindow.dismiss();
                }

            }
        });
    }

    //设置屏幕透明度
    private void darkenBackground(Float bgcolor) {
        // Sets the alpha of the whole activity window, so 0.5 makes it half transparent and 1
        // restores it; FLAG_DIM_BEHIND is added on every call and never cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // Reports the last sampled position only if it is positive, then stops the polling loop
        // and unregisters from EventBus. The value is the playback position of the latest sample,
        // not time summed across plays, so seeking changes what is reported.
        super.onDestroy();
        if (0 < watchTimeAlready) {
            setStudyTime(watchTimeAlready);
            watchTimeAlready = 0;
        }
        clearWatchTimeListener();
        EventBus.getDefault().unregister(this);
    }

    //获取课程结束弹框数据
    private void getOverDialogData() {
        // Sends only the token; the reply carries the text shown in the course-end dialog.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        getData(TagConfig.TAG_POSTER_OVER_TEXT, "https://api.example/API/Poster/copywriter", map, dialog, HTTP_METHOD.POST);
    }

    //记录学习时长
    private void setStudyTime(long time) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        // Milliseconds become whole seconds by integer division, so a position of 125900 ms is
        // sent as "125".
        map.put("times", (time / 1000) + "");
        getData(TagConfig.TAG_POSTER_STUDYTIME, "https://api.example/API/Poster/studytime", map, null, HTTP_METHOD.POST);
    }

    //已观看的播放位置(毫秒)
    private long watchTimeAlready = 0;

    /**
     * Created with no arguments, so it is bound to the looper of the thread that builds the
     * activity, and the runnable runs on that thread.
     */
    private Handler watchTimeHandler = new Handler();
    /**
     * Every 500 ms, if the player is playing, stores its current position in milliseconds in
     * watchTimeAlready; while paused or stopped the last sample is kept. It reposts itself every
     * time, so only clearWatchTimeListener ends the loop.
     */
    private Runnable watchTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mNiceVideoPlayer.isPlaying()) {
                long pos = mNiceVideoPlayer.getCurrentPosition();
                LogBaseInfo("已经看了=" + pos / 1000);
                watchTimeAlready = pos;
            }
            watchTimeHandler.postDelayed(watchTimeRunnable, 500);
        }
    };

    //关闭监听
    private void clearWatchTimeListener() {
        // Removes pending runs of the runnable; without this call in onDestroy the loop would keep
        // posting after the screen is gone.
        watchTimeHandler.removeCallbacks(watchTimeRunnable);
    }

    //开启监听
    private void openWatchTimeListener() {
        // Posts the first run right away; each run then schedules the next.
        watchTimeHandler.post(watchTimeRunnable);
    }
}
