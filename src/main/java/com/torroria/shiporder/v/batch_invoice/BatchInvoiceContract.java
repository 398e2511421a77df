package com.torroria.shiporder.v.batch_invoice;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.shiporder.model.OrderBillListModel;

import java.util.List;

/**
 * Contract between the batch invoice screen (done orders not yet invoiced) and its presenter.
 */
public interface BatchInvoiceContract {

    interface V extends SV {
        /** One page of orders, or the failure (obj says what went wrong). */
        void getDataResult(boolean success, List<OrderBillListModel.DataBean.RowsBean> data, Object obj);

        /** The orders the invoice is asked for. */
        List<OrderBillListModel.DataBean.RowsBean> getSelectedListData();

        void setBottomBatchInvoiceAllCount(int count);

        void setBottomBatchPayAllSelectCheckedStatus(boolean checked, boolean needRemoveListener);
    }

    interface P extends SP {
        /** Goes on to fill in the invoice for the selected orders. */
        void toEditInvoicePage();

        /** Counts the selected orders for the bottom bar. */
        void calculateBatchInvoiceAllCount(boolean needRefreshAllSelectCbState);

        /** Loads page (from 1) of the orders. */
        void getData(int page);
    }
}
