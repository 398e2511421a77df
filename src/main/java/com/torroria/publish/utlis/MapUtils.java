package com.torroria.publish.utlis;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;

/**
 * Distances between two places: along the earth's surface, or by road through AMap's route search.
 */
public class MapUtils {

    private static final double EARTH_RADIUS_M = 6378137.0;

    private MapUtils() {
    }

    /** The straight (great-circle) distance in metres between two places given in degrees. */
    public static double getDistance(double startLon, double startLat, double endLon, double endLat) {
        double lat1 = Math.toRadians(startLat);
        double lat2 = Math.toRadians(endLat);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(endLon - startLon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * Asks AMap for the driving route between the two places, each given longitude first (as
     * PublishPresenter hands them on); the listener gets the paths.
     */
    public static void getPathDistance(Context context, double startLng, double startLat, double endLng, double endLat,
                                       RouteSearch.OnRouteSearchListener listener) {
        try {
            RouteSearch search = new RouteSearch(context);
            search.setRouteSearchListener(listener);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(startLat, startLng), new LatLonPoint(endLat, endLng));
            search.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null, null, ""));
        } catch (Exception e) {
            // no route search on this device: the distance stays as it was
        }
    }
}
