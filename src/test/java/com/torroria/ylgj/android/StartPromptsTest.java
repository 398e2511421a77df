/*
 * Two Robolectric tests drive the running main screen through the Screens and Await helpers
 * against the backend from BackendServer, and check which dialogs appear and where they lead. The
 * version test reaches the server's private store by reflection and adds a version row while
 * holding the store's lock. A finally block removes that row again. The start-up test finds,
 * counts and taps dialog fragments through the two static helpers, which read the activity's
 * support fragment manager. After each test, Screens.closeAll closes whatever screens it opened.
 */
package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.server.Store;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.ylgj.android.advert.AdvertDialogFragment;
import com.torroria.ylgj.android.advert.CertificationNotPassedDialog;
import com.torroria.ylgj.android.masking.MaskingDialogFragment1;
import com.torroria.ylgj.android.masking.MaskingDialogFragment2;
import com.torroria.ylgj.android.masking.MaskingDialogFragment3;
import com.torroria.ylgj.android.masking.MaskingDialogFragment4;
import com.torroria.ylgj.android.masking.MaskingDialogFragment5;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

/**
 * What the main screen offers as it starts: a newer version of the app to install, whose download
 * is refused unless it is this app signed alike, while Settings' 检查更新 hands it to the installer
 * and, with nothing newer, says so; the beginner's guide, and the
 * certification reminder followed by the advert.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPromptsTest {

    /**
     * Returns the first fragment of the given class whose dialog exists and is showing, or null. A
     * fragment that is added but whose dialog is not up yet, or was dismissed, counts as not
     * shown. The cast to DialogFragment means any class passed here must be a dialog fragment, or
     * a matching instance throws ClassCastException.
     */
    private static <T extends Fragment> T shown(MainFragmentActivity main, Class<T> dialog) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (dialog.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return dialog.cast(f);
            }
        }
        return null;
    }

    /**
     * Counts every fragment of the class that the manager holds, showing or not, so a dialog added
     * twice is caught even when only one copy is visible.
     */
    private static long count(MainFragmentActivity main, Class<?> dialog) {
        return main.getSupportFragmentManager().getFragments().stream().filter(dialog::isInstance).count();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void aNewerVersionIsOfferedAndADownloadThatIsNotThisAppIsRefused() throws Exception {
        // The storage, location and phone-state permissions are granted before the main screen
        // opens, so the screen starts already holding them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // The store field is private, so it is read by reflection from the server instance that
        // ensureStarted returns.
        Field f = BackendServer.class.getDeclaredField("store");
        f.setAccessible(true);
        Store store = (Store) f.get(BackendServer.ensureStarted());
        // what the back office publishes: a newer version, whose file here is a picture
        JsonObject version = new JsonObject();
        version.addProperty("versionName", "1.0.1");
        version.addProperty("versionCode", 101);
        version.addProperty("versionDesc", "修复已知问题");
        // The url names a picture served by the same backend, so the download completes but the
        // file is not an installable copy of this app.
        version.addProperty("url", System.getProperty("hzd.server.url") + "static/splash.png");
        version.addProperty("force_update", false);
        // Each change to the versions table in this test is made while holding the store's
        // monitor.
        synchronized (store) {
            store.table("versions").add(version);
        }
        try {
            MainFragmentActivity main = Screens.main();
            // Every shown dialog is scanned, so the check does not depend on which screen owns the
            // update prompt.
            Await.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                    && Screens.texts(d.getWindow().getDecorView()).contains("发现新版本:V1.0.1")));
            // The body starts with the kind of update; with force_update set to false, that line
            // is the 普通版本更新 one, followed by versionDesc.
            assertTrue(Screens.texts(Screens.dialog(main)).contains("该版本为普通版本更新\n修复已知问题"));
            Screens.tap(Screens.dialog(main), "立即更新");
            // The downloaded file is refused with this toast. The apk written for it must then be
            // gone, and the main screen must stay open.
            Await.until(() -> "下载异常,请退出后重新下载".equals(Screens.toast()));
            assertFalse("the file is deleted", new File(Environment.getExternalStorageDirectory(), "ylgj_update.apk").exists());
            assertFalse(main.isFinishing());

            // a signed-in user's Settings → 检查更新 installs without that check: the file goes to the installer
            ModulesServer.signedIn();
            Screens.tap(Screens.tab(main, R.id.rb_mine, MineFragment2.TAG).getView(), "设置");
            SettingActivity settings = Screens.next(SettingActivity.class);
            Screens.tap(settings, "检查更新");
            Await.until(() -> Screens.texts(Screens.dialog(settings)).contains("发现新版本:V1.0.1"));
            Screens.tap(Screens.dialog(settings), "立即更新");
            // A one-element array lets the lambda keep the intent it found. Each poll takes the
            // next started activity, so started intents that are not ACTION_VIEW are consumed and
            // passed over.
            Intent[] install = new Intent[1];
            Await.until(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && Intent.ACTION_VIEW.equals(install[0].getAction()));
            // The installer receives the apk's MIME type and a content URI from the app's file
            // provider, not a raw file path.
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertEquals("content://com.torroria.hzd.utilcode.fileprovider/external_path/hcdh_update.apk",
                    install[0].getData().toString());
            // With the row removed, a second check finds nothing newer than the installed 1.0.0
            // and says so in a dialog.
            synchronized (store) {
                store.table("versions").remove(version);
            }
            Screens.tap(settings, "检查更新");
            Await.until(() -> Screens.texts(Screens.dialog(settings)).contains("当前版本:V1.0.0 已是最新版!"));
        } finally {
            synchronized (store) {
                store.table("versions").remove(version);
            }
        }
    }

    @Test
    public void theGuideAndTheCertificationReminderShowAsTheMainScreenStarts() throws Exception {
        // No certify call follows, so the shipper is not certified when the main screen starts.
        ModulesServer.signedIn();
        MainFragmentActivity main = Screens.main();

        Await.until(() -> shown(main, CertificationNotPassedDialog.class) != null);
        // idle lets any further queued fragment work run before counting, so a second reminder
        // added late would still be counted.
        Screens.idle();
        assertEquals("one reminder", 1, count(main, CertificationNotPassedDialog.class));
        // Continuing past the reminder is what brings up the advert. Once the advert shows, the
        // reminder must no longer be showing.
        shown(main, CertificationNotPassedDialog.class).getDialog().findViewById(R.id.bt_continue_to_browse).performClick();
        Await.until(() -> shown(main, AdvertDialogFragment.class) != null);
        Screens.idle();
        assertEquals("one advert", 1, count(main, AdvertDialogFragment.class));
        assertNull(shown(main, CertificationNotPassedDialog.class));

        // the guide's five steps
        Class<?>[] steps = {MaskingDialogFragment1.class, MaskingDialogFragment2.class, MaskingDialogFragment3.class,
                MaskingDialogFragment4.class, MaskingDialogFragment5.class};
        // The steps are checked in order. Each must be showing when it is reached, and tapping its
        // bt1 and then idling brings up the next one.
        for (Class<?> step : steps) {
            Fragment page = shown(main, step.asSubclass(Fragment.class));
            assertNotNull(step.getSimpleName(), page);
            ((DialogFragment) page).getDialog().findViewById(R.id.bt1).performClick();
            Screens.idle();
        }
        // Finishing the last step stores 1 under guide in shared preferences. The 0 passed here is
        // the default returned when the key is unset.
        assertEquals("not shown again", 1, SharedPreferencesUtils.getParam(main, "guide", 0));
    }
}
