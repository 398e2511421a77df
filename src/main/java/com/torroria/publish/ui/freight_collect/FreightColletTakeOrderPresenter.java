package com.torroria.publish.ui.freight_collect;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.publish.ui.PublishDataController;

/**
 * Loads the freight-collect payees the shipper can pick for an order, through PublishDataController.
 * State 0 is success; otherwise the server's message is shown.
 */
public class FreightColletTakeOrderPresenter extends BasePImpl<FreightColletTakeOrderContract.V> implements FreightColletTakeOrderContract.P {

    /**
     * Registers a PublishDataController as the bound data layer. getDateList casts getBindMImpl()
     * back to that class, so binding any other type would throw ClassCastException there.
     */
    public FreightColletTakeOrderPresenter(FreightColletTakeOrderContract.V v) {
        super(v);
        putBindMImpl(new PublishDataController());
    }

    @Override
    public void getDateList(String shipperId) {
        // A null or empty shipperId falls back to the signed-in user's id. For example,
        // getDateList("") asks for the current user's payees, while getDateList("12") asks for
        // shipper 12's.
        String userId = shipperId == null || shipperId.isEmpty() ? ConfigModuleCommon.getSUser().getUserId() : shipperId;
        ((PublishDataController) getBindMImpl()).getColletList(userId, new SimpleNextObserver<CollectPersonModel>() {
            @Override
            public void onNext(CollectPersonModel model) {
                // The view may be gone by the time the reply arrives, so the method returns before
                // touching it.
                if (getV() == null) {
                    return;
                }
                if (model.getState() == 0) {
                    // A success with no data object passes a null list with isOk true, so the view
                    // has to treat null as an empty list.
                    getV().getDateListResult(model.getData() == null ? null : model.getData().rows, true, null);
                } else {
                    showToast(model.getMessage());
                    getV().getDateListResult(null, false, model.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first. The view is then told of the failure
                // with the throwable's message, which may be null.
                super.onError(e);
                if (getV() != null) {
                    getV().getDateListResult(null, false, e.getMessage());
                }
            }
        });
    }
}
