/*
 * Reads the result type and module id from the launching intent, and routes the back button, the
 * right-hand text button and the Enter key. search() checks the trimmed keyword, then picks a
 * result activity by type. Every result page gets the keyword as extra "search". Only the europe
 * branch also passes cid and a fixed module title.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.everyday.EverydaySearchActivity;
import com.galtavia.yingpu.activity.home.live.LiveSearchActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;

/**
 * 搜索页。extra "type" 决定结果页：home 首页搜索结果，europe 模块（extra "cid"）课程搜索，
 * live 直播搜索，everyday 音频搜索；关键词以 "search" 传给结果页。
 */
public class SearchActivity extends BaseActivity {
    private RelativeLayout title_back;
    private RelativeLayout title_right_text;
    private EditText top_search_ed;
    /**
     * Result-page selector from extra "type". It may be null, and search() treats null like any
     * unknown value, sending it to the home result list.
     */
    private String type;
    /**
     * Module id from extra "cid". It is forwarded only to the europe result page and is null when
     * absent.
     */
    private String cid;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void init() {
        type = getIntent().getStringExtra("type");
        cid = getIntent().getStringExtra("cid");

        title_back = findViewById(R.id.title_back);
        title_right_text = findViewById(R.id.title_right_text);
        setOnClick(title_back, title_right_text);
        top_search_ed = findViewById(R.id.top_search_ed);
        top_search_ed.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter sends both a down and an up event here, so checking ACTION_DOWN makes one
                // press search once instead of twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    search();
                }
                // Returning false leaves the event unconsumed, so the EditText still handles Enter
                // in its own way.
                return false;
            }
        });
    }

    private void search() {
        String keyWord = top_search_ed.getText().toString().trim();
        // Input made only of spaces trims to empty, so "   " shows the prompt and opens nothing.
        if (keyWord.equals("")) {
            ToastUtil.showToast(this, "请输入搜索内容");
            return;
        }
        Intent intent;
        // A switch on a null String throws NullPointerException, so a missing type is mapped to ""
        // and falls to default.
        switch (type == null ? "" : type) {
            case "europe":
                intent = new Intent(this, SearchEuropeListActivity.class);
                intent.putExtra("cid", cid);
                intent.putExtra("moduleName", "搜索结果");
                break;
            case "live":
                intent = new Intent(this, LiveSearchActivity.class);
                break;
            case "everyday":
                intent = new Intent(this, EverydaySearchActivity.class);
                break;
            default: // home
                intent = new Intent(this, SearchListActivity.class);
                break;
        }
        intent.putExtra("search", keyWord);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right_text:
                search();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {

    }
}
