/*
 * Turns wallet screen requests into WalletService calls. Each method either fills a request from
 * its arguments plus the signed-in user's id and app type, or passes a prepared body through, then
 * wraps the call with bind and either returns the Observable or subscribes the caller's Observer.
 * Bodies go out in three ways: a bean serialized by json(), a key/value body from ParametersUtil,
 * or the service's own body types. In the card-pay section, confirm() builds every confirm body
 * from the same three values, and answer() reads every reply into CardPayResult. No state is kept
 * between calls; the user is read from ConfigModuleCommon on each call.
 */
package cn.torroria.wallet.ui;

import cn.torroria.wallet.api.WalletService;
import cn.torroria.wallet.model.FastPayReq;
import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.bank_card.BindBankCardZhongJinModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindBankCardRequestModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardGetCodeResponseModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardResponseModel;
import cn.torroria.wallet.model.bank_card.UnBindingBody;
import cn.torroria.wallet.model.bank_card.UnBindingResult;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoBody;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;
import cn.torroria.wallet.model.batch_pay.BatchWalletPayModel;
import cn.torroria.wallet.model.card_pay.CardPayResult;
import cn.torroria.wallet.model.card_pay.InsuranceBody;
import cn.torroria.wallet.model.pay_password.AuthCheckBody;
import cn.torroria.wallet.model.pay_password.CheckVerifyCodeResetPasswordGetCodeResponseModel;
import cn.torroria.wallet.model.pay_password.PayFromResetPasswordRequestBody;
import cn.torroria.wallet.model.pay_password.PayPasswordResult;
import cn.torroria.wallet.model.pay_password.PayResetCodeBody;
import cn.torroria.wallet.model.pocket.PocketDetailBean;
import cn.torroria.wallet.model.pocket.PocketPayReq;
import cn.torroria.wallet.model.recharge.RechargeActionResponseModel;
import cn.torroria.wallet.model.recharge.RechargeGetCodeRequestBody;
import cn.torroria.wallet.model.recharge.RechargeGetCodeResponseModel;
import cn.torroria.wallet.model.withdrawal.WXInfoBody;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.model.withdrawal.WithdrawWxBody;
import cn.torroria.wallet.model.withdrawal.WxBindModel;
import cn.torroria.wallet.model.withdrawal.WxBindResult;
import cn.torroria.wallet.model.withdrawal.WxWithdrawResult;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayOrderModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scx.base.m.BaseMImpl;
import com.scx.base.net.ApiModel;
import com.scx.base.net.util.ParametersUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.invoce.WalletInvoiceTaxReq;
import com.torroria.ylgj.model.PayTiedCardToDetermineBody;
import com.torroria.ylgj.model.SmsVerificationCodeBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayAllOrderBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayFirstPartBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayLaterBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayLeftPartBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmChargeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmPayOrderBody;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeBody;
import com.torroria.ylgj.model.WithdrawResult;
import com.torroria.usercenter.model.vcode.VeriCodeReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The wallet's client: builds WalletService on the configured server (as every BaseMImpl does)
 * and runs its calls for the wallet screens and presenters, filling in the signed-in user where
 * the server needs it. Calls run on the io scheduler and answer on the main thread.
 */
public class WalletDataController extends BaseMImpl<WalletService> {

    /** The wallet kind the shipper's wallet calls name. */
    static final String WALLET_TYPE = "1";

    /**
     * okhttp encodes the body string in the charset named here, so non-ASCII text in a bean is
     * sent as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One Gson with default settings serves all writing and reading here; by default Gson leaves
     * out fields whose value is null.
     */
    private static final Gson GSON = new Gson();

    /**
     * The service type is given to BaseMImpl; every method below reaches WalletService through
     * getAPI().
     */
    public WalletDataController() {
        super(WalletService.class);
    }

