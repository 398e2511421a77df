package cn.torroria.mall.library.util.observer;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that passes the value, the error and the completion on to a {@link Callback}.
 */
public class CommonSubscriber<T> implements Observer<T> {

    private static final String TAG = "CommonSubscriber";

    private final Callback<T> mCallback;

    public CommonSubscriber(Callback<T> callback) {
        mCallback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
        mCallback.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        mCallback.onError(e);
    }

    @Override
    public void onComplete() {
        mCallback.onCompleted();
    }
}
