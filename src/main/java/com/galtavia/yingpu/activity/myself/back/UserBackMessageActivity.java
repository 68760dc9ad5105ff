/*
 * Collects a feedback form made of a problem type from a radio group, free text, a contact entry
 * and up to six photos, then posts it with the stored token. Photos come from PhotoPicker and go
 * into selectedPhotos, which the six-span grid adapter shows. Tapping a thumbnail opens
 * PhotoPreview. The results of both the picker and the preview come back through onActivityResult,
 * which replaces the selection. Submitting checks the fields in order and sends one POST tagged
 * TAG_MY_BACK, whose reply handleMsg turns into a toast, and on success closes the screen.
 */
package com.galtavia.yingpu.activity.myself.back;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.UserBackAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.PhotoPicker.PhotoPicker;
import com.galtavia.yingpu.view.PhotoPicker.PhotoPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserBackMessageActivity extends BaseActivity implements OnRecyclerViewItemClickListener {


    private RelativeLayout back_rl;
    private TextView title_tv;
    private RadioGroup user_back_radioGroup;
    private LinearLayout user_back_iv;
    private RecyclerView recyclerView;
    private EditText user_back_content;
    private Button user_back_submit_but;
    /**
     * Trimmed label of the checked radio button. It stays null until the user picks a type, so the
     * first submit check rejects a form with no type.
     */
    private String str;
    private EditText user_back_number_ed;
    /**
     * Read once in init; every request from this screen sends this value.
     */
    private String token;

    //图片集合
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private UserBackAdapter photoAdapter;
    private List<File> list = new ArrayList<File>();

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_user_back);
    }

    @Override
    protected void init() {

        // A later token change made elsewhere is not seen until this screen is created again.
        token = SharedPreferencesUtil.getToken(this);

        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.user_back));

        user_back_radioGroup = (RadioGroup) findViewById(R.id.user_back_radioGroup);
        // Each change of checked button overwrites str with that button's trimmed text, so only
        // the last choice is kept.
        user_back_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                str = radioButton.getText().toString().trim();
            }
        });

        user_back_iv = (LinearLayout) findViewById(R.id.user_back_iv);
        user_back_iv.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.user_back_rv);
        user_back_content = (EditText) findViewById(R.id.user_back_content);


        photoAdapter = new UserBackAdapter(this, selectedPhotos);
        // Six vertical spans match the picker's limit of six photos. When each thumbnail takes one
        // span, a full selection fits on one row.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(this);

        user_back_submit_but = (Button) findViewById(R.id.user_back_submit_but);
        user_back_submit_but.setOnClickListener(this);
        user_back_number_ed = (EditText) findViewById(R.id.user_back_number_ed);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

            // Opens the gallery picker capped at six photos, with no camera and no preview. The
            // chosen paths return to onActivityResult under PhotoPicker.REQUEST_CODE.
            case R.id.user_back_iv:
                //调用相册
                PhotoPicker.builder()
                        .setPhotoCount(6)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .start(this);
                break;
            case R.id.user_back_submit_but:


                // The checks run in order and stop at the first empty field with a toast. The
                // request goes out only when type, content and contact are all non-empty after
                // trimming.
                if (TextUtils.isEmpty(str)) {
                    ToastUtil.showToast(this, "请选择问题类型");
                } else if (TextUtils.isEmpty(user_back_content.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请填写反馈内容");
                } else if (TextUtils.isEmpty(user_back_number_ed.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请填写反馈内容");
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("token", token);
                    params.put("leixing", str);
                    params.put("content", user_back_content.getText().toString().trim());
                    params.put("imgurl", "");
                    params.put("lianxi", user_back_number_ed.getText().toString().trim());
                    // The reply is delivered to handleMsg with what set to TAG_MY_BACK.
                    getData(TagConfig.TAG_MY_BACK, "https://app-server.example/API/User/fankui_add", params, dialog, HTTP_METHOD.POST);
                }
                break;
        }
    }

    /**
     * 处理图片
     */
    private List<File> getImage(ArrayList<String> paths) {
        // Builds one File per path, keeping the order. For example, two paths give two Files, and
        // a null list gives an empty list.
        List<File> files = new ArrayList<File>();

        int size;
        if (paths != null) {
            size = paths.size();
        } else {
            size = 0;
        }
        for (int i = 0; i < size; i++) {
            File file = new File(paths.get(i));
            files.add(file);
        }
        return files;
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == TagConfig.TAG_MY_BACK) {
            // Code 0 shows the thank-you toast and closes the screen. Any other code shows a fixed
            // toast and ignores any message text the server sent.
            if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                ToastUtil.showToast(UserBackMessageActivity.this, "反馈成功，我们会根据您的反馈改进");
                finish();
            } else {
                ToastUtil.showToast(UserBackMessageActivity.this, "后台开小差了");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview leaves the current selection as it was.
        if (resultCode == RESULT_OK) {
            // 233: photo picker, 666: photo preview
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // Clearing first makes the list match the returned selection exactly. If data or
                // the extra is null, the selection becomes empty.
                selectedPhotos.clear();

                if (photos != null) {
                    selectedPhotos.addAll(photos);
                }
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The preview opens at the tapped position. Its edited selection returns through
        // onActivityResult under PhotoPreview.REQUEST_CODE.
        PhotoPreview.builder()
                .setPhotos(selectedPhotos)
                .setCurrentItem(position)
                .start(this);
    }
}