    /** A JSON body of the bean's fields. */
    static RequestBody json(Object bean) {
        // Writes the bean's fields by name into a JSON string; a field holding null is left out of
        // the body rather than sent as null.
        return RequestBody.create(JSON, GSON.toJson(bean));
    }

    /**
     * Read from the signed-in user on every call, not cached, so requests built after the user
     * changes carry the new id.
     */
    private static String userId() {
        return ConfigModuleCommon.getSUser().getUserId();
    }

    /**
     * The user's app type as text, so an app type of 2 is sent as "2"; like userId(), it is read
     * fresh on each call.
     */
    private static String appType() {
        return String.valueOf(ConfigModuleCommon.getSUser().getAppType());
    }

    public Observable<WalletInfoModel> getWalletInfo() {
        // Query values in this order: user id, app type, then the fixed wallet kind.
        return bind(getAPI().getWalletInfo(userId(), appType(), WALLET_TYPE));
    }

    /**
     * Page numbers go as strings, so page 2 with pageSize 20 becomes "2" and "20". The caller's
     * Observer is subscribed here, so nothing is returned and disposal is left to that Observer.
     */
    public void getWalletDetailList(int page, int pageSize, Observer<WalletDetailsResult> observer) {
        bind(getAPI().getWalletDetailList(userId(), appType(), WALLET_TYPE, String.valueOf(page), String.valueOf(pageSize)))
                .subscribe(observer);
    }

    public Observable<PocketDetailBean> getPocketInfo(String detailId) {
        return bind(getAPI().getPocketInfo(detailId));
    }

    public void getBindBankCardFromZhongJin(Observer<BindBankCardModel> observer) {
        // Subscribes the Observable form below, so both forms send the same request.
        getBindBankCardFromZhongJin().subscribe(observer);
    }

    public Observable<BindBankCardModel> getBindBankCardFromZhongJin() {
        // Sends the user type as well as the app type, both as strings; the other calls here send
        // only the app type.
        return bind(getAPI().getBindBankCardFromZhongJin(userId(),
                String.valueOf(ConfigModuleCommon.getSUser().getUserType()), appType()));
    }

    public void getAllBankListFromZhongJin(Observer<BindBankCardZhongJinModel> observer) {
        // A body with the single key userId, set to the signed-in user's id.
        bind(getAPI().getAllBankListFromZhongJin(ParametersUtil.createJsonBody(new String[]{"userId"}, userId())))
                .subscribe(observer);
    }

    public void verificationBankCard(ValidateBankInfoBody body, Observer<ValidateBankInfoResult> observer) {
        bind(getAPI().verificationBankCard(body)).subscribe(observer);
    }

    public Observable<VeriCodeResult> getVeriCode(VeriCodeReq req) {
        // The request bean goes whole as JSON through json(), so its null fields are not sent.
        return bind(getAPI().getVriyCode(json(req)));
    }

    public Observable<CheckVerifyCodeBindCardGetCodeResponseModel> getVerifyCodeFormZhongJin(CheckVerifyCodeBindBankCardRequestModel req) {
        return bind(getAPI().getVerifyCodeFormZhongJin(json(req)));
    }

    /** Binds the card the last bind code was sent for, with the code the user typed. */
    public Observable<CheckVerifyCodeBindCardResponseModel> bindBankCardOnZhongJin(String txSNBinding, String verifyCode) {
        // txSNBinding is the serial from the bind-code answer. The keys and the values are listed
        // in the same order, and userId always comes from the signed-in user.
        return bind(getAPI().bindBankCardOnZhongJin(ParametersUtil.createJsonBody(
                new String[]{"userId", "txSNBinding", "verifyCode"}, userId(), txSNBinding, verifyCode)));
    }

    public Observable<UnBindingResult> unBindingBankCard(UnBindingBody body) {
        // Only the password, app type and card number come from the body; the user id is the
        // signed-in user's.
        return bind(getAPI().unBindingBankCard(userId(), body.getPassword(), body.getAppType(), body.getBankNo()));
    }

