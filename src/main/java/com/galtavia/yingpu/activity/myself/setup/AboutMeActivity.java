/*
 * Sets the title to 关于我们 and shows the version name from APKVersionCodeUtils after a 版本号 label. It
 * finishes when the title bar's back area is clicked.
 */
package com.galtavia.yingpu.activity.myself.setup;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.utils.APKVersionCodeUtils;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutMeActivity extends BaseActivity {
    private RelativeLayout back_rl;
    private TextView title_tv;
    private TextView version_tv;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_about_me);
    }

    @Override
    protected void init() {
        back_rl = findViewById(R.id.title_back);
        // This activity is the only click listener set, and only title_back is routed to it.
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("关于我们");
        version_tv = findViewById(R.id.about_me_version_tv);
        version_tv.setText("版本号：" + APKVersionCodeUtils.getVerName(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    public void handleMsg(Message msg) {

    }
}
