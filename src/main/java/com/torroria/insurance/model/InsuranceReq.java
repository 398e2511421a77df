package com.torroria.insurance.model;

/**
 * The query of the shipper's insurance policies: one stage (left out for all) and one page.
 */
public class InsuranceReq {
    private String fbzId;
    private String insuranceStage;
    private String pageNum;
    private String pageSize;

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public void setInsuranceStage(String insuranceStage) {
        this.insuranceStage = insuranceStage;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