    public Observable<PayPasswordResult> checkPassword(String password, String type) {
        // Body keys are userId, password and type, and type is passed through unchanged.
        return bind(getAPI().checkPassword(ParametersUtil.createJsonBody(
                new String[]{"userId", "password", "type"}, userId(), password, type)));
    }

    public Observable<ApiModel> sendAuthCheck(AuthCheckBody body) {
        return bind(getAPI().sendAuthCheck(body));
    }

    public Observable<ApiModel> sendCompanyAuthCheck(String companyName, String licenseNo) {
        // The company name goes under the key "userName" and the licence number under "idCard".
        return bind(getAPI().sendCompanyAuthCheck(ParametersUtil.createJsonBody(
                new String[]{"userId", "userName", "idCard"}, userId(), companyName, licenseNo)));
    }

    public Observable<CheckVerifyCodeResetPasswordGetCodeResponseModel> getVerifyCodeForResetPassword(PayResetCodeBody body) {
        return bind(getAPI().getVerifyCodeForResetPassword(body));
    }

    public Observable<ApiModel> resetPasswordAction(PayFromResetPasswordRequestBody body) {
        return bind(getAPI().resetPasswordAction(body));
    }

    /** Sets the pay password: the JSON {userId, password, appType, type} under the query "data". */
    public Observable<ApiModel> setPayPassword(String password, int type) {
        // The JSON is passed to the service as a string, not as a body. For example, password
        // "123456" with type 1 gives {"userId":…,"password":"123456","appType":"2","type":1}, with
        // type written as a number and appType as a string.
        return bind(getAPI().setPayPassword(GSON.toJson(new PayPasswordData(userId(), password, appType(), type))));
    }

    public Observable<RechargeGetCodeResponseModel> getRechargeVerifyCode(RechargeGetCodeRequestBody body) {
        return bind(getAPI().getRechargeVerifyCodeFromZhongJin(json(body)));
    }

    /** Confirms the recharge the last recharge code was sent for, with the code the user typed. */
    public Observable<RechargeActionResponseModel> rechargeAction(String paymentNo, String verifyCode) {
        // paymentNo comes from the recharge code step; the keys userId, paymentNo and verifyCode
        // line up with the values in order.
        return bind(getAPI().rechargeActionForZhongJin(ParametersUtil.createJsonBody(
                new String[]{"userId", "paymentNo", "verifyCode"}, userId(), paymentNo, verifyCode)));
    }

    public Observable<WithdrawResult> theWalletWithdrawal(WalleWithDrawalModle body) {
        // The withdrawal body goes whole as JSON through json().
        return bind(getAPI().theWalletWithdrawal(json(body)));
    }

    public Observable<WXInfoResult> checkHasWeChatInfo(WXInfoBody body) {
        // These three WeChat calls hand their bodies to WalletService as they are, not through
        // json(). WxBindModel declares no fields, so bindWXInfo carries no values of its own.
        return bind(getAPI().checkHasWeChatInfo(body));
    }

    public Observable<WxWithdrawResult> doWeChatWithdrawalAction(WithdrawWxBody body) {
        return bind(getAPI().doWeChatWithdrawalAction(body));
    }

    public Observable<WxBindResult> bindWXInfo(WxBindModel body) {
        return bind(getAPI().bindYKlgjWXInfo(body));
    }

    public Observable<LianLianPayOrderModel> sInvoceLianLianPay(FastPayReq req) {
        return bind(getAPI().invocePay(req));
    }

    public Observable<ApiModel> sTaxtInvocePocketPay(WalletInvoiceTaxReq req) {
        // This pay request and the two below are sent whole through json(), and each answer is
        // read only as the base ApiModel.
        return bind(getAPI().pocketTaxInvocePay(json(req)));
    }

    public Observable<ApiModel> sPocketPay(PocketPayReq req) {
        return bind(getAPI().pocketPay(json(req)));
    }

