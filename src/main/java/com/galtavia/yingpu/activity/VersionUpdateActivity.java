/*
 * Shows an update prompt built from the intent extras version, size, intro, url and is_must. The
 * "later" button closes the page, and the "update now" button hands the download url to whatever
 * app handles ACTION_VIEW. When the update is forced, the "later" button also posts an ExitUpdate
 * event on the default EventBus, and onDestroy then ends the whole process. init looks up views,
 * so it relies on the layout from setOnCreate already being in place.
 */
package com.galtavia.yingpu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.eventbusBean.VersionUpdateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 版本更新页面
 * is_must 为 1（或未传）时为强制版本更新
 */
public class VersionUpdateActivity extends BaseActivity {

    private String url;
    private String is_must;
    private TextView update_version;
    private TextView update_size;
    private TextView update_Late;
    private TextView update_content;
    private TextView update_AtOnce;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_version_update);
    }

    @Override
    protected void init() {
        url = getIntent().getStringExtra("url");
        // A missing is_must extra becomes "1", so a caller that omits it gets a forced update; for
        // example, an absent extra gives "1" and "0" gives an optional update.
        is_must=(getIntent().getStringExtra("is_must")==null) ? "1" : getIntent().getStringExtra("is_must");
        update_version = findViewById(R.id.update_version);
        // String concatenation turns an absent extra into the text null, so the view never
        // receives a null.
        update_version.setText("版本 "+getIntent().getStringExtra("version"));
        update_size = findViewById(R.id.update_size);
        update_size.setText("大小 " + getIntent().getStringExtra("size")+"MB");
        update_content = findViewById(R.id.update_content);
        update_content.setText(""+getIntent().getStringExtra("intro"));
        update_Late = findViewById(R.id.update_late_rl);
        update_Late.setOnClickListener(this);
        update_AtOnce = findViewById(R.id.update_at_once_rl);
        update_AtOnce.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_late_rl:
                // On a forced update, subscribers get ExitUpdate before the activity finishes;
                // onDestroy then exits the process.
                if("1".equals(is_must)){
                    EventBus.getDefault().post(new VersionUpdateEvent("ExitUpdate"));
                }
                finish();
                break;
            case R.id.update_at_once_rl:
                // With no url the page stays open and only a toast is shown.
                if (url != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else
                    Toast.makeText(this, "网络错误、没有获得下载地址", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    @Override
    public void handleMsg(Message msg) {

    }

    /**
     * 如果是强制更新，直接退出app
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if("1".equals(is_must)){
            // This runs whatever caused the destroy, including the "later" button, and ends the
            // process for a forced update.
            System.exit(0);
        }
    }
}
