/*
 * Like the company route it carries no values; only the PATH string differs, ending in privateAuth
 * instead of companyAuth.
 */
package com.torroria.common.router.ylgj.auth;

import com.scx.base.router.RouterPath;

/**
 * Route to personal certification (PersonalAuthActivity).
 */
public class RsPrivateAuthPath extends RouterPath<RsPrivateAuthPath> {
    public static final String PATH = "/rs/router/ylgj/auth/privateAuth";

    @Override
    public String getPath() {
        return PATH;
    }
}
