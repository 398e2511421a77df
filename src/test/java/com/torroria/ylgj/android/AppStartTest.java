/*
 * Starts the app from its launcher intent under Robolectric and follows it through the splash
 * screen, the privacy consent dialog and the main screen's tabs. launch builds the splash from the
 * intent the package manager reports. openMain builds whatever main-screen intent the splash
 * started, then idles the main looper so fragment transactions and posted work complete.
 * Preferences set the starting state: SHOW_AGREE_NOTICE true skips the consent, and the splash
 * advert keys decide whether the splash waits. Tabs are judged by which tagged fragment in
 * fl_container is visible, and ExitTrap catches System.exit so the refusal test can read its
 * status.
 */
package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.shiporder.v.main.ShipOrderTabFragment;
import com.torroria.ylgj.android.home.FindCarFragment;
import com.torroria.ylgj.android.home.SendGoodsFragment;
import com.torroria.ylgj.ui.mall.MallWrapperFragment;
import com.torroria.ylgj.view.dialog.AgreeDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;

/**
 * Opening the app, its privacy consent and the main screen's five tabs, from the
 * launcher as Android starts it, with the server stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Set in setUp before each test, after the backend has started.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before the app makes its first request.
        BackendServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
    }

    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent must name SplashActivity, so the manifest's launcher entry is
        // checked along with the screen.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, as the system
        // would.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private MainFragmentActivity openMain(Intent intent) {
        // Fails with a message when nothing was started, then checks that the started screen is
        // the main one.
        assertNotNull("the main screen is opened", intent);
        assertEquals(MainFragmentActivity.class.getName(), intent.getComponent().getClassName());
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class, intent).setup().get();
        // Runs the work queued during start-up, such as fragment commits, so the first tab is in
        // place on return.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The picture of a downloaded splash advert. */
    private File advertPicture() throws Exception {
        // Writes a 4×4 ARGB bitmap as a PNG at quality 100 into the cache directory; tests store
        // its path under SPLASH_ADVERT_LOCAL_PATH so the splash has an advert to show.
        File picture = new File(app.getCacheDir(), "splash.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    private void consentGiven() {
        // commit() writes synchronously, so the flag is stored before launch reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SHOW_AGREE_NOTICE", true).commit();
    }

    private static AgreeDialogFragment consent(MainFragmentActivity main) {
        // The dialog is found by its tag, and null means it is not shown.
        return (AgreeDialogFragment) main.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.TAG);
    }

    @Test
    public void withoutAStoredAdvertTheSplashOpensTheMainScreenAtOnce() {
        consentGiven();
        SplashActivity splash = launch();

        // With consent given and no advert stored, the splash starts the main screen and finishes
        // while it is still being set up.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue("the splash closes", splash.isFinishing());
        MainFragmentActivity main = openMain(next);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(FindCarFragment.TAG);
        // The home tab's FindCarFragment is the page shown first.
        assertTrue(home instanceof FindCarFragment);
        assertTrue(home.isVisible());
    }

    @Test
    public void aStoredAdvertIsShownWithACountdownThatOpensTheMainScreen() throws Exception {
        consentGiven();
        File picture = advertPicture();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("SPLASH_ADVERT_LOCAL_PATH", picture.getAbsolutePath()).commit();

        final SplashActivity splash = launch();
        // An advert holds the splash: nothing has been started yet and the splash stays open.
        assertNull("the advert stays up first", shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        final TextView skip = splash.findViewById(R.id.tv_skip);
        // The skip label ends with "跳过" once the countdown has set its text.
        Await.until(() -> skip.getText().toString().endsWith("跳过"));
        // The countdown opens the main screen by itself when it reaches 0.
        Await.until(splash::isFinishing);
        openMain(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tappingSkipOpensTheMainScreenBeforeTheCountdownEnds() throws Exception {
        consentGiven();
        File picture = advertPicture();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("SPLASH_ADVERT_LOCAL_PATH", picture.getAbsolutePath()).commit();
        SplashActivity splash = launch();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Skip finishes the splash at once, without waiting for the countdown.
        splash.findViewById(R.id.tv_skip).performClick();
        assertTrue(splash.isFinishing());
        openMain(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tappingAWebAdvertWithoutAnAddressOpensTheMainScreen() throws Exception {
        consentGiven();
        File picture = advertPicture();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("SPLASH_ADVERT_LOCAL_PATH", picture.getAbsolutePath())
                .putInt("HELPER_ADVERT_ADVERT_JUMPCLASS", 2).putString("SPLASH_ADVERT_WEB_URL", "").commit();
        SplashActivity splash = launch();

        splash.findViewById(R.id.iv_splash).performClick();
        assertTrue(splash.isFinishing());
        openMain(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theConsentShowsOnEachStartUntilAccepted() {
        // The consent flag is unset, so the main screen shows the consent dialog.
        launch();
        MainFragmentActivity main = openMain(shadowOf(app).getNextStartedActivity());
        DialogFragment dialog = consent(main);
        assertNotNull("the consent is up", dialog);
        assertTrue(dialog.getDialog().isShowing());

        dialog.getDialog().findViewById(R.id.act_agree_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing stores SHOW_AGREE_NOTICE as true and removes the dialog.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("SHOW_AGREE_NOTICE", false));
        assertNull("the consent is gone", consent(main));

        main.finish();
        // A second launch after the first main screen finishes reads the stored flag and shows no
        // dialog.
        launch();
        MainFragmentActivity again = openMain(shadowOf(app).getNextStartedActivity());
        assertNull("no consent once accepted", consent(again));
    }

    @Test
    public void refusingTheConsentExitsTheApp() {
        launch();
        MainFragmentActivity main = openMain(shadowOf(app).getNextStartedActivity());
        DialogFragment dialog = consent(main);
        assertNotNull(dialog);

        // The previous manager is kept so the finally block can restore it, even when the click
        // throws something other than Exit.
        SecurityManager before = System.getSecurityManager();
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            dialog.getDialog().findViewById(R.id.act_agree_exit).performClick();
        } catch (ExitTrap.Exit e) {
            // the process would end here
        } finally {
            System.setSecurityManager(before);
        }
        // The exit button asks to end the process with status 0, and the consent flag stays false.
        assertEquals("the app exits", Integer.valueOf(0), trap.status);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("SHOW_AGREE_NOTICE", false));
    }

    @Test
    public void theFiveTabsOpenTheirPagesAndPublishingAsksForALogin() {
        consentGiven();
        launch();
        MainFragmentActivity main = openMain(shadowOf(app).getNextStartedActivity());

        // Each tab is visited in turn, and home comes last so the later checks start from it.
        assertShown(main, R.id.rb_find_car, ShipOrderTabFragment.class);
        assertShown(main, R.id.rb_mall, MallWrapperFragment.class);
        assertShown(main, R.id.rb_mine, MineFragment2.class);
        assertShown(main, R.id.rb_home, FindCarFragment.class);

        // Nobody is signed in: the publish tab stays closed and the app asks for a login.
        main.findViewById(R.id.rb_publish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast());
        // With nobody signed in, the publish tab adds no SendGoodsFragment; the home page stays
        // shown and its button stays checked.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(SendGoodsFragment.TAG));
        assertTrue(visible(main, FindCarFragment.class));
        assertTrue("the home tab stays checked",
                ((android.widget.RadioButton) main.findViewById(R.id.rb_home)).isChecked()
                && !((android.widget.RadioButton) main.findViewById(R.id.rb_publish)).isChecked());
    }

    @Test
    public void eachTabShowsWhatTheServerReturns() throws Exception {
        // A certified, signed-in shipper with one order; orderTo returns the order's number, which
        // the ship-order tab must list.
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String freightNum = shipper.orderTo("20002", "1200");
        consentGiven();
        launch();
        MainFragmentActivity main = openMain(shadowOf(app).getNextStartedActivity());

        // The device is in Beijing's Chaoyang district (the build's hzd.device.location): the home
        // page lists the drivers near it, with their distance.
        Await.until(() -> texts(main, FindCarFragment.class).contains("张师傅 5.0分 距5.6KM 已认证 10.00吨 厢式 车长9.60米"));
        assertShown(main, R.id.rb_find_car, ShipOrderTabFragment.class);
        Await.until(() -> texts(main, ShipOrderTabFragment.class).contains("运单号:  " + freightNum + " 北京市 天津市"));
        assertShown(main, R.id.rb_publish, SendGoodsFragment.class);
        Await.until(() -> texts(main, SendGoodsFragment.class).contains("北京市 天津市"));
        assertShown(main, R.id.rb_mall, MallWrapperFragment.class);
        Await.until(() -> texts(main, MallWrapperFragment.class).contains("耐磨钢丝子午线轮胎 12R22.5 ¥1680.00"));
        assertShown(main, R.id.rb_mine, MineFragment2.class);
        Await.until(() -> texts(main, MineFragment2.class).contains("王五 已认证"));
    }

    /** The texts the tab's page shows, in order, joined by spaces. */
    private static String texts(MainFragmentActivity main, Class<? extends Fragment> page) {
        // Joins the texts of the visible, tagged fragments of the given class; a space is added
        // only when both sides are non-empty, so "" then "a" gives "a", while "a" then "b" gives
        // "a b".
        StringBuilder all = new StringBuilder();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getTag() != null && f.isVisible()) {
                String shown = Screens.texts(f.getView());
                all.append(all.length() > 0 && !shown.isEmpty() ? " " : "").append(shown);
            }
        }
        return all.toString();
    }

    private static void assertShown(MainFragmentActivity main, int tab, Class<? extends Fragment> page) {
        // Clicks the tab, runs the queued fragment work, then requires that page alone to be
        // visible.
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getSimpleName() + " is shown", visible(main, page));
    }

    /**
     * True when the tab's page is shown and the other tabs' pages are hidden.
     */
    private static boolean visible(MainFragmentActivity main, Class<? extends Fragment> page) {
        // Only tagged fragments in fl_container count. Any other visible page makes the answer
        // false at once; otherwise the result is the visibility of the last matching page seen,
        // and false when there is none.
        boolean found = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() != R.id.fl_container || f.getTag() == null) {
                continue;
            }
            if (page.isInstance(f)) {
                found = f.isVisible();
            } else if (f.isVisible()) {
                return false;
            }
        }
        return found;
    }

    /** Stops System.exit, keeping its status, so that a test sees the app asking to end. */
    private static final class ExitTrap extends SecurityManager {
        /**
         * Null until System.exit is called, then the status it was given.
         */
        Integer status;

        /**
         * A type of its own, so the test catches only this exception and not other
         * SecurityExceptions.
         */
        static final class Exit extends SecurityException {
        }

        @Override
        public void checkExit(int status) {
            this.status = status;
            // Throwing stops the exit, so the JVM keeps running and the test goes on after the
            // click.
            throw new Exit();
        }

        /**
         * Allows every other permission; without these overrides the base class would refuse calls
         * such as restoring the previous security manager.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }
    }
}
