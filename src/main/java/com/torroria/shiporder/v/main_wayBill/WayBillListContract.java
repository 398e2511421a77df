/*
 * Contract between the three waybill list adapters, their view and their presenter. The presenter
 * loads pages, sets filters and runs cancel or frequently-sent operations by row position, and the
 * view receives page results and per-row success callbacks.
 */
package com.torroria.shiporder.v.main_wayBill;

import com.scx.base.callback.FragmentActivitySVP;
import com.scx.base.net.response.SResponseV;
import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.shiporder.model.WayBillListModel;
import com.torroria.shiporder.v.main.ShipOrderMainContract;

import java.util.List;

public interface WayBillListContract {
    interface V extends SV, FragmentActivitySVP<ShipOrderMainContract.V, ShipOrderMainContract.P>, SResponseV<List<WayBillListModel.RowsBean>> {
        int getHostFragmentViewPagerCurrentItem();

        void cancelRequirementResult(boolean isSuccess, int position);

        void deleteOftenSendGoodsResult(boolean isSuccess, int position);
    }

    interface P extends SP {
        void getData(int page);

        void setFilterStartAddress(String address);

        void setFilterArriveAddress(String address);

        void setFilterOrder();

        void cancelRequirement(int position, String id);

        /**
         * operateType is 0 from the frequently-sent delete confirmation and 1 from the history
         * save button.
         */
        void saveAsOftenSendGoods(int position, String id, int operateType);
    }
}
