package com.torroria.shiporder.v.orderDetail.normal_goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scx.base.router.SRouter;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.shiporder.v.orderDetail.OrderDetailMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An order given to a driver, opened by its route as the app opens it once a driver is chosen:
 * the detail page shows its bottom buttons in the colours it picks through utilcode's ColorUtils,
 * 取消订单 in grey on white and 去支付 in white on the app's primary colour.
 */
@RunWith(RobolectricTestRunner.class)
public class ODNormalGoodsActivityTest {

    private static final Application APP = RuntimeEnvironment.getApplication();

    private static TextView button(LinearLayout bar, int i) {
        return (TextView) bar.getChildAt(i);
    }

    private static int colour(int id) {
        return APP.getResources().getColor(id);
    }

    @Test
    public void anUnpaidOrderOffersCancelAndPay() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        SRouter.nav(new OrderDetailRoute(shipper.orderTo("20001", "1200")));
        Intent route = shadowOf(APP).getNextStartedActivity();
        OrderDetailMainActivity dispatcher = Robolectric.buildActivity(OrderDetailMainActivity.class, route).setup().get();
        ModulesServer.until("the normal goods page", () -> shadowOf(dispatcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(ODNormalGoodsActivity.class.getName(), next.getComponent().getClassName());

        ODNormalGoodsActivity page = Robolectric.buildActivity(ODNormalGoodsActivity.class, next).setup().get();
        LinearLayout bar = page.btnBottomParent;
        ModulesServer.until("the buttons", () -> bar.getChildCount() == 2);
        assertEquals("取消订单", button(bar, 0).getText().toString());
        assertEquals(colour(com.torroria.hzd.R.color.c_999999), button(bar, 0).getCurrentTextColor());
        assertEquals(colour(com.torroria.hzd.R.color.white), ((ColorDrawable) button(bar, 0).getBackground()).getColor());
        assertEquals("去支付", button(bar, 1).getText().toString());
        assertEquals(colour(com.torroria.hzd.R.color.colorPrimary), ((ColorDrawable) button(bar, 1).getBackground()).getColor());
    }
}
