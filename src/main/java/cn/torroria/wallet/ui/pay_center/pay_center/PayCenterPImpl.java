/*
 * Holds the pay centre's shared logic. getData loads the wallet first, then the bound cards, and
 * only then reports success to the view, so the balance and card list are ready before
 * getPayWayList builds the rows. The picked row, kept in mSelectPayWayModel, is shared state:
 * checkCanStartPay validates it, the card-payment methods read its card and MallPay reads its way.
 * Subclasses implement startPay and the WeChat and Alipay hooks. Every payResultOf method funnels
 * into finishWithResult, while card payments hand off to an SMS-code screen or a gateway web page
 * instead of finishing here.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayResultModel;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.wallet.model.FastPayReq;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.card_pay.InsuranceBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.ui.pay_center.PayDataController;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayOrderModel;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterWayAdapter;
import cn.torroria.wallet.ui.pay_center.verifycode.PayCenterInputVerifyCodeActivity;
import cn.torroria.wallet.ui.recharge.bank_card.RechargeVerifiationActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.scx.base.router.SRouter;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.wallet.AddBankCardRoute;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

/**
 * What the pay presenters of every app share: loads the wallet (balance, pay password) and the
 * bound cards, offers the pay ways from them, holds the chosen way, guards a payment (a way must
 * be chosen; the wallet needs a pay password, a balance that covers the money and the six-digit
 * password typed; a card way needs a card), sends bank-card payments to their SMS confirmation,
 * and ends a payment on the result screen. Each app's presenter dispatches the payment itself.
 */
