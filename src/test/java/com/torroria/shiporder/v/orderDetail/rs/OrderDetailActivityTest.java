/*
 * Exercises the order detail screen against the test server, each test starting from the
 * signed-in, certified shipper that setUp prepares. Orders are made and moved through driver
 * actions on the server first, and only then is the detail opened through the main screen, so it
 * reads a settled state. open taps the first row of the orders tab's first page, so it relies on
 * the order under test being listed first. Results are checked on the screen through text, popups,
 * dialogs and toasts, and on the server through order, which reads the freight record back.
 */
package com.torroria.shiporder.v.orderDetail.rs;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.torroria.wallet.WalletTestServer;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.TestRouter;
import com.torroria.shiporder.v.comment.RsCommentActivity;
import com.torroria.shiporder.v.main.ShipOrderTabFragment;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.ui.order.CarrierRealTimeLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's detail, opened from its row on the orders tab, and what it leads to: the
 * receipt code sent to the driver, the transport agreement; the receipt confirmed after asking the driver for a lower
 * freight; the driver's track on a map; the driver rated once the order is done and
 * paid.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /**
     * Assigned in setUp before each test; the tests read its user id for server queries and the
     * wallet.
     */
    private ModulesServer shipper;

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        TestRouter.init(RuntimeEnvironment.getApplication());
        shipper = ModulesServer.signedIn();
        shipper.certify();
    }

    /** A pay-after order of 20 t of sand for 800 yuan, loaded by 李师傅; returns its number. */
    private String loadedOrder() throws Exception {
        // The source becomes an order through orderOf and is then loaded by the driver, so callers
        // receive an order already in transport.
        String order = orderOf(shipper.source("\"goodsType\":\"沙子\",\"goodsNumTon\":\"20\",\"price\":\"800\","
                + "\"priceType\":\"2\",\"delayTime\":\"2026-12-30\",\"cyzId\":\"20002\""));
        ok(post("cyz/order/load", "{\"freightNum\":\"" + order + "\"}"));
        return order;
    }

    /** The order's detail, opened by tapping its row on the orders tab. */
    private static OrderDetailActivity open(String freightNum) throws Exception {
        MainFragmentActivity main = main();
        tap(main.findViewById(R.id.rb_find_car));
        // The orders tab is selected first; its pager's page for position 0 is then found by the
        // switcher tag in the outer fragment's child manager.
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag(ShipOrderTabFragment.TAG).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vPager + ":0").getView().findViewById(R.id.rv);
        until("the order", () -> texts(list).contains(freightNum));
        // The wait above only checks that the order is somewhere in the list; tapping child 0
        // needs it to be the first row.
        tap(list.getChildAt(0));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // Waits until the detail shows the order's number, so callers can read the page text at
        // once.
        until("the detail", () -> texts(detail).contains(freightNum));
        return detail;
    }

    /**
     * Reads the order's freight record straight from the server, so tests can check what a UI
     * action stored.
     */
    private static JsonObject order(String freightNum) throws Exception {
        return ok(call("GET", "order/orderFreight/queryFreightDetail?freightNum=" + freightNum, null))
                .getAsJsonObject("data").getAsJsonObject("orderFreight");
    }

    @Test
    public void theOrderIsShownTheReceiptCodeSentAndTheAgreementRead() throws Exception {
        String order = loadedOrder();
        OrderDetailActivity detail = open(order);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("运输中 " + order + " 沙子 | 20吨 厢式货车 | 4.2米-9.6米 2026-12-20"));
        assertTrue(shown, shown.contains("北京市朝阳区望京 天津市和平区南京路 复制 李师傅 13900000002 津B23456 | 平板"));
        assertTrue(shown, shown.contains("800元 后付费 (运费最晚支付日期 2026-12-30) 应付金额:800.0元 待支付"));

        tap(detail.findViewById(R.id.tv_send_driver));
        // The button's own label changes once the send is accepted, so the wait watches that label
        // before the server flag is read.
        until("the code sent", () -> "已发送给司机".equals(((TextView) detail.findViewById(R.id.tv_send_driver)).getText().toString()));
        assertEquals("1", order(order).get("sendReceiptCode").getAsString());

        tap(detail.findViewById(R.id.tv_order_detail_agree));
        // The agreement's text from Screens.viewedPdf is searched for its title and the order
        // number.
        String agreement = Screens.viewedPdf();
        assertTrue(agreement, agreement.contains("运输协议") && agreement.contains("运单号：" + order));
    }

    @Test
    public void aFreightChangeIsAskedAndTheReceiptConfirmed() throws Exception {
        String order = loadedOrder();
        // The order is unloaded before the detail opens, so its button offers 确认签收 as asserted
        // below.
        ok(post("cyz/order/unload", "{\"freightNum\":\"" + order + "\",\"truthUrl\":\"static/unload.png\"}"));
        OrderDetailActivity detail = open(order);
        TextView button = detail.findViewById(R.id.btn_submit);
        assertEquals("确认签收", button.getText().toString());

        tap(button);
        // The confirm choices come in a PopupWindow, not a dialog, so they are found through the
        // application shadow's latest popup.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(confirm.getContentView().findViewById(R.id.tv_edit_freight));
        // Kept so the wait below can tell the result dialog apart from this one.
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.et_freight)).setText("700");
        ((EditText) change.findViewById(R.id.et_remark)).setText("货物受潮");
        tap(change.findViewById(R.id.tvSure));
        // The result comes in a new dialog, so the wait needs both a different latest dialog and
        // its message.
        until("the request", () -> ShadowDialog.getLatestDialog() != change
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("申请已提交,请等待司机确认信息"));
        // The request is stored as the first entry of ofcList with checkState 0 right after it is
        // sent.
        JsonObject asked = order(order).getAsJsonArray("ofcList").get(0).getAsJsonObject();
        assertEquals("700", asked.get("changeAmount").getAsString());
        assertEquals(0, asked.get("checkState").getAsInt());

        // The same button is tapped again, and this time the popup's confirm choice completes the
        // receipt.
        tap(button);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        until("the order done", () -> texts(detail).contains("已完成 " + order));
        assertEquals("2", order(order).get("freightState").getAsString());
    }

    @Test
    public void aFreightChangeOfNoNumberIsRefused() throws Exception {
        String order = loadedOrder();
        ok(post("cyz/order/unload", "{\"freightNum\":\"" + order + "\",\"truthUrl\":\"static/unload.png\"}"));
        OrderDetailActivity detail = open(order);
        tap(detail.findViewById(R.id.btn_submit));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_edit_freight));
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.et_freight)).setText(".");
        // A lone dot is no number, so the dialog refuses it with a toast and stays open.
        tap(change.findViewById(R.id.tvSure));
        assertEquals("输入修改运费", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isShowing());
    }

    @Test
    public void theDriversTrackIsShown() throws Exception {
        // Start and arrival coordinates are given so the map can mark the start point.
        String order = orderOf(shipper.source("\"goodsType\":\"沙子\",\"goodsNumTon\":\"20\",\"price\":\"800\",\"cyzId\":\"20002\","
                + "\"startLat\":\"39.99\",\"startLon\":\"116.47\",\"arriveLat\":\"39.12\",\"arriveLon\":\"117.20\""));
        ok(post("cyz/order/load", "{\"freightNum\":\"" + order + "\"}"));
        // Two positions are posted in order; only the later one should be marked as the latest
        // position.
        for (String at : new String[]{"\"lat\":39.80,\"lon\":116.70", "\"lat\":39.50,\"lon\":117.00"}) {
            ok(post("cyz/order/position", "{\"freightNum\":\"" + order + "\"," + at + "}"));
        }
        OrderDetailActivity detail = open(order);
        // The top bar's action id comes from the base library's R class.
        tap(detail.findViewById(com.scx.base.R.id.topbar_right_id_2));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_driver_loaction));
        CarrierRealTimeLocationActivity map = next(CarrierRealTimeLocationActivity.class);
        // the driver's latest position, named by AMap's reverse geocoding
        until("the latest address", () -> texts(map).contains("司机定位 最新位置 天津市武清区 13900000002"));
        // Markers are read from the map itself with title and coordinates, so the check covers
        // what was placed, not only the address text.
        AMap amap = ((MapView) map.findViewById(R.id.mapview)).getMap();
        List<String> marked = new ArrayList<>();
        for (Marker m : amap.getMapScreenMarkers()) {
            marked.add(m.getTitle() + " " + m.getPosition().latitude + "," + m.getPosition().longitude);
        }
        // Coordinates print as doubles, so the posted 39.50 and 117.00 appear as 39.5,117.0.
        assertTrue(marked.toString(), marked.contains("出货点 39.99,116.47") && marked.contains("最新位置 39.5,117.0"));
    }

    @Test
    public void theDriverIsRatedOnceTheOrderIsDoneAndPaid() throws Exception {
        String order = loadedOrder();
        ok(post("cyz/order/unload", "{\"freightNum\":\"" + order + "\",\"truthUrl\":\"static/unload.png\"}"));
        // The shipper confirms the receipt on the server, leaving the order done but with its
        // freight still owed.
        ok(call("GET", "order/orderFreight/fbzConfirmGoods?freightNum=" + order, null));
        // A wallet with a pay password and an 800 recharge on a newly bound card covers the whole
        // freight, so the wallet payment below can go through.
        WalletTestServer wallet = WalletTestServer.of(shipper.userId);
        wallet.setPayPassword("123456");
        String cardTel = WalletTestServer.newTel();
        wallet.recharge(wallet.bindCard(cardTel), cardTel, "800");
        // dealMoney equals the 800 freight, and payPwd is the password set above.
        ok(post("pay/wallet/api/v1/walletPay", "{\"userId\":\"" + shipper.userId + "\",\"freightNum\":\"" + order
                + "\",\"payPwd\":\"123456\",\"dealMoney\":\"800\",\"payType\":\"4\"}"));
        OrderDetailActivity detail = open(order);
        TextView button = detail.findViewById(R.id.btn_submit);
        // With the order done and paid, the detail's button reads 去评价.
        assertEquals("去评价", button.getText().toString());

        tap(button);
        RsCommentActivity comment = next(RsCommentActivity.class);
        RecyclerView labels = comment.findViewById(R.id.good_item_list);
        ((RatingBar) comment.findViewById(R.id._ra_score)).setRating(5);
        // The labels load separately, so the test waits for at least two before tapping the first
        // two.
        until("the labels", () -> labels.getAdapter().getItemCount() > 1);
        texts(labels);
        tap(labels.getChildAt(0));
        tap(labels.getChildAt(1));
        ((EditText) comment.findViewById(R.id._et_comment)).setText("准时送到，货物完好");
        ((CheckBox) comment.findViewById(R.id.anysous)).setChecked(true);
        tap(comment.findViewById(R.id._bt_submit));
        until("the comment", comment::isFinishing);
        // fbzComment 1 on the order shows the comment was stored against it.
        assertEquals("1", order(order).get("fbzComment").getAsString());
        // Row 0 of the shipper's given evaluations is taken as this comment; noName 1 shows the
        // anonymous box reached the server.
        JsonObject given = ok(call("GET", "order/comment/v1/evaluationManage?pageNum=1&pageSize=10&appType=0&userId="
                + shipper.userId + "&evaluateType=1", null)).getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("sent as anonymous", 1, given.get("noName").getAsInt());
    }
}
