/*
 * Shows a confirmation screen for an order whose details arrive as Intent extras and, when the
 * user confirms, asks the school API for payment data along a route chosen from the caller page,
 * the order type, the pay-way code and the WeChat and VIP flags. Each request goes through getData
 * with a request code (99, 100, 122, 123, 124, 155 or 179), and handleMsg switches on that code,
 * so a new route needs a matching case there. WeChat replies become a PayReq sent through the
 * WeChat API. Alipay replies are paid on a worker thread whose result returns through mHandler,
 * while balance and points payments are settled by the server reply itself. On success the caller
 * page name held in singleBuyPageFather selects which EventBus event is posted so that page can
 * update its purchase state.
 */
package com.galtavia.yingpu.activity.pay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.WeiXinBean;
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
import com.galtavia.yingpu.bean.eventbusBean.KandakaEvent;
import com.galtavia.yingpu.bean.eventbusBean.LineTrainDetailsEvent;
import com.galtavia.yingpu.bean.eventbusBean.LiveEvent;
import com.galtavia.yingpu.bean.eventbusBean.LiveVideoEvent;
import com.galtavia.yingpu.bean.eventbusBean.ModuleAllArticleEvent;
import com.galtavia.yingpu.bean.eventbusBean.ModuleAllDocEvent;
import com.galtavia.yingpu.bean.eventbusBean.ModuleArticleEvent;
import com.galtavia.yingpu.bean.eventbusBean.ModuleDocEvent;
import com.galtavia.yingpu.bean.eventbusBean.OnLineLiveEvent;
import com.galtavia.yingpu.bean.eventbusBean.TeacherEvent;
import com.galtavia.yingpu.bean.eventbusBean.VideoPageEvent;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.utils.UMengUtils;
import com.galtavia.yingpu.wxapi.WXPayEntryActivity;
import com.galtavia.yingpu.zhifu.PayResult;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Overrides the BaseActivity hooks setOnCreate, init, onClick and handleMsg; init looks views up
 * with findViewById, so it only works after setOnCreate has set the layout.
 */
public class PayConfirmActivity extends BaseActivity {

    /**
     * Back area in the title bar; a click finishes the activity without sending any payment
     * request.
     */
    private RelativeLayout back_rl;

    private TextView title_tv;

    /**
     * Confirm button; its click starts whichever payment request onClick selects, and nothing
     * stops a second click from sending another request.
     */
    private Button pay_confirm_but;

    private TextView pay_confirm_name;

    private TextView pay_confirm_price;

    private TextView pay_confirm_get;

    /**
     * Order id from the Intent, 0 when absent; the WeChat, Alipay and recharge requests send it as
     * a decimal string, e.g. 42 becomes "42".
     */
    private int order_id;

    /**
     * Order serial number from the Intent; the balance and points requests send it, while
     * getShoppingPay reads the same extra again straight from the Intent.
     */
    private String order_sn;

    /**
     * Sent only by the two VIP endpoints and by balance payment with way "1".
     */
    private String user_code;

    /**
     * Order type from the Intent, 0 when absent; 1 sends the confirm click to the merged shop
     * payment unless the caller is ChongzhiActivity, which is checked first.
     */
    private int type;

    /**
     * Picks WeChat over Alipay for the recharge route and when payWey is 0; it is boxed but always
     * set from getBooleanExtra with default false, so unboxing it in onClick never meets null.
     */
    private Boolean isWX;

    /**
     * Picks the VIP variant of the WeChat and Alipay endpoints, and way "1" instead of "2" for
     * balance payment.
     */
    private Boolean isVIP;

    /**
     * Pay-way code: 0 leaves the choice to isWX, and 24, 25, 26 and 27 are balance, Alipay, WeChat
     * and points as the case comments in onClick mark; 27 also switches the price display to
     * points.
     */
    private int payWey;

    /**
     * Login token read from SharedPreferences in init and sent as the token parameter of every
     * request in this class.
     */
    private String token;

    /**
     * Last parsed WeChat prepay data; it is overwritten by each successful WeChat reply before
     * sendPayRequest uses it.
     */
    private WeiXinBean weiXinBean;

    /**
     * WeChat API handle, created and registered anew on each sendPayRequest call.
     */
    private IWXAPI api;

    /**
     * Points price text shown in place of the cash price when payWey is 27.
     */
    private String buyPrice_Jifen;

    /**
     * Name of the page that opened this screen, used as the key of every event switch; init makes
     * it non-null by storing the string "null" for a missing extra, which matters because a switch
     * on a null String throws NullPointerException.
     */
    private String singleBuyPageFather;

