package com.torroria.shiporder.v.batch_invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Batch invoicing, which no tile opens, started by its route: its page shows with no rows, since
 * its presenter asks the server for nothing (BatchInvoicePImpl.getData is empty as written), even
 * with done orders waiting for an invoice.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchInvoiceActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void itsRouteOpensThePageWithNoRows() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        for (String price : new String[]{"1000", "1500"}) {
            String freightNum = shipper.orderTo("20001", price);
            ModulesServer.ok(ModulesServer.call("GET", "order/orderFreight/fbzConfirmGoods?freightNum=" + freightNum, null));
        }
        ARouter.getInstance().build("/shiporder/batch_invoice_path").navigation();
        BatchInvoiceActivity page = Screens.next(BatchInvoiceActivity.class);
        // its first page is asked for after a short delay
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView rows = page.findViewById(R.id.rv);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertFalse(page.isFinishing());
    }
}
