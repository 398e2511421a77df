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
 * Paying an order's freight (J42) in the pay centre (J48), against the server stand-in: an order's
 * 支付运费 (orders tab → the order) opens the pay sheet on the freight, whose pay ways are the
 * wallet and the bank card (the order switches WeChat and Alipay off); a wrong password is refused
 * by the server, paying nothing, and closes the pay centre; the right one pays the freight from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCenterScreenTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static String sheet() {
        return Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void theOrdersFreightIsPaidFromTheWalletWithTheRightPassword() throws Exception {
        WalletTestServer wallet = WalletTestServer.signedIn();
        wallet.certify();
        String cardTel = WalletTestServer.newTel();
        wallet.recharge(wallet.bindCard(cardTel), cardTel, "2000");
        wallet.setPayPassword("123456");
        String freightNum = wallet.dueOrder("1200");
        OrderDetailActivity order = WalletTestServer.openOrder(freightNum);
        WalletTestServer.until("the pay button", () -> Screens.find(order.getWindow().getDecorView(), "支付运费") != null);
        Screens.tap(order, "支付运费");
        PayCenterActivity payCentre = Screens.next(PayCenterActivity.class);
        WalletTestServer.until("the pay sheet", () -> ShadowDialog.getLatestDialog() instanceof PayCenterDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet(), sheet().contains("¥1200.00"));

        Screens.tap(sheet.findViewById(R.id.ll_pay_way));
        WalletTestServer.until("the pay ways", () -> ShadowDialog.getLatestDialog() instanceof PayCenterPayWayDialog
                && sheet().contains("钱包余额"));
        assertTrue(sheet(), sheet().contains("银行卡"));
        assertFalse(sheet(), sheet().contains("微信") || sheet().contains("支付宝"));
        Screens.tapInDialog("钱包余额");

        ((EditText) sheet.findViewById(R.id.et_pay_password)).setText("654321");
        sheet.findViewById(R.id.tv_pay_sure).performClick();
        WalletTestServer.until("the refusal", () -> "支付密码错误".equals(Screens.toast()) && payCentre.isFinishing());
        assertEquals("2000.00", wallet.balance());

        Screens.tap(order, "支付运费");
        PayCenterActivity again = Screens.next(PayCenterActivity.class);
        WalletTestServer.until("the pay sheet", () -> ShadowDialog.getLatestDialog() instanceof PayCenterDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog retry = ShadowDialog.getLatestDialog();
        ((EditText) retry.findViewById(R.id.et_pay_password)).setText("123456");
        retry.findViewById(R.id.tv_pay_sure).performClick();
        WalletTestServer.until("the pay centre to close", again::isFinishing);
        assertEquals("800.00", wallet.balance());
        assertTrue(WalletTestServer.paid(freightNum));
    }
}
