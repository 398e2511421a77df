package com.torroria.insurance.ui.activity.insurance_details;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.insurance.model.InsuranceDetailsResult;

/**
 * Contract between the policy details screen and its presenter.
 */
public interface InsuranceDetailsContract {

    interface V extends SV {
        /**
         * 保单详情查询结果回调; success is true only when the server state is "0".
         */
        void getInsuranceDetailsResult(boolean isSuccess, InsuranceDetailsResult mData);
    }

    interface P extends SP {
        /**
         * Loads the policy with this id and insurance type.
         */
        void getInsuranceDetails(String id, String type);
    }
}
