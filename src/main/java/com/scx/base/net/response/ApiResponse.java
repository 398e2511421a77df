package com.scx.base.net.response;

import android.support.annotation.Nullable;

import com.scx.base.net.ApiModel;
import com.scx.base.net.exception.ApiException;
import com.scx.base.net.exception.EmptyResponseApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Subscriber that hands each outcome of a request to one callback. A reply counts as success
 * unless it is an envelope whose state is not success; then the callback gets the reply, its state
 * and an ApiException with the server's message. A failed request gives its error; a stream that
 * ends without a reply gives an EmptyResponseApiException.
 */
public abstract class ApiResponse<T> implements Observer<T> {

    private boolean mGotResult;

    public abstract void onResult(boolean success, @Nullable T result, @Nullable Object extra,
                                  @Nullable Throwable error);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        mGotResult = true;
        if (t instanceof ApiModel && !((ApiModel) t).isSuccess()) {
            ApiModel model = (ApiModel) t;
            onResult(false, t, model.getState(), new ApiException(model.getMessage()));
        } else {
            onResult(true, t, null, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        mGotResult = true;
        onResult(false, null, null, e);
    }

    @Override
    public void onComplete() {
        if (!mGotResult) {
            mGotResult = true;
            onResult(false, null, null, new EmptyResponseApiException());
        }
    }
}
