package cn.torroria.wallet.ui.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import cn.torroria.wallet.R;
import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.ui.WalletMainActivity;
import cn.torroria.wallet.widget.PayPasswordDialog;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.model.withdrawal.WxBindResult;
import cn.torroria.wallet.widget.pay_select.PayStatus;

import com.torroria.hzd.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Withdrawing to a bound card against the server stand-in: the card list with the add-a-card row,
 * the first card chosen, a wrong pay password and an amount over the balance refused with the
 * server's message, and a withdrawal made from the wallet's 提现 with the pay password taken from
 * the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalPresenterTest {

    private WalletTestServer wallet;
    private WithdrawView view;
    private WithdrawalPresenter presenter;
    private String bankNo;

    @Before
    public void setUp() throws Exception {
        wallet = WalletTestServer.signedIn();
        String cardTel = WalletTestServer.newTel();
        bankNo = wallet.bindCard(cardTel);
        wallet.recharge(bankNo, cardTel, "30");
        wallet.setPayPassword("246810");
        view = new WithdrawView();
        presenter = new WithdrawalPresenter(view);
        presenter.getData(false);
        WalletTestServer.until("the cards", () -> view.cards != null);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private WalleWithDrawalModle withdrawal(String amount, String password) {
        WalleWithDrawalModle body = new WalleWithDrawalModle();
        body.setUserId(wallet.userId);
        body.setBankCardId(bankNo);
        body.setAmount(amount);
        body.setPassword(password);
        body.setAppType("1");
        return body;
    }

    @Test
    public void theBoundCardIsListedAndChosen() {
        assertEquals(1, view.cards.size());
        assertEquals(bankNo, view.cards.get(0).getCardNum());
        assertEquals(bankNo, view.selected.getAccountNumber());
        List<PayStatus> rows = presenter.getBindBankCardList();
        assertEquals(2, rows.size());
        assertEquals(PayStatus.TYPE_ADD_NEW_CARD, rows.get(1).getType());
    }

    @Test
    public void aWrongPasswordOrAnAmountOverTheBalanceIsRefused() throws Exception {
        presenter.theWalletWithdrawal(withdrawal("10", "000000"));
        WalletTestServer.until("the refusal", () -> view.withdrawn != null);
        assertFalse(view.withdrawn);
        assertTrue(view.toasts.contains("支付密码错误"));

        view.withdrawn = null;
        presenter.theWalletWithdrawal(withdrawal("30.01", "246810"));
        WalletTestServer.until("the refusal", () -> view.withdrawn != null);
        assertFalse(view.withdrawn);
        assertTrue(view.toasts.contains("余额不足"));
        assertEquals("30.00", wallet.balance());
    }

    @Test
    public void aWithdrawalFromTheWalletIsTakenFromTheBalance() throws Exception {
        wallet.certify();
        WalletMainActivity home = WalletTestServer.openWallet();
        home.findViewById(R.id.tv_tx).performClick();
        Screens.idle();
        WithdrawalActivity page = Screens.next(WithdrawalActivity.class);
        WalletTestServer.until("the card", () -> Screens.find(page.getWindow().getDecorView(), "请选择银行卡") == null);
        ((EditText) page.findViewById(R.id.et_money)).setText("12.5");
        page.findViewById(R.id.tv_next).performClick();
        Screens.idle();
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue(password instanceof PayPasswordDialog);
        ((EditText) password.findViewById(R.id.et_pay_password_input)).setText("246810");
        WalletTestServer.until("the withdrawal", page::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals("17.50", wallet.balance());
    }

    static class WithdrawView extends WalletTestServer.FakeScreen implements WithdrawalContract.V {
        List<PayStatus> cards;
        BindBankCardModel.DataBean selected;
        Boolean withdrawn;

        @Override
        public void getBindBankCardListResult(boolean isResultSuccess, boolean toShowPayPasswordDialog, List<PayStatus> list) {
            cards = list;
        }

        @Override
        public void checkPwdResult(boolean isResultSuccess, Object data) {
        }

        @Override
        public void theWalletWithdrawalResult(boolean isResultSuccess) {
            withdrawn = isResultSuccess;
        }

        @Override
        public void bindWxResult(boolean isResultSuccess, WxBindResult result) {
        }

        @Override
        public void checkHasWeChatResult(boolean isResultSuccess, WXInfoResult result) {
        }

        @Override
        public void setSelectModel(BindBankCardModel.DataBean model) {
            selected = model;
        }

        @Override
        public BindBankCardModel.DataBean getSelectModel() {
            return selected;
        }
    }
}
