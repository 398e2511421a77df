package com.torroria.publish.utlis;

import com.amap.api.location.AMapLocation;

/**
 * The last place the device was located at, kept for the publish form to start from.
 */
public class SavaLocationUtils {
    public static AMapLocation aMapLocation;

    private SavaLocationUtils() {
    }
}
