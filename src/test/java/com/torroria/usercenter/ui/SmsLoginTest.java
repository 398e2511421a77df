package com.torroria.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.routes.ARouter$$Group$$usercenter;
import com.blankj.utilcode.util.Utils;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.TestRouter;
import com.torroria.usercenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import config.FlavorConfig;

/**
 * J07, signing in or up with an SMS code: the phone page (LoginActivity) asks the server stand-in for
 * a code and opens the SMS-code page by its route, telling it whether the number is known; a wrong
 * code is refused and nothing is stored, the right one signs the user in, stores the session and
 * closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    private BackendServer server;
    private Application app;
    private String oldBaseUrl;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        oldBaseUrl = FlavorConfig.BASE_URL;
        FlavorConfig.BASE_URL = "http://localhost:" + server.port() + "/";
        app = RuntimeEnvironment.getApplication();
        // The phone page opens the SMS-code page by its route, whose extras ARouter fills in.
        TestRouter.init(app);
        TestRouter.group("usercenter", ARouter$$Group$$usercenter.class);
        Utils.init(app);
    }

    @After
    public void tearDown() {
        FlavorConfig.BASE_URL = oldBaseUrl;
        server.stop();
    }

    @Test
    public void newNumberGetsCodeWrongCodeIsRefusedRightCodeRegistersAndStoresTheUser() throws Exception {
        String tel = "13900000021";
        Intent next = askCode(tel);
        assertEquals("a new number registers", "1", next.getStringExtra("isRegister"));
        String sms = server.lastCode(tel);
        assertNotNull("the server issued a code", sms);

        VeriyLoginActivity activity = open(next);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ed_invat_code).getVisibility());

        submit(activity, wrong(sms));
        assertFalse("a wrong code keeps the page", activity.isFinishing());
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertEquals("", ConfigModuleCommon.getSUser().getUserId());

        submit(activity, sms);
        assertTrue("signed in, the page closes", activity.isFinishing());
        SharedPreferences prefs = app.getSharedPreferences("Decoration", Context.MODE_PRIVATE);
        assertEquals(tel, prefs.getString("telephone", null));
        assertFalse(prefs.getString("token", "").isEmpty());
        assertFalse(ConfigModuleCommon.getSUser().getUserId().isEmpty());
        assertEquals(prefs.getString("fbzId", null), ConfigModuleCommon.getSUser().getUserId());
    }

    @Test
    public void knownNumberSignsInWithoutInviteCodeAndTheCodeIsUsedOnce() throws Exception {
        String tel = "13900000022";
        submit(open(askCode(tel)), server.lastCode(tel));
        String firstId = prefs().getString("fbzId", null);
        assertEquals("not certified: a private shipper", "1", prefs().getString("userType", null));
        prefs().edit().clear().commit();
        // certified as a company meanwhile: the next sign-in carries that type ("0")
        post("fbz/fbzInfo/v1/modifyBaseInfo", "{\"fbzId\":\"" + firstId
                + "\",\"fbzType\":\"0\",\"approveOrgRequestDTO\":{\"businessName\":\"某某物流\"}}");

        Intent next = askCode(tel);
        assertEquals("a known number signs in", "2", next.getStringExtra("isRegister"));
        String sms = server.lastCode(tel);
        VeriyLoginActivity activity = open(next);
        assertEquals(View.GONE, activity.findViewById(R.id.ed_invat_code).getVisibility());

        submit(activity, sms);
        assertTrue(activity.isFinishing());
        assertEquals("the same user", firstId, prefs().getString("fbzId", null));
        assertEquals("a company", 0, ConfigModuleCommon.getSUser().getUserType());
        prefs().edit().clear().commit();

        VeriyLoginActivity second = open(next);
        submit(second, sms);
        assertFalse("a used code does not sign in again", second.isFinishing());
        assertNull(prefs().getString("fbzId", null));
    }

    @Test
    public void codeButtonWaitsOutTheCountDownThenSendsANewCode() throws Exception {
        String tel = "13900000025";
        VeriyLoginActivity activity = open(askCode(tel));
        String first = server.lastCode(tel);
        TextView getCode = activity.findViewById(R.id.tv_get_veriy_code);
        assertFalse("a code was just sent", getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getCode.isEnabled());

        ShadowToast.reset();
        getCode.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse("counting down again", getCode.isEnabled());
        String second = server.lastCode(tel);
        if (!second.equals(first)) {
            submit(activity, first);
            assertFalse("the replaced code no longer signs in", activity.isFinishing());
        }
        submit(activity, second);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownInviteCodeIsRefused() throws Exception {
        String tel = "13900000023";
        VeriyLoginActivity activity = open(askCode(tel));
        ((EditText) activity.findViewById(R.id.ed_invat_code)).setText("NOSUCH");
        submit(activity, server.lastCode(tel));
        assertFalse(activity.isFinishing());
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", ConfigModuleCommon.getSUser().getUserId());
    }

    @Test
    public void wrongPhoneNumberIsRefusedBeforeAnyCodeIsSent() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_input_phone)).setText("1390000");
        login.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(server.lastCode("1390000"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyCodeIsNotSentAndTheIssuedCodeStillWorks() throws Exception {
        String tel = "13900000024";
        VeriyLoginActivity activity = open(askCode(tel));
        ((EditText) activity.findViewById(R.id.ed_vriy_code)).setText("");
        activity.findViewById(R.id.btn_next).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals("", ConfigModuleCommon.getSUser().getUserId());

        submit(activity, server.lastCode(tel));
        assertTrue(activity.isFinishing());
    }

    // ---------------------------------------------------------------------------------------

    private SharedPreferences prefs() {
        return app.getSharedPreferences("Decoration", Context.MODE_PRIVATE);
    }

    /**
     * Types the number on the phone page and taps 下一步: the page closes and opens the SMS-code
     * page, whose intent is returned.
     */
    private Intent askCode(String tel) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_input_phone)).setText(tel);
        ShadowToast.reset();
        login.findViewById(R.id.btn_next).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing() || ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertTrue("code refused: " + ShadowToast.getTextOfLatestToast(), login.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VeriyLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(tel, next.getStringExtra("phone"));
        return next;
    }

    private VeriyLoginActivity open(Intent intent) {
        return Robolectric.buildActivity(VeriyLoginActivity.class, intent).setup().get();
    }

    /** Types the code, taps 登录 and waits until the page closes or a toast answers. */
    private void submit(final Activity activity, String sms) throws Exception {
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.ed_vriy_code)).setText(sms);
        activity.findViewById(R.id.btn_next).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing() || ShadowToast.getTextOfLatestToast() != null;
            }
        });
    }

    /** What another screen of the app posts to the server, sent straight to it. */
    private static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(FlavorConfig.BASE_URL + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer from the server in time");
    }
}
