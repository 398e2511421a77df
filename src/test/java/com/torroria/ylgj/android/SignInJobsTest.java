package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.usercenter.ui.LoginActivity;
import com.torroria.ylgj.ui.CommWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * The account jobs reached from the Mine tab: one-key login falling back to the SMS login (J06),
 * changing the phone number on the server's page, which signs the user out and in again (J10), and
 * signing out in the settings (J11).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SettingActivity settings() {
        MainFragmentActivity main = Screens.main();
        Fragment mine = Screens.tab(main, R.id.rb_mine, MineFragment2.TAG);
        mine.getView().findViewById(R.id.iv_setting).performClick();
        return Screens.opened(SettingActivity.class);
    }

    @Test
    public void j06ATapThatNeedsASignInTriesOneKeyLoginThenOpensTheSmsLogin() {
        MainFragmentActivity main = Screens.main();
        Fragment mine = Screens.tab(main, R.id.rb_mine, MineFragment2.TAG);
        mine.getView().findViewById(R.id.li_individualinfo).performClick();
        Screens.idle();
        // no carrier sign-in on this host: the SMS login page (J07) opens
        Screens.opened(LoginActivity.class);
    }

    @Test
    public void j10TheChangePhonePageChangesTheNumberThenAsksTheAppToSignInAgain() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        String tel = ModulesServer.ok(ModulesServer.call("GET", "fbz/fbzInfo/v1/getBaseInfo?fbzId=" + shipper.userId,
                null)).getAsJsonObject("data").get("tel").getAsString();
        settings().findViewById(R.id.rl_edit_phone).performClick();
        CommWebViewActivity page = Screens.opened(CommWebViewActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        assertTrue(html, html.contains("<title>修改手机号</title>") && html.contains("AndroidJS.reloginFromJs()"));

        // what the page's form sends
        String newTel = "139" + tel.substring(3);
        ModulesServer.ok(ModulesServer.post("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + newTel + "\"}"));
        ModulesServer.ok(ModulesServer.post("fbz/fbzInfo/v1/modifyTel", "{\"tel\":\"" + tel + "\",\"newTel\":\"" + newTel
                + "\",\"vcode\":\"" + shipper.server.lastCode(newTel) + "\"}"));
        // and its bridge call
        Object bridge = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("AndroidJS");
        bridge.getClass().getMethod("reloginFromJs").invoke(bridge);
        Screens.idle();

        assertEquals("signed out", "", ConfigModuleCommon.getSUser().getUserId());
        assertTrue(page.isFinishing());
        Screens.opened(LoginActivity.class);
        JsonObject known = ModulesServer.post("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + newTel + "\"}");
        assertEquals("the new number signs in", 2, known.getAsJsonObject("data").get("hasRegisterd").getAsInt());
    }

    @Test
    public void j11SigningOutClearsTheUserAndRestartsTheMainScreen() throws Exception {
        ModulesServer.signedIn();
        SettingActivity settings = settings();
        settings.findViewById(R.id._li_logout).performClick();
        Screens.idle();
        Screens.tap(Screens.dialog(), "确认");

        assertEquals("", ConfigModuleCommon.getSUser().getUserId());
        assertEquals(null, app.getSharedPreferences("Decoration", Context.MODE_PRIVATE).getString("fbzId", null));
        Screens.opened(MainFragmentActivity.class);
    }
}
