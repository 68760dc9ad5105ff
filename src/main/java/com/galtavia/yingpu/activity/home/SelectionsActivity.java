/*
 * Lists the episodes of the item named by the "a_id" extra and hands the tapped position back to
 * the caller as an activity result. The "type" extra chooses the endpoint: 0 uses the request
 * tagged TAG_MUSIC_PLAY, and any other value uses the one tagged TAG_LIVE_MUSIC_LIST. Both replies
 * are parsed by getMusicPlaylist and displayed identically. Picking a row sets RESULT_OK with a
 * "position" extra and closes the screen.
 */
package com.galtavia.yingpu.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.SelectionsAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.AnthologyBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyItemDecoration;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectionsActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    private RelativeLayout back_rl;
    private TextView      title_tv;
    private MyRecyclerView myRecyclerView;
    private List<AnthologyBean> data = new ArrayList<>();
    private String a_id;
    private String token;
    private SelectionsAdapter adapter;
    private int type;
    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_signup);
    }

    @Override
    protected void init() {
        token  = SharedPreferencesUtil.getToken(this);
        a_id   = getIntent().getStringExtra("a_id");
        // Defaults to 0 when the caller passes no "type" extra, which selects setUpData.
        type   = getIntent().getIntExtra("type",0);
        back_rl       = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv      = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("选集列表");
        myRecyclerView        = (MyRecyclerView) findViewById(R.id.signup_recyclerView);
        if(type == 0) {
            setUpData();
        } else {
            setVideoData();
        }
    }

    /**
     * Posts token and a_id. The reply arrives in handleMsg under TAG_MUSIC_PLAY.
     */
    private void setUpData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id",a_id);
        getData(TagConfig.TAG_MUSIC_PLAY, "https://app.example/API/Yiting/yitingxj", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * Same parameters on a different endpoint. The reply arrives under TAG_LIVE_MUSIC_LIST.
     */
    private void setVideoData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id",a_id);
        getData(TagConfig.TAG_LIVE_MUSIC_LIST, "https://app.example/API/Zhibo/music_list", map, dialog, HTTP_METHOD.POST);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_MUSIC_PLAY:
                // Only code 0 fills the list. Any other code leaves the screen empty with no
                // message.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // Items are appended without clearing, which matches the single request issued
                    // from init.
                    data.addAll(JsonUtil.getMusicPlaylist(getJsonFromMsg(msg)));
                    adapter = new SelectionsAdapter(this,data);
                    myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    // An item decoration is added on each successful reply, together with a new
                    // adapter and layout manager.
                    myRecyclerView.addItemDecoration(new MyItemDecoration());
                    myRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(this);
                }
                break;
            case TagConfig.TAG_LIVE_MUSIC_LIST:
                if(JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    data.addAll(JsonUtil.getMusicPlaylist(getJsonFromMsg(msg)));
                    adapter = new SelectionsAdapter(this,data);
                    myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    myRecyclerView.addItemDecoration(new MyItemDecoration());
                    myRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(this);
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // The reported index is one less than the adapter position, so tapping position 1 returns
        // 0. TeacherActivity applies the same offset before indexing its list.
        intent.putExtra("position",position-1);
        setResult(Activity.RESULT_OK,intent);
        SelectionsActivity.this.finish();
    }
}
