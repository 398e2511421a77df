package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torroria.app.App;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.ylgj.android.home.SendGoodsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen's tab bar keeps exactly one tab checked, the one whose page shows: a signed-in
 * user's tap checks publish alone and shows the goods page (asking an uncertified user to complete
 * his details). Each tab's page is the one shown and covers the container.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private static final int[] TABS = {R.id.rb_home, R.id.rb_find_car, R.id.rb_publish, R.id.rb_mall, R.id.rb_mine};

    @Before
    public void setUp() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("SHOW_AGREE_NOTICE", true).commit();
    }

    private static MainFragmentActivity main() {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void tap(MainFragmentActivity main, int tab) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one checked tab: fails when none or more than one is checked. */
    private static int checked(MainFragmentActivity main) {
        int found = 0;
        for (int tab : TABS) {
            if (((CompoundButton) main.findViewById(tab)).isChecked()) {
                assertTrue("only one tab is checked", found == 0);
                found = tab;
            }
        }
        assertTrue("a tab is checked", found != 0);
        return found;
    }

    @Test
    public void aSignedInUserOpensThePublishTabAlone() throws Exception {
        ModulesServer.signedIn();
        MainFragmentActivity main = main();
        // the user's details, which the main screen loads and stores at its start
        Await.until(() -> "0".equals(App.getInstance().getUserState()));
        tap(main, R.id.rb_find_car);
        tap(main, R.id.rb_publish);
        assertTrue(checked(main) == R.id.rb_publish);
        Fragment goods = main.getSupportFragmentManager().findFragmentByTag(SendGoodsFragment.TAG);
        assertNotNull("the goods page is added", goods);
        assertTrue(goods.isVisible());
        // Not certified: the server refuses him publishing, and the app asks for his details.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您尚未完善您的资料", prompt.getContentView().getText().toString());
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the certification types are offered", main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SelectiveTypeDialogFragment));

        tap(main, R.id.rb_home);
        assertTrue(checked(main) == R.id.rb_home);
        assertFalse(goods.isVisible());
    }

    @Test
    public void eachTabPageAloneCoversTheContainer() {
        MainFragmentActivity main = main();
        ViewGroup container = main.findViewById(R.id.fl_container);
        View home = container.getChildAt(0);
        int[] tabs = {R.id.rb_find_car, R.id.rb_mall, R.id.rb_mine, R.id.rb_home};
        for (int tab : tabs) {
            tap(main, tab);
            View page = null;
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i).isShown()) {
                    assertTrue("one page is shown", page == null);
                    page = container.getChildAt(i);
                }
            }
            assertEquals("the home page shows under the home tab only", tab == R.id.rb_home, page == home);
            // Drawn last, opaque and taking the taps, the page hides the home page.
            // A page's layout may sit in a frame of its base fragment.
            while (page.getBackground() == null && page instanceof ViewGroup) {
                page = ((ViewGroup) page).getChildAt(0);
            }
            assertEquals(PixelFormat.OPAQUE, page.getBackground().getOpacity());
            assertTrue(page.isClickable());
            assertEquals(container.getWidth(), page.getWidth());
            assertEquals(container.getHeight(), page.getHeight());
        }
    }
}
