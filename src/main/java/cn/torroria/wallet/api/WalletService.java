/*
 * Declares the Retrofit HTTP contract for the wallet: pay-password reset, withdrawals to bank or
 * WeChat, bank-card binding and unbinding, recharges, order payment, and balance and detail
 * queries. Each method maps to one request, and its RxJava Observable sends nothing until
 * something subscribes, then emits the parsed reply. Most paths resolve against the base URL of
 * the Retrofit instance that builds this interface, while methods with an @Url argument take their
 * address at call time. Multi-step flows, such as getting an SMS code and then confirming, are
 * split into separate methods, so the caller carries any data between steps because the interface
 * keeps no state.
 */
package cn.torroria.wallet.api;

import cn.torroria.wallet.model.FastPayReq;
import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.bank_card.BindBankCardZhongJinModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardGetCodeResponseModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardResponseModel;
import com.torroria.ylgj.model.SmsVerificationCodeInfo;
import cn.torroria.wallet.model.bank_card.UnBindingResult;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoBody;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;
import cn.torroria.wallet.model.card_pay.CardPaymentConfirmPayOrderBody;
import cn.torroria.wallet.model.card_pay.CardPaymentPayOrderGetCodeBody;
import com.torroria.ylgj.model.ComparePasswordBody;
import cn.torroria.wallet.model.card_pay.InsuranceBody;
import com.torroria.ylgj.model.PayTiedCardToDetermineBody;
import com.torroria.ylgj.model.PayTiedCardToDetermineResult;
import com.torroria.ylgj.model.SmsVerificationCodeBody;
import com.torroria.ylgj.model.SubmitBidResult;
import com.torroria.ylgj.model.ThirdPartyConfirmPayAllOrderBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayFirstPartBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayLaterBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayLeftPartBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderResult;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartResult;
import com.torroria.ylgj.model.ThirdPartyPayLaterConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayLaterGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterResult;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartResult;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardBody;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeResult;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmChargeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmChargeResult;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmPayOrderBody;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmPayOrderResult;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeResult;
import com.torroria.ylgj.model.UserPayPasswordStatusBody;
import com.torroria.ylgj.model.UserPayPasswordStatusResult;
import cn.torroria.wallet.model.pay_password.AuthCheckBody;
import cn.torroria.wallet.model.pay_password.CheckVerifyCodeResetPasswordGetCodeResponseModel;
import cn.torroria.wallet.model.pay_password.PayFromResetPasswordRequestBody;
import cn.torroria.wallet.model.pay_password.PayPasswordResult;
import cn.torroria.wallet.model.pay_password.PayResetCodeBody;
import cn.torroria.wallet.model.pocket.PocketDetailBean;
import cn.torroria.wallet.model.recharge.PayVisibleResult;
import cn.torroria.wallet.model.recharge.RechargeActionResponseModel;
import cn.torroria.wallet.model.recharge.RechargeGetCodeResponseModel;
import com.torroria.ylgj.model.WalletALiPayBody;
import com.torroria.ylgj.model.WalletALiPayResult;
import com.torroria.ylgj.model.WalletWechatPayBody;
import com.torroria.ylgj.model.WalletWechatPayResult;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import cn.torroria.wallet.model.withdrawal.WXInfoBody;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import com.torroria.ylgj.model.WithdrawResult;
import cn.torroria.wallet.model.withdrawal.WithdrawWxBody;
import cn.torroria.wallet.model.withdrawal.WxBindModel;
import cn.torroria.wallet.model.withdrawal.WxBindResult;
import cn.torroria.wallet.model.withdrawal.WxWithdrawResult;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayOrderModel;

import com.scx.base.net.ApiModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Raw okhttp RequestBody arguments go out as the caller built them, with their own media type,
 * while typed bodies such as AuthCheckBody pass through whatever converter the Retrofit instance
 * registers. Paths that begin with a slash, such as cancelBinding and setPayPassword, resolve from
 * the host root and drop any path segment the base URL carries.
 */
public interface WalletService {

