package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Part of the OkGo stand-in (com.lzy.okgo.callback.Callback): hears the course of a request.
 * convertResponse runs on a background thread, the others on the main thread.
 */
public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    /** Makes the result out of a successful response; throwing reports an error. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void downloadProgress(Progress progress);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
