/*
 * Wraps the ShipOrderApi endpoints for waybills, orders, sources, driver bidding, drivers and the
 * car team, and hands each one to callers as an Observable. Most methods build the request, often
 * reading the logged-in user id from ConfigModuleCommon, call getAPI() and pass the result through
 * bind(). Each call then either filters through ApiPredicate, filters through a null check that
 * throws, maps to a simpler value, or returns the stream unchanged. The class keeps no fields of
 * its own, so calls do not depend on one another's order.
 */
package com.torroria.shiporder.api;

import android.text.TextUtils;

import cn.torroria.mall.library.util.AuthUtil;

import com.scx.base.m.BaseMImpl;
import com.scx.base.net.ApiModel;
import com.scx.base.net.exception.ApiException;
import com.scx.base.net.exception.EmptyResponseApiException;
import com.scx.base.net.rx.ApiPredicate;
import com.scx.base.net.util.ParametersUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.bid.BidReq;
import com.torroria.common.model.bid.BidResult;
import com.torroria.common.model.goods.GoodsDetailBean;
import com.torroria.common.model.ylgj.CyzModel;
import com.torroria.shiporder.model.AttentionResult;
import com.torroria.shiporder.model.CPCNorInsuranceIsModel;
import com.torroria.ylgj.model.order.comment.CommentReq;
import com.torroria.shiporder.model.EvaluteItemBean;
import com.torroria.shiporder.model.FreightReq;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.model.OrderDetailResult;
import com.torroria.shiporder.model.SafetyInsuranceBody;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.model.WayBillDZOrderListModel;
import com.torroria.shiporder.model.WayBillListModel;
import com.torroria.shiporder.v.orderDetail.dialog.EditFreightReq;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * The generic argument ties getAPI() to ShipOrderApi, so every request method here is one declared
 * on that interface.
 */
public class ShipOrderMImpl extends BaseMImpl<ShipOrderApi> {
    /**
     * The class literal passed up must match the generic type ShipOrderApi.
     */
    public ShipOrderMImpl() {
        super(ShipOrderApi.class);
    }

