/*
 * Shows a purchase dialog for a paid item that offers two ways in: buy it, or share a page to the
 * WEIXIN_CIRCLE target to unlock it. init reads the item id, type, price and share text from the
 * launching Intent. A tap on the share row registers this activity as the ShareUtils result
 * listener, starts the share and closes the dialog, while a tap on the price row hands the same
 * item to SingleBuyActivity. A share result arriving in onResult leads to an unlock POST.
 * handleMsg turns that reply into a status string and posts it on EventBus as the event type
 * picked by the PageFather extra.
 */
package com.galtavia.yingpu.activity.home.teacher;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.eventbusBean.EuropeCourseEvent;
import com.galtavia.yingpu.bean.eventbusBean.EuropeZhuanlanEvent;
import com.galtavia.yingpu.bean.eventbusBean.FJReadEvent;
import com.galtavia.yingpu.bean.eventbusBean.FestivalEvent;
import com.galtavia.yingpu.bean.eventbusBean.HomePageLiveEvent;
import com.galtavia.yingpu.bean.eventbusBean.HomeSearchListEvent;
import com.galtavia.yingpu.bean.eventbusBean.HomeSearchResultEvent;
import com.galtavia.yingpu.bean.eventbusBean.HomeVideoEvent;
import com.galtavia.yingpu.bean.eventbusBean.IndexChuantouEvent;
import com.galtavia.yingpu.bean.eventbusBean.IndexNewClassEvent;
import com.galtavia.yingpu.bean.eventbusBean.IndexTuijianEvent;
import com.galtavia.yingpu.bean.eventbusBean.IndexXuexifangEvent;
import com.galtavia.yingpu.bean.eventbusBean.InternationalEvent;
import com.galtavia.yingpu.bean.eventbusBean.LiveEvent;
import com.galtavia.yingpu.bean.eventbusBean.LiveVideoEvent;
import com.galtavia.yingpu.bean.eventbusBean.ModuleAllArticleEvent;
import com.galtavia.yingpu.bean.eventbusBean.ModuleAllDocEvent;
import com.galtavia.yingpu.bean.eventbusBean.ModuleArticleEvent;
import com.galtavia.yingpu.bean.eventbusBean.ModuleDocEvent;
import com.galtavia.yingpu.bean.eventbusBean.OnLineLiveEvent;
import com.galtavia.yingpu.bean.eventbusBean.SelectedProjectEvent;
import com.galtavia.yingpu.bean.eventbusBean.TeacherEvent;
import com.galtavia.yingpu.bean.eventbusBean.VideoPageEvent;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.ShareDefaultcontent;
import com.galtavia.yingpu.utils.ShareUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 *  收费项目的 购买弹窗  分享成功 即解锁 文章
 */
public class BuyDialogShareActivity extends BaseActivity implements ShareUtils.WeChatResultListener {

    /**
     * Login token read from SharedPreferencesUtil in init and sent with the unlock request.
     */
    private String token;
    /**
     * Item id, passed on to both the unlock request and SingleBuyActivity.
     */
    private String a_id;
    /**
     * Item type; it defaults to 0 when the extra is absent, and it is forwarded with the id to the
     * unlock request and the buy screen.
     */
    private int type;
    /**
     * Price text, shown in the buy label and forwarded as BuyPrice.
     */
    private String price;
    /**
     * Never null after init, because a missing extra becomes an empty string, which onClick treats
     * as having no custom URL.
     */
    private String share_url;
    private String share_content;
    private TextView wechat_share_buy_price;
    private LinearLayout wechat_share_buy_price_ll;
    private ImageView wechat_share_close;
    private LinearLayout wechat_share_ll;

    /**
     * Key that sendToFatherPage matches to choose which EventBus event receives the unlock status;
     * a key with no matching case posts nothing.
     */
    private String getPageFather; // 指定页面 分享成功 需要反馈状态
    /**
     * Passed through unchanged to SingleBuyActivity under the same extra name.
     */
    private String singleBuyPageFather;

