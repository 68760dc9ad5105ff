/*
 * Receives a request's id with its response text or error message.
 */
package com.galtavia.yingpu.okhttp.listener;

public interface OkHttpListener  {

    void onComplete(int id, String json);
    void onException(int id, String info);
}
