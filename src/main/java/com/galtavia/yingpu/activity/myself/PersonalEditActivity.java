/*
 * Lets the signed-in user view and edit their profile: name, sex, signature, intro, phone, WEIXIN
 * binding, region, school, job, seniority, material and head picture. init asks the server for the
 * current values, and handleMsg fills the views from the reply. Each row then opens an editor
 * screen or popup, and its result comes back through onActivityResult or a click listener and is
 * written into the matching TextView. Saving reads the views plus the sex, province and city
 * fields and sends them in one request. The head picture has its own chain: permission, camera or
 * gallery, crop into a fixed file, Base64 upload, then reload.
 */
package com.galtavia.yingpu.activity.myself;

import android.Manifest;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsPicActivity;
import com.galtavia.yingpu.activity.myself.binding.EditPhoneActivity;
import com.galtavia.yingpu.activity.myself.edit.EditAddressActivity;
import com.galtavia.yingpu.activity.myself.edit.EditNameActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.InfoBean;
import com.galtavia.yingpu.bean.communityBean.PersonInfo;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.PhotoUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

public class PersonalEditActivity extends BaseActivity {
    ///////////////////////////////////////////////////////////////////////////
    // 弹框里的控件
    //////////////////////////////////////////////////////////////////////////
    private PopupWindow mPopupWindow;
    private TextView camera_big, camera_graph, camera_album, camera_cancel;
    private MyImageView heard_iv;
    private RelativeLayout name_rl, sex_rl, phone_rl, weixin_rl, address_rl, school_rl, job_rl, seniority_rl, use_rl, heard_rl;
    private LinearLayout qianming_ll, jianjie_ll;
    private TextView qianming_tv, jianjie_tv, name_tv, sex_tv, phone_tv, weixin_tv, address_tv, school_tv, job_tv, seniority_tv, use_tv;
    // title里面的控件
    private TextView title_tv, right_tv;
    private RelativeLayout back_rl, right_rl;

