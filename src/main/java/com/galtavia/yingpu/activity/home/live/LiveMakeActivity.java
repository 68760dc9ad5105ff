/*
 * Detail screen for one live session, with a header (cover, title, teacher, time) above a two-tab
 * body of synopsis and interaction fragments. init reads the extras, binds views, adds the first
 * fragment and requests the session detail. handleMsg stores that reply in lvb and derives the
 * collect icon, the booking button and the purchase button from it. Later collect, uncollect and
 * booking replies update the same widgets. Clicks that read lvb depend on the detail reply having
 * arrived. onResume asks for the detail again, and a tab click or onNewIntent swaps the visible
 * fragment through index and currentTabIndex.
 */
package com.galtavia.yingpu.activity.home.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareVideoActivity;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.LiveListNewActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.base.BaseFragmentActivity;
import com.galtavia.yingpu.bean.LiveVideoBean;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.fragment.livemake.LiveMakeCommentFragment;
import com.galtavia.yingpu.fragment.livemake.LiveMakeSynopsisFragment;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SetPostCollect;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.utils.UMengUtils;

import java.util.HashMap;
import java.util.Map;

public class LiveMakeActivity extends BaseFragmentActivity {
    private static final String TAG = "LiveMakeActivity";
    private RelativeLayout mNiceVideoPlayer;
    private LinearLayout live_video_share_rl;
    private LiveMakeSynopsisFragment liveMakeSynopsisFragment; // 简介
    private LiveMakeCommentFragment liveMakeCommentFragment; // 评论
    /**
     * Indexed by tab position, matching mTabs: 0 is the synopsis fragment and 1 the comment
     * fragment.
     */
    private Fragment[] fragments;

    private TextView[] mTabs;
    private View v1;
    private View v2;

