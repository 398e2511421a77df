package com.torroria.common.router.ylgj.shiporder;

import com.scx.base.router.RouterPath;

/**
 * Route to the orders screen (ShipOrderMainActivity), optionally with the mode and the tab to show.
 */
public class ShipOrderMainRoute extends RouterPath<ShipOrderMainRoute> {
    public static final String PATH = "/shiporder/main_path";

    public ShipOrderMainRoute() {
    }

    public ShipOrderMainRoute(String mode, int index) {
        super(mode, index);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"MODE", "INDEX"};
    }
}
