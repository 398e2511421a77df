/*
 * Drives the SMS-code login through the phone page and the code page against a real backend whose
 * sent codes the test can read. Each test uses a new number from a counter, so users created by
 * earlier runs do not make a number look known. The helpers open the phone page, type a number and
 * submit a code, and waiting stops at the first toast or when the page closes. The tests cover a
 * new number, a known company, the resend countdown and the refusal paths, checking the stored
 * user and the server profile.
 */
package com.torroria.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.hzd.R;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.Sim;
import com.torroria.hzd.testing.Words;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import config.FlavorConfig;

/**
 * Signing in or up with an SMS code, from the Mine header's 点击登录 (the phone has no SIM here,
 * so one-key login is not available and the phone page opens): the phone page asks the server
 * stand-in for a code and opens the SMS-code page, telling it whether the number is known; the
 * right code signs the user in or up, the app stores him and the mall tab registers his chat
 * account. A wrong or used code, an unknown invite code, a bad number and an unreachable server are
 * refused; the code button waits out its countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    /**
     * The counter is seeded from the clock, modulo 10^8, so separate runs start from different
     * numbers. It is shared by all tests in the class.
     */
    private static final AtomicInteger TELS = new AtomicInteger((int) (System.nanoTime() % 100000000));

    @Before
    public void takeOutTheSim() {
        Sim.insert("");
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
        // Undoes the SIM setting made before each test.
        Sim.reset();
    }

    private static String freshTel() {
        // The counter is kept to eight digits and zero-padded after "133". For example, 42 gives
        // "13300000042", which is 11 digits.
        return String.format("133%08d", TELS.incrementAndGet() % 100000000);
    }

    /**
     * Reads the last code the backend sent to this number. The bad-number test expects null when
     * none was sent.
     */
    private static String lastCode(String tel) throws Exception {
        return BackendServer.ensureStarted().lastCode(tel);
    }

    /** The main screen's Mine tab, its header's 点击登录 tapped: the phone page. */
    private static LoginActivity phonePage() throws Exception {
        MainFragmentActivity main = Screens.main();
        Fragment mine = Screens.tab(main, R.id.rb_mine, MineFragment2.TAG);
        Screens.tap(mine.getView(), "点击登录");
        return Screens.next(LoginActivity.class);
    }

    /**
     * Clears the old toast before typing and tapping, and does not wait, so callers decide what to
     * wait for.
     */
    private static void next(LoginActivity phone, String tel) {
        ShadowToast.reset();
        ((EditText) phone.findViewById(R.id.ed_input_phone)).setText(tel);
        Screens.tap(phone.findViewById(R.id.btn_next));
    }

    /** The number typed on the phone page and 下一步 tapped: the SMS-code page. */
    private static VeriyLoginActivity codePage(String tel) throws Exception {
        LoginActivity phone = phonePage();
        next(phone, tel);
        VeriyLoginActivity page = Screens.next(VeriyLoginActivity.class);
        // Moving on to the code page closes the phone page.
        assertTrue(phone.isFinishing());
        assertEquals(tel, page.getIntent().getStringExtra("phone"));
        return page;
    }

    /** Types the code, taps 登录 and waits until the page closes or a toast answers. */
    private static void submit(VeriyLoginActivity page, String sms) throws Exception {
        ShadowToast.reset();
        ((EditText) page.findViewById(R.id.ed_vriy_code)).setText(sms);
        page.findViewById(R.id.btn_next).performClick();
        // Either outcome ends the wait: a closed page means signed in, and a toast means refused.
        Await.until(() -> page.isFinishing() || Screens.toast() != null);
    }

    private static JsonObject profile(String id) throws Exception {
        return ModulesServer.ok(ModulesServer.call("GET", "fbz/fbzInfo/v1/getBaseInfo?fbzId=" + id, null))
                .getAsJsonObject("data");
    }

    @Test
    public void aNewNumberSignsUpWithItsCodeAfterAWrongOneIsRefused() throws Exception {
        String tel = freshTel();
        VeriyLoginActivity page = codePage(tel);
        // "1" tells the code page that the number is new, so it signs up.
        assertEquals("a new number signs up", "1", page.getIntent().getStringExtra("isRegister"));
        assertEquals("用户协议 返回 请输入验证码 60s后重新获取 请输入邀请码 登录", Words.of(page.getWindow().getDecorView()));
        String sms = lastCode(tel);

        // The wrong code is any code that differs from the real one: "000000", or "111111" if the
        // real code happens to be "000000".
        submit(page, sms.equals("000000") ? "111111" : "000000");
        assertFalse("a wrong code keeps the page", page.isFinishing());
        assertEquals("验证码错误或已过期", Screens.toast());
        // An empty user id means nobody is signed in.
        assertEquals("", ConfigModuleCommon.getSUser().getUserId());

        submit(page, sms);
        assertTrue("signed in, the page closes", page.isFinishing());
        String id = ConfigModuleCommon.getSUser().getUserId();
        assertEquals(tel, profile(id).get("tel").getAsString());
        assertEquals(tel, ConfigModuleCommon.getSUser().getMobilePhoneNumber());
        // A new user who is not certified is stored as type 1.
        assertEquals("not certified: a private shipper", 1, ConfigModuleCommon.getSUser().getUserType());
        // the mall tab, told of the sign-in, registers his chat account and tells the server
        Await.until(() -> ModulesServer.ok(ModulesServer.call("GET", "fbz/mallIm/getImAccount?appType=2&userId=" + id,
                null)).getAsJsonObject("data").get("state").getAsInt() == 1);
    }

    @Test
    public void aKnownNumberSignsInAsItsCompanyWithoutInviteCodeAndTheCodeWorksOnce() throws Exception {
        String tel = freshTel();
        // signed up before, and certified as a company meanwhile
        ModulesServer.post("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + tel + "\"}");
        String id = ModulesServer.ok(ModulesServer.post("fbz/fbzInfo/v1/loginByVcode", "{\"tel\":\"" + tel
                + "\",\"vcode\":\"" + lastCode(tel) + "\"}")).getAsJsonObject("data").get("id").getAsString();
        // fbzType "0" with a business name certifies the user as a company, which the app then
        // stores as type 0.
        ModulesServer.ok(ModulesServer.post("fbz/fbzInfo/v1/modifyBaseInfo", "{\"fbzId\":\"" + id
                + "\",\"fbzType\":\"0\",\"approveOrgRequestDTO\":{\"businessName\":\"某某物流\"}}"));

        VeriyLoginActivity page = codePage(tel);
        // "2" tells the code page that the number is known, and the invite-code field is hidden.
        assertEquals("a known number signs in", "2", page.getIntent().getStringExtra("isRegister"));
        assertEquals(View.GONE, page.findViewById(R.id.ed_invat_code).getVisibility());
        String sms = lastCode(tel);
        submit(page, sms);
        assertTrue(page.isFinishing());
        assertEquals("the same user", id, ConfigModuleCommon.getSUser().getUserId());
        assertEquals("a company", 0, ConfigModuleCommon.getSUser().getUserType());

        ConfigModuleCommon.getSUser().loginOut();
        // The code page is reopened with the same intent, so it targets the same number but has no
        // fresh code sent.
        VeriyLoginActivity again = Screens.open(VeriyLoginActivity.class, page.getIntent());
        submit(again, sms);
        assertFalse("a used code does not sign in again", again.isFinishing());
        assertEquals("", ConfigModuleCommon.getSUser().getUserId());
    }

    @Test
    public void theCodeButtonWaitsOutTheCountdownThenSendsACodeThatReplacesTheOld() throws Exception {
        String tel = freshTel();
        VeriyLoginActivity page = codePage(tel);
        String first = lastCode(tel);
        TextView getCode = page.findViewById(R.id.tv_get_veriy_code);
        // Opening the code page has just sent a code, so the button is disabled during its
        // countdown.
        assertFalse("a code was just sent", getCode.isEnabled());
        // Advances the main looper by 61 seconds, one more than the 60-second countdown, so the
        // button turns back on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getCode.isEnabled());

        ShadowToast.reset();
        getCode.performClick();
        Await.until(() -> Screens.toast() != null);
        assertEquals("验证码已发送", Screens.toast());
        assertFalse("counting down again", getCode.isEnabled());
        String second = lastCode(tel);
        // The old code is checked only when the server issued a different one; if both are the
        // same, there is nothing to replace.
        if (!second.equals(first)) {
            submit(page, first);
            assertFalse("the replaced code no longer signs in", page.isFinishing());
        }
        submit(page, second);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aBadNumberAnUnreachableServerAndAnUnknownInviteCodeAreRefused() throws Exception {
        LoginActivity phone = phonePage();
        // A seven-digit number is refused before any request is made, so no code exists for it.
        next(phone, "1390000");
        assertEquals("请输入正确的手机号码", Screens.toast());
        assertFalse(phone.isFinishing());
        assertNull(lastCode("1390000"));

        String tel = freshTel();
        String server = FlavorConfig.BASE_URL;
        // Port 1 on localhost is unreachable, so the code request fails with the network toast.
        FlavorConfig.BASE_URL = "http://localhost:1/";
        try {
            next(phone, tel);
            Await.until(() -> Screens.toast() != null);
        } finally {
            // The real address is restored even if the wait fails, so the later steps and tests
            // reach the server.
            FlavorConfig.BASE_URL = server;
        }
        assertEquals("请检查您的网络", Screens.toast());
        assertFalse(phone.isFinishing());

        // The same number is tried again, now with the server reachable, so a code is sent and the
        // code page opens.
        next(phone, tel);
        VeriyLoginActivity page = Screens.next(VeriyLoginActivity.class);
        ((EditText) page.findViewById(R.id.ed_invat_code)).setText("NOSUCH");
        // The SMS code is right, so the refusal comes only from the unknown invite code, and
        // nobody is signed in.
        submit(page, lastCode(tel));
        assertFalse(page.isFinishing());
        assertEquals("邀请码不存在", Screens.toast());
        assertEquals("", ConfigModuleCommon.getSUser().getUserId());
    }
}
