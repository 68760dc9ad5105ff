/*
 * Retrofit service that downloads a raw response body from a URL supplied whole at call time.
 */
package com.galtavia.yingpu.activity.home.file;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 获取文件的服务
 */
public interface LoadFileApi {
    @GET
    Call<ResponseBody> loadPdfFile(@Url String articlepath);
}
