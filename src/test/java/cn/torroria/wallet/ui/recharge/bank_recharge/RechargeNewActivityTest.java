package cn.torroria.wallet.ui.recharge.bank_recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.widget.EditText;

import com.scx.base.util.EventBusUtil;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.TestRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.event.PayResultEvent;

/**
 * Topping up the wallet: the amount typed goes to the pay centre as a bank-card-only recharge, and
 * the screen closes once the payment is reported paid.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeNewActivityTest {

    /** Stands for the pay centre, whose screen does not compile yet. */
    public static class PayCentre extends Activity {
    }

    private Application app;
    private RechargeNewActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestRouter.init(app);
        TestRouter.route("/pay/pay_center", PayCentre.class);
        activity = Robolectric.buildActivity(RechargeNewActivity.class).setup().get();
    }

    private void next(String amount) {
        EditText money = activity.findViewById(R.id.et_money);
        money.setText(amount);
        activity.findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAmountOpensThePayCentreForABankCardRecharge() {
        next("100.5");

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PayCentre.class.getName(), intent.getComponent().getClassName());
        // The extras cross to the pay centre parcelled, as between activities on a device.
        Parcel parcel = Parcel.obtain();
        intent.getExtras().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle extras = parcel.readBundle(PayModel.class.getClassLoader());
        PayModel pay = extras.getParcelable("KEY_PAY_DATA");
        assertEquals(100.5, pay.getMoney(), 0);
        assertEquals("钱包充值", pay.getGoodsDescription());
        assertEquals("WALLET_PAY_RECHARGE", pay.getPayTypeStr());
        assertEquals(PayTypeForYLGJ.TYPE_2, pay.getPayTypeForYLGJ());
        assertEquals(PayFrom.APP, pay.getPayFrom());
        assertTrue(pay.isSupportBankCardPay());
        assertFalse(pay.isSupportWeChatPay());
        assertFalse(pay.isSupportAliPay());
        assertFalse(pay.isSupportPocketMoneyPay());
    }

    @Test
    public void tooSmallAnAmountIsRefusedWithoutLeaving() {
        next("0");

        assertEquals("输入的金额不能小于0.01元！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void closesOnlyWhenThePaymentIsReportedPaid() {
        EventBusUtil.post(new PayResultEvent(false));
        assertFalse(activity.isFinishing());

        EventBusUtil.post(new PayResultEvent(true));
        assertTrue(activity.isFinishing());
    }
}
