package com.torroria.publish.model;

/**
 * The legal person of a shipper's company to save: his name and id number.
 */
public class SaveLegalInfoRequest {
    private String userId;
    private String legalName;
    private String legalIdNo;

    public String getUserId() {
        return userId;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLegalIdNo() {
        return legalIdNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setLegalIdNo(String legalIdNo) {
        this.legalIdNo = legalIdNo;
    }
}