    /**
     * index is the tab just chosen and currentTabIndex the tab now shown. They differ only between
     * a tab selection and the end of the swap.
     */
    private int index;
    private int currentTabIndex;
    private String token;
    private String a_id;
    private LinearLayout live_video_collect_rl;
    private ImageView live_video_collect_iv;
    private ImageView live_video_iv;
    private RelativeLayout live_video_yuyue;
    private RelativeLayout live_video_back;
    private TextView live_video_but;
    private TextView live_video_buy_but;
    private TextView live_video_title;
    private TextView live_video_author;
    private TextView live_video_time;
    //判断当前页面是否收藏
    private Boolean isCollect = false;
    /**
     * Session detail from the last successful detail reply. It is null until the first one
     * arrives.
     */
    private LiveVideoBean lvb;
    private TextView live_video_line_but;
    private String webUrl;
    private String time;
    private int action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video);
        init();
    }

    protected void init() {
        setResult(1);
        // The second call replaces the first, so the caller receives result code 1000.
        setResult(1000);
        token = SharedPreferencesUtil.getToken(this);
        a_id = getIntent().getStringExtra("a_id");
        time = getIntent().getStringExtra("time");
        webUrl = getIntent().getStringExtra("webUrl");
        //1为直播间列表，其他为各详情页
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            action = bundle.getInt("action");
        }

        live_video_line_but = findViewById(R.id.live_video_line_but);
        live_video_line_but.setOnClickListener(this);
        live_video_line_but.setText("线下报名");
        // The offline-signup button is shown only when a web page address was passed in.
        if (TextUtils.isEmpty(webUrl)) {
            live_video_line_but.setVisibility(View.GONE);
        } else {
            live_video_line_but.setVisibility(View.VISIBLE);
        }

        mTabs = new TextView[2];
        mTabs[0] = findViewById(R.id.live_video_tv1);
        mTabs[1] = findViewById(R.id.live_video_tv2);
        mTabs[1].setText("互动");
        v1 = findViewById(R.id.live_video_v1);
        v2 = findViewById(R.id.live_video_v2);

        mNiceVideoPlayer = findViewById(R.id.home_video_top);
        // This screen keeps the player area hidden and shows the booking panel in its place.
        mNiceVideoPlayer.setVisibility(View.GONE);
        live_video_yuyue = findViewById(R.id.live_video_yuyue);
        live_video_yuyue.setVisibility(View.VISIBLE);
        live_video_back = findViewById(R.id.live_video_back);
        live_video_back.setOnClickListener(this);
        live_video_collect_rl = findViewById(R.id.live_video_collect_rl);
        live_video_collect_rl.setOnClickListener(this);
        live_video_share_rl = findViewById(R.id.live_video_share_rl);
        live_video_share_rl.setOnClickListener(this);
        live_video_but = findViewById(R.id.live_video_but);
        live_video_but.setOnClickListener(this);
        live_video_title = findViewById(R.id.live_video_title);
        live_video_author = findViewById(R.id.live_video_author);
        live_video_time = findViewById(R.id.live_video_time);
        live_video_iv = findViewById(R.id.live_video_iv);
        live_video_collect_iv = findViewById(R.id.live_video_collect_iv);
        live_video_buy_but = findViewById(R.id.live_video_buy_but);
        live_video_buy_but.setOnClickListener(this);

        //把第一个tab设为选中状态
        mTabs[0].setSelected(true);
        //添加fragment
        liveMakeSynopsisFragment = new LiveMakeSynopsisFragment();
        liveMakeCommentFragment = new LiveMakeCommentFragment();
        setOnClick(mTabs[0], mTabs[1]);
        fragments = new Fragment[]{liveMakeSynopsisFragment, liveMakeCommentFragment};
        // Only the synopsis fragment is added here. The comment fragment is added on the first
        // switch to tab 1.
        getSupportFragmentManager().beginTransaction().add(R.id.live_video_container, liveMakeSynopsisFragment)
                .show(liveMakeSynopsisFragment).commit();
        // First detail request. onResume sends the same request, so it also goes out once more
        // right after this.
        getPostData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_video_back:
                if (action == 1) {
                    startActivity(new Intent(this, LiveListNewActivity.class));
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.live_video_share_rl:
                if (lvb == null) {
                    // Nothing can be shared until the detail reply has filled lvb.
                    break;
                }
                Intent intent1 = new Intent(this, ShareVideoActivity.class);
                intent1.putExtra("weixin_share_url", lvb.getShareweb());
                intent1.putExtra("weixin_share_title", lvb.getA_title());
                intent1.putExtra("weixin_share_content", lvb.getA_content());
                intent1.putExtra("shareType", ShareType.Live);
                intent1.putExtra("shareId", lvb.getA_id());
                //生成海报链接
                intent1.putExtra("module_class_iv", lvb.getA_pic());
                intent1.putExtra("module_title", lvb.getA_title());
                intent1.putExtra("author_name", lvb.getTeacher_name());
                intent1.putExtra("author_job", lvb.getTeacher_zhiwei());
                intent1.putExtra("c_name", lvb.getC_name());
                intent1.putExtra("a_id", lvb.getA_id());
                //生成海报的page
                intent1.putExtra("shareHaiBaoPage", ShareType.ShareVideoActivity_Page_Module);
                //生成海报的Module
                intent1.putExtra("shareHaiBaoModule", ShareType.ShareVideoActivity_Live);
                startActivity(intent1);
                break;
            case R.id.live_video_but:
                // Booking is allowed when any one of these holds: bought, SVIP, or a price string
                // of exactly "0", "0.0" or "0.00". These are plain string matches, so a price of
                // "0.000", or "19.9" without purchase or SVIP, leads to the toast.
                if (("1".equals(lvb.getIf_buy())) || ("1".equals(SharedPreferencesUtil.getIsSVIP(this))) || ("0".equals(lvb.getBuy_price())) || ("0.0".equals(lvb.getBuy_price())) || ("0.00".equals(lvb.getBuy_price()))) {
                    getYuYueData();
                } else {
                    showToast(this, "成为SVIP或购买课程后才能预约");
                }
                break;
            case R.id.live_video_collect_rl:
                if (lvb == null) {
                    break;
                }
                if (!isCollect) {
                    // Collect type "3" is sent with the session id. The reply comes back through
                    // handleMsg under the collect tags, which update isCollect and the icon.
                    SetPostCollect.setCollectF(this, a_id, token, "3", lvb.getA_title());
                } else {
                    SetPostCollect.setCancelCollectF(this, a_id, token, "3");
                }
                break;
            case R.id.live_video_buy_but:
                if (!(("1".equals(lvb.getIf_buy())) && ("1".equals(SharedPreferencesUtil.getIsSVIP(this))) && ("0".equals(lvb.getBuy_price())) && ("0.0".equals(lvb.getBuy_price())) && ("0.00".equals(lvb.getBuy_price())))) {
                    // The purchase screen gets the session id, type 3 and the price string from
                    // the detail.
                    Intent intent = new Intent(this, SVipAndSingleBuyActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("type", 3);
                    intent.putExtra("BuyPrice", lvb.getBuy_price());
                    startActivity(intent);
                }
                break;
            case R.id.live_video_line_but:
                Intent intent2 = new Intent(this, DetailsActivity.class);
                intent2.putExtra("url", webUrl);
                startActivity(intent2);
                break;
            case R.id.live_video_tv1:
                // A tab click only sets index and recolours. The fragment swap happens in the
                // shared block after the switch.
                index = 0;
                setDetailColor();
                break;
            case R.id.live_video_tv2:
                index = 1;
                setListColor();
                break;
        }
        // Runs after every click, but only tab clicks change index. For other buttons index equals
        // currentTabIndex and nothing is swapped. A fragment is hidden rather than removed, so
        // switching back reuses it.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.live_video_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        // Clearing before setting keeps exactly one tab selected. When the tab is unchanged this
        // simply reselects it.
        mTabs[currentTabIndex].setSelected(false);
        //把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    //直播详情和是否收藏
    private void getPostData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        // Handled under TAG_LIVE_JIANJIE. The reply carries the session detail together with its
        // collect flag.
        getData(TagConfig.TAG_LIVE_JIANJIE, "https://lessons.example/API/Zhibo/zhibojj", map, dialog, HTTP_METHOD.POST);
    }

    //预约
    private void getYuYueData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        map.put("a_title", lvb.getA_title());
        // Uses the literal tag 104, which the case 104 in handleMsg matches. The title is read
        // from lvb.
        getData(104, "https://lessons.example/API/Zhibo/zhibo_yuyue", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * tab颜色设置
     */
    private void setListColor() {
        // Tab 1 gets the highlight colour and its underline v2. Tab 0 is dimmed and v1 hidden;
        // setDetailColor below is the mirror image.
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_light_blue));

        v1.setVisibility(View.GONE);
        v2.setVisibility(View.VISIBLE);
    }

    private void setDetailColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_light_blue));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.GONE);
    }

    @Override
    public void handleMsg(Message msg) {
        Log.i(TAG, getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_COLLECT:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    ToastUtil.showToast(this, "收藏成功");
                    // The icon and flag change only on a success code. A failure shows the server
                    // message and leaves both unchanged.
                    live_video_collect_iv.setImageResource(R.mipmap.shouchang);
                    isCollect = true;
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_COLLECT_CANCEL:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    live_video_collect_iv.setImageResource(R.mipmap.shouchang_sp);
                    isCollect = false;
                    ToastUtil.showToast(this, "取消收藏成功");
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_LIVE_JIANJIE:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // Every widget below is rebuilt from this reply, so the repeat request from
                    // onResume overwrites the earlier state.
                    lvb = JsonUtil.getLiveVideo(getJsonFromMsg(msg), 1);
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.loading_circle).error(R.mipmap.zbindexbanner);
                    // The cover is loaded only when an address exists. The placeholder shows while
                    // loading and the banner image shows on failure.
                    if (!TextUtils.isEmpty(lvb.getBig_pic())) {
                        Glide.with(getApplicationContext()).setDefaultRequestOptions(options).load(lvb.getBig_pic()).into(live_video_iv);
                    }
                    live_video_title.setText(lvb.getA_title());
                    live_video_author.setText(lvb.getTeacher_name());
                    // The time comes from the launching intent, not from the reply.
                    live_video_time.setText(time);

                    // Any value other than "0" counts as collected.
                    isCollect = !lvb.getIf_shoucang().equals("0");
                    if (isCollect) {
                        live_video_collect_iv.setImageResource(R.mipmap.shouchang);
                    } else {
                        live_video_collect_iv.setImageResource(R.mipmap.shouchang_sp);
                    }

                    live_video_but.setVisibility(View.VISIBLE);
                    // "0" means not yet booked. Otherwise the button shows the booking count and
                    // stops taking clicks; a count of 12, for example, reads "12人预约".
                    if (lvb.getIf_yuyue().equals("0")) {
                        live_video_but.setText("立即预约");
                    } else {
                        live_video_but.setText(lvb.getYuyue_num() + "人预约");
                        live_video_but.setFocusable(false);
                        live_video_but.setClickable(false);
                    }
                    //vip用户任何课程都可以听，非vip用户选择可以听的课程
                    if (!(("1".equals(SharedPreferencesUtil.getIsSVIP(this))) || ("0".equals(lvb.getBuy_price())) || ("0.0".equals(lvb.getBuy_price())) || ("0.00".equals(lvb.getBuy_price())))) {
                        live_video_buy_but.setVisibility(View.VISIBLE);
                        if (lvb.getIf_buy().equals("0")) {
                            live_video_buy_but.setText("课程购买");
                        } else {
                            live_video_buy_but.setText("课程已购买");
                            live_video_buy_but.setFocusable(false);
                            live_video_buy_but.setClickable(false);
                        }
                    } else {
                        live_video_buy_but.setVisibility(View.GONE);
                    }
                }
                break;
            case 104:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    ToastUtil.showToast(this, "预约成功");
                    JSONObject jsonObject = JSONObject.parseObject(getJsonFromMsg(msg));
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // The new count comes from data.yuyue_num in the booking reply. The session is
                    // then registered as a "zhibo_"-prefixed tag through UMengUtils.
                    live_video_but.setText(jsonObject1.getString("yuyue_num") + "" + "人预约");
                    UMengUtils.addTags(this, "zhibo_" + a_id);
                } else {
                    ToastUtil.showToast(this, "预约失败");
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "in_page" extra picks the tab to show and defaults to the synopsis tab 0.
        index = intent.getIntExtra("in_page", 0);
        if (index == 0) {
            setDetailColor();
        } else {
            setListColor();
        }
        // Performs the same swap as the end of onClick, for a tab chosen by the intent instead of
        // a click.
        switchPager();
    }

    private void switchPager() {
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.live_video_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        //把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    @Override
    protected void onResume() {
        // Re-requesting here rebuilds the header, collect state and buttons each time the screen
        // comes to the foreground, including the first time after init.
        super.onResume();
        //刷新数据
        getPostData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
