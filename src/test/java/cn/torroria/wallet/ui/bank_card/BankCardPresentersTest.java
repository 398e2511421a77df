package cn.torroria.wallet.ui.bank_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.model.bank_card.BindBankCardZhongJinModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindBankCardRequestModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardGetCodeResponseModel;
import cn.torroria.wallet.model.bank_card.UnBindingBody;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;
import cn.torroria.wallet.model.pay_password.CheckVerifyCodeResetPasswordGetCodeResponseModel;
import cn.torroria.wallet.model.pay_password.PayFromResetPasswordRequestBody;
import cn.torroria.wallet.model.pay_password.PayResetCodeBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Bank cards against the server stand-in: binding one with the SMS code (BindBankCardZhongJinPresenter),
 * unbinding it with the pay password (BankUnBindingPresenter), and the SMS steps of binding through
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

    @Test
    public void aCardIsBoundOnlyWithTheCodeSentToItsPhone() throws Exception {
        BindView view = new BindView();
        BindBankCardZhongJinPresenter presenter = new BindBankCardZhongJinPresenter(view);
        String cardTel = WalletTestServer.newTel();
        WalletTestServer.post("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + cardTel + "\"}");
        String code = wallet.server.lastCode(cardTel);
        String wrong = code.equals("000000") ? "111111" : "000000";

        presenter.verificationBankCard("李四", cardTel, "6222021234567890123", wrong, "1");
        WalletTestServer.until("the refusal", () -> view.result != null);
        assertFalse(view.result);
        assertTrue(view.toasts.contains("验证码错误或已过期"));
        assertEquals(0, wallet.cardCount());

        view.result = null;
        WalletTestServer.post("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + cardTel + "\"}");
        presenter.verificationBankCard("李四", cardTel, "6222021234567890123", wallet.server.lastCode(cardTel), "1");
        WalletTestServer.until("the binding", () -> view.result != null);
        assertTrue(view.result);
        assertEquals(1, wallet.cardCount());
        presenter.destroy();
    }

    @Test
    public void unbindingNeedsThePayPassword() throws Exception {
        String bankNo = wallet.bindCard(WalletTestServer.newTel());
        wallet.setPayPassword("135790");
        UnBindView view = new UnBindView();
        BankUnBindingPresenter presenter = new BankUnBindingPresenter(view);
        UnBindingBody body = new UnBindingBody();
        body.setAppType("1");
        body.setBankNo(bankNo);
        body.setPassword("000000");
        presenter.unBindingBankCard(body);
        WalletTestServer.until("the refusal", () -> view.result != null);
        assertFalse(view.result);
        assertEquals("支付密码错误", view.response);
        assertEquals(1, wallet.cardCount());

        view.result = null;
        body.setPassword("135790");
        presenter.unBindingBankCard(body);
        WalletTestServer.until("the unbinding", () -> view.result != null);
        assertTrue(view.result);
        assertEquals(0, wallet.cardCount());
        presenter.destroy();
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
