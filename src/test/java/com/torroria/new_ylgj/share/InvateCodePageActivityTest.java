package com.torroria.new_ylgj.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torroria.hzd.R;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.TestRouter;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import config.FlavorConfig;

/**
 * Sharing the invite card: the card drawn with the user's invite code is uploaded through the OSS
 * client the screen builds (signed with a token from the server) to the server's object store, the
 * address it is served at is kept for the share screen, and the share screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class InvateCodePageActivityTest {

    /** Stands for the share screen, whose route table waits for it to compile. */
    public static class ShareScreen extends Activity {
    }

    private Application app;

    @Before
    public void setUp() throws Exception {
        BackendServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
        TestRouter.init(app);
        TestRouter.route("/share/main_path", ShareScreen.class);
        // Signed in, as the login stores it.
        app.getSharedPreferences("Decoration", Context.MODE_PRIVATE).edit().putString("fbzId", "20001").apply();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static byte[] get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, conn.getResponseCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    @Test
    public void theCardIsUploadedToTheServerAndServedAtTheAddressKeptForTheShare() throws Exception {
        Intent intent = new Intent(app, InvateCodePageActivity.class).putExtra("invatecode", "QX7K2P");
        InvateCodePageActivity activity = Robolectric.buildActivity(InvateCodePageActivity.class, intent).setup().get();
        String card = (String) field(activity, "path");
        assertFalse("the card is saved as a picture", TextUtils.isEmpty(card));
        // The screen builds its OSS client on a thread of its own.
        Await.until(() -> field(activity, "ossService") != null);

        activity.findViewById(R.id.tv_share).performClick();
        Await.until(() -> !TextUtils.isEmpty(SharedPreferencesUtils.getShareUrl(app)));

        String url = SharedPreferencesUtils.getShareUrl(app);
        assertTrue(url, url.startsWith(FlavorConfig.BASE_URL + "20001share"));
        assertArrayEquals("the server serves the uploaded card", Files.readAllBytes(Paths.get(card)), get(url));
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareScreen.class.getName(), share.getComponent().getClassName());
    }
}
