/*
 * Checks the legacy source detail page against a source published through the API. setUp prepares
 * the router and a certified shipper. The test publishes a Shijiazhuang-to-Jinan steel source and
 * opens the page by its route with the source id. It waits for the owner name to load and then
 * checks how each published value is formatted on screen.
 */
package com.torroria.ylgj.android.source;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.TestRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The legacy goods source detail, opened by its route (nothing in the app opens it): it asks the server for the source it was opened with and shows
 * what the shipper published: goods and amount left, truck, price per ton, the publisher verified,
 * his phone masked, the route's length and how many sources he has published.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceDetailDialogActivityTest {

    /**
     * Set in setUp and read by publish for the shipper id.
     */
    private ModulesServer shipper;

    @After
    public void closeScreens() {
        // Closes screens opened by the route so later tests start clean.
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        // The router must be set up before navigation can find the detail route.
        TestRouter.init(RuntimeEnvironment.getApplication());
        shipper = ModulesServer.signedIn();
        // Makes the shipper verified, which the page shows as 已认证.
        shipper.certify();
    }

    /**
     * Publishes 30 tons at 150 a ton over a 120 km route with a two-day limit, and returns the new
     * source id.
     */
    private String publish() throws Exception {
        return ModulesServer.ok(ModulesServer.post("requirement/publishReq", "{\"fbzId\":\"" + shipper.userId
                + "\",\"startProvince\":\"河北省\",\"startAddress\":\"石家庄市\",\"startDistrict\":\"长安区\","
                + "\"arriveProvince\":\"山东省\",\"arriveAddress\":\"济南市\",\"arriveDistrict\":\"历下区\","
                + "\"goodsType\":\"钢材\",\"goodsName\":\"钢材\",\"goodsNumTon\":\"30\",\"reqType\":\"0\","
                + "\"carType\":\"厢式货车\",\"carLength\":\"9.6\",\"price\":\"150\",\"priceType\":\"2\","
                + "\"settleType\":\"-1\",\"dist\":120,\"arriveLimit\":\"2\",\"deliverTime\":\"2026-12-20\","
                + "\"deliverUsername\":\"王五\",\"deliverPhone\":\"13812345678\","
                + "\"arriveUsername\":\"赵六\",\"arrivePhone\":\"13987654321\"}"))
                .getAsJsonObject("data").get("id").getAsString();
    }

    /**
     * Reads a TextView's text from the page by id.
     */
    private static String text(SourceDetailDialogActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePublishedSource() throws Exception {
        String reqId = publish();
        // Opens the page by route with the source id and SHOW_TOOLBAR set to true.
        ARouter.getInstance().build("/app/source/source_detail_path").withString("SOURCE_ID", reqId)
                .withBoolean("SHOW_TOOLBAR", true).navigation();
        SourceDetailDialogActivity page = Screens.next(SourceDetailDialogActivity.class);

        // The owner name is the signal that the source has loaded; every other field is read after
        // it.
        until("the source", () -> "王五".equals(text(page, R.id.tv_source_owner_name)));
        // goodsNumTon 30 is shown as a decimal, 30.0, with the amount left.
        assertEquals("钢材/余30.0吨", text(page, R.id.tv_source_name));
        assertEquals("厢式货车/9.6米", text(page, R.id.tv_car_type));
        // priceType 2 makes the price read per ton.
        assertEquals("150元/吨", text(page, R.id.tv_price));
        assertEquals("已认证", text(page, R.id.tv_sign));
        // 13812345678 shows only its first three and last four digits, with the middle four
        // masked.
        assertEquals("138 **** 5678", text(page, R.id.tv_publisher_phone));
        assertEquals("139 **** 4321", text(page, R.id.tv_receiver_phone));
        // dist 120 is shown as 120.0 km.
        assertEquals("共120.0公里", text(page, R.id.tv_distance));
        assertEquals("2天", text(page, R.id.tv_arrive_duration));
        // One published source gives a count of 1.
        assertEquals("1次", text(page, R.id.tv_deal_count));
    }
}
