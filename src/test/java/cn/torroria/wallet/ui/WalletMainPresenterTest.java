package cn.torroria.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.model.WalletDetailsResult;

import com.torroria.hzd.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The wallet home's data through WalletMainPresenter and WalletDataController, against the server
 * stand-in: a refused wallet leaves the balance and the pay-password and card gates shut; a new
 * wallet shows 0.00 with both gates shut; Mine → 我的支付 shows a funded one's balance and its
 * latest records, newest first, and opens both gates.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletMainPresenterTest {

    private WalletMainPresenter presenter;

    @After
    public void tearDown() {
        Screens.closeAll();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Test
    public void aRefusedWalletKeepsTheGatesShut() throws Exception {
        WalletTestServer.signedIn();
        WalletTestServer.signIn("no-such-user");
        MainView view = new MainView();
        presenter = new WalletMainPresenter(view);
        presenter.getWalletInfo();
        presenter.getBankCardList();
        WalletTestServer.until("the card list", () -> view.hasCard != null);
        assertNull(view.balance);
        assertFalse(WalletMainPresenter.hasPassword());
        assertFalse(WalletMainPresenter.checkHasBindCard());
    }

    @Test
    public void aNewWalletShowsNothingAndKeepsTheGatesShut() throws Exception {
        WalletTestServer.signedIn();
        MainView view = new MainView();
        presenter = new WalletMainPresenter(view);
        presenter.getWalletInfo();
        presenter.getData(1);
        WalletTestServer.until("the balance and records", () -> view.balance != null && view.records != null);
        assertEquals("0.00", view.balance);
        assertFalse(view.records);
        assertFalse(WalletMainPresenter.hasPassword());
        assertFalse(WalletMainPresenter.checkHasBindCard());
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
        assertTrue(WalletMainPresenter.hasPassword());
        assertTrue(WalletMainPresenter.checkHasBindCard());
    }

    static class MainView extends WalletTestServer.FakeScreen implements WalletMainContract.V {
        String balance;
        Boolean records;
        List<WalletDetailsResult.DataBean> rows;
        Boolean hasCard;

        @Override
        public void setBalanceText(String balanceText) {
            balance = balanceText;
        }

        @Override
        public void setRechargeText(String rechargeText) {
        }

        @Override
        public void getDataResult(boolean isSuccess, List<WalletDetailsResult.DataBean> datas, Object withdrawalConfig) {
            records = isSuccess;
            rows = datas;
        }

        @Override
        public void getBankCardListResult(boolean isBankCard) {
            hasCard = isBankCard;
        }
    }
}
