/*
 * Shows an image whose address is read from SharedPreferencesUtil.getCodeImage, loading it with
 * Glide into a single ImageView. The cancel area closes the screen. No messages are handled.
 */
package com.galtavia.yingpu.activity.myself.forfriend;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

public class TwoCodeActivity extends BaseActivity {
    private RelativeLayout ewm_cancel;
    private ImageView ewm_ewm;
    private static final String TAG = "TwoCodeActivity";

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.pop_ewm);
    }

    @Override
    protected void init() {
        ewm_cancel = findViewById(R.id.ewm_cancel);
        ewm_cancel.setOnClickListener(this);
        ewm_ewm = findViewById(R.id.ewm_ewm);
        // The same loading_list drawable is shown while the image loads and in place of it if
        // loading fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loading_list)
                .error(R.mipmap.loading_list);
        Log.e(TAG, SharedPreferencesUtil.getCodeImage(this));
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is dropped
        // when the activity is destroyed.
        Glide.with(this)
                .setDefaultRequestOptions(options)
                .load(SharedPreferencesUtil.getCodeImage(this))
                .into(ewm_ewm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ewm_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMsg(Message message) {

    }
}
