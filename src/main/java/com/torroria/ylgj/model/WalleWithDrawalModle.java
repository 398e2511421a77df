/*
 * Request body for a wallet withdrawal or an order payment from the wallet. Only the bank card and
 * the amount can be read back; the other fields can only be written through setters.
 */
package com.torroria.ylgj.model;

/**
 * Legacy wallet withdrawal to a bank card, also used to pay an order from the wallet by type.
 */
public class WalleWithDrawalModle {
    private String userId;
    private String bankCardId;
    private Double amount;
    /**
     * passWord and password are separate fields with separate setters, so setting one leaves the
     * other null.
     */
    private String passWord;
    private String password;
    private String orderId;
    private int type;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
