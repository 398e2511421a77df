/*
 * Write-only request of seven text values, each set by its own setter; none is read, checked or
 * converted here.
 */
package com.torroria.ylgj.model;

/**
 * Tops up another user's wallet from the shipper's wallet.
 */
public class FinanceChargeBody {
    private String userTel;
    private String customerId;
    private String customerTel;
    private String customerType;
    /**
     * The amount is text, not a number, so whatever string is set is kept exactly, with no
     * rounding or range check.
     */
    private String topUpAmount;
    private String customerSerialNum;
    /**
     * This is set like every other field; the class applies no masking or hashing to it.
     */
    private String payPwd;

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setTopUpAmount(String topUpAmount) {
        this.topUpAmount = topUpAmount;
    }

    public void setCustomerSerialNum(String customerSerialNum) {
        this.customerSerialNum = customerSerialNum;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
