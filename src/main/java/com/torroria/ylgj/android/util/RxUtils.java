package com.torroria.ylgj.android.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Countdowns as observables: countdownSecond(n) emits n, n-1, ..., 0 a second apart (n at once) and
 * completes; countDownMillisecond(ms) emits 0 once after ms milliseconds and completes.
 */
public class RxUtils {

    private RxUtils() {
    }

    public static Observable<Integer> countdownSecond(final int seconds) {
        final int from = Math.max(seconds, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(from + 1)
                .map(tick -> from - tick.intValue());
    }

    public static Observable<Integer> countDownMillisecond(int milliseconds) {
        return Observable.timer(Math.max(milliseconds, 0), TimeUnit.MILLISECONDS)
                .map(tick -> 0);
    }
}
