/*
 * Route to the insurance purchase page, whose single constructor value is carried under the key
 * insuranceInfo.
 */
package com.torroria.common.router.ylgj.app;

import com.scx.base.router.RouterPath;

/**
 * 投保页
 */
public class AppBuyInsuranceRoute extends RouterPath<AppBuyInsuranceRoute> {
    public static final String PATH = "/app/insurance/buy_insurance_path";

    @Override
    public String getPath() {
        return PATH;
    }

    /**
     * The value is named bidId here, but it is matched by position to the only key, insuranceInfo.
     */
    public AppBuyInsuranceRoute(String bidId) {
        super(bidId);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"insuranceInfo"};
    }
}
