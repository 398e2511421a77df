package com.scx.base.callback;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.scx.base.util.AppContextUtil;
import com.scx.base.net.exception.ApiException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Subscriber that only needs onNext. A failure is logged and shown to the user as a toast: the
 * server's message for a refused call, "请检查您的网络" when the server could not be reached or
 * answered with an HTTP error, otherwise the error's message. Subclasses that override onError
 * call super to keep this.
 */
public abstract class SimpleNextObserver<T> implements Observer<T> {

    private static final String TAG = "SimpleNextObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        Log.w(TAG, "request failed", e);
        showToast(messageOf(e));
    }

    @Override
    public void onComplete() {
    }

    /** The text a failure is shown with. */
    static String messageOf(Throwable e) {
        if (e instanceof ApiException) {
            return e.getMessage();
        }
        if (e instanceof IOException || e instanceof HttpException) {
            return "请检查您的网络";
        }
        return e == null ? null : e.getMessage();
    }

    private static void showToast(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContextUtil.getApp(), message, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
