/*
 * Seeds a certified shipper with one source through the test server, then drives the waybill page
 * and the driver chooser as a user would, and checks the outcome through the server's API. The
 * waybill fragment is added by hand to a bare FragmentActivity. Each UI step waits with until for
 * the server's reply to reach the screen before acting on it. The final check reads the shipper's
 * orders back by his user id.
 */
package com.torroria.publish.ui.select_cyz;

import static com.torroria.hzd.testing.ModulesServer.until;
import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.TestRouter;
import com.torroria.shiporder.v.main_wayBill.WayBillListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Choosing the carrier of a source being sent, from its row on the waybill list (a page
 * nothing in the app shows, hosted as a pager would host it): 指定司机 opens the drivers, one is
 * found by his phone number and confirmed, and the server gives him the source as an order.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCyzActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void aDriverFoundByPhoneGetsTheWaybillsSource() throws Exception {
        TestRouter.init(RuntimeEnvironment.getApplication());
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        // The source's id is kept to be matched against the order's reqId at the end.
        String reqId = shipper.source("\"goodsType\":\"钢材\",\"goodsNumTon\":\"30\",\"price\":\"150\",\"priceUnit\":\"1\"");
        FragmentActivity host = Screens.open(FragmentActivity.class, null);
        WayBillListFragment page = WayBillListFragment.newInstance(0);
        // commitNow runs the transaction at once, so getView on the next line already has the
        // page's view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.rv);
        until("the source", () -> texts(list).contains("钢材"));

        // The first child is the shipper's one source, the only row listed.
        Screens.tap(list.getChildAt(0), "指定司机");
        SelectCyzActivity drivers = Screens.next(SelectCyzActivity.class);
        RecyclerView rows = drivers.findViewById(R.id.rv);
        // At least three drivers must load first, so the search below visibly narrows the list to
        // one.
        until("the drivers", () -> rows.getAdapter().getItemCount() >= 3);
        ((EditText) drivers.findViewById(R.id.etSearch)).setText("13900000002");
        Screens.tap(drivers, "搜索");
        until("the driver found", () -> rows.getAdapter().getItemCount() == 1 && texts(rows).contains("李师傅"));
        Screens.tap(rows.getChildAt(0).findViewById(R.id.btnPrimary));
        // The confirm button is taken from the latest dialog, so no other dialog may open between
        // the row's button and this tap.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.comfir));
        // The chooser finishing marks the server's acceptance, after which the orders are queried.
        until("the source given", drivers::isFinishing);

        JsonArray orders = ModulesServer.ok(ModulesServer.call("GET", "order/orderFreight/fbzQueryFreightList?fbzId="
                + shipper.userId, null)).getAsJsonObject("data").getAsJsonArray("rows");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        // Both ids are joined into one string so a mismatch shows the source id and the driver id
        // together.
        assertEquals(reqId + " 20002", order.get("reqId").getAsString() + " " + order.get("cyzId").getAsString());
    }
}
