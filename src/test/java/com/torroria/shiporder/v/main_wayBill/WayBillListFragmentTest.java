/*
 * Seeds two sources through the test server, then attaches the waybill fragment to a bare
 * FragmentActivity built by Robolectric and checks the list through its rendered text. Order is
 * asserted with regular expressions over the list's joined text, so where each goods type sits in
 * the string shows which source comes first. The cancel goes through a row's grey button and a
 * confirm dialog, and is then checked against the source's state on the server.
 */
package com.torroria.shiporder.v.main_wayBill;

import static com.torroria.hzd.testing.ModulesServer.call;
import static com.torroria.hzd.testing.ModulesServer.ok;
import static com.torroria.hzd.testing.ModulesServer.until;
import static com.torroria.hzd.testing.Screens.tap;
import static com.torroria.hzd.testing.Screens.texts;
import static com.torroria.hzd.testing.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.TestRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The waybill list, a page nothing in the app shows, hosted as a pager would host its first
 * page: the sources being sent are listed newest first, the 发货时间 filter turns the order round,
 * and a row's cancel takes its source off on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WayBillListFragmentTest {

    @Test
    public void theSourcesSentAreFilteredAndOneCancelled() throws Exception {
        TestRouter.init(RuntimeEnvironment.getApplication());
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        // Only the steel source's id is kept, as it is the one cancelled and read back at the end.
        String steel = shipper.source("\"goodsType\":\"钢材\",\"goodsNumTon\":\"30\",\"price\":\"150\",\"priceUnit\":\"1\"");
        shipper.source("\"goodsType\":\"沙子\",\"goodsNumCube\":\"20\",\"price\":\"80\",\"priceUnit\":\"2\"");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WayBillListFragment page = WayBillListFragment.newInstance(0);
        // commitNow runs the transaction at once, so getView on the next line is already set.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.rv);
        until("the sources", () -> texts(list).contains("钢材"));
        // Sand, the source made second, comes first, with steel after it.
        assertTrue(texts(list), texts(list).matches("北京市 朝阳区 天津市 和平区 .* 4.2 厢式货车 20方 \\| 沙子 \\| 80元/方 .*钢材.*"));

        // the filter's tabs come a moment after the list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The tap goes to the label's parent, the whole tab view that holds the 发货时间 text.
        tap((View) find(page.getView().findViewById(R.id.filterView), "发货时间").getParent());
        // After the filter steel, the older source, comes before sand.
        until("the oldest first", () -> texts(list).matches(".*30吨 \\| 钢材 .*沙子.*"));

        // After the reorder the first child is the steel row, so its grey button cancels steel.
        tap(list.getChildAt(0).findViewById(R.id.btnGray));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        until("the row gone", () -> list.getAdapter().getItemCount() == 1 && !texts(list).contains("钢材"));
        // The cancelled source can still be fetched by its id; the check reads its state, 3.
        assertEquals("3", ok(call("GET", "requirement/fbz/getReq?reqId=" + steel, null))
                .getAsJsonObject("data").get("state").getAsString());
    }
}