public abstract class PayCenterPImpl<V extends PayCenterContract.V> extends BasePImpl<V>
        implements PayCenterContract.P {

    /** Path of the pay result screen (PayCenterResultActivity). */
    static final String PAY_RESULT_PATH = "/pay/pay_center_result";
    /**
     * One shared Gson instance does resultOf's payment-to-result conversion; it holds no per-call
     * state.
     */
    private static final Gson GSON = new Gson();

    /**
     * Passed to the base presenter through putBindMImpl in the constructor; it serves the
     * wallet-info, bound-card and card-gateway requests.
     */
    private final WalletDataController mWalletDataController = new WalletDataController();
    /**
     * Used by subclasses for the wallet payment and destroyed in destroy.
     */
    private final PayDataController mPayDataController = new PayDataController();
    private final MallPay mMallPay = new MallPay();
    /**
     * Null until a wallet response succeeds; while it is null, checkHasPayPassword and
     * hasBalanceAndBiggerThanGoodsMoney return false and getBalance gives "0.00".
     */
    private WalletInfoModel.DataBean mWallet;
    /**
     * Starts empty and is replaced, not appended to, on each card response, so loading again never
     * duplicates cards.
     */
    private List<BindBankCardModel.DataBean> mBankList = new ArrayList<>();
    /**
     * The way picked in the dialog. While it is null, checkCanStartPay refuses and the card and
     * mall paths return without doing anything.
     */
    private PayCenterWayAdapter.Bean mSelectPayWayModel;

    PayCenterPImpl(V v) {
        super(v);
        putBindMImpl(mWalletDataController);
    }

    protected WalletDataController getWalletDataController() {
        return mWalletDataController;
    }

    protected PayDataController getPayDataController() {
        return mPayDataController;
    }

    /** Pays mall orders by WeChat or Alipay. */
    protected MallPay getMallPImpl() {
        return mMallPay;
    }

    @Override
    public void getData() {
        mWalletDataController.getWalletInfo().subscribe(new SimpleNextObserver<WalletInfoModel>() {
            @Override
            public void onNext(WalletInfoModel model) {
                // State "0" marks success, but a success with no data counts as a failure. The
                // cards are fetched only after the wallet is stored, so the view hears once, after
                // both loads.
                if (model != null && "0".equals(model.getState()) && model.getData() != null) {
                    mWallet = model.getData();
                    getBankCards();
                } else {
                    // A null response gets a generic message; otherwise the server's own message
                    // is passed on.
                    dataFailed(model == null ? "获取钱包信息失败" : model.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dataFailed("获取钱包信息失败");
            }
        });
    }

    private void getBankCards() {
        mWalletDataController.getBindBankCardFromZhongJin(new SimpleNextObserver<BindBankCardModel>() {
            @Override
            public void onNext(BindBankCardModel model) {
                mBankList = new ArrayList<>();
                // A failed or empty card response is not treated as an error: the list stays empty
                // and getPayWayList offers the add-card row instead.
                if (model != null && model.isStatus() && model.getData() != null) {
                    mBankList.addAll(model.getData());
                }
                // The loading dialog stays up across both requests and is hidden only here or in
                // dataFailed.
                hideLoadingDialog();
                if (getV() != null) {
                    // On success the payload is the formatted balance, for example "12.50".
                    getV().getDataResult(true, getBalance());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dataFailed("获取银行卡失败");
            }
        });
    }

    /**
     * Common failure exit for both loads: it hides the loading dialog and reports false with the
     * message, if a view is still attached.
     */
    private void dataFailed(String message) {
        hideLoadingDialog();
        if (getV() != null) {
            getV().getDataResult(false, message);
        }
    }

    @Override
    public List<BindBankCardModel.DataBean> getBankList() {
        return mBankList;
    }

    @Override
    public boolean checkHasPayPassword() {
        // Only "1" in the use-password flag means a pay password is set; any other value, or no
        // wallet, means none is set.
        return mWallet != null && "1".equals(mWallet.getIsUsePassword());
    }

    @Override
    public boolean hasBalanceAndBiggerThanGoodsMoney() {
        if (mWallet == null || getV() == null || StringUtil.isEmpty(mWallet.getAmount())) {
            return false;
        }
        // Compares exact decimals of the wallet amount and the view's money, and equality counts
        // as enough: a balance of "50.00" against "50" gives compareTo 0 and true, while "49.99"
        // gives -1 and false.
        return new BigDecimal(mWallet.getAmount()).compareTo(new BigDecimal(getV().getMoneyFormatE())) >= 0;
    }

    @Override
    public String getBalance() {
        if (mWallet == null || StringUtil.isEmpty(mWallet.getAmount())) {
            return "0.00";
        }
        // Rounds to two places with HALF_DOWN: "12.345" becomes "12.34" because an exact half is
        // dropped, while "12.346" becomes "12.35".
        return new BigDecimal(mWallet.getAmount()).setScale(2, RoundingMode.HALF_DOWN).toPlainString();
    }

    @Override
    public List<PayCenterWayAdapter.Bean> getPayWayList() {
        // Rows come in the order wallet, cards, WeChat, Alipay, each added only when the view
        // supports it; with no view attached the list is empty.
        List<PayCenterWayAdapter.Bean> ways = new ArrayList<>();
        V v = getV();
        if (v == null) {
            return ways;
        }
        if (v.isSupportPocketMoneyPay()) {
            ways.add(new PayCenterWayAdapter.Bean(PayWay.POCKET_MONEY_PAY, "钱包余额")
                    .setDesc("可用余额¥" + getBalance()));
        }
        if (v.isSupportBankCardPay()) {
            for (BindBankCardModel.DataBean card : mBankList) {
                // A missing card number becomes empty, so the label is still built and shows "()".
                String no = card.getAccountNumber() == null ? "" : card.getAccountNumber();
                // The label is the bank name plus the last four digits: "6222020012345678" shows
                // as "(5678)", while a number of four or fewer digits, such as "123", is shown
                // whole.
                ways.add(new PayCenterWayAdapter.Bean(PayWay.BANK_CARD_PAY,
                        card.getBankName() + "(" + (no.length() > 4 ? no.substring(no.length() - 4) : no) + ")")
                        .setBankModel(card));
            }
            // This row carries no bank model, which is how checkCanStartPay tells it apart and
            // opens the add-card route.
            if (mBankList.isEmpty()) {
                ways.add(new PayCenterWayAdapter.Bean(PayWay.BANK_CARD_PAY, "添加银行卡").setDesc("银行卡支付需先绑卡"));
            }
        }
        if (v.isSupportWeChatPay()) {
            ways.add(new PayCenterWayAdapter.Bean(PayWay.WECHAT_PAY, "微信支付"));
        }
        if (v.isSupportAliPay()) {
            ways.add(new PayCenterWayAdapter.Bean(PayWay.ALI_PAY, "支付宝支付"));
        }
        return ways;
    }

    @Override
    public PayCenterWayAdapter.Bean getSelectPayWayModel() {
        return mSelectPayWayModel;
    }

    @Override
    public void setSelectPayWayModel(PayCenterWayAdapter.Bean model) {
        mSelectPayWayModel = model;
    }

    @Override
    public boolean checkCanStartPay() {
        V v = getV();
        if (v == null) {
            return false;
        }
        // The checks run in order and stop at the first failure, each with its own prompt.
        if (mSelectPayWayModel == null) {
            showToast("请选择支付方式");
            return false;
        }
        switch (mSelectPayWayModel.getPayWay()) {
            case POCKET_MONEY_PAY:
                // The password check comes before the balance check, so a wallet with no password
                // is told to set one even when its balance is also short.
                if (!checkHasPayPassword()) {
                    showToast("请先设置钱包密码");
                    return false;
                }
                if (!hasBalanceAndBiggerThanGoodsMoney()) {
                    // A short balance opens the view's recharge dialog rather than a toast.
                    v.doRechargeDialog();
                    return false;
                }
                String password = v.getInputPayPassword();
                // Exactly six digits are required: "123456" passes, while "12345" and "12a456"
                // fail.
                if (password == null || !password.matches("\\d{6}")) {
                    showToast("请输入6位支付密码");
                    return false;
                }
                return true;
            case BANK_CARD_PAY:
                // The add-card row has no card, so picking it opens the add-card route instead of
                // paying.
                if (mSelectPayWayModel.getBankModel() == null) {
                    SRouter.nav(new AddBankCardRoute());
                    return false;
                }
                return true;
            // WeChat and Alipay pass with no local check; each app's startPay handles them.
            default:
                return true;
        }
    }

    @Override
    public void payResultOfPocketMoney(boolean result, Object data) {
        // A wrong password is typed again (or reset) rather than ending the payment.
        if (!result && data != null && String.valueOf(data).contains("密码错误")) {
            if (getV() != null) {
                getV().showPayPasswordIsWrongDialog();
            }
            return;
        }
        // Every other wallet outcome, success or failure, ends on the result screen with data as
        // the message.
        finishWithResult(PayWay.POCKET_MONEY_PAY, result, data);
    }

    @Override
    public void payResultOfWeChatPay(boolean result, String orderId, Object data) {
        if (getV() != null) {
            // The view first gets the raw data, then the result screen gets a fixed text instead
            // of that data.
            getV().payResultOfWeChatPay(result, data);
        }
        finishWithResult(PayWay.WECHAT_PAY, result, result ? "支付成功" : "微信支付未完成");
    }

    @Override
    public void payResultOfAliPay(boolean result, String orderId, Object data) {
        if (getV() != null) {
            // Same order as the WeChat result: the view gets the raw data, then the result screen
            // gets a fixed text.
            getV().payResultOfAliPay(result, data);
        }
        finishWithResult(PayWay.ALI_PAY, result, result ? "支付成功" : "支付宝支付未完成");
    }

    @Override
    public void payResultOfBankCard(boolean result, Object data) {
        finishWithResult(PayWay.BANK_CARD_PAY, result, data);
    }

    /**
     * Opens the result screen for the payment (with the reason when it failed) and tells the app,
     * which closes the pay centre.
     */
    protected void finishWithResult(PayWay payWay, boolean success, Object message) {
        // With no view attached, nothing opens and no event is posted.
        V v = getV();
        if (v == null) {
            return;
        }
        // A null message becomes empty, so the event text is never null.
        String text = message == null ? "" : String.valueOf(message);
        // A reason is passed only on failure, so a successful result carries no payFailedReason.
        PayResultModel result = resultOf(v.getPayModel(), payWay, success, success ? null : text);
        // Navigating from the host activity opens the result screen on top of the pay centre's own
        // screen.
        ARouter.getInstance().build(PAY_RESULT_PATH).withParcelable("KEY_PAY_RESULT_DATA", result)
                .navigation(v.getHostActivity());
        // Posted after the route is launched, carrying the same way, flag and text.
        EventBusUtil.post(new PayResultEvent(success, payWay, text));
    }

    /**
     * The outcome of the payment as the result screen reads it: the payment's own fields (so a
     * retry pays the same), the pay way, whether it went through and why not.
     */
    static PayResultModel resultOf(PayModel model, PayWay payWay, boolean success, String failedReason) {
        // The payment is round-tripped through JSON: its fields are written to a tree, the three
        // result fields are added, and the tree is read back as a PayResultModel, so any result
        // field whose JSON name matches a payment field takes its value. A null payment yields
        // only the added fields.
        JsonObject o = model == null ? new JsonObject() : GSON.toJsonTree(model).getAsJsonObject();
        o.add("payWay", GSON.toJsonTree(payWay));
        o.addProperty("paySuccess", success);
        // On success the reason is null, so the property is left out and the result keeps its
        // default.
        if (failedReason != null) {
            o.addProperty("payFailedReason", failedReason);
        }
        return GSON.fromJson(o, PayResultModel.class);
    }

    /**
     * Bank-card payments: a recharge (type 0) is confirmed by SMS on the recharge screen; the other
     * types ask the server for the card-pay gateway of the order.
     */
    @Override
    public void getLianLianPayPermission(int bankCardType, String orderId) {
        V v = getV();
        // Only a row that carries a card can pay this way; with no view or no card the method
        // returns silently.
        BindBankCardModel.DataBean card = mSelectPayWayModel == null ? null : mSelectPayWayModel.getBankModel();
        if (v == null || card == null) {
            return;
        }
        // Type 0 makes no server call: the card number, money, card phone, typed password and bank
        // name go straight to the recharge screen.
        if (bankCardType == 0) {
            RechargeVerifiationActivity.start(v.getHostActivity(), card.getAccountNumber(), v.getMoneyFormatE(),
                    card.getTel(), v.getInputPayPassword(), card.getBankName());
            return;
        }
        // The loading dialog is hidden again in both onNext and onError.
        showLoadingDialog();
        FastPayReq req = new FastPayReq();
        req.setBankCardNum(card.getAccountNumber());
        req.setOrderMoney(v.getMoneyFormatE());
        req.setUserId(ConfigModuleCommon.getSUser().getUserId());
        req.setUserType(ConfigModuleCommon.getSUser().getUserType() + "");
        // The card type is sent as text, so 2 becomes "2".
        req.setPayType(String.valueOf(bankCardType));
        // A null orderId falls back to the view's order id.
        req.setFreNums(orderId == null ? v.getOrderId() : orderId);
        mWalletDataController.sInvoceLianLianPay(req).subscribe(new SimpleNextObserver<LianLianPayOrderModel>() {
            @Override
            public void onNext(LianLianPayOrderModel model) {
                hideLoadingDialog();
                if (model != null && model.isSuccess() && model.getData() != null) {
                    // Only a successful response with data gives a gateway URL; otherwise the
                    // server's message, or a generic one for a null response, is shown.
                    startLianLianPay(model.getData().getGateway_url(), true);
                } else {
                    showToast(model == null ? "服务器错误，返回数据为空" : model.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A transport error only hides the loading dialog; no result screen opens.
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void refuseLianLianPayPermission(int bankCardType, String orderId) {
        // Declining the card permission leaves the pay centre open and shows only a toast.
        showToast("未授权，无法使用银行卡支付");
    }

    /** Opens the card-pay gateway page; the gateway reports the outcome. */
    protected void startLianLianPay(String gatewayUrl, boolean closePayCenter) {
        // With an empty URL nothing is opened.
        if (StringUtil.isEmpty(gatewayUrl)) {
            showToast("支付地址为空");
            return;
        }
        SRouter.nav(new WebViewRouterPath("银行卡支付", gatewayUrl, null));
    }

    /** Tells whether the user has a card to pay with; without one the user is sent to add it. */
    protected void checkBankCardBindToTongLian(final Observer<Boolean> observer) {
        mWalletDataController.getBindBankCardFromZhongJin(new SimpleNextObserver<BindBankCardModel>() {
            @Override
            public void onNext(BindBankCardModel model) {
                // Asks the server again rather than reading mBankList; only a successful response
                // with a non-empty card list counts as bound.
                boolean bound = model != null && model.isStatus() && model.getData() != null && !model.getData().isEmpty();
                if (!bound) {
                    showToast("请先绑定银行卡");
                    SRouter.nav(new AddBankCardRoute());
                }
                // The caller gets exactly one onNext from this method, true or false, on either
                // path.
                observer.onNext(bound);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request counts as unbound but, unlike an empty response, does not open
                // the add-card route.
                observer.onNext(false);
            }
        });
    }

    /** Pays the insurance of the order with the chosen card, confirmed by SMS. */
    protected void toBankCardPayPage() {
        V v = getV();
        BindBankCardModel.DataBean card = selectedCard();
        if (v == null || card == null) {
            return;
        }
        // The insurance body carries the user, the view's order id, the card number as the binding
        // and the money, and the SMS screen opens in insurance mode with the card's phone.
        InsuranceBody body = new InsuranceBody();
        body.setUserId(ConfigModuleCommon.getSUser().getUserId());
        body.setOrderId(v.getOrderId());
        body.setTxSNBinding(card.getAccountNumber());
        body.setAmount(v.getMoneyFormatE());
        PayCenterInputVerifyCodeActivity.start(v.getHostActivity(), PayCenterInputVerifyCodeActivity.PAYMENT_INSURANCE,
                body, card.getTel());
    }

    /** Pays one order with the chosen card, confirmed by SMS (the card-pay body names no shop). */
    protected void payOrder(String orderId, String shopId) {
        V v = getV();
        BindBankCardModel.DataBean card = selectedCard();
        if (v == null || card == null) {
            return;
        }
        // The single-order body carries the user, the app type, the given order id, the card
        // number and the view's money, and the SMS screen opens in payment-verification mode.
        ThirdPartyPaymentPayOrderGetCodeBody body = new ThirdPartyPaymentPayOrderGetCodeBody();
        body.setUserId(ConfigModuleCommon.getSUser().getUserId());
        body.setAppType(ConfigModuleCommon.getSUser().getAppType());
        body.setOrderId(orderId);
        body.setTxSNBinding(card.getAccountNumber());
        body.setAmount(v.getMoneyFormatE());
        PayCenterInputVerifyCodeActivity.start(v.getHostActivity(), PayCenterInputVerifyCodeActivity.PAYMENT_VERIFICATION,
                body, card.getTel());
    }

    /** Pays several orders (comma-separated ids) with the chosen card, confirmed by SMS. */
    protected void bandCardPayBatch() {
        V v = getV();
        BindBankCardModel.DataBean card = selectedCard();
        if (v == null || card == null) {
            return;
        }
        ThirdPartyPayAllOrderGetCodeBody body = new ThirdPartyPayAllOrderGetCodeBody();
        body.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        body.setAppType(ConfigModuleCommon.getSUser().getAppType());
        // The view's order id string is sent as the whole set of ids.
        body.setOrderIds(v.getOrderId());
        body.setTxSNBinding(card.getAccountNumber());
        PayCenterInputVerifyCodeActivity.start(v.getHostActivity(), PayCenterInputVerifyCodeActivity.PAY_ALL_ORDER,
                body, card.getTel());
    }

    /**
     * Null-safe read of the selected row's card, shared by the three SMS card payments.
     */
    private BindBankCardModel.DataBean selectedCard() {
        return mSelectPayWayModel == null ? null : mSelectPayWayModel.getBankModel();
    }

    @Override
    public void destroy() {
        // Only the pay controller is destroyed here, before the base; the wallet controller was
        // handed to the base through putBindMImpl.
        mPayDataController.destroy();
        super.destroy();
    }

    /** Mall orders paid by WeChat or Alipay: the exchange order of the chosen way. */
    protected class MallPay {
        public void startPay() {
            V v = getV();
            if (v == null || mSelectPayWayModel == null) {
                return;
            }
            // The chosen way is written into the view's payment model, and the returned model is
            // passed to the exchange request.
            PayModel model = v.getPayModel().setPayWay(mSelectPayWayModel.getPayWay());
            // Only WeChat and Alipay have a mall path; any other way returns without doing
            // anything.
            if (mSelectPayWayModel.getPayWay() == PayWay.WECHAT_PAY) {
                getWeChatPayExchangeData(model);
            } else if (mSelectPayWayModel.getPayWay() == PayWay.ALI_PAY) {
                getAliPayExchangeData(model);
            }
        }
    }
}
