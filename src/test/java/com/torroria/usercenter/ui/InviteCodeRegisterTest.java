/*
 * Walks a phone number that the server does not know through one-key login into the invite-code
 * sign-up. An inviter is signed in first to read his invite code. The app is then signed out, and
 * a SIM with a number derived from the inviter's id is inserted. Tapping 我的支付 needs a sign-in, so
 * it goes through the one-key page to the invite-code page. There, an unknown code is refused, and
 * the inviter's code creates a user recorded with that number and that inviter.
 */
package com.torroria.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.chuanglan.shanyan_sdk.AuthPageActivity;
import com.google.gson.JsonObject;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.Sim;
import com.torroria.hzd.testing.Words;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.usercenter.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing up with an invite code after a one-key login found the number new: a phone whose
 * number the server doesn't know signs in by one-key from a tap that needs a sign-in (Mine → 我的支付),
 * and the invite-code page opens for that number: an unknown code is refused, a shipper's code
 * signs the number up as invited by him and signs it in.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeRegisterTest {

    /**
     * The SIM is reset as well as the screens, because this test inserts one and later tests
     * expect none.
     */
    @After
    public void closeScreens() {
        Screens.closeAll();
        Sim.reset();
    }

    @Test
    public void aNewNumberSignedInByOneKeyIsRefusedAnUnknownCodeAndSignedUpWithAShippersCode() throws Exception {
        ModulesServer inviter = ModulesServer.signedIn();
        String code = profile(inviter.userId).get("inviteCode").getAsString();
        // These permissions are granted up front so the one-key login flow is not stopped by a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // Signing out makes 我的支付 require a sign-in, which starts the one-key flow.
        ConfigModuleCommon.getSUser().loginOut();
        // For a userId of five to seven characters, this pads to 11 digits. For example, "12345"
        // gives "1360" + "12345" + "00" = "13601234500". An id shorter than five or longer than
        // seven characters makes substring throw.
        String tel = "1360" + inviter.userId + "00".substring(0, 7 - inviter.userId.length());
        Sim.insert(tel);
        Fragment mine = Screens.tab(Screens.main(), com.torroria.hzd.R.id.rb_mine, MineFragment2.TAG);
        Screens.tap(mine.getView(), "我的支付");
        Screens.tap(Screens.next(AuthPageActivity.class), "本机号码一键登录");
        InvateCodeActivity page = Screens.next(InvateCodeActivity.class);
        assertEquals("注册 请输入邀请码 注册", Words.of(page.getWindow().getDecorView()));

        register(page, "NOSUCH");
        assertEquals("邀请码不存在", Screens.toast());
        // A refused code leaves the page open so another code can be tried.
        assertFalse(page.isFinishing());

        register(page, code);
        assertEquals("注册成功", Screens.toast());
        assertTrue("signed in, the page closes", page.isFinishing());
        String id = ConfigModuleCommon.getSUser().getUserId();
        assertEquals(tel, profile(id).get("tel").getAsString());
        // The new user's profile records the inviter whose code was entered.
        assertEquals(inviter.userId, profile(id).get("inviterId").getAsString());
    }

    private static void register(InvateCodeActivity page, String code) throws Exception {
        // The old toast is cleared so that the wait below sees only the answer to this tap.
        ShadowToast.reset();
        ((EditText) page.findViewById(R.id.et_invite_code)).setText(code);
        page.findViewById(R.id.tv_login).performClick();
        Await.until(() -> Screens.toast() != null);
    }

    private static JsonObject profile(String id) throws Exception {
        return ModulesServer.ok(ModulesServer.call("GET", "fbz/fbzInfo/v1/getBaseInfo?fbzId=" + id, null))
                .getAsJsonObject("data");
    }
}