    /**
     * 1 when the purchase is the black-gold card, 0 when absent; on success it stores the SVIP
     * flag in SharedPreferences and makes the training page event carry status "3" instead of "1".
     */
    private int isBuySVIP;

    @Override
    protected void setOnCreate() {
        // Only the layout is set here; view lookup waits for init.
        setContentView(R.layout.activity_pay_confirm);
    }

    @Override
    protected void init() {
        // Read once; a token changed later while this screen is open is not picked up.
        token = SharedPreferencesUtil.getToken(this);
        singleBuyPageFather = getIntent().getStringExtra("SingleBuyPageFather");
        // A missing caller becomes the literal "null", which matches no case in the later switches
        // instead of making them throw; both branches publish the value to WXPayEntryActivity
        // because the WeChat result is handled there, not here.
        if (singleBuyPageFather == null) {
            singleBuyPageFather = "null";
            //给静态变量赋值，微信支付回调的时候要用
            WXPayEntryActivity.singleBuyPageFatherStatic = singleBuyPageFather;
        } else {
            WXPayEntryActivity.singleBuyPageFatherStatic = singleBuyPageFather;
        }
        // 0 when the extra is absent, which every check in this class treats as an ordinary
        // purchase.
        isBuySVIP = getIntent().getIntExtra("isBuySVIP", 0);

        user_code = getIntent().getStringExtra("user_code");
        // Static copy for the WeChat callback activity, which has no reference to this instance;
        // it is overwritten by each new confirmation screen.
        WXPayEntryActivity.isBuySVIP = isBuySVIP;

        order_id = getIntent().getIntExtra("order_id", 0);
        order_sn = getIntent().getStringExtra("order_sn");
        type = getIntent().getIntExtra("type", 0);
        isWX = getIntent().getBooleanExtra("isWX", false);
        isVIP = getIntent().getBooleanExtra("isVIP", false);
        // Defaults to 0, which onClick treats as "use isWX to choose between WeChat and Alipay".
        payWey = getIntent().getIntExtra("payWey", 0);
        buyPrice_Jifen = getIntent().getStringExtra("BuyPriceJiFen");

        String title = getIntent().getStringExtra("title");
        String price = getIntent().getStringExtra("price");

        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);

        title_tv = findViewById(R.id.title_tv);
        // Title text reads as a transaction confirmation.
        title_tv.setText("确认交易");

        pay_confirm_but = findViewById(R.id.pay_confirm_but);
        pay_confirm_but.setOnClickListener(this);

        pay_confirm_name = findViewById(R.id.pay_confirm_name);
        pay_confirm_price = findViewById(R.id.pay_confirm_price);
        pay_confirm_get = findViewById(R.id.pay_confirm_get);

