package com.torroria.ylgj.ui.order;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route found by the route search on the 2D map: the path as one line, a start
 * marker, an end marker (at the arrive point when one is set, else at the search's target), and,
 * when node icons are shown, a marker at each step and each pass-through point. zoomToSpan moves
 * the camera so the whole route is in view.
 */
public class DrivingRouteOverlay {

    private static final int ROUTE_COLOR = Color.parseColor("#537EDC");
    private static final int SPAN_PADDING = 50;

    private final AMap mMap;
    private final DrivePath mPath;
    private final LatLng mStart;
    private final LatLng mTarget;
    private final List<LatLonPoint> mThroughPoints;
    private LatLng mEnd;
    private boolean mNodeIconVisible = true;
    private float mRouteWidth = 18f;

    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mLines = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint target,
                               List<LatLonPoint> throughPoints) {
        mMap = map;
        mPath = path;
        mStart = toLatLng(start);
        mTarget = toLatLng(target);
        mThroughPoints = throughPoints == null ? new ArrayList<LatLonPoint>() : throughPoints;
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return p == null ? null : new LatLng(p.getLatitude(), p.getLongitude());
    }

    /** The point the end marker goes on, in place of the search's target. */
    public void setEndPoint(LatLonPoint endPoint) {
        mEnd = toLatLng(endPoint);
    }

    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
    }

    public void setRouteWidth(float width) {
        mRouteWidth = width;
    }

    /** The route's points in order: start, every step's line, then the target. */
    private List<LatLng> routePoints() {
        List<LatLng> points = new ArrayList<>();
        if (mStart != null) {
            points.add(mStart);
        }
        if (mPath != null && mPath.getSteps() != null) {
            for (DriveStep step : mPath.getSteps()) {
                if (step.getPolyline() == null) {
                    continue;
                }
                for (LatLonPoint p : step.getPolyline()) {
                    points.add(toLatLng(p));
                }
            }
        }
        if (mTarget != null) {
            points.add(mTarget);
        }
        return points;
    }

    public void addToMap() {
        List<LatLng> points = routePoints();
        if (points.size() > 1) {
            mLines.add(mMap.addPolyline(new PolylineOptions().addAll(points).width(mRouteWidth).color(ROUTE_COLOR)));
        }
        if (mNodeIconVisible) {
            if (mPath != null && mPath.getSteps() != null) {
                for (DriveStep step : mPath.getSteps()) {
                    if (step.getPolyline() == null || step.getPolyline().isEmpty()) {
                        continue;
                    }
                    mMarkers.add(mMap.addMarker(new MarkerOptions()
                            .position(toLatLng(step.getPolyline().get(0)))
                            .title(step.getInstruction())
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
                }
            }
            for (LatLonPoint p : mThroughPoints) {
                mMarkers.add(mMap.addMarker(new MarkerOptions().position(toLatLng(p))
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE))));
            }
        }
        if (mStart != null) {
            mMarkers.add(mMap.addMarker(new MarkerOptions().position(mStart).title("起点")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        }
        LatLng end = mEnd != null ? mEnd : mTarget;
        if (end != null) {
            mMarkers.add(mMap.addMarker(new MarkerOptions().position(end).title("终点")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
        }
    }

    /** Takes off everything this overlay drew. */
    public void removeFromMap() {
        for (Marker m : mMarkers) {
            m.remove();
        }
        mMarkers.clear();
        for (Polyline l : mLines) {
            l.remove();
        }
        mLines.clear();
    }

    /** Moves the camera so the route, its end point and its pass-through points are all in view. */
    public void zoomToSpan() {
        List<LatLng> points = routePoints();
        if (mEnd != null) {
            points.add(mEnd);
        }
        for (LatLonPoint p : mThroughPoints) {
            points.add(toLatLng(p));
        }
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng p : points) {
            b.include(p);
        }
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), SPAN_PADDING));
    }
}
