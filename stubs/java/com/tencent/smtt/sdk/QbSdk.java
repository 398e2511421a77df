package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Tencent X5 (TBS) browser core's start-up. The X5 core is a native renderer
 * downloaded onto a device, which this host cannot load: start-up finishes on the main thread
 * and reports that the X5 views are not available (onViewInitFinished(false)).
 */
public class QbSdk {

    /** The start-up callbacks. */
    public interface PreInitCallback {
        void onViewInitFinished(boolean x5Loaded);

        void onCoreInitFinished();
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
