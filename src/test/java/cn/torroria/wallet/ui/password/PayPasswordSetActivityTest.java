/*
 * Both tests sign a new shipper up and certify it, reach the pay password through the wallet's own
 * screens, and confirm the outcome with the server's wallet/checkPassword, where state 1 counts as
 * a match. The first test leaves the wallet with no card and no password, so 充值 meets the password
 * prompt first and, once a password is set, the card prompt. The second test funds the wallet so
 * that a withdrawal reaches the pay-password dialog. It then walks the reset in order: identity,
 * the card with its phone, the SMS code, and the new password, and every step's screen must be
 * finishing at the end.
 */
package cn.torroria.wallet.ui.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.ui.WalletMainActivity;
import cn.torroria.wallet.ui.WalletMainPresenter;
import cn.torroria.wallet.ui.bank_card.AddBankCardVerificationActivity;
import cn.torroria.wallet.ui.password.forgetpwd.ForgetPwdStepFirstOfNormalActivity;
import cn.torroria.wallet.ui.password.forgetpwd.ForgetPwdStepSecondOfNormalActivity;
import cn.torroria.wallet.ui.withdrawal.WithdrawalActivity;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.Words;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Setting the first pay password where the wallet asks for it: 充值 in a wallet without one
 * says "请先设置钱包密码", 去设置 opens the form, the server takes the password typed twice and the
 * result page says so; back in the wallet, 充值 now asks for a bank card instead. A forgotten one
 * (忘记密码 where the wallet asks for it) is reset once the certified name and ID card, a bound card
 * with its phone and the code sent to that phone are given.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordSetActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void theWalletsPromptLeadsToSettingThePassword() throws Exception {
        WalletTestServer wallet = WalletTestServer.signedIn();
        wallet.certify();
        WalletMainActivity home = WalletTestServer.openWallet();
        Screens.tap(home.findViewById(R.id.tv_recharge));
        // The dialog's words serve as the failure message, so a different prompt shows what it
        // actually said.
        assertTrue(Words.of(Screens.dialog(home)), Words.of(Screens.dialog(home)).contains("请先设置钱包密码"));
        Screens.tapInDialog("去设置");
        PayPasswordSetActivity page = Screens.next(PayPasswordSetActivity.class);
        ((EditText) page.findViewById(R.id.et_pay_password_new)).setText("135790");
        ((EditText) page.findViewById(R.id.et_pay_password_again)).setText("135790");
        page.findViewById(R.id.tv_pay_password_sure).performClick();
        // The form finishing is taken as the server having accepted the password.
        WalletTestServer.until("the password set", page::isFinishing);

        PayPasswordSetOrModifyResultActivity result = Screens.next(PayPasswordSetOrModifyResultActivity.class);
        assertEquals("支付密码设置成功 完成", Words.of(result.findViewById(android.R.id.content)));
        result.findViewById(R.id.tv_next).performClick();
        assertTrue(result.isFinishing());
        // State 1 for 135790 shows that the server stored the password as typed.
        assertEquals(1, WalletTestServer.post("wallet/checkPassword", "{\"userId\":\"" + wallet.userId
                + "\",\"password\":\"135790\"}").get("state").getAsInt());

        Screens.comeBackTo(home);
        // Waits for hasPassword to turn true before tapping, since the prompt that 充值 opens
        // follows the wallet's state.
        WalletTestServer.until("the wallet's state", WalletMainPresenter::hasPassword);
        Screens.tap(home.findViewById(R.id.tv_recharge));
        assertTrue(Words.of(Screens.dialog(home)), Words.of(Screens.dialog(home)).contains("请先绑定银行卡"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheIdentityTheCardAndItsCode() throws Exception {
        WalletTestServer wallet = WalletTestServer.signedIn();
        wallet.certify();
        String cardTel = WalletTestServer.newTel();
        String bankNo = wallet.bindCard(cardTel);
        // The 30 recharged leaves room for the 10 withdrawn below, and 111111 is the password that
        // 222222 will replace.
        wallet.recharge(bankNo, cardTel, "30");
        wallet.setPayPassword("111111");
        // the wallet's 提现 asks for the pay password, whose dialog has 忘记密码
        Screens.tap(WalletTestServer.openWallet().findViewById(R.id.tv_tx));
        WithdrawalActivity withdrawal = Screens.next(WithdrawalActivity.class);
        // Waits until 请选择银行卡 is no longer on screen, so the page's card choice is settled before
        // 10 is entered.
        WalletTestServer.until("the card", () -> Screens.find(withdrawal.getWindow().getDecorView(), "请选择银行卡") == null);
        ((EditText) withdrawal.findViewById(R.id.et_money)).setText("10");
        Screens.tap(withdrawal.findViewById(R.id.tv_next));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_password_forget));
        // idleFor moves the main looper's clock forward 300 ms, running what was posted with a
        // delay up to then, before the first reset step is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        ForgetPwdStepFirstOfNormalActivity identity = Screens.next(ForgetPwdStepFirstOfNormalActivity.class);
        ((EditText) identity.findViewById(R.id.et_user_name)).setText("王六");
        ((EditText) identity.findViewById(R.id.et_idcard)).setText("110101199001011234");
        // 王六 differs from the certified name 王五 while the ID card matches, so the server refuses
        // with a toast; the corrected name then passes.
        Screens.tap(identity.findViewById(R.id.tv_next));
        WalletTestServer.until("the refusal", () -> "姓名或身份证号不正确".equals(Screens.toast()));
        ((EditText) identity.findViewById(R.id.et_user_name)).setText("王五");
        Screens.tap(identity.findViewById(R.id.tv_next));
        ForgetPwdStepSecondOfNormalActivity card = Screens.next(ForgetPwdStepSecondOfNormalActivity.class);
        ((EditText) card.findViewById(R.id.et_bank_card_number)).setText(bankNo);
        ((EditText) card.findViewById(R.id.et_tel)).setText(cardTel);
        ((CheckBox) card.findViewById(R.id.cb)).setChecked(true);
        Screens.tap(card.findViewById(R.id.tv_next));
        AddBankCardVerificationActivity sms = Screens.next(AddBankCardVerificationActivity.class);
        // The clock again moves 200 ms before the test waits for the page's 获取验证码成功 toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        WalletTestServer.until("the code", () -> "获取验证码成功".equals(Screens.toast()));
        ((EditText) sms.findViewById(R.id.et_code)).setText(wallet.server.lastCode(cardTel));
        // The code typed is the one the server last sent to the bound card's phone.
        Screens.tap(sms.findViewById(R.id.tv_next));

        PayPasswordSetActivity page = Screens.next(PayPasswordSetActivity.class);
        ((EditText) page.findViewById(R.id.et_pay_password_new)).setText("222222");
        ((EditText) page.findViewById(R.id.et_pay_password_again)).setText("222222");
        page.findViewById(R.id.tv_pay_password_sure).performClick();
        WalletTestServer.until("the password reset", page::isFinishing);
        // State 1 for 222222 shows that the reset replaced 111111.
        assertEquals(1, WalletTestServer.post("wallet/checkPassword", "{\"userId\":\"" + wallet.userId
                + "\",\"password\":\"222222\"}").get("state").getAsInt());
        // Finishing the reset must close all three step screens, not only the last one.
        assertTrue("the reset steps close", identity.isFinishing() && card.isFinishing() && sms.isFinishing());
    }
}
