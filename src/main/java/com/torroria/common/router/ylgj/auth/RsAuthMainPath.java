package com.torroria.common.router.ylgj.auth;

import com.scx.base.router.RouterPath;

/**
 * Route to choosing how to get certified (AuthMainPage).
 */
public class RsAuthMainPath extends RouterPath<RsAuthMainPath> {
    public static final String PATH = "/rs/router/ylgj/auth/RsAuth";

    @Override
    public String getPath() {
        return PATH;
    }
}
