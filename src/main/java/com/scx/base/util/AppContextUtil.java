package com.scx.base.util;

import android.app.Application;

/**
 * The running application, for code that has no context of its own (toasts of failed requests,
 * the stored user). It is asked of the system each time, so it is never a stale one.
 */
public class AppContextUtil {

    private AppContextUtil() {
    }

    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
