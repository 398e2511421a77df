package com.torroria.shiporder.v.orderDetail.dz_goods;

import static com.torroria.hzd.testing.ModulesServer.call;
import static com.torroria.hzd.testing.ModulesServer.ok;
import static com.torroria.hzd.testing.ModulesServer.orderOf;
import static com.torroria.hzd.testing.ModulesServer.post;
import static com.torroria.hzd.testing.ModulesServer.until;
import static com.torroria.hzd.testing.Screens.next;
import static com.torroria.hzd.testing.Screens.tap;
import static com.torroria.hzd.testing.Screens.texts;
import static com.torroria.hzd.testing.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.scx.base.router.SRouter;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.TestRouter;
import com.torroria.shiporder.v.comment.RsCommentActivity;
import com.torroria.shiporder.v.orderDetail.OrderDetailMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A bulk order's detail, opened by its route as the app opens a chosen driver's order: once
 * the driver has unloaded less than he loaded, the receipt is confirmed with the loss beyond the
 * allowance deducted from the freight at the goods' value; the transport agreement then shows the
 * freight deducted, and the finished order's 评论 rates the driver.
 */
@RunWith(RobolectricTestRunner.class)
public class ODDZGoodsActivityTest {
    private String order;

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void theReceiptIsConfirmedWithTheLossDeducted() throws Exception {
        ODDZGoodsActivity detail = receiptWithTheLossTicked("29.8");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(((CheckBox) dialog.findViewById(R.id.cb)).isChecked());
        String shown = texts(dialog);
        assertTrue(shown, shown.contains("合理途耗   50.00 kg/车 途耗量    200.00 kg 扣款金额    30.00 元"));

        tap(find(dialog, "确认收货"));
        until("the receipt", () -> !ShadowDialog.getLatestDialog().isShowing());
        JsonObject done = ok(call("GET", "order/orderFreight/queryFreightDetail?freightNum=" + order, null))
                .getAsJsonObject("data").getAsJsonObject("orderFreight");
        assertEquals("2", done.get("freightState").getAsString());
        assertEquals("1470.00", done.get("payTotal").getAsString());
        assertEquals("30.0", done.getAsJsonObject("depreciation").get("amount").getAsString());

        tap(detail.findViewById(R.id.tv_order_agree));
        assertTrue(Screens.viewedPdf().contains("运费：1470.00元"));

        // the finished order's 评论 rates the driver
        until("the comment button", () -> texts(detail.btnBottomParent).contains("评论"));
        tap(find(detail.btnBottomParent, "评论"));
        RsCommentActivity comment = next(RsCommentActivity.class);
        ((RatingBar) comment.findViewById(R.id._ra_score)).setRating(4);
        ((EditText) comment.findViewById(R.id._et_comment)).setText("卸货及时");
        tap(comment.findViewById(R.id._bt_submit));
        until("the comment", comment::isFinishing);
        assertEquals("1", ok(call("GET", "order/orderFreight/queryFreightDetail?freightNum=" + order, null))
                .getAsJsonObject("data").getAsJsonObject("orderFreight").get("fbzComment").getAsString());
    }

    @Test
    public void aLossWithinTheAllowanceDeductsNothing() throws Exception {
        // 20 kg lost of the 50 kg allowed
        receiptWithTheLossTicked("29.98");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog), texts(dialog).contains("途耗量    20.00 kg 扣款金额    0.00 元"));

        tap(find(dialog, "确认收货"));
        until("the receipt", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1500.00", ok(call("GET", "order/orderFreight/queryFreightDetail?freightNum=" + order, null))
                .getAsJsonObject("data").getAsJsonObject("orderFreight").get("payTotal").getAsString());
    }

    /**
     * 30 t of coal at 50 yuan a ton, worth 200 yuan a ton, 50 kg loss allowed a truck, loaded and
     * unloaded at the given tons; its detail's 确认收货 opens the receipt, whose loss deduction is
     * ticked.
     */
    private ODDZGoodsActivity receiptWithTheLossTicked(String unloadedTons) throws Exception {
        TestRouter.init(RuntimeEnvironment.getApplication());
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        order = orderOf(shipper.source("\"goodsType\":\"煤\",\"goodsNumTon\":\"30\",\"price\":\"50\",\"priceUnit\":\"1\","
                + "\"dzType\":\"1\",\"goodsValue\":\"200\",\"lossCount\":\"50\",\"cyzId\":\"20001\""));
        ok(post("cyz/order/load", "{\"freightNum\":\"" + order + "\"}"));
        ok(post("cyz/order/unload", "{\"freightNum\":\"" + order + "\",\"truthUrl\":\"static/unload.png\",\"truthCount\":" + unloadedTons + "}"));

        SRouter.nav(new OrderDetailRoute(order));
        next(OrderDetailMainActivity.class);
        ODDZGoodsActivity detail = next(ODDZGoodsActivity.class);
        until("the buttons", () -> texts(detail.btnBottomParent).equals("拒绝 拒收 确认收货"));
        tap(find(detail.btnBottomParent, "确认收货"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.cb));
        return detail;
    }
}
