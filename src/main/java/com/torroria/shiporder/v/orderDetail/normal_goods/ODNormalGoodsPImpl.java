/*
 * Fills the normal-goods order detail after the base presenter loads and stores the order. It sets
 * the basic, address and driver rows, then the bottom bar, then hands over the model for its
 * agreement, and finally reveals the content. The static basicInfo builds the basic rows from a
 * bid detail and is also used by the whole-truck presenter. Re-sending the receipt code is one
 * server call keyed by the bid id, with a toast for its answer.
 */
package com.torroria.shiporder.v.orderDetail.normal_goods;

import android.support.annotation.Nullable;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.orderDetail.base.ODBaseBasicInfoAdapter;
import com.torroria.shiporder.v.orderDetail.base.ODBasePImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the normal-goods order detail: once the order is loaded it fills the basic,
 * address and driver rows and the bottom buttons, and re-sends the receipt code.
 */
public class ODNormalGoodsPImpl extends ODBasePImpl<ODNormalGoodsContract.V> implements ODNormalGoodsContract.P {

    public ODNormalGoodsPImpl(ODNormalGoodsContract.V v) {
        super(v);
    }

    @Override
    protected void getDataAfter(boolean success, @Nullable OrderDetailModel model, @Nullable Object extra, @Nullable Throwable error) {
        // Nothing is drawn on failure, on a null model, or once the view is gone. An order with no
        // bid detail is shown as missing, because basicInfo and the other builders read that
        // detail unguarded.
        if (getV() == null || !success || model == null) {
            return;
        }
        if (model.getBidDetail() == null) {
            getV().showError("订单不存在");
            return;
        }
        getV().setBasicInfoListData(createBasicInfoListData());
        getV().setAddressInfoListData(createAddressInfoListData());
        createCyzInfoListData();
        showBottomBtn();
        getV().getResultData(model);
        getV().showContent();
    }

    @Override
    protected List<ODBaseBasicInfoAdapter.E> createBasicInfoListData() {
        return basicInfo(getOrderDetailModel());
    }

    /** The order's basic rows, shared with the whole-truck order detail. */
    public static List<ODBaseBasicInfoAdapter.E> basicInfo(OrderDetailModel model) {
        // Expects a model whose bid detail is present; a null detail would throw on the first
        // getter below.
        OrderDetailModel.BidDetailBean bid = model.getBidDetail();
        List<ODBaseBasicInfoAdapter.E> list = new ArrayList<>();
        list.add(new ODBaseBasicInfoAdapter.E("订单号", bid.getBidId(), 3));
        list.add(new ODBaseBasicInfoAdapter.E("货物名称", bid.getGoodsName()));
        // Amount and unit are joined with no space, and a null unit adds nothing. For example,
        // weight 32 with unit 吨 gives 32吨, and with no unit gives 32.
        list.add(new ODBaseBasicInfoAdapter.E("承运数量", bid.getBidWeight() + (bid.getGoodsWeightUnit() == null ? "" : bid.getGoodsWeightUnit())));
        list.add(new ODBaseBasicInfoAdapter.E("司机", bid.getCyzName()));
        list.add(new ODBaseBasicInfoAdapter.E("司机电话", bid.getCyzTel(), 4));
        list.add(new ODBaseBasicInfoAdapter.E("接单时间", bid.getBidTime()));
        // The receipt-code row is added with an empty value.
        list.add(new ODBaseBasicInfoAdapter.E("回执码", "", 2));
        return list;
    }

    @Override
    public void getReceiptCodeAgain() {
        // Does nothing until an order with a bid detail has been loaded.
        if (getOrderDetailModel() == null || getOrderDetailModel().getBidDetail() == null) {
            return;
        }
        showLoadingDialog();
        getShipOrderMImpl().getReceiptCodeAgain(getOrderDetailModel().getBidDetail().getBidId())
                .subscribe(new SimpleNextObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean sent) {
                        // The loading dialog is closed before the toast. A false answer gets a
                        // failure toast rather than going to onError.
                        hideLoadingDialog();
                        showToast(sent ? "回执码已重新发送" : "回执码发送失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error closes the dialog first and then falls through to
                        // SimpleNextObserver's own handling.
                        hideLoadingDialog();
                        super.onError(e);
                    }
                });
    }
}
