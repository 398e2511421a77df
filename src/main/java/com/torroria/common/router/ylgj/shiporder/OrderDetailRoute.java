/*
 * The one constructor value lines up with the one key, so the order id reaches the screen as
 * ORDER_ID.
 */
package com.torroria.common.router.ylgj.shiporder;

import com.scx.base.router.RouterPath;

/**
 * Route to an order's detail (OrderDetailMainActivity) by the order id.
 */
public class OrderDetailRoute extends RouterPath<OrderDetailRoute> {
    /**
     * A different screen from OderDetailRouter, which uses its own path and the key "id".
     */
    public static final String PATH = "/shiporder/order_detail/path";

    public OrderDetailRoute(String orderId) {
        super(orderId);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"ORDER_ID"};
    }
}
