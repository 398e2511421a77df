package com.torroria.common.router;

import com.scx.base.router.RouterPath;

/**
 * Route to the login screen of the user centre (usercenter LoginActivity).
 */
public class LoginActivityRouter extends RouterPath<LoginActivityRouter> {
    public static final String PATH = "/usercenter/login_activity";

    @Override
    public String getPath() {
        return PATH;
    }
}
