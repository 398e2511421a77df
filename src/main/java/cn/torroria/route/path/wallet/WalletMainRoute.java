/*
 * Gives the wallet home its router path; it takes no constructor arguments, so only getPath is
 * overridden.
 */
package cn.torroria.route.path.wallet;

import com.scx.base.router.RouterPath;

/**
 * Route to the wallet home (WalletMainActivity).
 */
public class WalletMainRoute extends RouterPath<WalletMainRoute> {
    public static final String PATH = "/wallet/wallet_main";

    @Override
    public String getPath() {
        return PATH;
    }
}
