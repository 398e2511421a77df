/*
 * Sends a payment request from the pay-center screen to one backend call. The call is chosen first
 * by the view's pay origin (APP or MALL), then by its pay-type string, and last by the pay way the
 * user selected. Wallet branches send the typed pay password and report through
 * payResultOfPocketMoney, a toast or a PayResultEvent. WeChat and Alipay branches fetch signed
 * order data and hand it to payWx or payAliPay. Bank-card branches either get a gateway URL for
 * startLianLianPay or defer to base-class helpers. Every request reads order id, money, password
 * and shop id from getV() at the moment it runs.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import android.support.annotation.Nullable;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.mall.library.model.MallWxPayResult;
import cn.torroria.pay.TorroRiaPay;
import cn.torroria.pay.wxpay.TorroRiaWXPayReq;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.wallet.model.FastPayReq;
import cn.torroria.wallet.model.batch_pay.BatchWalletPayModel;
import cn.torroria.wallet.model.pocket.PocketPayReq;
import com.torroria.ylgj.model.WalletALiPayResult;
import com.torroria.ylgj.model.WalletWechatPayResult;
import cn.torroria.wallet.model.restruct.LianLianReq;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayOrderModel;

import com.hjq.toast.ToastUtils;
import com.lsxiao.apollo.core.Apollo;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.router.SRouter;
import com.scx.base.util.EventBusUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.invoce.WalletInvoiceTaxReq;
import com.torroria.common.model.pay.BankPayReq;

import java.util.Arrays;

/**
 * Generic over the view type so getV() returns the caller's own view. Every value this presenter
 * sends is read from that view when a pay method runs, so the view must already hold the order id,
 * money, pay type and password before startPay is called.
 */
