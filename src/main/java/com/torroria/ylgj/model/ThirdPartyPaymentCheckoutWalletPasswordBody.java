/*
 * Holds the user, the app type and the candidate password for the wallet password check. It has
 * setters only and nothing in the class reads them.
 */
package com.torroria.ylgj.model;

/**
 * Checks the third-party wallet password.
 */
public class ThirdPartyPaymentCheckoutWalletPasswordBody {
    private String userId;
    private int appType;
    private String password;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
