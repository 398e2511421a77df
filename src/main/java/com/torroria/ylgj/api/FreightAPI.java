/*
 * Declares the Retrofit service through which the app sends its HTTP requests to the back end for
 * freight orders, cargo listings, wallet and third-party payments, invoices, loans, insurance and
 * messages, and keeps a set of relative endpoint paths as string constants. A Retrofit instance
 * builds the implementation of the interface. Each method then turns its annotations and arguments
 * into one request and returns an RxJava Observable that emits the decoded response. Methods with
 * a fixed path carry it in @GET or @POST, while methods with a @Url parameter take the whole path
 * from the caller when they run. The constants at the end are plain values, and none of the
 * annotations in this file reads them.
 */
package com.torroria.ylgj.api;

import cn.torroria.mall.library.bean.BaseResp;

import com.scx.base.net.ApiModel;
import com.torroria.common.model.goods.GoodsDetailBean;
import com.torroria.common.model.goods.GoodsListResult;
import com.torroria.common.model.invoce.InvoceInfoResult;
import com.torroria.common.model.invoce.InvoceListReq;
import com.torroria.common.model.invoce.InvoceListResult;
import com.torroria.common.model.invoce.SaveInvoInfoReq;
import com.torroria.common.model.invoce.SaveInvoceTaxInfoReq;
import com.torroria.shiporder.model.FreightReq;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.ylgj.android.SafetyInsurance.SafetyInsuranceBody;
import com.torroria.ylgj.android.source.SourceDetailResult;
import com.torroria.ylgj.model.AddGoodsTypeBody;
import com.torroria.ylgj.model.AdvertListResult;
import com.torroria.ylgj.model.AliPaySignatureResult;
import com.torroria.ylgj.model.AlipayBaseUrl;
import com.torroria.ylgj.model.AlipaySignatureRepairbody;
import com.torroria.ylgj.model.AllFeeTypeResult;
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.model.AroundTruckListResult;
import com.torroria.ylgj.model.BankCardBody;
import com.torroria.ylgj.model.BankCardInfo;
import com.torroria.ylgj.model.BankCardListResult;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.CancellationPurseResult;
import com.torroria.ylgj.model.CardholderInformationEchoResult;
import com.torroria.ylgj.model.CarrierLocationResult;
import com.torroria.ylgj.model.CarrierResult;
import com.torroria.ylgj.model.CheckRequirementEditableResult;
import com.torroria.ylgj.model.ChinaPaymentResetPasswordBody;
import com.torroria.ylgj.model.ChoiceHimResult;
import com.torroria.ylgj.model.ComparePasswordBody;
import com.torroria.ylgj.model.DriverToApplyForPayload;
import com.torroria.ylgj.model.Entry;
import com.torroria.ylgj.model.FavoriteTruckListResult;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;
import com.torroria.ylgj.model.FinancialCreditUserMsgBody;
import com.torroria.ylgj.model.FinancialCreditUserMsgPayload;
import com.torroria.ylgj.model.FragmentFinalcialCreditDialogBody;
import com.torroria.ylgj.model.FragmentFinalcialCreditDialogPayload;
import com.torroria.ylgj.model.GetMallWXPaySecretKeyResult;
import com.torroria.ylgj.model.GetPostageModel;
import com.torroria.ylgj.model.GoodsTypeListResult;
import com.torroria.ylgj.model.GoodsTypeListResultNew;
import com.torroria.ylgj.model.HomeFragmentAdvertPayload;
import com.torroria.ylgj.model.HomeHotGoodsPayload;
import com.torroria.ylgj.model.ImAccount;
import com.torroria.ylgj.model.ImAccountState;
import com.torroria.ylgj.model.IndexIcon;
import com.torroria.insurance.model.InsuranceDetailsResult;
import com.torroria.ylgj.model.InsuranceListResult;
import com.torroria.ylgj.model.InvoiceBody;
import com.torroria.publish.model.InvoiceInfo;
import com.torroria.publish.model.InvoiceResult;
import com.torroria.ylgj.model.JoinCarTeamBody;
import com.torroria.ylgj.model.JudgeIfCanDeliveryBody;
import com.torroria.ylgj.model.JudgeIfCanDeliveryPayload;
import com.torroria.ylgj.model.MakeInvoiceBody;
import com.torroria.ylgj.model.MakeInvoiceOrderPayBody;
import com.torroria.ylgj.model.MakeInvoiceOrderPayPayload;
import com.torroria.ylgj.model.ModifyBody;
import com.torroria.ylgj.model.ModifyResult;
import com.torroria.ylgj.model.ModifyUserInfoReq;
import com.torroria.ylgj.model.MyTeamTruckListResult;
import com.torroria.ylgj.model.NewOrderListItemResult;
import com.torroria.ylgj.model.OSSToken;
import com.torroria.ylgj.model.OpreartorListResult;
import com.torroria.ylgj.model.OrderDriverTrack;
import com.torroria.ylgj.model.OrderListResult;
import com.torroria.ylgj.model.OrderListSearchResult;
import com.torroria.ylgj.model.PayAllOrderBody;
import com.torroria.ylgj.model.PayTiedCardToDetermineBody;
import com.torroria.ylgj.model.PayTiedCardToDetermineResult;
import com.torroria.ylgj.model.PaymentDiversityInfo;
import com.torroria.common.model.PublishBody;
import com.torroria.publish.model.PublishResult;
import com.torroria.ylgj.model.PurseToPayResult;
import com.torroria.ylgj.model.RegisterBody;
import com.torroria.ylgj.model.RegisterResult;
import com.torroria.publish.model.RequirementResult;
import com.torroria.ylgj.model.RetryDeliverGoodsBody;
import com.torroria.ylgj.model.RetryDeliverGoodsResult;
import com.torroria.ylgj.model.SaveFinancialCreditMseeageBody;
import com.torroria.ylgj.model.SearchDriverPayload;
import com.torroria.ylgj.model.SearchUserFromPhoneResult;
import com.torroria.ylgj.model.ShipperDataResult;
import com.torroria.ylgj.model.SmsVerificationCodeBody;
import com.torroria.ylgj.model.SmsVerificationCodeInfo;
import com.torroria.ylgj.model.SourceListSearchResult;
import com.torroria.ylgj.model.SubmitBidResult;
import com.torroria.ylgj.model.ThirdPartyConfirmPayAllOrderBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayFirstPartBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayInsuranceBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayLaterBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayLeftPartBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderResult;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartResult;
import com.torroria.ylgj.model.ThirdPartyPayInstanceConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayInstanceOnlyResult;
import com.torroria.ylgj.model.ThirdPartyPayInsuranceOnlyGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayLaterGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterResult;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartResult;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardBody;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardListBody;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardListResult;
import com.torroria.ylgj.model.ThirdPartyPaymentBoundBankCardResult;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeResult;
import com.torroria.ylgj.model.ThirdPartyPaymentCheckoutWalletPasswordBody;
import com.torroria.ylgj.model.ThirdPartyPaymentCheckoutWalletPasswordResult;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmChargeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmChargeResult;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmPayOrderBody;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmPayOrderResult;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeResult;
import com.torroria.ylgj.model.ThirdPartyPaymentSetWalletPasswordBody;
import com.torroria.ylgj.model.ThirdPartyPaymentSetWalletPasswordResult;
import com.torroria.ylgj.model.UpgradeData;
import com.torroria.ylgj.model.UploadPicBody;
import com.torroria.ylgj.model.UserAccountPasswordBody;
import com.torroria.ylgj.model.UserPayPasswordStatusBody;
import com.torroria.ylgj.model.UserPayPasswordStatusResult;
import com.torroria.ylgj.model.WXPayBaseUrl;
import com.torroria.ylgj.model.WXPayReq;
import com.torroria.ylgj.model.WXPayReqRepairBody;
import com.torroria.ylgj.model.WalleWithDrawalModle;
import com.torroria.ylgj.model.WalletALiPayBody;
import com.torroria.ylgj.model.WalletALiPayResult;
import com.torroria.ylgj.model.WalletDetailsBody;
import com.torroria.ylgj.model.WalletDetailsResult;
import com.torroria.ylgj.model.WalletInformationResult;
import com.torroria.ylgj.model.WalletPayAllOrderBody;
import com.torroria.ylgj.model.WalletPayFirstPartBody;
import com.torroria.ylgj.model.WalletPayInsuranceOnlyBody;
import com.torroria.ylgj.model.WalletPayLaterBody;
import com.torroria.ylgj.model.WalletPayLeftPartBody;
import com.torroria.ylgj.model.WalletResetPasswordsBody;
import com.torroria.ylgj.model.WalletResetPasswordsCheckoutBody;
import com.torroria.ylgj.model.WalletResetPasswordsCheckoutResult;
import com.torroria.ylgj.model.WalletResetPasswordsResult;
import com.torroria.ylgj.model.WalletWechatPayBody;
import com.torroria.ylgj.model.WalletWechatPayResult;
import com.torroria.ylgj.model.WithdrawResult;
import com.torroria.ylgj.model.applybalance.ApplyBalanceQuery;
import com.torroria.ylgj.model.applybalance.ApplyQuery;
import com.torroria.ylgj.model.applybalance.EnablePublishData;
import com.torroria.ylgj.model.applybalance.EnablePublishQuery;
import com.torroria.ylgj.model.applybalance.UserApplySettles;
import com.torroria.ylgj.model.attention.AttentionReq;
import com.torroria.ylgj.model.auth.UserAuthInfoBean;
import com.torroria.ylgj.model.driver.DriverInfoReq;
import com.torroria.ylgj.model.driver.DriverResult;
import com.torroria.ylgj.model.feedBack.FeedBackReq;
import com.torroria.ylgj.model.feedBack.FeedBackResult;
import com.torroria.ylgj.model.getApplicationStateBody;
import com.torroria.ylgj.model.getApplicationStatePayload;
import com.torroria.ylgj.model.message.MsgDetailResult;
import com.torroria.ylgj.model.message.MsgReq;
import com.torroria.ylgj.model.message.MsgResult;
import com.torroria.ylgj.model.order.ApplyBalanceData;
import com.torroria.ylgj.model.order.comment.CommentListResult;
import com.torroria.ylgj.model.order.comment.CommentReq;
import com.torroria.ylgj.model.restruct.HorseLampResult;
import com.torroria.ylgj.model.restruct.MessageCountBean;
import com.torroria.ylgj.model.restruct.source.SourceListReq;
import com.torroria.ylgj.model.restruct.source.SourceListResult;
import com.torroria.ylgj.model.user.UserInfoResultBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface FreightAPI {

    //提现工具复写调取微信支付功能
    @POST
    Observable<WXPayReq> getWXPayReqRepair(@Url String url, @Body WXPayReqRepairBody bod);
    //提现工具复写调取支付宝支付功能api
    @POST
    Observable<AliPaySignatureResult> getAlipaySignatureRepair(@Url String url, @Body AlipaySignatureRepairbody body);

    //我的钱包支付宝支付
    @POST
    Observable<WalletALiPayResult> walletALiPay(@Url String url, @Body WalletALiPayBody body);
    //我的钱包微信支付
    @POST
    Observable<WalletWechatPayResult> walletWechatPay(@Url String url, @Body WalletWechatPayBody body);
    //我的钱包出账提现
    @POST
    Observable<WithdrawResult> theWalletWithdrawal(@Body WalleWithDrawalModle body, @Url String url);
    //用户账号支付接口 单独支付保险费
    @POST
    Observable<PurseToPayResult> walletPayInsuranceOnly(@Body WalletPayInsuranceOnlyBody body, @Url String url);
    //用户账号支付接口 支付剩余订金
    @POST
    Observable<PurseToPayResult> walletPayLeftPart(@Body WalletPayLeftPartBody body, @Url String url);
    //用户账号支付接口 支付全部费用
    @POST
    Observable<PurseToPayResult> walletPayAllOrder(@Body WalletPayAllOrderBody body, @Url String url);
    //用户账号支付接口 支付尾款
    @POST
    Observable<PurseToPayResult> walletPayLater(@Body WalletPayLaterBody body, @Url String url);
    //用户账号支付接口 支付首笔订金
    @POST
    Observable<PurseToPayResult> walletPayFirstPart(@Body WalletPayFirstPartBody body, @Url String url);
    //查询订单支付结果
    @POST
    Observable<PayTiedCardToDetermineResult> tiedCardToDetermine(@Body PayTiedCardToDetermineBody body, @Url String url);
    //重置钱包密码验证
    @POST("wallet/checkBankCardId")
    Observable<WalletResetPasswordsCheckoutResult> walletResetPasswordsCheckout(@Body WalletResetPasswordsCheckoutBody body);
    //重置钱包密码
    @POST("wallet/updatePayPassword")
    Observable<WalletResetPasswordsResult> walletResetPasswords(@Body WalletResetPasswordsBody body);
    //校验密码并注销钱包
    @POST("wallet/checkPasswordReSetWallet")
    Observable<SubmitBidResult> verifyThePasswordAndLogOut(@Body UserAccountPasswordBody body);
    //获取用户钱包信息接口
    @GET("wallet/checkWalletGetWalletInfo")
    Observable<WalletInformationResult> getWalletInformation(@Query("userId") String userId);
    //校验钱包密码接口
    @POST("wallet/checkPassword")
    Observable<SubmitBidResult> getPasswordIsRight(@Body ComparePasswordBody body);
    //获取授信借款用户提交的资料
    @POST("fbz/loan/getApplicantInfoById")
    Observable<FinancialCreditUserMsgPayload> getUserMessage(@Body FinancialCreditUserMsgBody body);
    //获取贷款机构列表信息接口
    @POST("loan/getAllLoanOrgForPage")
    Observable<FragmentFinalcialCreditDialogPayload> getBankList(@Body FragmentFinalcialCreditDialogBody body);
    //储户姓名回显接口
    @GET("wallet/getUserBankInfo")
    Observable<CardholderInformationEchoResult> getWalletInfogetCardholderInformationEchormation(@Query("userId") String userId);
    //查询钱包是否设置支付密码
    @POST
    Observable<UserPayPasswordStatusResult> getUserPayPasswordStatus(@Body UserPayPasswordStatusBody body, @Url String url);
    //查询签约信息
    @POST
    Observable<ThirdPartyPaymentBoundBankCardResult> getThirdPartyPaymentBoundBankCard(@Body ThirdPartyPaymentBankCardBody body, @Url String url);
    //用户设置钱包密码
    @POST
    Observable<ThirdPartyPaymentSetWalletPasswordResult> thirdPartyPaymentSetWalletPassword(@Body ThirdPartyPaymentSetWalletPasswordBody body, @Url String url);
    //校验代付密码
    @POST
    Observable<ThirdPartyPaymentCheckoutWalletPasswordResult> thirdPartyPaymentCheckoutWalletPassword(@Body ThirdPartyPaymentCheckoutWalletPasswordBody body, @Url String url);
    //第三方账号查询
    @POST
    Observable<ThirdPartyPaymentBankCardListResult> getThirdPartyPaymentBankCardList(@Body ThirdPartyPaymentBankCardListBody body, @Url String url);
    //订单支付发送短信验证码
    @POST
    Observable<ThirdPartyPaymentPayOrderGetCodeResult> thirdPartyPaymentPayOrderGetCode(@Body ThirdPartyPaymentPayOrderGetCodeBody body, @Url String url);
    //快捷业务系统充值-发送短信验证码
    @POST
    Observable<ThirdPartyPaymentChargeGetCodeResult> thirdPartyPaymentChargeGetCode(@Body ThirdPartyPaymentChargeGetCodeBody body, @Url String url);
    //订单支付确认接口
    @POST
    Observable<ThirdPartyPaymentConfirmPayOrderResult> thirdPartyPaymentConfirmPayOrder(@Body ThirdPartyPaymentConfirmPayOrderBody body, @Url String url);
    //快捷业务系统充值-短信验证码充值
    @POST
    Observable<ThirdPartyPaymentConfirmChargeResult> thirdPartyPaymentConfirmCharge(@Body ThirdPartyPaymentConfirmChargeBody body, @Url String url);
    //第三方支付账号支付接口 单独支付保险费
    @POST
    Observable<ThirdPartyPayInstanceOnlyResult> thirdPartyPayInsuranceOnlyGetCode(@Body ThirdPartyPayInsuranceOnlyGetCodeBody body, @Url String url);
    //第三方支付账号支付接口 支付剩余订金
    @POST
    Observable<ThirdPartyPayLeftPartResult> thirdPartyPayLeftPartGetCode(@Body ThirdPartyPayLeftPartGetCodeBody body, @Url String url);
    //第三方支付账号支付接口 支付全部费用
    @POST
    Observable<ThirdPartyPayAllOrderResult> thirdPartyPayAllOrderGetCode(@Body ThirdPartyPayAllOrderGetCodeBody body, @Url String url);
    //第三方支付账号支付接口 支付首笔订金
    @POST
    Observable<ThirdPartyPayFirstPartResult> thirdPartyPayFirstPartGetCode(@Body ThirdPartyPayFirstPartGetCodeBody body, @Url String url);
    //第三方支付账号支付接口 支付尾款
    @POST
    Observable<ThirdPartyPayLaterResult> thirdPartyPayLaterGetCode(@Body ThirdPartyPayLaterGetCodeBody body, @Url String url);
    //第三方支付账号支付接口 支付尾款确认
    @POST
    Observable<ThirdPartyPayLaterConfirmResult> thirdPartyPayLaterConfirmCharge(@Body ThirdPartyConfirmPayLaterBody body, @Url String url);
    //第三方支付账号支付接口 单独支付保险费确认
    @POST
    Observable<ThirdPartyPayInstanceConfirmResult> thirdPartyPayInsuranceConfirmCharge(@Body ThirdPartyConfirmPayInsuranceBody body, @Url String url);
    //第三方支付账号支付接口 支付剩余订金确认
    @POST
    Observable<ThirdPartyPayLeftPartConfirmResult> thirdPartyPayLeftPartConfirmCharge(@Body ThirdPartyConfirmPayLeftPartBody body, @Url String url);
    //第三方支付账号支付接口 支付全部费用确认
    @POST
    Observable<ThirdPartyPayAllOrderConfirmResult> thirdPartyPayAllOrderConfirmCharge(@Body ThirdPartyConfirmPayAllOrderBody body, @Url String url);
    //第三方支付账号支付接口 支付首笔订金确认
    @POST
    Observable<ThirdPartyPayFirstPartConfirmResult> thirdPartyPayFirstPartConfirmCharge(@Body ThirdPartyConfirmPayFirstPartBody body, @Url String url);
    //查询保单信息接口
    @GET("insure/queryPaInsure")
    Observable<InsuranceListResult> getInsuranceList(@Query("userId") String userId, @Query("pageNo") int pageNo,
                                                     @Query("pageSize") int pageSize, @Query("state") int state);
    //查询可开票订单
    @POST("fbz/invoice/getOpenInvoiceOrderInfo")
    Observable<InvoceListResult> getInvoceList(@Body InvoceListReq invoceListReq);
    //查询发票信息
    @GET("fbz/invoice/getInvoiceInfo")
    Observable<InvoceInfoResult> getInvoceInfoResult(@Query("fbzId")String fbzId);
    //保存发票税务信息
    @POST("fbz/invoice/saveInvoiceTaxesInfo")
    Observable<ApiResponResult> saveInvoceTaxInfo(@Body SaveInvoceTaxInfoReq saveInvoceTaxInfoReq);
    //保存发票基础信息
    @POST("fbz/invoice/saveBaseinfoInvoice")
    Observable<ApiResponResult> saveInvoceBaseInfo(@Body SaveInvoInfoReq saveInvoInfoReq);
    //查询开票纪录
    @POST("fbz/invoice/getInvoiceLogInfo")
    Observable<InvoceListResult> getInvoceHasList(@Body InvoceListReq invoceListReq);
    //查询消息数量
    @GET("order/sysMessage/getUnreadMessageCount")
    Observable<MessageCountBean> findMsgNumber(@Query("userId") String userId);
    //消息详情
    @GET("fbz/sysMessage/getMessageDetail")
    Observable<MsgDetailResult> rMsgDetail(@Query("id") String id);
    //删除消息
    @GET("fbz/sysMessage/deleteMessage")
    Observable<ApiResponResult> deletMsg(@Query("id") String id);
    //更新消息
    @GET("fbz/sysMessage/updateMessage")
    Observable<ApiResponResult> readUpdateMsg(@Query("id") String id);
    //更新全部消息
    @GET("order/sysMessage/updateAllMessage")
    Observable<BaseResp> updateAllMessage(@Query("userId") String userId);

    //订单运输轨迹
    @GET("order/orderFreight/getGpsTrack")
    Observable<OrderDriverTrack> getOrderDriverTrack(@Query("freightNum") String freightNum);

    //添加银行卡并实名认证
    @POST("wallet/addBankCarAndCheckIdentity")
    Observable<BankCardInfo> addBankCard(@Body BankCardBody addBankCardBody);
    //第一张支付银行卡设置支付密码并自动添加
    @POST("wallet/setPayPasswordAddFirstBankCard")
    Observable<BankCardInfo> setFirstBankPassword(@Body BankCardBody bankCardBody);
    //替换实名认证信息
    @POST("wallet/reSetPayPasswordAddFirstBankCard")
    Observable<SubmitBidResult> replaceTheRealName(@Body BankCardBody addBankCardBody);
    //修改钱包密码
    @POST("pay/wallet/api/v1/updatePayPassword")
    Observable<BaseResp> editPayPassword(@Body RequestBody requestBody);
    //获取银行卡列表
    @GET("wallet/getBankCardList")
    Observable<BankCardListResult> getBankCardList(@Query("userId") String userId);

    //获取个人信息
    @GET("fbz/fbzInfo/v1/getBaseInfo")
    Observable<ResponseBody> findPersonalInfo(@Query("fbzId") String userId);

    //实名鉴权
    @POST
    Observable<ResponseBody> cardIdOCR(@Body RequestBody body, @Url String url);

    //司机身份证正反面OCR
    @POST("fbz/user/cyz/baseInfoOcr")
    Observable<ResponseBody> baseInfoOcr(@Body RequestBody body);

    //添加团队成员
    @GET("fbz/fbzOperator/insertOperator")
    Observable<BaseResp> addOpterator(@Query("fbzId") String fbzId, @Query("optUserId") String optUserId);
    //删除团队成员
    @GET("fbz/fbzOperator/deleteOperator")
    Observable<BaseResp> deleteOpteror(@Query("optUserId") String optUserId);
    //获取团队运营者
    @GET("fbz/fbzOperator/findFbzOptList")
    Observable<OpreartorListResult> getOpreatorList(@Query("fbzId") String fbzId, @Query("tel") String tel);
    //运营者点击货主获取基础信息接口
    @GET("fbz/fbzOperator/findOptFbzInfo")
    Observable<ShipperDataResult> getShippers(@Query("optUserId") String optUserId);

    //收藏司机
    @POST("ylh-api/follow/follow")
    Observable<ApiModel> setCollectDriver(@Body RequestBody fbzId);

    //货主收藏司机
    @GET("fbz/follow/v1/attention")
    Observable<ApiModel> collectCyzDriver(@Query("attentionId") String attentionId, @Query("followed") String followed,
                                          @Query("appType") String appType, @Query("state") String state);

    //个人申请运力服务提现
    @GET("fbz/settle/applySettle")
    Observable<ApiResponResult> senderApplayBalance(@Query("userId") String userId, @Query("settleType") String settleType);

    //个人地址查询
    @GET("user/cyz/getAddress")
    Observable<CarrierLocationResult> getCarrierLocation(@Query("id") String id);

    //系统消息获取
    @POST("fbz/sysMessage/getMessages")
    Observable<MsgResult> rGetMsgInfo(@Body MsgReq taskType);

    //获取个人认证信息
    @GET("fbz/fbzInfo/v1/queryApproveInfo")
    Observable<UserAuthInfoBean> rGetPersonAuthInfo(@Query("fbzId") String userId);

    //获取邮费
    @GET("invoice/getPostage")
    Observable<GetPostageModel> getPostage();

    //提交发票信息
    @POST("user/fbz/submitInvoice")
    Observable<Entry> submitInvoice(@Body InvoiceBody body);

    //获取税率列表
    @GET("system/code/getTaxRateList")
    Observable<InvoiceInfo> getInvoiceInfo();

    //查询发票信息
    @GET("user/fbz/getInvoice")
    Observable<InvoiceResult> getInvoice(@Query("fbzId") String fbzId);

    //保存发票信息
    @POST("user/fbz/saveSupplementInvoiceInfo")
    Observable<Entry> saveMakeInvoiceData(@Body MakeInvoiceBody body);

    //【代开票】提交代开发票申请
    @POST("user/fbz/saveDzReqInvoiceInfo")
    Observable<Entry> dzGoodsBatchApplyInvoice(@Body MakeInvoiceBody body);

    //普通货源【代开票】发票信息保存
    @POST("user/fbz/saveBatchSupplementInvoiceInfo")
    Observable<Entry> normalGoodsBatchApplyInvoice(@Body MakeInvoiceBody body);

    //版本管理
    @GET("ylh-api/ver/getVersionInfoHistory")
    Observable<UpgradeData> getUpgrade(@QueryMap HashMap<String, Object> fields);

    //统计税金贷或信用卡申请
    @FormUrlEncoded
    @POST("statistics/savetaxloanorapplycreditcard")
    Observable<Object> countSjdXyk(@FieldMap HashMap<String, String> fields);

    //待支付订单列表
    @GET("order/fbz/waitForPayOrder")
    Observable<NewOrderListItemResult> getWaitPayOrderList(@Query("fbzId") String fbzId, @Query("page") int page, @Query("rows") int rows);

    //判断我能不能发货
    @POST("user/fbz/isDeliverGoods")
    Observable<JudgeIfCanDeliveryPayload> judgeIfCanDelivery(@Body JudgeIfCanDeliveryBody body);

    //查询是否可以发布货源
    @POST("settle/checkEnablePublish")
    Observable<EnablePublishData> checkEnablePublish(@Body EnablePublishQuery q);

    //选择承运人
    @GET("order/fbz/chooseCyz")
    Observable<ChoiceHimResult> choiceHim(@Query("bidId") String bidId);

    //修改货源状态
    @GET("order/orderRequirement/takeOffReq")
    Observable<ApiResponResult> updateGoodStatus(@Query("requirmentNum") String requirmentNum, @Query("state") String state);

    //常发货源列表
    @GET("order/orderRequirement/queryOrderListOftenReq")
    Observable<GoodsListResult> getGoodsOftenData(@Query("fbzId") String fbzId, @Query("pageSize") String pageSize, @Query("pageNum") String pageNum);

    //货源列表
    @GET("order/orderRequirement/queryOrderList")
    Observable<GoodsListResult> getGoodsList(@Query("fbzId") String fbzId, @Query("pageSize") String pageSize, @Query("pageNum") String pageNum, @Query("state") String state);

    //货源列表查询
    @POST("order/orderRequirement/queryReqList")
    Observable<SourceListResult> getGoodsSourceList(@Body SourceListReq body);

    //获取消息数量
    @GET("message/fbz/getMessageCount")
    Observable<ResponseBody> getMessageCount(@QueryMap Map<String, String> params);

    //搜索货源
    @GET("requirement/fbzReqList")
    Observable<SourceListSearchResult> sourceListSearch(@Query("fbzId") String fbzId, @Query("page") int page, @Query("rows") int rows, @Query("searchStr") String searchStr);

    //货主首页订单列表
    @GET("requirement/fbzReqList")
    Observable<OrderListResult> getOrderList(@Query("fbzId") String fbzId, @Query("page") int page, @Query("rows") int rows);

    //查询货主快捷发布的货源是否能被修改
    @GET("requirement/checkReqEdit")
    Observable<CheckRequirementEditableResult> checkRequirementEditable(@Query("reqId") String reqId, @Query("fbzId") String fbzId);

    //发布信息
    @POST("requirement/publishReq")
    Observable<PublishResult> publishRequirement(@Body PublishBody body);

    //获取货物类型列表
    @GET("user/fbz/goodstype/get")
    Observable<GoodsTypeListResult> getGoodsTypeList(@Query("fbzId") String fbzId);

    //货主修改货源订单信息
    @POST("requirement/modifyReq")
    Observable<ModifyResult> modifyRequirement(@Body ModifyBody body);

    //货主快捷发布货源信息
    @POST("requirement/publishReqMsg")
    Observable<PublishResult> publishRequirementMessage(@Body ModifyBody body);

    //获取货源详情
    @GET("requirement/fbz/getReq")
    Observable<RequirementResult> getRequirement(@Query("reqId") String reqId);

    //删除货物类型
    @GET("user/fbz/goodstype/del")
    Observable<Entry> deleteGoodsType(@Query("id") String id);

    //获取常用联系人
    @GET("user/cyz/getTelUser")
    Observable<SearchDriverPayload> getRecentContactsList(@Query("fbzId") String fbzId, @Query("tel") String tel);

    //上传图片
    @POST("requirement/uploadPic")
    Observable<Entry> uploadPic(@Body UploadPicBody body);

    //分页查询车队中带车车主列表
    @GET("fleet/fbz/myFleet")
    Observable<MyTeamTruckListResult> getMyTeamTruckList(@Query("page") int page, @Query("rows") int rows, @Query("fbzId") String fbzId, @Query("city") String city, @Query("startAddress") String startAddress, @Query("arriveAddress") String arriveAddress, @Query("startdistrict") String startdistrict, @Query("arrivedistrict") String arrivedistrict, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("carType") String carType, @Query("carLength") String carLength, @Query("line") String line, @Query("useFilter") String useFilter);

    //自定义可选为货款类型
    @POST("user/fbz/goodstype/add")
    Observable<Entry> addGoodsType(@Body AddGoodsTypeBody body);

    //保险签约发生获取回调和保费信息
    @POST
    Observable<SubmitBidResult> getSafetyInsurance(@Body SafetyInsuranceBody body, @Url String url);

    //查询当前订单费用列表
    @POST("order/orderFreight/fbzQueryFreightList")
    Observable<FreightResultBean> getFreightResult(@Body FreightReq body);

    //用户申请订单扣款
    @GET("order/fbz/orderDepreciationApply")
    Observable<GoodsTypeListResult> orderBuckleLoss(@Query("fbzId") String fbzId, @Query("orderNo") String orderNo, @Query("amount") double amount, @Query("reason") String reason);

    //用户申请订单扣款
    @GET("order/fbz/deduction")
    Observable<GoodsTypeListResultNew> orderBuckleLossNew(@Query("orderNo") String orderNo, @Query("amount") double amount, @Query("reason") String reason);

    //搜索订单报价信息
    @GET("order/fbz/fbzBidInformation")
    Observable<OrderListSearchResult> orderListSearch(@Query("fbzId") String fbzId, @Query("page") int page, @Query("rows") int rows, @Query("searchStr") String searchStr);

    //提交意见反馈
    @POST("fbz/userFeedback/v1/feedBack")
    Observable<FeedBackResult> feedBackMsg(@Body FeedBackReq req);

    //按城市查询附近车辆
    @POST("cyz/cyz/queryCarListByCity")
    Observable<DriverResult> getNearCarByCity(@Body DriverInfoReq body);

    //获取货源详情
    @GET("requirement/cyzReqDetail")
    Observable<SourceDetailResult> getSourceDetail(@Query("reqId") String reqId, @Query("cyzId") String busId);

    //获取猜您想要（已经上架的列表）
    @GET
    Observable<HomeHotGoodsPayload> getHotGoodsList(@Url String url);

    //查询当前定位附近的车
    @GET("user/cyz/getCarByCityNew")
    Observable<AroundTruckListResult> getAroundTruckList(@Query("page") int page, @Query("rows") int rows, @Query("fbzId") String fbzId, @Query("city") String city, @Query("startAddress") String startAddress, @Query("arriveAddress") String arriveAddress, @Query("startdistrict") String startdistrict, @Query("arrivedistrict") String arrivedistrict, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("carType") String carType, @Query("carLength") String carLength, @Query("label") String label, @Query("useFilter") int useFilter);

    //获取用户基础信息
    @GET("fbz/fbzInfo/v1/getBaseInfo")
    Observable<UserInfoResultBean> getUserinfo(@Query("fbzId") String fbzId);

    //获取广告
    @GET("ylhmall/advertise/getAdvertisement")
    Observable<AdvertListResult> getBanner(@Query("type") int type, @Query("appType") int appType, @Query("areaId") String areaId, @Query("queryCnt") int queryCnt);

    /**
     * 获取短信验证码接口
     */
    @POST
    Observable<SmsVerificationCodeInfo> getSMSVerificationCode(@Body SmsVerificationCodeBody body, @Url String url);

    //申请结算方式
    @POST("settle/applySettleType")
    Observable<Object> applyBalance(@Body ApplyQuery query);

    //评价订单
    @POST("order/comment/v1/comment")
    Observable<Object> commentOrder(@Body CommentReq req);

    //企业信息OCR
    @POST
    Observable<ResponseBody> companyOCR(@Body RequestBody body, @Url String url);

    //编辑IM账号状态
    @GET("fbz/mallIm/editImAccountState")
    Observable<ImAccountState> editImAccountState(@Query("userId") String userId, @Query("state") Integer state);

    //钱包充值
    @POST("pay/wallet/api/v1/financeTopUpWallet")
    Observable<BaseResp> financeCharge(@Body RequestBody requestBody);

    //获取支付宝支付地址
    @GET("system/code/truckAliPay")
    Observable<AlipayBaseUrl> getAlipayBaseUrl();

    //获取支付宝签名
    @GET
    Observable<AliPaySignatureResult> getAlipaySignature(@Url String url, @Query("orderId") String orderId, @Query("fbzId") String fbzId);

    //获取订单全部费用
    @POST
    Observable<AllFeeTypeResult> getAllFee(@Body PayAllOrderBody body, @Url String url);

    //获取授信申请状态
    @POST("loan/getIfCanApply")
    Observable<getApplicationStatePayload> getApplicationState(@Body getApplicationStateBody body);

    //获取结算申请数据
    @GET("fbz/settle/getApplySettles")
    Observable<ApplyBalanceData> getApplyBalanceData(@Query("userId") String userId, @Query("appSettleType") String appSettleType);

    //获取关注的司机列表
    @POST("fbz/follow/v1/queryCyzList")
    Observable<DriverResult> getAttionData(@Body AttentionReq req);

    //是否展示中金支付或保险功能
    @GET("system/code/getCargoFunctionVisible")
    Observable<CPCNorInsuranceIsShowResult> getCPCNorInsuranceIsShow();

    //实名认证回显
    @GET("wallet/getChangeIdCardInfo")
    Observable<CancellationPurseResult> getCancellationPurse(@Query("userId") String userId);

    //获取承运人详情
    @GET("user/cyz/detailInfo")
    Observable<CarrierResult> getCarrier(@Query("fbzId") String fbzId, @Query("cyzId") String cyzId);

    //钱包密码重置校验
    @POST
    Observable<SmsVerificationCodeInfo> getChinaPaymentResetPassword(@Body ChinaPaymentResetPasswordBody body, @Url String url);

    //获取评价列表
    @GET("order/comment/v1/evaluationManage")
    Observable<CommentListResult> getCommentList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("appType") String appType, @Query("userId") String userId, @Query("evaluateType") String evaluateType);

    //处理司机申请
    @GET("fleet/auditingCyz")
    Observable<DriverToApplyForPayload> getDealDriverApply(@Query("cyzId") String cyzId, @Query("fbzId") String fbzId, @Query("agree") int agree, @Query("sponsor") int sponsor);

    //获取司机申请列表
    @GET("fleet/fbz/myConveyCyz")
    Observable<DriverToApplyForPayload> getDriverToApplyList(@Query("fbzId") String fbzId, @Query("page") String page, @Query("rows") String rows);

    //获取收藏车辆列表
    @GET("follow/fbz/followList")
    Observable<FavoriteTruckListResult> getFavoriteTruckList(@Query("page") int page, @Query("rows") int rows, @Query("fbzId") String fbzId, @Query("city") String city, @Query("startAddress") String startAddress, @Query("arriveAddress") String arriveAddress, @Query("startdistrict") String startdistrict, @Query("arrivedistrict") String arrivedistrict, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("carType") String carType, @Query("carLength") String carLength, @Query("line") String line, @Query("useFilter") String useFilter);

    //获取贷款产品列表
    @POST("fbz/loan/getLoanProductByConditionInfo")
    Observable<FinancialCreditListPayload> getFinancialCreditList(@Body FinancialCreditListBody body);

    //获取首页热门商品
    @GET
    Observable<HomeHotGoodsPayload> getFirstPageHotGoodsList(@Url String url);

    //获取跑马灯信息
    @GET("order/fbzMarquee/news")
    Observable<HorseLampResult> getHorseListInfo();

    //获取IM账号
    @GET("fbz/mallIm/getImAccount")
    Observable<ImAccount> getImAccount(@Query("userId") String userId, @Query("appType") Integer appType);

    //获取APP首页icon链接
    @GET("system/icon/getIndexIcon")
    Observable<IndexIcon> getIndexIcon(@Query("appType") String appType);

    //获取保单详情
    @GET("insure/paInsureDetail")
    Observable<InsuranceDetailsResult> getInsuranceDetails(@Query("id") String id, @Query("type") String type);

    //获取开票支付金额
    @POST
    Observable<MakeInvoiceOrderPayPayload> getMakeInvoiceMoney(@Url String url, @Body MakeInvoiceOrderPayBody body);

    //获取商城广告列表
    @GET
    Observable<HomeFragmentAdvertPayload> getMallAdvertList(@Url String url, @Query("type") int type, @Query("appType") int appType);

    //获取商城微信支付参数
    @GET
    Observable<GetMallWXPaySecretKeyResult> getMallWXPaySecretKey(@Url String url, @Query("isMJ") String isMJ, @Query("orderNo") String orderNo, @Query("appType") int appType);

    //全部订单列表
    @GET("order/fbz/allOrder")
    Observable<NewOrderListItemResult> getNewAllOrderList(@Query("fbzId") String fbzId, @Query("page") int page, @Query("rows") int rows);

    //执行中订单列表
    @GET("order/fbz/executeOrder")
    Observable<NewOrderListItemResult> getNewRunOrderList(@Query("fbzId") String fbzId, @Query("page") int page, @Query("rows") int rows);

    //获取OSS令牌
    @GET("app/token/getToken")
    Observable<OSSToken> getOSSToken();

    //获取货源订单详情
    @GET("order/orderRequirement/queryRequirementDetail")
    Observable<GoodsDetailBean> getOrderDetail(@Query("requirementNum") String requirementNum, @Query("userId") String userId, @Query("userType") String userType);

    //获取支付方式
    @GET("system/code/getPayType")
    Observable<PaymentDiversityInfo> getPaymentDiversity();

    //重置密码
    @POST
    Observable<SmsVerificationCodeInfo> getResetPassword(@Body ChinaPaymentResetPasswordBody body, @Url String url);

    //根据手机号查询用户
    @GET("fbz/fbzInfo/v1/getListUser")
    Observable<SearchUserFromPhoneResult> getUserFormPhone(@Query("phone") String phone);

    //获取用户可申请返费列表
    @POST("settle/getUserApplySettles")
    Observable<UserApplySettles> getUserApplySettles(@Body ApplyBalanceQuery query);

    //获取验证码
    @POST("fbz/fbzInfo/v1/vcode")
    Observable<VeriCodeResult> getVriyCode(@Body RequestBody body);

    //获取微信支付地址
    @GET("system/code/trunkWxPay")
    Observable<WXPayBaseUrl> getWXPayBaseUrl();

    //获取微信支付参数
    @GET
    Observable<WXPayReq> getWXPayReq(@Url String url, @Query("orderId") String orderId, @Query("fbzId") String fbzId);

    //钱包账单明细
    @POST("walletDetail/getWalletBill")
    Observable<WalletDetailsResult> getWalletDetailsList(@Body WalletDetailsBody body);

    //加入车队
    @POST("fleet/joinFleet")
    Observable<Entry> joinCarTeam(@Body JoinCarTeamBody body);

    //登录
    @POST("login/login")
    Observable<RegisterResult> logIn(@Body RegisterBody body);

    //修改用户基础信息
    @POST("fbz/fbzInfo/v1/modifyBaseInfo")
    Observable<ApiResponResult> modifyUserInfo(@Body ModifyUserInfoReq req);

    //一键登录
    @GET("fbz/fbzInfo/v1/oneKeyLogin")
    Observable<OneKeyLoginResult> oneKeyLogin(@Query("token") String token, @Query("appType") String appType, @Query("mobileCode") String mobileCode);

    //重新发货
    @POST("requirement/fbz/updateReq")
    Observable<RetryDeliverGoodsResult> retryDeliverGoods(@Body RetryDeliverGoodsBody body);

    //保存贷款信息
    @POST("fbz/loan/saveLoanApplicationInfo")
    Observable<Entry> saveFinancialCreditMseeage(@Body SaveFinancialCreditMseeageBody body);

    //钱包支付
    @POST
    Observable<PurseToPayResult> thePurseToPay(@Body WalleWithDrawalModle body, @Url String url);

    String banner = "ylhmall/advertise/getAdvertisement";
    /**
     * Ends in .html, so resolving it against the base URL gives a page location rather than an
     * endpoint whose body maps onto one of the model classes above.
     */
    String tax_credit = "ylh-api/page/taxesLoan.html";
    /**
     * Like tax_credit, this is a relative page path. It resolves against whatever base is
     * prepended, so it needs a base that ends in a slash.
     */
    String transport_addr = "ylh-api/page/transport.html";//货源详情运输轨迹网页版本
    String APPLY_BALANCE_URL = "settle/getApplySettles";
    /**
     * Same path as getInsuranceList, which sends userId, pageNo, pageSize and state as query
     * parameters. The three ints are always present; for example, page 1 of size 20 in state 0
     * adds pageNo=1&pageSize=20&state=0.
     */
    String GET_INSURANCE_LIST_NEW = "insure/queryPaInsure";
    String IM_LOGIN_GET_IMACCOUNT = "login/getImAccount";
    //编辑IM账号状态
    String IM_LOGIN_EDIT_IMACCOUNTSTATE = "login/editImAccountState";
    String GET_ALIPAY_BASE_URL = "system/code/truckAliPay";
    /**
     * Same path as getCarrierLocation, whose only argument is the id query parameter; a null id
     * omits the parameter instead of sending an empty value.
     */
    String GET_CARRIER_LOCATION = "user/cyz/getAddress";

    /**
     * Same path as getWaitPayOrderList. There page and rows are ints and always sent, while fbzId
     * is left out when null.
     */
    String WAIT_PAY_URL = "order/fbz/waitForPayOrder";
    /**
     * Same path as getPostage, a parameterless GET that decodes into GetPostageModel.
     */
    String GET_POSTAGE = "invoice/getPostage";
    /**
     * Path of getNewRunOrderList. It shares the fbzId, page and rows shape and the
     * NewOrderListItemResult type with the all-orders and wait-for-pay lists.
     */
    String NEW_ORDER_LIST_RUN = "order/fbz/executeOrder";
    /**
     * Path of getRequirement, which sends reqId as a query. getSourceDetail reads a different path
     * with a cyzId as well.
     */
    String GET_REQUIREMENT = "requirement/fbz/getReq";
    /**
     * Path of getNewAllOrderList. Only the path separates it from the executing-order list,
     * because both decode into NewOrderListItemResult.
     */
    String NEW_ORDER_LIST_ALL = "order/fbz/allOrder";
    /**
     * Path of getOSSToken, a parameterless GET that returns an OSSToken.
     */
    String GET_OSS_TOKEN = "app/token/getToken";
    /**
     * Path of getOrderList, and also of sourceListSearch, which adds searchStr. Both are
     * compile-time constant strings, so GET_ORDER_LIST == SUPPLY_GOODS_LIST_SEARCH is true, since
     * equal literals are interned to one object.
     */
    String GET_ORDER_LIST = "requirement/fbzReqList";
    /**
     * Path of orderListSearch, which sends fbzId, page, rows and searchStr. The search text is
     * percent-encoded into the query, and a null searchStr drops that parameter.
     */
    String ORDER_LIST_SEARCH = "order/fbz/fbzBidInformation";
    /**
     * Path of saveMakeInvoiceData. dzGoodsBatchApplyInvoice and normalGoodsBatchApplyInvoice post
     * the same MakeInvoiceBody type to two other paths.
     */
    String SAVE_MAKE_INVOICE_DATA = "user/fbz/saveSupplementInvoiceInfo";
    /**
     * Same string as GET_ORDER_LIST, for the searchable version of that listing. Changing one of
     * the two leaves the other as it was.
     */
    String SUPPLY_GOODS_LIST_SEARCH = "requirement/fbzReqList";
    /**
     * Path of getAroundTruckList. Its latitude and longitude are doubles and go out through
     * String.valueOf, so 30.5 becomes 30.5, 0 becomes 0.0 and 0.0001 becomes 1.0E-4. useFilter is
     * an int here, but a String in the favorite and team lists.
     */
    String GET_AROUND_TRUCK_LIST = "user/cyz/getCarByCityNew";
    /**
     * Path of getFavoriteTruckList, which takes the same fourteen filters as the team list. It
     * ends with line and a String useFilter, where the nearby-truck list uses label and an int.
     */
    String GET_FAVORITE_TRUCK_LIST = "follow/fbz/followList";
    /**
     * Path of getMyTeamTruckList. Its parameters match getFavoriteTruckList one for one, so a
     * caller can fill both from the same filter values.
     */
    String GET_MY_TEAM_TRUCK_LIST = "fleet/fbz/myFleet";
    /**
     * Path of joinCarTeam, which posts a JoinCarTeamBody and returns a generic Entry.
     */
    String JOIN_CAR_TEAM = "fleet/joinFleet";
    /**
     * Path of logIn, which posts a RegisterBody and returns a RegisterResult. oneKeyLogin uses a
     * separate GET with token, appType and mobileCode.
     */
    String LOG_IN = "login/login";
    /**
     * Path of submitInvoice, which posts an InvoiceBody and decodes an Entry.
     */
    String SUBMIT_INVOICE = "user/fbz/submitInvoice";
    /**
     * Path of publishRequirement, which posts a PublishBody. The quick-publish variant posts a
     * ModifyBody instead, and both decode into PublishResult.
     */
    String PUBLISH_REQUIREMENT = "requirement/publishReq";
    /**
     * Path of publishRequirementMessage. Its ModifyBody is the same type modifyRequirement posts,
     * so a field added to that body reaches both requests.
     */
    String PUBLISH_REQUIREMENT_MESSAGE = "requirement/publishReqMsg";
    /**
     * Path of modifyRequirement. checkRequirementEditable is a separate GET on its own path, and
     * nothing in this interface makes one call wait for the other.
     */
    String MODIFY_REQUIREMENT = "requirement/modifyReq";
    /**
     * Path of getGoodsTypeList, keyed by fbzId. Its GoodsTypeListResult type is also what
     * orderBuckleLoss decodes.
     */
    String GET_GOODS_TYPE_LIST = "user/fbz/goodstype/get";
    /**
     * Path of getCarrier, which sends both fbzId and cyzId as query parameters.
     */
    String GET_CARRIER_INFO = "user/cyz/detailInfo";
    /**
     * Path of getRecentContactsList, with fbzId and tel as queries. SEARCHDRIVER holds the same
     * string.
     */
    String GET_RECENT_CONTACTS_LIST = "user/cyz/getTelUser";
    /**
     * Path of choiceHim, which picks a carrier by the bidId query parameter.
     */
    String CHOOSE_CARRYING_PEOPLE = "order/fbz/chooseCyz";

    String SAFETY_INSURANCE = "pay/wxpay/cargo/pay/orderInsurance";
    String GET_VRRIFICATION_CODE = "cpcn/truck/tx2531";
    /**
     * Path of walletResetPasswords. editPayPassword posts a raw RequestBody to a different
     * updatePayPassword path under pay/wallet/api/v1.
     */
    String WALLET_RESET_PASSWORD = "wallet/updatePayPassword";
    /**
     * Path of addGoodsType, which posts an AddGoodsTypeBody. deleteGoodsType removes an entry by
     * id through a GET.
     */
    String ADD_GOODS_TYPE = "user/fbz/goodstype/add";
    /**
     * Path of addBankCard. setFirstBankPassword and replaceTheRealName post the same BankCardBody
     * type to their own paths.
     */
    String ADD_BANK_CARD = "wallet/addBankCarAndCheckIdentity";
    /**
     * Path of getDriverToApplyList. Here page and rows are Strings, so passing null leaves them
     * out of the query, unlike the int paging used elsewhere.
     */
    String GET_DRIVER_TO_APPLY = "fleet/fbz/myConveyCyz";
    /**
     * Path of retryDeliverGoods, which posts a RetryDeliverGoodsBody and returns a
     * RetryDeliverGoodsResult.
     */
    String RETRY_DELIVER = "requirement/fbz/updateReq";
    /**
     * Path of getInsuranceDetails, which sends id and type as String queries.
     */
    String POLICY_DETAILS = "insure/paInsureDetail";//获取保单详情
    /**
     * Path of getWXPayBaseUrl, a parameterless GET that decodes into WXPayBaseUrl.
     */
    String GET_WXPAY_BASE_URL = "system/code/trunkWxPay";
    String GET_WX_PAY_REQ = "wxpay/trunk/ylgj/pay";

    /**
     * Path of getPaymentDiversity, a parameterless GET that decodes into PaymentDiversityInfo.
     */
    String DIVERSE_PAYMENT = "system/code/getPayType";
    /**
     * Path of getBankCardList, which takes a userId query.
     */
    String GET_BANK_CARD_LIST = "wallet/getBankCardList";
    /**
     * Path of getBankList, which posts a FragmentFinalcialCreditDialogBody. The path sits under
     * loan/ without the fbz/ prefix that the other loan calls use.
     */
    String GET_BANK_LIST = "loan/getAllLoanOrgForPage";

    /**
     * Path of getPasswordIsRight. verifyThePasswordAndLogOut also returns SubmitBidResult, but it
     * posts to the checkPasswordReSetWallet path.
     */
    String GET_PASSWORD_IS_RIGHT = "wallet/checkPassword";
    /**
     * Path of checkRequirementEditable, which sends reqId and fbzId as queries.
     */
    String CHECK_REQUIREMENT_EDITABLE = "requirement/checkReqEdit";
    /**
     * Path of deleteGoodsType, a GET whose only query is id.
     */
    String DELETE_GOODS_TYPE = "user/fbz/goodstype/del";
    /**
     * Same string as GET_RECENT_CONTACTS_LIST. Because both are constants with equal literals,
     * they refer to one interned String.
     */
    String SEARCHDRIVER = "user/cyz/getTelUser";//电话查询司机
    /**
     * Path of orderBuckleLoss. Its amount is a double and is formatted with String.valueOf, so an
     * amount of 100 is sent as 100.0.
     */
    String THE_ORDER_AMOUNT_IS_DEDUCTED = "order/fbz/orderDepreciationApply";//申请订单扣款
    String THE_PURSE_TO_PAY = "wallet/payFreight";//钱包支付
    /**
     * Path of verifyThePasswordAndLogOut, which posts a UserAccountPasswordBody.
     */
    String VERIFY_PASSWORD_LOGOUT = "wallet/checkPasswordReSetWallet";//校验密码并注销钱包
    /**
     * Path of walletResetPasswordsCheckout, which posts a WalletResetPasswordsCheckoutBody.
     * walletResetPasswords on the updatePayPassword path is a separate call.
     */
    String RESET_PASSWORD_AUTHENTICATION = "wallet/checkBankCardId";//验证重置钱包密码
    /**
     * Path of getWalletDetailsList, which posts a WalletDetailsBody.
     */
    String WALLET_LIST_DETAIL = "walletDetail/getWalletBill";
    /**
     * Path of getCPCNorInsuranceIsShow, a parameterless GET.
     */
    String GET_CPCN_OR_INSURANCE_IS_SHOW = "system/code/getCargoFunctionVisible";
    /**
     * Path of getFinancialCreditList, which posts a FinancialCreditListBody.
     */
    String GET_FINANCIAL_CREDIT_LIST = "fbz/loan/getLoanProductByConditionInfo";//获取贷款页面列表
    /**
     * Path of getUserMessage, which posts a FinancialCreditUserMsgBody.
     */
    String GET_USER_MESSAGE = "fbz/loan/getApplicantInfoById";//获取授信借款用户提交的资料信息
    /**
     * Path of saveFinancialCreditMseeage, which returns a generic Entry.
     */
    String SAVE_FINANCIAL_CREDIT_MESSAGE = "fbz/loan/saveLoanApplicationInfo";//保存贷款信息
    /**
     * Path of getCancellationPurse, a GET keyed by userId.
     */
    String GET_CANCEL_PURSE = "wallet/getChangeIdCardInfo";//实名认证回显
    String CHINA_GOLD_PAYMENT_RESET_PASSWORD = "cpcn/checkUserMessage";
    /**
     * Path of orderBuckleLossNew. Unlike the older deduction call it sends no fbzId, only orderNo,
     * the double amount and reason, and it decodes into GoodsTypeListResultNew.
     */
    String THE_ORDER_AMOUNT_IS_DEDUCTED_NEW = "order/fbz/deduction";//申请订单扣款
    /**
     * Path of the GET whose method is named getWalletInfogetCardholderInformationEchormation,
     * keyed by userId.
     */
    String GET_CARDHOLDER_INFORMATION_ECHO = "wallet/getUserBankInfo";//获取账户户主信息回显
    /**
     * Path of setFirstBankPassword, which posts a BankCardBody.
     */
    String FIRST_PASSWORD_BLANK_CARD = "wallet/setPayPasswordAddFirstBankCard";//第一张支付银行卡设置支付密码
    /**
     * Path of replaceTheRealName, which posts a BankCardBody and returns a SubmitBidResult.
     */
    String REPLACE_THE_REAL_NAME = "wallet/reSetPayPasswordAddFirstBankCard";//替换实名认证信息接口
    /**
     * Path of getWalletInformation, a GET keyed by userId.
     */
    String GET_WALLET_STATE = "wallet/checkWalletGetWalletInfo";

    /**
     * Path of getIndexIcon, which sends appType as a String query.
     */
    String INDEX_ICON = "system/icon/getIndexIcon";//获取APP首页icon链接
    String GET_ALIPAY_SIGNATURE = "alipay/trunk/pay";
    /**
     * Path of getInvoice, a GET keyed by fbzId.
     */
    String GET_INVOICE = "user/fbz/getInvoice";//获取用户发票信息
    /**
     * Path of getInvoiceInfo, a parameterless GET that decodes into InvoiceInfo.
     */
    String GET_TAXRATE = "system/code/getTaxRateList";
    /**
     * Path of getApplicationState, which posts a getApplicationStateBody.
     */
    String GET_APPLICATION_STATE = "loan/getIfCanApply";
    /**
     * Path of getUserApplySettles, which posts an ApplyBalanceQuery.
     */
    String USER_APPLY_SETTLES = "settle/getUserApplySettles";//获取用户可申请返费列表
    String GET_WXPAY_MALL_SECRET_KEY = "ylhmall/wxpay/pay";
    String GAIN_USER_INFORMATION = "user/fbz/baseInfo";//根据id查询基本信息
    /**
     * Path of getDealDriverApply. Its agree and sponsor arguments are ints, so they are always
     * sent; for example, 1 and 0 add agree=1&sponsor=0.
     */
    String DEAL_DRIVER_APPLY = "fleet/auditingCyz";
    String Driver_Track_Query_for_Order = "cyz/getGpsTrackByOrderId";
    /**
     * Path of judgeIfCanDelivery, which posts a JudgeIfCanDeliveryBody.
     */
    String JUDGE_IF_CAN_DELIVERY = "user/fbz/isDeliverGoods";
    /**
     * Path of uploadPic, which posts an UploadPicBody and returns a generic Entry.
     */
    String UPLOAD_PIC = "requirement/uploadPic";

    /**
     * Path of checkEnablePublish, which posts an EnablePublishQuery and decodes an
     * EnablePublishData.
     */
    String CHECK_ENABLE_PUBLISH = "settle/checkEnablePublish";
    String URL_APP_UPGRADE = "ylh-api/ver/getVersionInfoHistory";//app升级接口
    /**
     * Path of applyBalance, which posts an ApplyQuery. The result is decoded as a plain Object, so
     * the caller gets whatever shape the converter produces for it.
     */
    String APPLY_URL = "settle/applySettleType";
}
