/*
 * Shows six price options fetched from the server, the user's balance, and rows that open related
 * screens. init wires the views and sends request 120 for the price list. handleMsg fills the six
 * labels and selects the first option only when exactly six entries arrive. Each option tap stores
 * its zero-based index in clickJinEPosition, and the pay row passes that entry's price to
 * SingleBuyActivity. onResume sends request 22 for user info, so the balance first shows the
 * stored value and is then replaced and saved from the server reply.
 */
package com.galtavia.yingpu.activity.myself.chongzhi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.chongzhi.tichengSVIP.TiChengActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.InfoBean;
import com.galtavia.yingpu.bean.chongzhiBean.ChongzhiListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChongzhiActivity extends BaseActivity {

    private RelativeLayout back_rl, chongzhi_rl, svip_rl, buy_rl, question_rl, pay_rl;
    private TextView title_tv, yu_e_tv;
    private ImageView iv01, iv02, iv03, iv04, iv05, iv06;
    private TextView tv01, tv02, tv03, tv04, tv05, tv06;
    /**
     * Entries are only appended and never cleared; index n holds the price for option n+1.
     */
    private List<ChongzhiListBean> cz_jin_e_list = new ArrayList<>();
    /**
     * Zero-based index of the selected option; it starts at 0, which matches the first option that
     * handleMsg selects once the list arrives, and is checked against the list size before paying.
     */
    private int clickJinEPosition = 0;
    private RelativeLayout title_right_text;
    private TextView right_text;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_chongzhi);
    }

    @Override
    protected void init() {
        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("我的账户");

        yu_e_tv = findViewById(R.id.chongzhi_yu_e_tv);
        // Shows the locally stored balance at once; the reply to request 22, sent from onResume,
        // overwrites it.
        yu_e_tv.setText(SharedPreferencesUtil.getYuE(this));

        // The reply comes back through handleMsg with what equal to 120, and the labels and
        // selection are set there, not here.
        getChongzhiPriceList();

        iv01 = findViewById(R.id.chongzhi_01_iv);
        iv01.setOnClickListener(this);
        iv02 = findViewById(R.id.chongzhi_02_iv);
        iv02.setOnClickListener(this);
        iv03 = findViewById(R.id.chongzhi_03_iv);
        iv03.setOnClickListener(this);
        iv04 = findViewById(R.id.chongzhi_04_iv);
        iv04.setOnClickListener(this);
        iv05 = findViewById(R.id.chongzhi_05_iv);
        iv05.setOnClickListener(this);
        iv06 = findViewById(R.id.chongzhi_06_iv);
        iv06.setOnClickListener(this);

        tv01 = findViewById(R.id.chongzhi_01_tv);
        tv02 = findViewById(R.id.chongzhi_02_tv);
        tv03 = findViewById(R.id.chongzhi_03_tv);
        tv04 = findViewById(R.id.chongzhi_04_tv);
        tv05 = findViewById(R.id.chongzhi_05_tv);
        tv06 = findViewById(R.id.chongzhi_06_tv);

        pay_rl = findViewById(R.id.chongzhi_pay_rl);
        pay_rl.setOnClickListener(this);
        question_rl = findViewById(R.id.chongzhi_questions_rl);
        question_rl.setOnClickListener(this);
        buy_rl = findViewById(R.id.chongzhi_already_buy_rl);
        buy_rl.setOnClickListener(this);
        chongzhi_rl = findViewById(R.id.chongzhi_record_rl);
        chongzhi_rl.setOnClickListener(this);
        svip_rl = findViewById(R.id.chongzhi_svip_record_rl);
        svip_rl.setOnClickListener(this);

        title_right_text = findViewById(R.id.title_right_text);
        title_right_text.setOnClickListener(this);
        title_right_text.setVisibility(View.VISIBLE);
        right_text = findViewById(R.id.right_text);
        right_text.setText("SVIP提成");
        right_text.setTextColor(getResources().getColor(R.color.app_main_color));
        right_text.setTextSize(15);
        // The label stays hidden until the price-list reply carries svip equal to "1", though the
        // enclosing row is visible and clickable from this point on.
        right_text.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.chongzhi_01_iv:
                // Each option passes its one-based number and clickJinEChecked turns it into an
                // index; for example, the third image sets clickJinEPosition to 2.
                clickJinEChecked(1);
                break;
            case R.id.chongzhi_02_iv:
                clickJinEChecked(2);
                break;
            case R.id.chongzhi_03_iv:
                clickJinEChecked(3);
                break;
            case R.id.chongzhi_04_iv:
                clickJinEChecked(4);
                break;
            case R.id.chongzhi_05_iv:
                clickJinEChecked(5);
                break;
            case R.id.chongzhi_06_iv:
                clickJinEChecked(6);
                break;
            case R.id.chongzhi_pay_rl:
                // The index must be 0 to 5 and inside the list; before the price list arrives the
                // list is empty, so index 0 fails the size test and the error toast shows.
                if (clickJinEPosition < 6 && clickJinEPosition > -1
                        && clickJinEPosition < cz_jin_e_list.size()) {
                    if (cz_jin_e_list.get(clickJinEPosition).getPrice() != null) {
                        Intent intent2 = new Intent(this, SingleBuyActivity.class);
                        // The extras name the calling screen and carry the selected entry's price
                        // as the amount to pay.
                        intent2.putExtra("SingleBuyPageFather", "ChongzhiActivity");
                        intent2.putExtra("BuyPrice", cz_jin_e_list.get(clickJinEPosition).getPrice());
                        startActivity(intent2);
                    } else
                        ToastUtil.showToast(this, "支付错误，请重新打开页面");
                } else
                    ToastUtil.showToast(this, "支付错误，请重新打开页面");
                break;
            case R.id.chongzhi_questions_rl:
                Intent intent = new Intent(this, ChongzhiQuestionDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.chongzhi_already_buy_rl:
                Intent intent2 = new Intent(this, CZAlreadyBuyActivity.class);
                startActivity(intent2);
                break;
            case R.id.chongzhi_record_rl:
                Intent intent3 = new Intent(this, CZRecordActivity.class);
                startActivity(intent3);
                break;
            case R.id.chongzhi_svip_record_rl:
                Intent intent4 = new Intent(this, CZSvipBuyActivity.class);
                startActivity(intent4);
                break;
            case R.id.title_right_text:
                Intent intent5 = new Intent(this, TiChengActivity.class);
                startActivity(intent5);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a one-based option number to the zero-based index and redraws the highlight; a number
     * outside 1 to 6 still changes the index but leaves every view as it was.
     */
    private void clickJinEChecked(int i) {
        clickJinEPosition = i - 1;
        switch (i) {
            case 1:
                // Clearing all six first means only the tapped option ends up with the checked
                // image and white text.
                clearClickChecked();
                setClickChecked(iv01, tv01);
                break;
            case 2:
                clearClickChecked();
                setClickChecked(iv02, tv02);
                break;
            case 3:
                clearClickChecked();
                setClickChecked(iv03, tv03);
                break;
            case 4:
                clearClickChecked();
                setClickChecked(iv04, tv04);
                break;
            case 5:
                clearClickChecked();
                setClickChecked(iv05, tv05);
                break;
            case 6:
                clearClickChecked();
                setClickChecked(iv06, tv06);
                break;
            default:
                break;
        }
    }

    private void setClickChecked(ImageView img, TextView tv) {
        img.setImageDrawable(getResources().getDrawable(R.drawable.chongzhi_price_check_1));
        tv.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Puts all six options back to the unchecked image and the app's main colour, ready for
     * setClickChecked to mark one.
     */
    private void clearClickChecked() {
        iv01.setImageDrawable(getResources().getDrawable(R.drawable.chongzhi_price_check_0));
        iv02.setImageDrawable(getResources().getDrawable(R.drawable.chongzhi_price_check_0));
        iv03.setImageDrawable(getResources().getDrawable(R.drawable.chongzhi_price_check_0));
        iv04.setImageDrawable(getResources().getDrawable(R.drawable.chongzhi_price_check_0));
        iv05.setImageDrawable(getResources().getDrawable(R.drawable.chongzhi_price_check_0));
        iv06.setImageDrawable(getResources().getDrawable(R.drawable.chongzhi_price_check_0));

        tv01.setTextColor(getResources().getColor(R.color.app_main_color));
        tv02.setTextColor(getResources().getColor(R.color.app_main_color));
        tv03.setTextColor(getResources().getColor(R.color.app_main_color));
        tv04.setTextColor(getResources().getColor(R.color.app_main_color));
        tv05.setTextColor(getResources().getColor(R.color.app_main_color));
        tv06.setTextColor(getResources().getColor(R.color.app_main_color));
    }

    @Override
    public void handleMsg(Message msg) {
        String mResult = getJsonFromMsg(msg);
        LogBaseInfo(mResult);

        switch (msg.what) {
            case 120:
                // Request 120 is the price list; a code of 0 means success, and any other code
                // shows a toast and leaves the list unchanged.
                if (JSONObject.parseObject(getJsonFromMsg(msg))
                        .getInteger("code") == 0) {
                    cz_jin_e_list.addAll(JsonUtil.getChongzhiJinEList(getJsonFromMsg(msg)));

                    // The six label slots are filled only when exactly six entries are present;
                    // for example, a reply with five prices shows the failure toast while those
                    // five entries stay in the list.
                    if (cz_jin_e_list.size() == 6) {
                        tv01.setText(cz_jin_e_list.get(0).getPrice() + "元");
                        tv02.setText(cz_jin_e_list.get(1).getPrice() + "元");
                        tv03.setText(cz_jin_e_list.get(2).getPrice() + "元");
                        tv04.setText(cz_jin_e_list.get(3).getPrice() + "元");
                        tv05.setText(cz_jin_e_list.get(4).getPrice() + "元");
                        tv06.setText(cz_jin_e_list.get(5).getPrice() + "元");

                        iv01.setOnClickListener(this);
                        iv02.setOnClickListener(this);
                        iv03.setOnClickListener(this);
                        iv04.setOnClickListener(this);
                        iv05.setOnClickListener(this);
                        iv06.setOnClickListener(this);

                        // Selects the first option so the pay row has a valid index without a tap.
                        clickJinEChecked(1);

                        // Only the exact string "1" in data.svip shows the right-hand title label;
                        // a missing or other value hides it.
                        String svip = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getString("svip");
                        if (svip != null && "1".equals(svip)) {
                            right_text.setVisibility(View.VISIBLE);
                        } else {
                            right_text.setVisibility(View.GONE);
                        }
                    } else
                        ToastUtil.showToast(this, "获取金额列表失败");
                } else
                    ToastUtil.showToast(this, "获取金额列表失败");
                break;

            case 22:     //用户信息
                if (JSONObject.parseObject(getJsonFromMsg(msg))
                        .getInteger("code") == 0) {
                    InfoBean info = JsonUtil.getUserInfo(mResult);
                    // A non-null balance is both shown and saved, so the next visit starts from
                    // it; a null balance only changes the text and keeps the saved value.
                    if (info.getBalance() != null) {
                        yu_e_tv.setText(info.getBalance());
                        SharedPreferencesUtil.setYuE(this, info.getBalance());
                    } else {
                        yu_e_tv.setText("未知");
                    }
                } else
                    ToastUtil.showToast(this, "获取个人信息失败");
                break;
            default:
                break;
        }
    }

    private void getChongzhiPriceList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        // Uses request code 120, which handleMsg matches, and sends the stored token as the only
        // POST parameter.
        getData(120, "https://api.example/API/Index/price_rulenew", map, dialog, HTTP_METHOD.POST);
    }

    private void getPostData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        // Uses request code 22, which handleMsg matches, with the same single token parameter.
        getData(22, "https://api.example/API/User/userinfo", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen, for example after
        // SingleBuyActivity closes, so the balance is reloaded each time.
        getPostData();
    }
}
