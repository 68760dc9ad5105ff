/*
 * Shows the details of one purchased item, taken entirely from the starting Intent's string
 * extras. big_pic supplies the image; a_title, buy_price, fukuan_time and order_sn fill the text
 * fields. The screen makes no request, and back only closes it.
 */
package com.galtavia.yingpu.activity.myself.chongzhi;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;

public class CZAlreadyDetailActivity extends BaseActivity{
    private RelativeLayout back_rl,right_rl;
    private TextView title_tv,right_tv,ti_tv,price_tv,time_tv,sn_tv;
    private ImageView imageView;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_czalready_detail);
    }

    @Override
    protected void init() {
        back_rl=findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv=findViewById(R.id.title_tv);
        title_tv.setText("已购内容");
        imageView=findViewById(R.id.cz_already_iv);
        ti_tv=findViewById(R.id.cz_already_title);
        price_tv=findViewById(R.id.cz_already_price);
        time_tv=findViewById(R.id.cz_already_time);
        sn_tv=findViewById(R.id.cz_already_sn);

        // The loading_list image is shown while the picture loads and stays in place if loading
        // fails.
        RequestOptions options=new RequestOptions();
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);

        // The application context ties this load to the application rather than to this activity.
        // If big_pic is missing, the model is null, and Glide shows the error image.
        Glide.with(getApplicationContext()).setDefaultRequestOptions(options).
                load(getIntent().getStringExtra("big_pic")).into(imageView);
        // A missing extra gives null, which a TextView displays as empty text.
        ti_tv.setText(getIntent().getStringExtra("a_title"));
        price_tv.setText(getIntent().getStringExtra("buy_price"));
        time_tv.setText(getIntent().getStringExtra("fukuan_time"));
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
