package cn.torroria.route.path.wallet;

import com.scx.base.router.RouterPath;

/**
 * Route to the wallet's list of bound bank cards. That screen is not in this tree, so no route
 * table holds the path.
 */
public class WalletBankCardListRoute extends RouterPath<WalletBankCardListRoute> {
    public static final String PATH = "/wallet/bank_card/bank_card_list_path";

    @Override
    public String getPath() {
        return PATH;
    }
}
