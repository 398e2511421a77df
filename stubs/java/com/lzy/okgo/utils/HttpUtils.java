package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the OkGo stand-in (com.lzy.okgo.utils.HttpUtils): runs work on the main thread.
 */
public final class HttpUtils {

    private HttpUtils() {
    }

    /** Posts runnable to the main thread; posts run in the order given. */
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
