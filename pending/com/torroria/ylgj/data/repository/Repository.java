package com.torroria.ylgj.data.repository;

import android.app.Activity;
import cn.torroria.mall.library.bean.BaseResp;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scx.base.net.ApiModel;
import com.torroria.app.ConfigUser;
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
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.android.SafetyInsurance.SafetyInsuranceBody;
import com.torroria.ylgj.android.source.SourceDetailResult;
import com.torroria.ylgj.api.FreightAPI;
import com.torroria.ylgj.data.DataLayer;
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
import com.torroria.ylgj.model.InsuranceDetailsResult;
import com.torroria.ylgj.model.InsuranceListResult;
import com.torroria.ylgj.model.InvoiceBody;
import com.torroria.ylgj.model.InvoiceInfo;
import com.torroria.ylgj.model.InvoiceResult;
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
import com.torroria.ylgj.model.PublishBody;
import com.torroria.ylgj.model.PublishResult;
import com.torroria.ylgj.model.PurseToPayResult;
import com.torroria.ylgj.model.RegisterBody;
import com.torroria.ylgj.model.RegisterResult;
import com.torroria.ylgj.model.RequirementResult;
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
import com.torroria.ylgj.model.ocr.IdCardRequest;
import com.torroria.ylgj.model.order.ApplyBalanceData;
import com.torroria.ylgj.model.order.comment.CommentListReq;
import com.torroria.ylgj.model.order.comment.CommentListResult;
import com.torroria.ylgj.model.order.comment.CommentReq;
import com.torroria.ylgj.model.restruct.HorseLampResult;
import com.torroria.ylgj.model.restruct.MessageCountBean;
import com.torroria.ylgj.model.restruct.source.SourceListReq;
import com.torroria.ylgj.model.restruct.source.SourceListResult;
import com.torroria.ylgj.model.user.UserInfoResultBean;
import com.torroria.ylgj.utils.AppContext;
import config.FlavorConfig;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;

/**
 * The app's data sources: each DataLayer call goes out through FreightAPI (Retrofit, on the
 * configured server). Calls whose path the API leaves to the caller ({@code @Url}) get it here;
 * three calls wrap an SDK step around a request (Alipay's PayTask for pay and payRepair, the OSS
 * SDK for uploadFileToOSS). Argument order follows the app's callers, which pass the API's
 * parameters in the API's order.
 */
public class Repository implements DataLayer.FreightDataSource, DataLayer.IMDataSource {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");
    /** App type the mall knows the shipper app by. */
    private static final int APP_TYPE_MALL = 2;
    private static final String OSS_BUCKET = "torroria";

    @Inject
    FreightAPI mApi;
    @Inject
    Gson mGson;

    /**
     * Fields are injected from ApplicationComponent.Instance, which must be initialised first.
     */
    public Repository() {
        ApplicationComponent.Instance.get().inject(this);
    }

    private RequestBody jsonBody(JsonElement json) {
        return RequestBody.create(JSON_TYPE, json.toString());
    }

