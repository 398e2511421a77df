package com.torroria.ylgj.utils;

import android.content.pm.ApplicationInfo;

/**
 * Whether this is a development (debuggable) build.
 */
public class VersionUtil {

    private VersionUtil() {
    }

    public static boolean isDev() {
        AppContext context = AppContext.get();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
