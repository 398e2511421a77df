package com.torroria.ylgj.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.TestRouter;
import com.torroria.hzd.server.BackendServer;

import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Changing the wallet's pay password with an SMS code, from Mine → settings → 修改支付密码: the code button has the server send a code
 * to the signed-in shipper's phone, a wrong code is refused and keeps the page, the right one sets
 * the new password (which the wallet then takes) and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPayPasswordActivityTest {

    private static final AtomicInteger TELS = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private BackendServer server;
    private String tel;
    private String userId;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.ensureStarted();
        TestRouter.init(RuntimeEnvironment.getApplication());
        tel = String.format("136%08d", TELS.incrementAndGet() % 100000000);
        ModulesServer.post("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + tel + "\"}");
        userId = ModulesServer.ok(ModulesServer.post("fbz/fbzInfo/v1/loginByVcode",
                "{\"tel\":\"" + tel + "\",\"vcode\":\"" + server.lastCode(tel) + "\"}"))
                .getAsJsonObject("data").get("id").getAsString();
        // where the login keeps the signed-in user
        RuntimeEnvironment.getApplication().getSharedPreferences("Decoration", Context.MODE_PRIVATE).edit()
                .putString("fbzId", userId).putString("telephone", tel).putString("userType", "1").commit();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static void type(EditPayPasswordActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static boolean takesPassword(String userId, String password) throws Exception {
        JsonObject answer = ModulesServer.post("wallet/checkPassword",
                "{\"userId\":\"" + userId + "\",\"password\":\"" + password + "\"}");
        return answer.get("state").getAsInt() == 1;
    }

    @Test
    public void theCodeSentToThePhoneSetsTheNewPassword() throws Exception {
        // Mine → the settings icon → 修改支付密码
        MainFragmentActivity main = Screens.mine();
        main.findViewById(R.id.iv_setting).performClick();
        Screens.idle();
        SettingActivity settings = Screens.next(SettingActivity.class);
        settings.findViewById(R.id.rl_edit_pay_password).performClick();
        EditPayPasswordActivity page = Screens.next(EditPayPasswordActivity.class);
        page.findViewById(R.id.btn_get_code).performClick();
        // ButterKnife takes taps again once the main looper has run, as it does before a person's next tap.
        ShadowLooper.idleMainLooper();
        ModulesServer.until("the code", () -> server.lastCode(tel) != null);
        String code = server.lastCode(tel);
        assertNotNull(code);

        type(page, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(page, R.id.et_password, "246810");
        type(page, R.id.et_cpassword, "246810");
        page.findViewById(R.id.btn_confirm).performClick();
        ModulesServer.until("the refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertFalse(takesPassword(userId, "246810"));

        type(page, R.id.et_code, code);
        page.findViewById(R.id.btn_confirm).performClick();
        ModulesServer.until("the change", page::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(takesPassword(userId, "246810"));
        assertFalse(takesPassword(userId, "135790"));
    }
}
