/*
 * Declares the app's data-access entry point: a holder object with two injected service
 * references, and two interfaces listing the remote and payment operations the rest of the app
 * calls. The constructor hands the new object to the application component, which fills the two
 * @Inject fields. After that, the getters give out those references unchanged. Callers then invoke
 * interface methods that each return an RxJava Observable of a typed result, so results arrive
 * only when subscribed. The only state the class holds is the two injected references. Nothing in
 * this class calls the interface methods itself.
 */
package com.torroria.ylgj.data;

import android.app.Activity;

import cn.torroria.mall.library.bean.BaseResp;

import com.scx.base.net.ApiModel;
import com.torroria.common.model.goods.GoodsDetailBean;
import com.torroria.common.model.goods.GoodsListReq;
import com.torroria.common.model.goods.GoodsListResult;
import com.torroria.common.model.invoce.InvoceInfoResult;
import com.torroria.common.model.invoce.InvoceListReq;
import com.torroria.common.model.invoce.InvoceListResult;
import com.torroria.common.model.invoce.SaveInvoInfoReq;
import com.torroria.common.model.invoce.SaveInvoceTaxInfoReq;
import com.torroria.shiporder.model.FreightReq;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginReq;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.vcode.VeriCodeReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.ylgj.android.SafetyInsurance.SafetyInsuranceBody;
import com.torroria.ylgj.android.source.SourceDetailResult;
import com.torroria.ylgj.injection.component.ApplicationComponent;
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
import com.torroria.ylgj.model.FinanceChargeBody;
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
import com.torroria.ylgj.model.StatisticalDataReq;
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
import com.torroria.ylgj.model.WalletWechatPayResult;
import com.torroria.ylgj.model.WithdrawResult;
import com.torroria.ylgj.model.applybalance.EnablePublishData;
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
import com.torroria.ylgj.model.ocr.IdCardRequest;
import com.torroria.ylgj.model.order.ApplyBalanceData;
import com.torroria.ylgj.model.order.comment.CommentListReq;
import com.torroria.ylgj.model.order.comment.CommentListResult;
import com.torroria.ylgj.model.order.comment.CommentReq;
import com.torroria.ylgj.model.restruct.HorseLampResult;
import com.torroria.ylgj.model.restruct.MessageCountBean;
import com.torroria.ylgj.model.restruct.source.SourceListResult;
import com.torroria.ylgj.model.user.UserInfoResultBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Thin holder for the two data-source interfaces below; it chooses no implementation itself and
 * leaves that to whatever the application component binds.
 */
public class DataLayer {
    /**
     * Set during construction by the injection call, not by any code in this class; it is
     * package-private rather than private, which leaves it writable from code in the same package.
     */
    @Inject
    FreightDataSource mFreightDataSource;
    /**
     * Filled by the same injection call as mFreightDataSource, so the two are set together at
     * construction time.
     */
    @Inject
    IMDataSource mIMDataSource;

    /**
     * Each new instance triggers its own injection, so two DataLayer objects each get their fields
     * set independently from the component.
     */
    public DataLayer() {
        // Injection runs inside the constructor, so both fields are already populated by the time
        // a caller can reach a getter. The component comes from
        // ApplicationComponent.Instance.get() at that moment.
        ApplicationComponent.Instance.get().inject(this);
    }

    public FreightDataSource getFreightDataSource() {
        // Returns the injected reference as-is, with no null check and no lazy creation, so
        // repeated calls give back the same object.
        return mFreightDataSource;
    }

    public IMDataSource getIMDataSource() {
        // Same contract as getFreightDataSource: the reference set at construction, returned
        // unchanged.
        return mIMDataSource;
    }


    /**
     * Every method returns an io.reactivex Observable, so a caller must subscribe to get the typed
     * result and must handle errors through the Observable. Parameters are either raw Strings and
     * numbers or request body objects. Many String parameters sit side by side, so swapped
     * arguments still compile.
     */
    public interface FreightDataSource {

        /**
         * Returns SubmitBidResult, the same result type as verifyThePasswordAndLogOut,
         * replaceTheRealName and getSafetyInsurance, so one result parser serves all four.
         */
        Observable<SubmitBidResult> getPasswordIsRight(ComparePasswordBody comparePasswordBody);

