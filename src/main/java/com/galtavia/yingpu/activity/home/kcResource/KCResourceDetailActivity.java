/*
 * Shows a document, given as a URL or local path, in an embedded file viewer, and lets the user
 * save a copy to external storage. init reads the intent extras, registers a listener on the
 * viewer and labels the button by whether the saved copy already exists. That label text is the
 * state onClick checks later. When the viewer asks for its file, an http path is fetched through
 * LoadFileModel into a hashed cache file and then shown. The button's download runs in DownLoad,
 * which writes to a separate folder and reports progress through contentLen and downloadLen.
 */
package com.galtavia.yingpu.activity.home.kcResource;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.file.LoadFileModel;
import com.galtavia.yingpu.activity.home.file.Md5Tool;
import com.galtavia.yingpu.activity.home.file.SuperFileView2;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.utils.ShareFileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KCResourceDetailActivity extends BaseActivity {
    private RelativeLayout title_back;
    private TextView title_tv;
    private SuperFileView2 mSuperFileView;
    private String filePath;
    private String fileName;
    private String title_String;
    private TextView kc_res_detail_tv;
    /**
     * Total byte count from the response header, set in doInBackground. It is -1 when the server
     * does not send a length.
     */
    private int contentLen;
    /**
     * Bytes written so far in the current download. onProgressUpdate adds to it and onPostExecute
     * resets it to 0.
     */
    private int downloadLen = 0;
    private DownLoad downLoad;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_kcresource_detail);
    }

    /**
     * Puts the URL, title and file name into the extras under the keys init reads back.
     */
    public static void show(Context context, String url, String title, String fileName) {
        Intent intent = new Intent(context, KCResourceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("path", url);
        bundle.putSerializable("title_String", title);
        bundle.putSerializable("file_Name", fileName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        title_String = (String) getIntent().getSerializableExtra("title_String");
        fileName = (String) getIntent().getSerializableExtra("file_Name");
        if (fileName != null) {
            // Keeps only the last path segment, so "docs/a.pdf" becomes "a.pdf". The saved copy
            // then sits directly inside the YingPuTeacher folder.
            fileName = new File(fileName).getName();
        }
        title_back = findViewById(R.id.title_back);
        title_back.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText(title_String + "");
        mSuperFileView = (SuperFileView2) findViewById(R.id.mSuperFileView);
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                getFilePathAndShowFile(mSuperFileView2);
            }
        });
        // filePath is stored before show(), because getFilePathAndShowFile reads it through
        // getFilePath when the viewer calls the listener.
        String path = (String) getIntent().getSerializableExtra("path");
        if (!TextUtils.isEmpty(path)) {
            setFilePath(path);
        }
        mSuperFileView.show();
        kc_res_detail_tv = findViewById(R.id.kc_res_detail_tv);
        kc_res_detail_tv.setOnClickListener(this);
        // The label set here must match the text compared in onClick. "使用其它应用打开" means a saved
        // copy exists; "下载" means one still has to be fetched.
        if (new File(Environment.getExternalStorageDirectory() + "/YingPuTeacher/" + fileName).exists()) {
            kc_res_detail_tv.setText("使用其它应用打开");
        } else {
            kc_res_detail_tv.setText("下载");
        }
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.kc_res_detail_tv:
                // The branch is chosen only by the current label text. Any other label, including
                // a progress label such as "下载40%", starts a new DownLoad.
                if ("使用其它应用打开".equals(kc_res_detail_tv.getText())) {
                    ShareFileUtils.shareFile(KCResourceDetailActivity.this, new File(Environment.getExternalStorageDirectory() + "/YingPuTeacher/" + fileName));
                } else {
                    downLoad = new DownLoad();
                    downLoad.execute(filePath);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
        // cancel(true) asks AsyncTask to interrupt the worker thread. After a cancel, AsyncTask
        // calls onCancelled instead of onPostExecute.
        if (downLoad != null)
            downLoad.cancel(true);
    }

    private void getFilePathAndShowFile(SuperFileView2 mSuperFileView) {
        // Matches both http and https URLs. Any other string is opened as a local file.
        if (getFilePath().contains("http")) {
            downLoadFromNet(getFilePath(), mSuperFileView);
        } else {
            mSuperFileView.displayFile(new File(getFilePath()));
        }
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private String getFilePath() {
        return filePath;
    }

    private void downLoadFromNet(final String url, final SuperFileView2 mSuperFileView2) {
        final File cacheFile = getCacheFile(url);
        // An empty cache file is deleted before fetching. A non-empty one
        // is downloaded again and overwritten.
        if (cacheFile.exists()) {
            if (cacheFile.length() <= 0) {
                cacheFile.delete();
            }
        }
        LoadFileModel.loadPdfFile(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件目录
                try {
                    ResponseBody body = response.body();
                    is = body.byteStream();
                    body.contentLength();
                    // The folder is created first, because createNewFile fails when the parent
                    // folder is missing.
                    File file = getCacheDir(url);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file1 = getCacheFile(url);
                    if (!file1.exists()) {

                        file1.createNewFile();
                    }
                    // Opening the stream truncates the file, so an existing cached copy is
                    // replaced by the new bytes.
                    fos = new FileOutputStream(file1);
                    // Copies the body in 2048-byte chunks until read returns -1 at end of stream.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    // The data is flushed before displayFile, so the viewer opens a fully written
                    // file.
                    fos.flush();
                    // 下载完成
                    mSuperFileView2.displayFile(file1);
                } catch (Exception e) {
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Removes any cache file so a later attempt does not open stale or partial
                // content.
                File cacheFile = getCacheFile(url);
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
            }
        });
    }

    private File getCacheDir(String url) {
        // Must name the same folder as getCacheFile, so the folder created in onResponse is the
        // parent of the cache file.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/");
    }

    private File getCacheFile(String url) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/" + getFileName(url));
    }

    private String getFileName(String url) {
        // The same URL always maps to the same name, so repeated opens reuse one cache path. For
        // "h/a.pdf" the name is the hash key plus ".pdf". A URL with no extension gives a name
        // ending in ".".
        return Md5Tool.hashKey(url) + "." + getFileType(url);
    }

    /**
     * 获取文件后缀名
     */
    private String getFileType(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }
        // Takes the text after the last '.', so "h/a.pdf" gives "pdf" and "h/a.pdf?v=1" gives
        // "pdf?v=1". With no dot after the last '/' the result is "".
        int i = paramString.lastIndexOf('.');
        // Comparing with the last '/' ignores dots in folder names. For "h.com/a" the dot is at 1
        // and the slash at 5, so the result is "".
        if (i > paramString.lastIndexOf('/')) {
            return paramString.substring(i + 1);
        } else {
            return "";
        }
    }

    /**
     * Saves filePath to the YingPuTeacher folder under fileName, updating kc_res_detail_tv on the
     * UI thread before, during and after the transfer.
     */
    class DownLoad extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown at once, because onProgressUpdate only relabels when the content length is
            // known.
            kc_res_detail_tv.setText("下载0%");
        }

        @Override
        protected String doInBackground(String... params) {

            HttpURLConnection urlConnection = null;
            BufferedInputStream bufferedInputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                URL url = new URL(params[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                // A value of -1 here leaves the label at "下载0%" for the whole transfer.
                contentLen = urlConnection.getContentLength();
                bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream());
                File file = new File(Environment.getExternalStorageDirectory() + "/YingPuTeacher/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The same path init and onClick check, so a finished file switches the button to
                // the open action.
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file + "/" + fileName));
                byte[] bt = new byte[1024];
                int len;
                while ((len = bufferedInputStream.read(bt)) != -1) {
                    bufferedOutputStream.write(bt, 0, len);
                    bufferedOutputStream.flush();
                    // Publishes the size of this chunk, not a running total. onProgressUpdate
                    // accumulates the chunks into downloadLen.
                    publishProgress(len);
                }
                bufferedOutputStream.close();
                bufferedInputStream.close();
                return "下载完成";
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bufferedInputStream != null)
                        bufferedInputStream.close();
                } catch (IOException e) {
                }
                try {
                    if (bufferedOutputStream != null)
                        bufferedOutputStream.close();
                } catch (IOException e) {
                }
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            // onPostExecute checks this string to relabel the button.
            return "下载失败";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Float division keeps the fraction. With contentLen 4096 and 1024 bytes written, the
            // value is 0.25 × 100 = 25, shown as "下载25%".
            downloadLen = downloadLen + values[0];
            if (contentLen > 0) {
                int len = (int) ((downloadLen / ((float) contentLen)) * 100);
                kc_res_detail_tv.setText("下载" + len + "%");
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if ("下载完成".equals(s)) {
                kc_res_detail_tv.setText("使用其它应用打开");
            } else {
                // Deletes the partial file, so init does not later offer to open an incomplete
                // copy.
                new File(Environment.getExternalStorageDirectory() + "/YingPuTeacher/" + fileName).delete();
                kc_res_detail_tv.setText("下载");
            }
            // Reset so the next download's percentage starts from zero.
            downloadLen = 0;
        }
    }
}
