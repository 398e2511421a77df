package com.torroria.ylgj.android.orders;

import static com.torroria.hzd.testing.ModulesServer.call;
import static com.torroria.hzd.testing.ModulesServer.ok;
import static com.torroria.hzd.testing.ModulesServer.orderOf;
import static com.torroria.hzd.testing.ModulesServer.post;
import static com.torroria.hzd.testing.ModulesServer.until;
import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.TestRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The legacy order screens (J47), which nothing in the app opens: 我的订单, started by its manifest
 * entry, lists all the shipper's orders on 全部订单 and the ones on their way on 执行订单.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {

    @Test
    public void theTabsListAllOrdersAndTheOnesOnTheirWay() throws Exception {
        TestRouter.init(RuntimeEnvironment.getApplication());
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String onTheWay = orderOf(shipper.source("\"goodsType\":\"钢材\",\"goodsNumTon\":\"30\",\"price\":\"900\",\"cyzId\":\"20001\""));
        String done = orderOf(shipper.source("\"goodsType\":\"沙子\",\"goodsNumTon\":\"20\",\"price\":\"800\",\"cyzId\":\"20002\""));
        for (String order : new String[]{onTheWay, done}) {
            ok(post("cyz/order/load", "{\"freightNum\":\"" + order + "\"}"));
        }
        ok(call("GET", "order/orderFreight/fbzConfirmGoods?freightNum=" + done, null));

        MyOrderListActivity screen = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        Fragment[] tabs = new Fragment[2];
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            tabs[f instanceof QbddFragment ? 0 : 1] = f;
        }
        RecyclerView all = tabs[0].getView().findViewById(R.id.rv_my_order);
        RecyclerView executing = tabs[1].getView().findViewById(R.id.rv_my_order);
        until("the orders", () -> all.getAdapter().getItemCount() == 2 && executing.getAdapter().getItemCount() == 1);
        String shown = texts(all);
        assertTrue(shown, shown.contains("运单号:  " + done) && shown.contains("运单号:  " + onTheWay));
        assertTrue(texts(executing).contains("运单号:  " + onTheWay + " 北京市 朝阳区 天津市  钢材  |  30.0吨"));
    }
}
