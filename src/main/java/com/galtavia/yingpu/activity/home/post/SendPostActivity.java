/*
 * Collects a post title and body, lets the user mark the post anonymous, and sends both trimmed
 * texts with the stored token as a POST request. The reply comes back through handleMsg, which
 * opens a success popup or shows the server's message. Two text watchers keep isEdit in step with
 * both fields, so back either closes the screen at once or first opens a popup asking to discard
 * the draft. Both popups are centred at 17/20 of the display width and dim the window through
 * darkenBackground, which their dismiss listeners undo. init looks up views in the layout that
 * setOnCreate sets, so it depends on that layout already being in place.
 */
package com.galtavia.yingpu.activity.home.post;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 发帖界面
 */

public class SendPostActivity extends BaseActivity {
    private RelativeLayout back_rl;
    private RelativeLayout right_rl;
    private TextView title_tv;
    private EditText send_post_ed;
    private EditText send_post_title_ed;
    private TextView right_tv;
    private CheckBox send_post_rb;
    /**
     * Read once in init and sent unchanged as the "token" parameter of every post from this
     * screen.
     */
    private String token;
    /**
     * Success popup built by showPopWindow; a new instance is created on each successful reply.
     */
    private PopupWindow mPopupWindow;
    /**
     * Discard-confirmation popup built by showEditPopWindow; a new instance is created each time
     * back is pressed with text present.
     */
    private PopupWindow mPopupWindow1;
    /**
     * True when the title or the content holds non-blank text. Both watchers write it, checking
     * both fields. Back asks for
     * confirmation only while it is true.
     */
    private boolean isEdit=false;
    /**
     * Mirrors the checkbox state; sendPost turns it into the "if_niming" value.
     */
    private boolean isChed=false;
    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_send_post);
    }

    @Override
    protected void init() {
         // The token is not checked here, so an empty or missing token is only rejected, if at
         // all, by the server's reply.
         token= SharedPreferencesUtil.getToken(this);
        back_rl=findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        right_rl=findViewById(R.id.title_right_text);
        right_rl.setVisibility(View.VISIBLE);
        right_rl.setOnClickListener(this);
        right_tv=findViewById(R.id.right_text);
        right_tv.setText("发布");
        right_tv.setTextColor(getResources().getColor(R.color.text_light_blue));
        title_tv=findViewById(R.id.title_tv);
        title_tv.setText("发帖");
        send_post_ed=findViewById(R.id.send_post_ed);
        send_post_title_ed=findViewById(R.id.send_post_title_ed);
        send_post_rb=findViewById(R.id.send_post_rb);
        // Must run after the lookups above, because it registers listeners on the views they find.
        setUpView();
    }

    private void setUpView() {
        //输入框内容变化监听
        send_post_title_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //说明有值
                if(editable.toString().trim().length()>0||send_post_ed.getText().toString().trim().length()>0){
                    isEdit=true;
                }else {
                    isEdit=false;
                }
            }
        });
        //输入框内容变化监听
        send_post_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //说明有值
                if(editable.toString().trim().length()>0||send_post_title_ed.getText().toString().trim().length()>0){
                    isEdit=true;
                }else {
                    isEdit=false;
                }
            }
        });
        send_post_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    isChed=true;
                }else {
                    isChed=false;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.title_back:
                // With nothing typed, back leaves at once; otherwise the user must confirm in the
                // popup before finish is called.
                if (!isEdit) {
                    finish();
                }else {
                    showEditPopWindow();
                }
                break;
            case R.id.title_right_text:
                // A field that is empty or only whitespace is rejected here; sendPost trims the
                // text before sending.
                if(send_post_title_ed.getText().toString().trim().equals("")){
                    ToastUtil.showToast(this,"请填写标题");
                    return;
                }
                if(send_post_ed.getText().toString().trim().equals("")){
                    ToastUtil.showToast(this,"请填写帖子内容");
                    return;
                }
                // Only reached when both trimmed fields are non-empty.
                sendPost();
                break;

        }
    }

    private void sendPost() {
        Map<String, String> params = new HashMap<>();
        params.put("token",token);
        params.put("forum_title",send_post_title_ed.getText().toString().trim());
        params.put("forum_content",send_post_ed.getText().toString().trim());
        // A checked box gives "1" and an unchecked one gives "0".
        params.put("if_niming",""+(isChed==true?1:0));
        // The TAG_SEND_POST tag routes the server's reply to the matching case in handleMsg.
        getData(TagConfig.TAG_SEND_POST, "https://forum.example/API/Forum/forum_add", params, dialog,HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what){
            case TagConfig.TAG_SEND_POST:
                // A "code" of 0 counts as success; any other value shows the response's "msg" text
                // and leaves the user on the form to retry.
                if(JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code")==0){
                    showPopWindow();
                }else {
                    ToastUtil.showToast(this,JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
        }
    }

    private void showEditPopWindow() {
        View contentView = LayoutInflater.from(SendPostActivity.this).inflate(R.layout.pop_send_post_edit, null);
        // The width uses integer arithmetic, so on a 1080 px wide display it is 1080*17/20 = 918
        // px. The height wraps the popup's content.
        mPopupWindow1 = new PopupWindow(contentView, getWindowManager().getDefaultDisplay().getWidth()*17/20, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopupWindow1.setContentView(contentView);
        //获取PopupWindow的父布局
        @SuppressLint("InflateParams") View rootview = LayoutInflater.from(SendPostActivity.this).inflate(R.layout.activity_send_post, null);
        mPopupWindow1.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        mPopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        //背景变暗
        darkenBackground(0.5f);
        mPopupWindow1.setFocusable(false);

        mPopupWindow1.setOutsideTouchable(false);
        //PopupWindow关闭时恢复背景亮度
        mPopupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        ImageView close=contentView.findViewById(R.id.pop_send_post_edit_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow1.dismiss();
            }
        });
        TextView cancel=contentView.findViewById(R.id.pop_send_post_edit_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow1.dismiss();
            }
        });
        TextView sure=contentView.findViewById(R.id.pop_send_post_edit_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming drops the draft and leaves the screen; dismissing the popup
                // afterwards still runs the listener that restores opacity.
                finish();
                mPopupWindow1.dismiss();
            }
        });
    }

    private void showPopWindow() {
        View contentView = LayoutInflater.from(SendPostActivity.this).inflate(R.layout.pop_send_post_success, null);
        mPopupWindow = new PopupWindow(contentView, getWindowManager().getDefaultDisplay().getWidth()*17/20, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopupWindow.setContentView(contentView);
        //获取PopupWindow的父布局
        @SuppressLint("InflateParams") View rootview = LayoutInflater.from(SendPostActivity.this).inflate(R.layout.activity_send_post, null);
        mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //背景变暗
        darkenBackground(0.5f);
        mPopupWindow.setFocusable(false);

        mPopupWindow.setOutsideTouchable(false);
        //PopupWindow关闭时恢复背景亮度
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        ImageView close=contentView.findViewById(R.id.pop_send_cancel_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        Button sure=contentView.findViewById(R.id.pop_send_post_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a successful post, confirming leaves the screen, and dismissal restores
                // the window opacity.
                finish();
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the activity window's alpha to the given value and adds the dim-behind flag. 0.5f fades
     * the window, and 1f makes it fully opaque again.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
        mLayoutParams.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mLayoutParams);
    }
}
