/*
 * Confirmation screen for clearing the app cache. The close icon and cancel button just finish.
 * The confirm button calls DataCleanManagerSizeUtil.clearAllCache and returns result code 2 before
 * finishing, so a caller started for result can tell that a clear took place.
 */
package com.galtavia.yingpu.activity.myself.setup;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.utils.DataCleanManagerSizeUtil;

/**
 * 清除缓存界面
 */
public class ClearActivity extends BaseActivity {


    private ImageView clear_close;
    private TextView clear_tv;
    private Button clear_sure;
    private Button clear_cancel;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_clear);
    }

    @Override
    protected void init() {
        clear_close = (ImageView) findViewById(R.id.clear_close);
        clear_close.setOnClickListener(this);
        clear_tv = (TextView) findViewById(R.id.clear_tv);
        clear_tv.setText(getResources().getString(R.string.setup_clear));
        clear_sure = (Button) findViewById(R.id.clear_btn_sure);
        clear_sure.setOnClickListener(this);
        clear_cancel = (Button) findViewById(R.id.clear_btn_cancel);
        clear_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_close:
                finish();
                break;
            case R.id.clear_btn_cancel:
                finish();
                break;
            case R.id.clear_btn_sure:
                Intent intent = new Intent();
                DataCleanManagerSizeUtil.clearAllCache(this);
                // Result code 2 with an empty intent, so the caller can check only the code; close
                // and cancel leave the result unset.
                setResult(2, intent);
                finish();
                break;
        }

    }

    /**
     * This screen makes no network requests, so there are no messages to handle.
     */
    @Override
    public void handleMsg(Message msg) {

    }
}
