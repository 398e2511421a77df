/*
 * Each method builds a JSON request body, hands it to the matching PayService call and returns
 * that call passed through BaseMImpl's bind. Password payments share one body of userId, orderId
 * and password. The SDK-order calls send userId with the order id, and the exchange calls add the
 * money and pay type. The type-0 wallet payment and the two bank-card orders instead serialize
 * their request object whole with Gson. The user is read from ConfigModuleCommon on every call,
 * never cached.
 */
package cn.torroria.wallet.ui.pay_center;

import cn.torroria.mall.library.model.MallWxPayResult;
import cn.torroria.wallet.api.PayService;
import com.torroria.ylgj.model.WalletALiPayResult;
import com.torroria.ylgj.model.WalletWechatPayResult;
import cn.torroria.wallet.model.restruct.LianLianReq;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayOrderModel;

import com.google.gson.Gson;
import com.scx.base.m.BaseMImpl;
import com.scx.base.net.ApiModel;
import com.scx.base.net.util.ParametersUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pay.BankPayReq;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The pay centre's client for PayService: pays orders from the wallet balance with the pay
 * password, and asks the server for the WeChat, Alipay and bank-card orders the pay SDKs start
 * with. Every call carries the signed-in user.
 */
public class PayDataController extends BaseMImpl<PayService> {

    /**
     * UTF-8 JSON media type for the bodies this class serializes with Gson.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * The key order matches the value order orderPay passes: userId, then orderId, then password.
     */
    private static final String[] ORDER_PAY_KEYS = {"userId", "orderId", "password"};

    public PayDataController() {
        super(PayService.class);
    }

    private static String userId() {
        // A change of user is picked up on the next call; a null signed-in user would throw
        // NullPointerException here.
        return ConfigModuleCommon.getSUser().getUserId();
    }

    private static RequestBody orderPay(String orderId, String payPassword) {
        // Shared by every password payment; the batch calls pass their list of order ids as the
        // orderId value.
        return ParametersUtil.createJsonBody(ORDER_PAY_KEYS, userId(), orderId, payPassword);
    }

    private static RequestBody order(String orderId) {
        // Carries no password; used by the insurance and invoice SDK-order calls.
        return ParametersUtil.createJsonBody(new String[]{"userId", "orderId"}, userId(), orderId);
    }

    /** Pays an order (type "1") or an invoice (type "2") from the balance. */
    public Observable<ApiModel> walletPayOfType0(WalleWithDrawalModle modle) {
        // Sent as the whole model, so the model's field names become the request keys.
        return bind(getAPI().walletPayOfType0(RequestBody.create(JSON, new Gson().toJson(modle))));
    }

    public Observable<ApiModel> walletPayOfType1(String orderId, String payPassword) {
        return bind(getAPI().walletPayOfType1(orderPay(orderId, payPassword)));
    }

    public Observable<ApiModel> walletPayOfType2(String orderId, String payPassword) {
        return bind(getAPI().walletPayOfType2(orderPay(orderId, payPassword)));
    }

    public Observable<ApiModel> walletPayOfType3(String orderId, String payPassword) {
        return bind(getAPI().walletPayOfType3(orderPay(orderId, payPassword)));
    }

    public Observable<ApiModel> walletPayOfType4(String orderId, String payPassword) {
        return bind(getAPI().walletPayOfType4(orderPay(orderId, payPassword)));
    }

    public Observable<ApiModel> walletPayOfType5(String orderId, String payPassword) {
        return bind(getAPI().walletPayOfType5(orderPay(orderId, payPassword)));
    }

    public Observable<ApiModel> ylgjMallGoodsPocketMoneyPay(String orderId, String payPassword) {
        return bind(getAPI().ylgjMallGoodsPocketMoneyPay(orderPay(orderId, payPassword)));
    }

    /**
     * The password comes first and the ids second here, unlike the other batch calls, but orderPay
     * still receives them in its usual order.
     */
    public Observable<ApiModel> dzBatchPayFreight(String payPassword, String orderIds) {
        return bind(getAPI().dzBatchPayFreight(orderPay(orderIds, payPassword)));
    }

    public Observable<ApiModel> dzBatchPayTax(String orderIds, String payPassword) {
        return bind(getAPI().dzBatchPayTax(orderPay(orderIds, payPassword)));
    }

    public Observable<ApiModel> normalGoodsBatchPayTax(String orderIds, String payPassword) {
        return bind(getAPI().normalGoodsBatchPayTax(orderPay(orderIds, payPassword)));
    }

    /** payType 1 WeChat, 2 Alipay. */
    public Observable<MallWxPayResult> getWechatExchangePayInfo(double money, int payType, String orderId) {
        // The same four keys serve both exchange calls; the endpoint decides which SDK order comes
        // back.
        return bind(getAPI().getWechatExchangePayInfo(ParametersUtil.createJsonBody(
                new String[]{"userId", "money", "payType", "orderId"}, userId(), money, payType, orderId)));
    }

    public Observable<WalletALiPayResult> getAliExchangePayInfo(double money, int payType, String orderId) {
        return bind(getAPI().getAliExchangePayInfo(ParametersUtil.createJsonBody(
                new String[]{"userId", "money", "payType", "orderId"}, userId(), money, payType, orderId)));
    }

    public Observable<WalletWechatPayResult> payInsuranceWechat(String orderId) {
        return bind(getAPI().payInsuranceWechat(order(orderId)));
    }

    public Observable<WalletALiPayResult> payInsuranceAliplay(String orderId) {
        return bind(getAPI().payInsuranceAliplay(order(orderId)));
    }

    public Observable<WalletWechatPayResult> ylgjGetWeChatPayDataForFaPiao(String orderId) {
        return bind(getAPI().ylgjGetWeChatPayDataForFaPiao(order(orderId)));
    }

    public Observable<WalletALiPayResult> ylgjGetAliPayDataForFaPiao(String orderId) {
        return bind(getAPI().ylgjGetAliPayDataForFaPiao(order(orderId)));
    }

    public Observable<LianLianPayOrderModel> shoppingBankCardPay(LianLianReq req) {
        // Serializes the whole request object, like walletPayOfType0.
        return bind(getAPI().shoppingBankCardPay(RequestBody.create(JSON, new Gson().toJson(req))));
    }

    public Observable<LianLianPayOrderModel> rsInvoceTaxBankPay(BankPayReq req) {
        // Same pattern for the invoice tax bank-card payment, sending a BankPayReq.
        return bind(getAPI().rsInvoceTaxBankPay(RequestBody.create(JSON, new Gson().toJson(req))));
    }
}
