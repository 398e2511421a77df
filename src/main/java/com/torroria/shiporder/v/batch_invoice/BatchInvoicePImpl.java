/*
 * Presenter for the batch invoice screen, bound to its view interface. toEditInvoicePage asks the
 * view for its rows and shows a toast when there are none. getShipOrderMImpl creates a
 * ShipOrderMImpl the first time, stores it as the bound model and returns it again on later calls.
 */
package com.torroria.shiporder.v.batch_invoice;

import com.scx.base.p.BasePImpl;
import com.scx.base.util.CheckUtil;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.OrderBillListModel;

import java.util.List;

public class BatchInvoicePImpl
        extends BasePImpl<BatchInvoiceContract.V>
        implements BatchInvoiceContract.P {

    public BatchInvoicePImpl(BatchInvoiceContract.V v) {
        super(v);
    }

    protected ShipOrderMImpl getShipOrderMImpl() {
        // The instance is created only when none is bound, so later calls share one model.
        if (getBindMImpl() == null) {
            putBindMImpl(new ShipOrderMImpl());
        }
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override
    public void toEditInvoicePage() {
        // Returns without a toast once the view has detached.
        if (getV() == null) {
            return;
        }
        List<OrderBillListModel.DataBean.RowsBean> list = getV().getSelectedListData();
        if (CheckUtil.checkListIsEmpty(list)) {
            showToast("请选择需要开票的项");
            return;
        }
    }

    @Override
    public void calculateBatchInvoiceAllCount(boolean needRefreshAllSelectCbState) {

    }

    @Override
    public void getData(final int page) {

    }
}