    /**
     * 货主待确认列表，每页 20 条
     */
    public Observable<List<WayBillListModel.RowsBean>> waybillList(int pageNum, int type, String order, String startAddress, String endAddress) {
        // Reads the current user id at call time, so the list is scoped to whoever is logged in
        // when the Observable is built.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        // Keys and values are listed in matching order. The caller's endAddress goes out under the
        // key "arriveAddress", and the fixed 20 goes out as "rows".
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"fbzId", "page", "rows", "type", "order", "startAddress", "arriveAddress"},
                userId, pageNum, 20, type, order, startAddress, endAddress);
        // The map turns the page wrapper into its bare row list, so subscribers never handle
        // WayBillListModel itself.
        return bind(getAPI().waybillList(body)).map(new Function<WayBillListModel, List<WayBillListModel.RowsBean>>() {
            @Override
            public List<WayBillListModel.RowsBean> apply(WayBillListModel wayBillListModel) throws Exception {
                // Throwing inside the map sends an EmptyResponseApiException to onError instead of
                // emitting nothing.
                if (wayBillListModel == null) {
                    throw new EmptyResponseApiException();
                }

                // A missing row list becomes an empty list, so callers can treat "no rows" and
                // "empty page" the same way and never receive a null list.
                if (wayBillListModel.getRows() == null)
                    return new ArrayList<>();
                else
                    return wayBillListModel.getRows();
            }
        });
    }

    public Observable<ApiModel> saveAsOftenSendGoods(String requirementNum, int type) {
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"reqId", "type"},
                requirementNum, type);
        // ApiPredicate decides which ApiModel results reach the subscriber. The other action-style
        // calls here use it in the same way.
        return bind(getAPI().saveAsOftenSendGoods(body)).filter(new ApiPredicate<>());
    }

    /**
     * 订单管理页面
     *
     * @param unLoadUrlFlag 仅当为 1 时才设置到请求中
     * @return 未登录时返回 null
     */
    public Observable<FreightResultBean> orderBillList(int pageNum, String freightState, int unLoadUrlFlag) {
        // The empty check covers both a null id and an empty one, and it returns before any
        // request object is built.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        // FreightReq is filled field by field. Page number and page size travel as strings, not
        // ints.
        FreightReq freightReq = new FreightReq();
        freightReq.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        freightReq.setFreightState(freightState);
        // Concatenation turns the int into text, for example pageNum 3 becomes "3".
        freightReq.setPageNum(pageNum + "");
        // With any other value, such as 0, the unload flag is left unset on the request rather
        // than sent as that value.
        if (unLoadUrlFlag == 1)
            freightReq.setUnloadUrlFlag(unLoadUrlFlag);
        // The page size is fixed at "20" here. findFreightData lets the caller supply a FreightReq
        // with its own page size instead.
        freightReq.setPageSize("20");
        return bind(getAPI().getFreightResult(freightReq));
    }

    /**
     * 订单详情
     */
    public Observable<OrderDetailModel> orderDetail(String orderId) {
        // The predicate never returns false. A null model raises an ApiException carrying the
        // server-empty message, and any other model passes through.
        return bind(getAPI().orderDetail(orderId)).filter(new Predicate<OrderDetailModel>() {
            @Override
            public boolean test(OrderDetailModel orderDetailModel) throws Exception {
                if (orderDetailModel == null) throw new ApiException("服务器异常，返回为空");
                return true;
            }
        });
    }

    /**
     * 获取货车企业免费投保接口是否弹窗开关
     */
    public Observable<CPCNorInsuranceIsModel> getCpcnOrInsuranceIsShow() {
        return bind(getAPI().getCpcnOrInsuranceIsShow()).filter(new ApiPredicate<>());
    }

    /**
     * 投保 接口
     */
    public Observable<ApiModel> buyInsurance(SafetyInsuranceBody json) {
        return bind(getAPI().buyInsurance(json)).filter(new ApiPredicate<>());
    }

    /**
     * 重新获取收货码
     */
    public Observable<Boolean> getReceiptCodeAgain(String orderId) {
        // The endpoint answers with a plain string, and this map reduces it to a yes or no.
        return bind(getAPI().getReceiptCodeAgain(orderId)).map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String s) throws Exception {
                // Calling equals on the literal keeps a null reply from throwing. "1" gives true,
                // and any other text, such as "0" or "", gives false.
                return "1".equals(s);
            }
        });
    }

    public Observable<ApiModel> cancelOrder(String orderId) {
        return bind(getAPI().cancelOrder(orderId)).filter(new ApiPredicate<>());
    }

    /**
     * Builds a typed EditFreightReq instead of a JSON body from keys. The four arguments are
     * copied onto it one to one.
     */
    public Observable<ApiModel> editOrderFreight(String changeAmount, String changeDescribe, String changeImgUrl, String orderId) {
        EditFreightReq req = new EditFreightReq();
        req.setChangeAmount(changeAmount);
        req.setChangeDescribe(changeDescribe);
        req.setChangeImgUrl(changeImgUrl);
        req.setOrderId(orderId);
        return bind(getAPI().editOrderFreight(req)).filter(new ApiPredicate<>());
    }

    public Observable<ApiModel> sendReturnReceiptCode(String freightId) {
        String fbzId = ConfigModuleCommon.getSUser().getUserId();
        // The body carries the current user id as fbzId next to the given freightId.
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"fbzId", "freightId"},
                fbzId, freightId
        );
        return bind(getAPI().sendReturnReceiptCode(body));
    }

    public Observable<ApiModel> confirmOrder(String orderId) {
        return bind(getAPI().confirmOrder(orderId));
    }

    /**
     * 获取源数据详情
     */
    public Observable<SourceDetailModel> sourceDetail(String sourceId) {
        // A null detail fails the stream with EmptyResponseApiException, and any non-null detail
        // is emitted as is.
        return bind(getAPI().sourceDetail(sourceId)).filter(new Predicate<SourceDetailModel>() {
            @Override
            public boolean test(SourceDetailModel sourceDetailModel) throws Exception {
                if (sourceDetailModel == null) throw new EmptyResponseApiException();
                return true;
            }
        });
    }

    /**
     * Chains a filter then a map, so the map only ever sees models that are non-null and marked
     * successful.
     */
    public Observable<List<WayBillDZOrderListModel.DzbidListBean>> sourceDetailDZOrderListData(String requirementNum, int pageNum) {

        return bind(getAPI().sourceDetailDZOrderListData(requirementNum, pageNum)).filter(new Predicate<WayBillDZOrderListModel>() {
            @Override
            public boolean test(WayBillDZOrderListModel wayBillDZOrderListModel) throws Exception {
                if (wayBillDZOrderListModel == null) throw new EmptyResponseApiException();
                // A model whose isSuccess() is false fails the stream with an ApiException built
                // from the server's own message.
                if (!wayBillDZOrderListModel.isSuccess())
                    throw new ApiException(wayBillDZOrderListModel.getMessage());
                return true;
            }
        }).map(new Function<WayBillDZOrderListModel, List<WayBillDZOrderListModel.DzbidListBean>>() {
            @Override
            public List<WayBillDZOrderListModel.DzbidListBean> apply(WayBillDZOrderListModel wayBillDZOrderListModel) throws Exception {
                // A missing bid list becomes an empty list, so a successful reply with no bids
                // emits an empty list rather than null.
                if (wayBillDZOrderListModel.getDzbidList() == null) return new ArrayList<>();
                return wayBillDZOrderListModel.getDzbidList();
            }
        });
    }

    public Observable<ApiModel> cancelRequirement(String requirementNum) {
        // The current user id is sent as the second path or query argument next to the requirement
        // number. The null-check filter below fails the stream when the reply is empty.
        return bind(getAPI().cancelRequirement(requirementNum, ConfigModuleCommon.getSUser().getUserId()))
                .filter(new Predicate<ApiModel>() {
                    @Override
                    public boolean test(ApiModel apiModel) throws Exception {
                        if (apiModel == null) throw new EmptyResponseApiException();
                        return true;
                    }
                });
    }

    public Observable<ApiModel> checkRequirementCanModify(String requirementNum) {
        // Same shape as cancelRequirement: requirement number plus current user id, with a null
        // reply turned into EmptyResponseApiException.
        return bind(getAPI().checkRequirementCanModify(requirementNum, ConfigModuleCommon.getSUser().getUserId()))
                .filter(new Predicate<ApiModel>() {
                    @Override
                    public boolean test(ApiModel apiModel) throws Exception {
                        if (apiModel == null) throw new EmptyResponseApiException();
                        return true;
                    }
                });
    }

    public Observable<ApiModel> selectDriverToTransportNormalMode(String requirementNum) {
        // The normal and special selection calls differ only in endpoint. Both throw on a null
        // reply and pass any other ApiModel on unchecked.
        return bind(getAPI().selectDriverToTransportNormalMode(requirementNum)).filter(new Predicate<ApiModel>() {
            @Override
            public boolean test(ApiModel apiModel) throws Exception {
                if (apiModel == null) throw new EmptyResponseApiException();
                return true;
            }
        });
    }

    public Observable<ApiModel> selectDriverToTransportSpecialMode(String requirementNum) {
        return bind(getAPI().selectDriverToTransportSpecialMode(requirementNum)).filter(new Predicate<ApiModel>() {
            @Override
            public boolean test(ApiModel apiModel) throws Exception {
                if (apiModel == null) throw new EmptyResponseApiException();
                return true;
            }
        });
    }

    /**
     * The special deduction takes a double amount keyed by order id, while orderBuckleNormal takes
     * a string amount keyed by freight id plus the current user id.
     */
    public Observable<ApiModel> orderBuckleSpecial(String orderId, double amount, String remark) {
        return bind(getAPI().orderBuckleSpecial(orderId, amount, remark)).filter(new ApiPredicate<>());
    }

    public Observable<ApiModel> orderBuckleNormal(String freightId, String amount, String remark) {
        String fbzId = ConfigModuleCommon.getSUser().getUserId();
        return bind(getAPI().orderBuckleNormal(fbzId, freightId, amount, remark))
                .filter(new ApiPredicate<>());
    }

    public Observable<CyzModel> getDriverInfo(String driverId) {
        // The user id here comes from AuthUtil's auth provider, not from ConfigModuleCommon as in
        // the other methods.
        return bind(getAPI().getDriverInfo(driverId, AuthUtil.getAuthProvider().getUserId()));
    }

    public Observable<ApiModel> collectCyzDriver(String cyzId, int driverStatus) {
        // driverStatus is sent as text, for example 2 becomes "2", together with the fixed "1"
        // argument.
        return bind(getAPI().collectCyzDriver(ConfigModuleCommon.getSUser().getUserId(), cyzId, "1", driverStatus + ""))
                .filter(new ApiPredicate<>());
    }

    public Observable<AttentionResult> isAutentionCyzDriver(String driverId) {
        return bind(getAPI().isAttentionCzyDriver(ConfigModuleCommon.getSUser().getUserId(), driverId));
    }

    /**
     * Uses the same endpoint as orderBillList, but takes a request the caller has already filled
     * and skips the login check.
     */
    public Observable<FreightResultBean> findFreightData(FreightReq freightReq) {
        return bind(getAPI().getFreightResult(freightReq));
    }

    public Observable<ApiModel> joinCarTeam(String cyzId) {
        String userId = ConfigModuleCommon.getSUser().getUserId();
        // The body pairs the given cyzId with the current user id under fbzId.
        RequestBody body = ParametersUtil.createJsonBody(
                new String[]{"cyzId", "fbzId"},
                cyzId, userId);
        return bind(getAPI().joinCarTeam(body)).filter(new ApiPredicate<>());
    }

    public Observable<ApiModel> removeFromCarTeam(String userId, String cyzId) {
        // Sends three ids: the logged-in user's id first, then the given userId and cyzId.
        return bind(getAPI().removeFromCarTeam(ConfigModuleCommon.getSUser().getUserId(), userId, cyzId)).filter(new ApiPredicate<>());
    }

    public Observable<ApiModel> dzGoodsRejectOrRefuseReceiveGoods(String orderId, String rejectReason) {
        return bind(getAPI().dzGoodsRejectOrRefuseReceiveGoods(orderId, rejectReason)).filter(new ApiPredicate<>());
    }

    /**
     * 电子货单确认收货
     */
    public Observable<ApiModel> dzGoodsConfirmReceiveGoods(String orderId, int flag, double longitude, double latitude) {
        // The current user id goes first, then the order id, flag and the longitude and latitude,
        // in that order.
        return bind(getAPI().dzGoodsConfirmReceiveGoods(ConfigModuleCommon.getSUser().getUserId(), orderId, flag, longitude, latitude)).filter(new ApiPredicate<>());
    }

    public Observable<ApiModel> dzGoodsModifySendCarNumber(String orderId, String plateNumber) {
        return bind(getAPI().dzGoodsModifySendCarNumber(orderId, plateNumber)).filter(new ApiPredicate<>());
    }

    public Observable<OrderDetailResult> getOrderDetail(String orderId) {
        return bind(getAPI().getOrderDetail(orderId));
    }

    public Observable<GoodsDetailBean> getGoodsDetail(String goodsId) {
        // Sends the goods id, the current user id and a fixed "1".
        return bind(getAPI().getGoodsrDetail(goodsId, ConfigModuleCommon.getSUser().getUserId(), "1"));
    }

    public Observable<BidResult> getBidListResult(BidReq bidReq) {
        // Unpacks the BidReq into four separate arguments in the order requirement number, bid
        // state, page number, page size.
        return bind(getAPI().getBidInfo(bidReq.getRequirementNum(), bidReq.getBidState(), bidReq.getPageNum(), bidReq.getPageSize()));
    }

    public Observable<ApiModel> chooseCyz(String cyzId, String requirementNum) {
        return bind(getAPI().chooseCyz(cyzId, requirementNum));
    }

    public Observable<ApiModel> cancelGoods(String requirementNum) {
        // Cancelling goods is done through the generic status-update endpoint with the fixed
        // status "3".
        return bind(getAPI().updateGoodStatus(requirementNum, "3"));
    }

    public Observable<ApiModel> comment(CommentReq commentReq) {
        return bind(getAPI().commentOrder(commentReq));
    }

    public Observable<EvaluteItemBean> getEvaluteItemList() {
        // The item list is requested with a fixed argument of 0 and returned as is.
        return bind(getAPI().getEvaluteItemList(0));
    }
}