        Observable<SubmitBidResult> verifyThePasswordAndLogOut(UserAccountPasswordBody userAccountPasswordBody);

        /**
         * Both the id and the type are passed as Strings, so the caller supplies the type already
         * in its string form.
         */
        Observable<ApiResponResult> updateGoodsState(String goodsId, String type);


        Observable<Entry> deleteGoodsType(String goodsId);


        /**
         * The four parameters are all Strings in the order account, type, newPassword, verifyCode.
         * The compiler cannot catch a swap between them, so callers must keep that order exactly.
         */
        Observable<BaseResp> editPayPassword(String account, String type, String newPassword, String verifyCode);


        /**
         * Takes page and pageSize first, then eight filter Strings, then longitude before latitude
         * as doubles, then three more Strings and an int orderType. Emits a plain List of the
         * nested Truck type rather than a wrapper result.
         */
        Observable<List<AroundTruckListResult.Truck>> getAroundTruckList(int page, int pageSize, String acceptOrderNum, String appraiseGrade, String banDriverNum,
                                                                         String carDiverNum, String collectionAmountRadio, String orderLenth, double orderLon, double orderLat, String carTypeLength,
                                                                         String carTypeLengthNum, String provinceId, int orderType);


        /**
         * Takes no arguments; the result depends only on the implementation and any session state
         * it holds.
         */
        Observable<HorseLampResult> getHorseListInfo();

        /**
         * Shares its first thirteen parameters, in the same order (orderLon before orderLat), with
         * getAroundTruckList. The last parameter is a String teamId instead of an int orderType.
         */
        Observable<List<FavoriteTruckListResult.Truck>> getFavoriteTruckList(int page, int pageSize, String acceptOrderNum, String appraiseGrade, String banDriverNum,
                                                                             String carDiverNum, String collectionAmountRadio, String orderLenth, double orderLon, double orderLat, String carTypeLength,
                                                                             String carTypeLengthNum, String provinceId, String teamId);

        /**
         * Returns AllFeeTypeResult from a PayAllOrderBody, the same body type used for whole-order
         * payment elsewhere in this interface.
         */
        Observable<AllFeeTypeResult> getAllFee(PayAllOrderBody payAllOrderBody);

        // OCR 识别
        Observable<String> ocrAuth(String image, String side, String url);

        /**
         * Takes a RetryDeliverGoodsBody despite the parameter name; only the declared type matters
         * to callers.
         */
        Observable<RetryDeliverGoodsResult> retryDeliverGoods(RetryDeliverGoodsBody payAllOrderBody);

        /**
         * Emits a raw String rather than a model object, so any parsing is left to the subscriber.
         */
        Observable<String> getPersonalInfo(String token);

        /**
         * Has exactly the same parameter list as getFavoriteTruckList, so passing one call's
         * arguments to the other compiles without complaint. Only the method name and the nested
         * Truck type differ.
         */
        Observable<List<MyTeamTruckListResult.Truck>> getMyTeamTruckList(int page, int pageSize, String acceptOrderNum, String appraiseGrade, String banDriverNum,
                                                                         String carDiverNum, String collectionAmountRadio, String orderLenth, double orderLon, double orderLat, String carTypeLength,
                                                                         String carTypeLengthNum, String provinceId, String teamId);

        /**
         * Looks up by a single order id String and emits an OrderDriverTrack.
         */
        Observable<OrderDriverTrack> getOrderDriverTrack(String orderId);

        /**
         * Both type and name are Strings, so argument order must be kept by the caller.
         */
        Observable<CarrierResult> getCarrier(String type, String name);

        Observable<CarrierLocationResult> getCarrierLocation(String carrierId);

        // -----------------------------------------------------<<<<发布需求>>>>---------------------------------------------------
        Observable<PublishResult> publishRequirement(PublishBody publishBody);

        /**
         * Keyed by userId; emits EnablePublishData, which is separate from the PublishResult
         * returned by the publish calls.
         */
        Observable<EnablePublishData> checkEnablePublish(String userId);


        /**
         * Shares BankCardBody with setFirstBankPassword and replaceTheRealName, so one body class
         * carries fields for all three calls.
         */
        Observable<BankCardInfo> addBankCard(BankCardBody bankCardBody);

