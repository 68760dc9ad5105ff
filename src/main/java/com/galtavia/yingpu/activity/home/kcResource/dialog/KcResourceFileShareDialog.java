/*
 * A dialog fragment that offers ways to pass on a course resource file. The caller stores a file
 * path with setContent, and the WeChat row turns that path into a File for shareFile. shareFile
 * wraps the file in an ACTION_SEND chooser whose MIME type comes from getMimeType. The download
 * row only shows the external-storage folder and closes, and cancel closes.
 */
package com.galtavia.yingpu.activity.home.kcResource.dialog;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.dialog.BaseDialogFragment;
import com.galtavia.yingpu.view.ToastUtils;

import java.io.File;

public class KcResourceFileShareDialog extends BaseDialogFragment implements View.OnClickListener {

    private LinearLayout share_wx;
    private LinearLayout share_qq;
    private LinearLayout share_download;
    private TextView share_cancel;
    /**
     * Path of the file to share. It is read only when the WeChat row is tapped, so it must be set
     * by then.
     */
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // This runs after super.onStart so the dialog window exists. It widens the window to the
        // full screen width in pixels and keeps the window's current height attribute.
        this.getDialog().getWindow().setLayout(displayMetrics.widthPixels, this.getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void init(View view) {
        View root = getRootView();
        share_wx = root.findViewById(R.id.share_wx);
        share_wx.setOnClickListener(this);
        share_qq = root.findViewById(R.id.share_qq);
        share_qq.setOnClickListener(this);
        share_download = root.findViewById(R.id.share_download);
        share_download.setOnClickListener(this);
        share_cancel = root.findViewById(R.id.share_cancel);
        share_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_cancel:
                dismiss();
                break;
            case R.id.share_download:
                ToastUtils.ShowSystemToast(getActivity(), "文档已下载到" + Environment.getExternalStorageDirectory() + "/YingPuTeacher/");
                dismiss();
                break;
            case R.id.share_wx:
                shareFile(getActivity(), new File(content));
                break;
        }
    }

    /**
     * Static, so any Context can use it. A null or missing file stops with a toast before any
     * intent is built.
     */
    public static void shareFile(Context context, File file) {
        if (file == null || !file.exists()) {
            ToastUtils.ShowSystemToast(context, "分享文件不存在");
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        shareIntent.setType(getMimeType(file.getAbsolutePath()));
        // NEW_TASK is set because the passed context need not be an activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.startActivity(Intent.createChooser(shareIntent, "分享文件"));
    }

    private static String getMimeType(String filePath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String mime = "*/*";
        if (filePath != null) {
            try {
                mmr.setDataSource(filePath);
                String type = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                if (type != null) {
                    mime = type;
                }
            } catch (RuntimeException e) {
                // unreadable media: keep the generic type
            }
        }
        // Release runs on both paths, including when setDataSource failed. Its own failure is
        // swallowed, so the type is still returned.
        try {
            mmr.release();
        } catch (Exception e) {
            // nothing more to free
        }
        return mime;
    }

    @Override
    public int getLayoutId() {
        return R.layout.kc_resource_file_share;
    }
}
