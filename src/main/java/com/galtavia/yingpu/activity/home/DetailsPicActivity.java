/*
 * Shows one image, whose address comes from the picURL intent extra, under a title bar with a back
 * button and a save button. Save reloads the same address as a Bitmap through Glide and passes it
 * to DownloadUtils.saveLocalImage once it is ready. No network messages are expected, so handleMsg
 * does nothing.
 */
package com.galtavia.yingpu.activity.home;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.utils.DownloadUtils;

public class DetailsPicActivity extends BaseActivity {

    private RelativeLayout back_rl;
    private TextView title_tv;
    private String picURL;
    private ImageView iv;
    private TextView save_tv;
    private RelativeLayout save_rl;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_details_pic);
    }

    @Override
    protected void init() {
        picURL=getIntent().getStringExtra("picURL");
        title_tv=findViewById(R.id.title_tv);
        title_tv.setText("图片浏览");

        back_rl=findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);

        iv=findViewById(R.id.details_pic_iv);

        // The display load is tied to the application context rather than the activity, so Glide
        // does not bind this request to the screen's lifecycle.
        Glide.with(getApplicationContext()).load(picURL).into(iv);

        save_tv=findViewById(R.id.right_text);
        save_tv.setText("保存");

        save_rl=findViewById(R.id.title_right_text);
        // The right-hand title slot is made visible here and turned into the save button.
        save_rl.setVisibility(View.VISIBLE);
        save_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right_text:
                // The bitmap is decoded again from picURL rather than taken from the ImageView.
                // Saving happens only if that load succeeds and reaches onResourceReady.
                Glide.with(this)
                        .asBitmap()
                        .load(picURL)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                DownloadUtils.saveLocalImage(DetailsPicActivity.this, resource);
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {

    }
}
