/*
 * Drives the withdrawal screen in Robolectric against WalletTestServer. The account gets a bound
 * card with 30 recharged from it, a pay password and certification, and then the test opens 提现
 * from the wallet and makes three tries on one page. Two helpers type an amount and press next,
 * and fill the pay password dialog. Each server answer is awaited with until and checked by its
 * toast and the balance.
 */
package cn.torroria.wallet.ui.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import cn.torroria.wallet.R;
import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.ui.WalletMainActivity;
import cn.torroria.wallet.widget.PayPasswordDialog;

import com.torroria.hzd.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Withdrawing to the bound card from the wallet's 提现, against the server stand-in: an amount over
 * the balance is refused before the pay password is asked, a wrong pay password is refused with
 * the server's message, and the right one takes the amount from the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalPresenterTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Types the amount and presses next, then idles the main looper so the toast or the password
     * dialog is there before the test looks.
     */
    private static void withdraw(WithdrawalActivity page, String amount) {
        ((EditText) page.findViewById(R.id.et_money)).setText(amount);
        page.findViewById(R.id.tv_next).performClick();
        Screens.idle();
    }

    /**
     * Fails unless the latest dialog is a showing pay password dialog, so a missing prompt fails
     * here, not on a null view.
     */
    private static void typePassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayPasswordDialog && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_pay_password_input)).setText(password);
    }

    @Test
    public void aWithdrawalFromTheWalletIsTakenFromTheBalance() throws Exception {
        WalletTestServer wallet = WalletTestServer.signedIn();
        String cardTel = WalletTestServer.newTel();
        wallet.recharge(wallet.bindCard(cardTel), cardTel, "30");
        wallet.setPayPassword("246810");
        wallet.certify();
        WalletMainActivity home = WalletTestServer.openWallet();
        home.findViewById(R.id.tv_tx).performClick();
        Screens.idle();
        WithdrawalActivity page = Screens.next(WithdrawalActivity.class);
        // The page is ready once its card has loaded and the pick-a-card prompt is gone.
        WalletTestServer.until("the card", () -> Screens.find(page.getWindow().getDecorView(), "请选择银行卡") == null);
        // 30.01 is one cent over the 30 balance.
        withdraw(page, "30.01");
        assertEquals("您提现的余额不足", Screens.toast());
        // The over-balance amount is refused before any pay password dialog is shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayPasswordDialog);

        withdraw(page, "12.5");
        typePassword("000000");
        WalletTestServer.until("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        // A wrong password keeps the page open and takes nothing.
        assertEquals("30.00", wallet.balance());

        withdraw(page, "12.5");
        typePassword("246810");
        WalletTestServer.until("the withdrawal", page::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // 30 - 12.5 = 17.50.
        assertEquals("17.50", wallet.balance());
    }
}
