package com.torroria.common.router.ylgj.shiporder;

import com.scx.base.router.RouterPath;

/**
 * Route to a driver's page (DriverIntroduceActivity) by the driver's id, optionally with the mode
 * it is opened in (e.g. MODE_CAR_TEAM).
 */
public class DriverIntroduceRoute extends RouterPath<DriverIntroduceRoute> {
    public static final String PATH = "/shiporder/driver/driver_introduce_path";

    public DriverIntroduceRoute(String cyzId) {
        super(cyzId);
    }

    public DriverIntroduceRoute(String mode, String cyzId) {
        super(cyzId);
        putParams(new String[]{"MODE"}, mode);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"CYZ_ID"};
    }
}