        /**
         * Same body and result types as addBankCard; only the method chosen distinguishes the two
         * operations.
         */
        Observable<BankCardInfo> setFirstBankPassword(BankCardBody bankCardBody);

        /**
         * Same parameter and result types as getChinaPaymentResetPassword, and the same result
         * type as getSMSVerificationCode.
         */
        Observable<SmsVerificationCodeInfo> getResetPassword(ChinaPaymentResetPasswordBody resetPasswordBody);

        Observable<SmsVerificationCodeInfo> getChinaPaymentResetPassword(ChinaPaymentResetPasswordBody smsVerificationCodeBody);

        // 中金支付,修改提现密码，获取短信验证码
        Observable<SmsVerificationCodeInfo> getSMSVerificationCode(SmsVerificationCodeBody smsVerificationCodeBody);

        // 中金支付,验证修改后的身份证号与注册的身份证号是否相同
        Observable<SubmitBidResult> replaceTheRealName(BankCardBody changedRealNameBody);

        /**
         * Keyed only by userId, like getCancellationPurse next to it.
         */
        Observable<CardholderInformationEchoResult> getCardholderInformationEcho(String userId);

        Observable<CancellationPurseResult> getCancellationPurse(String userId);


        /**
         * No arguments; emits UpgradeData.
         */
        Observable<UpgradeData> getUpgrade();

        /**
         * Fetches by a single String id and emits RequirementResult.
         */
        Observable<RequirementResult> getRequirement(String goodId);

        /**
         * modifyRequirement and publishRequirementMessage both take a ModifyBody. The latter
         * returns PublishResult, the same type that publishRequirement returns from a PublishBody.
         */
        Observable<ModifyResult> modifyRequirement(ModifyBody modifyBody);

        Observable<PublishResult> publishRequirementMessage(ModifyBody publishBody);

        /**
         * The four order-list calls here share the parameters (keyOrType, pageIndex, pageSize).
         * The first three emit NewOrderListItemResult and getOrderList emits OrderListResult.
         */
        Observable<NewOrderListItemResult> getNewAllOrderList(String keyOrType, int pageIndex, int pageSize);

        Observable<NewOrderListItemResult> getNewRunOrderList(String keyOrType, int pageIndex, int pageSize);

        Observable<NewOrderListItemResult> getWaitPayOrderList(String keyOrType, int pageIndex, int pageSize);

        Observable<OrderListResult> getOrderList(String keyOrType, int pageIndex, int pageSize);


        /**
         * No arguments; emits an OSSToken. uploadFileToOSS separately takes only a file path and
         * name.
         */
        Observable<OSSToken> getOSSToken();

        // 中金获取绑定银行卡的信息
        Observable<ThirdPartyPaymentBoundBankCardResult> getThirdPartyPaymentBoundBankCard(ThirdPartyPaymentBankCardBody thirdPartyPaymentBoundBankCardBody);

        /**
         * List query for cards, with its own body and result types, separate from getBankCardList,
         * which is keyed by userId.
         */
        Observable<ThirdPartyPaymentBankCardListResult> getThirdPartyPaymentBankCardList(ThirdPartyPaymentBankCardListBody thirdPartyPaymentBankCardListBody);

        /**
         * Takes its own body type and emits PayTiedCardToDetermineResult.
         */
        Observable<PayTiedCardToDetermineResult> tiedCardToDetermine(PayTiedCardToDetermineBody payTiedCardToDetermineBody);


        /**
         * The calls from here through thirdPartyPayLeftPartConfirmCharge come in GetCode and
         * Confirm pairs for charge, pay order, all order, first part, insurance only, later and
         * left part. Each step has its own body and result classes. The interface does not link a
         * pair, so any value the confirm body needs from the get-code result is copied across by
         * the caller.
         */
        Observable<ThirdPartyPaymentChargeGetCodeResult> thirdPartyPaymentChargeGetCode(ThirdPartyPaymentChargeGetCodeBody thirdPartyPaymentChargeGetCodeBody);

        Observable<ThirdPartyPaymentConfirmChargeResult> thirdPartyPaymentConfirmCharge(ThirdPartyPaymentConfirmChargeBody thirdPartyPaymentConfirmChargeBody);

        Observable<ThirdPartyPaymentPayOrderGetCodeResult> thirdPartyPaymentPayOrderGetCode(ThirdPartyPaymentPayOrderGetCodeBody thirdPartyPaymentPayOrderGetCodeBody);

