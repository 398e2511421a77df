/*
 * Checks that paying several orders together settles only the ticked ones and takes their sum from
 * the wallet. The shipper publishes three sources, each priced per truck at 600, 700 and 800. A
 * driver loads the first two and the shipper confirms receipt, so only those two owe freight. A
 * wallet is topped up with 2000, and the test ticks both due orders in the list. It then pays
 * through the pay centre's sheet and checks each order's settle state and the remaining balance on
 * the server.
 */
package com.torroria.shiporder.v.pay;

import static com.torroria.hzd.testing.ModulesServer.call;
import static com.torroria.hzd.testing.ModulesServer.ok;
import static com.torroria.hzd.testing.ModulesServer.orderOf;
import static com.torroria.hzd.testing.ModulesServer.post;
import static com.torroria.hzd.testing.ModulesServer.until;
import static com.torroria.hzd.testing.Screens.main;
import static com.torroria.hzd.testing.Screens.next;
import static com.torroria.hzd.testing.Screens.tap;
import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterDialog;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterPayWayDialog;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.TestRouter;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Paying several orders at once, from the orders tab's 合并付款: the orders that owe freight
 * are listed, the ticked ones add up, and the pay centre pays them from the wallet together.
 */
@RunWith(RobolectricTestRunner.class)
public class PayMoreOrderActivityTest {

    /**
     * JUnit runs this after each test, so screens opened by one test are closed before the next
     * one starts.
     */
    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /**
     * Reads the order's settle state from its freight detail. The test expects "2" once an order
     * is paid and "0" for an order that was never due.
     */
    private static String settled(String order) throws Exception {
        return ok(call("GET", "order/orderFreight/queryFreightDetail?freightNum=" + order, null))
                .getAsJsonObject("data").getAsJsonObject("orderFreight").get("settlePayState").getAsString();
    }

    @Test
    public void theTickedOrdersArePaidTogether() throws Exception {
        // The router has to be set up before any screen is opened through a route.
        TestRouter.init(RuntimeEnvironment.getApplication());
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String[] orders = new String[3];
        for (int i = 0; i < 3; i++) {
            // Order i gets price 600 + 100 * i, so 600, 700 and 800, and driver id "2000" + (i +
            // 1), so 20001, 20002 and 20003. orderOf turns the created source into the freight
            // number that the later calls use.
            orders[i] = orderOf(shipper.source("\"goodsType\":\"钢材\",\"goodsNumTon\":\"30\",\"price\":\"" + (600 + 100 * i)
                    + "\",\"priceType\":\"2\",\"cyzId\":\"2000" + (i + 1) + "\""));
        }
        // the first two are delivered and their receipt confirmed: their freight is due
        for (int i = 0; i < 2; i++) {
            // The driver side reports the load before the shipper's receipt confirmation, which
            // puts the order's freight into the due state.
            ok(post("cyz/order/load", "{\"freightNum\":\"" + orders[i] + "\"}"));
            ok(call("GET", "order/orderFreight/fbzConfirmGoods?freightNum=" + orders[i], null));
        }
        WalletTestServer wallet = WalletTestServer.of(shipper.userId);
        // This must match the password typed on the pay sheet, or the payment is refused.
        wallet.setPayPassword("123456");
        String cardTel = WalletTestServer.newTel();
        // The balance starts at 2000, so paying 600 + 700 leaves the 700.00 asserted at the end.
        wallet.recharge(wallet.bindCard(cardTel), cardTel, "2000");

        MainFragmentActivity main = main();
        tap(main.findViewById(R.id.rb_find_car));
        tap(main.findViewById(R.id.tv_pay_more));
        PayMoreOrderActivity batch = next(PayMoreOrderActivity.class);
        RecyclerView list = batch.findViewById(R.id.rv_pay_order);
        // Only the two confirmed orders are due, so the list must settle at exactly two rows; the
        // third order stays off it.
        until("the orders to pay", () -> list.getAdapter().getItemCount() == 2);
        texts(list);
        tap(list.getChildAt(0).findViewById(R.id.item_view));
        texts(list);
        tap(list.getChildAt(1).findViewById(R.id.item_view));
        // Ticking both rows adds 600 + 700 = 1300, which the total shows with two decimals.
        assertEquals("(总计:¥1300.00)", ((TextView) batch.findViewById(R.id.tv_total_money)).getText().toString());

        tap(batch.findViewById(R.id.btn_next));
        next(PayCenterActivity.class);
        // The pay centre shows its sheet as a dialog after it opens, so the test polls for the
        // latest dialog rather than reading it at once.
        until("the pay sheet", () -> ShadowDialog.getLatestDialog() instanceof PayCenterDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("¥1300.00", ((TextView) sheet.findViewById(cn.torroria.wallet.R.id.tv_pay_money)).getText().toString());
        tap(sheet.findViewById(cn.torroria.wallet.R.id.ll_pay_way));
        until("the pay ways", () -> ShadowDialog.getLatestDialog() instanceof PayCenterPayWayDialog);
        RecyclerView ways = ShadowDialog.getLatestDialog().findViewById(cn.torroria.wallet.R.id.rv_pay_way);
        texts(ways);
        // The first pay way in the list is picked before the password is typed on the sheet, which
        // stays open underneath.
        tap(ways.getChildAt(0));
        ((EditText) sheet.findViewById(cn.torroria.wallet.R.id.et_pay_password)).setText("123456");
        tap(sheet.findViewById(cn.torroria.wallet.R.id.tv_pay_sure));
        // Only the second order is polled. Once it reads "2", the first must already read "2" and
        // the untouched third must still read "0".
        Await.until(() -> "2".equals(settled(orders[1])));
        assertEquals("2", settled(orders[0]));
        assertEquals("0", settled(orders[2]));
        assertEquals("700.00", wallet.balance());
    }
}