    /*********钱包-更改支付密码****************/

    @POST("ylh-api/wallet/up1CheckUserInfoCompany")
    Observable<ApiModel> sendCompanyAuthCheck(@Body RequestBody requestBody);

    /**
     * Same check as sendCompanyAuthCheck but with a typed body and a personal-account path. The
     * reset paths are numbered up1 to up3, yet nothing here enforces calling them in that order.
     */
    @POST("ylh-api/wallet/up1CheckUserInfo")
    Observable<ApiModel> sendAuthCheck(@Body AuthCheckBody requestBody);

    /**
     * Unlike its neighbours, this step returns a dedicated response model rather than ApiModel, so
     * the caller reads the code-send outcome from that model.
     */
    @POST("ylh-api/wallet/up2CheckBankCardAndTel")
    Observable<CheckVerifyCodeResetPasswordGetCodeResponseModel> getVerifyCodeForResetPassword(@Body PayResetCodeBody body);

    /**
     * Any code or token from getVerifyCodeForResetPassword must be copied into
     * PayFromResetPasswordRequestBody by the caller, since no state passes between these methods.
     */
    @POST("ylh-api/wallet/up3CheckTelCode")
    Observable<ApiModel> resetPasswordAction(@Body PayFromResetPasswordRequestBody requestBody);

    /**************钱包-提现**********************/
    @POST("pay/wallet/api/v1/withdraw")
    Observable<WithdrawResult> theWalletWithdrawal(@Body RequestBody body);


    /**************钱包-提现微信**********************/
    @POST("ylh-api/wallet/checkPassword")
    Observable<PayPasswordResult> checkPassword(@Body RequestBody boby);

    /**
     * Sits under ylh-api while doWeChatWithdrawalAction posts to ssd-comm, so the check and the
     * withdrawal reach different service prefixes on the same base URL.
     */
    @POST("ylh-api/wallet/getWXInfo")
    Observable<WXInfoResult> checkHasWeChatInfo(@Body WXInfoBody body);

    /**
     * checkPassword and checkHasWeChatInfo are separate requests, so a caller that wants them as
     * gates must chain the Observables itself, for example with flatMap, before subscribing to
     * this one.
     */
    @POST("ssd-comm/wallet/withdrawWX")
    Observable<WxWithdrawResult> doWeChatWithdrawalAction(@Body WithdrawWxBody body);


    /**
     * Describe:银行卡 验证银行卡信息
     */
    @POST("ylh-api/wallet/b1validateBankInfo")
    Observable<ValidateBankInfoResult> verificationBankCard(@Body ValidateBankInfoBody validateBankInfoBody);

    /**
     * Describe:银行卡 验证银行卡信息 公户专用
     */
    @POST("pay/wallet/api/v1/bindBankCardFirst")
    Observable<ValidateBankInfoResult> b1validateBankInfoCompany(@Body RequestBody validateBankInfoBody);

    /**
     * Describe:银行卡 新增银行卡，验证身份信息
     */
    @POST("ylh-api/wallet/addBankCarAndCheckIdentity")
    Observable<ApiModel> addBankCarAndCheckIdentity(@Body RequestBody requestBody);


    /**
     * Describe: 设置支付密码(第一次绑定银行卡才能调用)
     */
    @POST("ylh-api/wallet/setPayPasswordAddFirstBankCard")
    Observable<ApiModel> setPayPasswordAddFirstBankCard(@Body RequestBody requestBody);

    /**
     * Describe:银行卡 中金 发送验证码
     */
    @POST("ssd-comm/cpcn/cargo/bindingSendVerifier")
    Observable<CheckVerifyCodeBindCardGetCodeResponseModel> getVerifyCodeFormZhongJin(@Body RequestBody body);

    /**
     * Describe:银行卡 通过中金 获取所有银行卡列表
     */
    @POST("ssd-comm/cpcn/bankName")
    Observable<BindBankCardZhongJinModel> getAllBankListFromZhongJin(@Body RequestBody body);

