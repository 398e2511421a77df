package com.torroria.usercenter.router;

import com.scx.base.router.RouterPath;

/**
 * Route to the SMS-code screen (VeriyLoginActivity) with the phone number ("phone") and the
 * server's hasRegisterd answer as a string ("isRegister": "2" a known number, "1" a new one).
 */
public class VeriyLoginActivityRouter extends RouterPath<VeriyLoginActivityRouter> {
    public static final String PATH = "/usercenter/VeriyLogin";

    public VeriyLoginActivityRouter(String phone, String isRegister) {
        super(phone, isRegister);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"phone", "isRegister"};
    }
}
