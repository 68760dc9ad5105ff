/*
 * A payment screen that lets the user pick how to pay for a course, an SVIP membership, a shop
 * order or a balance top-up, then starts the matching order. init reads the intent extras, wires
 * four payment radio buttons by hand so that only one is checked and each sets payWey, and
 * requests the user's info. When that reply reaches handleMsg (what 22), balance, SVIP flag and
 * points are cached in SharedPreferences, and the balance row, points row and points-discount row
 * are then filled from them. The buy button picks one of four flows from SingleBuyPageFather,
 * isShopPay and isBuySVIP. Three flows post an order whose reply (98, 101 or 121) opens
 * PayConfirmActivity and closes this screen; the shop flow opens it directly.
 */
package com.galtavia.yingpu.activity.pay;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.chongzhi.ChongzhiActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.InfoBean;
import com.galtavia.yingpu.bean.OrderBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.LogUtil;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.MathUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Each request passes a what code to getData, and handleMsg switches on that same code to handle
 * the reply, so a new request needs a matching case there.
 */
public class SingleBuyActivity extends BaseActivity {

    private RelativeLayout back_rl;
    private RelativeLayout title_right;
    private TextView title_right_close;
    private TextView title_tv;
    private TextView single_buy_tips_center; //单报线路活动特有提示信息

    private TextView single_buy_price_tv;

    private RadioButton zhifb_rb;
    private RadioButton weixin_rb;
    private Button buy_btn;

    private RelativeLayout yu_e_rl;
    private ImageView yu_e_rl_line_iv;
    private RadioButton yu_e_rb;
    private RelativeLayout yu_e_chongzhi_rl;
    private TextView yu_e_sum;
    private TextView yu_e_low;

    private LinearLayout ll_recommend_code;
    private TextView tv_recommend_code;

    private RelativeLayout single_buy_jifen_rl;
    private TextView single_buy_jifen_cost;
    private TextView single_buy_jifen_have;
    private TextView single_buy_jifen_no;
    private RadioButton single_buy_jifen_rb;
    private Space single_buy_bottom_space;

    /**
     * Read from the "BuyPrice" extra and parsed with Double.parseDouble in init, so every caller
     * must pass a numeric string.
     */
    private String buyPrice;
    private String buyPrice_Jifen;
    /**
     * Set true only by the weixin_rb listener; the other three buttons clear it. The order replies
     * forward it to PayConfirmActivity, but the shop flow does not.
     */
    private Boolean isWX = false;

    /**
     * Holds 24, 25, 26 or 27 depending on which radio button was last checked (balance, zhifb,
     * weixin, points). It stays 0 if none was ever checked, and that value is forwarded as the
     * "payWey" extra.
     */
    private int payWey;
    /**
     * The calling screen's name. "ChongzhiActivity" switches the screen to the top-up flow, and
     * "LineTrainDetailsActivity" makes the points row follow isCanJifenBuy and adds method=1 to
     * course orders.
     */
    private String SingleBuyPageFather;
    private String single_buy_cid; //课程分类
    private String a_id;
    private String token;

    private OrderBean orderBean;
    private OrderBean orderBeanSvip;
    /**
     * Set only after a successful user-info reply. getOrderData reads it only when the discount
     * checkbox is checked.
     */
    private InfoBean info;
    private int type;
    private int isBuySVIP;
    /**
     * Consulted only when SingleBuyPageFather is "LineTrainDetailsActivity"; other callers decide
     * the points row by course category.
     */
    private int isCanJifenBuy = 0;
    private int isShopPay; //是否是商品购买 1是 0否

