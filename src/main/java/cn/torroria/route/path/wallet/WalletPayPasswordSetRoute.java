package cn.torroria.route.path.wallet;

import com.scx.base.router.RouterPath;

/**
 * Route to setting the wallet pay password: whether it is a change of an existing one, and the type
 * (0 first setting, 1 after re-binding a card). That screen is not in this tree, so no route table
 * holds the path.
 */
public class WalletPayPasswordSetRoute extends RouterPath<WalletPayPasswordSetRoute> {
    public static final String PATH = "/wallet/pwd/pay_pwd_set_path";

    public WalletPayPasswordSetRoute(boolean isModify, int type) {
        super(isModify, type);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"IS_MODIFY", "TYPE"};
    }
}
