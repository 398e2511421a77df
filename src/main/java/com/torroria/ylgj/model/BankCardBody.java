/*
 * Holds six text values for one request and only lets callers set them. No getters exist, so
 * nothing in this class reads the values back, and none are checked, trimmed or defaulted.
 */
package com.torroria.ylgj.model;

/**
 * Adds a bank card to the wallet after the pay password check.
 */
public class BankCardBody {
    private String userId;
    private String password;
    private String userName;
    private String tel;
    private String bankNo;
    private String idCard;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
