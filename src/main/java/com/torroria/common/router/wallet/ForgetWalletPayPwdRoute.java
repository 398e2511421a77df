package com.torroria.common.router.wallet;

import com.scx.base.router.RouterPath;

/**
 * Route to the first step of resetting a forgotten pay password
 * (ForgetPwdStepFirstOfNormalActivity).
 */
public class ForgetWalletPayPwdRoute extends RouterPath<ForgetWalletPayPwdRoute> {
    public static final String PATH = "/wallet/pwd/forget_pay_pwd_path";

    @Override
    public String getPath() {
        return PATH;
    }
}