    /**
     * Describe:银行卡 中金 验证验证码
     */
    @POST("ssd-comm/cpcn/cargo/bindingCheckVerifier")
    Observable<CheckVerifyCodeBindCardResponseModel> bindBankCardOnZhongJin(@Body RequestBody body);

    //获取银行卡列表
    @GET("ylh-api/wallet/getBankCardList")
    Observable<BankCardModel> getBankCardList(@Query("userId") String userId);

    /**
     * Describe:充值 中金 获取验证码
     */
    @POST("ssd-comm/cpcn/recharge/authenticationCode")
    Observable<RechargeGetCodeResponseModel> getRechargeVerifyCodeFromZhongJin(@Body RequestBody body);

    /**
     * Describe:充值 中金 提交验证码
     */
    @POST("ssd-comm/cpcn/recharge/sendAuthenticationCode")
    Observable<RechargeActionResponseModel> rechargeActionForZhongJin(@Body RequestBody body);


    /**
     * 发送验证码
     */
    @POST
    Observable<SmsVerificationCodeInfo> getSMSVerificationCode(@Body SmsVerificationCodeBody validationCodeBody, @Url String path);


    // 添加微信账户信息
    @POST("ylh-api/wallet/bindWXInfo")
    Observable<WxBindResult> bindWXInfo(@Body WxBindModel wxBindModel);

    // 添加微信账户信息（fbz）
    @POST("ylh-api/wallet/bindFbzWXInfo")
    Observable<WxBindResult> bindYKlgjWXInfo(@Body WxBindModel wxBindModel);

    /**
     * 第三方支付
     */
    @POST
    Observable<UserPayPasswordStatusResult> getUserPayPasswordStatus(@Body UserPayPasswordStatusBody body, @Url String path);

    @POST
    Observable<BindBankCardModel> getThirdPartyPaymentBoundBankCard(@Body ThirdPartyPaymentBankCardBody body, @Url String path);

    // 支付接口
    // 支付
    @POST
    Observable<PayTiedCardToDetermineResult> tiedCardToDetermine(@Body PayTiedCardToDetermineBody body, @Url String path);

    /**
     * Retrofit turns the int into header text, so a payModelType of 2 is sent as appType: 2. This
     * card variant and thirdPartyPaymentPayOrderGetCode share a result type, but only this one
     * sets the header.
     */
    @POST
    Observable<ThirdPartyPaymentPayOrderGetCodeResult> cardPaymentPayOrderGetCode(@Body CardPaymentPayOrderGetCodeBody body,
                                                                             @Url String path, @Header("appType") int payModelType);

    /**
     * Same result type as the card variant, but it sends no appType header.
     */
    @POST
    Observable<ThirdPartyPaymentPayOrderGetCodeResult> thirdPartyPaymentPayOrderGetCode(@Body ThirdPartyPaymentPayOrderGetCodeBody body, @Url String path);

    /**
     * Overloaded with the next method under the same name and return type. The two differ in
     * parameter count and body type, so the three-argument form always resolves to this card
     * version with its appType header.
     */
    @POST
    Observable<ThirdPartyPaymentConfirmPayOrderResult> thirdPartyPaymentConfirmPayOrder(@Body CardPaymentConfirmPayOrderBody body,
                                                                                              @Url String path, @Header("appType") int payModelType);

    /**
     * The two-argument overload for a ThirdPartyPaymentConfirmPayOrderBody, sent without any
     * header.
     */
    @POST
    Observable<ThirdPartyPaymentConfirmPayOrderResult> thirdPartyPaymentConfirmPayOrder(@Body ThirdPartyPaymentConfirmPayOrderBody body,
                                                                                        @Url String path);

    /**
     * InsuranceBody serves both the get-code request and inPaymentConfirmCharge, so one object
     * type carries the fields for both steps.
     */
    @POST
    Observable<ThirdPartyPaymentChargeGetCodeResult> inPaymentChargeGetCode(@Body InsuranceBody body, @Url String path);

