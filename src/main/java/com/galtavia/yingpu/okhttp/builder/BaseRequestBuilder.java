package com.galtavia.yingpu.okhttp.builder;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The setters shared by the request builders. Each returns the concrete builder T, so a chain such
 * as post().tag(id).url(url).addFile(...) keeps the type of the builder it started with.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequestBuilder<T extends BaseRequestBuilder<T>> extends OkHttpRequestBuilder {

    @Override
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @Override
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    @Override
    public T params(Map<String, String> params) {
        this.params = params;
        return (T) this;
    }

    @Override
    public T addParams(String key, String val) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return (T) this;
    }

    @Override
    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    @Override
    public T addHeader(String key, String val) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return (T) this;
    }

    /** A request builder with the url, tag and headers set; the subclass adds the method and body. */
    protected Request.Builder requestBuilder(String url) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            builder.headers(Headers.of(headers));
        }
        return builder;
    }
}
