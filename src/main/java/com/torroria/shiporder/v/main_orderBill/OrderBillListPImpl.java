package com.torroria.shiporder.v.main_orderBill;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.FreightResultBean;

import io.reactivex.Observable;

/**
 * Loads the pages of one order tab through ShipOrderMImpl. The view gets each answer as it is
 * (it checks the envelope itself), and null when there is no user or the request failed.
 */
public class OrderBillListPImpl extends BasePImpl<OrderBillListContract.V> implements OrderBillListContract.P {

    public OrderBillListPImpl(OrderBillListContract.V view) {
        super(view);
        putBindMImpl(new ShipOrderMImpl());
    }

    @Override
    public void getData(int page, String freightState, int unloadUrlFlag) {
        Observable<FreightResultBean> call = ((ShipOrderMImpl) getBindMImpl()).orderBillList(page, freightState, unloadUrlFlag);
        if (call == null) {
            // nobody signed in
            if (getV() != null) {
                getV().onResult(null);
            }
            return;
        }
        call.subscribe(new SimpleNextObserver<FreightResultBean>() {
            @Override
            public void onNext(FreightResultBean result) {
                if (getV() != null) {
                    getV().onResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getV() != null) {
                    getV().onResult(null);
                }
            }
        });
    }
}