        Observable<ThirdPartyPaymentConfirmPayOrderResult> thirdPartyPaymentConfirmPayOrder(ThirdPartyPaymentConfirmPayOrderBody thirdPartyPaymentConfirmPayOrderBody);

        /**
         * Sets the wallet password through its own body type, apart from the reset calls
         * walletResetPasswords and walletResetPasswordsCheckout.
         */
        Observable<ThirdPartyPaymentSetWalletPasswordResult> thirdPartyPaymentSetWalletPassword(ThirdPartyPaymentSetWalletPasswordBody thirdPartyPaymentSetWalletPasswordBody);

        /**
         * All-order variant of the GetCode and Confirm pairing; the matching wallet variant is
         * walletPayAllOrder.
         */
        Observable<ThirdPartyPayAllOrderResult> thirdPartyPayAllOrderGetCode(ThirdPartyPayAllOrderGetCodeBody body);

        Observable<ThirdPartyPayAllOrderConfirmResult> thirdPartyPayAllOrderConfirmCharge(ThirdPartyConfirmPayAllOrderBody body);

        Observable<ThirdPartyPayFirstPartResult> thirdPartyPayFirstPartGetCode(ThirdPartyPayFirstPartGetCodeBody body);

        Observable<ThirdPartyPayFirstPartConfirmResult> thirdPartyPayFirstPartConfirmCharge(ThirdPartyConfirmPayFirstPartBody body);

        /**
         * The result type names read InstanceOnly and InstanceConfirm while the method and body
         * names read Insurance; the declared types are what callers must import.
         */
        Observable<ThirdPartyPayInstanceOnlyResult> thirdPartyPayInsuranceOnlyGetCode(ThirdPartyPayInsuranceOnlyGetCodeBody body);

        Observable<ThirdPartyPayInstanceConfirmResult> thirdPartyPayInsuranceConfirmCharge(ThirdPartyConfirmPayInsuranceBody body);

        Observable<ThirdPartyPayLaterResult> thirdPartyPayLaterGetCode(ThirdPartyPayLaterGetCodeBody body);

        Observable<ThirdPartyPayLaterConfirmResult> thirdPartyPayLaterConfirmCharge(ThirdPartyConfirmPayLaterBody body);

        Observable<ThirdPartyPayLeftPartResult> thirdPartyPayLeftPartGetCode(ThirdPartyPayLeftPartGetCodeBody body);

        Observable<ThirdPartyPayLeftPartConfirmResult> thirdPartyPayLeftPartConfirmCharge(ThirdPartyConfirmPayLeftPartBody body);


        /**
         * Keyed by userId; emits UserInfoResultBean.
         */
        Observable<UserInfoResultBean> getUserinfo(String userId);

        /**
         * Takes a RegisterBody even though the method logs in, so one body class serves both
         * sign-up and login fields.
         */
        Observable<RegisterResult> logIn(RegisterBody loginBody);

        /**
         * One-key login uses its own request and result types, separate from logIn.
         */
        Observable<OneKeyLoginResult> onKeyLogin(OneKeyLoginReq oneKeyLoginReq);

        /**
         * Takes a VeriCodeReq and emits VeriCodeResult.
         */
        Observable<VeriCodeResult> veriyCode(VeriCodeReq veriCodeReq);


        /**
         * Keyed by userId; emits UserAuthInfoBean.
         */
        Observable<UserAuthInfoBean> sGetAuthInfo(String userId);


        /**
         * Keyed by userId; emits BankCardListResult.
         */
        Observable<BankCardListResult> getBankCardList(String userId);

        /**
         * getApplyBalanceData reads and applyBalance submits; both are keyed by userId.
         */
        Observable<ApplyBalanceData> getApplyBalanceData(String userId);

        /**
         * Emits a bare Object, so subscribers get no typed result. isSingleWeight is an int and
         * fileIds is one String, so any list of file ids is packed into that String by the caller.
         */
        Observable<Object> applyBalance(String userId, int isSingleWeight, String fileIds);

        /**
         * Pages by an int pageIndex only, with no page size parameter.
         */
        Observable<UserApplySettles> getUserApplySettles(String companyId, int pageIndex);


