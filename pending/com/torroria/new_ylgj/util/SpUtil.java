package com.torroria.new_ylgj.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torroria.ylgj.utils.AppContext;

/**
 * Reads the application's default preferences, the store that ylgj.android.util.SpUtils writes
 * (e.g. the splash advert's click target).
 */
public class SpUtil {

    private SpUtil() {
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.get());
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }
}
