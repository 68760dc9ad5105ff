/*
 * A full-width share sheet set up through data binding, whose buttons call back into the
 * ShareEvent methods here. Callers fill in the url, title, content, share type and id through the
 * setters before showing it. Each share method then passes those values to ShareUtils.shareWeb
 * with a different target platform, using a default title when none was set. Sharing to QQ first
 * goes through ShareAuth, which checks storage permissions and mounted storage, while the copy
 * action puts the url on the clipboard instead.
 */
package com.galtavia.yingpu.activity.community.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.ShareEvent;
import com.galtavia.yingpu.databinding.ModuleActivityShareBinding;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.ShareDefaultcontent;
import com.galtavia.yingpu.utils.ShareUtils;

public class ShareDialogFragment extends BaseDialogFragment implements ShareEvent {
    /**
     * Defaults to an empty string, so copying or sharing before setUrl uses an empty link.
     */
    private String mUrl = "";
    private String shareType = "";
    private String shareId = "";
    private String mContent;
    private static final String TAG = "ShareDialogFragment";
    private ModuleActivityShareBinding mBinding;
    /**
     * Set only by setActivity; the Weibo and QQ paths pass this rather than getActivity(), so it
     * must be set before those buttons are used.
     */
    private Activity mActivity;
    private Context mContext;
    private String shareTitle;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_share;
    }

    @Override
    public void init(View view) {
        // Binding the event lets the layout's click handlers call the methods below on this
        // fragment.
        mBinding = DataBindingUtil.bind(view);
        mBinding.setEvent(this);
    }

    @Override
    public void onAttach(Context context) {
        // Stored for the clipboard, the toasts and the permission checks, which all need a context
        // once attached.
        mContext = context;
        super.onAttach(context);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }


    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stretches the window to the screen's width in pixels while keeping its current height;
        // this is done in onStart because the dialog window exists by then.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }


    public void setUrl(String url) {
        mUrl = url;
    }


    public void setContent(String content) {
        mContent = content;

    }

    public void setTitle(String title) {
        shareTitle = title;
    }

    public void setShareType(String type) {
        shareType = type;
    }

    public void setShareID(String id) {
        shareId = id;
    }

    @Override
    public void wxFriend() {
        Log.e(TAG, "wxFriend: " + mContent);
        // A null or empty title falls back to the default: setTitle("") shares with
        // ShareDefaultcontent.title, while setTitle("News") shares with "News".
        if (shareTitle != null && shareTitle.length() > 0) {
            ShareUtils.shareWeb(getActivity(), mUrl, shareTitle, mContent, "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN, shareType, shareId);
        } else {
            ShareUtils.shareWeb(getActivity(), mUrl, ShareDefaultcontent.title, mContent, "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN, shareType, shareId);
        }
    }

    @Override
    public void wxZone() {

        if (shareTitle != null && shareTitle.length() > 0) {
            ShareUtils.shareWeb(getActivity(), mUrl, shareTitle, mContent, "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN_CIRCLE, shareType, shareId);
        } else {
            ShareUtils.shareWeb(getActivity(), mUrl, ShareDefaultcontent.title, mContent, "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN_CIRCLE, shareType, shareId);
        }
    }

    @Override
    public void shareQQ() {
        if (shareTitle != null && shareTitle.length() > 0) {
            ShareAuth(mUrl, shareTitle, mContent, SHARE_MEDIA.QQ);
        } else {
            ShareAuth(mUrl, ShareDefaultcontent.title, mContent, SHARE_MEDIA.QQ);
        }
    }

    @Override
    public void shareWeiBo() {
        if (shareTitle != null && shareTitle.length() > 0) {
            ShareUtils.shareWeb(mActivity, mUrl, shareTitle, mContent, "", R.mipmap.share_logo, SHARE_MEDIA.SINA, shareType, shareId);
        } else {
            ShareUtils.shareWeb(mActivity, mUrl, ShareDefaultcontent.title, mContent, "", R.mipmap.share_logo, SHARE_MEDIA.SINA, shareType, shareId);
        }
    }

    @Override
    public void sharePath() {
        // Copies only the url, not the title or content, then shows a success toast and closes the
        // sheet.
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cmb.setPrimaryClip(ClipData.newPlainText("Label", mUrl));
        ToastUtil.showToast(mContext, "复制成功！");
        dismiss();
    }

    @Override
    public void finish() {
        dismiss();
    }

    /**
     * When either storage permission is missing, it asks for both under request code 1 and returns
     * without sharing, so the user must tap again after granting. With both granted, it shares
     * only if external storage is mounted, and otherwise shows a no-SD-card toast.
     */
    public void ShareAuth(String url, String title, String content, SHARE_MEDIA media) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            }
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            if (hasSdcard()) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String authority = mContext.getApplicationInfo().packageName + ".provider";
                }
                ShareUtils.shareWeb(mActivity, url, title, content, "", R.mipmap.share_logo, media, shareType, shareId);
            } else {
                ToastUtil.showToast(mContext, "设备没有SD卡！");
            }
        }
    }

    /**
     * True only when the external storage state is exactly MEDIA_MOUNTED; a read-only mount counts
     * as false.
     */
    public boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
