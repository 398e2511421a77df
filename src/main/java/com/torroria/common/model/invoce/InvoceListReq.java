package com.torroria.common.model.invoce;

/**
 * The query of the invoice lists: shipper id, page and, for the applied ones, the invoice state
 * ("0" applying, "1" issued).
 */
public class InvoceListReq {
    private String fbzId;
    private String pageNum;
    private String pageSize;
    private String invoiceState;

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getInvoiceState() {
        return invoiceState;
    }

    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }
}
