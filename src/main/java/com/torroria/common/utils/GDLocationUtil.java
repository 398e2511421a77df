package com.torroria.common.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Keeps the device located with AMap from the start of the app, so screens can use the last fix.
 */
public class GDLocationUtil {

    private static final String TAG = "GDLocationUtil";

    private static AMapLocationClient sClient;
    private static volatile AMapLocation sLastLocation;

    private GDLocationUtil() {
    }

    /** Starts locating every two seconds; a later call keeps the running client. */
    public static synchronized void init(Context context) {
        if (sClient != null) {
            return;
        }
        try {
            AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(2000);
            client.setLocationOption(option);
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location != null && location.getErrorCode() == 0) {
                        sLastLocation = location;
                    }
                }
            });
            client.startLocation();
            sClient = client;
        } catch (RuntimeException e) {
            Log.w(TAG, "location is not available", e);
        }
    }

    /** The last valid fix, or null before the first one. */
    public static AMapLocation getLastLocation() {
        return sLastLocation;
    }
}
