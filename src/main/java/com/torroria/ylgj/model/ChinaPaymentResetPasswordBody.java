/*
 * Request holder with write-only fields: five text values and one int app type, each set by its
 * own setter and never read or checked here.
 */
package com.torroria.ylgj.model;

/**
 * Resets the third-party (CPCN) wallet password after checking the holder's identity.
 */
public class ChinaPaymentResetPasswordBody {
    private String userId;
    /**
     * This is a primitive int, so it is 0 rather than absent when setAppType is never called.
     */
    private int appType;
    private String password;
    private String userName;
    private String identificationNumber;
    private String accountNumber;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
