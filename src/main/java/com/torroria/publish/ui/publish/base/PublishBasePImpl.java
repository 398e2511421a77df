/*
 * Locates the device at most once, while no fix is cached, and shares the place with every
 * registered listener. getLocation either delivers the cached place at once or starts one AMap
 * lookup, with mLocating turning away further calls while it runs. The first valid fix is copied
 * into a SelectLocationModel, cached and delivered, and the location client is destroyed. A failed
 * fix leaves nothing cached, so a later call tries again.
 */
package com.torroria.publish.ui.publish.base;

import com.amap.api.location.AMapLocation;
import com.scx.base.p.BasePImpl;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.publish.utlis.GDLocationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the publish host: locates the device once (AMap) and hands the place to every page
 * listening, and to pages that listen later.
 */
public class PublishBasePImpl extends BasePImpl<PublishBaseContract.V> implements PublishBaseContract.P {

    /**
     * Null and duplicate listeners are ignored; delivery follows the order of adding.
     */
    private final List<PublishLocationResultListener> mListeners = new ArrayList<>();
    /**
     * Never cleared once set, so later calls deliver without locating again.
     */
    private SelectLocationModel mLocation;
    private boolean mLocating;

    public PublishBasePImpl(PublishBaseContract.V v) {
        super(v);
    }

    @Override
    public void addLocationResultListener(PublishLocationResultListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void getLocation() {
        if (mLocation != null) {
            deliver();
            return;
        }
        // A listener added while a lookup is running still gets its result, because deliver walks
        // the whole list.
        if (mLocating || getContext() == null) {
            return;
        }
        mLocating = true;
        GDLocationUtil.init(getContext());
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                mLocating = false;
                // The client repeats every 2000 ms, so it is destroyed on the first answer to stop
                // further fixes.
                GDLocationUtil.destroy();
                if (location == null || location.getErrorCode() != 0) {
                    return;
                }
                SelectLocationModel model = new SelectLocationModel();
                model.setProvince(location.getProvince());
                model.setCity(location.getCity());
                model.setArea(location.getDistrict());
                model.setCode(location.getAdCode());
                model.setLat(location.getLatitude());
                model.setLon(location.getLongitude());
                mLocation = model;
                deliver();
            }
        });
    }

    private void deliver() {
        // Iterates a copy so that a listener which adds listeners during delivery does not break
        // the loop.
        for (PublishLocationResultListener l : new ArrayList<>(mListeners)) {
            l.getLocationResult(mLocation);
        }
    }

    @Override
    public void destroy() {
        mListeners.clear();
        GDLocationUtil.destroy();
        super.destroy();
    }
}
