package com.torroria.ylgj.android.orders;

/**
 * 执行订单 of the order screen: the waybills on their way.
 */
public class ZxjhFragment extends MyOrderListFragment {

    @Override
    protected int getState() {
        return STATE_EXECUTING;
    }
}
