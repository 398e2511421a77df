/*
 * Checks a normal source's detail, opened by tapping its row on the publish tab. Before each test,
 * a signed-in, certified shipper is set up, and each test then gives that shipper exactly one
 * source. In one test, two drivers quote on the source; the shipper picks the cheaper one and the
 * order's state is checked on the server. In the other, the source is already ordered to a driver,
 * and the detail's take-off action is refused with a toast.
 */
package com.torroria.shiporder.v.source.normal_goods;

import static com.torroria.hzd.testing.ModulesServer.until;
import static com.torroria.hzd.testing.Screens.main;
import static com.torroria.hzd.testing.Screens.next;
import static com.torroria.hzd.testing.Screens.tap;
import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.TestRouter;
import com.torroria.publish.ui.publish.PublishGoodsActivity;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.home.SendGoodsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A goods source's detail, opened from a row of my goods sources: the source and the
 * drivers' quotes show; taking a quote gives the source to that driver at his price and shows him
 * among the chosen drivers. A source already given to a driver can't be taken off.
 */
@RunWith(RobolectricTestRunner.class)
public class SDNormalGoodsActivityTest {

    /**
     * Set up fresh in setUp and used by both tests to create their source or order and to look up
     * the shipper's orders.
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

    /** The detail of the only source listed on the publish tab, opened by tapping its row. */
    private static SDNormalGoodsActivity openFromTheList() throws Exception {
        MainFragmentActivity main = main();
        // The publish tab is where the shipper's source list lives, but tapping it opens the form
        // first.
        tap(main.findViewById(R.id.rb_publish));
        // the tab opens the publish form for a certified shipper; the user steps back to the list
        next(PublishGoodsActivity.class).finish();
        // The list sits in the fragment that the tab shows, found by its tag.
        View page = main.getSupportFragmentManager().findFragmentByTag(SendGoodsFragment.TAG).getView();
        RecyclerView list = page.findViewById(R.id.rc_listview);
        // Each test creates exactly one source before calling this, so the list must settle at one
        // row.
        until("the source", () -> list.getAdapter().getItemCount() == 1);
        texts(page);
        tap(list.getChildAt(0));
        return next(SDNormalGoodsActivity.class);
    }

    @Test
    public void aDriversQuoteIsTaken() throws Exception {
        String reqId = shipper.source("\"goodsType\":\"钢材\",\"goodsNumTon\":\"30\",\"price\":\"150\",\"priceUnit\":\"1\"");
        // Driver 20001 quotes 145 a ton and driver 20002 quotes 140, both for the full 30 tons.
        for (String quote : new String[]{"\"cyzId\":\"20001\",\"price\":\"145\"", "\"cyzId\":\"20002\",\"price\":\"140\""}) {
            ModulesServer.ok(ModulesServer.post("cyz/requirement/quote", "{\"reqId\":\"" + reqId + "\",\"goodsNum\":\"30\"," + quote + "}"));
        }
        SDNormalGoodsActivity detail = openFromTheList();
        RecyclerView drivers = detail.findViewById(R.id.rvCyzInfo);
        until("the quotes", () -> drivers.getAdapter() != null && drivers.getAdapter().getItemCount() == 2);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("北京市朝阳区望京 天津市和平区南京路 钢材 30.0吨 4.2米-9.6米 厢式货车 2026-12-20 150元/吨"));
        // The freight is the quote times the weight: 140 × 30 = 4200.00.
        assertTrue(shown, shown.contains("李师傅 平板|13米|32吨 运费:4200.00元 报价:140元/吨 呼叫 选他承运 接单重量:30吨"));
        // 145 × 30 = 4350.00.
        assertTrue(shown, shown.contains("张师傅 厢式|9.6米|10吨 运费:4350.00元 报价:145元/吨 呼叫 选他承运"));

        // The first row holds the 140 quote, the one later shown as the chosen driver.
        tap(drivers.getChildAt(0), "选他承运");
        until("the choice", () -> "已选定司机".equals(ShadowToast.getTextOfLatestToast()));
        // After the choice, the list keeps only the chosen driver, so it drops from two rows to
        // one.
        until("the chosen driver", () -> drivers.getAdapter().getItemCount() == 1);
        assertTrue(texts(drivers), texts(drivers).startsWith("李师傅 平板|13米|32吨 运费:4200.00元"));
        // The first order row of this shipper is the one created by taking the quote.
        JsonObject order = ModulesServer.ok(ModulesServer.call("GET", "order/orderRequirement/queryOrderList?fbzId="
                + shipper.userId, null)).getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("1", order.get("state").getAsString());
    }

    @Test
    public void aSourceGivenToADriverIsNotTakenOff() throws Exception {
        // Driver 20001 gets an order at 1500 directly, which creates the source this test opens.
        shipper.orderTo("20001", "1500");
        SDNormalGoodsActivity detail = openFromTheList();
        until("the source", () -> texts(detail).contains("普货 10.0吨"));

        // The second top-bar button is the take-off action, and the server answer makes the screen
        // refuse it.
        tap(detail.findViewById(com.scx.base.R.id.topbar_right_id_2));
        until("the refusal", () -> "货源已成交，请先取消订单".equals(ShadowToast.getTextOfLatestToast()));
    }
}
