/*
 * Scans a meeting booking QR code and lets the booking be checked in. init starts the scanner at
 * once, and onActivityResult turns the scan into a handler message. handleMsg sends the scanned
 * text to the server, fills the meeting and user views from the reply, and records the check-in
 * state and booking id in fields. The button sends a check-in request only when that state is "0"
 * and an id was received; its reply opens QRCodeResultActivity. onResume closes this screen once
 * the state is "1".
 */
package com.galtavia.yingpu.activity.myself.qRCode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

//二维码详情
public class QRCodeDetailActivity extends BaseActivity{
    private RelativeLayout back_rl;
    private TextView title_tv;
    private ImageView meeting_head_iv;
    private TextView meeting_name,meeting_time,meeting_address,user_name,user_phone,user_time_yuyue;
    private Button bottom_btn;
    /**
     * Raw text from the scanner, sent as yuyue_code to look up the booking.
     */
    private String qrCodeResult;
    /**
     * isQiandao holds the check-in state from the server ("1" checked in, "0" not) and stays null
     * until a lookup succeeds. yuyue_id holds the literal text "null" when the reply lacked it.
     */
    private String isQiandao,yuyue_id,token;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_qrcode_detail);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("会议预约信息");

        meeting_head_iv = (ImageView) findViewById(R.id.qrcode_head_iv);
        meeting_name = (TextView) findViewById(R.id.qrcode_name_meeting_tv);
        meeting_time = (TextView) findViewById(R.id.qrcode_time_meeting_tv);
        meeting_address = (TextView) findViewById(R.id.qrcode_address_tv);
        user_name = (TextView) findViewById(R.id.qrcode_name_user_tv);
        user_phone = (TextView) findViewById(R.id.qrcode_phone_tv);
        user_time_yuyue = (TextView) findViewById(R.id.qrcode_time_yuyue_tv);

        bottom_btn = (Button) findViewById(R.id.qrcode_btn);
        bottom_btn.setOnClickListener(this);

        customScan();//首先开进首页调用扫描功能
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.qrcode_btn:
                // A tap does nothing before a lookup, or when the state is "1" or anything other
                // than "0". With state "0" the request is sent, unless yuyue_id is the "null"
                // placeholder; then a toast asks the user to rescan.
                if(isQiandao!=null){
                    if(!"1".equals(isQiandao)){
                        if("0".equals(isQiandao)){
                            if("null".equals(yuyue_id)){
                                Toast.makeText(QRCodeDetailActivity.this,"签到id未获得，请重新扫描二维码",Toast.LENGTH_SHORT).show();
                            }else{
                                getQiandao();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    public void customScan() {
        // Opens QRCodeActivity as the capture screen, with rotation unlocked and an empty prompt.
        // The result comes back through onActivityResult.
        new IntentIntegrator(this)
                .setOrientationLocked(false)
                .setPrompt("")//底部显示文字
                .setCaptureActivity(QRCodeActivity.class)//设置自定义扫描activity
                .initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // parseActivityResult returns null for results that did not come from the scanner; those
        // are passed to super unchanged.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        Message message = new Message();
        if (intentResult != null) {
            // Null contents means no code was read, for example when the user backed out of the
            // scanner, so message 2 closes this screen.
            if (intentResult.getContents() == null) {
                message.what = 2;
                mHandler.sendMessage(message);
            } else {
                LogBaseInfo("扫描成功" + intentResult.getContents());
                String s = intentResult.getContents();
                // The scanned text travels in the message Bundle, so the lookup starts from
                // handleMsg rather than inside onActivityResult.
                message.what = 1;
                Bundle b = new Bundle();
                b.putString("QRCodeResult",s);
                message.setData(b);
                mHandler.sendMessage(message);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what){
            // Cases 1 and 2 come from onActivityResult; the TagConfig cases are server replies to
            // getInfo and getQiandao.
            case 1:
                qrCodeResult = msg.getData().getString("QRCodeResult");
                getInfo();
                break;
            case 2:
                finish();
                break;
            case TagConfig.TAG_QRCODE_GET_INFO:
                LogBaseInfo(getJsonFromMsg(msg));
                int i1 = JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code");
                // Any code other than 0 toasts a network error and closes the screen, so the user
                // must scan again.
                if(i1==0){
                    JSONObject j1 = JSONObject.parseObject(getJsonFromMsg(msg));
                    JSONObject data = j1.getJSONObject("data");

                    String a_pic = data.getString("a_pic");
                    // Each missing field is replaced with the text "null", which is then shown as
                    // is in its view.
                    if(a_pic==null){a_pic="null";
                    }else {a_pic=data.getString("a_pic");}

                    // The same loading image serves as placeholder and error image, so a failed
                    // load still shows a picture.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.loading_list).error(R.mipmap.loading_list);
                    Glide.with(getApplicationContext()).setDefaultRequestOptions(options).load(a_pic).into(meeting_head_iv);

                    String a_title = data.getString("a_title");
                    if(a_title==null){a_title="null";
                    }else {a_title=data.getString("a_title");}
                    meeting_name.setText(a_title);

                    String kai_time = data.getString("kai_time");
                    if(kai_time==null){kai_time="null";
                    }else {kai_time=data.getString("kai_time");}

                    String end_time = data.getString("end_time");
                    if(end_time==null){end_time="null";
                    }else {end_time=data.getString("end_time");}
                    // Start and end are joined with 至. For example, kai_time 09:00 and end_time
                    // 12:00 show as 09:00至12:00, and a missing end shows 09:00至null.
                    meeting_time.setText(kai_time+"至"+end_time);

                    String city = data.getString("city");
                    if(city==null){city="null";
                    }else {city=data.getString("city");}
                    meeting_address.setText(city);

                    String user_name1 = data.getString("user_name");
                    if(user_name1==null){user_name1="null";
                    }else {user_name1=data.getString("user_name");}
                    user_name.setText(user_name1);

                    String user_tel = data.getString("user_tel");
                    if(user_tel==null){user_tel="null";
                    }else {user_tel=data.getString("user_tel");}
                    user_phone.setText(user_tel);

                    String createtime = data.getString("createtime");
                    if(createtime==null){createtime="null";
                    }else {createtime=data.getString("createtime");}
                    user_time_yuyue.setText(createtime);

                    String stats = data.getString("stats");
                    // Unlike the other fields, a missing stats defaults to "0", so the button
                    // offers check-in. A value other than "0" or "1" leaves the button text
                    // unchanged, and onClick then ignores taps.
                    if(stats==null){stats="0";
                    }else {stats=data.getString("stats");}
                    isQiandao = stats;

                    if("1".equals(isQiandao)){
                        bottom_btn.setText("已签到");
                    }
                    if("0".equals(isQiandao)){
                        bottom_btn.setText("确认签到");
                    }

                    String yuyue_id1 = data.getString("yuyue_id");
                    if(yuyue_id1==null){yuyue_id1="null";
                    }else {yuyue_id1=data.getString("yuyue_id");}
                    yuyue_id = yuyue_id1;

                }else{
                    Toast.makeText(QRCodeDetailActivity.this,"网络错误、请重新扫描",Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            case TagConfig.TAG_QRCODE_QIANDAO:
                LogBaseInfo(getJsonFromMsg(msg));
                int i2 = JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code");
                if(i2==0){//请求签到成功
                    String msg1 = JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg");
                    // Only this exact server message counts as success. Code 0 with any other msg
                    // is treated as a failure, and that msg is shown on the result screen.
                    if("签到成功".equals(msg1)){
                        // Setting the state to "1" before starting the result screen makes
                        // onResume finish this screen when the user returns.
                        isQiandao = "1";
                        bottom_btn.setText("已签到");
                        Intent intent = new Intent(this,QRCodeResultActivity.class);
                        intent.putExtra("isQiandao","1");
                        intent.putExtra("msg",msg1);
                        startActivity(intent);
                    }else{
                        isQiandao = "0";
                        bottom_btn.setText("确认签到");
                        Intent intent = new Intent(this,QRCodeResultActivity.class);
                        intent.putExtra("isQiandao","0");
                        intent.putExtra("msg",msg1);
                        startActivity(intent);
                    }
                }else if(i2==1){
                    String msg1 = JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg");
                    isQiandao = "0";
                    bottom_btn.setText("确认签到");
                    Intent intent = new Intent(this,QRCodeResultActivity.class);
                    intent.putExtra("isQiandao","0");
                    intent.putExtra("msg",msg1);
                    startActivity(intent);
                }else{
                    Toast.makeText(QRCodeDetailActivity.this,"网络错误、请重新扫描",Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
        }
    }

    /**
     * Looks up the booking for the scanned text; called only after a scan result has set
     * qrCodeResult.
     */
    private void getInfo() {
        Map<String,String> params1 = new HashMap<>();
        params1.put("token", token);
        params1.put("yuyue_code",qrCodeResult);

        getData(TagConfig.TAG_QRCODE_GET_INFO, "https://school.example/API/Peixun/sweep", params1, dialog, HTTP_METHOD.POST);
    }

    /**
     * Posts the check-in for the booking id from the last lookup; onClick calls it only when that
     * id is not the "null" placeholder.
     */
    private void getQiandao() {
        Map<String,String> params1 = new HashMap<>();
        params1.put("token", token);
        params1.put("yuyue_id",yuyue_id);
        getData(TagConfig.TAG_QRCODE_QIANDAO, "https://school.example/API/Peixun/signin", params1, dialog, HTTP_METHOD.POST);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from QRCodeResultActivity after a successful check-in closes this screen. With
        // any other state the screen stays, so the user can retry.
        if("1".equals(isQiandao)){
            finish();
        }
    }
}