        /**
         * Takes a FeedBackReq and emits FeedBackResult.
         */
        Observable<FeedBackResult> userFeedBackMsgInfo(FeedBackReq feedBackReq);

        /**
         * findAttentionDriveCar and getDriveInfo both emit DriverResult but take different request
         * types.
         */
        Observable<DriverResult> findAttentionDriveCar(AttentionReq attentionReq);

        Observable<DriverResult> getDriveInfo(DriverInfoReq driverInfoReq);

        /**
         * The only method returning ApiModel from the base net package; both arguments are
         * positional, a String id and an int flag.
         */
        Observable<ApiModel> setCollectDriver(String mTruckId, int mParent);

        /**
         * Separate from applyBalance: this one takes a String cashType and emits ApiResponResult
         * instead of Object.
         */
        Observable<ApiResponResult> applayBlance(String userId, String cashType);

        /**
         * msgIds is a single String in both this call and deletMsg, so several ids must be encoded
         * into one value by the caller.
         */
        Observable<ApiResponResult> readUpdateMsg(String msgIds);

        Observable<ApiResponResult> deletMsg(String msgIds);

        /**
         * Keyed by userId; emits ChoiceHimResult.
         */
        Observable<ChoiceHimResult> choiceHim(String userId);

        // -----------------------------------------------------<<<<聚合支付（第三方支付）获取支持的支付方式>>>>---------------------------------------------------
        Observable<PaymentDiversityInfo> getPaymentDiversity();

        /**
         * No arguments; emits a WXPayBaseUrl. getAlipayBaseUrl plays the same role on the Alipay
         * side.
         */
        Observable<WXPayBaseUrl> getWXPayBaseUrl();

        /**
         * getWXPayReq and getWXPayReqRepair both emit WXPayReq; one takes (orderId, productId) and
         * the other a WXPayReqRepairBody.
         */
        Observable<WXPayReq> getWXPayReq(String orderId, String productId);

        Observable<WXPayReq> getWXPayReqRepair(WXPayReqRepairBody wxPayReqRepairBody);

        Observable<AlipayBaseUrl> getAlipayBaseUrl();

        /**
         * getAlipaySignature and pay share the (orderId, productId) parameters, and
         * getAlipaySignatureRepair and payRepair share (body, type). The two signature calls emit
         * the same AliPaySignatureResult.
         */
        Observable<AliPaySignatureResult> getAlipaySignature(String orderId, String productId);

        Observable<AliPaySignatureResult> getAlipaySignatureRepair(AlipaySignatureRepairbody alipaySignatureRepairbody, int type);


        /**
         * pay and payRepair are the only methods that need an Android Activity, so they must be
         * called with a live Activity. They emit a String-to-String map rather than a model class.
         */
        Observable<Map<String, String>> pay(Activity activity, String orderId, String productId);

        Observable<Map<String, String>> payRepair(Activity activity, AlipaySignatureRepairbody alipaySignatureRepairbody, int type);


        /**
         * Takes a MsgReq and emits MsgResult; getMsgDetail then fetches one message by id.
         */
        Observable<MsgResult> getUserMsg(MsgReq msgListReq);

        Observable<MsgDetailResult> getMsgDetail(String msgId);

        /**
         * Emits a bare Integer, whereas findSMsgNum emits a MessageCountBean for the same kind of
         * userId key.
         */
        Observable<Integer> getMessageCount(String userId);

        // -----------------------------------------------------<<<<获取金融信用信息>>>>---------------------------------------------------
        Observable<FinancialCreditListPayload> getFinancialCreditList(FinancialCreditListBody payload);

        /**
         * Takes FinancialCreditUserMsgBody and emits FinancialCreditUserMsgPayload, distinct from
         * getUserinfo.
         */
        Observable<FinancialCreditUserMsgPayload> getUserMessage(FinancialCreditUserMsgBody body);

        /**
         * The body and payload types are named with a lowercase first letter and are used exactly
         * as declared.
         */
        Observable<getApplicationStatePayload> getApplicationState(getApplicationStateBody body);

        // -----------------------------------------------------<<<<判断该订单是否可以发货>>>>---------------------------------------------------
        Observable<JudgeIfCanDeliveryPayload> judgeIfCanDelivery(JudgeIfCanDeliveryBody judgeIfCanDeliveryBody);


