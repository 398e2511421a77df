package com.torroria.usercenter.router;

import com.scx.base.router.RouterPath;

/**
 * Route to invite-code registration (InvateCodeActivity) with the phone number to register under
 * "tel".
 */
public class InvateCodeRegisterRouter extends RouterPath<InvateCodeRegisterRouter> {
    public static final String PATH = "/usercenter/invate_code_register";

    public InvateCodeRegisterRouter(String tel) {
        super(tel);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"tel"};
    }
}
