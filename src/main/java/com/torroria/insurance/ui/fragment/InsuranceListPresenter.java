/*
 * Fetches a page of policies for the signed-in user through InsuranceDataController, which is
 * bound as this presenter's model at construction, and reports the outcome back to the view.
 */
package com.torroria.insurance.ui.fragment;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.insurance.model.InsuranceListResult;
import com.torroria.insurance.ui.InsuranceDataController;

public class InsuranceListPresenter extends BasePImpl<InsuranceListContract.V> implements InsuranceListContract.P {
    public InsuranceListPresenter(InsuranceListContract.V v) {
        super(v);
        putBindMImpl(new InsuranceDataController());
    }

    @Override
    public void getInsuranceList(int page, int rows, int state) {
        // The user id comes from the current session user and is not passed in by the view.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        ((InsuranceDataController) getBindMImpl()).getInsuranceList(userId, page, rows, state, new SimpleNextObserver<InsuranceListResult>() {
            @Override
            public void onNext(InsuranceListResult result) {
                // A result state of "0" counts as success; any other state is reported as failure,
                // still together with the result object.
                if ("0".equals(result.getState())) {
                    getV().getInsuranceListResult(true, result);
                } else {
                    getV().getInsuranceListResult(false, result);
                }
            }
        });

    }
}
