package com.torroria.shiporder.v.orderDetail.normal_goods;

import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.orderDetail.base.ODBaseContract;

import java.util.List;

/**
 * Contract of the order detail of normal goods: the base order detail plus the insurance notes,
 * the driver's row and the receipt code.
 */
public interface ODNormalGoodsContract extends ODBaseContract {

    interface V extends ODBaseContract.V {
        /** Lists the goods an insurance does not cover. */
        void showNoProtectGoodsDialog(String title, List<String> list);

        ODNormalGoodsCyzInfoAdapter getCyzInfoAdapter();

        /** The loaded order (for its signed transport agreement). */
        void getResultData(OrderDetailModel result);
    }

    interface P extends ODBaseContract.P {
        /** Asks the server to send the receipt code again. */
        void getReceiptCodeAgain();
    }
}
