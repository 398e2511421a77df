package com.torroria.ylgj.utils;

/**
 * Tells repeated taps apart: isFastClick() is true when the previous call was less than half a
 * second ago.
 */
public class ClickUtils {

    private static final long MIN_DELAY_MS = 500;
    private static long sLastClick;

    private ClickUtils() {
    }

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClick < MIN_DELAY_MS;
        sLastClick = now;
        return fast;
    }
}
