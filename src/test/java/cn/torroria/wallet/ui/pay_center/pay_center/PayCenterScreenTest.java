package cn.torroria.wallet.ui.pay_center.pay_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.wallet.R;
import cn.torroria.wallet.WalletTestServer;

import com.torroria.hzd.testing.Screens;
import com.torroria.shiporder.v.orderDetail.rs.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The pay centre screen (PayCenterActivity) opened on a wallet payment, against the server
 * stand-in: without a pay password no pay sheet is offered; with one, a wrong password typed in
 * the sheet is refused by the server and the screen asks for it again, paying nothing; and an
 * order's 支付运费 (orders tab → the order) opens it on the freight, which the right password pays
 * from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCenterScreenTest {

    private WalletTestServer wallet;
    private ActivityController<PayCenterActivity> screen;

    @After
    public void tearDown() {
        Screens.closeAll();
        // A live pay centre listens to the app's events; it goes with its test.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Before
    public void setUp() throws Exception {
        wallet = WalletTestServer.signedIn();
    }

    private PayCenterActivity open() {
        PayModel model = new PayModel().setMoney(10).setOrderId("").setPayTypeStr("YLGJ_PAY_INSURANCE")
                .setPayFrom(PayFrom.APP).setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_0).setSupportPocketMoneyPay(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayCenterActivity.class)
                .putExtra("KEY_PAY_DATA", model);
        screen = Robolectric.buildActivity(PayCenterActivity.class, intent).setup();
        return screen.get();
    }

    private static boolean showsText(Dialog dialog, String text) {
        return dialog != null && dialog.isShowing() && dialog.getWindow() != null
                && hasText(dialog.getWindow().getDecorView(), text);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void withoutAPayPasswordNoPaySheetIsOffered() {
        open();
        WalletTestServer.until("the prompt", () -> showsText(ShadowDialog.getLatestDialog(), "你尚未完善你的资料"));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof PayCenterDialog);
        }
    }

    @Test
    public void aWrongPasswordTypedInTheSheetIsAskedAgain() throws Exception {
        String cardTel = WalletTestServer.newTel();
        wallet.recharge(wallet.bindCard(cardTel), cardTel, "30");
        wallet.setPayPassword("123456");
        open();
        WalletTestServer.until("the pay sheet", () -> ShadowDialog.getLatestDialog() instanceof PayCenterDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(showsText(sheet, "¥10.00"));
        ((EditText) sheet.findViewById(R.id.et_pay_password)).setText("654321");
        sheet.findViewById(R.id.tv_pay_sure).performClick();
        WalletTestServer.until("the wrong-password prompt",
                () -> showsText(ShadowDialog.getLatestDialog(), "支付密码不正确，请重新输入"));
        assertEquals("30.00", wallet.balance());
    }

    @Test
    public void theOrdersFreightIsPaidFromTheWalletWithTheRightPassword() throws Exception {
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
        assertTrue(showsText(sheet, "¥1200.00"));
        ((EditText) sheet.findViewById(R.id.et_pay_password)).setText("123456");
        sheet.findViewById(R.id.tv_pay_sure).performClick();
        WalletTestServer.until("the pay centre to close", payCentre::isFinishing);
        assertEquals("800.00", wallet.balance());
        assertTrue(WalletTestServer.paid(freightNum));
    }
}
