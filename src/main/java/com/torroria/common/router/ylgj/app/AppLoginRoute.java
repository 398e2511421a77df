/*
 * Route to the login page that supplies only its path and is built through the implicit
 * no-argument constructor.
 */
package com.torroria.common.router.ylgj.app;

import com.scx.base.router.RouterPath;

/**
 * 登录页
 */
public class AppLoginRoute extends RouterPath<AppLoginRoute> {
    public static final String PATH = "/app/login_path";

    @Override
    public String getPath() {
        return PATH;
    }
}
