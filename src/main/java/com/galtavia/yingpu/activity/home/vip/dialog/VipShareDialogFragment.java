/*
 * Shows a share dialog whose layout is bound through data binding, with this fragment as the
 * handler for its buttons. Callers set title, content, URL and picture URL before the user taps.
 * Each share callback dismisses the dialog, falls back to a default title when the title is empty,
 * and passes the stored fields to ShareUtils.shareWeb with its target platform. ShareAuth is a
 * separate path that first checks storage permissions and the storage state before sharing.
 * onAttach keeps the Context used for those checks and the toast, and onStart stretches the window
 * to the screen width.
 */
package com.galtavia.yingpu.activity.home.vip.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.dialog.BaseDialogFragment;
import com.galtavia.yingpu.activity.home.vip.event.VipCardShareEvent;
import com.galtavia.yingpu.databinding.ModuleDialogVipShareBinding;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.ShareDefaultcontent;
import com.galtavia.yingpu.utils.ShareUtils;

/**
 * 分享相关
 */
public class VipShareDialogFragment extends BaseDialogFragment implements VipCardShareEvent {
    private static final String TAG = "ShareDialogFragment";

    /**
     * Must be set before any share callback runs, because each callback calls equals on it.
     */
    private String mTitle;
    private String mContent;
    /**
     * Starts empty rather than null, so a share made before setUrl still passes a non-null URL.
     */
    private String mUrl = "";
    // 分享图片链接
    private String picUrl;

    /**
     * Set only through setActivity; ShareAuth passes it to shareWeb, while the button callbacks
     * use getActivity() instead.
     */
    private Activity mActivity;
    /**
     * Captured in onAttach before the base class handles attachment, and used by ShareAuth for
     * permission checks, the toast and the package name.
     */
    private Context mContext;
    private ModuleDialogVipShareBinding mBinding;

    @Override
    public void init(View view) {
        // bind attaches to the already inflated view, and setEvent routes the layout's click
        // handlers to the callbacks below.
        mBinding = DataBindingUtil.bind(view);
        mBinding.setEvent(this);

        // Tapping view_out closes the dialog without sharing anything.
        view.findViewById(R.id.view_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dialog_vip_share;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is set to the full display width in pixels while height keeps the window's current
        // attribute; the dialog's window exists by onStart, so it can be resized here.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }


    public String getTitle() {
        return mTitle;
    }


    public void setTitle(String title) {
        mTitle = title;
    }


    public void setUrl(String url) {
        mUrl = url;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public void ShareAuth(String url, String title, SHARE_MEDIA share_media) {
        // If either storage permission is missing, both are requested together with request code 1
        // and this call ends without sharing.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {

            } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            }


            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        } else {
            if (hasSdcard()) {
                String packageName = "";

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    packageName = mContext.getApplicationInfo().packageName + ".provider";
                }

                // Passes ShareDefaultcontent.title and the caller's title where the callbacks pass
                // mTitle and mContent, with an empty string where they pass picUrl.
                ShareUtils.shareWeb(mActivity, url, ShareDefaultcontent.title, title, ""
                        , R.mipmap.share_logo, share_media, "7", "");

            } else {
                // Shown when the storage state is anything but mounted.
                ToastUtil.showToast(mContext, "设备没有SD卡！");
            }
        }
    }

    /**
     * Returns true only when the storage state equals MEDIA_MOUNTED; a read-only mount or any
     * other state counts as no card.
     */
    public boolean hasSdcard() {
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else{ return false; }
    }

    @Override
    public void onWeChart() {
        dismiss();
        // An empty title is replaced with the default and stored back, so later shares from this
        // instance also use the default.
        if (mTitle.equals("")) {
            mTitle = ShareDefaultcontent.title;
        }
        ShareUtils.shareWeb(getActivity(), mUrl, mTitle, mContent, picUrl, R.mipmap.share_logo,
                SHARE_MEDIA.WEIXIN, "7", "");
    }

    @Override
    public void onFriends() {
        dismiss();

        if (mTitle.equals("")) {
            mTitle = ShareDefaultcontent.title;
        }
        // Same flow as onWeChart, with WEIXIN_CIRCLE as the target.
        ShareUtils.shareWeb(getActivity(), mUrl, mTitle, mContent, picUrl, R.mipmap.share_logo,
                SHARE_MEDIA.WEIXIN_CIRCLE, "7", "");
    }

    @Override
    public void onFollow() {
        dismiss();

        if (mTitle.equals("")) {
            mTitle = ShareDefaultcontent.title;
        }
        // Same flow, with WEIXIN_FAVORITE as the target.
        ShareUtils.shareWeb(getActivity(), mUrl, mTitle, mContent, picUrl, R.mipmap.share_logo,
                SHARE_MEDIA.WEIXIN_FAVORITE, "7", "");
    }

    @Override
    public void onSina() {
        dismiss();

        if (mTitle.equals("")) {
            mTitle = ShareDefaultcontent.title;
        }
        // Same flow, with SINA as the target.
        ShareUtils.shareWeb(getActivity(), mUrl, mTitle, mContent, picUrl, R.mipmap.share_logo,
                SHARE_MEDIA.SINA, "7", "");
    }

    @Override
    public void onQQ() {
        dismiss();
        if (mTitle.equals("")) {
            mTitle = ShareDefaultcontent.title;
        }
        // Same flow, with QQ as the target.
        ShareUtils.shareWeb(getActivity(), mUrl, mTitle, mContent, picUrl, R.mipmap.share_logo,
                SHARE_MEDIA.QQ, "7", "");
    }

    /**
     * Only closes the dialog; it does not end the host activity.
     */
    @Override
    public void finish() {
        dismiss();
    }
}
