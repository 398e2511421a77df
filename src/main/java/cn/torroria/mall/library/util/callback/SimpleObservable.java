package cn.torroria.mall.library.util.callback;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that needs only onNext: subscription and completion are ignored and an error is
 * logged. Subclasses that handle errors call super.onError first.
 */
public abstract class SimpleObservable<T> implements Observer<T> {

    private static final String TAG = "SimpleObservable";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
