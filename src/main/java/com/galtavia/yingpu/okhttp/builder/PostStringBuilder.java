package com.galtavia.yingpu.okhttp.builder;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.galtavia.yingpu.okhttp.request.RequestCall;

/**
 * POST with a string as the whole body. The app posts JSON strings, so the body is sent as
 * application/json.
 */
public class PostStringBuilder extends BaseRequestBuilder<PostStringBuilder> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    private String content;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(requestBuilder(url).post(RequestBody.create(MEDIA_TYPE_JSON, content)).build());
    }
}
