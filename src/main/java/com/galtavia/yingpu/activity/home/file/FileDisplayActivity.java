/*
 * Opens the document named by extra "path" in a SuperFileView2. init sets the title from the
 * path's last segment, registers a listener and calls show(), which calls back into
 * getFilePathAndShowFile. A path containing "http" is shown from a disk cache named by the Md5Tool
 * hash of the url, and is first downloaded into that cache through LoadFileModel when needed.
 * Other paths are shown directly. onDestroy stops the view's display.
 */
package com.galtavia.yingpu.activity.home.file;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文档查看页：show(context, path) 打开。path 为网络地址时先下载到 /007/ 缓存目录（文件名为地址的
 * MD5 加扩展名），再交给 SuperFileView2 显示；本地路径直接显示。
 */
public class FileDisplayActivity extends BaseActivity {

    private SuperFileView2 mSuperFileView;
    private String filePath;

    /**
     * Puts url into extra "path" as a Serializable. init reads it back with getSerializableExtra,
     * so both sides must keep the same key and type.
     */
    public static void show(Context context, String url) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("path", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_file_display);
    }

    @Override
    protected void init() {
        filePath = (String) getIntent().getSerializableExtra("path");
        findViewById(R.id.title_back).setOnClickListener(this);
        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setText(TextUtils.isEmpty(filePath) ? "" : new File(filePath).getName());
        mSuperFileView = findViewById(R.id.mSuperFileView);
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                getFilePathAndShowFile(mSuperFileView2);
            }
        });
        // The listener must be set before show(), because show() calls it at once to fetch the
        // file.
        mSuperFileView.show();
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
    }

    private void getFilePathAndShowFile(SuperFileView2 mSuperFileView2) {
        // A null or empty path goes to displayFile(null), which shows the not-found text.
        if (TextUtils.isEmpty(filePath)) {
            mSuperFileView2.displayFile(null);
        } else if (filePath.contains("http")) {
            downLoadFromNet(filePath, mSuperFileView2);
        } else {
            mSuperFileView2.displayFile(new File(filePath));
        }
    }

    private void downLoadFromNet(final String url, final SuperFileView2 mSuperFileView2) {
        final File cacheFile = getCacheFile(url);
        // 已下载过的直接显示
        if (cacheFile.exists() && cacheFile.length() > 0) {
            mSuperFileView2.displayFile(cacheFile);
            return;
        }
        LoadFileModel.loadPdfFile(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body == null) {
                    mSuperFileView2.displayFile(null);
                    return;
                }
                // Creates the cache directory on first use, since FileOutputStream cannot create
                // missing parent folders.
                cacheFile.getParentFile().mkdirs();
                byte[] buf = new byte[2048];
                int len;
                // try-with-resources closes both streams even when a read or a write throws.
                try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(cacheFile)) {
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                } catch (IOException e) {
                    // Removing the partly written file stops the exists-and-nonempty check from
                    // reusing it later. The displayFile call below then reports it as missing.
                    cacheFile.delete();
                }
                // LoadFileModel posts callbacks to the main thread, so the view is updated here
                // directly.
                mSuperFileView2.displayFile(cacheFile);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // 下载失败时删掉不完整的缓存
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
                mSuperFileView2.displayFile(null);
            }
        });
    }

    private File getCacheFile(String url) {
        String type = "";
        int i = url.lastIndexOf('.');
        if (i > -1) {
            type = url.substring(i + 1);
        }
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/" + Md5Tool.hashKey(url) + "." + type);
    }
}
