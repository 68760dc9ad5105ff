/*
 * Loads the reading notes for the item whose a_id arrives in the launching intent and lists them.
 * init sends one POST for page 1 with up to 100 entries. handleMsg adds the parsed entries to the
 * list and attaches a new adapter, or shows a "no data" toast when the reply code is not 0.
 */
package com.galtavia.yingpu.activity.home.live;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.ReaderNotesAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.CityBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.RecyclerViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReaderNotesActivity extends BaseActivity {

    private String token;
    private RelativeLayout back_rl;
    private TextView title_tv;
    private RecyclerViewForScrollView recyclerView;
    private String a_id;
    private ReaderNotesAdapter adapter;
    /**
     * Created empty up front so addAll works; each successful reply appends to it rather than
     * replacing it.
     */
    private List<CityBean> list = new ArrayList<>();

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_reader_notes);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);
        // getStringExtra returns null when the extra is absent, and that value goes into the
        // request as is.
        a_id = getIntent().getStringExtra("a_id");

        back_rl = findViewById(R.id.title_back);
        // Back taps reach onClick on this activity, which finishes it.
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("学习园地");
        recyclerView = findViewById(R.id.reader_rv);

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("a_id", a_id);
        // kc_id is sent empty, and a single page of up to 100 notes is requested; nothing asks for
        // page 2.
        params.put("kc_id", "");
        params.put("page", "1");
        params.put("page_size", "100");
        getData(TagConfig.TAG_READER_NOTES,"https://school.example/API/Zhibo/bijilist",params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == TagConfig.TAG_READER_NOTES) {
            // Any non-zero code shows a fixed "no data" toast rather than the server's message.
            if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                JSONArray jsonArray = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONArray("data");
                list.addAll(JsonUtil.getReaderNotesList(jsonArray));
                // A fresh adapter and layout manager are attached on every successful reply.
                adapter = new ReaderNotesAdapter(this, list);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);

            } else {
                ToastUtil.showToast(this, "暂无数据");
            }
        }
    }
}
