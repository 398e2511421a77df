/*
 * Takes no values: getPath returns the fixed PATH and no key is named, so the screen opens with no
 * extras.
 */
package com.torroria.common.router.ylgj.auth;

import com.scx.base.router.RouterPath;

/**
 * Route to company certification (CompanyAutoAuthActivity).
 */
public class RsCompanyAuthPath extends RouterPath<RsCompanyAuthPath> {
    public static final String PATH = "/rs/router/ylgj/auth/companyAuth";

    @Override
    public String getPath() {
        return PATH;
    }
}