    /**
     * Returns ThirdPartyPaymentConfirmChargeResult, the type thirdPartyPaymentConfirmCharge also
     * uses, so callers can share reply handling.
     */
    @POST
    Observable<ThirdPartyPaymentConfirmChargeResult> inPaymentConfirmCharge(@Body InsuranceBody body, @Url String path);

    /**
     * Posts to the same path as checkPassword, but with a typed ComparePasswordBody, and decodes
     * the reply as SubmitBidResult. A change to that server reply affects both methods.
     */
    @POST("ylh-api/wallet/checkPassword")
    Observable<SubmitBidResult> getPasswordIsRight(@Body ComparePasswordBody body);

    /**
     * First half of a get-code and confirm pair with thirdPartyPaymentConfirmCharge. Each side
     * takes its own body type, so the caller moves any code or order data across.
     */
    @POST
    Observable<ThirdPartyPaymentChargeGetCodeResult> thirdPartyPaymentChargeGetCode(@Body ThirdPartyPaymentChargeGetCodeBody body, @Url String path);

    /**
     * Confirms a charge started by thirdPartyPaymentChargeGetCode, posting to whatever path the
     * caller passes.
     */
    @POST
    Observable<ThirdPartyPaymentConfirmChargeResult> thirdPartyPaymentConfirmCharge(@Body ThirdPartyPaymentConfirmChargeBody body, @Url String path);

    /**
     * Whole-order payment, step one. Its result type differs from the confirm's, so fields from
     * this reply must be placed into ThirdPartyConfirmPayAllOrderBody by hand.
     */
    @POST
    Observable<ThirdPartyPayAllOrderResult> thirdPartyPayAllOrderGetCode(@Body ThirdPartyPayAllOrderGetCodeBody body, @Url String path);

    /**
     * Confirms the whole-order payment begun by thirdPartyPayAllOrderGetCode.
     */
    @POST
    Observable<ThirdPartyPayAllOrderConfirmResult> thirdPartyPayAllOrderConfirmCharge(@Body ThirdPartyConfirmPayAllOrderBody body, @Url String path);

    /**
     * First-part payment, step one, paired with thirdPartyPayFirstPartConfirmCharge.
     */
    @POST
    Observable<ThirdPartyPayFirstPartResult> thirdPartyPayFirstPartGetCode(@Body ThirdPartyPayFirstPartGetCodeBody body, @Url String path);

    /**
     * Confirms the first-part payment. Its reply type is separate from the left-part and
     * whole-order results, even though the flows run in parallel.
     */
    @POST
    Observable<ThirdPartyPayFirstPartConfirmResult> thirdPartyPayFirstPartConfirmCharge(@Body ThirdPartyConfirmPayFirstPartBody body, @Url String path);

    /**
     * Left-part payment, step one, paired with thirdPartyPayLeftPartConfirmCharge.
     */
    @POST
    Observable<ThirdPartyPayLeftPartResult> thirdPartyPayLeftPartGetCode(@Body ThirdPartyPayLeftPartGetCodeBody body, @Url String path);

    /**
     * Confirms the left-part payment with its own body and reply types.
     */
    @POST
    Observable<ThirdPartyPayLeftPartConfirmResult> thirdPartyPayLeftPartConfirmCharge(@Body ThirdPartyConfirmPayLeftPartBody body, @Url String path);

    /**
     * Pay-later flow, step one, paired with thirdPartyPayLaterConfirmCharge.
     */
    @POST
    Observable<ThirdPartyPayLaterResult> thirdPartyPayLaterGetCode(@Body ThirdPartyPayLaterGetCodeBody body, @Url String path);

    /**
     * Confirms the pay-later flow. Like the other confirm calls, it takes its path from the
     * caller.
     */
    @POST
    Observable<ThirdPartyPayLaterConfirmResult> thirdPartyPayLaterConfirmCharge(@Body ThirdPartyConfirmPayLaterBody body, @Url String path);


    /**
     * Takes no arguments, so each call issues the identical GET, and the reply in PayVisibleResult
     * is all the caller receives.
     */
    @GET("ylh-api/system/code/getPayVisible")
    Observable<PayVisibleResult> getPayVisible();

