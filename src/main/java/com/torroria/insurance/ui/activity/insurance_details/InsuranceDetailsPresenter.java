/*
 * Shows a loading dialog, asks the controller bound in the constructor for one policy, and reports
 * the reply to the view as success or failure. The dialog is hidden on completion or on error.
 */
package com.torroria.insurance.ui.activity.insurance_details;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.torroria.insurance.model.InsuranceDetailsResult;
import com.torroria.insurance.ui.InsuranceDataController;

/**
 * Loads one policy through the insurance data controller and hands it to the details screen.
 */
public class InsuranceDetailsPresenter extends BasePImpl<InsuranceDetailsContract.V> implements InsuranceDetailsContract.P {

    public InsuranceDetailsPresenter(InsuranceDetailsContract.V v) {
        super(v);
        // getInsuranceDetails casts getBindMImpl to this controller, so it must be bound here.
        putBindMImpl(new InsuranceDataController());
    }

    @Override
    public void getInsuranceDetails(String id, String type) {
        showLoadingDialog();
        ((InsuranceDataController) getBindMImpl()).getInsuranceDetails(id, type, new SimpleNextObserver<InsuranceDetailsResult>() {
            @Override
            public void onNext(InsuranceDetailsResult result) {
                // The view may have detached before the reply arrives, and then the reply is
                // dropped.
                if (getV() == null) {
                    return;
                }
                // Only state "0" with a policy counts as success; otherwise the server's message
                // is shown.
                if ("0".equals(result.getState()) && result.getData() != null) {
                    getV().getInsuranceDetailsResult(true, result);
                } else {
                    showToast(result.getMessage());
                    getV().getInsuranceDetailsResult(false, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base observer's error handling only the dialog is hidden, and the view
                // is not called.
                super.onError(e);
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }
}
