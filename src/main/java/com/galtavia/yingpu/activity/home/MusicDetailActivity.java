/*
 * Shows one listening album's detail page. init binds the header views and requests the album
 * detail. handleMsg fills the cover, title, teacher, date, description and counts from the parsed
 * MusicDetailBean and lists its tracks in a horizontal RecyclerView. Tapping a track opens
 * MusicActivity with the album's id, picture, collect flag, title and web url, plus the tapped
 * position, which MusicActivity uses as its starting track index.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.MusicDetailAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.AnthologyBean;
import com.galtavia.yingpu.bean.MusicDetailBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：听力专辑详情页面
 */
public class MusicDetailActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    private RelativeLayout back_rl;
    private TextView title_tv;
    private RecyclerView recyclerView;
    /**
     * Holds the last parsed album; it starts as an empty bean so it is non-null before any reply,
     * and each successful reply replaces it.
     */
    private MusicDetailBean mdbean;
    private MusicDetailAdapter adapter;
    private String token;
    private List<AnthologyBean> data;
    private String a_id;
    private ImageView music_detail_iv;
    private TextView music_detail_title, music_detail_name, music_detail_date
            , music_detail_content, music_detail_look, music_detail_collection;
    private MyImageView music_detail_heard;

    public MusicDetailActivity() {
        mdbean = new MusicDetailBean();
    }

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_music_detail);
    }

    @Override
    protected void init() {
        a_id = getIntent().getStringExtra("a_id");
        // The token from shared preferences is sent with a_id in the detail request.
        token = SharedPreferencesUtil.getToken(this);
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.yingpu_line));
        recyclerView = (RecyclerView) findViewById(R.id.music_detail_recyclerView);
        music_detail_iv = (ImageView) findViewById(R.id.music_detail_iv);
        music_detail_title = (TextView) findViewById(R.id.music_detail_title);
        music_detail_name = (TextView) findViewById(R.id.music_detail_name);
        music_detail_date = (TextView) findViewById(R.id.music_detail_date);
        music_detail_content = (TextView) findViewById(R.id.music_detail_content);
        music_detail_look = (TextView) findViewById(R.id.music_detail_look);
        music_detail_collection = (TextView) findViewById(R.id.music_detail_collection);
        music_detail_heard = (MyImageView) findViewById(R.id.music_detail_heard);
        // The reply is handled in handleMsg under TAG_MUSIC_DETAIL.
        getMusic();


    }


    private void getMusic() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(TagConfig.TAG_MUSIC_DETAIL, "https://teacher.example/API/Yiting/yitingxq", map, dialog, HTTP_METHOD.POST);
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
    public void handleMsg(Message msg) {
        // Logs the raw reply for every message before dispatching on its tag.
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_MUSIC_DETAIL:
                // Code 0 means success; any other code shows the server's message as a toast and
                // leaves the header and list unfilled.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    mdbean = JsonUtil.getMusicDetail(getJsonFromMsg(msg));
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.mipmap.loading_list)
                            .error(R.mipmap.loading_list);
                    Glide.with(this).setDefaultRequestOptions(requestOptions).load(mdbean.getBig_pic()).into(music_detail_iv);
                    music_detail_title.setText(mdbean.getA_title());
                    music_detail_name.setText(mdbean.getTeacher_name());
                    music_detail_date.setText(mdbean.getCreatetime());
                    music_detail_content.setText(mdbean.getA_content());
                    music_detail_look.setText(mdbean.getRead_num());
                    music_detail_collection.setText(mdbean.getShoucang_num());
                    RequestOptions requestOptions2 = new RequestOptions();
                    requestOptions2.placeholder(R.mipmap.loading_circle)
                            .error(R.mipmap.loading_circle);
                    Glide.with(this).setDefaultRequestOptions(requestOptions2).load(mdbean.getTeacher_pic()).into(music_detail_heard);
                    // A fresh list and adapter are built on each successful reply, so a repeated
                    // reply replaces the track row rather than adding to it.
                    data = new ArrayList<>();
                    data.addAll(mdbean.getAnthologyBean());
                    adapter = new MusicDetailAdapter(this, data);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    // Tracks scroll sideways as a single row under the album header.
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(adapter);
                    // The activity itself is the item listener, so taps on the row arrive in
                    // onItemClick.
                    adapter.setOnItemClickListener(this);
                } else {
                    ToastUtil.showToast(MusicDetailActivity.this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            default:
                break;

        }
    }


    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, MusicActivity.class);
        // All extras come from the album bean, not the tapped track; only position identifies the
        // track.
        intent.putExtra("a_id", mdbean.getA_id());
        intent.putExtra("img", mdbean.getA_pic());
        // The flag is passed as whatever type the bean returns; MusicActivity reads it with
        // getExtras().get and parses its text.
        intent.putExtra("is_shoucang", mdbean.getIf_shoucang());
        intent.putExtra("title", mdbean.getA_title());
        intent.putExtra("url",mdbean.getWeburl());
        // Becomes MusicActivity's currIndex once its own track list loads.
        intent.putExtra("position", position);
        startActivity(intent);

    }

    /**
     * Only calls the base implementation; the page loads its data once, from init.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
