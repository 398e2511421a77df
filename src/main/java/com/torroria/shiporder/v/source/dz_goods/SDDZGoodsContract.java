/*
 * Declares two levels of contracts for the DZ goods screens. TabV and TabP extend the
 * SDBaseContract interfaces with the bottom-bar controls for cancel and batch pay, plus the pager
 * position, the send-car-number edit and sharing. V and P build on them with order-list loading,
 * selection, cancelling, batch-pay totals and receipt confirmation. Through FragmentActivitySVP, V
 * can reach a host's TabV and TabP.
 */
package com.torroria.shiporder.v.source.dz_goods;

import android.support.annotation.NonNull;

import com.scx.base.callback.FragmentActivitySVP;
import com.torroria.shiporder.model.WayBillDZOrderListModel;
import com.torroria.shiporder.v.source.base.SDBaseContract;

import java.util.List;

public interface SDDZGoodsContract {

    interface V extends TabV, FragmentActivitySVP<TabV, TabP> {

        List<WayBillDZOrderListModel.DzbidListBean> getSelectedListData();

        void setDZOrderList(@NonNull List<WayBillDZOrderListModel.DzbidListBean> dzOrders);

        void getData();

    }

    interface P extends TabP {

        void sourceDetailDZOrderListData();

        void cancelOrder(String remarks);

        void calculateBatchPayAllMoney(boolean isAllSelect);

        void showDZBatchPayDetailDialog();

        void dzGoodsConfirmReceiveGoods(WayBillDZOrderListModel.DzbidListBean orderInfo);

    }

    interface TabV extends SDBaseContract.V, FragmentActivitySVP<TabV, TabP> {

        void showBottomCancelButton(boolean isShow);

        void showBottomBatchPayButton(boolean isShow);

        void setBottomBatchPayAllMoney(String allPayMoney);

        void setBottomBatchPayAllSelectCheckedStatus(boolean showCheckBox, boolean checked);

        /**
         * Implementers use this to vary behaviour by the host pager's current page.
         */
        int getHostViewPagerCurrentItem();

        void dzGoodsModifySendCarNumberResult(boolean isSuccess);

    }

    interface TabP extends SDBaseContract.P {

        void dzBatchPayFreight();

        void dzGoodsModifySendCarNumber(String orderId);

        void shareGoods();

    }
}
