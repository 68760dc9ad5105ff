/*
 * Shows a screen of live-session sections that is filled from three POST requests fired in init:
 * user info, an ad image and the live lists. Every response comes back through handleMsg, which
 * switches on the tag passed to getData. A list response empties and refills the five data lists,
 * builds a fresh adapter for each section and attaches a click listener. That listener picks the
 * next screen from the item's zb_state and, for four of the sections, records the tapped list,
 * position and adapter with setClickRemember. onLiveEvent later uses that record to flip the
 * item's unlock or if_buy flag and redraw. The EventBus registration made in init is dropped in
 * onDestroy, and a result of 1000 from a request-code-0 screen reloads the lists.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.activity.home.live.LiveMakeActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.live.OnLineLiveListActivity;
import com.galtavia.yingpu.activity.home.live.OnlineLiveActivity;
import com.galtavia.yingpu.activity.myself.ContactMeActivity;
import com.galtavia.yingpu.activity.myself.dialogfragment.RecommendForFriendDialogFragment;
import com.galtavia.yingpu.activity.pay.SVipAlreadyActivity;
import com.galtavia.yingpu.activity.pay.SVipPayActivity;
import com.galtavia.yingpu.adapter.LiveListAdapter;
import com.galtavia.yingpu.adapter.LiveListLiveAdapter;
import com.galtavia.yingpu.adapter.LiveListNewAdapter;
import com.galtavia.yingpu.adapter.LiveListObligatoryAdapter;
import com.galtavia.yingpu.adapter.LiveListPreviewAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.InfoBean;
import com.galtavia.yingpu.bean.LiveListBean;
import com.galtavia.yingpu.bean.eventbusBean.LiveEvent;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.BackLogin;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.RecyclerViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides the BaseActivity hooks setOnCreate and init, and implements onClick for every view
 * given this as its listener. It also implements handleMsg, which receives each network response
 * under the same TagConfig tag that was passed to getData.
 */
@Deprecated
public class LiveListActivity extends BaseActivity {

    /**
     * Log tag for every Log call here; the info log in handleMsg prints each raw response body.
     */
    private static final String TAG = "LiveListActivity+";

    private RelativeLayout back_rl;//返回键

    /**
     * Made visible in init; tapping it opens ShareActivity.
     */
    private RelativeLayout right_text;

    /**
     * The search bar is only shown here; tapping the edit text opens SearchActivity with type
     * "live" instead of taking input in place.
     */
    private RelativeLayout top_search_center_rl;
    private EditText top_search_center_ed;

    /**
     * Each title opens something different in onClick: title1 a recommendation dialog, title2
     * OnLineLiveListActivity for a result, and title3 ContactMeActivity.
     */
    private TextView livelist_title1;
    private TextView livelist_title2;
    private TextView livelist_title3;

    /**
     * One list per section; each gets a new LinearLayoutManager and adapter every time a list
     * response arrives.
     */
    private RecyclerViewForScrollView mfRecyclerView;
    private RecyclerViewForScrollView newRecyclerView;
    private RecyclerViewForScrollView previewRecyclerView;
    private RecyclerViewForScrollView obligatoryRecyclerView;
    private RecyclerViewForScrollView liveRecyclerView;

    /**
     * Section containers. A container is set VISIBLE only when its list comes back non-empty and
     * GONE when its key is missing from the response.
     */
    private RelativeLayout livelist_mf_rl;      //名师
    private RelativeLayout livelist_new_rl;     //最新直播
    private RelativeLayout livelist_preview_rl; //预告直播
    private RelativeLayout livelist_obligatory_rl;  //必修直播
    private RelativeLayout livelist_live_rl;    //在线直播

    private LiveListAdapter mfAdapter;          //名师直播适配器
    private LiveListNewAdapter newAdapter;      //最新直播适配器
    private LiveListPreviewAdapter previewAdapter;  //预告直播适配器
    private LiveListObligatoryAdapter obligatoryAdapter;    //必修直播适配器
    private LiveListLiveAdapter liveAdapter;    //在线直播适配器

    /**
     * Holds the ad image loaded under TAG_LIVE_LIST_IMG, and doubles as the button that opens the
     * super-VIP screens.
     */
    private ImageView item_livelist_iv;

    /**
     * Shows the createtime of the first entry in the newest-live list.
     */
    private TextView item_livelist_time;

    /**
     * Read once in init and sent with every request; clearing the stored token on code 1000 does
     * not change this field.
     */
    private String token;   //token

