/*
 * Shows a paged, filterable list of reading items (articles, documents, videos) fetched by POST,
 * and sends each tap either to a content viewer or to a purchase or share page. init reads the
 * token and an optional starting category, then getListData posts the current cid, type, orderlx
 * and page. handleMsg receives the reply, builds the category header and filter popups once, and
 * fills or appends to datas. The fields cid, type, orderlx and p hold the query state: each filter
 * choice resets p to 1 and refetches, while load-more increments it. Purchase and unlock results
 * arrive as EventBus events and patch the row at clickPosition in place.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.fjRead.FJSearchActivity;
import com.galtavia.yingpu.activity.home.fjRead.FJZhuanLanActivity;
import com.galtavia.yingpu.activity.home.selectProject.SelectProSearchActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.adapter.EuropeCourseAdapter;
import com.galtavia.yingpu.adapter.EuropeCourseHeardAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.InternationalListBean;
import com.galtavia.yingpu.bean.ListHeardBean;
import com.galtavia.yingpu.bean.eventbusBean.FJReadEvent;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.pop.SelectedPopWindow;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyItemDecoration;
import com.galtavia.yingpu.view.MyRecyclerView;
import com.galtavia.yingpu.view.PageGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FJReadActivity extends BaseActivity implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener{
    public final String TAG = "FJReadActivity";
    private RelativeLayout back_rl;
    private RelativeLayout search_rl;
    private TextView title_tv;
    private PageGridView title_gridView;
    private MyRecyclerView recyclerView;
    private EuropeCourseHeardAdapter heardAdapter;
    private EuropeCourseAdapter Adapter;
    /**
     * Category entries from the first successful reply; read by the grid click handler and
     * filtered into heardDataWithoutZhuanlan.
     */
    private List<ListHeardBean> heardData = new ArrayList<>();
    /**
     * Index-aligned with the category popup list: slot 0 is an empty placeholder matching the all
     * entry, and the rest are the categories whose is_column is 2.
     */
    private List<ListHeardBean> heardDataWithoutZhuanlan = new ArrayList<>();
    /**
     * Rows accumulated across pages; the click and event handlers read index position-1 for a
     * tapped adapter position.
     */
    private List<InternationalListBean> datas = new ArrayList<>();
    private TextView title1;
    private TextView title2;
    private TextView title3;
    private SelectedPopWindow popWindow1;
    private SelectedPopWindow popWindow2;
    private SelectedPopWindow popWindow3;
    /**
     * cid, type and orderlx are sent as-is with every request; an empty string is what the all and
     * default choices set.
     */
    private String token;
    private int num;
    private String cid;
    private String type;
    private String orderlx;
    /**
     * Page number, starting at 1; page 1 replaces the rows in handleMsg, higher pages append.
     */
    private int p = 1;
    private int size = 10;
    /**
     * Lets header and popup setup run for the first successful reply only.
     */
    private boolean isFirstIn = true;
    private ImageView international_dian_3;
    private ImageView international_dian_4;
    private LinearLayout international_dian_ll;
    /**
     * Launch mode from the intent extra type; only the value 1 makes init use the passed cid.
     */
    private int type_c;
    /**
     * Adapter position of the last tapped row, kept so onFJReadEvent can patch that row after a
     * purchase or unlock message.
     */
    private int clickPosition;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_international);
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy, so onFJReadEvent receives events only while
        // this activity is alive.
        EventBus.getDefault().register(this);
        token = SharedPreferencesUtil.getToken(this);
        type_c = getIntent().getIntExtra("type",0);
        // With type 1 the list opens filtered to the caller's category; otherwise cid is empty,
        // the same value the all choice sets.
        if(type_c ==1){
            cid = getIntent().getStringExtra("cid");
        }else{
            cid = "";
        }
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.home_but_5));
        search_rl = (RelativeLayout) findViewById(R.id.title_search);
        search_rl.setVisibility(View.VISIBLE);
        search_rl.setOnClickListener(this);
        //初始化recyclerView
        recyclerView = (MyRecyclerView) findViewById(R.id.international_recyclerView);
        recyclerView.addItemDecoration(new MyItemDecoration());
        recyclerView.isEnablePullRefresh(false);
        // Starts with no type filter and default order; p keeps its initial value 1.
        num = 0;
        type = "";
        orderlx = "";
        findViewById(R.id.fj_search_text).setOnClickListener(this);
        //获取数据
        getListData();
    }

    /**
     * Builds the query from the current filter fields and page and posts it; the reply comes back
     * through handleMsg under TAG_FJ_READ. Page values are sent as decimal strings, e.g. p=2 gives
     * page "2" and page_size "10".
     */
    private void getListData() {
        Log.i(TAG, " cid="+cid+" orderlx="+orderlx+" type="+type);
        Map<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("cid",cid);
        map.put("orderlx",orderlx);
        map.put("type",type);
        map.put("page",""+p);
        map.put("page_size",""+size);
        getData(TagConfig.TAG_FJ_READ, "https://app.example/API/Yuedu/yuedulist", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        // The title search icon opens the dedicated search screen, while fj_search_text opens the
        // shared project search with position 3.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_search:
                Intent intent = new Intent(this, FJSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.fj_search_text:
                Intent intent1 = new Intent(this, SelectProSearchActivity.class);
                intent1.putExtra("position",3);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        Log.i(TAG, "getJsonFromMsg(msg)" + getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_FJ_READ:
                //头部分类只在第一次获取数据时设置
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    // Categories and popups come from the first successful reply only, so later
                    // pages and filter changes keep the same header.
                    if(isFirstIn){
                        heardData = JsonUtil.getListHeard(getJsonFromMsg(msg));
                        setHeaderRecycleView();
                        isFirstIn = false;
                    }
                    // Page 1 replaces the list, so earlier rows are dropped before any new rows
                    // are appended.
                    if(p==1){
                        datas.clear();
                    }
                    // The reply is parsed once for the size check and again for the rows.
                    if(JsonUtil.getFJReadList(getJsonFromMsg(msg)).size() != 0 ){
                        datas.addAll(JsonUtil.getFJReadList(getJsonFromMsg(msg)));
                        if(p ==1){
                            // Page 1 installs a new adapter and layout manager; later pages reuse
                            // the adapter made here and only notify it of the appended rows.
                            Adapter = new EuropeCourseAdapter(this,datas);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                            recyclerView.setAdapter(Adapter);
                        }else{
                            Adapter.notifyDataSetChanged();
                        }
                        // Listeners are set after every non-empty page because page 1 replaces the
                        // adapter.
                        Adapter.setOnItemClickListener(this);
                        recyclerView.setOnRefreshListener(this);
                        if (p==1){recyclerView.stopRefresh();}else{recyclerView.stopLoadMore();}
                    }else{
                        // An empty first page still installs an empty adapter so stale rows vanish
                        // and shows a no data toast; an empty later page shows a no more toast
                        // instead.
                        if(p ==1){
                            datas.clear();
                            Adapter = new EuropeCourseAdapter(this,datas);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                            recyclerView.setAdapter(Adapter);
                            ToastUtil.showToast(this,"暂无数据");
                        }else{
                            ToastUtil.showToast(this,"没有更多了");
                            recyclerView.stopLoadMore();
                        }
                    }

                }else if(p==1){
                    // A failed first page only ends the refresh indicator.
                    recyclerView.stopRefresh();
                }else{
                    // Undoes the increment made by onLoadMore so the next load-more asks for the
                    // same page again; e.g. a failure on page 3 puts p back to 2.
                    p--;
                    recyclerView.stopLoadMore();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wires the header from heardData: the category grid, three filter popups and page dots. Each
     * filter callback updates one query field, resets p to 1 and refetches, so filters combine
     * with each other.
     */
    public void setHeaderRecycleView() {
        title_gridView = (PageGridView) findViewById(R.id.international_title_pageGridView);
        title1 = (TextView)findViewById(R.id.international_title1);
        title2 = (TextView)findViewById(R.id.international_title2);
        title3 = (TextView)findViewById(R.id.international_title3);
        international_dian_ll =(LinearLayout)findViewById(R.id.international_dian_ll);
        international_dian_3 = (ImageView)findViewById(R.id.international_dian_3);
        international_dian_4 = (ImageView)findViewById(R.id.international_dian_4);
        /**
         * 这里传的参数为每个ITEM的宽，为屏幕宽的四分之一
         */

        int mItemWidth = (getResources().getDisplayMetrics().widthPixels)/4;

        //设置数据
        heardAdapter = new EuropeCourseHeardAdapter(this,heardData,mItemWidth);

        title_gridView.setAdapter(heardAdapter);
        title_gridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(PageGridView pageGridView, int position) {
                String itemCid = heardData.get(position).getCid();
                //专栏 is_column = 1 点击进入专栏页 其他情况在本页刷新列表
                if("1".equals(heardData.get(position).getIs_column())){
                    Intent intent = new Intent(FJReadActivity.this, FJZhuanLanActivity.class);
                    intent.putExtra("cid", itemCid);
                    intent.putExtra("titleName", heardData.get(position).getClass_title());
                    startActivity(intent);
                }else {
                    cid = itemCid;
                    p = 1;
                    title1.setText(heardData.get(position).getClass_title());
                    getListData();
                }
            }
        });
        title1.setText("全部");
        title3.setText("默认排序");
        //筛选条件列表
        final List<String> list2 = new ArrayList<>();
        list2.add("所有类型");
        list2.add("文章");
        list2.add("文档");
        list2.add("视频");
        popWindow2 = new SelectedPopWindow(this, list2,2);
        //筛选条件列表
        final List<String> list3 = new ArrayList<>();
        list3.add("默认排序");
        list3.add("阅读量");
        list3.add("收藏量");
        popWindow3 = new SelectedPopWindow(this, list3,3);
        //类型筛选
        popWindow2.setPopSelectedTowOnClick(new SelectedPopWindow.SelectedTowCallBack() {
            @Override
            public void onSelectedTowCallBackListener(int position) {
                title2.setText(list2.get(position).toString());
                popWindow2.dismiss();
                p = 1;
                // The popup index doubles as the server code: 文章 gives "1", 文档 "2", 视频 "3",
                // matching the type_lx values in judgeType_lx, while 所有类型 sends an empty string.
                if (position == 0){
                    type = "";
                }else {
                    type = "" + position;
                }
                getListData();
            }
        });
        //排列顺序
        popWindow3.setPopSelectedThreeOnClick(new SelectedPopWindow.SelectedThreeCallBack() {
            @Override
            public void onSelectedThreeCallBackListener(int position) {
                title3.setText(list3.get(position).toString());
                popWindow3.dismiss();
                p = 1;
                // The sort index is sent as the code: 阅读量 gives "1", 收藏量 "2", and 默认排序 sends an
                // empty string.
                if(position == 0){
                    orderlx = "";
                }else{
                    orderlx = ""  + position;
                }
                getListData();
            }
        });
        // Null-guarded count used both for the dot row and for the popup loop.
        int heardDataSize = heardData !=null ? heardData.size():0;
        // 小圆点

        if (heardDataSize <=8){
            international_dian_ll.setVisibility(View.GONE);
        }else if (heardDataSize > 8 && heardDataSize <=16){
            international_dian_ll.setVisibility(View.VISIBLE);
        }else if (heardDataSize > 16 && heardDataSize <=24){
            international_dian_ll.setVisibility(View.VISIBLE);
            international_dian_3.setVisibility(View.VISIBLE);
        }else if (heardDataSize > 24 && heardDataSize <=32){
            international_dian_ll.setVisibility(View.VISIBLE);
            international_dian_3.setVisibility(View.VISIBLE);
            international_dian_4.setVisibility(View.VISIBLE);
        }
        //创建类型列表
        final List<String> list1 = new ArrayList<>();
        list1.add("全部");
        // Cleared first so indices stay aligned with list1; the placeholder added next pairs with
        // 全部 at index 0.
        heardDataWithoutZhuanlan.clear();
        heardDataWithoutZhuanlan.add(new ListHeardBean());
        for(int i = 0;i<heardDataSize;i++){
            //只添加非专栏标题至pop
            if("2".equals(heardData.get(i).getIs_column())){
                list1.add(heardData.get(i).getClass_title());
                heardDataWithoutZhuanlan.add(heardData.get(i));
            }
        }
        popWindow1 = new SelectedPopWindow(this, list1,1);
        //pop条目选择
        popWindow1.setPopSelectedOneOnClick(new SelectedPopWindow.SelectedOneCallBack() {
            @Override
            public void onSelectedOneCallBackListener(int position) {
                title1.setText(list1.get(position).toString());
                popWindow1.dismiss();
                p = 1;
                // Position 0 clears the category; other positions index heardDataWithoutZhuanlan,
                // which shares list1's indices.
                if(position == 0){
                    cid = "";
                }else{
                    cid = heardDataWithoutZhuanlan.get(position).getCid();
                }
                getListData();
            }
        });
        //取第一次选项的监听事件
        title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow1.showPopupWindow(title1);
            }
        });
        //取第二次选项的监听事件
        title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow2.showPopupWindow(title2);
            }
        });
        //取第三次选项的监听事件
        title3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow3.showPopupWindow(title3);
            }
        });
    }

    @Override
    public void onRefresh() {
        p = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        p++;
        getListData();
    }

    @Override
    public void onItemClick(View view, int position) {
        Log.i(TAG, "position"+"="+position);
        // Saved before any navigation so the event handler can update this row later.
        clickPosition = position;
        // Position 0 does nothing; every other position reads datas at position-1.
        if (position > 0) {
            Intent intent = new Intent();
            if ("1".equals(datas.get(position - 1).getIf_buy())) {
                judgeType_lx(intent,position);
            } else {
                if ("1".equals(datas.get(position - 1).getOnly_buy())) {
                    intent.setClass(this, SingleBuyActivity.class);
                    intent.putExtra("a_id", datas.get(position - 1).getGj_id());
                    intent.putExtra("type", 5);
                    intent.putExtra("BuyPrice", datas.get(position - 1).getBuy_price());
                    intent.putExtra("SingleBuyPageFather", "FJReadActivity");
                    startActivity(intent);
                } else if ("1".equals(SharedPreferencesUtil.getIsSVIP(this)) || "1".equals(datas.get(position - 1).getUnlock())) {
                    judgeType_lx(intent,position);
                } else {
                    //是否 分享解锁  0  否  1 是
                    if ("1".equals(datas.get(position - 1).getIs_shareweixin())) {
                        jumpToPayPage(intent,position);

                    } else {
                        // The price is compared as text, so only these three spellings count as
                        // free; e.g. "0.000" still leads to the purchase page.
                        if ("0.00".equals(datas.get(position - 1).getBuy_price()) || "0".equals(datas.get(position - 1).getBuy_price()) || "0.0".equals(datas.get(position - 1).getBuy_price())) {
                            judgeType_lx(intent,position);
                        } else {
                            intent.setClass(this, SVipAndSingleBuyActivity.class);
                            intent.putExtra("a_id", datas.get(position - 1).getGj_id());
                            intent.putExtra("type", 5);
                            intent.putExtra("BuyPrice", datas.get(position - 1).getBuy_price());
                            intent.putExtra("SingleBuyPageFather", "FJReadActivity");
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the viewer by type_lx and adds the share url and title extras before starting it.
     * Articles load a web page whose query carries the item id and the current token, documents
     * pass the file address from getFj_drss, and videos pass the cover picture.
     */
    private void judgeType_lx(Intent intent,int Position) {
        //type_lx  文章=1    文档=2   视频=3
        if(datas.get(Position-1).getType_lx().equals("1")){
            intent.setClass(this, DetailsActivity.class);
            intent.putExtra("url","https://app.example/Mobile/Yuedu/article?id="+datas.get(Position-1).getGj_id()+"&token="+SharedPreferencesUtil.getToken(FJReadActivity.this));
        }else if(datas.get(Position-1).getType_lx().equals("2")){
            intent.setClass(this,SeePDFDetailActivity.class);
            intent.putExtra("a_id",datas.get(Position-1).getGj_id());
            intent.putExtra("type",5);
            intent.putExtra("url",datas.get(Position-1).getFj_drss());
        }else if(datas.get(Position-1).getType_lx().equals("3")){
            intent.setClass(this,HomeVideoActivity.class);
            intent.putExtra("a_id",datas.get(Position-1).getGj_id());
            intent.putExtra("a_pic",datas.get(Position-1).getA_pic());
            intent.putExtra("type",5);
        }
        intent.putExtra("weixin_share_url", datas.get(Position-1).getShareweb());
        intent.putExtra("weixin_share_content", datas.get(Position-1).getA_title());
        startActivity(intent);
    }

    /**
     * Opens the share-to-unlock page with the item id, price, origin tags and share data, reusing
     * the intent created in onItemClick.
     */
    private void jumpToPayPage(Intent intent,int Position) {
        intent.setClass(this, BuyDialogShareActivity.class);
        intent.putExtra("a_id", datas.get(Position-1).getGj_id());
        intent.putExtra("type",5);
        intent.putExtra("price",  datas.get(Position-1).getBuy_price());
        intent.putExtra("PageFather","FJReadActivity");
        intent.putExtra("SingleBuyPageFather","FJReadActivity");
        intent.putExtra("weixin_share_url", datas.get(Position-1).getShareweb());
        intent.putExtra("weixin_share_content", datas.get(Position-1).getA_title());
        startActivity(intent);
    }
    //购买成功 分享成功 解锁失败 成功 事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFJReadEvent(FJReadEvent event) {
        Log.e(TAG, "onFJReadEvent: " + event.getMessage());
        // Only the unlocked and purchase-success messages change state; the shared and
        // unlock-failed messages are accepted and ignored. Each update patches the row at
        // clickPosition-1, so the next tap on it takes a branch of onItemClick that opens the
        // content.
        switch (event.getMessage().toString()) {
            case "已分享":
                break;
            case "解锁失败":
                break;
            case "已解锁":
                //刷新数据
                datas.get(clickPosition-1).setUnlock("1");
                Adapter.notifyDataSetChanged();
                break;
            case "分级阅读单次购买成功":
                datas.get(clickPosition-1).setIf_buy("1");
                Adapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (num == 0) {
            num = 1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in init.
        EventBus.getDefault().unregister(this);
    }

}
