package com.torroria.common.router.hcdh.app;

import com.scx.base.router.RouterPath;

/**
 * Route to the insurance list of the other app type (HCDH), shown after paying an insurance there.
 * That screen is not in this tree, so no route table holds the path.
 */
public class HCDHAppInsuranceListRoute extends RouterPath<HCDHAppInsuranceListRoute> {
    public static final String PATH = "/hcdh/app/insurance_list_path";

    @Override
    public String getPath() {
        return PATH;
    }
}
