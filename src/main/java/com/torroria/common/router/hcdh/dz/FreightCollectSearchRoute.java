/*
 * The no-argument form sends no "shipperId" extra; the String form puts the given id under that
 * one key.
 */
package com.torroria.common.router.hcdh.dz;

import com.scx.base.router.RouterPath;

/**
 * Route to picking a freight-collection payee (CPersionListActivity), optionally for a shipper.
 */
public class FreightCollectSearchRoute extends RouterPath<FreightCollectSearchRoute> {
    public static final String PATH = "/feright_collect/freight_collect_route_search";

    public FreightCollectSearchRoute() {
    }

    /**
     * The id is passed as given, with no check for null or empty.
     */
    public FreightCollectSearchRoute(String shipperId) {
        super(shipperId);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"shipperId"};
    }
}
