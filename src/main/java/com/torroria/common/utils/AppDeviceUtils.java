package com.torroria.common.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device facts sent to the server, such as the device's id at sign-in.
 */
public class AppDeviceUtils {

    private static final AppDeviceUtils INSTANCE = new AppDeviceUtils();

    private AppDeviceUtils() {
    }

    public static AppDeviceUtils getInstance() {
        return INSTANCE;
    }

    /** The device's Android id, empty when the system has none. */
    public String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