    private int qiang;
    private String city;
    private String dress;
    private String shijian;


    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_buy_dialog_share);
    }

    @Override
    protected void init() {
        token= SharedPreferencesUtil.getToken(BuyDialogShareActivity.this);
        a_id=getIntent().getStringExtra("a_id");
        type=getIntent().getIntExtra("type",0);
        price=getIntent().getStringExtra("price");
        share_url=(getIntent().getStringExtra("weixin_share_url")==null)? "":getIntent().getStringExtra("weixin_share_url");
        share_content=(getIntent().getStringExtra("weixin_share_content")!=null)?getIntent().getStringExtra("weixin_share_content"):"";
        getPageFather=getIntent().getStringExtra("PageFather");
        singleBuyPageFather=getIntent().getStringExtra("SingleBuyPageFather");
        // Only type 4 reads the city, shijian and dress extras.
        if (type==4) {
            city=getIntent().getStringExtra("city");
            shijian=getIntent().getStringExtra("shijian");
            dress=getIntent().getStringExtra("dress");
        }
        wechat_share_close = (ImageView) findViewById(R.id.wechat_share_close);
        // All three clickable views are routed to onClick in this class.
        wechat_share_close.setOnClickListener(this);
        wechat_share_ll = (LinearLayout) findViewById(R.id.wechat_share_ll);
        wechat_share_ll.setOnClickListener(this);
        wechat_share_buy_price = (TextView) findViewById(R.id.wechat_share_buy_price);
        wechat_share_buy_price_ll = (LinearLayout) findViewById(R.id.wechat_share_buy_price_ll);
        wechat_share_buy_price_ll.setOnClickListener(this);

        // Builds the label from the raw price text; for example, price "9.9" gives 点击9.9元购买.
        wechat_share_buy_price.setText("点击"+price+"元购买");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wechat_share_close:
                // Closing with the cross sends nothing to the parent page.
                finish();
                break;
            case R.id.wechat_share_ll:
                // Set before shareWeb so the outcome of this share is delivered to onResult.
                ShareUtils.setListener(this);
                LogBaseInfo("-------------开始分享");
                // The item's own URL and text are used only when the URL has at least 6
                // characters; an empty or short value such as "abc" falls back to the default URL
                // with the user's code appended and the default text.
                if (share_url != null && !"".equals(share_url) && share_url.length() >= 6) {
                    ShareUtils.shareWeb(BuyDialogShareActivity.this, share_url, ShareDefaultcontent.title, share_content, "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN_CIRCLE, "", "");

                } else {
                    ShareUtils.shareWeb(BuyDialogShareActivity.this, ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(BuyDialogShareActivity.this), ShareDefaultcontent.title, ShareDefaultcontent.text, "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN_CIRCLE, "", "");
                }
                LogBaseInfo("-------------开始finish（）");
                // The dialog closes right after the share starts; the unlock itself follows later
                // from onResult.
                finish();
                break;
            case R.id.wechat_share_buy_price_ll:   //购买
                {
                    // The buy screen receives the item id, type, price and both pass-through
                    // extras from the launching Intent, and then this dialog closes.
                    Intent buy_intent=new Intent(BuyDialogShareActivity.this, SingleBuyActivity.class);
                    buy_intent.putExtra("a_id",a_id);
                    buy_intent.putExtra("type",type);
                    // String concatenation turns a missing extra into the text "null" rather than
                    // a null extra; the next line does the same.
                    buy_intent.putExtra("BuyPriceJiFen",""+getIntent().getStringExtra("BuyPriceJiFen"));
                    buy_intent.putExtra("single_buy_cid",""+getIntent().getStringExtra("single_buy_cid"));

                    buy_intent.putExtra("BuyPrice",price);   //此购买单品的价格
                    buy_intent.putExtra("SingleBuyPageFather",singleBuyPageFather);  // 调转单品页面的 购买返回页面的 方法传参
                    startActivity(buy_intent);
                    finish();
                }
                break;
        }
    }


    @Override
    public void handleMsg(Message msg) {
        // 117 is the request code used in getPostDataShareWechatUnlock, so only unlock replies are
        // handled here.
        if (msg.what== 117){
            LogBaseInfo("-------------微信解锁请求成功");
            // A non-zero code shows nothing and notifies no parent page.
            if (JsonUtil.getCode(getJsonFromMsg(msg))==0){
                JSONObject object= JSONObject.parseObject(getJsonFromMsg(msg));
                // The reply's msg text picks the status: 分享成功 becomes 已解锁, 已分享 stays 已分享, and any
                // other text becomes 解锁失败; each status is toasted and then sent to the parent
                // page.
                if ("分享成功".equals(object.getString("msg"))){
                    Toast.makeText(BuyDialogShareActivity.this,"已解锁",Toast.LENGTH_SHORT).show();
                    sendToFatherPage("已解锁");
                }else if ("已分享".equals(object.getString("msg"))) {
                    Toast.makeText(BuyDialogShareActivity.this,"已分享",Toast.LENGTH_SHORT).show();
                    sendToFatherPage("已分享");
                }else{
                    Toast.makeText(BuyDialogShareActivity.this,"解锁失败",Toast.LENGTH_SHORT).show();
                    sendToFatherPage("解锁失败");
                }
            }
        }
    }


    /**
     *  根据父级页面 返回给父级页面 状态
     *
     */
    public void sendToFatherPage(String state){
        // Several keys share one event type: the three FJ keys all post FJReadEvent,
        // ZhuanLanListActivity posts InternationalEvent, and the four EuropeZhuanlanFragment keys
        // pass their number 1 to 4 as a second argument.
        switch (getPageFather){
            case "InternationalActivity":
                EventBus.getDefault().post(new InternationalEvent(state));
                break;
            case "EuropeCourseActivity":
                EventBus.getDefault().post(new EuropeCourseEvent(state));
                break;
            case "EuropeZhuanlanFragment1":
                EventBus.getDefault().post(new EuropeZhuanlanEvent(state,1));
                break;
            case "EuropeZhuanlanFragment2":
                EventBus.getDefault().post(new EuropeZhuanlanEvent(state,2));
                break;
            case "EuropeZhuanlanFragment3":
                EventBus.getDefault().post(new EuropeZhuanlanEvent(state,3));
                break;
            case "EuropeZhuanlanFragment4":
                EventBus.getDefault().post(new EuropeZhuanlanEvent(state,4));
                break;
            case "FJReadActivity":
                EventBus.getDefault().post(new FJReadEvent(state));
                break;
            case "FJSearchListActivity":
                EventBus.getDefault().post(new FJReadEvent(state));
                break;
            case "FJZhuanlanActivity":
                EventBus.getDefault().post(new FJReadEvent(state));
                break;
            case "TeacherDetailActivity":
                EventBus.getDefault().post(new TeacherEvent(state));
                break;
            case "FestivalActivity":
                EventBus.getDefault().post(new FestivalEvent(state));
                break;
            case "SelectedProjectActivity":
                EventBus.getDefault().post(new SelectedProjectEvent(state));
                break;
            case "LiveVideoActivity":
                EventBus.getDefault().post(new LiveVideoEvent(state));
                break;
            case "LiveListActivity":
                EventBus.getDefault().post(new LiveEvent(state));
                break;
            case "HomePageFragmentLiveOnLine":
                EventBus.getDefault().post(new HomePageLiveEvent(state));
                break;
            case "OnLineLiveActivity":
                EventBus.getDefault().post(new OnLineLiveEvent(state));
                break;
            case "HomeVideoActivity":
                EventBus.getDefault().post(new HomeVideoEvent(state));
                break;
            case "ZhuanLanListActivity":
                EventBus.getDefault().post(new InternationalEvent(state));
                break;
            case "首页搜索结果的结果列表页":
                EventBus.getDefault().post(new HomeSearchListEvent(state));
                break;
            case "HomeNewClass":
                EventBus.getDefault().post(new IndexNewClassEvent(state));
                break;
            case "HomeXuexifang":
                EventBus.getDefault().post(new IndexXuexifangEvent(state));
                break;
            case "HomeChuantou":
                EventBus.getDefault().post(new IndexChuantouEvent(state));
                break;
            case "HomeTuijian":
                EventBus.getDefault().post(new IndexTuijianEvent(state));
                break;
            case "HomeSearchResult":
                EventBus.getDefault().post(new HomeSearchResultEvent(state));
                break;
            case "ModuleAllArticle":
                EventBus.getDefault().post(new ModuleAllArticleEvent(state));
                break;
            case "ModuleAllDoc":
                EventBus.getDefault().post(new ModuleAllDocEvent(state));
                break;
            case "ModuleArticle":
                EventBus.getDefault().post(new ModuleArticleEvent(state));
                break;
            case "ModuleDoc":
                EventBus.getDefault().post(new ModuleDocEvent(state));
                break;
            case "VideoPage":
                EventBus.getDefault().post(new VideoPageEvent(state));
                break;
        }
    }


    /**
     * Sends the token, item id and type as a POST under request code 117, so the reply comes back
     * through handleMsg.
     */
    public void getPostDataShareWechatUnlock(){
        LogBaseInfo("-------------开始微信解锁请求 a_id="+a_id+" type ="+String.valueOf(type));
        Map<String,String> params=new HashMap<String,String>();
        params.put("token",token);
        params.put("a_id",a_id);
        params.put("type",String.valueOf(type));
        getData(117,"https://api.school.example/API/User/share_weixin",params,null, HTTP_METHOD.POST);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogBaseInfo("-------------OnDestroy");
    }

    /**
     *  接收 分享的返回状态
     *
     * @param type
     */
    @Override
    public void onResult(String type) {
        // Stays -1 for any text not listed below, so an unknown result gives no toast and no
        // request.
        int state = -1;
        LogBaseInfo("接收到了="+type);
        switch (type) {
            case "分享成功":
                {
                    state=3;
                    break;
                }
            case "分享取消":
                state=0;
                break;
            case "分享失败":
                state=1;
                break;
            case "收藏成功":
                state=2 ;
                break;
        }
        // For example, 分享取消 sets state 0, which toasts and reports 解锁失败 to the parent page; a
        // failure only asks the user to share again, and only a success starts the unlock request.
        switch (state) {
            case 0:
                Toast.makeText(BuyDialogShareActivity.this,"分享取消，请重新分享解锁",Toast.LENGTH_SHORT).show();
                sendToFatherPage("解锁失败");  //不分享关闭页面
                break;
            case 1:
                Toast.makeText(BuyDialogShareActivity.this,"分享失败，请重新分享解锁",Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(BuyDialogShareActivity.this,"收藏成功",Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(BuyDialogShareActivity.this,"分享成功，开始解锁，请稍后",Toast.LENGTH_SHORT).show();
                getPostDataShareWechatUnlock();
                break;
        }
    }
}