    //银行卡 解绑银行卡（走中金）: the pay password goes in the form body, not the URL
    @FormUrlEncoded
    @POST("/pay/wallet/api/v1/cancelBinding")
    Observable<UnBindingResult> unBindingBankCard(@Field("userId") String userId, @Field("password") String password,
                                                  @Field("appType") String appType, @Field("bankNo") String bankNo);

    //银行卡 获取绑定中金列表
    @GET("pay/wallet/api/v1/getBankList")
    Observable<BindBankCardModel> getBindBankCardFromZhongJin(@Query("userId") String userId,
                                                              @Query("userType") String userType,
                                                              @Query("appType") String appType);

    //设置支付密码
    @GET("/pay/wallet/api/v1/setPayPassword")
    Observable<ApiModel> setPayPassword(@Query("data") String data);

    //pay SDK
    @POST("pay/fast/api/v1/fastPay")
    Observable<LianLianPayOrderModel> invocePay(@Body FastPayReq body);

    /**
     * 企业公户打款
     */
    @POST("pay/wallet/api/v1/walletFbzFreightBatchPay")
    Observable<ApiModel> walletPayBatch(@Body RequestBody requestBody);

    /**
     * 钱包 发票管理 对公转账功能
     */
    @POST("pay/wallet/api/v1/walletInvoiceTaxBatchPay")
    Observable<ApiModel> pocketTaxInvocePay(@Body RequestBody requestBody);

    /**
     * 钱包 发票管理 小口袋支付功能
     */
    @POST("pay/wallet/api/v1/walletPay")
    Observable<ApiModel> pocketPay(@Body RequestBody requestBody);


    @GET("pay/wallet/api/v1/queryWalletInfo")
    Observable<WalletInfoModel> getWalletInfo(@Query("userId") String userId, @Query("appType") String appType, @Query("walletType") String walletType);


    /**
     * Looks up one entry by detailId, presumably taken from a row of getWalletDetailList.
     */
    @GET("pay/walletDetail/api/v1/queryDetail")
    Observable<PocketDetailBean> getPocketInfo(@Query("detailId") String detailId);


    /**
     * Paging values are strings appended as given, so pageNum "2" and pageSize "20" add
     * pageNum=2&pageSize=20 to the query. Any bounds on them are left to the server.
     */
    @GET("pay/walletDetail/api/v1/queryWalletTradeInfo")
    Observable<WalletDetailsResult> getWalletDetailList(@Query("userId") String userId, @Query("appType") String appType, @Query("walletType") String walletType, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);


    /**
     * The four recharge calls differ only by channel (alipay or wxpay) and by the truck or cargo
     * path segment. Same-channel methods share body and result types, so the method chosen alone
     * decides which path is reached.
     */
    @POST("ssd-comm/pay/alipay/truck/recharge")
    Observable<WalletALiPayResult> walletAliPay(@Body WalletALiPayBody body);

    /**
     * WeChat recharge on the truck path, with the same body and result types as
     * walletShipperWechatPay.
     */
    @POST("ssd-comm/pay/wxpay/truck/recharge")
    Observable<WalletWechatPayResult> walletWechatPay(@Body WalletWechatPayBody body);

    /**
     * WeChat recharge on the cargo path. Picking this over walletWechatPay changes only the URL.
     */
    @POST("ssd-comm/pay/wxpay/cargo/recharge")
    Observable<WalletWechatPayResult> walletShipperWechatPay(@Body WalletWechatPayBody body);

    /**
     * Alipay recharge on the cargo path, the counterpart of walletAliPay.
     */
    @POST("ssd-comm/pay/alipay/cargo/recharge")
    Observable<WalletALiPayResult> walletCarGoAliPay(@Body WalletALiPayBody body);

    /**
     * Raw body under the fbz prefix, so the caller builds the content and its media type. The
     * reply is parsed into VeriCodeResult from the usercenter model package rather than a wallet
     * model.
     */
    @POST("fbz/fbzInfo/v1/vcode")
    Observable<VeriCodeResult> getVriyCode(@Body RequestBody body);

}
