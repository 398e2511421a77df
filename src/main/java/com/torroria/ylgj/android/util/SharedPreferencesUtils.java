package com.torroria.ylgj.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torroria.ylgj.model.location.SaveLocation;

/**
 * Small values the screens keep between runs, in the preferences file "share_data": plain values
 * typed by their default (setParam/getParam), the picked position and the share picture's URL.
 */
public class SharedPreferencesUtils {

    private static final String FILE = "share_data";
    private static final String KEY_POSITION = "local_address";
    private static final String KEY_SHARE_URL = "share_url";

    private SharedPreferencesUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long (anything else as its text).
     */
    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Reads a value of the default's type, or the default when none is stored.
     */
    public static Object getParam(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void savePosition(Context context, SaveLocation location) {
        prefs(context).edit().putString(KEY_POSITION, new Gson().toJson(location)).apply();
    }

    /** The position last saved, or an empty one (no city, no coordinates) before any is saved. */
    public static SaveLocation getLocalAddress(Context context) {
        String json = prefs(context).getString(KEY_POSITION, null);
        return json == null ? new SaveLocation() : new Gson().fromJson(json, SaveLocation.class);
    }

    public static void saveShareUrl(Context context, String url) {
        prefs(context).edit().putString(KEY_SHARE_URL, url).apply();
    }

    public static String getShareUrl(Context context) {
        return prefs(context).getString(KEY_SHARE_URL, "");
    }
}
