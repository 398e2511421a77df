package com.torroria.publish.ui.select_cyz;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torroria.common.model.PublishBody;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.publish.model.CyzInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Publishing to a chosen driver through the publish service, against the server stand-in: an
 * uncertified shipper is refused and told why; a certified one publishes one source (the message
 * call after it stores nothing new) and the driver gets the order; a waybill's source goes to a
 * driver once, a second driver is refused and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCyzPresenterTest {

    private ModulesServer shipper;
    private CyzView view;

    @Before
    public void signIn() throws Exception {
        shipper = ModulesServer.signedIn();
        view = new CyzView(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private PublishBody body(String cyzId) {
        PublishBody body = new PublishBody();
        body.setFbzId(shipper.userId);
        body.setStartAddress("北京市");
        body.setArriveAddress("天津市");
        body.setPrice("1500");
        body.setCyzId(cyzId);
        return body;
    }

    private JsonArray sources() throws Exception {
        return ModulesServer.ok(ModulesServer.call("GET", "order/orderRequirement/queryOrderList?fbzId=" + shipper.userId, null))
                .getAsJsonObject("data").getAsJsonArray("rows");
    }

    private JsonArray orders() throws Exception {
        return ModulesServer.ok(ModulesServer.call("GET", "order/orderFreight/fbzQueryFreightList?fbzId=" + shipper.userId, null))
                .getAsJsonObject("data").getAsJsonArray("rows");
    }

    @Test
    public void anUncertifiedShipperIsRefused() throws Exception {
        new SelectCyzPresenter(view).publish(body("20001"));
        until("the refusal", () -> view.toasts.contains("请先完成实名认证"));
        assertNull(view.published);
        assertEquals(0, sources().size());
    }

    @Test
    public void aCertifiedShipperPublishesOnceAndTheDriverGetsTheOrder() throws Exception {
        shipper.certify();
        PublishBody body = body("20001");
        new SelectCyzPresenter(view).publish(body);
        until("the publish", () -> view.published != null);
        assertTrue(view.published);
        // the message call that follows stores no second source
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(1, sources().size());
        JsonArray orders = orders();
        assertEquals(1, orders.size());
        assertEquals("20001", orders.get(0).getAsJsonObject().get("cyzId").getAsString());
    }

    @Test
    public void aWaybillSourceGoesToOneDriverOnly() throws Exception {
        shipper.certify();
        JsonObject g = ModulesServer.ok(ModulesServer.post("requirement/publishReq", "{\"fbzId\":\"" + shipper.userId
                + "\",\"startAddress\":\"北京市\",\"arriveAddress\":\"上海市\",\"price\":\"900\"}"));
        view.sourceId = g.getAsJsonObject("data").get("id").getAsString();

        SelectCyzPresenter presenter = new SelectCyzPresenter(view);
        presenter.publishForWayBill("20002");
        until("the source given", () -> view.activity.isFinishing());
        assertEquals("20002", orders().get(0).getAsJsonObject().get("cyzId").getAsString());

        // the source is taken: a second driver is refused and the screen stays open
        CyzView second = new CyzView(Robolectric.buildActivity(Activity.class).setup().get());
        second.sourceId = view.sourceId;
        new SelectCyzPresenter(second).publishForWayBill("20003");
        for (int i = 0; i < 100 && orders().size() == 1; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertFalse(second.activity.isFinishing());
        assertEquals(1, orders().size());
    }

    @Test
    public void theDriversOfAnAreaAreListed() {
        view.search = "北京";
        new SelectCyzPresenter(view).getCyzList(1);
        until("the drivers", () -> view.listed != null);
        assertTrue(view.listed);
        assertEquals(2, view.drivers.getData().size());
    }

    private static class CyzView extends ModulesServer.RecordingView implements SelectCyzContract.V {
        final Activity activity;
        String search = "";
        String sourceId;
        Boolean published;
        Boolean listed;
        CyzInfoModel drivers;

        CyzView(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getHostActivity() {
            return activity;
        }

        @Override
        public String getSearchString() {
            return search;
        }

        @Override
        public void getCyzListResult(boolean success, CyzInfoModel model, String message) {
            drivers = model;
            listed = success;
        }

        @Override
        public void publishResult(boolean success) {
            published = success;
        }

        @Override
        public void setCollectDriverResult(boolean success) {
        }

        @Override
        public String getSourceId() {
            return sourceId;
        }
    }
}
