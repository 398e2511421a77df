/*
 * Drives the recharge screens in Robolectric against WalletTestServer. The account is set up on
 * the server first: certified, a card bound with its phone, 10 already recharged and a pay
 * password set. The test then taps through the screens and waits with until for each asynchronous
 * answer. Screens.next returns each newly started screen as its type, ShadowToast gives the
 * messages shown, and the server's balance shows what was credited.
 */
package cn.torroria.wallet.ui.recharge.bank_recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.ui.WalletMainActivity;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterPayWayDialog;
import cn.torroria.wallet.ui.recharge.bank_card.RechargeVerifiationActivity;

/**
 * Topping up the wallet: from the wallet's 充值, the amount typed goes to the pay centre as a
 * bank-card-only recharge, the bound card is picked, a wrong code credits nothing and the code sent
 * to the card's phone credits the wallet, and the screen closes; too small an amount is refused first, leaving the screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeNewActivityTest {

    /**
     * JUnit runs this after each test, passed or failed, so the screens the test opened are closed
     * before the next one.
     */
    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void theAmountTypedIsRechargedFromTheBoundCardWithItsCode() throws Exception {
        WalletTestServer wallet = WalletTestServer.signedIn();
        wallet.certify();
        String cardTel = WalletTestServer.newTel();
        String bankNo = wallet.bindCard(cardTel);
        // The wallet starts at 10, so a credit shows on top of it: 10 + 25.5 = 35.50, while a
        // refused code leaves 10.00.
        wallet.recharge(bankNo, cardTel, "10");
        wallet.setPayPassword("123456");
        WalletMainActivity home = WalletTestServer.openWallet();
        home.findViewById(R.id.tv_recharge).performClick();
        // Lets the main looper run the click, so the started screen is there for Screens.next.
        Screens.idle();
        RechargeNewActivity recharge = Screens.next(RechargeNewActivity.class);
        ((EditText) recharge.findViewById(R.id.et_money)).setText("0");
        recharge.findViewById(R.id.tv_next).performClick();
        Screens.idle();
        assertEquals("输入的金额不能小于0.01元！", ShadowToast.getTextOfLatestToast());
        // Drains every intent started so far, so none is taken for a later screen; each must have
        // no component, so the refused amount opened no app screen.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNull("no screen but the system's permission request", started.getComponent());
        }
        ((EditText) recharge.findViewById(R.id.et_money)).setText("25.5");
        recharge.findViewById(R.id.tv_next).performClick();
        Screens.idle();

        Screens.next(PayCenterActivity.class);
        WalletTestServer.until("the pay ways", () -> ShadowDialog.getLatestDialog() instanceof PayCenterPayWayDialog);
        // The card's label ends in the last four digits of its number: a number ending 1234 gives
        // 银行卡(1234).
        Screens.tapInDialog("银行卡(" + bankNo.substring(bankNo.length() - 4) + ")");
        RechargeVerifiationActivity verify = Screens.next(RechargeVerifiationActivity.class);
        // A disabled resend button means the screen has asked for the code and is counting down.
        WalletTestServer.until("the code", () -> wallet.server.lastCode(cardTel) != null
                && !verify.findViewById(R.id.tv_get_verification_code).isEnabled());
        String code = wallet.server.lastCode(cardTel);
        ((EditText) verify.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.tv_next).performClick();
        WalletTestServer.until("the refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10.00", wallet.balance());
        ((EditText) verify.findViewById(R.id.et_code)).setText(code);
        verify.findViewById(R.id.tv_next).performClick();
        WalletTestServer.until("the recharge", verify::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals("35.50", wallet.balance());
        // A successful recharge closes the amount screen too, not just the code screen.
        assertTrue("the recharge screen closes once paid", recharge.isFinishing());
    }
}
