/*
 * Drives the app's own screens under Robolectric, following each activity start that a tap
 * requested instead of launching screens directly. setUp runs before each test, giving a
 * signed-in, certified shipper and a preference flag before any screen is built. opened waits for
 * the next started intent, checks that it targets the expected class and builds that activity from
 * it. tap clicks and then drains the main looper so work posted by the click runs. The test chains
 * the form, search and map screens and reads the result back on the form that began the chain.
 */
package com.torroria.publish.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.publish.ui.select_address.SearchAddressActivity;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The detail address of the publish form, opened from the main screen's publish tab by a
 * certified shipper, with the device in Beijing's Chaoyang district: it searches the start city
 * and names the point chosen on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishPlacesTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ModulesServer.signedIn().certify();
        // commit writes synchronously, unlike apply, so the flag is stored before the first
        // activity reads preferences.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SHOW_AGREE_NOTICE", true).commit();
    }

    private <T extends Activity> T opened(Class<T> screen) throws Exception {
        // A one-element array lets the lambda store the intent it polls for, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so successive calls to opened see
        // starts in the order they were requested.
        Await.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        // The activity is built from the captured intent so its extras reach it, and setup takes
        // it to the resumed state.
        T opened = Robolectric.buildActivity(screen, next[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /**
     * Idling after the click runs what the click posted, such as an activity start, before the
     * caller looks for it.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The form, from the main screen's publish tab. */
    private PublishGoodsActivity openForm() throws Exception {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.rb_publish));
        return opened(PublishGoodsActivity.class);
    }

    @Test
    public void theDetailAddressIsNamedFromTheMap() throws Exception {
        PublishGoodsActivity form = openForm();
        tap(form.findViewById(R.id.et_start_detail_address));
        SearchAddressActivity search = opened(SearchAddressActivity.class);
        ((EditText) search.findViewById(R.id.et_address)).setText("朝阳");
        // Idle so work posted by the text change runs before the list's count is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = search.findViewById(R.id.rv_address);
        // Within the start city: Beijing's Chaoyang, not Changchun's.
        assertEquals(1, found.getAdapter().getItemCount());

        tap(search.findViewById(R.id.topbar_right_id_1));
        PublishMapSelectActivity map = opened(PublishMapSelectActivity.class);
        TextView address = map.findViewById(R.id.tvAddress);
        // The map screen fills its address later, so the test waits for the expected text instead
        // of reading it once.
        Await.until(() -> "北京市朝阳区".equals(address.getText().toString()));
        tap(map.findViewById(R.id.btnSure));
        // The form is still the instance from openForm, so this checks that the map's choice was
        // delivered back to the screen that opened the search.
        assertEquals("北京市朝阳区", ((TextView) form.findViewById(R.id.mEtStartDetailAddress)).getText().toString());
    }
}
