package com.torroria.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.torroria.common.config.ConfigModuleCommon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * J10 with J06's fall-back: a web page of the user centre (after the phone number was changed)
 * asks the app to sign in again. The user is signed out and one-key login is tried; with no
 * carrier sign-in on this host it answers without a token, and the SMS login screen (J07) opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReloginFromPageTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LitePal.initialize(app);
        Utils.init(app);
    }

    @Test
    public void theUserIsSignedOutAndOneKeyLoginFallsBackToTheSmsLoginScreen() {
        app.getSharedPreferences("Decoration", Context.MODE_PRIVATE).edit()
                .putString("fbzId", "20001").putString("telephone", "13800000001").apply();
        assertEquals("20001", ConfigModuleCommon.getSUser().getUserId());
        Intent open = new Intent(app, WebViewActivity.class).putExtra("url", "http://localhost/ylh-api/page/modifyTel.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();

        // What the page's script calls.
        page.new AndroidJs().reloginFromJs();
        ShadowLooper.idleMainLooper();

        assertEquals("", ConfigModuleCommon.getSUser().getUserId());
        assertTrue(page.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
