/*
 * Loads an order for payment, lets the user enter an amount to deduct from the price, and submits
 * that amount before moving on to payment confirmation. init reads the intent extras, wires the
 * views, and requests order data; buy_type 1 uses the VIP endpoint. Each getData call carries a
 * request code (98, 101 or 115), and handleMsg switches on the same codes. The 98/101 responses
 * fill orderBean, cNum and max. The text watcher and the submit button depend on those fields. The
 * 115 response launches PayConfirmActivity and closes this screen.
 */
package com.galtavia.yingpu.activity;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.pay.PayConfirmActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.OrderBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付资料
 */
public class PayDataActivity extends BaseActivity {

    /**
     * buy_type 1 selects the VIP endpoints, both for loading the order and for submitting the
     * deduction; any other value selects the regular ones.
     */
    private int type, buy_type;
    private String token, a_id, qiang_id;
    private EditText pay_data_integral;
    private TextView pay_data_integral_num, title_tv, pay_data_name, pay_data_phone, pay_data_price, pay_data_time;
    private RelativeLayout back_rl;
    private RadioButton pay_data_zhifb, pay_data_weixin;
    private Button pay_data_but;
    private MyImageView pay_data_heard;
    /**
     * Stays null until a 98 or 101 response succeeds; onClick ignores the pay button until then.
     */
    private OrderBean orderBean;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_pay_data);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);
        a_id = getIntent().getStringExtra("a_id");
        type = getIntent().getIntExtra("type", 0);
        buy_type = getIntent().getIntExtra("buy_type", 0);
        qiang_id = getIntent().getStringExtra("qiang_id");

        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("支付");

        pay_data_heard = findViewById(R.id.pay_data_heard);
        pay_data_name = findViewById(R.id.pay_data_name);
        pay_data_phone = findViewById(R.id.pay_data_phone);
        pay_data_zhifb = findViewById(R.id.pay_data_zhifb);
        pay_data_weixin = findViewById(R.id.pay_data_weixin);
        pay_data_but = findViewById(R.id.pay_data_but);
        pay_data_price = findViewById(R.id.pay_data_price);
        pay_data_time = findViewById(R.id.pay_data_time);
        pay_data_but.setOnClickListener(this);
        pay_data_integral_num = findViewById(R.id.pay_data_integral_num);


        pay_data_integral = findViewById(R.id.pay_data_integral);
        // Recomputes the shown price on every edit as cNum minus a hundredth of the typed number.
        // For example, with cNum 50 and input 300 it shows "47.0".
        pay_data_integral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty or non-numeric entry parses to 0, so clearing the field restores the
                // full price, written as a float such as "50.0".
                float edit = convertToDouble(pay_data_integral.getText().toString(), 0);
                // Before the order loads, max is 0, so any positive entry only shows the toast.
                // Above max, the price text keeps its last value.
                if(edit>max){
                    ToastUtil.showToast(PayDataActivity.this, "您输入的积分已大于可以用");
                }else{
                    pay_data_price.setText(cNum -(edit/100)+"");
                }

            }
        });


        // The two buttons are kept exclusive by hand. Checking one unchecks the other, which fires
        // that listener with false, so nothing loops. isWX records the last button that was
        // checked.
        pay_data_zhifb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    pay_data_weixin.setChecked(false);
                    isWX = false;
                }
            }
        });
        pay_data_weixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    pay_data_zhifb.setChecked(false);
                    isWX = true;
                }
            }
        });

        // Only one of the two loads runs. Its response fills the same fields through handleMsg.
        if (buy_type == 1) {
            getVipOrderData();
        } else {
            getOrderData();
        }


    }

    /**
     * Returns a float despite its name. TextUtils.isEmpty already covers both null and "". For
     * example, "12.5" gives 12.5f, while "abc" or null gives defValue.
     */
    public static float convertToDouble(String source, float defValue) {
        if (TextUtils.isEmpty(source) || source.equals("")) {
            return defValue;
        }
        try {
            return Float.parseFloat(source);
        } catch (Exception exp) {
            return defValue;
        }
    }


    /**
     * Stays false unless the second radio button has been checked. It is passed on unchanged to
     * PayConfirmActivity.
     */
    private Boolean isWX = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_data_but:
                // A tap before the order loads does nothing, because both submit requests read
                // orderBean's order id.
                if (orderBean == null) {
                    break;
                }
                // Both branches use request code 115, so one handleMsg case handles the reply from
                // either endpoint.
                if (buy_type == 1) {
                    getOrderIntegralVipData();
                } else {
                    getOrderIntegralData();
                }
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }


    /**
     * Sends a_id under the key "id", together with qiang_id and type, as strings. The reply
     * arrives in handleMsg as case 98.
     */
    private void getOrderData() {
        Map map = new HashMap();
        map.put("token", token);
        map.put("id", a_id);
        map.put("qiang_id", qiang_id);
        map.put("type", type + "");
        getData(98, "https://api.example/API/Order/order_pay", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * Set from the price text shown after the order loads, or 0 if that text isn't numeric. It is
     * the base that the text watcher subtracts from.
     */
    float cNum; // 订单金额

    private void getOrderIntegralData() {
        Map map = new HashMap();
        map.put("token", token);
        map.put("order_id", orderBean.getOrder_id() + "");
        // Sends the field's raw text, not the parsed float. The value that max and the price
        // preview were checked against is therefore not what is posted.
        map.put("use_jifen", pay_data_integral.getText().toString());
        getData(115, "https://api.example/API/Order/order_jifen", map, dialog, HTTP_METHOD.POST);
    }

    private void getOrderIntegralVipData() {
        Map map = new HashMap();
        map.put("token", token);
        map.put("order_id", orderBean.getOrder_id() + "");
        map.put("use_jifen", pay_data_integral.getText().toString());
        getData(115, "https://api.example/API/Order/order_vip_jifen", map, dialog, HTTP_METHOD.POST);
    }


    /**
     * An activity type of 4 is posted as "1"; every other type is posted as "0". Neither a_id nor
     * qiang_id is sent on this path.
     */
    private void getVipOrderData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        if (type == 4) {
            map.put("type", 1 + "");
        } else {
            map.put("type", 0 + "");
        }
        getData(101, "https://api.example/API/Order/order_vip_pay", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * The limit for the typed amount, parsed from the text orderBean supplies for the integral
     * count. It is 0 until an order loads.
     */
    float max;

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            // Cases 98 and 101 fill the screen the same way. They differ only in the context
            // handed to Glide. The placeholder image is shown while loading and again on error.
            case 98:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    orderBean = JsonUtil.getOrder(getJsonFromMsg(msg));
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
                    Glide.with(getApplicationContext()).setDefaultRequestOptions(options).load(orderBean.getUser_head()).into(pay_data_heard);
                    pay_data_name.setText(orderBean.getUser_name());
                    pay_data_phone.setText(orderBean.getUser_tel());
                    pay_data_price.setText(orderBean.getBuy_price());
                    pay_data_time.setText(orderBean.getTime());
                    pay_data_integral_num.setText(orderBean.getUse_jifen());
                    // Both numbers are parsed back from the TextViews just set, so a non-numeric
                    // server string becomes 0.
                    cNum = convertToDouble(pay_data_price.getText().toString(), 0);
                    max = convertToDouble(pay_data_integral_num.getText().toString(), 0);
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case 115:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // The price passed on is the currently displayed text, so it already includes
                    // any deduction the watcher applied. finish() keeps this screen out of the
                    // back stack.
                    Intent intent = new Intent(this, PayConfirmActivity.class);
                    intent.putExtra("isWX", isWX);
                    intent.putExtra("order_id", orderBean.getOrder_id());
                    intent.putExtra("buy_type", buy_type);
                    intent.putExtra("title", orderBean.getA_title());
                    intent.putExtra("price", pay_data_price.getText().toString());
                    intent.putExtra("isVIP", buy_type==1);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case 101:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    orderBean = JsonUtil.getOrder(getJsonFromMsg(msg));
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
                    Glide.with(this).setDefaultRequestOptions(options).load(orderBean.getUser_head()).into(pay_data_heard);
                    pay_data_name.setText(orderBean.getUser_name());
                    pay_data_phone.setText(orderBean.getUser_tel());
                    pay_data_price.setText(orderBean.getBuy_price());
                    pay_data_time.setText(orderBean.getTime());
                    pay_data_integral_num.setText(orderBean.getUse_jifen());
                    cNum = convertToDouble(pay_data_price.getText().toString(), 0);
                    max = convertToDouble(pay_data_integral_num.getText().toString(), 0);
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }

    }


    /**
     * 获取一个月以后的日期
     */
    public static String getMonthAgo(Date curDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        // Despite the name, this moves one month forward. Calendar clamps the day: a 31st followed
        // by a 30-day month becomes the 30th. The result uses the default time zone and is
        // formatted as eight digits, year, month and day.
        calendar.add(Calendar.MONTH, 1);
        return format.format(calendar.getTime());
    }


}
