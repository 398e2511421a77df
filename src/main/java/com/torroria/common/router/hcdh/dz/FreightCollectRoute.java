/*
 * The no-argument form passes no value, so the screen gets no "type" extra; the int form puts its
 * number under "type".
 */
package com.torroria.common.router.hcdh.dz;

import com.scx.base.router.RouterPath;

/**
 * Route to the freight-collection home (FreightCollectActivity), optionally with its list type.
 */
public class FreightCollectRoute extends RouterPath<FreightCollectRoute> {
    public static final String PATH = "/feright_collect/freight_collect_route_main";

    public FreightCollectRoute() {
    }

    /**
     * The int lines up with the one key; e.g. new FreightCollectRoute(1) sends type 1.
     */
    public FreightCollectRoute(int type) {
        super(type);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"type"};
    }
}
