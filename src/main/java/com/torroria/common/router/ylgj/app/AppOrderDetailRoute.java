/*
 * Route to the order detail page that carries a single order id.
 */
package com.torroria.common.router.ylgj.app;

import com.scx.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * 订单明细页
 */
public class AppOrderDetailRoute extends RouterPath<AppOrderDetailRoute> implements PathConstants{
    public static final String PATH = "/app/order/order_detail_path";

    /**
     * The order id is stored under the key bidId, so it is found there and not under any key named
     * for orders.
     */
    public AppOrderDetailRoute(String orderId) {
        super(orderId);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"bidId"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
