package com.torroria.ylgj.model;

/**
 * Switches of the app's optional features (pay ways, invoice pop-up, loan entry): state "0" is
 * success; each switch is "1" (or 1) when shown.
 */
public class CPCNorInsuranceIsShowResult {
    private String state;
    private String message;
    private String cpcnPay;
    private String alipay;
    private String wxpay;
    private String invoicePopup;
    private String loanEntry;
    private int driver_deposit;
    private int more_freight;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getCpcnPay() {
        return cpcnPay;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getWxpay() {
        return wxpay;
    }

    public String getInvoicePopup() {
        return invoicePopup;
    }

    public String getLoanEntry() {
        return loanEntry;
    }

    public int getDriver_deposit() {
        return driver_deposit;
    }

    public int getMore_freight() {
        return more_freight;
    }
}
