package com.torroria.ylgj.android.home;

import static com.torroria.hzd.testing.ModulesServer.until;
import static com.torroria.hzd.testing.Screens.main;
import static com.torroria.hzd.testing.Screens.tap;
import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.TestRouter;
import com.torroria.ylgj.android.MainFragmentActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * My goods sources, from the main screen's publish tab: the sources out are listed newest
 * first with their goods, price, bids, chosen drivers and age (one quoted for can't be modified); 下架货源 takes one off on the server
 * and its row goes; the history tab lists both again.
 */
@RunWith(RobolectricTestRunner.class)
public class SendGoodsFragmentTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
        RxJavaPlugins.reset();
    }

    @Test
    public void theSourcesOutAreListedAndOneIsTakenOff() throws Exception {
        TestRouter.init(RuntimeEnvironment.getApplication());
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String steel = shipper.source("\"goodsType\":\"钢材\",\"goodsNumTon\":\"30\",\"price\":\"150\",\"priceUnit\":\"1\"");
        String sand = shipper.source("\"goodsType\":\"沙子\",\"goodsNumCube\":\"20\",\"price\":\"80\",\"priceUnit\":\"2\"");
        ModulesServer.ok(ModulesServer.post("cyz/requirement/quote", "{\"reqId\":\"" + sand + "\",\"cyzId\":\"20001\",\"price\":\"75\"}"));

        MainFragmentActivity main = main();
        // The tab loads its list twice as it opens (set-up and resume); each request is answered
        // before the next is sent, so neither answer can land after the take-off's.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        tap(main.findViewById(R.id.rb_publish));
        View page = main.getSupportFragmentManager().findFragmentByTag(SendGoodsFragment.TAG).getView();
        RecyclerView list = page.findViewById(R.id.rc_listview);
        until("the sources", () -> list.getAdapter().getItemCount() == 2);
        String shown = texts(page);
        assertTrue(shown, shown.contains("北京市朝阳区 天津市和平区 沙子 | 20.0方 | 厢式货车 | 4.2米-9.6米 | 80元/方 |  "
                + "已报价司机:1   已选司机:0 发布时间:刚刚 下架货源"));
        assertTrue(shown, shown.contains("钢材 | 30.0吨 | 厢式货车 | 4.2米-9.6米 | 150元/吨 |  已报价司机:0   已选司机:0 发布时间:刚刚"));
        // a source a driver has quoted for can no longer be modified
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_modify_btn).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_modify_btn).getVisibility());

        tap(list.getChildAt(1).findViewById(R.id.tv_operate_btn));
        until("the answer", () -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("3", ModulesServer.ok(ModulesServer.call("GET", "requirement/fbz/getReq?reqId=" + steel, null))
                .getAsJsonObject("data").get("state").getAsString());

        tap(page.findViewById(R.id.rb_send_goods_history));
        until("the history", () -> list.getAdapter().getItemCount() == 2);
    }
}
