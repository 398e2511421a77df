package com.torroria.common.router.wallet;

import com.scx.base.router.RouterPath;

/**
 * Route to topping up the wallet (RechargeNewActivity).
 */
public class RechargeNewRoute extends RouterPath<RechargeNewRoute> {
    public static final String PATH = "/recharge/recharge_bank_w_recharge";

    @Override
    public String getPath() {
        return PATH;
    }
}
