/*
 * Gives one signed-in wallet a card, a recharge of 10 and a 3.5 withdrawal under a new pay
 * password on the test server, then reads the statement through the wallet page's dialogs. Each
 * tap opens a new dialog, so the test searches the latest dialog's decor view rather than the
 * fragment's.
 */
package com.torroria.ylgj.ui.me.mywallet;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.torroria.wallet.WalletTestServer;

/**
 * The old wallet's statement (its page has no caller, so it is opened as its own screen): 我的钱包 →
 * 钱包明细 lists the server's records with money in signed "+" and money out "-", each at its date,
 * and a record opens its details, money out as 出账金额.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWalletDialogFragmentTest {

    @Test
    public void theStatementSignsMoneyInAndOutAndDatesEachRecord() throws Exception {
        WalletTestServer wallet = WalletTestServer.signedIn();
        String cardTel = WalletTestServer.newTel();
        // The card number, its phone and the password set below are the ones the withdrawal
        // request sends.
        String bankNo = wallet.bindCard(cardTel);
        wallet.recharge(bankNo, cardTel, "10");
        wallet.setPayPassword("246810");
        WalletTestServer.post("pay/wallet/api/v1/withdraw", "{\"userId\":\"" + wallet.userId + "\",\"bankCardId\":\""
                + bankNo + "\",\"amount\":\"3.5\",\"password\":\"246810\"}");
        // The date of the first record the server lists, read straight from the API; the statement
        // must show this text unchanged.
        String when = ModulesServer.call("GET", "pay/walletDetail/api/v1/queryWalletTradeInfo?userId=" + wallet.userId, null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("tradeDate").getAsString();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyWalletDialogFragment page = new MyWalletDialogFragment();
        page.show(host.getSupportFragmentManager(), null);
        Screens.idle();
        page.getView().findViewById(R.id.tv_wallet_detail).performClick();
        Screens.idle();
        View statement = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // -3.50 is the 3.5 withdrawal and +10.00 the recharge of 10, each shown with two decimals
        // and a sign.
        until("the records", () -> Screens.find(statement, "-3.50") != null && Screens.find(statement, "+10.00") != null);
        assertNotNull(Screens.find(statement, when));

        // Tapping the money-out record opens its details in a further dialog, where the amount
        // appears unsigned as 3.50元.
        Screens.tap(statement, "-3.50");
        View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Screens.find(details, "出账金额"));
        assertNotNull(Screens.find(details, "3.50元"));
    }
}
