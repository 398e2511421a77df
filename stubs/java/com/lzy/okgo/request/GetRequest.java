package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * Part of the OkGo stand-in (com.lzy.okgo.request.GetRequest): an HTTP GET.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder method(okhttp3.Request.Builder builder) {
        return builder.get();
    }
}
