/*
 * Route to the car detail page, with named keys for the car, flag and order parameters and four
 * more string constants, ChooseCyz, Follow, Around and CarTeam, for callers to use.
 */
package com.torroria.common.router.ylgj.app;

import com.scx.base.router.RouterPath;

/**
 * 车辆详情页
 */
public class AppCarDetailPath extends RouterPath<AppCarDetailPath> {
    public static final String PATH = "/freight/publisher/carDetailPath";
    public static final String PARAMS_CAR_DETAILS_FLAG = "flag";
    public static final String PARAMS_CAR_DETAILS_CYZID = "cyzId";
    public static final String PARAMS_CAR_DETAILS_ORDER_ID = "orderId";
    public static final String ChooseCyz = "chooseCyz";
    public static final String Follow = "follow";
    public static final String Around = "around";
    public static final String CarTeam = "carteam";

    @Override
    public String getPath() {
        return PATH;
    }

    /**
     * Arguments follow the key order below, so the first is the cyzId value, the second the flag
     * and the third the orderId.
     */
    public AppCarDetailPath(Object... obj) {
        super(obj);
    }

    @Override
    public String[] getParamsKeyArray() {
        // The first three keys match the PARAMS_CAR_DETAILS constants, and their order decides
        // which constructor argument goes with each key.
        return new String[]{"cyzId", "flag", "orderId", "bidweight", "paytotal", "reqType", "listFreightBeansBean"};
    }

}
