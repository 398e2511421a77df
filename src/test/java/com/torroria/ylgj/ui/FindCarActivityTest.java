package com.torroria.ylgj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.torroria.hzd.testing.Screens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.Screens;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.findCar.FilterCarActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * One-key find a truck from the home page of a fresh install, with the device in Beijing's
 * Chaoyang district: the drivers around the device's fix in its city, then a start city picked;
 * and the trucks of the types and length picked in the filter.
 */
@RunWith(RobolectricTestRunner.class)
public class FindCarActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void withNoStoredPositionItSearchesAroundTheDevicesFixInItsCity() throws Exception {
        BackendServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SHOW_AGREE_NOTICE", true).commit();
        // The device loses its fix after the app has started (as indoors): the home page's own
        // request fails and stores no position, as on a fresh install before any fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_onekey_find_car).performClick();

        Intent next;
        do { // past the main screen's permission request
            next = shadowOf(app).getNextStartedActivity();
        } while (next.getComponent() == null);
        assertEquals(FindCarActivity.class.getName(), next.getComponent().getClassName());
        FindCarActivity screen = Robolectric.buildActivity(FindCarActivity.class, next).setup().get();
        assertEquals("北京市", ((TextView) screen.findViewById(R.id.tv_start_position)).getText().toString());
        View list = screen.findViewById(R.id.rc_find_car_list);
        Await.until(() -> texts(list).contains("张师傅 5.0分 距5.6KM"));
        assertFalse("Tianjin is over 100 km away", texts(list).contains("李师傅"));

        // Another start city, from the region picker (its places read without their centres).
        screen.findViewById(R.id.tv_start_position).performClick();
        for (String place : new String[]{"天津市", "天津市", "南开区"}) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(place, tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), place));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("天津", ((TextView) screen.findViewById(R.id.tv_start_position)).getText().toString());
    }

    @Test
    public void twoTruckTypesAndALengthFilterTheTrucks() throws Exception {
        Screens.tap(Screens.main().findViewById(R.id.ll_onekey_find_car));
        FindCarActivity screen = Screens.next(FindCarActivity.class);
        View list = screen.findViewById(R.id.rc_find_car_list);
        Await.until(() -> texts(list).contains("张师傅") && texts(list).contains("王师傅"));

        Screens.tap(screen.findViewById(R.id.tv_select_place));
        FilterCarActivity filter = Screens.next(FilterCarActivity.class);
        check(filter.findViewById(R.id.carTypeGrid), 3, "高栏车");
        check(filter.findViewById(R.id.carTypeGrid), 5, "厢式车");
        check(filter.findViewById(R.id.carLenGrid), 6, "6.8");
        Screens.tap(filter.findViewById(R.id.overBtn));
        Screens.returnTo(screen, filter);
        Await.until(() -> texts(list).contains("王师傅 5.0分 距14.0KM 已认证 8.00吨 高栏 车长6.80米"));
        assertFalse(texts(list), texts(list).contains("张师傅"));
    }

    /** Ticks the grid's choice at the position, which shows the text. */
    private static void check(GridView grid, int position, String text) {
        CheckBox box = grid.getAdapter().getView(position, null, grid).findViewById(R.id.checkBox);
        assertEquals(text, box.getText().toString());
        Screens.tap(box);
    }

    private static boolean tapText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