    /**
     * Cleared and refilled on each list response. The click listeners index into these lists by
     * the adapter position, so they must match what each adapter shows.
     */
    private List<LiveListBean> mfData=new ArrayList<>();  //名师直播数据
    private List<LiveListBean> newData=new ArrayList<>(); //最新直播数据
    private List<LiveListBean> previewData=new ArrayList<>(); //预告直播数据
    private List<LiveListBean> obligatoryData=new ArrayList<>();   //必修直播数据
    private List<LiveListBean> liveData=new ArrayList<>();    //正在直播数据

    /**
     * Filled by setClickRemember with the entries of the list the last click came from. addAll
     * copies only references, so these are the same bean objects as in the section list.
     */
    private List<LiveListBean> clickList = new ArrayList<>(); //用来记录直播点击状态
    /**
     * Index into clickList of the last tapped item; onLiveEvent edits the bean at this index.
     */
    private int clickPosition = 0; //点击角标
    /**
     * Adapter of the section last clicked; null until the first remembered click, which is why
     * onLiveEvent checks it before notifying.
     */
    private RecyclerView.Adapter tempAdapter; //适配器


    @Override
    protected void setOnCreate() {
        // Inflates the layout whose views init looks up.
        setContentView(R.layout.activity_livelist);
    }

    @Override
    protected void init() {
        // Must run before any LiveEvent is posted so onLiveEvent receives it; paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The token must be read before the three requests below, because each puts it in its
        // parameter map.
        token =SharedPreferencesUtil.getToken(this);

        back_rl= (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);

        right_text = (RelativeLayout) findViewById(R.id.title_right_text);
        right_text.setVisibility(View.VISIBLE);
        right_text.setOnClickListener(this);

        top_search_center_rl = (RelativeLayout) findViewById(R.id.top_search_center_rl);
        top_search_center_rl.setVisibility(View.VISIBLE);
        top_search_center_ed = (EditText) findViewById(R.id.top_search_center_ed);
        // A click on the edit text goes to onClick and opens the search screen.
        top_search_center_ed.setOnClickListener(this);


        livelist_title1= (TextView) findViewById(R.id.livelist_title1);
        livelist_title1.setOnClickListener(this);
        livelist_title2= (TextView) findViewById(R.id.livelist_title2);
        livelist_title2.setOnClickListener(this);
        livelist_title3= (TextView) findViewById(R.id.livelist_title3);
        livelist_title3.setOnClickListener(this);

        livelist_mf_rl = (RelativeLayout) findViewById(R.id.livelist_mf_rl);
        livelist_new_rl = (RelativeLayout) findViewById(R.id.livelist_new_rl);
        livelist_preview_rl= (RelativeLayout)findViewById(R.id.livelist_preview_rl);
        livelist_obligatory_rl = (RelativeLayout) findViewById(R.id.livelist_obligatory_rl);
        livelist_live_rl = (RelativeLayout) findViewById(R.id.livelist_live_rl);

        mfRecyclerView= (RecyclerViewForScrollView) findViewById(R.id.livelist_recyclerView);
        newRecyclerView= (RecyclerViewForScrollView) findViewById(R.id.livelist_new_rv);
        previewRecyclerView= (RecyclerViewForScrollView) findViewById(R.id.livelist_preview_rv);
        obligatoryRecyclerView = (RecyclerViewForScrollView) findViewById(R.id.livelist_obligatory_rv);
        liveRecyclerView = (RecyclerViewForScrollView) findViewById(R.id.livelist_live_rv);

        item_livelist_iv= (ImageView) findViewById(R.id.item_livelist_iv);

        item_livelist_time=(TextView) findViewById(R.id.item_livelist_time);

        //点击事件
        item_livelist_iv.setOnClickListener(this);

        // Three independent requests; their responses are handled by tag, so they may be processed
        // in any order. Only the list request passes the inherited dialog field; the other two
        // pass null.
        getPostData();
        setAdData();
        setUpData();

    }

    //获取用户个人信息
    private void getPostData() {
        // The user-info response is stored in shared preferences by the TAG_GET_USER_INFO case of
        // handleMsg.
        Map<String,String> map=new HashMap<>();
        map.put("token", token);

        getData(TagConfig.TAG_GET_USER_INFO, "https://service.example/API/User/userinfo",map,null, HTTP_METHOD.POST);
    }

