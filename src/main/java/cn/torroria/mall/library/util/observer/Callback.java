package cn.torroria.mall.library.util.observer;

/**
 * What a {@link CommonSubscriber} hands its results to; only onNext must be written.
 */
public abstract class Callback<T> {

    public abstract void onNext(T value);

    public void onError(Throwable e) {
    }

    public void onCompleted() {
    }
}
