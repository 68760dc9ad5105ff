/*
 * Shows a purchase prompt for one item whose id, kind, price and optional qiang_id arrive as
 * intent extras, and sends the user either to payment or to a share-to-unlock flow. init reads the
 * extras and binds the views. onClick either opens a payment screen with a buy_type of 1 or 2
 * (LinePayDataActivity when type is 4, otherwise PayDataActivity) or starts a WeChat Moments
 * share. The share outcome comes back through onResult, which on success posts an unlock request
 * under code 117, and handleMsg turns that response into a toast. Activity results and saved state
 * are forwarded to the Umeng share SDK.
 */
package com.galtavia.yingpu.activity.home.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.PayDataActivity;
import com.galtavia.yingpu.activity.home.LinePayDataActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.ShareDefaultcontent;
import com.galtavia.yingpu.utils.ShareUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class BuyDialogActivity extends BaseActivity implements ShareUtils.WeChatResultListener{
    private int type;
    private String a_id;
    private String token;
    private ImageView buy_dialog_close;
    private TextView buy_dialog_price,buy_dialog_year,buy_dialog_year_price,buy_dialog_proposal,buy_dialog_tv,buy_dialog_text,buy_dialog_text1;
    private Button buy_dialog_btn_vip,buy_dialog_btn_one;
    private String qiang_id;
    /**
     * Flag from the intent. Only the value 1 makes init read a qiang_id extra.
     */
    private int qiang;
    private String price;
    /**
     * Filled only when type is 4, and then passed on to LinePayDataActivity. For other types they
     * stay null.
     */
    private String city,shijian,dress;

    private LinearLayout buy_dialog_free_ll,buy_dialog_share_ll;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_buy_dialog);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);
        a_id = getIntent().getStringExtra("a_id");
        type = getIntent().getIntExtra("type",0);
        price = getIntent().getStringExtra("price");

        qiang = getIntent().getIntExtra("qiang",0);
        // qiang_id falls back to an empty string unless qiang is 1, so the payment intents never
        // carry a missing qiang_id.
        if(qiang==1){
            qiang_id = getIntent().getStringExtra("qiang_id");
        }else{
            qiang_id = "";
        }

        buy_dialog_close = (ImageView) findViewById(R.id.buy_dialog_close);
        buy_dialog_close.setOnClickListener(this);
        buy_dialog_price = (TextView) findViewById(R.id.buy_dialog_price);
        buy_dialog_year = (TextView) findViewById(R.id.buy_dialog_year);
        buy_dialog_year_price = (TextView) findViewById(R.id.buy_dialog_year_price);
        buy_dialog_btn_vip = (Button) findViewById(R.id.buy_dialog_btn_vip);
        buy_dialog_btn_vip.setOnClickListener(this);
        buy_dialog_btn_one = (Button) findViewById(R.id.buy_dialog_btn_one);
        buy_dialog_btn_one.setOnClickListener(this);
        buy_dialog_proposal = (TextView) findViewById(R.id.buy_dialog_proposal);
        buy_dialog_tv = (TextView) findViewById(R.id.buy_dialog_tv);
        buy_dialog_text = (TextView) findViewById(R.id.buy_dialog_text);
        buy_dialog_text1 = (TextView) findViewById(R.id.buy_dialog_text1);
        buy_dialog_price.setText("¥"+price);

        buy_dialog_free_ll = (LinearLayout) findViewById(R.id.buy_dialog_free_ll);
        buy_dialog_share_ll = (LinearLayout) findViewById(R.id.buy_dialog_share_ll);

        // Only type 4 uses these location and time extras, because only the type 4 branch of
        // onClick forwards them.
        if(type==4){
            city = getIntent().getStringExtra("city");
            shijian = getIntent().getStringExtra("shijian");
            dress = getIntent().getStringExtra("dress");
        }
    }

    /**
     * Turns the layout into the share variant: it hides the price rows and labels the main button
     * "微信朋友圈", which is the text onClick matches to start the share.
     */
    private void initExceptSVIP(){
        buy_dialog_proposal.setVisibility(View.INVISIBLE);
        buy_dialog_year.setText("分享解锁");
        buy_dialog_year.setVisibility(View.VISIBLE);
        buy_dialog_year_price.setVisibility(View.GONE);
        buy_dialog_text.setVisibility(View.GONE);
        buy_dialog_text1.setVisibility(View.GONE);
        buy_dialog_btn_vip.setText("微信朋友圈");
    }

    /**
     * Turns the layout into the membership variant: it shows the proposal and text rows and labels
     * the main button "加入SVIP", which onClick matches to open PayDataActivity with buy_type 1.
     */
    private void initSVIP(){
        buy_dialog_proposal.setVisibility(View.VISIBLE);
        buy_dialog_year.setText("仅需");
        buy_dialog_year.setVisibility(View.VISIBLE);
        buy_dialog_text.setVisibility(View.VISIBLE);
        buy_dialog_text1.setVisibility(View.VISIBLE);
        buy_dialog_btn_vip.setText("加入SVIP");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.buy_dialog_close:
                finish();
                break;
            case R.id.buy_dialog_btn_vip:
                // The action depends on the button's current label, not on its id. Any label other
                // than the two cases does nothing here, but the dialog still finishes below.
                switch (buy_dialog_btn_vip.getText().toString().trim()!=null?buy_dialog_btn_vip.getText().toString().trim():""){
                    case "加入SVIP":
                        Intent intent = new Intent(BuyDialogActivity.this, PayDataActivity.class);
                        intent.putExtra("a_id",a_id);
                        intent.putExtra("type",type);
                        intent.putExtra("qiang_id",qiang_id);
                        intent.putExtra("buy_type",1);
                        startActivity(intent);
                        break;
                    case "微信朋友圈":
                        shareIntegral();
                        break;
                }
                // The dialog closes in every case, including right after the share has been
                // launched.
                finish();
                break;
            case R.id.buy_dialog_btn_one:
                // Single purchase uses buy_type 2. Type 4 goes to LinePayDataActivity with the
                // extra city, shijian and dress values. Every other type goes to PayDataActivity
                // with only the id, type and qiang_id.
                if(type!=4){
                    Intent intent3 = new Intent(BuyDialogActivity.this, com.galtavia.yingpu.activity.PayDataActivity.class);
                    intent3.putExtra("a_id",a_id);
                    intent3.putExtra("type",type);
                    intent3.putExtra("qiang_id",qiang_id);
                    intent3.putExtra("buy_type",2);
                    startActivity(intent3);
                }else{
                    Intent intent3 = new Intent(BuyDialogActivity.this, LinePayDataActivity.class);
                    intent3.putExtra("a_id",a_id);
                    intent3.putExtra("type",type);
                    intent3.putExtra("qiang_id",qiang_id);
                    intent3.putExtra("buy_type",2);
                    intent3.putExtra("city",city);
                    intent3.putExtra("shijian",shijian);
                    intent3.putExtra("dress",dress);
                    startActivity(intent3);
                }
                finish();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what){
            // Responds to the request that getPostDataShareWechatUnlock sends with code 117. A
            // non-zero code shows nothing. With code 0 the server's msg text chooses the toast:
            // "分享成功" means unlocked, "已分享" is echoed, and any other text reports failure.
            case 117://好友分享
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0){
                    JSONObject jsonObject = JSONObject.parseObject(getJsonFromMsg(msg));
                    if("分享成功".equals(jsonObject.getString("msg"))){
                        Toast.makeText(BuyDialogActivity.this,"已解锁",Toast.LENGTH_SHORT).show();
                    }else if("已分享".equals(jsonObject.getString("msg"))){
                        Toast.makeText(BuyDialogActivity.this,"已分享",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(BuyDialogActivity.this,"解锁失败",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
    /**
     * Asks the server to unlock item a_id of this type for the current token. No progress dialog
     * is passed, and the reply is handled as code 117 in handleMsg.
     */
    public void getPostDataShareWechatUnlock(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("a_id", a_id);
        params.put("type", String.valueOf(type));
        getData(117, "https://api.example/API/User/share_weixin", params,null, HTTP_METHOD.POST);
    }

    /**
     * Registers this activity as the listener first, so that onResult gets this share's outcome.
     * The shared link is the default URL with the user's code appended, and the target is WeChat
     * Moments.
     */
    private void shareIntegral(){
        ShareUtils.setListener(this);
        ShareUtils.shareWeb(BuyDialogActivity.this, ShareDefaultcontent.url+ SharedPreferencesUtil.getUserCode(BuyDialogActivity.this), ShareDefaultcontent.title, ShareDefaultcontent.text, "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN_CIRCLE, null, null);
    }

    /**
     * Only "分享成功" goes on to the server unlock request. Cancel and failure prompt the user to
     * share again, and any unmatched result string is only logged.
     */
    @Override
    public void onResult(String result) {
        LogBaseInfo("接收到了="+result);
        switch (result){
            case "分享取消":
                Toast.makeText(BuyDialogActivity.this, "分享取消，请重新分享解锁", Toast.LENGTH_SHORT).show();
                break;
            case "分享失败":
                Toast.makeText(BuyDialogActivity.this, "分享失败，请重新分享解锁", Toast.LENGTH_SHORT).show();
                break;
            case "收藏成功":
                Toast.makeText(BuyDialogActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                break;
            case "分享成功":
                Toast.makeText(BuyDialogActivity.this, "分享成功，开始解锁，请稍后", Toast.LENGTH_SHORT).show();
                getPostDataShareWechatUnlock();
                break;
        }
    }


    /**
     * Passes the result on to the Umeng SDK so it can finish the share screen it launched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lets the Umeng SDK store its own state in the same bundle as the activity.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
}
