/*
 * Shows the payable price of an order and lets the user pick one of two payment buttons before
 * handing off to PayConfirmActivity. init reads the token and order extras, wires the views and
 * requests the order, using the VIP endpoint when buy_type is 1. handleMsg then stores the
 * returned OrderBean and prints its price. The pay button does nothing until that OrderBean
 * exists; after that it posts a second request, and only a success reply under tag 115 opens
 * PayConfirmActivity and closes this screen. Each request tag passed to getData is matched against
 * msg.what in handleMsg, so 98, 101 and 115 must agree on both sides.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.pay.PayConfirmActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.OrderBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class LinePayDataActivity extends BaseActivity {
    private String token;
    private String a_id;
    private String qiang_id;
    /**
     * Null until a tag 98 or 101 reply with code 0 arrives; both the pay button and the tag 115
     * handler read it.
     */
    private OrderBean orderBean;
    private int type; // 是那种的订单
    private RadioButton pay_data_zhifb,pay_data_weixin;
    private RelativeLayout back_rl,title_right;
    private TextView title_tv,title_right_close,outline_pay_price;
    private Button pay_data_but;
    /**
     * Tracks which payment button was checked last. It stays false when neither is touched, so the
     * zhifb choice is what gets passed on by default.
     */
    private Boolean isWX = false;
    private int buy_type;
    private String price;
    float max;
    /**
     * Buy price of the loaded order parsed to a float; 0 when the price text is not a number.
     */
    float cNum;
    private String time;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_line_pay_data);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);
        a_id = getIntent().getStringExtra("a_id");
        // Sent as the type field of the order_pay request; 0 when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        // A value of 1 selects the VIP endpoints for both the initial load and the pay request,
        // and is passed on as isVIP.
        buy_type = getIntent().getIntExtra("buy_type", 0);
        qiang_id= getIntent().getStringExtra("qiang_id");
        time = getIntent().getStringExtra("shijian");

        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setVisibility(View.GONE);
        title_right = (RelativeLayout) findViewById(R.id.title_right_text);
        title_right.setVisibility(View.VISIBLE);
        title_right.setOnClickListener(this);
        title_right_close = (TextView) findViewById(R.id.right_text);
        title_right_close.setText("关闭");
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("确认支付");
        pay_data_zhifb = (RadioButton)findViewById(R.id.line_pay_data_zhifb);
        pay_data_weixin = (RadioButton)findViewById(R.id.line_pay_data_weixin);
        pay_data_but = (Button)findViewById(R.id.line_pay_data_but);
        outline_pay_price = (TextView) findViewById(R.id.out_line_pay_price);
        pay_data_but.setOnClickListener(this);
        // The two radio buttons are kept exclusive by hand: checking one unchecks the other and
        // sets isWX. That uncheck fires the other listener with isChecked false, which does
        // nothing, so isWX keeps the value of the button just checked.
        pay_data_zhifb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pay_data_weixin.setChecked(false);
                    isWX=false;
                }
            }
        });
        pay_data_weixin.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pay_data_zhifb.setChecked(false);
                    isWX=true;

                }
            }
        });
        // The VIP path sends only the token and a fixed type, so a_id and qiang_id are not used
        // there.
        if (buy_type == 1) {
            getVipOrderData();
        }else{
            getOrderData();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_text:
                finish();
                break;
            case R.id.line_pay_data_but:
                // Guards taps made before the order reply arrives or after a failed load, since
                // both pay request builders read orderBean.getOrder_id().
                if (orderBean == null) {
                    return;
                }
                if(buy_type==1){
                    getOrderIntegralVipData();
                    return;
                }
                getOrderIntegralData();
                break;
        }
    }

    /**
     * Returns a float despite its name. Null or empty text, and any text that Float.parseFloat
     * rejects, gives defaultValue: "12.5" gives 12.5f, and "abc" with default 0 gives 0.
     */
    public static float convertToDouble(String number, float defaultValue) {
        if (TextUtils.isEmpty(number)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(number);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private void getOrderIntegralData() {
        String url = "https://app.example/API/Order/order_jifen";
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("order_id",""+orderBean.getOrder_id());
        // Both pay requests share tag 115, so one handler covers plain and VIP orders.
        getData(115, url, map, dialog, HTTP_METHOD.POST);
    }

    private void getOrderIntegralVipData() {
        String url = "https://app.example/API/Order/order_vip_jifen";
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("order_id", orderBean.getOrder_id() + "");
        getData(115, url, map, dialog, HTTP_METHOD.POST);
    }

    //获取下单之后的订单数据
    private void getOrderData() {
        String url = "https://app.example/API/Order/order_pay";
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id",a_id);
        map.put("qiang_id",qiang_id);
        map.put("type",type+"");
        getData(98, url, map, dialog, HTTP_METHOD.POST);
    }

    private  void getVipOrderData(){
        String url="https://app.example/API/Order/order_vip_pay";
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        map.put("type","0");
        getData(101,url,map,dialog,HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        int what = msg.what;
        switch (what) {
            case 98:
                // The reply is parsed once for the code and again for the order. On a non-zero
                // code the server's message is shown and orderBean keeps its previous value.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    orderBean = JsonUtil.getOrder(getJsonFromMsg(msg));
                    outline_pay_price.setText("¥" +orderBean.getBuy_price());
                    cNum = convertToDouble("" + orderBean.getBuy_price(), 0);
                }else{
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case 101:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    orderBean = JsonUtil.getOrder(getJsonFromMsg(msg));
                    outline_pay_price.setText("¥" +orderBean.getBuy_price());
                    cNum = convertToDouble("" + orderBean.getBuy_price(), 0);
                }else{
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case 115:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    Intent intent = new Intent(this, PayConfirmActivity.class);
                    intent.putExtra("isWX", isWX);
                    intent.putExtra("order_id", orderBean.getOrder_id());
                    intent.putExtra("buy_type", buy_type);
                    intent.putExtra("title", orderBean.getA_title());
                    // The price is read back from the label rather than from orderBean, with the
                    // currency sign stripped: a label of ¥29.9 is sent as 29.9.
                    intent.putExtra("price", outline_pay_price.getText().toString().replace("¥",""));
                    intent.putExtra("isVIP", buy_type==1?true:false);
                    startActivity(intent);
                    // Because this screen closes after the launch, going back from the confirm
                    // screen skips it.
                    finish();
                }else{
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }
}
