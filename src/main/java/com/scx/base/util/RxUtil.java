package com.scx.base.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * Timers as Rx streams, delivered on the main thread.
 */
public class RxUtil {

    private RxUtil() {
    }

    /** Emits the milliseconds left, 0, once the given time has passed. */
    public static Observable<Long> rxCountDownMillisecond(long millis) {
        return Observable.timer(millis, TimeUnit.MILLISECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) {
                        return 0L;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
