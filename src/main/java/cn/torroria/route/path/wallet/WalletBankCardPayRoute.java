package cn.torroria.route.path.wallet;

import com.scx.base.router.RouterPath;

/**
 * Route to paying a mall order by bank card, with the two values the mall's card-pay callback hands
 * over. That screen is not in this tree, so no route table holds the path.
 */
public class WalletBankCardPayRoute extends RouterPath<WalletBankCardPayRoute> {
    public static final String PATH = "/wallet/card_pay/bank_card_pay_path";

    public WalletBankCardPayRoute(String first, String second) {
        super(first, second);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"bankCardId", "totalAmount"};
    }
}
