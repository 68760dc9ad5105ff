/*
 * Shows the outcome of a check-in request started by QRCodeDetailActivity. The isQiandao and msg
 * extras pick a success or failure text and background, and the button just closes the screen.
 */
package com.galtavia.yingpu.activity.myself.qRCode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;

//二维码扫描结果
public class QRCodeResultActivity extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout rl_bg;
    private TextView result_tv;
    private TextView msg_tv;
    private Button btn;
    private String isQiandao,msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_result);

        isQiandao = getIntent().getStringExtra("isQiandao");
        msg = getIntent().getStringExtra("msg");

        rl_bg = (RelativeLayout) findViewById(R.id.qrcode_result_bg_rl);
        result_tv = (TextView) findViewById(R.id.qrcode_result_tv);
        msg_tv = (TextView) findViewById(R.id.qrcode_result_msg_tv);
        btn = (Button) findViewById(R.id.qrcode_result_btn);
        btn.setOnClickListener(this);

        // Only the extra "1" counts as success. A missing extra or any other value shows failure,
        // and the server message appears only in that case.
        if("1".equals(isQiandao)){
            result_tv.setText("签到成功");
            rl_bg.setBackground(getResources().getDrawable(R.mipmap.qrcode_qiandao_1));
        }else{
            result_tv.setText("签到失败");
            rl_bg.setBackground(getResources().getDrawable(R.mipmap.qrcode_qiandao_2));
            // Appending an empty string turns a missing msg extra into the text "null" rather than
            // passing null to setText.
            msg_tv.setText(msg+"");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.qrcode_result_btn:
                finish();
                break;
            default:
                break;
        }

    }
}
