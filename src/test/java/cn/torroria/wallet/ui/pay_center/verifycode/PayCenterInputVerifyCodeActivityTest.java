package cn.torroria.wallet.ui.pay_center.verifycode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.torroria.hzd.testing.Screens;
import com.torroria.shiporder.v.orderDetail.rs.OrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.torroria.wallet.R;
import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterDialog;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterPayWayDialog;

/**
 * Paying an order's freight by bank card: in the pay centre opened from the order's 支付运费, the
 * bound card is chosen as the pay way, the server sends a code to the card's phone, and that code
 * pays the order while the wallet's balance stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCenterInputVerifyCodeActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void theCodeSentToTheCardsPhonePaysTheOrder() throws Exception {
        WalletTestServer wallet = WalletTestServer.signedIn();
        wallet.certify();
        String cardTel = WalletTestServer.newTel();
        String bankNo = wallet.bindCard(cardTel);
        wallet.setPayPassword("123456");
        String freightNum = wallet.dueOrder("900");
        OrderDetailActivity order = WalletTestServer.openOrder(freightNum);
        WalletTestServer.until("the pay button", () -> Screens.find(order.getWindow().getDecorView(), "支付运费") != null);
        Screens.tap(order, "支付运费");
        Screens.next(PayCenterActivity.class);
        WalletTestServer.until("the pay sheet", () -> ShadowDialog.getLatestDialog() instanceof PayCenterDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ll_pay_way).performClick();
        Screens.idle();
        WalletTestServer.until("the pay ways", () -> ShadowDialog.getLatestDialog() instanceof PayCenterPayWayDialog);
        Screens.tapInDialog("银行卡(" + bankNo.substring(bankNo.length() - 4) + ")");
        sheet.findViewById(R.id.tv_pay_sure).performClick();
        Screens.idle();

        PayCenterInputVerifyCodeActivity verify = Screens.next(PayCenterInputVerifyCodeActivity.class);
        // the code is on the phone and the screen has the payment it was sent for (its resend waits)
        WalletTestServer.until("the code", () -> wallet.server.lastCode(cardTel) != null
                && !verify.findViewById(R.id.tv_get_verification_code).isEnabled());
        assertFalse(WalletTestServer.paid(freightNum));
        ((EditText) verify.findViewById(R.id.et_code)).setText(wallet.server.lastCode(cardTel));
        verify.findViewById(R.id.tv_next).performClick();
        WalletTestServer.until("the payment", verify::isFinishing);
        assertTrue(WalletTestServer.paid(freightNum));
        assertEquals("0.00", wallet.balance());
    }
}
