/*
 * Builds insurance requests and subscribes the caller's observer to the Retrofit calls from
 * InsuranceService. The base class supplies the API instance through getAPI() and lifecycle
 * binding through bind().
 */
package com.torroria.insurance.ui;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.m.BaseMImpl;
import com.torroria.insurance.api.InsuranceService;
import com.torroria.insurance.model.InsuranceDetailsResult;
import com.torroria.insurance.model.InsuranceListResult;
import com.torroria.insurance.model.InsuranceReq;

public class InsuranceDataController extends BaseMImpl<InsuranceService> {
    public InsuranceDataController() {
        super(InsuranceService.class);
    }

    /**
     * @param pageNum        当前页数
     * @param insuranceStage 保险状态，为0时不传
     */

    public void getInsuranceList(String fbzId, int pageNum, int pageSize, int insuranceStage,
                                 SimpleNextObserver<InsuranceListResult> observer) {
        InsuranceReq req = new InsuranceReq();
        req.setFbzId(fbzId);
        // Stage 0 means "all", so the field stays unset; for example, stage 2 is sent as "2".
        if (insuranceStage != 0) req.setInsuranceStage(insuranceStage + "");
        // The request carries page numbers as strings, so 1 becomes "1".
        req.setPageNum(pageNum + "");
        req.setPageSize(pageSize + "");
        // Wraps the call with bind() before subscribing, so the base class can tie it to a
        // lifecycle; the results go straight to the caller's observer.
        bind(getAPI().getInsuranceList(req)).subscribe(observer);
    }

    public void getInsuranceDetails(String id, String type, SimpleNextObserver<InsuranceDetailsResult> observer) {
        bind(getAPI().getInsuranceDetails(id, type)).subscribe(observer);
    }

}
