package com.torroria.ylgj.ui.findtruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lsxiao.capa.CapaLayout;
import com.torroria.hzd.R;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.Screens;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The nearby-trucks list (which nothing in the app opens, so the test hosts it as a page
 * would): it opens, and its empty state says 没有相关的车源信息 through the view the code looks up;
 * the trucks of the device's city then show in their rows, each with its driver's usual route, and
 * after a place is picked those of that place, each with its distance from there.
 */
@RunWith(RobolectricTestRunner.class)
public class AroundTruckListFragmentTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** The list put on a screen as a page would put it. */
    private static AroundTruckListFragment opened() throws Exception {
        BackendServer.ensureStarted();
        // The list's answers pass a 200 ms debounce, which hands them to a background thread; run
        // it on the main thread so the rows aren't set while the test reads them.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AroundTruckListFragment list = AroundTruckListFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        return list;
    }

    @Test
    public void theListOpensWithItsEmptyStateWord() throws Exception {
        // Read as the page is set up, before the server's trucks arrive.
        AroundTruckListFragment list = opened();
        CapaLayout state = list.getView().findViewById(R.id.state_layout);
        TextView empty = state.getEmptyView().findViewById(R.id.capa_tv_empty);
        assertEquals("没有相关的车源信息", empty.getText().toString());
    }

    @Test
    public void theTrucksOfTheDevicesCityShowInTheirRowsThenThoseNearAPickedPlace() throws Exception {
        AroundTruckListFragment list = opened();
        View trucks = list.getView().findViewById(R.id.rcv_content);
        Await.until(() -> Screens.texts(trucks).contains("王师傅"));
        String shown = Screens.texts(trucks);
        assertTrue(shown, shown.contains("北京市 上海市 定位 张师傅 距离5.6 已认证 载重10.00吨 厢式 车长9.6米"));

        Screens.tap(list.getView().findViewById(R.id.tv_start_address));
        Screens.tapInDialog("天津市");
        Screens.tapInDialog("天津市");
        Screens.tapInDialog("南开区");
        // measured from Nankai's centre (117.150738 39.138205), not from the device in Beijing (108.4)
        Await.until(() -> Screens.texts(trucks).contains("李师傅 距离4.3"));
    }
}
