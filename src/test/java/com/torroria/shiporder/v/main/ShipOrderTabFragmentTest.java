/*
 * Builds four orders in different states through the server, then opens the orders tab of the main
 * screen and walks its status tabs in turn. The tab helper selects a status tab, finds that tab's
 * page among the outer fragment's child fragments by the tag FragmentPagerAdapter gives it, waits
 * for the expected row count and returns the freight numbers in list order. The main field is set
 * by the test before tab is first called and is reused by every call. Rows are compared as lists,
 * so the order the server returns them in is checked as well.
 */
package com.torroria.shiporder.v.main;

import static com.torroria.hzd.testing.ModulesServer.ok;
import static com.torroria.hzd.testing.ModulesServer.orderOf;
import static com.torroria.hzd.testing.ModulesServer.post;
import static com.torroria.hzd.testing.ModulesServer.until;
import static com.torroria.hzd.testing.Screens.main;
import static com.torroria.hzd.testing.Screens.tap;
import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.TestRouter;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.v.main_orderBill.AdapterOrderList;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders by status, from the main screen's orders tab: each status tab lists the orders
 * the server holds in that state; 待确认 keeps those in transport whose unloading photos are in,
 * 待支付 those that owe freight.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipOrderTabFragmentTest {

    /**
     * Set by the test before tab runs; tab reads it, so calling tab earlier fails with a null
     * screen.
     */
    private MainFragmentActivity main;

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** The freight numbers the status tab lists, once it has loaded. */
    private List<String> tab(int index, int expected) {
        View page = main.getSupportFragmentManager().findFragmentByTag(ShipOrderTabFragment.TAG).getView();
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // what a tap on the tab does
        tabs.getTabAt(index).select();
        // The pager keeps its pages in the outer fragment's child manager under the switcher tag
        // for each position.
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag(ShipOrderTabFragment.TAG).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vPager + ":" + index).getView().findViewById(R.id.rv);
        // The count must equal expected, so a list still loading, or holding extra rows, keeps the
        // wait going instead of passing early.
        until(tabs.getTabAt(index).getText() + " lists its orders", () -> list.getAdapter().getItemCount() == expected);
        List<String> orders = new ArrayList<>();
        // The adapter's data is read rather than the row views, so rows not laid out on screen
        // still count.
        for (FreightResultBean.DataBean.RowsBean row : ((AdapterOrderList) list.getAdapter()).getData()) {
            orders.add(row.getFreightNum());
        }
        return orders;
    }

    @Test
    public void eachStatusTabListsItsOrders() throws Exception {
        TestRouter.init(RuntimeEnvironment.getApplication());
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String[] orders = new String[4];
        for (int i = 0; i < 4; i++) {
            // i % 3 gives drivers 20001, 20002, 20003, 20001 for i = 0 to 3, and prices run 1000
            // to 1003, so an order's price shows which i made it.
            orders[i] = orderOf(shipper.source("\"goodsType\":\"钢材\",\"goodsNumTon\":\"30\",\"price\":\"" + (1000 + i)
                    + "\",\"priceType\":\"2\",\"cyzId\":\"2000" + (1 + i % 3) + "\""));
        }
        // the drivers: 1 loads, 2 loads and unloads, 3 delivers and the shipper confirms (freight unpaid)
        for (int i = 1; i < 4; i++) {
            ok(post("cyz/order/load", "{\"freightNum\":\"" + orders[i] + "\"}"));
        }
        for (int i = 2; i < 4; i++) {
            ok(post("cyz/order/unload", "{\"freightNum\":\"" + orders[i] + "\",\"truthUrl\":\"static/unload.png\"}"));
        }
        ok(ModulesServer.call("GET", "order/orderFreight/fbzConfirmGoods?freightNum=" + orders[3], null));

        main = main();
        tap(main.findViewById(R.id.rb_find_car));
        // The first tab lists all four orders, whatever their state.
        assertEquals(4, tab(0, 4).size());
        assertEquals("[" + orders[0] + "]", tab(1, 1).toString());
        // orders[2] comes before orders[1], so this tab lists the later-made order first.
        assertEquals("[" + orders[2] + ", " + orders[1] + "]", tab(2, 2).toString());
        assertEquals("[" + orders[2] + "]", tab(3, 1).toString());
        // Reads the whole page at index 3 after tab(3, 1) has loaded it, to check how its one row
        // is laid out.
        String row = texts(main.getSupportFragmentManager().findFragmentByTag(ShipOrderTabFragment.TAG).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vPager + ":3").getView());
        // 1002 is orders[2]'s freight, as its price is 1000 + 2.
        assertTrue(row, row.contains("运单号:  " + orders[2] + " 北京市 朝阳区 天津市  钢材  |  30.0吨 | 厢式货车 | 4.2米-9.6米 运费:  1002元"));
        assertTrue(row, row.endsWith("承运司机:  王师傅|冀C34567 待确认"));
        // orders[3] is listed on both of the last two tabs.
        assertEquals("[" + orders[3] + "]", tab(4, 1).toString());
        assertEquals("[" + orders[3] + "]", tab(5, 1).toString());
    }
}
