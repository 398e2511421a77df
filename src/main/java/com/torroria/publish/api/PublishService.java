package com.torroria.publish.api;

import com.scx.base.net.ApiModel;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.PublishBody;
import com.torroria.publish.model.CyzInfoModel;
import com.torroria.publish.model.GoodsTypeListResult;
import com.torroria.publish.model.InvoiceInfo;
import com.torroria.publish.model.InvoiceResult;
import com.torroria.publish.model.Lkproduct;
import com.torroria.publish.model.PublishResult;
import com.torroria.publish.model.RequirementResult;
import com.torroria.publish.model.SaveLegalInfoResult;
import com.torroria.publish.model.UserApplySettlesModel;
import com.torroria.publish.model.publish.GoodsPushReq;
import com.torroria.publish.model.user.UserInfoResultBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The publish module's server calls: goods types, settlement and invoice choices, publishing and
 * changing a source, the drivers to publish to, insurance products, freight-collect payees and the
 * shipper's base information.
 */
public interface PublishService {

    /** The common types (hot) and the shipper's own (add); isOther 2 for bulk commodities. */
    @GET("user/fbz/goodstype/list")
    Observable<GoodsTypeListResult> getGoodsTypeList(@Query("fbzId") String fbzId, @Query("isOther") int isOther);

    @GET("user/fbz/goodstype/add")
    Observable<ApiModel> addGoodsType(@Query("fbzId") String fbzId, @Query("goodsType") String goodsType);

    @GET("user/fbz/goodstype/del")
    Observable<ApiModel> delGoodsType(@Query("id") int id, @Query("fbzId") String fbzId);

    /** The settlement ways open to the shipper; type is the setting's key ("fbzApplySettles"). */
    @GET("settle/getUserApplySettles")
    Observable<UserApplySettlesModel> getUserApplySettles(@Query("userId") String userId, @Query("type") String type);

    /** The tax rates an invoice may be asked at. */
    @GET("system/code/getTaxRateList")
    Observable<InvoiceInfo> getInvoiceInfo();

    /** The shipper's saved invoice details. */
    @GET("user/fbz/getInvoice")
    Observable<InvoiceResult> getInvoice(@Query("fbzId") String userId);

    @POST("requirement/publishReq")
    Observable<PublishResult> publishRequirement(@Body PublishBody body);

    /** Tells the drivers of a source just published (its id set). */
    @POST("requirement/publishReqMsg")
    Observable<PublishResult> publishRequirementMessage(@Body PublishBody body);

    /** Drivers to publish to, in an area. */
    @GET("user/cyz/getCyzList")
    Observable<CyzInfoModel> getCyzList(@Query("fbzId") String userId, @Query("city") String zones,
                                       @Query("pageNum") int pageNo, @Query("pageSize") int pageSize);

    /** {followId, followedId, state}: follows a driver (1) or stops (0). */
    @POST("follow/follow")
    Observable<ApiModel> setCollectDriver(@Body RequestBody body);

    /** The source to publish again or change. */
    @GET("requirement/fbz/getReq")
    Observable<RequirementResult> getRequirement(@Query("reqId") String reqId, @Query("type") String type);

    @POST("requirement/modifyReq")
    Observable<PublishResult> modifyRequirement(@Body PublishBody body);

    /** Gives a listed source (reqId) to the driver. */
    @GET("order/fbz/chooseCyz")
    Observable<ApiModel> chooseDriverToPublishGoodsFromWayBill(@Query("reqId") String reqId, @Query("cyzId") String cyzId);

    /** {userId}: whether the shipper may publish now (no done order left unpaid). */
    @POST("requirement/cheReq")
    Observable<ApiModel> cheReq(@Body RequestBody body);

    /** The cargo insurance products on offer. */
    @GET("insure/getLkproducts")
    Observable<Lkproduct> getInsuranceGoods();

    /** The shipper's freight-collect payees. */
    @GET("user/fbz/collect/list")
    Observable<CollectPersonModel> getColletList(@Query("fbzId") String userId);

    @GET("user/fbz/saveLegalInfo")
    Observable<SaveLegalInfoResult> saveLegalInfo(@Query("userId") String userId, @Query("legalName") String legalName,
                                                  @Query("legalIdNo") String legalIdNo);

    @POST("requirement/publishGoods")
    Observable<PublishResult> publishGoods(@Body GoodsPushReq req);

    @GET("fbz/fbzInfo/v1/getBaseInfo")
    Observable<UserInfoResultBean> getUserBaseInfo(@Query("fbzId") String userId);
}
