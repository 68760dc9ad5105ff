/*
 * Runs one built request asynchronously and turns OkHttp's worker-thread results into
 * StringCallback calls on the main-thread Handler from OkHttpUtils. execute calls onBefore on the
 * caller's thread, wraps any request body in ProgressBody, and enqueues the call. A failure or a
 * non-2xx reply becomes onError, and a 2xx reply's text becomes onResponse.
 */
package com.galtavia.yingpu.okhttp.request;

import android.os.Handler;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.galtavia.yingpu.okhttp.callback.StringCallback;
import com.galtavia.yingpu.okhttp.utils.OkHttpUtils;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * One built request. execute runs it on OkHttp's threads and hands every callback to the main
 * thread: onBefore, inProgress while a body is uploaded, then onResponse or onError, and onAfter.
 * A request cancelled through its tag only gets onAfter.
 */
public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final StringCallback callback) {
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        // Unlike the other callbacks, onBefore runs synchronously on the thread that calls
        // execute, before the call is enqueued.
        callback.onBefore(request);
        Request sent = request;
        // A GET has no body, so it gets no progress reports.
        if (request.body() != null) {
            // The stored request is left unchanged. Only the copy that is sent carries the
            // progress wrapper.
            sent = request.newBuilder().method(request.method(), new ProgressBody(request.body(), callback, delivery)).build();
        }
        final Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(sent);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request r, IOException e) {
                deliver(delivery, callback, call, null, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // The unread body is closed before the error is raised. For example, a 404
                        // reply becomes onError with "response code 404".
                        response.body().close();
                        throw new IOException("request failed, response code " + response.code());
                    }
                    // string() reads the whole body on the worker thread, so only finished text
                    // crosses to the main thread. A read failure falls into the catch below.
                    deliver(delivery, callback, call, response.body().string(), null);
                } catch (IOException e) {
                    deliver(delivery, callback, call, null, e);
                }
            }
        });
    }

    private void deliver(Handler delivery, final StringCallback callback, final Call call,
                         final String body, final Exception e) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                // Cancellation is checked when the Runnable runs, so a result already posted is
                // dropped if its tag was cancelled in the meantime. onAfter runs either way.
                if (!call.isCanceled()) {
                    if (e == null) {
                        callback.onResponse(body);
                    } else {
                        callback.onError(request, e);
                    }
                }
                callback.onAfter();
            }
        });
    }

    /** Passes a request body through and reports the share written so far to inProgress. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final StringCallback callback;
        private final Handler delivery;

        ProgressBody(RequestBody body, StringCallback callback, Handler delivery) {
            this.body = body;
            this.callback = callback;
            this.delivery = delivery;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // With an unknown length (-1) or an empty body, total is not positive and no progress
            // is posted.
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Bytes are counted after they are passed on. Example: after 512 of 2048
                    // bytes, 0.25 is posted, and the last write posts 1.0.
                    super.write(source, byteCount);
                    written += byteCount;
                    if (total > 0) {
                        // Captured per write, so each Runnable reports the value from its own
                        // write.
                        final float progress = written * 1.0f / total;
                        delivery.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.inProgress(progress);
                            }
                        });
                    }
                }
            });
            body.writeTo(counting);
            // Pushes the wrapper's buffered bytes into the real sink. Without the flush, the tail
            // of the body could stay in the buffer.
            counting.flush();
        }
    }
}
