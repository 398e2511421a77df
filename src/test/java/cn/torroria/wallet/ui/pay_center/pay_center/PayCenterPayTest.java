package cn.torroria.wallet.ui.pay_center.pay_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayResultModel;
import cn.torroria.constants.pay.PayType;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterWayAdapter;

import com.scx.base.util.EventBusUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The pay centre's wallet payments through PayPImplForYLGJ and the shared presenter, against the
 * server stand-in: the data load and its failed envelope, the pay-password and balance gates before
 * any request, the server refusing a wrong password or a short balance, and a payment that goes
 * through.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCenterPayTest {

    private WalletTestServer wallet;
    private PayView view;
    private PayPImplForYLGJ<PayView> presenter;
    private final List<PayResultEvent> results = new ArrayList<>();
    private final EventBusUtil.Subscriber subscriber = new EventBusUtil.Subscriber() {
        @Override
        public void subscribeEvent(BaseEvent event) {
            if (event instanceof PayResultEvent) {
                results.add((PayResultEvent) event);
            }
        }
    };

    @Before
    public void setUp() throws Exception {
        wallet = WalletTestServer.signedIn();
        EventBusUtil.register(subscriber);
    }

    @After
    public void tearDown() {
        EventBusUtil.unregister(subscriber);
        if (presenter != null) {
            presenter.destroy();
        }
    }

    /** Opens the pay centre on a wallet payment of the money (insurance, TYPE_0) and loads its data. */
    private void open(double money) {
        view = new PayView(new PayModel().setMoney(money).setOrderId("")
                .setPayTypeStr("YLGJ_PAY_INSURANCE").setPayFrom(PayFrom.APP).setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_0)
                .setSupportWeChatPay(false).setSupportAliPay(false));
        presenter = new PayPImplForYLGJ<>(view);
        presenter.getData();
        WalletTestServer.until("the wallet data", () -> view.dataResult != null);
    }

    private void chooseWallet(String password) {
        for (PayCenterWayAdapter.Bean way : presenter.getPayWayList()) {
            if (way.getPayWay() == PayWay.POCKET_MONEY_PAY) {
                presenter.setSelectPayWayModel(way);
            }
        }
        view.password = password;
    }

    private String fundedWallet(String amount) throws Exception {
        String cardTel = WalletTestServer.newTel();
        String bankNo = wallet.bindCard(cardTel);
        wallet.recharge(bankNo, cardTel, amount);
        wallet.setPayPassword("123456");
        return bankNo;
    }

    @Test
    public void aRefusedDataLoadReportsTheServersMessage() {
        WalletTestServer.signIn("no-such-user");
        open(10);
        assertFalse(view.dataResult);
        assertEquals("用户不存在", view.dataMessage);
    }

    @Test
    public void theLoadedWalletOffersItsBalanceAndCards() throws Exception {
        String bankNo = fundedWallet("88.5");
        open(10);
        assertTrue(view.dataResult);
        assertEquals("88.50", view.dataMessage);
        assertTrue(presenter.checkHasPayPassword());
        assertEquals(1, presenter.getBankList().size());
        assertEquals(bankNo, presenter.getBankList().get(0).getAccountNumber());
        List<PayCenterWayAdapter.Bean> ways = presenter.getPayWayList();
        assertEquals(2, ways.size());
        assertEquals(PayWay.POCKET_MONEY_PAY, ways.get(0).getPayWay());
        assertEquals(PayWay.BANK_CARD_PAY, ways.get(1).getPayWay());
    }

    @Test
    public void withoutAPayPasswordTheWalletCannotPay() throws Exception {
        open(10);
        assertTrue(view.dataResult);
        assertFalse(presenter.checkHasPayPassword());
        chooseWallet("123456");
        presenter.startPay();
        assertTrue(view.toasts.contains("请先设置钱包密码"));
        assertTrue(results.isEmpty());
    }

    @Test
    public void aShortBalanceAsksToRechargeWithoutPaying() throws Exception {
        fundedWallet("5");
        open(10);
        assertFalse(presenter.hasBalanceAndBiggerThanGoodsMoney());
        chooseWallet("123456");
        presenter.startPay();
        assertEquals(1, view.rechargeDialogs);
        assertTrue(results.isEmpty());
        assertEquals("5.00", wallet.balance());
    }

    @Test
    public void aWrongPasswordIsRefusedByTheServerAndAskedAgain() throws Exception {
        fundedWallet("50");
        open(10);
        chooseWallet("654321");
        presenter.startPay();
        WalletTestServer.until("the wrong-password dialog", () -> view.wrongPasswordDialogs > 0);
        assertTrue(results.isEmpty());
        assertNull(Shadows.shadowOf(view.activity).getNextStartedActivity());
        assertEquals("50.00", wallet.balance());
    }

    @Test
    public void theServerRefusesWhatTheLoadedBalanceNoLongerCovers() throws Exception {
        fundedWallet("15");
        open(10);
        PayView stale = view;
        PayPImplForYLGJ<PayView> stalePresenter = presenter;
        // Another payment spends the balance after this screen loaded it.
        open(10);
        chooseWallet("123456");
        presenter.startPay();
        WalletTestServer.until("the first payment", () -> results.size() == 1);
        assertTrue(results.get(0).isSuccess());

        view = stale;
        presenter = stalePresenter;
        chooseWallet("123456");
        presenter.startPay();
        WalletTestServer.until("the refused payment", () -> results.size() == 2);
        assertFalse(results.get(1).isSuccess());
        assertEquals("余额不足", results.get(1).getMessage());
        Intent shown = Shadows.shadowOf(stale.activity).getNextStartedActivity();
        assertNotNull(shown);
        PayResultModel result = shown.getParcelableExtra("KEY_PAY_RESULT_DATA");
        assertFalse(result.isPaySuccess());
        assertEquals("余额不足", result.getPayFailedReason());
        assertEquals("5.00", wallet.balance());
    }

    @Test
    public void aWalletPaymentGoesThroughWithTheRightPassword() throws Exception {
        fundedWallet("50");
        open(12.3);
        chooseWallet("123456");
        presenter.startPay();
        WalletTestServer.until("the payment", () -> !results.isEmpty());
        assertTrue(results.get(0).isSuccess());
        assertEquals(PayWay.POCKET_MONEY_PAY, results.get(0).getPayWay());
        assertEquals(new BigDecimal("37.70"), new BigDecimal(wallet.balance()));
        PayResultModel result = Shadows.shadowOf(view.activity).getNextStartedActivity()
                .getParcelableExtra("KEY_PAY_RESULT_DATA");
        assertTrue(result.isPaySuccess());
        assertEquals("YLGJ_PAY_INSURANCE", result.getPayTypeStr());
    }

    /** The pay centre screen as the presenter sees it. */
    static class PayView extends WalletTestServer.FakeScreen implements PayCenterContract.V {
        final PayModel model;
        Boolean dataResult;
        String dataMessage;
        String password = "";
        int rechargeDialogs;
        int wrongPasswordDialogs;

        PayView(PayModel model) {
            this.model = model;
        }

        @Override
        public PayModel getPayModel() {
            return model;
        }

        @Override
        public void getDataResult(boolean result, Object data) {
            dataResult = result;
            dataMessage = String.valueOf(data);
        }

        @Override
        public double getMoney() {
            return model.getMoney();
        }

        @Override
        public String getMoneyFormatE() {
            return new BigDecimal(Double.toString(model.getMoney())).setScale(2, BigDecimal.ROUND_UP).toPlainString();
        }

        @Override
        public String getMoneyString() {
            return getMoneyFormatE();
        }

        @Override
        public PayFrom getPayFrom() {
            return model.getPayFrom();
        }

        @Override
        public PayType getPayType() {
            return model.getPayType();
        }

        @Override
        public String getPayTypeStr() {
            return model.getPayTypeStr();
        }

        @Override
        public PayTypeForYLGJ getPayTypeForYLGJ() {
            return model.getPayTypeForYLGJ();
        }

        @Override
        public String getOrderId() {
            return model.getOrderId();
        }

        @Override
        public String getShopId() {
            return model.getShopId();
        }

        @Override
        public boolean isSupportPocketMoneyPay() {
            return model.isSupportPocketMoneyPay();
        }

        @Override
        public boolean isSupportBankCardPay() {
            return model.isSupportBankCardPay();
        }

        @Override
        public boolean isSupportWeChatPay() {
            return model.isSupportWeChatPay();
        }

        @Override
        public boolean isSupportAliPay() {
            return model.isSupportAliPay();
        }

        @Override
        public boolean showCost() {
            return false;
        }

        @Override
        public int getCostCurrentCount() {
            return 0;
        }

        @Override
        public int getCostBiggerCount() {
            return 5;
        }

        @Override
        public void setYlgjGetMoneyForFaPiaoResult(double result) {
        }

        @Override
        public String getInputPayPassword() {
            return password;
        }

        @Override
        public void setView(PayCenterWayAdapter.Bean selectData) {
        }

        @Override
        public void payResultOfAliPay(boolean result, Object data) {
        }

        @Override
        public void payResultOfWeChatPay(boolean result, Object data) {
        }

        @Override
        public void showSelectPayWayDialog() {
        }

        @Override
        public void showPayPasswordIsWrongDialog() {
            wrongPasswordDialogs++;
        }

        @Override
        public void doForgetPayPasswordFunction() {
        }

        @Override
        public void doRechargeDialog() {
            rechargeDialogs++;
        }

        @Override
        public PayCenterDialog getPayCenterDialog() {
            return null;
        }
    }
}
