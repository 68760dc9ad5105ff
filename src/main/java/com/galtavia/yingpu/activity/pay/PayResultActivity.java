/*
 * Shows a success or failure icon and text based on the integer "payResult" extra, then closes
 * itself after about one second. A background thread sleeps and then sends a message to prHandler,
 * which finishes the activity on the thread the handler was built on.
 */
package com.galtavia.yingpu.activity.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavia.yingpu.R;

public class PayResultActivity extends AppCompatActivity {
    private ImageView pay_result_iv;
    private TextView pay_result_tv;
private int payResult=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        payResult= getIntent().getIntExtra("payResult", 0);
        pay_result_iv=findViewById(R.id.pay_result_iv);
        pay_result_tv=findViewById(R.id.pay_result_tv);
        // Only the value 1 counts as success; a missing extra defaults to 0 and shows failure.
        if(payResult==1){
            pay_result_iv.setImageDrawable(getResources().getDrawable(R.mipmap.pay_result_yes));
            pay_result_tv.setText("支付成功");
        }else {
            pay_result_iv.setImageDrawable(getResources().getDrawable(R.mipmap.pay_result_no));
            pay_result_tv.setText("支付失败");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    Thread.sleep(1000);
                    prHandler.sendEmptyMessage(1);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Built during field initialization on the main thread, so finish() runs there; any message it
     * receives closes the screen.
     */
    Handler prHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
        }
    };
}
