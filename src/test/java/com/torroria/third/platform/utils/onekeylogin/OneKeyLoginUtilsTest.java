package com.torroria.third.platform.utils.onekeylogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * One-key login as the base screens' login() starts it (J06): start-up, the auth page's look, then
 * loginAuth. With no carrier sign-in on this host the caller gets one failed answer with no
 * token, which is what sends login() on to the SMS login screen (J07).
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginUtilsTest {

    @Test
    public void noCarrierSignInAnswersOnceWithoutATokenSoTheCallerFallsBackToSmsLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OneKeyLoginUtils.getInstance().initLogin(activity.getApplicationContext());
        OneKeyLoginUtils.getInstance().setUiConfig(activity, "https://docs.example/user-protocol.html", "示例服务协议",
                new OneKeyLoginUtils.VerificationLoginListener() {
                    @Override
                    public void onClik() {
                    }

                    @Override
                    public void onContact() {
                    }

                    @Override
                    public void onEdit() {
                    }
                });
        List<String> answers = new ArrayList<>();
        OneKeyLoginUtils.getInstance().loginAuth((isSuccess, code, token, msg) -> {
            answers.add(isSuccess + "|" + code + "|" + token);
            assertFalse("the reason is passed on", TextUtils.isEmpty(msg));
        });
        ShadowLooper.idleMainLooper();

        // login() opens the SMS login screen when the token is empty.
        assertEquals("[false||]", answers.toString());
    }
}
