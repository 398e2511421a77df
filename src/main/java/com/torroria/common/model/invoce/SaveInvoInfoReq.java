/*
 * Holds the invoice details a shipper saves as thirteen string fields set one by one; the class
 * declares no getters and reads nothing back, and the same thirteen names reappear in the nested
 * details bean of SaveInvoceTaxInfoReq.
 */
package com.torroria.common.model.invoce;

/**
 * The shipper's invoice details to save: company, tax number, bank, where to post the invoice and
 * the tax type ("1" 3.36 %, "2" 9 %).
 */
public class SaveInvoInfoReq {
    /**
     * No field has a default or a check: a setter that is never called leaves its field null, and
     * any string, empty included, is stored as given.
     */
    private String userId;
    private String appType;
    private String companyName;
    private String creditCode;
    private String accountBank;
    private String accountNum;
    private String companyTel;
    private String companyAddress;
    private String consignee;
    private String consigneePhone;
    private String consigneeCity;
    private String consigneeAddress;
    /**
     * Stored as passed; nothing here limits it to the codes "1" or "2".
     */
    private String taxType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setConsigneeCity(String consigneeCity) {
        this.consigneeCity = consigneeCity;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }
}
