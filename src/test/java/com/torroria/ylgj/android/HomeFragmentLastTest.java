package com.torroria.ylgj.android;

import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.shiporder.v.driverInfo.DriverIntroduceActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older home page, a page nothing in the app shows, put on the main screen as its home was:
 * it lists the trucks of the device's city (Beijing) with their distance from the city's centre, and a
 * row opens its driver's page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentLastTest {

    @After
    public void tearDown() {
        Screens.closeAll();
        RxJavaPlugins.reset();
    }

    @Test
    public void theOldHomeListsTheTrucksOfItsCityAndOpensADriver() throws Exception {
        ModulesServer.signedIn();
        MainFragmentActivity host = Screens.main();
        // The page asks for its trucks from the device, then again from the city's centre once the
        // district search answers; each request is answered before the next is sent, so the
        // centre's list is the one that stays.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        HomeFragmentLast home = new HomeFragmentLast();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView trucks = home.getView().findViewById(R.id.rv_fragment_home_new_recycleview);
        // measured from the city's centre once the district search answers (from the device before)
        Await.until(() -> texts(trucks).contains("王师傅 5.0分 距10.5KM 已认证 8.00吨 高栏 车长6.80米"));
        String shown = texts(trucks);
        assertTrue(shown, shown.contains("张师傅 5.0分 距0.8KM"));

        Screens.tapRow(trucks, 1);
        Screens.next(DriverIntroduceActivity.class);
    }
}
