package com.torroria.ylgj.model.applybalance;

/**
 * Body asking for a page of the settlement applications of a shipper's company
 * (FreightAPI.getUserApplySettles).
 */
public class ApplyBalanceQuery {
    private String companyId;
    private int pageIndex;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
