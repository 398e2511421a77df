/*
 * A Retrofit service interface for the shipper order screens. Each method maps to one HTTP
 * endpoint relative to the client's base URL and returns an RxJava Observable of the parsed
 * response. GET methods send their arguments as query parameters named by the @Query strings. POST
 * methods send either a typed body serialized by the configured converter or a prebuilt okhttp
 * RequestBody, which is sent as is. Nothing is sent until the Observable is subscribed, and each
 * subscription makes its own request.
 */
package com.torroria.shiporder.api;

import com.scx.base.net.ApiModel;
import com.torroria.common.model.bid.BidResult;
import com.torroria.common.model.goods.GoodsDetailBean;
import com.torroria.common.model.ylgj.CyzModel;
import com.torroria.shiporder.model.AttentionResult;
import com.torroria.shiporder.model.CPCNorInsuranceIsModel;
import com.torroria.ylgj.model.order.comment.CommentReq;
import com.torroria.shiporder.model.EvaluteItemBean;
import com.torroria.shiporder.model.FreightReq;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.model.OrderBillListModel;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.model.OrderDetailResult;
import com.torroria.shiporder.model.SafetyInsuranceBody;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.model.WayBillDZOrderListModel;
import com.torroria.shiporder.model.WayBillListModel;
import com.torroria.shiporder.v.orderDetail.dialog.EditFreightReq;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

//货主订单数据
public interface ShipOrderApi {

    /**
     * EditFreightReq is turned into the request body by the configured converter, and the reply is
     * only the generic ApiModel status.
     */
    @POST("order/orderFreightChange/addOrderFreightChange")
    Observable<ApiModel> editOrderFreight(@Body EditFreightReq editFreightReq);


    /**
     * freightNum is appended to the URL as a query value, for example ?freightNum=abc.
     */
    @GET("order/orderFreight/cancelOrder")
    Observable<ApiModel> cancelOrder(@Query("freightNum") String freightNum);

    //获取货主订单管理数据
    @POST("order/orderFreight/fbzQueryFreightList")
    Observable<FreightResultBean> getFreightResult(@Body FreightReq freight);


    //评价
    @POST("order/comment/v1/comment")
    Observable<ApiModel> commentOrder(@Body CommentReq commentReq);


    @GET("order/orderFreight/fbzConfirmGoods")
    Observable<ApiModel> confirmOrder(@Query("freightNum") String freightNum);


    //确认预收回执单号
    @POST("order/orderFreight/sendReceiptCode")
    Observable<ApiModel> sendReturnReceiptCode(@Body RequestBody jsonObj);


    //更新货物状态
    @GET("order/orderRequirement/takeOffReq")
    Observable<ApiModel> updateGoodStatus(@Query("requirmentNum") String reqId, @Query("state") String state);

    @GET("fbz/follow/v1/attention")
    Observable<ApiModel> collectCyzDriver(@Query("attentionId") String attentionId, @Query("followed") String followed, @Query("appType") String appType, @Query("state") String state);

    @GET("fbz/follow/v1/isAttention")
    Observable<AttentionResult> isAttentionCzyDriver(@Query("attentionId") String attentionId, @Query("followed") String followed);

    @GET("cyz/cyz/getCyzInfoByCyzId")
    Observable<CyzModel> getDriverInfo(@Query("cyzId") String cyzId, @Query("fbzId") String fbzId);

