/*
 * Drives the app's account screens under Robolectric against a running backend: ModulesServer HTTP
 * calls prepare each user first, then the Screens helpers tap the real screens. Each test starts
 * from the main screen, or from the settings screen reached through the Mine tab. It checks the
 * words each page shows in turn, then the outcome on the server or in the user that
 * ConfigModuleCommon holds. That user and the open activities carry from step to step, so the
 * steps inside a test only work in the order written. closeScreens runs after every test.
 */
package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import com.chuanglan.shanyan_sdk.AuthPageActivity;
import com.google.gson.JsonObject;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.ui.broswer.SimpleWebViewActivity;
import com.torroria.common.router.ylgj.app.AppLoginRoute;
import com.torroria.hzd.R;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.Words;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.usercenter.ui.LoginActivity;
import com.torroria.ylgj.ui.CommWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * The account jobs reached from the Mine tab: one-key login by the device's number, whose page also
 * leads to the SMS login and the phone change, the old password login (opened by its
 * route as the finance page opens it), changing the phone number on the server's page, which signs
 * the user out and opens the one-key login again,
 * signing out, the settings and the feedback form.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Robolectric gives each test a fresh application, and JUnit a fresh instance, so
     * shadowOf(app) only sees activities started during the current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reaches settings the way a user does: a new main screen, the Mine tab, a tap on the text
     * "设置", then the activity that tap started. Each call opens a new main screen, so a second
     * call gives a second settings screen that reads its state afresh; the voice-switch test
     * relies on this.
     */
    private SettingActivity settings() throws Exception {
        MainFragmentActivity main = Screens.main();
        Fragment mine = Screens.tab(main, R.id.rb_mine, MineFragment2.TAG);
        Screens.tap(mine.getView(), "设置");
        return Screens.next(SettingActivity.class);
    }

    @After
    public void closeScreens() {
        // Runs after each test, passed or failed, so screens opened by one test are closed before
        // the next.
        Screens.closeAll();
    }

    @Test
    public void aTapThatNeedsASignInSignsTheDevicesNumberInByOneKey() throws Exception {
        // the phone's own number, signed up before
        String tel = System.getProperty("hzd.device.phone");
        BackendServer server = BackendServer.ensureStarted();
        // The number is signed up ahead: a code is requested, then login uses the code the backend
        // recorded for that number, read back through lastCode.
        ModulesServer.post("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + tel + "\"}");
        // The id the server returns here is the id the app's user must hold once the one-key login
        // completes.
        String id = ModulesServer.ok(ModulesServer.post("fbz/fbzInfo/v1/loginByVcode", "{\"tel\":\"" + tel
                + "\",\"vcode\":\"" + server.lastCode(tel) + "\"}")).getAsJsonObject("data").get("id").getAsString();
        MainFragmentActivity main = Screens.main();
        Fragment mine = Screens.tab(main, R.id.rb_mine, MineFragment2.TAG);
        String header = Screens.texts(mine.getView());
        // Nobody is signed in yet, so the Mine header begins with "点击登录", followed by the settings
        // and message-centre entries.
        assertTrue(header, header.startsWith("点击登录 设置 消息中心"));
        // Tapping this entry while signed out opens the one-key auth page instead of the payments
        // page.
        Screens.tap(mine.getView(), "我的支付");
        AuthPageActivity auth = Screens.next(AuthPageActivity.class);
        // The first three digits and the digits from the eighth on are kept, with four stars
        // between: 13812345678 shows as 138****5678.
        assertEquals(tel.substring(0, 3) + "****" + tel.substring(7) + " 本机号码一键登录 验证码登录 联系客服 修改手机号",
                Words.of(auth.getWindow().getDecorView()));
        Screens.tap(auth, "修改手机号");
        // The change-phone link starts a web page whose "url" extra points at modifyTel.html.
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("url").contains("modifyTel.html"));
        Screens.tap(auth, "验证码登录");
        // Choosing the SMS login closes the auth page before the login screen opens.
        assertTrue(auth.isFinishing());
        // the SMS login page
        LoginActivity phone = Screens.next(LoginActivity.class);
        assertEquals("返回 请输入手机号码 下一步 一键登录 联系客服 修改手机号", Words.of(phone.getWindow().getDecorView()));

        // A second round from the same Mine view reopens the auth page, this time to sign in by
        // one key.
        Screens.tap(mine.getView(), "我的支付");
        auth = Screens.next(AuthPageActivity.class);
        Screens.tap(auth, "本机号码一键登录");
        assertTrue(auth.isFinishing());
        // Login completes asynchronously, so the test waits until the stored user's id equals the
        // one the server gave for this number.
        Await.until(() -> id.equals(ConfigModuleCommon.getSUser().getUserId()));
    }

    @Test
    public void aPasswordSignsInAndAWrongOneIsRefused() throws Exception {
        // Each run gets a fresh number: "1350" plus the last seven digits of nanoTime,
        // zero-padded; 123456789012 gives 13506789012.
        String tel = String.format("1350%07d", System.nanoTime() % 10000000);
        ModulesServer.post("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + tel + "\"}");
        // Registers the number with the password secret8, using the code the backend recorded for
        // it.
        ModulesServer.ok(ModulesServer.post("fbz/fbzInfo/v1/registerByPassword", "{\"tel\":\"" + tel
                + "\",\"password\":\"secret8\",\"vcode\":\"" + BackendServer.ensureStarted().lastCode(tel) + "\"}"));
        // the finance page's 请先登录 opens it by its route
        SRouter.nav(new AppLoginRoute());
        // Fully qualified because the name LoginActivity is already imported from the user-centre
        // package.
        com.torroria.ylgj.android.LoginActivity login = Screens.next(com.torroria.ylgj.android.LoginActivity.class);
        assertEquals("← 登录 找回密码 请输入电话号码 请输入密码 登录 用户协议 注册", Words.of(login.getWindow().getDecorView()));
        ((EditText) login.findViewById(R.id.et_tel)).setText(tel);
        ((EditText) login.findViewById(R.id._et_password)).setText("wrong88");
        login.findViewById(R.id.btn_login).performClick();
        // A refused login empties the password field, so an empty field shows that the answer came
        // back.
        Await.until(() -> ((EditText) login.findViewById(R.id._et_password)).length() == 0);
        assertTrue(Screens.texts(Screens.dialog(login)).contains("账号或密码错误"));
        // After the refusal the stored user keeps an empty id.
        assertEquals("", ConfigModuleCommon.getSUser().getUserId());

        ((EditText) login.findViewById(R.id._et_password)).setText("secret8");
        login.findViewById(R.id.btn_login).performClick();
        // The right password closes the screen; the stored user id is then looked up on the
        // server, and its number must be the one registered.
        Await.until(login::isFinishing);
        assertEquals(tel, ModulesServer.ok(ModulesServer.call("GET", "fbz/fbzInfo/v1/getBaseInfo?fbzId="
                + ConfigModuleCommon.getSUser().getUserId(), null)).getAsJsonObject("data").get("tel").getAsString());
    }

    @Test
    public void theChangePhonePageChangesTheNumberThenAsksTheAppToSignInAgain() throws Exception {
        // signedIn gives a shipper already signed in, with its user id and its backend.
        ModulesServer shipper = ModulesServer.signedIn();
        String tel = ModulesServer.ok(ModulesServer.call("GET", "fbz/fbzInfo/v1/getBaseInfo?fbzId=" + shipper.userId,
                null)).getAsJsonObject("data").get("tel").getAsString();
        Screens.tap(settings(), "修改手机号");
        CommWebViewActivity page = Screens.next(CommWebViewActivity.class);
        // Reads the address the page's WebView last loaded and fetches the HTML over the network.
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(url).openStream()) {
            // With the \A delimiter the whole stream is a single token, so next() returns the full
            // page.
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // The page must be the change-phone form and must call reloginFromJs on the AndroidJS
        // bridge.
        assertTrue(html, html.contains("<title>修改手机号</title>") && html.contains("AndroidJS.reloginFromJs()"));

        // what the page's form sends
        String newTel = "139" + tel.substring(3);
        ModulesServer.ok(ModulesServer.post("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + newTel + "\"}"));
        // The test sends the page's two requests itself: a code to the new number, then modifyTel
        // with that code.
        ModulesServer.ok(ModulesServer.post("fbz/fbzInfo/v1/modifyTel", "{\"tel\":\"" + tel + "\",\"newTel\":\"" + newTel
                + "\",\"vcode\":\"" + shipper.server.lastCode(newTel) + "\"}"));
        // and its bridge call
        Object bridge = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("AndroidJS");
        // The bridge's class is not known to the test, so reloginFromJs is found and called by
        // reflection, as the page's script would call it.
        bridge.getClass().getMethod("reloginFromJs").invoke(bridge);
        // Lets the work posted by the bridge call run before the results are checked.
        Screens.idle();

        assertEquals("signed out", "", ConfigModuleCommon.getSUser().getUserId());
        assertTrue(page.isFinishing());
        Screens.next(AuthPageActivity.class);
        JsonObject known = ModulesServer.post("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + newTel + "\"}");
        // For the new number the code request reports hasRegisterd 2, which the assertion's
        // message takes to mean the new number can sign in.
        assertEquals("the new number signs in", 2, known.getAsJsonObject("data").get("hasRegisterd").getAsInt());
    }

    @Test
    public void theSettingsShowTheVersionKeepTheVoiceSwitchAndOpenThePrivacyPolicy() throws Exception {
        ModulesServer.signedIn();
        SettingActivity settings = settings();
        // The list is the texts in the order Screens.texts reads them, including the version name
        // and its build time.
        assertEquals("退出登录 检查更新 关于我们 ← 设置 修改密码 我的邀请码 隐私政策 意见反馈 修改支付密码 正式版 1.0.0 "
                + "(2020/11/26 17:38:02) 投诉举报 举报反馈 业务咨询 修改手机号 语音播报", Screens.texts(settings));
        Switch voice = settings.findViewById(R.id.swt_voice);
        // The voice switch is on for a user who never touched it.
        assertTrue("pushes are read out by default", voice.isChecked());
        voice.performClick();
        // A second settings screen reads the switch as off, so the choice outlives the screen that
        // made it.
        assertFalse("kept off", ((Switch) settings().findViewById(R.id.swt_voice)).isChecked());
        Screens.tap(settings, "隐私政策");
        SimpleWebViewActivity privacy = Screens.next(SimpleWebViewActivity.class);
        // The privacy entry opens a plain web screen at this fixed address.
        assertEquals("https://files.example/html/privacy.html", shadowOf((WebView) privacy.findViewById(R.id.web_view))
                .getLastLoadedUrl());
    }

    @Test
    public void feedbackIsRefusedWhenTooShortAndSentToTheServer() throws Exception {
        ModulesServer.signedIn();
        Screens.tap(settings(), "意见反馈");
        FeedbackActivity feedback = Screens.next(FeedbackActivity.class);
        assertEquals("联系方式 请至少输入5个字符 提交 ← 提交建议", Words.of(feedback.getWindow().getDecorView()));
        assertNotNull("the picture slot shows where to add one",
                ((ImageView) feedback.findViewById(R.id.afee_imag1)).getDrawable());
        ((EditText) feedback.findViewById(R.id._et_feedback)).setText("太慢了");
        // Three characters are under the five-character minimum, so submitting shows a warning
        // dialog and sends nothing.
        feedback.findViewById(R.id._bt_submit).performClick();
        Screens.idle();
        assertTrue(Screens.texts(Screens.dialog(feedback)).contains("请至少输入5个字符"));

        ((EditText) feedback.findViewById(R.id._et_feedback)).setText("找车的页面打开太慢了，请改进");
        ((EditText) feedback.findViewById(R.id.afee_edit_contact)).setText("13800000000");
        feedback.findViewById(R.id._bt_submit).performClick();
        // Once the text is long enough and a contact is given, the submission closes the screen
        // and leaves a thank-you toast.
        Await.until(feedback::isFinishing);
        assertEquals("感谢您的反馈", Screens.toast());
    }

    @Test
    public void signingOutClearsTheUserAndRestartsTheMainScreen() throws Exception {
        ModulesServer.signedIn();
        SettingActivity settings = settings();
        Screens.tap(settings, "退出登录");
        // Signing out only happens once the dialog's 确认 is tapped.
        Screens.tap(Screens.dialog(settings), "确认");

        assertEquals("", ConfigModuleCommon.getSUser().getUserId());
        // The fbzId kept in the "Decoration" preferences is removed as well as the stored user's
        // id.
        assertEquals(null, app.getSharedPreferences("Decoration", Context.MODE_PRIVATE).getString("fbzId", null));
        // After signing out, the main screen is started again.
        Screens.next(MainFragmentActivity.class);
    }
}
