package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Words;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The legacy order detail (J47, which nothing in the app opens; started by its route's extra): its
 * toolbar is the SimpleToolBar the page titles 订单信息, and it shows the order the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Test
    public void theTitledPageShowsTheOrder() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String order = shipper.orderTo("20001", "1500");
        Intent route = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("bidId", order);
        OrderDetailActivity page = Robolectric.buildActivity(OrderDetailActivity.class, route).setup().get();
        assertTrue(Words.of(page.findViewById(R.id.toolbar)).endsWith("订单信息"));
        TextView number = page.findViewById(R.id._tv_ordernum);
        ModulesServer.until("the order", () -> number.getText().toString().contains(order));
        assertEquals("拨打电话", Words.of(page.findViewById(R.id.tel_sj)));
    }
}
