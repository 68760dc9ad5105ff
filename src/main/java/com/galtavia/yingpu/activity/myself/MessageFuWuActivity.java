/*
 * Lists service messages one page at a time and opens a different screen for each kind of message
 * when a row is tapped. init turns off pull-to-refresh, registers load-more and requests page 1.
 * getMessageListData posts the token and the current page, and handleMsg reads the reply under
 * TAG_MESSAGE_LIST. A code 0 reply on page 1 builds the adapter, while later pages append rows and
 * finish the load-more indicator. onItemClick switches on the row's style string and fills each
 * target activity's intent from that row's fields.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.live.LiveMakeActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.live.OnlineLiveActivity;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.activity.myself.chongzhi.CZRecordDetailActivity;
import com.galtavia.yingpu.activity.myself.chongzhi.CZSvipBuyActivity;
import com.galtavia.yingpu.adapter.MessageListRVAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.myMessageBean.MessageListBean;
import com.galtavia.yingpu.data.MessageFuWuStyle;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.JudgeNullUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * @功能描述: 消息中心的列表数据(服务消息)
 */

public class MessageFuWuActivity extends BaseActivity implements OnLoadmoreListener, OnRecyclerViewItemClickListener {

    private RelativeLayout back_rl;
    private TextView title_tv;
    private RecyclerView message_fuwu_rv;
    private MessageListRVAdapter messageListRVAdapter;
    /**
     * Rows in server order; onItemClick indexes this list directly with the adapter position, with
     * no offset.
     */
    private List<MessageListBean> data = new ArrayList<>();
    /**
     * Page number starts at 1. Pull-to-refresh is disabled in init, so nothing resets it; a
     * load-more that does not load steps it back.
     */
    private int p = 1;
    private SmartRefreshLayout message_fuwu_refreshLayout;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_message_fu_wu);
    }

    @Override
    protected void init() {

        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("服务消息");

        message_fuwu_refreshLayout = findViewById(R.id.message_fuwu_refreshLayout);
        // With refresh off, the layout only offers load-more, whose callback is onLoadmore below.
        message_fuwu_refreshLayout.setEnableRefresh(false);
        message_fuwu_refreshLayout.setOnLoadmoreListener(this);
        message_fuwu_rv = findViewById(R.id.message_fuwu_rv);

        getMessageListData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Every reply is logged before the tag check, including replies to other tags.
        LogBaseInfo(getJsonFromMsg(msg));
        if (msg.what == TagConfig.TAG_MESSAGE_LIST) {
            if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                // Page 1 clears the list and attaches a new adapter with its layout manager and
                // click listener; the load-more indicator is not finished on this path because
                // page 1 is requested from init, not from load-more.
                if (p == 1) {
                    data.clear();
                    data.addAll(JsonUtil.getMessageListList(getJsonFromMsg(msg)));

                    messageListRVAdapter = new MessageListRVAdapter(this, data);
                    message_fuwu_rv.setLayoutManager(new LinearLayoutManager(this));
                    message_fuwu_rv.setAdapter(messageListRVAdapter);
                    messageListRVAdapter.setOnItemClickListener(this);
                } else {
                    // A later page with an empty list leaves the rows and p unchanged and only
                    // finishes the indicator; for example, an empty page 3 keeps p at 3, so the
                    // next load-more asks for page 4.
                    if (JsonUtil.getMessageListList(getJsonFromMsg(msg)).size() > 0) {
                        data.addAll(JsonUtil.getMessageListList(getJsonFromMsg(msg)));

                        messageListRVAdapter.notifyDataSetChanged();
                    }
                    message_fuwu_refreshLayout.finishLoadmore();
                }
            } else if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 1) {
                // 刷新
                if (p == 1){
                    // Code 1 on page 1 empties the list; on a later page p steps back. The
                    // server's "msg" is shown for every page.
                    data.clear();
                } else {
                    p--;
                }
                ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                message_fuwu_refreshLayout.finishLoadmore();
            } else {
                // Any other code shows the server's "msg" text, finishes the load-more indicator
                // and steps a load-more page back.
                ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                message_fuwu_refreshLayout.finishLoadmore();
                // Page 1 is never lowered, so p stays at least 1.
                if (p > 1) {
                    p--;
                }
            }
        }
    }

    private void getMessageListData() {
        Map<String, String> map = new HashMap<>();
        // The token is read from preferences again on each request instead of being kept in a
        // field.
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("page", "" + p);
        getData(TagConfig.TAG_MESSAGE_LIST, "https://api.app.example/API/User/message", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // p is raised before the request so that the reply handler sees the page that was asked
        // for; handleMsg lowers it again if that page fails.
        p++;
        getMessageListData();
    }

    /**
     * @功能描述: item的点击操作
     * @msg_style 消息类型（1徽章；2充值；3活动；4上课提醒；5教材物流提醒；6直播提醒；7试听课提醒；8购买剩余课时提醒）
     */
    @Override
    public void onItemClick(View view, int position) {
        // The style string picks the branch; a style that matches no case falls to default and
        // does nothing. Every branch reads the tapped row from data at the same position.
        switch (data.get(position).getStyle()) {
            case MessageFuWuStyle.XunZhang://徽章
                Intent intent = new Intent(this, BadgeActivity.class);
                // A row with no badge title opens BadgeActivity without the huizhangName extra;
                // otherwise the title is passed along.
                if (JudgeNullUtils.isNullOrEmptyString(data.get(position).getXunzhangTitle())) {
                    LogBaseInfo("没有新徽章");
                } else {
                    LogBaseInfo("新徽章=" + data.get(position).getXunzhangTitle());
                    intent.putExtra("huizhangName", "" + data.get(position).getXunzhangTitle());
                }
                startActivity(intent);
                break;
            case MessageFuWuStyle.ChongZhi://充值
                // A recharge row without recharge details shows a network-error toast instead of
                // opening the record screen.
                if (data.get(position).getCzChargeListBean() != null) {
                    Intent czrecordIntent = new Intent(this, CZRecordDetailActivity.class);
                    //返点
                    czrecordIntent.putExtra("mark_buy_price3", "" + data.get(position).getCzChargeListBean().getMark_buy_price3());
                    //充值时间
                    czrecordIntent.putExtra("fukuan_time", "" + data.get(position).getCzChargeListBean().getFukuan_time());
                    //充值金额
                    czrecordIntent.putExtra("buy_price", data.get(position).getCzChargeListBean().getBuy_price() + "元");
                    //充值方式
                    czrecordIntent.putExtra("pay_style", "" + data.get(position).getCzChargeListBean().getPay_style());
                    //充值单号
                    czrecordIntent.putExtra("order_sn", "" + data.get(position).getCzChargeListBean().getOrder_sn());
                    startActivity(czrecordIntent);
                } else {
                    ToastUtil.showToast(this, "网络错误,请稍后重试");
                }
                break;
            case MessageFuWuStyle.HuoDong://活动
                // The activity link must be non-null, non-empty and at least 5 characters long; a
                // 4-character value such as "abcd" shows the address-error toast instead.
                if (data.get(position).getHuodongWebUrl() != null && !"".equals(data.get(position).getHuodongWebUrl()) && data.get(position).getHuodongWebUrl().length() >= 5) {
                    Intent detailIntent = new Intent(MessageFuWuActivity.this, DetailsActivity.class);
                    detailIntent.putExtra("url", data.get(position).getHuodongWebUrl());
                    startActivity(detailIntent);
                } else {
                    ToastUtil.showToast(this, "活动地址错误,请稍后重试");
                }
                break;
            // Style "4" opens CZSvipBuyActivity with no extras.
            case "4"://上课
                startActivity(new Intent(this, CZSvipBuyActivity.class));
                break;
            case MessageFuWuStyle.FaHuo://教材物流提醒
                Intent orderIntent = new Intent(this, DetailsActivity.class);
                // The order list page gets the saved token as a query parameter, and type 1 is
                // passed alongside the url.
                orderIntent.putExtra("url", "https://api.app.example/mobile/user/order_list.html?token=" + SharedPreferencesUtil.getToken(this));
                orderIntent.putExtra("type", 1);
                startActivity(orderIntent);
                break;
            case "6"://直播
                // 预约详情
                Intent reserveIntent = new Intent(this, SignUpDetailActivity.class);
                // Style "6" opens SignUpDetailActivity, passing the row's other_id as yuyue_id.
                reserveIntent.putExtra("yuyue_id", data.get(position).getOther_id());
                startActivity(reserveIntent);
                break;
            case MessageFuWuStyle.ShiXunXueYuan: //试听课提醒
                Intent intent1 = new Intent();
                intent1.setClass(this, VideoPageActivity.class);
                intent1.putExtra("a_id", data.get(position).getShixun_aid());
                intent1.putExtra("cid", data.get(position).getShixun_cid());
                // The type extra is the int 3, obtained by parsing the string "3".
                intent1.putExtra("type", Integer.parseInt("3"));
                startActivity(intent1);
                break;
            case MessageFuWuStyle.Live://直播--购买剩余课时
                // zb_state picks the live screen: "1" opens LiveMakeActivity with the web URL,
                // a_id and a time range, "2" opens LiveVideoActivity with the recording and
                // purchase fields, "3" opens OnlineLiveActivity with only a_id, and any other
                // value shows a toast.
                if ("1".equals(data.get(position).getLiveListBean().getZb_state())) {
                    // 即将开始
                    Intent intent2 = new Intent(this, LiveMakeActivity.class);
                    intent2.putExtra("webUrl", data.get(position).getLiveListBean().getPeixun_weburl());
                    intent2.putExtra("a_id", data.get(position).getLiveListBean().getA_id());
                    // The start and end times are joined by a hyphen, so "19:00" and "20:00"
                    // become "19:00-20:00".
                    intent2.putExtra("time", data.get(position).getLiveListBean().getKai_time() + "-" + data.get(position).getLiveListBean().getEnd_time());
                    startActivity(intent2);
                } else if ("2".equals(data.get(position).getLiveListBean().getZb_state())) {
                    // 已结束
                    Intent intent2 = new Intent(this, LiveVideoActivity.class);
                    intent2.putExtra("url", data.get(position).getLiveListBean().getKc_fujian());
                    // These extras are copied from the live bean into the intent unchanged, one
                    // key per field.
                    intent2.putExtra("is_shareweixin", data.get(position).getLiveListBean().getIs_shareweixin());
                    intent2.putExtra("only_buy", data.get(position).getLiveListBean().getOnly_buy());
                    intent2.putExtra("unlock", data.get(position).getLiveListBean().getUnlock());
                    intent2.putExtra("buy_price", data.get(position).getLiveListBean().getBuy_price());
                    intent2.putExtra("if_buy", data.get(position).getLiveListBean().getIf_buy());
                    intent2.putExtra("a_id", data.get(position).getLiveListBean().getA_id());
                    intent2.putExtra("trial", data.get(position).getLiveListBean().getTrial());
                    startActivity(intent2);
                } else if ("3".equals(data.get(position).getLiveListBean().getZb_state())) {
                    // 正在直播
                    Intent intent2 = new Intent(this, OnlineLiveActivity.class);
                    intent2.putExtra("a_id", data.get(position).getLiveListBean().getA_id());
                    startActivity(intent2);
                } else {
                    ToastUtils.ShowSystemToast(this, "暂无该直播信息");
                }
                break;
            default:
                break;

        }
    }
}