        pay_confirm_name.setText(title);
        // Points payment shows the points price with a points suffix, e.g. "300" shows 300积分;
        // every other pay way shows the cash price extra with a yuan sign, e.g. "9.9" shows ¥9.9.
        if (payWey == 27) {
            pay_confirm_price.setText(buyPrice_Jifen + "积分");
        } else {
            pay_confirm_price.setText("¥" + price);
        }
    }

    /**
     * Chooses exactly one request by precedence: recharge caller first, then type 1 (merged shop
     * payment), then payWey 0 using isWX, and last the payWey code itself. Example: caller
     * "VideoPage", type 0, payWey 26, isVIP true calls getVipOrderData; the same extras with
     * caller "ChongzhiActivity" and isWX true call getWeixinChongzhiOrderData whatever payWey and
     * isVIP are.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back://返回
                finish();
                break;
            case R.id.pay_confirm_but://确认支付
                LogBaseInfo("onclick");

                // The recharge route ignores type, payWey and isVIP; only isWX picks WeChat or
                // Alipay.
                if ("ChongzhiActivity".equals(singleBuyPageFather)) {
                    if (isWX) {
                        LogBaseInfo("onclick-weixin-order_id=" + order_id);
                        getWeixinChongzhiOrderData();
                    } else { //支付宝支付
                        LogBaseInfo("onclick-zhifubao-order_id=" + order_id);
                        getZhifubaoChongzhiOrderData();
                    }
                } else if (type == 1) {
                    // Merged payment reads payWey itself inside getShoppingPay and gets its reply
                    // under request 155.
                    getShoppingPay();
                } else if (payWey == 0) {
                    if (isWX) { //微信支付
                        if (isVIP) { //VIP
                            getVipOrderData();
                        } else {
                            getOrderData();
                        }
                    } else { //支付宝支付
                        if (isVIP) {
                            getVipZhiFuOrderData();
                        } else {
                            getZhiFuOrderData();
                        }
                    }
                } else {

                    // Codes other than 24 to 27 match no case, so the click sends no request and
                    // shows nothing.
                    switch (payWey) {
                        case 24: //余额支付
                            if (isVIP) { //是vip
                                // Way "1" is the VIP balance payment and also sends user_code; way
                                // "2" is the ordinary one.
                                getYuEOrderData("1");
                            } else {
                                getYuEOrderData("2");
                            }
                            // The toast appears as soon as the request is issued, before any reply
                            // arrives.
                            Toast.makeText(this, "支付中，请稍后", Toast.LENGTH_SHORT).show();
                            break;
                        case 25: //支付宝支付
                            if (isVIP) {
                                getVipZhiFuOrderData();
                            } else {
                                getZhiFuOrderData();
                            }
                            break;
                        case 26: //微信支付
                            if (isVIP) { //VIP
                                getVipOrderData();
                            } else {
                                getOrderData();
                            }
                            break;
                        case 27: //积分支付
                            // Points payment has no VIP variant; isVIP and isWX are not read on
                            // this path.
                            getIntegralOrderData();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * WeChat prepay request for an ordinary order by order_id; the reply arrives as request 99 and
     * its data goes to sendPayRequest.
     */
    private void getOrderData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("order_id", order_id + "");

        getData(99, "https://api.school-service.example/API/Order/weixin_pay", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * Same as getOrderData plus user_code on the VIP endpoint; it shares request code 99, so
     * handleMsg cannot tell the two replies apart and treats them alike.
     */
    private void getVipOrderData() { //获取VIP微信支付订单数据
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("order_id", order_id + "");
        params.put("user_code", user_code);

        getData(99, "https://api.school-service.example/API/Order/weixin_vip_pay", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * Alipay order-string request for an ordinary order; the reply arrives as request 100 and its
     * data field is passed to sendZhiFu.
     */
    private void getZhiFuOrderData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("order_id", order_id + "");

        getData(100, "https://api.school-service.example/API/Order/zhifu_pay", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * VIP Alipay variant with user_code; shares request code 100 with getZhiFuOrderData.
     */
    public void getVipZhiFuOrderData() { //获取VIP支付宝支付订单数据
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("order_id", order_id + "");
        params.put("user_code", user_code);

        getData(100, "https://api.school-service.example/API/Order/zhifu_vip_pay", params, dialog, HTTP_METHOD.POST);
    }


    //获取积分支付订单数据
    public void getIntegralOrderData() {
        // Points payment is keyed by order_sn rather than order_id; its reply is handled as
        // request 179.
        LogBaseInfo("order_sn=" + order_sn);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // String concatenation turns a null order_sn into the text "null" rather than putting a
        // null value in the map.
        params.put("order_sn", order_sn + "");
        // Only purchases started from LineTrainDetailsActivity add method "1"; every other caller
        // sends no method parameter.
        if (singleBuyPageFather != null && "LineTrainDetailsActivity".equals(singleBuyPageFather)) {
            params.put("method", "1");
        }

        getData(179, "https://api.school-service.example/API/Order/jifen_pay", params, dialog, HTTP_METHOD.POST);
    }

    public void getYuEOrderData(String way) { //获取余额支付
        // way is "1" or "2" as onClick passes it from isVIP.
        LogBaseInfo("order_sn=" + order_sn + "  way=" + way);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("order_sn", order_sn + "");
        params.put("way", way);
        // Only the VIP way sends user_code, matching the VIP WeChat and Alipay endpoints.
        if ("1".equals(way)) {
            params.put("user_code", user_code);
        }

        // The reply comes back as request 124, whose success branch also needs the message to
        // equal 支付成功.
        getData(124, "https://api.school-service.example/API/Order/charge_pay", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * WeChat request for a recharge order; its reply comes back as request 122 and is handled
     * exactly like 99.
     */
    private void getWeixinChongzhiOrderData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("order_id", order_id + "");

        getData(122, "https://api.school-service.example/API/Order/weixin_charge", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * Alipay request for a recharge order; its reply comes back as request 123 and is handled
     * exactly like 100.
     */
    private void getZhifubaoChongzhiOrderData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("order_id", order_id + "");

        getData(123, "https://api.school-service.example/API/Order/zhifu_charge", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * Dispatches on the request code passed to getData; every case reads the JSON body with
     * getJsonFromMsg and treats code 0 as success. WeChat replies (99, 122) and Alipay replies
     * (100, 123) only start the client payment here, so the Alipay outcome arrives later in
     * mHandler; balance (124), points (179) and merged (155) replies carry the final result
     * themselves.
     */
    @Override
    public void handleMsg(Message msg) {
        // Logs the raw body of every reply, whatever its request code.
        LogBaseInfo(getJsonFromMsg(msg));

        switch (msg.what) {
            case 99://微信支付
                // A non-zero code shows the server's own message instead of starting WeChat.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    weiXinBean = JsonUtil.getWeiXin(getJsonFromMsg(msg));
                    sendPayRequest(weiXinBean);
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;

            case 100://支付宝支付
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // The data field is the order string handed unchanged to the Alipay SDK in
                    // sendZhiFu.
                    String info = JSONObject.parseObject(getJsonFromMsg(msg)).getString("data");
                    sendZhiFu(info);
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;

            case 122:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    weiXinBean = JsonUtil.getWeiXin(getJsonFromMsg(msg));
                    sendPayRequest(weiXinBean);
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case 123:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    String info = JSONObject.parseObject(getJsonFromMsg(msg)).getString("data");
                    sendZhiFu(info);
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;

            case 124: //余额支付
                // Code 0 alone is not enough: the success branch also requires the message to be
                // exactly 支付成功, so a code 0 reply with any other message shows nothing and posts
                // no event.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {

                    if ("支付成功".equals(JsonUtil.getMsg(getJsonFromMsg(msg)))) {
                        LogBaseInfo("singleBuyPageFather=" + singleBuyPageFather);

                        // Stored before the event switch, for every caller page, so the SVIP flag
                        // is saved even when the caller name matches no case.
                        if (isBuySVIP == 1) {
                            //把自己的字段设置为1，证明自己是黑金卡
                            SharedPreferencesUtil.setIsSVIP(PayConfirmActivity.this, "1");
                        }

                        // Maps the caller name to the event that page handles; a name with no
                        // case, including "null", posts nothing but the success toast still shows.
                        // The points reply and the Alipay handler hold similar switches, so a new
                        // caller page must be added to each of them.
                        switch (singleBuyPageFather) {
                            case "TeacherDetailActivity": //教师学院
                                EventBus.getDefault().post(new TeacherEvent("教师学院单次购买成功"));
                                break;
                            case "LineTrainDetailsActivity": //在线培训
                                //购买黑金卡时通知在线培训详情状态3，否则为正常支付成功
                                if (isBuySVIP == 1) {
                                    EventBus.getDefault().post(new LineTrainDetailsEvent("3"));
                                } else {
                                    //正常支付成功
                                    EventBus.getDefault().post(new LineTrainDetailsEvent("1"));
                                    //在线培训购买成功也需要打友盟标签
                                    UMengUtils.addTags(PayConfirmActivity.this, "peixun_" + DetailsActivity.lineTrain_a_id);
                                }
                                break;
                            case "InternationalActivity":
                                EventBus.getDefault().post(new InternationalEvent("国际教材单次购买成功"));
                                break;
                            case "ZhuanLanListActivity": //国际教材专栏
                                EventBus.getDefault().post(new InternationalEvent("国际教材专栏单次购买成功"));
                                break;
                            case "EuropeCourseActivity": //欧美课堂
                                EventBus.getDefault().post(new EuropeCourseEvent("欧美课堂单次购买成功"));
                                break;
                            case "EuropeZhuanlanFragment1":
                                // The trailing number tells the four column fragments apart; each
                                // fragment name passes its own index, 1 to 4.
                                EventBus.getDefault().post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 1));
                                break;
                            case "EuropeZhuanlanFragment2":
                                EventBus.getDefault().post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 2));
                                break;
                            case "EuropeZhuanlanFragment3":
                                EventBus.getDefault().post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 3));
                                break;
                            case "EuropeZhuanlanFragment4":
                                EventBus.getDefault().post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 4));
                                break;
                            case "FJSearchListActivity": //分级阅读
                                // The three reading-related callers post the same event type and
                                // differ only in the message text.
                                EventBus.getDefault().post(new FJReadEvent("分级阅读单次购买成功了"));
                                break;
                            case "FJReadActivity":
                                EventBus.getDefault().post(new FJReadEvent("分级阅读单次购买成功"));
                                break;
                            case "FJZhuanlanActivity":
                                EventBus.getDefault().post(new FJReadEvent("分级阅读单次购买成功喽"));
                                break;
                            case "OnLineLiveActivity": //在线直播
                                EventBus.getDefault().post(new OnLineLiveEvent("单次支付成功"));
                                break;
                            case "LiveVideoActivity":
                                EventBus.getDefault().post(new LiveVideoEvent("单次支付成功"));
                                break;
                            case "LiveListActivity":
                                EventBus.getDefault().post(new LiveEvent("在线直播购买成功"));
                                break;
                            case "HomePageFragmentLiveOnLine": //直播首页
                                EventBus.getDefault().post(new HomePageLiveEvent("观看直播的权限已获得"));
                                break;
                            case "FestivalActivity":
                                EventBus.getDefault().post(new FestivalEvent("节日活动单次购买成功"));
                                break;
                            case "HomeVideoActivity":
                                EventBus.getDefault().post(new HomeVideoEvent("HomeVideoActivity单次购买成功"));
                                break;
                            // Home page sections are keyed by display names rather than class
                            // names, so the caller must pass exactly these strings.
                            case "首页精品课程":
                                EventBus.getDefault().post(new IndexChuantouEvent("已购买"));
                                break;
                            case "首页推荐课程":
                                EventBus.getDefault().post(new IndexTuijianEvent("已购买"));
                                break;
                            case "首页最新课程":
                                EventBus.getDefault().post(new IndexNewClassEvent("已购买"));
                                break;
                            case "首页大咖课程":
                                EventBus.getDefault().post(new IndexXuexifangEvent("已购买"));
                                break;
                            case "首页搜索结果":
                                EventBus.getDefault().post(new HomeSearchResultEvent("已购买"));
                                break;
                            case "首页搜索结果的结果列表页":
                                EventBus.getDefault().post(new HomeSearchListEvent("单次购买成功"));
                                break;
                            case "VideoPage":
                                EventBus.getDefault().post(new VideoPageEvent("已购买"));
                                break;
                            case "module页中的文章":
                                EventBus.getDefault().post(new ModuleArticleEvent("已购买"));
                                break;
                            case "module页中的文档":
                                EventBus.getDefault().post(new ModuleDocEvent("已购买"));
                                break;
                            case "module页全部中的文章":
                                EventBus.getDefault().post(new ModuleAllArticleEvent("已购买"));
                                break;
                            case "module页全部中的文档":
                                EventBus.getDefault().post(new ModuleAllDocEvent("已购买"));
                                break;
                            case "KANDAKA":
                                EventBus.getDefault().post(new KandakaEvent("已购买"));
                                break;
                            default:
                                break;
                        }

                        // Unlike the merged route, a successful balance payment here leaves the
                        // screen open.
                        Toast.makeText(this, "余额支付成功", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On failure the training page receives status "0" instead of a toast; every
                    // other caller sees the server message.
                    switch (singleBuyPageFather) {
                        case "LineTrainDetailsActivity":
                            EventBus.getDefault().post(new LineTrainDetailsEvent("0"));
                            break;
                        default:
                            ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                            break;
                    }
                }
                break;

            // Merged shop payment reply; the outer code check runs once, then payWey decides how
            // the data is used, and each pay-way branch as well as the outer failure branch closes
            // the screen.
            case 155://合并支付
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    switch (payWey) {
                        case 24: //余额支付
                            // Balance success is judged by the message text; any other message
                            // with code 0 is shown as a balance failure.
                            if ("支付成功".equals(JsonUtil.getMsg(getJsonFromMsg(msg)))) {

                                switch (singleBuyPageFather) {

                                    case "ShopPayOrderRefresh":
                                        break;
                                }

                                Toast.makeText(this, "余额支付成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(this, "余额支付失败", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                            break;
                        case 25: //支付宝支付
                            if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                                // Same handling as request 100: the data field becomes the Alipay
                                // order string.
                                String info = JSONObject.parseObject(getJsonFromMsg(msg)).getString("data");
                                sendZhiFu(info);
                                // The screen closes as soon as the Alipay thread has been started,
                                // without waiting for its result.
                                finish();
                            } else {
                                ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                                finish();
                            }
                            break;
                        case 26: //微信支付
                            if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                                // Same handling as request 99: the reply is parsed into prepay
                                // fields for the WeChat request.
                                weiXinBean = JsonUtil.getWeiXin(getJsonFromMsg(msg));
                                sendPayRequest(weiXinBean);
                                // The screen closes right after the WeChat request is sent; the
                                // WeChat result goes to WXPayEntryActivity.
                                finish();
                            } else {
                                ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                                finish();
                            }
                            break;
                    }
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                    finish();
                }
                break;

            // Points payment reply; it uses the same success rule as balance (code 0 and message
            // 支付成功) and also leaves the screen open afterwards.
            case 179: //积分支付
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    if ("支付成功".equals(JsonUtil.getMsg(getJsonFromMsg(msg)))) {
                        LogBaseInfo("singleBuyPageFather=" + singleBuyPageFather);

                        // Same SVIP bookkeeping as the balance reply, done before any event is
                        // posted.
                        if (isBuySVIP == 1) {
                            //把自己的字段设置为1，证明自己是黑金卡
                            SharedPreferencesUtil.setIsSVIP(PayConfirmActivity.this, "1");
                        }

                        // Case order differs from the balance switch, but a String switch matches
                        // by value, so order has no effect on which event is posted.
                        switch (singleBuyPageFather) {
                            case "LiveVideoActivity":
                                EventBus.getDefault().post(new LiveVideoEvent("单次支付成功"));
                                break;
                            case "LiveListActivity":
                                EventBus.getDefault().post(new LiveEvent("在线直播购买成功"));
                                break;
                            case "HomePageFragmentLiveOnLine": //直播首页
                                EventBus.getDefault().post(new HomePageLiveEvent("观看直播的权限已获得"));
                                break;
                            case "OnLineLiveActivity":
                                EventBus.getDefault().post(new OnLineLiveEvent("单次支付成功"));
                                break;
                            case "TeacherDetailActivity":
                                EventBus.getDefault().post(new TeacherEvent("教师学院单次购买成功"));
                                break;
                            case "EuropeCourseActivity":
                                EventBus.getDefault().post(new EuropeCourseEvent("欧美课堂单次购买成功"));
                                break;
                            case "EuropeZhuanlanFragment1":
                                EventBus.getDefault().post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 1));
                                break;
                            case "EuropeZhuanlanFragment2":
                                EventBus.getDefault().post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 2));
                                break;
                            case "EuropeZhuanlanFragment3":
                                EventBus.getDefault().post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 3));
                                break;
                            case "EuropeZhuanlanFragment4":
                                EventBus.getDefault().post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 4));
                                break;
                            case "LineTrainDetailsActivity":
                                //购买黑金卡时通知在线培训详情状态3，否则为正常支付成功
                                if (isBuySVIP == 1) {
                                    EventBus.getDefault().post(new LineTrainDetailsEvent("3"));
                                } else {
                                    //正常支付成功
                                    EventBus.getDefault().post(new LineTrainDetailsEvent("1"));
                                    //在线培训购买成功也需要打友盟标签
                                    UMengUtils.addTags(PayConfirmActivity.this, "peixun_" + DetailsActivity.lineTrain_a_id);
                                }
                                break;
                            case "InternationalActivity":
                                EventBus.getDefault().post(new InternationalEvent("国际教材单次购买成功"));
                                break;
                            case "FJSearchListActivity": //分级阅读
                                EventBus.getDefault().post(new FJReadEvent("分级阅读单次购买成功了"));
                                break;
                            case "FJReadActivity":
                                EventBus.getDefault().post(new FJReadEvent("分级阅读单次购买成功"));
                                break;
                            case "FJZhuanlanActivity":
                                EventBus.getDefault().post(new FJReadEvent("分级阅读单次购买成功喽"));
                                break;
                            case "FestivalActivity":
                                EventBus.getDefault().post(new FestivalEvent("节日活动单次购买成功"));
                                break;
                            case "HomeVideoActivity":
                                EventBus.getDefault().post(new HomeVideoEvent("HomeVideoActivity单次购买成功"));
                                break;
                            case "ZhuanLanListActivity": //国际教材专栏
                                EventBus.getDefault().post(new InternationalEvent("国际教材专栏单次购买成功"));
                                break;
                            case "首页精品课程":
                                EventBus.getDefault().post(new IndexChuantouEvent("已购买"));
                                break;
                            case "首页推荐课程":
                                EventBus.getDefault().post(new IndexTuijianEvent("已购买"));
                                break;
                            case "首页最新课程":
                                EventBus.getDefault().post(new IndexNewClassEvent("已购买"));
                                break;
                            case "首页大咖课程":
                                EventBus.getDefault().post(new IndexXuexifangEvent("已购买"));
                                break;
                            case "首页搜索结果":
                                EventBus.getDefault().post(new HomeSearchResultEvent("已购买"));
                                break;
                            case "首页搜索结果的结果列表页":
                                EventBus.getDefault().post(new HomeSearchListEvent("单次购买成功"));
                                break;
                            case "VideoPage":
                                EventBus.getDefault().post(new VideoPageEvent("已购买"));
                                break;
                            case "module页中的文章":
                                EventBus.getDefault().post(new ModuleArticleEvent("已购买"));
                                break;
                            case "module页中的文档":
                                EventBus.getDefault().post(new ModuleDocEvent("已购买"));
                                break;
                            case "module页全部中的文章":
                                EventBus.getDefault().post(new ModuleAllArticleEvent("已购买"));
                                break;
                            case "module页全部中的文档":
                                EventBus.getDefault().post(new ModuleAllDocEvent("已购买"));
                                break;
                        }

                        // Shown only on the 支付成功 path; a code 0 reply with another message gives
                        // no feedback.
                        Toast.makeText(this, "积分购买成功", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Failure handling matches request 124: status "0" to the training page, the
                    // server message for everyone else.
                    switch (singleBuyPageFather) {
                        case "LineTrainDetailsActivity":
                            EventBus.getDefault().post(new LineTrainDetailsEvent("0"));
                            break;
                        default:
                            ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                            break;
                    }
                }

                break;
        }
    }


    /**
     * Runs the Alipay PayTask on a new thread because pay blocks until the SDK returns; the raw
     * result string is posted to mHandler with SDK_PAY_FLAG so it is handled on the main thread.
     */
    private void sendZhiFu(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The SDK is given this activity as the context for its payment screens.
                PayTask alipay = new PayTask(PayConfirmActivity.this);
                String result = alipay.pay(payInfo, true);

                // A new Message carries the result in obj; mHandler casts it back to String, so
                // obj must stay a String.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message code for Alipay results and the only code mHandler acts on; other codes fall to the
     * default case and are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with the no-argument constructor during activity construction, so it is bound to the
     * main thread's looper and handleMessage may show toasts and call finish.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw SDK string; only resultStatus decides the outcome
                    // here.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // Example: status "9000" takes the success branch, "8000" the pending branch,
                    // and "6001" or any other value the failure branch.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogBaseInfo("singleBuyPageFather=" + singleBuyPageFather);

                    // 9000 stores the SVIP flag, posts the caller's event and closes the screen;
                    // 8000 only reports that the result is being confirmed and leaves the screen
                    // open; every other status is a failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayConfirmActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        if (isBuySVIP == 1) {
                            //把自己的字段设置为1，证明自己是黑金卡
                            SharedPreferencesUtil.setIsSVIP(PayConfirmActivity.this, "1");
                        }
                        // Same caller-to-event mapping as the balance reply in handleMsg; keep the
                        // two in step when adding a caller page.
                        switch (singleBuyPageFather) {
                            case "TeacherDetailActivity": //教师学院
                                EventBus.getDefault().post(new TeacherEvent("教师学院单次购买成功"));
                                break;
                            case "LineTrainDetailsActivity": //在线培训
                                //购买黑金卡时通知在线培训详情状态3，否则为正常支付成功
                                if (isBuySVIP == 1) {
                                    EventBus.getDefault().post(new LineTrainDetailsEvent("3"));
                                } else {
                                    //正常支付成功
                                    EventBus.getDefault().post(new LineTrainDetailsEvent("1"));
                                    //在线培训购买成功也需要打友盟标签
                                    UMengUtils.addTags(PayConfirmActivity.this, "peixun_" + DetailsActivity.lineTrain_a_id);
                                }
                                break;
                            case "InternationalActivity":
                                EventBus.getDefault().post(new InternationalEvent("国际教材单次购买成功"));
                                break;
                            case "EuropeCourseActivity": //欧美课堂
                                EventBus.getDefault().post(new EuropeCourseEvent("欧美课堂单次购买成功"));
                                break;
                            case "EuropeZhuanlanFragment1":
                                EventBus.getDefault().post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 1));
                                break;
                            case "EuropeZhuanlanFragment2":
                                EventBus.getDefault().post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 2));
                                break;
                            case "EuropeZhuanlanFragment3":
                                EventBus.getDefault().post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 3));
                                break;
                            case "EuropeZhuanlanFragment4":
                                EventBus.getDefault().post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 4));
                                break;
                            case "FJSearchListActivity": //分级阅读
                                EventBus.getDefault().post(new FJReadEvent("分级阅读单次购买成功了"));
                                break;
                            case "FJReadActivity":
                                EventBus.getDefault().post(new FJReadEvent("分级阅读单次购买成功"));
                                break;
                            case "FJZhuanlanActivity":
                                EventBus.getDefault().post(new FJReadEvent("分级阅读单次购买成功喽"));
                                break;
                            case "OnLineLiveActivity": //在线直播
                                EventBus.getDefault().post(new OnLineLiveEvent("单次支付成功"));
                                break;
                            case "LiveVideoActivity":
                                EventBus.getDefault().post(new LiveVideoEvent("单次支付成功"));
                                break;
                            case "LiveListActivity":
                                EventBus.getDefault().post(new LiveEvent("在线直播购买成功"));
                                break;
                            case "HomePageFragmentLiveOnLine": //直播首页
                                EventBus.getDefault().post(new HomePageLiveEvent("观看直播的权限已获得"));
                                break;
                            case "FestivalActivity":
                                EventBus.getDefault().post(new FestivalEvent("节日活动单次购买成功"));
                                break;
                            case "HomeVideoActivity":
                                EventBus.getDefault().post(new HomeVideoEvent("HomeVideoActivity单次购买成功"));
                                break;
                            case "ZhuanLanListActivity": //国际教材专栏
                                EventBus.getDefault().post(new InternationalEvent("国际教材专栏单次购买成功"));
                                break;
                            case "首页搜索结果的结果列表页":
                                EventBus.getDefault().post(new HomeSearchListEvent("单次购买成功"));
                                break;
                            case "首页最新课程":
                                EventBus.getDefault().post(new IndexNewClassEvent("已购买"));
                                break;
                            case "首页大咖课程":
                                EventBus.getDefault().post(new IndexXuexifangEvent("已购买"));
                                break;
                            case "首页精品课程":
                                EventBus.getDefault().post(new IndexChuantouEvent("已购买"));
                                break;
                            case "首页推荐课程":
                                EventBus.getDefault().post(new IndexTuijianEvent("已购买"));
                                break;
                            case "首页搜索结果":
                                EventBus.getDefault().post(new HomeSearchResultEvent("已购买"));
                                break;
                            case "VideoPage":
                                EventBus.getDefault().post(new VideoPageEvent("已购买"));
                                break;
                            case "module页中的文章":
                                EventBus.getDefault().post(new ModuleArticleEvent("已购买"));
                                break;
                            case "module页中的文档":
                                EventBus.getDefault().post(new ModuleDocEvent("已购买"));
                                break;
                            case "module页全部中的文章":
                                EventBus.getDefault().post(new ModuleAllArticleEvent("已购买"));
                                break;
                            case "module页全部中的文档":
                                EventBus.getDefault().post(new ModuleAllDocEvent("已购买"));
                                break;
                            case "KANDAKA":
                                EventBus.getDefault().post(new KandakaEvent("已购买"));
                                break;
                        }
                        // Only the 9000 path closes the screen; pending and failed payments leave
                        // it open so the user can try again.
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // No event is posted and no SVIP flag stored while the result is pending.
                        Toast.makeText(PayConfirmActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // A failed payment from the training page posts status "0" there instead
                        // of the failure toast; other callers see the toast.
                        switch (singleBuyPageFather) {
                            case "LineTrainDetailsActivity":
                                EventBus.getDefault().post(new LineTrainDetailsEvent("0"));
                                break;
                            default:
                                Toast.makeText(PayConfirmActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Registers the app id with the WeChat API and sends a PayReq built from the server's prepay
     * fields; the WeChat result is not handled here but in WXPayEntryActivity, which reads the
     * static caller name and SVIP flag that init stored.
     */
    public void sendPayRequest(WeiXinBean weiXinBean) {
        // A new API instance is created for every payment request.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        PayReq request = new PayReq();

        // With a null bean the request is still sent, but with none of its fields set.
        if (weiXinBean != null) {
            request.appId = "WECHAT_APP_ID_PLACEHOLDER";
            request.partnerId = weiXinBean.getPartnerid();
            request.prepayId = weiXinBean.getPrepayid();
            request.nonceStr = weiXinBean.getNoncestr();
            // The timestamp is sent as its decimal string, e.g. 12345 becomes "12345".
            request.timeStamp = String.valueOf(weiXinBean.getTimestamp());
            request.packageValue = weiXinBean.getPackageX();
            request.sign = weiXinBean.getSign();
        }
        api.sendReq(request);

    }

    /**
     * Merged shop payment: maps payWey to the method name the merge endpoint expects (24 charge,
     * 25 alipay, 26 wepay) and sends order_sn read straight from the Intent; the reply is handled
     * as request 155.
     */
    public void getShoppingPay() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("order_sn", getIntent().getStringExtra("order_sn"));
        // Any other payWey leaves method out of the map, so the log prints method=null and the
        // request goes without a method parameter.
        switch (payWey) {
            case 24: //余额支付
                params.put("method", "charge");
                break;
            case 25: //支付宝支付
                params.put("method", "alipay");
                break;
            case 26: //微信支付
                params.put("method", "wepay");
                break;
        }
        LogBaseInfo("order_sn=" + params.get("order_sn") + " payWey=" + params.get("method"));
        // The shared progress dialog from the base class is passed as with every other request.
        getData(155, "https://api.school-service.example/API/Order/merge_pay", params, dialog, HTTP_METHOD.POST);
    }


}
