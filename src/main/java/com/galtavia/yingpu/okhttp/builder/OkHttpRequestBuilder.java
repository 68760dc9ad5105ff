/*
 * Abstract base for fluent request builders: subclasses keep the URL, tag, headers and form
 * parameters in the shared protected fields. Each setter returns a builder so calls can be
 * chained, and build produces the RequestCall that is then executed.
 */
package com.galtavia.yingpu.okhttp.builder;

import com.galtavia.yingpu.okhttp.request.RequestCall;

import java.util.Map;

public  abstract class  OkHttpRequestBuilder
{

    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;

    public abstract OkHttpRequestBuilder url(String url);

    public abstract OkHttpRequestBuilder tag(Object tag);

    public abstract OkHttpRequestBuilder params(Map<String, String> params);

    public abstract OkHttpRequestBuilder addParams(String key, String val);

    public abstract OkHttpRequestBuilder headers(Map<String, String> headers);

    public abstract OkHttpRequestBuilder addHeader(String key, String val);

    public abstract RequestCall build();
}
