package cn.torroria.wallet.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.torroria.wallet.WalletTestServer;

import com.torroria.hzd.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet home through WalletMainPresenter and WalletDataController, against the server
 * stand-in: Mine → 我的支付 shows a funded wallet's balance and its latest records, newest first,
 * its buttons 充值, 提现 and 钱包明细, and opens the pay-password and card gates.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletMainPresenterTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void myPaymentsShowAFundedWalletsBalanceAndLatestRecords() throws Exception {
        WalletTestServer wallet = WalletTestServer.signedIn();
        wallet.certify();
        String cardTel = WalletTestServer.newTel();
        String bankNo = wallet.bindCard(cardTel);
        for (String amount : new String[]{"10", "20", "30", "40", "8.5"}) {
            wallet.recharge(bankNo, cardTel, amount);
        }
        wallet.setPayPassword("123456");
        View shown = WalletTestServer.openWallet().getWindow().getDecorView();
        WalletTestServer.until("the balance and records", () -> Screens.find(shown, "¥108.50") != null
                && Screens.find(shown, "+8.50") != null && Screens.find(shown, "银行卡") != null);
        assertTrue(Screens.find(shown, "+40.00") != null);
        assertNull("a page holds the latest four", Screens.find(shown, "+10.00"));
        for (String button : new String[]{"充值", "提现", "钱包明细"}) {
            assertNotNull(button, Screens.find(shown, button));
        }
        assertTrue(WalletMainPresenter.hasPassword());
        assertTrue(WalletMainPresenter.checkHasBindCard());
    }
}
