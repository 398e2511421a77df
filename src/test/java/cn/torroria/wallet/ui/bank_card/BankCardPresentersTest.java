package cn.torroria.wallet.ui.bank_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.widget.CheckBox;
import android.widget.EditText;

import cn.torroria.wallet.R;
import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.ui.WalletMainActivity;
import cn.torroria.wallet.model.bank_card.BindBankCardZhongJinModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindBankCardRequestModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardGetCodeResponseModel;
import cn.torroria.wallet.model.bank_card.UnBindingBody;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;
import cn.torroria.wallet.model.pay_password.CheckVerifyCodeResetPasswordGetCodeResponseModel;
import cn.torroria.wallet.model.pay_password.PayFromResetPasswordRequestBody;
import cn.torroria.wallet.model.pay_password.PayResetCodeBody;

import com.torroria.hzd.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Bank cards against the server stand-in: from the wallet, adding one with the SMS code sent to its
 * phone (绑卡) and unbinding one of the cards (银行卡 → its detail) with the pay password; the SMS steps of binding through
 * the card service and of resetting the pay password (VerifiationCodePresenter): a wrong code or
 * password is refused and changes nothing.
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
        WalletTestServer.until("the code", () -> wallet.server.lastCode(cardTel) != null);
        Screens.idle();
        String code = wallet.server.lastCode(cardTel);

        ((EditText) page.findViewById(R.id.et_veriCode)).setText(code.equals("000000") ? "111111" : "000000");
        page.findViewById(R.id.tv_next).performClick();
        WalletTestServer.until("the refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertEquals(0, wallet.cardCount());

        Screens.idle();
        ((EditText) page.findViewById(R.id.et_veriCode)).setText(code);
        page.findViewById(R.id.tv_next).performClick();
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
        String shown = "银行卡  **** " + bankNo.substring(bankNo.length() - 4);
        WalletTestServer.until("the cards", () -> Screens.find(list.getWindow().getDecorView(), shown) != null);
        Screens.tap(list, shown);
        BankCardDetailActivity detail = Screens.next(BankCardDetailActivity.class);
        detail.findViewById(R.id.topbar_right_id_1).performClick();
        Screens.idle();
        Screens.tapInDialog("解绑银行卡");
        ((EditText) detail.findViewById(R.id.piv_input)).setText("135790");
        WalletTestServer.until("the unbinding", detail::isFinishing);
        assertEquals("解除绑定成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wallet.cardCount());
    }

    @Test
    public void theCardServiceBindsWithTheCodeOfItsBinding() throws Exception {
        CodeView view = new CodeView();
        VerifiationCodePresenter presenter = new VerifiationCodePresenter(view);
        String cardTel = WalletTestServer.newTel();
        CheckVerifyCodeBindBankCardRequestModel req = new CheckVerifyCodeBindBankCardRequestModel();
        req.setUserId(wallet.userId);
        req.setAccountName("王五");
        req.setAccountNumber("6228480000111122223");
        req.setBankName("中国农业银行");
        req.setPhoneNumber(cardTel);
        presenter.getVerifyCodeForBindBankCard(req);
        WalletTestServer.until("the code", () -> view.bindCodeSent);
        assertFalse(view.countDownFinished);

        view.code = "000000".equals(wallet.server.lastCode(cardTel)) ? "111111" : "000000";
        presenter.bindBankCardAction();
        WalletTestServer.until("the refusal", () -> view.bound != null);
        assertFalse(view.bound);
        assertEquals(0, wallet.cardCount());

        view.bound = null;
        view.code = wallet.server.lastCode(cardTel);
        presenter.bindBankCardAction();
        WalletTestServer.until("the binding", () -> view.bound != null);
        assertTrue(view.bound);
        assertEquals(1, wallet.cardCount());
        presenter.destroy();
    }

    @Test
    public void theResetCodeNeedsTheIdentityCheckedAndTheCardsPhone() throws Exception {
        String cardTel = WalletTestServer.newTel();
        String bankNo = wallet.bindCard(cardTel);
        wallet.setPayPassword("111111");
        CodeView view = new CodeView();
        VerifiationCodePresenter presenter = new VerifiationCodePresenter(view);
        PayResetCodeBody body = new PayResetCodeBody();
        body.setUserId(wallet.userId);
        body.setBankNo(bankNo);
        body.setTel(cardTel);

        presenter.getPayResetPasswrodCode(body);
        WalletTestServer.until("the refusal", () -> view.toasts.contains("请先校验身份信息"));
        assertFalse(view.resetCodeSent);

        WalletTestServer.post("fbz/fbzInfo/v1/modifyBaseInfo", "{\"fbzId\":\"" + wallet.userId
                + "\",\"approvePerRequestDTO\":{\"name\":\"张三\",\"idCard\":\"110101199001011234\"}}");
        WalletTestServer.post("ylh-api/wallet/up1CheckUserInfo", "{\"userId\":\"" + wallet.userId
                + "\",\"userName\":\"张三\",\"idCard\":\"110101199001011234\"}");
        presenter.getPayResetPasswrodCode(body);
        WalletTestServer.until("the reset code", () -> view.resetCodeSent);

        PayFromResetPasswordRequestBody reset = new PayFromResetPasswordRequestBody();
        reset.setTel(cardTel);
        reset.setVcode("000000".equals(wallet.server.lastCode(cardTel)) ? "111111" : "000000");
        presenter.modifyPayPassword(reset);
        WalletTestServer.until("the refusal", () -> view.reset != null);
        assertFalse(view.reset);

        view.reset = null;
        reset.setVcode(wallet.server.lastCode(cardTel));
        presenter.modifyPayPassword(reset);
        WalletTestServer.until("the reset", () -> view.reset != null);
        assertTrue(view.reset);
        wallet.setPayPassword("222222");
        presenter.destroy();
    }

    static class BindView extends WalletTestServer.FakeScreen implements BindBankCardZhongJinContract.V {
        Boolean result;

        @Override
        public void showBankListDialog(List<BindBankCardZhongJinModel.CpcnBankListBean> result) {
        }

        @Override
        public void verificationBankCardResult(boolean result, ValidateBankInfoResult model) {
            this.result = result;
        }

        @Override
        public String getIdCardText() {
            return "";
        }
    }

    static class UnBindView extends WalletTestServer.FakeScreen implements BankUnBindingContract.V {
        Boolean result;
        Object response;

        @Override
        public void onUnBindingBankResult(boolean result, Object response) {
            this.result = result;
            this.response = response;
        }
    }

    static class CodeView extends WalletTestServer.FakeScreen implements VerifiationCodeContrat.V {
        boolean bindCodeSent;
        boolean resetCodeSent;
        boolean countDownFinished = true;
        Boolean bound;
        Boolean reset;
        String code = "";

        @Override
        public void countDownTimeResult(boolean isFinish, long time) {
            countDownFinished = isFinish;
        }

        @Override
        public void onPayResetCode(CheckVerifyCodeResetPasswordGetCodeResponseModel response) {
            resetCodeSent = true;
        }

        @Override
        public void onBindCardResult(CheckVerifyCodeBindCardGetCodeResponseModel response) {
            bindCodeSent = true;
        }

        @Override
        public String getVerifyCode() {
            return code;
        }

        @Override
        public void bindBankCardActionResult(boolean result) {
            bound = result;
        }

        @Override
        public void modifyPayPasswordResult(boolean result) {
            reset = result;
        }
    }
}
