package com.torroria.ylgj.ui.me.mywallet;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.TestRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/**
 * Topping the old wallet up by Alipay from its 充值: the amount field takes money as typed (two decimals at most),
 * the server opens an Alipay order for the shipper and that amount, Alipay (not installed here)
 * leaves it unpaid, so the dialog says the payment failed and the balance stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpDialogFragmentTest {

    private ModulesServer shipper;
    private TopUpDialogFragment dialog;

    @Before
    public void setUp() throws Exception {
        TestRouter.init(RuntimeEnvironment.getApplication());
        shipper = ModulesServer.signedIn();
        // the old wallet has no caller: it is opened as its own screen, and its 充值 opens the top-up
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyWalletDialogFragment wallet = new MyWalletDialogFragment();
        wallet.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        wallet.getView().findViewById(R.id.bt_top_up).performClick();
        ShadowLooper.idleMainLooper();
        dialog = (TopUpDialogFragment) wallet.getChildFragmentManager().getFragments().get(0);
    }

    private BigDecimal balance() throws Exception {
        return ModulesServer.ok(ModulesServer.call("GET", "pay/wallet/api/v1/queryWalletInfo?userId=" + shipper.userId, null))
                .getAsJsonObject("data").get("amount").getAsBigDecimal();
    }

    @Test
    public void anAlipayTopUpIsOrderedForTheAmountTypedAndLeftUnpaid() throws Exception {
        TextView way = dialog.getView().findViewById(R.id.tv_mode_payment);
        until("the pay ways", () -> "支付宝支付".equals(way.getText().toString()));
        EditText money = dialog.getView().findViewById(R.id.et_top_up_money);
        for (char c : "100.505".toCharArray()) {
            money.getText().append(c);
        }
        assertEquals("100.50", money.getText().toString());

        dialog.getView().findViewById(R.id.bt_next_step).performClick();
        until("Alipay's answer", () -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, BigDecimal.ZERO.compareTo(balance()));
    }
}
