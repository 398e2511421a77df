package com.torroria.publish.utlis;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Locates the device with AMap for the publish screens: init prepares a client, getCurrentLocation
 * starts it and reports each valid fix, destroy stops and releases it.
 */
public class GDLocationUtil {

    private static final String TAG = "GDLocationUtil";

    private static AMapLocationClient sClient;

    private GDLocationUtil() {
    }

    /** Prepares the client; a later call keeps the one there is. */
    public static synchronized void init(Context context) {
        if (sClient != null || context == null) {
            return;
        }
        try {
            AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            option.setInterval(2000);
            client.setLocationOption(option);
            sClient = client;
        } catch (RuntimeException e) {
            Log.w(TAG, "location is not available", e);
        }
    }

    /** Starts locating; the listener gets every valid fix until destroy(). */
    public static synchronized void getCurrentLocation(final MyLocationListener listener) {
        if (sClient == null) {
            return;
        }
        sClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null && location.getErrorCode() == 0 && listener != null) {
                    SavaLocationUtils.aMapLocation = location;
                    listener.result(location);
                }
            }
        });
        sClient.startLocation();
    }

    /** Stops and releases the client. */
    public static synchronized void destroy() {
        if (sClient != null) {
            sClient.stopLocation();
            sClient.onDestroy();
            sClient = null;
        }
    }

    /** Told each fix. */
    public interface MyLocationListener {
        void result(AMapLocation location);
    }
}
