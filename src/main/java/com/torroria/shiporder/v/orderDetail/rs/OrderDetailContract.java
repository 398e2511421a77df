/*
 * Declares both sides of the order-detail screen: the presenter takes order ids and freight edits,
 * and reports results through four view callbacks.
 */
package com.torroria.shiporder.v.orderDetail.rs;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.shiporder.model.OrderDetailResult;

public interface OrderDetailContract {

    interface V extends SV {
        void onResult(OrderDetailResult orderDetailResult);

        void editFreightSuccess();

        void sendSuccess(String message);

        void confirmResult();
    }

    interface P extends SP {
        void getData(String orderId);

        void cancel(String orderId);

        /**
         * The image URLs travel as one String, not a list. Any joining of several URLs happens
         * before this call.
         */
        void editOrderFreight(String orderId, String freight, String reason, String imgUrls);

        void sendReturnReceiptCode(String orderId);

        void  confirmOrder(String orderId);
    }
}
