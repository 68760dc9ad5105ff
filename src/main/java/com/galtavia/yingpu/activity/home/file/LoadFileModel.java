package com.galtavia.yingpu.activity.home.file;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * 通过 LoadFileApi 下载文件，结果在主线程交给调用方的 Callback。
 */
public class LoadFileModel {

    public static void loadPdfFile(String url, Callback<ResponseBody> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The full url is passed through @Url, so the base url only has to be a valid one: the
        // url's own host is used. Callbacks are posted to the main thread, since callers update
        // views from them.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpUrl.get(url).resolve("/"))
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
        LoadFileApi mLoadFileApi = retrofit.create(LoadFileApi.class);
        mLoadFileApi.loadPdfFile(url).enqueue(callback);
    }
}