    @GET("order/orderRequirementBid/listOrderRequirementBidByRequirementNum")
    Observable<BidResult> getBidInfo(@Query("requirementNum")
                                             String requirementNum, @Query("bidState") String bidStatus, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    @GET("order/orderRequirement/queryRequirementDetail")
    Observable<GoodsDetailBean> getGoodsrDetail(@Query("requirementNum") String requirementNum, @Query("userId") String cygId, @Query("userType") String userType);

    @GET("order/sysDictionary/getCommentLabel")
    Observable<EvaluteItemBean> getEvaluteItemList(@Query("appType") int appType);

    @GET("order/orderFreight/queryFreightDetail")
    Observable<OrderDetailResult> getOrderDetail(@Query("freightNum") String freightNum);

    /**
     * Here amount is a String. orderBuckleSpecial sends it as a double instead.
     */
    @GET("ylh-api/order/fbz/orderDepreciationApply")
    Observable<ApiModel> orderBuckleNormal(@Query("fbzId") String fbzId, @Query("orderNo") String orderNo, @Query("amount") String amount, @Query("reason") String reason);

    /**
     * requirementNum goes out as reqId and accountId as fbzId, the same pairing that
     * cancelRequirement uses.
     */
    @GET("ylh-api/requirement/checkReqEdit")
    Observable<ApiModel> checkRequirementCanModify(@Query("reqId") String requirementNum, @Query("fbzId") String accountId);

    @GET("ylh-api/requirement/cancelReq")
    Observable<ApiModel> cancelRequirement(@Query("reqId") String requirementNum, @Query("fbzId") String accountId);

    /**
     * Declared as a raw String rather than a model type, so the caller receives the body as text.
     */
    @GET("ylh-api/order/fbz/pushPayMessages")
    Observable<String> getReceiptCodeAgain(@Query("bidId") String bidId);

    @GET("ylh-api/order/fbz/chooseCyzOther")
    Observable<ApiModel> selectDriverToTransportSpecialMode(@Query("bidId") String bidId);

    @GET("ylh-api/order/fbz/chooseCyz")
    Observable<ApiModel> selectDriverToTransportNormalMode(@Query("bidId") String bidId);

    /**
     * A double query value is written as its text, so 12.5 becomes amount=12.5.
     */
    @GET("ylh-api/order/fbz/deduction")
    Observable<ApiModel> orderBuckleSpecial(@Query("orderNo") String orderNo, @Query("amount") double amount, @Query("reason") String reason);

    @GET("ylh-api/requirement/updateDepartureNums")
    Observable<ApiModel> dzGoodsModifySendCarNumber(@Query("reqId") String reqId, @Query("departureNums") String sendCarNumber);

    /**
     * type is an int and is written as its decimal text.
     */
    @GET("ylh-api/requirement/fbz/getDzBid")
    Observable<WayBillDZOrderListModel> sourceDetailDZOrderListData(@Query("reqId") String reqId, @Query("type") int type);

    @GET("ylh-api//order/fbz/rejectBid")
    Observable<ApiModel> dzGoodsRejectOrRefuseReceiveGoods(@Query("bidId") String bidId, @Query("message") String message);

    @GET("ylh-api/requirement/fbz/reqAndBid")
    Observable<SourceDetailModel> sourceDetail(@Query("reqId") String reqId);

    // 定制列表
    @POST("ylh-api/requirement/fbzWaybillList")
    Observable<WayBillListModel> waybillList(@Body RequestBody jsonObj);

    // 定制批量开票
    @POST("ylh-api/order/fbz/noinvoice/orderBill")
    Observable<OrderBillListModel> getBatchInvoiceOrdersData(@Body RequestBody jsonObj);

    @POST("ylh-api/requirement/editFrequentSource")
    Observable<ApiModel> saveAsOftenSendGoods(@Body RequestBody jsonObj);

    /**
     * Takes no parameters. The visibility flags come back in CPCNorInsuranceIsModel.
     */
    @GET("ylh-api/system/code/getCargoFunctionVisible")
    Observable<CPCNorInsuranceIsModel> getCpcnOrInsuranceIsShow();

    /**
     * SafetyInsuranceBody is serialized by the converter. The path lies under a different root
     * segment than the other endpoints, but it resolves against the same base URL.
     */
    @POST("ssd-comm/pay/wxpay/cargo/pay/orderLkInsurance")
    Observable<ApiModel> buyInsurance(@Body SafetyInsuranceBody safetyInsuranceBody);

    @POST("ylh-api/fleet/joinFleet")
    Observable<ApiModel> joinCarTeam(@Body RequestBody jsonObj);

    /**
     * The entry is identified by fbzId, cyzId and cyzTel, all sent as query strings.
     */
    @GET("ylh-api/fleet/deleteFleet")
    Observable<ApiModel> removeFromCarTeam(@Query("fbzId") String fbzId, @Query("cyzId") String cyzId, @Query("cyzTel") String cyzTel);

    //定制货确认收货
    @GET("ylh-api/order/fbz/dzOrderDepreciation")
    Observable<ApiModel> dzGoodsConfirmReceiveGoods(@Query("fbzId") String fbzId, @Query("orderNo") String orderNo, @Query("isDiscount") int isDiscount, @Query("lossedAmount") double endLossedPrice, @Query("lossedCount") double endLossedNumber);

    @GET("order/orderFreight/prepayFbzChooseCyz")
    Observable<ApiModel> chooseCyz(@Query("bidId") String bidId, @Query("cyzTel") String cyzTel);

    /**
     * The driverBidId argument is sent under the key bidId.
     */
    @GET("ylh-api/order/fbz/bidDetail")
    Observable<OrderDetailModel> orderDetail(@Query("bidId") String driverBidId);
}
