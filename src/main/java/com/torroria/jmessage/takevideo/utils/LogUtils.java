/*
 * Writes debug and error messages to Android's log under one fixed tag, and a null message is
 * logged as "null".
 */
package com.torroria.jmessage.takevideo.utils;

import android.util.Log;

/**
 * Log lines under one tag.
 */
public class LogUtils {

    private static final String TAG = "hzd";

    private LogUtils() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
