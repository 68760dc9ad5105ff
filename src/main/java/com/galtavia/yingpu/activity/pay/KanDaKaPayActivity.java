/*
 * Loads the pay page for the item named by the "a_id" extra, requests an order when the pay button
 * is tapped, and hands the returned order to PayConfirmActivity. init wires the views and
 * listeners and then calls getListData, whose response reaches handleMsg under what 184. That
 * branch stores data, buy_price and type, preselects one of the three radio buttons by comparing
 * balance to price, and fills the points-discount panel. getOrderData reads those stored fields,
 * so it depends on the 184 response having arrived; its own response returns under what 98. A
 * KandakaEvent carrying "已购买" shows a dialog and then opens VideoPageActivity, and coming back
 * from ChongzhiActivity reloads the page data.
 */
package com.galtavia.yingpu.activity.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.activity.myself.chongzhi.ChongzhiActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.OrderBean;
import com.galtavia.yingpu.bean.eventbusBean.KandakaEvent;
import com.galtavia.yingpu.bean.pay.KanDaKaPayBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.LogUtil;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
看大咖界面
 */
public class KanDaKaPayActivity extends BaseActivity {
    private TextView title_tv;
    private RelativeLayout back_rl;
    private ImageView title_iv;
    private TextView title_tv_2;
    private TextView title_price;
    private CardView title_svip_cv;
    private TextView title_pt;
    private RadioButton zhifb_rb;
    private RadioButton weixin_rb;
    private RadioButton yu_e_rb;
    private TextView yu_e_sum_tv;
    private TextView yu_e_sum_low_tv;
    private RelativeLayout yu_e_chongzhi;
    private Button pay_btn;
    private String buy_price;
    private CheckBox cb_jifen_dikou;
    private TextView tv_my_jifen;
    private TextView tv_dikou_money;
    private TextView tv_huafei_jifen;
    /**
     * Holds the DataBean from the last response whose code was "0000"; getOrderData reads the
     * discount and integral values from it whenever the checkbox is checked.
     */
    private KanDaKaPayBean.DataBean data;
    private LinearLayout ll_jifen_dikou;
    /**
     * Set only by setJifenDiscountView, to true when the stored integral is below the required
     * integral; the checkbox listener uses it to refuse a check.
     */
    private boolean jiFenBuZU;
    /**
     * Copied from the response only when non-empty and sent as the order's "type"; it stays null
     * until such a response arrives.
     */
    private String type;
    private String a_id;
    private OrderBean orderBean;
    /**
     * Code forwarded to PayConfirmActivity: 24, 25 or 26, set by the three radio listeners and by
     * the default chosen in the 184 branch; it is 0 until one of those runs.
     */
    private int payWey;
    /**
     * True only while weixin_rb is the last radio button checked; forwarded as "isWX".
     */
    private Boolean isWX = false;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_kan_da_ka_pay);
    }

    /**
     * Binds views and attaches listeners before getListData runs last, so the radio listeners
     * already exist when the response's setChecked calls fire them.
     */
    @Override
    protected void init() {
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("安全支付");
        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        // a_id is used by both requests and forwarded to VideoPageActivity; if the extra is
        // absent, getListData sends the text "null" through its "" + concatenation, while
        // getOrderData puts null.
        a_id = getIntent().getStringExtra("a_id");
        title_iv = findViewById(R.id.title_iv);
        title_tv_2 = findViewById(R.id.title_tv_2);
        title_price = findViewById(R.id.title_price);
        title_svip_cv = findViewById(R.id.title_svip_cv);
        title_pt = findViewById(R.id.title_pt);
        pay_btn = findViewById(R.id.pay_btn);
        pay_btn.setOnClickListener(this);
        zhifb_rb = findViewById(R.id.svip_pay_zhifubao_rb);
        weixin_rb = findViewById(R.id.svip_pay_weixin_rb);
        yu_e_sum_tv = findViewById(R.id.svip_pay_yu_e_sum_tv);
        yu_e_sum_low_tv = findViewById(R.id.svip_pay_yu_e_sum_low_tv);
        yu_e_rb = findViewById(R.id.svip_pay_yu_e_rb);
        yu_e_chongzhi = findViewById(R.id.svip_pay_yu_e_chongzhi_rl);
        yu_e_chongzhi.setOnClickListener(this);

        ll_jifen_dikou = findViewById(R.id.ll_jifen_dikou);
        tv_my_jifen = findViewById(R.id.tv_my_jifen);
        tv_dikou_money = findViewById(R.id.tv_dikou_money);
        tv_huafei_jifen = findViewById(R.id.tv_huafei_jifen);
        cb_jifen_dikou = findViewById(R.id.cb_jifen_dikou);
        // When jiFenBuZU is true a check is undone at once; the nested setChecked(false) calls
        // this listener again with isChecked false, which does nothing.
        cb_jifen_dikou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (jiFenBuZU && isChecked) {
                    ToastUtil.showToast(KanDaKaPayActivity.this, "积分不足，努力赚积分吧~");
                    cb_jifen_dikou.setChecked(false);
                }
            }
        });


        // The three radio buttons are kept exclusive by hand: each listener unchecks the other
        // two, and those calls re-enter the other listeners with isChecked false, which are
        // no-ops, so at most one stays checked and payWey and isWX follow it.
        zhifb_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LogBaseInfo("zhifb_rb_check");
                    weixin_rb.setChecked(false);
                    yu_e_rb.setChecked(false);
                    payWey = 25;
                    isWX = false;
                }
            }
        });
        weixin_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LogBaseInfo("weixin_rb");
                    zhifb_rb.setChecked(false);
                    yu_e_rb.setChecked(false);
                    payWey = 26;
                    isWX = true;
                }
            }
        });
        yu_e_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LogBaseInfo("yu_e_rb");
                    weixin_rb.setChecked(false);
                    zhifb_rb.setChecked(false);
                    payWey = 24;
                    isWX = false;
                }
            }
        });

        getListData();
    }

    /**
     * The back button finishes, the recharge row starts ChongzhiActivity for a result so
     * onActivityResult can reload, and the pay button requests an order.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.svip_pay_yu_e_chongzhi_rl://充值
                Intent intent = new Intent(KanDaKaPayActivity.this, ChongzhiActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.pay_btn://立即授权
                LogBaseInfo("paywe=" + payWey);
                getOrderData();
                break;

        }
    }

    /**
     * Handles the responses of both requests, told apart by the what value each passed to getData.
     */
    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case 184:
                // Success here means the code string "0000", while the 98 branch treats an integer
                // code of 0 as success.
                KanDaKaPayBean bean = new Gson().fromJson(getJsonFromMsg(msg), KanDaKaPayBean.class);
                if ("0000".equals(bean.getCode())) {
                    data = bean.getData();
                    // Each field is applied only when present, so a missing field leaves the
                    // view's earlier content in place.
                    if (bean.getData().getA_pic() != null) {
                        RequestOptions options = new RequestOptions();
                        // Placeholder and error are both set to null, so no drawable is set for
                        // either while loading or on failure.
                        options.placeholder(null).error(null);
                        Glide.with(this).setDefaultRequestOptions(options).load(bean.getData().getA_pic()).into(title_iv);
                    }
                    if (bean.getData().getA_title() != null) {
                        title_tv_2.setText("" + bean.getData().getA_title());
                    }
                    // The value "1" shows the SVIP card, any other non-null value shows title_pt,
                    // and null leaves both as they were.
                    if (bean.getData().getIs_svip() != null) {
                        if ("1".equals(bean.getData().getIs_svip())) {
                            title_svip_cv.setVisibility(View.VISIBLE);
                            title_pt.setVisibility(View.GONE);
                        } else {
                            title_svip_cv.setVisibility(View.GONE);
                            title_pt.setVisibility(View.VISIBLE);
                        }
                    }
                    if (bean.getData().getBuy_price() != null) {
                        buy_price = bean.getData().getBuy_price();
                        title_price.setText("仅需支付：\u00a5" + buy_price);
                    }
                    if (bean.getData().getBalance() != null && bean.getData().getBalance().length() > 0) {//我的余额
                        SharedPreferencesUtil.setYuE(this, bean.getData().getBalance());
                        yu_e_sum_tv.setText(bean.getData().getBalance());
                    }
                    // Runs only when both price and balance are non-empty. With balance "10.00"
                    // and price "29.9", 10.0 - 29.9 = -19.9 < 0, so yu_e_rb is hidden, the
                    // recharge row and low-balance text appear, and zhifb_rb is preselected with
                    // payWey 25. With balance "50", yu_e_rb is preselected with payWey 24. A
                    // non-numeric value makes Double.parseDouble throw.
                    if (buy_price != null && buy_price.length() > 0 && bean.getData().getBalance() != null && bean.getData().getBalance().length() > 0) {//余额短 + 按钮
                        if ((Double.parseDouble(bean.getData().getBalance()) - Double.parseDouble(buy_price)) < 0) {//余额短
                            yu_e_rb.setVisibility(View.GONE);
                            yu_e_chongzhi.setVisibility(View.VISIBLE);
                            yu_e_sum_low_tv.setVisibility(View.VISIBLE);
                            // These setChecked calls fire the radio listeners above, which also
                            // set payWey and isWX, so both stay consistent with the checked
                            // button.
                            zhifb_rb.setChecked(true);
                            weixin_rb.setChecked(false);
                            yu_e_rb.setChecked(false);
                            payWey = 25;
                        } else {
                            yu_e_rb.setVisibility(View.VISIBLE);
                            yu_e_chongzhi.setVisibility(View.GONE);
                            yu_e_sum_low_tv.setVisibility(View.GONE);
                            zhifb_rb.setChecked(false);
                            weixin_rb.setChecked(false);
                            yu_e_rb.setChecked(true);
                            payWey = 24;
                        }
                    }
                    if (bean.getData().getType() != null && bean.getData().getType().length() > 0) {//支付多用1购买大咖 课程数据要传
                        type = bean.getData().getType();
                    }
                    // Passes the just-stored data, which the method checks for null before using.
                    setJifenDiscountView(data);

                } else {
                    ToastUtils.ShowSystemToast(this, bean.getMsg());
                }
                break;

            case 98://下单/生成订单，支付界面

                // The order screen opens only when the code is 0 and both order_sn and a_title are
                // present; otherwise a toast shows the server message or the local failure text.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    orderBean = JsonUtil.getOrder(getJsonFromMsg(msg));
                    if (orderBean.getOrder_sn() != null && orderBean.getA_title() != null) {
                        Intent intent = new Intent(KanDaKaPayActivity.this, PayConfirmActivity.class);
                        intent.putExtra("isWX", isWX);
                        intent.putExtra("order_id", orderBean.getOrder_id());
                        intent.putExtra("order_sn", orderBean.getOrder_sn());
                        intent.putExtra("title", orderBean.getA_title());
                        intent.putExtra("price", orderBean.getBuy_price());
                        intent.putExtra("isVIP", false);
                        intent.putExtra("payWey", payWey);
                        // isVIP false and the father tag "KANDAKA" are fixed for this screen.
                        intent.putExtra("SingleBuyPageFather", "KANDAKA");
                        startActivity(intent);
                    } else {
                        ToastUtils.ShowSystemToast(this, "生成订单失败");
                    }
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }


    /**
     * Shows the panel only when discount is non-empty and not "无" and the integral value is
     * non-empty and not "0"; otherwise it returns without touching the panel's visibility or
     * jiFenBuZU.
     */
    private void setJifenDiscountView(KanDaKaPayBean.DataBean dataBean) {
        String integral = SharedPreferencesUtil.getIntegral(this);
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getDiscount())
                && !TextUtils.isEmpty(dataBean.getUseing_the_integral())
                && !"无".equals(dataBean.getDiscount()) && !"0".equals(dataBean.getUseing_the_integral())) {
            ll_jifen_dikou.setVisibility(View.VISIBLE);
            tv_my_jifen.setText("我的积分：" + integral);
            tv_dikou_money.setText(dataBean.getDiscount() + "元");
            tv_huafei_jifen.setText("需花费" + dataBean.getUseing_the_integral() + "积分");
            try {
                // Integer comparison: with a stored integral "80" and a required "100", 80 < 100,
                // so jiFenBuZU becomes true and the shortage tip shows. A value that is not an
                // integer throws NumberFormatException, which is logged, and jiFenBuZU keeps its
                // previous value.
                if (Integer.parseInt(integral) < Integer.parseInt(dataBean.getUseing_the_integral())) {
                    jiFenBuZU = true;
                    findViewById(R.id.tv_jifen_buzu).setVisibility(View.VISIBLE);
                } else {
                    jiFenBuZU = false;
                    findViewById(R.id.tv_jifen_buzu).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LogUtil.printLog_E("KanDaKaPayActivity.setJifenDiscountView:Exception", e.getMessage());
            }
        }
    }

    /**
     * Posts the token and a_id; the response comes back to handleMsg with what 184.
     */
    private void getListData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("a_id", "" + a_id);
        getData(184, "https://api.school.example/API/Master/order", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * Sends a_id as "id" plus the stored type; the response comes back with what 98.
     */
    private void getOrderData() {
        Map<String, String> map = new HashMap<>();

        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("id", a_id);//直播或课程id
        map.put("type", type);//1:看大卡 ；2：购买课程；

        // The discount fields are added only while the checkbox is checked, and they are read from
        // data, so this needs a successful 184 response first.
        if (cb_jifen_dikou.isChecked() && !TextUtils.isEmpty(data.getDiscount())) {
            map.put("discount", data.getDiscount());
        }
        if (cb_jifen_dikou.isChecked() && !TextUtils.isEmpty(data.getUseing_the_integral())) {
            map.put("useing_the_integral", data.getUseing_the_integral());
        }

        getData(98, "https://api.school.example/API/Order/order_pay", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * Runs on the main thread; only the exact text "已购买" opens the result dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKandakaEvent(KandakaEvent event) {
        String kandakEvent = event.getMessage().toString();
        LogBaseInfo("onKandakaEvent=" + kandakEvent);
        if (kandakEvent != null) {
            if ("已购买".equals(kandakEvent)) {
                showResultDialog();
            }
        }
    }

    // 从充值页返回后重新加载数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any requestCode and resultCode, including a recharge that was cancelled, so
        // the balance and the default payment choice are recomputed.
        getListData();
    }

    /*
    购买成功的dialog
     */
    private void showResultDialog() {
        // Centers the inflated result layout in a title-less dialog, sized to wrap its content.
        final Dialog pickDialog = new Dialog(this);
        pickDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.kandaka_pay_result, null);
        pickDialog.setContentView(view);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = pickDialog.getWindow();
        // Copies the window's current attributes first, so only gravity, width and height change.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;  // 宽度 自适应
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;  // 高度 自适应
        pickDialog.show();
        window.setAttributes(layoutParams);

        pickDialog.setCancelable(true);//false不能取消

        // After about one second a background thread starts VideoPageActivity with a_id and fixed
        // single_buy_cid and type extras, dismisses the dialog, and finishes this activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    Intent intent = new Intent();
                    intent.setClass(KanDaKaPayActivity.this, VideoPageActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("single_buy_cid", "67");
                    intent.putExtra("type", "99");
                    KanDaKaPayActivity.this.startActivity(intent);
                    pickDialog.dismiss();
                    KanDaKaPayActivity.this.finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
}