        /**
         * Takes a local file path and a file name and emits a String.
         */
        Observable<String> uploadFileToOSS(String filePath, String fileName);

        /**
         * Three positional Strings, orderId, after and from, all the same type, so their order is
         * unchecked by the compiler.
         */
        Observable<GoodsDetailBean> getOrderDetail(String orderId, String after, String from);

        /**
         * Takes orderId and uid as Strings; emits SourceDetailResult.
         */
        Observable<SourceDetailResult> getSourceDetail(String orderId, String uid);

        /**
         * Despite the name, it takes and returns the credit-dialog body and payload types.
         */
        Observable<FragmentFinalcialCreditDialogPayload> getBankList(FragmentFinalcialCreditDialogBody body);

        /**
         * Looks up by phone number String and emits SearchUserFromPhoneResult.
         */
        Observable<SearchUserFromPhoneResult> getUserFromPhone(String phone);

        /**
         * Emits Entry, the shared plain result also used by the goods-type, invoice, upload and
         * car-team calls.
         */
        Observable<Entry> saveFinancialCreditMseeage(SaveFinancialCreditMseeageBody saveFinancialCreditBody);

        /**
         * theWalletWithdrawal and thePurseToPay take the same WalleWithDrawalModle body but emit
         * different result types.
         */
        Observable<WithdrawResult> theWalletWithdrawal(WalleWithDrawalModle walleToWithdraw);

        Observable<PurseToPayResult> thePurseToPay(WalleWithDrawalModle walleToPay);

        /**
         * Keyed by userId; emits WalletInformationResult.
         */
        Observable<WalletInformationResult> getWalletInformation(String userId);

        /**
         * amount is a boxed Double here and in walletWechatPay, so a null amount compiles.
         */
        Observable<WalletALiPayResult> walletALiPay(String userId, Double amount);

        Observable<WalletWechatPayResult> walletWechatPay(String userId, Double amount);

        /**
         * The five wallet pay variants mirror the third-party GetCode/Confirm variants but are
         * single calls, and all emit PurseToPayResult, as thePurseToPay does.
         */
        Observable<PurseToPayResult> walletPayAllOrder(WalletPayAllOrderBody body);

        Observable<PurseToPayResult> walletPayFirstPart(WalletPayFirstPartBody body);

        Observable<PurseToPayResult> walletPayInsuranceOnly(WalletPayInsuranceOnlyBody body);

        Observable<PurseToPayResult> walletPayLater(WalletPayLaterBody body);

        Observable<PurseToPayResult> walletPayLeftPart(WalletPayLeftPartBody body);

        /**
         * walletResetPasswords and walletResetPasswordsCheckout each have their own body and
         * result types.
         */
        Observable<WalletResetPasswordsResult> walletResetPasswords(WalletResetPasswordsBody body);

        Observable<WalletResetPasswordsCheckoutResult> walletResetPasswordsCheckout(WalletResetPasswordsCheckoutBody body);

        /**
         * sourceListSearch and orderListSearch take identical parameters (sType, flag, orderType,
         * searchValue) and differ only in result type.
         */
        Observable<SourceListSearchResult> sourceListSearch(String sType, int flag, int orderType, String searchValue);

        Observable<OrderListSearchResult> orderListSearch(String sType, int flag, int orderType, String searchValue);


        /**
         * Takes userId and a free-form conditionStr; emits SearchDriverPayload.
         */
        Observable<SearchDriverPayload> getRecentContactsList(String userId, String conditionStr);


        // -----------------------------------------------------<<<<获取支付密码设置状态>>>>---------------------------------------------------
        Observable<UserPayPasswordStatusResult> getUserPayPasswordStatus(UserPayPasswordStatusBody body);

        // 中金支付，校验钱包密码
        Observable<ThirdPartyPaymentCheckoutWalletPasswordResult> thirdPartyPaymentCheckoutWalletPassword(ThirdPartyPaymentCheckoutWalletPasswordBody body);


        /**
         * Takes a ModifyUserInfoReq and emits ApiResponResult.
         */
        Observable<ApiResponResult> modifyUserInfo(ModifyUserInfoReq modifyUserInfoReq);

