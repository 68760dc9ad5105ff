/*
 * Offers a choice between buying a single item and buying SVIP, and both choices lead to
 * SingleBuyActivity. onCreate reads the price and context extras and shows the price formatted by
 * MathUtils.StringToPoint2. The single choice forwards those extras plus several read straight
 * from the starting intent; the SVIP choice sends a fixed price with isBuySVIP 1, and tapping the
 * outer layout closes the screen. Each choice finishes this activity after starting the next.
 */
package com.galtavia.yingpu.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.utils.MathUtils;

public class SVipAndSingleBuyActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout svip_ll, single_ll;
    private String buy_price;
    private TextView single_ptice_tv;
    private RelativeLayout sing_svip_main_rl;
    private String SingleBuyPageFather;
    private String a_id;
    /**
     * Read with a default of 0 and forwarded unchanged as an int to SingleBuyActivity.
     */
    private int type;//4或5
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_svip_and_single_buy);
        buy_price = getIntent().getStringExtra("BuyPrice");
        SingleBuyPageFather = getIntent().getStringExtra("SingleBuyPageFather");
        a_id = getIntent().getStringExtra("a_id");
        type = getIntent().getIntExtra("type", 0);
        svip_ll = findViewById(R.id.svip_singlebuy_ll_svip);
        svip_ll.setOnClickListener(this);
        single_ll = findViewById(R.id.svip_singlebuy_ll_single);
        single_ll.setOnClickListener(this);
        single_ptice_tv = findViewById(R.id.svip_singlebuy_tv_single_price);
        // The "BuyPrice" extra has to be a numeric string: a missing extra makes
        // Double.parseDouble throw NullPointerException and a non-numeric one throws
        // NumberFormatException, both before any click listener can be used.
        single_ptice_tv.setText(MathUtils.StringToPoint2(Double.parseDouble(buy_price)));
        sing_svip_main_rl = findViewById(R.id.sing_svip_main_rl);
        sing_svip_main_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.svip_singlebuy_ll_single:
                Intent intent = new Intent();
                intent.setClass(SVipAndSingleBuyActivity.this, SingleBuyActivity.class);
                intent.putExtra("a_id", a_id);
                intent.putExtra("type", type);
                // The "" + prefix turns a missing extra into the text "null" rather than null.
                intent.putExtra("BuyPriceJiFen", "" + getIntent().getStringExtra("BuyPriceJiFen"));
                intent.putExtra("single_buy_cid", "" + getIntent().getStringExtra("single_buy_cid"));
                // The key evaluates to "isCanJifenBuy"; a missing extra is forwarded as 0.
                intent.putExtra("isCanJifenBuy", getIntent().getIntExtra("" + "isCanJifenBuy", 0));
                intent.putExtra("BuyPrice", buy_price);
                intent.putExtra("SingleBuyPageFather", SingleBuyPageFather);
                intent.putExtra("SingleBuyLineTrainTips", getIntent().getIntExtra("SingleBuyLineTrainTips", 0));//课程类型：4.培训  5.旁听
                startActivity(intent);
                finish();
                break;
            case R.id.svip_singlebuy_ll_svip:
                Intent intentSvip = new Intent();
                intentSvip.setClass(SVipAndSingleBuyActivity.this, SingleBuyActivity.class);
                // Only the fixed price, the SVIP flag and the father tag are sent; a_id and type
                // are not forwarded in this choice.
                intentSvip.putExtra("BuyPrice", "298.00");//传svip价格
                intentSvip.putExtra("isBuySVIP", 1);
                intentSvip.putExtra("SingleBuyPageFather", SingleBuyPageFather);
                startActivity(intentSvip);
                finish();
                break;
            // Tapping the outer layout closes the screen without starting anything.
            case R.id.sing_svip_main_rl:
                finish();
                break;
        }
    }
}
