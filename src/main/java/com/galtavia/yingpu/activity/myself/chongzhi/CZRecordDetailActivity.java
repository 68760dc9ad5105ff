/*
 * Shows the details of one recharge record from the starting Intent's string extras.
 * mark_buy_price3, fukuan_time, buy_price, pay_style and order_sn each fill one TextView. The
 * screen sends no request, and the back button only finishes the activity.
 */
package com.galtavia.yingpu.activity.myself.chongzhi;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;

public class CZRecordDetailActivity extends BaseActivity{
    private RelativeLayout back_rl,right_rl;
    private TextView title_tv,right_tv,jine_tv,time_tv,paywey_tv,sn_tv,price_tv;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_czrecord_detail);
    }

    @Override
    protected void init() {
        back_rl=findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv=findViewById(R.id.title_tv);
        title_tv.setText("充值详情");
        jine_tv=findViewById(R.id.cz_r_jine);
        time_tv=findViewById(R.id.cz_r_time);
        price_tv=findViewById(R.id.cz_r_price);
        paywey_tv=findViewById(R.id.cz_r_paywey);
        sn_tv=findViewById(R.id.cz_r_sn);

        // The extras are read once in init. A missing key yields null, which a TextView shows as
        // empty text.
        jine_tv.setText(getIntent().getStringExtra("mark_buy_price3"));
        time_tv.setText(getIntent().getStringExtra("fukuan_time"));
        price_tv.setText(getIntent().getStringExtra("buy_price"));
        paywey_tv.setText(getIntent().getStringExtra("pay_style"));
        sn_tv.setText(getIntent().getStringExtra("order_sn"));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;

        }
    }

    @Override
    public void handleMsg(Message msg) {

    }
}
