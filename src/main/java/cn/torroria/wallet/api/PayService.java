/*
 * Declares Retrofit POST calls that pay orders from the wallet balance, start WeChat and Alipay
 * payments for cargo exchange, insurance and invoices, and create bank-card orders. Each method
 * takes a ready-made RequestBody and returns an Observable; no request leaves the app until it is
 * subscribed. The methods fall into three path families, each with its own result type: ApiModel
 * for pay/wallet, the WeChat or Alipay result models for ssd-comm, and LianLianPayOrderModel for
 * pay/fast.
 */
package cn.torroria.wallet.api;

import cn.torroria.mall.library.model.MallWxPayResult;
import com.torroria.ylgj.model.WalletALiPayResult;
import com.torroria.ylgj.model.WalletWechatPayResult;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayOrderModel;

import com.scx.base.net.ApiModel;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The pay centre's calls that WalletService lacks: balance payments of each pay type, the batch
 * payments, and the WeChat, Alipay and bank-card orders the pay SDKs are started with. Each path is
 * named after its method, beside the wallet's other pay/wallet/api/v1 paths.
 */
public interface PayService {

    /**
     * walletPayOfType0 to walletPayOfType5 differ only in path; the caller picks the one for the
     * pay type and builds the JSON body itself, since the RequestBody is sent unchanged.
     */
    @POST("pay/wallet/api/v1/walletPayOfType0")
    Observable<ApiModel> walletPayOfType0(@Body RequestBody body);

    @POST("pay/wallet/api/v1/walletPayOfType1")
    Observable<ApiModel> walletPayOfType1(@Body RequestBody body);

    @POST("pay/wallet/api/v1/walletPayOfType2")
    Observable<ApiModel> walletPayOfType2(@Body RequestBody body);

    @POST("pay/wallet/api/v1/walletPayOfType3")
    Observable<ApiModel> walletPayOfType3(@Body RequestBody body);

    @POST("pay/wallet/api/v1/walletPayOfType4")
    Observable<ApiModel> walletPayOfType4(@Body RequestBody body);

    @POST("pay/wallet/api/v1/walletPayOfType5")
    Observable<ApiModel> walletPayOfType5(@Body RequestBody body);

    /**
     * Pays a mall goods order from the wallet balance; the answer uses the same ApiModel envelope
     * as the typed balance payments.
     */
    @POST("pay/wallet/api/v1/ylgjMallGoodsPocketMoneyPay")
    Observable<ApiModel> ylgjMallGoodsPocketMoneyPay(@Body RequestBody body);

    /**
     * The batch calls pay freight or tax for several orders in one request, with the orders listed
     * in the caller's body.
     */
    @POST("pay/wallet/api/v1/dzBatchPayFreight")
    Observable<ApiModel> dzBatchPayFreight(@Body RequestBody body);

    @POST("pay/wallet/api/v1/dzBatchPayTax")
    Observable<ApiModel> dzBatchPayTax(@Body RequestBody body);

    @POST("pay/wallet/api/v1/normalGoodsBatchPayTax")
    Observable<ApiModel> normalGoodsBatchPayTax(@Body RequestBody body);

    /**
     * The WeChat and Alipay calls return the data a pay SDK is started with; the exchange WeChat
     * call uses the mall's result model, not WalletWechatPayResult.
     */
    @POST("ssd-comm/pay/wxpay/cargo/exchangePay")
    Observable<MallWxPayResult> getWechatExchangePayInfo(@Body RequestBody body);

    @POST("ssd-comm/pay/alipay/cargo/exchangePay")
    Observable<WalletALiPayResult> getAliExchangePayInfo(@Body RequestBody body);

    @POST("ssd-comm/pay/wxpay/cargo/payInsurance")
    Observable<WalletWechatPayResult> payInsuranceWechat(@Body RequestBody body);

    @POST("ssd-comm/pay/alipay/cargo/payInsurance")
    Observable<WalletALiPayResult> payInsuranceAliplay(@Body RequestBody body);

    @POST("ssd-comm/pay/wxpay/cargo/payInvoice")
    Observable<WalletWechatPayResult> ylgjGetWeChatPayDataForFaPiao(@Body RequestBody body);

    @POST("ssd-comm/pay/alipay/cargo/payInvoice")
    Observable<WalletALiPayResult> ylgjGetAliPayDataForFaPiao(@Body RequestBody body);

    /**
     * Bank-card calls return a LianLianPayOrderModel for the card payment step instead of paying
     * directly.
     */
    @POST("pay/fast/api/v1/shoppingBankCardPay")
    Observable<LianLianPayOrderModel> shoppingBankCardPay(@Body RequestBody body);

    /**
     * The Java name differs from the path; the path alone decides which endpoint is hit.
     */
    @POST("pay/fast/api/v1/invoiceTaxBankPay")
    Observable<LianLianPayOrderModel> rsInvoceTaxBankPay(@Body RequestBody body);
}
