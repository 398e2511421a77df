package com.torroria.publish.ui.freight_collect;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.common.model.CollectPersonModel;

import java.util.List;

/**
 * Contract between the screen where the shipper picks who collects an order's freight and its
 * presenter.
 */
public interface FreightColletTakeOrderContract {

    interface V extends SV {
        /** The shipper's payees; isOk false when they could not be had. */
        void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> list, boolean isOk, String msg);

        void publishResult(boolean isSuccess);
    }

    interface P extends SP {
        /** Loads the payees of the shipper (empty: the signed-in one). */
        void getDateList(String shipperId);
    }
}
