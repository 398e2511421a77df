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
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.Await;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * One-key find a truck (J17) from the home page of a fresh install, with the device in Beijing's
 * Chaoyang district: the drivers around the device's fix in its city, then a start city picked.
 */
@RunWith(RobolectricTestRunner.class)
public class FindCarActivityTest {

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
