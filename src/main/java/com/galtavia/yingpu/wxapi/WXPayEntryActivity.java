/*
 * Receives the WeChat Pay result for a payment started from another screen. init and onNewIntent
 * hand the incoming Intent to the SDK, which calls back onResp. For a pay response, onResp shows a
 * toast, may set the SVIP flag, and on success posts one EventBus event chosen by the page tag in
 * singleBuyPageFatherStatic. The two static fields are the only state shared with the paying
 * screen, so they must be set before the payment starts; nothing here clears them. The activity
 * finishes after every response.
 */
package com.galtavia.yingpu.wxapi;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galtavia.yingpu.activity.home.DetailsActivity;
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
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.utils.UMengUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页。微信按 wxapi.WXPayEntryActivity 这个类名找到它；结果的处理与
 * PayConfirmActivity 中支付宝支付成功/失败时相同：提示、写 SVIP 标记、通知发起购买的页面，然后关闭。
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * PayConfirmActivity 在发起支付前写入：发起购买的页面标识和是否购买 SVIP（1 是）
     */
    public static String singleBuyPageFatherStatic = "null";
    /**
     * Only the value 1 counts as an SVIP purchase. It decides both whether the stored flag is
     * written and which LineTrainDetailsEvent is posted.
     */
    public static int isBuySVIP = 0;

    private IWXAPI api;

    @Override
    protected void setOnCreate() {
    }

    @Override
    protected void init() {
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        // Dispatches the response carried in the launch Intent to onReq or onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent returns the newest Intent when this instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored, but the activity still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // A null tag becomes the literal "null", which matches no case, so the string switch
            // in postSuccess never receives null and posts nothing.
            String father = singleBuyPageFatherStatic == null ? "null" : singleBuyPageFatherStatic;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                if (isBuySVIP == 1) {
                    //把自己的字段设置为1，证明自己是黑金卡
                    SharedPreferencesUtil.setIsSVIP(this, "1");
                }
                postSuccess(father);
            } else if ("LineTrainDetailsActivity".equals(father)) {
                EventBus.getDefault().post(new LineTrainDetailsEvent("0"));
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs for every response, so this screen never stays open after handling one.
        finish();
    }

    /**
     * 按发起购买的页面发出购买成功事件（与 PayConfirmActivity 相同）
     */
    private void postSuccess(String father) {
        // Each known tag posts exactly one event, and an unknown tag posts nothing. Several tags
        // share an event class and differ only by the message text or by an index from 1 to 4.
        EventBus bus = EventBus.getDefault();
        switch (father) {
            case "TeacherDetailActivity": bus.post(new TeacherEvent("教师学院单次购买成功")); break;
            case "LineTrainDetailsActivity":
                //购买黑金卡时通知在线培训详情状态3，否则为正常支付成功
                if (isBuySVIP == 1) {
                    bus.post(new LineTrainDetailsEvent("3"));
                } else {
                    bus.post(new LineTrainDetailsEvent("1"));
                    // Only the non-SVIP branch adds the push tag. The tag is built from the id
                    // held in DetailsActivity.lineTrain_a_id.
                    UMengUtils.addTags(this, "peixun_" + DetailsActivity.lineTrain_a_id);
                }
                break;
            case "InternationalActivity": bus.post(new InternationalEvent("国际教材单次购买成功")); break;
            case "ZhuanLanListActivity": bus.post(new InternationalEvent("国际教材专栏单次购买成功")); break;
            case "EuropeCourseActivity": bus.post(new EuropeCourseEvent("欧美课堂单次购买成功")); break;
            case "EuropeZhuanlanFragment1": bus.post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 1)); break;
            case "EuropeZhuanlanFragment2": bus.post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 2)); break;
            case "EuropeZhuanlanFragment3": bus.post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 3)); break;
            case "EuropeZhuanlanFragment4": bus.post(new EuropeZhuanlanEvent("欧美课堂单次购买成功", 4)); break;
            case "FJSearchListActivity": bus.post(new FJReadEvent("分级阅读单次购买成功了")); break;
            case "FJReadActivity": bus.post(new FJReadEvent("分级阅读单次购买成功")); break;
            case "FJZhuanlanActivity": bus.post(new FJReadEvent("分级阅读单次购买成功喽")); break;
            case "OnLineLiveActivity": bus.post(new OnLineLiveEvent("单次支付成功")); break;
            case "LiveVideoActivity": bus.post(new LiveVideoEvent("单次支付成功")); break;
            case "LiveListActivity": bus.post(new LiveEvent("在线直播购买成功")); break;
            case "HomePageFragmentLiveOnLine": bus.post(new HomePageLiveEvent("观看直播的权限已获得")); break;
            case "FestivalActivity": bus.post(new FestivalEvent("节日活动单次购买成功")); break;
            case "HomeVideoActivity": bus.post(new HomeVideoEvent("HomeVideoActivity单次购买成功")); break;
            case "首页精品课程": bus.post(new IndexChuantouEvent("已购买")); break;
            case "首页推荐课程": bus.post(new IndexTuijianEvent("已购买")); break;
            case "首页最新课程": bus.post(new IndexNewClassEvent("已购买")); break;
            case "首页大咖课程": bus.post(new IndexXuexifangEvent("已购买")); break;
            case "首页搜索结果": bus.post(new HomeSearchResultEvent("已购买")); break;
            case "首页搜索结果的结果列表页": bus.post(new HomeSearchListEvent("单次购买成功")); break;
            case "VideoPage": bus.post(new VideoPageEvent("已购买")); break;
            case "module页中的文章": bus.post(new ModuleArticleEvent("已购买")); break;
            case "module页中的文档": bus.post(new ModuleDocEvent("已购买")); break;
            case "module页全部中的文章": bus.post(new ModuleAllArticleEvent("已购买")); break;
            case "module页全部中的文档": bus.post(new ModuleAllDocEvent("已购买")); break;
            case "KANDAKA": bus.post(new KandakaEvent("已购买")); break;
            default: break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleMsg(Message msg) {

    }
}
