package com.torroria.common.model.invoce;

/**
 * Pays the tax of an invoice from the wallet: the waybills (freNums), the shipper and his pay
 * password.
 */
public class WalletInvoiceTaxReq {
    private String appType;
    private String fbzId;
    private String freNums;
    private String pasWsd;

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public void setFreNums(String freNums) {
        this.freNums = freNums;
    }

    public void setPasWsd(String pasWsd) {
        this.pasWsd = pasWsd;
    }
}