    /**
     * Unlike the other profile values, these three are not read back from views when saving. They
     * hold whatever the last server load, sex popup or address picker put here, and stay null
     * until one of those runs.
     */
    private String sex, province, city;
    /**
     * Filled with name, signature and intro at save time and posted on the EventBus only after the
     * server confirms the save, so listeners get the values that were sent.
     */
    private PersonInfo mInfo;
    /**
     * These codes tell apart the camera, gallery and crop results in onActivityResult and the two
     * permission prompts in onRequestPermissionsResult. The editor screens use the separate codes
     * 10001 to 10011.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    /**
     * imageUri is set when the camera is launched and read again when its result returns, to feed
     * the crop. cropImageUri is set just before each crop and read when the crop result returns.
     * Both must keep their values between launch and result.
     */
    private Uri imageUri, cropImageUri;
    /**
     * These are fixed paths in the external storage root. The camera writes photo.jpg and every
     * crop writes crop_photo.jpg, so each new picture overwrites the last one.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");

    /**
     * Glide options for the head image, set up in the user-info branch of handleMsg and passed
     * again when a newly uploaded head is loaded.
     */
    final RequestOptions options = new RequestOptions();

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_personal_edit);
    }

    @Override
    protected void init() {
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("编辑个人信息");
        right_rl = (RelativeLayout) findViewById(R.id.title_right_text);
        right_rl.setVisibility(View.VISIBLE);
        right_rl.setOnClickListener(this);
        right_tv = (TextView) findViewById(R.id.right_text);
        right_tv.setText("保存");

        heard_rl = (RelativeLayout) findViewById(R.id.personal_heard_rl);
        heard_rl.setOnClickListener(this);
        heard_iv = (MyImageView) findViewById(R.id.personal_heard_iv);
        name_rl = (RelativeLayout) findViewById(R.id.personal_name_rl);
        name_rl.setOnClickListener(this);
        name_tv = (TextView) findViewById(R.id.personal_name_tv);
        sex_rl = (RelativeLayout) findViewById(R.id.personal_sex_rl);
        sex_rl.setOnClickListener(this);
        sex_tv = (TextView) findViewById(R.id.personal_sex_tv);
        // Created once here and reused by every save, so repeated saves post the same object.
        mInfo = new PersonInfo();
        qianming_ll = (LinearLayout) findViewById(R.id.personal_qianming_ll);
        qianming_ll.setOnClickListener(this);
        qianming_tv = (TextView) findViewById(R.id.personal_qianming_tv);
        jianjie_ll = (LinearLayout) findViewById(R.id.personal_jianjie_ll);
        jianjie_ll.setOnClickListener(this);
        jianjie_tv = (TextView) findViewById(R.id.personal_jianjie_tv);
        phone_rl = (RelativeLayout) findViewById(R.id.personal_phone_rl);
        phone_rl.setOnClickListener(this);
        phone_tv = (TextView) findViewById(R.id.personal_phone_tv);
        weixin_rl = (RelativeLayout) findViewById(R.id.personal_weixin_rl);
        weixin_rl.setOnClickListener(this);
        weixin_tv = (TextView) findViewById(R.id.personal_weixin_tv);
        address_rl = (RelativeLayout) findViewById(R.id.personal_address_rl);
        address_rl.setOnClickListener(this);
        address_tv = (TextView) findViewById(R.id.personal_address_tv);
        school_rl = (RelativeLayout) findViewById(R.id.personal_school_rl);
        school_rl.setOnClickListener(this);
        school_tv = (TextView) findViewById(R.id.personal_school_tv);
        job_rl = (RelativeLayout) findViewById(R.id.personal_job_rl);
        job_rl.setOnClickListener(this);
        job_tv = (TextView) findViewById(R.id.personal_job_tv);
        seniority_rl = (RelativeLayout) findViewById(R.id.personal_seniority_rl);
        seniority_rl.setOnClickListener(this);
        seniority_tv = (TextView) findViewById(R.id.personal_seniority_tv);
        use_rl = (RelativeLayout) findViewById(R.id.personal_use_rl);
        use_rl.setOnClickListener(this);
        use_tv = (TextView) findViewById(R.id.personal_use_tv);
        // 网络请求
        Map<String, String> map = new HashMap<>();
        // The token kept in SharedPreferences identifies the user for this request and for every
        // other request this screen sends.
        map.put("token", SharedPreferencesUtil.getToken(this));
        getData(TagConfig.TAG_GET_USER_INFO, "https://app.example/API/User/userinfo", map, dialog, HTTP_METHOD.POST);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right_text:
                // The toast appears at once; the real outcome is reported again by the
                // TAG_UPDATE_PERSON_INFOMATION branch of handleMsg.
                ToastUtil.showToast(this, "保存中...");
                setInfoSaved();
                break;
            case R.id.personal_heard_rl:
                cameraDialog();
                break;
            case R.id.personal_name_rl:
                Intent name_intent = new Intent(this, EditNameActivity.class);
                name_intent.putExtra("title_name", "姓名");
                name_intent.putExtra("name", name_tv.getText().toString().trim());
                name_intent.putExtra("limitSum", 12);
                startActivityForResult(name_intent, 10002);
                break;
            case R.id.personal_sex_rl:
                sexDialog();
                break;
            case R.id.personal_qianming_ll:
                Intent qianming_intent = new Intent(this, EditNameActivity.class);
                qianming_intent.putExtra("title_name", "签名");
                qianming_intent.putExtra("name", qianming_tv.getText().toString().trim());
                qianming_intent.putExtra("limitSum", 15);
                startActivityForResult(qianming_intent, 10010);
                break;
            case R.id.personal_jianjie_ll:
                Intent jianjie_intent = new Intent(this, EditNameActivity.class);
                jianjie_intent.putExtra("title_name", "简介");
                jianjie_intent.putExtra("name", jianjie_tv.getText().toString().trim());
                jianjie_intent.putExtra("limitSum", 20);
                startActivityForResult(jianjie_intent, 10011);
                break;
            case R.id.personal_phone_rl:
                Intent obj = new Intent(this, EditPhoneActivity.class);
                // A negative request code makes startActivityForResult act like startActivity, so
                // no result comes back here and phone_tv is not updated from that screen.
                startActivityForResult(obj, -1);
                break;
            case R.id.personal_weixin_rl:
                // The label text doubles as the binding state. handleMsg writes "未绑定" when no
                // usable openid came back, and only that label starts authorization.
                if ("未绑定".equals(weixin_tv.getText().toString().trim())) {
                    authorization(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.showToast(this, "您已绑定微信");
                }
                break;
            case R.id.personal_address_rl:
                Intent address_intent = new Intent(this, EditAddressActivity.class);
                // The address picker answers under 10001 with province and city in the "p" and
                // "city" extras.
                startActivityForResult(address_intent, 10001);
                break;
            case R.id.personal_school_rl:
                Intent school_intent = new Intent(this, EditNameActivity.class);
                school_intent.putExtra("title_name", "学校");
                school_intent.putExtra("name", school_tv.getText().toString().trim());
                school_intent.putExtra("limitSum", 12);
                startActivityForResult(school_intent, 10004);
                break;
            case R.id.personal_job_rl:
                Intent job_intent = new Intent(this, EditNameActivity.class);
                job_intent.putExtra("title_name", "职位");
                job_intent.putExtra("name", job_tv.getText().toString().trim());
                job_intent.putExtra("limitSum", 12);
                startActivityForResult(job_intent, 10005);
                break;
            case R.id.personal_seniority_rl:
                Intent seniority_intent = new Intent(this, EditNameActivity.class);
                seniority_intent.putExtra("title_name", "教龄");
                seniority_intent.putExtra("name", seniority_tv.getText().toString().trim());
                seniority_intent.putExtra("limitSum", 12);
                startActivityForResult(seniority_intent, 10006);
                break;
            case R.id.personal_use_rl:
                Intent use_intent = new Intent(this, EditNameActivity.class);
                use_intent.putExtra("title_name", "使用教程");
                use_intent.putExtra("name", use_tv.getText().toString().trim());
                use_intent.putExtra("limitSum", 12);
                startActivityForResult(use_intent, 10007);
                break;
            default:
                break;
        }
    }


    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_GET_USER_INFO: // 获取个人信息
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    InfoBean infoBean = JsonUtil.getUserInfo(getJsonFromMsg(msg));
                    // Loads through the application context, so the request is tied to the app's
                    // lifecycle rather than this activity's. The loading_circle image serves as
                    // both placeholder and error image.
                    options.bitmapTransform(new CropCircleTransformation()).placeholder(R.mipmap.loading_circle).error(R.mipmap.loading_circle);
                    Glide.with(getApplicationContext()).setDefaultRequestOptions(options).load(infoBean.getUser_heard()).into(heard_iv);
                    name_tv.setText(infoBean.getUser_name());
                    sex = infoBean.getSex();
                    sex_tv.setText(sex);
                    qianming_tv.setText(infoBean.getSign_desc());
                    jianjie_tv.setText(infoBean.getIntro_desc());
                    phone_tv.setText(infoBean.getPhone());
                    // An openid that is null or at most four characters long counts as not bound.
                    // For example, a four-character value still shows "未绑定", while a
                    // five-character one shows "已绑定".
                    if (infoBean.getWeixin_openid() == null || infoBean.getWeixin_openid().length() <= 4) {
                        weixin_tv.setText("未绑定");
                    } else {
                        weixin_tv.setText("已绑定");
                    }
                    // Stored in the fields as well as shown, because save sends province and city
                    // from these fields, not from address_tv. If either is null, the concatenated
                    // label contains the text "null".
                    province = infoBean.getProvince();
                    city = infoBean.getCity();
                    address_tv.setText(province + city);
                    school_tv.setText(infoBean.getSchool());
                    job_tv.setText(infoBean.getInfo_position());
                    seniority_tv.setText(infoBean.getSeniority());
                    use_tv.setText(infoBean.getUse_material());
                } else {
                    ToastUtil.showToast(this, "获取个人信息失败");
                }
                break;
            case TagConfig.TAG_UPDATE_PERSON_INFOMATION: // 保存个人信息
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    ToastUtil.showToast(this, "保存成功");
                    // Posts the object filled in setInfoSaved before the request was sent, so
                    // other screens can pick up the new name, signature and intro.
                    EventBus.getDefault().post(mInfo);
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
            case TagConfig.TAG_EDIT_HEARD: // 修改头像
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    String headUril = JSONObject.parseObject(getJsonFromMsg(msg)).getString("data");
                    // The new URL is stored so that the camera_big entry of the picture popup
                    // opens the uploaded picture in DetailsPicActivity.
                    SharedPreferencesUtil.setHeadUril(this, headUril);
                    Glide.with(this).setDefaultRequestOptions(options).load(headUril).into(heard_iv);
                    ToastUtil.showToast(this, "修改成功");
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
            case TagConfig.TAG_PHONE_BIND_WECHAT: // 绑定微信
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    // Only the label changes, and the label is what onClick checks before it
                    // starts authorization again.
                    weixin_tv.setText("已绑定");
                    ToastUtil.showToast(this, "绑定成功");
                } else {
                    ToastUtil.showToast(this, JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 拍照弹框
     */
    public void cameraDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_camera, null);
        WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(outMetrics);
        int mWidth = outMetrics.widthPixels;
        int with = 20;
        mPopupWindow = new PopupWindow(contentView, mWidth * with / 20, ActionBar.LayoutParams.WRAP_CONTENT, false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().setAttributes(params);
        mPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        camera_big = (TextView) contentView.findViewById(R.id.camera_big_show);
        camera_graph = (TextView) contentView.findViewById(R.id.camera_graph);
        camera_album = (TextView) contentView.findViewById(R.id.camera_album);
        camera_cancel = (TextView) contentView.findViewById(R.id.camera_cancel);

        camera_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                onDismiss();
                Intent intent = new Intent(PersonalEditActivity.this, DetailsPicActivity.class);
                // Reads the head URL stored in SharedPreferences, which handleMsg updates after
                // each successful upload.
                intent.putExtra("picURL", SharedPreferencesUtil.getHeadUril(PersonalEditActivity.this));
                startActivity(intent);
            }
        });

        camera_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission check may show a system prompt and carry on later in
                // onRequestPermissionsResult, so the popup is closed whatever the outcome.
                autoObtainCameraPermission();
                mPopupWindow.dismiss();
                onDismiss();
            }
        });

        camera_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autoObtainStoragePermission();
                mPopupWindow.dismiss();
                onDismiss();
            }
        });

        camera_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                onDismiss();
            }
        });
    }

    /**
     * 拍照弹框显示效果
     */
    public void onDismiss() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }

    /**
     * 性别选择弹框
     */
    public void sexDialog() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_personal_sex, null);
        WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(outMetrics);
        int mWidth = outMetrics.widthPixels;
        int with = 16;
        mPopupWindow = new PopupWindow(contentView, mWidth * with / 20, ActionBar.LayoutParams.WRAP_CONTENT, false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().setAttributes(params);
        mPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        LinearLayout sex_nan_ll, sex_nv_ll;
        TextView sex_cancel;
        sex_nan_ll = (LinearLayout) contentView.findViewById(R.id.personal_sex_nan_ll);
        sex_nv_ll = (LinearLayout) contentView.findViewById(R.id.personal_sex_nv_ll);
        sex_cancel = (TextView) contentView.findViewById(R.id.personal_sex_cancel);

        sex_nan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sex = "男";
                sex_tv.setText(sex);
                mPopupWindow.dismiss();
                onDismiss();
            }
        });

        sex_nv_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sex = "女";
                sex_tv.setText(sex);
                mPopupWindow.dismiss();
                onDismiss();
            }
        });

        sex_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                onDismiss();
            }
        });
    }


    /**
     * 自动获取相机权限
     */
    private void autoObtainCameraPermission() {
        // Needs both CAMERA and READ_EXTERNAL_STORAGE. If either is missing, both are requested
        // and the flow continues in onRequestPermissionsResult. Otherwise the camera starts at
        // once, writing to fileUri and answering under CODE_CAMERA_REQUEST.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager
                .PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission
                .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // True after the user has denied the camera once without choosing not to be asked
            // again. The toast is shown and the request still goes ahead.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtil.showToast(this, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest
                    .permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {//有权限直接调用系统相机拍照
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= 24) {
                    // From API 24 a file uri handed to another app throws FileUriExposedException,
                    // so a content uri is built through FileProvider. Its authority is the package
                    // name plus ".provider" and must match the declared provider.
                    imageUri = FileProvider.getUriForFile(this, this.getApplicationInfo().packageName
                            + ".provider", fileUri);
                }
                // imageUri stays in the field because the crop step in onActivityResult reads it
                // again.
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtil.showToast(this, "设备没有SD卡！");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // Continues the two flows that had to ask for permission first, repeating what the
        // auto-obtain methods do when permission is already held.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE://调用系统相机申请拍照权限回调
                // Only the first result is checked, which is CAMERA in the array requested by
                // autoObtainCameraPermission. An empty array, as happens when the prompt is
                // interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(PersonalEditActivity.this, this.getApplicationInfo().packageName + ".provider", fileUri);
                        }
                        PhotoUtils.takePicture(PersonalEditActivity.this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtil.showToast(this, "设备没有SD卡！");
                    }
                } else {
                    ToastUtil.showToast(PersonalEditActivity.this, "请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE://调用系统相册申请Sdcard权限回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(PersonalEditActivity.this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtil.showToast(PersonalEditActivity.this, "请允许打操作SDCard！！");
                }
                break;
            default:
        }
    }


    /**
     * 自动获取sdk权限
     */
    private void autoObtainStoragePermission() {
        // The gallery needs only READ_EXTERNAL_STORAGE. Without it, the flow continues under
        // STORAGE_PERMISSIONS_REQUEST_CODE; with it, the gallery opens and answers under
        // CODE_GALLERY_REQUEST.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {//有权限直接调用系统图库
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Text editors return their value in the "result" extra, and the address picker returns
        // "p" and "city". Picture results chain the camera or gallery into a crop that writes to
        // fileCropUri, then the crop result into setPhotoData.
        super.onActivityResult(requestCode, resultCode, data);
        // Both OK and CANCELED results are handled, but a result that comes back without an
        // Intent is dropped here, except a successful camera or crop result, which is written to
        // the supplied output file. The other handlers below therefore only run when the launched
        // screen returned data.
        if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
            if (data == null && !(resultCode == RESULT_OK
                    && (requestCode == CODE_CAMERA_REQUEST || requestCode == CODE_RESULT_REQUEST))) {
                return;
            }
            switch (requestCode) {
                case 10001:
                    province = data.getStringExtra("p");
                    city = data.getStringExtra("city");
                    // The label changes only when both extras are present, but the fields take the
                    // returned values either way.
                    if (province != null && city != null) {
                        address_tv.setText(province + city);
                    }
                    break;
                case 10002:
                    name_tv.setText(data.getStringExtra("result"));
                    break;
                case 10004:
                    school_tv.setText(data.getStringExtra("result"));
                    break;
                case 10005:
                    job_tv.setText(data.getStringExtra("result"));
                    break;
                case 10006:
                    seniority_tv.setText(data.getStringExtra("result"));
                    break;
                case 10007:
                    use_tv.setText(data.getStringExtra("result"));
                    break;
                case 10010:
                    qianming_tv.setText(data.getStringExtra("result"));
                    break;
                case 10011:
                    jianjie_tv.setText(data.getStringExtra("result"));
                    break;
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {
                        if (data != null) {
                            cropImageUri = Uri.fromFile(fileCropUri);
                            // Tries to turn the picked uri into a file path. A path found on API
                            // 24 and above is wrapped in a FileProvider content uri, for the same
                            // reason as with the camera; below 24 the parsed path is passed on
                            // directly.
                            String path = PhotoUtils.getPath(PersonalEditActivity.this, data.getData());
                            Uri newUri = path == null ? null : Uri.parse(path);
                            if (newUri == null) {
                                // A picture with no file path behind it is cropped from its own uri.
                                PhotoUtils.cropImageUri(PersonalEditActivity.this, data.getData(), cropImageUri, CODE_RESULT_REQUEST);
                            } else if (Build.VERSION.SDK_INT < 24) {
                                PhotoUtils.cropImageUri(PersonalEditActivity.this, newUri, cropImageUri, CODE_RESULT_REQUEST);
                            } else {
                                PhotoUtils.cropImageUri(PersonalEditActivity.this, FileProvider.getUriForFile(PersonalEditActivity.this, this.getApplicationInfo().packageName + ".provider", new File(newUri.getPath())), cropImageUri, CODE_RESULT_REQUEST);
                            }
                        }
                    } else {
                        ToastUtil.showToast(PersonalEditActivity.this, "设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    // Crops from imageUri, which was set when the camera was launched. A
                    // successful camera result may come without an Intent, so this branch never
                    // reads data.
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(PersonalEditActivity.this, imageUri, cropImageUri, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    // Uploads from cropImageUri, the output chosen before the crop started, not
                    // from data.
                    setPhotoData(cropImageUri);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 头像单独上传
     *
     * @param fileCropUri 头像Uri
     */
    private void setPhotoData(Uri fileCropUri) {
        // Reads the cropped picture back as a Bitmap, turns it into Base64 JPEG text and sends it
        // as "img". The reply is handled under TAG_EDIT_HEARD, which stores and shows the returned
        // head URL.
        Bitmap bitmap = PhotoUtils.getBitmapFromUri(fileCropUri, this);
        String str = convertIconToString(bitmap);
        // 添加网络请求
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("img", str);
        getData(TagConfig.TAG_EDIT_HEARD, "https://app.example/API/User/update_userhead", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * 绑定微信
     *
     * @param user_id 授权返回的openid
     */
    private void bindWechat(String user_id) {
        // Sends the openid from authorization together with the token. On success, handleMsg
        // switches the label to "已绑定".
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("openid", user_id);
        LogBaseInfo("openid=" + user_id);
        getData(TagConfig.TAG_PHONE_BIND_WECHAT, "https://app.example/API/User/bind_weixin", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * 个人信息保存
     */
    private void setInfoSaved() {
        // mInfo is filled before the request, so the EventBus post on success carries these
        // values. Text values are trimmed as they are read from the views, while sex, province and
        // city come from the fields.
        mInfo.setIntro(jianjie_tv.getText().toString().trim());
        mInfo.setName(name_tv.getText().toString().trim());
        mInfo.setSignature(qianming_tv.getText().toString().trim());
        // 添加网络请求
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(this));
        map.put("user_name", name_tv.getText().toString().trim());
        map.put("user_sex", sex);
        map.put("province", province);
        map.put("city", city);
        map.put("info_school", school_tv.getText().toString().trim());
        map.put("info_zhiwei", job_tv.getText().toString().trim());
        map.put("info_jiaoling", seniority_tv.getText().toString().trim());
        map.put("info_jiaocai", use_tv.getText().toString().trim());
        map.put("sign_desc", qianming_tv.getText().toString().trim());
        map.put("intro_desc", jianjie_tv.getText().toString().trim());
        getData(TagConfig.TAG_UPDATE_PERSON_INFOMATION, "https://app.example/API/User/new_update_userinfo", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * 加载图片
     *
     * @param bitmap
     */
    private void showImages(Bitmap bitmap) {
        // Sets the bitmap directly, without the circle crop that the Glide loads in handleMsg
        // apply.
        heard_iv.setImageBitmap(bitmap);
    }

    /**
     * 查看有无Sd卡
     *
     * @return
     */
    public static boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts. A read-only mount or removed storage returns false, and
        // callers then show "设备没有SD卡！" instead of launching the camera or crop.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 将Bitmap转换为String
     *
     * @param bitmap
     * @return Sting
     */
    public static String convertIconToString(Bitmap bitmap) {
        // Encodes as JPEG at quality 100, then Base64 with DEFAULT flags, which add line breaks
        // every 76 characters. The text is about four thirds the size of the JPEG bytes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 参数100表示不压缩
        byte[] appicon = baos.toByteArray();// 转为byte数组
        return Base64.encodeToString(appicon, Base64.DEFAULT);

    }

    /**
     * 压缩图片大小
     *
     * @param image 要压缩的图片
     * @return File 压缩后图片文件
     */
    public static File compressImage(Bitmap image) {
        // Re-encodes at falling JPEG quality until the bytes fit about 500 KB, writes them to the
        // external storage root and recycles the input, so the caller must not use that bitmap
        // afterwards.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，
        // 把压缩后的数据存放到baos中
        int options = 100;
        // Integer division rounds down, so up to 500 KB plus 1023 bytes still passes. For example,
        // 1,300,000 bytes is 1269 KB and triggers a retry at quality 90, then 80, and so on.
        while (baos.toByteArray().length / 1024 > 500) { // 循环判断如果大于500kb则继续压缩
            baos.reset();// 重置baos即清空，准备存储压缩后的图片
            options -= 10;// 每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 压缩options%，把压缩后的数据存放到baos中
            int len = baos.toByteArray().length;
        }

        // The pattern is one quoted literal, so the date is ignored and the name is always
        // "crop_photo". Each call overwrites the same file.
        String filename = new SimpleDateFormat("'crop_photo'").format(
                new Date(System.currentTimeMillis()));
        File file = new File(Environment.getExternalStorageDirectory(), filename
                + ".png");

        FileOutputStream file_out = null;
        // A failure to open or write the file is only printed, and the File is returned either
        // way, so the return value does not show whether the file was written.
        try {
            file_out = new FileOutputStream(file);
            try {
                file_out.write(baos.toByteArray());
                file_out.flush();
                file_out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        recycleBitmap(image);
        return file;

    }

    /**
     * bitmap回收
     *
     * @param bitmaps
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        // Skips a null array and any null or already recycled entries, so calling it twice on one
        // bitmap does no harm. A recycled bitmap cannot be drawn again.
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void authorization(SHARE_MEDIA share_media) {
        // Asks the sharing library for the user's profile on the given platform, which runs
        // authorization. Only onComplete continues the flow; error and cancel only log and leave
        // the label unchanged.
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        umShareAPI.getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("PersonalEdit", "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogBaseInfo("onComplete 授权完成");
                // 获取uid
                String uid = map.get("uid");
                String openid = map.get("openid");
                String unionid = map.get("unionid");
                String access_token = map.get("access_token");
                String refresh_token = map.get("refresh_token");
                String expires_in = map.get("expires_in");
                String name = map.get("name");//名称
                String gender = map.get("gender");//性别
                String iconurl = map.get("iconurl");//头像地址
                // If the map holds no openid, this passes null, and bindWechat puts it into the
                // request as is.
                bindWechat(openid);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogBaseInfo("onError 授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogBaseInfo("onCancel 授权取消");
            }
        });
    }
}
