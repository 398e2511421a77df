/*
 * Each test signs a new shipper up in setUp, so the server holds no cards for it at the start and
 * the counts from cardCount are exact. The binding test uses the wallet's add-card page: it first
 * submits a code that cannot match, checks that the page stays open and no card exists, then
 * submits the real code. The unbinding test binds two cards by direct server calls, opens the
 * second from the card list, and unbinds it first with a wrong and then with the right pay
 * password.
 */
package cn.torroria.wallet.ui.bank_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;
import android.widget.EditText;

import cn.torroria.wallet.R;
import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.ui.WalletMainActivity;

import com.torroria.hzd.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Bank cards against the server stand-in: from the wallet, adding one with the SMS code sent to its
 * phone (绑卡) and unbinding one of the cards (银行卡 → its detail) with the pay password; a wrong
 * code or password is refused and changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardPresentersTest {

    private WalletTestServer wallet;

    @Before
    public void setUp() throws Exception {
        wallet = WalletTestServer.signedIn();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void aCardAddedFromTheWalletIsBoundOnlyWithTheCodeSentToItsPhone() throws Exception {
        wallet.certify();
        wallet.setPayPassword("135790");
        WalletMainActivity home = WalletTestServer.openWallet();
        // Waits for the top bar's right button to exist, because performClick on a null view would
        // throw a NullPointerException.
        WalletTestServer.until("the card button", () -> home.findViewById(R.id.topbar_right_id_1) != null);
        home.findViewById(R.id.topbar_right_id_1).performClick();
        Screens.idle();
        AddBankCardActivity page = Screens.next(AddBankCardActivity.class);
        String cardTel = WalletTestServer.newTel();
        ((EditText) page.findViewById(R.id.et_user_name)).setText("王五");
        ((EditText) page.findViewById(R.id.et_car_no)).setText("6222 0212 3456 7890 123");
        ((EditText) page.findViewById(R.id.et_tel)).setText(cardTel);
        ((CheckBox) page.findViewById(R.id.cb)).setChecked(true);
        page.findViewById(R.id.tv_get_veriCode).performClick();
        // cardTel comes new from newTel, so a code recorded for it can only come from this tap.
        WalletTestServer.until("the code", () -> wallet.server.lastCode(cardTel) != null);
        Screens.idle();
        String code = wallet.server.lastCode(cardTel);

        ((EditText) page.findViewById(R.id.et_veriCode)).setText(code.equals("000000") ? "111111" : "000000");
        // The code typed just before is whichever of 000000 and 111111 differs from the real one,
        // so it never matches: a real 000000 gives 111111, and anything else gives 000000.
        page.findViewById(R.id.tv_next).performClick();
        WalletTestServer.until("the refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must leave the page open and bind nothing on the server.
        assertFalse(page.isFinishing());
        assertEquals(0, wallet.cardCount());

        Screens.idle();
        ((EditText) page.findViewById(R.id.et_veriCode)).setText(code);
        page.findViewById(R.id.tv_next).performClick();
        // The page finishing is the sign of success; the toast and the server's count of one are
        // checked after it.
        WalletTestServer.until("the binding", page::isFinishing);
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wallet.cardCount());
    }

    @Test
    public void aCardIsUnboundFromItsDetailWithThePayPassword() throws Exception {
        wallet.certify();
        wallet.bindCard(WalletTestServer.newTel());
        String bankNo = wallet.bindCard(WalletTestServer.newTel());
        wallet.setPayPassword("135790");
        WalletMainActivity home = WalletTestServer.openWallet();
        WalletTestServer.until("the cards button", () -> Screens.find(home.getWindow().getDecorView(), "银行卡") != null);
        Screens.tap(home, "银行卡");
        BankCardListActivity list = Screens.next(BankCardListActivity.class);
        // The list labels a card by its last four digits. bindCard builds the number from 62220,
        // the tel without its first digit, and a final 0, so tel 13900001234 gives
        // 6222039000012340, and the label ends in 2340; consecutive newTel numbers differ in their
        // last digit, so the two labels differ.
        String shown = "银行卡  **** " + bankNo.substring(bankNo.length() - 4);
        WalletTestServer.until("the cards", () -> Screens.find(list.getWindow().getDecorView(), shown) != null);
        Screens.tap(list, shown);
        BankCardDetailActivity detail = Screens.next(BankCardDetailActivity.class);
        unbind(detail, "135791");
        WalletTestServer.until("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Both cards must remain after the wrong password.
        assertEquals(2, wallet.cardCount());
        unbind(detail, "135790");
        WalletTestServer.until("the unbinding", detail::isFinishing);
        assertEquals("解除绑定成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wallet.cardCount());
    }

    /** The detail's menu → 解绑银行卡, and the pay password typed. */
    private static void unbind(BankCardDetailActivity detail, String password) {
        // No confirm tap follows: the callers wait for the server's answer right after the
        // password is typed into piv_input.
        detail.findViewById(R.id.topbar_right_id_1).performClick();
        Screens.idle();
        Screens.tapInDialog("解绑银行卡");
        ((EditText) detail.findViewById(R.id.piv_input)).setText(password);
    }
}
