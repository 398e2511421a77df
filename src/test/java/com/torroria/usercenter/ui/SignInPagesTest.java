package com.torroria.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torroria.hzd.R;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.MineTab;
import com.torroria.hzd.testing.Words;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sign-in pages carry the words of their controls: a signed-out user taps 点击登录 in the Mine
 * header and reaches the phone page (field, 下一步, 一键登录, 联系客服, 修改手机号), then the
 * SMS-code page; the invite-code page (reached only after a one-key sign-in) and the password page are opened
 * directly.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInPagesTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        BackendServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
    }

    private static String word(Activity page, int id) {
        return Words.of(page.findViewById(id));
    }

    private <T extends Activity> T open(Class<T> page, Intent intent) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void theMineHeaderLeadsToThePhoneAndCodePagesWhoseControlsCarryTheirWords() throws Exception {
        View mine = MineTab.open();
        View header = mine.findViewById(R.id.li_individualinfo);
        assertTrue(Words.of(header), Words.of(header).contains("点击登录"));
        assertEquals("设置", Words.of(mine.findViewById(R.id.iv_setting)));
        assertTrue(Words.of(mine).contains("消息中心"));

        // One-key sign-in is not available on this device, so the phone page opens.
        LoginActivity phone = open(LoginActivity.class, MineTab.tap(header));
        assertEquals("返回", word(phone, R.id.tv_back));
        assertEquals("请输入手机号码", word(phone, R.id.ed_input_phone));
        assertEquals("下一步", word(phone, R.id.btn_next));
        assertEquals("一键登录", word(phone, R.id.tv_one_key_login));
        assertEquals("联系客服", word(phone, R.id.tv_contact));
        assertEquals("修改手机号", word(phone, R.id.tv_edit_phone));

        Intent web = MineTab.tap(phone.findViewById(R.id.tv_edit_phone));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("modifyTel.html"));

        ((EditText) phone.findViewById(R.id.ed_input_phone)).setText("13900000031");
        phone.findViewById(R.id.btn_next).performClick();
        Await.until(phone::isFinishing);
        VeriyLoginActivity code = open(VeriyLoginActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("请输入验证码", word(code, R.id.ed_vriy_code));
        assertEquals("请输入邀请码", word(code, R.id.ed_invat_code));
        assertEquals("登录", word(code, R.id.btn_next));
        assertEquals("用户协议", word(code, R.id.act_login_agree_txt));
        assertEquals("返回", word(code, R.id.tv_back));
    }

    @Test
    public void theInviteCodeAndPasswordPagesCarryTheirWords() {
        Intent route = new Intent(app, InvateCodeActivity.class).putExtra("tel", "13900000032");
        InvateCodeActivity invite = open(InvateCodeActivity.class, route);
        assertEquals("请输入邀请码", word(invite, R.id.et_invite_code));
        assertEquals("注册", word(invite, R.id.tv_login));

        com.torroria.ylgj.android.LoginActivity password = Robolectric.buildActivity(
                com.torroria.ylgj.android.LoginActivity.class).setup().get();
        assertEquals("请输入电话号码", word(password, R.id.et_tel));
        assertEquals("请输入密码", word(password, R.id._et_password));
        assertEquals("登录", word(password, R.id.btn_login));
        assertEquals("找回密码", word(password, R.id.tv_forget_password));
        assertEquals("注册", word(password, R.id.bt_register));
        assertEquals("用户协议", word(password, R.id.service_agreement));
    }
}
