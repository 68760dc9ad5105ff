/*
 * Fetches the points guide texts and shows the rules and the strategy in two text views. init
 * posts a request carrying the stored token through getData, tagged TAG_INTEGRAL_GUIDE. The reply
 * comes back through handleMsg: code 0 fills the views from the "data" object, and any other code
 * shows the reply's message as a toast.
 */
package com.galtavia.yingpu.activity.myself.integral;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class IntegralGuideActivity extends BaseActivity {
    private RelativeLayout back_rl;
    private TextView title_tv;
    private String token;
    private TextView integral_guide_gz, integral_guide_cl;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_integral_guide);
    }

    @Override
    protected void init() {
        // The token is read once when the screen opens and sent as the only request parameter.
        token = SharedPreferencesUtil.getToken(this);
        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.integral_guide_title));
        integral_guide_gz = findViewById(R.id.integral_guide_gz);
        integral_guide_cl = findViewById(R.id.integral_guide_cl);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // The tag lets handleMsg recognise this reply; dialog is passed along with the request.
        getData(TagConfig.TAG_INTEGRAL_GUIDE, "https://app.example/API/User/jifenzhinan", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMsg(Message message) {
        // Only the guide tag is handled; other messages fall through without effect.
        switch (message.what) {
            case TagConfig.TAG_INTEGRAL_GUIDE:
                if (JsonUtil.getCode(getJsonFromMsg(message)) == 0) {
                    JSONObject object = JSONObject.parseObject(getJsonFromMsg(message));
                    // Both texts come from the "data" object of the reply.
                    JSONObject json = object.getJSONObject("data");
                    String guize = json.getString("jifen_guize");
                    // Removes the two-character sequence backslash followed by n, not real newline
                    // characters, from the rules text. For example, a\nb written literally becomes
                    // ab. The strategy text is shown without this change.
                    String guizeText = guize.replace("\\n", "");
                    integral_guide_cl.setText(json.getString("jifen_celue"));
                    integral_guide_gz.setText(guizeText);
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(message)));
                }
                break;
        }
    }
}
