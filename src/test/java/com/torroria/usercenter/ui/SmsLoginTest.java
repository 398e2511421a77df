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

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.hzd.server.BackendServer;
import com.torroria.usercenter.R;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.usercenter.ui.IPresenter.ILoginContract;
import com.torroria.usercenter.ui.presenter.LoginPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import config.FlavorConfig;

/**
 * J07, signing in or up with an SMS code: the phone page's presenter asks the server stand-in for a
 * code, then the SMS-code screen sends it back; a wrong code is refused and nothing is stored, the
 * right one signs the user in, stores the session and closes the screen.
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
        // The screens' route extras are filled by ARouter, as in the app.
        ARouter.init(app);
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
        VeriCodeResult code = askCode(tel);
        assertEquals("a new number registers", 1, code.getData().getHasRegisterd());
        String sms = server.lastCode(tel);
        assertNotNull("the server issued a code", sms);

        ActivityController<VeriyLoginActivity> screen = open(tel, "1");
        VeriyLoginActivity activity = screen.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ed_invat_code).getVisibility());

        submit(activity, wrong(sms));
        assertFalse("a wrong code keeps the screen", activity.isFinishing());
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertEquals("", ConfigModuleCommon.getSUser().getUserId());

        submit(activity, sms);
        assertTrue("signed in, the screen closes", activity.isFinishing());
        SharedPreferences prefs = app.getSharedPreferences("Decoration", Context.MODE_PRIVATE);
        assertEquals(tel, prefs.getString("telephone", null));
        assertFalse(prefs.getString("token", "").isEmpty());
        assertFalse(ConfigModuleCommon.getSUser().getUserId().isEmpty());
        assertEquals(prefs.getString("fbzId", null), ConfigModuleCommon.getSUser().getUserId());
    }

    @Test
    public void knownNumberSignsInWithoutInviteCodeAndTheCodeIsUsedOnce() throws Exception {
        String tel = "13900000022";
        askCode(tel);
        submit(open(tel, "1").get(), server.lastCode(tel));
        String firstId = app.getSharedPreferences("Decoration", Context.MODE_PRIVATE).getString("fbzId", null);
        app.getSharedPreferences("Decoration", Context.MODE_PRIVATE).edit().clear().commit();

        VeriCodeResult again = askCode(tel);
        assertEquals("a known number signs in", 2, again.getData().getHasRegisterd());
        String sms = server.lastCode(tel);
        VeriyLoginActivity activity = open(tel, "2").get();
        assertEquals(View.GONE, activity.findViewById(R.id.ed_invat_code).getVisibility());

        submit(activity, sms);
        assertTrue(activity.isFinishing());
        assertEquals(firstId, app.getSharedPreferences("Decoration", Context.MODE_PRIVATE).getString("fbzId", null));

        VeriyLoginActivity second = open(tel, "2").get();
        submit(second, sms);
        assertFalse("a used code does not sign in again", second.isFinishing());
    }

    @Test
    public void codeButtonWaitsOutTheCountDownThenSendsANewCode() throws Exception {
        final String tel = "13900000025";
        askCode(tel);
        final String first = server.lastCode(tel);
        VeriyLoginActivity activity = open(tel, "1").get();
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
        askCode(tel);
        VeriyLoginActivity activity = open(tel, "1").get();
        ((EditText) activity.findViewById(R.id.ed_invat_code)).setText("NOSUCH");
        submit(activity, server.lastCode(tel));
        assertFalse(activity.isFinishing());
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", ConfigModuleCommon.getSUser().getUserId());
    }

    @Test
    public void wrongPhoneNumberIsRefusedBeforeAnyCodeIsSent() throws Exception {
        RecordingView view = new RecordingView();
        EditText phone = new EditText(app);
        phone.setText("1390000");
        new LoginPresenter(view).veriyReq(phone);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号码", view.toasts.get(0));
        assertNull(server.lastCode("1390000"));
        assertTrue(view.codes.isEmpty());
    }

    @Test
    public void emptyCodeIsNotSentAndTheIssuedCodeStillWorks() throws Exception {
        String tel = "13900000024";
        askCode(tel);
        VeriyLoginActivity activity = open(tel, "1").get();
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

    private VeriCodeResult askCode(String tel) throws Exception {
        final RecordingView view = new RecordingView();
        EditText phone = new EditText(app);
        phone.setText(tel);
        new LoginPresenter(view).veriyReq(phone);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !view.codes.isEmpty() || !view.toasts.isEmpty();
            }
        });
        assertTrue("code refused: " + view.toasts, view.toasts.isEmpty());
        return view.codes.get(0);
    }

    private ActivityController<VeriyLoginActivity> open(String tel, String isRegister) {
        Intent intent = new Intent(app, VeriyLoginActivity.class);
        intent.putExtra("phone", tel);
        intent.putExtra("isRegister", isRegister);
        return Robolectric.buildActivity(VeriyLoginActivity.class, intent).setup();
    }

    /** Types the code, taps 登录 and waits until the screen closes or a toast answers. */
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

    /** The phone page as the presenter sees it. */
    private class RecordingView implements ILoginContract.V {
        final List<VeriCodeResult> codes = new ArrayList<>();
        final List<String> toasts = new ArrayList<>();

        @Override
        public void veriyResult(VeriCodeResult result) {
            codes.add(result);
        }

        @Override
        public void onekeyLoginResult(OneKeyLoginResult result) {
        }

        @Override
        public Activity getHostActivity() {
            return null;
        }

        @Override
        public Context getHostContext() {
            return app;
        }

        @Override
        public void showToast(String msg) {
            toasts.add(msg);
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void showLoadingDialog(String msg) {
        }

        @Override
        public void hideLoadingDialog() {
        }
    }
}
