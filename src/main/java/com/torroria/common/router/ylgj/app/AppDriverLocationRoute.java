/*
 * Route to the driver's real-time location page, taking values that are matched by position to the
 * keys in getParamsKeyArray.
 */
package com.torroria.common.router.ylgj.app;

import com.scx.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * 司机实时位置页
 */
public class AppDriverLocationRoute extends RouterPath<AppDriverLocationRoute> implements PathConstants {
    public static final String PATH = "/app/driver/driver_location_path";

    public AppDriverLocationRoute(Object... obj) {
        super(obj);
    }

    @Override
    public String[] getParamsKeyArray() {
        // The key order is CYZ_ID, TELEPHONE_NUMBER, ORDER_ID and then state, so constructor
        // arguments must follow it.
        return new String[]{"CYZ_ID", "TELEPHONE_NUMBER", "ORDER_ID", "state"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
