/*
 * Holds the network calls for the publish screens, built on PublishService. Each method gets an
 * Observable from getAPI(), wraps it with bind and subscribes the caller's SimpleNextObserver, so
 * results arrive only through that observer. The one exception is
 * chooseDriverToPublishGoodsFromWayBill, which returns the filtered Observable for the caller to
 * subscribe. Some methods fill in fixed arguments or build a JSON RequestBody before making the
 * call.
 */
package com.torroria.publish.ui;

import android.text.TextUtils;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.m.BaseMImpl;
import com.scx.base.net.ApiModel;
import com.scx.base.net.exception.EmptyResponseApiException;
import com.scx.base.net.util.ParametersUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.PublishBody;
import com.torroria.publish.api.PublishService;
import com.torroria.publish.model.AddGoodsTypeBody;
import com.torroria.publish.model.CyzInfoModel;
import com.torroria.publish.model.GoodsTypeListResult;
import com.torroria.publish.model.InvoiceInfo;
import com.torroria.publish.model.InvoiceResult;
import com.torroria.publish.model.Lkproduct;
import com.torroria.publish.model.PublishResult;
import com.torroria.publish.model.RequirementResult;
import com.torroria.publish.model.SaveLegalInfoRequest;
import com.torroria.publish.model.SaveLegalInfoResult;
import com.torroria.publish.model.UserApplySettlesModel;
import com.torroria.publish.model.publish.GoodsPushReq;
import com.torroria.publish.model.user.UserInfoResultBean;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import okhttp3.RequestBody;

import retrofit2.http.Query;

public class PublishDataController extends BaseMImpl<PublishService> {

    public PublishDataController() {
        super(PublishService.class);
    }

    public void getGoodsTypeList(String fbzId, int isOther, SimpleNextObserver<GoodsTypeListResult> callback) {
        bind(getAPI().getGoodsTypeList(fbzId, isOther)).subscribe(callback);
    }

    /**
     * Only fbzId and goodsType are read from the body and sent as separate arguments. The body
     * object itself is never sent.
     */
    public void addGoodsType(AddGoodsTypeBody body, SimpleNextObserver<ApiModel> callback) {
        bind(getAPI().addGoodsType(body.getFbzId(), body.getGoodsType())).subscribe(callback);
    }

    public void delGoodsType(int fbzId, String goodsType, SimpleNextObserver<ApiModel> callback) {
        bind(getAPI().delGoodsType(fbzId, goodsType)).subscribe(callback);
    }

    /**
     * 获取发布者账户缴纳的保证金
     *
     * @param userId
     * @param callback
     */
    public void getUserApplySettles(String userId, SimpleNextObserver<UserApplySettlesModel> callback) {
        // The second argument is always the fixed string "fbzApplySettles". Callers only choose
        // the user.
        bind(getAPI().getUserApplySettles(userId, "fbzApplySettles")).subscribe(callback);
    }

    public void getInvoiceInfo(SimpleNextObserver<InvoiceInfo> callback) {
        bind(getAPI().getInvoiceInfo()).subscribe(callback);
    }

    public void getInvoice(String userId, SimpleNextObserver<InvoiceResult> callback) {
        bind(getAPI().getInvoice(userId)).subscribe(callback);
    }

    public void publishRequirement(PublishBody body, SimpleNextObserver<PublishResult> callback) {
        bind(getAPI().publishRequirement(body)).subscribe(callback);
    }

    public void publishRequirementMessage(PublishBody body, SimpleNextObserver<PublishResult> callback) {
        bind(getAPI().publishRequirementMessage(body)).subscribe(callback);
    }

    public void getCyzList(String userId, String zones, int pageNo, int pageSize, SimpleNextObserver<CyzInfoModel> callback) {
        bind(getAPI().getCyzList(userId, zones, pageNo, pageSize)).subscribe(callback);
    }

    public void setCollectDriver(String followId, String followedId, int status, SimpleNextObserver<ApiModel> callback) {
        // The JSON keys are matched to the values by position. The status parameter is sent under
        // the key "state", so a call with status 1 produces followId, followedId and state 1.
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"followId", "followedId", "state"},
                followId, followedId, status);
        bind(getAPI().setCollectDriver(body)).subscribe(callback);
    }

    public void getRequirement(String must_userId, SimpleNextObserver<RequirementResult> callback) {
        // The second argument is always "1", so callers cannot ask for any other value of it.
        bind(getAPI().getRequirement(must_userId, "1")).subscribe(callback);
    }

    public void modifyRequirement(PublishBody body, SimpleNextObserver<PublishResult> callback) {
        bind(getAPI().modifyRequirement(body)).subscribe(callback);
    }

    public Observable<ApiModel> chooseDriverToPublishGoodsFromWayBill(String body, @Query("cyzId") String cyzId) {
        // The filter turns a null response into an error by throwing EmptyResponseApiException,
        // which RxJava delivers to onError. A response that is present but not successful is
        // dropped: for example, if isSuccess() is false, the subscriber gets onComplete with no
        // onNext. Only successful responses reach onNext.
        return bind(getAPI().chooseDriverToPublishGoodsFromWayBill(body, cyzId))
                .filter(new Predicate<ApiModel>() {
                    @Override
                    public boolean test(ApiModel apiModel) throws Exception {
                        if (apiModel == null) {
                            throw new EmptyResponseApiException();
                        }
                        return apiModel.isSuccess();
                    }
                });
    }

    /**
     * 车辆认证
     *
     * @param userId
     * @param callback
     */
    public void cheReq(String userId, SimpleNextObserver<ApiModel> callback) {
        // Sends a JSON body whose only key is "userId".
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"userId"}, userId);
        bind(getAPI().cheReq(body)).subscribe(callback);
    }

    public void getInsuranceGoods(SimpleNextObserver<Lkproduct> callback) {
        bind(getAPI().getInsuranceGoods()).subscribe(callback);
    }

    public void getColletList(String userId, SimpleNextObserver<CollectPersonModel> callback) {
        bind(getAPI().getColletList(userId)).subscribe(callback);
    }

    public void saveLegalData(SaveLegalInfoRequest param, SimpleNextObserver<SaveLegalInfoResult> simpleNextObserver) {
        // The request object is split into userId, legalName and legalIdNo, which are passed as
        // separate arguments.
        bind(getAPI().saveLegalInfo(param.getUserId(), param.getLegalName(), param.getLegalIdNo())).subscribe(simpleNextObserver);
    }

    public void sendGoods(GoodsPushReq param, SimpleNextObserver<PublishResult> callback) {
        bind(getAPI().publishGoods(param)).subscribe(callback);
    }

    public void getBaseUserInfoData(SimpleNextObserver<UserInfoResultBean> callback) {
        // The user id is read from the common config rather than passed in by the caller.
        String id = ConfigModuleCommon.getSUser().getUserId();
        // If the id is empty, the method returns without making a request. The callback is then
        // never called, so callers waiting on it get no result and no error.
        if (TextUtils.isEmpty(id)) return;
        bind(getAPI().getUserBaseInfo(id)).subscribe(callback);
    }


}
