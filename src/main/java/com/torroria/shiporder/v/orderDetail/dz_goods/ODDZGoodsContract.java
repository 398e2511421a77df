package com.torroria.shiporder.v.orderDetail.dz_goods;

import android.support.annotation.NonNull;

import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.orderDetail.base.ODBaseBasicInfoAdapter;
import com.torroria.shiporder.v.orderDetail.base.ODBaseContract;

import java.util.List;

/**
 * Contract of the order detail of whole-truck (bulk) goods: the base order detail plus the
 * freight-collect rows and the bulk receipt actions (confirm, reject, refuse).
 */
public interface ODDZGoodsContract extends ODBaseContract {

    interface V extends ODBaseContract.V {
        /** The freight-collect rows; empty when the freight is not collected by a payee. */
        void setDaiShouInfoListData(@NonNull List<ODBaseBasicInfoAdapter.E> daiShouInfoList);

        /** The loaded order (for its signed transport agreement). */
        void getResultData(OrderDetailModel data);
    }

    interface P extends ODBaseContract.P {
        /** Opens the bulk receipt confirmation with its loss deduction. */
        void dzGoodsConfirmReceiveGoods();

        /** Rejects or refuses the goods, with the reason typed. */
        void dzGoodsRejectOrRefuseReceiveGoods(String reason);

        /** Whether a payee collects this order's freight. */
        boolean isDaiShouOrder();
    }
}
