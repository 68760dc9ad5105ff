/*
 * Static helpers that each build one request through an OkHttpUtils builder and execute it with a
 * MyStringCallback, so the caller's id comes back in every listener call and the optional dialog
 * spans the request. They cover JSON text, a raw file, a single multipart file, a plain GET, and
 * form posts with or without image files. cancelHttp cancels by the id that the tagged helpers use
 * as the request tag.
 */
package com.galtavia.yingpu.okhttp.request;

import android.util.Log;

import com.galtavia.yingpu.okhttp.builder.PostFormBuilder;
import com.galtavia.yingpu.okhttp.listener.OkHttpListener;
import com.galtavia.yingpu.okhttp.utils.OkHttpUtils;
import com.galtavia.yingpu.okhttp.view.CustomProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class OkHttpRequset {


        public static void request(int id, String url, String json, OkHttpListener listener, CustomProgressDialog mDialog) {
            Log.d("OkHttpRequset", "shuju==" + json);
            // The id doubles as the request tag here, and that tag is what cancelHttp matches.
            OkHttpUtils.postString().url(url).tag(id).content(json).build().execute(new MyStringCallback(id, listener,mDialog));
        }

    //发送file
    public static void requestFile(int id, String url, File file, OkHttpListener listener ,CustomProgressDialog mDialog){

        OkHttpUtils.postFile().tag(id).url(url).file(file).build().execute(new MyStringCallback(id,listener,mDialog));

    }


    //发送视频和音频
    public static void  requestVideo_Autio(int id,String url, File file,OkHttpListener listener,CustomProgressDialog mDialog, String fileName){

        OkHttpUtils.post()
                .tag(id)
                .url(url)
               .addFile("file", fileName, file)
                .build()
                .execute(new MyStringCallback(id,listener,mDialog));


    }

    public static void requestUrl(int id, String url, OkHttpListener listener ,CustomProgressDialog mDialog){


        // No tag is set on this GET, so cancelHttp with this id does not match it; the id only
        // reaches the listener.
        OkHttpUtils.get().url(url).build().execute(new MyStringCallback(id,listener,mDialog));
    }


    public static void RequestUrlParams(int id,String url, OkHttpListener listener ,Map<String, String> map,CustomProgressDialog mDialog) {

             OkHttpUtils.post().url(url).params(map)
                    .build()
                    .execute(new MyStringCallback(id,listener,mDialog));
        }


    public static void RequestUrlParams(int id,String url, OkHttpListener listener ,Map<String, String> map, ArrayList<File> fils, CustomProgressDialog mDialog) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // Every file goes under the same form field name, one part per file; an empty list sends
        // only the params.
        for(File f: fils){
            postFormBuilder.addFile("img[]", f.getName(), f);
        }

        postFormBuilder.params(map).url(url).build()
                .execute(new MyStringCallback(id,listener,mDialog));


    }

    /***
     * 取消对应的网络请求
     * @param id  网络请求的id
     */
    public static void  cancelHttp(int id){

        OkHttpUtils.getInstance().cancelTag(id);
    }

}
