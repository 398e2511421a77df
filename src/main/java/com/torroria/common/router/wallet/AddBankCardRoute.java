package com.torroria.common.router.wallet;

import com.scx.base.router.RouterPath;

/**
 * Route to binding a bank card (AddBankCardActivity); reset true when the card is bound to reset
 * the pay password.
 */
public class AddBankCardRoute extends RouterPath<AddBankCardRoute> {
    public static final String PATH = "/wallet/bank_card/add_bank_card_path";

    public AddBankCardRoute() {
    }

    public AddBankCardRoute(boolean reset) {
        super(reset);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"reset"};
    }
}
