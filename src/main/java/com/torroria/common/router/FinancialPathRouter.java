/*
 * No constructor values and no keys: getPath returns the fixed PATH, so the finance page opens
 * with nothing passed.
 */
package com.torroria.common.router;

import com.scx.base.router.RouterPath;

/**
 * Route to the finance page (FinancialPageActivity).
 */
public class FinancialPathRouter extends RouterPath<FinancialPathRouter> {
    public static final String PATH = "/app/finacial_path_page";

    @Override
    public String getPath() {
        return PATH;
    }
}
