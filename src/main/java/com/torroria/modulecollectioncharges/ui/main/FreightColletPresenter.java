/*
 * Binds a freight-collect controller in the constructor and uses it for two requests: the
 * signed-in shipper's payee list and deleting one payee. Each callback checks the view is still
 * attached before reporting rows or an outcome with a flag, and on error passes the exception's
 * message. Only the delete shows a loading dialog.
 */
package com.torroria.modulecollectioncharges.ui.main;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.p.BasePImpl;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.modulecollectioncharges.ui.FreightCollectDataController;

/**
 * Loads the shipper's freight-collect payees and deletes one, through the collect controller.
 * State 0 is success; otherwise the server's message is shown and the view told it failed.
 */
public class FreightColletPresenter extends BasePImpl<FreightColletContract.V> implements FreightColletContract.P {

    public FreightColletPresenter(FreightColletContract.V v) {
        super(v);
        putBindMImpl(new FreightCollectDataController());
    }

    private FreightCollectDataController controller() {
        return (FreightCollectDataController) getBindMImpl();
    }

    @Override
    public void getDateList() {
        // null makes the controller use the signed-in shipper's id.
        controller().getColletList(null, new SimpleNextObserver<CollectPersonModel>() {
            @Override
            public void onNext(CollectPersonModel model) {
                if (getV() == null) {
                    return;
                }
                // The list's state is an int compared with 0, while the delete below compares its
                // state with the text "0".
                if (model.getState() == 0) {
                    // A success reply without a data bean still reports true, with null rows.
                    getV().getDateListResult(model.getData() == null ? null : model.getData().rows, true, model.getMessage());
                } else {
                    showToast(model.getMessage());
                    getV().getDateListResult(null, false, model.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // No dialog is hidden here because this request never shows one.
                if (getV() != null) {
                    getV().getDateListResult(null, false, e.getMessage());
                }
            }
        });
    }

    @Override
    public void delFreightCollet(String receiverId) {
        showLoadingDialog();
        // receiverId is sent as the id of the payee row to remove.
        controller().delCollet(receiverId, new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
                // This comes before the view check, so the dialog closes even when the view has
                // gone.
                hideLoadingDialog();
                if (getV() == null) {
                    return;
                }
                if ("0".equals(apiModel.getState())) {
                    getV().delFreightCollet(true, apiModel.getMessage());
                } else {
                    showToast(apiModel.getMessage());
                    getV().delFreightCollet(false, apiModel.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                if (getV() != null) {
                    getV().delFreightCollet(false, e.getMessage());
                }
            }
        });
    }
}
