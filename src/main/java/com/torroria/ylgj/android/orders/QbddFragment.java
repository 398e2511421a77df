package com.torroria.ylgj.android.orders;

/**
 * 全部订单 of the order screen: every waybill of the shipper.
 */
public class QbddFragment extends MyOrderListFragment {

    @Override
    protected int getState() {
        return STATE_ALL;
    }
}