    private LinearLayout ll_jifen_dikou; //积分抵扣
    private TextView tv_my_jifen; //我的积分数额
    private TextView tv_dikou_money; //积分抵扣金额
    private TextView tv_huafei_jifen; //需花费积分
    private CheckBox cb_jifen_dikou; //积分抵扣复选框
    private boolean jiFenBuZU; //积分抵扣积分数不足判定，默认积分足够

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_single_buy);
    }

    @Override
    protected void init() {
        // The token is read once here and sent with all four requests.
        token = SharedPreferencesUtil.getToken(this);

        SingleBuyPageFather = getIntent().getStringExtra("SingleBuyPageFather");

        a_id = getIntent().getStringExtra("a_id");
        buyPrice = getIntent().getStringExtra("BuyPrice");
        type = getIntent().getIntExtra("type", 0);
        isBuySVIP = getIntent().getIntExtra("isBuySVIP", 0);
        isShopPay = getIntent().getIntExtra("isShopPay", 0);

        // The back arrow is hidden, so the right-hand "关闭" text, handled in onClick, is how the
        // user leaves without paying.
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setVisibility(View.GONE);

        title_right = (RelativeLayout) findViewById(R.id.title_right_text);
        title_right.setVisibility(View.VISIBLE);
        title_right.setOnClickListener(this);

        title_right_close = (TextView) findViewById(R.id.right_text);
        title_right_close.setText("关闭");

        title_tv = (TextView) findViewById(R.id.title_tv);

        ll_recommend_code = (LinearLayout) findViewById(R.id.ll_recommend_code); //推荐码
        ll_recommend_code.setOnClickListener(this);
        tv_recommend_code = (TextView) findViewById(R.id.tv_recommend_code);

        // In SVIP mode the recommendation-code row is shown; its text is later sent to
        // PayConfirmActivity with the SVIP order.
        if (1 == isBuySVIP) {
            title_tv.setText("开通SVIP");
            ll_recommend_code.setVisibility(View.VISIBLE);
        } else {
            title_tv.setText("确认支付");
            ll_recommend_code.setVisibility(View.GONE);
        }

        single_buy_tips_center = (TextView) findViewById(R.id.single_buy_tips_center);
        if (1 == getIntent().getIntExtra("SingleBuyLineTrainTips", 0)) {
            single_buy_tips_center.setVisibility(View.VISIBLE);
        } else {
            single_buy_tips_center.setVisibility(View.GONE);
        }

        single_buy_price_tv = (TextView) findViewById(R.id.single_buy_price);
        // The price is parsed here and again in setYu_e_Item, and shown with two decimals through
        // MathUtils.StringToPoint2.
        single_buy_price_tv.setText(MathUtils.StringToPoint2(Double.valueOf(Double.parseDouble(buyPrice))));

        zhifb_rb = (RadioButton) findViewById(R.id.single_buy_zhifb);
        weixin_rb = (RadioButton) findViewById(R.id.single_buy_weixin);

        buy_btn = (Button) findViewById(R.id.single_buy_btn);
        buy_btn.setOnClickListener(this);

        yu_e_rl = (RelativeLayout) findViewById(R.id.single_buy_yu_e_rl);
        yu_e_rl_line_iv = (ImageView) findViewById(R.id.single_buy_yu_e_line_iv);
        yu_e_rb = (RadioButton) findViewById(R.id.single_buy_yu_e_rb);

        yu_e_chongzhi_rl = (RelativeLayout) findViewById(R.id.single_buy_yu_e_chongzhi_rl);
        yu_e_chongzhi_rl.setOnClickListener(this);
        yu_e_sum = (TextView) findViewById(R.id.single_buy_yu_e_sum_tv);
        yu_e_low = (TextView) findViewById(R.id.single_buy_yu_e_sum_low_tv);

        single_buy_jifen_rl = (RelativeLayout) findViewById(R.id.single_buy_jifen_rl);

        buyPrice_Jifen = getIntent().getStringExtra("BuyPriceJiFen");
        single_buy_cid = getIntent().getStringExtra("single_buy_cid");
        isCanJifenBuy = getIntent().getIntExtra("isCanJifenBuy", 0);
        LogBaseInfo("buyPrice_Jifen=" + buyPrice_Jifen + "  isCanJifenBuy=" + isCanJifenBuy);
        single_buy_jifen_cost = (TextView) findViewById(R.id.single_buy_jifen_cost);
        single_buy_jifen_have = (TextView) findViewById(R.id.single_buy_jifen_have);
        single_buy_jifen_no = (TextView) findViewById(R.id.single_buy_jifen_no);
        single_buy_jifen_rb = (RadioButton) findViewById(R.id.single_buy_jifen);

        ll_jifen_dikou = (LinearLayout) findViewById(R.id.ll_jifen_dikou); //积分抵扣
        tv_my_jifen = (TextView) findViewById(R.id.tv_my_jifen);
        tv_dikou_money = (TextView) findViewById(R.id.tv_dikou_money);
        tv_huafei_jifen = (TextView) findViewById(R.id.tv_huafei_jifen);
        cb_jifen_dikou = (CheckBox) findViewById(R.id.cb_jifen_dikou);

        // If points are short, the box is unchecked again. That second change arrives with
        // isChecked false and does nothing, so it does not loop.
        cb_jifen_dikou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (jiFenBuZU && isChecked) {
                    ToastUtil.showToast(SingleBuyActivity.this, "积分不足，努力赚积分吧~");
                    cb_jifen_dikou.setChecked(false);
                }
            }
        });

        single_buy_bottom_space = (Space) findViewById(R.id.single_buy_bottom_space);

        // The reply comes back in handleMsg case 22, which fills the balance, points and discount
        // rows.
        getPostData();

        /*定义事件的点选*/
        zhifb_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    weixin_rb.setChecked(false);
                    yu_e_rb.setChecked(false);
                    single_buy_jifen_rb.setChecked(false);

                    // Selecting zhifb_rb gives payWey 25.
                    payWey = 25;
                    isWX = false;
                }
            }
        });
        weixin_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zhifb_rb.setChecked(false);
                    yu_e_rb.setChecked(false);
                    single_buy_jifen_rb.setChecked(false);

                    // weixin_rb is the only choice that sets isWX.
                    payWey = 26;
                    isWX = true;
                }
            }
        });
        yu_e_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zhifb_rb.setChecked(false);
                    weixin_rb.setChecked(false);
                    single_buy_jifen_rb.setChecked(false);

                    //余额选项
                    payWey = 24;
                    isWX = false;
                }
            }
        });
        // The points button gives payWey 27. It can still be checked when the points shown are too
        // few, because setJifen_Item only shows a notice.
        single_buy_jifen_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zhifb_rb.setChecked(false);
                    weixin_rb.setChecked(false);
                    yu_e_rb.setChecked(false);

                    payWey = 27;
                    isWX = false;
                }
            }
        });


    }

    /*设置余额Item显示内容*/
    private void setYu_e_Item() {
        // The top-up flow can't pay with balance, so that row and its divider are hidden and zhifb
        // is preselected. setChecked(true) also fires its listener, which sets the same payWey 25.
        if ("ChongzhiActivity".equals(SingleBuyPageFather)) {
            yu_e_rl.setVisibility(View.GONE);
            yu_e_rl_line_iv.setVisibility(View.GONE);

            zhifb_rb.setChecked(true);
            weixin_rb.setChecked(false);
            yu_e_rb.setChecked(false);

            payWey = 25;
        } else {
            // Reads the balance cached by handleMsg case 22. After a top-up, onActivityResult
            // calls this again with whatever is cached at that moment.
            String yuE = SharedPreferencesUtil.getYuE(this);
            if (null != yuE) {
                yu_e_sum.setText(yuE);
            }

            // If the price or the cached balance is null, nothing is preselected and payWey keeps
            // its previous value.
            if (null != buyPrice && null != yuE) {
                // Example: balance "30.00" and price "49.9" give -19.9, so the balance button is
                // hidden, the top-up link and low-balance note appear, and zhifb is selected. A
                // balance of "50" instead selects the balance button with payWey 24.
                if (Double.parseDouble(yuE) - Double.parseDouble(buyPrice) < 0) { //余额不足
                    yu_e_rb.setVisibility(View.GONE);
                    yu_e_chongzhi_rl.setVisibility(View.VISIBLE);
                    yu_e_low.setVisibility(View.VISIBLE);

                    zhifb_rb.setChecked(true);
                    weixin_rb.setChecked(false);
                    yu_e_rb.setChecked(false);

                    payWey = 25;
                } else {
                    yu_e_rb.setVisibility(View.VISIBLE);
                    yu_e_chongzhi_rl.setVisibility(View.GONE);
                    yu_e_low.setVisibility(View.GONE);

                    zhifb_rb.setChecked(false);
                    weixin_rb.setChecked(false);
                    yu_e_rb.setChecked(true);

                    payWey = 24;
                }
            }
        }
    }

    /*积分抵扣金额*/
    private void setJifenDiscountView(InfoBean infoBean) {
        // The discount row stays in its layout state for SVIP purchases, a null info, an empty or
        // "无" discount, or an empty or "0" points cost. Only a concrete discount with a non-zero
        // cost shows it.
        if (1 == isBuySVIP) return;
        if (infoBean == null) return;
        if (TextUtils.isEmpty(infoBean.getDiscount())) return;
        if (TextUtils.isEmpty(infoBean.getUseing_the_integral())) return;
        if ("无".equals(infoBean.getDiscount())) return;
        if ("0".equals(infoBean.getUseing_the_integral())) return;
        ll_jifen_dikou.setVisibility(View.VISIBLE);
        tv_my_jifen.setText("我的积分：" + infoBean.getJifen());
        tv_dikou_money.setText(infoBean.getDiscount() + "元");
        tv_huafei_jifen.setText("需花费" + infoBean.getUseing_the_integral() + "积分");

        // Example: points "80" against a cost of "100" sets jiFenBuZU and shows the shortage note,
        // so the checkbox listener refuses checks. A non-integer value throws
        // NumberFormatException, which is logged, and jiFenBuZU keeps its earlier value (false at
        // start).
        try {
            if (Integer.parseInt(infoBean.getJifen()) < Integer.parseInt(infoBean.getUseing_the_integral())) {
                jiFenBuZU = true;
                findViewById(R.id.tv_jifen_buzu).setVisibility(View.VISIBLE);
            } else {
                jiFenBuZU = false;
                findViewById(R.id.tv_jifen_buzu).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtil.printLog_E("SingleBuyActivity.setJifenDiscountView:Exception", e.getMessage());
        }
    }


    /*设置积分抵扣Item显示内容*/
    private void setJifen_Item() {
        // Visibility is decided first by caller and course category. The check after this block
        // can still hide the row when no points price was passed.
        if (null != SingleBuyPageFather && SingleBuyPageFather.equals("LineTrainDetailsActivity")) {
            if (isCanJifenBuy == 1) {
                single_buy_jifen_rl.setVisibility(View.VISIBLE);
                single_buy_bottom_space.setVisibility(View.GONE);
            } else {
                single_buy_bottom_space.setVisibility(View.VISIBLE);
                single_buy_jifen_rl.setVisibility(View.GONE);
            }
        } else {
            // Only the categories listed below show the points row. Any other category, or an
            // empty or null one, shows the bottom spacer instead.
            if (null != single_buy_cid && single_buy_cid.length() > 0) {
                // 仅这些课程分类可用积分购买
                switch (single_buy_cid) {
                    case "53":
                    case "54":
                    case "59":
                    case "60":
                        single_buy_jifen_rl.setVisibility(View.VISIBLE);
                        single_buy_bottom_space.setVisibility(View.GONE);
                        break;
                    default:
                        single_buy_bottom_space.setVisibility(View.VISIBLE);
                        single_buy_jifen_rl.setVisibility(View.GONE);
                }
            } else {
                single_buy_bottom_space.setVisibility(View.VISIBLE);
                single_buy_jifen_rl.setVisibility(View.GONE);
            }
        }

        // Covers both a missing extra and the literal text "null". In either case the row is
        // hidden whatever was decided above.
        if (null == buyPrice_Jifen || "null".equals(buyPrice_Jifen)) {
            single_buy_bottom_space.setVisibility(View.VISIBLE);
            single_buy_jifen_rl.setVisibility(View.GONE);
        } else {
            single_buy_jifen_cost.setText("需要花费" + buyPrice_Jifen + "积分");

            String integral = SharedPreferencesUtil.getIntegral(this);
            single_buy_jifen_have.setText("我的积分：" + (null == integral ? "未知" : integral));

            // The comparison runs only when buyPrice and the cached points are both non-null;
            // otherwise the shortage note is shown. Example: 120 points against a cost of 150
            // gives -30, so the note is shown.
            if (null != buyPrice && null != integral) {
                if (Double.parseDouble(integral) - Double.parseDouble(buyPrice_Jifen) < 0) { //积分不足
                    single_buy_jifen_no.setVisibility(View.VISIBLE);
                } else {
                    single_buy_jifen_no.setVisibility(View.GONE);
                }
            } else {
                single_buy_jifen_no.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        Intent yu_e_intent;
        // Request code 1 is the recommendation-code screen and 0 is the top-up screen.
        // onActivityResult tells their replies apart by resultCode, not by these codes.
        switch (v.getId()) {
            // 推荐码
            case R.id.ll_recommend_code:
                yu_e_intent = new Intent(this, UserCodeInputActivity.class);
                yu_e_intent.putExtra("user_code", tv_recommend_code.getText().toString().trim());
                startActivityForResult(yu_e_intent, 1);
                break;
            case R.id.title_right_text:
                finish();
                break;

            case R.id.single_buy_btn:
                // The top-up flow ignores isShopPay and isBuySVIP and always creates a charge
                // order.
                if ("ChongzhiActivity".equals(SingleBuyPageFather)) { //余额充值确认支付
                    getYuEChongzhiOrderData();
                } else {
                    // Shop purchases create no order here. The caller's "order_sn" extra is
                    // forwarded with type 1 and the current payWey, and this screen closes.
                    if (isShopPay == 1) { // 商品支付
                        Intent intent = new Intent(this, PayConfirmActivity.class);
                        intent.putExtra("order_sn", getIntent().getStringExtra("order_sn"));
                        intent.putExtra("title", "确认支付");
                        intent.putExtra("price", buyPrice);
                        intent.putExtra("SingleBuyPageFather", SingleBuyPageFather);
                        intent.putExtra("payWey", payWey);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        finish();
                    } else {
                        if (isBuySVIP == 1) {
                            getSVipOrderData();
                        } else {
                            getOrderData();
                        }
                    }
                }
                break;
            case R.id.single_buy_yu_e_chongzhi_rl:
                yu_e_intent = new Intent(this, ChongzhiActivity.class);
                startActivityForResult(yu_e_intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code 2 is treated as a recommendation-code return, and data is read without a
        // null check. Every other result, including a cancel from either screen, runs setYu_e_Item
        // again, which may reset the selected payment button.
        if (resultCode == 2) { // 获取推荐码
            String user_code = data.getStringExtra("user_code");
            tv_recommend_code.setText(user_code);
        } else {
            setYu_e_Item(); //充值返回后刷新余额
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo("msg=" + getJsonFromMsg(msg));
        switch (msg.what) {
            case 22: //获取个人信息
                // The balance, SVIP flag and points are written to SharedPreferences before the
                // refresh calls, because setYu_e_Item and setJifen_Item read those cached values
                // rather than info. Null fields leave the old cached value in place.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code").intValue() == 0) {
                    info = JsonUtil.getUserInfo(getJsonFromMsg(msg));
                    if (null != info.getBalance()) {
                        SharedPreferencesUtil.setYuE(this, info.getBalance());
                    }
                    if (null != info.getIs_svip()) {
                        SharedPreferencesUtil.setIsSVIP(this, info.getIs_svip());
                    }
                    if (null != info.getJifen()) {
                        SharedPreferencesUtil.setIntegral(this, info.getJifen());
                    }

                    setYu_e_Item(); //设置余额Item
                    setJifen_Item(); //设置积分Item
                    setJifenDiscountView(info); //设置积分抵扣
                } else {
                    ToastUtil.showToast(this, "获取个人信息失败");
                }
                break;

            case 98: //课程订单生成
                // On success the order's id, serial, title and price go to PayConfirmActivity with
                // isVIP false and the points price. A null bean or a non-zero code only shows a
                // toast, so the screen stays open.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    orderBean = JsonUtil.getOrder(getJsonFromMsg(msg));
                    if (null != orderBean) {
                        Intent intent = new Intent(this, PayConfirmActivity.class);
                        intent.putExtra("isWX", isWX);
                        intent.putExtra("order_id", orderBean.getOrder_id());
                        intent.putExtra("order_sn", orderBean.getOrder_sn());
                        intent.putExtra("title", orderBean.getA_title());
                        intent.putExtra("price", orderBean.getBuy_price());
                        intent.putExtra("isVIP", false);
                        intent.putExtra("SingleBuyPageFather", SingleBuyPageFather);
                        intent.putExtra("payWey", payWey);
                        intent.putExtra("BuyPriceJiFen", buyPrice_Jifen); //积分
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.showToast(this, "订单错误，请稍后重试");
                    }
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;

            case 101: //SVIP订单生成
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // SVIP replies are forwarded with isVIP true, isBuySVIP 1 and the trimmed
                    // recommendation code.
                    orderBeanSvip = JsonUtil.getOrder(getJsonFromMsg(msg));
                    Intent intent = new Intent(this, PayConfirmActivity.class);
                    intent.putExtra("isWX", isWX);
                    intent.putExtra("order_id", orderBeanSvip.getOrder_id());
                    intent.putExtra("order_sn", orderBeanSvip.getOrder_sn());
                    intent.putExtra("title", orderBeanSvip.getA_title());
                    intent.putExtra("price", orderBeanSvip.getBuy_price());
                    intent.putExtra("isVIP", true);
                    intent.putExtra("payWey", payWey);
                    intent.putExtra("isBuySVIP", 1);
                    intent.putExtra("user_code", tv_recommend_code.getText().toString().trim());
                    intent.putExtra("SingleBuyPageFather", SingleBuyPageFather);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;

            case 121: //余额充值订单生成
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // A top-up reply is forwarded only when both "buy_price" and "order_id" are
                    // present; order_id is parsed to an int and "desc" becomes the title.
                    JSONObject jsonData = JSONObject.parseObject(
                            getJsonFromMsg(msg)).getJSONObject("data");
                    Intent intent = new Intent(this, PayConfirmActivity.class);
                    if (null != jsonData.getString("buy_price") && null != jsonData.getString("order_id")) {
                        intent.putExtra("isWX", isWX);
                        intent.putExtra("order_id", Integer.parseInt(jsonData.getString("order_id")));
                        intent.putExtra("title", jsonData.getString("desc"));
                        intent.putExtra("price", jsonData.getString("buy_price"));
                        intent.putExtra("isVIP", false);
                        intent.putExtra("SingleBuyPageFather", SingleBuyPageFather);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.showToast(this, "订单错误，请稍后重试");
                    }

                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }

    //SVIP下单
    private void getSVipOrderData() {
        // Only the token and type "1" are sent; this request carries no price or id.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("type", "1");
        getData(
                101,
                "https://api.example/API/Order/order_vip_pay",
                map,
                dialog,
                HTTP_METHOD.POST);
    }

    //课程下单
    private void getOrderData() {
        // The map is left raw and holds only strings: qiang_id is always empty and type is turned
        // into a string.
        Map map = new HashMap<>();
        map.put("token", token);
        map.put("id", a_id);
        map.put("qiang_id", "");
        map.put("type", type + "");

        // 积分抵扣
        if (cb_jifen_dikou.isChecked() && !TextUtils.isEmpty(info.getDiscount())) {
            map.put("discount", info.getDiscount());
        }
        if (cb_jifen_dikou.isChecked() && !TextUtils.isEmpty(info.getUseing_the_integral())) {
            map.put("useing_the_integral", info.getUseing_the_integral());
        }

        // Orders that come from the line-train screen carry method=1.
        if (null != SingleBuyPageFather && SingleBuyPageFather.equals("LineTrainDetailsActivity")) {
            map.put("method", "1");
        }


        getData(
                98,
                "https://api.example/API/Order/order_pay",
                map,
                dialog, HTTP_METHOD.POST);
    }

    //余额充值下单
    private void getYuEChongzhiOrderData() {
        // buyPrice, the amount passed in by the caller, is sent as the top-up amount.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("buy_price", buyPrice);
        getData(
                121,
                "https://api.example/API/Order/charge_order",
                map,
                dialog, HTTP_METHOD.POST);
    }

    //查询个人信息
    private void getPostData() {
        // a_id is sent with the token on this user-info request; the three rows above are filled
        // from the reply.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(
                22,
                "https://api.example/API/User/userinfo",
                map,
                dialog, HTTP_METHOD.POST);

    }

}