    /**
     * Loads all live-list sections; also called from onActivityResult to refresh after a result of
     * 1000.
     */
    private void setUpData() {

        Map<String,String> map=new HashMap<>();
        map.put("token",token);

        // Response arrives in handleMsg under TAG_LIVE_LIST.
        getData(TagConfig.TAG_LIVE_LIST,"https://service.example/API/Zhibo/index",map,dialog, HTTP_METHOD.POST);

    }

    /**
     * Requests the ad picture shown in item_livelist_iv; its response is handled under
     * TAG_LIVE_LIST_IMG.
     */
    private void setAdData(){
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        map.put("ad_id","14");

        getData(TagConfig.TAG_LIVE_LIST_IMG,"https://service.example/API/Ad/get_adinfo",map,null, HTTP_METHOD.POST);
    }

    /**
     * Dispatches by view id; ids not listed fall through to default and do nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right_text:
                intent = new Intent(this,ShareActivity.class);
                startActivity(intent);
                break;
            case R.id.top_search_center_ed:
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("type","live");
                startActivity(intent);
                break;
            case R.id.livelist_title1:  //好友推荐指导费
                RecommendForFriendDialogFragment rdf1=new RecommendForFriendDialogFragment();
                rdf1.show(getSupportFragmentManager().beginTransaction(),"friend");
                break;
            case R.id.livelist_title2:
                // Request code 0 lets onActivityResult reload the lists when this screen returns
                // result 1000.
                startActivityForResult(new Intent(this, OnLineLiveListActivity.class),0);
                break;
            case R.id.livelist_title3:
                startActivity(new Intent(this,ContactMeActivity.class));
                break;
            case R.id.item_livelist_iv: //点击名师直播右上角按钮
                // The constant is the receiver of equals, so a missing (null) preference counts as
                // not super-VIP and leads to the pay screen.
                if ("1".equals(SharedPreferencesUtil.getIsSVIP(this))){  //是超级VIP
                    intent=new Intent(this, SVipAlreadyActivity.class);
                    startActivity( intent);
                }else {
                    intent = new Intent(this, SVipPayActivity.class);
                    // The extras type 4 and buy_type 1 are passed unchanged to SVipPayActivity.
                    intent.putExtra("type",4);
                    intent.putExtra("buy_type",1);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void handleMsg(Message msg) {

        Log.i(TAG, getJsonFromMsg(msg));
        switch (msg.what){
            case TagConfig.TAG_LIVE_LIST:
                // The lists are parsed only when the response code is 0; any other code takes the
                // else branch at the end of this case.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    String text=getJsonFromMsg(msg).trim();
                    // Deletes the exact text of each null-valued section key before parsing, so
                    // containsKey below reports such a section as absent. For example
                    // {"mf_zhibo":null,"new_zhibo":[...]} becomes {"new_zhibo":[...]}. The
                    // zhibo_list pattern has no trailing comma, so it only matches when that key
                    // is not followed by a comma.
                    text=text.replace("\"mf_zhibo\":null,","");
                    text=text.replace("\"new_zhibo\":null,","");
                    text=text.replace("\"yugao_zhibo\":null,","");
                    text=text.replace("\"bixiu_zhibo\":null,","");
                    text=text.replace("\"zhibo_list\":null","");

                    // All section keys are read from the data object, not from the top level.
                    JSONObject job=JSONObject.parseObject(text);
                    job=job.getJSONObject("data");

                    // Each list is cleared before parsing, so entries from the previous load never
                    // mix with new ones.
                    mfData.clear();
                    if (job.containsKey("mf_zhibo")){
                        // The second argument to getLiveList is 0 for the four section lists and 1
                        // for the live list.
                        mfData.addAll(JsonUtil.getLiveList(job.getJSONArray("mf_zhibo"),0));
                        // An empty array leaves the container's earlier visibility unchanged; only
                        // a missing key hides it.
                        if (mfData.size()!=0){
                            livelist_mf_rl.setVisibility(View.VISIBLE);
                        }
                        // A new adapter and listener replace the previous ones on every load; the
                        // listener reads mfData, the field, at click time.
                        mfAdapter=new LiveListAdapter(this, mfData);

                        mfRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        mfRecyclerView.setAdapter(mfAdapter);
                        mfAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent;
                                // Routing by zb_state: "1" opens LiveMakeActivity with the webUrl,
                                // "2" opens LiveVideoActivity, and any other value opens
                                // OnlineLiveActivity. zb_state must be non-null because equals is
                                // called on it.
                                if (mfData.get(position).getZb_state().equals("1")){
                                    //预告直播
                                    intent = new Intent(LiveListActivity.this, LiveMakeActivity.class);
                                    intent.putExtra("webUrl",mfData.get(position).getPeixun_weburl());

                                }else if (mfData.get(position).getZb_state().equals("2")){
                                    //视频直播
                                    intent = new Intent(LiveListActivity.this, LiveVideoActivity.class);

                                }else {
                                    //进入在线直播间
                                    intent=new Intent(LiveListActivity.this,OnlineLiveActivity.class);
                                }
                                // a_id is added whichever of the three branches built the intent.
                                intent.putExtra("a_id", mfData.get(position).getA_id());
                                // Request code 0 ties this screen to the refresh in
                                // onActivityResult.
                                startActivityForResult(intent,0);

                            }
                        });
                    }else {
                        livelist_mf_rl.setVisibility(View.GONE);
                    }


                    newData.clear();
                    if (job.containsKey("new_zhibo")){ //存在最新直播
                        newData.addAll(JsonUtil.getLiveList(job.getJSONArray("new_zhibo"),0));
                        if (newData.size()!=0){
                            livelist_new_rl.setVisibility(View.VISIBLE);
                        }
                        if (newData.size()!=0){
                            // Example: if new_zhibo has three entries, the label shows the
                            // createtime of entry 0.
                            item_livelist_time.setText(newData.get(0).getCreatetime());
                        }

                        newAdapter=new LiveListNewAdapter(this, newData);
                        newRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        newRecyclerView.setAdapter(newAdapter);
                        newAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Starts as an empty intent and gets its class from setClass; the
                                // last branch replaces it with a new intent, which loses nothing
                                // because no extras have been added yet.
                                Intent intent=new Intent();
                                if (newData.get(position).getZb_state().equals("1")){
                                    //预告直播
                                    intent.setClass(LiveListActivity.this, LiveMakeActivity.class);
                                    intent.putExtra("webUrl",newData.get(position).getPeixun_weburl());

                                }else if (newData.get(position).getZb_state().equals("2")){
                                    //视频直播
                                    intent.setClass(LiveListActivity.this, LiveVideoActivity.class);
                                    // For video items the file URL comes from kc_fujian, and the
                                    // share, purchase and unlock flags are passed along for the
                                    // video screen.
                                    intent.putExtra("url",newData.get(position).getKc_fujian());
                                    intent.putExtra("is_shareweixin",newData.get(position).getIs_shareweixin());
                                    intent.putExtra("only_buy",newData.get(position).getOnly_buy());
                                    intent.putExtra("unlock",newData.get(position).getUnlock());
                                    intent.putExtra("buy_price",newData.get(position).getBuy_price());
                                    intent.putExtra("if_buy",newData.get(position).getIf_buy());
                                }else {
                                    //进入在线直播间
                                    intent=new Intent(LiveListActivity.this,OnlineLiveActivity.class);
                                }
                                intent.putExtra("a_id", newData.get(position).getA_id());
                                // The click is recorded before the next screen starts, so a
                                // LiveEvent posted while that screen is open updates this very
                                // bean and redraws newAdapter.
                                setClickRemember(newData, position, newAdapter);
                                startActivityForResult(intent,0);

                            }
                        });
                    }else { //不存在
                        livelist_new_rl.setVisibility(View.GONE);
                    }

                    previewData.clear();
                    if (job.containsKey("yugao_zhibo")){ //存在预告直播内容,预告直播列表
                        // Same routing and remembering as the newest list, applied to the preview
                        // section.
                        previewData.addAll(JsonUtil.getLiveList(job.getJSONArray("yugao_zhibo"),0));
                        if (previewData.size()!=0){
                            livelist_preview_rl.setVisibility(View.VISIBLE);
                        }
                        previewAdapter=new LiveListPreviewAdapter(this, previewData);
                        previewRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        previewRecyclerView.setAdapter(previewAdapter);
                        previewAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent=new Intent();
                                if (previewData.get(position).getZb_state().equals("1")){
                                    //预告直播
                                    intent.setClass(LiveListActivity.this, LiveMakeActivity.class);
                                    intent.putExtra("webUrl",previewData.get(position).getPeixun_weburl());

                                }else if (previewData.get(position).getZb_state().equals("2")){
                                    //视频直播
                                    intent.setClass(LiveListActivity.this, LiveVideoActivity.class);
                                    intent.putExtra("url",previewData.get(position).getKc_fujian());
                                    intent.putExtra("is_shareweixin",previewData.get(position).getIs_shareweixin());
                                    intent.putExtra("only_buy",previewData.get(position).getOnly_buy());
                                    intent.putExtra("unlock",previewData.get(position).getUnlock());
                                    intent.putExtra("buy_price",previewData.get(position).getBuy_price());
                                    intent.putExtra("if_buy",previewData.get(position).getIf_buy());
                                }else {
                                    //进入在线直播间
                                    intent=new Intent(LiveListActivity.this,OnlineLiveActivity.class);
                                }
                                intent.putExtra("a_id", previewData.get(position).getA_id());
                                // The remembered adapter becomes previewAdapter, so an unlock
                                // event redraws the preview section.
                                setClickRemember(previewData, position, previewAdapter);
                                startActivityForResult(intent,0);

                            }
                        });
                    }else { //不存在预告
                        livelist_preview_rl.setVisibility(View.GONE);
                    }

                    obligatoryData.clear();
                    if (job.containsKey("bixiu_zhibo")){ //存在必修课
                        // Same handling for the obligatory section.
                        obligatoryData.addAll(JsonUtil.getLiveList(job.getJSONArray("bixiu_zhibo"),0));
                        if (obligatoryData.size()!=0){
                            livelist_obligatory_rl.setVisibility(View.VISIBLE);
                        }
                        obligatoryAdapter=new LiveListObligatoryAdapter(this, obligatoryData);
                        obligatoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        obligatoryRecyclerView.setAdapter(obligatoryAdapter);
                        obligatoryAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent=new Intent();
                                if (obligatoryData.get(position).getZb_state().equals("1")){
                                    //预告直播
                                    intent.setClass(LiveListActivity.this, LiveMakeActivity.class);
                                    intent.putExtra("webUrl",obligatoryData.get(position).getPeixun_weburl());

                                }else if (obligatoryData.get(position).getZb_state().equals("2")){
                                    //视频直播
                                    intent.setClass(LiveListActivity.this, LiveVideoActivity.class);
                                    intent.putExtra("url",obligatoryData.get(position).getKc_fujian());
                                    intent.putExtra("is_shareweixin",obligatoryData.get(position).getIs_shareweixin());
                                    intent.putExtra("only_buy",obligatoryData.get(position).getOnly_buy());
                                    intent.putExtra("unlock",obligatoryData.get(position).getUnlock());
                                    intent.putExtra("buy_price",obligatoryData.get(position).getBuy_price());
                                    intent.putExtra("if_buy",obligatoryData.get(position).getIf_buy());
                                }else {
                                    //进入在线直播间
                                    intent=new Intent(LiveListActivity.this,OnlineLiveActivity.class);
                                }
                                intent.putExtra("a_id", obligatoryData.get(position).getA_id());
                                // The remembered adapter becomes obligatoryAdapter for the next
                                // LiveEvent.
                                setClickRemember(obligatoryData, position, obligatoryAdapter);
                                startActivityForResult(intent,0);

                            }
                        });
                    }else {
                        livelist_obligatory_rl.setVisibility(View.GONE);
                    }

                    liveData.clear();
                    if (job.containsKey("zhibo_list")){ //存在正在直播的直播列表
                        // The live list is parsed with flag 1, unlike the other four sections.
                        liveData.addAll(JsonUtil.getLiveList(job.getJSONArray("zhibo_list"),1));
                        if (liveData.size()!=0){
                            livelist_live_rl.setVisibility(View.VISIBLE);
                        }
                        liveAdapter=new LiveListLiveAdapter(this, liveData);
                        liveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        liveRecyclerView.setAdapter(liveAdapter);
                        liveAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent=new Intent();
                                if (liveData.get(position).getZb_state().equals("1")){
                                    //预告直播
                                    intent.setClass(LiveListActivity.this, LiveMakeActivity.class);
                                    intent.putExtra("webUrl",liveData.get(position).getPeixun_weburl());

                                }else if (liveData.get(position).getZb_state().equals("2")){
                                    //视频直播
                                    intent.setClass(LiveListActivity.this, LiveVideoActivity.class);
                                    intent.putExtra("url",liveData.get(position).getKc_fujian());
                                    intent.putExtra("is_shareweixin",liveData.get(position).getIs_shareweixin());
                                    intent.putExtra("only_buy",liveData.get(position).getOnly_buy());
                                    intent.putExtra("unlock",liveData.get(position).getUnlock());
                                    intent.putExtra("buy_price",liveData.get(position).getBuy_price());
                                    intent.putExtra("if_buy",liveData.get(position).getIf_buy());
                                }else {
                                    //进入在线直播间
                                    intent=new Intent(LiveListActivity.this,OnlineLiveActivity.class);
                                }
                                intent.putExtra("a_id", liveData.get(position).getA_id());
                                // The remembered adapter becomes liveAdapter for the next
                                // LiveEvent.
                                setClickRemember(liveData, position, liveAdapter);
                                startActivityForResult(intent,0);

                            }
                        });
                    }else {
                        // When zhibo_list is missing, this branch shows the response's msg as a
                        // toast and leaves the live container's visibility unchanged.
                        ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                    }
                }else {
                    // A non-zero list code hides only the live section; the other four containers
                    // keep their current visibility.
                    livelist_live_rl.setVisibility(View.GONE);
                }
                break;
            case TagConfig.TAG_LIVE_LIST_IMG:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // The ad data object must hold a pic path, which is appended to the service
                    // host below.
                    JSONObject jsonObject=JSONObject.parseObject(getJsonFromMsg(msg));
                    jsonObject=jsonObject.getJSONObject("data");
                    // The same mipmap is used while loading and on error, so the image view never
                    // stays empty.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.loading_list)
                            .error(R.mipmap.loading_list);
                    // Glide is tied to the application context rather than this activity, and pic
                    // is expected to be a path relative to the host.
                    Glide.with(getApplicationContext())
                            .setDefaultRequestOptions(options)
                            .load("https://service.example"+jsonObject.getString("pic"))
                            .into(item_livelist_iv);
                }
                else{
                    ToastUtil.showToast(this,JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_GET_USER_INFO:
                // Code 0 copies the user code, code image, golds and daily points from the parsed
                // InfoBean into shared preferences.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code")==0){
                    InfoBean bean= JsonUtil.getUserInfo(getJsonFromMsg(msg));
                    SharedPreferencesUtil.setUserCode(this,bean.getUser_code());
                    SharedPreferencesUtil.setCodeImage(this,bean.getUser_codeimg());
                    SharedPreferencesUtil.setUserGolds(this,bean.getUser_golds());
                    SharedPreferencesUtil.setUser_daypoins(this,bean.getUser_daypoins());
                }else if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code")==1000){
                    BackLogin.backToLogin(this);
                    SharedPreferencesUtil.setUserId(this,"");
                    SharedPreferencesUtil.setUserName(this,"");
                    SharedPreferencesUtil.setState(this,"");
                    SharedPreferencesUtil.setToken(this,"");
                    SharedPreferencesUtil.setCodeImage(this,"");
                    SharedPreferencesUtil.cleanData(this);
                }else {
                    // Any other code only shows a fixed failure toast; nothing stored is changed.
                    ToastUtil.showToast(this,"获取个人信息失败");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "requestCode=" + requestCode + " resultCode=" + resultCode);
        if (requestCode == 0 && resultCode == 1000) {
            setUpData();
        }
    }


    /**
     * Records where the last click came from. clickList takes references to dataList's beans, and
     * the position and adapter are overwritten. Example: tapping item 2 of the preview list gives
     * clickList = previewData's beans, clickPosition = 2 and tempAdapter = previewAdapter.
     */
    private void setClickRemember(List<LiveListBean> dataList, int clickPosition, RecyclerView.Adapter adapter){
        clickList.clear();
        this.clickPosition = 0;
        this.tempAdapter = null;
        clickList.addAll(dataList);
        this.tempAdapter = adapter;
        this.clickPosition = clickPosition;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveEvent(LiveEvent liveEvent) {
        Log.e(TAG, "onInternationalEvent: " + liveEvent.getMessage());
        // The message text selects the action; messages not listed here are ignored.
        switch (liveEvent.getMessage().toString()) {
            case "已解锁":
                // The unlocked message sets unlock to "1" on the shared bean, so the section's own
                // list sees the change and notifyDataSetChanged redraws it.
                clickList.get(clickPosition).setUnlock("1");
                if (tempAdapter!=null){
                    tempAdapter.notifyDataSetChanged();
                }
                break;
            case "已分享":
                break;
            case "在线直播购买成功":
                // The online-purchase success message sets if_buy to "1" in the same way.
                clickList.get(clickPosition).setIf_buy("1");
                if (tempAdapter!=null){
                    tempAdapter.notifyDataSetChanged();
                }
                break;
            case "解锁失败":
                break;

            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init so the bus stops delivering LiveEvents once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);

    }
}
