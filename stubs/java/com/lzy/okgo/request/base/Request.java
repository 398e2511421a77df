package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * Part of the OkGo stand-in (com.lzy.okgo.request.base.Request): one HTTP request, sent through
 * okhttp3 by execute, which reports its course to a callback on the main thread.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    private final String mUrl;
    private Object mTag;

    protected Request(String url) {
        mUrl = url;
    }

    /** Marks the request, e.g. with its URL. */
    public R tag(Object tag) {
        mTag = tag;
        return (R) this;
    }

    /** Sets the method (and body) of the request. */
    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    /**
     * Sends the request in the background. The callback hears onStart now, then on the main
     * thread either onSuccess with what it made of the response, or onError; then onFinish.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = method(new okhttp3.Request.Builder().url(mUrl).tag(mTag)).build();
        } catch (RuntimeException e) {
            deliverError(callback, e);
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + mUrl);
                    }
                    final T body = callback.convertResponse(response);
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(Response.success(body));
                            callback.onFinish();
                        }
                    });
                } catch (Throwable t) {
                    deliverError(callback, t);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliverError(final Callback<T> callback, final Throwable error) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<T>error(error));
                callback.onFinish();
            }
        });
    }
}
