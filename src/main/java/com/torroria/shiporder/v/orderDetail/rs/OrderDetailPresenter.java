/*
 * Runs the order-detail screen's network requests. Each public method shows a loading dialog,
 * starts one request through a lazily created ShipOrderMImpl, and hides the dialog first thing in
 * the callback. It then either calls the view or shows a toast. Failures are reported by a toast
 * of the error's message. getData is the only method that checks the view is still attached before
 * calling it.
 */
package com.torroria.shiporder.v.orderDetail.rs;

import android.support.annotation.Nullable;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.p.BasePImpl;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.OrderDetailResult;

public class OrderDetailPresenter extends BasePImpl<OrderDetailContract.V> implements OrderDetailContract.P {

    public OrderDetailPresenter(OrderDetailContract.V v) {
        super(v);
    }

    /**
     * The model is created on first use and stored in the base presenter. Every later request
     * reuses that same instance.
     */
    private ShipOrderMImpl getShipOrderMImpl() {
        if (getBindMImpl() == null) {
            putBindMImpl(new ShipOrderMImpl());
        }
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override
    public void getData(String orderId) {
        showLoadingDialog();
        // SimpleNextObserver delivers the parsed result itself. Success is read from the result's
        // own isSuccess flag, not from the outcome of the transport.
        getShipOrderMImpl().getOrderDetail(orderId).subscribe(new SimpleNextObserver<OrderDetailResult>() {
            @Override
            public void onNext(OrderDetailResult orderDetailResult) {
                hideLoadingDialog();
                // A null result ends quietly once the dialog is hidden: no view callback and no
                // toast.
                if (orderDetailResult == null){
                    return;
                }
                if (orderDetailResult.isSuccess()) {
                    // The view may have been detached while the request was in flight. In that
                    // case a successful result is dropped.
                    if (getV() != null) {
                        getV().onResult(orderDetailResult);
                    }
                } else {
                    ToastUtils.show(orderDetailResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first and the dialog is hidden after it. String.valueOf
                // turns a null message into the text "null", so Log.e always gets a string.
                super.onError(e);
                hideLoadingDialog();
                Log.e(OrderDetailPresenter.this.toString(), String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void cancel(String orderId) {
        showLoadingDialog();
        // ApiResponse reduces each outcome to a success flag plus an optional model, data and
        // throwable. When success is false, the message shown comes from the throwable.
        getShipOrderMImpl().cancelOrder(orderId).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, @Nullable ApiModel model, @Nullable Object data, @Nullable Throwable throwable) {
                hideLoadingDialog();
                if (!success) {
                    showToast(throwable.getMessage());
                } else {
                    // Cancel reports only through a fixed toast, because the view contract has no
                    // cancel callback. Any screen refresh after a cancel has to be started
                    // elsewhere.
                    showToast("取消成功");
                }
            }
        });
    }

    @Override
    public void editOrderFreight(String orderId, String freight, String reason, String imgUrls) {
        showLoadingDialog();
        getShipOrderMImpl().editOrderFreight(orderId, freight, reason, imgUrls).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, @Nullable ApiModel model, @Nullable Object data, @Nullable Throwable throwable) {
                hideLoadingDialog();
                if(!success){
                    // the request filters failed answers into errors: the message is the error's
                    showToast(throwable.getMessage());
                }else {
                    getV().editFreightSuccess();
                }
            }
        });
    }

    @Override
    public void sendReturnReceiptCode(String orderId) {
        showLoadingDialog();
        getShipOrderMImpl().sendReturnReceiptCode(orderId).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, @Nullable ApiModel model, @Nullable Object data, @Nullable Throwable throwable) {
                hideLoadingDialog();
                if(!success){
                    showToast(throwable.getMessage());
                }else {
                    // The view receives the message text carried by the response model, not a
                    // fixed string.
                    getV().sendSuccess(model.getMessage());
                }
            }
        });
    }

    @Override
    public void confirmOrder(String orderId) {
        showLoadingDialog();
        getShipOrderMImpl().confirmOrder(orderId).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, @Nullable ApiModel model, @Nullable Object data, @Nullable Throwable throwable) {
                hideLoadingDialog();
                if(!success){
                    showToast(throwable.getMessage());
                }else {
                    // confirmResult carries no data. The view decides what to reload after the
                    // confirmation.
                    getV().confirmResult();
                }
            }
        });
    }
}
