package com.torroria.common.router.ylgj.publish;

import com.scx.base.router.RouterPath;

/**
 * Route to setting freight collection for goods being published (FreightCollectTakeOrderActivity),
 * with the publish form's body.
 */
public class FreightCollectTakeOrderRoute extends RouterPath<FreightCollectTakeOrderRoute> {
    public static final String PATH = "/gpublish/publishSh/freight_collect_route_take_order";

    public FreightCollectTakeOrderRoute(Object... params) {
        super(params);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"publishModel", "reqId"};
    }
}
