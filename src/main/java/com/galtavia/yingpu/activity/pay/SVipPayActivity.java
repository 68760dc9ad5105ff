/*
 * Runs the screen for buying SVIP membership: it fetches the user's profile, then a membership
 * order, and fills in the header, price and payment choice from them. init starts the chain with
 * message code 22; handleMsg stores balance and SVIP flag in SharedPreferencesUtil and only then
 * calls getVipOrderData, whose reply (code 101) sets orderBean and svip_price and picks a payment
 * option by comparing the stored balance with the price. The three radio listeners keep one option
 * checked and record its payWey code and isWX flag. The pay button hands these, plus the order
 * fields, to PayConfirmActivity.
 */
package com.galtavia.yingpu.activity.pay;

import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.chongzhi.ChongzhiActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.InfoBean;
import com.galtavia.yingpu.bean.OrderBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyImageView;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SVipPayActivity extends BaseActivity {
    /**
     * View references are bound in init; handleMsg and the listeners use them, so they must be set
     * before any response arrives.
     */
    private TextView title_tv;
    private ImageView back_rl;
    private MyImageView head_iv;
    private TextView name_tv;
    private TextView date_tv;
    private ImageView logo_iv;
    private RadioButton zhifb_rb;
    private RadioButton weixin_rb;
    private RadioButton yu_e_rb;
    private RelativeLayout yu_e_chongzhi;
    private TextView yu_e_sum_tv;
    private TextView yu_e_sum_low_tv;

    private Button pay_btn;
    /**
     * Stays null until a successful 101 response; the pay button refuses to continue while it is
     * null or empty, which also keeps orderBean from being read before it is assigned.
     */
    private String svip_price;

    private OrderBean orderBean;
    /**
     * Code of the checked option: 25 with zhifb_rb, 26 with weixin_rb, 24 with yu_e_rb. It stays 0
     * until a listener fires or a 101 response picks an option.
     */
    private int payWey;

    /**
     * Read from the launching Intent, defaulting to 0. Only the value 4 changes the order request,
     * where it sends type "1" instead of "0".
     */
    private int type;

    /**
     * True only while weixin_rb is the checked option. It is sent to the confirm screen together
     * with payWey.
     */
    private Boolean isWX = false;
    /**
     * Cached once in init and used by getVipOrderData, while getPostData reads the token from
     * preferences again on every call.
     */
    private String token;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_svip_pay);
    }

    @Override
    protected void init() {
        setStatusBar();
        token = SharedPreferencesUtil.getToken(this);

        // Must be read before getPostData, because the order request it eventually triggers
        // depends on it.
        type = getIntent().getIntExtra("type", 0);

        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("开通SVIP会员");
        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);

        head_iv = findViewById(R.id.svip_pay_head_iv);
        name_tv = findViewById(R.id.svip_pay_name_tv);
        date_tv = findViewById(R.id.svip_pay_date_tv);
        logo_iv = findViewById(R.id.svip_pay_sviplogo_iv);
        pay_btn = findViewById(R.id.svip_pay_btn);
        pay_btn.setOnClickListener(this);
        zhifb_rb = findViewById(R.id.svip_pay_zhifubao_rb);
        weixin_rb = findViewById(R.id.svip_pay_weixin_rb);
        yu_e_sum_tv = findViewById(R.id.svip_pay_yu_e_sum_tv);
        yu_e_sum_low_tv = findViewById(R.id.svip_pay_yu_e_sum_low_tv);
        yu_e_rb = findViewById(R.id.svip_pay_yu_e_rb);
        yu_e_chongzhi = findViewById(R.id.svip_pay_yu_e_chongzhi_rl);
        yu_e_chongzhi.setOnClickListener(this);

        // The buttons are not grouped, so each listener unchecks the other two by hand. Those
        // setChecked(false) calls re-enter the other listeners, which ignore an unchecked state
        // and therefore cannot loop.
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
                    weixin_rb.setChecked(false);
                    zhifb_rb.setChecked(false);
                    payWey = 24;
                    isWX = false;
                }
            }
        });

        // Shows the loading dialog only on this first load. onResume then issues the same request
        // again without a dialog.
        getPostData(true);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.svip_pay_yu_e_chongzhi_rl:
                Intent intent = new Intent(this, ChongzhiActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.svip_pay_btn:
                // A missing price means the order response has not arrived or failed, so the user
                // is told to reopen the page instead of being sent to the confirm screen.
                if (svip_price != null && svip_price.length() > 0) {
                    Intent intentPayComfirm = new Intent(this, PayConfirmActivity.class);
                    intentPayComfirm.putExtra("isWX", isWX);
                    intentPayComfirm.putExtra("order_id", orderBean.getOrder_id());
                    intentPayComfirm.putExtra("order_sn", orderBean.getOrder_sn());
                    intentPayComfirm.putExtra("title", orderBean.getA_title());
                    intentPayComfirm.putExtra("price", svip_price);
                    intentPayComfirm.putExtra("isVIP", true);
                    intentPayComfirm.putExtra("payWey", payWey);
                    // isBuySVIP is passed as an int, 1, while isVIP is a boolean, so the receiving
                    // screen must read each with the matching type.
                    intentPayComfirm.putExtra("isBuySVIP", 1);
                    startActivity(intentPayComfirm);
                } else {
                    ToastUtils.ShowSystemToast(this, "SVIP价格NULL,请重新打开页面");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs whatever the result code, so the balance shown is refetched after returning from
        // the top-up screen even if nothing was paid.
        getPostData(false);
    }

    @Override
    public void handleMsg(Message message) {
        //处理消息
        LogBaseInfo(getJsonFromMsg(message));
        switch (message.what) {
            case 22:
                // The user-info reply is parsed twice: once here for its code, then again by
                // JsonUtil for the bean.
                if (JSONObject.parseObject(getJsonFromMsg(message)).getInteger("code") == 0) {
                    InfoBean info = JsonUtil.getUserInfo(getJsonFromMsg(message));
                    if (info.getBalance() != null) {
                        yu_e_sum_tv.setText(info.getBalance());
                        // The saved balance, not this response, is what case 101 compares with the
                        // price, so it has to be written before getVipOrderData is called.
                        SharedPreferencesUtil.setYuE(SVipPayActivity.this, info.getBalance());
                    }
                    if (info.getIs_svip() != null) {
                        SharedPreferencesUtil.setIsSVIP(SVipPayActivity.this, info.getIs_svip());
                    }
                    // Orders are only requested after a successful user-info reply, so a failed
                    // profile call leaves the price unset and the pay button blocked.
                    getVipOrderData();
                } else {
                    ToastUtil.showToast(SVipPayActivity.this, "获取个人信息失败");
                }
                break;
            case 101:
                if (JsonUtil.getCode(getJsonFromMsg(message)) == 0) {
                    orderBean = JsonUtil.getOrder(getJsonFromMsg(message));
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
                    Glide.with(getApplicationContext()).setDefaultRequestOptions(requestOptions).load(orderBean.getUser_head()).into(head_iv);
                    if (orderBean.getUser_name() == null) {
                        name_tv.setText("未命名");
                    } else {
                        name_tv.setText(orderBean.getUser_name());
                    }
                    // Buy price and stored balance are both strings and are parsed as doubles
                    // below.
                    svip_price = orderBean.getBuy_price();

                    String mon = SharedPreferencesUtil.getYuE(this);
                    yu_e_sum_tv.setText(mon);

                    // If either value is missing, the option chosen earlier is left as it was.
                    // Otherwise a balance of 30 against a price of 50 gives m = -20, which hides
                    // the balance option, shows the top-up row and the low-balance note, and
                    // checks zhifb_rb. A balance of 80 gives m = 30, which checks yu_e_rb instead.
                    if (svip_price != null && mon != null) {
                        double m = Double.parseDouble(mon) - Double.parseDouble(svip_price);
                        if (m < 0) {
                            yu_e_rb.setVisibility(View.GONE);
                            yu_e_chongzhi.setVisibility(View.VISIBLE);
                            yu_e_sum_low_tv.setVisibility(View.VISIBLE);
                            // Checking zhifb_rb also fires its listener, which sets payWey to 25
                            // and clears isWX. The assignment below repeats that value.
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
                            // The yu_e_rb listener sets payWey to 24 and isWX to false, so a
                            // weixin choice made earlier is dropped on every refresh where the
                            // balance is enough.
                            yu_e_rb.setChecked(true);
                            payWey = 24;
                        }
                    }

                    // SVIP status comes from preferences saved in case 22. The expiry text uses a
                    // stored SVIP time that this screen never writes.
                    String is_svip = SharedPreferencesUtil.getIsSVIP(this);
                    if ("1".equals(is_svip)) {
                        String s = SharedPreferencesUtil.getSVIPTime(this);
                        date_tv.setText("会员到期" + s + "日");
                        logo_iv.setImageDrawable(getResources().getDrawable(R.mipmap.svip_kaitong_1));
                    } else {
                        date_tv.setText("当前未开通英浦SVIP会员");
                        logo_iv.setImageDrawable(getResources().getDrawable(R.mipmap.svip_kaitong_0));
                    }

                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(message)));
                }
                break;
        }

    }

    private void getVipOrderData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        // Only type 4 maps to "1". Every other value, including the default 0, sends "0".
        if (type == 4) {
            paramsMap.put("type", "1");
        } else {
            paramsMap.put("type", "0");
        }
        // The reply arrives in handleMsg under code 101.
        getData(101, "https://api.app.example/API/Order/order_vip_pay", paramsMap, dialog, HTTP_METHOD.POST);
    }

    private void getPostData(boolean showDialog) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SharedPreferencesUtil.getToken(this));
        // Both branches post the same request under code 22 and differ only in whether the loading
        // dialog is passed.
        if (showDialog) {
            getData(22, "https://api.app.example/API/User/userinfo", paramsMap, dialog, HTTP_METHOD.POST);
        } else {
            getData(22, "https://api.app.example/API/User/userinfo", paramsMap, null, HTTP_METHOD.POST);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes profile and order data each time the screen returns to the front, for example
        // after PayConfirmActivity closes.
        getPostData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called at the start of init, before the views are looked up.
     */
    private void setStatusBar() {
        Window window = getWindow();
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21, hence the version check. The flag changes
            // above run on every version.
            window.setStatusBarColor(getResources().getColor(R.color.app_main_color));
        }
    }
}
