package com.torroria.ylgj.android.home;

import static com.torroria.hzd.testing.ModulesServer.call;
import static com.torroria.hzd.testing.ModulesServer.ok;
import static com.torroria.hzd.testing.ModulesServer.post;
import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.publish.ui.SelectAddressActivity;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home page, with the device in Beijing: the news line with the time of a finished
 * transport, the drivers of its city with their distance, then those of a city picked from the home
 * page's place picker (which lists the provinces).
 */
@RunWith(RobolectricTestRunner.class)
public class FindCarFragmentTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void aPickedCityListsItsDrivers() throws Exception {
        // a transport 李师傅 has just finished, for the news line (which shows the first ten)
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String order = shipper.orderTo("20002", "500");
        ok(post("cyz/order/load", "{\"freightNum\":\"" + order + "\"}"));
        ok(call("GET", "order/orderFreight/fbzConfirmGoods?freightNum=" + order, null));
        MainFragmentActivity main = Screens.main();
        TextView news = main.findViewById(R.id.tv_marquee);
        Await.until(() -> news.getText().toString().matches("(?s).*\\*\\*.  (刚刚|\\d+分钟前)  \\S+-\\S+的运单成功完成运输.*"));
        RecyclerView drivers = main.getSupportFragmentManager().findFragmentByTag(FindCarFragment.TAG).getView()
                .findViewById(R.id.rv_drive_list);
        Await.until(() -> texts(drivers).contains("张师傅 5.0分 距5.6KM") && texts(drivers).contains("王师傅"));
        assertFalse(texts(drivers).contains("李师傅"));

        Screens.tap(main.findViewById(R.id.ll_home_loaction));
        SelectAddressActivity picker = Screens.next(SelectAddressActivity.class);
        assertTrue(texts(picker.findViewById(R.id.rvProvince)).startsWith("北京市 天津市"));
        Screens.tap(picker.findViewById(R.id.rvProvince), "天津市");
        Screens.tap(picker.findViewById(R.id.rvCity), "天津市");
        Screens.tap(picker.findViewById(R.id.rvArea), "南开区");
        Await.until(() -> texts(drivers).contains("李师傅"));
        assertFalse(texts(drivers), texts(drivers).contains("张师傅"));
        assertEquals("南开区", ((TextView) main.findViewById(R.id.tv_home_address)).getText().toString());
    }
}