    public Observable<ApiModel> walletPayBatch(BatchWalletPayModel model) {
        return bind(getAPI().walletPayBatch(json(model)));
    }

    /*************** 银行卡短信验证的支付、充值和绑卡 (paths given to the @Url calls) ***************/

    /** The bank-card SMS code to the user's phone (the server's cpcn/truck/tx2531). */
    static final String PATH_SMS_CODE = "cpcn/truck/tx2531";
    /**
     * Common prefix for the card-pay paths. It ends in a slash, so an appended name forms a path
     * such as "ssd-comm/cpcn/cargo/payOrderGetCode".
     */
    static final String PATH_CARD = "ssd-comm/cpcn/cargo/";

    public Observable<CardPayResult> bindCardGetCode(SmsVerificationCodeBody body) {
        // This is the only card-pay path that does not start with PATH_CARD.
        return answer(getAPI().getSMSVerificationCode(body, PATH_SMS_CODE));
    }

    /** Binds the card the code was sent for. */
    public Observable<CardPayResult> bindCardConfirm(PayTiedCardToDetermineBody body) {
        // Each card-pay method passes its body and its own path, and answer() turns the reply into
        // CardPayResult.
        return answer(getAPI().tiedCardToDetermine(body, PATH_CARD + "tiedCardToDetermine"));
    }

    public Observable<CardPayResult> payOrderGetCode(ThirdPartyPaymentPayOrderGetCodeBody body) {
        // Get-code step of the order payment, where the caller builds the body; payOrderConfirm
        // then takes a paymentNo and the code the user typed.
        return answer(getAPI().thirdPartyPaymentPayOrderGetCode(body, PATH_CARD + "payOrderGetCode"));
    }

    public Observable<CardPayResult> payOrderConfirm(String paymentNo, String verifyCode) {
        // confirm() builds the body from the signed-in user, the payment number and the code; it
        // fills no other field of the body type.
        return answer(getAPI().thirdPartyPaymentConfirmPayOrder(
                confirm(ThirdPartyPaymentConfirmPayOrderBody.class, paymentNo, verifyCode), PATH_CARD + "payOrderConfirm"));
    }

    public Observable<CardPayResult> chargeGetCode(ThirdPartyPaymentChargeGetCodeBody body) {
        return answer(getAPI().thirdPartyPaymentChargeGetCode(body, PATH_CARD + "chargeGetCode"));
    }

    public Observable<CardPayResult> chargeConfirm(String paymentNo, String verifyCode) {
        return answer(getAPI().thirdPartyPaymentConfirmCharge(
                confirm(ThirdPartyPaymentConfirmChargeBody.class, paymentNo, verifyCode), PATH_CARD + "chargeConfirm"));
    }

    public Observable<CardPayResult> insuranceGetCode(InsuranceBody body) {
        // Insurance uses InsuranceBody for both steps: the caller fills it to get the code, and
        // confirm() fills the same type with only the three confirm values.
        return answer(getAPI().inPaymentChargeGetCode(body, PATH_CARD + "insuranceGetCode"));
    }

    public Observable<CardPayResult> insuranceConfirm(String paymentNo, String verifyCode) {
        return answer(getAPI().inPaymentConfirmCharge(confirm(InsuranceBody.class, paymentNo, verifyCode),
                PATH_CARD + "insuranceConfirm"));
    }

    /**
     * The pay-first-part, pay-left-part, pay-later and pay-all-order pairs follow the same
     * pattern, get-code then confirm, each with its own path.
     */
    public Observable<CardPayResult> payFirstPartGetCode(ThirdPartyPayFirstPartGetCodeBody body) {
        return answer(getAPI().thirdPartyPayFirstPartGetCode(body, PATH_CARD + "payFirstPartGetCode"));
    }

    public Observable<CardPayResult> payFirstPartConfirm(String paymentNo, String verifyCode) {
        return answer(getAPI().thirdPartyPayFirstPartConfirmCharge(
                confirm(ThirdPartyConfirmPayFirstPartBody.class, paymentNo, verifyCode), PATH_CARD + "payFirstPartConfirm"));
    }

