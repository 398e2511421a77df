package com.torroria.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.routes.ARouter$$Group$$cn;
import com.scx.base.router.SRouter;
import com.torroria.common.router.ylgj.app.AppDriverLocationRoute;
import com.torroria.common.router.ylgj.app.AppInvoiceRoute;
import com.torroria.common.router.ylgj.app.AppMessageCenterRoute;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.hzd.testing.TestRouter;
import com.torroria.publish.route.PublishSelectAddrRouterPath;
import com.torroria.shiporder.v.pdf.PdfDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The route classes open their screen's path through ARouter with their values under the screen's
 * keys, each with the type the screen reads it as.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteExtrasTest {

    /** Stands for the screen of a path whose screen does not compile yet. */
    public static class TargetActivity extends Activity {
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestRouter.init(app);
    }

    private Intent navigate(Object route) {
        SRouter.nav((com.scx.base.router.RouterPath) route);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("nothing was started for " + route.getClass().getSimpleName(), intent != null);
        return intent;
    }

    @Test
    public void appRoutesCarryTheirValuesWithTheTypesTheScreensRead() {
        TestRouter.route("/app/message_center_path", TargetActivity.class);
        TestRouter.route("/app/driver/driver_location_path", TargetActivity.class);
        TestRouter.route("/app/invoice/invoice_path", TargetActivity.class);

        Intent message = navigate(new AppMessageCenterRoute(3));
        assertEquals(TargetActivity.class.getName(), message.getComponent().getClassName());
        assertEquals(3, message.getIntExtra("INDEX", -1));
        assertEquals(1, navigate(new AppMessageCenterRoute()).getIntExtra("INDEX", -1));

        Intent location = navigate(new AppDriverLocationRoute("cyz-7", "13800000000", "order-9", "2"));
        assertEquals("cyz-7", location.getStringExtra("CYZ_ID"));
        assertEquals("13800000000", location.getStringExtra("TELEPHONE_NUMBER"));
        assertEquals("order-9", location.getStringExtra("ORDER_ID"));
        assertEquals("2", location.getStringExtra("state"));

        Intent invoice = navigate(new AppInvoiceRoute(false, "0", true, "order-9", AppInvoiceRoute.TYPE_APPLY_INVOICE));
        assertFalse(invoice.getBooleanExtra(AppInvoiceRoute.INIT_CHECKED, true));
        assertEquals("0", invoice.getStringExtra(AppInvoiceRoute.INVOICE_NUMBER));
        assertTrue(invoice.getBooleanExtra(AppInvoiceRoute.IS_PICK_MODE, false));
        assertEquals("order-9", invoice.getStringExtra("ORDER_ID"));
        assertEquals(AppInvoiceRoute.TYPE_APPLY_INVOICE, invoice.getIntExtra("TYPE", -1));
    }

    @Test
    public void publishAndOrderRoutesCarryTextAndCoordinates() {
        TestRouter.route("/shiporder/source_detail/normal_path", TargetActivity.class);
        TestRouter.route("/mpublish/select/address", TargetActivity.class);

        Intent source = navigate(new SourceDetailRoute("req-1", "1"));
        assertEquals("req-1", source.getStringExtra("REQ_ID"));
        assertEquals("1", source.getStringExtra("REQ_TYPE"));

        Intent address = navigate(new PublishSelectAddrRouterPath("重庆市", "5555", 106.55, 29.56, "解放碑"));
        Bundle extras = address.getExtras();
        assertEquals("重庆市", extras.getString("city"));
        assertEquals("5555", extras.getString("type"));
        assertEquals(106.55, extras.getDouble("longitude"), 0);
        assertEquals(29.56, extras.getDouble("latitude"), 0);
        assertEquals("解放碑", extras.getString("address"));
    }

    @Test
    public void pdfRouteOpensTheViewerOfTheGeneratedTable() {
        TestRouter.group("cn", ARouter$$Group$$cn.class);

        Intent pdf = navigate(new PdfDetaiRouter("电子保单", "http://localhost/policy.pdf"));
        assertEquals(PdfDetailActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("电子保单", pdf.getStringExtra("title"));
        assertEquals("http://localhost/policy.pdf", pdf.getStringExtra("url"));
    }
}
