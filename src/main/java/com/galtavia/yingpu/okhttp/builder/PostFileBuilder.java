/*
 * Builds a POST whose entire body is one file's bytes, labelled application/octet-stream. The url,
 * tag and headers come from the shared base builder.
 */
package com.galtavia.yingpu.okhttp.builder;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.galtavia.yingpu.okhttp.request.RequestCall;

import java.io.File;

/**
 * POST with the bytes of one file as the whole body.
 */
public class PostFileBuilder extends BaseRequestBuilder<PostFileBuilder> {

    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    /**
     * Must be set through file before build. The body reads the file when the request is written,
     * not here.
     */
    private File file;

    public PostFileBuilder file(File file) {
        this.file = file;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(requestBuilder(url).post(RequestBody.create(MEDIA_TYPE_STREAM, file)).build());
    }
}
