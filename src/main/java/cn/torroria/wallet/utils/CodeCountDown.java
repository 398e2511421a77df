package cn.torroria.wallet.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The wait before an SMS code may be asked for again: ticks the seconds left once a second on the
 * main thread, then reports the end.
 */
public class CodeCountDown {

    /** Seconds to wait after a code was sent. */
    public static final int SECONDS = 60;

    private Disposable mDisposable;

    /** Told each second left (finished false) and at the end (finished true, 0). */
    public interface Listener {
        void onTick(boolean finished, long secondsLeft);
    }

    /** Starts the wait again from SECONDS. */
    public void start(final Listener listener) {
        cancel();
        listener.onTick(false, SECONDS);
        mDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        long left = SECONDS - tick - 1;
                        if (left > 0) {
                            listener.onTick(false, left);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        listener.onTick(true, 0);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        listener.onTick(true, 0);
                    }
                });
    }

    public void cancel() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