public class PayPImplForYLGJ<V extends PayCenterContract.V> extends PayCenterPImpl<V>
        implements PayCenterContract.P {
    /**
     * Package-private, so only code in this package can create it; the view goes straight to
     * PayCenterPImpl, which holds it and returns it through getV().
     */
    PayPImplForYLGJ(V v) {
        super(v);
    }

    /**
     * Handles the recharge flow using the model passed in, not the view's model. Only Alipay and
     * WeChat start a request. The pocket-money and bank-card cases, and any other pay way, return
     * without showing a dialog or sending anything.
     */
    @Override
    public void startPayExchange(PayModel model) {
        switch (model.getPayWay()) {
            case ALI_PAY:
                // 获取支付宝充值支付信息
                getAliPayExchangeData(model);
                break;
            case WECHAT_PAY:
                // 获取微信充值支付信息
                getWeChatPayExchangeData(model);
                break;
            case POCKET_MONEY_PAY:
                break;
            case BANK_CARD_PAY:
                break;
        }
    }

    @Override
    public void startPay() {
        // When checkCanStartPay returns false the method returns at once, so no dialog is shown
        // and no request is sent.
        if (!checkCanStartPay()) return;
        // Only the APP and MALL origins are handled; any other PayFrom value leaves startPay doing
        // nothing after the check.
        switch (getV().getPayFrom()) {
            case APP:
                // String cases match exactly and by case, so "ylgj_invoce_pay" below must stay
                // lowercase while the other types are uppercase; any string not listed reaches the
                // default branch and throws.
                switch (getV().getPayTypeStr()) {
                    // 单个运费
                    case "PAY_YUN_FEI":
                        // A single freight payment accepts only wallet and bank card. Choosing
                        // WeChat or Alipay throws UnsupportedOperationException at runtime, so the
                        // page must not offer those ways for this type.
                        switch (getSelectPayWayModel().getPayWay()) {
                            case WECHAT_PAY:
                            case ALI_PAY:
                                throw new UnsupportedOperationException("The AppType of YLGJ_FBZ_PAY_FREIGHT not support wxPay or AliPay for 运力管家");
                            // The wallet path posts a PayResultEvent rather than calling
                            // payResultOfPocketMoney, unlike most other wallet branches in this
                            // class.
                            case POCKET_MONEY_PAY:
                                // 支付运费
                                sPocketPay();
                                break;
                            case BANK_CARD_PAY:
                                // Card payment is handed to the base class with both the order id
                                // and the shop id taken from the view.
                                payOrder(getV().getOrderId(), getV().getShopId());
                                break;
                        }
                        break;
                    // Both type strings share the same four-way dispatch, so changing a pay way
                    // here affects both of them.
                    case "YLGJ_PAY_SHUI_JIN":
                    case "YLGJ_FA_PIAO":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case WECHAT_PAY:
                                // 支付发票
                                getWeChatPayData();
                                break;
                            case ALI_PAY:
                                // 支付发票
                                getAliPayData();
                                break;
                            case POCKET_MONEY_PAY:
                                // 用钱包支付发票
                                payPocketMoneyForFaPiao();
                                break;
                            case BANK_CARD_PAY:
                                //跳转银行卡支付
                                getLianLianPayPermission(3, null);

                                break;
                        }
                        break;
                    // 单个保险
                    case "YLGJ_PAY_INSURANCE":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case WECHAT_PAY:
                                // 保险微信支付
                                payInsuranceWechat();
                                break;
                            case ALI_PAY:
                                // 保险支付宝支付
                                payInsuranceAliplay();
                                break;
                            case POCKET_MONEY_PAY:
                                // 支付保险
                                payPocketMoneyForFreight();
                                break;
                            case BANK_CARD_PAY:
                                //先验证银行卡是否已和通联绑定
                                checkBankCardBindToTongLian(new SimpleNextObserver<Boolean>() {
                                    @Override
                                    public void onNext(Boolean isBound) {
                                        if (isBound) {
                                            toBankCardPayPage();
                                        }
                                    }
                                });
                                break;
                        }
                        break;
                    // 批量运费
                    case "PAY_BATCH_YUN_FEI":
                        // Batch freight accepts only wallet and bank card. WeChat or Alipay match
                        // no case and fall out silently here, while the single-freight case above
                        // throws for them.
                        switch (getSelectPayWayModel().getPayWay()) {
                            // pocketBatchPay splits the view's order id on commas, so one request
                            // covers every listed freight order.
                            case POCKET_MONEY_PAY:
                                // 支付运费
                                pocketBatchPay();
                                break;
                            case BANK_CARD_PAY:
                                // 批量支付运费——银行卡
                                bandCardPayBatch();
                                break;
                        }
                        break;
                    // 充值
                    case "WALLET_PAY_RECHARGE":
                        // Recharge through startPay acts only for bank card. The Alipay and WeChat
                        // recharge requests are made by startPayExchange, and any other pay way
                        // does nothing here.
                        switch (getSelectPayWayModel().getPayWay()) {
                            case BANK_CARD_PAY:
                                //跳转银行卡支付
                                getLianLianPayPermission(0, null);
                                break;
                        }
                        break;
                    // Goods of this kind can be paid only from the wallet; the other three pay
                    // ways throw with a shared message.
                    case "YLGJ_PAY_YUN_FEI_FOR_DZ_GOODS":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case WECHAT_PAY:
                            case ALI_PAY:
                            case BANK_CARD_PAY:
                                throw new UnsupportedOperationException("The AppType of YLGJ_FBZ_PAY_FREIGHT " +
                                        "not support BankCardPay, wxPay or AliPay for 运力管家");
                            case POCKET_MONEY_PAY:
                                // Always calls the walletPayOfType4 endpoint, whatever
                                // PayTypeForYLGJ the view holds.
                                payPocketMoneyForFreightForDZGoods();
                                break;
                        }
                        break;
                    // Batch form of the case above, with the same rule that non-wallet pay ways
                    // throw.
                    case "YLGJ_PAY_BATCH_YUN_FEI_FOR_DZ_GOODS":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case WECHAT_PAY:
                            case ALI_PAY:
                            case BANK_CARD_PAY:
                                throw new UnsupportedOperationException("The AppType of YLGJ_FBZ_PAY_FREIGHT " +
                                        "not support BankCardPay, wxPay or AliPay for 运力管家");
                            case POCKET_MONEY_PAY:
                                payPocketMoneyForDZBatchPayFreight();
                                break;
                        }
                        break;
                    // These two batch-tax types ignore the selected pay way and always send the
                    // order id and the typed pay password.
                    case "YLGJ_PAY_BATCH_SHUI_JIN_FOR_DZ_GOODS":
                        payPocketMoneyForDZBatchPayTax();
                        break;
                    case "YLGJ_PAY_BATCH_SHUI_JIN":
                        normalGoodsBatchPayTax();
                        break;
                    // Invoice-tax payment accepts wallet or bank card; WeChat and Alipay match no
                    // case and do nothing.
                    case "ylgj_invoce_pay":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case POCKET_MONEY_PAY:
                                sInvoceTaxPocketPay();
                                break;
                            case BANK_CARD_PAY:
                                sInvoceTaxBankPay();
                                break;
                        }
                        break;
                    // Any unlisted APP pay-type string throws, so a new type string needs its own
                    // case here before it can be used.
                    default:
                        throw new UnsupportedOperationException("The PayPImplForYLGJ.class not support " +
                                "GOODS_SHOP or GOODS_ORDER of PayType for " + "运力管家");
                }
                break;
            // For mall purchases, WeChat and Alipay go to the presenter from getMallPImpl(), which
            // makes its own request; wallet and card payments stay in this class.
            case MALL:
                switch (getV().getPayTypeStr()) {
                    case "MALL_SHOP_ID":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case WECHAT_PAY:
                            case ALI_PAY:
                                // Both third-party ways are left to the mall presenter, so this
                                // class fetches no WeChat or Alipay data for shop payments.
                                getMallPImpl().startPay();
                                break;
                            case POCKET_MONEY_PAY:
                                payPocketMoneyForGoods();
                                break;
                            case BANK_CARD_PAY:
                                // Mall card payment goes through shoppingBankPay, which builds its
                                // own request, instead of the base payOrder used for single
                                // freight.
                                shoppingBankPay();
                                break;
                        }
                        break;
                    // Oil-card and order-id payments are dispatched exactly like a shop payment,
                    // but in a separate case block, so a change to one block does not reach the
                    // other.
                    case "OIL_CARD":
                    case "MALL_ORDER_ID":
                        switch (getSelectPayWayModel().getPayWay()) {
                            case WECHAT_PAY:
                            case ALI_PAY:
                                getMallPImpl().startPay();
                                break;
                            case POCKET_MONEY_PAY:
                                payPocketMoneyForGoods();
                                break;
                            case BANK_CARD_PAY:
                                shoppingBankPay();
                                break;
                        }
                        break;
                    // Any other mall pay-type string throws.
                    default:
                        throw new UnsupportedOperationException("The PayPImplForYLGJ.class not support " +
                                "YLGJ_FBZ_PAY_FREIGHT or OTHER of PayType for " + "运力管家 from PayFrom.MALL");
                }
                break;
        }
    }

    /**
     * Opens a second pay-center page with a fresh PayModel. The model copies the current money and
     * order id, sets PayFrom to APP, and picks a pay-type string and a PayTypeForYLGJ from choice.
     * Choices 0 and 1 keep "YLGJ_PAY_INSURANCE" with TYPE_1 and TYPE_3. Choices 2 to 5 switch to
     * "PAY_YUN_FEI" with TYPE_4 to TYPE_7, so choice 3 gives "PAY_YUN_FEI" with TYPE_5. Any other
     * value opens nothing, and no pay way is set on the new model.
     */
    private void payInsuranceBankCardPay(int choice) {
        if (choice == 0) {
            SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                    .setMoney(getV().getMoney())
                    .setOrderId(getV().getOrderId())
                    .setPayTypeStr("YLGJ_PAY_INSURANCE")
                    .setPayFrom(PayFrom.APP)
                    .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_1)));
        } else if (choice == 1) {
            SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                    .setMoney(getV().getMoney())
                    .setOrderId(getV().getOrderId())
                    .setPayTypeStr("YLGJ_PAY_INSURANCE")
                    .setPayFrom(PayFrom.APP)
                    .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_3)));
        } else if (choice == 2) {
            SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                    .setMoney(getV().getMoney())
                    .setOrderId(getV().getOrderId())
                    .setPayTypeStr("PAY_YUN_FEI")
                    .setPayFrom(PayFrom.APP)
                    .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_4)));
        } else if (choice == 3) {
            SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                    .setMoney(getV().getMoney())
                    .setOrderId(getV().getOrderId())
                    .setPayTypeStr("PAY_YUN_FEI")
                    .setPayFrom(PayFrom.APP)
                    .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_5)));
        } else if (choice == 4) {
            SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                    .setMoney(getV().getMoney())
                    .setOrderId(getV().getOrderId())
                    .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_6)
                    .setPayFrom(PayFrom.APP)
                    .setPayTypeStr("PAY_YUN_FEI")));
        } else if (choice == 5) {
            SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                    .setMoney(getV().getMoney())
                    .setOrderId(getV().getOrderId())
                    .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_7)
                    .setPayFrom(PayFrom.APP)
                    .setPayTypeStr("PAY_YUN_FEI")));
        }
    }

    @Override
    public void getWeChatPayData() {
        // The dialog is shown before the origin is checked. Only an APP origin leads to a request,
        // and that request's callbacks are the code that hides the dialog.
        showLoadingDialog();
        switch (getV().getPayFrom()) {
            case APP:
                getWeChatPayDataForFaPiao();
                break;
        }
    }

    /**
     * Builds a WeChat recharge request. The signed fields come from the response's nested data
     * object and are copied into a WeChat pay request sent through payWx. That request carries the
     * view's PayModel, not the model argument.
     */
    @Override
    public void getWeChatPayExchangeData(PayModel model) {
        showLoadingDialog();
        // The channel code defaults to 1 and becomes 2 only for ALI_PAY. startPayExchange calls
        // this method only for WECHAT_PAY, so on that path 1 is always sent.
        int payType = 1;
        switch (model.getPayWay()) {
            case ALI_PAY:
                payType = 2;
                break;
        }
        getPayDataController()
                .getWechatExchangePayInfo(model.getMoney(), payType, model.getOrderId())
                .subscribe(
                        new SimpleNextObserver<MallWxPayResult>() {
                            @Override
                            public void onNext(MallWxPayResult model) {
                                hideLoadingDialog();
                                if (model != null) {
                                    TorroRiaWXPayReq req = new TorroRiaWXPayReq();
                                    req.appId = ConfigModuleCommon.getSPayConfig().getWXAppId();
                                    req.payModel = getV().getPayModel();
                                    req.partnerId = model.getData().getPartnerid();
                                    req.prepayId = model.getData().getPrepayid();
                                    // "Sign=WXPay" is the fixed package value the WeChat app-pay
                                    // SDK expects for app payments.
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = model.getData().getNoncestr();
                                    // Concatenation turns the timestamp into text; for example,
                                    // 12345 becomes "12345".
                                    req.timeStamp = "" + model.getData().getTimestamp();
                                    req.sign = model.getData().getSign();
                                    TorroRiaPay.payWx(req);
                                } else {
                                    // A null response only shows a toast; no payment is started
                                    // and no result is reported.
                                    showToast("服务器错误，返回数据为空");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The failure path hides the dialog and shows the error message
                                // appended to a fixed prefix; no pay result is reported.
                                super.onError(e);
                                hideLoadingDialog();
                                showToast("获取数据失败 " + e.getMessage());
                            }
                        });
    }

    /**
     * 保险支付宝支付
     */
    public void payInsuranceAliplay() {
        // Requests Alipay data for the view's order id. This method shows no dialog itself; only
        // its error path hides one.
        getPayDataController().payInsuranceAliplay(getV().getOrderId())
                .subscribe(
                        new SimpleNextObserver<WalletALiPayResult>() {
                            @Override
                            public void onNext(WalletALiPayResult walletALiPayResult) {
                                // The server's data string is passed unchanged, along with the
                                // view's host activity and PayModel. This presenter is passed as
                                // the callback, so the Alipay result comes back into this class.
                                if (walletALiPayResult != null) {
                                    TorroRiaPay.payAliPay(
                                            getV().getHostActivity(),
                                            walletALiPayResult.getData(),
                                            getV().getPayModel(),
                                            PayPImplForYLGJ.this);
                                } else {
                                    showToast("服务器错误，返回数据为空");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoadingDialog();
                                showToast("获取数据失败 " + e.getMessage());
                            }
                        });
    }

    /**
     * Builds a card payment for a mall purchase from the formatted money, the order id, the
     * logged-in user id and the account number of the selected bank card. Errors only hide the
     * dialog and show no toast.
     */
    public void shoppingBankPay() {
        showLoadingDialog();
        LianLianReq req = new LianLianReq();
        req.setOrderMoney(getV().getMoneyFormatE());
        req.setOrderId(getV().getOrderId());
        req.setUserId(ConfigModuleCommon.getSUser().getUserId());
        req.setBankCardNum(getSelectPayWayModel().getBankModel().getAccountNumber());
        getPayDataController().shoppingBankCardPay(req).subscribe(new SimpleNextObserver<LianLianPayOrderModel>() {
            @Override
            public void onNext(LianLianPayOrderModel model) {
                hideLoadingDialog();
                // isSuccess decides between showing the server message and opening the returned
                // gateway URL with false. The invoice-tax card payment passes true at the same
                // point.
                if (!model.isSuccess()) {
                    showToast(model.getMessage());
                } else {
                    startLianLianPay(model.getData().getGateway_url(), false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 保险微信支付
     */
    public void payInsuranceWechat() {
        // Insurance WeChat payment for the view's order id. Unlike the recharge path, the signed
        // fields are read directly from the result, not from a nested data object; this method
        // shows no dialog itself.
        getPayDataController().payInsuranceWechat(getV().getOrderId())
                .subscribe(
                        new SimpleNextObserver<WalletWechatPayResult>() {
                            @Override
                            public void onNext(WalletWechatPayResult walletWechatPayResult) {
                                hideLoadingDialog();
                                if (walletWechatPayResult != null) {
                                    TorroRiaWXPayReq req = new TorroRiaWXPayReq();
                                    req.appId = ConfigModuleCommon.getSPayConfig().getWXAppId();
                                    req.payModel = getV().getPayModel();
                                    req.partnerId = walletWechatPayResult.getPartnerid();
                                    req.prepayId = walletWechatPayResult.getPrepayid();
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = walletWechatPayResult.getNoncestr();
                                    req.timeStamp = "" + walletWechatPayResult.getTimestamp();
                                    req.sign = walletWechatPayResult.getSign();
                                    TorroRiaPay.payWx(req);
                                } else {
                                    showToast("服务器错误，返回数据为空");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoadingDialog();
                                showToast("获取数据失败 " + e.getMessage());
                            }
                        });
    }

    @Override
    public void getAliPayData() {
        // Only the APP origin leads to the Alipay request; other origins end at the default case.
        showLoadingDialog();
        switch (getV().getPayFrom()) {
            case APP:
                getAliPayDataOfGoodsForFaPiao();
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors the WeChat recharge method: the channel code is derived the same way, then the
     * response's data string goes to payAliPay with this presenter as callback.
     */
    @Override
    public void getAliPayExchangeData(PayModel model) {
        showLoadingDialog();
        // startPayExchange calls this method only for ALI_PAY, so on that path the code is always
        // 2.
        int payType = 1;
        switch (model.getPayWay()) {
            case ALI_PAY:
                payType = 2;
                break;
        }
        getPayDataController()
                .getAliExchangePayInfo(model.getMoney(), payType, model.getOrderId())
                .subscribe(
                        new SimpleNextObserver<WalletALiPayResult>() {
                            @Override
                            public void onNext(WalletALiPayResult model) {
                                hideLoadingDialog();
                                if (model != null) {
                                    TorroRiaPay.payAliPay(
                                            getV().getHostActivity(),
                                            model.getData(),
                                            getV().getPayModel(),
                                            PayPImplForYLGJ.this);
                                } else {
                                    showToast("服务器错误，返回数据为空");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoadingDialog();
                                showToast("获取数据失败 " + e.getMessage());
                            }
                        });
    }

    /**
     * 支付发票
     */
    private void getWeChatPayDataForFaPiao() {
        // Uses the dialog that getWeChatPayData has already shown; both callbacks hide it. The
        // WeChat fields are read directly from the result, as in the insurance path.
        getPayDataController()
                .ylgjGetWeChatPayDataForFaPiao(getV().getOrderId())
                .subscribe(
                        new SimpleNextObserver<WalletWechatPayResult>() {
                            @Override
                            public void onNext(WalletWechatPayResult model) {
                                hideLoadingDialog();
                                if (model != null) {
                                    TorroRiaWXPayReq req = new TorroRiaWXPayReq();
                                    req.appId = ConfigModuleCommon.getSPayConfig().getWXAppId();
                                    req.payModel = getV().getPayModel();
                                    req.partnerId = model.getPartnerid();
                                    req.prepayId = model.getPrepayid();
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = model.getNoncestr();
                                    req.timeStamp = "" + model.getTimestamp();
                                    req.sign = model.getSign();
                                    TorroRiaPay.payWx(req);
                                } else {
                                    showToast("服务器错误，返回数据为空");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoadingDialog();
                                showToast("获取数据失败 " + e.getMessage());
                            }
                        });
    }

    /**
     * 支付发票
     */
    private void getAliPayDataOfGoodsForFaPiao() {
        // Uses the dialog that getAliPayData has already shown; the error path hides it, and on
        // success the data string goes to payAliPay with this presenter as callback.
        getPayDataController()
                .ylgjGetAliPayDataForFaPiao(getV().getOrderId())
                .subscribe(
                        new SimpleNextObserver<WalletALiPayResult>() {
                            @Override
                            public void onNext(WalletALiPayResult model) {
                                if (model != null) {
                                    TorroRiaPay.payAliPay(
                                            getV().getHostActivity(),
                                            model.getData(),
                                            getV().getPayModel(),
                                            PayPImplForYLGJ.this);
                                } else {
                                    showToast("服务器错误，返回数据为空");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoadingDialog();
                                showToast("获取数据失败 " + e.getMessage());
                            }
                        });
    }

    /**
     * Card payment for invoice tax. The view's order id is sent as the freight numbers, with pay
     * type "6" and user type "1" fixed, plus the formatted money, the card account number and the
     * user id.
     */
    private void sInvoceTaxBankPay() {
        showLoadingDialog();
        BankPayReq req = new BankPayReq();
        req.setFreNums(getV().getOrderId());
        req.setPayType("6");
        req.setOrderMoney(getV().getMoneyFormatE());
        req.setBankCardNum(getSelectPayWayModel().getBankModel().getAccountNumber());
        req.setUserId(ConfigModuleCommon.getSUser().getUserId());
        req.setUserType("1");
        getPayDataController().rsInvoceTaxBankPay(req)
                .subscribe(new SimpleNextObserver<LianLianPayOrderModel>() {
                    @Override
                    public void onNext(LianLianPayOrderModel model) {
                        hideLoadingDialog();
                        // A failed response shows the server message; a successful one opens the
                        // gateway URL with startLianLianPay and true. Errors only hide the dialog.
                        if (!model.isSuccess()) {
                            showToast(model.getMessage());
                        } else {
                            startLianLianPay(model.getData().getGateway_url(), true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Builds a FastPayReq with the same fixed pay type "6" as the invoice-tax card payment, but
     * takes the user type from the logged-in user instead of a constant. Concatenation sends that
     * value as text, so 2 becomes "2". It goes through the wallet data controller, not the pay
     * data controller.
     */
    private void sInvoceTaxLianLianPay() {
        showLoadingDialog();
        FastPayReq req = new FastPayReq();
        req.setBankCardNum(getSelectPayWayModel().getBankModel().getAccountNumber());
        req.setOrderMoney(getV().getMoneyFormatE());
        req.setUserId(ConfigModuleCommon.getSUser().getUserId());
        req.setUserType(ConfigModuleCommon.getSUser().getUserType() + "");
        req.setPayType("6");
        getWalletDataController().sInvoceLianLianPay(req).subscribe(new SimpleNextObserver<LianLianPayOrderModel>() {
            @Override
            public void onNext(LianLianPayOrderModel lianLianPayOrderModel) {

            }
        });
    }

    /**
     * Invoice-tax wallet payment. It sends app type "1", the logged-in user id as the fbz id, the
     * order id as the freight numbers, and the password typed on this screen.
     */
    private void sInvoceTaxPocketPay() {
        showLoadingDialog();
        WalletInvoiceTaxReq req = new WalletInvoiceTaxReq();
        req.setAppType("1");
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setFreNums(getV().getOrderId());
        req.setPasWsd(getV().getInputPayPassword());
        getWalletDataController()
                .sTaxtInvocePocketPay(req)
                .subscribe(new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel model) {
                        hideLoadingDialog();
                        // On success the result is reported first, then "finish_invoce_page" is
                        // emitted on the Apollo bus, so subscribers to that tag are notified after
                        // the result is handled. Appending "" turns a null message into the text
                        // "null".
                        if (model.isSuccess()) {
                            payResultOfPocketMoney(model.isSuccess(), model.getMessage() + "");
                            Apollo.emit("finish_invoce_page");
                        } else {
                            // A failed response only shows a toast; payResultOfPocketMoney is not
                            // called on this path.
                            ToastUtils.show(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingDialog();
                        // The error toast shows only the throwable's message, with no fixed
                        // prefix, unlike the other wallet methods.
                        ToastUtils.show(throwable.getMessage());
                    }
                });
    }

    /**
     * Single freight wallet payment. The order id is sent as the freight number, the view's shop
     * id as the pay type, and the formatted money as text.
     */
    private void sPocketPay() {
        showLoadingDialog();
        PocketPayReq req = new PocketPayReq();
        req.setFreightNum(getV().getOrderId());
        req.setUserId(ConfigModuleCommon.getSUser().getUserId());
        req.setPayPwd(getV().getInputPayPassword());
        // Concatenating "" turns the formatted amount into text, whatever type getMoneyFormatE
        // returns.
        req.setDealMoney(getV().getMoneyFormatE() + "");
        req.setPayType(getV().getShopId());
        getWalletDataController().sPocketPay(req).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel model) {
                hideLoadingDialog();
                // Any non-null response shows its message and posts a PayResultEvent carrying the
                // success flag. Event-bus listeners, not this class, react to both success and
                // failure.
                if (model != null) {
                    showToast(model.getMessage());
                    EventBusUtil.post(new PayResultEvent(model.isSuccess(), PayWay.POCKET_MONEY_PAY, ""));
                } else {
                    showToast("服务器错误，返回数据为空");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("支付失败 " + e.getMessage());
            }
        });
    }

    /**
     * Batch wallet payment; the view's order id is split on commas into the freight list. "A1,B2"
     * gives two entries, and "A1,B2," also gives two, because split drops trailing empty strings.
     * An empty id gives a list holding one empty string. Arrays.asList returns a fixed-size list.
     */
    private void pocketBatchPay() {
        showLoadingDialog();
        BatchWalletPayModel model = new BatchWalletPayModel();
        model.setFreightList(Arrays.asList(getV().getOrderId().split(",")));
        model.setPayPwd(getV().getInputPayPassword());
        model.setUserId(ConfigModuleCommon.getSUser().getUserId());
        getWalletDataController().walletPayBatch(model).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel model) {
                hideLoadingDialog();
                if (model != null) {
                    showToast(model.getMessage());
                    // Reports the same way as sPocketPay: a toast plus a PayResultEvent with the
                    // success flag for event-bus listeners.
                    EventBusUtil.post(new PayResultEvent(model.isSuccess(), PayWay.POCKET_MONEY_PAY, ""));
                } else {
                    showToast("服务器错误，返回数据为空");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("支付失败 " + e.getMessage());
            }
        });
    }

    /**
     * 用钱包支付保险/运费
     */
    private void payPocketMoneyForFreight() {
        // The wallet endpoint is chosen by the ylgj pay type of the view's PayTypeForYLGJ.
        // payInsuranceBankCardPay sets that type when it opens a new page; for example, TYPE_3
        // leads to walletPayOfType3 below.
        int type = getV().getPayTypeForYLGJ().getYlgjPayType();
        showLoadingDialog();
        // The TYPE_0 request sends a WalleWithDrawalModle with the amount, password, user id,
        // order id and type "1". It is a separate if, so the chain below is still tested after it.
        if (type == PayTypeForYLGJ.TYPE_0.getYlgjPayType()) {
            WalleWithDrawalModle modle = new WalleWithDrawalModle();
            modle.setAmount(getV().getMoneyFormatE());
            modle.setPassword(getV().getInputPayPassword());
            modle.setUserId(ConfigModuleCommon.getSUser().getUserId());
            modle.setOrderId(getV().getOrderId());
            modle.setType("1");
            getPayDataController()
                    .walletPayOfType0(modle)
                    .subscribe(
                            new SimpleNextObserver<ApiModel>() {
                                @Override
                                public void onNext(ApiModel model) {
                                    hideLoadingDialog();
                                    if (model != null) {
                                        // Every branch of this method handles its response this
                                        // way. A null response shows a toast; otherwise the
                                        // success flag and the message go to
                                        // payResultOfPocketMoney, and "" + turns a null message
                                        // into "null".
                                        payResultOfPocketMoney(model.isSuccess(), "" + model.getMessage());
                                    } else {
                                        showToast("服务器错误，返回数据为空");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    hideLoadingDialog();
                                    showToast("支付失败 " + e.getMessage());
                                }
                            });
        }
        // TYPE_1 to TYPE_5 each call their own walletPayOfType endpoint with only the order id and
        // the password. Their callbacks are identical, so a change to how results are reported
        // must be repeated in each branch.
        if (type == PayTypeForYLGJ.TYPE_1.getYlgjPayType()) {
            getPayDataController()
                    .walletPayOfType1(getV().getOrderId(), getV().getInputPayPassword())
                    .subscribe(
                            new SimpleNextObserver<ApiModel>() {
                                @Override
                                public void onNext(ApiModel model) {
                                    hideLoadingDialog();
                                    if (model != null) {
                                        payResultOfPocketMoney(model.isSuccess(), "" + model.getMessage());
                                    } else {
                                        showToast("服务器错误，返回数据为空");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    hideLoadingDialog();
                                    showToast("支付失败 " + e.getMessage());
                                }
                            });
        } else if (type == PayTypeForYLGJ.TYPE_2.getYlgjPayType()) {
            getPayDataController()
                    .walletPayOfType2(getV().getOrderId(), getV().getInputPayPassword())
                    .subscribe(
                            new SimpleNextObserver<ApiModel>() {
                                @Override
                                public void onNext(ApiModel model) {
                                    hideLoadingDialog();
                                    if (model != null) {
                                        payResultOfPocketMoney(model.isSuccess(), "" + model.getMessage());
                                    } else {
                                        showToast("服务器错误，返回数据为空");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    hideLoadingDialog();
                                    showToast("支付失败 " + e.getMessage());
                                }
                            });
        } else if (type == PayTypeForYLGJ.TYPE_3.getYlgjPayType()) {
            getPayDataController()
                    .walletPayOfType3(getV().getOrderId(), getV().getInputPayPassword())
                    .subscribe(
                            new SimpleNextObserver<ApiModel>() {
                                @Override
                                public void onNext(ApiModel model) {
                                    hideLoadingDialog();
                                    if (model != null) {
                                        payResultOfPocketMoney(model.isSuccess(), "" + model.getMessage());
                                    } else {
                                        showToast("服务器错误，返回数据为空");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    hideLoadingDialog();
                                    showToast("支付失败 " + e.getMessage());
                                }
                            });
        } else if (type == PayTypeForYLGJ.TYPE_4.getYlgjPayType()) {
            // This is the endpoint that payPocketMoneyForFreightForDZGoods calls for every
            // request, whatever the view's type.
            getPayDataController()
                    .walletPayOfType4(getV().getOrderId(), getV().getInputPayPassword())
                    .subscribe(
                            new SimpleNextObserver<ApiModel>() {
                                @Override
                                public void onNext(ApiModel model) {
                                    hideLoadingDialog();
                                    if (model != null) {
                                        payResultOfPocketMoney(model.isSuccess(), "" + model.getMessage());
                                    } else {
                                        showToast("服务器错误，返回数据为空");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    hideLoadingDialog();
                                    showToast("支付失败 " + e.getMessage());
                                }
                            });
        } else if (type == PayTypeForYLGJ.TYPE_5.getYlgjPayType()) {
            getPayDataController()
                    .walletPayOfType5(getV().getOrderId(), getV().getInputPayPassword())
                    .subscribe(
                            new SimpleNextObserver<ApiModel>() {
                                @Override
                                public void onNext(ApiModel model) {
                                    hideLoadingDialog();
                                    if (model != null) {
                                        payResultOfPocketMoney(model.isSuccess(), "" + model.getMessage());
                                    } else {
                                        showToast("服务器错误，返回数据为空");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    hideLoadingDialog();
                                    showToast("支付失败 " + e.getMessage());
                                }
                            });
        }
    }

    /**
     * Wallet payment for a single DZ-goods freight. It always uses walletPayOfType4, the same
     * endpoint as the TYPE_4 branch of payPocketMoneyForFreight, and reports the same way.
     */
    private void payPocketMoneyForFreightForDZGoods() {
        showLoadingDialog();
        getPayDataController()
                .walletPayOfType4(getV().getOrderId(), getV().getInputPayPassword())
                .subscribe(
                        new SimpleNextObserver<ApiModel>() {
                            @Override
                            public void onNext(ApiModel model) {
                                hideLoadingDialog();
                                if (model != null) {
                                    payResultOfPocketMoney(model.isSuccess(), "" + model.getMessage());
                                } else {
                                    showToast("服务器错误，返回数据为空");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoadingDialog();
                                showToast("支付失败 " + e.getMessage());
                            }
                        });
    }


    /**
     * 用钱包支付商城(商城)
     */
    private void payPocketMoneyForGoods() {
        // Mall wallet payment for the view's order id and typed password, used by all three mall
        // pay-type strings.
        showLoadingDialog();
        getPayDataController()
                .ylgjMallGoodsPocketMoneyPay(getV().getOrderId(), getV().getInputPayPassword())
                .subscribe(
                        new SimpleNextObserver<ApiModel>() {
                            @Override
                            public void onNext(ApiModel model) {
                                hideLoadingDialog();
                                if (model != null) {
                                    // Unlike the freight methods, the message is passed without ""
                                    // +, so a null message reaches payResultOfPocketMoney as null.
                                    payResultOfPocketMoney(model.isSuccess(), model.getMessage());
                                } else {
                                    showToast("服务器错误，返回数据为空");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoadingDialog();
                                showToast("支付失败 " + e.getMessage());
                            }
                        });
    }

    /**
     * 用钱包支付发票
     */
    private void payPocketMoneyForFaPiao() {
        // Reuses the walletPayOfType0 endpoint of the TYPE_0 freight path, but with type "2"
        // instead of "1" and with no amount set.
        showLoadingDialog();
        WalleWithDrawalModle modle = new WalleWithDrawalModle();
        modle.setPassword(getV().getInputPayPassword());
        modle.setUserId(ConfigModuleCommon.getSUser().getUserId());
        modle.setOrderId(getV().getOrderId());
        modle.setType("2");
        getPayDataController()
                .walletPayOfType0(modle)
                .subscribe(
                        new SimpleNextObserver<ApiModel>() {
                            @Override
                            public void onNext(ApiModel model) {
                                hideLoadingDialog();
                                if (model != null) {
                                    payResultOfPocketMoney(model.isSuccess(), "" + model.getMessage());
                                } else {
                                    showToast("服务器错误，返回数据为空");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoadingDialog();
                                showToast("支付失败 " + e.getMessage());
                            }
                        });
    }

    /**
     * DZ batch freight. ApiResponse delivers the success flag, the result and the error in one
     * callback. The password comes before the order id here, the reverse of dzBatchPayTax and
     * normalGoodsBatchPayTax.
     */
    private void payPocketMoneyForDZBatchPayFreight() {
        showLoadingDialog();
        getPayDataController()
                .dzBatchPayFreight(getV().getInputPayPassword(), getV().getOrderId())
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean success, @Nullable ApiModel result, @Nullable Object o, @Nullable Throwable throwable) {
                        hideLoadingDialog();
                        // The success flag alone decides the message source: the result's message
                        // when true, the throwable's message when false.
                        payResultOfPocketMoney(success, success ? result.getMessage() : throwable.getMessage());
                    }
                });
    }

    /**
     * Batch tax for DZ goods, sending the order id first and then the password, and reporting
     * through the same onResult pattern.
     */
    private void payPocketMoneyForDZBatchPayTax() {
        showLoadingDialog();
        getPayDataController()
                .dzBatchPayTax(getV().getOrderId(), getV().getInputPayPassword())
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean success, @Nullable ApiModel result, @Nullable Object o, @Nullable Throwable throwable) {
                        hideLoadingDialog();
                        payResultOfPocketMoney(success, success ? result.getMessage() : throwable.getMessage());
                    }
                });
    }

    /**
     * Batch tax for normal goods. The request shape and reporting are the same as the DZ batch
     * tax, but the endpoint is different.
     */
    private void normalGoodsBatchPayTax() {
        showLoadingDialog();
        getPayDataController()
                .normalGoodsBatchPayTax(getV().getOrderId(), getV().getInputPayPassword())
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean success, @Nullable ApiModel result, @Nullable Object o, @Nullable Throwable throwable) {
                        hideLoadingDialog();
                        payResultOfPocketMoney(success, success ? result.getMessage() : throwable.getMessage());
                    }
                });
    }
}