        /**
         * Paging values are passed as Strings here, while getDealDriverApply takes sType and
         * pageIndex as ints, though both emit DriverToApplyForPayload.
         */
        Observable<DriverToApplyForPayload> getDriverToApplyList(String sType, String pageIndex, String pagerSize);

        Observable<DriverToApplyForPayload> getDealDriverApply(String applicantId, String appltnStatu, int sType, int pageIndex);

        /**
         * Paging is int-based here, with a String type and an int orderType.
         */
        Observable<AdvertListResult> getBanner(int pageIndex, int pageSize, String type, int orderType);

        /**
         * Emits a bare Object, so any response content goes untyped to the subscriber.
         */
        Observable<Object> statisticalData(StatisticalDataReq statisticalDataReq);

        /**
         * Returns the library BaseResp type, as editPayPassword and the operator add and delete
         * calls do.
         */
        Observable<BaseResp> financeCharge(FinanceChargeBody financeChargeBody);

        /**
         * getInvoceListResult and getInvoceHasListResult take and return the same types; only the
         * method chosen separates the two lists.
         */
        Observable<InvoceListResult> getInvoceListResult(InvoceListReq invoceListReq);

        Observable<InvoceListResult> getInvoceHasListResult(InvoceListReq invoceListReq);

        Observable<InvoceInfoResult> getInvoceInfoResult(String userId);

        /**
         * saveInvoceTaxInfo and saveInvoceInfo both emit ApiResponResult but take different
         * request types.
         */
        Observable<ApiResponResult> saveInvoceTaxInfo(SaveInvoceTaxInfoReq baseBody);

        /**
         * orderBuckleLoss and orderBuckleLossNew take identical parameters with amount as a
         * double. They emit GoodsTypeListResult and GoodsTypeListResultNew respectively, and the
         * former is also getGoodsTypeList's result.
         */
        Observable<GoodsTypeListResult> orderBuckleLoss(String userId, String orderId, double amount, String remark);

        Observable<GoodsTypeListResultNew> orderBuckleLossNew(String userId, String orderId, double amount, String remark);

        Observable<ApiResponResult> saveInvoceInfo(SaveInvoInfoReq saveInvoInfoReq);

        /**
         * Operator management: add by mobile and nickname, delete by id, list with String paging.
         */
        Observable<BaseResp> addOpterator(String mobile, String nickName);

        Observable<BaseResp> deleteOpterator(String id);

        Observable<OpreartorListResult> getOpreatorList(String pageIndex, String pageSize);

        //检查需求是否可编辑
        Observable<CheckRequirementEditableResult> checkRequirementEditable(String userId, String requirementId);

        /**
         * Int paging; emits HomeFragmentAdvertPayload.
         */
        Observable<HomeFragmentAdvertPayload> getMallAdvertList(int pageIndex, int pageSize);

        //计算运输费用
        Observable<FreightResultBean> getFreightResult(FreightReq freightReq);

        /**
         * Keyed by userId; emits GoodsTypeListResult.
         */
        Observable<GoodsTypeListResult> getGoodsTypeList(String userId);

        //申请发票
        Observable<Entry> submitInvoice(InvoiceBody invoiceBody);

        /**
         * No arguments; emits InvoiceInfo.
         */
        Observable<InvoiceInfo> getInvoiceInfo();

        /**
         * Emits Entry, like deleteGoodsType.
         */
        Observable<Entry> addGoodsType(AddGoodsTypeBody addGoodsTypeBody);

        //发票结算提交
        Observable<MakeInvoiceOrderPayPayload> getMakeInvoiceMoney(MakeInvoiceOrderPayBody makeInvoiceMoney);

        //放心理赔
        Observable<SubmitBidResult> getSafetyInsurance(SafetyInsuranceBody safetyInsuranceBody);

        /**
         * No arguments; emits CPCNorInsuranceIsShowResult.
         */
        Observable<CPCNorInsuranceIsShowResult> getCPCNorInsuranceIsShow();

        //获取常发布的商品列表
        Observable<GoodsListResult> getOftenGoods(GoodsListReq goodsListReq);

        //加入车队单接口
        Observable<Entry> joinCarTeam(JoinCarTeamBody joinCarTeamBody);

        /**
         * Keyed by userId; emits IndexIcon.
         */
        Observable<IndexIcon> getIndexIcon(String userId);