    private static String text(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static <T> List<T> rows(List<T> rows) {
        return rows == null ? new ArrayList<T>() : rows;
    }

    /** The order string Alipay's SDK takes, from the signature answer. */
    private static String orderInfo(AliPaySignatureResult result) {
        return result.getData() == null ? "" : result.getData();
    }

    /**
     * The unread count from the answer: a bare number, or {"data": n}, or {"data": {"count": n}}.
     */
    static Integer messageCount(String body) throws JSONException {
        String text = body == null ? "" : body.trim();
        if (text.isEmpty()) {
            return 0;
        }
        if (!text.startsWith("{")) {
            return (int) Double.parseDouble(text);
        }
        JSONObject json = new JSONObject(text);
        Object data = json.opt("data");
        if (data instanceof JSONObject) {
            JSONObject d = (JSONObject) data;
            return d.optInt("count", d.optInt("total", d.optInt("num", 0)));
        }
        if (data != null && data != JSONObject.NULL) {
            return (int) Double.parseDouble(String.valueOf(data));
        }
        return json.optInt("count", 0);
    }

    @Override
    public Observable<SubmitBidResult> getPasswordIsRight(ComparePasswordBody comparePasswordBody) {
        return mApi.getPasswordIsRight(comparePasswordBody);
    }

    @Override
    public Observable<SubmitBidResult> verifyThePasswordAndLogOut(UserAccountPasswordBody userAccountPasswordBody) {
        return mApi.verifyThePasswordAndLogOut(userAccountPasswordBody);
    }

    @Override
    public Observable<ApiResponResult> updateGoodsState(String state, String requirementNum) {
        // The screens pass the new state first ("3": taken off) and the goods number second.
        return mApi.updateGoodStatus(requirementNum, state);
    }

    @Override
    public Observable<Entry> deleteGoodsType(String goodsId) {
        return mApi.deleteGoodsType(goodsId);
    }

    @Override
    public Observable<BaseResp> editPayPassword(String password, String userId, String type, String verifyCode) {
        // The screen passes the new password, the user id, the kind of password and the SMS code.
        JsonObject json = new JsonObject();
        json.addProperty("password", password);
        json.addProperty("userId", userId);
        json.addProperty("type", type);
        json.addProperty("vcode", verifyCode);
        return mApi.editPayPassword(jsonBody(json));
    }

    @Override
    public Observable<List<AroundTruckListResult.Truck>> getAroundTruckList(int page, int pageSize, String acceptOrderNum, String appraiseGrade, String banDriverNum, String carDiverNum, String collectionAmountRadio, String orderLenth, double orderLon, double orderLat, String carTypeLength, String carTypeLengthNum, String provinceId, int orderType) {
        return mApi.getAroundTruckList(page, pageSize, acceptOrderNum, appraiseGrade, banDriverNum, carDiverNum,
                collectionAmountRadio, orderLenth, orderLon, orderLat, carTypeLength, carTypeLengthNum, provinceId, orderType)
                .map(result -> rows(result.getData() == null ? null : result.getData().getRows()));
    }

    @Override
    public Observable<HorseLampResult> getHorseListInfo() {
        return mApi.getHorseListInfo();
    }

    @Override
    public Observable<List<FavoriteTruckListResult.Truck>> getFavoriteTruckList(int page, int pageSize, String acceptOrderNum, String appraiseGrade, String banDriverNum, String carDiverNum, String collectionAmountRadio, String orderLenth, double orderLon, double orderLat, String carTypeLength, String carTypeLengthNum, String provinceId, String teamId) {
        return mApi.getFavoriteTruckList(page, pageSize, acceptOrderNum, appraiseGrade, banDriverNum, carDiverNum,
                collectionAmountRadio, orderLenth, orderLon, orderLat, carTypeLength, carTypeLengthNum, provinceId, teamId)
                .map(result -> rows(result.getData() == null ? null : result.getData().getRows()));
    }

    @Override
    public Observable<AllFeeTypeResult> getAllFee(PayAllOrderBody payAllOrderBody) {
        return mApi.getAllFee(payAllOrderBody, "order/fbz/getAllFee");
    }

    @Override
    public Observable<String> ocrAuth(String image, String side, String url) {
        JsonObject json = new JsonObject();
        json.addProperty("image", image);
        json.addProperty("side", side);
        return mApi.cardIdOCR(jsonBody(json), url).map(ResponseBody::string);
    }

    @Override
    public Observable<RetryDeliverGoodsResult> retryDeliverGoods(RetryDeliverGoodsBody payAllOrderBody) {
        return mApi.retryDeliverGoods(payAllOrderBody);
    }

    @Override
    public Observable<String> getPersonalInfo(String token) {
        return mApi.findPersonalInfo(token).map(ResponseBody::string);
    }

    @Override
    public Observable<List<MyTeamTruckListResult.Truck>> getMyTeamTruckList(int page, int pageSize, String acceptOrderNum, String appraiseGrade, String banDriverNum, String carDiverNum, String collectionAmountRadio, String orderLenth, double orderLon, double orderLat, String carTypeLength, String carTypeLengthNum, String provinceId, String teamId) {
        return mApi.getMyTeamTruckList(page, pageSize, acceptOrderNum, appraiseGrade, banDriverNum, carDiverNum,
                collectionAmountRadio, orderLenth, orderLon, orderLat, carTypeLength, carTypeLengthNum, provinceId, teamId)
                .map(result -> rows(result.getData() == null ? null : result.getData().getRows()));
    }

    @Override
    public Observable<OrderDriverTrack> getOrderDriverTrack(String orderId) {
        return mApi.getOrderDriverTrack(orderId);
    }

    @Override
    public Observable<CarrierResult> getCarrier(String type, String name) {
        return mApi.getCarrier(type, name);
    }

    @Override
    public Observable<CarrierLocationResult> getCarrierLocation(String carrierId) {
        return mApi.getCarrierLocation(carrierId);
    }

    @Override
    public Observable<PublishResult> publishRequirement(PublishBody publishBody) {
        return mApi.publishRequirement(publishBody);
    }

    @Override
    public Observable<EnablePublishData> checkEnablePublish(String userId) {
        EnablePublishQuery query = new EnablePublishQuery();
        query.setUserId(userId);
        return mApi.checkEnablePublish(query);
    }

    @Override
    public Observable<BankCardInfo> addBankCard(BankCardBody bankCardBody) {
        return mApi.addBankCard(bankCardBody);
    }

    @Override
    public Observable<BankCardInfo> setFirstBankPassword(BankCardBody bankCardBody) {
        return mApi.setFirstBankPassword(bankCardBody);
    }

    @Override
    public Observable<SmsVerificationCodeInfo> getResetPassword(ChinaPaymentResetPasswordBody resetPasswordBody) {
        return mApi.getResetPassword(resetPasswordBody, "cpcn/resetPassword");
    }

    @Override
    public Observable<SmsVerificationCodeInfo> getChinaPaymentResetPassword(ChinaPaymentResetPasswordBody smsVerificationCodeBody) {
        return mApi.getChinaPaymentResetPassword(smsVerificationCodeBody, FreightAPI.CHINA_GOLD_PAYMENT_RESET_PASSWORD);
    }

    @Override
    public Observable<SmsVerificationCodeInfo> getSMSVerificationCode(SmsVerificationCodeBody smsVerificationCodeBody) {
        return mApi.getSMSVerificationCode(smsVerificationCodeBody, FreightAPI.GET_VRRIFICATION_CODE);
    }

    @Override
    public Observable<SubmitBidResult> replaceTheRealName(BankCardBody changedRealNameBody) {
        return mApi.replaceTheRealName(changedRealNameBody);
    }

    @Override
    public Observable<CardholderInformationEchoResult> getCardholderInformationEcho(String userId) {
        return mApi.getWalletInfogetCardholderInformationEchormation(userId);
    }

    @Override
    public Observable<CancellationPurseResult> getCancellationPurse(String userId) {
        return mApi.getCancellationPurse(userId);
    }

    @Override
    public Observable<UpgradeData> getUpgrade() {
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("appType", 1);
        fields.put("platform", "android");
        fields.put("versionCode", AppUtils.getAppVersionCode());
        return mApi.getUpgrade(fields);
    }

    @Override
    public Observable<RequirementResult> getRequirement(String goodId) {
        return mApi.getRequirement(goodId);
    }

    @Override
    public Observable<ModifyResult> modifyRequirement(ModifyBody modifyBody) {
        return mApi.modifyRequirement(modifyBody);
    }

    @Override
    public Observable<PublishResult> publishRequirementMessage(ModifyBody publishBody) {
        return mApi.publishRequirementMessage(publishBody);
    }

    @Override
    public Observable<NewOrderListItemResult> getNewAllOrderList(String keyOrType, int pageIndex, int pageSize) {
        return mApi.getNewAllOrderList(keyOrType, pageIndex, pageSize);
    }

    @Override
    public Observable<NewOrderListItemResult> getNewRunOrderList(String keyOrType, int pageIndex, int pageSize) {
        return mApi.getNewRunOrderList(keyOrType, pageIndex, pageSize);
    }

    @Override
    public Observable<NewOrderListItemResult> getWaitPayOrderList(String keyOrType, int pageIndex, int pageSize) {
        return mApi.getWaitPayOrderList(keyOrType, pageIndex, pageSize);
    }

    @Override
    public Observable<OrderListResult> getOrderList(String keyOrType, int pageIndex, int pageSize) {
        return mApi.getOrderList(keyOrType, pageIndex, pageSize);
    }

    @Override
    public Observable<OSSToken> getOSSToken() {
        return mApi.getOSSToken();
    }

    @Override
    public Observable<ThirdPartyPaymentBoundBankCardResult> getThirdPartyPaymentBoundBankCard(ThirdPartyPaymentBankCardBody thirdPartyPaymentBoundBankCardBody) {
        return mApi.getThirdPartyPaymentBoundBankCard(thirdPartyPaymentBoundBankCardBody, "cpcn/getBindBankCard");
    }

    @Override
    public Observable<ThirdPartyPaymentBankCardListResult> getThirdPartyPaymentBankCardList(ThirdPartyPaymentBankCardListBody thirdPartyPaymentBankCardListBody) {
        return mApi.getThirdPartyPaymentBankCardList(thirdPartyPaymentBankCardListBody, "cpcn/getBankCardList");
    }

    @Override
    public Observable<PayTiedCardToDetermineResult> tiedCardToDetermine(PayTiedCardToDetermineBody payTiedCardToDetermineBody) {
        return mApi.tiedCardToDetermine(payTiedCardToDetermineBody, "cpcn/queryPayResult");
    }

    @Override
    public Observable<ThirdPartyPaymentChargeGetCodeResult> thirdPartyPaymentChargeGetCode(ThirdPartyPaymentChargeGetCodeBody thirdPartyPaymentChargeGetCodeBody) {
        return mApi.thirdPartyPaymentChargeGetCode(thirdPartyPaymentChargeGetCodeBody, "cpcn/charge/getCode");
    }

    @Override
    public Observable<ThirdPartyPaymentConfirmChargeResult> thirdPartyPaymentConfirmCharge(ThirdPartyPaymentConfirmChargeBody thirdPartyPaymentConfirmChargeBody) {
        return mApi.thirdPartyPaymentConfirmCharge(thirdPartyPaymentConfirmChargeBody, "cpcn/charge/confirm");
    }

    @Override
    public Observable<ThirdPartyPaymentPayOrderGetCodeResult> thirdPartyPaymentPayOrderGetCode(ThirdPartyPaymentPayOrderGetCodeBody thirdPartyPaymentPayOrderGetCodeBody) {
        return mApi.thirdPartyPaymentPayOrderGetCode(thirdPartyPaymentPayOrderGetCodeBody, "cpcn/payOrder/getCode");
    }

    @Override
    public Observable<ThirdPartyPaymentConfirmPayOrderResult> thirdPartyPaymentConfirmPayOrder(ThirdPartyPaymentConfirmPayOrderBody thirdPartyPaymentConfirmPayOrderBody) {
        return mApi.thirdPartyPaymentConfirmPayOrder(thirdPartyPaymentConfirmPayOrderBody, "cpcn/payOrder/confirm");
    }

    @Override
    public Observable<ThirdPartyPaymentSetWalletPasswordResult> thirdPartyPaymentSetWalletPassword(ThirdPartyPaymentSetWalletPasswordBody thirdPartyPaymentSetWalletPasswordBody) {
        return mApi.thirdPartyPaymentSetWalletPassword(thirdPartyPaymentSetWalletPasswordBody, "cpcn/setPayPassword");
    }

    @Override
    public Observable<ThirdPartyPayAllOrderResult> thirdPartyPayAllOrderGetCode(ThirdPartyPayAllOrderGetCodeBody body) {
        return mApi.thirdPartyPayAllOrderGetCode(body);
    }

    @Override
    public Observable<ThirdPartyPayAllOrderConfirmResult> thirdPartyPayAllOrderConfirmCharge(ThirdPartyConfirmPayAllOrderBody body) {
        return mApi.thirdPartyPayAllOrderConfirmCharge(body);
    }

    @Override
    public Observable<ThirdPartyPayFirstPartResult> thirdPartyPayFirstPartGetCode(ThirdPartyPayFirstPartGetCodeBody body) {
        return mApi.thirdPartyPayFirstPartGetCode(body);
    }

    @Override
    public Observable<ThirdPartyPayFirstPartConfirmResult> thirdPartyPayFirstPartConfirmCharge(ThirdPartyConfirmPayFirstPartBody body) {
        return mApi.thirdPartyPayFirstPartConfirmCharge(body);
    }

    @Override
    public Observable<ThirdPartyPayInstanceOnlyResult> thirdPartyPayInsuranceOnlyGetCode(ThirdPartyPayInsuranceOnlyGetCodeBody body) {
        return mApi.thirdPartyPayInsuranceOnlyGetCode(body);
    }

    @Override
    public Observable<ThirdPartyPayInstanceConfirmResult> thirdPartyPayInsuranceConfirmCharge(ThirdPartyConfirmPayInsuranceBody body) {
        return mApi.thirdPartyPayInsuranceConfirmCharge(body);
    }

    @Override
    public Observable<ThirdPartyPayLaterResult> thirdPartyPayLaterGetCode(ThirdPartyPayLaterGetCodeBody body) {
        return mApi.thirdPartyPayLaterGetCode(body);
    }

    @Override
    public Observable<ThirdPartyPayLaterConfirmResult> thirdPartyPayLaterConfirmCharge(ThirdPartyConfirmPayLaterBody body) {
        return mApi.thirdPartyPayLaterConfirmCharge(body);
    }

    @Override
    public Observable<ThirdPartyPayLeftPartResult> thirdPartyPayLeftPartGetCode(ThirdPartyPayLeftPartGetCodeBody body) {
        return mApi.thirdPartyPayLeftPartGetCode(body);
    }

    @Override
    public Observable<ThirdPartyPayLeftPartConfirmResult> thirdPartyPayLeftPartConfirmCharge(ThirdPartyConfirmPayLeftPartBody body) {
        return mApi.thirdPartyPayLeftPartConfirmCharge(body);
    }

    @Override
    public Observable<UserInfoResultBean> getUserinfo(String userId) {
        return mApi.getUserinfo(userId);
    }

    @Override
    public Observable<RegisterResult> logIn(RegisterBody loginBody) {
        return mApi.logIn(loginBody);
    }

    @Override
    public Observable<OneKeyLoginResult> onKeyLogin(OneKeyLoginReq oneKeyLoginReq) {
        JsonObject json = mGson.toJsonTree(oneKeyLoginReq).getAsJsonObject();
        return mApi.oneKeyLogin(text(json, "token"), text(json, "appType"), text(json, "mobileCode"));
    }

    @Override
    public Observable<VeriCodeResult> veriyCode(VeriCodeReq veriCodeReq) {
        return mApi.getVriyCode(jsonBody(mGson.toJsonTree(veriCodeReq)));
    }

    @Override
    public Observable<UserAuthInfoBean> sGetAuthInfo(String userId) {
        return mApi.rGetPersonAuthInfo(userId);
    }

    @Override
    public Observable<BankCardListResult> getBankCardList(String userId) {
        return mApi.getBankCardList(userId);
    }

    @Override
    public Observable<ApplyBalanceData> getApplyBalanceData(String userId) {
        return mApi.getApplyBalanceData(userId, "fbzApplySettles");
    }

    @Override
    public Observable<Object> applyBalance(String userId, int isSingleWeight, String fileIds) {
        ApplyQuery query = new ApplyQuery();
        query.setUserId(userId);
        query.setIsSingleWeight(isSingleWeight);
        query.setFileIds(fileIds);
        return mApi.applyBalance(query);
    }

    @Override
    public Observable<UserApplySettles> getUserApplySettles(String companyId, int pageIndex) {
        ApplyBalanceQuery query = new ApplyBalanceQuery();
        query.setCompanyId(companyId);
        query.setPageIndex(pageIndex);
        return mApi.getUserApplySettles(query);
    }

    @Override
    public Observable<FeedBackResult> userFeedBackMsgInfo(FeedBackReq feedBackReq) {
        return mApi.feedBackMsg(feedBackReq);
    }

    @Override
    public Observable<DriverResult> findAttentionDriveCar(AttentionReq attentionReq) {
        return mApi.getAttionData(attentionReq);
    }

    @Override
    public Observable<DriverResult> getDriveInfo(DriverInfoReq driverInfoReq) {
        return mApi.getNearCarByCity(driverInfoReq);
    }

    @Override
    public Observable<ApiModel> setCollectDriver(String mTruckId, int mParent) {
        // The shipper follows (1) or stops following (0) the driver.
        JsonObject json = new JsonObject();
        json.addProperty("followId", ConfigUser.getInstance().getUserId());
        json.addProperty("followedId", mTruckId);
        json.addProperty("state", mParent);
        return mApi.setCollectDriver(jsonBody(json));
    }

    @Override
    public Observable<ApiResponResult> applayBlance(String userId, String cashType) {
        return mApi.senderApplayBalance(userId, cashType);
    }

    @Override
    public Observable<ApiResponResult> readUpdateMsg(String msgIds) {
        return mApi.readUpdateMsg(msgIds);
    }

    @Override
    public Observable<ApiResponResult> deletMsg(String msgIds) {
        return mApi.deletMsg(msgIds);
    }

    @Override
    public Observable<ChoiceHimResult> choiceHim(String userId) {
        return mApi.choiceHim(userId);
    }

    @Override
    public Observable<PaymentDiversityInfo> getPaymentDiversity() {
        return mApi.getPaymentDiversity();
    }

    @Override
    public Observable<WXPayBaseUrl> getWXPayBaseUrl() {
        return mApi.getWXPayBaseUrl();
    }

    @Override
    public Observable<WXPayReq> getWXPayReq(String orderId, String productId) {
        return mApi.getWXPayReq(FreightAPI.GET_WX_PAY_REQ, orderId, productId);
    }

    @Override
    public Observable<WXPayReq> getWXPayReqRepair(WXPayReqRepairBody wxPayReqRepairBody) {
        return mApi.getWXPayReqRepair("wxpay/trunk/ylgj/invoicePay", wxPayReqRepairBody);
    }

    @Override
    public Observable<AlipayBaseUrl> getAlipayBaseUrl() {
        return mApi.getAlipayBaseUrl();
    }

    @Override
    public Observable<AliPaySignatureResult> getAlipaySignature(String orderId, String productId) {
        return mApi.getAlipaySignature(FreightAPI.GET_ALIPAY_SIGNATURE, orderId, productId);
    }

    @Override
    public Observable<AliPaySignatureResult> getAlipaySignatureRepair(AlipaySignatureRepairbody alipaySignatureRepairbody, int type) {
        return mApi.getAlipaySignatureRepair(FreightAPI.GET_ALIPAY_SIGNATURE + "?type=" + type, alipaySignatureRepairbody);
    }

    @Override
    public Observable<Map<String, String>> pay(final Activity activity, final String orderId, final String productId) {
        return getAlipaySignature(orderId, productId)
                .observeOn(Schedulers.io())
                .map(result -> new PayTask(activity).payV2(orderInfo(result), true));
    }

    @Override
    public Observable<Map<String, String>> payRepair(final Activity activity, final AlipaySignatureRepairbody alipaySignatureRepairbody, final int type) {
        return getAlipaySignatureRepair(alipaySignatureRepairbody, type)
                .observeOn(Schedulers.io())
                .map(result -> new PayTask(activity).payV2(orderInfo(result), true));
    }

    @Override
    public Observable<MsgResult> getUserMsg(MsgReq msgListReq) {
        return mApi.rGetMsgInfo(msgListReq);
    }

    @Override
    public Observable<MsgDetailResult> getMsgDetail(String msgId) {
        return mApi.rMsgDetail(msgId);
    }

    @Override
    public Observable<Integer> getMessageCount(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        return mApi.getMessageCount(params).map(body -> messageCount(body.string()));
    }

    @Override
    public Observable<FinancialCreditListPayload> getFinancialCreditList(FinancialCreditListBody payload) {
        return mApi.getFinancialCreditList(payload);
    }

    @Override
    public Observable<FinancialCreditUserMsgPayload> getUserMessage(FinancialCreditUserMsgBody body) {
        return mApi.getUserMessage(body);
    }

    @Override
    public Observable<getApplicationStatePayload> getApplicationState(getApplicationStateBody body) {
        return mApi.getApplicationState(body);
    }

    @Override
    public Observable<JudgeIfCanDeliveryPayload> judgeIfCanDelivery(JudgeIfCanDeliveryBody judgeIfCanDeliveryBody) {
        return mApi.judgeIfCanDelivery(judgeIfCanDeliveryBody);
    }

    @Override
    public Observable<String> uploadFileToOSS(final String fileName, final String filePath) {
        return getOSSToken().observeOn(Schedulers.io()).map(token -> {
            OSSClient client = new OSSClient(AppContext.get(), Constants.OSS_ENDPOINT,
                    new OSSStsTokenCredentialProvider(token.getAccessKeyId(), token.getAccessKeySecret(),
                            token.getSecurityToken()));
            // The caller passes the object name first and the local file second.
            client.putObject(new PutObjectRequest(OSS_BUCKET, fileName, filePath));
            return client.presignPublicObjectURL(OSS_BUCKET, fileName);
        });
    }

    @Override
    public Observable<GoodsDetailBean> getOrderDetail(String orderId, String after, String from) {
        return mApi.getOrderDetail(orderId, after, from);
    }

    @Override
    public Observable<SourceDetailResult> getSourceDetail(String orderId, String uid) {
        return mApi.getSourceDetail(orderId, uid);
    }

    @Override
    public Observable<FragmentFinalcialCreditDialogPayload> getBankList(FragmentFinalcialCreditDialogBody body) {
        return mApi.getBankList(body);
    }

    @Override
    public Observable<SearchUserFromPhoneResult> getUserFromPhone(String phone) {
        return mApi.getUserFormPhone(phone);
    }

    @Override
    public Observable<Entry> saveFinancialCreditMseeage(SaveFinancialCreditMseeageBody saveFinancialCreditBody) {
        return mApi.saveFinancialCreditMseeage(saveFinancialCreditBody);
    }

    @Override
    public Observable<WithdrawResult> theWalletWithdrawal(WalleWithDrawalModle walleToWithdraw) {
        return mApi.theWalletWithdrawal(walleToWithdraw, "wallet/withdraw");
    }

    @Override
    public Observable<PurseToPayResult> thePurseToPay(WalleWithDrawalModle walleToPay) {
        return mApi.thePurseToPay(walleToPay, FreightAPI.THE_PURSE_TO_PAY);
    }

    @Override
    public Observable<WalletInformationResult> getWalletInformation(String userId) {
        return mApi.getWalletInformation(userId);
    }

    @Override
    public Observable<WalletALiPayResult> walletALiPay(String userId, Double amount) {
        WalletALiPayBody body = new WalletALiPayBody();
        body.setUserId(userId);
        body.setAmount(amount);
        return mApi.walletALiPay("ssd-comm/pay/alipay/cargo/recharge", body);
    }

    @Override
    public Observable<WalletWechatPayResult> walletWechatPay(String userId, Double amount) {
        WalletWechatPayBody body = new WalletWechatPayBody();
        body.setUserId(userId);
        body.setAmount(amount);
        return mApi.walletWechatPay("ssd-comm/pay/wxpay/cargo/recharge", body);
    }

    @Override
    public Observable<PurseToPayResult> walletPayAllOrder(WalletPayAllOrderBody body) {
        return mApi.walletPayAllOrder(body, "wallet/payAllOrder");
    }

    @Override
    public Observable<PurseToPayResult> walletPayFirstPart(WalletPayFirstPartBody body) {
        return mApi.walletPayFirstPart(body, "wallet/payFirstPart");
    }

    @Override
    public Observable<PurseToPayResult> walletPayInsuranceOnly(WalletPayInsuranceOnlyBody body) {
        return mApi.walletPayInsuranceOnly(body, "wallet/payInsuranceOnly");
    }

    @Override
    public Observable<PurseToPayResult> walletPayLater(WalletPayLaterBody body) {
        return mApi.walletPayLater(body, "wallet/payLater");
    }

    @Override
    public Observable<PurseToPayResult> walletPayLeftPart(WalletPayLeftPartBody body) {
        return mApi.walletPayLeftPart(body, "wallet/payLeftPart");
    }

    @Override
    public Observable<WalletResetPasswordsResult> walletResetPasswords(WalletResetPasswordsBody body) {
        return mApi.walletResetPasswords(body);
    }

    @Override
    public Observable<WalletResetPasswordsCheckoutResult> walletResetPasswordsCheckout(WalletResetPasswordsCheckoutBody body) {
        return mApi.walletResetPasswordsCheckout(body);
    }

    @Override
    public Observable<SourceListSearchResult> sourceListSearch(String sType, int flag, int orderType, String searchValue) {
        return mApi.sourceListSearch(sType, flag, orderType, searchValue);
    }

    @Override
    public Observable<OrderListSearchResult> orderListSearch(String sType, int flag, int orderType, String searchValue) {
        return mApi.orderListSearch(sType, flag, orderType, searchValue);
    }

    @Override
    public Observable<SearchDriverPayload> getRecentContactsList(String userId, String conditionStr) {
        return mApi.getRecentContactsList(userId, conditionStr);
    }

    @Override
    public Observable<UserPayPasswordStatusResult> getUserPayPasswordStatus(UserPayPasswordStatusBody body) {
        return mApi.getUserPayPasswordStatus(body, "cpcn/getPayPasswordStatus");
    }

    @Override
    public Observable<ThirdPartyPaymentCheckoutWalletPasswordResult> thirdPartyPaymentCheckoutWalletPassword(ThirdPartyPaymentCheckoutWalletPasswordBody body) {
        return mApi.thirdPartyPaymentCheckoutWalletPassword(body, "cpcn/checkPayPassword");
    }

    @Override
    public Observable<ApiResponResult> modifyUserInfo(ModifyUserInfoReq modifyUserInfoReq) {
        return mApi.modifyUserInfo(modifyUserInfoReq);
    }

    @Override
    public Observable<DriverToApplyForPayload> getDriverToApplyList(String sType, String pageIndex, String pagerSize) {
        return mApi.getDriverToApplyList(sType, pageIndex, pagerSize);
    }

    @Override
    public Observable<DriverToApplyForPayload> getDealDriverApply(String applicantId, String appltnStatu, int sType, int pageIndex) {
        return mApi.getDealDriverApply(applicantId, appltnStatu, sType, pageIndex);
    }

    @Override
    public Observable<AdvertListResult> getBanner(int pageIndex, int pageSize, String type, int orderType) {
        return mApi.getBanner(pageIndex, pageSize, type, orderType);
    }

    @Override
    public Observable<Object> statisticalData(StatisticalDataReq statisticalDataReq) {
        HashMap<String, String> fields = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : mGson.toJsonTree(statisticalDataReq).getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonNull()) {
                fields.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return mApi.countSjdXyk(fields);
    }

    @Override
    public Observable<BaseResp> financeCharge(FinanceChargeBody financeChargeBody) {
        return mApi.financeCharge(jsonBody(mGson.toJsonTree(financeChargeBody)));
    }

    @Override
    public Observable<InvoceListResult> getInvoceListResult(InvoceListReq invoceListReq) {
        return mApi.getInvoceList(invoceListReq);
    }

    @Override
    public Observable<InvoceListResult> getInvoceHasListResult(InvoceListReq invoceListReq) {
        return mApi.getInvoceHasList(invoceListReq);
    }

    @Override
    public Observable<InvoceInfoResult> getInvoceInfoResult(String userId) {
        return mApi.getInvoceInfoResult(userId);
    }

    @Override
    public Observable<ApiResponResult> saveInvoceTaxInfo(SaveInvoceTaxInfoReq baseBody) {
        return mApi.saveInvoceTaxInfo(baseBody);
    }

    @Override
    public Observable<GoodsTypeListResult> orderBuckleLoss(String userId, String orderId, double amount, String remark) {
        return mApi.orderBuckleLoss(userId, orderId, amount, remark);
    }

    @Override
    public Observable<GoodsTypeListResultNew> orderBuckleLossNew(String userId, String orderId, double amount, String remark) {
        return mApi.orderBuckleLossNew(orderId, amount, remark);
    }

    @Override
    public Observable<ApiResponResult> saveInvoceInfo(SaveInvoInfoReq saveInvoInfoReq) {
        return mApi.saveInvoceBaseInfo(saveInvoInfoReq);
    }

    @Override
    public Observable<BaseResp> addOpterator(String mobile, String nickName) {
        return mApi.addOpterator(mobile, nickName);
    }

    @Override
    public Observable<BaseResp> deleteOpterator(String id) {
        return mApi.deleteOpteror(id);
    }

    @Override
    public Observable<OpreartorListResult> getOpreatorList(String pageIndex, String pageSize) {
        return mApi.getOpreatorList(pageIndex, pageSize);
    }

    @Override
    public Observable<CheckRequirementEditableResult> checkRequirementEditable(String userId, String requirementId) {
        return mApi.checkRequirementEditable(requirementId, userId);
    }

    @Override
    public Observable<HomeFragmentAdvertPayload> getMallAdvertList(int pageIndex, int pageSize) {
        return mApi.getMallAdvertList(FlavorConfig.BASE_MALL_URL + FreightAPI.banner, pageIndex, pageSize);
    }

    @Override
    public Observable<FreightResultBean> getFreightResult(FreightReq freightReq) {
        return mApi.getFreightResult(freightReq);
    }

    @Override
    public Observable<GoodsTypeListResult> getGoodsTypeList(String userId) {
        return mApi.getGoodsTypeList(userId);
    }

    @Override
    public Observable<Entry> submitInvoice(InvoiceBody invoiceBody) {
        return mApi.submitInvoice(invoiceBody);
    }

    @Override
    public Observable<InvoiceInfo> getInvoiceInfo() {
        return mApi.getInvoiceInfo();
    }

    @Override
    public Observable<Entry> addGoodsType(AddGoodsTypeBody addGoodsTypeBody) {
        return mApi.addGoodsType(addGoodsTypeBody);
    }

    @Override
    public Observable<MakeInvoiceOrderPayPayload> getMakeInvoiceMoney(MakeInvoiceOrderPayBody makeInvoiceMoney) {
        return mApi.getMakeInvoiceMoney("user/fbz/getInvoiceMoney", makeInvoiceMoney);
    }

    @Override
    public Observable<SubmitBidResult> getSafetyInsurance(SafetyInsuranceBody safetyInsuranceBody) {
        return mApi.getSafetyInsurance(safetyInsuranceBody, FreightAPI.SAFETY_INSURANCE);
    }

    @Override
    public Observable<CPCNorInsuranceIsShowResult> getCPCNorInsuranceIsShow() {
        return mApi.getCPCNorInsuranceIsShow();
    }

    @Override
    public Observable<GoodsListResult> getOftenGoods(GoodsListReq goodsListReq) {
        return mApi.getGoodsOftenData(goodsListReq.getFbzId(), goodsListReq.getPageSize(), goodsListReq.getPageNum());
    }

    @Override
    public Observable<Entry> joinCarTeam(JoinCarTeamBody joinCarTeamBody) {
        return mApi.joinCarTeam(joinCarTeamBody);
    }

    @Override
    public Observable<IndexIcon> getIndexIcon(String userId) {
        return mApi.getIndexIcon(userId);
    }

    @Override
    public Observable<Entry> uploadPic(UploadPicBody uploadPicBody) {
        return mApi.uploadPic(uploadPicBody);
    }

    @Override
    public Observable<ShipperDataResult> getShippers(String userId) {
        return mApi.getShippers(userId);
    }

    @Override
    public Observable<WalletDetailsResult> getWalletDetailsList(WalletDetailsBody walletDetailsBody) {
        return mApi.getWalletDetailsList(walletDetailsBody);
    }

    @Override
    public Observable<InsuranceListResult> getInsuranceList(String userId, int pageIndex, int pageSize, int serviceType) {
        return mApi.getInsuranceList(userId, pageIndex, pageSize, serviceType);
    }

    @Override
    public Observable<InsuranceDetailsResult> getInsuranceDetails(String guid, String id) {
        return mApi.getInsuranceDetails(guid, id);
    }

    @Override
    public Observable<Object> commentOrder(CommentReq commentReq) {
        return mApi.commentOrder(commentReq);
    }

    @Override
    public Observable<CommentListResult> getCommentList(CommentListReq commentListReq) {
        JsonObject json = mGson.toJsonTree(commentListReq).getAsJsonObject();
        return mApi.getCommentList(text(json, "pageNum"), text(json, "pageSize"), text(json, "appType"), text(json, "userId"),
                text(json, "evaluateType"));
    }

    @Override
    public Observable<GoodsListResult> getGoodsList(GoodsListReq goodsListReq) {
        return mApi.getGoodsList(goodsListReq.getFbzId(), goodsListReq.getPageSize(), goodsListReq.getPageNum(), goodsListReq.getState());
    }

    @Override
    public Observable<MessageCountBean> findSMsgNum(String userId) {
        return mApi.findMsgNumber(userId);
    }

    @Override
    public Observable<BaseResp> updateAllMessage(String userId) {
        return mApi.updateAllMessage(userId);
    }

    @Override
    public Observable<String> idOCRScan(IdCardRequest idCardRequest) {
        return mApi.baseInfoOcr(jsonBody(mGson.toJsonTree(idCardRequest))).map(ResponseBody::string);
    }

    @Override
    public Observable<Entry> saveMakeInvoiceData(MakeInvoiceBody saveMakeInvoiceData) {
        return mApi.saveMakeInvoiceData(saveMakeInvoiceData);
    }

    @Override
    public Observable<Entry> dzGoodsBatchApplyInvoice(MakeInvoiceBody dzGoodsBatchApplyInvoice) {
        return mApi.dzGoodsBatchApplyInvoice(dzGoodsBatchApplyInvoice);
    }

    @Override
    public Observable<String> companyOCRScan(IdCardRequest body) {
        return mApi.companyOCR(jsonBody(mGson.toJsonTree(body)), "fbz/fbzInfo/v1/companyOcr").map(ResponseBody::string);
    }

    @Override
    public Observable<Entry> normalGoodsBatchApplyInvoice(MakeInvoiceBody normalGoodsBatchApplyInvoice) {
        return mApi.normalGoodsBatchApplyInvoice(normalGoodsBatchApplyInvoice);
    }

    @Override
    public Observable<InvoiceResult> getInvoice(String invoiceId) {
        return mApi.getInvoice(invoiceId);
    }

    @Override
    public Observable<GetPostageModel> getPostage() {
        return mApi.getPostage();
    }

    @Override
    public Observable<SourceListResult> getGoodsSourceList(int pageIndex, int pageSize, double orderLat, double orderLon, int provinceId, String carLengthCodes, String contactsName, String goodsName, String goodsSizesMax, String goodsSizesMin, String goodsTypeIds, String goodsWeightMax, String goodsWeightMin, String postageMax, String postageMin, String isMobile, String carTypes, String platCode) {
        SourceListReq req = new SourceListReq();
        req.setPageNum(pageIndex);
        req.setPageSize(pageSize);
        req.setLatitude(orderLat);
        req.setLongitude(orderLon);
        req.setProvinceId(provinceId);
        req.setCarLengthCodes(carLengthCodes);
        req.setContactsName(contactsName);
        req.setGoodsName(goodsName);
        req.setGoodsSizesMax(goodsSizesMax);
        req.setGoodsSizesMin(goodsSizesMin);
        req.setGoodsTypeIds(goodsTypeIds);
        req.setGoodsWeightMax(goodsWeightMax);
        req.setGoodsWeightMin(goodsWeightMin);
        req.setPostageMax(postageMax);
        req.setPostageMin(postageMin);
        req.setIsMobile(isMobile);
        req.setCarTypes(carTypes);
        req.setPlatCode(platCode);
        return mApi.getGoodsSourceList(req);
    }

    @Override
    public Observable<HomeHotGoodsPayload> getHotGoodsList() {
        return mApi.getHotGoodsList(FlavorConfig.BASE_MALL_URL + "ylhmall/goods/getHotGoods");
    }

    @Override
    public Observable<HomeHotGoodsPayload> getFirstPageHotGoodsList() {
        return mApi.getFirstPageHotGoodsList(FlavorConfig.BASE_MALL_URL + "ylhmall/goods/getIndexHotGoods");
    }

    @Override
    public Observable<GetMallWXPaySecretKeyResult> getMallWXPaySecretKey(String orderId, int totalFee) {
        return mApi.getMallWXPaySecretKey(FlavorConfig.BASE_MALL_URL + FreightAPI.GET_WXPAY_MALL_SECRET_KEY
                + "?totalFee=" + totalFee, "0", orderId, APP_TYPE_MALL);
    }

    @Override
    public Observable<ImAccountState> editImAccountState(String imUserId, Integer state) {
        return mApi.editImAccountState(imUserId, state);
    }

    @Override
    public Observable<ImAccount> getImAccount(String imUserId, Integer type) {
        return mApi.getImAccount(imUserId, type);
    }
}