    public Observable<CardPayResult> payLeftPartGetCode(ThirdPartyPayLeftPartGetCodeBody body) {
        return answer(getAPI().thirdPartyPayLeftPartGetCode(body, PATH_CARD + "payLeftPartGetCode"));
    }

    public Observable<CardPayResult> payLeftPartConfirm(String paymentNo, String verifyCode) {
        return answer(getAPI().thirdPartyPayLeftPartConfirmCharge(
                confirm(ThirdPartyConfirmPayLeftPartBody.class, paymentNo, verifyCode), PATH_CARD + "payLeftPartConfirm"));
    }

    public Observable<CardPayResult> payLaterGetCode(ThirdPartyPayLaterGetCodeBody body) {
        return answer(getAPI().thirdPartyPayLaterGetCode(body, PATH_CARD + "payLaterGetCode"));
    }

    public Observable<CardPayResult> payLaterConfirm(String paymentNo, String verifyCode) {
        return answer(getAPI().thirdPartyPayLaterConfirmCharge(
                confirm(ThirdPartyConfirmPayLaterBody.class, paymentNo, verifyCode), PATH_CARD + "payLaterConfirm"));
    }

    public Observable<CardPayResult> payAllOrderGetCode(ThirdPartyPayAllOrderGetCodeBody body) {
        return answer(getAPI().thirdPartyPayAllOrderGetCode(body, PATH_CARD + "payAllOrderGetCode"));
    }

    public Observable<CardPayResult> payAllOrderConfirm(String paymentNo, String verifyCode) {
        return answer(getAPI().thirdPartyPayAllOrderConfirmCharge(
                confirm(ThirdPartyConfirmPayAllOrderBody.class, paymentNo, verifyCode), PATH_CARD + "payAllOrderConfirm"));
    }

    /** A confirmation body of the given type: the user, the payment number and the code typed. */
    private static <B> B confirm(Class<B> type, String paymentNo, String verifyCode) {
        // A JsonObject rather than a bean, so one helper serves six body classes that share these
        // field names.
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId());
        o.addProperty("paymentNo", paymentNo);
        o.addProperty("verifyCode", verifyCode);
        // Gson fills the fields of type whose names match the keys. A key the class does not
        // declare is dropped, and fields with no key keep their starting values. For example,
        // paymentNo "P1" and code "1234" give a body with userId, paymentNo "P1" and verifyCode
        // "1234" set.
        return GSON.fromJson(o, type);
    }

    /**
     * The card-pay calls answer in one shape ({state, message, data.paymentNo}) though WalletService
     * gives each its own type: each answer is read into CardPayResult.
     */
    private <T> Observable<CardPayResult> answer(Observable<T> call) {
        // The conversion is mapped onto the call before bind wraps it, so every caller gets an
        // already converted result. An exception from Gson inside map reaches the subscriber
        // through onError.
        return bind(call.map(new Function<T, CardPayResult>() {
            @Override
            public CardPayResult apply(T result) {
                // A round trip through a JSON tree matches fields by serialized name. A reply
                // field that CardPayResult lacks is dropped, and a CardPayResult field missing
                // from the reply stays at its default. For example, {state 0, message, data
                // {paymentNo "P1"}} maps field for field.
                return GSON.fromJson(GSON.toJsonTree(result), CardPayResult.class);
            }
        }));
    }

    /** What setPayPassword sends. */
    static class PayPasswordData {
        /**
         * These field names are the JSON keys setPayPassword sends; type stays an int, so it is
         * written as a number.
         */
        final String userId;
        final String password;
        final String appType;
        final int type;

        PayPasswordData(String userId, String password, String appType, int type) {
            this.userId = userId;
            this.password = password;
            this.appType = appType;
            this.type = type;
        }
    }
}
