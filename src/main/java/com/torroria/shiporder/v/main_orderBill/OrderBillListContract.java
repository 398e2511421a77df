package com.torroria.shiporder.v.main_orderBill;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.shiporder.model.FreightResultBean;

/**
 * Contract between one tab of the ship-order list (orders in one state) and its presenter.
 */
public interface OrderBillListContract {

    interface V extends SV {
        /** The page asked for; null when it could not be had (no user, no answer). */
        void onResult(FreightResultBean result);
    }

    interface P extends SP {
        /**
         * Loads page (from 1) of the orders in freightState (empty: all); unloadUrlFlag 1 keeps
         * only those waiting for the shipper's confirmation.
         */
        void getData(int page, String freightState, int unloadUrlFlag);
    }
}
