/*
 * Route to the product settlement page; its key array is empty and it declares no constructor, so
 * it carries no parameters.
 */
package com.torroria.common.router.ylgj.app;

import com.scx.base.router.RouterPath;

/**
 * 产品结算页
 */
public class AppSettlementRoute extends RouterPath<AppSettlementRoute> {
    public static final String PATH = "/app/insurance/_settlement_path";

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{};
    }
}
