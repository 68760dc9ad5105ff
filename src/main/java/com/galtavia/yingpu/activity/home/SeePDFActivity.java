/*
 * Shows the detail screen for one document. init reads the token, a_id, share extras and
 * navigation extras, then posts a_id to the document endpoint. handleMsg uses the reply to fill
 * the text views, the collect state, the viewer url and the page-image list. pdfBean, url, leixing
 * and isCollect are set only by a reply with code 0, and onClick reads them later. Before such a
 * reply, tapping view shows the database-error toast and tapping collect does nothing. Collect and
 * cancel requests go out through SetPostCollect, and their replies come back to handleMsg under
 * TAG_COLLECT and TAG_COLLECT_CANCEL.
 */
package com.galtavia.yingpu.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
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
import com.galtavia.yingpu.bean.PDFBean;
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

public class SeePDFActivity extends BaseActivity {
    private TextView title_tv, pdf_title, pdf_time, pdf_yingpu, pdf_name, pdf_content, pdf_look, pdf_collection,
            pdf_collection_but, pdf_share_but;
    private RelativeLayout back_rl;
    private String token;
    private Button pdf_see; //查看文档
    /**
     * Passed unchanged to ShareActivity; init turns a missing extra into an empty string, so the
     * share intent never carries null for either.
     */
    private String share_url, share_content;
    /**
     * Null until the first reply with code 0; the view and collect branches of onClick test it
     * before using it.
     */
    private PDFBean pdfBean;
    private ImageView pdf_pdf_iv;
    /**
     * url is built in handleMsg from the reply's fj_drss, a_id comes from the launch intent and is
     * sent with the detail and collect requests, and leixing is taken from the reply and passed to
     * both collect calls.
     */
    private String url, a_id, leixing;

    private RecyclerView recyclerView;
    private SeePdfDetailAdapter adapter;
    /**
     * Handed to the adapter in init; handleMsg appends to this same list object and then calls
     * notifyDataSetChanged rather than replacing it.
     */
    private List data = new ArrayList();

    /**
     * Kept in step with the collect button label: true shows 已收藏 and false shows 收藏. It is seeded
     * from if_shoucang and flipped on each tap.
     */
    private Boolean isCollect = false;

    private String id, name;
    /**
     * id, name and action come from the launch extras; only action 2 makes the back button reopen
     * ModuleActivity.
     */
    private int action;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_see_pdf);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);
        a_id = getIntent().getStringExtra("a_id");
        share_url = getIntent().getStringExtra("weixin_share_url") == null ? "" : getIntent().getStringExtra("weixin_share_url");
        share_content = getIntent().getStringExtra("weixin_share_content") != null ? getIntent().getStringExtra("weixin_share_content") : "";

        // getExtras returns null when the intent has no extras; in that case id and name stay null
        // and action stays 0, so back just closes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            name = bundle.getString("name");
            action = bundle.getInt("action");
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

        getPDFData();

        // The page images from the reply are appended to this list in handleMsg; the adapter shows
        // them in a vertical linear layout.
        data.clear();
        adapter = new SeePdfDetailAdapter(this, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    private void getPDFData() {
        // Sends token and a_id with the shared loading dialog; handleMsg receives the answer under
        // TAG_PDF_NEW.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("a_id", a_id);
        getData(TagConfig.TAG_PDF_NEW, "https://api.example/API/TeachTrain/doc", params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // With action 2, id is passed on as cid and name as moduleName before this screen
                // closes.
                if (action == 2) {
                    Intent intent = new Intent(this, ModuleActivity.class);
                    intent.putExtra("cid", id);
                    intent.putExtra("moduleName", name);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.pdf_see:
                // Both storage permissions are checked before opening the viewer. When either is
                // missing, they are requested with code 10086 and the document is not opened on
                // that tap.
                String[] writePerms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (!EasyPermissions.hasPermissions(this, writePerms)) {
                    EasyPermissions.requestPermissions(this, "需要访问手机存储权限！", 10086, writePerms);
                } else {
                    // Opens the url that handleMsg derives from fj_drss.
                    if(pdfBean != null && pdfBean.getFj_drss() != null){
                        FileDisplayActivity.show(this,url);
                        ToastUtil.showToast(this, "PDF文件稍大、加载中,请稍后");
                    }else{
                        ToastUtil.showToast(this, "数据库错误,无法查看该文档");
                    }
                }
                break;
            case R.id.pdf_collection_but:
                // Without a successful reply there is no title or leixing to send, so the tap is
                // ignored.
                if (pdfBean == null) {
                    break;
                }
                // The label and isCollect switch at once, without waiting for the server. The
                // TAG_COLLECT and TAG_COLLECT_CANCEL replies only show a toast and leave both as
                // set here.
                if (!isCollect) {
                    SetPostCollect.setCollect(this, a_id, token, leixing, pdfBean.getA_title());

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
            case TagConfig.TAG_PDF_NEW://获取文档
                // Code 0 means success. Any other code shows the content-deleted toast and leaves
                // every view and field unchanged.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    JSONObject jsonData = JSONObject.parseObject(getJsonFromMsg(msg));
                    JSONObject info = jsonData.getJSONObject("data").getJSONObject("info");
                    pdfBean = JsonUtil.getPDFNewData(info);
                    // The collect type comes from the document itself, so collect taps sent before
                    // this point have no leixing.
                    leixing = pdfBean.getLeixing();

                    LogBaseInfo("hv.getFj_drss()=" + pdfBean.getFj_drss());
                    // A null fj_drss leaves url unset; the pdf_see branch then shows the
                    // database-error toast, because it tests the same field.
                    if (pdfBean.getFj_drss() != null) {
                        if (pdfBean.getFj_drss().contains("http")) {
                            url = pdfBean.getFj_drss();
                        } else {
                            url = "https://api.example" + pdfBean.getFj_drss();
                        }
                    }

                    // Any if_shoucang value other than "0" counts as already collected.
                    isCollect = !pdfBean.getIf_shoucang().equals("0");
                    if (isCollect) {
                        pdf_collection_but.setText("已收藏");
                    } else {
                        pdf_collection_but.setText("收藏");
                    }

                    pdf_title.setText(pdfBean.getA_title());
                    pdf_time.setText(pdfBean.getCreatetime());
                    pdf_name.setText(pdfBean.getA_title());
                    pdf_content.setText(pdfBean.getDescription());
                    pdf_look.setText(pdfBean.getRead_num());
                    pdf_collection.setText(pdfBean.getShoucang_num());

                    //加载图像
                    JSONObject imglist = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data");
                    // The reply is parsed again here to read data.imglist, which sits beside
                    // data.info.
                    JSONArray imgarray = imglist.getJSONArray("imglist");
                    // data is cleared only in init, so a second successful reply would add its
                    // images after the first set.
                    data.addAll(JsonUtil.getPDFImageList(imgarray));
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(this, "该内容已删除");
                }
                break;
            case TagConfig.TAG_COLLECT:
                // Replies to the SetPostCollect calls; on failure the server's own msg text is
                // shown instead of a fixed message.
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
