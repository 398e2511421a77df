/*
 * Prepares two confirmed orders for one driver through the test server, then opens his page from
 * the home list on the main screen. Each UI action is awaited through its toast or page text, and
 * the server is then asked for the state that action should have changed. The follow, join and
 * leave steps run in this order on one page, so the fleet count goes from one back to zero.
 */
package com.torroria.shiporder.v.driverInfo;

import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.home.FindCarFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A driver's page, opened from the home list: his truck, the orders he has carried, the
 * follow toggle and joining the shipper's fleet and leaving it again.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverIntroduceActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void theDriverFromTheHomeListShowsHisTradesAndJoinsTheFleet() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        // Two confirmed orders give the driver at least two trade-record rows for the page to
        // list.
        for (String price : new String[]{"1200", "900"}) {
            ModulesServer.ok(ModulesServer.post("order/orderFreight/fbzConfirmGoods",
                    "{\"freightNum\":\"" + shipper.orderTo("20003", price) + "\"}"));
        }
        MainFragmentActivity main = Screens.main();
        RecyclerView home = main.getSupportFragmentManager().findFragmentByTag(FindCarFragment.TAG).getView()
                .findViewById(R.id.rv_drive_list);
        Await.until(() -> texts(home).contains("王师傅"));
        Screens.tap(home, "王师傅");

        DriverIntroduceActivity page = Screens.next(DriverIntroduceActivity.class);
        Await.until(() -> texts(page).contains("王师傅"));
        String shown = texts(page);
        // The page's whole text is the failure message, so a mismatch shows what was rendered.
        assertTrue(shown, shown.contains("高栏") && shown.contains("6.8米") && shown.contains("8吨"));
        RecyclerView trades = page.findViewById(R.id.rvTradeRecord);
        Await.until(() -> trades.getAdapter().getItemCount() >= 2);
        assertTrue(texts(trades), texts(trades).contains("北京市 天津市 交易时间: "));

        // The second top-bar action is waited for, as it may not exist yet when the page text
        // first appears.
        Await.until(() -> page.findViewById(R.id.topbar_right_id_2) != null);
        Screens.tap(page.findViewById(R.id.topbar_right_id_2));
        Await.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's isAttention flag for this shipper and driver confirms the follow was
        // stored, not only toasted.
        assertEquals("1", ModulesServer.call("GET", "fbz/follow/v1/isAttention?attentionId=" + shipper.userId
                + "&followed=20003", null).getAsJsonObject("data").get("isAttention").getAsString());

        // Clicked directly; the confirmation it opens is answered by tapInDialog with the dialog's
        // button text.
        page.findViewById(R.id.joinBtn).performClick();
        Screens.tapInDialog("确定");
        Await.until(() -> "已加入车队".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, fleet(shipper).size());
        page.findViewById(R.id.delBtn).performClick();
        Screens.tapInDialog("移除");
        Await.until(() -> "已移出车队".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, fleet(shipper).size());
    }

    /**
     * Reads the shipper's fleet rows from the server, so the join and leave checks cover stored
     * state rather than the page.
     */
    private static JsonArray fleet(ModulesServer shipper) throws Exception {
        return ModulesServer.ok(ModulesServer.call("GET", "fleet/fbz/myFleet?fbzId=" + shipper.userId, null))
                .getAsJsonObject("data").getAsJsonArray("rows");
    }
}
