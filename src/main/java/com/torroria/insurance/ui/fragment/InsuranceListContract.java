/*
 * Pairs the insurance list view with its presenter: the presenter is asked for a page of policies
 * by page, page size and state filter, and it answers through the view's result callback.
 */
package com.torroria.insurance.ui.fragment;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.insurance.model.InsuranceListResult;

public interface InsuranceListContract {

    interface V extends SV {
        /**
         * 保单列表查询结果回调
         */
        void getInsuranceListResult(boolean success, InsuranceListResult insuranceListResult);
    }

    interface P extends SP {

        void getInsuranceList(int page,int rows ,int state);


    }

}
