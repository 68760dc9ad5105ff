/*
 * Lets the user redeem points for one of three options, each shown as its own TextView. Tapping an
 * option opens a confirmation dialog. Confirming stores the option's code ("1", "3" or "5") in the
 * shared params field and posts an exchange request tagged 3091. handleMsg reads the reply under
 * that tag, toasts the server message, and on code 0 uses params to pick which option to grey out
 * and disable. The question icon shows an explanatory tips dialog and sends no request.
 */
package com.galtavia.yingpu.activity.myself.jifen;

import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.dialog.DialogUtil;
import com.galtavia.yingpu.dialog.IDialog;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

//积分兑换
public class JiFenChangeActivity extends BaseActivity{
    private ImageView iv_quesetion;
    private TextView jifen_change_1,jifen_change_3,jifen_change_5;
    /**
     * Code of the option last confirmed. The confirm handlers write it just before the request,
     * and handleMsg reads it back to decide which view to mark as redeemed, so it must be set
     * before getJifenChangeData runs.
     */
    private String params;
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what){
            case 3091:
                String jsonFromMsg = getJsonFromMsg(msg);
                String message = JsonUtil.getMsg(jsonFromMsg);
                int code = JsonUtil.getCode(jsonFromMsg);
                // The server message is toasted whether the code is 0 or not; only code 0 changes
                // the views.
                if(code==0){
                    ToastUtil.showToast(this,message);
                    // Disabling the view stops further taps from opening another confirmation for
                    // an option already redeemed. If params matches none of the three codes, no
                    // view changes.
                    if(!TextUtils.isEmpty(params) && "1".equals(params)){
                        jifen_change_1.setText("已兑换");
                        jifen_change_1.setEnabled(false);
                        jifen_change_1.setTextColor(getResources().getColor(R.color.text_dark_3));
                        jifen_change_1.setBackground(getResources().getDrawable(R.drawable.bg_gray_color_line));
                    } else if(!TextUtils.isEmpty(params) && "3".equals(params)){
                        jifen_change_3.setText("已兑换");
                        jifen_change_3.setEnabled(false);
                        jifen_change_3.setTextColor(getResources().getColor(R.color.text_dark_3));
                        jifen_change_3.setBackground(getResources().getDrawable(R.drawable.bg_gray_color_line));
                    } else if(!TextUtils.isEmpty(params) && "5".equals(params)){
                        jifen_change_5.setText("已兑换");
                        jifen_change_5.setEnabled(false);
                        jifen_change_5.setTextColor(getResources().getColor(R.color.text_dark_3));
                        jifen_change_5.setBackground(getResources().getDrawable(R.drawable.bg_gray_color_line));
                    }
                }else{
                    ToastUtil.showToast(this,message);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_jifen_change_layout);
    }

    @Override
    protected void init() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_quesetion = (ImageView) findViewById(R.id.iv_quesetion);
        jifen_change_1 = (TextView) findViewById(R.id.jifen_change_1);
        jifen_change_3 = (TextView) findViewById(R.id.jifen_change_3);
        jifen_change_5 = (TextView) findViewById(R.id.jifen_change_5);
        // The activity itself is the click listener for all four views, and onClick dispatches on
        // the view id.
        iv_quesetion.setOnClickListener(this);
        jifen_change_1.setOnClickListener(this);
        jifen_change_3.setOnClickListener(this);
        jifen_change_5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_quesetion:
                DialogUtil.showTipsDialogWithButton(this,getResources().getString(R.string.jifen_change),"我知道了");
                break;
            case R.id.jifen_change_1:
                // Only the positive button sends the request, after dismissing the dialog and
                // setting params; the negative button just dismisses it.
                DialogUtil.createDefaultDialog(this, null, "确定要兑换此产品吗？", "确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        params = "1";
                        getJifenChangeData();
                    }
                }, "取消", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.jifen_change_3:
                DialogUtil.createDefaultDialog(this, null, "确定要兑换此产品吗？", "确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        params = "3";
                        getJifenChangeData();
                    }
                }, "取消", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.jifen_change_5:
                DialogUtil.createDefaultDialog(this, null, "确定要兑换此产品吗？", "确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        params = "5";
                        getJifenChangeData();
                    }
                }, "取消", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Sends the login token from shared preferences and the chosen option code as Svip_time in a
     * POST. For example, confirming the middle option sends Svip_time=3.
     */
    private void getJifenChangeData(){
        Map<String,String> params1 = new HashMap<>();
        params1.put("token", SharedPreferencesUtil.getToken(this));
        params1.put("Svip_time",params);
        // The tag 3091 matches the case in handleMsg that processes the reply.
        getData(3091, "https://school.example/API/Jifen/exchange_svip", params1, dialog, HTTP_METHOD.POST);
    }
}
