package cn.torroria.wallet.ui.recharge.bank_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.model.recharge.RechargeGetCodeRequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Recharging from a bound card against the server stand-in: a card that is not bound gets no code,
 * a wrong code credits nothing, the right code credits the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeVerifiationPresenterTest {

    @Test
    public void onlyTheRightCodeOfABoundCardCreditsTheWallet() throws Exception {
        WalletTestServer wallet = WalletTestServer.signedIn();
        String cardTel = WalletTestServer.newTel();
        String bankNo = wallet.bindCard(cardTel);
        RechargeView view = new RechargeView();
        RechargeVerifiationPresenter presenter = new RechargeVerifiationPresenter(view);

        RechargeGetCodeRequestBody body = new RechargeGetCodeRequestBody();
        body.setUserId(wallet.userId);
        body.setAmount("20");
        body.setTel(cardTel);
        body.setTxSNBinding("6222000000000000000");
        presenter.getVerifyCodeForRecharge(body);
        WalletTestServer.until("the refusal", () -> view.toasts.contains("请选择已绑定的银行卡"));

        body.setTxSNBinding(bankNo);
        presenter.getVerifyCodeForRecharge(body);
        WalletTestServer.until("the code", () -> view.counting);

        view.code = "000000".equals(wallet.server.lastCode(cardTel)) ? "111111" : "000000";
        presenter.rechargeAction();
        WalletTestServer.until("the refusal", () -> view.recharged != null);
        assertFalse(view.recharged);
        assertEquals("0.00", wallet.balance());

        view.recharged = null;
        view.code = wallet.server.lastCode(cardTel);
        presenter.rechargeAction();
        WalletTestServer.until("the recharge", () -> view.recharged != null);
        assertTrue(view.recharged);
        assertEquals("20.00", wallet.balance());
        presenter.destroy();
    }

    static class RechargeView extends WalletTestServer.FakeScreen implements RechargeVerifiationContract.V {
        boolean counting;
        Boolean recharged;
        String code = "";

        @Override
        public void countDownTimeResult(boolean isFinish, long second) {
            counting = !isFinish;
        }

        @Override
        public String getVerifyCode() {
            return code;
        }

        @Override
        public void rechargeActionResult(boolean isSuccess) {
            recharged = isSuccess;
        }
    }
}
