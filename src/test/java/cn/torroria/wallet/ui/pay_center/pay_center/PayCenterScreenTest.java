package cn.torroria.wallet.ui.pay_center.pay_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import cn.torroria.wallet.R;
import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterPayWayDialog;

import com.torroria.hzd.testing.Screens;
import com.torroria.shiporder.v.orderDetail.rs.OrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Paying an order's freight in the pay centre, against the server stand-in: an order's
 * 支付运费 (orders tab → the order) opens the pay sheet on the freight, whose pay ways are the
 * wallet and the bank card (the order switches WeChat and Alipay off); a balance short of it asks
 * to recharge, sending nothing; a wrong password is refused by the server, paying nothing, and
 * closes the pay centre; the right one pays the freight from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCenterScreenTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static String shown() {
        return Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps the order's 支付运费 and returns the pay centre once its sheet shows. */
    private static PayCenterActivity payCentre(OrderDetailActivity order) throws InterruptedException {
        Screens.tap(order, "支付运费");
        PayCenterActivity payCentre = Screens.next(PayCenterActivity.class);
        WalletTestServer.until("the pay sheet", () -> ShadowDialog.getLatestDialog() instanceof PayCenterDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return payCentre;
    }

    private static void pay(Dialog sheet, String password) {
        ((EditText) sheet.findViewById(R.id.et_pay_password)).setText(password);
        Screens.tap(sheet.findViewById(R.id.tv_pay_sure));
    }

    @Test
    public void theOrdersFreightIsPaidFromTheWalletWithTheRightPassword() throws Exception {
        WalletTestServer wallet = WalletTestServer.signedIn();
        wallet.certify();
        String cardTel = WalletTestServer.newTel();
        String bankNo = wallet.bindCard(cardTel);
        wallet.recharge(bankNo, cardTel, "1000");
        wallet.setPayPassword("123456");
        String freightNum = wallet.dueOrder("1200");
        OrderDetailActivity order = WalletTestServer.openOrder(freightNum);
        WalletTestServer.until("the pay button", () -> Screens.find(order.getWindow().getDecorView(), "支付运费") != null);
        PayCenterActivity payCentre = payCentre(order);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(shown(), shown().contains("¥1200.00"));
        Screens.tap(sheet.findViewById(R.id.ll_pay_way));
        WalletTestServer.until("the pay ways", () -> ShadowDialog.getLatestDialog() instanceof PayCenterPayWayDialog
                && shown().contains("钱包余额"));
        assertTrue(shown(), shown().contains("银行卡"));
        assertFalse(shown(), shown().contains("微信") || shown().contains("支付宝"));
        Screens.tapInDialog("钱包余额");
        pay(sheet, "123456");
        assertTrue(shown(), shown().contains("您的余额不足，请前往充值"));
        Screens.tapInDialog("取消");
        Screens.tap(sheet.findViewById(R.id.iv_pay_close));
        assertTrue(payCentre.isFinishing());
        assertEquals("1000.00", wallet.balance());

        wallet.recharge(bankNo, cardTel, "1000");
        PayCenterActivity again = payCentre(order);
        pay(ShadowDialog.getLatestDialog(), "654321");
        WalletTestServer.until("the refusal", () -> "支付密码错误".equals(Screens.toast()) && again.isFinishing());
        assertEquals("2000.00", wallet.balance());

        PayCenterActivity last = payCentre(order);
        pay(ShadowDialog.getLatestDialog(), "123456");
        WalletTestServer.until("the pay centre to close", last::isFinishing);
        assertEquals("800.00", wallet.balance());
        assertTrue(WalletTestServer.paid(freightNum));
    }
}