        /**
         * Takes an UploadPicBody and emits Entry, separate from uploadFileToOSS.
         */
        Observable<Entry> uploadPic(UploadPicBody uploadPicBody);

        /**
         * Keyed by userId; emits ShipperDataResult.
         */
        Observable<ShipperDataResult> getShippers(String userId);

        /**
         * Takes a WalletDetailsBody and emits WalletDetailsResult.
         */
        Observable<WalletDetailsResult> getWalletDetailsList(WalletDetailsBody walletDetailsBody);

        /**
         * Int paging plus an int serviceType; getInsuranceDetails then takes two String ids.
         */
        Observable<InsuranceListResult> getInsuranceList(String userId, int pageIndex, int pageSize, int serviceType);

        Observable<InsuranceDetailsResult> getInsuranceDetails(String guid, String id);


        /**
         * Emits a bare Object; getCommentList returns the typed list.
         */
        Observable<Object> commentOrder(CommentReq commentReq);

        Observable<CommentListResult> getCommentList(CommentListReq commentListReq);

        /**
         * Same request and result types as getOftenGoods, so one GoodsListReq builder can feed
         * both.
         */
        Observable<GoodsListResult> getGoodsList(GoodsListReq goodsListReq);

        /**
         * Emits MessageCountBean keyed by userId, unlike getMessageCount's Integer.
         */
        Observable<MessageCountBean> findSMsgNum(String userId);

        /**
         * Keyed only by userId; emits BaseResp.
         */
        Observable<BaseResp> updateAllMessage(String userId);

        /**
         * idOCRScan and companyOCRScan share IdCardRequest and emit raw Strings, as ocrAuth does,
         * so parsing is left to the subscriber.
         */
        Observable<String> idOCRScan(IdCardRequest idCardRequest);

        /**
         * saveMakeInvoiceData, dzGoodsBatchApplyInvoice and normalGoodsBatchApplyInvoice all take
         * MakeInvoiceBody and emit Entry. Only the method chosen decides which operation runs.
         */
        Observable<Entry> saveMakeInvoiceData(MakeInvoiceBody saveMakeInvoiceData);

        Observable<Entry> dzGoodsBatchApplyInvoice(MakeInvoiceBody dzGoodsBatchApplyInvoice);

        Observable<String> companyOCRScan(IdCardRequest body);

        Observable<Entry> normalGoodsBatchApplyInvoice(MakeInvoiceBody normalGoodsBatchApplyInvoice);

        /**
         * Fetches by invoiceId and emits InvoiceResult.
         */
        Observable<InvoiceResult> getInvoice(String invoiceId);

        /**
         * No arguments; emits GetPostageModel.
         */
        Observable<GetPostageModel> getPostage();

        /**
         * Takes eighteen positional parameters. Latitude comes before longitude here, the reverse
         * of the truck-list calls, and provinceId is an int rather than a String. Size, weight and
         * postage bounds are String pairs in max, min order.
         */
        Observable<SourceListResult> getGoodsSourceList(int pageIndex, int pageSize, double orderLat, double orderLon, int provinceId, String carLengthCodes, String contactsName, String goodsName,
                                                        String goodsSizesMax,
                                                        String goodsSizesMin, String goodsTypeIds, String goodsWeightMax, String goodsWeightMin, String postageMax, String postageMin, String isMobile,
                                                        String carTypes, String platCode);

        /**
         * getHotGoodsList and getFirstPageHotGoodsList take no arguments and emit the same
         * HomeHotGoodsPayload type.
         */
        Observable<HomeHotGoodsPayload> getHotGoodsList();

        Observable<HomeHotGoodsPayload> getFirstPageHotGoodsList();

        /**
         * totalFee is an int, unlike the Double and double amounts used by the wallet and loss
         * calls.
         */
        Observable<GetMallWXPaySecretKeyResult> getMallWXPaySecretKey(String orderId, int totalFee);
    }


    /**
     * Holds the two instant-messaging account calls; both take the IM user id plus a boxed Integer
     * (state or type), so a null can be passed where an int would be refused.
     */
    public interface IMDataSource {
        // 更新 IM账号状态
        Observable<ImAccountState> editImAccountState(String imUserId, Integer state);

        // 获取IM账号
        Observable<ImAccount> getImAccount(String imUserId, Integer type);
    }
}
