package cn.torroria.wallet.ui.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.torroria.wallet.WalletTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Checking the pay password against the server stand-in, whose answer for this call is the legacy
 * envelope (state 1 matches): no password set, a wrong one and the right one.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckPasswordPresenterTest {

    @Test
    public void onlyTheWalletsPasswordMatches() throws Exception {
        WalletTestServer wallet = WalletTestServer.signedIn();
        CheckView view = new CheckView();
        CheckPasswordPresenter presenter = new CheckPasswordPresenter(view);

        presenter.checkPwd("123456", "1");
        WalletTestServer.until("the answer", () -> view.matched != null);
        assertFalse(view.matched);
        assertEquals("未设置支付密码", view.result);

        wallet.setPayPassword("908172");
        view.matched = null;
        presenter.checkPwd("123456", "1");
        WalletTestServer.until("the answer", () -> view.matched != null);
        assertFalse(view.matched);
        assertEquals("支付密码错误", view.result);

        view.matched = null;
        presenter.checkPwd("908172", "1");
        WalletTestServer.until("the answer", () -> view.matched != null);
        assertTrue(view.matched);
        presenter.destroy();
    }

    static class CheckView extends WalletTestServer.FakeScreen implements CheckPasswordContract.V {
        Boolean matched;
        Object result;

        @Override
        public void checkPwdResult(boolean state, Object result) {
            matched = state;
            this.result = result;
        }
    }
}
