/*
 * Shows the detail screen for a document from one of five sections, chosen by the intent's type.
 * The values 1, 2, 5, 7 and 8 each pick the endpoint that init posts a_id to and the leixing sent
 * when collecting. All five endpoints answer under the same TAG_JIAOCAI_PDF tag, so handleMsg
 * checks type again to choose which info object and image array to read from data. A viewer url
 * can come from the intent's url extra and is replaced when the reply carries fj_drss.
 * homeVideoBean and isCollect are set only by a successful reply and drive the collect button;
 * sharing uses the intent's share extras.
 */
package com.galtavia.yingpu.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.activity.home.file.FileDisplayActivity;
import com.galtavia.yingpu.adapter.SeePdfDetailAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.HomeVideoBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SetPostCollect;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class SeePDFDetailActivity extends BaseActivity {
    private TextView title_tv, pdf_title, pdf_time, pdf_yingpu, pdf_name, pdf_content, pdf_look, pdf_collection,
            pdf_collection_but, pdf_share_but;
    private RelativeLayout back_rl;
    /**
     * Read once in init. In handleMsg it selects the JSON key prefix: 1 jiaocai, 2 ketang, 5
     * yuedu, 7 huodong, 8 xiangmu.
     */
    private int type;
    /**
     * Null until a reply with code 0 arrives; until then the collect tap is ignored.
     */
    private HomeVideoBean homeVideoBean;
    private String token;
    private Button pdf_see; //查看文档
    private String share_url, share_content;
    private ImageView pdf_pdf_iv;
    /**
     * url can be set from the intent before any reply, so pdf_see may open a document while the
     * request is pending or after it failed. leixing is the type written as text.
     */
    private String a_id, url, leixing;

    private RecyclerView recyclerView;
    private SeePdfDetailAdapter adapter;
    /**
     * Handed to the adapter in init; handleMsg appends the page images to this same list object.
     */
    private List data = new ArrayList();


    /**
     * Kept in step with the collect button label; seeded from if_shoucang and flipped on each tap.
     */
    private Boolean isCollect = false;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_pdf);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);
        a_id = getIntent().getStringExtra("a_id");
        // A missing type reads as 0, which matches no branch below; no detail request is then sent
        // and leixing stays null.
        type = getIntent().getIntExtra("type", 0);
        // Missing share extras become empty strings, so ShareActivity always gets a non-null
        // value.
        share_url = getIntent().getStringExtra("weixin_share_url") == null ? "" : getIntent().getStringExtra("weixin_share_url");
        share_content = getIntent().getStringExtra("weixin_share_content") != null ? getIntent().getStringExtra("weixin_share_content") : "";
        if (getIntent().getStringExtra("url") != null) {
            if (getIntent().getStringExtra("url").contains("http")) {
                url = getIntent().getStringExtra("url");
            } else {
                url = "https://api.example" + getIntent().getStringExtra("url");
            }
        }

        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);

        title_tv = findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.app_name));

        pdf_title = findViewById(R.id.pdf_title);
        pdf_time = findViewById(R.id.pdf_time);
        pdf_yingpu = findViewById(R.id.pdf_yingpu);
        pdf_name = findViewById(R.id.pdf_name);
        pdf_content = findViewById(R.id.pdf_content);
        pdf_look = findViewById(R.id.pdf_look);
        pdf_collection = findViewById(R.id.pdf_collection);

        pdf_collection_but = findViewById(R.id.pdf_collection_but);
        pdf_collection_but.setOnClickListener(this);
        pdf_share_but = findViewById(R.id.pdf_share_but);
        pdf_share_but.setOnClickListener(this);

        pdf_pdf_iv = findViewById(R.id.pdf_pdf_iv);
        pdf_see = findViewById(R.id.pdf_see);
        pdf_see.setOnClickListener(this);

        recyclerView = findViewById(R.id.pdf_recyclerView);
        recyclerView.setFocusable(false);

        // Each branch pairs one endpoint with the leixing string equal to type. For example, type
        // 7 posts to the Huodong endpoint and collects with leixing "7".
        if (type == 1) {
            getGuojiData();
            leixing = "1";
        } else if (type == 2) {
            getOMeiData();
            leixing = "2";
        }  else if (type == 5) {
            getFenJiData();
            leixing = "5";
        }else if (type == 7) {
            getJieRiData();
            leixing = "7";
        } else if (type == 8) {
            getXiangmuData();
            leixing = "8";
        }

        // The list starts empty, and the adapter is created on it here for the images that
        // handleMsg appends later.
        data.clear();
        adapter = new SeePdfDetailAdapter(this, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    //项目动态
    private void getXiangmuData() {
        // The five request builders send the same token and a_id pair under the same tag; only the
        // endpoint path differs, so the replies are told apart through type alone.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("a_id", a_id);
        getData(TagConfig.TAG_JIAOCAI_PDF, "https://api.example/API/Xiangmu/xiangmuwd", params, dialog, HTTP_METHOD.POST);
    }

    //获取  o 美篇详情内容
    private void getOMeiData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("a_id", a_id);
        getData(TagConfig.TAG_JIAOCAI_PDF, "https://api.example/API/Ketang/ketangwd", params, dialog, HTTP_METHOD.POST);
    }

    //获取  国际教育的详情内容
    private void getGuojiData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("a_id", a_id);
        getData(TagConfig.TAG_JIAOCAI_PDF, "https://api.example/API/Jiaocai/jiaocaiwd", params, dialog, HTTP_METHOD.POST);
    }

    //分机精讲详情
    private void getFenJiData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("a_id", a_id);
        getData(TagConfig.TAG_JIAOCAI_PDF, "https://api.example/API/Yuedu/yueduwd", params, dialog, HTTP_METHOD.POST);
    }

    //获取  节日外教课获取 的详情内容
    private void getJieRiData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("a_id", a_id);
        getData(TagConfig.TAG_JIAOCAI_PDF, "https://api.example/API/Huodong/huodongwd", params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.pdf_see:
                // Both storage permissions must be granted before the viewer opens. When either is
                // missing, they are requested with code 10086 and this tap opens nothing.
                String[] writePerms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (!EasyPermissions.hasPermissions(this, writePerms)) {
                    EasyPermissions.requestPermissions(this, "需要访问手机存储权限！", 10086, writePerms);
                } else {
                    LogBaseInfo("url="+url);
                    // Only url is tested, so a url taken from the intent opens even if the detail
                    // reply never arrived.
                    if (url != null) {
                        FileDisplayActivity.show(this, url);
                    } else {
                        ToastUtil.showToast(this, "数据库错误,无法查看该文档");
                    }
                }
                break;
            case R.id.pdf_collection_but:
                // Without a successful reply there is no title to send, so the tap is ignored.
                if (homeVideoBean == null) {
                    break;
                }
                // The label and isCollect switch at once. The TAG_COLLECT and TAG_COLLECT_CANCEL
                // replies only show a toast and leave them as set here.
                if (!isCollect) {
                    SetPostCollect.setCollect(this, a_id, token, leixing, homeVideoBean.getA_title());

                    isCollect = true;
                    pdf_collection_but.setText("已收藏");
                } else {
                    SetPostCollect.setCancelCollect(this, a_id, token, leixing);

                    isCollect = false;
                    pdf_collection_but.setText("收藏");
                }
                break;
            case R.id.pdf_share_but:
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("weixin_share_url", share_url);
                intent.putExtra("weixin_share_content", share_content);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo("getJsonFromMsg(msg)");
        switch (msg.what) {
            // Code 0 means success; any other code shows the content-deleted toast and leaves the
            // views unchanged.
            case TagConfig.TAG_JIAOCAI_PDF://文档详情
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    JSONObject jsonData = null;
                    JSONArray imgarray = null;
                    // Each type reads its own pair of keys under data, such as jiaocai_info and
                    // jiaocai_imglist for type 1.
                    if(type == 1){
                        jsonData = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONObject("jiaocai_info");
                        imgarray = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("jiaocai_imglist");
                    }else if(type == 2){
                        jsonData = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONObject("ketang_info");
                        imgarray = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("ketang_imglist");
                    }else if(type == 5){
                        jsonData = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONObject("yuedu_info");
                        imgarray = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("yuedu_imglist");
                    }else if(type == 7){
                        jsonData = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONObject("huodong_info");
                        imgarray = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("huodong_imglist");
                    }else if(type == 8){
                        jsonData = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONObject("xiangmu_info");
                        imgarray = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("xiangmu_imglist");
                    }

                    //文档
                    homeVideoBean = JsonUtil.getPDFData(jsonData);

                    LogBaseInfo("hv.getFj_drss()=" + homeVideoBean.getFj_drss());
                    // A null fj_drss keeps whatever url the intent supplied. A non-null one
                    // replaces it, using the same http test and host prefix as init.
                    if (homeVideoBean.getFj_drss() != null) {
                        if (homeVideoBean.getFj_drss().contains("http")) {
                            url = homeVideoBean.getFj_drss();
                        } else {
                            url = "https://api.example" + homeVideoBean.getFj_drss();
                        }
                    }

                    // Any if_shoucang value other than "0" counts as already collected.
                    isCollect = !homeVideoBean.getIf_shoucang().equals("0");
                    if (isCollect) {
                        pdf_collection_but.setText("已收藏");
                    } else {
                        pdf_collection_but.setText("收藏");
                    }

                    pdf_title.setText(homeVideoBean.getA_title());
                    pdf_time.setText(homeVideoBean.getCreatetime());
                    pdf_name.setText(homeVideoBean.getA_title());
                    pdf_content.setText(homeVideoBean.getDescription());
                    pdf_look.setText(homeVideoBean.getRead_num());
                    pdf_collection.setText(homeVideoBean.getShoucang_num());

                    // data is cleared only in init, so each successful reply appends its images
                    // after any already shown.
                    data.addAll(JsonUtil.getPDFImageList(imgarray));
                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtil.showToast(this, "该内容已删除");
                }
                break;
            case TagConfig.TAG_COLLECT:
                // Replies to the SetPostCollect calls; on failure the server's own msg text is
                // shown.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    ToastUtil.showToast(this, "收藏成功");
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_COLLECT_CANCEL:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    ToastUtil.showToast(this, "取消收藏成功");
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }

}
