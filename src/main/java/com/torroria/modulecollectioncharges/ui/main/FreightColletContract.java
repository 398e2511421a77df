package com.torroria.modulecollectioncharges.ui.main;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.common.model.CollectPersonModel;

import java.util.List;

/**
 * Contract between the freight-collect payee list and its presenter.
 */
public interface FreightColletContract {

    interface V extends SV {
        /** The payees; isOk false when the list could not be had (msg says why). */
        void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> data, boolean isOk, String msg);

        /** The outcome of deleting a payee. */
        void delFreightCollet(boolean isOk, String msg);
    }

    interface P extends SP {
        void getDateList();

        void delFreightCollet(String receiverId);
    }
}
