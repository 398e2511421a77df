package com.torroria.shiporder.v.orderDetail.normal_goods;

import static com.torroria.hzd.testing.ModulesServer.until;
import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.scx.base.router.SRouter;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.TestRouter;
import com.torroria.shiporder.v.orderDetail.OrderDetailMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bid order detail of normal goods, opened by its route as the pay result's 查看订单 opens
 * it (the one way there from the app's screens, after a card payment): an order waiting to load
 * shows its goods and driver and offers 取消订单 (grey on white, the colours utilcode's ColorUtils
 * gives) beside 去支付; cancelling it closes the page and the order on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ODNormalGoodsActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void anOrderWaitingToLoadIsCancelled() throws Exception {
        TestRouter.init(RuntimeEnvironment.getApplication());
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String order = shipper.orderTo("20001", "1200");

        SRouter.nav(new OrderDetailRoute(order));
        Screens.next(OrderDetailMainActivity.class);
        ODNormalGoodsActivity detail = Screens.next(ODNormalGoodsActivity.class);
        until("the buttons", () -> texts(detail.btnBottomParent).equals("取消订单 去支付"));
        assertTrue(texts(detail), texts(detail).contains("订单号 " + order + " 货物名称 普货 承运数量 10.0吨 司机 张师傅"));
        TextView cancel = (TextView) detail.btnBottomParent.getChildAt(0);
        assertEquals(colour(R.color.c_999999) + " on " + colour(R.color.white),
                cancel.getCurrentTextColor() + " on " + ((ColorDrawable) cancel.getBackground()).getColor());

        Screens.tap(cancel);
        Screens.tapInDialog("确定");
        until("the page closed", detail::isFinishing);
        assertEquals("取消成功", Screens.toast());
        assertEquals("3", ModulesServer.ok(ModulesServer.call("GET", "order/orderFreight/queryFreightDetail?freightNum="
                + order, null)).getAsJsonObject("data").getAsJsonObject("orderFreight").get("freightState").getAsString());
    }

    private static int colour(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }
}
