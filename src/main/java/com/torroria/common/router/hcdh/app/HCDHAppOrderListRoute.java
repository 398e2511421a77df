package com.torroria.common.router.hcdh.app;

import com.scx.base.router.RouterPath;

/**
 * Route to the order list of the other app type (HCDH), shown after paying a deposit there. That
 * screen is not in this tree, so no route table holds the path.
 */
public class HCDHAppOrderListRoute extends RouterPath<HCDHAppOrderListRoute> {
    public static final String PATH = "/hcdh/app/order_list_path";

    @Override
    public String getPath() {
        return PATH;
    }
}
