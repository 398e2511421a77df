package com.torroria.ylgj.model.applybalance;

/**
 * Asks for a page of the settlement ways a company applied for.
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
