package com.torroria.hzd.host;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's location device under AMap's client. The served SDK waits for satellites and cell
 * towers that the host doesn't have, so it never answers; this answers each startLocation as a
 * device would, on the main thread: with the device's last fix (Android's LocationManager, GPS
 * first, as the host sets it: TestApp puts it at hzd.device.location), with its address as AMap
 * gives it (the province, city and district of the app's region data nearest the fix, through
 * AMapWebService), or with AMap's failure code when the device has none.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    private Context context;
    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
        this.context = context.getApplicationContext();
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        final AMapLocationListener to = listener;
        final AMapLocation fix = locate();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (to != null) {
                    to.onLocationChanged(fix);
                }
            }
        });
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location device = manager.getLastKnownLocation(provider);
            if (device != null) {
                AMapLocation fix = new AMapLocation(device);
                fix.setLocationType(LocationManager.GPS_PROVIDER.equals(provider)
                        ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_WIFI);
                AMapWebService.Place at = AMapWebService.nearest(context, device.getLatitude(), device.getLongitude());
                fix.setCountry("中国");
                fix.setProvince(at.province);
                fix.setCity(at.city);
                fix.setDistrict(at.district);
                fix.setAddress(at.address());
                return fix;
            }
        }
        AMapLocation failed = new AMapLocation("");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        failed.setErrorInfo("定位失败，设备没有位置");
        return failed;
    }
}
