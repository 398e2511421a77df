/*
 * Drives the normal goods source detail screen: each contract call goes through ShipOrderMImpl,
 * and the answer goes back to the view. Every request except getBidInfo shows a loading dialog and
 * hides it on an answer or an error. On success, choosing a driver and taking the source off each
 * post a RefreshEvent tagged with this class's simple name, so other lists can reload. Each onNext
 * checks that the view is still attached before using it, since the screen may be gone by the time
 * the answer arrives.
 */
package com.torroria.shiporder.v.source.normal_goods;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.p.BasePImpl;
import com.scx.base.util.EventBusUtil;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.model.bid.BidReq;
import com.torroria.common.model.bid.BidResult;
import com.torroria.common.model.goods.GoodsDetailBean;
import com.torroria.shiporder.api.ShipOrderMImpl;

/**
 * Presenter of a normal goods source's detail, through ShipOrderMImpl: loads the source and the
 * quotes, chooses a driver and takes the source off. Only state 0 answers count; otherwise the
 * server's message is shown.
 */
public class SDNormalGoodsPImpl extends BasePImpl<SDNormalGoodsContract.V> implements SDNormalGoodsContract.P {

    public SDNormalGoodsPImpl(SDNormalGoodsContract.V v) {
        super(v);
        // Registers the model with the base presenter; model() casts it back, so the bound model
        // must stay a ShipOrderMImpl.
        putBindMImpl(new ShipOrderMImpl());
    }

    private ShipOrderMImpl model() {
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override
    public void getData(String reqId) {
        showLoadingDialog();
        model().getGoodsDetail(reqId).subscribe(new SimpleNextObserver<GoodsDetailBean>() {
            @Override
            public void onNext(GoodsDetailBean bean) {
                hideLoadingDialog();
                // The dialog is hidden before this check, so it still closes when the view has
                // already detached.
                if (getV() == null) {
                    return;
                }
                // the answer carries no state: a source comes with its data
                if (bean != null && bean.getData() != null) {
                    getV().goodsDetail(bean);
                } else {
                    showToast("获取数据失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                super.onError(e);
            }
        });
    }

    @Override
    public void chooseDriver(String bidId, String cyzTel) {
        showLoadingDialog();
        model().chooseCyz(bidId, cyzTel).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
                hideLoadingDialog();
                if (getV() == null) {
                    return;
                }
                // Both branches show the server's message; only success refreshes other screens
                // and asks the view to switch to the chosen drivers.
                if (apiModel.isSuccess()) {
                    showToast(apiModel.getMessage());
                    EventBusUtil.post(new RefreshEvent(SDNormalGoodsPImpl.class.getSimpleName()));
                    getV().chooseCyz(true);
                } else {
                    showToast(apiModel.getMessage());
                    getV().chooseCyz(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                super.onError(e);
            }
        });
    }

    @Override
    public void cancelGoodsOrder(String requirementNum) {
        showLoadingDialog();
        model().cancelGoods(requirementNum).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
                hideLoadingDialog();
                if (getV() == null) {
                    return;
                }
                // On success a fixed text is shown instead of the server's message.
                if (apiModel.isSuccess()) {
                    showToast("货源已下架");
                    EventBusUtil.post(new RefreshEvent(SDNormalGoodsPImpl.class.getSimpleName()));
                    getV().cancelGoodsOrderResult(true);
                } else {
                    showToast(apiModel.getMessage());
                    getV().cancelGoodsOrderResult(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                super.onError(e);
                // Unlike the other requests, a failed call also reports false to the view, after
                // the base observer has handled the error.
                if (getV() != null) {
                    getV().cancelGoodsOrderResult(false);
                }
            }
        });
    }

    @Override
    public void getBidInfo(BidReq req) {
        // There is no loading dialog and no error override here, so failures go only to
        // SimpleNextObserver's own handling, and the view receives the result unchecked.
        model().getBidListResult(req).subscribe(new SimpleNextObserver<BidResult>() {
            @Override
            public void onNext(BidResult result) {
                if (getV() != null) {
                    getV().bidInfo(result);
                }
            }
        });
    }
}
