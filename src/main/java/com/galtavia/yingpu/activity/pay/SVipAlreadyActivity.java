/*
 * Shows the stored SVIP expiry date and routes taps. The renewal card opens SVipPayActivity with
 * "type" 4 and "buy_type" 1 and closes this screen, while tapping any of the four ll views simply
 * closes it.
 */
package com.galtavia.yingpu.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

public class SVipAlreadyActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView time_tv;
    private CardView xvfei_cardview;
    private LinearLayout ll01,ll02,ll03,ll04;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_svip_already);
        time_tv=findViewById(R.id.svip_already_time_tv);
        // The date text is shown exactly as stored, with no parsing or formatting.
        time_tv.setText("有效期至"+SharedPreferencesUtil.getSVIPTime(this));
        xvfei_cardview=findViewById(R.id.svip_already_cardview);
        xvfei_cardview.setOnClickListener(this);
        ll01 = findViewById(R.id.svip_singlebuy_ll_01);
        ll02 = findViewById(R.id.svip_singlebuy_ll_02);
        ll03 = findViewById(R.id.svip_singlebuy_ll_03);
        ll04 = findViewById(R.id.svip_singlebuy_ll_04);
        ll01.setOnClickListener(this);
        ll02.setOnClickListener(this);
        ll03.setOnClickListener(this);
        ll04.setOnClickListener(this);
    }

    /**
     * Handles all five views registered in onCreate; only the renewal card starts another screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.svip_already_cardview://续费
                Intent intent = new Intent(SVipAlreadyActivity.this, SVipPayActivity.class);
                // Both extras are ints, so the receiving screen has to read them with getIntExtra
                // to see these values.
                intent.putExtra("type", 4);
                intent.putExtra("buy_type", 1);
                startActivity(intent);
                finish();
                break;

            case R.id.svip_singlebuy_ll_01:
                finish();
                break;
            case R.id.svip_singlebuy_ll_02:
                finish();
                break;
            case R.id.svip_singlebuy_ll_03:
                finish();
                break;
            case R.id.svip_singlebuy_ll_04:
                finish();
                break;
        }
    }
}
