/*
 * Collects a text comment and a star rating, then posts them for the item whose id arrives in the
 * intent extras. A live counter shows the text length, and onClick blocks submission while the
 * trimmed text is empty or no star is chosen. The cid extra picks one of two endpoints with
 * identical parameters. The reply is parsed with Gson and its message shown; code "0000" posts a
 * PublishEvent and closes the screen.
 */
package com.galtavia.yingpu.activity.home.live;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.live.event.PublishEvent;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.communityBean.RequestResult;
import com.galtavia.yingpu.data.CommonCid;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.KRatingBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoCommentActivity extends BaseActivity {

    private static final String TAG = "CommentActivity";

    private TextView mView;
    private EditText mEditText;
    private RatingBar mRatingBar;

    private String aId;
    private KRatingBar rating_bar;
    /**
     * Last value reported by the KRatingBar; it stays 0 until the user picks a rating, which
     * onClick treats as no rating.
     */
    private int star;

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == TagConfig.TAG_VIDEO_ADD_COMMENT) {
            Log.e("CommentActivity", "handleMsg: " + getJsonFromMsg(msg));
            Gson gson = new Gson();
            // This reply uses a string code, so success is the exact text "0000". The server
            // message is toasted whatever the code.
            RequestResult requestResult = gson.fromJson(getJsonFromMsg(msg), RequestResult.class);
            ToastUtil.showToast(this, requestResult.getMsg());
            if (requestResult.getCode().equals("0000")) {
                // The event is posted before finish so subscribers learn of the new comment.
                EventBus.getDefault().post(new PublishEvent());
                finish();
            }
        }
    }

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.module_activity_video_comment);
    }

    @Override
    protected void init() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // aId stays null when the intent carries no extras.
            aId = extras.getString("id");
        }
        mView = findViewById(R.id.tv_tip);
        mEditText = findViewById(R.id.et_content);
        mRatingBar = findViewById(R.id.ratingBar);
        rating_bar = findViewById(R.id.rating_bar);
        rating_bar.setRatingChangeListener(new KRatingBar.RatingChangeListener() {
            @Override
            public void onRatingChange(int flag) {
                star = flag;
            }
        });
        // The counter starts at 0 before any typing.
        mView.setText(getResources().getString(R.string.comment_num, 0));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length of the text. For
                // example, typing a fifth character at the end gives 5.
                mView.setText(getResources().getString(R.string.comment_num, s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Only the submit button is registered, so onClick does not check the view id.
        findViewById(R.id.bt_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimming means text of only spaces counts as empty; for example "   " becomes "" and is
        // rejected.
        if (mEditText.getText().toString().trim().isEmpty()) {
            ToastUtil.showToast(this, "请输入内容！");
            return;
        }
        if (star ==0){
            ToastUtil.showToast(this, "请评分！");
            return;
        }
        submitComment(star);
    }

    private void submitComment(int rating) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("a_id", aId);
        // The rating goes as decimal text, so 4 stars becomes "4".
        map.put("star", rating + "");
        map.put("content", mEditText.getText().toString().trim());
        // A cid equal to CommonCid.KanDaCa selects the Master endpoint; any other value, including
        // a missing extra, selects TeachTrain. Both use the same tag, so handleMsg treats their
        // replies alike.
        if (CommonCid.KanDaCa.equals(getIntent().getStringExtra("cid"))) {

            getData(TagConfig.TAG_VIDEO_ADD_COMMENT,"https://school.example/API/Master/add_message", map, dialog, HTTP_METHOD.POST);
        } else {
            getData(TagConfig.TAG_VIDEO_ADD_COMMENT,"https://school.example/API/TeachTrain/add_message", map, dialog, HTTP_METHOD.POST);
        }
    }

}
