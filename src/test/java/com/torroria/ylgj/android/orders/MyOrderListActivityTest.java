/*
 * Four tests exercise the legacy order list, receipt dialog and order detail against the test
 * backend. An order is made by publishing a source assigned to a driver, turning it into an order
 * with orderOf, and loading it as that driver; a shipper's goods confirmation then marks it done.
 * The receipt helper opens the list screen, shows the dialog on its fragment manager, and types a
 * 100 yuan deduction for damage. One test confirms with that deduction and reads it back on the
 * detail. Another deselects it first and checks through the server that no amount was taken.
 */
package com.torroria.ylgj.android.orders;

import static com.torroria.hzd.testing.ModulesServer.call;
import static com.torroria.hzd.testing.ModulesServer.ok;
import static com.torroria.hzd.testing.ModulesServer.orderOf;
import static com.torroria.hzd.testing.ModulesServer.post;
import static com.torroria.hzd.testing.ModulesServer.until;
import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.TestRouter;
import com.torroria.ylgj.android.CommentActivity;
import com.torroria.ylgj.android.OrderDetailActivity;
import com.torroria.ylgj.android.util.ConfirmreceiptDialogFragment;
import com.torroria.ylgj.js.JSON;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The legacy order screens, which nothing in the app opens: 我的订单, started by its manifest
 * entry, lists all the shipper's orders on 全部订单 and the ones on their way on 执行订单; the
 * legacy receipt dialog confirms an order's receipt with a loss deduction and opens the rating,
 * and the legacy order detail (titled 订单信息), opened by its route, shows the deduction.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void theTabsListAllOrdersAndTheOnesOnTheirWay() throws Exception {
        TestRouter.init(RuntimeEnvironment.getApplication());
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String onTheWay = orderOf(shipper.source("\"goodsType\":\"钢材\",\"goodsNumTon\":\"30\",\"price\":\"900\",\"cyzId\":\"20001\""));
        String done = orderOf(shipper.source("\"goodsType\":\"沙子\",\"goodsNumTon\":\"20\",\"price\":\"800\",\"cyzId\":\"20002\""));
        for (String order : new String[]{onTheWay, done}) {
            ok(post("cyz/order/load", "{\"freightNum\":\"" + order + "\"}"));
        }
        ok(call("GET", "order/orderFreight/fbzConfirmGoods?freightNum=" + done, null));

        // setup takes the activity through create, start and resume, so its tab fragments are
        // attached before the loop below reads them.
        MyOrderListActivity screen = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        Fragment[] tabs = new Fragment[2];
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Fragments are told apart by type: QbddFragment fills the all-orders slot and any
            // other fragment fills the executing slot, so the manager is expected to hold just
            // these two.
            tabs[f instanceof QbddFragment ? 0 : 1] = f;
        }
        RecyclerView all = tabs[0].getView().findViewById(R.id.rv_my_order);
        RecyclerView executing = tabs[1].getView().findViewById(R.id.rv_my_order);
        // Both orders were loaded, but only the one whose goods were not confirmed is still on its
        // way, so the lists hold 2 and 1.
        until("the orders", () -> all.getAdapter().getItemCount() == 2 && executing.getAdapter().getItemCount() == 1);
        String shown = texts(all);
        assertTrue(shown, shown.contains("运单号:  " + done) && shown.contains("运单号:  " + onTheWay));
        assertTrue(texts(executing).contains("运单号:  " + onTheWay + " 北京市 朝阳区 天津市  钢材  |  30.0吨"));
    }

    @Test
    public void aLossDeductedOnTheLegacyReceiptShowsOnTheLegacyDetail() throws Exception {
        TestRouter.init(RuntimeEnvironment.getApplication());
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String order = orderOf(shipper.source("\"goodsType\":\"钢材\",\"goodsNumTon\":\"30\",\"price\":\"900\","
                + "\"insurance\":\"0\",\"dist\":\"120\",\"cyzId\":\"20001\""));
        ok(post("cyz/order/load", "{\"freightNum\":\"" + order + "\"}"));
        // The confirm button is found by its text, and confirming leads on to the rating screen.
        Screens.tap(receiptDeducting100ForDamage(shipper, order), "确认收货");
        Screens.next(CommentActivity.class);

        // The detail is opened through its route, with the order number passed as the bidId extra.
        ARouter.getInstance().build("/app/order/order_detail_path").withString("bidId", order).navigation();
        OrderDetailActivity detail = Screens.next(OrderDetailActivity.class);
        // The header carries the source's figures: 30 tons, the 120 km dist and the 900 price.
        // Deducting 100 from 900 leaves the 800 paid out that the last line shows.
        until("the order", () -> texts(detail).contains(order + " 已完成 钢材 30.00吨 120公里 900"));
        String shown = texts(detail);
        assertTrue(shown, shown.contains("订单信息") && shown.contains("张师傅 京A12345 厢式") && shown.contains("拨打电话"));
        assertTrue(shown, shown.endsWith("扣损金额：100.0元 到账金额：800元 扣损信息：货损"));
    }

    @Test
    public void thePhoneTappedOnALegacyDetailThatHasNotLoadedDialsNothing() {
        // no order to load: the detail stays empty
        OrderDetailActivity detail = Screens.open(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class));
        // With no order loaded there is no number to dial, so the tap must start no activity,
        // which a null from getNextStartedActivity confirms.
        Screens.tap(detail.findViewById(R.id.tel_sj));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aDeductionTypedThenDeselectedIsNotTaken() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String order = orderOf(shipper.source("\"goodsType\":\"钢材\",\"goodsNumTon\":\"30\",\"price\":\"900\",\"cyzId\":\"20001\""));
        ok(post("cyz/order/load", "{\"freightNum\":\"" + order + "\"}"));
        View receipt = receiptDeducting100ForDamage(shipper, order);
        // the deduction is deselected again before the receipt is confirmed
        Screens.tap(receipt.findViewById(R.id.img_selecte));
        Screens.tap(receipt, "确认收货");
        Screens.next(CommentActivity.class);

        // The deduction is read from the server's freight detail, not from the screen. A signum of
        // zero holds for any zero amount, whether stored as 0, 0.0 or 0.00.
        JsonObject o = ok(call("GET", "order/orderFreight/queryFreightDetail?freightNum=" + order, null))
                .getAsJsonObject("data").getAsJsonObject("orderFreight");
        assertEquals(0, new BigDecimal(o.getAsJsonObject("depreciation").get("amount").getAsString()).signum());
    }

    /**
     * The legacy receipt dialog (nothing opens it) over the legacy orders, with 100 yuan typed in
     * as deducted for damage.
     */
    private static View receiptDeducting100ForDamage(ModulesServer shipper, String order) throws Exception {
        // The list screen, opened with no intent extras, serves only as the host for the dialog.
        MyOrderListActivity orders = Screens.open(MyOrderListActivity.class, null);
        // The JSON carries only the driver id, and the second argument is passed as null.
        ConfirmreceiptDialogFragment.newInstance(new JSON("{\"cyzId\":\"20001\"}"), null, shipper.userId, order)
                .show(orders.getSupportFragmentManager(), null);
        // idle lets the dialog's show transaction run so that Screens.dialog can find its view.
        Screens.idle();
        View receipt = Screens.dialog(orders);
        ((EditText) receipt.findViewById(R.id.et_enterTheAmount)).setText("100");
        ((EditText) receipt.findViewById(R.id.et_inputReason)).setText("货损");
        return receipt;
    }
}
