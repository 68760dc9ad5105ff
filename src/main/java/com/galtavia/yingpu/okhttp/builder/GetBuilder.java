/*
 * Builds a GET call. With no params the url is used as is; otherwise each param is appended as an
 * encoded query pair in map order, so a=1 and b=2 turn .../list into .../list?a=1&b=2.
 */
package com.galtavia.yingpu.okhttp.builder;

import android.net.Uri;

import com.galtavia.yingpu.okhttp.request.RequestCall;

import java.util.Map;

/**
 * GET request; params, if any, are appended to the url as a query.
 */
public class GetBuilder extends BaseRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        String fullUrl = url;
        if (params != null && !params.isEmpty()) {
            // buildUpon keeps any query already in the url, and the new pairs go after it.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            fullUrl = builder.build().toString();
        }
        return new RequestCall(requestBuilder(fullUrl).get().build());
    }
}
