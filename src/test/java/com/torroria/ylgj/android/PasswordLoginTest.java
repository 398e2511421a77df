package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.scx.base.router.SRouter;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.app.AppLoginRoute;
import com.torroria.hzd.R;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The legacy password login (J09), opened by its route as the finance page opens it for a
 * signed-out user: the right password signs the user in, as the app reads the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void theRightPasswordSignsTheUserIn() throws Exception {
        BackendServer server = BackendServer.ensureStarted();
        String tel = String.format("135%08d", System.nanoTime() % 100000000);
        ModulesServer.post("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + tel + "\"}");
        ModulesServer.ok(ModulesServer.post("fbz/fbzInfo/v1/registerByPassword", "{\"tel\":\"" + tel
                + "\",\"password\":\"abc12345\",\"vcode\":\"" + server.lastCode(tel) + "\"}"));
        assertFalse(ConfigUser.getInstance().isLogin());

        SRouter.nav(new AppLoginRoute());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_tel)).setText(tel);
        ((EditText) login.findViewById(R.id._et_password)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        Await.until(login::isFinishing);

        String userId = ConfigUser.getInstance().getUserId();
        JsonObject user = ModulesServer.ok(ModulesServer.call("GET", "fbz/fbzInfo/v1/getBaseInfo?fbzId=" + userId, null));
        assertEquals(tel, user.getAsJsonObject("data").get("tel").getAsString());
    }
}
