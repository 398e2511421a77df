package com.scx.base.net.response;

import android.support.annotation.Nullable;

/**
 * A view that receives the outcome of a request: success, the data, the request's parameters, the
 * raw result and the error when it failed.
 */
public interface SResponseV<T> {
    void onResult(boolean success, @Nullable T data, @Nullable Object requestParams,
                  @Nullable Object result, @Nullable Throwable error);
}
