package cn.torroria.wallet.ui.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.ui.WalletMainActivity;
import cn.torroria.wallet.ui.WalletMainPresenter;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.Words;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.RobolectricTestRunner;

/**
 * Setting the first pay password (J55) where the wallet asks for it: 充值 in a wallet without one
 * says "请先设置钱包密码", 去设置 opens the form, the server takes the password typed twice and the
 * result page says so; back in the wallet, 充值 now asks for a bank card instead.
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
        assertTrue(Words.of(Screens.dialog(home)), Words.of(Screens.dialog(home)).contains("请先设置钱包密码"));
        Screens.tapInDialog("去设置");
        PayPasswordSetActivity page = Screens.next(PayPasswordSetActivity.class);
        ((EditText) page.findViewById(R.id.et_pay_password_new)).setText("135790");
        ((EditText) page.findViewById(R.id.et_pay_password_again)).setText("135790");
        page.findViewById(R.id.tv_pay_password_sure).performClick();
        WalletTestServer.until("the password set", page::isFinishing);

        PayPasswordSetOrModifyResultActivity result = Screens.next(PayPasswordSetOrModifyResultActivity.class);
        assertEquals("支付密码设置成功 完成", Words.of(result.findViewById(android.R.id.content)));
        result.findViewById(R.id.tv_next).performClick();
        assertTrue(result.isFinishing());
        assertEquals(1, WalletTestServer.post("wallet/checkPassword", "{\"userId\":\"" + wallet.userId
                + "\",\"password\":\"135790\"}").get("state").getAsInt());

        Screens.comeBackTo(home);
        WalletTestServer.until("the wallet's state", WalletMainPresenter::hasPassword);
        Screens.tap(home.findViewById(R.id.tv_recharge));
        assertTrue(Words.of(Screens.dialog(home)), Words.of(Screens.dialog(home)).contains("请先绑定银行卡"));
    }
}
